/*
 * Shows the paid data packages on offer for one device's SIM card and takes the user through
 * buying one. onCreate finds the device from the intent extras, initView wires both grids to their
 * adapters, and initData loads the packages in the background and sorts them into the two lists
 * the grids show. Tapping a package stores it in purChaseRatePlan and opens a payment menu. The
 * chosen method then runs doPay, which calls doPayCreatePreOrder, then doPayNext, then
 * doPaySuccessWork, each handing on to the next. The shared loadingDialog stays up across these
 * steps until an order or payment fails, is cancelled, or the server poll ends.
 */
package com.bririrex.app.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devnet.dao.SimflowDao;
import com.bririrex.app.sdk.bz.devnet.model.SimFlowPackage;
import com.bririrex.app.sdk.bz.devnet.model.SimOrder;
import com.bririrex.app.sdk.bz.pay.business.AliPay;
import com.bririrex.app.sdk.bz.pay.business.PayService;
import com.bririrex.app.sdk.bz.pay.business.WechatPay;
import com.bririrex.app.sdk.bz.pay.listener.PayCallback;
import com.bririrex.app.sdk.bz.vod.model.SimCardParamInfo;
import com.bririrex.app.sdk.utils.SystemUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.util.VViewInflate;
import com.bririrex.app.ui.widget.dialog.BottomDialog;
import com.bririrex.app.ui.widget.dialog.SimFlowHandleSuccessDlg;
import com.bririrex.app.ui.widget.dialog.VDialog;
import com.bririrex.app.ui.widget.dialog.WaitingDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener only for the buy-tip view; grid taps and payment-menu taps use
 * their own listeners.
 */
public class SimFlowBusinessSimBoxActivity extends AbsActionbarActivity implements View.OnClickListener {
    private static final String TAG = "SimFlowBusinessSimBoxActivity";
    /**
     * Set in onCreate from AppLib; every server call in this class goes through it, and all but
     * the one in initData run on an AsyncTask thread.
     */
    private SimflowDao simflowDao;
    /**
     * Backing list for gridViewComeOn, holding the mode 3 packages; it is only appended to, in
     * initData's onPostExecute on the main thread.
     */
    private List<SimFlowPackage> comeOnPackageList = new ArrayList<SimFlowPackage>();
    /**
     * Backing list for gridViewNewPackage, holding the mode 1 packages, filled the same way as
     * comeOnPackageList.
     */
    private List<SimFlowPackage> theNewPackageList = new ArrayList<SimFlowPackage>();
    private GridView gridViewComeOn;
    private GridView gridViewNewPackage;
    private BaseAdapter adapterPlan;
    private BaseAdapter adapterPlanNewPackage;
    private Context mContext;
    /**
     * Holds the success dialog from the latest confirmed payment; an earlier one is dismissed
     * before it is replaced.
     */
    private SimFlowHandleSuccessDlg handleSucDlg;
    private View viewSimCardBuyTip;
    private int itemWidth = 0;
    private int itemHeight = 0;
    private int detailItemHeight = 0;
    //选择的套餐
    private int selPlanPosition = 0;
    /**
     * Set by the payment menu right before doPay; doPayNext only starts a payment for 0 or 1.
     */
    private int selectPayStyle;// 0 wxpzy ,1 alipay
    /**
     * Built in initView and cancelable, so the back key can hide it while background work goes on;
     * onStop also dismisses it.
     */
    private ProgressDialog loadingDialog;
    /**
     * Assigned only when createOrder returns an order; doPaySuccessWork reads its orderId, so it
     * must be set before any payment callback arrives.
     */
    private SimOrder simOrder;
    protected BottomDialog bottomDialog;
    /**
     * Looked up in onCreate; most methods here read dev.simCardParamInfo, so a failed lookup
     * leaves nothing usable.
     */
    public Device dev;
    public int buyMonLimit;
    public BigDecimal toPaidPrice;
    private DisplayMetrics dm;
    /**
     * True from the start of a payment poll until it ends, so a second success report during
     * polling returns at once instead of starting a second poll.
     */
    private boolean isDopaySuccessed = false;
    private int purChaseMonthNum = 1;//默认开始购买月份
    /**
     * The package the user last tapped in either grid; its ratePlanCode is sent to createOrder.
     */
    private SimFlowPackage purChaseRatePlan;

    @Override
    protected boolean isActionBarEnabled() {
        return false;
    }

    /**
     * The dialog is shown before the background order request so it covers the whole purchase from
     * the first step.
     */
    private void doPay() {
        loadingDialog.show();
        doPayCreatePreOrder();
    }

    private void doPayCreatePreOrder() {
        VLog.d(TAG, "doPayCreatePreOrder info:" + dev.simCardParamInfo.simCcid + "  " + purChaseRatePlan.ratePlanCode);
        // Order creation runs off the main thread; onPostExecute then runs on the main thread,
        // where the dialog and toasts can be touched.
        SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, SimOrder>() {

            @Override
            protected SimOrder doInBackground(Object... params) {
                return simflowDao.createOrder(dev.simCardParamInfo.simCcid, purChaseRatePlan.ratePlanCode, null);
            }

            @Override
            protected void onPostExecute(SimOrder result) {
                // A null order means creation failed, so no payment is started and the dialog is
                // closed here, since no later step would close it.
                if (result == null) {
                    loadingDialog.dismiss();
                    VToast.makeLong(R.string.sim_rateplan_bug_exception);
                    return;
                }
                simOrder = result;
                doPayNext(simOrder);
            }

        });
    }

    private void doPayNext(SimOrder order) {
        // Converts the order total to the payment's smallest unit: the value is turned into text,
        // then BigDecimal, then multiplied by 100. A total of 19.9 becomes "19.9", then 1990.0,
        // then 1990. Going through text keeps a decimal such as 19.9 exact. intValue drops any
        // digits past two decimals.
        int toPay = new BigDecimal(order.totalFee + "").multiply(new BigDecimal(100)).intValue();
        VLog.d(TAG, "selectPayStyle = " + selectPayStyle + ", toPay:" + toPay);
        // Case 0 pays through WechatPay and case 1 through AliPay; both get the order id, the
        // purchase title and the amount from above.
        switch (selectPayStyle) {
            case 0:
                PayService.pay(new WechatPay(this, order.orderId, getString(R.string.sim_flow_purchase_title), toPay),
                        new PayCallback() {

                            @Override
                            public void onSuccess() {
                                // A client-side success only starts the server poll; the purchase
                                // counts as done only when the server confirms it.
                                doPaySuccessWork();
                            }

                            @Override
                            public void onError(int errorCode) {
                                loadingDialog.dismiss();
                                // WeChat error code 1 gets its own message; every other code shows
                                // the generic invalid-state message.
                                if (errorCode == 1) {
                                    VToast.makeLong(R.string.sim_rateplan_handle_wxpay_no_ready);
                                } else {
                                    VToast.makeLong(R.string.sim_rateplan_pay_invalid_state);
                                }
                            }

                            @Override
                            public void onCancel() {
                                loadingDialog.dismiss();
                                VToast.makeLong(R.string.sim_rateplan_pay_cancel);
                            }
                        });
                break;
            case 1:
                PayService.pay(new AliPay(this, order.orderId, getString(R.string.sim_flow_purchase_title), toPay),
                        new PayCallback() {

                            @Override
                            public void onSuccess() {
                                doPaySuccessWork();
                            }

                            @Override
                            public void onError(int errorCode) {
                                // For Alipay, error code 4 is treated like success and handed to
                                // the server poll, which decides the outcome; any other code ends
                                // the flow.
                                if (errorCode == 4) {
                                    doPaySuccessWork();
                                } else {
                                    loadingDialog.dismiss();
                                    VToast.makeLong(R.string.sim_rateplan_pay_invalid_state);
                                }
                            }

                            @Override
                            public void onCancel() {
                                loadingDialog.dismiss();
                                VToast.makeLong(R.string.sim_rateplan_pay_cancel);
                            }
                        });
                break;
        }
    }

    private void doPaySuccessWork() {
        // Stops a repeated success report from starting a second poll while one is already
        // running.
        if (isDopaySuccessed) {
            return;
        }
        SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, Integer>() {
            @Override
            protected Integer doInBackground(Object... params) {
                // Polls the server about every two seconds for about ten seconds. The sleep comes
                // before each check, so the checks land near 2, 4, 6, 8 and 10 seconds, about five
                // in all. The loop returns 0 on the first paid result, or -1 if none is seen in
                // time.
                long time = System.currentTimeMillis();
                while (System.currentTimeMillis() - time < 10000) {//每两秒轮询一次，共轮询十秒
                    TimeUtils.sleep(2000);
                    if (simflowDao.checkOrderPayResult(simOrder.orderId)) {
                        // Once the order is paid, the SIM's base info for this card is requested
                        // again; its return value is not used.
                        simflowDao.checkSimBaseinfo(dev.simCardParamInfo.simCcid);
                        return 0;
                    }
                }
                return -1;

            }

            @Override
            protected void onPostExecute(Integer result) {
                // The loading dialog closes whichever way the poll ends.
                loadingDialog.dismiss();
                if (result == 0) {
                    // An earlier success dialog is dismissed first, so only one is ever on screen.
                    if (handleSucDlg != null) {
                        handleSucDlg.dismiss();
                        handleSucDlg = null;
                    }
                    handleSucDlg = new SimFlowHandleSuccessDlg(SimFlowBusinessSimBoxActivity.this);
                    handleSucDlg.setFlowHandleSuccessCallback(new SimFlowHandleSuccessDlg.FlowHandleSuccessCallback() {
                        @Override
                        public void handleSuccessDone() {
                            finish();//完成扣费流程
                        }
                    });
                    handleSucDlg.show();
                } else {
                    VToast.makeLong(R.string.sim_rateplan_buy_pay_failed);
                }
                // Cleared whatever the result, so a later payment can poll again.
                isDopaySuccessed = false;
            }

            @Override
            protected void onPreExecute() {
                // Set in onPreExecute, on the main thread and before the background poll starts,
                // so a success callback that arrives next already sees it.
                isDopaySuccessed = true;
                loadingDialog.show();
            }

        });
    }

    /**
     * Types 1 and 3 map to the same label; any other type gives an empty string.
     */
    private String getSimCardTypeString(int type) {
        String typeStr = "";
        switch (type) {
            case 1:
            case 3:
                typeStr = getString(R.string.sim_card_ddpai_4g_type);
                break;
        }
        return typeStr;
    }

    /**
     * Adapter for the mode 3 grid; each cell shows the package's data amount and price.
     */
    private class GridViewComeOnPackageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return comeOnPackageList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null past the end of the list instead of throwing.
            if (position < comeOnPackageList.size()) {
                return comeOnPackageList.get(position);
            } else {
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            // Every id is 0; the click listeners in initData go by position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PlanComeOnHolder holder = null;
            // A new cell is inflated only when no recycled view is passed in; its holder rides
            // along as the view tag, so recycled cells skip the findViewById lookups.
            if (convertView == null) {
                convertView = VViewInflate.inflate(R.layout.sim_item_for_come_on_package, null);
                holder = new PlanComeOnHolder();

                holder.viewItem = convertView;

                holder.tvFlowTotal = (TextView) convertView.findViewById(R.id.tv_plan_flow);
                holder.tvPlanPrice = (TextView) convertView.findViewById(R.id.tv_plan_price);

                convertView.setTag(holder);
            } else {
                holder = (PlanComeOnHolder) convertView.getTag();
            }

            SimFlowPackage plan = comeOnPackageList.get(position);
            // The unit is chosen here: a flow of 1024 or more gets "GB" and anything smaller gets
            // "MB"; the number comes from getFlowShowStrWithNoUnit with true.
            holder.tvFlowTotal.setText(SimCardParamInfo.getFlowShowStrWithNoUnit(plan.flow, true) + (plan.flow >= 1024 ? "GB" : "MB"));
            holder.tvPlanPrice.setText(plan.price + mContext.getResources().getString(R.string.sim_card_plan_rmb));

            return convertView;
        }

    }


    /**
     * Adapter for the mode 1 grid; each cell shows a duration, the package name and two prices.
     */
    private class GridViewNewPackageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return theNewPackageList.size();
        }

        @Override
        public Object getItem(int position) {
            if (position < theNewPackageList.size()) {
                return theNewPackageList.get(position);
            } else {
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PlanNewPackageHolder holder = null;
            if (convertView == null) {
                convertView = VViewInflate.inflate(R.layout.sim_item_for_the_new_package, null);
                holder = new PlanNewPackageHolder();

                holder.tvNewPackageMonth = (TextView) convertView.findViewById(R.id.tv_new_package_month);
                holder.tvNewPackageMonthFlow = (TextView) convertView.findViewById(R.id.tv_new_package_month_flow);
                holder.tvNewPackagePrice = (TextView) convertView.findViewById(R.id.tv_new_package_price);
                holder.tvNewPackageDiscountPrice = (TextView) convertView.findViewById(R.id.tv_discount_price);

                convertView.setTag(holder);
            } else {
                holder = (PlanNewPackageHolder) convertView.getTag();
            }

            SimFlowPackage plan = theNewPackageList.get(position);
            // Integer division turns days into whole months: a duration of 90 shows "3个月", and 45
            // shows "1个月".
            holder.tvNewPackageMonth.setText(plan.duration / 30 + "个月");
            holder.tvNewPackageMonthFlow.setText(plan.packageName);
            holder.tvNewPackagePrice.setText(plan.price + mContext.getResources().getString(R.string.sim_card_plan_rmb));
            // The view named for the discount price is filled with originPrice, while the price
            // view above gets price.
            holder.tvNewPackageDiscountPrice.setText(plan.originPrice + mContext.getResources().getString(R.string.sim_card_plan_rmb));
            return convertView;
        }

    }

    /** 内部类 */
    private class PlanComeOnHolder {
        private View viewItem;
        private TextView tvFlowTotal;
        private TextView tvPlanPrice;
    }

    private class PlanNewPackageHolder {
        public TextView tvNewPackageMonth;
        public TextView tvNewPackageMonthFlow;
        public TextView tvNewPackagePrice;
        public TextView tvNewPackageDiscountPrice;
    }

    /** 初始化当前页面底部弹出式菜单 */
    private void initButtomMenu() {
        View.OnClickListener menuClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.pay_wechat:
                        // The menu is closed before payment starts, so only the loading dialog
                        // stays on screen.
                        if (bottomDialog != null && bottomDialog.isShowing()) {
                            bottomDialog.dismiss();
                        }
                        selectPayStyle = 0;
                        doPay();
                        break;
                    case R.id.pay_alipay:
                        if (bottomDialog != null && bottomDialog.isShowing()) {
                            bottomDialog.dismiss();
                        }
                        selectPayStyle = 1;
                        doPay();
                        break;
                    // The outer layout and the cancel area only close the menu; no payment is
                    // started.
                    case R.id.buttom_layout:
                    case R.id.cancel_dlg_layout:
                        if (bottomDialog != null && bottomDialog.isShowing()) {
                            bottomDialog.dismiss();
                        }
                        break;
                }
            }
        };
        View menuView = VViewInflate.inflate(R.layout.pay_buttom_dlg_layout, null);
        menuView.findViewById(R.id.pay_wechat).setOnClickListener(menuClickListener);
        menuView.findViewById(R.id.pay_alipay).setOnClickListener(menuClickListener);
        menuView.findViewById(R.id.cancel_dlg_layout).setOnClickListener(menuClickListener);
        menuView.findViewById(R.id.buttom_layout).setOnClickListener(menuClickListener);

        bottomDialog = new BottomDialog(this, menuView, true);
        bottomDialog.setOutsideTouchDismiss(true);
        bottomDialog.show();
    }

    /** 初始化数据 */
    private void initData() {
        // Called on the main thread before the grids are wired; its result is not kept here.
        simflowDao.getLastSimBaseinfo(dev.simCardParamInfo.simCcid);

        gridViewComeOn.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is the index within whichever grid was tapped, so it indexes that
                // grid's own list.
                selPlanPosition = position;
                purChaseRatePlan = comeOnPackageList.get(position);
                initButtomMenu();
            }
        });
        gridViewNewPackage.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selPlanPosition = position;
                purChaseRatePlan = theNewPackageList.get(position);
                initButtomMenu();
            }
        });
        SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, List<SimFlowPackage>>() {
            @Override
            protected List<SimFlowPackage> doInBackground(Object... params) {
                // Runs on the background thread with the card's CCID and the fixed arguments 4 and
                // -1.
                List<SimFlowPackage> packages = simflowDao.queryFlowPackageSIMBOX(dev.simCardParamInfo.simCcid,4, -1);
                return packages;
            }

            protected void onPreExecute() {
                String txt = getString(R.string.comm_con_waiting);
                // Any open VDialog is closed before the waiting dialog is shown with 60, and
                // VDialog.dismissAll after the result closes it again.
                VDialog.dismissAll();
                WaitingDialog.createGeneralDialog(mContext, txt).show(60);
            }

            @Override
            protected void onPostExecute(List<SimFlowPackage> result) {
                // An empty package list (or none, when the query fails) ends the screen, because
                // there is nothing to buy.
                if (result == null || result.size() == 0) {
                    VToast.makeLong(R.string.sim_rateplan_bug_exception);
                    finish();
                } else {
                    // Only mode 1 and mode 3 packages are shown. Packages of any other mode are
                    // dropped but still count in the size check above, so such a result hides
                    // both sections instead of closing the page. The adapters' lists are filled
                    // here, on the main thread, and the grids told of it.
                    for (SimFlowPackage aPackage : result) {
                        if (aPackage.mode == 1) {
                            theNewPackageList.add(aPackage);
                        }
                        if (aPackage.mode == 3) {
                            comeOnPackageList.add(aPackage);
                        }
                    }
                    adapterPlanNewPackage.notifyDataSetChanged();
                    adapterPlan.notifyDataSetChanged();
                    if (theNewPackageList.size() <= 0) {
                        findViewById(R.id.tv_the_new_package_big_title).setVisibility(View.GONE);
                        findViewById(R.id.tv_the_new_package_small_title).setVisibility(View.GONE);
                        findViewById(R.id.tv_the_new_package_tips).setVisibility(View.GONE);
                    }

                    if (comeOnPackageList.size() <= 0) {
                        findViewById(R.id.tv_come_on_package_big_title).setVisibility(View.GONE);
                        findViewById(R.id.tv_come_on_package_small_title).setVisibility(View.GONE);
                    }

                }
                // Runs in both branches, so the waiting dialog closes even when the screen is
                // finishing.
                VDialog.dismissAll();
            }
        });
    }

    /**
     * Must run before initData, which sets listeners on these grids and calls notifyDataSetChanged
     * on these adapters.
     */
    private void initView() {
        gridViewComeOn = (GridView) findViewById(R.id.grid_sim_card_come_on_package_simbox);
        gridViewNewPackage = (GridView) findViewById(R.id.grid_sim_card_new_package_simbox);
        viewSimCardBuyTip = findViewById(R.id.ly_sim_card_buy_tip);
        viewSimCardBuyTip.setOnClickListener(this);

        adapterPlan = new GridViewComeOnPackageAdapter();
        gridViewComeOn.setAdapter(adapterPlan);

        adapterPlanNewPackage = new GridViewNewPackageAdapter();
        gridViewNewPackage.setAdapter(adapterPlanNewPackage);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getString(R.string.sim_rateplan_purchase_wait_tip));
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.sim_flow_pruchase_btn_txt);
        setContentView(R.layout.activity_sim_flow_business_simbox);
        // The device is found by the "extra_uuid" and "extra_bssid" extras from the starting
        // intent.
        dev = AppLib.getInstance().devMgr.getDevByUuidAndBssid(getIntent().getStringExtra("extra_uuid"), getIntent().getStringExtra("extra_bssid"));
        simflowDao = AppLib.getInstance().devnetMgr.simflowDao;
        mContext = this;
        initView();
        // initView comes first, because initData uses the grids, adapters and dialogs it creates.
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_sim_card_buy_tip:
                Intent intent = new Intent(this, WebActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing WebActivity in this task to the top
                // instead of adding another on top of it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The tip page depends on the card kind: cards for which isUcpaasCustomSimCard is
                // true open a different URL resource.
                intent.putExtra("web_url", getString(dev.simCardParamInfo.isUcpaasCustomSimCard() ? R.string.sim_card_ucpaas_flow_buy_tip : R.string.sim_card_flow_buy_tip));
                intent.putExtra("title", getString(R.string.sim_flow_pruchase_btn_txt));
                startActivity(intent);
                break;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home action closes this screen directly.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the loading dialog when the screen is no longer visible; a poll or order task
        // still running keeps going in the background.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}

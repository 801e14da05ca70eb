/*
 * Shows a SIM card's remaining data and lets the user buy a data package, either as a recharge for
 * the current card or, when the intent's new-SIM flag is set, as a new card with a delivery
 * address. onCreate resolves the Device and SimflowDao, initView binds views and sizes, and
 * initData loads the package map in the background. From that map it builds a grid with one
 * representative plan per group and a detail list for the selected group. A purchase runs through
 * the payment bottom sheet, doPay, order creation, a WechatPay or AliPay call through PayService,
 * and finally doPaySuccessWork, which polls the order result before showing a success or failure
 * dialog. The shared fields selPlanPosition, purChaseRatePlan, addrInfo, seclectPayStyle and
 * simOrder carry the user's choices from one step to the next, so each must be set before the step
 * that reads it.
 */
package com.bririrex.app.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devnet.dao.SimflowDao;
import com.bririrex.app.sdk.bz.devnet.model.AddrInterface;
import com.bririrex.app.sdk.bz.devnet.model.AreaInfo;
import com.bririrex.app.sdk.bz.devnet.model.CityInfo;
import com.bririrex.app.sdk.bz.devnet.model.ProvinceInfo;
import com.bririrex.app.sdk.bz.devnet.model.SimBaseinfo;
import com.bririrex.app.sdk.bz.devnet.model.SimFlowPackage;
import com.bririrex.app.sdk.bz.devnet.model.SimOrderAddrInfo;
import com.bririrex.app.sdk.bz.pay.business.AliPay;
import com.bririrex.app.sdk.bz.pay.business.PayService;
import com.bririrex.app.sdk.bz.pay.business.WechatPay;
import com.bririrex.app.sdk.bz.pay.listener.PayCallback;
import com.bririrex.app.sdk.bz.vod.model.SimCardParamInfo;
import com.bririrex.app.sdk.bz.ware.bean.WareOrderDetailBean;
import com.bririrex.app.sdk.framework.language.LanguageMgr;
import com.bririrex.app.sdk.utils.SystemUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.util.DisplayUtils;
import com.bririrex.app.ui.util.NetworkUtils;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.widget.addrselector.AddressSelector;
import com.bririrex.app.ui.widget.addrselector.OnItemClickListener;
import com.bririrex.app.ui.widget.dialog.BottomDialog;
import com.bririrex.app.ui.widget.dialog.FlowPayDialog;
import com.bririrex.app.ui.widget.dialog.VDialog;
import com.bririrex.app.ui.widget.dialog.WaitingDialog;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 流量计费页面
 */
public class SimFlowBusinessUcpaasActivity extends AbsActionbarActivity implements View.OnClickListener, TextWatcher, View.OnTouchListener {
    private final static String TAG = "SimFlowBusinessUcpaasActivity";
    private final static int GRID_VIEW_NUM_COLUMNS = 3;
    public static final String EXTRA_IS_BUY_NEWSIM = "is_buy_new_sim";
    public static final String EXTRA_DISCOUNT = "flow_discount";
    public static final String EXTRA_ALARM_TIPS = "flow_alarm_tips";
    private Context mContext;
    private DisplayMetrics dm;
    public Device dev;
    private TextView tvSimCardType;
    private TextView tvFlowSurplus;
    private TextView tvFlowSurplusUnit;
    private TextView tvFlowExprxyDate;
    private GridView gridViewPlan;
    private ListView listViewPlanDetail;
    private TextView flowTipsTv; 
    private View viewSimCardBuyTip;
    private BaseAdapter adapterPlan;
    private BaseAdapter adapterPlanDetail;
    /**
     * Filled by the load task. Each key is the id of one package inside its value list, and that
     * package is the one shown in the grid for the group.
     */
    private HashMap<Long, List<SimFlowPackage>> mapSimPlans = new HashMap<>();
    /**
     * Grid data: one package per map entry, sorted by SimFlowPackage's own ordering and rebuilt by
     * initSimRecommendPlans.
     */
    private List<SimFlowPackage> listSimPlanRecommon = new ArrayList<>();
    /**
     * Detail-list data: the whole mapSimPlans list for the grid's selected package, rebuilt by
     * updateSimPlansDetailListData.
     */
    private List<SimFlowPackage> listSimPlansDetail = new ArrayList<>();
    /**
     * Grid cell size computed in initView; the grid adapter applies it to each cell after layout.
     */
    private int itemWidth = 0;
    private int itemHeight = 0;
    /**
     * Height of one detail row, measured once from the first laid-out row. While it is 0 the
     * detail ListView height is left unchanged.
     */
    private int detailItemHeight = 0;
    /**
     * Index into listSimPlanRecommon of the highlighted plan. It starts at the first plan and only
     * grid taps change it.
     */
    private int selPlanPosition = 0;
    private EditText userNameEt;
    private EditText phoneEt;
    private EditText addrEt;
    private TextView cityEt;
    private TextView priceTv;
    private TextView purchaseTv;
    private TextView packageName;
    private TextView packageHint;
    private LinearLayout addrLayout;
    private TextView userNameTv;
    private TextView phoneTv;
    private TextView cityTv;
    private TextView addrTv;
    private TextView addrTipsTv;
    private RelativeLayout purchaseLayout;
    private int purChaseMonthNum = 1;
    /**
     * Package being paid for. doPurchase or a detail row's buy button sets it, and
     * doPayCreatePreOrder reads it.
     */
    private SimFlowPackage purChaseRatePlan;
    private ImageView selectAddrIv;
    private BottomDialog bottomDialog;
    public int buyMonLimit;
    /**
     * Price of purChaseRatePlan rounded half-up to two decimals.
     */
    public BigDecimal toPaidPrice;
    /**
     * Read once from EXTRA_IS_BUY_NEWSIM in initData. It switches the page between new-card mode
     * (address form and input checks) and recharge mode.
     */
    private boolean isBuyNewSim;
    private ProgressDialog loadingDialog;
    protected BottomDialog payDialog;
    private boolean isHasCalledPay = false;
    /**
     * Guards doPaySuccessWork so that only one polling task runs at a time.
     */
    private boolean isDopaySuccessed = false;

    private String userName;
    private String phoneNo;
    private String cityInfo;
    private String addr;
    private String addrText;
    /**
     * Discount badge text from EXTRA_DISCOUNT. A single space means no discount, and grid cells
     * then hide the badge.
     */
    private String discount;

    private AddressSelector addressSelector;
    /*0 微信支付，1 支付宝支付*/
    private int seclectPayStyle;
    private SimflowDao simflowDao;
    /**
     * Order returned by createOrderNew; the polling in doPaySuccessWork and the success dialog
     * both use it.
     */
    private WareOrderDetailBean simOrder;

    private static int EXPIRE_DAY_ALARM = 10;
    /**
     * Contact and delivery details passed to the pay objects. doPurchase fills the name, phone and
     * address only in new-card mode.
     */
    private SimOrderAddrInfo addrInfo = new SimOrderAddrInfo();

    /**
     * Category and effect type are taken from the loaded plans; before loading, or when there are
     * no plans, they stay 3 and 2. category 5 picks a different buy-tip page, and effectType
     * drives the recharge hint text.
     */
    private int category = 3;
    private int effectType = 2;

    @Override
    public void afterTextChanged(Editable arg0) {
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
    }

    /**
     * initView registers this on phoneEt, addrEt and priceTv, so it also runs when the price text
     * follows the selected plan. In new-card mode the purchase button is enabled only when name,
     * phone and address are all non-blank after trimming. In recharge mode initData has already
     * enabled the button and this returns early.
     */
    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        String userName = userNameEt.getText().toString().trim();
        String phoneNo = phoneEt.getText().toString().trim();
        String addr = addrEt.getText().toString().trim();
        VLog.v(TAG, String.format("userName:%s,phoneNo:%s,addr:%s", userName, phoneNo, addr));
        if(!isBuyNewSim){
            return;
        }
        // The button's enabled state, clickable state and background are switched together, so the
        // pressed-style drawable also marks the disabled state.
        if (userName.length() != 0 && phoneNo.length() != 0
                && addr.length() != 0) {
            purchaseTv.setEnabled(true);
            purchaseTv.setBackgroundResource(R.drawable.bg_common_redround_btn);
            purchaseTv.setClickable(true);
        } else {
            purchaseTv.setEnabled(false);
            purchaseTv.setBackgroundResource(R.drawable.bg_common_redround_btn_press);
            purchaseTv.setClickable(false);
        }
    }

    /**
     * While the multi-line address field has text to scroll, parent views are told not to
     * intercept touches, so a drag scrolls the text instead of the page; ACTION_UP releases that
     * hold. Returning false keeps normal EditText handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.et_user_addr: {
                if (isAddrEditTextCanScroll()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
            default:
                break;

        }

        return false;
    }

    @Override
    public void onClick(View view) {
        // The address icon and the city field both open the address picker; confirm_pay_btn starts
        // payment directly, without the payment sheet.
        switch (view.getId()) {
            case R.id.iv_select_addr:
            case R.id.et_user_city: {
                showSelecrAddrDialog();
            }
            break;
            case R.id.tv_purchase: {
                doPurchase();
            }
            break;
            case R.id.confirm_pay_btn: {
                /*付款*/
                doPay();
            }
            break;
            // Opens the buy-tips page in WebActivity. category 5, taken from the loaded plans,
            // selects a different URL resource.
            case R.id.ly_sim_card_buy_tip: {
                Intent intent = new Intent(this, WebActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                int urlId = R.string.sim_card_flow_youmera_ucppas_buy_tips;
                if (dev.simCardParamInfo.simCardType == 1){
                    urlId = R.string.sim_card_flow_youmera_ucppas_buy_tips;
                }
                if (category == 5) {
                    intent.putExtra("web_url", getString(R.string.sim_card_flow_youmera_ali_buy_tip));
                } else {
                    intent.putExtra("web_url", getString(urlId));
                }
                intent.putExtra("title", getString(R.string.sim_flow_pruchase_btn_txt));
                startActivity(intent);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Finds the views, wires the listeners and computes grid sizes. It must run before initData,
     * which writes into these views.
     */
    private void initView() {

        tvSimCardType = (TextView) findViewById(R.id.tv_sim_card_type);
        tvFlowSurplus = (TextView) findViewById(R.id.tv_sim_flow_surplus);
        tvFlowSurplusUnit = (TextView) findViewById(R.id.tv_sim_flow_surplus_unit);
        tvFlowExprxyDate = (TextView) findViewById(R.id.tv_flow_expiry_date);
        gridViewPlan = (GridView) findViewById(R.id.grid_sim_card_plan);
        listViewPlanDetail = (ListView) findViewById(R.id.listview_sim_card_plan_detail);
        viewSimCardBuyTip = findViewById(R.id.ly_sim_card_buy_tip);
        flowTipsTv = (TextView) findViewById(R.id.tv_flow_tips);
        userNameEt = (EditText) findViewById(R.id.et_username);
        phoneEt = (EditText) findViewById(R.id.et_user_phonenum);
        addrEt = (EditText) findViewById(R.id.et_user_addr);
        cityEt = (TextView) findViewById(R.id.et_user_city);
        cityEt.setOnClickListener(this);
        priceTv = (TextView) findViewById(R.id.tv_sim_package_price);
        purchaseTv = (TextView) findViewById(R.id.tv_purchase);
        packageName = (TextView) findViewById(R.id.tv_package_type_new);
        packageHint = (TextView) findViewById(R.id.tv_package_hint);
        addrLayout = (LinearLayout) findViewById(R.id.ll_sim_addr);
        userNameTv = (TextView) findViewById(R.id.tv_username);
        phoneTv = (TextView) findViewById(R.id.tv_user_phonenum);
        cityTv = (TextView) findViewById(R.id.tv_user_city);
        addrTv = (TextView) findViewById(R.id.tv_user_addr);
        addrTipsTv = (TextView) findViewById(R.id.tv_addr_tips);
        purchaseLayout = (RelativeLayout) findViewById(R.id.rl_purchse);
        selectAddrIv = (ImageView) findViewById(R.id.iv_select_addr);

        viewSimCardBuyTip.setOnClickListener(this);
        purchaseTv.setOnClickListener(this);
        phoneEt.addTextChangedListener(this);
        addrEt.addTextChangedListener(this);
        priceTv.addTextChangedListener(this);
        addrEt.setOnTouchListener(this);
        selectAddrIv.setOnClickListener(this);

        adapterPlan = new GridViewPlanAdapter();
        gridViewPlan.setAdapter(adapterPlan);
        adapterPlanDetail = new ListViewDetailPlanAdapter();
        listViewPlanDetail.setAdapter(adapterPlanDetail);
        gridViewPlan.setNumColumns(GRID_VIEW_NUM_COLUMNS);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getString(R.string.sim_rateplan_purchase_wait_tip));
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);

        // Colors one character red in each form label: offset 5 in the name label and offset 4 in
        // the others. The offsets are fixed, so editing those string resources can shift the
        // highlighted character.
        ForegroundColorSpan what = new ForegroundColorSpan(getResources().getColor(R.color.color_E60A14));
        SpannableString spName = new SpannableString(getString(R.string.title_sim_receive_name));
        SpannableString spPhone = new SpannableString(getString(R.string.title_sim_contact_phone));
        SpannableString spCity = new SpannableString(getString(R.string.title_sim_city));
        SpannableString spAddr = new SpannableString(getString(R.string.title_sim_addr));
        spName.setSpan(what, 5, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spPhone.setSpan(what, 4, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spAddr.setSpan(what, 4, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spCity.setSpan(what, 4, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        userNameTv.setText(spName);
        phoneTv.setText(spPhone);
        addrTv.setText(spAddr);
        cityTv.setText(spCity);
        // Cell width is the screen width minus two side paddings and two gaps, split over three
        // columns. For example, 1080 px with a 20 px padding gives (1080 - 40 - 40) / 3 = 333 px.
        dm = getResources().getDisplayMetrics();
        int dimenPadding = getResources().getDimensionPixelSize(R.dimen.sim_card_flow_plan_padding);
        int totalPadding = getResources().getDimensionPixelSize(R.dimen.sim_card_flow_plan_padding) *2;
        itemWidth = (dm.widthPixels - dimenPadding * 2 - totalPadding) / 3;
        itemHeight = DisplayUtils.dip2px(this, 64);
        VLog.v(TAG, "itemWidth = " + itemWidth + ", itemHeight = " + itemHeight);
    }

    /**
     * Reads the intent extras, fills the current-card header, sets up new-card or recharge mode,
     * then loads packages in the background. The plan lists and adapters change only in the task's
     * onPostExecute, on the UI thread.
     */
    private void initData() {
        isBuyNewSim = getIntent().getBooleanExtra(EXTRA_IS_BUY_NEWSIM, false);
        String alarmTipsText = getIntent().getStringExtra(EXTRA_ALARM_TIPS);
        discount =getIntent().getStringExtra(EXTRA_DISCOUNT);
        // A missing extra becomes a single space, which the grid adapter treats as no discount.
        if (discount == null) discount = " ";
        // Uses the device resolved in onCreate. The header combines this stored SimBaseinfo with
        // dev.simCardParamInfo.
        SimBaseinfo simBaseinfo = simflowDao.getLastSimBaseinfo(dev.simCardParamInfo.simCcid);

        tvFlowSurplus.setText(SimCardParamInfo.getFlowShowStrWithNoUnit(dev.simCardParamInfo.dataRemainTraffic));
        // Uses the same 1024 threshold as the grid cells: 2048 shows as GB, 512 as MB.
        tvFlowSurplusUnit.setText(dev.simCardParamInfo.dataRemainTraffic >= 1024 ? "GB" : "MB");
        tvSimCardType.setText(getSimCardTypeString(simBaseinfo.category));
        // If the card needs activation the expiry line is hidden; if it is overdue the overdue tip
        // is shown; otherwise the formatted expiry date is shown.
        if(simBaseinfo.isNeedActivate()){
            tvFlowExprxyDate.setVisibility(View.GONE);
        }else if(simBaseinfo.isFlowOverdue()){
            tvFlowExprxyDate.setVisibility(View.VISIBLE);
            tvFlowExprxyDate.setText(R.string.sim_card_flow_overdue_tip);
        }else{
            tvFlowExprxyDate.setVisibility(View.VISIBLE);
            tvFlowExprxyDate.setText(MessageFormat.format(getString(R.string.sim_card_flow_expiry_date),
                    TimeUtils.formatCommonData(dev.simCardParamInfo.expiryDate)));
        }
        if(!TextUtils.isEmpty(alarmTipsText)) {
            flowTipsTv.setVisibility(View.VISIBLE);
            flowTipsTv.setText(alarmTipsText);
        }

        // 列表点击处理函数
        gridViewPlan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // A tap moves the highlight and rebuilds the detail list for the new group. Redrawing
            // the grid also pushes the new price into priceTv through the adapter.
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                selPlanPosition = position;

                SimFlowPackage simFlowPackage = listSimPlanRecommon.get(position);
                adapterPlan.notifyDataSetChanged();
                updateSimPlansDetailListData();
                adapterPlanDetail.notifyDataSetChanged();
            }
        });

        // New-card mode shows the address form and leaves the purchase button to onTextChanged.
        // Recharge mode hides the form and enables the button at once.
        if (isBuyNewSim) {
            packageName.setText(getString(R.string.title_buy_new_package));
            purchaseTv.setText(getString(R.string.title_sim_buy));
            packageHint.setText(getString(R.string.title_package_hint));
            addrLayout.setVisibility(View.VISIBLE);
            addrTipsTv.setVisibility(View.VISIBLE);
        } else {
            addrTipsTv.setText(getString(R.string.title_sim_buy));
            purchaseTv.setText(getString(R.string.title_recharge));
            purchaseTv.setEnabled(true);
            purchaseTv.setClickable(true);
            purchaseTv.setBackgroundResource(R.drawable.bg_common_redround_btn);
            packageName.setText(getString(R.string.title_charge_package));
            addrLayout.setVisibility(View.GONE);
            addrTipsTv.setVisibility(View.GONE);
        }

        // Loads the package map off the UI thread behind a waiting dialog. A null map shows an
        // error and closes the page.
        SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, Boolean>() {
            private HashMap<Long, List<SimFlowPackage>> loadedMap;

            @Override
            protected void onPreExecute() {
                String msg = getString(R.string.comm_con_waiting);
                VDialog.dismissAll();
                WaitingDialog.createGeneralDialog(mContext, msg).show(60);
            }

            @Override
            protected Boolean doInBackground(Object... params) {
                //查询资费详情
                HashMap<Long, List<SimFlowPackage>> map = simflowDao.queryFlowPackage(dev.simCardParamInfo.simCcid, 4, -1, isBuyNewSim ? 1 : 0, isBuyNewSim ? "flowCard" : "flow");
                if (map != null){
                    // The plan lists are filled in onPostExecute, on the UI thread, before the
                    // adapters are notified.
                    loadedMap = map;
                }

                return map != null;
            }

            @Override
            protected void onPostExecute(Boolean flag) {
                if (!flag) {
                    VToast.makeLong(R.string.sim_rateplan_bug_exception);
                    finish();
                }else{
                    // Order matters here. The grid list must be rebuilt before the detail list,
                    // which indexes it by selPlanPosition, and both must be rebuilt before the
                    // adapters are notified.
                    mapSimPlans = loadedMap;
                    initSimRecommendPlans();
                    updateSimPlansDetailListData();
                    if (listSimPlanRecommon.size() > 0) {
                        // Rows are the plan count divided by three, rounded up. For example, 7
                        // plans give 2 + 1 = 3 rows, so the grid height is 3 item heights plus 2
                        // vertical gaps, and every row shows without scrolling the grid.
                        int row = listSimPlanRecommon.size()/ GRID_VIEW_NUM_COLUMNS + ((listSimPlanRecommon.size() % GRID_VIEW_NUM_COLUMNS) > 0 ? 1 : 0);
                        int paddingVertial = getResources().getDimensionPixelSize(R.dimen.sim_card_flow_plan_vertial_space);
                        int disHeight = itemHeight * row + paddingVertial*(row - 1);
                        ViewGroup.LayoutParams layoutParams = gridViewPlan.getLayoutParams();
                        layoutParams.height = disHeight;
                        VLog.v(TAG, "row" + row +"height:"+disHeight);
                        gridViewPlan.setLayoutParams(layoutParams);
                    }else if (listSimPlanRecommon.size() == 0){
                        // With no plans the grid is hidden; the detail list is then empty too,
                        // because no position is in range.
                        gridViewPlan.setVisibility(View.GONE);
                    }

                    adapterPlan.notifyDataSetChanged();
                    adapterPlanDetail.notifyDataSetChanged();

                    if (!isBuyNewSim) {
                        // In recharge mode the hint shows only the effect-mode text, because -1
                        // skips the day count.
                        packageHint.setText(getSimCardExpiryDateString(effectType, -1));
                    }
                }

                // Dismisses the waiting dialog on both outcomes.
                VDialog.dismissAll();
            }
        });
    }

    /**
     * Maps effectType 0, 1 or 2 to its start-mode text and leaves it empty for any other value.
     * With effectDays of -1 only that text is returned; otherwise the text and the day count, such
     * as a duration of 30, are placed into the effective-date pattern.
     */
    private String getSimCardExpiryDateString(int effectType, int effectDays) {
        String dateStr = "";
        switch (effectType) {
            case 0:
                dateStr = getString(R.string.sim_card_plan_effective_order);
                break;
            case 1:
                dateStr = getString(R.string.sim_card_plan_effective_24hour);
                break;
            case 2:
                dateStr = getString(R.string.sim_card_plan_effective_immediately);
                break;
            default:
                break;
        }
        return effectDays == -1 ? dateStr : MessageFormat.format(getString(R.string.sim_card_plan_effective_date), dateStr, effectDays);
    }

    /**
     * Picks one alarm message in priority order: low or used-up data first, then the near-expiry
     * alarm, then already expired. An empty string means none applies. Each message receives the
     * discount as text, so 8.5 becomes "8.5".
     */
    private String getFLowAlarmTips(SimBaseinfo simBaseinfo, int type){
        String discount = Double.toString(simBaseinfo.discount);
        // A remaining flow of exactly 0.0 selects the used-up message; any other value while data
        // is low selects the low-data message.
        if(simBaseinfo.isFlowLack()){
            //流量不足
            if(simBaseinfo.remainFlow == 0.0){
                //流量用完了
                return String.format(getString(R.string.title_flow_useup_tips), discount);
            }else{
                // 流量剩余不足
                return String.format(getString(R.string.title_flow_lack_tips), discount);
            }
        }else if(simBaseinfo.isFlowExpiredAlarm()){
            //流量到期提醒
            return String.format(getString(R.string.title_flow_expire_alarm), discount);
        }else if(simBaseinfo.isFlowSimHasExpired()){
            // For category 5, an expiry at least 90 days in the past gets its own message without
            // a date; otherwise the expiry date and discount are filled in. A card expired 100
            // days ago takes the first branch, one expired 30 days ago the second.
            if (simBaseinfo.category == 5){
                //到期超过90天
                if (System.currentTimeMillis() - simBaseinfo.expiryDate >= 90L * DateUtils.DAY_IN_MILLIS) {
                    return getString(R.string.title_ali_flow_has_expire_90);
                }
                return String.format(getString(R.string.title_ali_flow_has_expire), TimeUtils.formatYYMMddData(simBaseinfo.expiryDate), discount);
            }else {
                //流量已到期
                return String.format(getString(R.string.title_flow_has_expire), discount);
            }
        }

        return "";
    }

    /**
     * Categories other than 1 and 3 return an empty string, which leaves the type label blank.
     */
    private String getSimCardTypeString(int category) {
        String strType = "";
        if (category == 1) {
            strType = getString(R.string.sim_card_ddpai_4g_type);
        } else if(category == 3){
            strType = getString(R.string.sim_card_ddpai_4g_type);
        }
        return strType;
    }

    /**
     * Uses a year-month-day pattern with Chinese units when the app language is zh_CN, and
     * TimeUtils.formatDate otherwise.
     */
    private String formatTime(long time) {
        if ("zh_CN".equals(LanguageMgr.getAppLanStr())) {
            return TimeUtils.format(time, "yyyy年MM月dd日", true);
        }
        return TimeUtils.formatDate(time, true);
    }

    /**
     * Rebuilds the grid list from mapSimPlans. It runs in the load task's onPostExecute, before
     * the adapters are notified.
     */
    private void initSimRecommendPlans() {
        listSimPlanRecommon.clear();
        // For each group, only the package whose id equals the map key is added. A group that
        // contains no such package adds nothing to the grid.
        Iterator<Map.Entry<Long, List<SimFlowPackage>>> it = mapSimPlans.entrySet().iterator();
        long id, tmpId;
        while (it.hasNext()) {
            Map.Entry<Long, List<SimFlowPackage>> entry = (Map.Entry) it.next();
            id = entry.getKey();
            for (SimFlowPackage simFlowPackage : entry.getValue()) {
                tmpId = simFlowPackage.id;
                if (id == tmpId) {
                    listSimPlanRecommon.add(simFlowPackage);
                    break;
                }
            }
        }
        // These come from the first plan added, which follows HashMap iteration order, not the
        // sorted order applied below.
        category = (listSimPlanRecommon != null && listSimPlanRecommon.size() > 0) ?
                listSimPlanRecommon.get(0).category : 3;
        effectType = (listSimPlanRecommon != null && listSimPlanRecommon.size() > 0) ?
                listSimPlanRecommon.get(0).effectType : 2;
        // Sorting uses SimFlowPackage's own comparison, so grid positions, including
        // selPlanPosition, refer to the sorted list.
        Collections.sort(listSimPlanRecommon);
        VLog.v(TAG, "listSimPlanRecommon = " + listSimPlanRecommon);
    }

    /**
     * Looks up the highlighted grid plan's id in mapSimPlans and copies that group into the detail
     * list. An out-of-range position or a missing key leaves the list empty.
     */
    private void updateSimPlansDetailListData() {
        listSimPlansDetail.clear();

        long id;
        if (selPlanPosition < listSimPlanRecommon.size()) {
            id = listSimPlanRecommon.get(selPlanPosition).id;
            List<SimFlowPackage> tmpList = mapSimPlans.get(id);
            VLog.v(TAG, "key = " + id + ", tmpList = " + tmpList);
            if (tmpList != null) {
                listSimPlansDetail.addAll(tmpList);
            }
        }
        VLog.v(TAG, "listSimPlansDetail = " + listSimPlansDetail);
    }

    private void testData() {
        for (int i = 0; i < 2; i++) {
            SimFlowPackage simFlowPackage = new SimFlowPackage();
            simFlowPackage.duration = 1000;
            simFlowPackage.price = 200.0;
            simFlowPackage.packageName = "test";
            simFlowPackage.flow = 2048.0;
            listSimPlanRecommon.add(simFlowPackage);
        }
        adapterPlan.notifyDataSetChanged();
    }

    /**
     * Grid adapter over listSimPlanRecommon. getItem returns null past the end, and every item id
     * is 0.
     */
    private class GridViewPlanAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return listSimPlanRecommon.size();
        }

        @Override
        public Object getItem(int arg0) {
            Object obj = null;
            if (arg0 < listSimPlanRecommon.size()) {
                obj = listSimPlanRecommon.get(arg0);
            }
            return obj;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup arg2) {
            PlanHolder planHolder;
            if (null == convertView) {
                convertView = View.inflate(mContext, R.layout.sim_plan_item_for_pruchase, null);
                planHolder = new PlanHolder();

                planHolder.viewItem = convertView;
                planHolder.tvFlowTotal = (TextView) convertView.findViewById(R.id.tv_plan_flow);
                planHolder.tvPlanPrice = (TextView) convertView.findViewById(R.id.tv_plan_price);
                planHolder.tvOringinPrice = (TextView) convertView.findViewById(R.id.tv_plan_price_origin);
                planHolder.discountIv = (ImageView) convertView.findViewById(R.id.iv_discount);
                planHolder.discountTv = (TextView) convertView.findViewById(R.id.tv_plan_price_discount);
                convertView.setTag(planHolder);
            } else {
                planHolder = (PlanHolder) convertView.getTag();
            }

            // OR-ing the strike-through flag onto the original-price paint is harmless on recycled
            // cells that already have it.
            planHolder.tvOringinPrice.getPaint().setFlags(planHolder.tvOringinPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            final SimFlowPackage simFlowPackage = listSimPlanRecommon.get(position);

            /* item 尺寸与计算值不一致时，在布局完成后设置宽高 */
            if ((planHolder.viewItem.getLayoutParams() == null)
                    || (planHolder.viewItem.getLayoutParams().height != itemHeight)) {
                // When the cell has no layout params or its height differs from itemHeight, a
                // global-layout listener sets itemWidth × itemHeight once params exist, then
                // removes itself so it runs only once.
                final View itemView = planHolder.viewItem;
                itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @SuppressWarnings("deprecation")
                    @Override
                    public void onGlobalLayout() {
                        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                        if (layoutParams != null) {
                            layoutParams.width = itemWidth;
                            layoutParams.height = itemHeight;
                            itemView.setLayoutParams(layoutParams);
                            itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });
            }

            // The selected cell gets the highlighted background and red text and pushes its price
            // into priceTv. Because this happens while binding, priceTv follows the selected cell
            // each time the grid redraws.
            if (selPlanPosition == position) {
                planHolder.viewItem.setBackgroundResource(R.drawable.comm_plan_bg_pre);
                planHolder.tvFlowTotal.setTextColor(mContext.getResources().getColor(
                        R.color.color_E60A14));
                planHolder.tvPlanPrice.setTextColor(mContext.getResources().getColor(
                        R.color.color_E60A14));
                planHolder.discountIv.setImageResource(R.drawable.ic_package_discount);
                updatePriceInfo(simFlowPackage.price + "");
            } else {
                planHolder.viewItem.setBackgroundResource(R.drawable.comm_plan_bg_nor);
                planHolder.tvFlowTotal.setTextColor(mContext.getResources().getColor(
                        R.color.gray_divider));
                planHolder.tvPlanPrice.setTextColor(mContext.getResources().getColor(
                        R.color.gray_divider));
                planHolder.discountIv.setImageResource(R.drawable.ic_charge_discount_normal);

            }


            String strDateUnite = getString(R.string.title_day_unit);

            // Flow of 1024 or more is labelled GB, so 2048 shows with a GB suffix. The duration is
            // formatted into the day-unit pattern after a slash.
            String strFlowUnit = simFlowPackage.flow >= 1024? "GB" : "MB";
            String strFlow = SimCardParamInfo.getFlowShowStrWithNoUnit(simFlowPackage.flow, true) + strFlowUnit;
            strFlow =  strFlow + "/" + String.format(strDateUnite, simFlowPackage.duration);
            planHolder.tvFlowTotal.setText(strFlow);
            planHolder.tvPlanPrice.setText(simFlowPackage.price + mContext.getResources().getString(R.string.sim_card_plan_rmb));
            planHolder.tvOringinPrice.setText(simFlowPackage.discountPrice + mContext.getResources().getString(R.string.sim_card_plan_rmb));
            planHolder.discountTv.setText(discount);
            // The discount is fixed for the whole page, so hiding the badge here without a show
            // branch keeps every cell consistent.
            if (discount.equals(" ")){
                planHolder.discountTv.setVisibility(View.GONE);
                planHolder.discountIv.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    /**
     * Detail adapter over listSimPlansDetail. It also resizes the ListView so that all rows show
     * at once.
     */
    private class ListViewDetailPlanAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return listSimPlansDetail.size();
        }

        @Override
        public Object getItem(int arg0) {
            Object obj = null;
            if (arg0 < listSimPlansDetail.size()) {
                obj = listSimPlansDetail.get(arg0);
            }
            return obj;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup arg2) {
            PlanDetailHolder planHolder;
            if (null == convertView) {
                convertView = View.inflate(mContext, R.layout.sim_plan_item_for_pruchase_detail, null);
                planHolder = new PlanDetailHolder();
                planHolder.tvPlanPrice = (TextView) convertView.findViewById(R.id.tv_plan_price);
                planHolder.tvFlowValidRegion = (TextView) convertView.findViewById(R.id.tv_plan_origion);
                planHolder.tvExpiryDate = (TextView) convertView.findViewById(R.id.tv_plan_valid_date);
                planHolder.tvBuyPlan = (TextView) convertView.findViewById(R.id.btn_plan_buy);
                convertView.setTag(planHolder);
            } else {
                planHolder = (PlanDetailHolder) convertView.getTag();
            }

            // The first bound row triggers the height measurement. After layout, the listener
            // stores the height and calls notifyDataSetChanged, which applies the total height.
            if (detailItemHeight == 0) {
                initDetailPlanListViewHeight(convertView);
            }

            final SimFlowPackage simFlowPackage = listSimPlansDetail.get(position);
            planHolder.tvPlanPrice.setText(simFlowPackage.price + mContext.getResources().getString(R.string.sim_card_plan_rmb));
            planHolder.tvFlowValidRegion.setText(getPlanRegion(simFlowPackage));
            planHolder.tvExpiryDate.setText(getSimCardExpiryDateString(simFlowPackage.effectType, simFlowPackage.duration));
            planHolder.tvBuyPlan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Buys this row's package directly. The price is turned into a BigDecimal
                    // through its string form, so 19.9 becomes exactly 19.90 rather than the
                    // double's binary value, and then the payment sheet opens. This path skips
                    // doPurchase's input check and addrInfo update.
                    purChaseRatePlan = simFlowPackage;

                    toPaidPrice = new BigDecimal(String.valueOf(purChaseRatePlan.price));
                    toPaidPrice =  toPaidPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
                    initButtomMenu();
                }
            });

            return convertView;
        }

        /**
         * Measures the row only after layout, when getHeight is non-zero, and removes the listener
         * after one call.
         */
        private void initDetailPlanListViewHeight(View convertView) {
            final View itemView = convertView;
            itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {
                    detailItemHeight = itemView.getHeight();
                    VLog.v(TAG, "detailItemHeight = " + detailItemHeight);
                    itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    notifyDataSetChanged();
                }
            });

        }

        /**
         * Once detailItemHeight is known, each refresh sets the ListView height to row height
         * times row count; for example, 3 rows of 150 px give 450 px.
         */
        @Override
        public void notifyDataSetChanged() {
            if (detailItemHeight != 0) {
                ViewGroup.LayoutParams layoutParams = listViewPlanDetail.getLayoutParams();
                layoutParams.height = detailItemHeight * getCount();
                VLog.v(TAG, "listViewPlanDetail ly.height = " + layoutParams.height);
                listViewPlanDetail.setLayoutParams(layoutParams);
            }
            super.notifyDataSetChanged();
        }

        /**
         * Returns a string resource id, not a label. Regions 1 and 2 map to their own texts; 0 and
         * any other value map to the all-city text.
         */
        private int getPlanRegion(SimFlowPackage simFlowPackage) {
            int region = simFlowPackage.region;
            int resId = R.string.mine_setting_offmaps_all_city;
            switch (region) {
                case 0:
                    resId = R.string.mine_setting_offmaps_all_city;
                    break;
                case 1:
                    resId = R.string.sim_card_flow_region_province;
                    break;
                case 2:
                    resId = R.string.sim_card_flow_region_world;
                    break;
                default:
                    resId = R.string.mine_setting_offmaps_all_city;
                    break;
            }
            return resId;
        }
    }


    /**
     * Holder for a grid cell's views, stored as the cell's tag so recycled cells skip
     * findViewById.
     */
    private class PlanHolder {
        private View viewItem;
        private TextView tvFlowTotal;
        private TextView tvPlanPrice;
        private TextView tvOringinPrice;
        private TextView discountTv;
        private ImageView discountIv;
    }

    /**
     * Holder for a detail row's views, stored as the row's tag.
     */
    private class PlanDetailHolder {
        private TextView tvPlanPrice;
        private TextView tvFlowValidRegion;
        private TextView tvExpiryDate;
        private TextView tvBuyPlan;
    }

    /**
     * Sets the price text through runOnUi. The text change also fires onTextChanged, which
     * re-evaluates the purchase button in new-card mode.
     */
    private void updatePriceInfo(final String price) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                priceTv.setText(price);
            }
        });
    }

    /**
     * dev, simflowDao and mContext must all be set before initView and initData, because initData
     * and its load task read all three.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.sim_flow_pruchase_btn_txt);
        setContentView(R.layout.activity_sim_flow_business_ucpaas);
        String uuid = getIntent().getStringExtra("extra_uuid");
        String bssid = getIntent().getStringExtra("extra_bssid");
        dev = AppLib.getInstance().devMgr.getDevByUuidAndBssid(uuid, bssid);
        simflowDao = AppLib.getInstance().devnetMgr.simflowDao;
        mContext = this;
        initView();
        initData();
    }


    /**
     * Home closes the page; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home: {
                finish();
            }
            break;
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Dismisses the payment progress dialog when the page stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    /**
     * Stores the trimmed form values in userName, phoneNo, cityInfo and addr, which doPurchase
     * later copies into addrInfo. Checking stops at the first failing rule, which shows a toast.
     */
    private boolean checkInputValid() {
        userName = userNameEt.getText().toString().trim();
        phoneNo = phoneEt.getText().toString().trim();
        cityInfo = cityEt.getText().toString().trim();
        addr = addrEt.getText().toString().trim();

        if (userName.length() < 2) {
            VToast.makeLong(getString(R.string.title_charge_name_input_tips));
            return false;
        }
        // Phone rules: the number must start with 0 or 1; one starting with 1 must be exactly 11
        // characters, and one starting with 0 at least 10. Empty input fails the first rule.
        if (!(phoneNo.startsWith("0") || phoneNo.startsWith("1"))) {
            VToast.makeLong(getString(R.string.title_charge_phone_input_error));
            return false;
        }
        if (phoneNo.startsWith("1") && phoneNo.length() != 11) {
            VToast.makeLong(getString(R.string.title_charge_phone_input_tips));
            return false;
        }
        if (phoneNo.startsWith("0") && phoneNo.length() < 10) {
            VToast.makeLong(getString(R.string.title_charge_telphone_input_morethan_10));
            return false;
        }
        if (TextUtils.isEmpty(cityInfo)) {
            VToast.makeLong(getString(R.string.title_city_select_tips));
            return false;
        }
        if (addr.length() < 2) {
            VToast.makeLong(getString(R.string.title_charge_addr_input_tips));
            return false;
        }
        return true;
    }

    /*付款开始*/
    private void doPay(){
        // Shows the progress dialog that stays up through order creation and payment. The failure
        // paths and the polling step dismiss it.
        loadingDialog.show();
        doPayCheckForLimit();
    }

    /**
     * The background step returns true, so onPostExecute always continues to doPayCreatePreOrder;
     * the false branch would show an error and stop the flow.
     */
    private void doPayCheckForLimit(){
        SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Object... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean skip) {
                if (!skip) {
                    loadingDialog.dismiss();
                    VToast.makeLong(R.string.sim_rateplan_bug_exception);
                } else { //调用支付
                    doPayCreatePreOrder();
                }
            }
        });
    }

    /**
     * Counts the days left until a monthly cutoff. Up to the 26th it is 26 minus today plus 1, so
     * the 20th gives 7 and the 26th gives 1. After the 26th it is the time until midnight of the
     * 27th of next month, converted to days by TimeUtils.getTimeDay.
     */
    private long doPayCheckForSpareTime() {
        Calendar nowCa = Calendar.getInstance();
        Calendar spareCa = Calendar.getInstance();

        long spareDay;
        if (nowCa.get(Calendar.DAY_OF_MONTH) <= 26) {
            spareDay =  26 - nowCa.get(Calendar.DAY_OF_MONTH) + 1;
        }else{
            spareCa.set(nowCa.get(Calendar.YEAR), nowCa.get(Calendar.MONTH), 27, 0, 0, 0);
            spareCa.add(Calendar.MONTH, 1);
            spareDay =  TimeUtils.getTimeDay(spareCa.getTimeInMillis() - nowCa.getTimeInMillis());
        }

        VLog.d(TAG, "spareDay:" + spareDay + " nowCa:" + nowCa.getTimeInMillis());
        return spareDay;
    }

    /**
     * Creates the order through simflowDao.createOrderNew with the chosen package and mode. A null
     * result ends the flow with an error; otherwise the order is kept in simOrder for polling and
     * the success dialog.
     */
    private void doPayCreatePreOrder() {
        SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, WareOrderDetailBean>() {
            @Override
            protected WareOrderDetailBean doInBackground(Object... params) {
                return simflowDao.createOrderNew(dev.simCardParamInfo.simCcid, purChaseRatePlan, isBuyNewSim ? 1 : 0, isBuyNewSim ? "flowCard" : "flow");
            }

            @Override
            protected void onPostExecute(WareOrderDetailBean bean) {
                if (bean == null) {
                    loadingDialog.dismiss();
                    VToast.makeLong(R.string.sim_rateplan_bug_exception);
                } else {
                    simOrder = bean;
                    doPayNext(simOrder);
                }
            }
        });
    }

    /**
     * The amount charged is the created order's price in cents without points, not toPaidPrice.
     * seclectPayStyle 0 builds a WechatPay and 1 an AliPay, each carrying the addrInfo contact
     * fields.
     */
    private void doPayNext(WareOrderDetailBean bean) {
        int payFee = bean.getNoUsePointPriceInCent();
        VLog.d(TAG, "seclectPayStyle = " + seclectPayStyle + ", toPay:" + payFee);
        switch (seclectPayStyle) {
            case 0: {
                WechatPay wechatPay = new WechatPay(this, bean.getOrderId(), getString(R.string.sim_flow_purchase_title), payFee, addrInfo.phoneNo, addrInfo.realName, addrInfo.district, addrInfo.detail);
                PayService.pay(wechatPay, new PayCallback() {
                    @Override
                    public void onSuccess() {
                        doPaySuccessWork();
                    }

                    @Override
                    public void onCancel() {
                        loadingDialog.dismiss();
                        VToast.makeLong(R.string.sim_rateplan_pay_cancel);
                    }

                    @Override
                    public void onError(int errCode) {
                        loadingDialog.dismiss();
                        // Error code 1 gets its own message; other codes get the generic
                        // invalid-state message.
                        if (errCode == 1) {
                            VToast.makeLong(R.string.sim_rateplan_handle_wxpay_no_ready);
                        } else {
                            VToast.makeLong(R.string.sim_rateplan_pay_invalid_state);
                        }
                    }
                });
            }
            break;
            case 1: {
                AliPay aliPay = new AliPay(this, bean.getOrderId(), getString(R.string.sim_flow_purchase_title), payFee, addrInfo.phoneNo, addrInfo.realName, addrInfo.district, addrInfo.detail);
                PayService.pay(aliPay, new PayCallback() {
                    @Override
                    public void onSuccess() {
                        doPaySuccessWork();
                    }

                    @Override
                    public void onCancel() {
                        loadingDialog.dismiss();
                        VToast.makeLong(R.string.sim_rateplan_pay_cancel);
                    }

                    @Override
                    public void onError(int errCode) {
                        // Error code 4 is handled like success and moves on to the polling step;
                        // other codes end with an error toast.
                        if (errCode == 4) {
                            doPaySuccessWork();
                        } else {
                            loadingDialog.dismiss();
                            VToast.makeLong(R.string.sim_rateplan_pay_invalid_state);
                        }
                    }
                });
            }
            break;
        }
    }

    /**
     * Confirms payment by polling. Every 2 seconds it asks simflowDao whether the order is paid,
     * for about 10 seconds from the start, which allows up to five checks. A paid order refreshes
     * the stored SimBaseinfo and returns 0; otherwise the result is -1.
     */
    private void doPaySuccessWork() {
        if (isDopaySuccessed){
            return;
        }
        SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, Integer>() {
            @Override
            protected void onPreExecute() {
                // The flag is set in onPreExecute, before the background work, so a second success
                // callback during polling returns early at the guard. onPostExecute clears it so a
                // retry can poll again.
                isDopaySuccessed = true;
                loadingDialog.show();
            }

            @Override
            protected Integer doInBackground(Object... params) {
                long nowTs = System.currentTimeMillis();
                while (true) {
                    // The time is checked before each sleep, so a check that starts just under 10
                    // seconds still runs and can finish later.
                    if (System.currentTimeMillis() - nowTs < 10 *1000) {
                        TimeUtils.sleep(2000);
                        if(simflowDao.checkOrderPayResult(simOrder.getOrderId())){
                            //更新simbaseinfo
                            simflowDao.checkSimBaseinfo(dev.simCardParamInfo.simCcid);
                            return 0;
                        }
                    }else {
                        break;
                    }
                }

                return -1;
            }

            @Override
            protected void onPostExecute(Integer result) {
                loadingDialog.dismiss();
                // 0 opens the success dialog. -1 shows a toast and the failure dialog, whose
                // confirm button repeats the whole doPay flow.
                if (result == 0){
                    showPaySuccessDialog();
                }else {
                    VToast.makeLong(R.string.sim_rateplan_buy_pay_failed);
                    showPayFailDialog();
                }
                isDopaySuccessed = false;
            }
        });
    }

    /**
     * The failure dialog's confirm reruns doPay with the same plan and pay style, which creates a
     * new order; close only dismisses the dialog.
     */
    private void showPayFailDialog() {
        FlowPayDialog flowPayDialog = new FlowPayDialog(this);
        flowPayDialog.setPayStatus(1);
        flowPayDialog.setOnFlowPayDialogClickListener(new FlowPayDialog.OnFlowPayDialogClickListener() {
            @Override
            public void close() {
                flowPayDialog.dismiss();
            }

            @Override
            public void confirm() {
                doPay();
            }
        });
        flowPayDialog.show();
    }

    /**
     * The success dialog shows the order's payable fee. In new-card mode its text includes the
     * order id; confirm closes the page.
     */
    private void showPaySuccessDialog() {
        FlowPayDialog flowPayDialog = new FlowPayDialog(this);
        flowPayDialog.setPayStatus(0);
        flowPayDialog.setPayPrice(simOrder.getPayableFee() + "");
        if (isBuyNewSim) {
            flowPayDialog.setPaydesc(String.format(getString(R.string.title_pay_success_dialog_hint), simOrder.getOrderId()));
        } else {
            flowPayDialog.setPaydescVisble(false);
        }
        flowPayDialog.setOnFlowPayDialogClickListener(new FlowPayDialog.OnFlowPayDialogClickListener() {
            @Override
            public void close() {
                flowPayDialog.dismiss();
            }

            @Override
            public void confirm() {
                finish();
            }
        });
        flowPayDialog.show();
    }
    /*付款结束*/

    private void showSelecrAddrDialog() {
        // Builds a fresh picker each time, resets addrText, starts loading the province level and
        // wires the listeners before showing the dialog.
        View view = View.inflate(this, R.layout.activity_addr_selector, null);
        addressSelector = (AddressSelector) view.findViewById(R.id.addr_selector);
        View closeIv = view.findViewById(R.id.iv_close);
        bottomDialog = new BottomDialog(SimFlowBusinessUcpaasActivity.this, view, true);
        bottomDialog.setOutsideTouchDismiss(true);
        addrText = "";

        initAddrData();
        initAddrSelectListener();
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog.isShowing()) {
                    bottomDialog.dismiss();
                }
            }
        });
        bottomDialog.show();
    }

    /*初始化地址显示列表*/
    private void initAddrData() {
        // Loads the province list in the background and fills the picker. A null list shows an
        // error toast and leaves the picker empty.
        SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, ArrayList<ProvinceInfo>>() {
            @Override
            protected ArrayList<ProvinceInfo> doInBackground(Object... params) {
                return simflowDao.getProvinceInfo();
            }

            @Override
            protected void onPostExecute(ArrayList<ProvinceInfo> provinceInfoList) {
                if (provinceInfoList == null) {
                    VToast.makeLong(R.string.sim_rateplan_bug_exception);
                } else {
                    addressSelector.setCities(provinceInfoList);
                }
            }
        });
    }

    /*选择地址后更新地址列表*/
    private void initAddrSelectListener() {
        // Each tap loads the next level. A province at tap level 0 loads its cities, a city at
        // level 1 loads its areas, and an area at level 2 closes the dialog. Without a network
        // connection the tap is ignored with a toast.
        addressSelector.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector selector, AddrInterface addr,
                                  int currentTaps) {
                if (!NetworkUtils.isInternetConnected()) {
                    VToast.makeShort(R.string.track_rank_no_network_alert);
                    return;
                }
                if (currentTaps == 0) {
                    if (addr instanceof ProvinceInfo) {
                        ProvinceInfo provinceInfo = (ProvinceInfo) addr;
                        setCityInfo(String.valueOf(provinceInfo.provinceId));
                    }
                } else if (currentTaps == 1) {
                    if (addr instanceof CityInfo) {
                        CityInfo cityInfo = (CityInfo) addr;
                        setAreaInfo(String.valueOf(cityInfo.cityId));
                    }
                } else if (currentTaps == 2) {
                    if (addr instanceof AreaInfo) {
                        if (bottomDialog != null) {
                            bottomDialog.dismiss();
                        }
                    }
                }

            }
        });

        addressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {
            }

            @Override
            public void onTabReselected(AddressSelector selector, AddressSelector.Tab tab) {
            }
        });

        // The combined text reported by the selector goes into cityEt, which checkInputValid
        // requires to be non-empty; blank values are ignored.
        addressSelector.setOnAddrSelectListener(new AddressSelector.onAddrValueSelectListener() {
            @Override
            public void onValue(String value) {
                if (!TextUtils.isEmpty(value)) {
                    cityEt.setText(value);
                }
            }
        });
    }

    /**
     * Fetches the cities for the given province id and replaces the picker's items. setCities is
     * used for every level.
     */
    private void setCityInfo(final String cityCode) {
        SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, ArrayList<CityInfo>>() {

            @Override
            protected ArrayList<CityInfo> doInBackground(Object... params) {
                return simflowDao.getCityInfo(cityCode);
            }

            @Override
            protected void onPostExecute(ArrayList<CityInfo> cityList) {
                if (cityList == null) {
                    VToast.makeLong(R.string.sim_rateplan_bug_exception);
                } else {
                    addressSelector.setCities(cityList);
                }
            }
        });
    }

    /**
     * Fetches the areas for the given city id and replaces the picker's items with them.
     */
    private void setAreaInfo(final String areaCode) {
        SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, ArrayList<AreaInfo>>() {

            @Override
            protected ArrayList<AreaInfo> doInBackground(Object... params) {
                return simflowDao.getAreaInfo(areaCode);
            }

            @Override
            protected void onPostExecute(ArrayList<AreaInfo> areaInfoList) {
                if (areaInfoList == null) {
                    VToast.makeLong(R.string.sim_rateplan_bug_exception);
                } else {
                    addressSelector.setCities(areaInfoList);
                }
            }
        });
    }

    /**
     * In new-card mode the form must pass checkInputValid, and its values go into addrInfo with
     * type 1. Recharge sets type 0 and leaves the other address fields as they were. With no plans
     * loaded nothing happens. Otherwise the grid's selected plan is priced at two decimals and the
     * payment sheet opens.
     */
    private void doPurchase() {
        if (isBuyNewSim){
            if(!checkInputValid()){
                return;
            }
        }
        // This check comes after the input check, so in new-card mode invalid input is reported
        // even when no plans are loaded.
        if (listSimPlanRecommon == null || listSimPlanRecommon.size() == 0) {
            return;
        }

        int type = 0;

        addrInfo.type = type;
        if (isBuyNewSim){
            addrInfo.realName = userName;
            addrInfo.phoneNo = phoneNo;
            addrInfo.district = cityInfo;
            addrInfo.detail = addr;
            addrInfo.addr = cityInfo + addr;
            addrInfo.type = 1;
        }
        purChaseRatePlan = listSimPlanRecommon.get(selPlanPosition);
        toPaidPrice = new BigDecimal(String.valueOf(purChaseRatePlan.price));
        toPaidPrice =  toPaidPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
        initButtomMenu();
    }

    private void initButtomMenu() {
        // Tapping the backdrop or cancel just closes the sheet. A pay option closes it, stores the
        // style in seclectPayStyle and starts doPay, which reads that style later in doPayNext.
        View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                switch (arg0.getId()) {
                    /*背景透明点击隐藏对话框*/
                    case R.id.buttom_layout:
                    case R.id.cancel_dlg_layout: {
                        if (payDialog != null && payDialog.isShowing()) {
                            payDialog.dismiss();
                        }
                    }
                    break;
                    case R.id.pay_alipay: {
                        if (payDialog != null && payDialog.isShowing()) {
                            payDialog.dismiss();
                        }
                        seclectPayStyle = 1;
                        doPay();
                    }
                    break;
                    case R.id.pay_wechat: {
                        if (payDialog != null && payDialog.isShowing()) {
                            payDialog.dismiss();
                        }
                        seclectPayStyle = 0;
                        doPay();

                    }
                    break;
                    default:
                        break;
                }
            }
        };
        View view = View.inflate(this, R.layout.pay_buttom_dlg_layout, null);
        view.findViewById(R.id.pay_wechat).setOnClickListener(clickListener);
        view.findViewById(R.id.pay_alipay).setOnClickListener(clickListener);
        view.findViewById(R.id.cancel_dlg_layout).setOnClickListener(clickListener);
        view.findViewById(R.id.buttom_layout).setOnClickListener(clickListener);
        // A new sheet is built on every call, and payDialog now refers to it.
        payDialog = new BottomDialog(SimFlowBusinessUcpaasActivity.this,view , true);
        payDialog.setOutsideTouchDismiss(true);
        payDialog.show();
    }

    /**
     * The scroll range is the text layout height minus the field's inner height; 300 px of text in
     * a 200 px field gives 100. A range of zero or less means the text fits, and the method
     * returns false. Otherwise it returns true when scrollY is above 0 or below range minus 1.
     */
    private boolean isAddrEditTextCanScroll(){
        int scrollY = addrEt.getScrollY();
        int scrollRange = addrEt.getLayout().getHeight() - (addrEt.getHeight() - addrEt.getCompoundPaddingTop() - addrEt.getCompoundPaddingBottom());
        if (scrollRange == 0){
            return false;
        }else if (scrollY > 0 || scrollY < scrollRange-1){
            return true;
        }

        return false;
    }

    @Override
    protected boolean isActionBarEnabled() {
        return false;
    }

    /**
     * Reads the platform's status_bar_height dimension by name from the android package, in
     * pixels.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    /**
     * In recharge mode this pushes the purchase bar down with a top margin. The margin is the
     * screen height minus the buy-tip's bottom, twice the purchase bar height and the status bar
     * height; for example, 1920 − 1200 − 2×150 − 60 gives 360 px. It is recomputed on every focus
     * change.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(!isBuyNewSim) {
            int scrHeight = getResources().getDisplayMetrics().heightPixels;
            int bottomHeight  = 2 * purchaseLayout.getLayoutParams().height;
            int viewBottom = viewSimCardBuyTip.getBottom();
            int marginTop = (scrHeight - viewBottom - bottomHeight - getStatusBarHeight(this));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) purchaseLayout.getLayoutParams();
            params.topMargin = marginTop;
            purchaseLayout.setLayoutParams(params);
        }
    }


}

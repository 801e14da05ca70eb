/*
 * Screen for buying mobile data plans: it shows the available SimRatePlan options in a grid, lets
 * the user pick one, toggle point deduction and choose Alipay or WeChat Pay, and opens the
 * purchase rules page. onCreateView binds the views and click listeners. The host activity feeds
 * plans through setRatePlanAdapterData, which selects the first plan. When the tab is showing,
 * onResume computes how many points and how much money can be deducted, then refreshes the icons
 * and texts. Total and payable prices are drawn by subclasses in refreshPurchasePrice from the
 * shared fields selectSimRatePlan, buyMonthNum and the deduction values.
 */
package com.bririrex.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.bz.vod.model.SimRatePlan;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.activity.SimFlowBusinessActivity;
import com.bririrex.app.ui.activity.WebActivity;
import com.bririrex.app.ui.util.VViewInflate;
import com.bririrex.app.ui.widget.gridview.NoScrollGridView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 流量办理碎片
 *
 */
public  abstract class AbsSimFlowHandleFragment extends AbsTabFragment {
    private static final String TAG = "AbsSimFlowHandleFragment";

    protected View rootView;
    protected NoScrollGridView rateGrid;
    protected TextView purchaseTotalPriceText;
    protected TextView payTotalPriceText;
    protected TextView pointDeductionPriceText;
    protected RelativeLayout usePointCheckLayout;
    protected ImageView usePointCheckIcon;
    protected TextView pointDeductionTipText;
    protected RelativeLayout alipayCheckLayout;//支付宝支付
    protected ImageView alipayCheckIcon;
    protected RelativeLayout wxpayCheckLayout;//微信支付
    protected ImageView wxpayCheckIcon;

    protected RelativeLayout purchaseRulesLayout;
    protected TextView payAttentionText;//购买须知
    protected TextView payRulesText;//购买规则

    /**
     * Both are set by calculateDideucationPri and read by the deduction tip and by the subclass
     * price display.
     */
    public int deducationPoint;//能抵扣的积分
    public double pointDeductionPri;//能抵扣的金额
    /**区分当前页面是否显示*/
    protected boolean isShowing;

    /**
     * After any click at most one of isUseAlipay and isUseWxPay is true, and both can be false.
     */
    public boolean isUsePointDeduction;
    public boolean isUseAlipay;
    public boolean isUseWxPay;
    public RatePlanAdapter rateAdapter;
    /**
     * Reset to the first plan whenever non-empty data is set; changed by tapping a grid item.
     */
    public SimRatePlan selectSimRatePlan;// 被选中的流量包
    /** 购买月数*/
    public int buyMonthNum = 1;

    /**
     * Holds the last list passed to setRatePlanAdapterData, even an empty one that the adapter
     * ignored.
     */
    private List<SimRatePlan> showPlans = new ArrayList<>();
    protected SimFlowBusinessActivity activity;

    /**
     * Requires a SimFlowBusinessActivity host, otherwise the cast throws. The no-arg constructor
     * leaves activity null, which makes calculateDideucationPri return without changes.
     */
    public AbsSimFlowHandleFragment(Activity activity){
        this.activity = (SimFlowBusinessActivity) activity;
    }

    public AbsSimFlowHandleFragment() {
    }

    @Override
    protected boolean isCacheEnabled() {
        return false;
    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * Takes an amount in MB. Below 1024 it prints the truncated integer with "MB" (500.7 gives
     * "500MB"). Below 1024 * 1024 it divides by 1024, truncates and adds "GB" (2048 gives "2GB",
     * 1536 gives "1GB"). Larger values print the raw double with "MB", so 2097152 gives
     * "2097152.0MB".
     */
    private String getShowFlow(double flow) {
        StringBuffer buff = new StringBuffer();
        double mb = 1024, kb = 1024 * 1024;
        if (flow < mb) {
            buff.append(Double.valueOf(flow).intValue());
            return buff.toString() + "MB";
        }
        if (flow < kb) {
            return buff.append(Double.valueOf(flow/1024).intValue()
                    + "GB").toString();
        }
        return flow + "MB";
    }

    /**
     * 初始化展示
     */
    private void initDipaly(){
        //计算抵扣积分
        calculateDideucationPri();
        //抵扣框
        updatePointIcon();
        //抵扣提示
        refreshDeducationPoint();
        //商品价格展示
        refreshPurchasePrice();
        //支付方式
        refreshPayStyle();
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        // All four controls share itemListener, which branches on the view id.
        usePointCheckLayout.setOnClickListener(itemListener);// 积分抵扣

        alipayCheckLayout.setOnClickListener(itemListener);// 支付宝支付
        wxpayCheckLayout.setOnClickListener(itemListener);// 微信支付
        purchaseRulesLayout.setOnClickListener(itemListener);// 购买规则
    }

    /**
     * 初始化视图
     */
    private void initView() {
        rateGrid = (NoScrollGridView) rootView.findViewById(R.id.rateplan_grid);
        // Starts with an empty list; the real plans arrive through setRatePlanAdapterData.
        rateAdapter = new RatePlanAdapter(null);
        rateGrid.setAdapter(rateAdapter);
        purchaseTotalPriceText = (TextView) rootView.findViewById(R.id.purchase_total_price);
        payTotalPriceText = (TextView) rootView
                .findViewById(R.id.pay_total_price);// 金额待支付 ¥
        pointDeductionPriceText = (TextView) rootView
                .findViewById(R.id.point_deduction_price);//待抵扣价格
        usePointCheckLayout = (RelativeLayout) rootView
                .findViewById(R.id.use_point_check);
        usePointCheckIcon = (ImageView) rootView
                .findViewById(R.id.use_point_check_iv);
        pointDeductionTipText = (TextView) rootView
                .findViewById(R.id.point_deduction_tip);
        // Defaults: no point deduction, Alipay selected, WeChat Pay off.
        isUsePointDeduction = false;
        alipayCheckLayout = (RelativeLayout) rootView // 支付宝支付
                .findViewById(R.id.alipay_check_layout);
        alipayCheckIcon = (ImageView) rootView // 支付宝支付
                .findViewById(R.id.alipay_check_icon);
        isUseAlipay = true;
        wxpayCheckLayout = (RelativeLayout) rootView // 微信支付
                .findViewById(R.id.wxpay_check_layout);
        wxpayCheckIcon = (ImageView) rootView // 微信支付
                .findViewById(R.id.wxpay_check_icon);
        isUseWxPay = false;
        purchaseRulesLayout = (RelativeLayout) rootView
                .findViewById(R.id.purchase_rules_layout);
        payAttentionText = (TextView) rootView
                .findViewById(R.id.pay_attention);
        payRulesText = (TextView) rootView.findViewById(R.id.pay_rules);
    }

    private View.OnClickListener itemListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.use_point_check:// 积分抵扣
                    isUsePointDeduction=!isUsePointDeduction;
                    updatePointIcon();
                    // Price is refreshed because the payable amount shown by subclasses depends on
                    // this flag.
                    refreshPurchasePrice();
                    break;
                case R.id.alipay_check_layout:// 支付宝支付
                    // Tapping Alipay toggles it and clears WeChat Pay; the WeChat case mirrors
                    // this, so tapping the selected method again leaves neither selected.
                    isUseAlipay=!isUseAlipay;

                    isUseWxPay=false;
                    refreshPayStyle();
                    break;
                case R.id.wxpay_check_layout:// 微信支付
                    isUseAlipay = false;
                    isUseWxPay=!isUseWxPay;

                    refreshPayStyle();
                    break;
                case R.id.purchase_rules_layout:// 购买规则
                    // Opens the rules page in WebActivity, with the URL and title taken from
                    // string resources.
                    Intent intent = new Intent(getActivity(),
                            WebActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("web_url",
                            getStrings(R.string.app_sim_rateplan_purchase_rules_url));
                    intent.putExtra("title",
                            getStrings(R.string.sim_rateplan_purchase_and_use_rule));
                    startActivity(intent);
                    break;
            }
        }
    };

    /**
     * 监听器(选择不同的立刻回报)
     */
    private View.OnClickListener itemOnclickListener = new View.OnClickListener() {

        // The row's tag is the ViewHolder set in getView, so the click knows which plan it shows.
        // The grid is redrawn to move the highlight before the price is refreshed.
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.root:
                    ViewHolder holder = (ViewHolder) v.getTag();
                    selectSimRatePlan = holder.ratePlan;
                    rateAdapter.notifyDataSetChanged();
                    refreshPurchasePrice();
                    break;
            }
        }
    };

    /**
     * Caps the deduction at the plan's discounted price times buyMonthNum. Example with discount
     * 0.01, plan discount 10, 2 months: attentionPri = 20. With 500 points, 500 * 0.01 = 5 <= 20,
     * so all 500 points deduct 5. With 5000 points, 50 > 20, so the amount is 20 and the points
     * are 20 / 0.01 = 2000. Nothing changes when there is no selected plan.
     */
    public void calculateDideucationPri() {
        if(activity == null){
            return;
        }
        double discount = activity.rateplanDiscount;
        if(discount > 0){
            if(selectSimRatePlan == null){
                return ;
            }
            User user = AppLib.getInstance().userMgr.getUser();
            double attentionPri = selectSimRatePlan.ratePlanDiscount * buyMonthNum;
            // Expects a logged-in user with point data; a null user or point object throws here.
            int canDedusPoint = user.point.totalPoints;
            if(canDedusPoint* discount <= attentionPri){
                deducationPoint = canDedusPoint;
                pointDeductionPri = canDedusPoint * discount;
            }else{
                pointDeductionPri = attentionPri;
                // BigDecimal built from the decimal strings avoids binary rounding, and
                // divideToIntegralValue truncates, so 20 / 0.03 gives 666 points.
                BigDecimal point = new BigDecimal(String.valueOf(attentionPri)).divideToIntegralValue(new BigDecimal(String.valueOf(discount)));

                deducationPoint = point.intValue();
            }

        }else if(discount == 0){
            // A zero discount makes points worth nothing. A negative discount matches neither
            // branch and leaves the earlier values in place.
            pointDeductionPri = 0;
            deducationPoint = 0;
            return;
        }
    }

    protected  void updateAlipayIcon(){
        // Each icon shows the selected or the unselected drawable according to its flag.
        alipayCheckIcon.setImageResource(isUseAlipay?R.drawable.flow_selected:R.drawable.no_select_state);
    }
    protected  void updatePointIcon(){
        usePointCheckIcon.setImageResource(isUsePointDeduction?R.drawable.flow_selected:R.drawable.no_select_state);
    }
    protected  void updateWxpayIcon(){
        wxpayCheckIcon.setImageResource(isUseWxPay?R.drawable.flow_selected:R.drawable.no_select_state);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflating with a null parent means the container's layout params are not applied to the
        // root view.
        rootView = inflater.inflate(R.layout.fragment_sim_main_flow_handle, null);
        // initView must run first because initListener attaches to the layouts it finds.
        initView();
        initListener();

        return rootView;
    }

    /**
     * 商品价格展示（ 总计  支付金额 抵扣金额）
     */
    protected abstract void refreshPurchasePrice();

    /**
     * 积分抵扣提示
     */
    public void refreshDeducationPoint() {
        // Fills the tip with the user's total points, the deductible points and the "¥"-prefixed
        // amount from the last calculateDideucationPri run.
        User user = AppLib.getInstance().userMgr.getUser();
        int cpoint = user.point.totalPoints;
        int dpoint = deducationPoint;
        pointDeductionTipText.setText(String
                .format(getStrings(R.string.sim_rateplan_point_deducation_tip), cpoint,dpoint,"\u00A5"+pointDeductionPri));
    }

    /**
     * 支付风格显示
     */
    public void refreshPayStyle() {
        updateAlipayIcon();
        updateWxpayIcon();
    }

    /**
     * 给activity提供数据
     */
    public void setRatePlanAdapterData(List<SimRatePlan> plans) {
        // setData ignores a null or empty list, but showPlans is still replaced. A non-empty list
        // also makes its first plan the selection, and the price is redrawn only while the tab is
        // showing.
        rateAdapter.setData(plans);
        showPlans = plans;
        if(isShowing){
            refreshPurchasePrice();
        }
    }

    @Override
    public void onResume() {
        VLog.d(TAG,"onResume() isShow:"+isShowing);
        super.onResume();
        // isShowing reflects the last tabFragmentAppear call. The deduction is computed first
        // inside initDipaly because the check icon, tip and price refresh that follow read its
        // results.
        if(isShowing){
            initDipaly();
        }
    }

    @Override
    public void tabFragmentAppear(boolean ready) {
        // Read by onResume and setRatePlanAdapterData to decide whether to refresh.
        isShowing = ready;
    }

    /**
     * Grid adapter over the plans. A null list becomes an empty one, so the counts are valid
     * before data arrives.
     */
    private class RatePlanAdapter extends BaseAdapter {

        private List<SimRatePlan> plans;

        public RatePlanAdapter(List<SimRatePlan> plans) {
            if (plans == null) {
                this.plans = new ArrayList<SimRatePlan>();
            } else {
                this.plans = plans;
            }
        }

        @Override
        public int getCount() {
            return plans.size();
        }

        @Override
        public Object getItem(int position) {
            return plans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids come from each plan's own id.
            return plans.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses recycled rows through the ViewHolder kept in the view tag; child views are
            // looked up only when a new row is inflated.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = VViewInflate
                        .inflate(R.layout.sim_rateplan_item_for_buy, null);
                holder = new ViewHolder();
                holder.flowText = (TextView) convertView
                        .findViewById(R.id.rateplan_name);

                holder.priceText = (TextView) convertView
                        .findViewById(R.id.rateplan_price);

                holder.rootLayout = (RelativeLayout) convertView
                        .findViewById(R.id.root);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            SimRatePlan plan = plans.get(position);
            holder.flowText.setText(getShowFlow(plan.getRatePlanFlow().doubleValue()));
            holder.priceText
                    .setText(plan.getRatePlanPrice()
                            + getStrings(R.string.sim_ratePlan_purchase_price_unit));

            // The selected plan is found with equals against selectSimRatePlan and drawn with the
            // theme background and colours; the others are greyed.
            if (plan.equals(selectSimRatePlan)) {
                holder.rootLayout
                        .setBackgroundResource(R.drawable.sim_rateplan_pre_back);
                holder.flowText.setTextColor(getResources().getColor(
                        R.color.comm_theme_color));
                holder.priceText.setTextColor(getResources().getColor(
                        R.color.comm_theme_color));
            } else {
                holder.rootLayout
                        .setBackgroundResource(R.drawable.sim_rateplan_nor_back);
                holder.flowText.setTextColor(getResources().getColor(
                        R.color.gray_c4c4c4));
                holder.priceText.setTextColor(getResources().getColor(
                        R.color.gray_c4c4c4));

            }
            holder.rootLayout.setOnClickListener(itemOnclickListener);
            // The holder on rootLayout is what itemOnclickListener reads to find the tapped plan.
            holder.rootLayout.setTag(holder);

            // Updated on every bind, so a recycled row reports the plan it now shows.
            holder.ratePlan = plan;
            return convertView;
        }

        /**
         * Keeps the current list when given null or empty. Otherwise it selects the first plan and
         * redraws the grid.
         */
        public void setData(List<SimRatePlan> plans) {
            if (plans == null || plans.size() == 0) {
                return;
            }
            selectSimRatePlan = plans.get(0);
            this.plans = plans;
            this.notifyDataSetChanged();
        }

    }
    /**
     * Caches a row's child views and the plan bound to it.
     */
    static class ViewHolder {
        TextView flowText;
        TextView priceText;
        RelativeLayout rootLayout;

        SimRatePlan ratePlan;
    }

}

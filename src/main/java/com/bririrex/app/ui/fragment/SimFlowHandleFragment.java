package com.bririrex.app.ui.fragment;

import android.app.Activity;

import com.bririrex.app.ui.activity.SimFlowBusinessActivity;

import java.math.BigDecimal;

/**
 * One tab of SimFlowBusinessActivity (base plans or add-on data): the plan grid, the months, the
 * point deduction and the price to pay.
 */
public class SimFlowHandleFragment extends AbsSimFlowHandleFragment {

    public SimFlowHandleFragment() {
    }

    public SimFlowHandleFragment(Activity activity) {
        super(activity);
    }

    /** The price to pay now: plan price times months, less the point deduction when ticked. */
    public BigDecimal getPayPrice() {
        if (selectSimRatePlan == null) {
            return BigDecimal.ZERO;
        }
        BigDecimal total = new BigDecimal(String.valueOf(selectSimRatePlan.price)).multiply(new BigDecimal(buyMonthNum));
        if (isUsePointDeduction) {
            total = total.subtract(new BigDecimal(String.valueOf(pointDeductionPri)));
        }
        return total.max(BigDecimal.ZERO).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    @Override
    protected void refreshPurchasePrice() {
        if (selectSimRatePlan == null || purchaseTotalPriceText == null) {
            return;
        }
        calculateDideucationPri();
        refreshDeducationPoint();
        BigDecimal total = new BigDecimal(String.valueOf(selectSimRatePlan.price)).multiply(new BigDecimal(buyMonthNum));
        purchaseTotalPriceText.setText("\u00A5" + total.setScale(2, BigDecimal.ROUND_HALF_UP));
        pointDeductionPriceText.setText("\u00A5" + (isUsePointDeduction ? pointDeductionPri : 0));
        payTotalPriceText.setText("\u00A5" + getPayPrice());
        if (activity instanceof SimFlowBusinessActivity) {
            activity.onPriceChanged(getPayPrice());
        }
    }
}

package com.bririrex.app.sdk.bz.ware.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** A ware order (data plan): amounts in yuan, payStatus 1 paid. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WareOrderDetailBean {
    private String orderId;
    private double payableFee;
    private double pointPrice;
    private int payStatus;

    public String getOrderId() {
        return orderId;
    }

    public double getPayableFee() {
        return payableFee;
    }

    /** What is paid in money, in cents (the points part left out). */
    public int getNoUsePointPriceInCent() {
        return (int) Math.round((payableFee - pointPrice) * 100);
    }

    public boolean isPaid() {
        return payStatus == 1;
    }
}

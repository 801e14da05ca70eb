package com.bririrex.app.sdk.bz.devnet.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** A SIM plan order: tradeId from the SIM server, orderId from the market order made from it. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SimOrder {
    public String tradeId;
    public String orderId;
    /** Yuan. */
    public double totalFee;
    public double payableFee;
    /** 1 paid. */
    public int payStatus;

    public String getOrderId() {
        return orderId;
    }

    public double getPayableFee() {
        return payableFee > 0 ? payableFee : totalFee;
    }

    public boolean isPaid() {
        return payStatus == 1;
    }
}

package com.bririrex.app.sdk.bz.shopping.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** A market order made from a SIM trade. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderDetailBean {
    private String orderId;
    private int status;

    public String getOrderId() {
        return orderId;
    }
}

package com.bririrex.app.sdk.bz.devnet.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** A data plan order of a SIM card; the natural order is newest first. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TrafficPurchaseOrder implements Comparable<TrafficPurchaseOrder> {
    public String orderId;
    public String packageName;
    public double price;
    public long createTime;
    public int status;

    @Override
    public int compareTo(TrafficPurchaseOrder o) {
        return Long.compare(o.createTime, createTime);
    }
}

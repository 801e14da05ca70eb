package com.bririrex.app.sdk.bz.devnet.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** A purchasable data plan (renewal) of a SIM card; flow in MB, duration in days or months. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SimFlowPackage implements Comparable<SimFlowPackage> {
    public long id;
    public String ratePlanCode;
    public String packageName;
    public double price;
    public double originPrice;
    public double discountPrice;
    public double flow;
    public int duration;
    /** 1 month plan, 3 year plan ... */
    public int mode;
    public int effectType;
    /** 0 all cities, 1 province, 2 world. */
    public int region;
    public int category;
    /** The money (yuan) a month of it that points may pay. */
    public double ratePlanDiscount;

    /** Shorter plans first, then cheaper ones. */
    @Override
    public int compareTo(SimFlowPackage o) {
        return duration != o.duration ? Integer.compare(duration, o.duration) : Double.compare(price, o.price);
    }
}

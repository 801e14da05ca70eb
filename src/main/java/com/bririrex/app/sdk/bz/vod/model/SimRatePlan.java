/*
 * A serializable 4G data plan held in public fields. Flow and price are also given as BigDecimal
 * through BigDecimal.valueOf, which uses the double's shortest decimal string, so 0.1 becomes
 * exactly 0.1.
 */
package com.bririrex.app.sdk.bz.vod.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 4G卡流量套餐；flow 单位MB，price 单位元
 */
public class SimRatePlan implements Serializable {
    public long id;
    public String ratePlanCode;
    public String packageName;
    public double price;
    public double originPrice;
    public double discountPrice;
    public double flow;
    public int duration;
    public int mode;
    public int effectType;
    public int region;
    public int category;
    /** 每月可用积分抵扣的金额（元） */
    public double ratePlanDiscount;

    public long getId() {
        return id;
    }

    public BigDecimal getRatePlanFlow() {
        return BigDecimal.valueOf(flow);
    }

    public BigDecimal getRatePlanPrice() {
        return BigDecimal.valueOf(price);
    }
}

package com.bririrex.app.sdk.bz.devnet.model;

/** What the first activation of a SIM card gave. */
public class SimFlowGift {
    public String iccid;
    public int freeDays;
    public int freeMonths;
    public int freeRatePlan;
    public int ratePlanType;
}

package com.bririrex.app.sdk.bz.devnet.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Server state of a data SIM card. status: 0 not activated, 1 in use, 2 halted. flowStatus:
 * 0 enough, 1 low or used up, 2 about to expire, 3 expired. custom: 1 a card sold with the camera
 * (carrier 1 Unicom).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SimBaseinfo {
    public String iccid;
    public int status;
    public int flowStatus;
    public int custom = 1;
    public int carrier;
    /** Card kind (5: prepaid yearly card). */
    public int category;
    public int ratePlanType;
    public double discount;
    /** MB left. */
    public double remainFlow;
    public long expiryDate;
    public int freeDays;
    public int freeMonths;
    public int freeRatePlan;

    public boolean isCaustom() {
        return custom == 1;
    }

    public boolean isCaustomUnicom() {
        return isCaustom() && carrier == 1;
    }

    public boolean isNeedActivate() {
        return status == 0;
    }

    public boolean isSimHalt() {
        return status == 2;
    }

    public boolean isFlowLack() {
        return flowStatus == 1;
    }

    public boolean isFlowExpiredAlarm() {
        return flowStatus == 2;
    }

    public boolean isFlowSimHasExpired() {
        return flowStatus == 3;
    }

    public boolean isFlowOverdue() {
        return flowStatus == 3;
    }

    public boolean isFlowOk() {
        return flowStatus == 0 || flowStatus == 2;
    }
}

/*
 * Serializable public-field record of a camera's 4G SIM card, with two checks on those fields. It
 * also has static helpers that turn a traffic amount given in MB into a bare number string.
 */
package com.bririrex.app.sdk.bz.vod.model;

import java.io.Serializable;
import java.util.Locale;

/**
 * 摄像机4G卡信息
 */
public class SimCardParamInfo implements Serializable {
    public String simCcid;
    public String imei;
    /** 0 不支持，1 支持4G */
    public int simSupport;
    /** 1 已插卡 */
    public int plugstatus;
    public int simNetworkState;
    /** 卡类别，1 为定制卡 */
    public int simCardType;
    public int assistantflag;
    public int planStatus = 2;
    public String lifeState;
    public long lastModifyDate;
    public long tempModifyDate;
    public long expiryDate;
    public long dataTotalTraffic;
    public long dataUsedTraffic;
    public long dataRemainTraffic;
    public double dataUsedThisMonth;

    /** 插卡且卡未激活时提示启用 */
    public boolean isNeedSimEnableTip() {
        // Needs plugstatus 1 and a non-null lifeState, so a null state never prompts; any state
        // not starting with "ACTIVATED" counts as not yet enabled.
        return plugstatus == 1 && lifeState != null && !lifeState.startsWith("ACTIVATED");
    }

    public boolean isUcpaasCustomSimCard() {
        return simCardType == 1;
    }

    /** 以MB为单位的流量：不小于1024时换算为GB，只保留数字 */
    public static String getFlowShowStrWithNoUnit(double flowMb, boolean trimZero) {
        // Example: 1536 becomes 1.5, then "1.50", then "1.5" after trimming; 2048 ends as "2"; 512
        // ends as "512". The string carries no unit, so the unit follows only from whether flowMb
        // >= 1024.
        double v = flowMb >= 1024 ? flowMb / 1024 : flowMb;
        String s = String.format(Locale.US, "%.2f", v);
        if (trimZero && s.contains(".")) {
            s = s.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return s;
    }

    public static String getFlowShowStrWithNoUnit(double flowMb) {
        // Trailing zeros are trimmed by default.
        return getFlowShowStrWithNoUnit(flowMb, true);
    }

    @Override
    public String toString() {
        return "SimCardParamInfo{ccid=" + simCcid + ", imei=" + imei + ", support=" + simSupport + ", plug=" + plugstatus
                + ", state=" + lifeState + ", remain=" + dataRemainTraffic + "}";
    }
}

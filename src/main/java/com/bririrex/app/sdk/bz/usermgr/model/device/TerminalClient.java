package com.bririrex.app.sdk.bz.usermgr.model.device;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** The phone and app, as reported to the server with feedback and statistics. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TerminalClient {
    /** 0 phone, 1 tablet. */
    public int type;
    public String imei;
    public String model;
    public String systemInfo;
    public long appUseCount;
    public long crashNum;
    public String appVersion;
    /** 0 GeTui, 1 Google. */
    public int pushType;
    public String pushId;
    public int sysType;
    public String language;
    /** Seconds of the last run. */
    public long useTime;
    public String username;
    public String pcode;

    @Override
    public String toString() {
        return "TerminalClient{imei=" + imei + ", model=" + model + ", systemInfo=" + systemInfo
                + ", appVersion=" + appVersion + ", language=" + language + ", username=" + username + "}";
    }
}

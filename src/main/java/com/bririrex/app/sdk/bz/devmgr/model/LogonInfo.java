/*
 * Plain record of one phone login on the device.
 */
package com.bririrex.app.sdk.bz.devmgr.model;

import java.io.Serializable;

/**
 * 设备登录记录：登录手机名、IMEI、时间、位置
 */
public class LogonInfo implements Serializable {
    public String devName;
    public String imei;
    public String logonTime;
    public String logonPostion;
}

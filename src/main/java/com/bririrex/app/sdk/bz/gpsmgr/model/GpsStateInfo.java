package com.bririrex.app.sdk.bz.gpsmgr.model;

/**
 * 设备GPS状态：state 0 未定位，1 已定位，-1 无GPS模块
 */
public class GpsStateInfo {
    public int state;
    public int satelliteNum;
}

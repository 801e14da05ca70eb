/*
 * Holds the phone's Wi-Fi switch state and its current Wi-Fi connection, with toString printing
 * both for logs.
 */
package com.bririrex.app.sdk.bz.phone.model;

import android.net.wifi.WifiInfo;

/**
 * 连接摄像机前的手机网络快照，用于断开后恢复
 */
public class VNetworkInfo {
    public boolean isWifiEnable;
    public WifiInfo wifiInfo;

    @Override
    public String toString() {
        return "VNetworkInfo{wifiEnable=" + isWifiEnable + ", wifi=" + wifiInfo + "}";
    }
}

/*
 * Callback interface for three network changes: camera Wi-Fi connected, camera Wi-Fi disconnected,
 * and internet connected.
 */
package com.bririrex.app.sdk.bz.phone;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.phone.handler.WifiHandler;

/**
 * 网络切换监听：连上/断开摄像机Wi-Fi，连上互联网
 */
public interface NetworkSwitchListener {
    void onCameraWifiConnected(Device dev);

    void onCameraWifiDisconnected(boolean isReal);

    void onInternetConnected(WifiHandler wifiHandler);
}

/*
 * Re-declares onConnectResult as abstract, so every subclass must handle the connection result.
 */
package com.bririrex.app.sdk.bz.phone;

/**
 * 只关心连接结果的网络连接回调
 */
public abstract class AbsNetworkConnectListener extends NetworkConnectListener {
    @Override
    public abstract void onConnectResult(boolean connectSuccess, boolean wifiConnect);
}

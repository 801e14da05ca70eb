/*
 * Connection callbacks with no-op defaults: onPreConn and onConnecting return false, so by default
 * the connection goes ahead and is never cancelled; uCode is a plain stored int.
 */
package com.bririrex.app.sdk.bz.phone;

/**
 * 网络（摄像机Wi-Fi或互联网）连接过程回调
 */
public abstract class NetworkConnectListener {
    private int uCode;

    /**
     * 连接前回调；返回true表示已满足条件，不再进行连接
     */
    public boolean onPreConn(boolean netConnected, boolean wifiConnected) {
        return false;
    }

    /** 连接中轮询；返回true表示取消 */
    public boolean onConnecting() {
        return false;
    }

    public void onConnectResult(boolean connectSuccess, boolean wifiConnect) {
    }

    public void onException(int errorCode) {
    }

    public int getUCode() {
        return uCode;
    }

    public void setUCode(int uCode) {
        this.uCode = uCode;
    }
}

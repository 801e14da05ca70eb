/*
 * Reports whether the mobile data network is connected, using the ConnectivityManager passed in at
 * construction.
 */
package com.bririrex.app.sdk.bz.phone.handler;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 移动数据网络状态
 */
public class ApnHandler {
    private final Context context;
    private final ConnectivityManager connMgr;

    public ApnHandler(Context context, ConnectivityManager connMgr) {
        this.context = context;
        this.connMgr = connMgr;
    }

    public boolean isMobileConnected() {
        // A null manager, or no info for the mobile network, gives false.
        NetworkInfo info = connMgr == null ? null : connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return info != null && info.isConnected();
    }
}

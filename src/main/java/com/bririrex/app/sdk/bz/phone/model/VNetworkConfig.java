/*
 * Keeps isInternetWifi telling whether the phone has a Wi-Fi network with validated internet
 * access. initNetwork sets the flag once from the active network, and requestNetWork registers a
 * callback that keeps it current afterwards. The flag is volatile because the callback writes it
 * on another thread while callers read it.
 */
package com.bririrex.app.sdk.bz.phone.model;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.bririrex.app.sdk.utils.VLog;

/**
 * 跟踪当前Wi-Fi是否能上互联网（由系统网络回调维护 isInternetWifi）
 */
public class VNetworkConfig {
    private static final String TAG = "VNetworkConfig";
    private final ConnectivityManager connMgr;
    public volatile boolean isInternetWifi;

    public VNetworkConfig(ConnectivityManager connMgr) {
        this.connMgr = connMgr;
    }

    /** 读取当前网络状态 */
    public void initNetwork() {
        Network net = connMgr.getActiveNetwork();
        NetworkCapabilities caps = net == null ? null : connMgr.getNetworkCapabilities(net);
        // True only when the active network is Wi-Fi and has been validated; no active network, or
        // no capabilities for it, gives false.
        isInternetWifi = caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /** 监听Wi-Fi网络能力变化 */
    public void requestNetWork() {
        // The request matches Wi-Fi only, so changes on mobile data never reach the callback.
        NetworkRequest req = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build();
        connMgr.registerNetworkCallback(req, new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities caps) {
                // The request already limits this callback to Wi-Fi, so only validation is checked
                // here.
                isInternetWifi = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            }

            @Override
            public void onLost(Network network) {
                // Losing the Wi-Fi network clears the flag at once, without waiting for a
                // capabilities change.
                isInternetWifi = false;
                VLog.v(TAG, "wifi network lost");
            }
        });
    }
}

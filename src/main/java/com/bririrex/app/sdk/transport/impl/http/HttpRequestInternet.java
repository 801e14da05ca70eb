/*
 * Chooses which Android network an HttpRequest opens on, changing only openConnection. Loopback
 * hosts, a missing context or ConnectivityManager, and an active network that is validated or has
 * no known capabilities all use the default route. Otherwise the first validated network from
 * getAllNetworks that opens the URL is used, and the default route is the last resort.
 */
package com.bririrex.app.sdk.transport.impl.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.utils.VLog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * An HttpRequest that goes out over a network with internet access: while the phone is on the
 * camera's Wi-Fi (which has none) it uses a validated network, else (and for loopback hosts) the
 * default route.
 */
public class HttpRequestInternet extends HttpRequest {
    protected HttpRequestInternet(String url, String method) {
        super(url, method);
    }

    public static HttpRequestInternet get(String url) {
        return new HttpRequestInternet(url, "GET");
    }

    public static HttpRequestInternet post(String url) {
        return new HttpRequestInternet(url, "POST");
    }

    private static boolean isLoopback(String host) {
        // Only "localhost" and 127.x addresses count; an IPv6 loopback such as ::1 does not.
        return "localhost".equalsIgnoreCase(host) || host.startsWith("127.");
    }

    @Override
    protected HttpURLConnection openConnection(URL u) throws IOException {
        Context ctx = AppLib.getInstance().appContext;
        ConnectivityManager cm = ctx == null ? null : (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || isLoopback(u.getHost())) return super.openConnection(u);
        Network active = cm.getActiveNetwork();
        NetworkCapabilities activeCaps = active == null ? null : cm.getNetworkCapabilities(active);
        // A validated active network already reaches the internet, and missing capabilities give
        // nothing to judge by, so both use the default route.
        if (activeCaps == null || activeCaps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            return super.openConnection(u);
        }
        for (Network n : cm.getAllNetworks()) {
            NetworkCapabilities caps = cm.getNetworkCapabilities(n);
            if (caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                try {
                    // Network.openConnection binds only this request to that network and leaves
                    // the process default as it is.
                    return (HttpURLConnection) n.openConnection(u);
                } catch (Exception e) {
                    // The failure is logged and the next validated network is tried.
                    VLog.e("HttpRequestInternet", e);
                }
            }
        }
        // Used when no validated network could be opened; this route may not reach the internet.
        return super.openConnection(u);
    }
}

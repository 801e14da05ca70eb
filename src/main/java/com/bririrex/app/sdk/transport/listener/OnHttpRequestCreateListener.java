package com.bririrex.app.sdk.transport.listener;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Watches the HttpRequests whose URL starts with one of the given prefixes: before the request
 * goes out, when its status code arrives, and when its body was read. reqId numbers the requests.
 */
public abstract class OnHttpRequestCreateListener {
    private final List<String> urlPres;

    public OnHttpRequestCreateListener(List<String> urlPres) {
        this.urlPres = urlPres == null ? new ArrayList<>() : new ArrayList<>(urlPres);
    }

    public boolean isMatch(String url) {
        if (url == null) return false;
        for (String pre : urlPres) {
            if (pre != null && !pre.isEmpty() && url.startsWith(pre)) return true;
        }
        return false;
    }

    public abstract void onRequestCreate(int reqId, String url, String param);

    public abstract void onResponseCode(int reqId, String url, String param, int code, HttpURLConnection conn);

    public abstract void onResponseBody(int reqId, String url, String param, String rbody);
}

/*
 * Decides for each link the web view opens whether it loads in place or goes to the system. Links
 * that are null, http, https or file stay in the view. Any other scheme is sent out as an
 * ACTION_VIEW intent. Page start and finish events are passed to an optional listener after the
 * base class handles them.
 */
package com.bririrex.app.ui.widget;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bririrex.app.sdk.utils.VLog;

/**
 * Keeps http(s) pages inside the web view and hands other links (tel:, mailto:, app links) to
 * the system; page starts and ends go to the listener.
 */
public class VWebViewClient extends WebViewClient {
    private static final String TAG = "VWebViewClient";

    public interface WebViewPageListener {
        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);
    }

    private final WebViewPageListener listener;

    public VWebViewClient(WebViewPageListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the web view load these itself.
        if (url == null || url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK is added because the web view's context may not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } catch (Exception e) {
            // If no app takes the link, it is only logged, and true is still returned so the web
            // view does not try to load a scheme it cannot show.
            VLog.v(TAG, "no handler for " + url);
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The base class runs first, then the listener, for both start and finish.
        super.onPageStarted(view, url, favicon);
        if (listener != null) {
            listener.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.onPageFinished(view, url);
        }
    }
}

package com.bririrex.app.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Lets a page's file input pick an image: the chooser is opened with request code
 * {@link #REQUEST_SELECT_IMAGE}, and the activity hands the picked image back through
 * {@link #onImgeSelected(Uri)} (null when cancelled).
 */
public class VWebChromeViewClient extends WebChromeClient {
    public static final int REQUEST_SELECT_IMAGE = 0x5701;

    private final Activity activity;
    private ValueCallback<Uri[]> filePathCallback;

    public VWebChromeViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        try {
            activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_SELECT_IMAGE);
        } catch (Exception e) {
            onImgeSelected(null);
        }
        return true;
    }

    public void onImgeSelected(Uri value) {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(value == null ? null : new Uri[]{value});
            filePathCallback = null;
        }
    }
}

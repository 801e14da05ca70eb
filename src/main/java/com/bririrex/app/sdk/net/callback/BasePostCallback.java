/*
 * Delivers results of type T on AppLib's global handler. Each post method wraps the matching on
 * method in a Runnable, so parsing may run on a worker thread while handling runs on the handler's
 * thread. Subclasses turn a body into T and supply onSuccess; the default failure handlers show a
 * short toast.
 */
package com.bririrex.app.sdk.net.callback;

import android.content.Context;
import android.widget.Toast;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.ddpai.app.sdk.R;

/**
 * 结果回调
 */
abstract class BasePostCallback<T> extends BaseCallback {

    public void postFailure(int code, final String msg) {
        final int fcode = code;
        handler.post(new Runnable() {
            @Override
            public void run() {
                onFailure(fcode, msg);
            }
        });
    }

    public void postNetworkError(final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onNetworkError(msg);
            }
        });
    }

    protected void postParseError(final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onParseError(msg);
            }
        });
    }

    protected void postSuccess(final T t) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onSuccess(t);
            }
        });
    }

    public abstract void onSuccess(T t);

    public void onFailure(int code, String msg) {
        showToast(msg);
    }

    public void onNetworkError(String msg) {
        // The given message is ignored here; the toast always uses the common network error
        // string.
        showToast(R.string.common_network_err);
    }

    public void onParseError(String msg) {
        showToast(msg);
    }

    /**
     * A null or empty message, or a missing app context, shows nothing.
     */
    private void showToast(String msg) {
        Context context = AppLib.getInstance().appContext;
        if (context != null && msg != null && !msg.isEmpty()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    private void showToast(int resId) {
        Context context = AppLib.getInstance().appContext;
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }
}

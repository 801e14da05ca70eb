/*
 * Receiver of an HTTP result: parseResponse takes the raw body, the on methods handle outcomes,
 * and the post methods deliver failures.
 */
package com.bririrex.app.sdk.net.callback;

import android.os.Handler;

import com.bririrex.app.sdk.AppLib;

public abstract class BaseCallback {
    /**
     * AppLib's global handler, captured when the callback is created.
     */
    protected final Handler handler = AppLib.getInstance().globalHandler;

    public abstract void parseResponse(String body);

    public abstract void onFailure(int code, String msg);

    public abstract void onNetworkError(String msg);

    public abstract void onParseError(String msg);

    public abstract void postFailure(int code, String msg);

    public abstract void postNetworkError(String msg);
}

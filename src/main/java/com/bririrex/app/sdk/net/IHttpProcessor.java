/*
 * Contract for sending HTTP requests, with plain get, post and delete plus getCellular and
 * postCellular variants; each reports its outcome through a BaseCallback.
 */
package com.bririrex.app.sdk.net;

import com.bririrex.app.sdk.net.callback.BaseCallback;
import com.bririrex.app.sdk.net.params.GetRequestParams;
import com.bririrex.app.sdk.net.params.PostRequestParams;

public interface IHttpProcessor {
    public void get(String TAG, String requestURL, GetRequestParams params, BaseCallback callback);

    public void post(String TAG, String requestURL, PostRequestParams params, BaseCallback callback);

    public void delete(String TAG, String requestURL, boolean withCookie, BaseCallback callback);

    public void getCellular(String TAG, String requestURL, GetRequestParams params, BaseCallback callback);

    public void postCellular(String TAG, String requestURL, PostRequestParams params, BaseCallback callback);
}

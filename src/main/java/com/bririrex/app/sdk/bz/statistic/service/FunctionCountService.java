/*
 * Reports one use of a function to the server each time updateData is called. A background
 * VRunnable posts {"function": name, "count": 1} as JSON to the statistic endpoint, with the
 * session cookie. Failures are only logged; nothing is retried or returned to the caller.
 */
package com.bririrex.app.sdk.bz.statistic.service;

import android.content.Context;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.usermgr.ServerApiV1;
import com.bririrex.app.sdk.framework.AbsService;
import com.bririrex.app.sdk.transport.impl.http.HttpRequest;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;

import org.json.JSONObject;

/**
 * Reports the use of a share function ("weixinImg", "appPicture" ...) to the server's frequency count.
 */
public class FunctionCountService extends AbsService {
    private static final String TAG = "FunctionCountService";

    public FunctionCountService(Context context) {
        super(context);
    }

    @Override
    public void preInit() {
    }

    @Override
    public void init() {
    }

    @Override
    public void initData() {
    }

    public void updateData(final String function) {
        // Each call starts its own runnable, so updateData returns at once and several reports can
        // be in flight together.
        new VRunnable("FunctionCount_" + function) {
            @Override
            public void vrun() {
                String url = ServerApiV1.SERVER_UPDATE_STATISTIC;
                try {
                    JSONObject param = new JSONObject();
                    param.put("function", function);
                    // Always 1: one call reports one use.
                    param.put("count", 1);
                    HttpRequest req = HttpRequest.post(url);
                    req.contentType("application/json");
                    // The cookie is read when the report is sent, not when updateData was called.
                    req.header("Cookie", AppLib.getInstance().userMgr.cookie);
                    req.send(param.toString());
                    // Only the response code is read and logged; the body is ignored, and a
                    // non-200 code is not handled as an error.
                    VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s", url, param, req.code()));
                } catch (Exception e) {
                    // JSON and network exceptions end here and the report is dropped.
                    VLog.e(TAG, e);
                }
            }
        }.start();
    }
}

/*
 * Reads the user's WeChat binding from the server with HTTP GET requests that carry the session
 * cookie. Both queries log the raw reply and parse it through ServerRst.makeJson. They read fields
 * from the JSON result object only when the server reports success. Any exception or unsuccessful
 * reply gives false or null.
 */
package com.bririrex.app.sdk.bz.devnet.dao;

import com.bririrex.app.sdk.bz.devnet.api.ServerApi;
import com.bririrex.app.sdk.bz.devnet.api.ServerRst;
import com.bririrex.app.sdk.bz.devnet.model.WechatToken;
import com.bririrex.app.sdk.bz.usermgr.service.AbsSrvDao;
import com.bririrex.app.sdk.transport.impl.http.HttpRequest;
import com.bririrex.app.sdk.utils.VLog;

import org.json.JSONObject;

public class WechatDao extends AbsSrvDao {
    private static final String TAG                 = "FenceDao";

    public boolean queryBindStatus() {
        String apiUrl = ServerApi.WECHAT_BINDED_STATUS;
        HttpRequest req = HttpRequest.get(apiUrl);
        req.contentType("application/json");
        req.header("Cookie", getCookie());
        try {
            int rspCode = req.code();
            String body = req.body();
            VLog.v(TAG, String.format("url:%s|rsp:%s|rbody:%s", apiUrl, rspCode, body));
            ServerRst srvrst = ServerRst.makeJson(rspCode, body);
            if (srvrst.isSuccess()) {
                // A missing bindStatus reads as 0, so only an explicit 1 counts as bound.
                return ((JSONObject) srvrst.result).optInt("bindStatus") == 1;
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return false;
    }

    public WechatToken queryBindToken() {
        String apiUrl = ServerApi.WECHAT_BINDED_TOKEN;
        HttpRequest req = HttpRequest.get(apiUrl);
        req.contentType("application/json");
        req.header("Cookie", getCookie());
        try {
            int rspCode = req.code();
            String body = req.body();
            VLog.v(TAG, String.format("url:%s|rsp:%s|rbody:%s", apiUrl, rspCode, body));
            ServerRst srvrst = ServerRst.makeJson(rspCode, body);
            if(srvrst.isSuccess()) {
                WechatToken ft = new WechatToken();
                ft.token = ((JSONObject) srvrst.result).optString("token");
                ft.name = ((JSONObject) srvrst.result).optString("wechat");
                // indate is read as seconds and turned into an absolute expiry time in
                // milliseconds, so indate 7200 gives now plus 7,200,000 ms. A missing indate reads
                // as 0, which makes the token already expired, and missing token or wechat fields
                // become empty strings.
                ft.expire = ((JSONObject) srvrst.result).optLong("indate") * 1000 + System.currentTimeMillis();
                return ft;
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return null;
    }
}

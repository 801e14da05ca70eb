/*
 * Takes results from the WeChat app through the SDK's IWXAPI: onCreate and onNewIntent pass the
 * incoming intent to handleIntent, which calls back onReq or onResp on this activity. For a
 * successful auth answer carrying the logon state, onResp starts a VRunnable that runs logon, then
 * closes the activity without waiting for it, so logon reports failures only by toast. logon
 * chains two GET calls through get, where each answer is a JSONObject or null, and passes the
 * profile on to LoginActivity.logonThirdServer.
 */
package com.fennera.youmera.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bririrex.app.sdk.sharedata.VSDK;
import com.bririrex.app.sdk.transport.impl.http.HttpRequest;
import com.bririrex.app.sdk.bz.usermgr.model.account.ThridAuthInfo;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;
import com.bririrex.app.ui.activity.LoginActivity;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.util.WechatUtil;
import com.fennera.youmera.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * WeChat hands the answer to WechatUtil.questCode here. An allowed sign-in's code is traded at the
 * WeChat API (VSDK.WECHAT_API_BASE) for a token and the user's profile, and the user logs in with the
 * server as a WeChat user (authType 1); the log-in screen closes on the logon message. A refused or
 * cancelled answer logs nobody in.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument asks the SDK to check the WeChat app's signature.
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wechat_app_id), true);
        // An intent the SDK cannot handle brings no callback, so the activity closes here.
        // Otherwise onReq or onResp calls finish.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updated so that a later getIntent sees the new intent, not the one the activity was
        // created with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not acted on; the activity only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        VLog.v(TAG, "onResp type:" + resp.getType() + " errCode:" + resp.errCode);
        // All three must hold: an auth answer, a success code, and a state equal to the decimal
        // text of WechatUtil.REQUEST_CODE_LOGON. A null state fails the equals check, and any
        // other answer goes straight to finish.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK
                && String.valueOf(WechatUtil.REQUEST_CODE_LOGON).equals(((SendAuth.Resp) resp).state)) {
            // Copied to a final local so the anonymous runnable can capture it.
            final String code = ((SendAuth.Resp) resp).code;
            new VRunnable("wechat_logon") {
                @Override
                public void vrun() {
                    logon(code);
                }
            }.start();
        }
        finish();
    }

    /** Code to token and openid, then the profile, then the server's logon. */
    private void logon(String code) {
        // One map is used for both requests. The clear below keeps appid, code and grant_type out
        // of the profile query.
        Map<String, String> m = new HashMap<>();
        m.put("appid", getString(R.string.wechat_app_id));
        m.put("code", code);
        m.put("grant_type", "authorization_code");
        JSONObject token = get("/sns/oauth2/access_token", m);
        // An answer without an openid counts as a failure. get returns null on any non-200 status
        // or parse error, and optString returns an empty string for a missing key.
        if (token == null || token.optString("openid").isEmpty()) {
            VToast.makeLong(R.string.account_logon_failed);
            return;
        }
        m.clear();
        m.put("access_token", token.optString("access_token"));
        m.put("openid", token.optString("openid"));
        JSONObject user = get("/sns/userinfo", m);
        if (user == null || user.optString("openid").isEmpty()) {
            VToast.makeLong(R.string.account_logon_failed);
            return;
        }
        // The openid becomes the account uid. optInt gives 0 when sex is missing, and optString
        // gives an empty string for the other missing fields.
        ThridAuthInfo info = new ThridAuthInfo();
        info.uid = user.optString("openid");
        info.nickName = user.optString("nickname");
        info.sex = user.optInt("sex");
        info.headImgUrl = user.optString("headimgurl");
        info.location = user.optString("city");
        info.des = "";
        LoginActivity.logonThirdServer(info, 1);
    }

    private static JSONObject get(String path, Map<String, String> params) {
        try {
            // HttpRequest.append adds params as a query string to the API base plus path.
            HttpRequest req = HttpRequest.get(HttpRequest.append(VSDK.WECHAT_API_BASE + path, params));
            int status = req.code();
            String body = req.body();
            VLog.v(TAG, String.format("url:%s|rsp:%s|rbody:%s", path, status, body));
            // Any status other than 200 gives null. A body that is not a JSON object throws
            // JSONException, which is caught below and also gives null.
            return status == 200 ? new JSONObject(body) : null;
        } catch (Exception e) {
            VLog.e(TAG, e);
            return null;
        }
    }
}

package com.bririrex.app.ui.util;

import com.fennera.youmera.R;
import com.bririrex.app.VApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat sign-in through the WeChat open SDK: questCode asks WeChat for an authorisation code,
 * which comes back to the app's WXEntryActivity with the request code as state.
 */
public class WechatUtil {
    public static final int REQUEST_CODE_LOGON = 1;
    private final IWXAPI api;

    public WechatUtil() {
        String appId = VApplication.getContext().getString(R.string.wechat_app_id);
        api = WXAPIFactory.createWXAPI(VApplication.getContext(), appId, true);
        api.registerApp(appId);
    }

    public boolean isWxInstalled() {
        return api.isWXAppInstalled();
    }

    public void questCode(int requestCode) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(requestCode);
        api.sendReq(req);
    }
}

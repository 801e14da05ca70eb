// Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served by Maven Central): sign-in through the Weibo app.
// As with the real SDK, authorizeClient needs the Weibo app: without it the listener gets an error; with it the
// app's SSO screen is started and its result is read in authorizeCallback.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;

public final class WBAPIFactory {
    private static final String WEIBO_PACKAGE = "com.sina.weibo";
    private static final int REQUEST_SSO = 32973;

    public static IWBAPI createWBAPI(Context context) {
        return new IWBAPI() {
            private AuthInfo authInfo;
            private WbAuthListener listener;

            @Override
            public void registerApp(Context ctx, AuthInfo info) {
                authInfo = info;
            }

            @Override
            public void authorizeClient(Activity activity, WbAuthListener l) {
                listener = l;
                try {
                    activity.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    l.onError(new UiError(-1, "Weibo client is not installed", null));
                    return;
                }
                Intent sso = new Intent().setClassName(WEIBO_PACKAGE, "com.sina.weibo.SSOActivity")
                        .putExtra("appKey", authInfo != null ? authInfo.getAppKey() : null)
                        .putExtra("redirectUri", authInfo != null ? authInfo.getRedirectUrl() : null)
                        .putExtra("scope", authInfo != null ? authInfo.getScope() : null);
                try {
                    activity.startActivityForResult(sso, REQUEST_SSO);
                } catch (ActivityNotFoundException e) {
                    l.onError(new UiError(-1, "Weibo client does not support sign-in", null));
                }
            }

            @Override
            public void authorizeCallback(Activity activity, int requestCode, int resultCode, Intent data) {
                if (requestCode != REQUEST_SSO || listener == null) {
                    return;
                }
                WbAuthListener l = listener;
                listener = null;
                if (resultCode != Activity.RESULT_OK) {
                    l.onCancel();
                    return;
                }
                Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(data != null ? data.getExtras() : null);
                if (token != null) {
                    l.onComplete(token);
                } else {
                    l.onError(new UiError(-2, "Weibo sign-in gave no token", null));
                }
            }
        };
    }
}

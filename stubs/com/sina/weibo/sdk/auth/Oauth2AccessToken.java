// Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served by Maven Central): the token a successful authorisation gives.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

public class Oauth2AccessToken {
    private String uid, accessToken, refreshToken;
    private long expiresTime;

    public static Oauth2AccessToken parseAccessToken(Bundle bundle) {
        if (bundle == null || bundle.getString("access_token") == null) {
            return null;
        }
        Oauth2AccessToken t = new Oauth2AccessToken();
        t.uid = bundle.getString("uid");
        t.accessToken = bundle.getString("access_token");
        t.refreshToken = bundle.getString("refresh_token");
        String expires = bundle.getString("expires_in");
        t.expiresTime = expires != null ? System.currentTimeMillis() + Long.parseLong(expires) * 1000 : 0;
        return t;
    }

    public String getUid() {
        return uid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpiresTime() {
        return expiresTime;
    }
}

/*
 * Stand-in for the Weibo and WeChat open platforms that the app's sign-ins reach (part of CloudStandIn,
 * on VSDK.WEIBO_API_BASE and VSDK.WECHAT_API_BASE, the cloud's address unless set): the users of each, the
 * tokens their sign-in gives (Weibo: uid and access token; WeChat: a one-time code for the app), Weibo's
 * users/show and WeChat's sns/oauth2/access_token and sns/userinfo, answered from what they hold.
 */
package com.bririrex.stub.server;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static com.bririrex.stub.server.CloudStandIn.obj;
import static com.bririrex.stub.server.CloudStandIn.raw;

public final class ThirdAuth {
    /** Weibo users by uid and WeChat users by openid (their profiles as the APIs give them). */
    final Map<String, JSONObject> weiboUsers = new ConcurrentHashMap<>(), wechatUsers = new ConcurrentHashMap<>();
    /** Access tokens to the uid or openid they were given for; WeChat's one-time codes to openid. */
    private final Map<String, String> weiboTokens = new ConcurrentHashMap<>(), wechatTokens = new ConcurrentHashMap<>(),
            codes = new ConcurrentHashMap<>();

    /** A Weibo user; gender "m", "f" or "n". */
    public void addWeiboUser(String uid, String screenName, String gender) {
        weiboUsers.put(uid, obj("id", uid, "idstr", uid, "screen_name", screenName, "name", screenName, "gender", gender,
                "location", "", "description", "", "avatar_large", ""));
    }

    /** A WeChat user; sex 1 male, 2 female, 0 unknown. */
    public void addWechatUser(String openid, String nickname, int sex) {
        wechatUsers.put(openid, obj("openid", openid, "nickname", nickname, "sex", sex, "province", "", "city", "",
                "country", "", "headimgurl", "", "unionid", openid));
    }

    /** The access token that the Weibo sign-in of this user gives (with the uid), or null for no such user. */
    public String weiboSignIn(String uid) {
        return weiboUsers.containsKey(uid) ? issue(weiboTokens, uid) : null;
    }

    /** The one-time code that WeChat hands the app when this user allows the sign-in, or null for no such user. */
    public String wechatSignIn(String openid) {
        return wechatUsers.containsKey(openid) ? issue(codes, openid) : null;
    }

    private static String issue(Map<String, String> to, String user) {
        String t = UUID.randomUUID().toString().replace("-", "");
        to.put(t, user);
        return t;
    }

    void routes(CloudStandIn cloud) {
        cloud.on("/2/users/show.json", r -> {
            String uid = r.param("uid");
            if (uid == null || !uid.equals(weiboTokens.get(String.valueOf(r.param("access_token"))))) {
                return raw(400, obj("error", "invalid_access_token", "error_code", 21332, "request", r.path));
            }
            return raw(weiboUsers.get(uid));
        });
        cloud.on("/sns/oauth2/access_token", r -> {
            String openid = r.param("code") == null ? null : codes.remove(r.param("code"));
            if (openid == null) {
                return raw(obj("errcode", 40029, "errmsg", "invalid code"));
            }
            return raw(obj("access_token", issue(wechatTokens, openid), "expires_in", 7200, "refresh_token", "",
                    "openid", openid, "scope", "snsapi_userinfo", "unionid", openid));
        });
        cloud.on("/sns/userinfo", r -> {
            String openid = r.param("openid");
            if (openid == null || !openid.equals(wechatTokens.get(String.valueOf(r.param("access_token"))))) {
                return raw(obj("errcode", 40001, "errmsg", "invalid access_token"));
            }
            return raw(wechatUsers.get(openid));
        });
    }
}

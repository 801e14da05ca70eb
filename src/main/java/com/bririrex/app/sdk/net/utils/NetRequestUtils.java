/*
 * Builds the parameter containers for HTTP requests and turns them into request data. GET and POST
 * param objects can carry the session cookie, read from AppLib's user manager at call time under
 * the key "Cookie". POST params are merged into a JSON body, and GET params are appended to a URL
 * with optional URL encoding. The getPureParams overloads give back a copy without that "Cookie"
 * entry, so a cookie added here can be stripped again.
 */
package com.bririrex.app.sdk.net.utils;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.net.params.GetRequestParams;
import com.bririrex.app.sdk.net.params.PostRequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求辅助工具
 */
public class NetRequestUtils {

    public static GetRequestParams getGetParams() {
        return getGetParams(false);
    }

    /**
     * The cookie value is read when this runs, so params built earlier keep the value they got
     * then.
     */
    public static GetRequestParams getGetParams(boolean withSessionId) {
        GetRequestParams params = new GetRequestParams();
        if (withSessionId) {
            params.setParams("Cookie", AppLib.getInstance().userMgr.cookie);
        }
        return params;
    }

    public static PostRequestParams getPostParams() {
        return getPostParams(false);
    }

    /**
     * Goes through addCookie and so uses the same "Cookie" key that getPureParams later removes.
     */
    public static PostRequestParams getPostParams(boolean withSessionId) {
        PostRequestParams params = new PostRequestParams();
        if (withSessionId) {
            addCookie(params);
        }
        return params;
    }

    public static void addCookie(PostRequestParams params) {
        params.setParams("Cookie", AppLib.getInstance().userMgr.cookie);
    }

    /**
     * 拼合post请求参数，返回json字符串
     * 
     * @param json
     *            post对象
     * @param param
     *            post参数集合
     * @return post对象
     */
    public static String insertPostParams(String json, PostRequestParams param) {
        // Each param key is put into the parsed object and replaces a body value with the same
        // key. For example, body {"a":1} with a=2 and b=3 comes out holding a=2 and b=3. If
        // parsing or a lookup throws JSONException, the json passed in is returned unchanged.
        try {
            JSONObject jb = new JSONObject(json);
            Iterator<String> key = param.keys();
            while (key.hasNext()) {
                String str = key.next();
                jb.put(str, param.get(str));
            }
            return jb.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 拼合get和请求参数
     * 
     * @param params
     *            get参数
     * 
     * @return string
     */
    public static String genGetUrlWithParams(String url, GetRequestParams params) {
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        // Empty params return url exactly as given, with no '?' added.
        if (params.isEmpty()) {
            return url;
        }
        // A url without '?' gets one. A url that has a query but does not already end in '?' or
        // '&' gets '&' before the new pairs.
        if (url.contains("?")) {
            if (!url.endsWith("?") && !url.endsWith("&")) {
                sb.append("&");
            }
        } else {
            sb.append("?");
        }
        // i counts the pairs actually written, so '&' goes only between written pairs even when
        // skipped keys come first. Keys that are empty after encoding are dropped together with
        // their values, and a null value is written as empty. For example, "list" with a=1 and
        // b=null gives "list?a=1&b=".
        int i = -1;
        int len = params.length();
        for (int j = 0; j < len; j++) {
            String key = params.keyAt(j);
            key = performTextEncode(key, params.encodeKey);
            if (key == null || key.isEmpty()) {
                continue;
            } else {
                i++;
            }
            if (i > 0) {
                sb.append("&");
            }
            String value = params.valueAt(j);
            if (value == null) {
                value = "";
            }
            value = performTextEncode(value, params.encodeValue);
            sb.append(key);
            sb.append("=");
            sb.append(value);
        }
        return sb.toString();
    }

    /**
     * The first argument is a format template: ("item/%s", 5) gives "item/5", and any '%' in it is
     * read as a format directive.
     */
    public static String getGetUrl(String response, Object... lastContent) {

        return String.format(response, lastContent);
    }

    /**
     * 对参数进行encode操作
     * 
     * @param text
     * @return
     */
    private static String performTextEncode(String text, boolean encode) {
        return performTextEncode(text, encode, "utf-8");
    }

    /**
     * 对文本进行encode操作
     * 
     * @param text
     * @param charset
     *            encode字符集
     * @return
     */
    private static String performTextEncode(String text, boolean encode, String charset) {
        // Encoding happens only when the flag is on and the text is non-empty. URLEncoder turns a
        // space into '+' and '&' into "%26". An unsupported charset is logged and the raw text is
        // returned.
        if (encode && !text.isEmpty()) {
            try {
                return URLEncoder.encode(text, charset);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return text;
    }

    /**
     * 获取去掉Cookie的纯参数
     * 
     * @param params
     * @return
     */
    public static PostRequestParams getPureParams(PostRequestParams params) {
        // Keys are compared exactly, so only "Cookie" in that case is dropped. If reading or
        // putting throws JSONException, the keys copied so far are returned.
        PostRequestParams pureParams = new PostRequestParams();
        try {
            Iterator<String> key = params.keys();
            while (key.hasNext()) {
                String str = key.next();
                if (!str.equals("Cookie")) {
                    pureParams.put(str, params.get(str));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pureParams;
    }

    /**
     * 获取去掉Cookie的纯参数
     * 
     * @param params
     * @return
     */
    public static GetRequestParams getPureParams(GetRequestParams params) {
        // Walks the pairs by index, so their order carries over. It uses the same exact "Cookie"
        // match as the POST version.
        GetRequestParams pureParams = new GetRequestParams();
        int len = params.length();
        for (int j = 0; j < len; j++) {
            String key = params.keyAt(j);
            String value = params.valueAt(j);
            if (!key.equals("Cookie")) {
                pureParams.setParams(key, value);
            }
        }
        return pureParams;
    }
}

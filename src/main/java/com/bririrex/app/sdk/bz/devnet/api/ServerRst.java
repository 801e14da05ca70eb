package com.bririrex.app.sdk.bz.devnet.api;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.bririrex.app.sdk.utils.VLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One server answer. The body is the envelope {"error_code": n, "error_info": ...}; error_info
 * holds the data, as a JSON value or as a JSON string. Success is HTTP 200 with error_code 0.
 */
public class ServerRst<T> {
    private static final String TAG = "ServerRst";
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);

    /** HTTP status of the answer. */
    public int httpCode;
    /** The body's error_code; -1 when the body carries none. */
    public int code = -1;
    /** error_info as text. */
    public String info;
    public T result;

    public boolean isSuccess() {
        return httpCode == 200 && code == 0;
    }

    private static <T> ServerRst<T> make(int httpCode, String body) {
        ServerRst<T> rst = new ServerRst<>();
        rst.httpCode = httpCode;
        if (body != null && body.trim().startsWith("[")) {
            // a bare array (already taken out of its envelope by the caller) is the data itself
            rst.code = 0;
            rst.info = body;
            return rst;
        }
        try {
            JSONObject json = new JSONObject(body);
            rst.code = json.optInt("error_code", -1);
            Object info = json.opt("error_info");
            rst.info = info == null || info == JSONObject.NULL ? null : info.toString();
        } catch (Exception e) {
            VLog.w(TAG, "not an envelope:" + body);
        }
        return rst;
    }

    /** result: error_info as a JSONObject (empty when it is not one). */
    public static ServerRst<JSONObject> makeJson(int httpCode, String body) {
        ServerRst<JSONObject> rst = make(httpCode, body);
        try {
            rst.result = rst.info == null ? new JSONObject() : new JSONObject(rst.info);
        } catch (Exception e) {
            rst.result = new JSONObject();
        }
        return rst;
    }

    /** result: error_info as text. */
    public static ServerRst<String> makeString(int httpCode, String body) {
        ServerRst<String> rst = make(httpCode, body);
        rst.result = rst.info;
        return rst;
    }

    /** result: error_info read into an object of cls (null when absent or unreadable). */
    public static <T> ServerRst<T> makeObj(int httpCode, String body, Class<T> cls) {
        ServerRst<T> rst = make(httpCode, body);
        try {
            if (rst.info != null && rst.info.trim().startsWith("{")) {
                rst.result = MAPPER.readValue(rst.info, cls);
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return rst;
    }

    /** result: error_info, a JSON array, read into a list of cls. */
    public static <T> ServerRst<ArrayList<T>> makeListObj(int httpCode, String body, Class<T> cls) {
        ServerRst<ArrayList<T>> rst = make(httpCode, body);
        rst.result = readList(rst.info, cls);
        return rst;
    }

    /** result: the "data" array inside error_info, read into a list of cls. */
    public static <T> ServerRst<java.util.List<T>> makeListObjHasData(int httpCode, String body, Class<T> cls) {
        ServerRst<java.util.List<T>> rst = make(httpCode, body);
        try {
            if (rst.info != null) {
                JSONArray data = new JSONObject(rst.info).optJSONArray("data");
                rst.result = data == null ? null : readList(data.toString(), cls);
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return rst;
    }

    private static <T> ArrayList<T> readList(String text, Class<T> cls) {
        try {
            if (text != null && text.trim().startsWith("[")) {
                JavaType type = MAPPER.getTypeFactory().constructCollectionType(ArrayList.class, cls);
                return MAPPER.readValue(text, type);
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return null;
    }
}

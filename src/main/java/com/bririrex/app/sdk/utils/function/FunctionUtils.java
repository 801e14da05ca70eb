package com.bririrex.app.sdk.utils.function;

import android.content.Context;

import com.bririrex.app.sdk.utils.VLog;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * The feature switches of the build, from the asset named at init: a JSON object of modules
 * ("app" or a camera model) holding "function_..." keys with "1"/true (supported) or "0"/false
 * (not supported). A key that is absent is neither.
 */
public class FunctionUtils {
    private static final String TAG = "FunctionUtils";
    private static JSONObject functions = new JSONObject();

    public static void initFunction(String assetPath, Context ctx) {
        try (InputStream in = ctx.getAssets().open(assetPath)) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) bos.write(buf, 0, n);
            functions = new JSONObject(bos.toString("UTF-8"));
        } catch (Exception e) {
            VLog.w(TAG, "no function config " + assetPath + ": " + e);
        }
    }

    private static String value(String module, String key) {
        JSONObject m = module == null ? null : functions.optJSONObject(module);
        return m == null || !m.has(key) ? null : m.optString(key);
    }

    public static boolean isSupprotFunction(String module, String key) {
        String v = value(module, key);
        return "1".equals(v) || "true".equalsIgnoreCase(v);
    }

    public static boolean isNotSupprotFunction(String module, String key) {
        String v = value(module, key);
        return "0".equals(v) || "false".equalsIgnoreCase(v);
    }
}

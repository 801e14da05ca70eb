/*
 * Converts JSON text to and from objects with one shared, lenient jackson mapper. It maps camera
 * parameter values between string codes, ints and booleans through parallel key and value arrays.
 * Parse helpers log failures through VLog and return null rather than throw.
 */
package com.bririrex.app.sdk.utils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * JSON helpers: objects through one jackson ObjectMapper (unknown fields ignored), and the
 * camera's "general" parameter format: a query is [{"key":name},...], a setting
 * {"key":name,"value":v} inside "int_params"/"string_params" arrays, and an answer
 * {"int_params":[{"key":..,"value":..}],"string_params":[...]} (unpackGeneralRes2Comm flattens it
 * to {name:value}).
 */
public class JsonUtils {
    private static final String TAG = "JsonUtils";
    /**
     * Built once and shared by all calls here and by getObjectMapper callers; since unknown
     * properties are ignored, an answer with extra fields still parses.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static ObjectMapper getObjectMapper() {
        return MAPPER;
    }

    /** The object, or null when the text does not parse. */
    public static <T> T toObject(Class<T> cls, String json) {
        // isEmpty also counts the literal text "null" as empty, so that input gives null without
        // reaching the mapper.
        if (StringUtils.isEmpty(json)) return null;
        try {
            return MAPPER.readValue(json, cls);
        } catch (Exception e) {
            VLog.e(TAG, "toObject " + cls.getSimpleName(), e);
            return null;
        }
    }

    /** A list of elemClass, or null when the text does not parse. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> List<T> toObjectList(ObjectMapper mapper, String json, Class<? extends Collection> collClass,
                                           Class<T> elemClass) {
        try {
            JavaType type = mapper.getTypeFactory().constructCollectionType(collClass, elemClass);
            // collClass should be a List type for this cast; a parse failure or a mismatched type
            // is caught and gives null.
            return (List<T>) mapper.readValue(json, type);
        } catch (Exception e) {
            VLog.e(TAG, "toObjectList " + elemClass.getSimpleName(), e);
            return null;
        }
    }

    public static String toString(Object obj) {
        try {
            return MAPPER.writeValueAsString(obj);
        } catch (Exception e) {
            VLog.e(TAG, e);
            return null;
        }
    }

    /** The value of key mapped through keys -> values; the first value when it is not listed. */
    public static int turnString2Int(JSONObject json, String key, String[] keys, int[] values) {
        // A null json or a missing key leaves v null, which matches no key, so values[0] is
        // returned; values needs at least one entry. Example: keys {"off","on"} and values {0,1}
        // give 1 for "on" and 0 for an absent key.
        String v = json == null ? null : json.optString(key, null);
        for (int i = 0; i < keys.length && i < values.length; i++) {
            if (keys[i].equals(v)) return values[i];
        }
        return values[0];
    }

    public static boolean turnString2Boolean(JSONObject json, String key, String[] keys, boolean[] values) {
        String v = json == null ? null : json.optString(key, null);
        for (int i = 0; i < keys.length && i < values.length; i++) {
            if (keys[i].equals(v)) return values[i];
        }
        return values[0];
    }

    /** The text of value through values -> keys; the first key when it is not listed. */
    public static String turnInt2String(int value, int[] values, String[] keys) {
        for (int i = 0; i < keys.length && i < values.length; i++) {
            if (values[i] == value) return keys[i];
        }
        // An unlisted value falls back to keys[0]: with values {0,1} and keys {"off","on"}, 5
        // gives "off".
        return keys[0];
    }

    public static boolean turn2Boolean(JSONObject json, String key, String trueValue) {
        // Gives false when json is null or the key is absent, because optString then returns null.
        return json != null && trueValue.equals(json.optString(key, null));
    }

    public static String packGeneralKey(String[] names) {
        JSONArray arr = new JSONArray();
        try {
            // Each name becomes {"key":name}, so ["a","b"] gives [{"key":"a"},{"key":"b"}]; after
            // a JSONException the names already added are still returned.
            for (String n : names) arr.put(new JSONObject().put("key", n));
        } catch (JSONException e) {
            VLog.e(TAG, e);
        }
        return arr.toString();
    }

    public static JSONObject createIntGeneralObj(String name, int value) throws JSONException {
        return new JSONObject().put("key", name).put("value", value);
    }

    public static JSONObject createStringGeneralObj(String name, String value) throws JSONException {
        return new JSONObject().put("key", name).put("value", value);
    }

    /** {"int_params":[..],"string_params":[..]} (or a bare array of them) as {name:value}. */
    public static JSONObject unpackGeneralRes2Comm(JSONObject res) {
        JSONObject out = new JSONObject();
        if (res == null) return out;
        try {
            // When neither parameter array is present, a "data" array is flattened the same way;
            // any other object is copied key by key unchanged.
            if (!res.has("int_params") && !res.has("string_params")) {
                JSONArray data = res.optJSONArray("data");
                if (data == null) {
                    for (Iterator<String> it = res.keys(); it.hasNext(); ) {
                        String k = it.next();
                        out.put(k, res.get(k));
                    }
                    return out;
                }
                flatten(data, out);
                return out;
            }
            // String parameters are flattened after int ones, so the string value wins when both
            // carry the same name.
            flatten(res.optJSONArray("int_params"), out);
            flatten(res.optJSONArray("string_params"), out);
        } catch (JSONException e) {
            VLog.e(TAG, e);
        }
        return out;
    }

    private static void flatten(JSONArray arr, JSONObject out) throws JSONException {
        if (arr == null) return;
        for (int i = 0; i < arr.length(); i++) {
            JSONObject item = arr.optJSONObject(i);
            // Entries that are not objects or lack "key" are skipped, a later duplicate name
            // overwrites an earlier one, and a null value removes the name rather than storing it.
            if (item != null && item.has("key")) out.put(item.getString("key"), item.opt("value"));
        }
    }
}

/*
 * Stores app settings in one private SharedPreferences file, opened lazily from AppLib's
 * application context if init was not called. Reads go through getAll() and convert the stored
 * value to the type of the default, or to the type named by the key's suffix when the default is
 * null. A value stored under another type still comes back in the expected one. Writes pick the
 * typed putter from the value's class, and per-user keys embed the logged-on user's server id.
 */
package com.bririrex.app.sdk.sharedata;

import android.content.Context;
import android.content.SharedPreferences;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;

/**
 * The app's settings on SharedPreferences. A key ends with its type (_tagboolean, _tagint,
 * _taglong, _tagstring); getParam returns the stored value in the type of the default (or of the
 * key's suffix), or the default when nothing is stored.
 */
public class VParams {
    private static final String PREFS = "vparams";
    /**
     * Shared by every caller; null until init or the first lazy open succeeds.
     */
    private static SharedPreferences prefs;

    /**
     * Synchronized so that concurrent first calls open the preferences only once. The application
     * context keeps no Activity alive.
     */
    public static synchronized void init(Context ctx) {
        if (prefs == null) {
            prefs = ctx.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }
    }

    private static SharedPreferences prefs() {
        // Falls back to AppLib's context. If that is also null, reads return the default and
        // writes do nothing.
        if (prefs == null && AppLib.getInstance().appContext != null) init(AppLib.getInstance().appContext);
        return prefs;
    }

    public static Object getParam(String key, Object dft) {
        SharedPreferences p = prefs();
        Object v = p == null ? null : p.getAll().get(key);
        if (v == null) return dft;
        // For getParam("n_tagint", null) with "5" stored as a string, type becomes 0 and the
        // result is Integer 5. With no known suffix and a null default, the stored value is
        // returned unchanged.
        Object type = dft != null ? dft : key.endsWith("_tagboolean") ? Boolean.FALSE : key.endsWith("_tagint") ? 0
                : key.endsWith("_taglong") ? 0L : key.endsWith("_tagstring") ? "" : null;
        try {
            if (type instanceof Boolean) return v instanceof Boolean ? v : Boolean.parseBoolean(v.toString());
            // A stored Long 7 read with an Integer default comes back as Integer 7; larger values
            // are narrowed by intValue().
            if (type instanceof Integer) return v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(v.toString());
            if (type instanceof Long) return v instanceof Number ? ((Number) v).longValue() : Long.parseLong(v.toString());
            if (type instanceof Float) return v instanceof Number ? ((Number) v).floatValue() : Float.parseFloat(v.toString());
            if (type instanceof String) return v.toString();
        } catch (NumberFormatException e) {
            // An unparsable string, such as "abc" under an int key, yields the default, which may
            // be null.
            return dft;
        }
        return v;
    }

    public static void putParam(String key, Object value) {
        SharedPreferences p = prefs();
        if (p == null) return;
        SharedPreferences.Editor e = p.edit();
        // Removing on null means a later getParam returns the default.
        if (value == null) e.remove(key);
        else if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) e.putInt(key, (Integer) value);
        else if (value instanceof Long) e.putLong(key, (Long) value);
        else if (value instanceof Float) e.putFloat(key, (Float) value);
        else e.putString(key, value.toString());
        // apply updates memory at once and writes the file in the background, so a following
        // getParam already sees the value.
        e.apply();
    }

    public static void remove(String key) {
        SharedPreferences p = prefs();
        if (p != null) p.edit().remove(key).apply();
    }

    private static String userKey() {
        User user = AppLib.getInstance().userMgr == null ? null : AppLib.getInstance().userMgr.getUser();
        // With no logged-on user the id part is empty, giving attention_latest_msg__tagstring, a
        // key shared by every logged-out session.
        return user == null ? "" : String.valueOf(user.serverUserId);
    }

    /** The latest followed-account message of the logged-on user. */
    public static String getAttentionLatestMsgKey() {
        return "attention_latest_msg_" + userKey() + "_tagstring";
    }

    /** The latest private message of the logged-on user. */
    public static String getPrivateLatestMsgKey() {
        return "private_latest_msg_" + userKey() + "_tagstring";
    }
}

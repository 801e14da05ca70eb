package com.bririrex.app.sdk.framework.language;

import android.content.Context;

import com.bririrex.app.sdk.sharedata.VParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The date-time pattern the user picked in the app settings; "" means automatic (the pattern
 * of the language).
 */
public class VTimeFormat {
    private static final String KEY = "user_time_format_tagstring";
    private static final String[] FULLS = {"yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss", "MM/dd/yyyy HH:mm:ss",
            "dd/MM/yyyy HH:mm:ss", "MM-dd-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm:ss"};
    private static final String[] FULLS_RU = {"dd.MM.yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy HH:mm:ss"};
    private static String userFull = "";

    public static void init(Context ctx) {
        userFull = (String) VParams.getParam(KEY, "");
    }

    /** A new list each call: the callers add an entry to it. */
    public static List<String> getFulls() {
        return new ArrayList<>(Arrays.asList(FULLS));
    }

    public static List<String> getFullsRu() {
        return new ArrayList<>(Arrays.asList(FULLS_RU));
    }

    public static String getUserFull() {
        return userFull;
    }

    /** null or "" chooses the automatic pattern. */
    public static boolean setDefault(String pattern) {
        userFull = pattern == null ? "" : pattern;
        VParams.putParam(KEY, userFull);
        return true;
    }

    /** The pattern in use: the user's, or the language's. */
    public static String getCurrent() {
        if (userFull != null && !userFull.isEmpty()) return userFull;
        return "ru_RU".equals(LanguageMgr.getAppLanStr()) ? FULLS_RU[0] : FULLS[0];
    }
}

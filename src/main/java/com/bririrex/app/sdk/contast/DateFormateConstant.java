package com.bririrex.app.sdk.contast;

import com.bririrex.app.sdk.framework.language.VTimeFormat;

/** The date-time patterns in use (the user's choice or the language's). */
public class DateFormateConstant {
    public static String getFull() {
        return VTimeFormat.getCurrent();
    }

    public static String getDate() {
        String full = getFull();
        int i = full.indexOf(' ');
        return i > 0 ? full.substring(0, i) : full;
    }
}

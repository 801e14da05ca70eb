package com.bririrex.app.sdk.utils;

/** Logs where a call came from. */
public class LogcatUtils {
    public static void printStack(String tag, Object msg) {
        VLog.v(tag, msg + "\n" + android.util.Log.getStackTraceString(new Throwable()));
    }
}

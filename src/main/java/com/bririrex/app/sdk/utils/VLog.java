package com.bririrex.app.sdk.utils;

import android.util.Log;

import java.util.concurrent.Executor;

/**
 * The app's log: android.util.Log with a level switch. Verbose and debug lines are printed only
 * in the print mode that GlobalConfig turns on; warnings and errors always.
 */
public class VLog {
    private static boolean printAll = true;
    private static boolean allowWrite = false;
    private static Executor executor;

    public static void updateLevel(boolean printfAll) {
        printAll = printfAll;
    }

    /** Allows the log to be kept (LogcatUtils collects it for feedback). */
    public static void setAllowWrite(boolean allow) {
        allowWrite = allow;
    }

    public static boolean isAllowWrite() {
        return allowWrite;
    }

    public static void setExecutor(Executor exe) {
        executor = exe;
    }

    public static void v(String tag, String msg) {
        if (printAll) Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (printAll) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e), e);
    }

    public static void e(String tag, String msg, Throwable e) {
        Log.e(tag, String.valueOf(msg), e);
    }
}

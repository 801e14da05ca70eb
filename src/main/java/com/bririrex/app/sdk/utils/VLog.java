package com.bririrex.app.sdk.utils;

import android.util.Log;

import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;

/**
 * The app's log: android.util.Log with a level switch. Verbose and debug lines are printed only
 * in the print mode that GlobalConfig turns on; warnings and errors always. Once writing is
 * allowed, info, warning and error lines are also appended (on the executor) to the day's file in
 * StorageMgr.CACHE_PATH_LOG, which a feedback can carry.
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
        write("I", tag, msg, null);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
        write("W", tag, msg, null);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        write("E", tag, msg, null);
    }

    public static void e(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e), e);
        write("E", tag, String.valueOf(e), e);
    }

    public static void e(String tag, String msg, Throwable e) {
        Log.e(tag, String.valueOf(msg), e);
        write("E", tag, msg, e);
    }

    private static void write(String level, String tag, String msg, Throwable e) {
        if (!allowWrite) return;
        final long now = System.currentTimeMillis();
        final String line = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(now)) + " " + level
                + "/" + tag + ": " + msg + (e == null ? "" : "\n" + Log.getStackTraceString(e)) + "\n";
        Runnable r = () -> {
            File dir = new File(StorageMgr.CACHE_PATH_LOG);
            if (!dir.exists() && !dir.mkdirs()) return;
            String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(now));
            synchronized (VLog.class) {
                try (FileWriter w = new FileWriter(new File(dir, "app_" + day + ".log"), true)) {
                    w.write(line);
                } catch (IOException ignored) {
                }
            }
        };
        Executor exe = executor;
        if (exe == null) {
            r.run();
            return;
        }
        try {
            exe.execute(r);
        } catch (Exception ex) {
            r.run();
        }
    }
}

package com.bririrex.app.ui.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bririrex.app.VApplication;

/**
 * App-wide toast. One Toast is reused so that a new message replaces the one on screen; calls from
 * any thread are posted to the main looper.
 */
public class VToast {
    private static Handler uiHandler;
    private static Toast toast;

    /** Binds the toast handler to the main looper; called once at start-up. */
    public static void init() {
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
    }

    public static void makeShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void makeShort(int resId) {
        show(VApplication.getContext().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void makeLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void makeLong(int resId) {
        show(VApplication.getContext().getString(resId), Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        if (msg == null) {
            return;
        }
        init();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(msg, duration);
        } else {
            uiHandler.post(() -> showNow(msg, duration));
        }
    }

    private static void showNow(String msg, int duration) {
        Context ctx = VApplication.getContext();
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(ctx, msg, duration);
        toast.show();
    }
}

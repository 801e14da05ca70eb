package com.bririrex.app.ui.util;

import android.os.SystemClock;

/**
 * isClickable answers false for a click that follows the last accepted one within MIN_INTERVAL ms.
 */
public class QuickClickUtils {
    private static final long MIN_INTERVAL = 800;
    private static long lastClick;

    public static synchronized boolean isClickable() {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < MIN_INTERVAL) {
            return false;
        }
        lastClick = now;
        return true;
    }
}

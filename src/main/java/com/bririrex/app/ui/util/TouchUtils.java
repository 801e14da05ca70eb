package com.bririrex.app.ui.util;

import android.os.SystemClock;

/**
 * Drops repeated taps: debounce answers true (ignore this tap) when the last accepted tap was less
 * than intervalMs ago, otherwise it accepts the tap and answers false.
 */
public class TouchUtils {
    private static long lastTime;

    public static synchronized boolean debounce(long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        if (lastTime != 0 && now - lastTime < intervalMs) {
            return true;
        }
        lastTime = now;
        return false;
    }
}

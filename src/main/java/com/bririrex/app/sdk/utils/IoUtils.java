package com.bririrex.app.sdk.utils;

import java.io.Closeable;

public class IoUtils {
    /** Closes and ignores a failure; null is allowed. */
    public static void closeSilently(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }
}

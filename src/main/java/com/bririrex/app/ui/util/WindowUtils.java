package com.bririrex.app.ui.util;

import android.app.Activity;

import com.bririrex.app.VApplication;

/**
 * Orientation of the current activity, and whether a full-window guide is shown over it.
 */
public class WindowUtils {
    /** Set while a showcase guide covers the window. */
    public static boolean isShown = false;

    /** Applies an ActivityInfo.SCREEN_ORIENTATION_* value (1 = portrait) to the current activity. */
    public static void setScreenOrientation(int orientation) {
        Activity activity = VApplication.getApplication().curActivity;
        if (activity != null) {
            activity.setRequestedOrientation(orientation);
        }
    }
}

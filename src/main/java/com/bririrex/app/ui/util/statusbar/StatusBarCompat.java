package com.bririrex.app.ui.util.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarCompat {

    /** Colours the status bar of the activity's window. */
    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Colours the status bar with the colour at the given opacity (0 to 1); darkIcons draws the
     * bar's icons dark, for light colours.
     */
    public static void setStatusBarColor(Activity activity, int color, boolean darkIcons, float alpha) {
        if (activity == null) {
            return;
        }
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        setStatusBarColor(activity, Color.argb(a, Color.red(color), Color.green(color), Color.blue(color)));
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}

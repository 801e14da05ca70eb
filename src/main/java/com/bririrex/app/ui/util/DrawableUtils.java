/*
 * Sets one compound drawable of a TextView from a resource id, or clears all four. Each setter
 * loads the drawable through load, which sets its bounds to its intrinsic width and height,
 * because setCompoundDrawables expects bounds to be set already.
 */
package com.bririrex.app.ui.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Sets or clears the compound drawable of a TextView on one side, at the drawable's own size.
 */
public class DrawableUtils {

    public static void updateLeftDrawable(Context context, TextView view, int resId) {
        // Each setter passes null for the other three sides, because setCompoundDrawables replaces
        // all four at once and so clears them.
        view.setCompoundDrawables(load(context, resId), null, null, null);
    }

    public static void updateRightDrawable(Context context, TextView view, int resId) {
        view.setCompoundDrawables(null, null, load(context, resId), null);
    }

    public static void updateBottomDrawable(Context context, TextView view, int resId) {
        view.setCompoundDrawables(null, null, null, load(context, resId));
    }

    public static void updateNonDrawable(Context context, TextView view) {
        view.setCompoundDrawables(null, null, null, null);
    }

    private static Drawable load(Context context, int resId) {
        Drawable d = context.getResources().getDrawable(resId, context.getTheme());
        if (d != null) {
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        }
        return d;
    }
}

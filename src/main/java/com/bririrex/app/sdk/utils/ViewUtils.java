package com.bririrex.app.sdk.utils;

import android.view.View;

public class ViewUtils {
    /** Shows the views when visible, else hides them (GONE). Null views are skipped. */
    public static void fillVisibleOrGone(boolean visible, View... views) {
        for (View v : views) {
            if (v != null) v.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows the views when visible, else makes them INVISIBLE. */
    public static void fillVisibleOrInvisible(boolean visible, View... views) {
        for (View v : views) {
            if (v != null) v.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}

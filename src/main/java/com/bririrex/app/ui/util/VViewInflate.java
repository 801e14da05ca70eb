package com.bririrex.app.ui.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririrex.app.VApplication;

/**
 * Inflates layouts and reads strings through the application context (the current activity when
 * there is one, so that themed attributes resolve).
 */
public class VViewInflate {

    private static Context ctx() {
        Context c = VApplication.getApplication().curActivity;
        return c != null ? c : VApplication.getContext();
    }

    /** Inflates layoutId; with a root the view is attached to it. */
    public static View inflate(int layoutId, ViewGroup root) {
        return inflate(root != null ? root.getContext() : ctx(), layoutId, root);
    }

    public static View inflate(Context context, int layoutId, ViewGroup root) {
        return LayoutInflater.from(context).inflate(layoutId, root, root != null);
    }

    public static String getString(int resId) {
        return VApplication.getContext().getString(resId);
    }
}

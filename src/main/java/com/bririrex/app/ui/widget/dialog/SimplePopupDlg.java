/*
 * Wraps an existing view in a focusable PopupWindow that closes when the user touches outside it
 * or presses back.
 */
package com.bririrex.app.ui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow around a ready view that closes on an outside touch or back.
 */
public class SimplePopupDlg extends PopupWindow {

    public SimplePopupDlg(Context context, View contentView) {
        this(context, contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public SimplePopupDlg(Context context, View contentView, int width, int height) {
        // Passing true makes the popup focusable, so it receives the back key.
        super(contentView, width, height, true);
        // A non-null transparent background lets the popup handle outside touches while keeping
        // the content's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }
}

package com.bririrex.app.ui.widget;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Shows an action menu in a popup window next to a view; a tap outside closes it.
 */
public class PopupView {
    public static final int POSITION_ABOVE = 1;
    public static final int POSITION_BELOW = 2;

    private PopupWindow popupWindow;

    private PopupWindow create(View contentView, int width, int height, PopupWindow.OnDismissListener listener) {
        dismiss();
        popupWindow = new PopupWindow(contentView, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(listener);
        return popupWindow;
    }

    /**
     * The content at the anchor's window, sized by params, moved by offsets.x from the right edge
     * (a width of MATCH_PARENT fills the window) and offsets.y from the top.
     */
    public PopupWindow showActionWindow(Activity activity, View anchor, View contentView, Point offsets,
                                        ViewGroup.LayoutParams params, PopupWindow.OnDismissListener listener) {
        PopupWindow window = create(contentView, params.width, params.height, listener);
        if (activity == null || activity.isFinishing()) {
            return window;
        }
        int x = offsets == null || offsets.x < 0 ? 0 : offsets.x;
        int y = offsets == null ? 0 : offsets.y;
        window.showAtLocation(anchor, Gravity.TOP | Gravity.END, params.width == ViewGroup.LayoutParams.MATCH_PARENT ? 0 : x, y);
        return window;
    }

    /** The content centred over (POSITION_ABOVE) or under the anchor. */
    public PopupWindow showActionMiddleWindow(Activity activity, View anchor, View contentView, int position) {
        PopupWindow window = create(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null);
        if (activity == null || activity.isFinishing()) {
            return window;
        }
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] loc = new int[2];
        anchor.getLocationInWindow(loc);
        int x = loc[0] + (anchor.getWidth() - contentView.getMeasuredWidth()) / 2;
        int y = position == POSITION_ABOVE ? loc[1] - contentView.getMeasuredHeight() : loc[1] + anchor.getHeight();
        window.showAtLocation(anchor, Gravity.TOP | Gravity.START, Math.max(0, x), Math.max(0, y));
        return window;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }
}

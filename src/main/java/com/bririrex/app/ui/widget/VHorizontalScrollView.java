/*
 * Passes each scroll change of the horizontal scroll view on to one listener, with only the
 * horizontal offsets.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that tells a listener its scroll position.
 */
public class VHorizontalScrollView extends HorizontalScrollView {

    /**
     * Gets the new and the previous horizontal scroll offsets; the vertical ones are not passed
     * on.
     */
    public interface OnScrollListener {
        void onScrollChanged(VHorizontalScrollView view, int scrollX, int oldScrollX);
    }

    private OnScrollListener onScrollListener;

    public VHorizontalScrollView(Context context) {
        super(context);
    }

    public VHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The super call runs first, so the view's own scroll handling is done before the listener
        // sees the change.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScrollChanged(this, l, oldl);
        }
    }
}

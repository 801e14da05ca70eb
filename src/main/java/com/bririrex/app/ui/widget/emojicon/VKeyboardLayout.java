package com.bririrex.app.ui.widget.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root of the emoji input screen; tells its listener when the soft keyboard opens or closes,
 * seen as the layout shrinking or growing by more than a quarter of its height.
 */
public class VKeyboardLayout extends RelativeLayout {

    public interface OnKeyboardStateListener {
        void onKeyboardStateChanged(boolean shown, int keyboardHeight);
    }

    private OnKeyboardStateListener listener;
    private boolean keyboardShown;
    private int maxHeight;

    public VKeyboardLayout(Context context) {
        super(context);
    }

    public VKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VKeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnKeyboardStateListener(OnKeyboardStateListener listener) {
        this.listener = listener;
    }

    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        maxHeight = Math.max(maxHeight, h);
        boolean shown = maxHeight - h > maxHeight / 4;
        if (shown != keyboardShown) {
            keyboardShown = shown;
            if (listener != null) {
                listener.onKeyboardStateChanged(shown, maxHeight - h);
            }
        }
    }
}

package com.bririrex.app.ui.handlerview;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A self-contained piece of a screen (album list, sport overlays, map mode...) that the screen
 * drives through its own lifecycle: refreshUI, onResume/onPause, onSaveInstanceState,
 * onLowMemory and onDestroy.
 */
public abstract class AbsHandlerView extends FrameLayout {

    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public AbsHandlerView(Context context) {
        super(context);
    }

    public AbsHandlerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsHandlerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Redraws the view from its data. */
    public abstract void refreshUI();

    public abstract void onLowMemory();

    public abstract void onSaveInstanceState(Bundle outState);

    public abstract void onDestroy();

    public void onResume() {
    }

    public void onPause() {
    }

    public String getString(int resId) {
        return getContext().getString(resId);
    }

    /** Runs at once on the main thread, else posts to it. */
    public void runOnUi(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            uiHandler.post(r);
        }
    }
}

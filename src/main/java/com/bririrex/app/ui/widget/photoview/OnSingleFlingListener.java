package com.bririrex.app.ui.widget.photoview;

import android.view.MotionEvent;

/**
 * Told of a fling on a {@link PhotoView} whose image is not zoomed in.
 */
public interface OnSingleFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}

package com.bririrex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The horizontal scroller under the live view's time seek bar.
 */
public class TimeSeekHorScrollview extends VHorizontalScrollView {

    public TimeSeekHorScrollview(Context context) {
        super(context);
    }

    public TimeSeekHorScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

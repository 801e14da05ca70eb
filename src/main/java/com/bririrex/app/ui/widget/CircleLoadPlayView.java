package com.bririrex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The play button of a network video cell: a ring showing the loading progress around it.
 */
public class CircleLoadPlayView extends ProgressRingView {

    public CircleLoadPlayView(Context context) {
        super(context);
    }

    public CircleLoadPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.bririrex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * How far a level task is completed, as a ring with the percentage.
 */
public class CircleCompletedView extends ProgressRingView {

    public CircleCompletedView(Context context) {
        super(context);
    }

    public CircleCompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCompleted(int done, int total) {
        setMax(total);
        setProgress(done);
    }

    @Override
    protected String getCentreText() {
        return Math.round(100f * value / max) + "%";
    }
}

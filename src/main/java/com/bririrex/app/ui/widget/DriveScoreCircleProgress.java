package com.bririrex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The drive score (0-100) as a ring with the score in the middle.
 */
public class DriveScoreCircleProgress extends ProgressRingView {

    public DriveScoreCircleProgress(Context context) {
        super(context);
    }

    public DriveScoreCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScore(int score) {
        setProgress(score);
    }
}

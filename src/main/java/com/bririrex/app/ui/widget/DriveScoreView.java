package com.bririrex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The user's drive score on the mine page: a ring with the score.
 */
public class DriveScoreView extends ProgressRingView {

    public DriveScoreView(Context context) {
        super(context);
    }

    public DriveScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScore(int score) {
        setProgress(score);
    }
}

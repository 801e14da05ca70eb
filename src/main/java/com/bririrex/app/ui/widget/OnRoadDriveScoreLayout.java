/*
 * Builds a horizontal row in code: a square score ring followed by a text label, both centred
 * vertically, and setScore updates the two together.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The drive score of a trip on the trip and share pages: the score ring and its label beside it.
 */
public class OnRoadDriveScoreLayout extends LinearLayout {
    private final DriveScoreCircleProgress scoreView;
    private final TextView labelView;

    public OnRoadDriveScoreLayout(Context context) {
        this(context, null);
    }

    public OnRoadDriveScoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 40 dp in pixels; e.g. at density 3 this gives 120 px for the ring's width and height,
        // and a 30 px gap (size / 4) before the label.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        scoreView = new DriveScoreCircleProgress(context);
        addView(scoreView, new LayoutParams(size, size));
        labelView = new TextView(context);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        labelView.setPadding(size / 4, 0, 0, 0);
        addView(labelView);
    }

    public void setScore(int score, CharSequence label) {
        scoreView.setScore(score);
        labelView.setText(label);
    }
}

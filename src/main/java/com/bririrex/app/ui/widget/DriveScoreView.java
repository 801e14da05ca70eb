package com.bririrex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The user's drive score on the mine page: a ring with the score (a {@link DriveScoreCircleProgress}).
 */
public class DriveScoreView extends DriveScoreCircleProgress {

    public DriveScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

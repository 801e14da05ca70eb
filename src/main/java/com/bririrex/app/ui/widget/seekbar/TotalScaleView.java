package com.bririrex.app.ui.widget.seekbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The scale of the whole video of the time crop bar.
 */
public class TotalScaleView extends ScaleView {

    public TotalScaleView(Context context) {
        super(context);
    }

    public TotalScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

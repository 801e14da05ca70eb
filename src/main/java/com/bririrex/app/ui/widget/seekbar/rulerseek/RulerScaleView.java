/*
 * Gives the playback ruler its own ScaleView type; all tick drawing and the tick count come
 * unchanged from ScaleView.
 */
package com.bririrex.app.ui.widget.seekbar.rulerseek;

import android.content.Context;
import android.util.AttributeSet;

import com.bririrex.app.ui.widget.seekbar.ScaleView;

/**
 * The time scale of the playback ruler.
 */
public class RulerScaleView extends ScaleView {

    public RulerScaleView(Context context) {
        super(context);
    }

    public RulerScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.bririrex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The seek bar of the G-sensor sensitivity (level 1 to max + 1), built by the settings list.
 */
public class GSensorSeekBar extends AppCompatSeekBar {

    public GSensorSeekBar(Context context) {
        super(context);
    }

    public GSensorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSensorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

package com.bririrex.app.ui.widget.seekbar.timeseek;

import android.content.Context;
import android.util.AttributeSet;

import com.bririrex.app.ui.widget.seekbar.TimeCropSeekBar;

/**
 * The crop bar of the clip selection page and the live view.
 */
public class TimeCropSeekBarUI6 extends TimeCropSeekBar {

    public TimeCropSeekBarUI6(Context context) {
        super(context);
    }

    public TimeCropSeekBarUI6(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

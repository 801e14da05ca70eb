package com.bririrex.app.ui.widget.seekbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The crop bar of the video share page.
 */
public class VideoCropSeekBar extends TimeCropSeekBar {

    public VideoCropSeekBar(Context context) {
        super(context);
    }

    public VideoCropSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

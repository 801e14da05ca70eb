package com.bririrex.app.ui.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.bririrex.app.ui.util.VViewInflate;
import com.fennera.youmera.R;

/**
 * The sport data frame shown beside the picture in landscape (frame_horizontal_show_view_lay):
 * speed dial, compass, track and G-sensor, drawn by their own views.
 */
public class FrameHorizontalShowView extends RelativeLayout {

    public FrameHorizontalShowView(Context context) {
        this(context, null);
    }

    public FrameHorizontalShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        VViewInflate.inflate(context, R.layout.frame_horizontal_show_view_lay, this);
    }
}

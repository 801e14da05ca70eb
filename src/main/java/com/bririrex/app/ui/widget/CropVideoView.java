package com.bririrex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The video shown while a clip is cut from it.
 */
public class CropVideoView extends VideoView {

    public CropVideoView(Context context) {
        super(context);
    }

    public CropVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.bririrex.app.ui.widget.seekbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The scale under the crop range of the time crop bar.
 */
public class CropScaleView extends ScaleView {

    public CropScaleView(Context context) {
        super(context);
    }

    public CropScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.bririrex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The track drawing of the horizontal sport frame.
 */
public class VTrackView extends com.bririrex.app.ui.widget.ddsport.SRVTrackView {

    public VTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

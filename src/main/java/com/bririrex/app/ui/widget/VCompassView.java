/*
 * Adds no behaviour of its own; it only gives the landscape compass dial a name in this package.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The compass of the horizontal sport frame.
 */
public class VCompassView extends com.bririrex.app.ui.widget.dial.LandscapeCompassDialView {

    public VCompassView(Context context) {
        super(context);
    }

    public VCompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Adds no behaviour of its own; it only gives the landscape drive speed dial a name in this
 * package.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The speedometer of the horizontal sport frame.
 */
public class VSpeedDialView extends com.bririrex.app.ui.widget.dial.LandscapeDriveSpeedDialView {

    public VSpeedDialView(Context context) {
        super(context);
    }

    public VSpeedDialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

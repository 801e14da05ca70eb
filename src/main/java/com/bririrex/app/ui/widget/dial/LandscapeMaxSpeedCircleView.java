/*
 * Shows a track's peak speed, rounded to a whole number, inside a thin circle labelled MAX km/h.
 * Either updateGpsTrack or setMaxSpedTv sets the value and redraws.
 */
package com.bririrex.app.ui.widget.dial;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.bririrex.app.sdk.bz.gpsmgr.model.GpsTrack;

import java.util.Locale;

/**
 * A circle with the track's top speed (km/h).
 */
public class LandscapeMaxSpeedCircleView extends BaseDialView {
    private double maxSpeed;

    public LandscapeMaxSpeedCircleView(Context context) {
        this(context, null);
    }

    public LandscapeMaxSpeedCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxSpedTv(double speed) {
        // Negative input is shown as 0.
        maxSpeed = Math.max(0, speed);
        invalidate();
    }

    public void updateGpsTrack(GpsTrack track) {
        // A null track leaves the value already shown.
        if (track != null) {
            setMaxSpedTv(track.peakSpeed);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // %.0f rounds half up (59.5 shows as 60), and Locale.ROOT keeps the digits the same in
        // every locale.
        drawValueCircle(canvas, String.format(Locale.ROOT, "%.0f", maxSpeed), "MAX km/h");
    }
}

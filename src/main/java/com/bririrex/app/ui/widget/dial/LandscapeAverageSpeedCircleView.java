package com.bririrex.app.ui.widget.dial;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.bririrex.app.sdk.bz.gpsmgr.model.GpsTrack;

import java.util.Locale;

/**
 * A circle with the track's average speed (km/h), its distance over its time.
 */
public class LandscapeAverageSpeedCircleView extends BaseDialView {
    private double averageSpeed;

    public LandscapeAverageSpeedCircleView(Context context) {
        this(context, null);
    }

    public LandscapeAverageSpeedCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAverageSpedTv(double speed) {
        averageSpeed = Math.max(0, speed);
        invalidate();
    }

    /** Average of the track: totalMileage in metres over duration in ms. */
    public void updateGpsTrack(GpsTrack track) {
        if (track == null) {
            return;
        }
        double hours = (track.isLive() ? System.currentTimeMillis() - track.start : track.duration) / 3_600_000.0;
        setAverageSpedTv(hours > 0 ? track.totalMileage / 1000.0 / hours : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawValueCircle(canvas, String.format(Locale.ROOT, "%.1f", averageSpeed), "AVG km/h");
    }
}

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
        maxSpeed = Math.max(0, speed);
        invalidate();
    }

    public void updateGpsTrack(GpsTrack track) {
        if (track != null) {
            setMaxSpedTv(track.peakSpeed);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        strokePaint.setStrokeWidth(dp(2));
        strokePaint.setColor(0x66FFFFFF);
        canvas.drawCircle(cx, cy, Math.min(cx, cy) - dp(2), strokePaint);
        drawCentredText(canvas, String.format(Locale.ROOT, "%.0f", maxSpeed), cx, cy - dp(4), 16);
        drawCentredText(canvas, "MAX km/h", cx, cy + dp(12), 8);
    }
}

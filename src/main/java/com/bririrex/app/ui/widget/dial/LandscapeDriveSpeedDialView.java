/*
 * Draws a speedometer arc and the rounded speed in the middle. setSpeed stores the value and
 * redraws. onDraw lays a grey 240-degree track, then a blue arc over it whose length is
 * proportional to the speed up to MAX_SPEED. All sizes go through dp, so they follow density and
 * the scale set by setMaxWScale.
 */
package com.bririrex.app.ui.widget.dial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * The speedometer of the landscape sport view: a 240-degree scale up to {@link #MAX_SPEED} km/h,
 * filled up to the current speed, the speed in the middle.
 */
public class LandscapeDriveSpeedDialView extends BaseDialView {
    public static final int MAX_SPEED = 240;
    /**
     * Android measures arc angles clockwise from 3 o'clock, so the arc starts at 150 degrees and,
     * with a 240-degree sweep, ends at 30 degrees, leaving its 120-degree gap centred at the
     * bottom.
     */
    private static final float START = 150f;
    private static final float SWEEP = 240f;
    private final RectF rect = new RectF();
    private float speed;

    public LandscapeDriveSpeedDialView(Context context) {
        this(context, null);
    }

    public LandscapeDriveSpeedDialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpeed(float speed) {
        // Negative speeds are stored as 0, so the filled arc never sweeps backwards.
        this.speed = Math.max(0, speed);
        invalidate();
    }

    public float getSpeed() {
        return speed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = dp(6);
        // The square is shrunk by one stroke width, half on each side, so the thick stroke stays
        // inside the view.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        rect.set(left, top, left + size, top + size);
        strokePaint.setStrokeWidth(stroke);
        strokePaint.setColor(0x66FFFFFF);
        canvas.drawArc(rect, START, SWEEP, false, strokePaint);
        strokePaint.setColor(0xFF4559D6);
        // Only the arc is clamped. At 60 km/h the sweep is 240 × 60 / 240 = 60 degrees, and above
        // 240 km/h it stays full, while the number in the middle still shows the real speed.
        canvas.drawArc(rect, START, SWEEP * Math.min(speed, MAX_SPEED) / MAX_SPEED, false, strokePaint);
        drawCentredText(canvas, String.valueOf(Math.round(speed)), rect.centerX(), rect.centerY(), 28);
        drawCentredText(canvas, "km/h", rect.centerX(), rect.centerY() + dp(24), 10);
    }
}

/*
 * Draws a one-dp red vertical line at a clamped fraction of the view's width, to mark the play
 * position over a chart.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The play position over a track chart: a vertical line at a fraction (0-1) of the width.
 */
public class TrackPlayIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float position;

    public TrackPlayIndicatorView(Context context) {
        this(context, null);
    }

    public TrackPlayIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFF0712);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setPosition(float fraction) {
        // Out-of-range values are pinned: -0.2 gives 0 (left edge) and 1.5 gives 1 (right edge).
        position = Math.max(0, Math.min(fraction, 1));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fraction 0.5 on a 400 px view puts the line at x=200.
        float x = position * getWidth();
        canvas.drawLine(x, 0, x, getHeight(), paint);
    }
}

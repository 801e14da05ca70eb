/*
 * Draws RINGS concentric rings that grow and fade, each offset by a third of the cycle. The
 * animation runs by having onDraw post a new redraw every 50 ms while startTime is set and the
 * view is shown; startTime of -1 means stopped, and then a single still frame at phase 0 is drawn.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * The "no camera yet" picture: rings spreading out from the centre, as a camera's Wi-Fi signal,
 * once {@link #startAnimator()} is called and until the view leaves the window.
 */
public class CameraAnimatorView extends View {
    private static final long PERIOD_MS = 2000;
    private static final int RINGS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long startTime = -1;

    public CameraAnimatorView(Context context) {
        this(context, null);
    }

    public CameraAnimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF4559D6);
    }

    public void startAnimator() {
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    public void stopAnimator() {
        startTime = -1;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing startTime ends the redraw loop that onDraw would otherwise keep posting.
        startTime = -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxR = Math.min(cx, cy);
        // Phase is the fraction of the current 2000 ms cycle: 500 ms after start it is 0.25, and
        // 2500 ms after start it is 0.25 again.
        float phase = startTime < 0 ? 0f : ((SystemClock.uptimeMillis() - startTime) % PERIOD_MS) / (float) PERIOD_MS;
        for (int i = 0; i < RINGS; i++) {
            // With phase 0.25 the three rings sit at 0.25, about 0.58 and about 0.92 of their
            // growth.
            float f = (phase + i / (float) RINGS) % 1f;
            // A ring is opaque when it starts and fades to nothing as it reaches full size.
            paint.setAlpha((int) (255 * (1f - f)));
            // The radius runs from 30% to 100% of the half of the shorter side.
            canvas.drawCircle(cx, cy, maxR * (0.3f + 0.7f * f), paint);
        }
        if (startTime >= 0 && isShown()) {
            postInvalidateDelayed(50);
        }
    }
}

/*
 * Draws a faint full ring and a 90-degree arc on it. The arc's start angle comes from the system
 * uptime, so it turns one full circle per second. Each draw schedules the next one 50 ms later
 * while the view is shown, and that keeps the animation running.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * The app's loading spinner: a faint ring with a turning arc, redrawn while it is shown.
 */
public class YoumeraLoadingView extends View {
    /**
     * 50 ms between redraws is about 20 frames a second.
     */
    private static final long FRAME_MS = 50;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public YoumeraLoadingView(Context context) {
        this(context, null);
    }

    public YoumeraLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YoumeraLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = 3 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(0x33FFFFFF);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(0xFF4559D6);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is 40 dp on each side; resolveSize keeps an exact size from the parent
        // and shrinks to fit an AT_MOST limit.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring is inset by a full stroke width on each side; since a stroke extends half its
        // width beyond the path, this leaves a margin so the ring is not cut at the edges.
        float half = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - 2 * half;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        rect.set(left, top, left + size, top + size);
        canvas.drawOval(rect, ringPaint);
        // The angle follows the clock, not a frame count: 250 ms into a second gives a start of 90
        // degrees.
        float start = (SystemClock.uptimeMillis() % 1000) * 360f / 1000f;
        canvas.drawArc(rect, start, 90, false, arcPaint);
        // Redraws stop once the view is not shown; the loop starts again only when something draws
        // the view again.
        if (isShown()) {
            postInvalidateDelayed(FRAME_MS);
        }
    }
}

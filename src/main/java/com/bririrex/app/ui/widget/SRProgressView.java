/*
 * Draws the background through super.onDraw, then, only while progressVisibility is VISIBLE, a
 * clockwise arc from the top whose sweep is 3.6 degrees per percent.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The sport-report button: its background is the button image; while a report is being made
 * a ring around it fills with the progress (0-100).
 */
public class SRProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;
    private int progressVisibility = GONE;

    public SRProgressView(Context context) {
        this(context, null);
    }

    public SRProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF4559D6);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, 100));
        // Reaching 100 hides the ring by itself; a caller must set progressVisibility to VISIBLE
        // again for the next run.
        if (this.progress >= 100) {
            progressVisibility = GONE;
        }
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgressVisibility(int visibility) {
        progressVisibility = visibility;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progressVisibility != VISIBLE) {
            return;
        }
        float half = paint.getStrokeWidth() / 2f;
        // Inset by half the stroke so the ring isn't clipped at the view's edges; e.g. a progress
        // of 50 gives a 180 degree arc.
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(rect, -90, 3.6f * progress, false, paint);
    }
}

/*
 * Draws a rounded bar whose filled part is progress over max of the width; setProgress sets both
 * values together.
 */
package com.bririrex.app.ui.widget.progresswheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The progress to the next user level: a rounded bar filled with the points earned out of the
 * points the level needs.
 */
public class LevelProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;

    public LevelProgressView(Context context) {
        this(context, null);
    }

    public LevelProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress, int max) {
        // Max is held at least 1 so onDraw never divides by zero, and progress is clamped into
        // 0..max: setProgress(150, 0) gives max 1 and progress 1, a full bar.
        this.max = Math.max(1, max);
        this.progress = Math.max(0, Math.min(progress, this.max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as corner radius gives round ends; the shared rect is reset to full size
        // for the track, then narrowed for the fill.
        float r = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(0x22000000);
        canvas.drawRoundRect(rect, r, r, paint);
        // Width 300 with 30 of 120 points fills 75 px.
        rect.right = getWidth() * progress / (float) max;
        paint.setColor(0xFFF5C83D);
        canvas.drawRoundRect(rect, r, r, paint);
    }
}

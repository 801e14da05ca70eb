package com.bririrex.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The health of the camera's memory card as a bar of segments: green, yellow or red segments
 * lit up to the health level (0 to {@link #LEVELS}).
 */
public class HealthStatusView extends View {
    public static final int LEVELS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int level = LEVELS;

    public HealthStatusView(Context context) {
        this(context, null);
    }

    public HealthStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLevel(int level) {
        this.level = Math.max(0, Math.min(level, LEVELS));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 3 * getResources().getDisplayMetrics().density;
        float w = (getWidth() - gap * (LEVELS - 1)) / LEVELS;
        int on = level >= 4 ? 0xFF1BC550 : level >= 2 ? 0xFFF5C83D : 0xFFFF0712;
        for (int i = 0; i < LEVELS; i++) {
            paint.setColor(i < level ? on : 0x22000000);
            rect.set(i * (w + gap), 0, i * (w + gap) + w, getHeight());
            canvas.drawRoundRect(rect, gap, gap, paint);
        }
    }
}

package com.bririrex.app.ui.widget.dial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Common ground of the landscape sport dials: paints sized by density and by the scale the
 * sport view gives ({@link #setMaxWScale}), and centred text.
 */
abstract class BaseDialView extends View {
    protected final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    protected float scale = 1f;

    BaseDialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(0x66FFFFFF);
        fillPaint.setColor(0xFF4559D6);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The size scale of the dial's strokes and text relative to its design size. */
    public void setMaxWScale(float maxWScale) {
        scale = maxWScale > 0 ? maxWScale : 1f;
        invalidate();
    }

    protected float dp(float v) {
        return v * density * scale;
    }

    protected void drawCentredText(Canvas canvas, String text, float cx, float cy, float sizeDp) {
        textPaint.setTextSize(dp(sizeDp));
        canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }

    /** A thin circle with a value over its label, as the landscape speed circles show them. */
    protected void drawValueCircle(Canvas canvas, String value, String label) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        strokePaint.setStrokeWidth(dp(2));
        strokePaint.setColor(0x66FFFFFF);
        canvas.drawCircle(cx, cy, Math.min(cx, cy) - dp(2), strokePaint);
        drawCentredText(canvas, value, cx, cy - dp(4), 16);
        drawCentredText(canvas, label, cx, cy + dp(12), 8);
    }
}

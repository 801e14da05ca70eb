package com.bririrex.app.ui.widget.dial;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * The compass of the landscape sport view: the rose turns so that the heading is at the top,
 * the heading in degrees in the middle.
 */
public class LandscapeCompassDialView extends BaseDialView {
    private static final String[] POINTS = {"N", "E", "S", "W"};
    private float rotate;

    public LandscapeCompassDialView(Context context) {
        this(context, null);
    }

    public LandscapeCompassDialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The heading in degrees clockwise from north. */
    public void setRotate(float degrees) {
        rotate = ((degrees % 360) + 360) % 360;
        invalidate();
    }

    public float getRotate() {
        return rotate;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) - dp(4);
        strokePaint.setStrokeWidth(dp(2));
        strokePaint.setColor(0x66FFFFFF);
        canvas.drawCircle(cx, cy, r, strokePaint);
        canvas.save();
        canvas.rotate(-rotate, cx, cy);
        for (int i = 0; i < 4; i++) {
            textPaint.setColor(i == 0 ? 0xFFFF0712 : 0xFFFFFFFF);
            drawCentredText(canvas, POINTS[i], cx, cy - r + dp(12), 12);
            canvas.rotate(90, cx, cy);
        }
        canvas.restore();
        textPaint.setColor(0xFFFFFFFF);
        drawCentredText(canvas, Math.round(rotate) + "\u00B0", cx, cy, 16);
    }
}

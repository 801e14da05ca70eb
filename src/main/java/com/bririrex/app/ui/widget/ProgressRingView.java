/*
 * Draws a track circle, then a progress arc, in the largest centred square that fits the view, and
 * then the centre text. Subclasses change the look through the protected paints, colours and
 * textSize, and the text by overriding getCentreText; returning null leaves the middle empty.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled clockwise from the top with a value out of a maximum, the text of
 * {@link #getCentreText()} in the middle. Base of the score and completion circles.
 */
public class ProgressRingView extends View {
    protected final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    protected int ringColor = 0xFF4559D6;
    protected int trackColor = 0x22000000;
    protected float max = 100;
    protected float value;
    /** The centre text's size in px; 0 sizes it by the ring. */
    protected float textSize;

    public ProgressRingView(Context context) {
        this(context, null);
    }

    public ProgressRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setStrokeWidth(5 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFF333333);
    }

    public void setMax(float max) {
        // A zero or negative max becomes 1, so the sweep in onDraw stays finite.
        this.max = max > 0 ? max : 1;
        postInvalidate();
    }

    public void setProgress(float value) {
        this.value = Math.max(0, Math.min(value, max));
        postInvalidate();
    }

    protected String getCentreText() {
        return Math.round(value) + "";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = ringPaint.getStrokeWidth() / 2f;
        // The stroke is centred on the arc's edge, so the square is inset by half a stroke on each
        // side to stay inside the view; e.g. 100x80 px with a 10 px stroke gives a 70 px square at
        // left 15, top 5.
        float size = Math.min(getWidth(), getHeight()) - 2 * half;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        rect.set(left, top, left + size, top + size);
        ringPaint.setColor(trackColor);
        canvas.drawArc(rect, 0, 360, false, ringPaint);
        ringPaint.setColor(ringColor);
        // Starts at -90 degrees, the top, and sweeps clockwise; a value of 25 with max 100 gives
        // 90 degrees.
        canvas.drawArc(rect, -90, 360f * value / max, false, ringPaint);
        String text = getCentreText();
        if (text != null) {
            textPaint.setTextSize(textSize > 0 ? textSize : size / 4f);
            // Offsetting by half of descent plus ascent centres the glyphs vertically on the
            // ring's centre rather than on their baseline.
            canvas.drawText(text, rect.centerX(), rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        }
    }
}

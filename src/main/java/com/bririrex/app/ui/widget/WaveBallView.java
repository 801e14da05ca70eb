/*
 * Clips to a circle the size of the smaller side, then fills a pale disc. Over it goes a solid
 * region whose top edge is a four-hump wave at a height set by level. The restore comes before the
 * text, so the centred percentage is drawn unclipped on top.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ball filled with water up to the share of the SIM data plan left (0-1), with a wavy surface
 * and the percentage in the middle.
 */
public class WaveBallView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final Path wave = new Path();
    /**
     * The fill level, kept in 0..1 by setLevel.
     */
    private float level;

    public WaveBallView(Context context) {
        this(context, null);
    }

    public WaveBallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLevel(float level) {
        this.level = Math.max(0, Math.min(level, 1));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        clip.reset();
        clip.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.save();
        // Clipping to the circle trims the square corners of the wave shape to the ball's outline.
        canvas.clipPath(clip);
        paint.setColor(0x334559D6);
        canvas.drawCircle(cx, cy, r, paint);
        // The surface rises from the bottom of the circle with level: for cy=100 and r=100, level
        // 0.25 puts it at y=150, level 0 at 200 and level 1 at 0.
        float surface = cy + r - 2 * r * level;
        float amp = r * 0.06f;
        wave.reset();
        wave.moveTo(cx - r, surface);
        // Four quadratic segments, each r/2 wide, span the full diameter 2r, with control points
        // alternating above and below the surface by amp to make the wave.
        for (int i = 0; i < 4; i++) {
            float x0 = cx - r + i * r / 2f;
            wave.quadTo(x0 + r / 4f, surface + (i % 2 == 0 ? -amp : amp), x0 + r / 2f, surface);
        }
        // The shape is closed down to the bottom of the ball, so everything under the wave is
        // filled.
        wave.lineTo(cx + r, cy + r);
        wave.lineTo(cx - r, cy + r);
        wave.close();
        paint.setColor(0xFF4559D6);
        canvas.drawPath(wave, paint);
        // Restoring here removes the clip, so the text is not cut by the circle.
        canvas.restore();
        textPaint.setTextSize(r / 3f);
        // Shifting by half of descent+ascent centres the text vertically on cy; for example, 0.456
        // is shown as 46%.
        canvas.drawText(Math.round(level * 100) + "%", cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }
}

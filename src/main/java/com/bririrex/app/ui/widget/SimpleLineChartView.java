/*
 * Scales a copied float series to the view: points are spread evenly across the width, and the
 * lowest value sits on the bottom edge.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain line chart of a series (the elevation along a track), filled below the line.
 */
public class SimpleLineChartView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float[] values = new float[0];

    public SimpleLineChartView(Context context) {
        this(context, null);
    }

    public SimpleLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1.5f * getResources().getDisplayMetrics().density);
        linePaint.setColor(0xFF4559D6);
        fillPaint.setColor(0x334559D6);
    }

    public void setValues(float[] values) {
        this.values = values == null ? new float[0] : values.clone();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = values.length;
        // Fewer than two points cannot form a line, so nothing is drawn.
        if (n < 2) {
            return;
        }
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (float v : values) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        float h = getHeight();
        float step = getWidth() / (float) (n - 1);
        path.reset();
        for (int i = 0; i < n; i++) {
            // The value range fills 90 percent of the height, leaving the top tenth free; e.g.
            // values 10 to 20 on a 200 px view put 15 at y = 200 - 0.5 * 180 = 110. A flat series
            // is drawn across the middle.
            float y = max > min ? h - (values[i] - min) / (max - min) * h * 0.9f : h / 2f;
            if (i == 0) {
                path.moveTo(0, y);
            } else {
                path.lineTo(i * step, y);
            }
        }
        canvas.drawPath(path, linePaint);
        // After the stroke is drawn, the same path is closed down to the bottom corners and
        // filled, so the fill lies under the line.
        path.lineTo(getWidth(), h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, fillPaint);
    }
}

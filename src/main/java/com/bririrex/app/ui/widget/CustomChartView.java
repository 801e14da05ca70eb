/*
 * Draws one bar per value in equal-width slots, with the label under each bar. Bar heights are
 * scaled to the largest value, and a band at the bottom is kept for the labels.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar chart of the data used per day of a camera share, one bar a value with its label under it.
 */
public class CustomChartView extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] values = new float[0];
    private String[] labels = new String[0];

    public CustomChartView(Context context) {
        this(context, null);
    }

    public CustomChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(0xFF4559D6);
        textPaint.setColor(0xFF999999);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().density);
    }

    public void setData(float[] values, String[] labels) {
        // The arrays are copied, so later changes to the caller's arrays don't alter the chart;
        // null becomes an empty array, which draws nothing.
        this.values = values == null ? new float[0] : values.clone();
        this.labels = labels == null ? new String[0] : labels.clone();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = values.length;
        if (n == 0) {
            return;
        }
        // Starting at 0 means that when every value is zero or negative, max stays 0 and all bars
        // are drawn flat.
        float max = 0;
        for (float v : values) {
            max = Math.max(max, v);
        }
        // The label band is 1.5 times the text size, and the bars stand on its top edge.
        float labelH = textPaint.getTextSize() * 1.5f;
        float slot = getWidth() / (float) n;
        float bottom = getHeight() - labelH;
        for (int i = 0; i < n; i++) {
            // The largest value reaches 90% of the bar area. With max 200, value 100 and bottom
            // 300, top is 300 - 0.5 * 270 = 165.
            float top = max > 0 ? bottom - values[i] / max * bottom * 0.9f : bottom;
            // Each bar covers the middle half of its slot, leaving a quarter of a slot on either
            // side.
            canvas.drawRect(i * slot + slot * 0.25f, top, i * slot + slot * 0.75f, bottom, barPaint);
            // A label array that is shorter than the values, or null entries in it, leave those
            // bars unlabelled instead of throwing.
            if (i < labels.length && labels[i] != null) {
                canvas.drawText(labels[i], i * slot + slot / 2f, getHeight() - labelH / 4f, textPaint);
            }
        }
    }
}

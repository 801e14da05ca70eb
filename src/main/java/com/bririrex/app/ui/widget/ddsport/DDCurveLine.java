/*
 * Copies the holder's numbers into floats, with NaN for missing ones, and redraws. onDraw spreads
 * the samples evenly over the width and places each one by yOf, using the range of the valid
 * samples. The static range and yOf helpers are shared with DDCurvePoint, so its dot lands on this
 * curve.
 */
package com.bririrex.app.ui.widget.ddsport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.bririrex.app.sdk.bz.ddsport.model.AbsBaseWater;
import com.bririrex.app.sdk.bz.ddsport.service.SportsTrackService;

import java.util.ArrayList;
import java.util.List;

/**
 * The speed or elevation curve of a sport watermark: the holder's values over the whole trip,
 * scaled between their least and greatest value to the box the watermark style gives.
 */
public class DDCurveLine extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final List<Float> values = new ArrayList<>();
    private AbsBaseWater style;

    public DDCurveLine(Context context) {
        this(context, null);
    }

    public DDCurveLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.5f * getResources().getDisplayMetrics().density);
        paint.setColor(0xFFFFFFFF);
    }

    public void setCustomStyle(AbsBaseWater style) {
        this.style = style;
        invalidate();
    }

    public void setValue(SportsTrackService.ValueHodler holder) {
        values.clear();
        if (holder != null && holder.values != null) {
            List<? extends Number> list = holder.values;
            for (Number n : list) {
                // Null entries become NaN, so they keep their slot on the x axis but are left out
                // of the range and the path.
                values.add(n == null ? Float.NaN : n.floatValue());
            }
        }
        invalidate();
    }

    /** The y of value v in a box of height h, given the range of the values. */
    static float yOf(float v, float min, float max, float h) {
        // Larger values sit higher; e.g. v 5 in range 0..10 with h 100 gives y 50. A flat series,
        // where max equals min, is drawn along the middle.
        return max > min ? h - (v - min) / (max - min) * h : h / 2f;
    }

    static float[] range(List<Float> values) {
        // With no valid value, min stays above max; onDraw then adds no point to the path, since
        // every sample is skipped.
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (float v : values) {
            if (!Float.isNaN(v)) {
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
        }
        return new float[]{min, max};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = values.size();
        // Fewer than two samples cannot span the width, so nothing is drawn.
        if (n < 2) {
            return;
        }
        float[] r = range(values);
        // Samples spread end to end: width 300 with 4 samples puts them at x 0, 100, 200 and 300.
        float step = getWidth() / (float) (n - 1);
        path.reset();
        boolean started = false;
        for (int i = 0; i < n; i++) {
            float v = values.get(i);
            if (Float.isNaN(v)) {
                continue;
            }
            float x = i * step;
            float y = yOf(v, r[0], r[1], getHeight());
            // Missing samples are skipped, so the line joins the valid neighbours across the gap.
            if (started) {
                path.lineTo(x, y);
            } else {
                path.moveTo(x, y);
                started = true;
            }
        }
        canvas.drawPath(path, paint);
    }
}

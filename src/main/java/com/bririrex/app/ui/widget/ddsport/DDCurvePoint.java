/*
 * Holds its own copy of the same samples as the curve, plus an index set from outside. validIndex
 * walks back from that index to the nearest sample that is not NaN, and both the drawn dot and
 * getValidValue use that sample. The position uses the curve's helpers and spacing, so the dot
 * sits on the line.
 */
package com.bririrex.app.ui.widget.ddsport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bririrex.app.sdk.bz.ddsport.model.AbsBaseWater;
import com.bririrex.app.sdk.bz.ddsport.service.SportsTrackService;

import java.util.ArrayList;
import java.util.List;

/**
 * The current point on a {@link DDCurveLine} (same box): a dot on the curve at the current index,
 * whose value {@link #getValidValue()} gives (the last valid one before it when the value there
 * is missing).
 */
public class DDCurvePoint extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Float> values = new ArrayList<>();
    private int curIndex;
    private AbsBaseWater style;

    public DDCurvePoint(Context context) {
        this(context, null);
    }

    public DDCurvePoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF00F6FF);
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
                values.add(n == null ? Float.NaN : n.floatValue());
            }
        }
        invalidate();
    }

    public void setCurNeedTranIndex(int index) {
        curIndex = index;
        invalidate();
    }

    private int validIndex() {
        // Starts from the last sample when the index runs past the end; an empty list or a
        // negative index gives -1.
        for (int i = Math.min(curIndex, values.size() - 1); i >= 0; i--) {
            if (!Float.isNaN(values.get(i))) {
                return i;
            }
        }
        return -1;
    }

    public int getValidValue() {
        int i = validIndex();
        // No valid sample reads as 0; otherwise the value is rounded, e.g. 42.6 gives 43.
        return i < 0 ? 0 : Math.round(values.get(i));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int i = validIndex();
        // With fewer than two samples the curve is not drawn either, so no dot is shown.
        if (i < 0 || values.size() < 2) {
            return;
        }
        float[] r = DDCurveLine.range(values);
        // Same spacing as the curve: index 2 of 4 samples at width 300 gives x 200.
        float x = i * getWidth() / (float) (values.size() - 1);
        float y = DDCurveLine.yOf(values.get(i), r[0], r[1], getHeight());
        canvas.drawCircle(x, y, 3 * getResources().getDisplayMetrics().density, paint);
    }
}

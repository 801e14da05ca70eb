// Stand-in for MPAndroidChart (com.github.mikephil.charting, the maker's fork; not served by Maven Central): a marked value across the chart.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import java.util.Map;
import java.util.TreeMap;

public class LimitLine extends ComponentBase {
    private float limit, lineWidth = 2f;
    private int lineColor = Color.rgb(237, 91, 91);
    private DashPathEffect dash;
    private final TreeMap<Float, Float> limits = new TreeMap<>();

    public LimitLine(float limit) {
        this.limit = limit;
    }

    /** The fork's setter for the limit. */
    public void setmLimit(float limit) {
        this.limit = limit;
    }

    /** The fork's per-x limits (x to limit), drawn as steps instead of one level. */
    public void setLimits(Map<Float, Float> byX) {
        limits.clear();
        limits.putAll(byX);
    }

    public TreeMap<Float, Float> getLimits() {
        return limits;
    }

    public float getLimit() {
        return limit;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getDashPathEffect() {
        return dash;
    }
}

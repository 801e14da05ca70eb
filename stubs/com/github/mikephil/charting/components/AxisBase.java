// Stand-in for MPAndroidChart (com.github.mikephil.charting, the maker's fork; not served by Maven Central): an axis with its range, labels and limit lines.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private final List<LimitLine> limitLines = new ArrayList<>();
    private ValueFormatter formatter;
    private boolean drawGridLines = true, limitLinesBehindData, customMin, customMax;
    private float granularity = 1f, min, max;
    private int labelCount = 6;

    public void setDrawGridLines(boolean b) {
        drawGridLines = b;
    }

    public void setGranularity(float g) {
        granularity = g;
    }

    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setDrawLimitLinesBehindData(boolean b) {
        limitLinesBehindData = b;
    }

    public void setValueFormatter(ValueFormatter f) {
        formatter = f;
    }

    public ValueFormatter getValueFormatter() {
        return formatter != null ? formatter : new ValueFormatter() {
        };
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public void setAxisMinimum(float v) {
        customMin = true;
        min = v;
    }

    public void setAxisMaximum(float v) {
        customMax = true;
        max = v;
    }

    public float getAxisMinimum() {
        return min;
    }

    public float getAxisMaximum() {
        return max;
    }

    /** Sets the range from the data where no fixed minimum or maximum was given. */
    public void calculate(float dataMin, float dataMax) {
        if (!customMin) {
            min = dataMin;
        }
        if (!customMax) {
            max = dataMax;
        }
        // An empty or reversed range becomes min to min + 1 in this stub, while MPAndroidChart
        // adds axis spacing and widens an empty range by 1 on both sides.
        if (max <= min) {
            max = min + 1f;
        }
    }
}

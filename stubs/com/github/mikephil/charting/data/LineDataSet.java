// Stand-in for MPAndroidChart (com.github.mikephil.charting, the maker's fork; not served by Maven Central): one line and how it is drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private List<Entry> values;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private Mode mode = Mode.LINEAR;
    private float lineWidth = 1f, circleRadius = 4f, highlightLineWidth = 0.5f, valueTextSize = 17f, formSize = 8f,
            formLineWidth = 3f;
    private int circleColor = Color.rgb(140, 234, 255), highLightColor = Color.rgb(255, 187, 115),
            fillColor = Color.rgb(140, 234, 255);
    private boolean drawIcons = true, drawValues = true, drawCircles = true, drawCircleHole = true, drawFilled,
            drawHorizontalHighlight = true, ipsView, lastIconVisible = true, popVisible = true;
    private Drawable fillDrawable;
    private DashPathEffect formLineDashEffect;
    private IFillFormatter fillFormatter;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values != null ? values : new ArrayList<>();
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return values.get(index);
    }

    public String getLabel() {
        return label;
    }

    public void setValues(List<Entry> values) {
        this.values = values != null ? values : new ArrayList<>();
    }

    /**
     * This stub leaves this empty, while MPAndroidChart recomputes the set's minimum and maximum
     * here.
     */
    public void notifyDataSetChanged() {
    }

    public void setColors(List<Integer> list) {
        colors.clear();
        colors.addAll(list);
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public int getColor() {
        // This stub gives black for an empty colour list, while MPAndroidChart reads the first
        // colour without this check.
        return colors.isEmpty() ? Color.BLACK : colors.get(0);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setLineWidth(float width) {
        // This stub stores the width as given, while MPAndroidChart clamps it to 0 through 10 and
        // converts it from dp to pixels.
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setDrawIcons(boolean b) {
        drawIcons = b;
    }

    public boolean isDrawIconsEnabled() {
        return drawIcons;
    }

    public void setDrawValues(boolean b) {
        drawValues = b;
    }

    public void setDrawCircles(boolean b) {
        drawCircles = b;
    }

    public void setDrawFilled(boolean b) {
        drawFilled = b;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setCircleRadius(float r) {
        // This stub keeps the radius as given, while MPAndroidChart converts it from dp and
        // ignores values below 1.
        circleRadius = r;
    }

    public void setDrawCircleHole(boolean b) {
        drawCircleHole = b;
    }

    public void setFormLineWidth(float w) {
        formLineWidth = w;
    }

    public void setFormLineDashEffect(DashPathEffect effect) {
        formLineDashEffect = effect;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        fillFormatter = formatter;
    }

    public IFillFormatter getFillFormatter() {
        return fillFormatter;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    public void setHighlightLineWidth(float w) {
        highlightLineWidth = w;
    }

    public float getHighlightLineWidth() {
        return highlightLineWidth;
    }

    public void setDrawHorizontalHighlightIndicator(boolean b) {
        drawHorizontalHighlight = b;
    }

    public boolean isHorizontalHighlightIndicatorEnabled() {
        return drawHorizontalHighlight;
    }

    public void setFillDrawable(Drawable d) {
        fillDrawable = d;
    }

    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    public void setFillColor(int color) {
        fillColor = color;
        fillDrawable = null;
    }

    public int getFillColor() {
        return fillColor;
    }

    /** The fork's flag for the voltage chart. */
    public void setIpsView(boolean b) {
        ipsView = b;
    }

    /** The fork's switch for the icon of the newest entry. */
    public void setLastIconVisible(boolean b) {
        lastIconVisible = b;
    }

    public boolean isLastIconVisible() {
        return lastIconVisible;
    }

    /** The fork's switch for the marker popup. */
    public void setPopVisible(boolean b) {
        popVisible = b;
    }

    public boolean isPopVisible() {
        return popVisible;
    }
}

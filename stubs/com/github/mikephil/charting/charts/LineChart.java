// Stand-in for MPAndroidChart (com.github.mikephil.charting, the maker's fork; not served by Maven Central): a line
// chart view that draws its lines, limit lines, icons and labels plainly, and selects the nearest value on touch,
// telling its OnChartValueSelectedListener and showing the marker as the real one does.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends View implements LineDataProvider {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private LineData data;
    private Highlight highlight;
    private Entry highlighted;
    private OnChartValueSelectedListener selectedListener;
    private IMarker marker;
    private String noDataText = "No chart data available.";
    /**
     * Nothing in this stub reads dragEnabled, scaleEnabled, pinchZoom or drawGridBackground, so
     * the chart never pans, zooms or fills a grid background, unlike MPAndroidChart, where these
     * flags turn those features on.
     */
    private boolean touchEnabled = true, dragEnabled = true, scaleEnabled = true, pinchZoom, drawGridBackground;
    private float left, top, right, bottom;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * This stub never calculates or draws the right axis, unlike MPAndroidChart, which draws it
     * while it is enabled, as it is by default.
     */
    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * The legend is kept but never drawn in this stub, unlike MPAndroidChart, which draws it by
     * default.
     */
    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description d) {
        description = d;
    }

    public void setTouchEnabled(boolean b) {
        touchEnabled = b;
    }

    public void setDragEnabled(boolean b) {
        dragEnabled = b;
    }

    public void setScaleEnabled(boolean b) {
        scaleEnabled = b;
    }

    public void setPinchZoom(boolean b) {
        pinchZoom = b;
    }

    public void setDrawGridBackground(boolean b) {
        drawGridBackground = b;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        selectedListener = l;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public LineData getData() {
        return data;
    }

    @Override
    public LineData getLineData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        highlighted = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /** Animations are not played; the chart is redrawn at once. */
    public void animateXY(int durationX, int durationY) {
        invalidate();
    }

    private boolean hasEntries() {
        if (data == null) {
            return false;
        }
        for (int i = 0; i < data.getDataSetCount(); i++) {
            if (data.getDataSetByIndex(i).getEntryCount() > 0) {
                return true;
            }
        }
        return false;
    }

    private void calculate() {
        float dp = getResources().getDisplayMetrics().density;
        left = 36 * dp;
        top = 16 * dp;
        right = getWidth() - 16 * dp;
        bottom = getHeight() - 24 * dp;
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        xAxis.calculate(xMin, xMax);
        axisLeft.calculate(yMin, yMax);
    }

    private float px(float x) {
        return left + (x - xAxis.getAxisMinimum()) / (xAxis.getAxisMaximum() - xAxis.getAxisMinimum()) * (right - left);
    }

    private float py(float y) {
        return bottom - (y - axisLeft.getAxisMinimum()) / (axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum()) * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setPathEffect(null);
        if (!hasEntries()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        calculate();
        float sp = getResources().getDisplayMetrics().scaledDensity;
        for (LimitLine l : axisLeft.getLimitLines()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(l.getLineColor());
            paint.setStrokeWidth(l.getLineWidth());
            paint.setPathEffect(l.getDashPathEffect());
            if (l.getLimits().isEmpty()) {
                canvas.drawLine(left, py(l.getLimit()), right, py(l.getLimit()), paint);
                continue;
            }
            Path steps = new Path();
            for (java.util.Map.Entry<Float, Float> s : l.getLimits().entrySet()) {
                if (steps.isEmpty()) {
                    steps.moveTo(px(s.getKey()), py(s.getValue()));
                } else {
                    steps.lineTo(px(s.getKey()), py(s.getValue()));
                }
            }
            canvas.drawPath(steps, paint);
        }
        paint.setPathEffect(null);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
            Path path = new Path();
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                if (j == 0) {
                    path.moveTo(px(e.getX()), py(e.getY()));
                } else {
                    path.lineTo(px(e.getX()), py(e.getY()));
                }
            }
            // Only the line itself is stroked: this stub draws no entry circles, value labels or
            // fill, unlike MPAndroidChart, whose LineDataSet draws circles and values by default.
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line != null ? line.getColor() : 0xff000000);
            paint.setStrokeWidth(line != null ? line.getLineWidth() : 1f);
            canvas.drawPath(path, paint);
            if (line == null || !line.isDrawIconsEnabled()) {
                continue;
            }
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                Drawable icon = e.getIcon();
                if (icon != null && (j < set.getEntryCount() - 1 || line.isLastIconVisible())) {
                    int w = icon.getIntrinsicWidth() / 2, h = icon.getIntrinsicHeight() / 2;
                    int cx = (int) px(e.getX()), cy = (int) py(e.getY());
                    icon.setBounds(cx - w, cy - h, cx + w, cy + h);
                    icon.draw(canvas);
                }
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(axisLeft.getTextSize() * sp);
        if (axisLeft.isEnabled()) {
            paint.setColor(axisLeft.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            int n = axisLeft.getLabelCount();
            float range = axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum();
            // Labels are placed at n even steps from the axis minimum to its maximum, unlike
            // MPAndroidChart, which rounds the label interval to a rounder value.
            for (int k = 0; k <= n; k++) {
                float v = axisLeft.getAxisMinimum() + range * k / n;
                canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(v), left - 4, py(v), paint);
            }
        }
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            int n = xAxis.getLabelCount();
            float range = xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
            for (int k = 0; k < n; k++) {
                float v = xAxis.getAxisMinimum() + range * k / Math.max(1, n - 1);
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(v), px(v), bottom + paint.getTextSize() + 4, paint);
            }
        }
        if (description.isEnabled() && description.getText() != null) {
            paint.setColor(description.getTextColor());
            paint.setTextSize(description.getTextSize() * sp);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), right, getHeight() - 2, paint);
        }
        drawHighlight(canvas);
    }

    private void drawHighlight(Canvas canvas) {
        if (highlight == null || highlighted == null) {
            return;
        }
        ILineDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
        LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
        float x = px(highlighted.getX()), y = py(highlighted.getY());
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(line != null ? line.getHighLightColor() : 0xffffbb73);
        paint.setStrokeWidth(line != null ? line.getHighlightLineWidth() : 1f);
        canvas.drawLine(x, top, x, bottom, paint);
        if (line == null || line.isHorizontalHighlightIndicatorEnabled()) {
            canvas.drawLine(left, y, right, y, paint);
        }
        if (marker != null && (line == null || line.isPopVisible())) {
            marker.refreshContent(highlighted, highlight);
            marker.draw(canvas, x, y);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasEntries()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            select(event.getX());
        }
        return true;
    }

    private void select(float touchX) {
        calculate();
        Entry best = null;
        int bestSet = -1;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                if (best == null || Math.abs(px(e.getX()) - touchX) < Math.abs(px(best.getX()) - touchX)) {
                    best = e;
                    bestSet = i;
                }
            }
        }
        // Touching the entry that is already highlighted leaves it highlighted here, unlike a tap
        // in MPAndroidChart, which clears the highlight and calls onNothingSelected.
        if (best == null || best == highlighted) {
            return;
        }
        highlighted = best;
        highlight = new Highlight(best.getX(), best.getY(), bestSet);
        invalidate();
        if (selectedListener != null) {
            selectedListener.onValueSelected(best, highlight);
        }
    }
}

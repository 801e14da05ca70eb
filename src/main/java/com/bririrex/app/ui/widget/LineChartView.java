/*
 * Plots one point per ShowCameraInfo, spread evenly across a padded area above a horizontal axis.
 * Heights are scaled to the largest size, the points are joined by a path, and each point's short
 * date (or its full date) is written below it. setShowInfos keeps its own copy of the list, and
 * onDraw reads it on every redraw.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.bririrex.app.sdk.bz.devmgr.model.RemoteResStatis;

import java.util.ArrayList;
import java.util.List;

/**
 * A line chart of the recording use by day: one point per entry, scaled to the largest size,
 * with the entry's short date under it (today's point is filled).
 */
public class LineChartView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * A private copy, so changes to the caller's list after setShowInfos don't reach the chart.
     */
    private final List<RemoteResStatis.ShowCameraInfo> infos = new ArrayList<>();
    /**
     * Cached once and used for every size in dp.
     */
    private final float density;

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setColor(0xFF4559D6);
        pointPaint.setColor(0xFF4559D6);
        axisPaint.setColor(0xFFDDDDDD);
        axisPaint.setStrokeWidth(density);
        textPaint.setColor(0xFF999999);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * A null list clears the chart, leaving only the axis.
     */
    public void setShowInfos(List<RemoteResStatis.ShowCameraInfo> showInfos) {
        infos.clear();
        if (showInfos != null) {
            infos.addAll(showInfos);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred height is 160 dp, which resolveSize honours unless the parent fixes or
        // caps the height.
        int h = (int) (160 * density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The plot area is inset 16 dp left and right, 12 dp at the top and 20 dp at the bottom,
        // the bottom inset holding the date labels.
        float left = getPaddingLeft() + 16 * density;
        float right = getWidth() - getPaddingRight() - 16 * density;
        float top = getPaddingTop() + 12 * density;
        float bottom = getHeight() - getPaddingBottom() - 20 * density;
        // The axis is drawn before the empty check, so an empty chart still shows its baseline.
        canvas.drawLine(left, bottom, right, bottom, axisPaint);
        int n = infos.size();
        if (n == 0) {
            return;
        }
        // Starting at 1 avoids dividing by zero when every size is 0; such points then sit on the
        // axis.
        long maxSize = 1;
        for (RemoteResStatis.ShowCameraInfo info : infos) {
            maxSize = Math.max(maxSize, info.size);
        }
        // A single point gets no step and is centred horizontally instead.
        float step = n > 1 ? (right - left) / (n - 1) : 0;
        path.reset();
        for (int i = 0; i < n; i++) {
            RemoteResStatis.ShowCameraInfo info = infos.get(i);
            float x = n > 1 ? left + step * i : (left + right) / 2f;
            // With sizes 50 and 100, maxSize is 100, so the first point sits halfway up the area
            // and the second at its top.
            float y = bottom - (bottom - top) * info.size / maxSize;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            // Today's point is filled and the others are outlined; the paint style is set for each
            // point because the paint is shared.
            pointPaint.setStyle(info.isToday ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x, y, 3 * density, pointPaint);
            // Falls back to dateStr when the short date is null or empty; if both are null the
            // point has no label.
            String label = info.dateShortStr != null && !info.dateShortStr.isEmpty() ? info.dateShortStr : info.dateStr;
            if (label != null) {
                canvas.drawText(label, x, bottom + 14 * density, textPaint);
            }
        }
        // The path is drawn after the loop has built it, so the line lies over the points.
        canvas.drawPath(path, linePaint);
    }
}

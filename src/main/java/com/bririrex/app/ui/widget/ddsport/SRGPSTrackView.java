/*
 * Draws a round, compass-style track preview: a translucent disc, four arcs with N, E, S and W in
 * the gaps, a GPS track projected inside, and a dot at a chosen index. updateTrackData projects
 * latitude and longitude into pixel points around the view centre, scaled so the larger span
 * covers 60% of the view. updateIndex then sets how far along the track the highlighted part and
 * the dot reach. onMeasure sets currentSize and the centre, and onSizeChanged derives the text,
 * dot and ring sizes from them. The projection scale divides by currentSize, which stays zero
 * until the first measure.
 */
package com.bririrex.app.ui.widget.ddsport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsRmcInfo;
import com.bririrex.app.sdk.bz.map.modle.VLatLng;
import com.bririrex.app.sdk.bz.map.modle.VLatLngBounds;
import com.bririrex.app.ui.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class SRGPSTrackView extends View {
    // 坐标系转换的参考点(视图中心点)
    private float centerX, centerY;
    // 经纬度中心点
    private static VLatLng centerLg = new VLatLng();
    // 每个像素对应经纬度差数
    private static double pixelSpan;
    // 背景的颜色
    private final int bgColor = Color.parseColor("#20000000");
    // 背景每格线的宽度
    private float internal;
    // 视图整个宽度
    private int currentSize;
    // 圆形的宽度
    private float circleWidth;
    // 圆形的内切矩形
    private RectF viewRectF;
    // 圆形
    private RectF circleRectF;
    private float trackWidth;
    // 圆形文字大小
    private float circleTextSize;
    // 背景画笔
    private Paint bgPaint;
    // 圆形画笔
    private Paint circlePaint;
    // 圆形文字画笔
    private Paint circleTextPaint;
    /**
     * trackPaint draws the whole track, trackPassPaint the part up to currentIndex, and pointPaint
     * the current-position dot.
     */
    private Paint trackPaint;
    private Paint trackPassPaint;
    private Paint pointPaint;
    // 默认大小
    private int defaultSize;
    private float pointRadius;
    /**
     * Pixel positions of the track, rebuilt by updateTrackData.
     */
    private final List<Point> points = new ArrayList<>();
    private Path trackPath;
    private Path trackPassPath;
    /**
     * Index into points of the current position. Points up to it form the passed part, and the dot
     * sits on it.
     */
    private int currentIndex;

    public SRGPSTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    // 绘制扇形
    private void drawArc(Canvas canvas) {
        // The arcs start at -80, 10, 100 and 190 degrees and each sweeps 70. This leaves 20-degree
        // gaps centred on top, right, bottom and left, where the letters go.
        for (int i = 0; i < 4; i++) {
            drawArc(canvas, 10 + i * 90 - 90, 70);
        }
    }

    private void drawArc(Canvas canvas, float startAngle, float sweepAngle) {
        canvas.drawArc(circleRectF, startAngle, sweepAngle, false, circlePaint);
    }

    private void drawCircleText(Canvas canvas) {
        float startX = centerX;
        // The baseline sits one forty-ninth of currentSize below the ring's top (internal is
        // currentSize / 7), so each centred letter falls in a gap.
        float startY = circleRectF.top + internal / 7;
        canvas.save();
        canvas.drawText("N", startX, startY, circleTextPaint);
        // Each 90-degree clockwise turn about the centre moves the same draw position to the next
        // compass point; restore undoes all four turns.
        canvas.rotate(90, centerX, centerY);
        canvas.drawText("E", startX, startY, circleTextPaint);
        canvas.rotate(90, centerX, centerY);
        canvas.drawText("S", startX, startY, circleTextPaint);
        canvas.rotate(90, centerX, centerY);
        canvas.drawText("W", startX, startY, circleTextPaint);
        canvas.rotate(90, centerX, centerY);
        canvas.restore();
    }

    private void drawTrack(Canvas canvas) {
        // Both paths are reset and rebuilt on every draw from points and currentIndex.
        trackPath.reset();
        trackPassPath.reset();
        if(points.isEmpty()){
            return;
        }
        int pointSize = points.size();
        float pointX = centerX;
        float pointY = centerY;
        for (int i = 0; i < pointSize; i++) {
            Point point = points.get(i);
            int x = point.x;
            int y = point.y;
            if (i == 0) {
                trackPath.moveTo(x, y);
                trackPassPath.moveTo(x, y);
            } else {
                trackPath.lineTo(x, y);
                // The passed path stops at currentIndex. With 5 points and index 2 it joins points
                // 0, 1 and 2.
                if (i <= currentIndex) {
                    trackPassPath.lineTo(x, y);
                }
            }
            // If currentIndex is outside the list, the dot stays at the view centre.
            if (i == currentIndex) {
                pointX = x;
                pointY = y;
            }
        }
        canvas.drawPath(trackPath, trackPaint);
        canvas.drawPath(trackPassPath, trackPassPaint);
        canvas.drawCircle(pointX, pointY, pointRadius, pointPaint);
    }

    private void init(Context context) {
        defaultSize = DisplayUtils.dip2px(context, 100);
        circleWidth = DisplayUtils.dip2px(context, 1);
        trackWidth = DisplayUtils.dip2pxReturnFloat(context, 1.5f);
        // Template for every paint here: anti-aliased and white. Each copy changes only what it
        // needs.
        Paint transparentPaint = new Paint();
        transparentPaint.setAntiAlias(true);
        transparentPaint.setColor(Color.WHITE);
        bgPaint = new Paint(transparentPaint);
        bgPaint.setColor(bgColor);
        circlePaint = new Paint(transparentPaint);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(circleWidth);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);
        circleTextPaint = new Paint(transparentPaint);
        circleTextPaint.setTextAlign(Paint.Align.CENTER);
        circleTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        trackPaint = new Paint(transparentPaint);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(trackWidth);
        // Copies trackPaint's stroke settings and changes only the colour.
        trackPassPaint = new Paint(trackPaint);
        trackPassPaint.setColor(context.getResources().getColor(R.color.blue_azure));
        pointPaint = new Paint(transparentPaint);
        pointPaint.setColor(context.getResources().getColor(R.color.blue_4da3dc));

        trackPath = new Path();
        trackPassPath = new Path();
        viewRectF = new RectF();
        circleRectF = new RectF();
    }

    /**
     * EXACTLY takes the spec size, AT_MOST takes the smaller of the default and the spec, and any
     * other mode takes the default.
     */
    private int measureSize(int defaultSize, int measureSpec) {
        int result;
        final int specMode = MeasureSpec.getMode(measureSpec);
        final int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        } else {
            result = defaultSize;
        }
        return result;
    }

    public void computePoint(VLatLng latLng,Point point) {
        if (latLng == null || point == null) {
            return;
        }
        // Offsets from the track centre are divided by pixelSpan, the degrees per pixel shared by
        // both axes. Latitude is subtracted because screen y grows downward, and results are
        // truncated to int.
        point.x = (int) (centerX + (latLng.longitude - centerLg.longitude) / pixelSpan);
        point.y = (int) (centerY - (latLng.latitude - centerLg.latitude) / pixelSpan);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The disc radius centerX is half the view's side, so the disc fills the square view.
        canvas.drawCircle(centerX, centerY,centerX,bgPaint);
        drawArc(canvas);
        drawCircleText(canvas);
        drawTrack(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int newHeight = measureSize(defaultSize, heightMeasureSpec);
        int newWidth = measureSize(defaultSize, widthMeasureSpec);
        // 去最小值
        int newSize = Math.min(newWidth, newHeight);
        // 设置尺寸
        setMeasuredDimension(newSize, newSize);
        // The view is too small to hold the ring stroke. The measured size is still set, but
        // currentSize and the centre keep their old values.
        if (newSize < circleWidth * 2) {
            return;
        }
        currentSize = newSize;
        // Inset by half the stroke width so the ring's stroke stays inside the view. Size 300 with
        // a 3 px stroke gives 1.5 to 298.5 and centre 150.
        viewRectF.set(circleWidth / 2, circleWidth / 2, newSize - circleWidth / 2, newSize - circleWidth / 2);
        centerX = viewRectF.centerX();
        centerY = viewRectF.centerY();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Sizes scale with currentSize. At 300 the letters are 25 px, the dot radius is 18.75, and
        // the ring is inset a further 16.7 px.
        circleTextSize = currentSize / 12f;
        circleTextPaint.setTextSize(circleTextSize);
        pointRadius = currentSize / 16f;
        float textWidth = currentSize / 18f;
        circleRectF.set(viewRectF.left + textWidth, viewRectF.top + textWidth, viewRectF.right - textWidth,
                viewRectF.bottom - textWidth);
        internal = currentSize / 7f;
    }

    /**
     * Only triggers a redraw; the pixel points are not recomputed.
     */
    public void updateIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        invalidate();
    }

    public void updateTrackData(List<GpsRmcInfo> points) {
        this.points.clear();
        VLatLngBounds llb = new VLatLngBounds();
        for (GpsRmcInfo point : points) {
            llb.putLagLng(point.getLatLng());
        }
        centerLg = llb.getCenter();
        // One scale for both axes, chosen so the larger span covers 60% of currentSize and the
        // track keeps its shape. Example: size 300, latitude span 0.009 and longitude span 0.018
        // give 0.0001 per pixel, so the track is 180 px wide and 90 px tall around the centre.
        pixelSpan = Math.max(llb.getLatitudeSpan() / (currentSize * 0.6f), llb.getLongitudeSpan() / (currentSize * 0.6f));
        // All points share one position, so every offset is zero and any non-zero scale puts them at the centre.
        if (pixelSpan == 0) {
            pixelSpan = 1;
        }
        // 中心点和比例确定后再换算坐标
        for (GpsRmcInfo point : points) {
            Point p = new Point();
            computePoint(point.getLatLng(), p);
            this.points.add(p);
        }
        invalidate();
    }
}

/*
 * Draws a round altitude gauge: a dark disc, an elevation profile of GPS fixes clipped to an inner
 * circle, a white ring broken at top and bottom, and the elevation of the current fix as text.
 * updateGpsData stores the elevations and derives the vertical scale from their largest distance
 * from the first fix. updateView picks how far along the profile to draw, and adjustSize derives
 * every radius, font size and text position from the view width. Both data and size changes rerun
 * updateWidthAndHeight, so either order of calls ends with the same geometry.
 */
package com.bririrex.app.ui.widget.ddsport;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsRmcInfo;
import com.bririrex.app.ui.util.DisplayUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AltitudeView extends View {

    /**
     * Elevations in fix order; the first entry is the zero line of the profile.
     */
    private final List<Double> ints = new ArrayList<>();
    private final Path path = new Path();
    private final Paint paintAltitudePoint;
    private final Paint paintAltitudeGradient;
    private final Paint circlePaint;
    private final Paint ballFillPaint;
    private final Paint bigCirclePaint;
    private final Paint arcPaint;
    private final Paint txtPaint;
    private final Paint xShaderModePaint;
    private Bitmap pathBitmap;
    private float ratioHeight, intervalWidth;
    private Point startPoint;

    //起点与数据集合最大、最小值之差的绝对值
    private float maxIntAbs, minIntAbs;
    /**
     * Largest distance in metres from the first fix to any other; updateGpsData keeps it at least
     * 1 so the pixel scale is finite once data arrives.
     */
    private double differenceHeight = 0;
    private double startPointHeight;
    private float altitudeInPx,
            bigBackgroundRadius,
            smallBackgroundRadius,
            whiteBorderRadius,
            centerX,
            centerY,
            titleSize,
            valueSize,
            valuePositionY,
            unitSize,
            unitPositionY;
    private float whiteLine;
    private float ballRadius;
    /**
     * Index of the current fix: the profile runs through points 1 to this index, the ball sits on
     * it and the text shows its elevation.
     */
    private int normalIndex;

    public AltitudeView(Context context) {
        this(context,null);
    }

    public AltitudeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AltitudeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paintAltitudePoint = new Paint();
        paintAltitudePoint.setAntiAlias(true);
        paintAltitudePoint.setColor(getResources().getColor(R.color.color_00f6ff));
        paintAltitudePoint.setStyle(Paint.Style.STROKE);
        paintAltitudePoint.setStrokeWidth(DisplayUtils.dip2px(context,1));

        paintAltitudeGradient = new Paint();
        paintAltitudeGradient.setAntiAlias(true);
        paintAltitudeGradient.setColor(getResources().getColor(R.color.color_00f6ff));
        paintAltitudeGradient.setStyle(Paint.Style.FILL_AND_STROKE);
        paintAltitudeGradient.setStrokeWidth(DisplayUtils.dip2px(context,1));

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(getResources().getColor(R.color.black_60));
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        ballFillPaint = new Paint();
        ballFillPaint.setAntiAlias(true);
        ballFillPaint.setColor(getResources().getColor(R.color.white_full));
        ballFillPaint.setStyle(Paint.Style.FILL);
        ballFillPaint.setStrokeWidth(DisplayUtils.dip2px(context,1));

        bigCirclePaint = new Paint();
        bigCirclePaint.setAntiAlias(true);
        bigCirclePaint.setColor(getResources().getColor(R.color.black_30));
        bigCirclePaint.setStyle(Paint.Style.FILL);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(getResources().getColor(R.color.white_full));
        arcPaint.setStyle(Paint.Style.STROKE);


        txtPaint = new Paint();
        txtPaint.setAntiAlias(true);
        txtPaint.setColor(getResources().getColor(R.color.white_full));
        txtPaint.setStyle(Paint.Style.FILL);
        txtPaint.setTextAlign(Paint.Align.CENTER);

        xShaderModePaint = new Paint();
        xShaderModePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        adjustSize();
    }

    private void drawArc(Canvas canvas) {
        //右半弧
        canvas.drawArc(centerX - whiteBorderRadius, centerY - whiteBorderRadius,
                centerX + whiteBorderRadius, centerY + whiteBorderRadius,
                -60, 120, false, arcPaint);
        //左半弧
        canvas.drawArc(centerX - whiteBorderRadius, centerY - whiteBorderRadius,
                centerX + whiteBorderRadius, centerY + whiteBorderRadius,
                120, 120, false, arcPaint);
    }

    private void drawCircle(Canvas canvas) {
        canvas.drawCircle(centerX,centerY,bigBackgroundRadius,bigCirclePaint);
    }

    private void drawPath(Canvas canvas) {
        Canvas canvas1 = new Canvas(pathBitmap);
        // Cleared every frame so a shorter profile does not leave the previous one behind.
        canvas1.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        path.reset();
        path.moveTo(startPoint.x,startPoint.y);
        float x=startPoint.x;
        float y=startPoint.y;
        for (int i = 1; i <= normalIndex; i++) {
            if (i < ints.size()) {
                x = startPoint.x + intervalWidth * i;
                // Higher elevations go up on screen. In a 118 px wide view with elevations 100,
                // 110, 95, the scale is 2.5 px per metre and the step is 46 px. From the start at
                // (13, 59), the points land at (59, 34) and (105, 71.5).
                y = (float) (startPoint.y + (startPointHeight - ints.get(i)) * ratioHeight);
                path.lineTo(x,y);
            }

        }

        // Stroked before the path is closed, so the outline follows only the profile and not the
        // sides of the filled area.
        canvas1.drawPath(path, paintAltitudePoint);

        // Closes the shape down to the bottom of the inner circle, so the gradient fills
        // everything below the profile.
        path.lineTo(x, startPoint.y+smallBackgroundRadius);
        path.lineTo(startPoint.x,startPoint.y+smallBackgroundRadius);
        path.close();


        canvas1.drawPath(path, paintAltitudeGradient);

        // The separate layer makes the SRC_ATOP bitmap draw compose only against the inner circle
        // drawn into it, not against the disc already on the canvas, which keeps the profile
        // inside the inner circle.
        int layerId = canvas.saveLayer(0, 0,
                getWidth(),
                getHeight(),
                null, Canvas.ALL_SAVE_FLAG);


        canvas.drawCircle(centerX,centerY,smallBackgroundRadius,circlePaint);

        canvas.drawBitmap(pathBitmap,0,0,xShaderModePaint);

        canvas.drawCircle(x,y,ballRadius,ballFillPaint);


        canvas.restoreToCount(layerId);

    }

    private void drawText(Canvas canvas) {
        txtPaint.setTextSize(titleSize);
        canvas.drawText(getContext().getString(R.string.sr_altitude),centerX,centerY+bigBackgroundRadius - titleSize/2,txtPaint);
        txtPaint.setTextSize(unitSize);
        canvas.drawText("m",centerX,unitPositionY,txtPaint);
        if (!ints.isEmpty()){
            txtPaint.setTextSize(valueSize);
            // The index is capped to the last fix in case the data shrank after it was set. The
            // value is cut, not rounded, to one decimal: 123.46 shows as 123.4 and -1.26 as -1.2.
            canvas.drawText(String.valueOf((int) (ints.get(Math.min(normalIndex, ints.size() - 1)) * 10) / 10F), centerX,
                    valuePositionY, txtPaint);
        }

    }

    private void updateWidthAndHeight() {
        // Pixels per metre, chosen so the largest change from the first fix spans altitudeInPx.
        ratioHeight = (float) (altitudeInPx / differenceHeight);

        // Spreads the fixes evenly across the inner circle's diameter, with the first at its left
        // edge and the last at its right.
        intervalWidth = 2*smallBackgroundRadius / (ints.size() - 1);
        startPoint = new Point((int) (centerX-smallBackgroundRadius), (int) centerY);

        // Fades from a partly see-through colour at the top of the view to the same colour fully
        // transparent at the bottom.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, getHeight(),
                Color.parseColor("#bb00F6FF"), Color.parseColor("#0000F6FF"), Shader.TileMode.CLAMP);
        paintAltitudeGradient.setShader(linearGradient);
    }

    public void adjustSize() {
        float width = getWidth();
        bigBackgroundRadius = width / 2;
        // All sizes are fractions of the outer radius on a 59-unit scale. A 118 px wide view gives
        // a ring at radius 52, an inner circle of 46, 25 px for the largest change and text sizes
        // 9, 12 and 8.
        whiteBorderRadius = 52 * bigBackgroundRadius / 59F;
        smallBackgroundRadius = 46 * bigBackgroundRadius / 59F;
        if (smallBackgroundRadius > 0){
            // The bitmap is only created once the view has a width above zero.
            pathBitmap = Bitmap.createBitmap((int) width,(int)width, Bitmap.Config.ARGB_8888);
        }

        altitudeInPx = 25 * bigBackgroundRadius / 59F;
        centerX = centerY = bigBackgroundRadius;
        titleSize = 9 * bigBackgroundRadius / 59F;
        valueSize = 12 * bigBackgroundRadius / 59F;
        valuePositionY = 10 * bigBackgroundRadius / 59F;
        unitSize = 8 * bigBackgroundRadius / 59F;
        unitPositionY = 18 * bigBackgroundRadius / 59F;
        // The ring's stroke in pixels is the view width divided by the pixel size of 59 dp, so it
        // is 2 px when the view is 118 dp wide.
        whiteLine = bigBackgroundRadius*2/DisplayUtils.dip2pxReturnFloat(getContext(),59);

        arcPaint.setStrokeWidth(whiteLine);

        ballRadius = DisplayUtils.dip2pxReturnFloat(getContext(), 2);

        updateWidthAndHeight();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: the disc first, then the clipped profile, then the ring and text on top.
        drawCircle(canvas);
        drawPath(canvas);
        drawArc(canvas);
        drawText(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        adjustSize();
    }

    public void updateGpsData(List<GpsRmcInfo> list) {
        ints.clear();
        // An empty list clears the data and returns before rescaling, so the next draw shows no
        // value text.
        if (list.isEmpty()) {
            return;
        }


        for (GpsRmcInfo tmp : list){
            ints.add(tmp.elevation);
        }
       List<Double> intsCopy = new ArrayList<>(ints);
        // Sorting a copy finds the extremes while ints keeps fix order for drawing.
        Collections.sort(intsCopy);

        double maxInt = intsCopy.get(intsCopy.size() - 1);
        double minInt = intsCopy.get(0);
        maxIntAbs = (float) Math.abs(ints.get(0) - maxInt);
        minIntAbs = (float) Math.abs(ints.get(0) - minInt);
        startPointHeight = ints.get(0);
        differenceHeight = Math.max(maxIntAbs, minIntAbs);
        if (differenceHeight == 0){
            differenceHeight = 1;
        }
        updateWidthAndHeight();
    }

    public void updateView(int index) {
        if (ints.isEmpty()) {
            return;
        }
        // An index past the last fix is ignored and the previous index stays. Because this calls
        // invalidate, it must run on the UI thread.
        if (index >ints.size()-1){
           return;
        }else {
            normalIndex = index;
        }

        invalidate();
    }


}

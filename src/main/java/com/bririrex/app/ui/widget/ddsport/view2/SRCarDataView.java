/*
 * Draws one car's data badge into a fixed area of 70 by 80 density units, in a mode picked by
 * srInfo. Mode 0 draws a vector badge with an optional speed panel above a distance ring, mode 1
 * draws a looping ten-frame image from the app assets, and mode 2 draws nothing. carDataViewDraw
 * converts the size to pixels and builds every path, rectangle and text size once, and onDraw only
 * reuses them. Each onDraw with data first advances the shared frame counters, so the arcs turn
 * and the image frames change once per redraw.
 */
package com.bririrex.app.ui.widget.ddsport.view2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.ddsport.model.SRCarData;
import com.bririrex.app.sdk.utils.IoUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.util.DisplayUtils;

import java.io.InputStream;

/**
 * 用于显示车辆检测数据
 */

public class SRCarDataView extends View {
    public static final String TAG = "SRCarDataView";

    private SRCarData srCarData;
    private final Paint mPaint;
    private final Paint lightPaint;
    private final Paint graphBgPaint;
    /**
     * Frame counters for the rotating arcs; they start at 1 and rotateAngleIncrease adds one
     * before each draw, so the first drawn frame uses 2.
     */
    private int middleRotate = 1;
    private int longRotate = 1;
    private final Path path;
    private final Path pathOblique;
    private final Path pathNabla;
    private final Path pathHighAlpha;
    private final Path pathLowAlpha;
    private final Path circlePath;
    private float circleWidth;
    private final RectF arcSmallRect;
    private final RectF arcBigRect;
    private float arcShortWidth;
    private float arcLongWidth;
    private float arcMiddleWidth;
    private int width;
    private int height;
    private static final int MAX_WIDTH = 70;
    private static final int MAX_HEIGHT = 80;
    private static final float arcMiddleAngle = 76f;
    private static final float arcLongAngle = 90f;
    private static final float arcShortAngle = 32f;
    private float pathWidth;
    private float pathObliqueWidth;
    private float pathHighAlphaWidth;
    private float pathLowAlphaWidth;
    private float speedValueSize;
    private float speedUnitSize;
    private float distanceValueSize;
    private float distanceUnitSize;
    private boolean isSpeedVisibility;
    /**
     * Index of the image frame for mode 1, kept in 0..9 by rotateAngleIncrease.
     */
    private int currentSR3Frame = 0;
    /**
     * Fills the second placeholder of the asset path, picking a sub-folder below the mode's
     * car_data_bg folder.
     */
    private int carDataType = 0;

    // 未设置SR3类型时的默认值
    private int srInfo = -200;

    public SRCarDataView(Context context) {
        this(context, null);
    }

    public SRCarDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SRCarDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        mPaint.setColor(getContext().getResources().getColor(R.color.color_00f6ff));
        mPaint.setAntiAlias(true);
        lightPaint = new Paint();
        lightPaint.setColor(getContext().getResources().getColor(R.color.color_8800f6ff));
        lightPaint.setAntiAlias(true);

        graphBgPaint = new Paint();
        graphBgPaint.setColor(getContext().getResources().getColor(R.color.color_22000000));
        graphBgPaint.setAntiAlias(true);
        graphBgPaint.setStyle(Paint.Style.FILL);

        path = new Path();
        pathOblique = new Path();
        pathNabla = new Path();
        pathHighAlpha = new Path();
        pathLowAlpha = new Path();
        circlePath = new Path();
        arcSmallRect = new RectF();
        arcBigRect = new RectF();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Geometry comes from the fixed density size, not from a measured size, so it is ready
        // before any layout pass and is never rebuilt on resize.
        carDataViewDraw();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without data the frame counters below also stay still, so the animation only runs while
        // data is set.
        if (srCarData == null) {
            return;
        }
        // The counters advance before drawing, so the first image frame shown is 1, not 0.
        rotateAngleIncrease();
        if (isShowClassic()) {
            if (isSpeedVisibility()) {
                //速度页面的梯形图形的绘制
                canvas.drawPath(path, graphBgPaint);

                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(pathWidth);
                canvas.drawPath(path, mPaint);

                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(pathObliqueWidth);
                canvas.drawPath(pathOblique, mPaint);

                mPaint.setStyle(Paint.Style.FILL);
                //绘制一个倒三角
                canvas.drawPath(pathNabla, mPaint);

                lightPaint.setStrokeWidth(pathHighAlphaWidth);
                lightPaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(pathHighAlpha, lightPaint);

                lightPaint.setStrokeWidth(pathLowAlphaWidth);
                lightPaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(pathLowAlpha, lightPaint);

                //绘制数字和单位
                mPaint.setStyle(Paint.Style.FILL);
                // The speed is truncated to an int and drawn one digit at a time from the last:
                // i=0 (ones) sits at 4.5 + 25*0.6*2 = 34.5 units, i=1 at 19.5 and i=2 at 4.5, so
                // values right-align in three 15-unit columns; 7 km/h fills only the 34.5 column.
                String speed = String.valueOf((int) srCarData.getCarAbsoluteSpeed());
                mPaint.setTextSize(speedValueSize);
                mPaint.setColor(getContext().getResources().getColor(R.color.color_00f6ff));
                // Baseline at 27 of 80 units, inside the trapezoid whose bottom edge is at 32.
                int valueHeight = height * 27 / MAX_HEIGHT;
                for (int i = 0; i < speed.length(); i++) {
                    canvas.drawText(speed.substring(speed.length() - i - 1, speed.length() - i),
                            width * (4.5f + (25f * (0.6f * (2 - i)))) / MAX_WIDTH, valueHeight, mPaint);
                }
                mPaint.setTextSize(speedUnitSize);
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawText("km/h", width * 50f / MAX_WIDTH, height * 15f / MAX_HEIGHT, mPaint);
            }
            //绘制距离背景
            canvas.drawPath(circlePath, graphBgPaint);
            //绘制一个圆
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(circleWidth);
            canvas.drawPath(circlePath, mPaint);

            //绘制距离圈1
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(arcMiddleWidth);
            // The start angle steps 3° counter-clockwise per frame, from 0 down to -357, so the
            // big arc makes a full turn every 120 frames.
            canvas.drawArc(arcBigRect, -3 * (middleRotate % 120), arcMiddleAngle, false, mPaint);

            //绘制距离圈2
            mPaint.setStrokeWidth(arcShortWidth);
            mPaint.setStyle(Paint.Style.STROKE);
            // Both small arcs share the start 90 + 6*(longRotate % 60), turning clockwise 6° per
            // frame, a full turn every 60 frames; the long arc starts 72° after the short one,
            // leaving a 40° gap because the short arc spans 32°.
            canvas.drawArc(arcSmallRect, 90 + 6 * (longRotate % 60), arcShortAngle, false, mPaint);
            mPaint.setStrokeWidth(arcLongWidth);
            //绘制距离圈3
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawArc(arcSmallRect, 90 + 6 * (longRotate % 60) + 72, arcLongAngle, false, mPaint);

            //绘制车距
            mPaint.setTextSize(distanceValueSize);
            mPaint.setStyle(Paint.Style.FILL);
            // Only one- or two-character values are drawn, starting at 28.5 or 24 units; a
            // distance of 100 or more draws no number, though the unit is still drawn.
            String distance = String.valueOf((int) srCarData.getCarDistance());
            if (distance.length() == 1) {
                canvas.drawText(distance, width * 28.5f / MAX_WIDTH, height * 59f / MAX_HEIGHT, mPaint);
            } else if (distance.length() == 2) {
                canvas.drawText(distance, width * 24f / MAX_WIDTH, height * 59f / MAX_HEIGHT, mPaint);
            }
            mPaint.setTextSize(distanceUnitSize);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawText("m", width * 32f / MAX_WIDTH, height * 68f / MAX_HEIGHT, mPaint);
        } else if (isShowSRSpeed()) {

        } else if (isShowSRNewYear()) {
            // makeBg decodes the current frame, reusing the cached bitmap's memory when there is
            // one, and the result becomes the cache for the next frame; if decoding fails, nothing
            // is drawn and the old cache is kept.
            Bitmap mNewYearBitmap = makeBg(newYearBitmap);
            if (mNewYearBitmap != null) {
                if (newYearBitmap != mNewYearBitmap) {
                    newYearBitmap = mNewYearBitmap;
                }
                newYearSrc.set(0, 0, mNewYearBitmap.getWidth(), mNewYearBitmap.getHeight());
                // Fits the image inside the view keeping its aspect ratio, centred with equal
                // padding; for a 300x200 image in a 210x240 px view the ratio 1.5 ≥ 0.875, so padY
                // = (240 - 210*200/300)/2 = 50 and dest is (0,50,210,190), while narrower images
                // span the height with side padding instead.
                if (mNewYearBitmap.getWidth() * 1.0f / mNewYearBitmap.getHeight() >= width * 1.0f / height) {
                    int newYearPaddingY = (height - width * mNewYearBitmap.getHeight() / mNewYearBitmap.getWidth()) / 2;
                    newYearDest.set(0, newYearPaddingY, width, height - newYearPaddingY);
                } else {
                    int newYearPaddingX = (width - height * mNewYearBitmap.getWidth() / mNewYearBitmap.getHeight()) / 2;
                    newYearDest.set(newYearPaddingX, 0, width - newYearPaddingX, height);
                }
                canvas.drawBitmap(mNewYearBitmap, newYearSrc, newYearDest, mPaint);
            }
        }
    }

    /**
     * Stores the reference only and does not redraw; the data is read on the next onDraw.
     */
    public void setCarData(SRCarData srCarData) {
        this.srCarData = srCarData;
    }

    public void setCarDataType(int carDataType) {
        this.carDataType = carDataType;
    }

    public void setSRInfo(int srInfo) {
        this.srInfo = srInfo;
    }

    public void setSpeedVisibility(boolean speedVisibility) {
        isSpeedVisibility = speedVisibility;
    }

    public boolean isSpeedVisibility() {
        return isSpeedVisibility;
    }

    // 旋转角度递增
    private void rotateAngleIncrease() {
        // The ring counters keep growing, while the frame index wraps after 9, giving a ten-frame
        // cycle 0..9.
        longRotate += 1;
        middleRotate += 1;

        // 最大SR3帧
        currentSR3Frame += 1;
        if (currentSR3Frame > 9) {
            currentSR3Frame = 0;
        }
    }

    /**
     * The default srInfo of -200 matches none of the three modes, so nothing is drawn until
     * setSRInfo is called.
     */
    private boolean isShowClassic() {
        return srInfo == 0;
    }

    private boolean isShowSRSpeed() {
        return srInfo == 2;
    }

    private boolean isShowSRNewYear() {
        return srInfo == 1;
    }


    private String getFileUrl() {
        // For srInfo 1, carDataType 0 and frame 3 this gives "sr3/1/car_data_bg/0/3.png", relative
        // to the assets root.
        return String.format(baseFileUrl, srInfo, carDataType, currentSR3Frame);
    }


    private final Rect newYearSrc = new Rect();
    private final Rect newYearDest = new Rect();
    private Bitmap newYearBitmap;


    private final String baseFileUrl = "sr3/%s/car_data_bg/%s/%s.png";
    private Bitmap makeBg(Bitmap bitmap) {
        InputStream is = null;
        String fileUrl = getFileUrl();
        try {
            is = getContext().getAssets().open(fileUrl);
            // The first decode allocates a new bitmap; later ones decode into the passed bitmap's
            // memory through inBitmap, and if the frame cannot reuse it BitmapFactory throws,
            // which the catch turns into null.
            if (bitmap == null) {
                return BitmapFactory.decodeStream(is);
            } else {
                options.inBitmap = bitmap;
                options.inMutable = true;
                return BitmapFactory.decodeStream(is, null, options);
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        } finally {
            // Closes the stream on every path, including the successful returns inside the try.
            IoUtils.closeSilently(is);
        }
        // Reached only after an exception; logs the asset path that failed.
        VLog.e(TAG, "getFileUrl():" + fileUrl);
        return null;
    }

    /**
     * One Options instance is shared by every decode, and inBitmap is overwritten on each call.
     */
    private final BitmapFactory.Options options = new BitmapFactory.Options();


    public void carDataViewDraw() {
        // Every coordinate below is written as units/MAX_WIDTH or units/MAX_HEIGHT of these pixel
        // sizes, so the drawing keeps its shape at any screen density.
        width = DisplayUtils.dip2px(getContext(), MAX_WIDTH);//这里定义类一个宽度
        height = DisplayUtils.dip2px(getContext(), MAX_HEIGHT);//这里定义类一个高度
        //绘制背景梯形
        path.reset();
        // Trapezoid outline: top edge at 2 units, right side down to 15, then a slant in to x 57
        // at y 32, and a flat bottom back to x 0.
        path.moveTo(0, height * 2f / MAX_HEIGHT);
        path.lineTo(width, height * 2f / MAX_HEIGHT);
        path.lineTo(width, height * 15f / MAX_HEIGHT);
        path.lineTo(width * 57f / MAX_WIDTH, height * 32f / MAX_HEIGHT);
        path.lineTo(0, height * 32f / MAX_HEIGHT);
        path.close();
        pathWidth = height * 0.5f / MAX_HEIGHT;

        //绘制斜线
        pathOblique.reset();
        pathOblique.moveTo(width * 65f / MAX_WIDTH, height * 22f / MAX_HEIGHT);
        pathOblique.lineTo(width * 60f / MAX_WIDTH, height * 27f / MAX_HEIGHT);
        pathObliqueWidth = height * 3f / MAX_HEIGHT;

        //绘制一个倒三角
        pathNabla.reset();
        // Triangle 8 units wide, centred on the trapezoid's bottom edge at 32, with its tip at 35.
        pathNabla.moveTo(width / 2f - width * 4f / MAX_WIDTH, height * 32f / MAX_HEIGHT);
        pathNabla.lineTo(width / 2f + width * 4f / MAX_WIDTH, height * 32f / MAX_HEIGHT);
        pathNabla.lineTo(width / 2f, height * 35f / MAX_HEIGHT);
        pathNabla.close();

        //绘制上灯光条
        pathHighAlpha.reset();
        // Both light bars lie on y 1.5, just above the trapezoid top at 2; the high bar spans x 10
        // to 25 at 3 units thick, and the low bar spans 25 to 35 at 2.
        pathHighAlpha.moveTo(width * 10f / MAX_WIDTH, height * 1.5f / MAX_HEIGHT);
        pathHighAlpha.lineTo(width * 25f / MAX_WIDTH, height * 1.5f / MAX_HEIGHT);
        pathHighAlphaWidth = height * 3f / MAX_HEIGHT;
        //绘制下灯光条
        pathLowAlpha.reset();
        pathLowAlpha.moveTo(width * 25f / MAX_WIDTH, height * 1.5f / MAX_HEIGHT);
        pathLowAlpha.lineTo(width * 35f / MAX_WIDTH, height * 1.5f / MAX_HEIGHT);
        pathLowAlphaWidth = height * 2f / MAX_HEIGHT;
        //绘制数字和单位

        speedValueSize = height * 25f / MAX_HEIGHT;
        speedUnitSize = height * 7f / MAX_HEIGHT;

        //绘制距离背景
        //绘制一个圆
        circlePath.reset();
        // Centre at half the width and 58.5 units down; the radius (width - 0.5)/4 px is about
        // 17.5 width units.
        circlePath.addCircle(width / 2f, height * 58.5F / MAX_HEIGHT, (width - 0.5F) / 4, Path.Direction.CW);
        circleWidth = height * 0.5f / MAX_HEIGHT;
        //绘制距离圈2
        arcShortWidth = height * 1f / MAX_HEIGHT;
        arcLongWidth = height * 1f / MAX_HEIGHT;

        //绘制距离圈1
        arcMiddleWidth = height * 0.5f / MAX_HEIGHT;
        // A square of side 39 width units with its top at 39 height units; its centre y is 39/80*h
        // + 19.5/70*w, which equals 58.5 units while w:h stays 70:80, so the arcs are concentric
        // with the circle and their 19.5-unit radius sits just outside it.
        arcSmallRect.set(
                width / 2f - width * 39f / MAX_WIDTH / 2,
                height * 39f / MAX_HEIGHT,
                width / 2F + width * 39f / MAX_WIDTH / 2,
                height * 39f / MAX_HEIGHT + width * (39f / MAX_WIDTH));

        // Same rule with side 41 and top 38: the centre is at 38 + 20.5 = 58.5 units, with a
        // radius of 20.5 units.
        arcBigRect.set(
                width / 2f - width * 41f / MAX_WIDTH / 2F,
                height * 38f / MAX_HEIGHT,
                width / 2f + width * 41f / MAX_WIDTH / 2F,
                height * 38f / MAX_HEIGHT + width * (41f / MAX_WIDTH));

        distanceValueSize = height * 20f / MAX_HEIGHT;
        distanceUnitSize = height * 7f / MAX_HEIGHT;
    }

    /**
     * Pixel size set in carDataViewDraw, not by layout; the group uses it to centre and scale the
     * badge.
     */
    public int getCarDataViewWidth() {
        return width;
    }

    public int getCarDataViewHeight() {
        return height;
    }
}

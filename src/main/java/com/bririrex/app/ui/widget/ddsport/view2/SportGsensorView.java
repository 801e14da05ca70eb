/*
 * Draws a circular G-force gauge. Layers are painted in this order: a large background drawable, a
 * white ring, a smaller background, a cyan disc whose position and size follow the last x/y input,
 * and a dark centre disc on top. Then come the formatted magnitude, the unit and an optional
 * title. setProgress clamps the input, stores the magnitude and schedules a redraw, and onDraw
 * only reads that state. Every size derives from half the view width in adjustSize, which runs
 * once in the constructor (width still 0) and again from onSizeChanged once the real size is
 * known.
 */
package com.bririrex.app.ui.widget.ddsport.view2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.fennera.youmera.R;
import com.bririrex.app.ui.util.DisplayUtils;

import java.text.DecimalFormat;

public class SportGsensorView extends View{
    /**
     * 大背景图
     */
    private Drawable bigBackgroundImg;
    /**
     * 小背景图
     */
    private Drawable smallBackgroundImg;
    /**
     * 白色圆角圆的画笔
     */
    private Paint whitePaint;
    /**
     * 标题的画笔
     */
    private Paint titlePaint;
    /**
     * 内环的画笔
     */
    private Paint prossPaint;
    /**
     * 内环圆的画笔
     */
    private Paint centerPaint;
    /**
     * 单位的画笔
     */
    private Paint unitPaint;
    /**
     * 数值文字的画笔
     */
    private Paint valuePaint;
    /**
     * 当前开始绘制圆环的角度
     */
    private static final int ANGLE_START = 120;
    /**
     * 当前绘制的角度
     */
    private static final int ANGLE_END = 300;
    /**
     * 单位的显示
     */
    private static final String UNIT_SENSOR = "G";
    /**
     * 大背景图的半径
     */
    private float bigBackgroundRadius;

    /**
     * 小背景图的半径
     */
    private float smallBackgroundRadius;
    /**
     * 白色圆环的半径
     */
    private float whiteBorderRadius;

    /**
     * 数值文字的大小
     */
    private float valueSize;
    /**
     * 标题大小
     */
    private float titleSize;

    /**
     * 白色圆环线宽
     */
    private float whiteLine;

    /**
     * 单位文字大小，也是单位距离中间的高度
     */
    private float unitSize;
    /**
     * Length of the clamped x/y vector divided by 1000, capped at 1 by setProgress; it drives both
     * the centre text and the cyan disc radius.
     */
    private float gValue;
    /**
     * Kept within [-1000, 1000] by setProgress, independently of yValue.
     */
    private float xValue;
    private float yValue;
    /**
     * Text drawn at the centre; starts as 0.00 and is rewritten only by setProgress.
     */
    private String values = "0.00";
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private float centerX;
    private float centerY;
    private float centerRadius;
    /**
     * Extra radius the cyan disc gains over centerRadius when gValue reaches 1.
     */
    private float centerGRadiusMax;
    /**
     * Length of the vector (1000, 1000), about 1414.2; the disc offset divides each axis by this
     * rather than by 1000.
     */
    private float radiusMaxValue;
    private boolean isShowTitle = true;

    public SportGsensorView(Context context) {
        super(context);
        init();
    }

    public SportGsensorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SportGsensorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化画笔、大小
     */
    private void init() {
        //设置画笔
        //白色圆环的画笔
        whitePaint = new Paint();
        whitePaint.setColor(Color.parseColor("#ffffff"));
        whitePaint.setStyle(Paint.Style.STROKE);
        whitePaint.setAntiAlias(true);
        // whiteLine is still 0 at this point; adjustSize assigns the real stroke width afterwards.
        whitePaint.setStrokeWidth(whiteLine);
        //标题的画笔
        titlePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.parseColor("#ffffff"));
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setAntiAlias(true);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        //内环
        prossPaint = new Paint();
        prossPaint.setColor(Color.parseColor("#00f6ff"));
        prossPaint.setStyle(Paint.Style.FILL);
        prossPaint.setAntiAlias(true);
        //单位
        unitPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        unitPaint.setColor(Color.parseColor("#ffffff"));
        unitPaint.setStyle(Paint.Style.FILL);
        unitPaint.setAntiAlias(true);
        unitPaint.setTextAlign(Paint.Align.CENTER);
        //文字
        valuePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        valuePaint.setColor(Color.parseColor("#ffffff"));
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setAntiAlias(true);
        valuePaint.setTypeface(Typeface.DEFAULT_BOLD);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        //中心圆
        centerPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        centerPaint.setColor(Color.parseColor("#313642"));
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setAntiAlias(true);
        bigBackgroundImg = getResources().getDrawable(R.drawable.sport_view_big_bg);
        smallBackgroundImg = getResources().getDrawable(R.drawable.sport_view_small_bg);
        // Runs while getWidth() is 0, so every size is 0 until onSizeChanged calls this again.
        adjustSize();
    }

    /**
     * 对view进行重新赋值大小
     */
    private void adjustSize() {
        // Sizes are fortieths of this half-width, e.g. a 200 px wide view gives 100 here, ring
        // 82.5, small background 60, centre disc 50 and maximum growth 18.75.
        bigBackgroundRadius = getWidth() / 2.0f;
        whiteBorderRadius = 33 * bigBackgroundRadius / 40;
        smallBackgroundRadius = 24 * bigBackgroundRadius / 40;
        centerRadius = 20 * bigBackgroundRadius / 40;
        centerGRadiusMax = centerRadius * 3f / 8;
        radiusMaxValue = (float) Math.sqrt(Math.pow(1000, 2) * 2);
        // The centre uses the half-width on both axes, so the gauge fills a square of the view's
        // width and the height is not read.
        centerX = bigBackgroundRadius;
        centerY = bigBackgroundRadius;
        titleSize = 10 * bigBackgroundRadius / 40;
        titlePaint.setTextSize(titleSize);
        valueSize = 14 * bigBackgroundRadius / 40;
        valuePaint.setTextSize(valueSize);
        unitSize = 12 * bigBackgroundRadius / 40;
        unitPaint.setTextSize(unitSize);
        //白线控制
        whiteLine = 2 * bigBackgroundRadius / DisplayUtils.dip2pxReturnFloat(getContext(), 40);
        whitePaint.setStrokeWidth(whiteLine);
        postInvalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Later calls paint over earlier ones; the dark centre disc comes after the cyan disc, so
        // at zero input the cyan disc (same centre, same radius) is fully hidden and only its
        // offset and growth show as a rim.
        super.onDraw(canvas);
        //画大背景
        drawBigCircleRound(canvas);
        //画白色圆环
        drawWhiteCircleRound(ANGLE_START, ANGLE_END, canvas, whitePaint);
        //画小背景图
        drawSmallCircleRound(canvas);
        //画中心圆
        drawProssCircleRound(canvas, prossPaint, centerPaint);
        //如果需要显示标题，则进行显示
        if(isShowTitle) {
            // 画文字 标题
            drawTitleTextView(getContext().getString(R.string.sr_gforce), canvas, titlePaint);
        }
        //单位
        drawUnitTextView(UNIT_SENSOR, canvas, unitPaint);
        // 画文字
        drawValueTextView(values, canvas, valuePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        adjustSize();
    }

    private void drawBigCircleRound(Canvas canvas) {
        // The int cast applies before the doubling, so a half-width of 100.5 gives bounds of 200
        // rather than 201.
        bigBackgroundImg.setBounds(0, 0, (int) bigBackgroundRadius * 2, (int) bigBackgroundRadius * 2);
        bigBackgroundImg.draw(canvas);
    }

    /**
     * 画小圆环
     *
     * @param canvas 画布
     */
    private void drawSmallCircleRound(Canvas canvas) {
        smallBackgroundImg.setBounds((int) (centerX - smallBackgroundRadius), (int) (centerY - smallBackgroundRadius), (int) (centerX + smallBackgroundRadius), (int) (centerY + smallBackgroundRadius));
        smallBackgroundImg.draw(canvas);
    }

    /**
     * 画白色圆环
     *
     * @param startAngle   开始的角度点
     * @param endAngle     总共需要绘制的角度
     * @param canvas       画布
     * @param canvasTurnAngle 画笔
     */
    private void drawWhiteCircleRound(int startAngle, int endAngle, Canvas canvas, Paint canvasTurnAngle) {
        float left = centerX - whiteBorderRadius;
        float top = centerY - whiteBorderRadius;
        float right = centerX + whiteBorderRadius;
        float bottom = centerY + whiteBorderRadius;
        // With the title, the 300-degree sweep from 120 degrees ends at 60 degrees, leaving a
        // 60-degree gap at the bottom where the title is drawn; without it the ring is a full
        // circle.
        if (isShowTitle) {
            canvas.drawArc(new RectF(left, top, right, bottom), startAngle, endAngle, false, canvasTurnAngle);
        } else {
            canvas.drawCircle(centerX, centerY, (right - left) / 2, canvasTurnAngle);
        }
    }

    /**
     * 画G值圆点和中心圆
     *
     * @param canvas       画布
     * @param canvasTurnAngle 画笔
     */
    private void drawProssCircleRound(Canvas canvas, Paint canvasTurnAngle, Paint centerPaint) {
        // Uses xValue, yValue and gValue as left by the last setProgress.
        canvas.drawCircle(getCurrentCx(), getCurrentCy(), getCurrentRadius(), canvasTurnAngle);
        canvas.drawCircle(centerX, centerY, centerRadius, centerPaint);
    }

    private void drawValueTextView(String value, Canvas canvas, Paint paint) {
        // The baseline sits on the centre line, so the value is drawn just above the middle and
        // the unit just below it.
        canvas.drawText(value, bigBackgroundRadius, bigBackgroundRadius, paint);
    }

    private void drawUnitTextView(String unit, Canvas canvas, Paint paint) {
        float y = bigBackgroundRadius + unitSize;
        canvas.drawText(unit, bigBackgroundRadius, y, paint);
    }

    private void drawTitleTextView(String title, Canvas canvas, Paint paint) {
        // Baseline half a title height above the bottom of the width square, inside the ring's
        // bottom gap.
        float y =  bigBackgroundRadius * 2 - titleSize / 2;
        canvas.drawText(title, bigBackgroundRadius, y, paint);
    }

    /**
     * Each axis is clamped separately, so the raw magnitude can reach about 1.414 before the cap
     * of 1; e.g. (300, 400) gives 0.50, while (1500, 0) and (600, 800) both give 1.00.
     */
    public void setProgress(float gx, float gy) {
        yValue = gy;
        xValue = gx;
        if (gx > 1000) {
            xValue = 1000;
        } else if (gx < -1000) {
            xValue = -1000;
        }
        if (gy >1000) {
            yValue = 1000;
        } else if (gy < -1000){
            yValue = -1000;
        }
        gValue = getGValue() ;
        gValue = Math.min(gValue, 1);
        // DecimalFormat rounds to two decimals using its default half-even mode.
        values = decimalFormat.format(gValue);
        postInvalidate();
    }

    private float getCurrentCx() {
        // Example: xValue 1000 gives ratio about 0.707, so with a half-width of 100 the disc moves
        // about 17.7 px right of centre.
        float ratio = xValue / radiusMaxValue;
        return centerX + ratio * bigBackgroundRadius / 4;
    }

    private float getCurrentCy() {
        float ratio = yValue / radiusMaxValue;
        // Subtracted because screen y grows downward, so a positive gy moves the disc up.
        return centerY - ratio * bigBackgroundRadius / 4;
    }

    private float getGValue() {
        return  (float) Math.sqrt(xValue * xValue + yValue * yValue) / 1000.0f;
    }

    private float getCurrentRadius() {
        // g*(2-g) rises from 0 at g=0 to 1 at g=1, flattening toward the top; g=0.5 gives 0.75, so
        // with 50 and 18.75 the radius is about 64.06.
        return centerRadius + centerGRadiusMax * gValue * (2 - gValue);
    }

    public void showTitle(boolean isShowTitle) {
        // Besides the title, this switches the white ring between the gapped arc and a full
        // circle.
        this.isShowTitle = isShowTitle;
        postInvalidate();
    }

}

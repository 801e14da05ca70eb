/*
 * Draws a circular gauge for an angle and a slope. From back to front it paints two background
 * drawables, a white ring in two arcs, a cyan circle and a thick cyan half-ring rotated by the
 * angle. Over these come the title, both values with one decimal and a degree sign, and a moving
 * hatch of slanted lines clipped to the area under a profile curve. The curve itself and a white
 * ball on it come last. setPointList supplies the profile; computePitchLine maps it into the cyan
 * circle and builds the curve path, the clip polygon beneath it and the list of ball positions.
 * setProgress sets the two values and which position the ball uses. All sizes are fractions (in
 * 59ths) of half the width, set in adjustSize, which also rebuilds the paths and so runs again
 * from onSizeChanged.
 */
package com.bririrex.app.ui.widget.ddsport.view2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.fennera.youmera.R;
import com.bririrex.app.ui.util.DisplayUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 偏角和坡度绘制
 */
public class SportPitchAngleView extends View {

    // 大背景图
    private final Drawable bigBackgroundImg;

    // 小背景图
    private final Drawable smallBackgroundImg;
    // 白色圆环
    private float whiteBorderRadius;

    // 坡度圆环
    private float blueCircleRadius;

    // 转角弧度的大小
    private float turnAngleRadius;

    // 文字大小
    private float valueSize;

    // 坡度画笔
    private final Paint pitchPaint;

    // 大背景图的半径
    private float bigBackgroundRadius;

    // 标题大小
    private float titleSize;

    // 标题的画笔
    private final TextPaint titlePaint;
    // 角度转角弧度的画笔
    private final Paint wheelPaint;

    // 文字
    private final TextPaint valuePaint;

    // 单位文字大小
    private float unitSize;

    // 白色圆环的画笔
    private final Paint whitePaint;
    // 坡度、文字的画笔
    private final TextPaint unitPaint;

    // 蓝色圆环画笔
    private final Paint bluePaint;

    // 圆点画笔
    private final Paint ballPaint;

    // 坡度直线之间的距离
    private float pitchLineSpace;

    // 坡度直线每次移动的距离
    private float pitchLineMoveRadius;

    // 圆点的大小
    private float ballRadius;
    /**
     * Screen positions of the curve points that fall inside the cyan circle, in mPoints order; the
     * ball index counts only these kept points.
     */
    private final List<PointF> mBallPts = new ArrayList<>();
    /**
     * Set by setProgress; drawBall lowers values past the last index to the last index, so callers
     * must pass a non-negative index.
     */
    private int mBallCur = 0;
    private float curAngleValue;
    private float curPitchValue;

    /**
     * Raw profile from setPointList: x is scaled by the circle diameter divided by the point
     * count, and y is a slope where ±90 maps to ±4/5 of the cyan radius.
     */
    private final List<PointF> mPoints = new ArrayList<>();
    /**
     * Horizontal shift of the hatch lines; setOffset keeps it in (-pitchLineSpace, 0].
     */
    private float mPitchOffset = 0;
    private final Path pitchPath = new Path();
    /**
     * Closed polygon from the bottom-left of the circle's box, through every profile point, to the
     * bottom-right; the hatch is clipped to it.
     */
    private final Path clipPitchPath = new Path();
    private final Path clipCirclePath = new Path();
    private final DecimalFormat decimalFormat = new DecimalFormat("0.0");


    public SportPitchAngleView(Context context) {
        this(context, null);
    }

    public SportPitchAngleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SportPitchAngleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //白色圆环的画笔
        whitePaint = new Paint();
        whitePaint.setColor(Color.parseColor("#ffffff"));
        whitePaint.setStyle(Paint.Style.STROKE);
        whitePaint.setAntiAlias(true);


        // 标题的画笔
        titlePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.parseColor("#ffffff"));
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setAntiAlias(true);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        // titleSize is still 0 here; adjustSize later sets the real size directly, as it also does
        // for unitSize below.
        titlePaint.setTextSize(DisplayUtils.dip2px(getContext(), titleSize));

        //按照角度转角的蓝色边框
        wheelPaint = new Paint();
        wheelPaint.setColor(Color.parseColor("#00f6ff"));
        wheelPaint.setStyle(Paint.Style.STROKE);
        wheelPaint.setAntiAlias(true);

        // 文字画笔
        valuePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        valuePaint.setColor(Color.parseColor("#ffffff"));
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setAntiAlias(true);
        valuePaint.setTextAlign(Paint.Align.CENTER);

        //单位
        unitPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        unitPaint.setColor(Color.parseColor("#ffffff"));
        unitPaint.setStyle(Paint.Style.FILL);
        unitPaint.setAntiAlias(true);
        unitPaint.setTextAlign(Paint.Align.CENTER);
        unitPaint.setTextSize(DisplayUtils.dip2px(getContext(), unitSize));

        //蓝色圆环
        bluePaint = new Paint();
        bluePaint.setColor(Color.parseColor("#00f6ff"));
        bluePaint.setStyle(Paint.Style.STROKE);
        bluePaint.setAntiAlias(true);

        //坡度
        pitchPaint = new Paint();
        pitchPaint.setAntiAlias(true);
        pitchPaint.setDither(true);
        pitchPaint.setColor(Color.argb(0xff, 9, 242, 255));
        pitchPaint.setStyle(Paint.Style.STROKE);
        pitchPaint.setAntiAlias(true);

        //圆点
        ballPaint = new Paint();
        ballPaint.setAntiAlias(true);
        ballPaint.setColor(getResources().getColor(R.color.white_full));
        ballPaint.setStyle(Paint.Style.FILL);

        bigBackgroundImg = ResourcesCompat.getDrawable(getResources(), R.drawable.sport_view_big_bg, null);
        smallBackgroundImg = ResourcesCompat.getDrawable(getResources(), R.drawable.sport_view_small_bg, null);
        // The width is 0 here, so bounds and paths stay empty until onSizeChanged runs this again.
        adjustSize();
    }

    /**
     * 对view进行重新赋值大小
     */
    private void adjustSize() {
        // Example: a 236 px wide view gives 118 here, white ring 104, small background 74, cyan
        // circle 54, half-ring 86, and text sizes 20, 24 and 16.
        bigBackgroundRadius = getWidth() / 2.0f;
        whiteBorderRadius = 52 * bigBackgroundRadius / 59;
        float smallBackgroundRadius = 37 * bigBackgroundRadius / 59;
        blueCircleRadius = 27 * bigBackgroundRadius / 59;
        turnAngleRadius = 43 * bigBackgroundRadius / 59;

        titleSize = 10 * bigBackgroundRadius / 59;
        valueSize = 12 * bigBackgroundRadius / 59;
        unitSize = 8 * bigBackgroundRadius / 59;
        // Both drawables get their bounds here once per size, so onDraw draws them without
        // rebounding.
        bigBackgroundImg.setBounds(0, 0, getWidth(), getWidth());

        smallBackgroundImg.setBounds((int)(bigBackgroundRadius - smallBackgroundRadius), (int)(bigBackgroundRadius - smallBackgroundRadius),
                (int)(bigBackgroundRadius + smallBackgroundRadius), (int)(bigBackgroundRadius + smallBackgroundRadius));

        // 白线控制
        float centerWhiteLine = bigBackgroundRadius * 2 / DisplayUtils.dip2pxReturnFloat(getContext(), 59);
        whitePaint.setStrokeWidth(centerWhiteLine);

        //蓝色圆圈的
        float circleLine = bigBackgroundRadius * 2 / DisplayUtils.dip2pxReturnFloat(getContext(), 59);
        bluePaint.setStrokeWidth(circleLine);

        // 坡度的控制
        float pitchLine = bigBackgroundRadius  * 3 / DisplayUtils.dip2pxReturnFloat(getContext(), 59);
        pitchPaint.setStrokeWidth(pitchLine);

        //角度转角弧度
        float circleAngleLine = bigBackgroundRadius * 8 / 59;
        wheelPaint.setStrokeWidth(circleAngleLine);

        titlePaint.setTextSize(titleSize);
        valuePaint.setTextSize(valueSize);
        unitPaint.setTextSize(unitSize);

        //坡度直线的距离
        pitchLineSpace = bigBackgroundRadius * 20 / DisplayUtils.dip2pxReturnFloat(getContext(), 59);

        //坡度直线每次移动的距离
        pitchLineMoveRadius = bigBackgroundRadius * 5 / DisplayUtils.dip2pxReturnFloat(getContext(), 59);
        //球的大小
        ballRadius = bigBackgroundRadius * 6 / DisplayUtils.dip2pxReturnFloat(getContext(), 59);
        // The clip circle must match the cyan circle, so it is rebuilt whenever the radius
        // changes.
        clipCirclePath.reset();
        clipCirclePath.addCircle(bigBackgroundRadius, bigBackgroundRadius, blueCircleRadius, Path.Direction.CW);
        // computePitchLine reads the radii set above, so it has to come after them.
        computePitchLine();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Paint order matters: backgrounds first, the clipped hatch and curve near the end, and
        // the ball last so it sits on top.
        super.onDraw(canvas);
        //画背景图
        bigBackgroundImg.draw(canvas);
        //白色边框
        drawWhiteCircleRound(canvas, whitePaint);
        //小背景图
        smallBackgroundImg.draw(canvas);
        //蓝色圆环
        drawBlueCircleRound(canvas, bluePaint);
        //角度转角弧度
        drawTurnProgressCircleRound(canvas, wheelPaint);
        // 画标题
        drawTitleTextView(getContext().getString(R.string.sr_deviation), canvas, titlePaint);
        //画角度
        drawAngleValueTextView(decimalFormat.format(curAngleValue) + "\u00b0", canvas, valuePaint);
        //画坡度
        drawPitchUnitTextView(getContext().getString(R.string.sr_slope), canvas, unitPaint);
        // Both values use the "0.0" pattern, e.g. 12.345 becomes 12.3 followed by the degree sign.
        drawPitchValueTextView(decimalFormat.format(curPitchValue) + "\u00b0", canvas, valuePaint);
        //画坡度线
        drawPitchView(canvas, pitchPaint);

        //画小球
        drawBall(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        adjustSize();
    }

    /**
     * 画白色圆环
     *
     * @param canvas      画布
     */
    private void drawWhiteCircleRound(Canvas canvas, Paint paint) {
        float startAngle = 120;
        float endAngle = 130;
        float value = 290;
        // Two 130-degree arcs, from 120 to 250 and from 290 to 60, leave gaps at the top (for the
        // angle text) and at the bottom (for the title).
        canvas.drawArc(bigBackgroundRadius - whiteBorderRadius, bigBackgroundRadius - whiteBorderRadius,
                bigBackgroundRadius + whiteBorderRadius, bigBackgroundRadius + whiteBorderRadius, startAngle, endAngle, false, paint);
        canvas.drawArc(bigBackgroundRadius - whiteBorderRadius, bigBackgroundRadius - whiteBorderRadius,
                bigBackgroundRadius + whiteBorderRadius, bigBackgroundRadius + whiteBorderRadius, value, endAngle, false, paint);
    }

    /**
     * 画蓝色圆环
     *
     * @param canvas 画布
     */
    private void drawBlueCircleRound(Canvas canvas, Paint paint) {
        // Starting at 300 and sweeping 300 degrees ends at 240, leaving a 60-degree gap at the top
        // where the slope label sits.
        float startAngle = 300;
        float endAngle = 300;
        canvas.drawArc(bigBackgroundRadius - blueCircleRadius, bigBackgroundRadius - blueCircleRadius,
                bigBackgroundRadius + blueCircleRadius, bigBackgroundRadius + blueCircleRadius, startAngle, endAngle, false, paint);
    }

    /**
     * 画循环进度的圆环
     *
     * @param canvas      画布
     * @param paint  画笔
     */
    private void drawTurnProgressCircleRound(Canvas canvas, Paint paint) {
        // Gives an angle equivalent to curAngleValue modulo 360, e.g. 30 becomes -330, so the
        // 180-degree half-ring starts at the angle measured clockwise from 3 o'clock.
        float startAngle = -(360f - curAngleValue) % 360;
        float endAngle = 180f;
        canvas.drawArc(bigBackgroundRadius - turnAngleRadius, bigBackgroundRadius - turnAngleRadius,
                bigBackgroundRadius + turnAngleRadius, bigBackgroundRadius + turnAngleRadius, startAngle, endAngle, false, paint);
    }

    /**
     * 画角度值
     *
     * @param value  值
     * @param canvas 画布
     * @param paint  画笔
     */
    private void drawAngleValueTextView(String value, Canvas canvas, Paint paint) {
        // Baseline half a text height below the top of the white ring, inside its top gap.
        float y = bigBackgroundRadius - whiteBorderRadius + valueSize / 2;
        canvas.drawText(value, bigBackgroundRadius, y, paint);
    }

    /**
     * 画文字 标题
     *
     * @param value  值
     * @param canvas 画布
     * @param paint  画笔
     */
    private void drawTitleTextView(String value, Canvas canvas, Paint paint) {
        float y = bigBackgroundRadius * 2 - titleSize / 2;
        canvas.drawText(value, bigBackgroundRadius, y, paint);
    }

    /**
     * 画坡度中  文字
     *
     * @param value  文字
     * @param canvas 画布
     * @param paint  画笔
     */
    private void drawPitchUnitTextView(String value, Canvas canvas, Paint paint) {
        float y = bigBackgroundRadius - blueCircleRadius + unitSize * 2 / 3;
        canvas.drawText(value, bigBackgroundRadius, y, paint);
    }

    /**
     * 画坡度值
     *
     * @param value  值
     * @param canvas 画布
     * @param paint  画笔
     */
    private void drawPitchValueTextView(String value, Canvas canvas, Paint paint) {
        // The value's baseline is lower than the label's (2 unit heights against 2/3), so it sits
        // below the slope label.
        float y = bigBackgroundRadius - blueCircleRadius + unitSize * 2;
        canvas.drawText(value, bigBackgroundRadius, y, paint);
    }

    /**
     * Clips to the area under the curve intersected with the cyan circle, then draws the hatch and
     * the curve. With no points the clip path is empty and nothing appears. save/restore undoes
     * the clip so the ball drawn afterwards is not clipped.
     */
    public void drawPitchView(Canvas canvas, Paint paint) {
        canvas.save();
        canvas.clipPath(clipPitchPath);
        canvas.clipPath(clipCirclePath, Region.Op.INTERSECT);
        // Also advances mPitchOffset, so the hatch shifts one step on every redraw.
        drawPitchLine(canvas, paint);
        canvas.drawPath(pitchPath, paint);
        canvas.restore();
    }

    private void drawPitchLine(Canvas canvas, Paint paint) {
        // atan(80) is about 1.558 radians, used as a factor: each line leans left by about 1.56
        // circle diameters across the box height.
        double degree = (Math.atan(80));
        float width = (float) (degree * blueCircleRadius * 2);
        // Enough lines to span the box plus the lean; e.g. a diameter of 108 and a spacing of 10
        // give about 27.6, so the loop draws 28.
        float num = (2 * blueCircleRadius + width) / pitchLineSpace;
        // The offset is zero or negative, shifting every line left by less than one spacing.
        float startX = bigBackgroundRadius - blueCircleRadius + mPitchOffset;
        float endX = startX - width;
        float startY = bigBackgroundRadius - blueCircleRadius;
        float endY = bigBackgroundRadius + blueCircleRadius;
        for (int i = 0; i < num; i++){
            canvas.drawLine(startX, startY, endX, endY, paint);
            startX += pitchLineSpace;
            endX += pitchLineSpace;
        }
        setOffset(pitchLineSpace);
    }

    private void setOffset(float offset){
        // Java's % keeps the dividend's sign, so with spacing 10 and step 2.5 the offset runs 0,
        // -2.5, -5, -7.5, then back to 0, repeating every four frames.
        mPitchOffset = (mPitchOffset - pitchLineMoveRadius) % offset;
    }

    /**
     * 画小球类似光标
     *
     * @param canvas 画布
     */
    private void drawBall(Canvas canvas) {
        // Nothing is drawn until the curve has at least one point inside the circle.
        if (mBallPts.isEmpty()) {
            return;
        }
        if (mBallCur > mBallPts.size() - 1) {
            mBallCur = mBallPts.size() - 1;
        }
        canvas.drawCircle(mBallPts.get(mBallCur).x, mBallPts.get(mBallCur).y, ballRadius, ballPaint);
    }

    /**
     * The list is copied, so later changes to pointList have no effect; pointList must not be null
     * for addAll.
     */
    public void setPointList(List<PointF> pointList){
        mPoints.clear();
        mPoints.addAll(pointList);
        computePitchLine();
        postInvalidate();
    }

    public void setProgress(float angleValue, float curPitchValue, int index) {
        this.curAngleValue = angleValue;
        this.curPitchValue = curPitchValue;
        // Used as an index into mBallPts, not mPoints.
        this.mBallCur = index;
        postInvalidate();
    }

    private void computePitchLine(){
        // Everything is rebuilt from scratch; with no points the paths and ball list stay empty.
        mBallPts.clear();
        pitchPath.reset();
        clipPitchPath.reset();
        if (mPoints == null || mPoints.isEmpty()) {
            return;
        }
        // Pixels per x unit, e.g. a diameter of 108 and 36 points give 3.
        float density = blueCircleRadius * 2 / mPoints.size();
        // Example: with radius 54 this is 43.2, so a y of 45 lands 21.6 px above the centre.
        float angleRadius = 4 * blueCircleRadius / 5;
        boolean first = true;
        float left = bigBackgroundRadius - blueCircleRadius;
        float top = bigBackgroundRadius - blueCircleRadius;
        float right = bigBackgroundRadius + blueCircleRadius;
        float bottom = bigBackgroundRadius + blueCircleRadius;
        // Every point, even one outside the circle, goes into the clip polygon, so it always
        // follows the full profile.
        clipPitchPath.moveTo(left, bottom);
        for (PointF point : mPoints) {
            float x = left + (point.x) * density ;
            float y = bigBackgroundRadius - (point.y) * (angleRadius) / 90;
            clipPitchPath.lineTo(x, y);
            // Points outside the box or the circle are left out of the curve and the ball list.
            if (y < top || y > bottom) {
                continue;
            }
            double distance = Math.sqrt(Math.abs(x - bigBackgroundRadius) * Math.abs(x - bigBackgroundRadius) + Math.abs(bigBackgroundRadius - y) * Math.abs(bigBackgroundRadius - y));
            if (distance > blueCircleRadius) {
                continue;
            }
            // The first kept point starts the path; later kept points are joined by straight
            // lines, even across skipped stretches.
            if (first) {
                first = false;
                pitchPath.moveTo(x, y);
            } else {
                pitchPath.lineTo(x, y);
            }
            mBallPts.add(new PointF(x, y));
        }
        // Closing along the bottom edge makes the clip cover the area below the curve.
        clipPitchPath.lineTo(right, bottom);
        clipPitchPath.close();
    }

    /**
     * mBallCur is left as is, but drawBall returns early while the ball list is empty.
     */
    public void resetPitch(){
        mBallPts.clear();
        mPoints.clear();
        computePitchLine();
        postInvalidate();
    }

}

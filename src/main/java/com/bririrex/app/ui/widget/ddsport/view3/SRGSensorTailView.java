/*
 * Shows a 2-D reading as a dot with a fading tail and prints the vector's magnitude as text above
 * it. setProgress clamps x and y to ±1000, formats the magnitude, and maps the reading to a target
 * point near the centre. It then hands that target to each of the five Points before replaying the
 * shared AnimationSet. Each Point's TailAnim moves it from its last position toward the target,
 * with a start delay that grows with its index, so the trailing points lag and form the tail.
 * onMeasure sets the square size and centre, and onSizeChanged derives the radii and text size and
 * parks every point at the centre.
 */
package com.bririrex.app.ui.widget.ddsport.view3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import androidx.annotation.Nullable;

import com.bririrex.app.ui.util.DisplayUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 以慢速蝌蚪头尾的方式(移动粒子，有拖尾的移动效果)显示x，y变化实时位置的
 */
public class SRGSensorTailView extends View {
    /**
     * setProgress clamps x and y into this range.
     */
    private float xValue,yValue,gValue;// 范围是 -1000 ~ 1000
    private float centerX,centerY;//中心坐标
    private final float maxValue = 1000;
    /**
     * Set in onSizeChanged to the magnitude of (1000, 1000), about 1414.2, which scales readings
     * into screen offsets.
     */
    private float radiusMaxValue = 0;// 用于间接计算的数值
    private int defaultSize,currentSize;// 默认大小，当前子控件大小
    private DecimalFormat decimalFormat;
    private String values= "0.00";
    private float topTextY;
    private TextPaint topTextPaint;
    private Paint whitePaint,bluePaint,circleTailPaint;
    /**
     * Same colour, alpha going from FF to 10, so the tail fades out.
     */
    private final int[] tailGradientColor = new int[]{Color.parseColor("#FF00f6ff"),Color.parseColor("#1000f6ff")};
    private final Path tailPath = new Path();
    private float blueCircleRadius;
    private float whiteCircleRadius;

    private final RectF viewRectF = new RectF();// 控件原始大小
    private final Paint commonPaint = new Paint();
    /**
     * true makes the child animations share the set's interpolator.
     */
    private final AnimationSet animationSet = new AnimationSet(true);
    private final List<Point> points = new ArrayList<>();

    public SRGSensorTailView(Context context) {
        super(context);
        init(context);
    }

    public SRGSensorTailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SRGSensorTailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        // 初始默认大小
        defaultSize = DisplayUtils.dip2px(context,100);

        commonPaint.setAntiAlias(true);// 无锯齿
        commonPaint.setColor(Color.WHITE);
        whitePaint = new Paint(commonPaint);
        whitePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        whitePaint.setColor(Color.WHITE);
        bluePaint = new Paint(commonPaint);
        bluePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        bluePaint.setColor(Color.parseColor("#00f6ff"));
        topTextPaint = new TextPaint(commonPaint);
        topTextPaint.setTextAlign(Paint.Align.CENTER);

        circleTailPaint = new Paint();
        circleTailPaint.setStyle(Paint.Style.STROKE);
        circleTailPaint.setStrokeCap(Paint.Cap.ROUND);// 设置圆角
        circleTailPaint.setStrokeJoin(Paint.Join.ROUND);// 设置圆角

        // 声明动画集合
        final int pointSize = 5;
        // Index 0 is the head and the rest follow it as the tail.
        for (int i = 0; i < pointSize; i++) {
            final Point p = new Point(i,this);
            animationSet.addAnimation(p.getAnim());
            points.add(p);
        }

        decimalFormat=new DecimalFormat("0.00");
    }

    private int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {// 精确
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {// 尽量
            result = Math.min(defaultSize, specSize);
        }
        return result;
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Emptying points makes later setProgress calls and draws touch no points.
        clearAnimation();
        points.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String v = values +"G";
        canvas.drawText(v,centerX,topTextY,topTextPaint);
        drawProgressCircleRound(canvas);
    }

    // 拖尾+圆点
    private void drawProgressCircleRound(Canvas canvas){
        // The path is rebuilt on every frame, starting at the head.
        tailPath.reset();
        float lastX = 0f,lastY= 0f;
        int size = points.size();
        for (int i = 0; i < size; i++) {
            Point p = points.get(i);
            float x = p.getX();
            float y = p.getY();
            if (i==0){
                // The white disc is larger than the blue one, so the head shows a white ring 2% of
                // the size wide.
                canvas.drawCircle(x,y,whiteCircleRadius,whitePaint);
                canvas.drawCircle(x,y,blueCircleRadius,bluePaint);
                tailPath.moveTo(x,y);
                lastX = x;
                lastY = y;
            }else {
                // lastX/lastY stay at the head, so the shader left in place after the loop runs
                // from point 0 to the last point, fading the whole tail from opaque to faint.
                circleTailPaint.setShader(new LinearGradient(lastX,lastY,x,y,tailGradientColor,null, Shader.TileMode.CLAMP));
                tailPath.lineTo(x,y);
            }
        }
        canvas.drawPath(tailPath,circleTailPaint);
    }

    public void setProgress(float valueX, float valueY) {
        xValue = valueX;
        yValue = valueY;
        if (xValue > maxValue){
            xValue = maxValue;
        }else if (xValue < -maxValue){
            xValue = -maxValue;
        }
        if (yValue > maxValue){
            yValue = maxValue;
        }else if (yValue < -maxValue){
            yValue = -maxValue;
        }
        gValue = getGValue();
        // The magnitude is capped at 1: (300, 400) gives "0.50", and (1000, 1000) gives 1.414,
        // shown as "1.00".
        gValue = Math.min(gValue,1);
        String v = decimalFormat.format(gValue);
        values = v;

        // Points are updated in list order and the loop stops at the first one still mid-move; the
        // set is replayed only when every point accepts the new target.
        boolean b = true;
        for (Point p : points) {
            if (!p.updateXY(getCurrentCx(),getCurrentCy())){
                b = false;// 有一个没更新就不启动动画
                break;
            }
        }
        if (b){
            startAnimation(animationSet);
        }
    }

    private float getCurrentCx(){
        // The offset is x/1414.2 * centerX/4; with centerX 100 and x 1000 it gives 117.7. Y is
        // subtracted below because screen y grows downward.
        return centerX + xValue /radiusMaxValue *centerX /4;
    }

    private float getCurrentCy(){
        return centerY - yValue /radiusMaxValue *centerX /4;
    }

    public float getGValue(){
        // Length of the (x, y) vector, scaled so 1000 maps to 1.
        float gValue = (float) Math.sqrt(xValue * xValue + yValue * yValue)/1000;
        return gValue;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = measureSize(defaultSize, heightMeasureSpec);
        int width = measureSize(defaultSize, widthMeasureSpec);
        int min = Math.min(width, height);// 设置宽高相等
        setMeasuredDimension(min, min);
        currentSize = min;
        viewRectF.set(0,0,min,min);
        centerX = viewRectF.centerX();
        centerY = viewRectF.centerY();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        radiusMaxValue = (float) Math.sqrt(2*(Math.pow(1000,2)));// 1000*sqrt(2)
        float textSize = 0.2f * currentSize;
        topTextPaint.setTextSize(textSize);

        // The stroke width equals the blue dot's diameter, so the tail is as thick as the dot:
        // size 200 gives radius 16 and stroke 32.
        blueCircleRadius = 0.08f * currentSize;
        whiteCircleRadius = 0.1f * currentSize;
        circleTailPaint.setStrokeWidth(blueCircleRadius*2);
        topTextY = currentSize * 0.15f;
        // 每个点的初值位置
        for (Point p : points) {
            // This zeroes each step, so the next updateXY is accepted.
            p.setStartPos(centerX,centerY);
        }
    }

    // 代表一个速度点
    private static class Point{
        private final int index;
        private final View view;
        private float pointX,pointY,xDiff=0,yDiff=0,lastX=0,lastY=0;
        private final TailAnim tailAnim;
        /**
         * Point i starts i*10 ms late; the head jumps at once (duration 0) while the others take
         * 100 ms, so point 4 arrives at 140 ms.
         */
        private final long singleOffset = 10,headAnimDuration = 0,tailAnimDuration = 100;

        public Point(int index, View view){
            this.index = index;
            this.view = view;
            tailAnim = new TailAnim();
            tailAnim.setStartOffset(index * singleOffset);
            tailAnim.setDuration(index == 0 ? headAnimDuration : tailAnimDuration);
        }

        public Animation getAnim(){
            return tailAnim;
        }

        public int getIndex(){
            return index;
        }

        public float getX(){
            return pointX;
        }
        public float getY(){
            return pointY;
        }

        public void setStartPos(float x,float y){
            this.pointX = x;
            this.pointY = y;
            lastX = x;
            lastY = y;
            xDiff = 0;
            yDiff = 0;
        }

        /**
         * Snaps the point to its target so updateXY's equality check passes after a move was cut
         * off.
         */
        public void finishMove(){
            pointX = lastX + xDiff;
            pointY = lastY + yDiff;
        }

        // 因为是在动画中更新xy，要 == 才继续更新新值
        public boolean updateXY(float newX,float newY){
            // Exact equality holds only once the point sits on its target, reached at
            // interpolatedTime 1 or through finishMove or setStartPos; the new step then runs from
            // there to the new target.
            if (pointX == lastX + xDiff && pointY == lastY + yDiff){
                xDiff = newX - pointX; // 单点的移动步进
                yDiff = newY - pointY; // 单点的移动步进
                lastX = pointX;
                lastY = pointY;
                return true;
            }
            return false;
        }

        private class TailAnim extends Animation {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation transformation) {
                super.applyTransformation(interpolatedTime, transformation);

                // 动画时，矢量叠加平移，斜率：xDiff/yDiff
                pointX = lastX + xDiff*interpolatedTime;
                pointY = lastY + yDiff*interpolatedTime;
                // Redraws are requested only while the view is visible.
                if(view.getVisibility() == View.VISIBLE){
                    view.postInvalidate();
                }
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hidden views stop animating and snap every point to its target, so the next setProgress
        // is not refused.
        if (visibility != VISIBLE){
            clearAnimation();
            for (Point p : points) {
                p.finishMove();
            }
        }
    }
}

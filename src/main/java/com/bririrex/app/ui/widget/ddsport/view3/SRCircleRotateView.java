/*
 * Draws a square badge made of a translucent disc, two opposite 64-degree arcs on its rim that
 * rotate without stopping, an optional centred icon and bottom label taken from XML attributes,
 * and a centre text that callers set. onMeasure fixes the square size and centre. onSizeChanged
 * derives all geometry and text sizes from that size and then starts the rotation. onDraw paints
 * only from those cached values. ArcRotateAnim drives the spin by rewriting the shared startAngle
 * field on every frame, and stopAnim puts it back to the resting angle.
 */
package com.bririrex.app.ui.widget.ddsport.view3;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import androidx.annotation.Nullable;

import com.fennera.youmera.R;
import com.bririrex.app.ui.util.DisplayUtils;

/**
 * 圆环旋转滚动图
 */
public class SRCircleRotateView extends View{
    private float centerX,centerY,arcRadius;// 圆心，圆环半径
    /**
     * Resting angle of the first arc in degrees, clockwise from 3 o'clock; with the 64-degree
     * sweep it spans -32..32, centred on that direction.
     */
    private final float defaultAngle = -32;//默认值32度左右
    private final int bgColor=Color.parseColor("#20000000");
    /**
     * Written by ArcRotateAnim on each frame and reset to defaultAngle by stopAnim; onDraw reads
     * it.
     */
    private float startAngle;
    /**
     * currentSize is the square side chosen in onMeasure, and every proportion in onSizeChanged
     * scales from it.
     */
    private int defaultSize,currentSize;// 默认大小，当前子控件大小
    private String contentText = "",bottomText = "";
    private Bitmap bitmap;
    private Paint bottomTextPaint,contentTextPaint;// 中心文字
    private float bottomTextY,contentTextY;
    private Paint arcPaint,bgPaint;// 圆环画笔
    private Context context;

    private final RectF viewRectF = new RectF();// 控件原始大小
    private final RectF arcRectF = new RectF();// 圆环区域
    private final Rect destRect = new Rect();// 居中placing图
    private final Paint commonPaint = new Paint();
    private final ArcRotateAnim anim = new ArcRotateAnim();// 动画


    public SRCircleRotateView(Context context) {
        super(context);
        init(context);
    }

    public SRCircleRotateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // init must run first because initAttrs reads the context field that init sets.
        init(context);
        initAttrs(attrs);
    }

    public SRCircleRotateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        initAttrs(attrs);
    }

    private void init(Context context) {
        this.context = context;
        // 初始默认大小
        defaultSize = DisplayUtils.dip2px(context,100);

        commonPaint.setAntiAlias(true);// 无锯齿
        commonPaint.setColor(Color.WHITE);
        arcPaint = new Paint(commonPaint);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);// 设置圆角
        arcPaint.setColor(context.getResources().getColor(R.color.blue_grd));
        bgPaint = new Paint(commonPaint);
        bgPaint.setColor(bgColor);
        contentTextPaint = new Paint(commonPaint);
        contentTextPaint.setTextAlign(Paint.Align.CENTER);
        bottomTextPaint = new Paint(commonPaint);
        bottomTextPaint.setTextAlign(Paint.Align.CENTER);
        startAngle = defaultAngle;
    }

    private void initAttrs(@Nullable AttributeSet attrs){
        // Attributes are read by index: 0 supplies the bottom label and 2 the icon.
        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.SRCircleRotateView,0,0);
        Drawable drawable = ta.getDrawable(2);
        String text = ta.getString(0);
        if (text != null) {
            bottomText = text;
        }
        if (drawable != null) {
            // The drawable must be a BitmapDrawable, since any other type fails this cast.
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }
        ta.recycle();
    }

    /**
     * EXACTLY takes the parent's size, AT_MOST caps the default (default 300 under AT_MOST 200
     * gives 200), and UNSPECIFIED keeps the default.
     */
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
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The disc's radius equals the arc radius, so it fills out to the centreline of the
        // rotating stroke.
        canvas.drawCircle(centerX,centerY,arcRadius,bgPaint);
        drawArc(canvas,startAngle);
        // 居中图标
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, destRect, commonPaint);
        }
        if (!bottomText.isEmpty()){
            canvas.drawText(bottomText, centerX, bottomTextY, bottomTextPaint);
        }
        if (!contentText.isEmpty()) {
            canvas.drawText(contentText, centerX, contentTextY, contentTextPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = measureSize(defaultSize, heightMeasureSpec);
        int width = measureSize(defaultSize, widthMeasureSpec);
        // Using the smaller side keeps the view square so the circle fits: 400x250 becomes
        // 250x250.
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
        // Arc bounds are inset 5% on every side; at size 200 that is 10..190, a radius of 90.
        arcRectF.set(currentSize*0.05f,currentSize*0.05f,currentSize*0.95f,currentSize*0.95f);
        arcPaint.setStrokeWidth(DisplayUtils.dip2px(context, 0.01f * currentSize));
        // 0.45 of the size, matching the arc bounds above: 200 gives 90.
        arcRadius = currentSize / 2f - currentSize * 0.05f;

        // The icon is a square 22% of the size, centred horizontally with its top at 15%: size 200
        // gives left 78, top 30, right 122, bottom 74.
        float bitmapW = currentSize * 0.22f;
        int left =(int)( centerX - bitmapW /2);
        int bitmapY = (int) (currentSize * 0.15);
        destRect.set(left, bitmapY, (int) (left + bitmapW), (int) (bitmapY + bitmapW));

        bottomTextPaint.setTextSize(0.2f * currentSize);
        contentTextPaint.setTextSize(0.25f * currentSize);

        // These are text baselines; centre alignment plus x = centerX centres each string
        // horizontally.
        bottomTextY = currentSize * 0.95f;
        contentTextY = currentSize * 0.65f;

        // Each size change restarts the rotation, so it runs as soon as the view is laid out.
        startAnim();
    }

    /**
     * The second arc sits 180 degrees on, giving a symmetric pair.
     */
    private void drawArc(Canvas canvas,float startAngle){
        drawArc(canvas,startAngle,64);
        drawArc(canvas,startAngle+180,64);
    }

    private void drawArc(Canvas canvas,float startAngle,float sweepAngle){
        canvas.drawArc(arcRectF, startAngle, sweepAngle, false, arcPaint);
    }

    // 旋转的圆环
    private class ArcRotateAnim extends Animation{
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Linear time 0..1 maps to one full turn; halfway gives 0.5*360-32 = 148 degrees.
            startAngle = interpolatedTime*360f+defaultAngle;
            postInvalidate();
        }
    }

    /**
     * value must not be null, because onDraw calls isEmpty on it; an empty string hides the centre
     * text.
     */
    public void setContentText(String value){
        contentText = value;
        invalidate();
    }

    public void startAnim(){
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);// 循环
        // 360 degrees over 7200 ms gives a steady 50 degrees per second.
        anim.setDuration(7200);
        startAnimation(anim);
    }

    public void stopAnim(){
        // clearAnimation stops ArcRotateAnim, and resetting startAngle redraws the arcs at rest.
        clearAnimation();
        startAngle = defaultAngle;
        invalidate();
    }
}

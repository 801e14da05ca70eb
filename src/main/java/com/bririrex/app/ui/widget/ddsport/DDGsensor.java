/*
 * Shows a G-sensor dial: a bitmap background, the current G value as text above it, and a dot
 * (with an optional ring) whose offset from the dial centre follows sensor x and y. setCustomStyle
 * must run before the first measure and draw, because it supplies the bitmap, the paints, the dial
 * frame and the forced view size. Each setCurrentSensorData call posts one shared runnable to the
 * main thread. That runnable cancels the running animation set and animates x, y and G from their
 * current values to the new ones over 500 ms. The x animator's listener requests each redraw, and
 * onDraw reads all three current values.
 */
package com.bririrex.app.ui.widget.ddsport;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.ddsport.model.WGSensorInfo;
import com.bririrex.app.sdk.bz.gpsmgr.model.SensorDatas;
import com.bririrex.app.sdk.utils.VLog;

import java.text.DecimalFormat;

/**
 * G-sensor View
 */
public class DDGsensor extends View
{
    private static final String TAG                  = "DDGsensor";
    /**
     * Sensor range used for scaling, and also the bound that getCurrentCx and getCurrentCy check
     * their result against.
     */
    private              float maxValue              = 1000f;
    /**
     * Set in the constructor to sqrt(2 * maxValue²), about 1414.2 for 1000. This is the length of
     * a vector whose x and y are both maxValue.
     */
    private              float radiusMaxValue        = 0f;
    /**
     * Targets written by MyRunnable on the main thread. The current* fields below hold the
     * in-flight animated values that onDraw reads.
     */
    private              float newXValue             = 0f;
    private              float newYValue             = 0f;
    private              float currentXValue         = 0f;
    private              float currentYValue         = 0f;
    private              float currentGValue         = 0f;
    private              float newGValue             = 0f;
    /**
     * Dial centre in pixels, computed in onSizeChanged from the view width and the dial frame.
     */
    private              float cx, cy;
    private              float circleRadius;
    private              float outCircleRadius;
    /**
     * Text size of the G value, also used as the height of the top band in which that text is
     * centred.
     */
    private              float gravityTextHigh;
    /**
     * Dial bitmap frame in pixels, taken from dashboardFrame and scaled by the screen factors.
     */
    private              int   dialX;
    private              int   dialY;
    private              int   dialW;
    private              int   dialH;
    /**
     * Forced measured size, taken from the style; zero until setCustomStyle runs.
     */
    private              float viewWidth;
    private              float viewHigh;
    /**
     * Sensor updates are posted here, so the animators are always cancelled and started on the
     * main thread.
     */
    private              Handler handler           = new Handler(Looper.getMainLooper());
    private              Rect  textBounds          = new Rect();
    /**
     * Created here with the range 0 to 0; the real range is set by setFloatValues before each
     * start. Y and G are built the same way in the constructor.
     */
    private ValueAnimator    animatorX             = ValueAnimator.ofFloat(currentXValue, newXValue);
    private ValueAnimator    animatorY;
    private ValueAnimator    animatorG;
    private AnimatorSet      animSet;
    private DecimalFormat    decimalFormat;
    /**
     * A single instance is reused for every update, so its fields always hold the latest sample.
     */
    private MyRunnable       myRunnable;

    private Drawable   background;
    private Paint      outPaint;
    private Paint      paint;
    private Paint      gravityTextPaint;

    public DDGsensor(Context context) {
        this(context, null);
    }

    public DDGsensor(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.DriveScoreCircleProgressStyle);
    }

    private float getCurrentCx()
    {
        // Divides x by radiusMaxValue, scales by the dot radius, then subtracts, so positive x
        // moves the dot left. Example: circleRadius 12 and x = 707.1 give an offset of 6, so the
        // dot sits at cx - 6.
        float ret = cx - currentXValue / radiusMaxValue * circleRadius;
        if (ret > maxValue || ret < -maxValue)
        {
            ret = maxValue;
        }
        return ret;
    }

    private float getCurrentCy()
    {
        // Same scaling as x but added, so positive y moves the dot down the screen.
        float ret = cy + currentYValue / radiusMaxValue * circleRadius;
        if (ret > maxValue || ret < -maxValue)
        {
            ret = maxValue;
        }
        return ret;
    }

    public DDGsensor(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        
        // Only the x listener calls postInvalidate. The three animators run together in animSet,
        // so these redraws also pick up the y and G values.
        animatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {

            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                currentXValue = (Float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        animatorY = ValueAnimator.ofFloat(currentYValue, newYValue);
        animatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                currentYValue = (Float) animation.getAnimatedValue();
            }
        });
        animatorG = ValueAnimator.ofFloat(currentGValue, newGValue);
        animatorG.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {

            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                currentGValue = (Float) animation.getAnimatedValue();
            }
        });
        // The 500 ms duration set on the AnimatorSet applies to all three animators, and
        // play().with() starts them together.
        animSet = new AnimatorSet();
        animSet.setDuration(500);
        animSet.play(animatorX).with(animatorY).with(animatorG);
        radiusMaxValue = (float) Math.sqrt(Math.pow(maxValue, 2) * 2);
        
        // One decimal place, so 1.234 is shown as 1.2G.
        decimalFormat = new DecimalFormat("0.0");
        myRunnable = new MyRunnable();

    }

    public void drawTextCentred(Canvas canvas, Paint paint, String text, float cx, float cy)
    {
        // Measures the text's pixel bounds, then shifts the origin by their centre, so the visual
        // middle of the glyphs lands on (cx, cy) rather than the baseline.
        paint.getTextBounds(text, 0, text.length(), textBounds);
        canvas.drawText(text, cx - textBounds.exactCenterX(), cy - textBounds.exactCenterY(), paint);
    }

    /**
     * Drawing order is background, G text, filled dot, then ring, so each later item is painted
     * over the background.
     */
    @Override
    protected void onDraw(Canvas canvas)
    {
        //画底图
        background.setBounds(dialX, dialY, dialX + dialW, dialY + dialH);
        background.draw(canvas);

        //画Gvalue
        drawTextCentred(canvas, gravityTextPaint, decimalFormat.format(currentGValue) + "G", getWidth() / 2f, gravityTextHigh / 2f);

        //画点
        canvas.drawCircle(getCurrentCx(), getCurrentCy(), circleRadius, paint);
        // The ring exists only when the style gives a second point colour.
        if (outPaint != null) {
            canvas.drawCircle(getCurrentCx(), getCurrentCy(), outCircleRadius, outPaint);
        }
    }

    /**
     * Ignores the parent's specs and reports viewWidth by viewHigh from the style.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        VLog.v(TAG, "onMeasure" + gravityTextHigh + " " + viewWidth + " " + viewHigh);
        //必须强制测量长度
        setMeasuredDimension(MeasureSpec.makeMeasureSpec((int) viewWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec((int) viewHigh, MeasureSpec.EXACTLY));
    }

    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // The horizontal centre is the view's midpoint and the vertical centre is the dial frame's
        // midpoint, both found by integer division (width 301 gives 150). They are recomputed only
        // when the size changes, so the dial frame must already be set.
        cx = getWidth() / 2;
        cy = dialH/ 2 + dialY;
    }

    public void setCurrentSensorData(float sensorX, float sensorY, float sensorG)
    {
        // Overwrites the shared runnable's fields. If the runnable is posted again before it runs,
        // each queued run uses the newest values.
        myRunnable.setSensorData(sensorX, sensorY, sensorG);
        handler.post(myRunnable);
    }

    public void setCurrentSensorData(SensorDatas info) {
        setCurrentSensorData(info.x, info.y, info.getDescValue());
    }

    /**
     * Each run restarts the animation from wherever the values currently are, so a new sample
     * never makes the dot jump.
     */
    private class MyRunnable implements Runnable
    {
        protected float sensorX;
        protected float sensorY;
        protected float sensorG;

        @Override
        public void run()
        {
            // Cancelling first stops the old animators, so setFloatValues and start begin a fresh
            // 500 ms run.
            animSet.cancel();
            newXValue = sensorX;
            newYValue = sensorY;
            newGValue = sensorG;
            animatorX.setFloatValues(currentXValue, newXValue);
            animatorY.setFloatValues(currentYValue, newYValue);
            animatorG.setFloatValues(currentGValue, newGValue);

            animSet.start();
        }

        public void setSensorData(float sensorX, float sensorY, float sensorG) {
            this.sensorX = sensorX;
            this.sensorY = sensorY;
            this.sensorG = sensorG;
        }
    }

    public void setCustomStyle(WGSensorInfo styleInfo) {
        // dashboardFrame must split into at least four integers: x, y, width and height.
        Bitmap image = BitmapFactory.decodeFile(styleInfo.getFilePath(styleInfo.dashboardIconName));
        background = new BitmapDrawable(image);
        String[] values = styleInfo.getCommSplite(styleInfo.dashboardFrame);
        // Example: frame 10,20,200,200 with both scales 1.5 gives a dial at 15,30 sized 300 by
        // 300.
        dialX = (int) (Integer.valueOf(values[0])*styleInfo.screenScaleX);
        dialY = (int) (Integer.valueOf(values[1])*styleInfo.screenScaleY);
        dialW = (int) (Integer.valueOf(values[2])*styleInfo.screenScaleX);
        dialH = (int) (Integer.valueOf(values[3])*styleInfo.screenScaleY);

        viewWidth = styleInfo.viewWidth;
        viewHigh = styleInfo.viewHeight;

        int[] currentPointColor = styleInfo.getSpliteColor(styleInfo.currentPointColor);

        values = styleInfo.getCommSplite(styleInfo.currentPointSize);
        // The first value is the dot's diameter. The cast to int happens before dividing by 2, so
        // 25 at scale 1 gives radius 12.
        circleRadius = (int) (Integer.valueOf(values[0])*styleInfo.screenScaleX)/2;

        
        paint = new Paint();
        paint.setColor(currentPointColor[0]);
        paint.setStyle(Paint.Style.FILL);

        if (currentPointColor.length > 1) {
            // The ring radius is one third larger and its stroke width is the difference, so
            // radius 12 gives a ring of 16 with a 4 px stroke.
            outCircleRadius = circleRadius + circleRadius / 3f;

            outPaint = new Paint();
            outPaint.setAntiAlias(true);
            outPaint.setStyle(Paint.Style.STROKE);
            outPaint.setColor(currentPointColor[1]);
            outPaint.setStrokeWidth(outCircleRadius - circleRadius);
        }

        int[] valueTextColor = styleInfo.getSpliteColor(styleInfo.valueTextColor);

        // The same scaled value serves as text size and band height, which keeps the text
        // vertically centred in the band.
        gravityTextHigh = styleInfo.valueFontSize*styleInfo.screenScaleY;

        gravityTextPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        gravityTextPaint.setColor(valueTextColor[0]);
        gravityTextPaint.setStyle(Paint.Style.FILL);
        gravityTextPaint.setTextSize(gravityTextHigh);
    }

}

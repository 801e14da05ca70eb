/*
 * Draws a pie filling the view that splits device storage into image, video and remaining space,
 * with each slice taken as a fraction of mMax. Image and video targets are set through setters and
 * reach the screen only through playAnimation. playAnimation either jumps straight to the targets
 * or runs MyAnimation, which grows both from zero on a timer whose ticks are moved to the main
 * thread. onDraw paints the animated values, not the targets, in the order image, video,
 * remaining, with each wedge starting where the previous one ends.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fennera.youmera.R;
import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.utils.SystemUtils;
import com.bririrex.app.sdk.utils.VTimer;

import java.util.TimerTask;

public class DeviceStoragePieChartView extends View {

    /**
     * Target sizes, in the same unit as mMax.
     */
    private long mImageSize;
    private long mVideoSize;
    private int mImageSpaceColor;
    private int mVideoSpaceColor;
    private int mResidualSpaceColor;
    /**
     * Denominator for every slice: a size equal to mMax fills the full 360°.
     */
    private long mMax = 100;
    private RectF mPieChartRectF;
    private Paint mImageSpacePaint;
    private Paint mVideoSpacePaint;
    private Paint mResidualSpacePaint;
    private MyAnimation animation;
    /**
     * The values onDraw actually paints. They trail the targets while an animation runs.
     */
    private long animImageSize;
    private long animVidoeSize;

    public DeviceStoragePieChartView(Context context) {
        this(context, null);
    }

    public DeviceStoragePieChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeviceStoragePieChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = null;
        try {
            // Attributes are read by raw index: 0 is image size, 1 image colour, 2 remaining
            // colour, 3 video size and 4 video colour. This mapping depends on the order of the
            // styleable array.
            a = context.obtainStyledAttributes(attrs,R.styleable.DeviceStoragePieChartView);
            mImageSize = a.getInteger(0, 0);
            mVideoSize = a.getInteger(3, 0);
            mImageSpaceColor = a.getColor(1, Color.RED);
            mVideoSpaceColor = a.getColor(4, Color.BLUE);
            mResidualSpaceColor = a.getColor(2, Color.GREEN);
        }finally {
            if(a!=null){
                a.recycle();
            }
        }

        mImageSpacePaint = new Paint();
        mImageSpacePaint.setAntiAlias(true);
        mImageSpacePaint.setStyle(Paint.Style.FILL);

        mVideoSpacePaint = new Paint();
        mVideoSpacePaint.setAntiAlias(true);
        mVideoSpacePaint.setStyle(Paint.Style.FILL);

        mResidualSpacePaint = new Paint();
        mResidualSpacePaint.setAntiAlias(true);
        mResidualSpacePaint.setStyle(Paint.Style.FILL);
    }

    private void drawImageSpace(Canvas canvas, long usedSpace,long videoSize) {
        mImageSpacePaint.setColor(mImageSpaceColor);
        // The sweep is the size's share of mMax in degrees, measured clockwise from 0° at three
        // o'clock. For example, 25 of 100 gives 90°.
        float sweepAngle = usedSpace == 0?0:usedSpace * 1.0f / mMax * 360;
        canvas.drawArc(mPieChartRectF, 0, sweepAngle,true, mImageSpacePaint);
    }


    private void drawResidualSpace(Canvas canvas, long imageSize,long videoSize) {
        mResidualSpacePaint.setColor(mResidualSpaceColor);
        // Starts where the video wedge ends and sweeps the rest of the circle. With max 100, image
        // 25 and video 50, it starts at 270° and sweeps 90°.
        float startAngle = imageSize == 0?0:imageSize*1.0f / mMax * 360;
        float sweepAngle = videoSize != 0?videoSize * 1.0f / mMax * 360f:0;
        canvas.drawArc(mPieChartRectF, startAngle+sweepAngle, 360 - (startAngle + sweepAngle), true, mResidualSpacePaint);
    }

    private void drawVideoSpace(Canvas canvas, long imageSize,long videoSize) {
        mVideoSpacePaint.setColor(mVideoSpaceColor);
        // Starts where the image wedge ends. With the same numbers, it starts at 90° and sweeps
        // 180°.
        float startAngle = imageSize == 0?0:imageSize  * 1.0f / mMax * 360;
        float sweepAngle = videoSize == 0?0:videoSize * 1.0f / mMax * 360;
        canvas.drawArc(mPieChartRectF, startAngle , sweepAngle, true, mVideoSpacePaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawImageSpace(canvas, animImageSize,animVidoeSize);
        drawVideoSpace(canvas, animImageSize,animVidoeSize);
        drawResidualSpace(canvas, animImageSize,animVidoeSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The pie's bounds are the whole view, so a view that is not square draws an ellipse.
        mPieChartRectF = new RectF(0, 0, w, h);
    }

    public void setMax(long max) {
        mMax = max;
    }

    /**
     * Like setVideoSize and setMax, this setter does not redraw. Call playAnimation to show the
     * new values.
     */
    public void setImageSize(long usedSpace) {
        mImageSize = usedSpace;
    }

    public void setVideoSize(long videoSize){
        mVideoSize = videoSize;
    }

    /**
     * Any running animation is finished first, which snaps to the current targets. Durations under
     * 200 ms show the targets at once, and longer ones restart from zero.
     */
    public void playAnimation(long duration){
        if(animation!=null){
            animation.finish();
        }
        if(duration<200){
            animImageSize = mImageSize;
            animVidoeSize = mVideoSize;
            invalidate();
        }else{
            animation = new MyAnimation(duration);
        }
    }

    private class MyAnimation extends TimerTask{

        VTimer timer;
        float step;
        /**
         * Set once by finish. run checks it, so ticks already queued on the UI handler do nothing
         * afterwards.
         */
        boolean finished = false;
        int frame;


        MyAnimation(long duration){
            animImageSize = 0;
            animVidoeSize = 0;
            DeviceStoragePieChartView.this.invalidate();
            // Fraction of the target added per 16 ms tick. For example, a duration of 1000 gives
            // 0.016, so frame 63 passes 1.0, clamps to the targets, and ends after about a second.
            step = 16f / duration;
            timer = new VTimer("Chart_View_Animation");
            // Ticks every 16 ms on the VTimer thread, after a first delay of 16 ms.
            timer.schedule(this,16,16);
        }

        /**
         * Repeated calls do nothing. The first call stops the timer and shows the full targets.
         */
        void finish(){
            if(finished){
                return;
            }
            finished = true;
            timer.cancel();
            animImageSize = mImageSize;
            animVidoeSize = mVideoSize;
            invalidate();
        }

        @Override
        public void run() {
            if(finished){
                return;
            }
            // A timer tick re-posts this task to the UI handler and returns, so frame and the
            // animated sizes change only on the main thread. Each tick therefore enters run twice.
            if(!SystemUtils.isInMainThread()){
                VApplication.getApplication().globalUiHanlder.post(this);
                return;
            }
            frame++;
            animImageSize = (long) (mImageSize*frame*step);
            animVidoeSize = (long) (mVideoSize*frame*step);
            // Clamped because frame times step can go past 1 on the last tick.
            if(animImageSize>=mImageSize){
                animImageSize = mImageSize;
            }
            if(animVidoeSize>=mVideoSize){
                animVidoeSize = mVideoSize;
            }
            // Ends when both values reach their targets. A target of zero counts as reached from
            // the first tick.
            if(animImageSize==mImageSize&&animVidoeSize==mVideoSize){
                finish();
            }else{
                invalidate();
            }
        }
    }

}

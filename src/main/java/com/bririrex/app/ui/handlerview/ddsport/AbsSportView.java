/*
 * Base layout for sport overlays that turns playback time into frame numbers and redraws only when
 * the frame changes. The constructor inflates the subclass layout and then calls initViews and
 * initListeners. Those run before any subclass field initializers, so a value that initViews
 * assigns to an initialized field is overwritten afterwards. Call setFrameRate before setDuration,
 * because totalFrames is computed from whatever frameRate holds at that moment. The scale helpers
 * multiply existing pixel values, so applying them twice compounds the scale.
 */
package com.bririrex.app.ui.handlerview.ddsport;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bririrex.app.ui.widget.ddsport.view2.SRSpeedUpView;

/**
 * 抽象的轨迹绘制View
 */
public abstract class AbsSportView extends FrameLayout implements ISportView {
    /**
     * Held in milliseconds, as the divide by 1000 in setDuration shows.
     */
    long duration;
    /**
     * 总帧数
     */
    long totalFrames;
    /**
     * VS总帧率
     */
    int frameRate;
    /**
     * Holds the last frame passed to drawFrame and starts at 0. A time that maps to frame 0
     * therefore draws nothing until the frame advances.
     */
    long currentFrame;
    long createTime;
    int srInfo;
    SRSpeedUpView polygonSpeedUpView;


    public AbsSportView(Context context) {
        this(context, null);
    }

    public AbsSportView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsSportView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AbsSportView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        View.inflate(context, getLayoutResId(), this);
        initViews();
        initListeners();
    }

    abstract int getLayoutResId();

    abstract void initViews();

    abstract void initListeners();

    protected void scaleTextSize(float screenScale, TextView... textViews) {
        for (TextView textView : textViews) {
            // The new size is derived from the current pixel size. For example, 20px at scale 1.5
            // becomes 30px.
            float textSize = textView.getTextSize();
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * screenScale);
        }
    }

    protected void scalePadding(float screenScale, View... views) {
        for (View view : views) {
            // The int casts truncate; for example, 15 * 0.7 = 10.5 becomes 10.
            view.setPadding((int) (view.getPaddingLeft() * screenScale), (int) (view.getPaddingTop() * screenScale)
                    , (int) (view.getPaddingRight() * screenScale), (int) (view.getPaddingBottom() * screenScale));
        }
    }

    protected void scaleMargins(float screenScale, View... views) {
        for (View view : views) {
            // The view's params must be MarginLayoutParams or this cast throws ClassCastException.
            MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
            lp.leftMargin = (int) (lp.leftMargin * screenScale);
            lp.rightMargin = (int) (lp.rightMargin * screenScale);
            lp.topMargin = (int) (lp.topMargin * screenScale);
            lp.bottomMargin = (int) (lp.bottomMargin * screenScale);
            // Only positive sizes are scaled, so MATCH_PARENT (-1) and WRAP_CONTENT (-2) stay
            // unchanged.
            if (lp.width > 0) {
                lp.width = (int) (lp.width * screenScale);
            }
            if (lp.height > 0) {
                lp.height = (int) (lp.height * screenScale);
            }
            view.setLayoutParams(lp);
        }
    }

    void setScale(float scale) {

    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
        // With long arithmetic, 10000 ms at 30 fps gives 300 frames. If frameRate is still 0, the
        // result is 0.
        this.totalFrames = duration * frameRate / 1000;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setPolygonSpeedUpView(SRSpeedUpView polygonSpeedUpView) {
        this.polygonSpeedUpView = polygonSpeedUpView;
    }

    public void setSrInfo(int srInfo) {
        this.srInfo = srInfo;
    }

    // 获取SR小车位图
    int[] getSRCarIconArray(int frame) {
        return null;
    }

    /**
     * @param frame 播放视频的当前时间（毫秒），换算为帧序号 = 当前时间 * 帧率 / 1000
     */
    @Override
    public void updateFrame(long frame) {
        // The frame is floored by integer division; for example, 2500 ms at 30 fps gives frame 75.
        // While frameRate is 0 every time maps to frame 0, so nothing is drawn.
        frame = frame * frameRate / 1000;
        if (frame == currentFrame) {
            return;
        }
        currentFrame = frame;
        drawFrame(frame);
    }

    void drawFrame(long frame) {

    }
}

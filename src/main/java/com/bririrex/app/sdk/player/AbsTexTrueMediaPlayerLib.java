/*
 * Base for TextureView-backed players. It holds the parent and video sizes, frame interval, cache
 * and gap bounds, data port, timer and surface lifecycle flags that subclasses work with.
 * Initialization, stopping, zoom handling, media path, stream encryption type and bitmap cache
 * settings are left abstract. Parent sizes are stored as given, and only setPreViewFrameRate
 * derives a value itself.
 */
package com.bririrex.app.sdk.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.TextureView;

import com.bririrex.app.sdk.transport.constant.NetworkContast;
import com.bririrex.app.sdk.utils.VTimer;

/**
 * TextureView 播放器抽象类
 *
 */
public abstract class AbsTexTrueMediaPlayerLib {

    //默认转换为1
    protected final int defaultOne = 1;
    protected int defaultScale = 2;
    /**0值*/
    protected int zeroIndex = 0;
    protected int zeroValue = 0;
    //流数据端口
    protected int avDataPort = NetworkContast.avDataPort;
    //上下文
    protected Context context;
    //surface父层的宽度，针对不规则的传入值
    protected int surfaceParentWidth;
    //surface父层的高度，针对不规则的传入值
    protected int surfaceParentHeight;
    // 播放视频的宽度
    protected int videoWidth;
    // 播放视频的高度
    protected int videoHeight;
    // 帧间隔(毫秒)
    protected int frameInterval = 33;
    public boolean isSurfaceCreate = false;
    public boolean isSurfaceChangeing = false;
    public boolean isDestry = false;
    protected VTimer timer;
    //第一帧画面是否已显示
    public boolean firstFameShowed = false;
    //配置surface等比例拉宽拉高显示画面
    protected int ratioNumerator = 1;
    protected int ratioDenominator = 1;
    protected int frameMaxGap = 4;
    protected int frameMinGap = 3;
    protected int frameCacheMax = 5;
    protected int frameCacheMin = -3;
    protected boolean sizeSet = false;
    protected int sizeSetCount;
    protected int spareA;
    protected int spareB;
    /**
     * 显示画面的view。
     */
    public TextureView mSurfaceView;

    public void setSurfaceParentWidth(int surfaceParentWidth) {
        this.surfaceParentWidth = surfaceParentWidth;
    }

    /**surfaceview的外部尺寸高度，传入值*/
    public void setSurfaceParentHeight(int surfaceParentHeight) {
        this.surfaceParentHeight = surfaceParentHeight;
    }

    /**surfaceview的外部尺寸宽度，传入值*/
    public int getSurfaceParentWidth() {
        return surfaceParentWidth;
    }

    public int getSurfaceParentHeight() {
        return surfaceParentHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setAvDataPort(int avDataPort) {
        this.avDataPort = avDataPort;
    }

    public abstract void init();

    public abstract void stop();

    public abstract void updateZoomMode();

    public abstract int setMediaPath(String uri);

    public abstract void setStreamEncType(int streamEncType);

    public abstract void setCachaBtimapFrame(int max, int min);

    @SuppressLint("LongLogTag")
    public void setPreViewFrameRate(int preViewFrameView) {

        // A rate of zero or below is refused before the division, so earlier interval and cache
        // values stay.
        if (preViewFrameView <= 0) {
            Log.v("AbsTexTrueMediaPlayerLib", "preViewFrameView = " + preViewFrameView + ", invalid data.");
            return;
        }
        // This is integer division from frames per second to milliseconds between frames: 30 gives
        // 33, 25 gives 40 and 60 gives 16.
        frameInterval = 1000 / preViewFrameView;
        // At 40 ms or more, which means 25 fps or lower, the cache bounds widen from 5/-3 to 8/-8.
        if (frameInterval >= 40) {
            frameCacheMax = 8;
            frameCacheMin = -8;
        }
        Log.v("AbsTexTrueMediaPlayerLib", "preViewFrameView = " + preViewFrameView + " FRAME_FRE = " + frameInterval);
    }

}

/*
 * Base for SurfaceView-backed video players. It stores the settings a subclass reads (stream
 * encryption and decode types, frame pacing and cache bounds, transport, data port, speed and
 * pitch) and supplies no-op or -1 defaults for optional features, while playback itself is
 * abstract. Its one piece of real logic is sizing the SurfaceView. Callers set the parent size,
 * margins and aspect mode; the video and visible sizes are only read here. updateZoomMode posts a
 * message so that uiHandler runs layoutSurfaceView with the current mode, which writes new
 * LinearLayout params, fixes the surface buffer to the visible video size and stores the mode it
 * applied.
 */
package com.bririrex.app.sdk.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import com.bririrex.app.sdk.player.utils.VPlayerUtil;
import com.bririrex.app.sdk.transport.constant.NetworkContast;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.widget.WeakHandler;

/**
 * 
 * @ClassName: AbsMediaPlayerLib
 * @Description: 视频播放接口抽象类
 *
 */
public abstract class AbsMediaPlayerLib {

    public enum PLAYER_STATUS {
        PLAYER_IDLE, PLAYER_INITED, PLAYER_PREPARED, PLAYER_PREPARING, PLAYER_LOADING, PLAYER_PLAYING, PLAYER_PAUSE, PLAYER_PLAYBACK_END, PLAYER_STOP, PLAYER_ERR, PLAYER_END, PLAYER_UNCONNECT
        ;
    }

    /**
     * surface size depends on video size
     */
    public static final int SURFACE_BEST_FIT     = 1;
    /**
     * surface width fits parent, height follows video ratio
     */
    public static final int SURFACE_FIT_HORIZONTAL = 2;
    /**
     * surface height fits parent, width follows video ratio
     */
    public static final int SURFACE_FIT_VERTICAL = 3;
    /**
     * force surface to fill the whole parent layout
     */
    public static final int SURFACE_FILL         = 4;
    /**
     * force surface size to 16:9
     */
    public static final int SURFACE_16_9         = 5;
    /**
     * force surface size to 4:3
     */
    public static final int SURFACE_4_3          = 6;
    /**
     * surface same as video size
     */
    public static final int SURFACE_ORIGINAL     = 7;
    /**
     * keep the current aspect mode
     */
    public static final int SURFACE_OLD          = 8;
    /**
     * surface not fullscreen size 16:9
     */
    public static final int SURFACE_16_9_NOT_FULLSCREEN = 9;
    /**
     * 播放源类型
     */
    public final static int play_type_live =0,play_type_playback=1,play_type_localfile=2,play_type_network=3;
    
    public final static int PLAYBACK_CACHE = 5000;//回放缓冲
    
    public final static int PLAY_LOCALFILE_CACHE = 50;//本地缓冲
    public final static int PLAY_NETWORKFILE_CACHE_COMPRESS = 1000;//网络缓冲
    public final static int PLAY_NETWORKFILE_CACHE_UN_COMPRESS = 2100;//网络缓冲
    public final static int PLAY_NETWORKFILE_CACHE = 2000;//网络缓冲

    public boolean isPlayBack;

    protected Context context;
    /** 显示画面的view。 */
    public SurfaceView mSurfaceView;
    /** surface父层的宽度，针对不规则的传入值 */
    protected int surfaceParentWidth;
    /** surface父层的高度，针对不规则的传入值 */
    protected int surfaceParentHeight;
    /** 播放视频的宽度 */
    protected int videoWidth;
    /** 播放视频的高度 */
    protected int videoHeight;
    /** 播放视频的可见宽度 */
    protected int videoVisibleWidth;
    /** 播放视频的可见高度 */
    protected int videoVisibleHeight;
    /** 配置surface等比例拉宽拉高显示画面the current aspect mode */
    protected int curAspectRatio = SURFACE_FIT_HORIZONTAL;
    /** surface的固定宽度 */
    protected int fixedWidth;
    /** surface的固定高度 */
    protected int fixedHeight;
    /**
     * Explicit margins from setMargin. A zero value means the left or top margin keeps what
     * layoutSurfaceView computed, and the right or bottom margin keeps what the params already
     * held.
     */
    private int marginLeft = 0;
    private int marginTop = 0;
    private int marginRight = 0;
    private int marginBottom = 0;

    protected boolean hwDecodeMode = false;
    // 预览码流加密类型
    protected int streamEncType = 0;
    // 回放使用的码流解密类型
    protected int streamDecodeType = 0;
    // 回放码流设置rgb值
    protected int streamRgbToType = 44;
    /**
     * setPreViewFrameRate recomputes this as 1000 / fps, so the default of 33 ms corresponds to
     * about 30 fps.
     */
    protected int frameFrequency = 33;// 帧间隔(毫秒)
    protected int bitmapFrameMax = 4;
    protected int bitmapFrameMin = 3;
    /**
     * Cache bounds around zero. setPreViewFrameRate widens them to 8 and -8 when frames are 40 ms
     * or more apart.
     */
    protected int frameCacheMax = 5;
    protected int frameCacheMin = -3;

    protected int zeroIndex = 0;

    protected final int defaultScale = 1;

    public int transport = 0;

    /**
     * Stays -1 unless setPreviewCodeStreamExToCallBack(true) sets it to 0.
     */
    public int callbackError = -1;

    protected PLAYER_STATUS status = PLAYER_STATUS.PLAYER_IDLE;
    public boolean isSurfaceChangeing = false;

    /**
     * 其他播放器恢复倍速播放初始化数据
     */
    public float speed, pitch;
    
    protected boolean sizeSet;
    /**
     * 流数据端口
     */
    protected int avDataPort = NetworkContast.avDataPort;

    /**
     * The base version records nothing and returns -1, as does stopRecord.
     */
    public int startRecord(String path) {

        return -1;
    }

    public int stopRecord() {

        return -1;
    }

    /**
     * 设置预览码流加密类型
     * 
     * @return void
     */

    public void setStreamEncType(int streamEncType) {
        this.streamEncType = streamEncType;

    }

    public int getDecodeRType() {
        return 0;
    }

    /**
     * 设置解密类型
     * 
     * @return void
     */

    public void setStreamdecodeType(int streamdecodeType) {
        this.streamDecodeType = streamdecodeType;

    }

    /**
     * 设置回放码流解码到什么RGB格式
     * 
     * @return void
     */

    public void setStreamrgbToType(int streamrgbToType) {
        this.streamRgbToType = streamrgbToType;

    }

    /**
     * 开启时将 callbackError 置为 0
     * 
     * @return void
     */

    public void setPreviewCodeStreamExToCallBack(boolean isCallback) {
        // Passing false leaves callbackError as it was instead of resetting it.
        if(isCallback){
            callbackError = 0;
        }
    }

    /**
     * Get media current time
     */
    public abstract long getCurTime();
    /**
     * Get media total time
     * 
     * @return
     */
    public abstract long getTotalTime();

    /**
     * 设置倍速播放
     * 
     * @param speed
     *            变速
     * @param pitch
     *            音调
     */
    public void setSpeedinessPlay(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }

    public void setCachaBtimapFrame(int max, int min) {
        bitmapFrameMax = max;
        bitmapFrameMin = min;
        VLog.v("AbsMediaPlayerLib", "setCachaBtimapFrame max:" + bitmapFrameMax + " min:"
                + bitmapFrameMin);
    }

    public void setPreViewFrameRate(int preViewFrameView) {

        // A rate of zero or below is refused before the division, so frameFrequency and the cache
        // bounds keep their earlier values.
        if (preViewFrameView <= 0) {
            Log.v("AbsMediaPlayerLib", "preViewFrameView = " + preViewFrameView + ", invalid data.");
            return;
        }
        // This is integer division: 30 fps gives 33 ms, 25 gives 40, 60 gives 16, and any rate
        // above 1000 gives 0.
        frameFrequency = 1000 / preViewFrameView;
        // Only rates of 25 fps or lower reach 40 ms and widen the bounds from 5/-3 to 8/-8. Faster
        // rates leave the bounds as they are.
        if (frameFrequency >= 40) {
            frameCacheMax = 8;
            frameCacheMin = -8;
        }
        Log.v("AbsMediaPlayerLib", "preViewFrameView = " + preViewFrameView + " FRAME_FRE = " + frameFrequency);
    }


    /**
     * return aspectRatio
     */
    public int getCurAspectRatio() {
        return curAspectRatio;
    }

    /**
     * set aspectRatio
     */
    public void setCurAspectRatio(int aspectRatio) {
        this.curAspectRatio = aspectRatio;
    }

    /**
     * 是否打开硬件解码
     * 
     * @param hw
     */
    public void setHwDecodeMode(boolean hw) {
        this.hwDecodeMode = hw;
    }

    /**
     * 设置是否为回放
     * 
     * @param isSupportCall
     */
    public void setPlayBack(boolean isSupportCall) {
        this.isPlayBack = isSupportCall;
    }

    /** 设置rtsp/rtp传输模式 */
    public void setRtspTransport(int transport) {
        this.transport = transport;
    }

    public PLAYER_STATUS getStatus() {
        return status;
    }

    public void setStatus(PLAYER_STATUS status) {
        this.status = status;
    }

    public void setAvDataPort(int avDataPort) {
        this.avDataPort = avDataPort;
    }

    protected SurfaceHolder.Callback surfaceCallback;
    private boolean showSurfaceViewBottom;
    /**
     * 在UI线程中按当前比例调整surface
     */
    public WeakHandler<AbsMediaPlayerLib> uiHandler = new WeakHandler<AbsMediaPlayerLib>(this) {

        @Override
        public void handleMessage(Message msg) {
            // Message 1 is the only one handled. It reads curAspectRatio when the message is
            // handled, not when it was posted, so a mode set in between is the one applied.
            switch (msg.what) {
                case 1:
                    // layoutSurfaceView needs the context to read the screen size, so the layout
                    // is skipped when there is none.
                    if (context == null) {
                        VLog.i("AbsMediaPlayerLib", "handleMessage mContext == null,no setZoomMode");
                        break;
                    }
                    applyZoomMode(curAspectRatio);
                    break;
            }
        }
    };

    /**
     * Passes the stored parent size. If either value is still zero, layoutSurfaceView falls back
     * to the screen size.
     */
    private void applyZoomMode(int aspectRatio) {
        layoutSurfaceView(aspectRatio, surfaceParentWidth, surfaceParentHeight);
    }

    /**
     * Only stores the view and context. No layout or player setup happens until init or
     * updateZoomMode is called.
     */
    public AbsMediaPlayerLib(SurfaceView surface, Context context) {
        this.context = context;
        this.mSurfaceView = surface;
    }

    public abstract void init();

    public void setLooping(boolean looping) {

    }

    public abstract void restart(Context context);

    /**
     * Set surfaceView implement for mediaPlayer
     * 
     * @param surfaceView
     */
    public void init(SurfaceView surfaceView) {
        // Passing the view already held does nothing. Otherwise the view is swapped first, so that
        // the subclass init() sets up against the new one.
        if (mSurfaceView == surfaceView)
            return;
        updateSurfaceView(surfaceView);
        init();
    }

    public void setOnCompleteListener(MediaPlayer.OnCompletionListener completeListener) {

    }

    public void setMute(boolean mute) {

    }

    public void setPercent2Start(int percent2Start) {
    }

    public int getPercent2Start() {
        return 0;
    }

    public abstract void play();

    public abstract void destory();

    public abstract boolean isPlaying();

    public abstract void pause();

    public abstract boolean isPause();

    public abstract void stop();

    /**
     * 源变更，再重新播放
     * 
     * @param uri
     * @param type
     */
    public abstract void refresh(String uri, int type);
    
    public void seekToPause(String uri, int type, long curpos){
        
    }

    public abstract void seekTo(long curl);

    public void setPlaybackShowCache(boolean show) {

    }

    /**
     * 缓冲bar
     * 
     * @param cacheView
     */
    public void setCacheView(View cacheView) {

    }

    /**
     * 截图
     * 
     * @param path
     */
    public abstract boolean snapshot(String path);

    /**
     * 设置播放源，在播放之前要先设置
     * 
     * @param uri
     * @param type
     * @return
     * @throws UnsupportPlayerException
     */
    public abstract int setMediaPath(String uri, int type) throws UnsupportPlayerException;

    /**
     * 设置播放源，在播放之前要先设置
     * 
     * @param uri
     * @param type
     * @param hasKeyFrames
     * @return
     * @throws UnsupportPlayerException
     */
    public int setMediaPath(String uri, int type, boolean hasKeyFrames) throws UnsupportPlayerException {
        // The base version ignores hasKeyFrames and delegates to the two-argument form. The
        // protocolType overload below works the same way.
        return setMediaPath(uri, type);
    }
    
    public float getVideoOutputFramesPerSecond(){
        return 0;
    }
    
    public float getVideoDecodeFramesPerSecond(){
        return 0;
    }

    public void setSurfaceParentWidth(int surfaceParentWidth) {
        this.surfaceParentWidth = surfaceParentWidth;
    }

    /**
     * surfaceview的外部尺寸高度，传入值
     */
    public void setSurfaceParentHeight(int surfaceParentHeight) {
        this.surfaceParentHeight = surfaceParentHeight;
    }

    public int getSurfaceParentWidth() {
        return surfaceParentWidth;
    }

    public int getSurfaceParentHeight() {
        return surfaceParentHeight;
    }

    public int getVideoVisibleWidth() {
        return videoVisibleWidth;
    }

    public int getVideoVisibleHeight() {
        return videoVisibleHeight;
    }

    /**
     * 设置surfaceview的边距,为0则不设置
     * 
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public void setMargin(int left, int top, int right, int bottom) {
        this.marginLeft = left;
        this.marginTop = top;
        this.marginRight = right;
        this.marginBottom = bottom;
    }

    public int getVideoWidth() {

        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener errorListener) {

    }

    public void setNetworkCache(int cacheTime) {

    }

    public void setBufferDuration(int seconds) {
    }

    public int setMediaPath(String uri, int type, int protocolType) throws UnsupportPlayerException {
        return setMediaPath(uri, type);
    }

    /**
     * @category 对surface根据画面框比例进行动态处理
     */
    private void layoutSurfaceView(int modeType, int tmpParentWidth, int tmpParentHeight) {
        // 是否使用平时的高度比例
        boolean useParentParams = false;
        // The screen size is read first because it serves both as the fallback parent size and as
        // the bound for the margin rules near the end.
        DisplayMetrics screen = VPlayerUtil.getDisplaySizeNoHasVirtualKey(context);
        // 调整边距时参考的高度
        int limitHeight;
        // For example, a screen 1080 pixels wide gives limitHeight 1080 * 9 / 16 = 607 with
        // integer division.
        if (tmpParentWidth == 0 || tmpParentHeight == 0) {// surface布局避免不规则传入高度，采取屏幕尺寸
            tmpParentWidth = screen.widthPixels;
            tmpParentHeight = screen.heightPixels;
            VLog.v("AbsMediaPlayerLib", "screen.width:" + tmpParentWidth + ",screen.height :" + tmpParentHeight);
            //从未设置原始尺寸,这种情况多半是竖屏尺寸显示
            limitHeight = tmpParentWidth * 9 / 16;
        }else {
            // With a real parent size, lp.width later takes the computed box width directly, and
            // margins are judged against the parent height.
            useParentParams = true;
            limitHeight = tmpParentHeight;
        }

        // A zero on either side of the parent or the visible video stops the layout here. The
        // layout params and curAspectRatio keep their previous values.
        if (tmpParentWidth * tmpParentHeight == 0 || getVideoVisibleWidth() * getVideoVisibleHeight() == 0) {
            VLog.w("AbsMediaPlayerLib", "Invalid surface size");
            return;
        }

        if (mSurfaceView == null) { // already released?
            VLog.w("AbsMediaPlayerLib", "Invalid surfaceView, return.");
            return;
        }
        // displayRatio (ratioNumerator/ratioDenominator) stretches the visible width. displayWidth is
        // that display width and videoAspect is the display aspect; parentAspect is the parent's. For
        // example, 1/1 on 1280x720 gives videoAspect ≈ 1.78, and 2/1 on 640x480 gives displayWidth
        // 1280 and videoAspect ≈ 2.67.
        double displayRatio = ((double) ratioNumerator) / ratioDenominator;//显示比例数值
        double displayWidth = displayRatio == 1.0 ? getVideoVisibleWidth() : displayRatio * getVideoVisibleWidth();//显示比例窗口宽度
        double videoAspect = displayRatio == 1.0 ? (double) getVideoVisibleWidth() / getVideoVisibleHeight() : displayWidth / getVideoVisibleHeight();//显示比例比值

        double parentWidth = tmpParentWidth;
        double parentHeight = tmpParentHeight;//当前传入尺寸
        double parentAspect = parentWidth / parentHeight;//传入尺寸比例

        // SURFACE_OLD reapplies the last stored mode, so the value saved into curAspectRatio at
        // the end is always a concrete mode.
        if (modeType == SURFACE_OLD) {
            modeType = curAspectRatio;
        }
        // The box starts at the full parent size. Each mode below replaces one side,
        // SURFACE_ORIGINAL may set both, and SURFACE_FILL or an unlisted mode keeps the whole
        // parent.
        int window_width = tmpParentWidth;
        int window_height = tmpParentHeight;
        int video_width = window_width;
        int video_height = window_height;
        switch (modeType) {

            // Take a visible video of 800x400 (videoAspect 2.0). In a 1000x600 parent (aspect 1.67
            // < 2.0) the width stays 1000 and the height becomes 500. In a 1000x400 parent (aspect
            // 2.5) the height stays 400 and the width becomes 400 * 2.0 = 800.
            case SURFACE_BEST_FIT:
                if (parentAspect < videoAspect) {
                    // horizontal
                    video_height = (int) Math.ceil(parentWidth / videoAspect);
                } else {
                    // vertical
                    video_width = (int) Math.ceil(parentHeight * videoAspect);
                }
                break;

            // The width always fills the parent, so the height can exceed it. An 800x400 video in
            // a 600x600 parent gives 600x300, but in a 1000x400 parent it gives 1000x500.
            case SURFACE_FIT_HORIZONTAL:
                video_height = (int) Math.ceil(parentWidth / videoAspect);
                break;

            // The height always fills the parent, so the width can exceed it. An 800x400 video in
            // a 1000x600 parent gives 1200x600.
            case SURFACE_FIT_VERTICAL:
                video_width = (int) Math.ceil(parentHeight * videoAspect);
                break;
            // The video's own aspect is ignored, and the box is fitted inside the parent at 16:9.
            // A 1000x600 parent (aspect 1.67) keeps width 1000 and gets height ceil(562.5) = 563.
            // SURFACE_16_9_NOT_FULLSCREEN shares this sizing and later gains 7 dp of width.
            case SURFACE_16_9:
            case SURFACE_16_9_NOT_FULLSCREEN:
                if (parentAspect < 16.0 / 9.0) {
                    // horizontal
                    video_height = (int) Math.ceil(parentWidth / (16.0 / 9.0));
                } else {
                    // vertical
                    video_width = (int) Math.ceil(parentHeight * (16.0 / 9.0));
                }
                break;

            // Same as 16:9 but at 4:3. A 1000x600 parent is wider than 4:3, so its height stays
            // 600 and its width becomes roughly 800.
            case SURFACE_4_3:
                if (parentAspect < 4.0 / 3.0) {
                    // horizontal
                    video_height = (int) Math.ceil(parentWidth / (4.0 / 3.0));
                } else {
                    // vertical
                    video_width = (int) Math.ceil(parentHeight * (4.0 / 3.0));
                }
                break;

            // The native visible size is used while it fits: 800x400 in a 1000x600 parent stays
            // 800x400. A video taller or wider than the parent falls back to the BEST_FIT
            // calculation.
            case SURFACE_ORIGINAL:
                if (getVideoVisibleHeight() <= window_height && !(displayWidth > parentWidth)) {
                    video_height = getVideoVisibleHeight();
                    video_width = (int) displayWidth;
                } else {
                    if (parentAspect < videoAspect) {
                        // horizontal
                        video_height = (int) Math.ceil(parentWidth / videoAspect);
                    } else {
                        // vertical
                        video_width = (int) Math.ceil(parentHeight * videoAspect);
                    }
                }
                break;
            // Both sides keep the parent size whatever the video aspect.
            case SURFACE_FILL:
                break;
        }

        int surface_height = (getVideoVisibleWidth() + alignMask) & ~alignMask;
        // The cast requires the SurfaceView's layout params to be LinearLayout.LayoutParams. They
        // are edited in place and set back on the view at the end.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mSurfaceView.getLayoutParams();
        // With the screen fallback, the box width is scaled by full width over visible width. For
        // example, full 816, visible 800 and box 1000 give 1020.
        lp.width = useParentParams ? video_width : (int) Math.ceil((double) getVideoWidth() * video_width / getVideoVisibleWidth());
        // The height is always scaled by full height over visible height: full 408, visible 400
        // and box 500 give 510.
        lp.height = (int) Math.ceil((double) getVideoHeight() * video_height / getVideoVisibleHeight());
        double dw5 = (double) video_width / video_height;//视频期望比例

        // dw5 is the box aspect, and whichever side is proportionally short is grown to match it.
        // Continuing the example, 1000x510 against dw5 2.0 gives 1.96, which is not greater, so
        // the width becomes 510 * 2.0 = 1020.
        if ((double) lp.width / lp.height > dw5) {
            // height is max.
            lp.height = (int) (lp.width / dw5);
        } else {
            // width is max.
            lp.width = (int) Math.ceil(lp.height * dw5);
        }

        // Each side then grows again by its overshoot beyond the box, so the 1020x510 example ends
        // at 1040x520. When full and visible sizes are equal, the overshoot is about zero and lp
        // stays near the box size.
        lp.height = lp.height + (lp.height - video_height);
        lp.width = lp.width + (lp.width - video_width);
        if (modeType == SURFACE_16_9_NOT_FULLSCREEN) {
            int right = VPlayerUtil.dip2px(context, 7);
            lp.width += right;// 右边多移7dp
        }
        // 调整topMargin
        lp.leftMargin = 0;
        // Both margins are cleared on every pass, so offsets from an earlier mode do not carry
        // into this one. Right and bottom margins are not cleared here.
        lp.topMargin = 0;
        //如果尺寸设置过，则不需要再设置尺寸
        if (fixedHeight == 0 || fixedWidth == 0) {
            // The buffer size is taken from the visible video size the first time either stored
            // value is zero.
            fixedWidth = getVideoVisibleWidth() > 0 ? getVideoVisibleWidth() : lp.width;
            fixedHeight = getVideoVisibleHeight() > 0 ? getVideoVisibleHeight() : lp.height;
        }
        // A later change in visible width, such as a new stream resolution, replaces both stored
        // values. A change in height alone does not.
        if(getVideoVisibleWidth() != 0 && fixedWidth != getVideoVisibleWidth()){
            fixedWidth = getVideoVisibleWidth();
            fixedHeight = getVideoVisibleHeight();
        }
        // The surface buffer gets the video's visible size while lp sets the on-screen size, so
        // the surface scales one to the other.
        mSurfaceView.getHolder().setFixedSize(fixedWidth, fixedHeight);

        // This applies only when showSurfaceViewBottom is set. A surface taller than the smaller
        // of the screen height and limitHeight is moved up by half the excess. For example, lp
        // height 700 against 607 gives d = 93 and topMargin -46, which crops the top and bottom
        // evenly.
        if (modeType == SURFACE_FIT_HORIZONTAL) {
            if (showSurfaceViewBottom) {// 竖屏自然界面，不受传入高度影响
                int min = screen.heightPixels < limitHeight ? screen.heightPixels : limitHeight;
                if (min != 0) {
                    int d = (lp.height - min);
                    if (d > 0)
                        lp.topMargin = -d / 2;// 不让上边缩到导航栏之上
                }
            }
        } else if (modeType == SURFACE_BEST_FIT) {
            // Centering uses the screen width, not the parent width. Vertically the surface sits
            // at the bottom of the band: lp height 500 under a 607 limit gives topMargin 107.
            if (lp.width < screen.widthPixels)
                lp.leftMargin = (screen.widthPixels - lp.width) / 2;// 横向居中

            int min = screen.heightPixels < limitHeight ? screen.heightPixels : limitHeight;
            if (lp.height < min)
                lp.topMargin = min - lp.height;// 纵向居底
        }

        // Non-zero margins from setMargin override everything computed above.
        if (marginLeft != 0) {
            lp.leftMargin = marginLeft;
        }
        if (marginTop != 0) {
            lp.topMargin = marginTop;
        }
        if (marginRight != 0) {
            lp.rightMargin = marginRight;
        }
        if (marginBottom != 0) {
            lp.bottomMargin = marginBottom;
        }

        mSurfaceView.setLayoutParams(lp);
        mSurfaceView.invalidate();
        // The mode is stored only after a completed layout, so the early returns above keep the
        // previous curAspectRatio.
        curAspectRatio = modeType;
        VLog.v("AbsMediaPlayerLib", "mSurfaceView size" + ",mVideoVisibleWidth:" + getVideoVisibleWidth() + "-mVideoVisibleHeight"
                + getVideoVisibleHeight() + ",video.width:" + getVideoWidth() + ",video.height :" + getVideoHeight()
                + ",lp.width:" + lp.width + ",lp.height :" + lp.height + ",alignedWidth:" + surface_height + ",lp.leftMargin:"
                + lp.leftMargin + ",lp.topMargin:" + lp.topMargin + ",isShowSurfaceViewBottom:" + showSurfaceViewBottom + ",tmpParentWidth:" + tmpParentWidth
                + ",tmpParentHeight:" + limitHeight + ", modeType = " + modeType);
        VLog.v("AbsMediaPlayerLib", "mSurfaceView size" + ",leftMargin:" + marginLeft + " topMargin:" + marginTop + " rightMargin:" + marginRight + " bottomMargin:" + marginBottom + " ,setFixedSize ,videoWidth:" + fixedWidth + " videoHeight:" + fixedHeight);
    }

    /** 显示比例 */
    protected int ratioNumerator = 1, ratioDenominator = 1;

    /** 宽度对齐掩码 */
    protected int alignMask = 4;

    public boolean isShowSurfaceViewBottom() {
        return showSurfaceViewBottom;
    }

    /**
     * Read only by the SURFACE_FIT_HORIZONTAL margin rule in layoutSurfaceView.
     */
    public void setShowSurfaceViewBottom(boolean showSurfaceViewBottom) {
        this.showSurfaceViewBottom = showSurfaceViewBottom;
    }

    /**
     * Swaps the view without re-initializing or re-laying it out. init(SurfaceView) calls this and
     * then init().
     */
    public void updateSurfaceView(SurfaceView surface) {
        this.mSurfaceView = surface;
    }

    /**
     * Does no layout itself. It marks isSurfaceChangeing and posts message 1, so layoutSurfaceView
     * runs later from uiHandler with whatever curAspectRatio holds at that time.
     */
    public void updateZoomMode() {
        isSurfaceChangeing = true;
        Message msg = uiHandler.obtainMessage(1);
        uiHandler.sendMessage(msg);
    }
}

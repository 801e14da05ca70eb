/*
 * Plays an RTSP stream by drawing decoded frames as bitmaps onto a TextureView. setMediaPath
 * starts the decoder on a background task. The decoder then reports back through the
 * IDecoderListener callbacks: the first frame starts RefreshFrameThread, and a format change
 * triggers a relayout. The refresh thread takes ready CacheBitmaps from the decoder, scales each
 * into drawRect and marks it free. It then paces itself from frameInterval and the decoder's count
 * of buffered frames, and asks the decoder to drop images when drawing falls behind. The surface
 * listener, the refresh thread and the decoder share flags such as isSurfaceCreate,
 * isSurfaceChangeing and validCacheBitmapNum.
 */
package com.bririrex.app.sdk.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.TextureView;
import android.widget.LinearLayout;

import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VTimer;
import com.bririrex.app.sdk.utils.VasyncTaskUtil;
import com.bririrex.app.sdk.utils.decoder.CacheBitmap;
import com.bririrex.app.sdk.utils.decoder.IDecoderListener;
import com.bririrex.app.sdk.utils.decoder.RtspDecoderHandle;
import com.bririrex.app.sdk.utils.decoder.VMediaVideoFormater;
import com.bririrex.app.sdk.widget.WeakHandler;

import java.util.TimerTask;

import org.videolan.libvlc.EventHandler;

public class RtspTexTrueViewMediaPlayer extends AbsTexTrueMediaPlayerLib implements IDecoderListener {
    /**
     * Static so that the inner thread, timer task and async task can reach it through getLogTag.
     */
    private static String logTag = "RtspTexTrueViewMediaPlayer";
    /**
     * Null means no draw loop is running. play and onDecodeFristFrame set it, and pause, stop and
     * stopFrameThread quit it and clear it.
     */
    private RefreshFrameThread refreshThread;

    /**
     * Created by init. The refresh thread reads its bitmap cache, its frame counter and its drop
     * flags on every iteration.
     */
    public RtspDecoderHandle decoder;
    /**
     * Destination rectangle for every drawn frame, always the full view size, so frames are
     * stretched to fill it whatever their aspect ratio.
     */
    protected Rect drawRect = new Rect();

    /**
     * Only stores the view and registers the listener. The decoder does not exist until init runs.
     */
    public RtspTexTrueViewMediaPlayer(TextureView mSurfaceView, Context con){
        this.context = con;
        this.mSurfaceView = mSurfaceView;
        mSurfaceView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            //SurfaceTexture surface 用于视图填充的用的缓存，可对它做转换、变形、动画。
            //int width 内容的宽
            //int height 内容的高
            //当SurfaceTexture可用时调用
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                VLog.v(logTag, "--onSurfaceTextureAvailable--");
                // The current view size becomes the draw target. The flag lets the refresh thread
                // start locking canvases.
                drawRect.set(0, 0, width, height);
                isSurfaceCreate = true;
            }

            //SurfaceTexture surface 用于视图填充的用的缓存，可对它做转换、变形、动画。
            //int width 内容的宽
            //int height 内容的高
            //当内容的尺寸修改的后调用。
            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                drawRect.set(0, 0, width, height);
            }

            //SurfaceTexture surface用于视图填充的用的缓存，可对它做转换、变形、动画。
            //当缓存将要被销毁的时候执行。
            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                VLog.v(logTag, "--onSurfaceTextureDestroyed--");
                isSurfaceCreate = false;
                // Setting both flags before stop keeps the refresh thread from drawing on a
                // surface that is going away. Returning true lets the TextureView release the
                // SurfaceTexture itself.
                isDestry = true;
                stop();
                return true;
            }

            //SurfaceTexture surface 用于视图填充的用的缓存，可对它做转换、变形、动画。
            //当SurfaceTexture的更新时调用。
          @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    static String getLogTag() {
        return logTag;
    }

    //------------------------------------------------------------------------------
    //将视图动态转换成我们想要的大小
    public WeakHandler<RtspTexTrueViewMediaPlayer> uiHandler = new WeakHandler<RtspTexTrueViewMediaPlayer>(this){
        @Override
        public void handleMessage(Message msg) {
            // Message 1 is posted by updateZoomMode and reapplies the current defaultScale through
            // applyLayout.
            switch (msg.what) {
                case 1:
                    applyLayout(defaultScale);
                    break;
            }
        }
    };

    /**
     * Always sizes the view from the stored parent dimensions rather than from the video size.
     */
    private void applyLayout(int state) {
        this.applyLayoutParams(state, surfaceParentWidth, surfaceParentHeight);
    }

    //验证播放窗口是否就绪
    private boolean isSurfaceReady() {
        // Also covers a surface that became available before the listener was registered: it sets
        // the flag and drawRect by hand. If the view is null or not available, it returns false
        // and changes nothing.
        if (mSurfaceView != null && mSurfaceView.isAvailable()) {
            VLog.v(logTag, "mSurfaceView.isValid=" + true);
            isSurfaceCreate = true;
            drawRect.set(0, 0, mSurfaceView.getWidth(), mSurfaceView.getHeight());
            return true;
        }
        return false;
    }

    private void applyLayoutParams(int state, int parentWidth, int parentHeight) {
        // The cast requires the view's parent to give it LinearLayout params; any other type
        // throws ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mSurfaceView.getLayoutParams();
        // If either parent dimension is zero or negative, the current size is kept and the view is
        // only re-laid out.
        if(parentWidth > 0 && parentHeight >0){
            lp.width = surfaceParentWidth;
            lp.height = surfaceParentHeight;
        }
        mSurfaceView.setLayoutParams(lp);
        mSurfaceView.invalidate();
        defaultScale = state;
        VLog.v(logTag, "mSurfaceView lp.width:" + lp.width + ",lp.height :" + lp.height + ",lp.leftMargin:" + lp.leftMargin
                + ",lp.topMargin:" + lp.topMargin);
    }

    //标记视图正在改变，并通知界面线程刷新视图布局。
    @Override
    public void updateZoomMode() {
        // While this flag is set, the refresh thread skips drawing for up to six iterations so the
        // layout change can settle.
        isSurfaceChangeing = true;
        Message msg = uiHandler.obtainMessage(1);
        uiHandler.sendMessage(msg);
    }

    //-------------------------------------------------------------------------------

    @Override
    public void init(){
        VLog.v(logTag, "init");
        // Its result is ignored; it is called only to capture the surface size if the surface
        // already exists.
        isSurfaceReady();
        decoder = new RtspDecoderHandle();
        decoder.init();
        // The listener is attached after decoder.init, so decoder callbacks reach this player only
        // after that point.
        decoder.setDecoderListener(this);
    }

    // 创建并启动 RefreshFrameThread 线程。
    public void play() {
        VLog.v(logTag, "play");
        // Does nothing before init has created the decoder, or while a draw loop already runs.
        // Priority 8 equals Thread.MAX_PRIORITY - 2, as used in onDecodeFristFrame.
        if(decoder != null && refreshThread == null) {
            refreshThread = new RefreshFrameThread("frame_refresh");
            refreshThread.setPriority(8);
            refreshThread.start();
        }
    }

    //设置缓存帧数的上限和下限.
    @Override
    public void setCachaBtimapFrame(int countMax, int countMin) {
        // Used only in the refresh thread's pacing. Fewer buffered frames than countMin adds 10 ms
        // to the wait, and more than countMax takes 3 ms off.
        frameMaxGap = countMax;
        frameMinGap = countMin;
        VLog.v(logTag, "setCachaBtimapFrame max:" + frameMaxGap+ " min:"+frameMinGap);
    }

    public void pause() {
        // Stops only the draw loop; the decoder is left running.
        VLog.v(logTag, "pause");
        if (refreshThread != null) {
            refreshThread.quit();
            refreshThread = null;
        }
    }

    @Override
    public void stop() {
        VLog.v(logTag, "stop");
        if (refreshThread != null) {
            refreshThread.quit();
            refreshThread = null;
        }
        if (decoder != null) {
            // Reason 0 is what decodeEnd below treats as a normal end, so no error event is raised
            // from here.
            decoder.decodeEnd(0);
        }
        // Reset so the next stream's first frame raises event 0 again.
        firstFameShowed = false;
        // Drops any relayout still queued from updateZoomMode.
        uiHandler.removeMessages(1);
    }

    public void destory() {
        VLog.v(logTag, "destory");
        isDestry = true;
        // stop already ends the thread and the decoder; this method adds the release of the view's
        // SurfaceTexture.
        stop();

        if (mSurfaceView != null && mSurfaceView.getSurfaceTexture() != null) {
        	// A SurfaceTexture that the view still holds is
        	// released here.
        	mSurfaceView.getSurfaceTexture().release();
        }
        firstFameShowed = false;
    }

    public void resetBitmapBuff() {
        if(decoder != null) {
            decoder.resetBitmapBuff();
        }
    }

    @Override
    public int setMediaPath(final String path) {
        // Re-initialises only a decoder that exists but is not inited. With a null decoder this is
        // skipped, and the background task takes its catch path.
        if((decoder != null) && (!decoder.isInited)) {
            init();
        }
        VLog.v(logTag, "LIVE set media:" + path);
        // Clears the destroyed mark left by destory or by a surface teardown so that a new session
        // can run.
        isDestry = false;
        // Decoding runs on an AsyncTask, so this method returns 0 at once; a failure is reported
        // later as event 266.
        VasyncTaskUtil.asyncTaskExec(new AsyncTask() {
            @Override
            protected Object doInBackground(Object... params) {
                try {
                    // The old draw loop is stopped before the URL changes; onDecodeFristFrame
                    // starts a new one once frames arrive.
                    stopFrameThread();
                    decoder.setRtspUrl(path);
                    decoder.decode();
                } catch (Exception e) {
                    // On any exception, playback is stopped and the same event 266 with
                    // isOutFromVlc true is sent that a nonzero decodeEnd sends.
                    stop();
                    VLog.e(getLogTag(), e);
                    Bundle b = new Bundle();
                    b.putBoolean("isOutFromVlc", true);
                    EventHandler.getInstance().callback(266, b);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object obj) {
            }
        });
        return 0;
    }

    /**
     * Same as pause without the log line. It is safe to call when no thread runs.
     */
    public void stopFrameThread() {
        if (refreshThread != null) {
            refreshThread.quit();
            refreshThread = null;
        }
    }

    private class RefreshFrameThread extends Thread {
        /**
         * Used both for the short waits when no frame is ready and so that quit can wake such a
         * wait at once.
         */
        private Object lockObj = new Object();
        private boolean isRun = false;

        public RefreshFrameThread(String threadName) {
            super(threadName);
        }

        /**
         * Does not join the thread: the loop ends after the iteration in progress. notify cuts
         * short the 5 ms wait.
         */
        public void quit() {
            isRun = false;
            synchronized (lockObj) {
                lockObj.notify();
            }
        }

        @Override
        public void run() {
            isRun = true;
            VLog.v(getLogTag(), "RefreshFrameThread started...");
            // Kept across iterations because a locked canvas may stay unposted while the surface
            // is changing. It is posted before the next lock or when the loop exits.
            Canvas canvas = null;
            long waitTime = 0;
            int adjust = 0;
            while (isRun) {

                // Start time of the iteration; the pacing below subtracts the time since then from
                // frameInterval.
                long t2 = System.currentTimeMillis();
                // 得到准备要显示的图片.
                CacheBitmap cmap = decoder.getShowCacheBitmap();

                if(VPlayerConfig.IS_SHOW_DECODER_LOG) Log.v(getLogTag(), "getShowCacheBitmap cost = " 
                        + (System.currentTimeMillis() - t2)
                        + ", cmap == null : " + (cmap == null));
                // No decoded frame is ready. The thread waits up to 5 ms and tries again without
                // pacing.
                if (cmap == null) {
                    try {
                        synchronized (lockObj) {
                            lockObj.wait(5);
                        }
                    } catch (InterruptedException e1) {
                    }
                    continue;
                }

                try {
                    if (isSurfaceCreate) {
                        // zeroValue counts up from 0 to 6 over six iterations that draw nothing.
                        // On the seventh, 6 < 6 fails, so the counter and flag are reset and
                        // drawing resumes.
                        if (isSurfaceChangeing && zeroValue < 6) {
                            zeroValue++;
                        } else {
                            zeroValue = 0;
                            isSurfaceChangeing = false;

                            // 释放画布
                            if (canvas != null) {
                                // A canvas left locked by an earlier iteration has to be posted
                                // before lockCanvas can be called again.
                                mSurfaceView.unlockCanvasAndPost(canvas);
                            }

                            // 获得显示窗口的画布
                            if (mSurfaceView.isAvailable()) {
                            	canvas = mSurfaceView.lockCanvas();
                                if (canvas != null) {
                                    if((cmap != null) && (cmap.bitmap != null) && !cmap.bitmap.isRecycled()) {
                                        long t5 = System.currentTimeMillis();
                                        // A null source rect scales the whole bitmap into
                                        // drawRect.
                                        canvas.drawBitmap(cmap.bitmap, null, drawRect, null);
                                        if(VPlayerConfig.IS_SHOW_DECODER_LOG) Log.v(getLogTag(), "cmap.dts "
                                                + " drawBitmap=" + (System.currentTimeMillis() - t5));
                                        // 标识图片帧已使用
                                        cmap.isFree = true;
                                        // This counter is shared with the decoder and counts
                                        // frames ready for display. The pacing below reads it
                                        // right after this decrement.
                                        decoder.validCacheBitmapNum--;
                                        if(VPlayerConfig.IS_SHOW_DECODER_LOG) {
                                            sizeSetCount++;
                                            Log.v(getLogTag(), "cmap.dts=" + cmap.dts + ", wTime = " + waitTime 
                                                    + ", drawBitmap cost = " + (System.currentTimeMillis() - t2));
                                        }
                                    }

                                    // If the surface went away or a size change began during the
                                    // draw, the canvas stays locked and is posted at the next draw
                                    // or on exit.
                                    if (isSurfaceCreate && !isSurfaceChangeing) {
                                        // 将画布显示
                                        mSurfaceView.unlockCanvasAndPost(canvas);
                                        canvas = null;
                                    }
                                }
                            } else {
                                if(VPlayerConfig.IS_SHOW_DECODER_LOG) Log.v(getLogTag(), 
                                        "mSurfaceView.getHolder().getSurface().isValid()");
                            }
                        }
                    }

                    // Example: with frameInterval 40, 12 ms spent this iteration and fewer frames
                    // buffered than frameMinGap, waitTime = 40 - 12 + 10 = 38 ms.
                    synchronized (lockObj) {
                        adjust = 0;
                        // The >= 0 check keeps a negative counter from counting as a low buffer.
                        if (decoder.validCacheBitmapNum < frameMinGap && decoder.validCacheBitmapNum >= 0) {
                            adjust = 10;
                        } else if (decoder.validCacheBitmapNum > frameMaxGap) {
                            adjust = -3;
                        }

                        long costTime = System.currentTimeMillis() - t2;
                        waitTime = frameInterval - costTime;
                        waitTime += adjust;
                        // A wait between -5 and 0 ms takes no action. Later waits lead to dropping
                        // only when at least 5 frames are buffered.
                        if (waitTime > 0) {
                            if(VPlayerConfig.IS_SHOW_DECODER_LOG) Log.v(getLogTag(), 
                                    "before lockObj.wait wTime = " + waitTime);
                            long lt = System.currentTimeMillis();
                            // 忙等待，最长 1 秒
                            while( (System.currentTimeMillis()-lt < waitTime) 
                                        && (System.currentTimeMillis()-lt <= 1000)) ;
                            
                            if(VPlayerConfig.IS_SHOW_DECODER_LOG) Log.v(getLogTag(), 
                                    "after lockObj.wait wTime = " + waitTime  + " cost:" 
                                    + (System.currentTimeMillis() - lt));
                        } else if (waitTime < -20) {
                            // More than 20 ms late: the decoder is told at once to drop images,
                            // and the slow counter restarts.
                            if (decoder.validCacheBitmapNum >= 5) {
                                decoder.refrshBitmapSlowNum = 0;
                                decoder.isNeedDropImage = true;
                                if(VPlayerConfig.IS_SHOW_DECODER_LOG) Log.v(getLogTag(), 
                                        "show slow wTime 111 = " + waitTime
                                        + ", need drop image.");
                            }
                        } else if (waitTime < -10) {
                            // 11 to 20 ms late: the third such iteration triggers a drop. The slow
                            // counter is shared with the next band and resets only when a drop is
                            // requested.
                            if (decoder.validCacheBitmapNum >= 5) {
                                decoder.refrshBitmapSlowNum++;
                                if (decoder.refrshBitmapSlowNum >= 3) {
                                    decoder.refrshBitmapSlowNum = 0;
                                    decoder.isNeedDropImage = true;
                                    if(VPlayerConfig.IS_SHOW_DECODER_LOG) Log.v(getLogTag(), 
                                            "show slow wTime 222 = " + waitTime 
                                            + ", need drop image.");
                                }
                            }
                        } else if (waitTime < -5) {
                            // 6 to 10 ms late: a drop is requested once the shared slow counter
                            // reaches 4.
                            if (decoder.validCacheBitmapNum >= 5) {
                                decoder.refrshBitmapSlowNum++;
                                if (decoder.refrshBitmapSlowNum >= 4) {
                                    decoder.refrshBitmapSlowNum = 0;
                                    decoder.isNeedDropImage = true;
                                    if(VPlayerConfig.IS_SHOW_DECODER_LOG) Log.v(getLogTag(), 
                                            "show slow wTime 333 = " + waitTime 
                                            + ", need drop image.");
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure in one iteration is logged and the loop goes on to the next
                    // frame.
                    VLog.e(getLogTag(), e);
                } finally {
                    // The timer is created once and reused by later iterations. Its task logs how
                    // many frames were drawn since its last run and resets that count.
                    if (VPlayerConfig.isShowDropFrameNum) {
                        if(timer == null) {
                            timer = new VTimer("log_refresh_num");
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    if(VPlayerConfig.IS_SHOW_DECODER_LOG) Log.e(getLogTag(), 
                                            "refreshNum num = " + sizeSetCount
                                            + ", validCacheBitmapNum = " + decoder.validCacheBitmapNum);
                                    sizeSetCount = 0;
                                }
                            },1000, 1000);
                        }
                    }
                }
                
                if(VPlayerConfig.IS_SHOW_DECODER_LOG) Log.v(getLogTag(), "runOneRoune cost = " 
                        + (System.currentTimeMillis() - t2));
            }
            // Posts a canvas still locked when the loop ended so that the surface is not left
            // locked.
            if (canvas != null) {
                try {
                    mSurfaceView.unlockCanvasAndPost(canvas);
                } catch (Exception e) {
                    VLog.e(getLogTag(), e);
                }
                canvas = null;
            }
            VLog.v(getLogTag(), "RefreshFrameThread exit...");
            
            // The statistics timer lives only as long as the draw loop that created it.
            if (VPlayerConfig.isShowDropFrameNum && (timer != null)) {
                VLog.v(getLogTag(), "destory countRefreshFrameTimer.cancel() ");
                timer.cancel();
                timer = null;
            }
        }
    }

    @Override
    public void onDecodeFristFrame(CacheBitmap bitmap) {
        // Only the first frame after a stop raises event 0. Any first frame also starts the refresh thread if
        // none is running, so play() is not required. The priority is 8, the same as in play().
        if (firstFameShowed == false) {
            firstFameShowed = true;
            VLog.v(logTag, "the tcp first frame is come.");
            EventHandler.getInstance().callback(0, null);
        }
            
        if (refreshThread == null) {
            refreshThread = new RefreshFrameThread("frame_refresh");
            refreshThread.setPriority(Thread.MAX_PRIORITY-2);
            refreshThread.start();
        }
    }

    @Override
    public void formatChanged(VMediaVideoFormater formater) {
        // spareA and spareB keep the raw size; videoWidth and videoHeight are rounded up to
        // multiples of 8.
        spareA = formater.width;
        spareB = formater.height;
        videoWidth = formater.width;
        videoHeight = formater.height;
        // 宽高对齐到 8 的倍数
        int remainder = videoWidth % 8;
        // Example: a width of 1918 leaves 1918 % 8 = 6, so 2 is added to give 1920. A height of
        // 1078 likewise becomes 1080, and 1080 itself is unchanged.
        if (remainder != 0) {
            videoWidth += (8 - remainder);
        }
        remainder = videoHeight % 8;
        if (remainder != 0) {
            videoHeight += (8 - remainder);
        }
        // The ratio is reset to 1:1 before updateZoomMode posts the relayout for the new size.
        ratioNumerator = 1;
        ratioDenominator = 1;
        updateZoomMode();
    }

    @Override
    public void decodeEnd(int reson) {
        // Only a nonzero reason counts as an abnormal end and raises event 266. Reason 0, as
        // passed by stop, stays silent.
        if (reson != 0) {
            Bundle b = new Bundle();
            b.putBoolean("isOutFromVlc", true);
            EventHandler.getInstance().callback(266, b);
        }
    }

    /**
     * The stream encoding type is ignored by this player.
     */
    @Override
    public void setStreamEncType(int type) {
    }
}

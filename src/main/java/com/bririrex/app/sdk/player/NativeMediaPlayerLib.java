/*
 * Wraps Android's MediaPlayer behind the AbsMediaPlayerLib interface, drawing video onto the given
 * SurfaceView and reporting progress as numbered EventHandler callbacks. setMediaPath creates or
 * resets the player, registers the listener objects and prepares asynchronously. onPrepared and
 * onVideoSizeChanged then start playback once both readiness flags are set and a play has been
 * requested. Two status fields are kept: status follows what the player is actually doing, while
 * playerStatus records what the caller last asked for, so a play or pause issued during
 * preparation takes effect later. releasePlayer is the shared teardown, reached from stop,
 * refresh, restart, destory, errors and surface loss.
 */
package com.bririrex.app.sdk.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.bririrex.app.sdk.player.utils.VPlayerUtil;
import com.bririrex.app.sdk.utils.VCallBack;
import com.bririrex.app.sdk.utils.VLog;

import org.videolan.libvlc.EventHandler;

import java.util.HashMap;

/** 基于mediaplayer视频库封装 */
public class NativeMediaPlayerLib extends AbsMediaPlayerLib {
    private static final String TAG = "NativeMediaPlayerLib";

    /**
     * Created lazily by initMediaPlayer and set back to null by releasePlayer; most calls guard it
     * through canGetPosition, canSeek or canStart, because a surface loss or an error can release
     * it between calls.
     */
    private MediaPlayer nativePlayer;
    protected boolean videoSizeKnown = false;// 视频显示的大小是否知道
    private boolean videoReadyToBePlayed = false;// 视频是否准备好进行播放
    /**
     * The requested state, as against the inherited status field: play and setMediaPath set it to
     * PLAYER_PLAYING and pause sets it to PLAYER_PAUSE even when the player cannot act yet, and
     * the prepared, size and buffering listeners start the player only while it is PLAYER_PLAYING.
     */
    private PLAYER_STATUS playerStatus = PLAYER_STATUS.PLAYER_IDLE;
    public String videoPath = "";
    public boolean isSurfaceCreated = false;
    private MediaPlayer.OnCompletionListener externalCompletionListener;// 外部设置的播放完成监听器
    private MediaPlayer.OnErrorListener externalErrorListener;
    protected SurfaceHolder surfaceHolder;// surface holder对象
    /**
     * Seek position in milliseconds, kept while the player cannot seek (for example during
     * PLAYER_PREPARING) and applied in onPrepared; 0 means no seek is pending, so a pending seek
     * to 0 is not replayed.
     */
    public int seekTo = 0;
    /**
     * Told in onPrepared whether the video size was already known at that moment; it gets false
     * when the size report arrives after preparation.
     */
    private VCallBack videoSizeCallback;

    public NativeMediaPlayerLib(SurfaceView surfaceView, Context app) {
        super(surfaceView, app);
    }

    /**
     * Releases the player and resets both statuses to idle; does nothing when no player exists.
     */
    @Override
    public void destory() {
        VLog.v(TAG, "destory");
        if (nativePlayer != null) {
            releasePlayer(true);
        }
    }

    @Override
    public long getCurTime() {
        long pos = 0;
        if (canGetPosition()) {
            pos = nativePlayer.getCurrentPosition();
        }
        return pos;
    }

    /**
     * Falls back to 9000 ms when the player reports a duration of 0, and returns 0 while the
     * player is absent, idle, preparing or in error.
     */
    @Override
    public long getTotalTime() {
        long totalTime = 0;
        if (canGetPosition()) {
            totalTime = nativePlayer.getDuration();
            if (totalTime == 0) {
                totalTime = 9 * 1000;
            }
        }
        return totalTime;
    }

    /**
     * Only resets both statuses and registers the surface callback; the MediaPlayer itself is
     * created later by setMediaPath.
     */
    @Override
    public void init() {
        playerStatus = status = PLAYER_STATUS.PLAYER_IDLE;
        mSurfaceView.getHolder().addCallback(surfaceCallback3);
    }

    @Override
    public boolean isPause() {
        return status == PLAYER_STATUS.PLAYER_PAUSE;
    }

    /**
     * Besides answering, sets status to PLAYER_PLAYING when the player reports playback, which
     * catches starts made by the buffering listener, since those do not touch status.
     */
    @Override
    public boolean isPlaying() {
        boolean isplay = null != nativePlayer && nativePlayer.isPlaying();
        if(isplay){
            VLog.v(TAG, "null != nativePlayer?:" + (null
                    != nativePlayer) + "|nativePlayer.isPlaying()" + (null == nativePlayer ? "xxxx" : nativePlayer.isPlaying()));
            status = PLAYER_STATUS.PLAYER_PLAYING;
        }
        return isplay;
    }

    /**
     * playerStatus becomes PLAYER_PAUSE first and unconditionally, so a pause issued during
     * preparation keeps onPrepared and the size listener from starting later; status and event 261
     * change only when the player was actually playing.
     */
    @Override
    public synchronized void pause() {
        playerStatus = PLAYER_STATUS.PLAYER_PAUSE;
        if(null != nativePlayer && nativePlayer.isPlaying()){
            nativePlayer.pause();
            status = playerStatus;
            EventHandler.getInstance().callback(261, null);
        }
    }

    /**
     * Records the play request in playerStatus, then starts at once only from PLAYER_END,
     * PLAYER_PAUSE or PLAYER_PREPARED with both flags set; from PLAYER_PREPARING the request is
     * left for onPrepared or onVideoSizeChanged to honour.
     */
    @Override
    public synchronized void play() {
        playerStatus = PLAYER_STATUS.PLAYER_PLAYING;
        if (canStart() && videoReadyToBePlayed && videoSizeKnown) {
            nativePlayer.start();
            status = playerStatus;
            EventHandler.getInstance().callback(260, null);
        } else {
            VLog.v(TAG, "current is not allowed start:" + status);
        }
    }

    /**
     * Drops the current player and loads videoPath with progress reports; an
     * UnsupportPlayerException is logged, not passed on.
     */
    @Override
    public synchronized void refresh(String videoPath, int option) {
        VLog.v(TAG, "refresh");
        if (nativePlayer != null) {
            releasePlayer(true);
        }
        try {
            setMediaPath(videoPath, option);
        } catch (UnsupportPlayerException e) {
            VLog.e(TAG, e);
        }
    }

    public void resetSurface() {

    }

    /**
     * Only releases the player and sets both statuses to idle; no source is loaded again, so
     * setMediaPath must follow before playback can resume.
     */
    @Override
    public void restart(Context app) {
        VLog.v(TAG, "restart");
        if (nativePlayer != null) {
            releasePlayer(true);
        }
    }

    /**
     * The (int) casts keep only the low 32 bits, so positions above Integer.MAX_VALUE milliseconds
     * (about 24.8 days) wrap around.
     */
    @Override
    public void seekTo(long mSec) {
        if (canSeek()) {
            VLog.v(TAG, "seekTo:" + mSec);
            nativePlayer.seekTo((int) mSec);
        } else {
            seekTo = (int) mSec;
            VLog.v(TAG, "current is not allowed seek:" + status);
        }
    }

    /**
     * Returns -1 only when a local path fails the native-support check; a failing setDataSource or
     * prepareAsync still returns 0 and is reported through event 4097 instead. With
     * isShowProgress, cache_value reports of 0, 5 and 10 are posted as the steps pass.
     */
    @Override
    public synchronized int setMediaPath(String videoPath, int isLocalFile, boolean isShowProgress) throws UnsupportPlayerException {
        this.videoPath = videoPath;
        if(isShowProgress){
            applyZoomMode(0);
        }
        if (!isHttpUrl(videoPath)) {
            if (VPlayerConfig.isSupportNativePlay == -1) {
                if(!VPlayerUtil.isVideoThumbnailGet(videoPath)){
                    VLog.e(TAG, "extract thumbnail failed, not support native play.");
                    VPlayerConfig.isSupportNativePlay = 0;
                    EventHandler.getInstance().callback(4097, null);
                    return -1;
                }
                VPlayerConfig.isSupportNativePlay = 1;
            } else if (VPlayerConfig.isSupportNativePlay == 0) {
                EventHandler.getInstance().callback(4097, null);
                return -1;
            }
        }

        VLog.v(TAG, "setMediaPath:" + videoPath + ",type:" + isLocalFile);
        // A reused player is reset back to its idle state so that setDataSource is accepted again;
        // its listeners stay registered.
        if (nativePlayer == null) {
            initMediaPlayer();
        }else{
            nativePlayer.reset();
        }
        if(isShowProgress){
            applyZoomMode(5);
        }

        // Cleared before preparing so that start happens only after onPrepared and the size report
        // for this source set them again.
        videoReadyToBePlayed = false;
        videoSizeKnown = false;
        try {
            nativePlayer.setDataSource(videoPath);
            nativePlayer.prepareAsync();
            status = PLAYER_STATUS.PLAYER_PREPARING;
            // A new source is set to play by itself: this request lets onPrepared or the size
            // listener start it without a separate play call.
            playerStatus = PLAYER_STATUS.PLAYER_PLAYING;
            VLog.v(TAG, "PLAYER_PREPARING,next  to start.");
            EventHandler.getInstance().callback(276, null);// 准备开始播放
            if(isShowProgress){
                applyZoomMode(10);
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
            // releasePlayer then resets both statuses to PLAYER_IDLE, so PLAYER_ERR does not last;
            // setting isSupportNativePlay to 0 makes every later local path fail the check as
            // well.
            playerStatus = status = PLAYER_STATUS.PLAYER_ERR;
            releasePlayer(true);// 有异常需要重新创建播发器。
            VPlayerConfig.isSupportNativePlay = 0;
            EventHandler.getInstance().callback(4097, null);
        }
        return 0;
    }

    @Override
    public synchronized int setMediaPath(String videoPath, int isLocalFile) throws UnsupportPlayerException {
        return setMediaPath(videoPath, isLocalFile, true);
    }

    @Override
    public void setOnCompleteListener(MediaPlayer.OnCompletionListener listener) {
        this.externalCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        this.externalErrorListener = listener;
    }

    public void setVideoSizeCallback(VCallBack callback){
        videoSizeCallback = callback;
    }

    /**
     * Returns false without a SurfaceView, when no video size is known yet, or when no frame can
     * be read.
     */
    @Override
    public boolean snapshot(String snapFilePath) {
        VLog.d(TAG, "Snapshot:" + snapFilePath + ",surfaceview:" + mSurfaceView);
        if (mSurfaceView == null || getVideoWidth() <= 0 || getVideoHeight() <= 0) {
            return false;
        }
        // The video goes to the SurfaceView's own surface, which draw() leaves out; the frame at the
        // play position is read from the file instead.
        Bitmap bmp = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath.replace("file://", ""), new HashMap<String, String>());
            bmp = retriever.getFrameAtTime(getCurTime() * 1000);
        } catch (Exception e) {
            VLog.e(TAG, e);
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                VLog.e(TAG, e);
            }
        }
        if (bmp != null) {
            VLog.d(TAG, "Snapshot return");
            return VPlayerUtil.saveBitmapToFile(bmp, snapFilePath);
        }
        return false;
    }

    /**
     * Both statuses become PLAYER_STOP, but when a player exists releasePlayer at once sets them
     * to PLAYER_IDLE; PLAYER_STOP remains only when no player was present.
     */
    @Override
    public synchronized void stop() {
        VLog.v(TAG, "stop,cur status:" + status);
        playerStatus = status = PLAYER_STATUS.PLAYER_STOP;
        if (nativePlayer != null) {
            releasePlayer(true);
        }
    }

    /**
     * With an external listener, stop() tears the player down before that listener is told;
     * otherwise the player is released, native play is marked unsupported for later local paths
     * and event 4097 is posted. Returning false tells MediaPlayer the error was not handled here.
     */
    MediaPlayer.OnErrorListener playerErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            VLog.e(TAG, "player err:" + what + ",extra:" + extra);
            playerStatus = status = PLAYER_STATUS.PLAYER_ERR;
            if (externalErrorListener != null) {
                stop();
                externalErrorListener.onError(mp, what, extra);
            } else {
                releasePlayer(true);// 有异常时需要重新创建解码器
                VLog.e(TAG, "player err:" + what + ",extra:" + extra);
                VPlayerConfig.isSupportNativePlay = 0;
                EventHandler.getInstance().callback(4097, null);
            }
            return false;
        }
    };

    MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            VLog.v(TAG, "player onPrepared:");
            videoReadyToBePlayed = true;
            status = PLAYER_STATUS.PLAYER_PREPARED;
            if (seekTo != 0) {// 如果在播放之前有seek操作
                VLog.v(TAG, "seek to:" + seekTo);
                nativePlayer.seekTo(seekTo);
                seekTo = 0;
            }

            VLog.v(TAG, "onPrepared && isVideoSizeKnown = " + videoSizeKnown);
            if(videoSizeCallback != null){
                videoSizeCallback.callBack(videoSizeKnown);
            }
            // Start needs preparation, a known size and a pending play request; whichever of
            // onPrepared and onVideoSizeChanged arrives second starts playback.
            if (videoReadyToBePlayed && videoSizeKnown && playerStatus == PLAYER_STATUS.PLAYER_PLAYING) {
                VLog.v(TAG, "player start...");
                nativePlayer.start();
                status = PLAYER_STATUS.PLAYER_PLAYING;
                EventHandler.getInstance().callback(260, null);
            }
        }
    };

    /**
     * Acts only once both flags are set. At a reported 1 percent a playing player is paused and
     * cache_value 1 is posted; at 2 percent or more cache_value 100 is posted and a paused player
     * resumes only if playerStatus still asks for playback, so a user pause is not undone.
     */
    MediaPlayer.OnBufferingUpdateListener bufferingListener = new MediaPlayer.OnBufferingUpdateListener() {
        public void onBufferingUpdate(MediaPlayer player, int percent) {
            if (videoReadyToBePlayed && videoSizeKnown) {
                if (percent >= 2) {// 当缓存不小于2的时候 开始播放
                    applyZoomMode(100);
                    if (player != null && !player.isPlaying() && playerStatus == PLAYER_STATUS.PLAYER_PLAYING) {
                        player.start();
                    }
                } else {
                    if (player != null && player.isPlaying()) {// 当缓存小于2得时候 暂停播放
                        applyZoomMode(percent);
                        player.pause();
                    }
                }
            }
            VLog.v(TAG, "player --onBufferingUpdate--" + percent + " mIsVideoReadyToBePlayed=" + videoReadyToBePlayed);
        }
    };

    MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new MediaPlayer.OnVideoSizeChangedListener() {

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            // A zero dimension leaves the stored size as it was but still marks the size as known,
            // so a stream reporting 0x0 does not block the start.
            if (width == 0 || height == 0) {
                Log.e(TAG, "player invalid video width(" + width + ") or height(" + height + ")");
            } else {
                Log.v(TAG, "player vvideo width(" + width + ") or height(" + height + ")");
                videoWidth = width;
                videoHeight = height;
                videoVisibleWidth = width;
                videoVisibleHeight = height;
            }
            videoSizeKnown = true;
            updateZoomMode();

            // Only a prepared player that has not started yet is started here, so a later size
            // change does not call start again.
            if (videoReadyToBePlayed && videoSizeKnown && status == PLAYER_STATUS.PLAYER_PREPARED
                    && playerStatus == PLAYER_STATUS.PLAYER_PLAYING) {
                nativePlayer.start();
                VLog.v(TAG, "player start...");
                status = PLAYER_STATUS.PLAYER_PLAYING;
                EventHandler.getInstance().callback(260, null);
            }
        }
    };

    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Setting playerStatus to PLAYER_END also keeps the buffering listener from starting
            // the finished player again.
            playerStatus = status = PLAYER_STATUS.PLAYER_END;
            VLog.v(TAG, "player --onCompletioned--");
            // Both flags are kept so play() can restart from the end; setMediaPath clears them
            // for the next source.
            if (externalCompletionListener != null) {
                // stop() sets nativePlayer to null, so the listener receives the completed player.
                stop();
                externalCompletionListener.onCompletion(mp);
            } else {
                EventHandler.getInstance().callback(265, null);
            }
        }
    };

    /**
     * Always returns false after logging; only the buffering-end report has an effect, posting
     * cache_value 100.
     */
    MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            VLog.i(TAG, "onInfo:what:" + what + ",extra:" + extra);
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                VLog.i(TAG, "media buffering start.......");
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                applyZoomMode(100);
                VLog.i(TAG, "media buffering end.......");
            }

            return false;
        }
    };

    /**
     * PLAYER_IDLE, PLAYER_PREPARING and PLAYER_ERR are left out, so position and duration are read
     * only after preparation has finished.
     */
    private boolean canGetPosition() {
        return nativePlayer != null
                && (status == PLAYER_STATUS.PLAYER_END || status == PLAYER_STATUS.PLAYER_STOP || status == PLAYER_STATUS.PLAYER_PAUSE
                || status == PLAYER_STATUS.PLAYER_PREPARED || status == PLAYER_STATUS.PLAYER_PLAYING);
    }

    private boolean canSeek() {
        return nativePlayer != null
                && (status == PLAYER_STATUS.PLAYER_STOP || status == PLAYER_STATUS.PLAYER_END || status == PLAYER_STATUS.PLAYER_PAUSE
                || status == PLAYER_STATUS.PLAYER_PREPARED || status == PLAYER_STATUS.PLAYER_PLAYING);
    }

    /**
     * PLAYER_PLAYING and PLAYER_STOP are left out, so play neither starts a running player again
     * nor touches one that stop has released.
     */
    private boolean canStart() {
        return nativePlayer != null && (status == PLAYER_STATUS.PLAYER_END || status == PLAYER_STATUS.PLAYER_PAUSE || status == PLAYER_STATUS.PLAYER_PREPARED);
    }

    /**
     * False while the holder is still being created; a valid surface also sets isSurfaceCreated as
     * a side effect.
     */
    private boolean isSurfaceReady() {
        if (mSurfaceView == null || mSurfaceView.getHolder() == null) {
            return false;
        }
        if (mSurfaceView.getHolder().isCreating()) {
            return false;
        }
        if (mSurfaceView.getHolder().getSurface().isValid()) {
            isSurfaceCreated = true;
            return true;
        }
        return false;
    }

    @SuppressLint("DefaultLocale")
    private boolean isHttpUrl(String videoPath) {
        if(videoPath.toLowerCase().startsWith("http://")){
            return  true;
        }
        return false;
    }

    /**
     * The display is attached here only if the surface already exists; otherwise
     * surfaceCallback3.surfaceCreated attaches it once the surface appears. The callback is added
     * again here because releasePlayer removes it, and the listeners are registered before any
     * data source is set.
     */
    private void initMediaPlayer() {
        VLog.v(TAG, "init media player.");
        nativePlayer = new MediaPlayer();
        nativePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mSurfaceView.getHolder().addCallback(surfaceCallback3);
        if (isSurfaceReady()) {
            VLog.v(TAG, "set display.");
            surfaceHolder = mSurfaceView.getHolder();
            nativePlayer.setDisplay(surfaceHolder);
        }
        nativePlayer.setOnVideoSizeChangedListener(videoSizeListener);
        nativePlayer.setOnErrorListener(playerErrorListener);
        nativePlayer.setOnPreparedListener(preparedListener);
        nativePlayer.setOnBufferingUpdateListener(bufferingListener);
        nativePlayer.setOnCompletionListener(completionListener);
        nativePlayer.setOnInfoListener(infoListener);
        playerStatus = status = PLAYER_STATUS.PLAYER_IDLE;
    }

    /**
     * Posts event 259 carrying the value under the key cache_value; the values passed in this
     * class lie between 0 and 100.
     */
    private void applyZoomMode(int value) {
        Bundle bundle = new Bundle();
        bundle.putInt("cache_value", value);
        EventHandler.getInstance().callback(259, bundle);
    }

    /**
     * Removes the surface callback, resets and releases the MediaPlayer, and clears both readiness
     * flags and the stored size, so the next source starts from zero. With update false,
     * playerStatus and any pending play request would be kept; every call in this class passes
     * true.
     */
    @SuppressLint("NewApi")
    private synchronized void releasePlayer(boolean update) {
        VLog.v(TAG, "release:"+update);
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(surfaceCallback3);
            surfaceHolder = null;
        }
        if (nativePlayer != null) {
            try {
                nativePlayer.reset();
                nativePlayer.release();
            } catch (Exception e) {
                VLog.e(TAG, e);
            }
            nativePlayer = null;
        }
        status = PLAYER_STATUS.PLAYER_IDLE;
        if(update){
            playerStatus = status;
        }
        videoSizeKnown = false;
        videoReadyToBePlayed = false;
        videoWidth = 0;
        videoHeight = 0;
    }

    /**
     * surfaceDestroyed releases the whole player, so playback does not survive losing the surface
     * and a new setMediaPath is needed afterwards; surfaceChanged only logs.
     */
    protected final SurfaceHolder.Callback surfaceCallback3 = new SurfaceHolder.Callback() {
        @Override
        public void surfaceChanged(SurfaceHolder mSurfaceHolder, int format, int width, int height) {
            VLog.v(TAG, "--surfaceChanged--:width-" + width + ",height-" + height + ",format:" + format);
        }

        @Override
        public void surfaceCreated(SurfaceHolder mSurfaceHolder) {
            VLog.v(TAG, "--surfaceCreated--,is hold valid:" + mSurfaceHolder.getSurface().isValid() );
            isSurfaceCreated = true;
            surfaceHolder = mSurfaceHolder;
            if (nativePlayer != null) {
                nativePlayer.setDisplay(surfaceHolder);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder mSurfaceHolder) {
            VLog.v(TAG, "--surfaceDestroyed--");
            isSurfaceCreated = false;
            releasePlayer(true);
        }
    };
}

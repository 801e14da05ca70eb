/*
 * Plays video through an ExoPlayer SimpleExoPlayer drawn on the inherited SurfaceView, and copies
 * player events into the inherited status field and numbered EventHandler callbacks. setMediaPath
 * funnels into setMediaPath2, which tears down any existing player, builds a fresh one in
 * initPlayer, prepares an HTTP or file media source and starts playback. A seek requested before
 * the player can seek is kept in seekTo and applied on the next play() or the next buffering state
 * with play-when-ready. The surface callback, the error path, stop() and destory() all end in
 * releasePlayer, so a later play() rebuilds the player from videoPath. Snapshots read frames from
 * videoPath with MediaMetadataRetriever, not from the player.
 */
package com.bririrex.app.sdk.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.google.android.exoplayer2.video.VideoListener;
import com.bririrex.app.sdk.player.utils.VPlayerUtil;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.VLog;

import java.util.HashMap;

import org.videolan.libvlc.EventHandler;

@SuppressWarnings("deprecation")
public class ExoMediaPlayerLib extends AbsMediaPlayerLib {
    private SimpleExoPlayer player;
    /**
     * Last URL given to setMediaPath2; play() reuses it to rebuild a released or ended player, and
     * the snapshot methods and the end-of-playback event read it.
     */
    public String videoPath = "";
    //拖动未触发的进度
    public long seekTo = -1;

    public boolean isStartPlayWithBuffer = false;
    //静音
    private boolean muted;
    /**
     * Minimum buffer in milliseconds, set by setPercent2Start; when positive, initPlayer builds a
     * custom load control, otherwise the factory defaults apply.
     */
    private int cacheTimeMs = 0;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holder captured in surfaceCreated; releasePlayer detaches the callback from it and clears
     * it.
     */
    protected SurfaceHolder surfaceHolder;
    private MediaPlayer.OnCompletionListener onCompleteListener;
    private MediaPlayer.OnErrorListener onErrorListener;

    public ExoMediaPlayerLib(SurfaceView surfaceView, Context c) {
        super(surfaceView, c);
    }

    /**
     * Hands a recreated surface to the live player, and releases the whole player when the surface
     * is destroyed, so the next play() has to rebuild it.
     */
    protected final SurfaceHolder.Callback surfaceCallback2 = new SurfaceHolder.Callback() {
        public void surfaceChanged(SurfaceHolder surfaceholder, int format, int width, int height) {
            VLog.v("ExoMediaPlayerLib", "--surfaceChanged--:width-" + width + ",height-" + height + ",format:" + format);
        }

        public void surfaceCreated(SurfaceHolder surfaceholder) {
            VLog.v("ExoMediaPlayerLib", "--surfaceCreated--,is hold valid:" + surfaceholder.getSurface().isValid());
            // Kept so releasePlayer can later remove this callback from the holder.
            surfaceHolder = surfaceholder;
            if (player != null) {
                player.setVideoSurfaceHolder(surfaceHolder);
            }
        }

        public void surfaceDestroyed(SurfaceHolder surfaceholder) {
            VLog.v("ExoMediaPlayerLib", "--surfaceDestroyed--");
            // releasePlayer sets status to PLAYER_END and nulls player, so isCanSeek turns false
            // and play() goes back through setMediaPath.
            releasePlayer();
        }
    };

    Player.EventListener playerEventListener = new Player.EventListener() {
        @Override
        public void onLoadingChanged(boolean b) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            VLog.v("ExoMediaPlayerLib", "eventListener onPlayerStateChanged:" + playWhenReady + " " + playbackState);
            // Buffering with play-when-ready is the first point after prepare where a stored seek
            // is applied; it is then reset to -1 so it fires only once.
            if(playbackState == Player.STATE_BUFFERING && playWhenReady){
                if (seekTo > 0 && player != null) {
                    VLog.v("ExoMediaPlayerLib", "seekTo StateChanged:" + seekTo);
                    player.seekTo(seekTo);
                    seekTo = -1;
                }
                if(playbackShowCache){
                    applyZoomMode(5);
               }
            }

            // With playbackShowCache on, callback 515 is sent before 260.
            if(playbackState == Player.STATE_READY && playWhenReady){//缓冲完成，进入状态准备
                status = PLAYER_STATUS.PLAYER_PLAYING;

                if(playbackShowCache){
                    EventHandler.getInstance().callback(515, null);
                }
                EventHandler.getInstance().callback(260, null);
            }else if(playbackState == Player.STATE_ENDED){
                // The status set here does not last: stop() sets PLAYER_STOP and its releasePlayer
                // then sets PLAYER_END, so the listeners are already removed when callback 265
                // goes out with the file name of videoPath.
                status = PLAYER_STATUS.PLAYER_PLAYBACK_END;

                //先停止播放
                stop();
                //自动切换下一个文件播放
                Bundle param = new Bundle();
                String url = FileUtils.getFileName(videoPath);
                param.putString("url", url);
                VLog.v("ExoMediaPlayerLib", "the url is end ,switch next,cur is:" + url);
                EventHandler.getInstance().callback(265, param);
                if(onCompleteListener != null){
                    // The listener gets a null MediaPlayer, as no platform MediaPlayer backs this
                    // class.
                    onCompleteListener.onCompletion(null);
                }
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException e) {
            VLog.e("ExoMediaPlayerLib", "player err:" + e);
            // Released first so that status ends as PLAYER_ERR rather than the PLAYER_END that
            // releasePlayer writes.
            releasePlayer();
            status = PLAYER_STATUS.PLAYER_ERR;
            EventHandler.getInstance().callback(4097, null);
            if(onErrorListener != null){
                // The error listener gets a null player and zero what and extra codes.
                onErrorListener.onError(null, 0, 0);
            }
        }
    };

    /**
     * Both size callbacks write the same width and height into the full and the visible size
     * fields.
     */
    VideoListener videoListener = new VideoListener() {

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            VLog.v("ExoMediaPlayerLib", "onVideoSizeChanged width:" + width + " height:" + height);
            videoWidth = width;
            videoHeight = height;
            videoVisibleWidth = width;
            videoVisibleHeight = height;
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
            videoWidth = width;
            videoHeight = height;
            videoVisibleWidth = width;
            videoVisibleHeight = height;
        }

        @Override
        public void onRenderedFirstFrame() {
            VLog.i("ExoMediaPlayerLib", "onRenderedFirstFrame media video out.......");
            EventHandler.getInstance().callback(274, null);
        }
    };

    private MediaSource createMediaSource2(String url) {

        Uri vUri = Uri.parse(url);
        if(isHttpUrl(url)){
            DataSource.Factory httpFactory = new DefaultHttpDataSourceFactory("gg");
            MediaSource mediaSource = new ExtractorMediaSource.Factory(httpFactory).createMediaSource(vUri);
            return mediaSource;
        }else{
            DataSource.Factory fileFactory = new FileDataSourceFactory();
            MediaSource mediaSource = new ExtractorMediaSource.Factory(fileFactory).createMediaSource(vUri);
            return mediaSource;
        }
    }

    private boolean isHttpUrl(String videoPath) {
        String url = videoPath.toLowerCase();
        return url.startsWith("http");
    }

    private void applyZoomMode(int cacheValue) {
        Bundle param = new Bundle();
        param.putInt("cache_value", cacheValue);
        EventHandler.getInstance().callback(259, param);
    }

    private void initPlayer() {
        VLog.v("ExoMediaPlayerLib", "initMediaplay cacheTime：" + cacheTimeMs);
        if(cacheTimeMs > 0){
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
            // Example: cacheTimeMs 3000 gives a minimum buffer of 3000 ms, a maximum of 4000 ms,
            // and 1000 ms of buffer both to start playback and to resume after a rebuffer.
            int bufferNeedTime = cacheTimeMs + 1000;

            DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                    .setBufferDurationsMs(cacheTimeMs, bufferNeedTime, 1000, 1000)
                    .build();
            player = ExoPlayerFactory.newSimpleInstance(context, trackSelector, loadControl);

        }else{
            player = ExoPlayerFactory.newSimpleInstance(context);
        }

        //播放器使用使用surfaceView
        player.setVideoSurfaceView(mSurfaceView);
        //使用holder监听surface变化
        mSurfaceView.getHolder().addCallback(surfaceCallback2);

        // The status is reset before the listeners are attached, so the first state events start
        // from PLAYER_IDLE.
        status = AbsMediaPlayerLib.PLAYER_STATUS.PLAYER_IDLE;
        player.addVideoListener(videoListener);
        player.addListener(playerEventListener);

    }



    /**
     * Safe to repeat: the holder and player are nulled after cleanup, so a second call only sets
     * status to PLAYER_END again. Listeners are removed before stop() and release() so these calls
     * are not reported back into playerEventListener.
     */
    private void releasePlayer() {
        VLog.v("ExoMediaPlayerLib", "release");
        status = PLAYER_STATUS.PLAYER_END;

        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(surfaceCallback2);
            surfaceHolder = null;
        }

        if (player != null) {
            player.removeListener(playerEventListener);
            player.removeVideoListener(videoListener);
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    public void destory() {
        VLog.v("ExoMediaPlayerLib", "destory");
        releasePlayer();
    }

    public Bitmap getBitmapByHard() {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        Bitmap bitmap  = null;

        try
        {
            mmr.setDataSource(videoPath.replace("file://",""), new HashMap());//根据文件路径获取缩略图
            Long cur = getCurTime() * 1000;
            VLog.v("ExoMediaPlayerLib", "Snapshot getBitmapByHard "+ cur + " " + videoPath);
            bitmap = mmr.getFrameAtTime(cur);
        }
        catch (Exception e)
        {
            VLog.v("ExoMediaPlayerLib", e.toString());
            bitmap = null;
        }
        finally
        {
            try{
                mmr.release();
            }
            catch (Exception e)
            {
                VLog.v("ExoMediaPlayerLib", e.toString());
            }
        }
        return bitmap;
    }

    /**
     * Asks for a frame one second ahead of the position, clamped to the duration: position 9500
     * and total 10000 give 10500, clamped to 10000, then 10,000,000 microseconds. Any Throwable
     * yields null, and the retriever is released whenever it was created.
     */
    public Bitmap getBitmapByRetriever() {
        MediaMetadataRetriever media = null;
        Bitmap thumb = null;
        try {
            media = new MediaMetadataRetriever();
            media.setDataSource(videoPath.replace("file://",""));
            long time = getCurTime() + 1000;
            if(time > getTotalTime()){
                time = getTotalTime();
            }
            thumb = media.getFrameAtTime(time * 1000);
            VLog.v("ExoMediaPlayerLib", "Snapshot getBitmapByRetriever "+ (thumb != null));
        } catch (Throwable e) {
            VLog.e("ExoMediaPlayerLib", "Snapshot getBitmapByRetriever ", e);
            thumb = null;
        }finally {
            if(media != null) {
                try { media.release(); } catch (Exception e) { VLog.v("ExoMediaPlayerLib", e.toString()); }
            }
        }
        return thumb;
    }

    /**
     * 获取当前播放时间
     */

    @Override
    public long getCurTime() {
        // With no player the time is 0, and any negative position is clamped to 0.
        long position = player != null ? player.getCurrentPosition() : 0;
        return position >= 0 ? position : 0;
    }

    /**
     * 获取总播放时间
     */

    @Override
    public long getTotalTime() {
        // ExoPlayer reports an unknown duration as a negative value (C.TIME_UNSET); that case and
        // a missing player both give 0.
        long duration = player != null ? player.getDuration() : 0;
        return duration >= 0 ? duration : 0;
    }

    @Override
    public void init() {
        status = PLAYER_STATUS.PLAYER_IDLE;
    }

    /**
     * Only these four statuses with a live player allow an immediate seek; PLAYER_PREPARING, which
     * setMediaPath2 leaves behind, does not, so seekTo stores the request instead.
     */
    public boolean isCanSeek() {
        if (player != null){
            if(status == PLAYER_STATUS.PLAYER_PREPARED
                    || status == PLAYER_STATUS.PLAYER_PLAYING
                    || status == PLAYER_STATUS.PLAYER_PAUSE
                    || status == PLAYER_STATUS.PLAYER_PLAYBACK_END){
                return true;
            }
        }
        return false;
    }

    /**
     * 是否暂停
     */

    @Override
    public boolean isPause() {
        return status == PLAYER_STATUS.PLAYER_PAUSE ? true : false;
    }

    /**
     * 是否播放中
     */

    @Override
    public boolean isPlaying() {
        // Buffering with play-when-ready is promoted to PLAYER_PLAYING, so this getter can change
        // status and reports a rebuffer as playing.
        if(player != null && player.getPlaybackState() == Player.STATE_BUFFERING){
            if(player.getPlayWhenReady()){
                status = PLAYER_STATUS.PLAYER_PLAYING;
            }
        }
        return status == PLAYER_STATUS.PLAYER_PLAYING ? true : false;
    }

    /**
     * 暂停 继续播放 设置为播放状态
     */

    @Override
    public void pause() {
        // Status and callback 261 are set even when no player exists.
        status = PLAYER_STATUS.PLAYER_PAUSE;
        EventHandler.getInstance().callback(261, null);
        if(player != null){
            player.setPlayWhenReady(false);
        }

    }

    /**
     * 播放 设置为播放状态
     */

    @Override
    public void play() {

        status = PLAYER_STATUS.PLAYER_PLAYING;
        EventHandler.getInstance().callback(260, null);
        // A missing or ended player is rebuilt from videoPath with newSurface false, so callback
        // 259 is skipped; any pending seek stays stored until buffering starts.
        if(player == null || player.getPlaybackState() == Player.STATE_ENDED){
            setMediaPath(videoPath, 0, false);
        }else{
            if (seekTo > 0) {
                VLog.v("ExoMediaPlayerLib", "seekTo play:" + seekTo);
                player.seekTo(seekTo);
                seekTo = -1;
            }
            player.setPlayWhenReady(true);
        }

    }

    @Override
    public void refresh(String url, int loadSecondPower) {
        releasePlayer();
        setMediaPath(url, loadSecondPower);
    }

    @Override
    public void restart(Context c) {
        // Only releases; the next play() rebuilds the player from videoPath.
        this.releasePlayer();

    }

    /**
     * 跳转到指定位置
     */
    @Override
    public void seekTo(long msec) {
        if (isCanSeek()) {
            VLog.v("ExoMediaPlayerLib", "seekTo isCanSeek true:" + msec);
            player.seekTo(msec);
        } else {
            // A later request overwrites an earlier pending one, so only the last seek survives.
            seekTo = msec;
            VLog.v("ExoMediaPlayerLib", "current is not allowed seekTo:" + seekTo + " " + status);
        }
    }

    @Override
    public void seekToPause(String url, int loadSecondPower, long seekTime) {
        VLog.v("ExoMediaPlayerLib", "seekToPause:" + "url=" + url + ",playType=" + loadSecondPower + ",seekTime=" + seekTime);
        setMediaPath(url, loadSecondPower);
        seekTo(seekTime);
        // The seek above is stored, not applied, because the status is PLAYER_PREPARING. Pausing
        // clears play-when-ready, so the seek waits until play() applies it or buffering with
        // play-when-ready comes back.
        pause();

    }

    @Override
    public void setLooping(boolean isLooping) {

        VLog.v("ExoMediaPlayerLib", "setLooping ：" + isLooping);
        // Only switches repeat on; false leaves the repeat mode as it is, and a rebuilt player
        // starts with repeat off.
        if (player != null && isLooping) {
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
        }
    }

    @Override
    public int setMediaPath(String url, int loadSecondPower) {
        return setMediaPath(url, loadSecondPower,true);
    }

    public void setMediaPath2(String url, int loadSecondPower, boolean newSurface) {
        videoPath = url;
        releasePlayer();

        if(mSurfaceView != null){
            mSurfaceView.setVisibility(View.GONE);
            mSurfaceView.setVisibility(View.VISIBLE);
        }

        initPlayer();

        if(newSurface){
            applyZoomMode(5);
        }


        // Each player is new, so the inherited speed and pitch are applied to it again.
        setSpeedinessPlay(speed, pitch);//新的player需要重新设置倍速

        MediaSource mediaSource = createMediaSource2(url);
        player.prepare(mediaSource);
        // From here until playback moves on, seekTo stores requests instead of applying them.
        status = PLAYER_STATUS.PLAYER_PREPARING;
        EventHandler.getInstance().callback(276, null);
        // muted outlives player rebuilds, so a new player is silenced again here.
        if(muted) {
            player.setVolume(0);
        }
        player.setPlayWhenReady(true);
    }

    @Override
    public void setMute(boolean sound) {
        // true means muted; the value is kept so setMediaPath2 can re-mute a rebuilt player.
        muted = sound;
        if(player != null) {
            player.setVolume(sound ? 0 : 1);
        }
    }

    @Override
    public void setOnCompleteListener(MediaPlayer.OnCompletionListener listener) {
        onCompleteListener = listener;
    }

    @Override
    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setPercent2Start(int percent) {
        // Seconds to milliseconds, e.g. 3 gives 3000; it only takes effect when initPlayer next
        // builds a player.
        cacheTimeMs = percent * 1000;
        if(percent > 0){
            isStartPlayWithBuffer = true;
        }

    }

    @Override
    public void setPlaybackShowCache(boolean playbackShowCache) {
        this.playbackShowCache = playbackShowCache;
    }

    /**
     * When true, buffering with play-when-ready sends callback 259 with cache value 5, and
     * readiness adds callback 515.
     */
    private boolean playbackShowCache;

    @Override
    public void setSpeedinessPlay(float speed, float pitch) {
        super.setSpeedinessPlay(speed, pitch);
        // Without a player only super is updated; setMediaPath2 applies the inherited speed and
        // pitch to each new player.
        if(speed > 0 && player != null) {
            PlaybackParameters playbackParameters = new PlaybackParameters(speed, pitch);
            player.setPlaybackParameters(playbackParameters);
        }
    }

    @Override
    public boolean snapshot(String path) {
        // Tries the exact position first, then one second ahead; gives false if both return null.
        Bitmap bitmap = getBitmapByHard();
        if(bitmap == null) {
            bitmap = getBitmapByRetriever();
        }
        if(bitmap != null) {
            return VPlayerUtil.saveBitmapToFile(bitmap, path);
        }else {
            return false;
        }
    }

    @Override
    public void stop() {
        VLog.v("ExoMediaPlayerLib", "stop");
        // releasePlayer then overwrites this with PLAYER_END, which is the status left after
        // stop().
        status = PLAYER_STATUS.PLAYER_STOP;
        releasePlayer();
    }

    @Override
    public int setMediaPath(final String url, int loadSecondPower, final boolean newSurface) {

        VLog.v("ExoMediaPlayerLib", "setMediaPath:" + url + ",type:" + loadSecondPower);
        if (mainHandler == null) {
            return 0;
        }
        // All setup runs on the calling thread, and the result is always 0.
        setMediaPath2(url, loadSecondPower,newSurface);
        return 0;
    }
}

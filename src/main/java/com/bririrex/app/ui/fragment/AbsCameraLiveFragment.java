/*
 * Base for live camera playback fragments. On the first start it creates a media player and a
 * light player controller, registers a handler with the org.videolan.libvlc EventHandler, and
 * turns numeric player events into player status changes and subclass hooks such as startPlayback,
 * onPlayEnded and onPlayError. Buffering reports are debounced by two delayed runnables posted on
 * that same handler. A Timer samples the received byte count to keep a download-rate string for
 * display. onStop only stops the player so a later start reuses it, while release, called from
 * onDestroy, tears everything down once.
 */
package com.bririrex.app.ui.fragment;

import android.content.res.Configuration;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Message;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.map.AbsMapAdapter;
import com.bririrex.app.sdk.player.AbsMediaPlayerLib;
import com.bririrex.app.sdk.player.PlayerSpecialOprateInterface;
import com.bririrex.app.sdk.player.TcpDirectMediaPlayer;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.widget.WeakHandler;
import com.bririrex.app.ui.activity.CameraLiveActivity;
import com.bririrex.app.ui.player.AbsLightPlayerController;
import com.bririrex.app.ui.util.VideoPlayUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.videolan.libvlc.EventHandler;

public abstract class AbsCameraLiveFragment extends LiveTabFragment {
    /**
     * Uses the runtime subclass name, so log lines show the concrete fragment.
     */
    protected final String logTag = getClass().getSimpleName();
    protected AbsMediaPlayerLib mediaPlayerLib;
    protected AbsMapAdapter mapAdapter;
    protected AbsLightPlayerController lightPlayerController;
    protected TcpDirectMediaPlayer smallPlayerLib;
    /**
     * When this is 1, event 266 is ignored and no error is reported.
     */
    protected int playMode;

    /**
     * Set once by finish; after that, queued player events are dropped and isVisibleed reports
     * false.
     */
    protected boolean isFinishing = false;
    /**
     * Guards release so teardown runs only once, whether it is reached from onDestroy or called
     * directly.
     */
    private boolean isRelease = false;

    /**
     * Last buffering percentage seen. It is -1 until the first report and is forced to 100 when
     * video output starts, so a later report of 100 is not a change and does not schedule a second
     * start.
     */
    private int lastBuffer = -1;

    //计算传输速率
    private Timer progressTimer;
    private TimerTask progressTask;
    private String transportRateText = "0B/S";

    /**
     * Drops messages after finish or before the player exists, so onMediaStatusChange never runs
     * with a null mediaPlayerLib.
     */
    protected WeakHandler<AbsCameraLiveFragment> handler = new WeakHandler<AbsCameraLiveFragment>(this) {
        @Override
        public void handleMessage(Message msg) {
            if (!isFinishing && mediaPlayerLib != null) {
                onMediaStatusChange(msg.what, msg.obj);
            }
        }
    };

    public AbsCameraLiveFragment() {
        // Runs on the timer thread every 200 ms after a 1 s delay, and does nothing while the
        // fragment is hidden or the player or controller is missing. The rate is recomputed only
        // once more than a second has passed, and the first pass only stores a baseline. Example:
        // 3,000,000 bytes over 1,500 ms gives 3,000,000 * 1000 / 1500 = 2,000,000 bytes per
        // second, formatted by FileUtils.showFileSize with "/S" appended. onPlayProgress(0, 0)
        // then acts as a periodic tick.
        progressTask = new TimerTask() {
            long lastTime, lastRxBytes;
            @Override
            public void run() {
                try {
                    if (!isVisible() || lightPlayerController == null || mediaPlayerLib == null) {
                        return;
                    }
                    long curTime = System.currentTimeMillis();
                    if (curTime - lastTime > 1000) {
                        // TrafficStats.getTotalRxBytes counts bytes received by the whole device,
                        // not only by this player.
                        long txBytes = TrafficStats.getTotalRxBytes();
                        if(lastRxBytes != 0 && lastTime != 0) {
                            transportRateText = FileUtils.showFileSize((txBytes - lastRxBytes) * 1000 / (curTime - lastTime))+"/S";
                        }
                        lastRxBytes = txBytes;
                        lastTime = curTime;
                    }
                    onPlayProgress(0, 0);
                }catch (Exception e){
                    VLog.e(logTag, e);
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void enableGravity(boolean enable, boolean isAuto) {
    }

    @Override
    public void updateRemindVisibility(int visibility) {
    }

    @Override
    public void finish() {
        // Makes finish run once; the flag set here also stops handler callbacks at once.
        if (!isFinishing) {
            isFinishing = true;
            super.finish();
        }
    }

    public String getTransportRateText(){
        return transportRateText;
    }

    public boolean isLandscape() {
        Configuration mConfiguration = getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        return ori == Configuration.ORIENTATION_LANDSCAPE;
    }

    public boolean isPortrait() {
        Configuration mConfiguration = getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        return ori == Configuration.ORIENTATION_PORTRAIT;
    }

    public boolean isVisibleed() {
        if (isFinishing) {
            return false;
        }
        // Assumes the host activity is a CameraLiveActivity; any other host throws
        // ClassCastException.
        return ((CameraLiveActivity) activity).isActivityShow();
    }

    /**
     * Unknown event codes fall to default and are ignored.
     */
    protected void onMediaStatusChange(int event, Object bundle){
        switch (event) {
            case 0:
            case 274:
                // Video output is ready: cancel any pending buffering report and delayed start, so
                // startPlayback runs from here for this event, and mark the buffer as full.
                handler.removeCallbacks(buffTaks);
                handler.removeCallbacks(playTaks);
                lastBuffer = 100;
                updatePlayerZoomMode();
                VLog.v(logTag, "EventHandler.MediaPlayerVout");
                startPlayback();
                break;
            case 260:
                mediaPlayerLib.setStatus(AbsMediaPlayerLib.PLAYER_STATUS.PLAYER_PLAYING);
                onPlayerPlaying();
                break;
            case 259:
                Bundle bundleExtra = (Bundle) bundle;
                // An empty bundle is skipped, and only a changed percentage reschedules work. At
                // 100 or more, startPlayback runs 1500 ms later unless another event cancels it.
                // Below 100, any pending start is cancelled and onBuffering is called 500 ms later
                // with the value current at that time.
                if (bundleExtra.size() > 0) {
                    int int1 = bundleExtra.getInt("cache_value");
                    if (int1 != lastBuffer) {
                        lastBuffer = int1;
                        if (lastBuffer >= 100) {
                            handler.removeCallbacks(buffTaks);
                            handler.removeCallbacks(playTaks);
                            handler.postDelayed(playTaks, 1500);
                        } else {
                            handler.removeCallbacks(playTaks);
                            handler.postDelayed(buffTaks, 500);
                        }
                    }
                }
                break;
            case 276:
                onPlayerStopped();
                break;
            case 4098:
            case 265:
                String url = null;
                if (bundle instanceof Bundle) {
                    url = ((Bundle)bundle).getString("url");
                }

                // For event 265 without a url, a player that supports single-file handling is only
                // told the file ended and is not stopped. Otherwise the player is marked ended and
                // stopped, and onPlayEnded receives the url, which may be null.
                if (url == null && event == 265 && mediaPlayerLib instanceof PlayerSpecialOprateInterface) {//表示单一文件时播放完成
                    ((PlayerSpecialOprateInterface) mediaPlayerLib).singleFilePlayEnd();
                    break;
                }
                mediaPlayerLib.setStatus(AbsMediaPlayerLib.PLAYER_STATUS.PLAYER_END);
                mediaPlayerLib.stop();
                onPlayEnded(url);
                break;
            case 266:
                // An ended player that supports single-file handling treats the error as the end
                // of the file instead of reporting it.
                if (playMode != 1) {
                    if(mediaPlayerLib.getStatus() == AbsMediaPlayerLib.PLAYER_STATUS.PLAYER_END && mediaPlayerLib instanceof PlayerSpecialOprateInterface){
                        ((PlayerSpecialOprateInterface) mediaPlayerLib).singleFilePlayEnd();
                    }else {
                        mediaPlayerLib.setStatus(AbsMediaPlayerLib.PLAYER_STATUS.PLAYER_ERR);
                        onPlayError();
                    }
                }
                break;
            case 4097:
                // Same end-of-file check as for errors. The bundle then goes to VideoPlayUtils,
                // whose callback sets isUnsupportedHandled if it is invoked.
                if(mediaPlayerLib.getStatus() == AbsMediaPlayerLib.PLAYER_STATUS.PLAYER_END && mediaPlayerLib instanceof PlayerSpecialOprateInterface){
                    ((PlayerSpecialOprateInterface) mediaPlayerLib).singleFilePlayEnd();
                }else {
                    onUnsupportedMedia();
                }
                VideoPlayUtils.handleUnSupportBundle(getContext(), bundle, () -> {
                    isUnsupportedHandled = true;
                    return null;
                });
                break;
            case 261:
                mediaPlayerLib.setStatus(AbsMediaPlayerLib.PLAYER_STATUS.PLAYER_PAUSE);
                onPlayerPaused();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Releases before the superclass teardown, so the timer, player and event handler are gone
        // first.
        release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Stores the moment live view is left, in System.nanoTime units, on the shared device
        // manager.
        AppLib.getInstance().devMgr.lastLiveTime = System.nanoTime();
        super.onPause();
        if(lightPlayerController != null){
            lightPlayerController.onPause();
        }
        if (mapAdapter != null) {
            mapAdapter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(lightPlayerController != null){
            lightPlayerController.onResume();
        }
        if(mapAdapter != null){
            mapAdapter.onResume();
        }
    }

    public void onPlayFile(Object file) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Creates the player only on the first start. After onStop the existing player is kept, so
        // the handler and the timer are registered only once.
        if(!isFinishing && mediaPlayerLib == null){
            mediaPlayerLib = createMediaPlayer();
            lightPlayerController = createLightPlayerController();
            EventHandler.getInstance().addHandler(handler);
            progressTimer = new Timer();
            progressTimer.schedule(progressTask,1000,200);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(lightPlayerController != null){
            lightPlayerController.onStop();
        }
        if (mediaPlayerLib != null) {
            // Stops but does not destroy the player; it is destroyed in release.
            mediaPlayerLib.stop();
        }
    }

    public void release() {
        if (isRelease) {
            return;
        }
        isRelease = true;
        // The timer is cancelled first so the rate task stops touching the player while it is
        // destroyed.
        if(progressTimer != null){
            progressTimer.cancel();
        }
        if(mediaPlayerLib != null){
            mediaPlayerLib.destory();
        }
        if(lightPlayerController != null){
            lightPlayerController.onDestroy();
        }
        if(mapAdapter != null){
            mapAdapter.onDestroy();
        }
        // Unregistering before handler.destroy means no more player events are delivered to it.
        EventHandler.getInstance().removeHandler(handler);
        handler.destroy();
    }

    public void updatePlayerZoomMode() {
        if (mediaPlayerLib != null) {
            VLog.d(logTag, "Vout -> getVideoVisibleWidth"+ mediaPlayerLib.getVideoVisibleWidth());
            VLog.d(logTag, "Vout -> getVideoVisibleHeight"+mediaPlayerLib.getVideoVisibleHeight());
            // Re-applies the zoom mode on both the main and the small player; it is called when
            // video output starts.
            mediaPlayerLib.updateZoomMode();
        }
        if (smallPlayerLib != null) {
            smallPlayerLib.updateZoomMode();
        }
        VLog.d(logTag, "smallPlayerLib.updateZoomMode() end");
    }

    //创建新播放器
    protected abstract AbsMediaPlayerLib createMediaPlayer();

    //创建新轻快播放器控制
    protected abstract AbsLightPlayerController createLightPlayerController();

    /**
     * Called when video output appears and 1500 ms after buffering reaches 100.
     */
    protected abstract void startPlayback();

    protected void onPlayerPaused() {
    }

    protected void onPlayerStopped(){

    }

    public void onPlayProgress(long progress, long total) {
    }

    protected void onPlayerPlaying(){
    }

    protected abstract void onPlayError();

    //播放结束
    protected abstract void onPlayEnded(String url);

    protected abstract void onUnsupportedMedia();

    //加载中
    protected void onBuffering(int progress) {

    }

    /**
     * Set only by the VideoPlayUtils callback for unsupported media; nothing here resets it.
     */
    protected boolean isUnsupportedHandled = false;

    /**
     * Posted and removed through the same handler, so removeCallbacks can cancel a pending start.
     */
    private Runnable playTaks = new Runnable() {
        @Override
        public void run() {
            startPlayback();
        }
    };
    private Runnable buffTaks = new Runnable() {
        @Override
        public void run() {
            // Reads lastBuffer when it runs, so it reports the latest percentage rather than the
            // one at posting time.
            onBuffering(lastBuffer);
        }
    };
}

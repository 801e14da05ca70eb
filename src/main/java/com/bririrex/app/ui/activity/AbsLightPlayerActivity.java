/*
 * onPostCreate makes the player, then the controller, then registers eventHandler with the shared
 * EventHandler and starts a Timer. After one second the Timer ticks every 200 ms to sample the
 * receive rate and report progress. onMediaStatusChange turns event codes into hooks for
 * subclasses to override. Resume, pause and stop are forwarded to the controller and map adapter.
 * onDestroy runs release exactly once, which cancels the timer, destroys the controller, player
 * and map adapter, and unregisters the handler.
 */
package com.bririrex.app.ui.activity;

import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.map.AbsMapAdapter;
import com.bririrex.app.sdk.player.AbsMediaPlayerLib;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.player.AbsLightPlayerController;

import org.videolan.libvlc.EventHandler;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Screen with the light player: the subclass makes the player (createMediaPlayer) and its
 * controller (createPlayerController) once its views and device are ready; player events come
 * back as onMedia... hooks, progress every 200 ms off the main thread, and the receive rate for
 * the crop label (getTransportRateText).
 */
public abstract class AbsLightPlayerActivity extends AbsActionbarActivity {

    /**
     * This is the runtime class name, so log lines name the concrete screen.
     */
    protected final String TAG = getClass().getSimpleName();
    protected boolean isPaused;
    protected boolean isActivityDestroyed;
    protected Device device;
    protected AbsMediaPlayerLib playerLib;
    protected AbsLightPlayerController playerController;
    protected AbsMapAdapter mapAdapter;
    private Timer progressTimer;
    private String transportRateText = "0B/S";
    /**
     * Guards release so that the teardown runs at most once.
     */
    private boolean released;

    private final Handler eventHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Events that come after finish, or before the player exists, are dropped, so no hook
            // below sees a null playerLib.
            if (!isFinishing() && playerLib != null) {
                onMediaStatusChange(msg.what, msg.obj);
            }
        }
    };

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Screens that turn the player off, or are already closing, skip the whole setup:
        // playerLib, the controller and the timer all stay null.
        if (!isPlayerEnabled() || isFinishing()) {
            return;
        }
        // The player is made first, so createPlayerController can already use playerLib. Events
        // are registered only after both exist.
        playerLib = createMediaPlayer();
        playerController = createPlayerController();
        EventHandler.getInstance().addHandler(eventHandler);
        progressTimer = new Timer();
        progressTimer.schedule(new TimerTask() {
            // These are state of the timer task and are touched only on the timer thread. A zero
            // means no sample has been taken yet.
            long lastTime, lastRxBytes;

            @Override
            public void run() {
                // Ticks while the screen is paused or finishing do nothing, including the rate
                // sample.
                if (!isVisible() || playerLib == null) {
                    return;
                }
                long now = System.currentTimeMillis();
                // The rate is sampled at most about once a second. Example: 300000 more bytes over
                // 1500 ms gives 300000*1000/1500 = 200000 bytes per second, formatted by
                // showFileSize with "/S" added.
                if (now - lastTime > 1000) {
                    long rx = TrafficStats.getTotalRxBytes();
                    // The first sample only records a baseline, so the label stays "0B/S" until
                    // the next one.
                    if (lastRxBytes != 0 && lastTime != 0) {
                        transportRateText = FileUtils.showFileSize((rx - lastRxBytes) * 1000 / (now - lastTime)) + "/S";
                    }
                    lastRxBytes = rx;
                    lastTime = now;
                }
                // Player exceptions are caught and logged so that none escapes the task and stops
                // the Timer's later ticks.
                try {
                    onPlayProgress(playerLib.getCurTime(), playerLib.getTotalTime());
                } catch (Exception e) {
                    VLog.e(TAG, e);
                }
            }
        }, 1000, 200);
        // Runs on the main thread once everything is set up. The first progress tick still waits
        // one second.
        onPlayerInit();
    }

    @Override
    protected boolean isPlayerEnabled() {
        return true;
    }

    /** Player events (the player stand-in's EventHandler codes) turned into the hooks below. */
    protected void onMediaStatusChange(int event, Object obj) {
        switch (event) {
            // Zoom mode is reapplied, then the info, buffering-end and ready hooks fire in that
            // order.
            case 0:
            case 274:
                playerLib.updateZoomMode();
                onMediaInfo(event, obj);
                onMediaBufferingEnd();
                onMediaReady();
                break;
            case 259:
                // Only a cache below 100 counts as buffering. A missing value defaults to 100 and
                // is ignored.
                if (obj instanceof Bundle && ((Bundle) obj).getInt("cache_value", 100) < 100) {
                    onMediaBuffering(((Bundle) obj).getInt("cache_value"));
                }
                break;
            case 260:
                playerLib.setStatus(AbsMediaPlayerLib.PLAYER_STATUS.PLAYER_PLAYING);
                break;
            case 261:
                playerLib.setStatus(AbsMediaPlayerLib.PLAYER_STATUS.PLAYER_PAUSE);
                break;
            // The status becomes PLAYER_END before onPlayNext gets the Bundle's "url", or null
            // when there is no Bundle.
            case 265:
            case 4098:
                playerLib.setStatus(AbsMediaPlayerLib.PLAYER_STATUS.PLAYER_END);
                onPlayNext(obj instanceof Bundle ? ((Bundle) obj).getString("url") : null);
                break;
            case 266:
                playerLib.setStatus(AbsMediaPlayerLib.PLAYER_STATUS.PLAYER_ERR);
                onMediaError();
                break;
            case 276:
                onPlayerStopped();
                break;
            case 4097:
                onHardDecodeUnsupported();
                break;
            // Unknown codes reach onMediaInfo, which passes a String payload on to
            // onPlayerMessage.
            default:
                onMediaInfo(event, obj);
                break;
        }
    }

    protected abstract AbsLightPlayerController createPlayerController();

    protected abstract AbsMediaPlayerLib createMediaPlayer();

    /** After the player and controller exist. */
    protected void onPlayerInit() {
    }

    protected void onPlayerStopped() {
    }

    /** A text the player wants shown. */
    protected void onPlayerMessage(String msg) {
    }

    protected void onMediaReady() {
    }

    protected void onMediaError() {
    }

    public void onMediaBuffering(int percent) {
    }

    protected void onMediaBufferingEnd() {
    }

    /** Other player events; 0 and 274 mean the first frame is out. */
    protected void onMediaInfo(int what, Object arg) {
        if (arg instanceof String) {
            onPlayerMessage((String) arg);
        }
    }

    /** The stream ended; nextKey names the file that follows, if the player knows it. */
    protected void onPlayNext(String nextKey) {
    }

    /** The stream cannot be decoded in hardware; subclasses rebuild the player in software. */
    protected void onHardDecodeUnsupported() {
        // Unless a subclass overrides this, a failed hardware decode ends like any other media
        // error.
        onMediaError();
    }

    /** Called off the main thread. */
    public void onPlayProgress(long cur, long max) {
    }

    public void onPlayFile(Object fileInfo) {
    }

    public String getTransportRateText() {
        return transportRateText;
    }

    public boolean isVisible() {
        // The timer thread calls this too, so it gates progress ticks as well as UI work.
        return isActivityShow() && !isFinishing();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        if (playerController != null) {
            playerController.onResume();
        }
        if (mapAdapter != null) {
            mapAdapter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
        if (playerController != null) {
            playerController.onPause();
        }
        if (mapAdapter != null) {
            mapAdapter.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (playerController != null) {
            playerController.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        isActivityDestroyed = true;
        // The teardown runs before the base onDestroy, which clears uiHandler and removes the
        // screen from the live list.
        release();
        super.onDestroy();
    }

    private void release() {
        if (released) {
            return;
        }
        released = true;
        // Cancelling the timer first stops any further progress ticks from reading a player that
        // is about to be destroyed.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (playerController != null) {
            playerController.onDestroy();
        }
        if (playerLib != null) {
            playerLib.destory();
        }
        if (mapAdapter != null) {
            mapAdapter.onDestroy();
        }
        // Removing the handler stops the shared EventHandler from sending further player events to
        // this screen.
        EventHandler.getInstance().removeHandler(eventHandler);
    }
}

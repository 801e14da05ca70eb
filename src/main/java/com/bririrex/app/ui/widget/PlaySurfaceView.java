/*
 * Wraps a SurfaceView with a centred loading spinner over it and creates the player on the first
 * playVideo. The setters store their values in fields and, once a player exists, also push them
 * into it; playVideo applies all of them again before each play, so values set before the player
 * exists still take effect. Taps toggle play and pause. destory releases the player and clears the
 * field, so the next playVideo builds a new one.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.bririrex.app.sdk.player.AbsMediaPlayerLib;
import com.bririrex.app.sdk.player.MediaPlayerFactory;
import com.bririrex.app.sdk.utils.VLog;

/**
 * Plays a local video file on its own surface through the app's player library: optionally
 * looping, with a loading spinner while buffering, and paused or resumed by a tap when pausing is
 * allowed.
 */
public class PlaySurfaceView extends FrameLayout {
    private static final String TAG = "PlaySurfaceView";
    /** The player library kind for local files. */
    private static final int PLAYER_TYPE_LOCAL = 16;

    private final SurfaceView surfaceView;
    private final YoumeraLoadingView loadingView;
    private AbsMediaPlayerLib mediaPlayer;
    private boolean cacheWaitLayout = true;
    private boolean hwDecode;
    private boolean playLoop;
    private boolean supportPause = true;

    public PlaySurfaceView(Context context) {
        this(context, null);
    }

    public PlaySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        // Added first so the spinner, added next, is drawn above the video.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        loadingView = new YoumeraLoadingView(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            // Taps are ignored before the first playVideo, after destory, and whenever pausing is
            // turned off.
            if (!supportPause || mediaPlayer == null) {
                return;
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else {
                mediaPlayer.play();
            }
        });
    }

    public void setCacheWaitLayout(boolean show) {
        cacheWaitLayout = show;
    }

    public void setHwDecodeMode(boolean hw) {
        hwDecode = hw;
        // With no player yet the value is only stored; playVideo applies it when it creates one.
        if (mediaPlayer != null) {
            mediaPlayer.setHwDecodeMode(hw);
        }
    }

    public void setPlayLoop(boolean loop) {
        playLoop = loop;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(loop);
        }
    }

    public void setSupportPause(boolean support) {
        supportPause = support;
    }

    public AbsMediaPlayerLib getMediaPlayer() {
        return mediaPlayer;
    }

    /** Plays the file from the position (ms); the listener is told when it ends (not when looping). */
    public void playVideo(String path, long positionMs, MediaPlayer.OnCompletionListener completeListener) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayerFactory.getMediaPlayerLib(surfaceView, getContext(), PLAYER_TYPE_LOCAL, hwDecode);
                mediaPlayer.init();
            }
            mediaPlayer.setHwDecodeMode(hwDecode);
            mediaPlayer.setLooping(playLoop);
            // The spinner is handed to the player only when cacheWaitLayout is set; otherwise null
            // is passed in its place.
            mediaPlayer.setCacheView(cacheWaitLayout ? loadingView : null);
            mediaPlayer.setOnCompleteListener(completeListener);
            mediaPlayer.setMediaPath(path, AbsMediaPlayerLib.play_type_localfile);
            mediaPlayer.play();
            // A position of 0 or less starts from the beginning with no seek; the seek is made
            // after play has been started.
            if (positionMs > 0) {
                mediaPlayer.seekTo(positionMs);
            }
        } catch (Exception e) {
            // Any failure in creating or starting the player is only logged; the caller is not
            // told.
            VLog.e(TAG, "playVideo failed: " + e);
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    public void destory() {
        if (mediaPlayer != null) {
            mediaPlayer.destory();
            mediaPlayer = null;
        }
    }
}

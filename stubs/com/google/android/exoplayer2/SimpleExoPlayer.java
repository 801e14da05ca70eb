// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served by Maven Central): a player that renders
// nothing but checks its source (the file exists, the HTTP URL answers), keeps the play clock and reports
// buffering, ready, first frame, end and errors to its listeners on the main thread as the real one does.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    /** Duration when unknown, as ExoPlayer's C.TIME_UNSET. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<VideoListener> videoListeners = new CopyOnWriteArrayList<>();
    private final Runnable endTask = this::onEnd;
    private int state = STATE_IDLE, repeatMode = REPEAT_MODE_OFF, generation;
    private boolean playWhenReady;
    private long durationMs = TIME_UNSET, basePositionMs, clockStartMs;
    private float speed = 1f, volume = 1f;
    private SurfaceHolder surfaceHolder;

    /**
     * The context and load control go unused, so no buffering policy applies in this stub.
     */
    SimpleExoPlayer(Context context, LoadControl loadControl) {
    }

    public void addListener(Player.EventListener l) {
        listeners.add(l);
    }

    public void removeListener(Player.EventListener l) {
        listeners.remove(l);
    }

    public void addVideoListener(VideoListener l) {
        videoListeners.add(l);
    }

    public void removeVideoListener(VideoListener l) {
        videoListeners.remove(l);
    }

    public void setVideoSurfaceView(SurfaceView view) {
        surfaceHolder = view != null ? view.getHolder() : null;
    }

    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        surfaceHolder = holder;
    }

    public void prepare(MediaSource source) {
        final int gen = ++generation;
        basePositionMs = 0;
        setState(STATE_BUFFERING);
        final Uri uri = source.getUri();
        new Thread(() -> {
            // This stub reports remote or unreadable video as 1280 by 720, while ExoPlayer reports
            // only the size found in the stream.
            final int[] size = {1280, 720};
            final long[] duration = {TIME_UNSET};
            Exception error = null;
            try {
                probe(uri, size, duration);
            } catch (Exception e) {
                error = e;
            }
            final Exception failure = error;
            main.post(() -> {
                if (gen != generation) {
                    return;
                }
                if (failure != null) {
                    // This stub drops to idle without calling onPlayerStateChanged, while
                    // ExoPlayer reports the idle state along with the error.
                    state = STATE_IDLE;
                    ExoPlaybackException e = new ExoPlaybackException("Source error: " + uri, failure);
                    for (Player.EventListener l : listeners) {
                        l.onPlayerError(e);
                    }
                    return;
                }
                durationMs = duration[0];
                for (VideoListener l : videoListeners) {
                    l.onVideoSizeChanged(size[0], size[1], 0, 1f);
                }
                clockStartMs = SystemClock.elapsedRealtime();
                setState(STATE_READY);
                for (VideoListener l : videoListeners) {
                    l.onRenderedFirstFrame();
                }
                scheduleEnd();
            });
        }, "ExoPlayer-probe").start();
    }

    /** Checks that the source can be opened and reads its size and duration where the platform can. */
    private static void probe(Uri uri, int[] size, long[] duration) throws Exception {
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            HttpURLConnection c = (HttpURLConnection) new URL(uri.toString()).openConnection();
            c.setConnectTimeout(8000);
            c.setReadTimeout(8000);
            try {
                if (c.getResponseCode() >= 400) {
                    throw new java.io.IOException("HTTP " + c.getResponseCode());
                }
            } finally {
                c.disconnect();
            }
            // HTTP sources keep an unknown duration in this stub, so they never reach STATE_ENDED,
            // while ExoPlayer ends them when the stream does.
            return;
        }
        String path = uri.getPath();
        if (path == null || !new File(path).exists()) {
            throw new java.io.FileNotFoundException(uri.toString());
        }
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String w = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (d != null) {
                duration[0] = Long.parseLong(d);
            }
            if (w != null && h != null) {
                size[0] = Integer.parseInt(w);
                size[1] = Integer.parseInt(h);
            }
        } catch (RuntimeException ignored) {
            // The platform cannot read this file's metadata: the duration stays unknown.
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void setState(int newState) {
        state = newState;
        for (Player.EventListener l : listeners) {
            l.onPlayerStateChanged(playWhenReady, newState);
        }
    }

    private boolean isRunning() {
        return state == STATE_READY && playWhenReady;
    }

    private void scheduleEnd() {
        main.removeCallbacks(endTask);
        if (isRunning() && durationMs > 0) {
            main.postDelayed(endTask, (long) Math.max(0, (durationMs - getCurrentPosition()) / speed));
        }
    }

    private void onEnd() {
        if (repeatMode == REPEAT_MODE_ONE) {
            seekTo(0);
            return;
        }
        basePositionMs = durationMs;
        clockStartMs = SystemClock.elapsedRealtime();
        setState(STATE_ENDED);
    }

    public void setPlayWhenReady(boolean play) {
        if (play == playWhenReady) {
            return;
        }
        basePositionMs = getCurrentPosition();
        clockStartMs = SystemClock.elapsedRealtime();
        playWhenReady = play;
        setState(state);
        scheduleEnd();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return state;
    }

    public void seekTo(long positionMs) {
        basePositionMs = durationMs > 0 ? Math.min(Math.max(0, positionMs), durationMs) : Math.max(0, positionMs);
        clockStartMs = SystemClock.elapsedRealtime();
        // This stub leaves STATE_ENDED without telling any listener, while ExoPlayer reports the
        // state change that follows a seek.
        if (state == STATE_ENDED) {
            state = STATE_READY;
        }
        scheduleEnd();
    }

    public long getCurrentPosition() {
        long pos = basePositionMs;
        if (isRunning()) {
            pos += (long) ((SystemClock.elapsedRealtime() - clockStartMs) * speed);
        }
        return durationMs > 0 ? Math.min(pos, durationMs) : pos;
    }

    public long getDuration() {
        return durationMs;
    }

    public void setRepeatMode(int mode) {
        repeatMode = mode;
    }

    public void setVolume(float v) {
        volume = v;
    }

    public void setPlaybackParameters(PlaybackParameters params) {
        basePositionMs = getCurrentPosition();
        clockStartMs = SystemClock.elapsedRealtime();
        // This stub ignores the pitch, while ExoPlayer applies it to the audio.
        speed = params.speed;
        scheduleEnd();
    }

    public void stop() {
        generation++;
        main.removeCallbacks(endTask);
        basePositionMs = getCurrentPosition();
        if (state != STATE_IDLE) {
            setState(STATE_IDLE);
        }
    }

    public void release() {
        generation++;
        main.removeCallbacks(endTask);
        listeners.clear();
        videoListeners.clear();
        surfaceHolder = null;
        state = STATE_IDLE;
    }
}

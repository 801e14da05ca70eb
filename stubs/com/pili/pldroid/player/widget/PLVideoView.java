// Stand-in for the Pili player (com.pili.pldroid.player, not served by Maven Central): a video view that renders
// nothing but opens the stream's host and port, then reports prepared, size and first frame (or an open error)
// to its listeners on the main thread as the real one does.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

import java.net.InetSocketAddress;
import java.net.Socket;

public class PLVideoView extends FrameLayout {
    public static final int ASPECT_RATIO_ORIGIN = 0;
    public static final int ASPECT_RATIO_FIT_PARENT = 1;
    public static final int ASPECT_RATIO_PAVED_PARENT = 2;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final SurfaceView surfaceView;
    private PLOnInfoListener infoListener;
    private PLOnErrorListener errorListener;
    private PLOnCompletionListener completionListener;
    private PLOnPreparedListener preparedListener;
    private PLOnVideoSizeChangedListener sizeListener;
    private AVOptions options = new AVOptions();
    private View bufferingIndicator;
    private String path;
    private int aspectRatio, generation;
    private boolean prepared, paused;

    public PLVideoView(Context context) {
        this(context, null);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void setAVOptions(AVOptions options) {
        this.options = options;
    }

    /**
     * The ratio is stored but never applied in this stub, whereas the real view scales its video
     * to the chosen ratio.
     */
    public void setDisplayAspectRatio(int ratio) {
        aspectRatio = ratio;
    }

    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    public void setOnInfoListener(PLOnInfoListener l) {
        infoListener = l;
    }

    public void setOnErrorListener(PLOnErrorListener l) {
        errorListener = l;
    }

    /**
     * The completion listener is kept but never called in this stub, whereas the real player calls
     * it when the stream ends.
     */
    public void setOnCompletionListener(PLOnCompletionListener l) {
        completionListener = l;
    }

    public void setOnPreparedListener(PLOnPreparedListener l) {
        preparedListener = l;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener l) {
        sizeListener = l;
    }

    public void setVideoPath(String path) {
        stopPlayback();
        this.path = path;
    }

    public void start() {
        paused = false;
        if (path == null || prepared) {
            return;
        }
        final int gen = ++generation;
        final String url = path;
        final int timeout = options.getInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10000);
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(VISIBLE);
        }
        final long begin = SystemClock.elapsedRealtime();
        new Thread(() -> {
            boolean ok;
            Uri uri = Uri.parse(url);
            int port = uri.getPort() > 0 ? uri.getPort() : "rtmp".equals(uri.getScheme()) ? 1935 : 80;
            try (Socket s = new Socket()) {
                s.connect(new InetSocketAddress(uri.getHost(), port), timeout);
                ok = true;
            } catch (Exception e) {
                ok = false;
            }
            final boolean opened = ok;
            main.post(() -> {
                if (gen != generation) {
                    return;
                }
                if (bufferingIndicator != null) {
                    bufferingIndicator.setVisibility(GONE);
                }
                if (!opened) {
                    if (errorListener != null) {
                        errorListener.onError(PLOnErrorListener.ERROR_CODE_OPEN_FAILED);
                    }
                    return;
                }
                prepared = true;
                if (preparedListener != null) {
                    preparedListener.onPrepared((int) (SystemClock.elapsedRealtime() - begin));
                }
                if (sizeListener != null) {
                    // The size is always 1280x720 here, whatever the stream holds, whereas the
                    // real player reports the decoded video's own size.
                    sizeListener.onVideoSizeChanged(1280, 720);
                }
                if (infoListener != null) {
                    infoListener.onInfo(PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }
            });
        }, "PLVideoView-open").start();
    }

    /**
     * This stub only sets a flag, since it never plays anything, whereas the real player pauses
     * playback.
     */
    public void pause() {
        paused = true;
    }

    public void stopPlayback() {
        generation++;
        prepared = false;
    }
}

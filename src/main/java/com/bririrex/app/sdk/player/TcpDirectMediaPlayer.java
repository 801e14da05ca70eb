package com.bririrex.app.sdk.player;

import android.content.Context;
import android.view.SurfaceView;

import com.bririrex.app.sdk.player.utils.VPlayerUtil;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;
import com.bririrex.app.sdk.utils.decoder.AbsH264Decoder;
import com.bririrex.app.sdk.utils.decoder.CacheBitmap;
import com.bririrex.app.sdk.utils.decoder.IDecoder;

import org.videolan.libvlc.EventHandler;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Stand-in for the camera's live player over its TCP data port (the native demuxer and decoder
 * are not bundled): it keeps the media path and the playing state, its clock runs while it plays,
 * and its decoder holds the frame to show (a blank frame of the stream size). Events go out
 * through EventHandler like the other players (260 playing, 261 paused).
 */
public class TcpDirectMediaPlayer extends AbsMediaPlayerLib {
    private static final String TAG = "TcpDirectMediaPlayer";
    public IDecoder decoder;
    protected String mediaPath;
    private long startedAt, playedMs;

    public TcpDirectMediaPlayer(SurfaceView surfaceView, Context context) {
        super(surfaceView, context);
    }

    @Override
    public void init() {
        status = PLAYER_STATUS.PLAYER_INITED;
        if (decoder == null) decoder = MediaDecoderFactory.getLiveDecoder(context, hwDecodeMode);
    }

    @Override
    public void restart(Context context) {
        this.context = context;
        stop();
        init();
        if (mediaPath != null) play();
    }

    @Override
    public int setMediaPath(String uri, int type) throws UnsupportPlayerException {
        VLog.v(TAG, "media " + uri + " type " + type);
        mediaPath = uri;
        playedMs = 0;
        status = PLAYER_STATUS.PLAYER_PREPARED;
        // A camera stream (live or playback) plays as soon as it is set; its first frame is then out (274).
        if (type == play_type_live || type == play_type_playback) {
            play();
            EventHandler.getInstance().callback(274, null);
        }
        if (type == play_type_playback && uri.startsWith("http")) {
            fetch(uri);
        }
        return 0;
    }

    /** A playback file streams from its URL (the camera or the local proxy) while it is the media. */
    private void fetch(final String uri) {
        new VRunnable("player_fetch") {
            @Override
            public void vrun() {
                try {
                    URLConnection c = new URL(uri).openConnection();
                    c.setConnectTimeout(5000);
                    c.setReadTimeout(10000);
                    InputStream in = c.getInputStream();
                    try {
                        byte[] buf = new byte[8192];
                        while (uri.equals(mediaPath) && in.read(buf) >= 0) {
                        }
                    } finally {
                        in.close();
                    }
                } catch (IOException e) {
                    VLog.w(TAG, "read " + uri + ": " + e);
                }
            }
        }.start();
    }

    @Override
    public synchronized void play() {
        if (status == PLAYER_STATUS.PLAYER_PLAYING) return;
        if (decoder == null) init();
        startedAt = System.currentTimeMillis();
        status = PLAYER_STATUS.PLAYER_PLAYING;
        if (decoder instanceof AbsH264Decoder) {
            ((AbsH264Decoder) decoder).start();
        }
        EventHandler.getInstance().callback(260, null);
    }

    @Override
    public synchronized void pause() {
        if (status != PLAYER_STATUS.PLAYER_PLAYING) return;
        playedMs = getCurTime();
        status = PLAYER_STATUS.PLAYER_PAUSE;
        EventHandler.getInstance().callback(261, null);
    }

    @Override
    public synchronized void stop() {
        playedMs = 0;
        status = PLAYER_STATUS.PLAYER_STOP;
        if (decoder instanceof AbsH264Decoder) {
            ((AbsH264Decoder) decoder).stop();
        }
    }

    @Override
    public void destory() {
        stop();
        mediaPath = null;  // ends a playback file's fetch
        uiHandler.destroy();
        status = PLAYER_STATUS.PLAYER_END;
    }

    @Override
    public boolean isPlaying() {
        return status == PLAYER_STATUS.PLAYER_PLAYING;
    }

    @Override
    public boolean isPause() {
        return status == PLAYER_STATUS.PLAYER_PAUSE;
    }

    @Override
    public void refresh(String uri, int type) {
        try {
            stop();
            setMediaPath(uri, type);
            play();
        } catch (UnsupportPlayerException e) {
            VLog.e(TAG, e);
        }
    }

    @Override
    public synchronized void seekTo(long ms) {
        playedMs = ms;
        startedAt = System.currentTimeMillis();
    }

    @Override
    public synchronized long getCurTime() {
        return status == PLAYER_STATUS.PLAYER_PLAYING ? playedMs + System.currentTimeMillis() - startedAt : playedMs;
    }

    @Override
    public long getTotalTime() {
        return 0;
    }

    /** Saves the frame on show. */
    @Override
    public boolean snapshot(String path) {
        CacheBitmap frame = decoder == null ? null : decoder.getShowCacheBitmap();
        return frame != null && frame.bitmap != null && VPlayerUtil.saveBitmapToFile(frame.bitmap, path);
    }
}

/*
 * Live player that hands the media path, as an RTSP URL, to an RtspDecoderHandle kept in a nested
 * LivePlayer. init creates and initializes that decoder once, then runs the parent init. play
 * first runs the parent play, which sets the state and clock, then points the decoder at the path
 * and starts decoding. stop clears the decoder's bitmap buffer after the parent stop.
 */
package com.bririrex.app.sdk.player;

import android.content.Context;
import android.view.SurfaceView;

import com.bririrex.app.sdk.utils.decoder.RtspDecoderHandle;
import com.bririrex.app.sdk.utils.VLog;

/** The live player of cameras with an RTSP stream: an RtspDecoderHandle decodes it (stand-in). */
public class RtspDecodAndExoPlayerLib extends TcpDirectMediaPlayer {
    private final LivePlayer livePlayer = new LivePlayer();

    /** The receiving side of the stream. */
    public static class LivePlayer {
        public RtspDecoderHandle decoder;
    }

    public RtspDecodAndExoPlayerLib(SurfaceView surfaceView, Context context) {
        super(surfaceView, context);
    }

    public LivePlayer getLivePlayer() {
        return livePlayer;
    }

    @Override
    public void init() {
        if (livePlayer.decoder == null) {
            livePlayer.decoder = new RtspDecoderHandle();
            livePlayer.decoder.init();
            // Setting the inherited decoder before super.init() stops the parent from making its
            // own decoder. It also makes snapshot read frames from this RTSP decoder.
            decoder = livePlayer.decoder;
        }
        super.init();
    }

    @Override
    public synchronized void play() {
        super.play();
        if (mediaPath != null) {
            if (!livePlayer.decoder.isInited) livePlayer.decoder.init();
            livePlayer.decoder.setRtspUrl(mediaPath);
            livePlayer.decoder.decode();
            VLog.v("RtspDecodPlayer", "decoding " + mediaPath);
        }
    }

    @Override
    public synchronized void stop() {
        super.stop();
        if (livePlayer.decoder != null) livePlayer.decoder.resetBitmapBuff();
    }
}

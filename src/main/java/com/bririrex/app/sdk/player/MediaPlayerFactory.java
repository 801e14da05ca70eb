package com.bririrex.app.sdk.player;

import android.content.Context;
import android.view.SurfaceView;

/**
 * Makes the player for a use: 3 the small picture-in-picture live player, 4 the fallback file
 * player (ExoPlayer), 16 the local file player, 17 the TCP live/playback player, 18 the RTSP live
 * player. hwDecode picks the hardware path where there is one.
 */
public class MediaPlayerFactory {
    public static AbsMediaPlayerLib getMediaPlayerLib(SurfaceView surfaceView, Context context, int type,
                                                      boolean hwDecode) {
        AbsMediaPlayerLib lib;
        switch (type) {
            case 3:
                lib = new TcpDirectMediaPlayer(surfaceView, context);
                break;
            case 4:
                lib = new ExoMediaPlayerLib(surfaceView, context);
                break;
            case 16:
                lib = new IjkMediaPlayerLib(surfaceView, context);
                break;
            case 18:
                lib = hwDecode ? new RtspDecodAndExoPlayerLib(surfaceView, context)
                        : new RtspDecodAndIjkPlayerLib(surfaceView, context);
                break;
            case 17:
            default:
                lib = hwDecode ? new TcpAndExoPlayerLib(surfaceView, context) : new TcpAndIjkPlayerLib(surfaceView, context);
                break;
        }
        lib.setHwDecodeMode(hwDecode);
        return lib;
    }
}

package com.bririrex.app.sdk.player;

import android.content.Context;
import android.view.SurfaceView;

/** The live player over the camera's TCP data port (stand-in, see TcpDirectMediaPlayer). */
public class TcpAndIjkPlayerLib extends TcpDirectMediaPlayer {
    public TcpAndIjkPlayerLib(SurfaceView surfaceView, Context context) {
        super(surfaceView, context);
    }

    /** The player that receives the stream; its decoder holds the frame on show. */
    public TcpDirectMediaPlayer getLivePlayer() {
        return this;
    }
}

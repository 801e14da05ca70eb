package com.bririrex.app.sdk.player;

import android.content.Context;
import android.view.SurfaceView;

/** The RTSP live player of the software-decoding path (stand-in, see RtspDecodAndExoPlayerLib). */
public class RtspDecodAndIjkPlayerLib extends RtspDecodAndExoPlayerLib {
    public RtspDecodAndIjkPlayerLib(SurfaceView surfaceView, Context context) {
        super(surfaceView, context);
    }
}

package com.bririrex.app.sdk.player;

import android.content.Context;
import android.view.SurfaceView;

/**
 * The local and network file player. The ijk library is not bundled, so it plays through the
 * phone's own MediaPlayer (NativeMediaPlayerLib), which also reports the video size.
 */
public class IjkMediaPlayerLib extends NativeMediaPlayerLib {
    public IjkMediaPlayerLib(SurfaceView surfaceView, Context context) {
        super(surfaceView, context);
    }
}

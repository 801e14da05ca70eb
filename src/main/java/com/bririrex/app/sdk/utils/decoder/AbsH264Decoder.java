package com.bririrex.app.sdk.utils.decoder;

import android.graphics.Bitmap;

/**
 * Stand-in for the native H.264 live decoders: no codec is bundled, so a started decoder holds
 * one blank frame of the stream's size as the frame to show.
 */
public abstract class AbsH264Decoder implements IDecoder {
    protected final CacheBitmap frame = new CacheBitmap();
    protected int width = 1280, height = 720;

    public synchronized void start() {
        if (frame.bitmap == null) frame.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        frame.dts = System.currentTimeMillis();
        frame.isFree = false;
    }

    public synchronized void stop() {
        frame.isFree = true;
    }

    @Override
    public synchronized CacheBitmap getShowCacheBitmap() {
        return frame.bitmap == null ? null : frame;
    }
}

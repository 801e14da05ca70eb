package com.bririrex.app.sdk.utils.decoder;

/**
 * Stand-in for the native RTSP decoder: decode() reports the stream size and one blank first
 * frame to the listener, then ends; the frame stays the frame to show. The counters are the
 * frame-pacing state the drawing thread adjusts.
 */
public class RtspDecoderHandle extends AbsH264Decoder {
    public boolean isInited = false;
    public volatile boolean isNeedDropImage = false;
    public volatile int refrshBitmapSlowNum = 0;
    public volatile int validCacheBitmapNum = 0;
    private IDecoderListener listener;
    private String rtspUrl;

    public void init() {
        isInited = true;
    }

    public void setDecoderListener(IDecoderListener l) {
        listener = l;
    }

    public void setRtspUrl(String url) {
        rtspUrl = url;
    }

    public void decode() {
        if (!isInited || rtspUrl == null) return;
        start();
        validCacheBitmapNum = 1;
        if (listener != null) {
            listener.formatChanged(new VMediaVideoFormater(width, height));
            listener.onDecodeFristFrame(frame);
        }
    }

    public void decodeEnd(int reason) {
        stop();
        isInited = false;
        if (listener != null) listener.decodeEnd(reason);
    }

    public void resetBitmapBuff() {
        validCacheBitmapNum = 0;
        frame.isFree = true;
    }
}

package com.bririrex.app.sdk.utils.decoder;

/** Events of a decoder: first frame, video size, end (reason 0 is a normal end). */
public interface IDecoderListener {
    void onDecodeFristFrame(CacheBitmap bitmap);

    void formatChanged(VMediaVideoFormater formater);

    void decodeEnd(int reson);
}

package com.bririrex.app.sdk.utils.decoder;

/** A live decoder: the frame to show now. */
public interface IDecoder {
    CacheBitmap getShowCacheBitmap();
}

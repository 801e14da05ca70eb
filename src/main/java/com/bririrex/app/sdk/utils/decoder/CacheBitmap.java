package com.bririrex.app.sdk.utils.decoder;

import android.graphics.Bitmap;

/** A decoded frame waiting to be drawn; isFree once drawn. dts is its decoding time stamp (ms). */
public class CacheBitmap {
    public Bitmap bitmap;
    public long dts;
    public boolean isFree = true;
}

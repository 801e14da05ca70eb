package com.bririrex.app.sdk.utils.decoder;

/** The size of a decoded video. */
public class VMediaVideoFormater {
    public int width;
    public int height;

    public VMediaVideoFormater(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

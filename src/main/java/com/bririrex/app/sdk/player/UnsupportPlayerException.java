package com.bririrex.app.sdk.player;

/** The player cannot play this media on this phone. */
public class UnsupportPlayerException extends Exception {
    public UnsupportPlayerException(String msg) {
        super(msg);
    }
}

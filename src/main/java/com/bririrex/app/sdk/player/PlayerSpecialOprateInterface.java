package com.bririrex.app.sdk.player;

/** A player that must be told when a single-file playback has reached its end. */
public interface PlayerSpecialOprateInterface {
    void singleFilePlayEnd();
}

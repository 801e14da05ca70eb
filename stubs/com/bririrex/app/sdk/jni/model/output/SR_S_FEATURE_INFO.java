package com.bririrex.app.sdk.jni.model.output;

/**
 * Stand-in for the native sport-analysis library (not bundled): the sport analysis of a
 * video, per frame (length frames) the track position (sx, sy), the G-sensor (gx, gy), bend
 * and pitch, and the turn, lane-change and acceleration events.
 */
public class SR_S_FEATURE_INFO {
    public int length;
    public float[] sx, sy, gx, gy, bend, pitch;
    public SR_S_RES_BUF turnBuf, changeLaneBuf, accXBuf;
}

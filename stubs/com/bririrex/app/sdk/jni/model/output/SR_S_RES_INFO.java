package com.bririrex.app.sdk.jni.model.output;

/**
 * Stand-in for the native sport-analysis library (not bundled): one driving event, its type,
 * the frames it spans and its start time (ms).
 */
public class SR_S_RES_INFO {
    public int type;
    public int start;
    public int end;
    public double startTime;
}

package com.bririrex.app.sdk.jni.model.input;

/**
 * Stand-in for the native sport-analysis library (not bundled): its input, the video, the track
 * file or folder, its rate, where to save.
 */
public class SR_S_INPUT_INFO {
    public String videoName;
    public String srFilePath;
    public int dataRate;
    public String dataSavePath;
}

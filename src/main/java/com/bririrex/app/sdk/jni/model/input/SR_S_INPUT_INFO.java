package com.bririrex.app.sdk.jni.model.input;

/** Input of the sport analysis: the video, the track file or folder, its rate, where to save. */
public class SR_S_INPUT_INFO {
    public String videoName;
    public String srFilePath;
    public int dataRate;
    public String dataSavePath;
}

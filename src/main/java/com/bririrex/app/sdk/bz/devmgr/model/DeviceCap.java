/*
 * Carries the camera's reported audio/video format, current live stream settings, thumbnail
 * support and Wi-Fi mode.
 */
package com.bririrex.app.sdk.bz.devmgr.model;

import java.io.Serializable;

/**
 * 设备音视频与网络能力
 */
public class DeviceCap implements Serializable {
    public String audioType;
    public int audioSampleRate;
    public int bitRate;
    public int frameRate;
    public String resolutionRatio;
    /** 当前直播模式、码流类型（0 主码流 1 子码流）与帧率 */
    public int curLiveMode;
    /**
     * Starts on the sub stream at 30 fps until other values are set.
     */
    public int curStreamType = 1;
    public int curFrameRate = 30;
    public boolean isSupportThumb;
    /** 0 仅AP，1 sta，2 ap&sta */
    public int wifiMode;
    public int networkType;

    @Override
    public String toString() {
        return "DeviceCap{audio=" + audioType + "/" + audioSampleRate + ", bitRate=" + bitRate + ", frameRate=" + frameRate
                + ", res=" + resolutionRatio + ", stream=" + curStreamType + ", thumb=" + isSupportThumb + "}";
    }
}

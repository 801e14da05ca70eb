/*
 * One device recording with start and end in seconds, ordered by start time.
 */
package com.bririrex.app.sdk.bz.livemgr.mode;

import java.io.Serializable;

/**
 * 设备上的一个录像文件，时间单位为秒，fileSize 单位为KB
 */
public class DevFileInfo implements Serializable, Comparable<DevFileInfo> {
    public String name;
    public long startTime;
    public long endTime;
    public float compressRaito = 1f;
    public int matchval;
    public long fileSize;
    /** npd设备的缩略图/文件地址（以 / 开头的路径） */
    public String s3ThumbUrl;

    public long getPlayDurationMs() {
        // Playback length is the recorded span divided by the compression ratio: 100 to 400 s at
        // ratio 30 plays 10000 ms, and a ratio of zero or less counts as 1.
        return (long) ((endTime - startTime) * 1000L / (compressRaito <= 0 ? 1f : compressRaito));
    }

    @Override
    public int compareTo(DevFileInfo o) {
        return Long.compare(startTime, o.startTime);
    }

    @Override
    public String toString() {
        return "DevFileInfo{" + name + ", " + startTime + "-" + endTime + "}";
    }
}

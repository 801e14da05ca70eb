/*
 * Describes one device track file parsed from its name. GpsTrack keeps its size and download state
 * as files are listed and fetched, and instances sort by start time.
 */
package com.bririrex.app.sdk.bz.gpsmgr.model;

import java.io.Serializable;

/**
 * 设备上的一个轨迹文件，名称为 yyyyMMddHHmmss_时长秒.扩展名；
 * type：0 git（gpx打包），1 gpx，2 gsx（G-sensor打包），3 gst；start、duration 单位毫秒
 */
public class TrackFile implements Serializable, Comparable<TrackFile> {
    /**
     * The index of an extension in this array is its type code, so reordering the array changes
     * every type.
     */
    public static final String[] EXTS = {"git", "gpx", "gsx", "gst"};
    /** 超过该大小的文件在回放时延后下载 */
    private static final long BIG_FILE = 512 * 1024;
    public String name;
    public long start;
    public long duration;
    public int type;
    public long size;
    public int downNum;
    public boolean isDownladOK;

    public TrackFile(String name, long start, long duration, int type) {
        this.name = name;
        this.start = start;
        this.duration = duration;
        this.type = type;
    }

    public static int typeOf(String name) {
        // Compares the lower-cased text after the last dot; a name with no dot is compared whole.
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        for (int i = 0; i < EXTS.length; i++) {
            if (EXTS[i].equals(ext)) {
                return i;
            }
        }
        return -1;
    }

    public boolean isBigFile() {
        return size > BIG_FILE;
    }

    @Override
    public int compareTo(TrackFile o) {
        return Long.compare(start, o.start);
    }

    @Override
    public String toString() {
        return name;
    }
}

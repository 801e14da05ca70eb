/*
 * Timeline segment for playback. Static helpers classify file names as time-lapse or G-sensor
 * recordings and give the compression ratio used to compute playback length.
 */
package com.bririrex.app.sdk.bz.livemgr.mode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 回放时间轴上的一段录像：相邻且压缩比相同的文件合并为一段，时间单位为秒
 */
public class PlaybackFileInfo implements Serializable, Comparable<PlaybackFileInfo> {
    /** 缩时（S）录像的压缩比 */
    public static final float S_FILE_RAITO = 30f;

    public String name;
    public long startTime;
    public long endTime;
    public long duration;
    public float compressRaito = 1f;
    public List<Long> children = new ArrayList<>();
    public long fileSize;

    public PlaybackFileInfo() {
    }

    public PlaybackFileInfo(long startTime, long endTime, long duration, float compressRaito, List<Long> children, long fileSize) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.compressRaito = compressRaito;
        // Stores the given list itself, so later changes made by the caller show here.
        this.children = children;
        this.fileSize = fileSize;
    }

    public PlaybackFileInfo(String name, long startTime, long endTime, long duration, float compressRaito) {
        this(startTime, endTime, duration, compressRaito, new ArrayList<>(), 0);
        this.name = name;
    }

    /** 缩时录像文件名以 _S 结尾（扩展名前） */
    public static boolean isSFile(String name) {
        if (name == null) {
            return false;
        }
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        // Checks the name without its extension, so clip_S.mp4 and a_S_01.mp4 both match.
        return base.endsWith("_S") || base.contains("_S_");
    }

    /** 碰撞（G-sensor）事件录像：文件名以 _G 结尾或以 G_ 开头 */
    public static boolean isGsensorFile(String name) {
        if (name == null) {
            return false;
        }
        String n = name.substring(name.lastIndexOf('/') + 1);
        int dot = n.lastIndexOf('.');
        // Directories are stripped first, so G_x.mp4 and x_G.mp4 both match.
        return n.startsWith("G_") || (dot > 0 ? n.substring(0, dot) : n).endsWith("_G");
    }

    public static float getCompressRaitoByName(String name) {
        // Only time-lapse names get 30 and all others get 1, so a 300 s time-lapse span gives
        // 10000 ms of playback.
        return isSFile(name) ? S_FILE_RAITO : 1f;
    }

    @Override
    public int compareTo(PlaybackFileInfo o) {
        return Long.compare(startTime, o.startTime);
    }

    public long getPlayDurationMs() {
        // Same formula as DevFileInfo; a ratio of zero or less counts as 1.
        return (long) ((endTime - startTime) * 1000L / (compressRaito <= 0 ? 1f : compressRaito));
    }
}

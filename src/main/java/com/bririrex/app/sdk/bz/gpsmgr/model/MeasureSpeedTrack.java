/*
 * Describes one track fetched from a device: its remote log name, its start time, the GPS points
 * loaded into it and the local file names it is saved under. The temp path comes from the log
 * name, while the final name exists only after setLocalTrackFileName, which MeasureSpeedInfo.build
 * calls through its rename step before reading getLocalTrackFilePath. A finished MeasureSpeedInfo
 * can be attached afterwards.
 */
package com.bririrex.app.sdk.bz.gpsmgr.model;

import androidx.annotation.Nullable;

import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 本地保存轨迹文件实体
 */
public class MeasureSpeedTrack {
    public static final String  TAG                        = "MeasureSpeedTrack";
    /**
     * Captures a 14-digit timestamp, a 1 to 8 digit number and a letter extension, the same parts
     * setLocalTrackFileName writes after the normal_ prefix.
     */
    public static final String MEASURE_SPEED_FILE_PATTERN = "([0-9]{14})_([0-9]{1,8}).([a-zA-Z]{1,})";

    private String  rootPath;
    private String  trackFileName;
    private final String  slogName;
    private boolean isDownFinish = false;
    private final List<GpsRmcInfo> gpsRmcInfoList = new ArrayList<>();
    private final long    start; //开始时间戳
    @Nullable
    private MeasureSpeedInfo measureSpeedInfo;

    public MeasureSpeedTrack(String slogName, long start) {
        this.slogName          = slogName;
        this.start             = start;
        // rootPath is used as a plain prefix; the joined paths add no separator of their own.
        this.rootPath = StorageMgr.TRUNK_PATH_TRACK_SPORT;
    }

    /**
     * 非法文件名： 从1970年开始获取的
     */
    public static boolean isFileNameValid(String fileName) {
        // Names starting with 1970 are rejected; a null name throws.
        if(fileName.startsWith("1970")){
            return false;
        }
        return true;
    }

    public static void sort(final List<MeasureSpeedTrack> list, final boolean ascending) {
        // Orders by start only; equal starts compare as 0, and Collections.sort is stable, so such
        // tracks keep their order.
        Collections.sort(list, new Comparator<MeasureSpeedTrack>() {
            @Override
            public int compare(MeasureSpeedTrack o1, MeasureSpeedTrack o2) {
                if (o1.start > o2.start) {
                    return ascending ? 1 : -1;
                } else if (o1.start < o2.start) {
                    return ascending ? -1 : 1;
                } else {
                    return 0;
                }
            }
        });
    }

    public List<GpsRmcInfo> getGpsRmcInfoList() {
        return gpsRmcInfoList;
    }

    public String getLocalTrackFileName() {
        return trackFileName;
    }

    public String getLocalTrackFilePath() {
        // trackFileName is null until setLocalTrackFileName runs, and string joining then gives a
        // path ending in null.
        return rootPath + getLocalTrackFileName();
    }

    public String getLocalTrackFilePathTemp() {
        return rootPath + "normal_" + FileUtils.getFileNameNoEx(this.slogName) + "_temp.gpx";
    }

    @Nullable
    public MeasureSpeedInfo getMeasureSpeedInfo() {
        return measureSpeedInfo;
    }

    public String getRemoteSlogName() {
        return slogName;
    }

    public long getStart() {
        return start;
    }

    public boolean isDownFinish() {
        return isDownFinish;
    }

    public void setDownFinish(boolean downFinish) {
        isDownFinish = downFinish;
    }

    public void setLocalTrackFileName(long measureStart,long measureDuration) {
        // Example: a duration of 65432 ms gives _65, since integer division drops the fraction.
        this.trackFileName = "normal_" + TimeUtils.format(measureStart,"yyyyMMddHHmmss",true) +
                "_" +String.valueOf(measureDuration/1000)
                +".gpx";
        VLog.d(TAG,"LocalTrackFileName " + trackFileName);
    }

    public void setMeasureSpeedInfo(@Nullable MeasureSpeedInfo measureSpeedInfo) {
        this.measureSpeedInfo = measureSpeedInfo;
    }

    @Override
    public String toString() {
        return "MeasureSpeedTrack{" +
                "rootPath='" + rootPath + '\'' +
                ", trackFileName='" + trackFileName + '\'' +
                ", slogName='" + slogName + '\'' +
                ", isDownFinish=" + isDownFinish +
                ", gpsRmcInfoList=" + gpsRmcInfoList +
                ", start=" + start +
                ", measureSpeedInfo=" + measureSpeedInfo +
                '}';
    }

    public void updateGpsRmcInfo(List<GpsRmcInfo> gpsRmcInfoList) {
        // null or empty input is ignored, so this never clears existing points; any other list
        // replaces them.
        if(gpsRmcInfoList == null || gpsRmcInfoList.isEmpty()){
            return;
        }
        this.gpsRmcInfoList.clear();
        this.gpsRmcInfoList.addAll(gpsRmcInfoList);
    }
}

package com.bririrex.app.sdk.bz.paiyouq.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** A driven track kept on the phone: when, how far, how long, and where its GPS data file is. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MotionTrack {
    public long createTime;
    /** Seconds. */
    public long totalTime;
    /** Metres. */
    public int totalMileage;
    public String startPos;
    public String endPos;
    public int sensorStatus;
    public double peakSpeed;
    /** "sum/count" of the elevations. */
    public String totalElevationStr;
    public double topElevation;
    public double addElevation;
    public String gpsDataPath;
    public String devBssid;
}

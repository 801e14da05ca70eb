/*
 * Parses one RMC sentence into a track point. The constructor splits the fields, keeps latitude
 * and longitude as signed coordinate strings, converts speed to km/h and builds a UTC time from
 * the time and date fields. An optional GGA sentence, added later through setGpgga, supplies the
 * elevation. The position getters build a VLatLng from the stored strings on each call, and return
 * null or 0 when either coordinate is empty.
 */
package com.bririrex.app.sdk.bz.gpsmgr.model;

import com.bririrex.app.sdk.bz.map.modle.VLatLng;
import com.bririrex.app.sdk.bz.paiyouq.model.TrackPointData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * 一个轨迹点：摄像机轨迹文件中的一行 $GPRMC（或 $GNRMC），可附带 $GPGGA（海拔）与事件。
 * RMC：$GPRMC,hhmmss.ss,A|V,纬度ddmm.mmmm,N|S,经度dddmm.mmmm,E|W,速度(节),航向,ddmmyy,...
 * 可选第13、14、15字段为G-sensor的x、y、z（单位g）。
 */
public class GpsRmcInfo implements Serializable {
    /** 无海拔数据 */
    public static final double NO_ELEVATION = 10000.0;
    private String rmc;
    private String gpgga;
    /** UTC毫秒 */
    public long time;
    public boolean isValid;
    public boolean isValidSpeed;
    public boolean isValidDirec;
    /** km/h，取整 */
    public int floorSpeed;
    public int floorDirec;
    /**
     * Starts at NO_ELEVATION and keeps it unless setGpgga reads a numeric field; a failed parse
     * also resets it to that marker.
     */
    public double elevation = NO_ELEVATION;
    private String latitude = "";
    private String longitude = "";
    private double speedKmh;
    public SensorDatas sensorDatas;
    public ArrayList<TrackPointData> eventDatas;
    /** 测速轨迹的起止时间与策略 */
    public long measureStartTime;
    public long measureEndTime;
    public int measureType;

    public GpsRmcInfo() {
    }

    public GpsRmcInfo(String rmc) {
        this.rmc = rmc;
        // Dropping everything from the first '*' removes the checksum, and the -1 limit keeps
        // empty trailing fields so the indexes stay fixed.
        String[] f = rmc.split("\\*")[0].split(",", -1);
        // Sentences with fewer than 10 fields return early, leaving isValid false, time 0 and
        // empty coordinates, so getLatLng gives null.
        if (f.length < 10) {
            return;
        }
        isValid = "A".equals(f[2]);
        // An S or W hemisphere becomes a leading minus on the raw coordinate string: S with
        // 3723.2475 gives -3723.2475.
        latitude = f[3].isEmpty() ? "" : ("S".equals(f[4]) ? "-" : "") + f[3];
        longitude = f[5].isEmpty() ? "" : ("W".equals(f[6]) ? "-" : "") + f[5];
        isValidSpeed = !f[7].isEmpty();
        if (isValidSpeed) {
            // Knots times 1.852 gives km/h, so 10.0 knots is 18.52 km/h and floorSpeed 18.
            speedKmh = Double.parseDouble(f[7]) * 1.852;
            floorSpeed = (int) Math.floor(speedKmh);
        }
        isValidDirec = !f[8].isEmpty();
        if (isValidDirec) {
            floorDirec = (int) Math.floor(Double.parseDouble(f[8]));
        }
        time = parseTime(f[1], f[9]);
        // G-sensor values are read only when all 15 fields are present and the first is non-empty;
        // any unparsable axis drops all three.
        if (f.length >= 15 && !f[12].isEmpty()) {
            try {
                sensorDatas = new SensorDatas(Float.parseFloat(f[12]), Float.parseFloat(f[13]), Float.parseFloat(f[14]));
            } catch (NumberFormatException ignored) {
                sensorDatas = null;
            }
        }
    }

    private static long parseTime(String hms, String dmy) {
        // Short fields yield time 0 instead of a substring error.
        if (hms.length() < 6 || dmy.length() < 6) {
            return 0;
        }
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear() zeroes the milliseconds and every field not set below, so the result has
        // whole-second precision.
        c.clear();
        // The two-digit year is taken as 2000 plus the value, and the month is reduced by one
        // because Calendar months start at zero; fractional seconds after the sixth character are
        // ignored.
        c.set(2000 + Integer.parseInt(dmy.substring(4, 6)), Integer.parseInt(dmy.substring(2, 4)) - 1,
                Integer.parseInt(dmy.substring(0, 2)), Integer.parseInt(hms.substring(0, 2)),
                Integer.parseInt(hms.substring(2, 4)), Integer.parseInt(hms.substring(4, 6)));
        return c.getTimeInMillis();
    }

    /** 节转为km/h（取整） */
    public static int speed(float knotsOrKmh) {
        return Math.round(knotsOrKmh);
    }

    public String getRmc() {
        return rmc;
    }

    public String getGpgga() {
        return gpgga;
    }

    /** GGA第9字段为海拔（米） */
    public void setGpgga(String gga) {
        gpgga = gga;
        String[] f = gga.split(",", -1);
        // Elevation is field index 9; an empty field leaves the earlier value.
        if (f.length > 9 && !f[9].isEmpty()) {
            try {
                elevation = Double.parseDouble(f[9]);
            } catch (NumberFormatException ignored) {
                elevation = NO_ELEVATION;
            }
        }
    }

    public long getTime() {
        return time;
    }

    public VLatLng getLatLng() {
        // Both strings must be non-empty, otherwise there is no position.
        return latitude.isEmpty() || longitude.isEmpty() ? null : new VLatLng(latitude, longitude, 0);
    }

    public double getLatitude() {
        VLatLng p = getLatLng();
        // A point without a position reports 0 rather than null.
        return p == null ? 0 : p.latitude;
    }

    public double getLongitude() {
        VLatLng p = getLatLng();
        return p == null ? 0 : p.longitude;
    }

    public double getSpeed() {
        return speedKmh;
    }

    /** 位置标记：纬度 + 分隔符 + 经度 */
    public String getLocaticonFlag(String split) {
        return getLatitude() + split + getLongitude();
    }

    @Override
    public String toString() {
        return rmc;
    }
}

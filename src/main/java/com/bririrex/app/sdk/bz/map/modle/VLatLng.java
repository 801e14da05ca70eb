package com.bririrex.app.sdk.bz.map.modle;

import com.bririrex.app.sdk.bz.map.util.PositionUtil;

/**
 * A map position; gpsType 0 WGS-84 (GPS), 1 the Baidu/GCJ frame.
 */
public class VLatLng {
    public double latitude;
    public double longitude;
    public int gpsType;

    public VLatLng() {
    }

    public VLatLng(double latitude, double longitude, int gpsType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.gpsType = gpsType;
    }

    /** From text: decimal degrees or the camera's NMEA "ddmm.mmmm" form. */
    public VLatLng(String latitude, String longitude, int gpsType) {
        double[] pos = PositionUtil.format(new String[]{latitude, longitude}, new double[2]);
        this.latitude = pos[0];
        this.longitude = pos[1];
        this.gpsType = gpsType;
    }

    /** From a Baidu map position (gpsType 1). */
    public VLatLng(com.baidu.mapapi.model.LatLng latLng) {
        this(latLng.latitude, latLng.longitude, 1);
    }

    /** From a Google map position (gpsType 0). */
    public VLatLng(com.google.android.gms.maps.model.LatLng latLng) {
        this(latLng.latitude, latLng.longitude, 0);
    }

    /** For the Baidu map; the positions are used as they are in both frames. */
    public com.baidu.mapapi.model.LatLng getBaidu() {
        return new com.baidu.mapapi.model.LatLng(latitude, longitude);
    }

    public com.google.android.gms.maps.model.LatLng getGoogle() {
        return new com.google.android.gms.maps.model.LatLng(latitude, longitude);
    }

    public boolean isValid() {
        return !Double.isNaN(latitude) && !Double.isNaN(longitude) && Math.abs(latitude) <= 90
                && Math.abs(longitude) <= 180 && !(latitude == 0 && longitude == 0);
    }

    @Override
    public String toString() {
        return latitude + "," + longitude + "," + gpsType;
    }
}

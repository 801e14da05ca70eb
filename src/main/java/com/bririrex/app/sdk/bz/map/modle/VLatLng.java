package com.bririrex.app.sdk.bz.map.modle;

/**
 * A map position; gpsType 0 WGS-84 (GPS), 1 the Baidu/GCJ frame.
 */
public class VLatLng {
    public double latitude;
    public double longitude;
    public int gpsType;

    public VLatLng(double latitude, double longitude, int gpsType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.gpsType = gpsType;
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

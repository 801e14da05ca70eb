package com.bririrex.app.sdk.bz.map.util;

import com.bririrex.app.sdk.bz.map.modle.VLatLng;

/**
 * Position helpers: text coordinates, distances and the default map centre.
 */
public class PositionUtil {
    private static final double EARTH_RADIUS = 6378137.0;

    /** Map centre used when neither the device nor the phone knows where it is. */
    public static VLatLng getDefaultLatLng() {
        return new VLatLng(22.5431, 114.0579, 0);
    }

    /** Metres between two positions (haversine). */
    public static double getDistance(VLatLng a, VLatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
    }

    /**
     * Reads [latitude, longitude] from text into pos (decimal degrees, or NMEA "ddmm.mmmm"
     * values above 90 for latitude or 1000 for longitude turned into degrees); an unreadable value gives 0.
     */
    public static double[] format(String[] data, double[] pos) {
        if (pos == null || pos.length < 2) {
            pos = new double[2];
        }
        for (int i = 0; i < 2; i++) {
            double v;
            try {
                v = Double.parseDouble(data[i].trim());
            } catch (Exception e) {
                v = 0;
            }
            if (Math.abs(v) > (i == 0 ? 90 : 1000)) {
                double deg = (int) (v / 100);
                v = deg + (v - deg * 100) / 60.0;
            }
            pos[i] = v;
        }
        return pos;
    }
}

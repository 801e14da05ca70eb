/*
 * Grows a latitude/longitude box one point at a time and picks the Mercator zoom that fits it into
 * a view.
 */
package com.bririrex.app.sdk.bz.map.modle;

/** The box around a set of positions. */
public class VLatLngBounds {
    /**
     * Sentinels make the box empty, with min above max, until the first point arrives.
     */
    private double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE;
    private double minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
    private int gpsType;

    public void putLagLng(VLatLng p) {
        if (p == null) {
            return;
        }
        minLat = Math.min(minLat, p.latitude);
        maxLat = Math.max(maxLat, p.latitude);
        minLng = Math.min(minLng, p.longitude);
        maxLng = Math.max(maxLng, p.longitude);
        // The box takes the gpsType of the last point added.
        gpsType = p.gpsType;
    }

    public boolean isEmpty() {
        return minLat > maxLat;
    }

    public VLatLng getCenter() {
        return isEmpty() ? null : new VLatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2, gpsType);
    }

    public double getLatitudeSpan() {
        return isEmpty() ? 0 : maxLat - minLat;
    }

    public double getLongitudeSpan() {
        return isEmpty() ? 0 : maxLng - minLng;
    }

    /** The largest Web-Mercator zoom (up to 20) at which the box fits a width x height pixel view. */
    public static float zoomLevel(int width, int height, VLatLngBounds b) {
        if (b == null || b.isEmpty() || width <= 0 || height <= 0) {
            return 16;
        }
        // The floors keep a single point, with a span of 0, from making the logarithm infinite.
        double lngFrac = Math.max(b.getLongitudeSpan(), 1e-7) / 360.0;
        double latFrac = Math.max(Math.abs(mercY(b.maxLat) - mercY(b.minLat)), 1e-9);
        // For example, a 512 px width and a 1.40625° span give lngFrac 1/256, so zx =
        // log2(512/256*256) = 9.
        double zx = Math.log(width / 256.0 / lngFrac) / Math.log(2);
        double zy = Math.log(height / 256.0 / latFrac) / Math.log(2);
        // The smaller of the two fits wins, clamped to the range 1..20.
        return (float) Math.max(1, Math.min(20, Math.min(zx, zy)));
    }

    /** Mercator y of a latitude, 0..1 from north to south. */
    public static double mercY(double lat) {
        // Latitude is clamped to ±85° to avoid the infinite value at the poles; mercY(0) is 0.5.
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }
}

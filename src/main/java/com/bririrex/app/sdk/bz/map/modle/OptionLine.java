/*
 * Polyline options: a copied point list plus a colour and a width.
 */
package com.bririrex.app.sdk.bz.map.modle;

import java.util.ArrayList;
import java.util.List;

/** A polyline (a driven track) to put on a map. */
public class OptionLine {
    private final List<VLatLng> points = new ArrayList<>();
    public int color = 0xFF2589CF;
    public int width = 6;

    public OptionLine points(List<VLatLng> points) {
        // The points are copied into this object, so later changes to the caller's list do not
        // affect the line.
        this.points.clear();
        this.points.addAll(points);
        return this;
    }

    public List<VLatLng> getPoints() {
        return points;
    }

    @Override
    public String toString() {
        // Prints only the point count.
        return "OptionLine{points=" + points.size() + "}";
    }
}

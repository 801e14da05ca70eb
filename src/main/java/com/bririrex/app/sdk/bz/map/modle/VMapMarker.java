/*
 * Wraps a marker or marker-options object from either map library, or an OptionMarker, and reads
 * its position once when built. It also holds an optional Bundle of extra texts that the screen
 * attaches and reads back.
 */
package com.bririrex.app.sdk.bz.map.modle;

import android.os.Bundle;

/**
 * A marker on a map (the map library's marker, or the options it was made from) with extra
 * texts the screen attaches to it.
 */
public class VMapMarker {
    private final Object marker;
    private final VLatLng position;
    private Bundle extraInfo;

    public VMapMarker(Object marker) {
        this.marker = marker;
        // Google and Baidu options give gpsType 0 and 1; any other object gives a null position.
        if (marker instanceof com.google.android.gms.maps.model.MarkerOptions) {
            this.position = new VLatLng(((com.google.android.gms.maps.model.MarkerOptions) marker).getPosition());
        } else if (marker instanceof com.baidu.mapapi.map.MarkerOptions) {
            this.position = new VLatLng(((com.baidu.mapapi.map.MarkerOptions) marker).getPosition());
        } else if (marker instanceof OptionMarker) {
            this.position = ((OptionMarker) marker).position;
        } else {
            this.position = null;
        }
    }

    public Object getMarker() {
        return marker;
    }

    public VLatLng getPosition() {
        return position;
    }

    public void setMarkerExtraInfo(Bundle bundle) {
        extraInfo = bundle;
    }

    public boolean isHaveExtraInfoString() {
        // An empty Bundle counts as having no extras.
        return extraInfo != null && !extraInfo.isEmpty();
    }

    public String getExtraInfoString(String key) {
        // Returns null when no Bundle is set or the key is missing.
        return extraInfo == null ? null : extraInfo.getString(key);
    }
}

package com.bririrex.app.sdk.bz.map.util;

import android.content.Context;

/** Google map availability. */
public class GoogleMapUtils {
    /**
     * True when the map can be shown: the app's map (GoogleMapAdapter) draws itself and needs no
     * Play services.
     */
    public static boolean isPlayServiceOk(Context ctx) {
        return ctx != null;
    }
}

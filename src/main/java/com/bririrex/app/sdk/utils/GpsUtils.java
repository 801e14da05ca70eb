package com.bririrex.app.sdk.utils;

import android.location.Address;
import android.location.Geocoder;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.gpsmgr.model.VLocationInfo;
import com.bririrex.app.sdk.bz.map.modle.VLatLng;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class GpsUtils {
    private static final String TAG = "GpsUtils";

    /**
     * The place of a position (reverse geocoding by the phone's Geocoder): province, city, district, street,
     * number and place name; only the position when the phone finds no address. Not on the main
     * thread; null for an invalid position.
     */
    public static VLocationInfo transLocation(VLatLng latLng) {
        if (latLng == null || !latLng.isValid()) return null;
        VLocationInfo info = new VLocationInfo(latLng);
        try {
            if (Geocoder.isPresent() && AppLib.getInstance().appContext != null) {
                List<Address> list = new Geocoder(AppLib.getInstance().appContext, Locale.getDefault())
                        .getFromLocation(latLng.latitude, latLng.longitude, 1);
                if (list != null && !list.isEmpty()) {
                    Address a = list.get(0);
                    info.province = a.getAdminArea();
                    info.city = a.getLocality();
                    info.district = a.getSubLocality();
                    info.street = a.getThoroughfare();
                    info.street_number = a.getSubThoroughfare();
                    info.poiname = Collections.singletonList(a.getFeatureName());
                }
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return info;
    }
}

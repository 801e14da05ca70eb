/*
 * Phone location access built on the platform LocationManager. isLocServiceEnable checks whether
 * the GPS or network provider is on. LocMgr reads the last known fixes, caches the newest one and
 * adds an address through GpsUtils.
 */
package com.bririrex.app.sdk.bz.gpsmgr.service;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.bririrex.app.sdk.bz.gpsmgr.model.VLocationInfo;
import com.bririrex.app.sdk.framework.AbsService;
import com.bririrex.app.sdk.utils.GpsUtils;
import com.bririrex.app.sdk.utils.VLog;

/**
 * 手机定位服务
 */
public class GpsService extends AbsService {
    private static final String TAG = "GpsService";
    public final LocMgr bdLocMgr = new LocMgr();

    public GpsService(Context context) {
        super(context);
    }

    public static boolean isLocServiceEnable(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** 手机位置：系统定位服务最后已知的位置 */
    public class LocMgr {
        /**
         * The cached newest fix, kept across calls and returned when no provider has anything
         * newer or permission is missing.
         */
        private VLocationInfo last;

        public VLocationInfo getLastLocation() {
            LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            try {
                // Providers are checked in order, and a fix replaces the cache only when its
                // timestamp is later, so the result is the newest fix seen so far.
                for (String p : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                        LocationManager.PASSIVE_PROVIDER}) {
                    Location l = lm == null ? null : lm.getLastKnownLocation(p);
                    if (l != null && (last == null || l.getTime() > last.time)) {
                        VLocationInfo info = new VLocationInfo();
                        info.latitude = l.getLatitude();
                        info.longitude = l.getLongitude();
                        info.time = l.getTime();
                        last = info;
                    }
                }
            } catch (SecurityException e) {
                VLog.w(TAG, "no location permission");
            }
            return last;
        }

        /** 不超过 maxAgeMinutes 分钟的位置及其地址，否则null；不在主线程 */
        public VLocationInfo getLocation(int maxAgeMinutes) {
            VLocationInfo l = getLastLocation();
            // The long multiplier avoids int overflow; 5 minutes allows an age of up to 300000 ms.
            if (l == null || System.currentTimeMillis() - l.time > maxAgeMinutes * 60000L) {
                return null;
            }
            // 省市区街道：系统Geocoder对该位置的地址
            VLocationInfo place = GpsUtils.transLocation(l.getLatLng());
            if (place == null) {
                // Without an address, the raw position is returned.
                return l;
            }
            // The address object takes the fix time so callers can still judge its age.
            place.time = l.time;
            return place;
        }
    }
}

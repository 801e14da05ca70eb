package com.bririrex.app.sdk.utils;

import com.bririrex.app.sdk.GlobalConfig;

/** Lengths in the unit the user chose (metric or English). */
public class LengthUtils {
    public static double getKmOrMile(double km) {
        return GlobalConfig.isUseMetricUnit() ? km : km * 0.621371;
    }

    public static double getMeterOrFoot(double meter) {
        return GlobalConfig.isUseMetricUnit() ? meter : meter * 3.28084;
    }
}

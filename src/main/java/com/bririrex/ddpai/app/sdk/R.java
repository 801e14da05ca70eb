package com.bririrex.ddpai.app.sdk;

/**
 * The resource ids of the sdk library, which shares the app's resources: each id is the app's id
 * of the same name (what aapt would give the library package). Only the ids the code uses.
 */
public final class R {
    private R() {
    }

    public static final class array {
        public static final int device_img_ids = com.fennera.youmera.R.array.device_img_ids;
    }

    public static final class string {
        public static final int adas_high = com.fennera.youmera.R.string.adas_high;
        public static final int adas_high_des = com.fennera.youmera.R.string.adas_high_des;
        public static final int adas_low = com.fennera.youmera.R.string.adas_low;
        public static final int adas_low_des = com.fennera.youmera.R.string.adas_low_des;
        public static final int adas_middle = com.fennera.youmera.R.string.adas_middle;
        public static final int adas_middle_des = com.fennera.youmera.R.string.adas_middle_des;
        public static final int adas_off = com.fennera.youmera.R.string.adas_off;
        public static final int adas_on = com.fennera.youmera.R.string.adas_on;
        public static final int common_network_err = com.fennera.youmera.R.string.common_network_err;
        public static final int fence_car_care_point = com.fennera.youmera.R.string.fence_car_care_point;
        public static final int fence_home = com.fennera.youmera.R.string.fence_home;
        public static final int parking_duration_12h = com.fennera.youmera.R.string.parking_duration_12h;
        public static final int parking_duration_1h = com.fennera.youmera.R.string.parking_duration_1h;
        public static final int parking_duration_24h = com.fennera.youmera.R.string.parking_duration_24h;
        public static final int parking_duration_30m = com.fennera.youmera.R.string.parking_duration_30m;
        public static final int parking_duration_48h = com.fennera.youmera.R.string.parking_duration_48h;
        public static final int parking_duration_6h = com.fennera.youmera.R.string.parking_duration_6h;
        public static final int parking_mode_hibernate = com.fennera.youmera.R.string.parking_mode_hibernate;
        public static final int parking_mode_hibernate_desc = com.fennera.youmera.R.string.parking_mode_hibernate_desc;
        public static final int parking_mode_normal = com.fennera.youmera.R.string.parking_mode_normal;
        public static final int parking_mode_normal_desc = com.fennera.youmera.R.string.parking_mode_normal_desc;
        public static final int parking_mode_shutdown = com.fennera.youmera.R.string.parking_mode_shutdown;
        public static final int parking_mode_shutdown_desc = com.fennera.youmera.R.string.parking_mode_shutdown_desc;
        public static final int parking_mode_timelapse = com.fennera.youmera.R.string.parking_mode_timelapse;
        public static final int parking_mode_timelapse_desc = com.fennera.youmera.R.string.parking_mode_timelapse_desc;
        public static final int title_today = com.fennera.youmera.R.string.title_today;
        public static final int title_yestoday = com.fennera.youmera.R.string.title_yestoday;
    }
}

/*
 * Lists the six parking recording durations, each pairing the device's option key with a display
 * string resource, and maps a key back to its constant.
 */
package com.bririrex.app.sdk.bz.devmgr.model;

import com.bririrex.ddpai.app.sdk.R;

/**
 * 停车录像时长选项，key 为设备 parking_duratin_opt 中的取值
 */
public enum DeviceParkDuration {
    m30("30m", R.string.parking_duration_30m),
    h1("1h", R.string.parking_duration_1h),
    h6("6h", R.string.parking_duration_6h),
    h12("12h", R.string.parking_duration_12h),
    h24("24h", R.string.parking_duration_24h),
    h48("48h", R.string.parking_duration_48h);

    private final String key;
    private final int nameResId;

    DeviceParkDuration(String key, int nameResId) {
        this.key = key;
        this.nameResId = nameResId;
    }

    public String getKey() {
        return key;
    }

    public int getNameResId() {
        return nameResId;
    }

    /** 按key查找，未知返回null */
    public static DeviceParkDuration timeValueOf(String key) {
        // Linear scan over the constants; e.g. "6h" gives h6, while "2h" or a null key gives null
        // because no constant's key equals them.
        for (DeviceParkDuration d : values()) {
            if (d.key.equals(key)) {
                return d;
            }
        }
        return null;
    }
}

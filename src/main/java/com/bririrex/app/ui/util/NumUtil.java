package com.bririrex.app.ui.util;

import com.bririrex.app.sdk.bz.devmgr.model.DeviceParamInfo;

/**
 * Number helpers of the device settings: the snapshot "fetch video" modes are the rows of
 * FETCH_VIDEO_MODES (seconds before, seconds after the event), in the order of the string array
 * fetch_video_modes.
 */
public class NumUtil {
    static final int[][] FETCH_VIDEO_MODES = {{0, 0}, {5, 5}, {10, 10}};

    /** Index of the device's current before/after pair; -1 when it matches none. */
    public static int initFetchVideoModeNew(DeviceParamInfo info) {
        if (info == null) {
            return -1;
        }
        for (int i = 0; i < FETCH_VIDEO_MODES.length; i++) {
            if (FETCH_VIDEO_MODES[i][0] == info.eventBefore && FETCH_VIDEO_MODES[i][1] == info.eventAfter) {
                return i;
            }
        }
        return -1;
    }

    /** {before, after} of the mode at position (clamped to the table). */
    public static int[] getFetchVideoModeValueNew(int position) {
        int p = Math.max(0, Math.min(position, FETCH_VIDEO_MODES.length - 1));
        return FETCH_VIDEO_MODES[p].clone();
    }

    /** a / b, 0 when b is 0. */
    public static long saveDiv(long a, long b) {
        return b == 0 ? 0 : a / b;
    }
}

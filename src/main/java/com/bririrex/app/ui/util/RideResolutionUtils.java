package com.bririrex.app.ui.util;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.model.DeviceParamInfo;
import com.bririrex.app.sdk.bz.devmgr.model.RidingResolution;

/**
 * Builds the riding (motorbike) resolution choices from the camera's ability string
 * (rideResolution, Config_Query_Ability): entries such as "1080P60_W" or "720P30_N" separated by
 * ',', '|' or ';'; the _W / _N suffix puts an entry in the wide or narrow list (wide when absent).
 */
public class RideResolutionUtils {

    public static void updateRideResolutionList(Device device) {
        DeviceParamInfo info = device.params;
        info.ridingResolutionWidthList.clear();
        info.ridingResolutionNarrowList.clear();
        if (info.rideResolution == null) {
            return;
        }
        for (String raw : info.rideResolution.split("[,|;]")) {
            String entry = raw.trim();
            if (entry.isEmpty()) {
                continue;
            }
            boolean narrow = entry.toUpperCase().endsWith("_N");
            String content = entry.replaceAll("(?i)_[WN]$", "");
            RidingResolution r = new RidingResolution();
            r.setSettingContent(entry);
            r.setTitle(content.replaceFirst("(?i)P", "P "));
            r.setSmallTitle(content);
            (narrow ? info.ridingResolutionNarrowList : info.ridingResolutionWidthList).add(r);
        }
    }
}

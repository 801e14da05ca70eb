package com.bririrex.app.sdk.bz.map.modle;

import com.bririrex.app.sdk.bz.gpsmgr.model.GpsRmcInfo;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsTrack;

import java.util.ArrayList;
import java.util.List;

/** Builds map overlays from GPS data. */
public class OverlayFactory {

    /** The track line through the valid points; null when fewer than one is valid. */
    public static OptionLine getOptionLine(List<GpsRmcInfo> rmcInfos) {
        if (rmcInfos == null) {
            return null;
        }
        List<VLatLng> points = new ArrayList<>();
        for (GpsRmcInfo info : rmcInfos) {
            VLatLng p = info == null ? null : info.getLatLng();
            if (p != null && p.isValid()) {
                points.add(p);
            }
        }
        return points.isEmpty() ? null : new OptionLine().points(points);
    }

    /** The line from the track's first to its last known point. */
    public static OptionLine getOptionLine(GpsTrack track) {
        if (track == null) {
            return null;
        }
        List<GpsRmcInfo> ends = new ArrayList<>();
        ends.add(track.pointStart);
        ends.add(track.pointEnd);
        return getOptionLine(ends);
    }
}

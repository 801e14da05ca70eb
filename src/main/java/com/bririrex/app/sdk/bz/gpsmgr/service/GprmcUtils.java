/*
 * Selects track points by time for a video: checkoutGpsInfoByTime keeps the points inside a
 * window, and checkoutGpsInfo can also thin them to one per interval.
 */
package com.bririrex.app.sdk.bz.gpsmgr.service;

import com.bririrex.app.sdk.bz.albummgr.mode.VVideo;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsRmcInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹点筛选：取出与一段视频时间重叠的点
 */
public class GprmcUtils {
    /** [startMs, startMs + durationMs] 内的点（调用方传入开始时间与视频时长） */
    public static List<GpsRmcInfo> checkoutGpsInfoByTime(List<GpsRmcInfo> all, long startMs, long durationMs) {
        long endMs = startMs + durationMs;
        List<GpsRmcInfo> ret = new ArrayList<>();
        if (all != null) {
            for (GpsRmcInfo p : all) {
                // Both ends are inclusive, and a null list gives an empty result.
                if (p.getTime() >= startMs && p.getTime() <= endMs) {
                    ret.add(p);
                }
            }
        }
        return ret;
    }

    /**
     * [startMs, startMs + durationMs] 内的点；refreshTime（G-sensor刷新间隔，毫秒）大于0时每个间隔最多保留一个点
     */
    public static List<GpsRmcInfo> checkoutGpsInfo(List<GpsRmcInfo> all, long startMs, long durationMs, int refreshTime) {
        List<GpsRmcInfo> in = checkoutGpsInfoByTime(all, startMs, durationMs);
        if (refreshTime <= 0) {
            return in;
        }
        List<GpsRmcInfo> ret = new ArrayList<>();
        long last = Long.MIN_VALUE;
        for (GpsRmcInfo p : in) {
            // Kept points must be at least refreshTime apart, measured from the last kept point:
            // with 1000, points at 0, 400, 1000, 1500 and 2100 keep 0, 1000 and 2100.
            if (ret.isEmpty() || p.getTime() - last >= refreshTime) {
                ret.add(p);
                last = p.getTime();
            }
        }
        return ret;
    }

    public static List<GpsRmcInfo> checkoutGpsInfo(List<GpsRmcInfo> all, VVideo video, int refreshTime) {
        // createTime and duration are passed unchanged, so they must be in the same milliseconds
        // as the point times.
        return checkoutGpsInfo(all, video.createTime, video.duration, refreshTime);
    }
}

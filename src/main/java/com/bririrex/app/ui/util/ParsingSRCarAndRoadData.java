package com.bririrex.app.ui.util;

import com.bririrex.app.sdk.bz.ddsport.model.SRCarData;
import com.bririrex.app.sdk.bz.ddsport.model.SRLoadData;
import com.bririrex.app.sdk.bz.ddsport.service.SRCardDataUtils;
import com.bririrex.app.sdk.bz.ddsport.service.SportUtils;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.utils.VLog;

import java.util.List;
import java.util.Map;

/**
 * Fills the SR car and road maps of a video (keyed by second) from the camera's car_/road_ record
 * files beside the track data, for videos whose maps were left empty; setStopParsingSRData stops a
 * run in progress (another video, or the player leaves).
 */
public class ParsingSRCarAndRoadData {
    private static final String TAG = "ParsingSRCarAndRoadData";
    private static final ParsingSRCarAndRoadData INSTANCE = new ParsingSRCarAndRoadData();
    private volatile boolean stop;

    public static ParsingSRCarAndRoadData getInstance() {
        return INSTANCE;
    }

    public void setStopParsingSRData() {
        stop = true;
    }

    /** Runs on the caller's (background) thread. */
    public void videoDecode(String videoPath, Map<Integer, List<SRCarData>> carDataMap, Map<Integer, SRLoadData> loadDataMap) {
        stop = false;
        if (videoPath == null || carDataMap == null || loadDataMap == null) {
            return;
        }
        String name = SportUtils.getVideoNameNoExByPath(videoPath);
        Map<Integer, SRLoadData> roads = SRCardDataUtils.getSRLoadDataByFlie(StorageMgr.TRUNK_PATH_TRACK_SPORT + "road_" + name + ".cw");
        if (stop) {
            return;
        }
        Map<Integer, List<SRCarData>> cars = SRCardDataUtils.getSRCarDataByFlie(StorageMgr.TRUNK_PATH_TRACK_SPORT + "car_" + name + ".cw");
        if (stop) {
            return;
        }
        synchronized (loadDataMap) {
            loadDataMap.putAll(roads);
        }
        synchronized (carDataMap) {
            carDataMap.putAll(cars);
        }
        VLog.v(TAG, "parsed " + roads.size() + " road and " + cars.size() + " car records of " + name);
    }
}

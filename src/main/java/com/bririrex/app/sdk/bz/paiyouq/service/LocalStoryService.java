package com.bririrex.app.sdk.bz.paiyouq.service;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsTrack;
import com.bririrex.app.sdk.bz.paiyouq.dao.LocTrackDao;
import com.bririrex.app.sdk.bz.paiyouq.dao.TrackPointDao;
import com.bririrex.app.sdk.bz.paiyouq.model.MotionTrack;
import com.bririrex.app.sdk.bz.paiyouq.model.TrackPointData;

import java.util.List;

/**
 * The driven tracks kept on the phone: traceMgr stores each downloaded track, pointDao its points.
 */
public class LocalStoryService {
    private static LocalStoryService instance;
    public final TraceMgr traceMgr;
    public final TrackPointDao pointDao;

    private LocalStoryService() {
        traceMgr = new TraceMgr(new LocTrackDao(AppLib.getInstance().appContext));
        pointDao = new TrackPointDao(AppLib.getInstance().appContext);
    }

    public static synchronized LocalStoryService instance() {
        if (instance == null) {
            instance = new LocalStoryService();
        }
        return instance;
    }

    public class TraceMgr {
        public final LocTrackDao trackDao;

        TraceMgr(LocTrackDao trackDao) {
            this.trackDao = trackDao;
        }

        /** Stores the track of the camera, with its GPS data file and its points. */
        public void updateTrack(MotionTrack motionTrack, GpsTrack track, Device dev, List<TrackPointData> points) {
            motionTrack.devBssid = dev.bssid;
            motionTrack.gpsDataPath = track.getTrackFilePath();
            trackDao.save(motionTrack);
            if (points != null) {
                for (TrackPointData p : points) {
                    pointDao.insertAndUpdate(p, track.start, track.duration);
                }
            }
        }

        /** The stored track the camera was recording at time (ms); null when none. */
        public MotionTrack findTrack(long time, String devBssid) {
            return trackDao.findByTime(time, devBssid);
        }
    }
}

/*
 * Finds the motion track recorded around a video's start time for the device that shot it, handing
 * the lookup to LocalStoryService's traceMgr. The VBaseFile overload resolves the device bssid
 * from the file's album and falls back to the connected device.
 */
package com.bririrex.app.sdk.bz.ddsport.service;

import android.content.Context;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.albummgr.mode.VAlbum;
import com.bririrex.app.sdk.bz.albummgr.mode.VBaseFile;
import com.bririrex.app.sdk.bz.albummgr.mode.VVideo;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.paiyouq.model.MotionTrack;
import com.bririrex.app.sdk.bz.paiyouq.service.LocalStoryService;
import com.bririrex.app.sdk.framework.AbsService;

import java.util.ArrayList;
import java.util.List;

/**
 * 运动轨迹查询：按视频时间与设备找到对应的行车轨迹
 */
public class SportsTrackService extends AbsService {

    /** 曲线（速度、海拔）数值 */
    public static class ValueHodler {
        /**
         * Curve points in order; max and min start at 0 and are not derived from values in this
         * class.
         */
        public List<Float> values = new ArrayList<>();
        public float max;
        public float min;
    }

    public SportsTrackService(Context context) {
        super(context);
    }

    public MotionTrack findMotionTrackByTime(long time, String devBssid) {
        return LocalStoryService.instance().traceMgr.findTrack(time, devBssid);
    }

    /** 视频所属设备由其专辑确定 */
    public MotionTrack findMotionTrackByTime(VBaseFile file) {
        VAlbum album = VAlbum.getAlbum(file.albumsId);
        // The album's devName serves as the bssid; when it or the album is missing, the connected
        // device's bssid is used, and the result may still be null.
        String bssid = album == null ? null : album.devName;
        if (bssid == null) {
            Device dev = AppLib.getInstance().devMgr.getCurConnectDev();
            bssid = dev == null ? null : dev.bssid;
        }
        return findMotionTrackByTime(file.createTime, bssid);
    }

    public MotionTrack findMotionTrackByTime(VVideo video) {
        // The cast selects the VBaseFile overload instead of calling this method again.
        return findMotionTrackByTime((VBaseFile) video);
    }
}

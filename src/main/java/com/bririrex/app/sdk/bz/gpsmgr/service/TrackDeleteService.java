/*
 * Cleans a device's cached track files once after the device was deleted. A TrackDeleteInfo record
 * flags the pending cleanup; handleDeleteTrack removes cache files whose base name matches no
 * device file or stored video, then clears the flag. preInit must run before the other methods
 * because it creates the DAO they use.
 */
package com.bririrex.app.sdk.bz.gpsmgr.service;

import android.content.Context;

import com.bririrex.app.sdk.bz.albummgr.mode.VVideo;
import com.bririrex.app.sdk.bz.gpsmgr.db.TrackDeleteDao;
import com.bririrex.app.sdk.bz.gpsmgr.model.TrackDeleteInfo;
import com.bririrex.app.sdk.bz.livemgr.mode.DevFileInfo;
import com.bririrex.app.sdk.framework.AbsService;
import com.bririrex.app.sdk.utils.VLog;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 删除设备后的轨迹清理：再次进入该设备时，删除不再对应任何设备文件或本地视频的轨迹缓存
 */
public class TrackDeleteService extends AbsService {
    private static final String TAG = "TrackDeleteService";
    private TrackDeleteDao dao;

    public TrackDeleteService(Context context) {
        super(context);
    }

    @Override
    public void preInit() {
        dao = new TrackDeleteDao(mContext);
    }

    public TrackDeleteInfo queryTrackDeleteByBsid(String bssid) {
        return dao.queryByBssid(bssid);
    }

    public void saveTrackDelete(TrackDeleteInfo info) {
        dao.insert(info);
    }

    public void updateTrackDelete(TrackDeleteInfo info) {
        dao.update(info);
    }

    public void handleDeleteTrack(List<DevFileInfo> devFiles, List<VVideo> dbFiles, String bssid) {
        TrackDeleteInfo info = dao.queryByBssid(bssid);
        // Runs only for an existing record that has the flag set and a cache directory.
        if (info == null || !info.isDelete() || info.getCacheTrackDirPath() == null) {
            return;
        }
        Set<String> keep = new HashSet<>();
        for (DevFileInfo f : devFiles) {
            keep.add(base(f.name));
        }
        for (VVideo v : dbFiles) {
            keep.add(base(v.name));
        }
        File[] files = new File(info.getCacheTrackDirPath()).listFiles();
        int n = 0;
        for (int i = 0; files != null && i < files.length; i++) {
            // Files that fail to delete are not counted and stay on disk.
            if (!keep.contains(base(files[i].getName())) && files[i].delete()) {
                n++;
            }
        }
        VLog.v(TAG, "removed " + n + " stale track files of " + bssid);
        // Clearing and saving the flag makes the cleanup happen once per flagged deletion.
        info.setDelete(false);
        dao.update(info);
    }

    private static String base(String name) {
        if (name == null) {
            return "";
        }
        // The base name drops directories and everything from the first dot, so a/b/clip_01.mp4
        // gives clip_01; a name starting with a dot is kept whole.
        String n = name.substring(name.lastIndexOf('/') + 1);
        int dot = n.indexOf('.');
        return dot > 0 ? n.substring(0, dot) : n;
    }
}

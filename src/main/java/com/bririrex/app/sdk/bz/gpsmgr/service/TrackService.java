/*
 * Keeps the list of tracks on the connected device and starts their download. When devMgr delivers
 * message 262145 with a Device, queryTrackTarList runs on a background thread. It asks the device
 * for its file list, groups the files into GpsTrack objects by folder, merges them with what each
 * local folder already holds, and replaces tracks under its lock. It then notifies
 * MSG_TRACK_UPDATED and hands the device to TrackDownMgr. LiveCacheTrack holds the points of the
 * track being recorded, and findTrackByTime sets the current track used as a fallback for the last
 * location.
 */
package com.bririrex.app.sdk.bz.gpsmgr.service;

import android.content.Context;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalMsgID;
import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.RemoteOptor;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsRmcInfo;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsStateInfo;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsTrack;
import com.bririrex.app.sdk.bz.gpsmgr.model.TrackFile;
import com.bririrex.app.sdk.bz.paiyouq.model.TrackPointData;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.framework.AbsService;
import com.bririrex.app.sdk.framework.IMsgObserver;
import com.bririrex.app.sdk.transport.model.JsonRspMsg;
import com.bririrex.app.sdk.transport.model.RspMsg;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹服务：设备上的轨迹列表（API_GpsFileListReq），下载与合并由 TrackDownMgr 完成。
 * 列表应答：{"file":[{"name":"yyyyMMddHHmmss_时长秒.git|gpx|gsx|gst","size":字节}]}，
 * 同一段轨迹的文件由轨迹目录 "track":"yyyyMMddHHmmss_时长秒" 归组（缺省时按文件自身时间）。
 */
public class TrackService extends AbsService implements IMsgObserver {
    private static final String TAG = "TrackService";
    public static final int MSG_TRACK_UPDATED = GlobalMsgID.TRACK_UPDATED;
    public final ArrayList<GpsTrack> tracks = new ArrayList<>();
    public GpsStateInfo gpsStateInfo = new GpsStateInfo();
    public TrackDownMgr trackDownMgr;
    private final LiveCacheTrack liveCacheTrack = new LiveCacheTrack();
    private GpsTrack curTrack;

    public TrackService(Context context) {
        super(context);
    }

    @Override
    public void init() {
        trackDownMgr = new TrackDownMgr(mContext, this);
        trackDownMgr.init();
        // Registers for the same message id that msgArrival handles.
        AppLib.getInstance().devMgr.register(262145, this);
    }

    /** 设备连上后查询轨迹列表 */
    @Override
    public boolean msgArrival(int what, Object obj) {
        if (what == 262145 && obj instanceof Device) {
            // The query sends a synchronous device command, so it runs off the delivering thread.
            new VRunnable("query_track_list") {
                @Override
                public void vrun() {
                    queryTrackTarList();
                }
            }.start();
        }
        return false;
    }

    /** 实时（当前录制）轨迹的缓存点 */
    public static class LiveCacheTrack {
        private final List<GpsRmcInfo> points = new ArrayList<>();
        private final List<TrackPointData> events = new ArrayList<>();

        public synchronized void updateCache(List<GpsRmcInfo> rmcs, List<TrackPointData> pointDatas) {
            // Replaces rather than appends, so each call must carry the full set.
            points.clear();
            points.addAll(rmcs);
            events.clear();
            events.addAll(pointDatas);
        }

        /** 去掉已合并进轨迹文件（不晚于 end 点或 endTime）的缓存点 */
        public synchronized void clearByTime(GpsRmcInfo end, long endTime) {
            // The cut-off is the later of the end point's time and endTime: with end at 100 and
            // endTime 150, everything up to 150 is removed; a null end uses endTime alone.
            long t = end != null ? Math.max(end.getTime(), endTime) : endTime;
            points.removeIf(p -> p.getTime() <= t);
            events.removeIf(e -> e.time <= t);
        }

        public synchronized List<GpsRmcInfo> getPoints() {
            // Returns a copy so callers can iterate while the cache is updated.
            return new ArrayList<>(points);
        }

        public synchronized GpsRmcInfo getLast() {
            return points.isEmpty() ? null : points.get(points.size() - 1);
        }
    }

    public LiveCacheTrack getLiveCacheTrack() {
        return liveCacheTrack;
    }

    public GpsRmcInfo getCurrLastLocation() {
        GpsRmcInfo last = liveCacheTrack.getLast();
        // Falls back to the current track's end point, or null when neither exists.
        return last != null ? last : curTrack != null ? curTrack.pointEnd : null;
    }

    /** 当前设备的轨迹缓存目录 */
    public String getRouteFileFolder() {
        Device dev = AppLib.getInstance().devMgr.getCurConnectDev();
        // One folder per device bssid, or default when no device is connected.
        String p = StorageMgr.CACHE_PATH_TRACK + FileUtils.forceTrimFileName(dev == null ? "default" : dev.bssid) + "/";
        new java.io.File(p).mkdirs();
        return p;
    }

    /** 包含该时刻的轨迹，超出所有轨迹时为最新一段；结果作为当前轨迹 */
    public GpsTrack findTrackByTime(long time) {
        GpsTrack found = null;
        synchronized (tracks) {
            for (GpsTrack t : tracks) {
                // The first track containing the time wins.
                if (time >= t.start && time <= t.start + t.duration) {
                    found = t;
                    break;
                }
                // Otherwise the result is the track with the latest start before the given time,
                // whatever the list order; a time before every start gives null.
                if (found == null || t.start > found.start) {
                    found = time > t.start ? t : found;
                }
            }
        }
        // Set even when null, which also removes getCurrLastLocation's fallback.
        curTrack = found;
        return found;
    }

    /** 查询设备轨迹列表并开始下载 */
    public void queryTrackTarList() {
        Device dev = AppLib.getInstance().devMgr.getCurConnectDev();
        if (dev == null || !dev.isConnected) {
            return;
        }
        RspMsg rsp = RemoteOptor.synSendCtrlCmd(dev, AbsApi.Track_File_GpsTarList, null);
        // A failed or non-JSON reply leaves the current list untouched.
        if (rsp.faultNo != 0 || !(rsp instanceof JsonRspMsg)) {
            return;
        }
        JSONArray arr = ((JsonRspMsg) rsp).jsonRstData.optJSONArray("file");
        String root = getRouteFileFolder();
        ArrayList<GpsTrack> list = new ArrayList<>();
        for (int i = 0; arr != null && i < arr.length(); i++) {
            JSONObject o = arr.optJSONObject(i);
            TrackFile f = GpsTrack.parse(o.optString("name"));
            if (f == null) {
                continue;
            }
            f.size = o.optLong("size");
            // Without a track key, the folder is the file name minus its extension.
            String folder = o.optString("track", f.name.substring(0, f.name.lastIndexOf('.')));
            GpsTrack track = null;
            for (GpsTrack t : list) {
                if (t.trackFolderName.equals(folder)) {
                    track = t;
                }
            }
            if (track == null) {
                // Appending .gpx lets the file-name pattern parse the folder's start and length;
                // if that fails, the file's own values are used.
                TrackFile key = GpsTrack.parse(folder + ".gpx");
                track = new GpsTrack(root, key == null ? f.start : key.start, key == null ? f.duration : key.duration);
                // Set before scan() so the scan reads exactly the folder the device named.
                track.trackFolderName = folder;
                track.scan();
                list.add(track);
            }
            List<TrackFile> target = f.type == 1 || f.type == 3 ? track.gpsFileNames : track.gpsTarNames;
            boolean known = false;
            for (TrackFile k : target) {
                // Entries already found locally by scan are kept, so the device listing does not
                // reset their downloaded state.
                known |= k.name.equals(f.name);
            }
            if (!known) {
                target.add(f);
            }
        }
        // Newest first.
        GpsTrack.sort(list, false);
        synchronized (tracks) {
            tracks.clear();
            tracks.addAll(list);
        }
        VLog.v(TAG, "tracks on device: " + list.size());
        notifyMessage(MSG_TRACK_UPDATED, null);
        trackDownMgr.startDownloadTrack(dev);
    }

    /** 设备断开：清空待下载列表 */
    public void cleanTrackNeedDownFiles() {
        synchronized (tracks) {
            for (GpsTrack t : tracks) {
                // Pending entries are dropped, so getNextDownloadFile returns null until the next
                // query refills the lists.
                t.gpsTarNames.removeIf(f -> !f.isDownladOK);
                t.gpsFileNames.removeIf(f -> !f.isDownladOK);
            }
        }
    }

    public void doSometingOnTrackDownloadFinish(GpsTrack track, Device dev) {
        // Notifies only once isDownFinish holds.
        if (track.isDownFinish()) {
            notifyMessage(GlobalMsgID.TRACK_DOWNLOADED, track);
        }
    }
}

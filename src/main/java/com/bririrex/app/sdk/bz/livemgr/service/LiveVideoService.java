/*
 * Keeps, per device, the playback list, recorded video files, event pictures and urgent videos,
 * plus one PlaybackMgr, all created together on first use by of(). queryPlaybackList only sends
 * requests to the device; the setters here then replace list contents in place, so a list returned
 * earlier by a getter keeps showing the newest data. Getters hand out these internal lists, and
 * the picture and video helpers build fresh VBaseFile lists from them. playMode is written by both
 * the switch command and status updates, and playback-list changes go to every registered
 * ILiveStateListener.
 */
package com.bririrex.app.sdk.bz.livemgr.service;

import android.content.Context;

import com.bririrex.app.sdk.GlobalMsgID;

import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.RemoteOptor;
import com.bririrex.app.sdk.bz.albummgr.mode.VBaseFile;
import com.bririrex.app.sdk.bz.albummgr.mode.VVideo;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.router.IDeviceRouter;
import com.bririrex.app.sdk.bz.devmgr.router.npd.NpdDeviceRouter;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceRouterMgr;
import com.bririrex.app.sdk.bz.livemgr.mode.DevFileInfo;
import com.bririrex.app.sdk.bz.livemgr.mode.PlaybackFileInfo;
import com.bririrex.app.sdk.framework.AbsService;
import com.bririrex.app.sdk.transport.model.RspMsg;
import com.bririrex.app.sdk.utils.VLog;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 直播与回放服务：各设备的回放列表、设备录像文件、待下载的照片与紧急视频，以及直播/回放切换
 */
public class LiveVideoService extends AbsService {
    private static final String TAG = "LiveVideoService";
    public static final int MSG_PLAYBACK_STATUS = GlobalMsgID.LIVE_PLAYBACK_STATUS;
    public static final int MSG_RES_RATIO_CHANGED = GlobalMsgID.LIVE_RES_RATIO_CHANGED;
    /** 0 直播，1 回放 */
    private int playMode;
    /**
     * One listener per caller-chosen key: registering an existing key replaces the old listener.
     * Guarded by this object's monitor.
     */
    private final Map<Integer, ILiveStateListener> liveListeners = new HashMap<>();
    /**
     * Keyed by Device through HashMap, so lookups depend on Device's equals and hashCode. Only
     * of() adds entries, under the object lock.
     */
    private final Map<Device, DevLists> lists = new HashMap<>();

    /** 单台设备的列表 */
    private static class DevLists {
        /**
         * Copy-on-write lists let a caller iterate a list returned by a getter while a setter
         * clears and refills it, with no ConcurrentModificationException; a reader can still see
         * the list empty between the clear and the addAll.
         */
        final List<PlaybackFileInfo> playback = new CopyOnWriteArrayList<>();
        final List<DevFileInfo> videoFiles = new CopyOnWriteArrayList<>();
        final List<DevFileInfo> firstVideoFiles = new CopyOnWriteArrayList<>();
        final List<VBaseFile> pictures = new CopyOnWriteArrayList<>();
        final List<VBaseFile> urgents = new CopyOnWriteArrayList<>();
        final List<Object> firstStorage = new CopyOnWriteArrayList<>();
        /**
         * Set in of() together with the entry, so it is non-null for every entry of() returns.
         */
        PlaybackMgr playbackMgr;
    }

    public LiveVideoService(Context context) {
        super(context);
    }

    /**
     * Synchronized so two threads asking for the same new device get one DevLists and one
     * PlaybackMgr, not two.
     */
    private synchronized DevLists of(Device dev) {
        DevLists l = lists.get(dev);
        if (l == null) {
            lists.put(dev, l = new DevLists());
            l.playbackMgr = new PlaybackMgr(dev);
        }
        return l;
    }

    // region 列表
    /** 向设备查询回放与事件列表 */
    public void queryPlaybackList(Device dev) {
        // A null or disconnected device is skipped silently, with no request and no notification.
        if (dev == null || !dev.isConnected) {
            return;
        }
        IDeviceRouter router = DeviceRouterMgr.getInstance().router;
        // The NPD router fetches playback, event and photo lists itself; the return keeps the
        // control commands below from also being sent.
        if (router instanceof NpdDeviceRouter) {
            ((NpdDeviceRouter) router).getPlayBackList(dev);
            ((NpdDeviceRouter) router).getEventList(dev);
            ((NpdDeviceRouter) router).getPhotoList(dev);
            return;
        }
        RemoteOptor.synSendCtrlCmd(dev, AbsApi.Album_Playback_FileList, null);
        RemoteOptor.synSendCtrlCmd(dev, AbsApi.Album_Event_FileList, null);
        // A hard-associated device with a slave also has the slave's rear-camera playback and
        // event lists requested.
        if (dev.isAssociateByHard() && dev.getSlaveDev() != null) {
            RemoteOptor.synSendCtrlCmd(dev.getSlaveDev(), AbsApi.Album_Playback_FileListReardev, null);
            RemoteOptor.synSendCtrlCmd(dev.getSlaveDev(), AbsApi.Album_Event_FileListReardev, null);
        }
    }

    /**
     * Clears four lists but leaves firstVideoFiles and firstStorage, then tells listeners with
     * type 0 and the now-empty playback list. It also creates the device entry if there is none.
     */
    public void cleanPlaybackList(Device dev) {
        DevLists l = of(dev);
        l.playback.clear();
        l.videoFiles.clear();
        l.pictures.clear();
        l.urgents.clear();
        notifyPlaybackListChanged(0, l.playback);
    }

    /**
     * Returns the internal list itself, so later setDevPlaybackList calls show up through this
     * reference.
     */
    public List<PlaybackFileInfo> getDevPlaybackList(Device dev) {
        return of(dev).playback;
    }

    public void setDevPlaybackList(Device dev, List<PlaybackFileInfo> list) {
        DevLists l = of(dev);
        // The identity check matters: passing back the list from getDevPlaybackList would
        // otherwise clear it before addAll reads it, leaving it empty.
        if (l.playback != list) {
            l.playback.clear();
            l.playback.addAll(list);
        }
    }

    public List<DevFileInfo> getDevVideoFiles(Device dev) {
        return of(dev).videoFiles;
    }

    public void setDevVideoFiles(Device dev, List<DevFileInfo> files) {
        DevLists l = of(dev);
        if (l.videoFiles != files) {
            l.videoFiles.clear();
            l.videoFiles.addAll(files);
        }
    }

    public List<DevFileInfo> getFirstDevVideoFiles(Device dev) {
        return of(dev).firstVideoFiles;
    }

    public void setFirstDevVideoFiles(Device dev, List<DevFileInfo> files) {
        DevLists l = of(dev);
        if (l.firstVideoFiles != files) {
            l.firstVideoFiles.clear();
            l.firstVideoFiles.addAll(files);
        }
    }

    public void setDevFirstStorageFileLists(Device dev, List list) {
        DevLists l = of(dev);
        l.firstStorage.clear();
        l.firstStorage.addAll(list);
    }

    /** 设备事件列表解析结果：照片与紧急视频 */
    public void setDevEventFiles(Device dev, List<VBaseFile> pictures, List<VBaseFile> urgents) {
        // Both lists are replaced as a whole.
        DevLists l = of(dev);
        l.pictures.clear();
        l.pictures.addAll(pictures);
        l.urgents.clear();
        l.urgents.addAll(urgents);
    }

    /** 设备上未下载的照片 */
    public List<VBaseFile> getNeedDownPictureList(Device dev) {
        return notDown(of(dev).pictures);
    }

    /** 设备上未下载的紧急视频 */
    public List<VBaseFile> getNeedDownUrgentList(Device dev) {
        return notDown(of(dev).urgents);
    }

    /**
     * As a side effect, it marks each file whose localUrl exists on disk as downloaded. The flag
     * then stays true even if that local file is later deleted.
     */
    private static List<VBaseFile> notDown(List<VBaseFile> files) {
        List<VBaseFile> ret = new ArrayList<>();
        for (VBaseFile f : files) {
            f.isDownFinish = f.isDownFinish || com.bririrex.app.sdk.utils.FileUtils.isFileExist(f.localUrl);
            if (!f.isDownFinish) {
                ret.add(f);
            }
        }
        return ret;
    }

    /** 设备回放录像（每个文件一个VVideo） */
    public List<VBaseFile> getPlaybackVideo(Device dev) {
        List<VBaseFile> ret = new ArrayList<>();
        // Builds one VVideo per recorded file, in the stored order.
        for (DevFileInfo f : of(dev).videoFiles) {
            ret.add(toVideo(f, dev));
        }
        return ret;
    }

    public List<VBaseFile> transformFirstDevFileInfo2BaseFile(Device dev) {
        List<VBaseFile> ret = new ArrayList<>();
        for (DevFileInfo f : of(dev).firstVideoFiles) {
            ret.add(toVideo(f, dev));
        }
        return ret;
    }

    private VVideo toVideo(DevFileInfo f, Device dev) {
        VVideo v = new VVideo(f.name, dev, true);
        v.startTime = f.startTime;
        v.endTime = f.endTime;
        v.duration = f.getPlayDurationMs();
        // fileSize is scaled by 1024, e.g. 2048 becomes 2,097,152. The L suffix makes the
        // multiplication long.
        v.fileSize = f.fileSize * 1024L;
        // Files from a slave device are marked as associate files.
        v.isAssociateFile = dev.isSlaverDev();
        // remoteUrl is set only when an S3 thumbnail URL exists; otherwise VVideo keeps whatever
        // it set itself.
        if (f.s3ThumbUrl != null) {
            v.remoteUrl = f.s3ThumbUrl;
        }
        // The local thumbnail path is set whether or not the thumbnail has been downloaded yet.
        v.cacheImgUrl = of(dev).playbackMgr.getThumbPath(f.name);
        return v;
    }

    public PlaybackMgr getDevPlaybackMgr(Device dev) {
        // A null device returns null instead of creating an entry.
        return dev == null ? null : of(dev).playbackMgr;
    }
    // endregion

    // region 直播/回放
    public void setPlayMode(int mode) {
        playMode = mode;
    }

    public boolean isPlaybackMode() {
        // Any non-zero mode counts as playback.
        return playMode != 0;
    }

    /** mode 1 切到直播，2 切到回放（time 为回放起始秒） */
    public boolean playbaclLiveSwitch(Device dev, int mode, String time) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("switch", mode == 2 ? "playback" : "live");
            obj.put("playtime", time);
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        // The call is synchronous, so the caller blocks until the device replies.
        boolean ok = RemoteOptor.synSendCtrlCmd(dev, AbsApi.Media_Play_SetPlayinfo, obj).faultNo == 0;
        if (ok) {
            setPlayMode(mode == 2 ? 1 : 0);
        }
        return ok;
    }

    /** 直播中拍照，dataStr 为照片地址 */
    public RspMsg captureImg(Device dev, Object param) {
        RspMsg rsp = RemoteOptor.synSendCtrlCmd(dev, AbsApi.Media_Snapshot_TakePhotoByLive, param);
        try {
            // Only a successful JSON reply is read. optString gives "" for a missing imgname, so
            // the isEmpty check also covers that case.
            if (rsp.faultNo == 0 && rsp instanceof com.bririrex.app.sdk.transport.model.JsonRspMsg) {
                String img = ((com.bririrex.app.sdk.transport.model.JsonRspMsg) rsp).jsonRstData.optString("imgname");
                if (!img.isEmpty()) {
                    rsp.cusObj = img;
                    rsp.dataStr = "http://" + dev.ipAddrStr + "/" + img;
                }
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return rsp;
    }

    public void updatePlaybackStatus(ILiveStateListener.PLAYBACK_STATUS status) {
        // Both stop and live set mode 0. The status is then broadcast under MSG_PLAYBACK_STATUS.
        setPlayMode(status == ILiveStateListener.PLAYBACK_STATUS.playback ? 1 : 0);
        notifyMessage(MSG_PLAYBACK_STATUS, status);
    }

    public void notifyResRatioChanged(int position) {
        notifyMessage(MSG_RES_RATIO_CHANGED, position);
    }
    // endregion

    // region 监听
    public synchronized void registeLiveListener(int key, ILiveStateListener l) {
        liveListeners.put(key, l);
    }

    public synchronized void unRegisteLiveListener(int key) {
        liveListeners.remove(key);
    }

    /** 回放列表变化通知所有直播监听 */
    public void notifyPlaybackListChanged(int type, Object data) {
        // Listeners are copied under the lock and called outside it, so a callback can register or
        // unregister without ConcurrentModificationException. An exception in one listener is
        // logged and does not stop the rest.
        List<ILiveStateListener> ls;
        synchronized (this) {
            ls = new ArrayList<>(liveListeners.values());
        }
        for (ILiveStateListener l : ls) {
            try {
                l.playbackListUpdate(type, data);
            } catch (Exception e) {
                VLog.e(TAG, e);
            }
        }
    }
    // endregion
}

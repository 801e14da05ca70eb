/*
 * Turns ddp album replies into app state: the event list becomes picture and urgent video lists
 * handed to the live manager and the download manager, storage figures go into the device's
 * RemoteResStatis, and the playback list is stored and merged into timeline segments. Each reply
 * handler returns early, changing nothing, when the reply's faultNo is non-zero. Mailbox notices
 * about events or playback lead to the matching list being requested again.
 */
package com.bririrex.app.sdk.bz.devmgr.router.ddp.helper;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.albummgr.mode.VAlbum;
import com.bririrex.app.sdk.bz.albummgr.mode.VBaseFile;
import com.bririrex.app.sdk.bz.albummgr.mode.VImage;
import com.bririrex.app.sdk.bz.albummgr.mode.VVideo;
import com.bririrex.app.sdk.bz.albummgr.service.LocalResService;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.model.DeviceParamInfo;
import com.bririrex.app.sdk.bz.devmgr.model.RemoteResStatis;
import com.bririrex.app.sdk.bz.livemgr.mode.DevFileInfo;
import com.bririrex.app.sdk.bz.livemgr.mode.PlaybackFileInfo;
import com.bririrex.app.sdk.transport.model.JsonRspMsg;
import com.bririrex.app.sdk.utils.VLog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ddp相册命令（模块2）的应答与邮箱消息解析。
 * 回放列表：{"file":[{"name","starttime","endtime","size"(KB)}]}，时间为秒；
 * 事件列表：{"num":n,"event":[{"imgname","videoname","eventtype"(0 紧急，1 抓拍),"time"}]}；
 * 存储信息：{"total","free","playback","event","other"}（字节），可选第二存储 ext_total / ext_free。
 */
public class DeviceAlbumHelper {
    private static final String TAG = "DeviceAlbumHelper";
    /**
     * Supplies the image table, message notification and download manager used below.
     */
    private final LocalResService resMgr;

    public DeviceAlbumHelper(LocalResService resMgr) {
        this.resMgr = resMgr;
    }

    /** 解析事件列表为待下载的照片与紧急视频 */
    public void handleEventList(Device device, DeviceParamInfo param, JSONObject jobj, JsonRspMsg rsp) {
        if (rsp.faultNo != 0) {
            return;
        }
        JSONArray events = jobj.optJSONArray("event");
        List<VBaseFile> pictures = new ArrayList<>();
        List<VBaseFile> urgents = new ArrayList<>();
        int albumId = VAlbum.getIdByDevice(device);
        for (int i = 0; events != null && i < events.length(); i++) {
            JSONObject e = events.optJSONObject(i);
            // eventtype defaults to 1 (snapshot) when absent.
            int type = e.optInt("eventtype", 1);
            String img = e.optString("imgname");
            String video = e.optString("videoname");
            // An entry may carry an image, a video or both; each side is handled only when its
            // name is non-empty.
            if (!img.isEmpty()) {
                VImage image = new VImage(img, device);
                image.type = type;
                image.albumsId = albumId;
                image.isAssociateFile = device.isSlaverDev();
                if (!video.isEmpty()) {
                    // The image keeps the local path its paired video would have, linking the two.
                    image.attachVideoPath = new VVideo(video, device).localUrl;
                }
                pictures.add(image);
                // Inserted only when no row has this local path yet, so repeated event lists do
                // not add duplicates.
                if (resMgr.imageDao.queryByFilePath(image.localUrl) == null) {
                    resMgr.imageDao.insert(image); // 相册记录（未下载），下载页按本地路径查找
                }
            }
            if (!video.isEmpty()) {
                VVideo v = new VVideo(video, device);
                v.type = type;
                v.albumsId = albumId;
                v.isAssociateFile = device.isSlaverDev();
                // Only urgent (type 0) videos go into the list passed on for download.
                if (type == 0) {
                    urgents.add(v);
                }
            }
        }
        // The device's num wins over the local count; remoteFileNum counts pictures plus urgent
        // videos, e.g. 3 pictures and 2 urgent videos give 5.
        device.resStatis.iamgeNum = jobj.optInt("num", pictures.size());
        device.remoteFileNum = pictures.size() + urgents.size();
        AppLib.getInstance().liveMgr.setDevEventFiles(device, pictures, urgents);
        resMgr.notifyMessage(197892, null);
        // For a child device the master's downloads are refreshed.
        resMgr.downMgr.update(device.getParentDev() != null ? device.getParentDev() : device);
    }

    /** 存储空间统计 */
    public void handleStorageStatis(Device device, DeviceParamInfo param, JSONObject jobj, JsonRspMsg rsp) {
        if (rsp.faultNo != 0) {
            return;
        }
        RemoteResStatis st = device.resStatis;
        // Each key falls back to the current value, so a missing key keeps the last known figure.
        st.storeAllSize = jobj.optLong("total", st.storeAllSize);
        st.freeSize = jobj.optLong("free", st.freeSize);
        st.playbackSize = jobj.optLong("playback", st.playbackSize);
        st.gWarnSize = jobj.optLong("event", st.gWarnSize);
        st.otherSize = jobj.optLong("other", st.otherSize);
        st.ext_storeAllSize = jobj.optLong("ext_total", st.ext_storeAllSize);
        st.ext_freeSize = jobj.optLong("ext_free", st.ext_freeSize);
        // the card's wear: hours in use, wear (0 new to 1 worn out), hours left, formats
        st.totalweartime = jobj.optInt("totalweartime", st.totalweartime);
        st.degreeOfWear = jobj.optDouble("degree_of_wear", st.degreeOfWear);
        st.remainlifeTimedegree = jobj.optDouble("remain_life_time", st.remainlifeTimedegree);
        st.consumeLifeTime = jobj.optInt("consume_life_time", st.consumeLifeTime);
        // Card health is taken from the device's sdcardState, not from this reply.
        st.isSdcardOk = device.isSdcardStatsOK();
        st.lastUpdateTime = System.currentTimeMillis();
    }

    /**
     * 解析回放文件列表：保存各文件，并把时间相接、压缩比相同的文件合并成时间轴上的段
     */
    public List<PlaybackFileInfo> handlePlaybackList(Device device, DeviceParamInfo param, JSONObject jobj, JsonRspMsg rsp) {
        if (rsp.faultNo != 0) {
            // Returns null on a fault and an empty list when the reply has no files.
            return null;
        }
        JSONArray arr = jobj.optJSONArray("file");
        List<DevFileInfo> files = new ArrayList<>();
        for (int i = 0; arr != null && i < arr.length(); i++) {
            JSONObject o = arr.optJSONObject(i);
            // starttime and endtime arrive as strings; an entry whose times do not parse is logged
            // and skipped.
            try {
                DevFileInfo f = new DevFileInfo();
                f.name = o.optString("name");
                f.startTime = Long.parseLong(o.optString("starttime"));
                f.endTime = Long.parseLong(o.optString("endtime"));
                f.fileSize = o.optLong("size");
                f.matchval = o.optInt("matchval");
                f.compressRaito = PlaybackFileInfo.getCompressRaitoByName(f.name);
                files.add(f);
            } catch (Exception e) {
                VLog.w(TAG, "bad playback entry " + o);
            }
        }
        // Grouping below compares each file only with the current group, so it depends on this
        // sort order.
        Collections.sort(files);
        AppLib.getInstance().liveMgr.setDevVideoFiles(device, files);
        device.resStatis.playbackFileNum = files.size();
        List<PlaybackFileInfo> groups = new ArrayList<>();
        PlaybackFileInfo cur = null;
        for (DevFileInfo f : files) {
            // Example: files 0-60 and 60-120 with the same ratio merge into 0-120 with child start
            // 60 and summed size; a file at 130-190 starts a new group. A file lying inside the
            // group only adds its size.
            if (cur != null && f.startTime <= cur.endTime && f.compressRaito == cur.compressRaito) {
                if (f.endTime > cur.endTime) {
                    cur.children.add(f.startTime);
                    cur.endTime = f.endTime;
                    cur.duration = cur.endTime - cur.startTime;
                }
                cur.fileSize += f.fileSize;
            } else {
                cur = new PlaybackFileInfo(f.startTime, f.endTime, f.endTime - f.startTime, f.compressRaito,
                        new ArrayList<>(), f.fileSize);
                // A group is named after its first file.
                cur.name = f.name;
                groups.add(cur);
            }
        }
        return groups;
    }

    // region 邮箱消息
    /** 新事件：重新取事件列表（会触发自动下载） */
    public void mailHandleEventAdded(Device device, JSONObject data) {
        // Requests the event list again; its reply then passes through handleEventList.
        com.bririrex.app.sdk.api.RemoteOptor.synSendCtrlCmd(device, com.bririrex.app.sdk.api.AbsApi.Album_Event_FileList, null);
        AppLib.getInstance().devMgr.notifyMessage(327945, device);
    }

    public void mailHandleEventDeleted(Device device, JSONObject data) {
        com.bririrex.app.sdk.api.RemoteOptor.synSendCtrlCmd(device, com.bririrex.app.sdk.api.AbsApi.Album_Event_FileList, null);
    }

    /**
     * Playback changes are handled by asking the live manager to query the list again.
     */
    public void mailHandlePlaybackUpdate(Device device, JSONObject data) {
        AppLib.getInstance().liveMgr.queryPlaybackList(device);
    }
    // endregion
}

/*
 * Downloads and locates one device's playback thumbnails, each at folder/base/base.jpg, where base
 * is the video name without directory or extension. startDownloadThumbTask runs one background
 * worker that walks a copy of the device's video files from LiveVideoService in reverse natural
 * order. It skips thumbnails already on disk and tells every registered listener about each new
 * one, from the worker thread. A volatile flag stops the loop, and a generation counter plus a
 * lock make sure an earlier worker cannot clear the flag of a later start.
 */
package com.bririrex.app.sdk.bz.livemgr.service;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.albummgr.mode.VBaseFile;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.router.IDeviceRouter;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceRouterMgr;
import com.bririrex.app.sdk.bz.livemgr.mode.DevFileInfo;
import com.bririrex.app.sdk.bz.livemgr.mode.PlaybackFileInfo;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;
import com.bririrex.app.sdk.utils.VThreadPool;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 单台设备的回放缩略图：按录像文件从设备下载缩略图到 PLAYBACK_THUMB_FOLDER/名称/名称.jpg
 */
public class PlaybackMgr {
    private static final String TAG = "PlaybackMgr";
    /**
     * Per device: the playback cache path plus the trimmed bssid and a slash.
     */
    public final String PLAYBACK_THUMB_FOLDER;
    private final Device device;
    private final List<UpdateThumbListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Volatile so the worker loop sees a stop from another thread at its next file.
     */
    private volatile boolean downloading;
    /**
     * Incremented by each start; only the worker holding the current value clears downloading when
     * it ends.
     */
    private int downloadGen;
    /**
     * Serializes workers, so after a stop and restart the new worker waits until the old one
     * leaves downloadThumbs.
     */
    private final Object downloadLock = new Object();

    /** 缩略图已更新 */
    public interface UpdateThumbListener {
        void updateThumb(List<ThumbInfo> updateThumbInfos);
    }

    /** 一张回放缩略图，时间单位秒 */
    public static class ThumbInfo {
        public long startTime;
        public String name;
        public String path;

        public ThumbInfo(long startTime, String name, String path) {
            this.startTime = startTime;
            this.name = name;
            this.path = path;
        }
    }

    public PlaybackMgr(Device device) {
        this.device = device;
        PLAYBACK_THUMB_FOLDER = StorageMgr.CACHE_PATH_PB + FileUtils.forceTrimFileName(device.bssid) + "/";
    }

    /**
     * Removes the last extension from the name FileUtils.getFileName returns, e.g. "a.b.mp4"
     * becomes "a.b". Because the test is dot > 0, a name such as ".mp4" is kept whole.
     */
    private static String baseName(String name) {
        String n = FileUtils.getFileName(name);
        int dot = n.lastIndexOf('.');
        return dot > 0 ? n.substring(0, dot) : n;
    }

    public String getThumbPath(String fileName) {
        String n = baseName(fileName);
        // For example, "clip.mp4" maps to PLAYBACK_THUMB_FOLDER + "clip/clip.jpg".
        return PLAYBACK_THUMB_FOLDER + n + "/" + n + ".jpg";
    }

    /** 文件缩略图路径；mkDir 为true时创建所在目录 */
    public String getNewFolderFilePath(Device dev, String fileName, boolean mkDir) {
        String p = getThumbPath(fileName);
        if (mkDir) {
            // The parent is the per-video folder, created so the download can write into it.
            new File(p).getParentFile().mkdirs();
        }
        return p;
    }

    /** 包含该时刻（毫秒）的录像的缩略图，无则null */
    public String getThumbImgByTime(long timeMs) {
        // Integer division to seconds, e.g. 90,500 ms becomes 90. The first file whose inclusive
        // start..end range contains it decides the result, and null is returned if that file has
        // no thumbnail on disk yet.
        long t = timeMs / 1000;
        for (DevFileInfo f : AppLib.getInstance().liveMgr.getDevVideoFiles(device)) {
            if (t >= f.startTime && t <= f.endTime) {
                String p = getThumbPath(f.name);
                return new File(p).exists() ? p : null;
            }
        }
        return null;
    }

    public void registerUpdateThumbListener(UpdateThumbListener l, boolean startDownload) {
        // A duplicate or null listener is not added, but the download can still be started.
        if (l != null && !listeners.contains(l)) {
            listeners.add(l);
        }
        if (startDownload) {
            startDownloadThumbTask(device);
        }
    }

    public void unRegisterUpdateThumbListener(UpdateThumbListener l) {
        listeners.remove(l);
    }

    /** 标记已在本地的缩略图 */
    public void scanNativeThumbData(Device dev, List<PlaybackFileInfo> infos) {
        // All thumbnails already on disk are reported in one batch, and nothing is sent when there
        // are none.
        List<ThumbInfo> exist = new ArrayList<>();
        for (DevFileInfo f : AppLib.getInstance().liveMgr.getDevVideoFiles(dev)) {
            String p = getThumbPath(f.name);
            if (new File(p).exists()) {
                exist.add(new ThumbInfo(f.startTime, f.name, p));
            }
        }
        if (!exist.isEmpty()) {
            notifyThumbs(exist);
        }
    }

    public void downOneThumbTaskS3(Device dev) {
        startDownloadThumbTask(dev);
    }

    public synchronized void startDownloadThumbTask(Device dev) {
        // Synchronized with the worker's finally block, so the flag and generation change
        // together. Nothing starts while a worker runs or when the device is null or disconnected.
        if (downloading || dev == null || !dev.isConnected) {
            return;
        }
        downloading = true;
        final int gen = ++downloadGen;
        VThreadPool.start(new VRunnable("pb_thumb_" + dev.bssid) {
            @Override
            public void vrun() {
                try {
                    synchronized (downloadLock) {
                        downloadThumbs(dev);
                    }
                } finally {
                    synchronized (PlaybackMgr.this) {
                        // A worker from an older start leaves the flag alone, so it cannot clear
                        // the flag set for a newer run.
                        if (gen == downloadGen) {
                            downloading = false;
                        }
                    }
                }
            }
        });
    }

    public void stopDownloadThumbTask() {
        // Only clears the flag: a thumbnail already downloading still finishes, and the loop ends
        // before the next file.
        downloading = false;
    }

    private void downloadThumbs(Device dev) {
        IDeviceRouter router = DeviceRouterMgr.getInstance().router;
        // Sorting a copy leaves the shared list untouched. reverseOrder needs DevFileInfo to be
        // Comparable, or the sort throws ClassCastException.
        List<DevFileInfo> files = new ArrayList<>(AppLib.getInstance().liveMgr.getDevVideoFiles(dev));
        Collections.sort(files, Collections.reverseOrder());
        for (DevFileInfo f : files) {
            // Checked before each file, so a stop, a disconnect or a missing router ends the run
            // partway through.
            if (!downloading || !dev.isConnected || router == null) {
                return;
            }
            File local = new File(getThumbPath(f.name));
            // Existing thumbnails are skipped, so a later run picks up where an earlier one
            // stopped.
            if (local.exists()) {
                continue;
            }
            local.getParentFile().mkdirs();
            // When an S3 thumbnail URL exists, its first character is dropped; otherwise the
            // router derives the remote name from the base name.
            String remote = f.s3ThumbUrl != null ? f.s3ThumbUrl.substring(1)
                    : router.getRemoteName(baseName(f.name), new ArrayList<VBaseFile>());
            try {
                dev.getTransportLayer(Device.FILE_TP).download(remote, local, null, dev.isUnLimitBrandWidth());
                // A missing or zero-length result counts as a failure and is deleted, so the next
                // run tries it again.
                if (local.exists() && local.length() > 0) {
                    List<ThumbInfo> one = new ArrayList<>();
                    one.add(new ThumbInfo(f.startTime, f.name, local.getAbsolutePath()));
                    notifyThumbs(one);
                } else {
                    local.delete();
                }
            } catch (Exception e) {
                // A failed download is logged and its partial file deleted, and the loop moves on
                // to the next file.
                VLog.w(TAG, "thumb " + remote + " failed: " + e);
                local.delete();
            }
        }
    }

    private void notifyThumbs(List<ThumbInfo> infos) {
        for (UpdateThumbListener l : listeners) {
            l.updateThumb(infos);
        }
    }

    /** 清除缩略图；deleteFiles 为true时删除本地缩略图目录 */
    public void clearThumb(boolean deleteFiles) {
        // The flag is cleared first, so a running worker stops at its next file check; deleteFiles
        // then removes the whole device folder.
        stopDownloadThumbTask();
        if (deleteFiles) {
            FileUtils.deleteFile(PLAYBACK_THUMB_FOLDER);
        }
    }
}

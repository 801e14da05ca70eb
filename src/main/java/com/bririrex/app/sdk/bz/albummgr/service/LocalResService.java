/*
 * Owns the album, image and video DAOs, the DownloadMgr and the video thumbnail worker, created in
 * preInit and started in initData. A connected device gets an album and starts auto-download. The
 * saveDownFile variants build or complete a VBaseFile, assign its album and pass it to save, which
 * inserts the record, queues a video for a thumbnail or reads an image's GPS, and broadcasts
 * MSG_ALBUM_CHANGED. Deletion removes files on the device first when asked, then the local files
 * and records.
 */
package com.bririrex.app.sdk.bz.albummgr.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalMsgID;
import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.RemoteOptor;
import com.bririrex.app.sdk.bz.albummgr.db.VAlbumDao;
import com.bririrex.app.sdk.bz.albummgr.db.VImageDao;
import com.bririrex.app.sdk.bz.albummgr.db.VVideoDao;
import com.bririrex.app.sdk.bz.albummgr.mode.VAlbum;
import com.bririrex.app.sdk.bz.albummgr.mode.VBaseFile;
import com.bririrex.app.sdk.bz.albummgr.mode.VImage;
import com.bririrex.app.sdk.bz.albummgr.mode.VVideo;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.gpsmgr.model.JpegGpsInfo;
import com.bririrex.app.sdk.bz.map.util.MapUtils;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.framework.AbsService;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;
import com.bririrex.app.sdk.utils.VThreadPool;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 本地相册服务：专辑、图片与视频记录，下载管理与视频缩略图
 */
public class LocalResService extends AbsService {
    private static final String TAG = "LocalResService";
    /** 相册文件变化 */
    public static final int MSG_ALBUM_CHANGED = GlobalMsgID.RES_DOWNLOAD_LIST_REFRESH;

    public VAlbumDao albumDao;
    public VImageDao imageDao;
    public VVideoDao videoDao;
    public DownloadMgr downMgr;
    public ThumbUtil thumbUtil;

    public LocalResService(Context context) {
        super(context);
    }

    @Override
    public void preInit() {
        albumDao = new VAlbumDao(mContext);
        imageDao = new VImageDao(mContext);
        videoDao = new VVideoDao(mContext);
        downMgr = new DownloadMgr();
        thumbUtil = new ThumbUtil();
    }

    @Override
    public void initData() {
        // Directories are created before thumbnail generation starts, since thumbnails are written
        // under the cache path.
        AppLib.getInstance().phoneMgr.storeMgr.createDirs();
        thumbUtil.start();
    }

    /** 设备连接后创建专辑并开始自动下载 */
    public void connected(Device dev) {
        // Called for its side effect: the device's album exists before any file is saved into it.
        VAlbum.getIdByDevice(dev);
        downMgr.start(dev);
    }

    public Device getDeviceByAlbumId(int albumId) {
        VAlbum album = VAlbum.getAlbum(albumId);
        // Null both for an unknown album id and for an album whose devName matches no device, such
        // as the "other" album.
        return album == null ? null : AppLib.getInstance().devMgr.getDevByBSSID(album.devName);
    }

    /** 登记下载完成（或本地生成）的文件 */
    public VBaseFile saveDownFile(File file, boolean isVideo, Device dev) {
        VBaseFile f = isVideo ? newVideo(file) : new VImage(file);
        // Files not tied to a device go into the shared "other" album.
        f.albumsId = dev == null ? VAlbum.getOtherId() : VAlbum.getIdByDevice(dev);
        f.isAssociateFile = dev != null && dev.isSlaverDev();
        return save(f);
    }

    public VBaseFile saveDownFile(File file, boolean isVideo, boolean isAssociateFile) {
        Device dev = AppLib.getInstance().devMgr.getCurConnectDev();
        // For an associated file the current device's slave owns the album when it has one; with
        // no connected device the file lands in "other".
        if (dev != null && isAssociateFile && dev.getSlaveDev() != null) {
            dev = dev.getSlaveDev();
        }
        VBaseFile f = isVideo ? newVideo(file) : new VImage(file);
        f.albumsId = dev == null ? VAlbum.getOtherId() : VAlbum.getIdByDevice(dev);
        f.isAssociateFile = isAssociateFile;
        return save(f);
    }

    /** 设备文件下载完成后登记 */
    public VBaseFile saveDownFile(VBaseFile f, Device dev) {
        // An album id of 0 or less means none was set, so the device's album is looked up or
        // created.
        if (f.albumsId <= 0) {
            f.albumsId = VAlbum.getIdByDevice(dev);
        }
        f.isDownFinish = true;
        f.updateCacheImgUrl();
        return save(f);
    }

    private static VVideo newVideo(File file) {
        VVideo v = new VVideo();
        v.name = file.getName();
        v.localUrl = file.getAbsolutePath();
        v.fileSize = file.length();
        v.isDownFinish = true;
        long t = VBaseFile.parseTimeFromName(v.name);
        v.createTime = t > 0 ? t : file.lastModified();
        v.startTime = v.createTime / 1000;
        v.updateCacheImgUrl();
        return v;
    }

    private VBaseFile save(VBaseFile f) {
        if (f instanceof VVideo) {
            videoDao.insert((VVideo) f);
            thumbUtil.add((VVideo) f);
        } else {
            JpegGpsInfo gps = MapUtils.readGpsByJpegFile(f.localUrl);  // where the camera took it, if it had a fix
            // Without GPS data in the JPEG the default coordinate strings stay.
            if (gps != null) {
                f.latitude = gps.latitude;
                f.longitude = gps.longitude;
            }
            imageDao.insert((VImage) f);
        }
        // Listeners get the new file's local path; deleteFile sends null instead.
        notifyMessage(MSG_ALBUM_CHANGED, f.localUrl);
        return f;
    }

    /** 删除本地图片及记录，文件已不存在时返回true */
    public boolean delteImageFileByPath(String path) {
        FileUtils.deleteFile(path);
        imageDao.deleteImageByFilePath(path);
        // Also true when the path never existed; the database row is removed either way.
        return !FileUtils.isFileExist(path);
    }

    public boolean delteVideoFileByPath(String path) {
        FileUtils.deleteFile(path);
        videoDao.deleteVideoByFilePath(path);
        return !FileUtils.isFileExist(path);
    }

    /**
     * 删除选中的文件：本地文件与记录；withDevice 为true时设备上的事件文件与图片也一并删除
     */
    public void deleteFile(HashSet<VBaseFile> files, boolean withDevice) {
        List<VBaseFile> remote = new ArrayList<>();
        for (VBaseFile f : files) {
            // Only urgent files (type 0) and images are removed from the device; other videos stay
            // there.
            if (withDevice && (f.type == 0 || f instanceof VImage)) {
                remote.add(f);
            }
        }
        // 先删设备上的：设备事件列表查询（持命令锁）会按设备列表把本地已删的记录再加回来
        Device dev = AppLib.getInstance().devMgr.getCurConnectDev();
        if (!remote.isEmpty() && dev != null && dev.isConnected) {
            // Sent synchronously, so the device deletion completes before the local records go.
            RemoteOptor.synSendCtrlCmd(dev, AbsApi.Album_Event_DeleteFile, remote);
        }
        for (VBaseFile f : files) {
            // Files never downloaded have no local copy, yet their record is still removed by
            // localUrl below.
            if (f.isDownFinish && f.localUrl != null) {
                FileUtils.deleteFile(f.localUrl);
            }
            if (f instanceof VVideo) {
                videoDao.deleteVideoByFilePath(f.localUrl);
            } else {
                imageDao.deleteImageByFilePath(f.localUrl);
            }
        }
        notifyMessage(MSG_ALBUM_CHANGED, null);
    }

    public void redothumbUtil() {
        thumbUtil.start();
    }

    /**
     * 为已下载的视频生成缩略图（保存到缩略图缓存目录）
     */
    public class ThumbUtil {
        /**
         * Shared by adders and the worker; guarded by the ThumbUtil lock.
         */
        private final List<VVideo> pending = new ArrayList<>();
        /**
         * Starts true so videos added before start are only queued; start then processes them.
         */
        private volatile boolean stopped = true;
        private volatile boolean running;

        /**
         * Queues v; once started, also launches the worker if it is idle.
         */
        synchronized void add(VVideo v) {
            pending.add(v);
            if (!stopped) {
                run();
            }
        }

        public synchronized void start() {
            stopped = false;
            for (VVideo v : videoDao.queryAllExist()) {
                // Videos with no thumbnail path or a missing thumbnail file are queued; one queued
                // twice is skipped the second time because its thumbnail then exists.
                if (v.cacheImgUrl == null || !FileUtils.isFileExist(v.cacheImgUrl)) {
                    pending.add(v);
                }
            }
            run();
        }

        public void stop() {
            stopped = true;
        }

        private synchronized VVideo next() {
            // stop takes effect here between videos and keeps the pending list, so a later start
            // continues it; clearing running under this lock lets the next add start a new worker.
            if (stopped || pending.isEmpty()) {
                running = false;
                return null;
            }
            return pending.remove(0);
        }

        private synchronized void run() {
            if (running || pending.isEmpty()) {
                return;
            }
            running = true;
            VThreadPool.start(new VRunnable("video_thumb") {
                @Override
                public void vrun() {
                    VVideo v;
                    while ((v = next()) != null) {
                        makeThumb(v);
                    }
                }
            });
        }

        private void makeThumb(VVideo v) {
            try {
                // Recomputes the path from the name so it points into the thumbnail cache.
                v.updateCacheImgUrl();
                if (FileUtils.isFileExist(v.cacheImgUrl)) {
                    return;
                }
                // MINI_KIND asks for a small frame; a null result means no frame could be taken,
                // and the video is skipped.
                Bitmap bmp = ThumbnailUtils.createVideoThumbnail(v.localUrl, MediaStore.Images.Thumbnails.MINI_KIND);
                if (bmp == null) {
                    return;
                }
                new File(StorageMgr.CACHE_PATH_THUMB).mkdirs();
                try (FileOutputStream out = new FileOutputStream(v.cacheImgUrl)) {
                    // Written as JPEG at quality 80.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                // Stores the new cacheImgUrl in the video's record.
                videoDao.update(v);
                notifyMessage(196611, v.localUrl);
            } catch (Exception e) {
                // A failure is logged and the worker moves on to the next video.
                VLog.w(TAG, "thumb of " + v.localUrl + " failed: " + e);
            }
        }
    }
}

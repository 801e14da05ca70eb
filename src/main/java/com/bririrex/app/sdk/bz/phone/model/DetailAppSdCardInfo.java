/*
 * Measures how much space the app's image, video and cache directories take, and how much the
 * partition under StorageMgr.ROOT has left. updateResSize caches the sizes in the fields.
 * isArriveDoorsill refreshes them, while getOtherSpace uses whatever the last refresh left.
 */
package com.bririrex.app.sdk.bz.phone.model;

import android.os.StatFs;

import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;

import java.io.File;

/**
 * 应用存储占用：相册图片、视频、缓存，以及所在分区的可用空间（字节）
 */
public class DetailAppSdCardInfo {
    public long imgSize;
    public long videoSize;
    /** 应用相册可用上限（字节） */
    public long remainSize;
    private long cacheSize;

    /** 相册占用是否达到上限（MB） */
    public boolean isArriveDoorsill(int limitMb) {
        updateResSize();
        // The cast to long keeps the byte limit from overflowing int; for example, 3000 MB is
        // 3145728000 bytes, which is above Integer.MAX_VALUE.
        return imgSize + videoSize >= (long) limitMb * 1024 * 1024;
    }

    public void updateResSize() {
        imgSize = StorageMgr.getDirSize(new File(StorageMgr.TRUNK_PATH_IMAGE));
        videoSize = StorageMgr.getDirSize(new File(StorageMgr.TRUNK_PATH_VIDEO));
        cacheSize = StorageMgr.getDirSize(new File(StorageMgr.CACHE_PATH));
    }

    public long getCacheSize() {
        return cacheSize;
    }

    private StatFs stat() {
        File root = new File(StorageMgr.ROOT);
        // The root is created first so StatFs gets a path that exists; any failure there makes
        // both callers return 0.
        root.mkdirs();
        return new StatFs(root.getAbsolutePath());
    }

    /** 分区剩余空间 */
    public long getFreeSize() {
        try {
            return stat().getAvailableBytes();
        } catch (Exception e) {
            return 0;
        }
    }

    public long getRealAvalibeSize() {
        return getFreeSize();
    }

    /** 分区中非本应用占用的空间 */
    public long getOtherSpace() {
        try {
            StatFs s = stat();
            // This is used space minus the app's three cached sizes, floored at 0 when stale sizes
            // add up to more than it.
            return Math.max(0, s.getTotalBytes() - s.getAvailableBytes() - imgSize - videoSize - cacheSize);
        } catch (Exception e) {
            return 0;
        }
    }
}

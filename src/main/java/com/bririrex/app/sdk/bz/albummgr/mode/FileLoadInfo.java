/*
 * Tracks one download's remote and local paths and its byte counts; getProgress turns the counts
 * into a whole percentage.
 */
package com.bririrex.app.sdk.bz.albummgr.mode;

/**
 * 文件下载进度
 */
public class FileLoadInfo {
    public String remotePath;
    public String localPath;
    public long totalSize;
    public long loadedSize;
    /** 锁定文件（紧急事件等）下载中 */
    public boolean isLock;

    public FileLoadInfo(String remotePath, String localPath) {
        this.remotePath = remotePath;
        this.localPath = localPath;
    }

    public boolean isLockFile() {
        return isLock;
    }

    /** 0..100 */
    public int getProgress() {
        // Integer math truncates: 250 of 1000 bytes gives 25. A total of 0 or less gives 0, and a
        // loaded size above the total is capped at 100.
        return totalSize <= 0 ? 0 : (int) Math.min(100, loadedSize * 100 / totalSize);
    }
}

/*
 * One FIFO queue per device, drained by a single pool thread. add queues files and starts a worker
 * if none runs; next moves the head into current; downloadOne fetches it through the shared router
 * into a ".part" file that is renamed into place only on success. cancel, stop and the lock-video
 * method only raise cancelCurrent, which the transfer listener polls through isInterrupt. Results
 * go back to the owning DownloadMgr. Queue and current are guarded by the instance lock, and the
 * flags are volatile because the worker reads them without it.
 */
package com.bririrex.app.sdk.bz.albummgr.service;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.albummgr.mode.FileLoadInfo;
import com.bririrex.app.sdk.bz.albummgr.mode.VBaseFile;
import com.bririrex.app.sdk.bz.albummgr.mode.VVideo;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.router.IDeviceRouter;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceRouterMgr;
import com.bririrex.app.sdk.transport.exception.TransportException;
import com.bririrex.app.sdk.transport.listener.DownloadProgressListener;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;
import com.bririrex.app.sdk.utils.VThreadPool;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * 单台设备的下载队列：逐个经设备路由下载文件，下载完成后登记到本地相册
 */
public class DeviceDownloadMgr {
    private static final String TAG = "DeviceDownloadMgr";
    private final Device device;
    private final DownloadMgr owner;
    private final LinkedList<VBaseFile> queue = new LinkedList<>();
    private volatile VBaseFile current;
    /**
     * Read by isInterrupt during a transfer and again afterwards to choose between cancelled and
     * error; next resets it for each file.
     */
    private volatile boolean cancelCurrent;
    /**
     * True from startWorker until next finds the queue empty, so at most one worker runs per
     * manager.
     */
    private volatile boolean running;
    /** 为true时当前锁定视频（紧急事件）下载被用户打断后不再自动续传 */
    private volatile boolean stopLockVideo;

    DeviceDownloadMgr(Device device, DownloadMgr owner) {
        this.device = device;
        this.owner = owner;
    }

    public Device getDevice() {
        return device;
    }

    /** Queues the files not downloaded; one whose download is being cancelled is queued again. */
    public synchronized void add(List<VBaseFile> files) {
        for (VBaseFile f : files) {
            if (!f.isDownFinish && !queue.contains(f) && (!isCurrent(f) || cancelCurrent)) {
                queue.add(f);
            }
        }
        startWorker();
    }

    public synchronized void cancel(List<VBaseFile> files) {
        for (VBaseFile f : files) {
            queue.remove(f);
            if (isCurrent(f)) {
                cancelCurrent = true;
            }
        }
    }

    /** Matches f against the file now downloading, whose localUrl points at its ".part" file meanwhile. */
    private boolean isCurrent(VBaseFile f) {
        // current is read once so a concurrent next cannot change it between the null check and
        // the comparisons.
        VBaseFile cur = current;
        if (cur == null || f == null) {
            return false;
        }
        // Needed because equals compares localUrl: a queued copy with "/a.mp4" must still match a
        // current whose localUrl is "/a.mp4.part".
        return f.equals(cur) || f.getClass() == cur.getClass() && f.localUrl != null
                && new File(f.localUrl + ".part").getAbsolutePath().equals(cur.localUrl);
    }

    public synchronized void stop() {
        queue.clear();
        cancelCurrent = true;
    }

    public synchronized boolean isIdle() {
        return queue.isEmpty() && current == null;
    }

    /** 停止下载中的锁定视频 */
    public void onStopDownLoadingLockVideo() {
        // The interrupt itself goes through cancelCurrent, and only when the current file is an
        // urgent video (type 0).
        stopLockVideo = true;
        VBaseFile cur = current;
        if (cur instanceof VVideo && cur.type == 0) {
            cancelCurrent = true;
        }
    }

    public void cancelDownLoadStopLitener() {
        stopLockVideo = false;
    }

    private synchronized VBaseFile next() {
        current = queue.poll();
        // Reset here so a cancel meant for the previous file does not abort the next one.
        cancelCurrent = false;
        if (current == null) {
            // Cleared under the same lock that add uses, so files added after the queue empties
            // start a new worker.
            running = false;
        }
        return current;
    }

    private synchronized void startWorker() {
        if (running) {
            return;
        }
        running = true;
        VThreadPool.start(new VRunnable("download_" + device.bssid) {
            @Override
            public void vrun() {
                VBaseFile f;
                while ((f = next()) != null) {
                    downloadOne(f);
                }
            }
        });
    }

    private void downloadOne(VBaseFile file) {
        FileLoadInfo info = new FileLoadInfo(file.getDownloadName(), file.localUrl);
        info.isLock = file.isVideoFile() && file.type == 0;
        IDeviceRouter router = DeviceRouterMgr.getInstance().router;
        // With no router or a disconnected device the file is reported as an error and is not
        // retried.
        if (router == null || !device.isConnected) {
            owner.onError(info);
            return;
        }
        File local = new File(file.localUrl);
        File part = new File(file.localUrl + ".part");
        local.getParentFile().mkdirs();
        String realLocal = file.localUrl;
        // While the router runs, file.localUrl holds the .part path, which isCurrent relies on; it
        // is restored afterwards even if the router throws.
        file.localUrl = part.getAbsolutePath();
        // A one-element array lets the anonymous listener record success, since captured locals
        // must be effectively final.
        final boolean[] ok = {false};
        DownloadProgressListener<VBaseFile> l = new DownloadProgressListener<VBaseFile>() {
            @Override
            public void onStart(long size) {
                info.totalSize = size;
                owner.onStart(info);
            }

            @Override
            public void onDownloadSize(long size) {
                info.loadedSize = size;
                owner.onSize(info);
            }

            @Override
            public void onFinish(String path) {
                ok[0] = true;
            }

            @Override
            public void onStopped(String path) {
                VLog.v(TAG, "stopped " + path);
            }

            @Override
            public void onDownError(TransportException err) {
                VLog.w(TAG, "download error " + info.remotePath + ": " + err);
            }

            @Override
            public boolean isInterrupt() {
                return cancelCurrent || !device.isConnected;
            }
        };
        try {
            if (file.isVideoFile()) {
                router.downloadVideo(device, file, l);
            } else {
                router.downloadImage(device, file, l);
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        file.localUrl = realLocal;
        // All four conditions must hold; the file is then recorded in the album through
        // saveDownFile before listeners hear of it.
        if (ok[0] && !cancelCurrent && part.exists() && part.renameTo(local)) {
            file.isDownFinish = true;
            file.fileSize = local.length();
            AppLib.getInstance().localResMgr.saveDownFile(file, device);
            owner.onFinish(info);
        } else {
            // Partial data is removed, and cancelCurrent decides between onCanceled and
            // onDownError.
            part.delete();
            if (cancelCurrent) {
                owner.onCanceled(info);
            } else {
                owner.onError(info);
            }
        }
    }
}

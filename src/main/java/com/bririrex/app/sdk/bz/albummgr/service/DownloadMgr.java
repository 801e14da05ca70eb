/*
 * Keeps one DeviceDownloadMgr per Device and relays their callbacks to every registered
 * FileDownloadListener. Files reach a device queue either through download, which routes each file
 * by its album's device, or through update, which asks liveMgr for the pictures and urgent videos
 * still to fetch according to the device's auto-download flags. start runs update for one or all
 * connected devices through createDeviceDownloadMgr, while stop and canel pass through to the
 * per-device queues.
 */
package com.bririrex.app.sdk.bz.albummgr.service;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.albummgr.FileDownloadListener;
import com.bririrex.app.sdk.bz.albummgr.mode.FileLoadInfo;
import com.bririrex.app.sdk.bz.albummgr.mode.VBaseFile;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.utils.VLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 相册下载管理：每台设备一个下载队列；连接后按自动下载设置下载照片和紧急视频
 */
public class DownloadMgr {
    private static final String TAG = "DownloadMgr";
    /**
     * Keyed through Device.equals/hashCode; the identity check in createDeviceDownloadMgr catches
     * an equal but different instance.
     */
    private final Map<Device, DeviceDownloadMgr> devMgrs = new HashMap<>();
    /**
     * Copy-on-write lets callbacks from download threads iterate while listeners are added or
     * removed elsewhere.
     */
    private final List<FileDownloadListener> listeners = new CopyOnWriteArrayList<>();

    public synchronized DeviceDownloadMgr getDeviceDownloadMgr(Device dev) {
        return dev == null ? null : devMgrs.get(dev);
    }

    public synchronized DeviceDownloadMgr createDeviceDownloadMgr(Device dev, boolean autoStart) {
        if (dev == null) {
            return null;
        }
        DeviceDownloadMgr mgr = devMgrs.get(dev);
        if (mgr == null || mgr.getDevice() != dev) {  // a camera added again is a new Device
            if (mgr != null) {
                // The old manager's queue is cleared and its current transfer interrupted so it
                // does not keep downloading for the stale Device.
                mgr.stop();
            }
            mgr = new DeviceDownloadMgr(dev, this);
            devMgrs.put(dev, mgr);
        }
        if (autoStart) {
            // update calls back into createDeviceDownloadMgr; Java monitors are reentrant, so
            // holding this lock there does not deadlock.
            update(dev);
        }
        return mgr;
    }

    public void registerListener(FileDownloadListener l) {
        if (l != null && !listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public void unRegisterListener(FileDownloadListener l) {
        listeners.remove(l);
    }

    /** 下载指定文件，按文件所属专辑找到设备 */
    public void download(List<VBaseFile> files) {
        Map<Device, List<VBaseFile>> byDev = new HashMap<>();
        Device cur = AppLib.getInstance().devMgr.getCurConnectDev();
        for (VBaseFile f : files) {
            Device dev = AppLib.getInstance().localResMgr.getDeviceByAlbumId(f.albumsId);
            if (dev == null) {
                // A file whose album maps to no device falls back to the current connected device;
                // with neither it is skipped silently.
                dev = cur;
            }
            if (dev != null) {
                List<VBaseFile> l = byDev.get(dev);
                if (l == null) {
                    byDev.put(dev, l = new ArrayList<>());
                }
                l.add(f);
            }
        }
        for (Map.Entry<Device, List<VBaseFile>> e : byDev.entrySet()) {
            // Managers reached from here are not auto-started; only the given files are queued.
            createDeviceDownloadMgr(e.getKey(), false).add(e.getValue());
        }
    }

    public synchronized void canel(List<VBaseFile> files) {
        for (DeviceDownloadMgr m : devMgrs.values()) {
            m.cancel(files);
        }
    }

    /** 开始设备的自动下载；dev 为null时对所有已连接设备 */
    public void start(Device dev) {
        if (dev != null) {
            createDeviceDownloadMgr(dev, true);
            return;
        }
        for (Device d : AppLib.getInstance().devMgr.getDevs()) {
            if (d.isConnected) {
                createDeviceDownloadMgr(d, true);
            }
        }
    }

    /** 停止设备下载；dev 为null时停止全部 */
    public synchronized void stop(Device dev) {
        for (Map.Entry<Device, DeviceDownloadMgr> e : devMgrs.entrySet()) {
            // Matching uses equals; stopped managers stay in the map and are reused by later
            // calls.
            if (dev == null || dev.equals(e.getKey())) {
                e.getValue().stop();
            }
        }
    }

    /** 按设备的自动下载设置补充下载队列 */
    public void update(Device dev) {
        // Nothing is queued unless the device is connected and auto-download is on; each list is
        // then added only if its own flag allows.
        if (dev == null || !dev.isConnected || !dev.canAutoDown()) {
            return;
        }
        List<VBaseFile> need = new ArrayList<>();
        if (dev.canAutoDownImage()) {
            need.addAll(AppLib.getInstance().liveMgr.getNeedDownPictureList(dev));
        }
        if (dev.canAutoDownVideo()) {
            need.addAll(AppLib.getInstance().liveMgr.getNeedDownUrgentList(dev));
        }
        VLog.v(TAG, "auto download " + need.size() + " files from " + dev.getName());
        if (!need.isEmpty()) {
            createDeviceDownloadMgr(dev, false).add(need);
        }
    }

    void onStart(FileLoadInfo info) {
        for (FileDownloadListener l : listeners) {
            l.onStart(info);
        }
    }

    void onSize(FileLoadInfo info) {
        for (FileDownloadListener l : listeners) {
            l.onDownloadSizeChanged(info);
        }
    }

    void onFinish(FileLoadInfo info) {
        for (FileDownloadListener l : listeners) {
            l.onFinish(info);
        }
    }

    void onError(FileLoadInfo info) {
        for (FileDownloadListener l : listeners) {
            l.onDownError(info);
        }
    }

    void onCanceled(FileLoadInfo info) {
        for (FileDownloadListener l : listeners) {
            l.onCanceled(info);
        }
    }
}

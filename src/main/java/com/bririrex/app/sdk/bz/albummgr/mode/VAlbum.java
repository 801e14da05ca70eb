/*
 * Albums live only in albumDao and are re-read on every lookup rather than cached, and the
 * per-device and "other" album ids come from getOrCreate, so any id returned by those two methods
 * has a stored album behind it.
 */
package com.bririrex.app.sdk.bz.albummgr.mode;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;

import java.io.Serializable;
import java.util.List;

/**
 * 相册专辑：每台设备一个（devName 为设备bssid），另有一个“其它”专辑存放非设备来源的文件
 */
public class VAlbum implements Serializable {
    public static final String OTHER_DEV_NAME = "other";
    public int id;
    public String name;
    public String devName;
    public long createTime;

    public VAlbum() {
    }

    public VAlbum(String name, String devName) {
        this.name = name;
        this.devName = devName;
        createTime = System.currentTimeMillis();
    }

    /**
     * Queries the whole album table on each call; getAlbum scans it linearly and returns null when
     * no id matches.
     */
    private static List<VAlbum> all() {
        return AppLib.getInstance().localResMgr.albumDao.queryAll();
    }

    public static VAlbum getAlbum(int id) {
        for (VAlbum a : all()) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    /** 专辑是否存在；isDevice 为true时只认设备专辑 */
    public static boolean isContain(int id, boolean isDevice) {
        VAlbum a = getAlbum(id);
        // Example: an existing album whose devName is "other" gives false with isDevice true but
        // true with isDevice false; an unknown id gives false either way.
        return a != null && (!isDevice || !OTHER_DEV_NAME.equals(a.devName));
    }

    /** 设备对应的专辑id，不存在时创建 */
    public static int getIdByDevice(Device dev) {
        // -1 stands for no device, and no album is created for it.
        if (dev == null) {
            return -1;
        }
        return AppLib.getInstance().localResMgr.albumDao.getOrCreate(dev.getName(), dev.bssid).id;
    }

    public static int getOtherId() {
        return AppLib.getInstance().localResMgr.albumDao.getOrCreate(OTHER_DEV_NAME, OTHER_DEV_NAME).id;
    }
}

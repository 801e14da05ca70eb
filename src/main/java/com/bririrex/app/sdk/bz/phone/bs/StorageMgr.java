/*
 * Computes the app's storage paths once, at class load, from a single root folder, and builds
 * per-device album folders and cache folders under it. getTrunkPath and getDeviceCoverSaveUrl
 * create their folder before returning a path. createDirs makes the fixed set of folders, and
 * clearCache deletes the whole cache tree and then recreates it.
 */
package com.bririrex.app.sdk.bz.phone.bs;

import android.content.Context;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.VLog;

import java.io.File;

/**
 * 手机存储管理：应用相册、缓存与轨迹目录。根目录为应用外部文件目录（无则内部文件目录）。
 */
public class StorageMgr {
    private static final String TAG = "StorageMgr";
    /**
     * Must stay first among the path constants: static fields initialize in text order and all the
     * others build on ROOT.
     */
    public static final String ROOT = initRoot();
    /** 相册主目录，按设备分子目录：images / videos / track */
    public static final String TRUNK_PATH = ROOT + "album/";
    public static final String TRUNK_PATH_IMAGE = TRUNK_PATH + "images/";
    public static final String TRUNK_PATH_VIDEO = TRUNK_PATH + "videos/";
    public static final String TRUNK_PATH_TRACK = TRUNK_PATH + "track/";
    public static final String TRUNK_PATH_TRACK_SPORT = TRUNK_PATH_TRACK + "sport/";
    public static final String CACHE_PATH = ROOT + "cache/";
    public static final String CACHE_PATH_TEMP = CACHE_PATH + "temp/";
    public static final String CACHE_PATH_TEMP_PLAYBACK = CACHE_PATH + "playback/";
    public static final String CACHE_PATH_PB = CACHE_PATH + "pbthumb/";
    public static final String CACHE_PATH_THUMB = CACHE_PATH + "thumb/";
    public static final String CACHE_PATH_TRACK = CACHE_PATH + "track/";
    public static final String CACHE_PATH_SPORT = CACHE_PATH + "sport/";
    public static final String CACHE_PATH_LOG = CACHE_PATH + "log/";
    public static final String CACHE_PATH_TEMP_CAMERAS_LOG = CACHE_PATH + "cameralog/";
    public static final String CACHE_PATH_COVER = CACHE_PATH + "cover/";
    public static final String CACHE_TEMP_X5P = CACHE_PATH + "x5p/";
    public static final String IPS_DATA_FILE = CACHE_PATH + "ips/";

    private final Context context;

    public StorageMgr(Context context) {
        this.context = context;
    }

    /**
     * Prefers the external files folder, then the internal one, then a folder under java.io.tmpdir
     * when no context is set. The trailing slash lets the constants append names directly; for
     * example, a root of X/files gives TRUNK_PATH X/files/album/.
     */
    private static String initRoot() {
        Context c = AppLib.getInstance().appContext;
        File dir = null;
        if (c != null) {
            dir = c.getExternalFilesDir(null);
            if (dir == null) {
                dir = c.getFilesDir();
            }
        }
        if (dir == null) {
            dir = new File(System.getProperty("java.io.tmpdir"), "youmera");
        }
        return dir.getAbsolutePath() + "/";
    }

    /**
     * Type 0 maps to images, 1 to videos, and any other value to track.
     */
    private static String dirOf(int type) {
        return type == 0 ? TRUNK_PATH_IMAGE : type == 1 ? TRUNK_PATH_VIDEO : TRUNK_PATH_TRACK;
    }

    /** 设备相册目录：type 0 图片，1 视频，2 轨迹；无设备时为公共目录 */
    public static String getTrunkPath(Device dev, int type) {
        // A device gets a subfolder named from its bssid through forceTrimFileName, while a null
        // dev uses the shared folder for the type; the mkdirs result is ignored because it is also
        // false when the folder already exists.
        String path = dirOf(type) + (dev == null ? "" : FileUtils.forceTrimFileName(dev.bssid) + "/");
        new File(path).mkdirs();
        return path;
    }

    /** 按设备ssid取目录，isFile为true时创建目录 */
    public static String getTrunkPathBySsid(String ssid, int type, boolean isFile) {
        String path = dirOf(type) + (ssid == null ? "" : FileUtils.forceTrimFileName(ssid) + "/");
        if (isFile) {
            new File(path).mkdirs();
        }
        return path;
    }

    /** 设备封面（最后一帧）保存路径 */
    public String getDeviceCoverSaveUrl(Device dev) {
        new File(CACHE_PATH_COVER).mkdirs();
        // A null device uses the name default, so every such call shares default.jpg.
        return CACHE_PATH_COVER + FileUtils.forceTrimFileName(dev == null ? "default" : dev.bssid) + ".jpg";
    }

    /** 创建存储目录后执行任务（应用私有目录无需存储权限） */
    public void requestPermissionAndCreateDir(Context activity, Runnable task) {
        // Creates the folders, then runs the task on the calling thread; a null task is skipped.
        createDirs();
        if (task != null) {
            task.run();
        }
    }

    public void createDirs() {
        for (String p : new String[]{TRUNK_PATH_IMAGE, TRUNK_PATH_VIDEO, TRUNK_PATH_TRACK_SPORT, CACHE_PATH_TEMP,
                CACHE_PATH_TEMP_PLAYBACK, CACHE_PATH_PB, CACHE_PATH_THUMB, CACHE_PATH_TRACK, CACHE_PATH_SPORT,
                CACHE_PATH_LOG, CACHE_PATH_TEMP_CAMERAS_LOG, CACHE_PATH_COVER, IPS_DATA_FILE}) {
            // mkdirs returns false both on failure and when the folder already exists, so
            // isDirectory decides whether to log.
            if (!new File(p).mkdirs() && !new File(p).isDirectory()) {
                VLog.w(TAG, "mkdir failed: " + p);
            }
        }
    }

    /** 清空缓存目录 */
    public void clearCache() {
        // Deleting the cache root also removes its subfolders, so createDirs rebuilds them at once
        // for later writers.
        delete(new File(CACHE_PATH));
        createDirs();
    }

    /**
     * Sums file lengths recursively; a null or missing file gives 0, and a directory whose
     * listFiles returns null adds nothing.
     */
    public static long getDirSize(File f) {
        if (f == null || !f.exists()) {
            return 0;
        }
        if (f.isFile()) {
            return f.length();
        }
        long size = 0;
        File[] list = f.listFiles();
        if (list != null) {
            for (File c : list) {
                size += getDirSize(c);
            }
        }
        return size;
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory; the delete
     * results are ignored.
     */
    private static void delete(File f) {
        File[] list = f.listFiles();
        if (list != null) {
            for (File c : list) {
                delete(c);
            }
        }
        f.delete();
    }
}

/*
 * Image entry built either from a file already on the phone or from a device file name, whose
 * local copy goes to the device's image directory (trunk index 0). Both constructors derive the
 * download state from whether the local file exists.
 */
package com.bririrex.app.sdk.bz.albummgr.mode;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.utils.FileUtils;

import java.io.File;

/**
 * 相册图片
 */
public class VImage extends VBaseFile {
    /** 关联的视频（抓拍时的视频片段） */
    public String attachVideoPath;

    public VImage() {
    }

    public VImage(File file) {
        this();
        name = file.getName();
        localUrl = file.getAbsolutePath();
        fileSize = file.length();
        isDownFinish = file.exists();
        long t = parseTimeFromName(name);
        // A name without a parsable time falls back to the file's modification time.
        createTime = t > 0 ? t : file.lastModified();
        cacheImgUrl = localUrl;
    }

    /** 设备上的图片，本地保存到设备图片目录 */
    public VImage(String name, Device dev) {
        this();
        this.name = name;
        remoteUrl = name;
        // The local copy keeps the remote file's own name under the device image directory.
        localUrl = StorageMgr.getTrunkPath(dev, 0) + FileUtils.getFileName(name);
        isDownFinish = FileUtils.isFileExist(localUrl);
        createTime = parseTimeFromName(name);
        updateCacheImgUrl();
    }

    /** 图片加载地址：本地路径加 file:// */
    public static String makeImgLoaderUrl(String path) {
        if (path == null) {
            return null;
        }
        return path.startsWith("/") ? "file://" + path : path;
    }
}

package com.bririrex.app.sdk.bz.albummgr.mode;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.bz.video.VideoOperateService;
import com.bririrex.app.sdk.utils.FileUtils;

import java.util.Locale;

/**
 * 相册视频；startTime / endTime 单位为秒，duration 单位为毫秒
 */
public class VVideo extends VBaseFile {
    /** 缩略视频（低码流）文件名后缀 */
    public static final String THUMB_VIDEO_FLAG = "_L";
    public long startTime;
    public long endTime;
    public long duration;
    public boolean isHasTrack;
    /** 运动（SR）数据状态 */
    public int srInfo = -200;
    /** 是否为设备回放列表中的文件 */
    public boolean isPlayback;

    public VVideo() {
    }

    public VVideo(String name, Device dev) {
        this(name, dev, false);
    }

    public VVideo(String name, Device dev, boolean isPlayback) {
        this();
        this.name = name;
        this.isPlayback = isPlayback;
        remoteUrl = name;
        localUrl = StorageMgr.getTrunkPath(dev, 1) + FileUtils.getFileName(name);
        isDownFinish = FileUtils.isFileExist(localUrl);
        createTime = parseTimeFromName(name);
        // createTime is in milliseconds, so dividing by 1000 gives seconds; a name with no time
        // gives 0.
        startTime = createTime / 1000;
        updateCacheImgUrl();
    }

    /** 时长显示 mm:ss 或 h:mm:ss；未记录时长的本地视频从文件读取（耗时，在后台调用） */
    public String getShowDuration() {
        // The value read is stored in duration, so the file is probed only while it yields 0 or
        // less; with no local file a zero duration shows as "00:00".
        if (duration <= 0 && FileUtils.isFileExist(localUrl)) {
            duration = VideoOperateService.getVideoDuration(localUrl);
        }
        long s = duration / 1000;
        // Example: 3725000 ms is 3725 s, shown as "1:02:05"; 65000 ms shows as "01:05".
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    public static boolean isThumbVideo(String path) {
        if (path == null) {
            return false;
        }
        String n = FileUtils.getFileName(path);
        int dot = n.lastIndexOf('.');
        // "A_L.MP4" and "A_L" count as thumbnail videos, "A.MP4" does not.
        return (dot > 0 ? n.substring(0, dot) : n).endsWith(THUMB_VIDEO_FLAG);
    }

    /** 原视频（路径或 file:// 地址）对应的缩略视频路径；本身即缩略视频或缩略视频不存在时为null */
    public static String getThumbVideo(String path) {
        if (path == null || isThumbVideo(path)) {
            return null;
        }
        path = path.replace("file://", "");
        int dot = path.lastIndexOf('.');
        // Example: "/x/A.MP4" becomes "/x/A_L.MP4"; if the last dot lies before the last slash
        // there is no extension and "_L" is appended to the whole path.
        String thumb = dot > path.lastIndexOf('/') ? path.substring(0, dot) + THUMB_VIDEO_FLAG + path.substring(dot) : path + THUMB_VIDEO_FLAG;
        return FileUtils.isFileExist(thumb) ? thumb : null;
    }

    /** 播放地址：本地路径加 file:// */
    public static String makeFileUrl(String path) {
        if (path == null) {
            return null;
        }
        // Same rule as VImage.makeImgLoaderUrl: only paths starting with '/' get the prefix.
        return path.startsWith("/") ? "file://" + path : path;
    }
}

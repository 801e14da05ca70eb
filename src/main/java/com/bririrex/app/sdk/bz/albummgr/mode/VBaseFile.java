/*
 * Base model for album entries, either local or on a device, holding paths, download state and the
 * album link. Static helpers classify file names by suffix and read a timestamp from them.
 * Equality rests on localUrl, or on name when that is null, so queues, lists and sets can match
 * the same file built twice.
 */
package com.bririrex.app.sdk.bz.albummgr.mode;

import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.StringUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 相册文件基类（本地或设备上的图片、视频）
 */
public abstract class VBaseFile implements Serializable, Comparable<VBaseFile> {
    /**
     * Eight digits, an optional '_' or '-', then six digits: "20170808_125940" and
     * "20170808125940" match, while nvt names like 2017_0808_125940_001 have no eight-digit run
     * and yield 0.
     */
    private static final Pattern TIME = Pattern.compile("(\\d{8})[_-]?(\\d{6})");
    /** 文件分类：0 紧急事件，1 普通/抓拍，3 需经HTTP下载的设备文件 */
    public int type = 1;
    public int id;
    public String name;
    public String localUrl;
    public String remoteUrl;
    public String cacheImgUrl;
    public long createTime;
    public long fileSize;
    public String datetime;
    public int section;
    public int albumsId;
    public int storyId;
    public boolean isAssociateFile;
    public boolean isCheck;
    public boolean isDownFinish;
    public String latitude = "0000.00000";
    public String longitude = "00000.00000";

    /** 设备端下载名：有远程路径时用远程路径，否则用文件名 */
    public String getDownloadName() {
        return !StringUtils.isEmpty(remoteUrl) ? remoteUrl : name;
    }

    public boolean isVideoFile() {
        return this instanceof VVideo;
    }

    /** 缩略图：已下载的图片即本身，否则用缩略图缓存 */
    public void updateCacheImgUrl() {
        if (!isVideoFile() && isDownFinish && FileUtils.isFileExist(localUrl)) {
            cacheImgUrl = localUrl;
        } else if (name != null) {
            // Videos get ".jpg" appended because their thumbnail is a generated image; when name
            // is null and the file is not a finished local image, cacheImgUrl keeps its old value.
            cacheImgUrl = StorageMgr.CACHE_PATH_THUMB + FileUtils.getFileName(name) + (isVideoFile() ? ".jpg" : "");
        }
    }

    /** 从文件名中的 yyyyMMddHHmmss 取时间，失败返回0 */
    public static long parseTimeFromName(String name) {
        if (name == null) {
            return 0;
        }
        Matcher m = TIME.matcher(FileUtils.getFileName(name));
        if (!m.find()) {
            return 0;
        }
        try {
            // SimpleDateFormat is lenient by default and uses the default time zone, so
            // out-of-range fields roll over instead of failing and the result is local time in
            // milliseconds.
            return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(m.group(1) + m.group(2)).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    private static String base(String name) {
        String n = FileUtils.getFileName(name);
        int dot = n.lastIndexOf('.');
        // dot > 0 keeps names that begin with a dot whole; "IMG_R.JPG" gives "IMG_R".
        return dot > 0 ? n.substring(0, dot) : n;
    }

    /** 后视摄像机文件：文件名以 _R 结尾 */
    public static boolean isRearCamFile(String name) {
        // Also true for any name containing "_ddp_rear", wherever it appears in the path.
        return name != null && (base(name).endsWith("_R") || name.contains("_ddp_rear"));
    }

    /** 标记（一键分享/抓拍）文件：文件名以 _T 结尾 */
    public static boolean isTagFile(String name) {
        return name != null && base(name).endsWith("_T");
    }

    /** nvt设备文件名形如 2017_0808_125940_001.MP4 */
    public static boolean isNvtFile(String name) {
        return name != null && FileUtils.getFileName(name).matches("\\d{4}_\\d{4}_\\d{6}.*");
    }

    /** 新的在前（按创建时间倒序），时间相同按名称 */
    @Override
    public int compareTo(VBaseFile o) {
        int c = Long.compare(o.createTime, createTime);
        // Example: createTime 2000 sorts before 1000; String.valueOf lets null names compare as
        // "null" instead of throwing.
        return c != 0 ? c : String.valueOf(name).compareTo(String.valueOf(o.name));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class check keeps a VImage and a VVideo with the same path unequal.
        if (!(o instanceof VBaseFile) || o.getClass() != getClass()) {
            return false;
        }
        VBaseFile f = (VBaseFile) o;
        return localUrl != null ? localUrl.equals(f.localUrl) : name != null && name.equals(f.name);
    }

    @Override
    public int hashCode() {
        // Mirrors equals: localUrl when set, else name, so equal files hash alike.
        return localUrl != null ? localUrl.hashCode() : (name != null ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + name + ", " + localUrl + ", down=" + isDownFinish + "}";
    }
}

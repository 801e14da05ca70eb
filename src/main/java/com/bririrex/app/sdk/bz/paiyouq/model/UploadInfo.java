/*
 * Describes one file upload by its kind, local path, remote path and size; getTypePath turns the
 * kind into the path segment used for that kind.
 */
package com.bririrex.app.sdk.bz.paiyouq.model;

/** One file upload: what kind it is and where it went. */
public class UploadInfo {
    public static final int RES_TYPE_IMG = 0;
    public static final int RES_TYPE_THUMB = 1;
    public static final int RES_TYPE_VIDEO = 2;
    public static final int RES_TYPE_GPS = 3;
    public static final int RES_TYPE_GIMG = 4;
    public static final int RES_TYPE_DRIVE = 5;
    public static final int RES_TYPE_AVATAR = 6;
    public static final int RES_TYPE_LOG = 7;

    public int resType;
    public String localPath;
    public String remotePath;
    public long size;

    public boolean isVideoFile() {
        return resType == RES_TYPE_VIDEO;
    }

    /**
     * Maps a resource type to its path segment; IMG, THUMB and any unknown value fall through to
     * the default, so thumbnails share img.
     */
    public static String getTypePath(int resType) {
        switch (resType) {
            case RES_TYPE_VIDEO: return "video";
            case RES_TYPE_GPS: return "gps";
            case RES_TYPE_GIMG: return "gimg";
            case RES_TYPE_DRIVE: return "drive";
            case RES_TYPE_AVATAR: return "avatar";
            case RES_TYPE_LOG: return "log";
            default: return "img";
        }
    }
}

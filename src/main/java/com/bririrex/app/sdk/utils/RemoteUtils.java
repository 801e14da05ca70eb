package com.bririrex.app.sdk.utils;

import com.bririrex.app.sdk.sharedata.VSDK;

import java.util.Locale;

/**
 * URLs of cloud files: a stored path gets the cloud download prefix; thumbnails and sized
 * pictures use the cloud's image and video-frame query parameters.
 */
public class RemoteUtils {
    public static String getQiniuRemoteUrl(String path) {
        if (StringUtils.isEmpty(path) || StringUtils.isNetworkUrl(path)) return path;
        return VSDK.QINIU_COLUD_DOWN_PRE_OTHER + (path.startsWith("/") ? path.substring(1) : path);
    }

    private static String video(String path) {
        if (StringUtils.isEmpty(path) || StringUtils.isNetworkUrl(path)) return path;
        return VSDK.QINIU_COLUD_DOWN_PRE_VIDEO + (path.startsWith("/") ? path.substring(1) : path);
    }

    private static String query(String url, String q) {
        return url == null ? null : url + (url.contains("?") ? "&" : "?") + q;
    }

    public static String getImgDownUrls(String url) {
        return getQiniuRemoteUrl(url);
    }

    public static String getImgDownUrls(String url, int width, int height) {
        return query(getQiniuRemoteUrl(url), String.format(Locale.US, "imageView2/2/w/%d/h/%d", width, height));
    }

    public static String getImageThumPic(String url, int width, int height) {
        return query(getQiniuRemoteUrl(url), String.format(Locale.US, "imageView2/1/w/%d/h/%d", width, height));
    }

    /** The first frame of a cloud video as a picture. */
    public static String getVideoThumPic(String videoUrl) {
        return query(video(videoUrl), "vframe/jpg/offset/0");
    }

    /**
     * The length (ms) of a camera video from its file name, whose last "_" part is the length in
     * seconds ("20240101120000_0020.mp4" gives 20000); 0 when the name carries none.
     */
    public static long getVideoTs(String videoUrl) {
        String name = FileUtils.getFileNameNoEx(FileUtils.getUrlFileName(videoUrl));
        return name != null && name.matches(".*_\\d{1,4}") ? Long.parseLong(name.substring(name.lastIndexOf('_') + 1)) * 1000 : 0;
    }
}

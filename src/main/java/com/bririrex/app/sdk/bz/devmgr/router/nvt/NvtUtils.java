/*
 * Fetches a recording's thumbnail from an nvt device over HTTP, writes it to the file's local
 * cache path, and returns the HTTP status.
 */
package com.bririrex.app.sdk.bz.devmgr.router.nvt;

import com.bririrex.app.sdk.bz.albummgr.mode.VBaseFile;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.transport.constant.NetworkContast;
import com.bririrex.app.sdk.utils.VLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * nvt（Novatek）设备工具：缩略图经 "文件路径?custom=1&amp;cmd=4001" 获取
 */
public class NvtUtils {
    private static final String TAG = "NvtUtils";

    /** 下载文件缩略图到 file.cacheImgUrl，返回HTTP状态码（异常为-1） */
    public static int downloadThumb(Device dev, VBaseFile file) {
        // Makes sure a cache path exists before it is used as the output file below.
        if (file.cacheImgUrl == null) {
            file.updateCacheImgUrl();
        }
        // Backslashes become slashes and a leading drive prefix is dropped; e.g. A:\CARDV\x.MP4
        // becomes /CARDV/x.MP4.
        String remote = file.getDownloadName().replace('\\', '/');
        if (remote.length() > 1 && remote.charAt(1) == ':') {
            remote = remote.substring(2);
        }
        // A slash is added only when the path has none, so the host and path are joined by exactly
        // one.
        String url = "http://" + dev.ipAddrStr + ":" + NetworkContast.HTTP_PORT + (remote.startsWith("/") ? "" : "/")
                + remote + "?custom=1&cmd=4001";
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(NetworkContast.CMD_CONN_TIMEOUT);
            conn.setReadTimeout(NetworkContast.CMD_READ_TIMEOUT);
            int code = conn.getResponseCode();
            // Only a 200 writes the file; any other code is returned as is. An exception while
            // writing after a 200 returns -1.
            if (code == HttpURLConnection.HTTP_OK) {
                File out = new File(file.cacheImgUrl);
                // A folder that cannot be created shows up as an exception when the stream opens,
                // which gives -1.
                out.getParentFile().mkdirs();
                try (InputStream in = conn.getInputStream(); FileOutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        os.write(buf, 0, n);
                    }
                }
            }
            return code;
        } catch (Exception e) {
            VLog.w(TAG, "thumb " + url + ": " + e);
            return -1;
        } finally {
            if (conn != null) {
                // The connection is released on every path, including the normal return of the
                // status code.
                conn.disconnect();
            }
        }
    }
}

/*
 * Starts each download on its own VRunnable with a default HttpDownloader. Its bandwidthMode of 0
 * means no pacing, whatever unLimit says, and its timeouts are 30 s. Failures are only logged
 * here, since IOExceptions have already reached the listener as onDownError.
 */
package com.bririrex.app.sdk.utils;

import com.bririrex.app.sdk.transport.listener.DownloadProgressListener;
import com.bririrex.app.sdk.transport.utils.HttpDownloader;

import java.io.File;

/** Downloads a URL to a path on a pool thread; the listener gets the outcome. */
public class HttpDownloadHelper {
    public static void download(final String url, final String localPath, final DownloadProgressListener listener,
                                final boolean unLimit) {
        new VRunnable("HttpDownloadHelper") {
            @Override
            public void vrun() {
                try {
                    new HttpDownloader().downloadFile(url, new File(localPath), listener, unLimit);
                } catch (Exception e) {
                    VLog.e("HttpDownloadHelper", e);
                }
            }
        }.start();
    }
}

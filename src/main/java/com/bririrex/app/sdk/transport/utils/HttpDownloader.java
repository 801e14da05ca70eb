/*
 * Streams one HTTP response body into a local file, reporting each step to a
 * DownloadProgressListener and, when asked, pacing the transfer. downloadFile opens the connection
 * and rejects non-2xx statuses. It then announces the length and copies 32 KB chunks, checking the
 * listener's interrupt request before each write. A failure is both reported and rethrown, while a
 * thread interrupt during pacing ends quietly as a stop. bandwidthMode is the only mutable state,
 * and it is read once per call.
 */
package com.bririrex.app.sdk.transport.utils;

import com.bririrex.app.sdk.transport.exception.TransportException;
import com.bririrex.app.sdk.transport.listener.DownloadProgressListener;
import com.bririrex.app.sdk.utils.VLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL into a file over HttpURLConnection, reporting to the listener: onStart with
 * the size, onDownloadSize as data comes, onStopped when the listener asks to stop, onFinish,
 * or onDownError (the IOException is also thrown). bandwidthMode 1 paces a limited transfer
 * (unLimit false) to about 1 MB/s so that the camera keeps recording.
 */
public class HttpDownloader {
    private static final String TAG = "HttpDownloader";
    public int bandwidthMode = 0;
    private final int timeoutMs;

    public HttpDownloader() {
        this(false, 0);
    }

    /** With useTimeout, connecting and each read wait at most timeoutSec seconds. */
    public HttpDownloader(boolean useTimeout, int timeoutSec) {
        // Without useTimeout both timeouts are 30 s; with it, timeoutSec 5 gives 5000 ms, and 0
        // gives 0, which HttpURLConnection treats as no limit.
        timeoutMs = useTimeout ? timeoutSec * 1000 : 30000;
    }

    public void downloadFile(String url, File localFile, DownloadProgressListener listener, boolean unLimit)
            throws IOException {
        HttpURLConnection conn = null;
        File parent = localFile.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(timeoutMs);
            conn.setReadTimeout(timeoutMs);
            int code = conn.getResponseCode();
            // Any 2xx status passes, e.g. 200 or 206. A 304 or 404 throws here and goes through
            // the IOException handler below, so the listener still gets onDownError.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " " + url);
            }
            long total = conn.getContentLengthLong();
            if (listener != null) listener.onStart(total);
            boolean paced = bandwidthMode == 1 && !unLimit;
            long done = 0, start = System.currentTimeMillis();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(localFile)) {
                byte[] buf = new byte[32 * 1024];
                int n;
                while ((n = in.read(buf)) != -1) {
                    // The chunk just read is dropped, the file keeps what was written so far, and
                    // onFinish is not called.
                    if (listener != null && listener.isInterrupt()) {
                        out.close();
                        listener.onStopped(localFile.getPath());
                        return;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    if (listener != null) listener.onDownloadSize(done);
                    if (paced) {
                        // Caps the rate at 1 KB per elapsed millisecond: after 2,097,152 bytes
                        // (2048 KB) at 1500 ms, ahead is 548 and the thread sleeps 548 ms.
                        long ahead = done / 1024 - (System.currentTimeMillis() - start);
                        if (ahead > 0) Thread.sleep(ahead);
                    }
                }
            }
            if (listener != null) listener.onFinish(localFile.getPath());
        } catch (IOException e) {
            VLog.e(TAG, "download " + url + " failed: " + e);
            if (listener != null) listener.onDownError(new TransportException(e));
            throw e;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            if (listener != null) listener.onStopped(localFile.getPath());
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}

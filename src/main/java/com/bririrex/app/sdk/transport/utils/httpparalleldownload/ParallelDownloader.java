/*
 * Fetches one URL into a preallocated file, giving each of threadNum threads its own byte range,
 * and falls back to HttpDownloader when ranged fetching is not possible. startDownload probes with
 * HEAD, sizes the file, starts the workers, waits for all of them, then reports one outcome. The
 * workers share a byte counter for progress and a stop flag that either a failure or the
 * listener's interrupt request raises. They also share an error list whose first entry is reported
 * and rethrown.
 */
package com.bririrex.app.sdk.transport.utils.httpparalleldownload;

import com.bririrex.app.sdk.transport.exception.TransportException;
import com.bririrex.app.sdk.transport.listener.DownloadProgressListener;
import com.bririrex.app.sdk.transport.utils.HttpDownloader;
import com.bririrex.app.sdk.utils.VLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Downloads one URL with several HTTP Range requests at once into one file. A server that does
 * not announce a length or range support gets one plain download instead.
 */
public class ParallelDownloader {
    private static final String TAG = "ParallelDownloader";
    private final String url;
    private final File localFile;
    private final int threadNum;

    public ParallelDownloader(String url, File localFile, int threadNum) {
        this.url = url;
        this.localFile = localFile;
        // Clamped, so 0 or a negative count acts as 1, which always takes the single-download
        // path.
        this.threadNum = Math.max(1, threadNum);
    }

    public void startDownload(final DownloadProgressListener listener) throws Exception {
        long total = -1;
        boolean ranges = false;
        HttpURLConnection head = null;
        try {
            head = (HttpURLConnection) new URL(url).openConnection();
            head.setRequestMethod("HEAD");
            head.setConnectTimeout(10000);
            head.setReadTimeout(10000);
            if (head.getResponseCode() / 100 == 2) {
                total = head.getContentLengthLong();
                ranges = "bytes".equalsIgnoreCase(head.getHeaderField("Accept-Ranges"));
            }
        } catch (IOException e) {
            VLog.w(TAG, "HEAD " + url + ": " + e);
        } finally {
            if (head != null) head.disconnect();
        }
        // A failed or non-2xx HEAD leaves total at -1 and lands here too. Every fallback case gets
        // a plain, unpaced download. The total < threadNum check avoids a part size of 0, e.g.
        // total 2 with 3 threads.
        if (total <= 0 || !ranges || threadNum == 1 || total < threadNum) {
            new HttpDownloader().downloadFile(url, localFile, listener, true);
            return;
        }
        File parent = localFile.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (RandomAccessFile raf = new RandomAccessFile(localFile, "rw")) {
            // Sizes the file up front so every worker can seek to its range and write on its own.
            raf.setLength(total);
        }
        if (listener != null) listener.onStart(total);
        final AtomicLong done = new AtomicLong();
        final AtomicBoolean stop = new AtomicBoolean(false);
        final List<Exception> errors = new ArrayList<>();
        long part = total / threadNum;
        List<Thread> threads = new ArrayList<>();
        for (int i = 0; i < threadNum; i++) {
            // Ranges are inclusive and the last one takes the remainder: total 10 with threadNum 3
            // gives part 3 and ranges 0-2, 3-5, 6-9.
            final long from = i * part, to = i == threadNum - 1 ? total - 1 : from + part - 1;
            Thread t = new Thread(() -> {
                try {
                    fetch(from, to, done, stop, listener);
                } catch (Exception e) {
                    synchronized (errors) {
                        errors.add(e);
                    }
                    // Raising stop makes the other workers leave their read loops at their next
                    // check.
                    stop.set(true);
                }
            }, TAG + i);
            threads.add(t);
            t.start();
        }
        for (Thread t : threads) t.join();
        // Errors win over a stop: a failure reports onDownError and throws the first collected
        // exception, even though it also raised stop.
        if (!errors.isEmpty()) {
            VLog.e(TAG, "download " + url + " failed", errors.get(0));
            if (listener != null) listener.onDownError(new TransportException(errors.get(0)));
            throw errors.get(0);
        }
        if (listener != null) {
            if (stop.get()) listener.onStopped(localFile.getPath());
            else listener.onFinish(localFile.getPath());
        }
    }

    private void fetch(long from, long to, AtomicLong done, AtomicBoolean stop, DownloadProgressListener listener)
            throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            c.setConnectTimeout(10000);
            c.setReadTimeout(30000);
            c.setRequestProperty("Range", "bytes=" + from + "-" + to);
            // A 200 answer would carry the whole body, which writing at offset from would
            // misplace, so anything but 206 is a failure.
            if (c.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("no partial content: HTTP " + c.getResponseCode());
            }
            // Each worker opens its own RandomAccessFile on the shared file. The ranges do not
            // overlap, so no two workers write the same bytes.
            try (InputStream in = c.getInputStream(); RandomAccessFile raf = new RandomAccessFile(localFile, "rw")) {
                raf.seek(from);
                byte[] buf = new byte[32 * 1024];
                int n;
                while (!stop.get() && (n = in.read(buf)) != -1) {
                    raf.write(buf, 0, n);
                    long now = done.addAndGet(n);
                    if (listener != null) {
                        // Locking the listener keeps isInterrupt and onDownloadSize calls from
                        // several workers from running at once. Progress values can still arrive
                        // slightly out of order, because now is computed before the lock.
                        synchronized (listener) {
                            if (listener.isInterrupt()) stop.set(true);
                            else listener.onDownloadSize(now);
                        }
                    }
                }
            }
        } finally {
            c.disconnect();
        }
    }
}

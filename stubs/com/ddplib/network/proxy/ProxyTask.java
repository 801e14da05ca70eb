// Replacement for the maker's com.ddplib.network.proxy (not published): one camera file relayed through the local
// proxy. Bytes fetched from the camera (with HTTP ranges) are kept in proxyFilePath, so the player can read the file
// at proxyUrl while the crop and snapshot code read the same bytes from the cache file.
package com.ddplib.network.proxy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProxyTask {
    private static final Map<String, ProxyTask> TASKS = new LinkedHashMap<>();
    private static final int PROGRESS_STEP = 256 * 1024;
    public final String url;
    public final String proxyName;
    public final String proxyUrl;
    public final String proxyFilePath;
    private final ProxyFile proxyFile;
    private volatile ProxyCallback callback;
    private volatile boolean enabled = true;
    private volatile int fixedThreadNum;
    private volatile long priorityThreshold;
    private Thread prefetch;

    private ProxyTask(String url, String proxyName, File dir, int port) {
        this.url = url;
        this.proxyName = proxyName;
        this.proxyUrl = "http://127.0.0.1:" + port + "/" + proxyName;
        File file = new File(dir, proxyName);
        file.delete();
        this.proxyFilePath = file.getPath();
        this.proxyFile = new ProxyFile(file);
    }

    /** The task of a camera URL, made on first use; null while the proxy server is not running. */
    public static ProxyTask obtain(String url) {
        if (url == null || !HttpProxyServer.isRunning()) {
            return null;
        }
        synchronized (TASKS) {
            ProxyTask task = TASKS.get(url);
            if (task == null) {
                String name = url.substring(url.lastIndexOf('/') + 1);
                name = name.contains("?") ? name.substring(0, name.indexOf('?')) : name;
                if (name.isEmpty() || obtainByProxyname(name) != null) {
                    name = Integer.toHexString(url.hashCode()) + "_" + name;
                }
                task = new ProxyTask(url, name, HttpProxyServer.getCacheDir(), HttpProxyServer.getPort());
                TASKS.put(url, task);
                trim(task);
            }
            task.enabled = true;
            return task;
        }
    }

    public static ProxyTask obtainByProxyname(String proxyName) {
        synchronized (TASKS) {
            for (ProxyTask t : TASKS.values()) {
                if (t.proxyName.equals(proxyName)) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Keeps at most the server's number of cache files, dropping the oldest tasks and their files. */
    private static void trim(ProxyTask keep) {
        Iterator<ProxyTask> it = TASKS.values().iterator();
        while (TASKS.size() > HttpProxyServer.getMaxFiles() && it.hasNext()) {
            ProxyTask t = it.next();
            if (t != keep) {
                t.setEnable(false);
                new File(t.proxyFilePath).delete();
                it.remove();
            }
        }
    }

    static void disableAll() {
        synchronized (TASKS) {
            for (ProxyTask t : TASKS.values()) {
                t.enabled = false;
            }
            TASKS.clear();
        }
    }

    public void setFixedThreadNum(int num) {
        fixedThreadNum = num;
    }

    /** Bytes fetched first, in order, before the rest of the file. */
    public void setPriorityThreshold(long bytes) {
        priorityThreshold = bytes;
    }

    public void setCallback(ProxyCallback callback) {
        this.callback = callback;
    }

    public void setEnable(boolean enable) {
        boolean was = enabled;
        enabled = enable;
        ProxyCallback cb = callback;
        if (was && !enable && cb != null) {
            cb.onTaskInvalid(this);
        }
    }

    public boolean isEnable() {
        return enabled;
    }

    public ProxyFile getProxyFile() {
        return proxyFile;
    }

    /** Fetches the whole file into the cache in the background, then reports onTaskStop. */
    public synchronized void startTask() {
        if (prefetch != null && prefetch.isAlive()) {
            return;
        }
        enabled = true;
        prefetch = new Thread(() -> {
            long total;
            long pos = proxyFile.firstMissing(0);
            try {
                while (enabled && ((total = proxyFile.getFileinfo().getTotal()) == 0 || pos < total)) {
                    Upstream up = open(pos, -1);
                    up.pump(null);
                    pos = proxyFile.firstMissing(pos);
                    if (up.last < up.start) {
                        break;
                    }
                }
            } catch (IOException ignored) {
                // reported through onNativeRequestStop
            }
            ProxyCallback cb = callback;
            if (cb != null) {
                cb.onTaskStop(this, proxyFile.getParts(), proxyFile.isComplete());
            }
        }, "proxy_prefetch_" + proxyName);
        prefetch.start();
    }

    /** Opens the camera file at bytes start..end (end -1: to its end) and learns its size. */
    Upstream open(long start, long end) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(10000);
        c.setReadTimeout(20000);
        c.setRequestProperty("Range", "bytes=" + start + "-" + (end >= 0 ? String.valueOf(end) : ""));
        int code = c.getResponseCode();
        if (code >= 400) {
            c.disconnect();
            throw new IOException("HTTP " + code + " for " + url);
        }
        long total = -1;
        String range = c.getHeaderField("Content-Range");
        if (range != null && range.contains("/") && !range.endsWith("*")) {
            total = Long.parseLong(range.substring(range.lastIndexOf('/') + 1).trim());
        } else if (code == 200) {
            total = c.getContentLengthLong();
        }
        proxyFile.setTotal(total);
        InputStream in = c.getInputStream();
        if (code == 200 && start > 0 && in.skip(start) < start) {
            c.disconnect();
            throw new IOException("Cannot seek to " + start + " in " + url);
        }
        long fileTotal = proxyFile.getFileinfo().getTotal();
        long last = fileTotal > 0 ? fileTotal - 1 : Long.MAX_VALUE;
        return new Upstream(c, in, start, end >= 0 ? Math.min(end, last) : last);
    }

    /** One open camera request. */
    final class Upstream {
        final HttpURLConnection conn;
        final InputStream in;
        final long start;
        long last;

        Upstream(HttpURLConnection conn, InputStream in, long start, long last) {
            this.conn = conn;
            this.in = in;
            this.start = start;
            this.last = last;
        }

        /** Copies the bytes into the cache (and to out when not null), reporting progress and the end. */
        void pump(OutputStream out) throws IOException {
            long pos = start, reported = start;
            int errno = 1;
            byte[] buf = new byte[64 * 1024];
            try {
                while (pos <= last && enabled) {
                    int n = in.read(buf, 0, (int) Math.min(buf.length, last - pos + 1));
                    if (n < 0) {
                        break;
                    }
                    ProxyPart cur = proxyFile.write(pos, buf, n);
                    pos += n;
                    if (out != null) {
                        out.write(buf, 0, n);
                    }
                    ProxyCallback cb = callback;
                    if (cb != null && pos - reported >= PROGRESS_STEP) {
                        reported = pos;
                        cb.onTaskProgress(ProxyTask.this, proxyFile.getParts(), cur);
                    }
                }
                errno = pos > last || (last == Long.MAX_VALUE && pos > start) ? 0 : 1;
                if (last == Long.MAX_VALUE) {
                    proxyFile.setTotal(pos);
                }
            } finally {
                conn.disconnect();
                last = pos - 1;
                ProxyCallback cb = callback;
                if (cb != null) {
                    cb.onNativeRequestStop(ProxyTask.this, start, last, proxyFile.getFileinfo().getTotal(), errno);
                }
            }
        }
    }
}

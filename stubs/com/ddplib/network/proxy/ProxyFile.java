// Replacement for the maker's com.ddplib.network.proxy (not published): the cache file of one proxied file and the ranges it holds.
package com.ddplib.network.proxy;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

public class ProxyFile {
    private final File file;
    private final FileInfo info = new FileInfo();
    private final ArrayList<ProxyPart> parts = new ArrayList<>();

    /** The size of the proxied file; 0 until the camera has told it. */
    public static class FileInfo {
        private volatile long total;

        public long getTotal() {
            return total;
        }
    }

    ProxyFile(File file) {
        this.file = file;
    }

    public FileInfo getFileinfo() {
        return info;
    }

    public String getPath() {
        return file.getPath();
    }

    void setTotal(long total) {
        if (total > 0) {
            info.total = total;
        }
    }

    public synchronized ArrayList<ProxyPart> getParts() {
        ArrayList<ProxyPart> copy = new ArrayList<>();
        for (ProxyPart p : parts) {
            copy.add(new ProxyPart(p.start, p.end));
        }
        return copy;
    }

    /** Whether bytes start..end are all cached. */
    public synchronized boolean isCached(long start, long end) {
        for (ProxyPart p : parts) {
            if (p.start <= start && p.end >= end) {
                return true;
            }
        }
        return false;
    }

    /** The first byte at or after from that is not cached (the file size when all is). */
    synchronized long firstMissing(long from) {
        long pos = from;
        for (ProxyPart p : parts) {
            if (p.start <= pos && p.end >= pos) {
                pos = p.end + 1;
            }
        }
        return pos;
    }

    public boolean isComplete() {
        long total = info.total;
        return total > 0 && isCached(0, total - 1);
    }

    /** Writes bytes at pos into the cache and records them; returns the range that now holds them. */
    synchronized ProxyPart write(long pos, byte[] buf, int len) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.seek(pos);
            raf.write(buf, 0, len);
        }
        ProxyPart added = new ProxyPart(pos, pos + len - 1);
        ArrayList<ProxyPart> merged = new ArrayList<>();
        for (ProxyPart p : parts) {
            if (p.end + 1 < added.start || p.start > added.end + 1) {
                merged.add(p);
            } else {
                added = new ProxyPart(Math.min(p.start, added.start), Math.max(p.end, added.end));
            }
        }
        merged.add(added);
        merged.sort((a, b) -> Long.compare(a.start, b.start));
        parts.clear();
        parts.addAll(merged);
        return added;
    }

    synchronized int read(long pos, byte[] buf, int len) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            raf.seek(pos);
            return raf.read(buf, 0, len);
        }
    }
}

// Replacement for the maker's com.ddplib.network.proxy (not published): a byte range of a file (start to end, inclusive) that is in the cache.
package com.ddplib.network.proxy;

public class ProxyPart {
    public long start;
    public long end;

    public ProxyPart(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    @Override
    public String toString() {
        return "[" + start + "-" + end + "]";
    }
}

// Replacement for the maker's com.ddplib.network.proxy (not published): what a proxy task reports; each method does nothing unless
// overridden.
package com.ddplib.network.proxy;

import java.util.ArrayList;

public abstract class ProxyCallback {
    /** An upstream request for bytes index..end of a file of size bytes ended; errno 0 when it read them all. */
    public void onNativeRequestStop(ProxyTask task, long index, long end, long size, int errno) {
    }

    /** The task was disabled. */
    public void onTaskInvalid(ProxyTask task) {
    }

    /** More bytes are cached: canUseParts are all cached ranges, cur the one that grew. */
    public void onTaskProgress(ProxyTask task, ArrayList<ProxyPart> canUseParts, ProxyPart cur) {
    }

    /** A prefetch started by startTask ended; isComplete when the whole file is cached. */
    public void onTaskStop(ProxyTask task, ArrayList<ProxyPart> canUseParts, boolean isComplete) {
    }
}

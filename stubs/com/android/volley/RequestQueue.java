// Stand-in for the maker's Volley fork (com.android.volley with an image file cache; the served Volley lacks ImageContainer.getDiskPath): runs requests on worker threads and keeps downloaded files in a disk cache.
package com.android.volley;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    private final File cacheDir;
    private ExecutorService workers;

    public RequestQueue(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public synchronized void start() {
        if (workers == null) {
            workers = Executors.newFixedThreadPool(4);
        }
    }

    public synchronized void stop() {
        if (workers != null) {
            workers.shutdownNow();
            workers = null;
        }
    }

    public synchronized void execute(Runnable task) {
        start();
        workers.execute(task);
    }

    /** The cache file of a URL. */
    public File getCacheFile(String url) {
        cacheDir.mkdirs();
        return new File(cacheDir, Integer.toHexString(url.hashCode()) + "_" + Integer.toHexString(url.length()));
    }
}

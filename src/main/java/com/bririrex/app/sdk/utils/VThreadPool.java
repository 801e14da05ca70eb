package com.bririrex.app.sdk.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The app's one thread pool. init sizes it (SplashActivity); until then a default size is used.
 * Work the pool cannot queue runs on its own thread rather than being dropped.
 */
public class VThreadPool {
    private static final String TAG = "VThreadPool";
    private static VThreadPool instance;
    private int core = 12, max = 45, queue = 4;
    private ThreadPoolExecutor pool;

    private VThreadPool() {
        pool = create();
    }

    private ThreadPoolExecutor create() {
        return new ThreadPoolExecutor(core, max, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(queue),
                r -> {
                    Thread t = new Thread(r, "VThreadPool");
                    t.setDaemon(true);
                    return t;
                });
    }

    public static synchronized VThreadPool getInstance() {
        if (instance == null) {
            instance = new VThreadPool();
        }
        return instance;
    }

    public static synchronized void init(int corePoolSize, int maximumPoolSize, int waitQueueSize) {
        VThreadPool p = getInstance();
        p.core = corePoolSize;
        p.max = maximumPoolSize;
        p.queue = waitQueueSize;
        p.pool.shutdown();
        p.pool = p.create();
    }

    public ThreadPoolExecutor getThreadPool() {
        return pool;
    }

    /** Cancels: drops the waiting work, interrupts the running work and starts a fresh pool. */
    public synchronized void reset() {
        pool.shutdownNow();
        pool = create();
    }

    public static void start(VRunnable runnable) {
        String name = runnable.getName();
        try {
            getInstance().pool.execute(() -> {
                Thread t = Thread.currentThread();
                String old = t.getName();
                t.setName(name == null ? old : name);
                try {
                    runnable.run();
                } finally {
                    t.setName(old);
                }
            });
        } catch (RejectedExecutionException e) {
            VLog.w(TAG, "pool full, own thread for " + name);
            new Thread(runnable, name).start();
        }
    }
}

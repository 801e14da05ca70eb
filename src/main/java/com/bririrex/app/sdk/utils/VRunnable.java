package com.bririrex.app.sdk.utils;

/**
 * A named piece of background work. start() hands it to VThreadPool; vrun() does the work and
 * afterRun() follows it on the same thread.
 */
public abstract class VRunnable implements Runnable {
    private static final String TAG = "VRunnable";
    private final String name;

    public VRunnable(String name) {
        this.name = name;
    }

    public abstract void vrun();

    /** Runs on the worker thread after vrun, also when vrun threw. */
    protected void afterRun() {
    }

    public String getName() {
        return name;
    }

    public void start() {
        VThreadPool.start(this);
    }

    @Override
    public void run() {
        try {
            vrun();
        } catch (Exception e) {
            VLog.e(TAG, name, e);
        } finally {
            afterRun();
        }
    }
}

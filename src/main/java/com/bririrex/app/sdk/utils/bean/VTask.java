package com.bririrex.app.sdk.utils.bean;

import android.os.Handler;
import android.os.Looper;

import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;

/**
 * Background work with a result handed to the main thread: doPre on the main thread,
 * doBackground on the pool, doPost on the main thread. The constructors without the autoStart
 * flag start the task themselves (posted to the main thread, so the subclass's fields are set).
 */
public abstract class VTask<P, R> {
    private static final String TAG = "VTask";
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected volatile boolean canceled = false;
    private volatile int generation = 0;

    public VTask() {
        this(true, null);
    }

    public VTask(P param) {
        this(true, param);
    }

    public VTask(boolean autoStart, P param) {
        if (autoStart) {
            MAIN.post(() -> start(param));
        }
    }

    protected void doPre() {
    }

    protected abstract R doBackground(P param);

    protected void doPost(R result) {
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** A new start supersedes the result of a run still going (a reused row task). */
    public void start(final P param) {
        canceled = false;
        final int gen = ++generation;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            doPre();
        } else {
            MAIN.post(this::doPre);
        }
        new VRunnable(getClass().getName()) {
            @Override
            public void vrun() {
                R result = null;
                try {
                    result = doBackground(param);
                } catch (Exception e) {
                    VLog.e(TAG, e);
                }
                final R r = result;
                MAIN.post(() -> {
                    if (!isCanceled() && gen == generation) doPost(r);
                });
            }
        }.start();
    }
}

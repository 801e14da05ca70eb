package com.bririrex.app.sdk.utils.bean;

import android.os.Handler;
import android.os.Looper;

import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;

import java.util.LinkedList;

/**
 * Work of which only the latest request matters (a thumbnail while seeking, an address while the
 * map moves): one request runs at a time, at most maxWaiting newer ones wait, older waiting ones
 * are omitted. doInBackground runs on the pool, onPostExecute on the main thread.
 */
public abstract class VOmitTask<P, R> {
    private static final String TAG = "VOmitTask";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final int maxWaiting;
    private final LinkedList<P> waiting = new LinkedList<>();
    private boolean running = false;
    private volatile boolean destroyed = false;

    public VOmitTask(int maxWaiting) {
        this.maxWaiting = Math.max(1, maxWaiting);
    }

    protected abstract R doInBackground(P param);

    protected void onPostExecute(R result) {
    }

    public void start(P param) {
        synchronized (waiting) {
            if (destroyed) return;
            waiting.add(param);
            while (waiting.size() > maxWaiting) {
                waiting.removeFirst();
            }
            if (running) return;
        }
        new VRunnable("VOmitTask") {
            @Override
            public void vrun() {
                synchronized (waiting) {
                    if (running) return;
                    running = true;
                }
                while (true) {
                    P p;
                    synchronized (waiting) {
                        if (waiting.isEmpty() || destroyed) {
                            running = false;
                            return;
                        }
                        p = waiting.removeFirst();
                    }
                    R r = null;
                    try {
                        r = doInBackground(p);
                    } catch (Exception e) {
                        VLog.e(TAG, e);
                    }
                    final R result = r;
                    MAIN.post(() -> {
                        if (!destroyed) onPostExecute(result);
                    });
                }
            }
        }.start();
    }

    public void destroy() {
        synchronized (waiting) {
            destroyed = true;
            waiting.clear();
        }
    }
}

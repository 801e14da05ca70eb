package com.bririrex.app.ui.util.widget;

import java.lang.ref.WeakReference;
import java.util.TimerTask;

/**
 * TimerTask that holds its host weakly: each run hands the host to onTick while it is alive and
 * cancels the task once the host has been collected.
 */
public abstract class WeakTimerTask<T> extends TimerTask {
    private final WeakReference<T> ref;

    public WeakTimerTask(T host) {
        ref = new WeakReference<>(host);
    }

    public T get() {
        return ref.get();
    }

    @Override
    public void run() {
        T host = ref.get();
        if (host == null) {
            cancel();
            return;
        }
        onTick(host);
    }

    protected abstract void onTick(T host);
}

package com.bririrex.app.ui.util.widget;

import com.bririrex.app.sdk.utils.bean.VTask;

import java.lang.ref.WeakReference;

/**
 * VTask that holds its owner (a screen) weakly in weakRef and starts only on startVTask.
 */
public abstract class WeakVTask<T, P, R> extends VTask<P, R> {
    protected final WeakReference<T> weakRef;

    protected WeakVTask(T owner) {
        super(false, null);
        weakRef = new WeakReference<>(owner);
    }

    public void startVTask() {
        start(null);
    }
}

package com.bririrex.app.ui.util.widget;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * AsyncTask that holds its owner (an activity, fragment or context) weakly; getT() gives it back
 * while it is alive. The result reaches onTaskResult on the main thread,
 * then finish.
 */
public abstract class WAysnTask<T> extends AsyncTask<Object, Void, Object> {
    private final WeakReference<T> ref;

    public WAysnTask(T owner) {
        ref = new WeakReference<>(owner);
    }

    public T getT() {
        return ref.get();
    }

    @Override
    protected void onPostExecute(Object result) {
        onTaskResult(result);
        finish(false);
    }

    @Override
    protected void onCancelled(Object result) {
        finish(true);
    }

    /** Called once the task has ended: after its result, or (force) when it was cancelled. */
    public void finish(boolean force) {
    }

    protected void onTaskResult(Object result) {
    }
}

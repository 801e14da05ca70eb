// Stand-in for Google Play services tasks (com.google.android.gms.tasks, not served by Maven Central): an asynchronous result; listeners added after completion run at once.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private final List<OnCompleteListener<T>> listeners = new ArrayList<>();
    private boolean complete, successful;
    private T result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && successful;
    }

    public synchronized T getResult() {
        if (!isSuccessful()) {
            throw new IllegalStateException("Task is not successful", exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    /** Finishes the task (with a result, or with the failure when exception is not null). */
    public void finish(T value, Exception failure) {
        List<OnCompleteListener<T>> toCall;
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            successful = failure == null;
            result = value;
            exception = failure;
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener<T> l : toCall) {
            l.onComplete(this);
        }
    }
}

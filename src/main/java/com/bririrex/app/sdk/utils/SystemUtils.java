package com.bririrex.app.sdk.utils;

import android.os.AsyncTask;
import android.os.Looper;

public class SystemUtils {
    /** Runs the task on the pool executor, so that tasks do not wait for each other. */
    @SuppressWarnings("unchecked")
    public static void asyncTaskExec(AsyncTask task, Object... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    public static boolean isInMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}

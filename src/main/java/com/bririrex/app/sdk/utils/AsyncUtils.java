/*
 * Runs a Callable on a VRunnable and posts its result through the main looper's Handler. A thrown
 * exception is logged and delivered as a null result, so callers cannot tell a failure from a null
 * value.
 */
package com.bririrex.app.sdk.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

/** Runs work on the pool and hands its result to the main thread. */
public class AsyncUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Result<T> {
        void onResult(T result);
    }

    public static <T> void execute(final Callable<T> work, final Result<T> onResult) {
        new VRunnable("AsyncUtils") {
            @Override
            public void vrun() {
                T r = null;
                try {
                    r = work.call();
                } catch (Exception e) {
                    VLog.e("AsyncUtils", e);
                }
                final T result = r;
                if (onResult != null) MAIN.post(() -> onResult.onResult(result));
            }
        }.start();
    }
}

/*
 * Registers a one-shot lifecycle listener that runs an action when the app returns to the
 * foreground after all its activities have stopped. The listener counts started activities and
 * sets a flag once the count falls to zero. On the next activity start it unregisters itself and
 * then invokes the action.
 */
package com.bririrex.app.ui.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.utils.callback.VoidAction;

/**
 * toggleProcess runs an action once, when the app comes back to the foreground after the user
 * left it (for example to switch Wi-Fi on in the system settings).
 */
public class ProcessUtil {

    public static void toggleProcess(final VoidAction action) {
        final Application app = VApplication.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Starts at 1 to count the activity already started when toggleProcess is called, so
            // that its stop brings the count to 0 and marks the app as left.
            private int started = 1;
            private boolean left;

            @Override
            public void onActivityStarted(Activity activity) {
                started++;
                if (left && started > 0) {
                    // Unregistering before invoking keeps the action to a single run.
                    app.unregisterActivityLifecycleCallbacks(this);
                    action.invoke();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                started--;
                if (started <= 0) {
                    left = true;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}

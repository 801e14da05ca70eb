/*
 * Tracks whether the app is in the foreground by counting started activities. init registers this
 * object as a lifecycle callback on the Application, onActivityStarted and onActivityStopped move
 * the count up and down, and isBgRunning reports background when the count is zero or less.
 */
package com.bririrex.app.sdk.bz.phone.bs;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * 应用前后台状态：按已启动的Activity数判断是否在后台运行
 */
public class StatusMgr extends AbsMgr implements Application.ActivityLifecycleCallbacks {
    private final Context context;
    private int startedCount;

    public StatusMgr(Context context) {
        this.context = context;
    }

    @Override
    public void init() {
        // Registration happens only when the application context is an Application; otherwise the
        // count stays 0 and isBgRunning always reports true.
        if (context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
        }
    }

    public boolean isBgRunning() {
        return startedCount <= 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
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
}

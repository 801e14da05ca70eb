/*
 * Sets up process-wide state when the app starts. onCreate keeps the instance in a static field,
 * makes a main-looper Handler, and passes the context and handler to the AppLib singleton, which
 * builds its services from them later. It then initialises GlobalConfig and opens the database
 * once. The remaining public methods are optional set-up steps. Each is guarded by its own flag,
 * so a repeated call does nothing.
 */
package com.bririrex.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.provider.VYDatabase;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.umeng.UmengInit;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * The Application: starts AppLib with the context, the settings (GlobalConfig, VParams) and the
 * database; SplashActivity then builds and starts the services.
 */
public class VApplication extends Application {
    private static final String TAG = "VApplication";
    /**
     * Assigned in onCreate, so getApplication and getContext return null if called before the
     * Application is created.
     */
    private static VApplication application;

    public Handler globalUiHanlder;
    public Activity curActivity;
    public volatile boolean isInited = false;
    /**
     * Each flag is set on the first call of its method, so later calls return at once.
     */
    private boolean msgHandlerInited, anrLogInited;

    public static VApplication getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // Bound to the main looper, so anything posted through it runs on the UI thread whichever
        // thread posts it.
        globalUiHanlder = new Handler(Looper.getMainLooper());
        // AppLib.preUiInit builds every service with appContext, so these two assignments must
        // happen before any service is built.
        AppLib.getInstance().appContext = this;
        AppLib.getInstance().globalHandler = globalUiHanlder;
        GlobalConfig.init(this);
        try {
            VYDatabase db = new VYDatabase(this);
            // Opening the database writable once at start-up lets the helper do any table creation
            // now, before the first provider query. A failure is only logged and start-up
            // continues.
            db.getWritableDatabase();
            db.close();
        } catch (Exception e) {
            VLog.e(TAG, "database", e);
        }
    }

    /** Keeps curActivity on the activity in front. */
    public void initMsgHandler() {
        if (msgHandlerInited) return;
        msgHandlerInited = true;
        // curActivity is set when an activity is created or resumed and cleared when that same
        // activity is destroyed.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {
                curActivity = a;
            }

            public void onActivityStarted(Activity a) {
            }

            public void onActivityResumed(Activity a) {
                curActivity = a;
            }

            public void onActivityPaused(Activity a) {
            }

            public void onActivityStopped(Activity a) {
            }

            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            public void onActivityDestroyed(Activity a) {
                // The identity check keeps the front activity in place when another one dies.
                // Example: A resumes, then B resumes, then A is destroyed; curActivity stays B.
                if (curActivity == a) curActivity = null;
            }
        });
    }

    /** Writes an uncaught exception to files/crash.log before the default handler ends the app. */
    public void collectAnrLog() {
        if (anrLogInited) return;
        anrLogInited = true;
        // Captured before it is replaced, so the earlier handler still gets the crash after the
        // log is written and the platform's usual crash handling is kept.
        final Thread.UncaughtExceptionHandler dft = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            // FileWriter opens in append mode (true), so crash.log collects every crash. The
            // try-with-resources block closes the writer even if writing fails.
            try (PrintWriter w = new PrintWriter(new FileWriter(new File(getFilesDir(), "crash.log"), true))) {
                // Each entry is the epoch milliseconds and the thread name on one line, followed
                // by the stack trace.
                w.println(System.currentTimeMillis() + " " + t.getName());
                e.printStackTrace(w);
            } catch (Exception ex) {
                VLog.e(TAG, ex);
            }
            // If no earlier handler was set, nothing runs after the log is written.
            if (dft != null) dft.uncaughtException(t, e);
        });
    }

    public void initDevMode() {
        // Only raises the log level when dev mode is on; it never lowers it.
        if (GlobalConfig.IS_DEV_MODE) {
            VLog.updateLevel(true);
        }
    }

    public void initUmeng() {
        if (GlobalConfig.isSupportUMeng()) {
            UmengInit.init(this);
        }
    }
}

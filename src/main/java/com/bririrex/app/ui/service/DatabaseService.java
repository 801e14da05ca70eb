/*
 * Each start hands the database open to a VRunnable named "database_init" and returns at once;
 * that job logs any failure and then stops the service by the id of the start that queued it.
 */
package com.bririrex.app.ui.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.bririrex.app.sdk.provider.VYDatabase;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;

/**
 * Opens (creating or upgrading) the app database off the UI thread at start-up, then stops.
 */
public class DatabaseService extends Service {
    private static final String TAG = "DatabaseService";

    public static void startDatabaseService(Context context) {
        context.startService(new Intent(context, DatabaseService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        new VRunnable("database_init") {
            @Override
            public void vrun() {
                try {
                    // Opening the database for writing is what makes it create or upgrade itself;
                    // the handle is closed at once because nothing keeps it.
                    new VYDatabase(getApplicationContext()).getWritableDatabase().close();
                } catch (Exception e) {
                    VLog.e(TAG, e);
                }
                // Runs even after a failure; with startId, a start that arrived meanwhile is not
                // cut short.
                stopSelf(startId);
            }
        }.start();
        // If the process is killed, the system does not restart the service.
        return START_NOT_STICKY;
    }
}

package com.bririrex.app.ui.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.RemoteOptor;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VTimer;

import java.util.TimerTask;

/**
 * Keeps the camera session alive: while a camera is connected it sends the alive heartbeat every
 * INTERVAL_MS; setEnable(false) pauses it (renaming the camera, D240 playback); after MAX_FAILS
 * failed beats in a row the camera is taken as gone. Started on connect, stopped on disconnect
 * (DeviceConnectUtils), as a foreground service.
 */
public class ShakeHandsService extends Service {
    private static final String TAG = "ShakeHandsService";
    private static final String CHANNEL = "device_connection";
    private static final long INTERVAL_MS = 5000;
    private static final int MAX_FAILS = 3;
    private static volatile boolean enable = true;
    private VTimer timer;
    private int fails;

    public static void setEnable(boolean on) {
        enable = on;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                nm.createNotificationChannel(new NotificationChannel(CHANNEL, getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_LOW));
                Notification n = new Notification.Builder(this, CHANNEL).setContentTitle(getString(R.string.app_name))
                        .setSmallIcon(android.R.drawable.stat_notify_sync).build();
                startForeground(1, n);
            } catch (RuntimeException e) {
                // Without a declared foreground type (Android 14+) the beat still runs while the app shows.
                VLog.e(TAG, e);
            }
        }
        if (timer == null) {
            fails = 0;
            timer = new VTimer("shake_hands");
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    beat();
                }
            }, INTERVAL_MS, INTERVAL_MS);
        }
        return START_NOT_STICKY;
    }

    private void beat() {
        Device dev = AppLib.getInstance().devMgr.getCurConnectDev();
        if (!enable || dev == null || !dev.isConnected) {
            fails = 0;
            return;
        }
        int ret = RemoteOptor.synSendCtrlCmd(dev, AbsApi.Basic_Alive_Heartbeat, null).faultNo;
        fails = ret == 0 ? 0 : fails + 1;
        if (fails >= MAX_FAILS) {
            VLog.w(TAG, "heartbeat lost, ret=" + ret);
            fails = 0;
            AppLib.getInstance().devMgr.deviceDisconnected(dev);
        }
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}

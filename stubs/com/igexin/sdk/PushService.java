// Stand-in for the Getui push SDK (com.igexin.sdk, not served by Maven Central): the SDK's long-running service that the app subclasses
// and declares in its manifest; here it keeps nothing running.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}

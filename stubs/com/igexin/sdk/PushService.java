// Stand-in for the Getui push SDK (com.igexin.sdk, not served by Maven Central): the SDK's long-running service that the app subclasses
// and declares in its manifest. A push handed to it (extras payload, taskid, messageid) goes on to the app's
// GTIntentService.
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
        byte[] payload = intent != null ? intent.getByteArrayExtra("payload") : null;
        if (payload != null) {
            PushManager.getInstance().pushTransmitMessage(intent.getStringExtra("taskid"),
                    intent.getStringExtra("messageid"), payload);
        }
        return START_STICKY;
    }
}

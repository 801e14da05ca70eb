// Stand-in for the Umeng analytics SDK (com.umeng.commonsdk, not served by Maven Central): keeps the app key and
// channel; no statistics are sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;
    private static String appKey, channel;
    private static boolean initialized;

    public static synchronized void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    public static synchronized void init(Context context, int deviceType, String pushSecret) {
        initialized = appKey != null;
    }

    public static synchronized boolean getInitStatus() {
        return initialized;
    }
}

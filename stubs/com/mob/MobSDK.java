// Stand-in for MobSDK (com.mob, not served by Maven Central): keeps the app key and the user's privacy consent;
// no Mob server is reached.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;
    private static String appKey;
    private static boolean policyGranted;

    public static synchronized void init(Context ctx, String key, String secret) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        appKey = key;
    }

    /** callback: the SDK's OperationCallback, which this stand-in never calls back. */
    public static synchronized void submitPolicyGrantResult(boolean granted, Object callback) {
        policyGranted = granted;
    }

    public static synchronized Context getContext() {
        return context;
    }

    public static synchronized boolean isPolicyGranted() {
        return policyGranted && appKey != null;
    }
}

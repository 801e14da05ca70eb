package com.bririrex.app.ui.ad;

import android.content.Context;

import com.bririrex.app.sdk.utils.VLog;

/**
 * Start-up hook of the third-party ad SDKs. This build links no ad SDK (the splash shows the
 * server's own boot-screen ad through adService), so it only marks the hook as done, once.
 */
public class ADInit {
    private static final String TAG = "ADInit";
    private static boolean inited;

    public static synchronized void initADSDK(Context context) {
        if (inited) {
            return;
        }
        inited = true;
        VLog.v(TAG, "third-party ad SDK: none linked, boot-screen ads come from adService");
    }
}

/*
 * Starts the Baidu map SDK with the given context. Any exception from the start-up is logged under
 * TAG and not rethrown, so callers carry on.
 */
package com.bririrex.app.sdk.bz.map.util;

import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.bririrex.app.sdk.utils.VLog;

/** Start-up of the Baidu map SDK. */
public class BaiduMapUtils {
    private static final String TAG = "BaiduMapUtils";

    public static void init(Context context) {
        try {
            SDKInitializer.initialize(context);
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
    }
}

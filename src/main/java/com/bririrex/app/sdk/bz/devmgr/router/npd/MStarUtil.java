/*
 * Rewrites the paging fields of a command string, turns a device's line-based key=value reply into
 * a map, and reads boolean or enumerated settings from that map. parseResult hands each line to
 * extractKeyValue; getBoolean and getInt then look up one key each. Every helper except concatApi
 * catches exceptions, logs them and falls back to an empty or partly filled map, false or -1.
 */
package com.bririrex.app.sdk.bz.devmgr.router.npd;

import android.text.TextUtils;

import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.utils.VLog;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 类的描述： MStar（美星）的工具类
 */
public class MStarUtil {
    private static final String TAG = "MStarUtil";

    /**
     * Rewrites api.npdCmd in place by splitting it on '&'. A segment containing count= becomes
     * count=PAGE_COUNT, and a segment containing from= becomes from=0 when isLoadData is true,
     * otherwise its old number plus PAGE_COUNT. Other segments are kept as they are. Example:
     * count=10&from=64 with isLoadData false becomes count=64&from=128. Because the shared api
     * object is changed, the next call pages on from the stored offset. A non-numeric from= value
     * throws NumberFormatException, which is not caught here.
     */
    public static void concatApi(AbsApi api, boolean isLoadData) {
        String[] cmdAarray = api.npdCmd.split("&");
        StringBuilder apiStr = new StringBuilder();
        for (int i = 0; i < cmdAarray.length; i++) {
            if (i > 0) apiStr.append("&");
            if (cmdAarray[i].contains("count=")) {
                apiStr.append("count=");
                apiStr.append(NpdDeviceRouter.PAGE_COUNT);
            } else if (cmdAarray[i].contains("from=")) {
                apiStr.append("from=");
                if (isLoadData) {
                    apiStr.append(0);
                } else {
                    apiStr.append(Integer.parseInt(cmdAarray[i].split("=")[1]) + NpdDeviceRouter.PAGE_COUNT);
                }
            } else {
                apiStr.append(cmdAarray[i]);
            }
        }
        api.npdCmd = apiStr.toString();
    }

    //"key=value"格式
    private static void extractKeyValue(String resultOneLine, Map<String, String> map) {
        try {
            if (resultOneLine.contains("=")) {
                // split has no limit, so a=b=c stores only a mapped to b, and key= yields a single
                // element and is skipped; a later line with the same key overwrites the earlier
                // one.
                String[] kAndV = resultOneLine.split("=");
                if (kAndV.length >= 2) {
                    map.put(kAndV[0], kAndV[1]);
                }
            }
        } catch (Exception e) {
            VLog.e(TAG, "extractKeyValue:" + e);
        }
    }

    /**
     * True only when the stored value is non-empty and exactly equals str; a missing key gives
     * false.
     */
    public static boolean getBoolean(Map<String, String> map, String configName, String str) {
        try {
            String value = map.get(configName);
            return !TextUtils.isEmpty(value) && str.equals(value);
        } catch (Exception e) {
            VLog.e(TAG, "getBoolean exception:" + e);
        }
        return false;
    }

    /**
     * Returns the entry of values at the index where keys exactly matches the stored value.
     * Example: OFF with keys {ON, OFF} and values {1, 0} returns 0. A missing, empty or unmatched
     * value gives -1. If values is shorter than keys, the index error is caught and -1 is
     * returned.
     */
    public static int getInt(Map<String, String> map, String configName, String[] keys, int[] values) {
        try {
            String value = map.get(configName);
            if (!TextUtils.isEmpty(value)) {
                for (int j = 0; j < keys.length; ++j) {
                    if (keys[j].equals(value)) {
                        return values[j];
                    }
                }
            }
        } catch (Exception e) {
            VLog.e(TAG, "getInt exception:" + e);
        }
        return -1;
    }

    public static Map<String, String> parseResult(String result) {
        Map<String, String> map = new HashMap<>();
        try {
            // readLine ends a line at \n, \r or \r\n; a null result throws in getBytes and leaves
            // the map empty.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(result.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8));
            String line;
            while ((line = bufferedReader.readLine()) != null) extractKeyValue(line, map);
        } catch (Exception e) {
            VLog.e(TAG, "parseResult:" + e);
        }
        return map;
    }
}

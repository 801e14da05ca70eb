/*
 * Caches the lower-cased device brand, and isBrand matches names against it as a case-insensitive
 * substring.
 */
package com.bririrex.app.sdk.bz.phone.model;

import android.content.Context;
import android.os.Build;

/**
 * 手机品牌（部分品牌的Wi-Fi连接需要特殊处理）
 */
public class VPhoneBrand {
    public static String brand = "";

    public static void init(Context context) {
        brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
    }

    /**
     * Before init the brand is empty, so any non-empty name gives false.
     */
    public static boolean isBrand(String name) {
        return brand.contains(name.toLowerCase());
    }
}

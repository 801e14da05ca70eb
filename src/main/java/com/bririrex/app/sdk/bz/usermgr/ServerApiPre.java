package com.bririrex.app.sdk.bz.usermgr;

import com.bririrex.app.sdk.sharedata.VSDK;

/**
 * Server base addresses, copied from VSDK (the one server setting) when this class is first used.
 * No prefix ends in "/": the endpoints in ServerApiV1 and ServerApi append "/..." paths.
 */
public class ServerApiPre {
    public static String SERVER_URL_PRE = trim(VSDK.SERVER_API_PRE_HTTP);
    public static String SERVER_URL_SSL_PRE = trim(VSDK.SERVER_API_PRE_HTTPS);
    public static String SERVER_MICRO_URL_PRE = trim(VSDK.SERVER_API_PRE_HTTPS);
    public static String SERVER_URL_PORT_PRE = trim(VSDK.SERVER_API_PRE_HTTP);
    public static String SERVER_URL_SSL_PORT_PRE = trim(VSDK.SERVER_API_PRE_HTTPS);

    private static String trim(String pre) {
        return pre.endsWith("/") ? pre.substring(0, pre.length() - 1) : pre;
    }

    public static boolean isOnAbroad() {
        return VSDK.SERVER_API_ABROAD;
    }
}

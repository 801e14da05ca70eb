package com.bririrex.app.sdk.sharedata;

/**
 * Keys and server addresses of the SDKs. Every server address comes from ONE setting, the
 * server base URL: the system property "app.server.url", else the environment variable
 * APP_SERVER_URL, else http://127.0.0.1:8090. The API, update, download and upload addresses that
 * SplashActivity hands to the init methods from the resources give way to it, and the web pages that
 * the resources name by path (/web/...) are opened on it (WebActivity).
 * The Weibo and WeChat user APIs (users/show, sns) that the sign-ins call have a setting each, the server
 * base unless set: "weibo.api.url" (WEIBO_API_URL) and "wechat.api.url" (WECHAT_API_URL).
 */
public class VSDK {
    public static final String SERVER_BASE = setting("app.server.url", "APP_SERVER_URL", "http://127.0.0.1:8090");
    public static final String WEIBO_API_BASE = setting("weibo.api.url", "WEIBO_API_URL", SERVER_BASE);
    public static final String WECHAT_API_BASE = setting("wechat.api.url", "WECHAT_API_URL", SERVER_BASE);

    public static String BAIDU_MAP_AK = "", BAIDU_TRANS_APP_ID = "", BAIDU_TRANS_SECRET = "";
    public static String S3_COGNITO_POOL_ID = "", S3_UPLOAD_PRE_PATH = SERVER_BASE + "/s3", S3_BUCKET_NAMES = "",
            S3_REGION = "";
    public static String QQ_CLOUD_APP_ID = "";
    public static String QINIU_COLUD_DOWN_PRE_VIDEO = SERVER_BASE + "/qiniu/video/";
    public static String QINIU_COLUD_DOWN_PRE_OTHER = SERVER_BASE + "/qiniu/other/";
    public static String SERVER_UPDATE_PRE = SERVER_BASE, SERVER_UPDATE_PRE_BETA = SERVER_BASE;
    public static String SERVER_API_PRE_HTTP = SERVER_BASE, SERVER_API_PRE_HTTPS = SERVER_BASE;
    public static String SERVER_API_SHARE = SERVER_BASE, SERVER_API_SHOPPING = SERVER_BASE;
    public static boolean SERVER_API_ABROAD = true;

    private static String setting(String property, String env, String dflt) {
        String s = System.getProperty(property);
        if (s == null || s.isEmpty()) s = System.getenv(env);
        if (s == null || s.isEmpty()) s = dflt;
        return s.endsWith("/") ? s.substring(0, s.length() - 1) : s;
    }

    public static void initBaiduAK(String mapAk, String transAppId, String transSecret) {
        BAIDU_MAP_AK = mapAk;
        BAIDU_TRANS_APP_ID = transAppId;
        BAIDU_TRANS_SECRET = transSecret;
    }

    /** Keeps the pool and bucket names; uploads go to the server base. */
    public static void initS3(String cognitoPoolId, String uploadPrePath, String bucketNames, String region) {
        S3_COGNITO_POOL_ID = cognitoPoolId;
        S3_BUCKET_NAMES = bucketNames == null ? "" : bucketNames;
        S3_REGION = region;
    }

    public static void initQQ(String appId) {
        QQ_CLOUD_APP_ID = appId;
    }

    /** The download prefixes stay on the server base. */
    public static void initQiniu(String downPreVideo, String downPreOther) {
    }

    /** The update server is the server base. */
    public static void initServerUpdate(String release, String beta) {
    }

    /** The API server is the server base; only the abroad flag of the build is kept. */
    public static void initServerApi(String preHttp, String preHttps, String shareHttps, String shoppingHttp,
                                     boolean abroad, String betaHttp, String betaHttps, boolean betaAbroad) {
        SERVER_API_ABROAD = abroad;
    }
}

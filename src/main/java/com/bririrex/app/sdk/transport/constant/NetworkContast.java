/*
 * Holds the network constants used to reach the camera and to check internet access. The camera
 * address is read once, when the class loads, from a system property, then an environment
 * variable, then a loopback default. The internet check URL follows VSDK.SERVER_BASE.
 */
package com.bririrex.app.sdk.transport.constant;

import com.bririrex.app.sdk.sharedata.VSDK;

/**
 * 网络常量。摄像机默认地址是一项设置：系统属性 "camera.ip"，否则环境变量 CAMERA_IP，
 * 否则本机回环地址 127.0.0.2（摄像机替身在其80端口上）。
 */
public class NetworkContast {
    /** 摄像机默认IP，设备路由固定使用80端口 */
    public static String VYOU_DFT_IPADDR = cameraIp();
    public static final int HTTP_PORT = 80;
    /** 摄像机实时音视频数据端口 */
    public static final int avDataPort = 6200;
    /** 多线程下载线程数 */
    public static final int COMM_DOWN_THREAD_NUM = 3;
    public static final int CMD_CONN_TIMEOUT = 5000;
    public static final int CMD_READ_TIMEOUT = 10000;
    /** 互联网连通检查地址：服务器根地址（设置项） */
    public static final String INTERNET_CHECK_URL = VSDK.SERVER_BASE + "/";

    private static String cameraIp() {
        String ip = System.getProperty("camera.ip");
        // An empty property counts as unset, so the environment variable is tried next.
        if (ip == null || ip.isEmpty()) {
            ip = System.getenv("CAMERA_IP");
        }
        return ip == null || ip.isEmpty() ? "127.0.0.2" : ip;
    }
}

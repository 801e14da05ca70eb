package com.bririrex.app.sdk.transport.constant;

/**
 * 网络常量。摄像机默认地址是一项设置（系统属性 camera.ip），默认指向本机回环地址上的摄像机。
 */
public class NetworkContast {
    /** 摄像机默认IP，设备路由固定使用80端口 */
    public static String VYOU_DFT_IPADDR = System.getProperty("camera.ip", "127.0.0.2");
    public static final int HTTP_PORT = 80;
    /** 摄像机实时音视频数据端口 */
    public static final int avDataPort = 6200;
    /** 多线程下载线程数 */
    public static final int COMM_DOWN_THREAD_NUM = 3;
    public static final int CMD_CONN_TIMEOUT = 5000;
    public static final int CMD_READ_TIMEOUT = 10000;
}

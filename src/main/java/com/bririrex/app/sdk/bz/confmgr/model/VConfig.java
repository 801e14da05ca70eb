/*
 * Holds the app settings row in memory; a new instance carries the defaults that VConfigDao.query
 * saves when no row exists.
 */
package com.bririrex.app.sdk.bz.confmgr.model;

/**
 * 应用配置（vconfig表中唯一一行）
 */
public class VConfig {
    public int id;
    /** Wi-Fi下自动下载设备照片/紧急视频 */
    public boolean isAutoDownImageOnWifi = true;
    public boolean isAutoDownVideoOnWifi = true;
    /** 断开摄像机后自动恢复原网络 */
    public boolean autoWifiCtrl = true;
    /** 直播页显示运动仪表盘 */
    public boolean isShwoPlayerDial = true;
    /** 相册可用空间上限（MB） */
    public int appStorageSize = 2048;
    /**
     * Incremented and saved each time ConfigMgr.preInit runs.
     */
    public int appUseTimes;
    public int crashNum;
    /** 用户选择的语言，如 zh_CN；空表示跟随系统 */
    public String locale = "";
}

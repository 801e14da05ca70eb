/*
 * Serializable live status of one device; each instance starts with mqttStatus 1 and its own empty
 * VodDevShareInfo.
 */
package com.bririrex.app.sdk.bz.vod.model;

import java.io.Serializable;

/**
 * 设备的远程直播（点播）状态
 */
public class VodDevice implements Serializable {
    public String devUuid;
    public String deviceCId;
    /** 摄像机直播状态，1 为正在分享直播 */
    public int status;
    public int mqttStatus = 1;
    public VodDevShareInfo shareInfo = new VodDevShareInfo();

    public boolean isSharing() {
        return status == 1;
    }
}

/*
 * Decides whether a device can show thumbnails: its model must be on the thumbnail list and its
 * firmware must not be lower than the CAM_DDP_MP4 version.
 */
package com.bririrex.app.sdk.bz.devmgr.handler;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.update.service.UpdateMgr;
import com.bririrex.app.sdk.contast.VerConstant;

/**
 * 设备功能支持判断
 */
public class FeatureSupportChecker {
    /** 型号支持缩略图且固件不低于支持MP4缩略图的版本 */
    public static boolean isSupportThumb(Device dev) {
        return VerConstant.isSupportThumb(dev.model) && !UpdateMgr.isLower(dev.version, VerConstant.CAM_DDP_MP4);
    }
}

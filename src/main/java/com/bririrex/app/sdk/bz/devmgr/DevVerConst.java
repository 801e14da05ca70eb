/*
 * Decides from a device's firmware version whether storage statistics must use the old format.
 */
package com.bririrex.app.sdk.bz.devmgr;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.update.service.UpdateMgr;

/**
 * 设备固件版本相关判断
 */
public class DevVerConst {
    /** 支持按文件类型统计存储的最低固件版本 */
    public static final String CAM_NEW_STORAGE_STATIS = "v3.0.6.3";

    /** 固件低于该版本时存储页只使用旧的统计数据 */
    public static boolean isUpdateFormatSDCard(Device dev) {
        // A missing device or version counts as older, so the method returns true.
        return dev == null || dev.version == null || UpdateMgr.isLower(dev.version, CAM_NEW_STORAGE_STATIS);
    }
}

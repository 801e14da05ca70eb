/*
 * Callbacks for a device connecting and disconnecting.
 */
package com.bririrex.app.sdk.bz.devmgr;

import com.bririrex.app.sdk.bz.devmgr.model.Device;

/**
 * 设备连接状态监听
 */
public interface IDeviceStateListener {
    void connected(Device dev);

    void disconnected(Device dev);
}

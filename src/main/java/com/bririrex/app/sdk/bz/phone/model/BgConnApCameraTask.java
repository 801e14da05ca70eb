/*
 * Waits for the phone's network connect result and, once it succeeds, calls connectDev for the
 * given device on a background thread. The volatile isCancel flag is shared by the network
 * callback, the worker thread and any cancelTask caller. It starts true for a null device and is
 * set true after every result, whether the reconnect was skipped or has run.
 */
package com.bririrex.app.sdk.bz.phone.model;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceRouterMgr;
import com.bririrex.app.sdk.bz.phone.NetworkConnectListener;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;

/**
 * 后台重连AP热点摄像机：Wi-Fi连上后重新登录设备
 */
public class BgConnApCameraTask extends NetworkConnectListener {
    private static final String TAG = "BgConnApCameraTask";
    private final Device device;
    private volatile boolean isCancel;

    public BgConnApCameraTask(Device device) {
        this.device = device;
        isCancel = device == null;
    }

    public void cancelTask() {
        isCancel = true;
    }

    public boolean isTaskCancel() {
        return isCancel;
    }

    @Override
    public boolean onConnecting() {
        return isCancel;
    }

    @Override
    public void onConnectResult(boolean connectSuccess, boolean wifiConnect) {
        // Any of these ends the task: already cancelled, the connect failed, no device, or the
        // device is already connected, so nothing needs redoing.
        if (isCancel || !connectSuccess || device == null || device.isConnected) {
            isCancel = true;
            return;
        }
        new VRunnable("bg_reconnect_camera") {
            @Override
            public void vrun() {
                int ret = DeviceRouterMgr.getInstance().connectDev(device, device.loginLevel, true, false, false);
                VLog.v(TAG, "background reconnect " + device.getName() + " -> " + ret);
                // This is set after the attempt whatever ret is, so isTaskCancel reads true once
                // the reconnect has run.
                isCancel = true;
            }
        }.start();
    }
}

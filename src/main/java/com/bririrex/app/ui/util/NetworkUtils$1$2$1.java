package com.bririrex.app.ui.util;

import android.os.Build;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.dialog.DialogUitls;

class NetworkUtils$1$2$1 implements Runnable {
    final NetworkUtils$1$2 task;

    NetworkUtils$1$2$1(final NetworkUtils$1$2 task) {
        this.task = task;
    }

    @Override
    public void run() {
        // isConnecting is cleared on the UI thread whatever the result.
        NetworkUtils.isConnecting = false;
        final NetworkUtils$1 parent = task.parent;
        // Above API 28, the callback is cancelled and WLAN settings are offered. The retry runs
        // only while isTryOpenSystemWifiView is set, and the flag is cleared first so it retries
        // once. At API 28 and below, it retries at once with ifChangeAuth true.
        if (task.connectResult == 8195) {
            if(Build.VERSION.SDK_INT > 28){
                //在10上
                if(parent.callBack != null){
                    parent.callBack.cancel();
                }
                DeviceConnectUtils.connectDevice = parent.device;
                //提示开启wlan
                String msg = parent.context.getString(R.string.text_cannot_connect_device_network);
                DialogUitls.showSettingWiFiDialog(parent.context, msg, () -> ProcessUtil.toggleProcess(() -> {
                    //开启了wlan
                    if (DeviceConnectUtils.isTryOpenSystemWifiView) {
                        DeviceConnectUtils.isTryOpenSystemWifiView = false;
                        NetworkUtils.doNetworkActivate(parent.context, parent.device, parent.callBack, false, parent.cancelable);
                    }
                }));
            }else {
                //android 9中的
                NetworkUtils.doNetworkActivate(parent.context, parent.device, parent.callBack, true, parent.cancelable);
            }
        } else if (parent.callBack != null) {
            // Any other result reports the device's uCode.
            parent.callBack.numCallBack(parent.device.uCode, !parent.isCancel());
        }
        // The waiting dialog is dismissed on every branch.
        parent.dismissDlg();
    }
}

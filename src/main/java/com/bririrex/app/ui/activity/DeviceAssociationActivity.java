package com.bririrex.app.ui.activity;

import android.os.Bundle;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.IDeviceStateListener;
import com.bririrex.app.sdk.bz.devmgr.model.Device;

/**
 * Screen bound to one camera (getAssociationDevice). When that camera drops off its Wi-Fi the
 * screen closes, since everything on it talks to the camera; a 4G camera (remote mode) stays.
 */
public abstract class DeviceAssociationActivity extends AbsActionbarActivity implements IDeviceStateListener {

    public abstract Device getAssociationDevice();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLib.getInstance().devMgr.registerDeviceStateListener(this);
    }

    @Override
    protected void onDestroy() {
        AppLib.getInstance().devMgr.unRegisterDeviceStateListener(this);
        super.onDestroy();
    }

    @Override
    public void connected(Device device) {
    }

    @Override
    public void disconnected(final Device device) {
        final Device mine = getAssociationDevice();
        if (mine == null || device == null || isRemoteDeviceMode()) {
            return;
        }
        if (device == mine || (device.devUuid != null && device.devUuid.equals(mine.devUuid))) {
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        finish();
                    }
                }
            });
        }
    }
}

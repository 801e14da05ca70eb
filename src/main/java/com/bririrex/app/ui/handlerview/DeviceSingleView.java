package com.bririrex.app.ui.handlerview;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.ui.util.DeviceConnectUtils;
import com.fennera.youmera.R;
import com.fennera.youmera.databinding.ViewSingleDeviceBinding;

/**
 * The camera card shown when there is exactly one camera: its name, connection state and the
 * connect button, which connects and opens the live view.
 */
public class DeviceSingleView extends AbsHandlerView implements View.OnClickListener {

    private final ViewSingleDeviceBinding binding;
    private Device device;

    public DeviceSingleView(Context context) {
        this(context, null);
    }

    public DeviceSingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewSingleDeviceBinding.inflate(LayoutInflater.from(context), this, true);
        binding.btnConnectDevice.setOnClickListener(this);
    }

    public void updateDevice(Device device) {
        this.device = device;
        refreshUI();
    }

    @Override
    public void refreshUI() {
        if (device == null) {
            return;
        }
        binding.tvDeviceName.setText(device.getName());
        boolean connected = device.isConnected && AppLib.getInstance().phoneMgr.netMgr.isCameraWifiConnected(device);
        binding.tvConnectStatus.setText(connected ? R.string.device_connected : R.string.device_disconnected);
    }

    @Override
    public void onClick(View v) {
        if (device != null) {
            DeviceConnectUtils.connAndIntoPlayer(device);
        }
    }

    @Override
    public void onResume() {
        refreshUI();
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onDestroy() {
        device = null;
    }
}

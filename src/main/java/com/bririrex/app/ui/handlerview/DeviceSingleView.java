/*
 * Fills the single-camera card from the Device given to updateDevice and keeps it current.
 * refreshUI redraws the name and status whenever the device changes or the host resumes, and the
 * button hands the device to DeviceConnectUtils. The two dialog methods open a SimpleDialog only
 * when a device is set. On confirm, one starts the settings screen with the device's uuid and
 * bssid, and the other builds a VTask around bindAuthority whose doPost hands the Boolean to done.
 * onDestroy clears the device, so each device-using method then returns without effect until
 * updateDevice is called again.
 */
package com.bririrex.app.ui.handlerview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.common.VCallBack;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.ui.activity.DeviceSettingNewActivity;
import com.bririrex.app.ui.util.DeviceConnectUtils;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;
import com.fennera.youmera.R;
import com.fennera.youmera.databinding.ViewSingleDeviceBinding;

/**
 * The camera card shown when there is exactly one camera: its name, connection state and the
 * connect button, which connects and opens the live view.
 */
public class DeviceSingleView extends AbsHandlerView implements View.OnClickListener {

    /**
     * The layout is attached to this view by inflate, so no addView is needed.
     */
    private final ViewSingleDeviceBinding binding;
    /**
     * Null until updateDevice, and again after onDestroy; each method checks it before use.
     */
    private Device device;

    public DeviceSingleView(Context context) {
        this(context, null);
    }

    public DeviceSingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewSingleDeviceBinding.inflate(LayoutInflater.from(context), this, true);
        binding.btnConnectDevice.setOnClickListener(this);
    }

    /**
     * Passing null changes nothing on screen, because refreshUI returns early and the last name
     * and status stay.
     */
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
        // Both checks must pass: isConnected true while isCameraWifiConnected returns false still
        // shows disconnected.
        boolean connected = device.isConnected && AppLib.getInstance().phoneMgr.netMgr.isCameraWifiConnected(device);
        binding.tvConnectStatus.setText(connected ? R.string.device_connected : R.string.device_disconnected);
    }

    @Override
    public void onClick(View v) {
        // Taps before updateDevice, or after onDestroy, do nothing.
        if (device != null) {
            DeviceConnectUtils.connAndIntoPlayer(device);
        }
    }

    /** The card's SD warning: the storage page of the camera settings formats or explains it. */
    public void showSdcardErrorDialog() {
        if (device == null) {
            return;
        }
        SimpleDialog dialog = new SimpleDialog(getContext());
        dialog.setSimpleDes(R.string.storage_con_dev_sdcard_format_confirm);
        dialog.setSimpleDialogClickListener(new SimpleDialog.OnSimpleDialogClickListenerAdapter() {
            @Override
            public void onConfirm(SimpleDialog dlg) {
                super.onConfirm(dlg);
                Intent intent = new Intent(getContext(), DeviceSettingNewActivity.class);
                // device is read when the user confirms, not when the dialog opens.
                intent.putExtra("extra_uuid", device.devUuid);
                intent.putExtra("extra_bssid", device.bssid);
                intent.putExtra(DeviceSettingNewActivity.KEY_DEVICE_STORAGE, true);
                getContext().startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * The 4G camera is not yet bound to this account: confirming binds it on the cloud, then
     * done gets the outcome (Boolean).
     */
    public void showDevnetConfirmDlg(final VCallBack done) {
        if (device == null) {
            return;
        }
        // The uuid is captured now, so the bind uses the camera shown when the dialog opened, even
        // if updateDevice changes it before confirm.
        final String uuid = device.devUuid;
        SimpleDialog dialog = new SimpleDialog(getContext());
        dialog.setSimpleDes(R.string.devnet_title_authbind_hint);
        dialog.setSimpleDialogClickListener(new SimpleDialog.OnSimpleDialogClickListenerAdapter() {
            @Override
            public void onConfirm(SimpleDialog dlg) {
                super.onConfirm(dlg);
                new VTask<Object, Boolean>() {
                    @Override
                    protected Boolean doBackground(Object param) {
                        return AppLib.getInstance().devnetMgr.bindAuthority(uuid);
                    }

                    @Override
                    protected void doPost(Boolean ok) {
                        // done may be null; the result is then dropped.
                        if (done != null) {
                            done.callBack(ok);
                        }
                    }
                };
            }
        });
        dialog.show();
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
        // Later refreshes, taps and dialogs return early.
        device = null;
    }
}

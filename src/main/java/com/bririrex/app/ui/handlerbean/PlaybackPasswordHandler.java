/*
 * Offers, at most once per handler, a dialog suggesting that the camera's default password be
 * changed. It appears only while an activity and a device are set and the callback reports live
 * view. Confirm starts the settings activity with the device's uuid, its bssid and the
 * modify-password flag. Cancel hands control back through PasswordCallback.onCancel. destroy is
 * meant to come last: it dismisses the dialog and drops the activity and callback.
 */
package com.bririrex.app.ui.handlerbean;

import android.app.Activity;
import android.content.Intent;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.ui.activity.DeviceSettingNewActivity;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;
import com.fennera.youmera.R;

/**
 * After a camera was newly found by the device search, the live view suggests changing its
 * default Wi-Fi password: confirm opens the password page of the camera settings, cancel goes on
 * with the other hints (PasswordCallback.onCancel). Shown once per screen.
 */
public class PlaybackPasswordHandler {

    public interface PasswordCallback {
        boolean isPreview();

        void onCancel();
    }

    private Activity activity;
    private Device device;
    private PasswordCallback callback;
    private SimpleDialog dialog;
    private boolean alreadyShow;

    public PlaybackPasswordHandler(Activity activity, Device device, PasswordCallback callback) {
        this.activity = activity;
        this.device = device;
        this.callback = callback;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public boolean isAlreadyShow() {
        return alreadyShow;
    }

    public void showModifyDevicePassword() {
        // After destroy the activity is null, so this check returns before isPreview is ever
        // called on the released callback.
        if (alreadyShow || activity == null || device == null || !callback.isPreview()) {
            return;
        }
        // Set before the dialog is built, and nothing here clears it, not setDevice and not
        // destroy, so every later call returns at once.
        alreadyShow = true;
        dialog = new SimpleDialog(activity);
        dialog.setSimpleDes(R.string.tips_modify_device_default_password);
        dialog.setSimpleDialogClickListener(new SimpleDialog.OnSimpleDialogClickListenerAdapter() {
            @Override
            public void onConfirm(SimpleDialog dlg) {
                super.onConfirm(dlg);
                // Re-checked at click time because destroy may have released the activity while
                // the dialog's listener was still reachable.
                if (activity == null || device == null) {
                    return;
                }
                Intent intent = new Intent(activity, DeviceSettingNewActivity.class);
                intent.putExtra("extra_uuid", device.devUuid);
                intent.putExtra("extra_bssid", device.bssid);
                intent.putExtra(DeviceSettingNewActivity.KEY_MODIFY_PASSWORD, true);
                activity.startActivity(intent);
            }

            @Override
            public void onCancel(SimpleDialog dlg) {
                super.onCancel(dlg);
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        dialog.show();
    }

    public void destroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        activity = null;
        callback = null;
    }
}

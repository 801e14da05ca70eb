/*
 * Decides whether a device should be prompted for ADAS camera calibration and shows a
 * confirm/cancel dialog for it. Confirm opens the calibration activity with the device uuid and
 * bssid. Cancel marks the device as prompted. The dialog is built once and reused. destroy sets
 * isFinish, which stops later shows and confirm actions.
 */
package com.bririrex.app.ui.handlerbean;

import android.app.Activity;
import android.content.Intent;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.sharedata.VParams;
import com.bririrex.app.ui.activity.AdasCameraValidateActivity;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;

public class AdasValidateHandler {
    private boolean        isFinish;
    private Activity       activity;
    private Device         device;
    private SimpleDialog   simpleDialog;

    public AdasValidateHandler(Activity activity, Device device) {
        this.isFinish = false;
        this.activity = activity;
        this.device = device;
    }

    /**
     * Sets isFinish and releases the activity and device; an open dialog is dismissed and dropped.
     */
    public void destroy() {
        this.isFinish = true;
        this.activity = null;
        this.device = null;
        if (simpleDialog != null && simpleDialog.isShowing()) {
            simpleDialog.dismiss();
            simpleDialog = null;
        }
    }

    /**
     * 是否满足显示ADAS摄像头校准弹框（设备支持AI算法&本次未提示过&未记录不再提醒）
     */
    public boolean isNeedShow() {
        // A device counts as supporting the AI algorithm when sensitivity is non-negative or the
        // switch is positive, so sensitivity -1 with switch 0 gives false.
        boolean hasIntegrateFun = device.params.aiAlgorithmSensitivity >= 0 || device.params.aiAlgorithmSwitch > 0;
        // The stored flag key is built per device from devUuid; with no stored value the default
        // false still allows the prompt.
        return hasIntegrateFun && !device.isHasShowAdasValidateDialog && !((boolean) VParams.getParam(String.format("remind_modify_camera_adas_validate%s_tagboolean", device.devUuid), false));
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void showAdasValidateDialog() {
        if (!isFinish && isNeedShow()) {
            // The dialog and its listener are built on the first call only; later calls reuse
            // them.
            if (simpleDialog == null) {
                simpleDialog = new SimpleDialog(activity);
                simpleDialog.setSimpleDes(activity.getString(R.string.tips_now_validate_location_camera_desc));
                simpleDialog.setSimpleConfirmTxt(activity.getString(R.string.label_now_validate));
                simpleDialog.setSimpleCancelTxt(activity.getString(R.string.label_next_talk_about));
                simpleDialog.setSimpleDialogClickListener(new SimpleDialog.OnSimpleDialogClickListenerAdapter() {
                    @Override
                    public void onCancel(SimpleDialog dialog) {
                        super.onCancel(dialog);
                        // Only this Device object's in-memory field is set here, which makes
                        // isNeedShow false for it.
                        device.isHasShowAdasValidateDialog = true;
                    }

                    @Override
                    public void onConfirm(SimpleDialog dialog) {
                        dialog.dismiss();
                        // If destroy ran while the dialog was open, no activity is started.
                        if (isFinish)
                            return;
                        Intent intent = new Intent(activity, AdasCameraValidateActivity.class);
                        intent.putExtra("extra_uuid", device.devUuid);
                        intent.putExtra("extra_bssid", device.bssid);
                        activity.startActivity(intent);
                    }
                });
            }
            // Calling again while the dialog is visible does not show it a second time.
            if (!simpleDialog.isShowing()) {
                simpleDialog.show();
            }
        }
    }
}

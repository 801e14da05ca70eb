/*
 * Decides whether to warn that the camera records H.265, and shows that warning as a dialog once.
 * isNeedShow requires the device's videoH265 to be 1 and, when checkDecoder is set, no H.265
 * decoder on the phone. dlgShown then blocks further dialogs until resetUpdateDlgFlag. Confirming
 * opens the device settings screen with the H.265 extra and reports true to H265Callback;
 * cancelling reports false.
 */
package com.bririrex.app.ui.handlerbean;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.ui.activity.DeviceSettingNewActivity;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;
import com.fennera.youmera.R;

/**
 * Warns when the camera records H.265 and this phone has no H.265 decoder: the dialog leads to
 * the camera's H.265 setting. Shown once until resetUpdateDlgFlag.
 */
public class PlaybackH265Handler {

    public interface H265Callback {
        boolean isPreview();

        String getPlaybackUrl();

        void onConfigH265(boolean isSuc);
    }

    private Device device;
    /**
     * Fixed in the constructor; false makes the warning depend only on the camera's setting.
     */
    private final boolean checkDecoder;
    private H265Callback callback;
    private boolean dlgShown;
    private SimpleDialog dialog;

    /** checkDecoder: warn only when the phone cannot decode H.265. */
    public PlaybackH265Handler(Device device, boolean checkDecoder, H265Callback callback) {
        this.device = device;
        this.checkDecoder = checkDecoder;
        this.callback = callback;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void resetUpdateDlgFlag() {
        dlgShown = false;
    }

    public boolean isNeedShow() {
        // E.g. videoH265 1 with checkDecoder true on a phone that has an HEVC decoder gives false;
        // the same phone with checkDecoder false gives true.
        return !dlgShown && device != null && device.params != null && device.params.videoH265 == 1
                && (!checkDecoder || !hasHevcDecoder());
    }

    private static boolean hasHevcDecoder() {
        // REGULAR_CODECS lists the codecs meant for normal use. Encoders are skipped so only
        // decoders count, and one decoder listing "video/hevc", in any case, is enough.
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if ("video/hevc".equalsIgnoreCase(type)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void checkAndSettingH265Dialog(final Activity activity) {
        if (!isNeedShow()) {
            return;
        }
        // Set before the dialog is built, so another call while it is open does not open a second
        // dialog.
        dlgShown = true;
        dialog = new SimpleDialog(activity);
        dialog.setSimpleDes(R.string.tips_h265_phone_unsupported);
        dialog.setSimpleConfirmTxt(R.string.h265_warn_setting);
        dialog.setSimpleDialogClickListener(new SimpleDialog.OnSimpleDialogClickListenerAdapter() {
            @Override
            public void onConfirm(SimpleDialog dlg) {
                super.onConfirm(dlg);
                // destroy may have cleared the device while the dialog was open; then confirming
                // only closes it.
                if (device == null) {
                    return;
                }
                Intent intent = new Intent(activity, DeviceSettingNewActivity.class);
                // The settings screen finds the camera through these extras, and the H.265 flag
                // leads it to that setting.
                intent.putExtra("extra_uuid", device.devUuid);
                intent.putExtra("extra_bssid", device.bssid);
                intent.putExtra(DeviceSettingNewActivity.KEY_SETTING_H265, true);
                activity.startActivity(intent);
                if (callback != null) {
                    callback.onConfigH265(true);
                }
            }

            @Override
            public void onCancel(SimpleDialog dlg) {
                super.onCancel(dlg);
                if (callback != null) {
                    callback.onConfigH265(false);
                }
            }
        });
        dialog.show();
    }

    public void destroy() {
        // Dismissed only while still showing; the references are dropped in either case, so later
        // confirm or cancel clicks report to no callback.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        callback = null;
        device = null;
    }
}

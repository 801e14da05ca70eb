/*
 * Runs on the UI thread when transcoding starts. It creates the progress dialog on the current
 * activity with an empty percentage and stores it in ShareUtils.progressDlg, where the progress
 * and finish tasks find it.
 */
package com.bririrex.app.ui.util;

import com.fennera.youmera.R;
import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.widget.dialog.WaitingDialog;

class TranscodeStartTask implements Runnable {

    final TranscodeListener listener;

    TranscodeStartTask(TranscodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        VLog.v("ShareUtils", "onStart");
        listener.shareUtils.progressDlg = WaitingDialog.createGeneralDialog(VApplication.getApplication().curActivity,
                String.format(VApplication.getApplication().curActivity.getString(R.string.share_video_compressing), ""));
        listener.shareUtils.progressDlg.show(600);
    }
}

/*
 * Runs on the UI thread to write the percentage into the shared transcode dialog, capped so that
 * 130 shows as 100%. It does nothing when no dialog exists.
 */
package com.bririrex.app.ui.util;

import com.fennera.youmera.R;
import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.utils.VLog;

class TranscodeProgressTask implements Runnable {

    final int progress;
    final TranscodeListener listener;

    TranscodeProgressTask(TranscodeListener listener, int progress) {
        this.listener = listener;
        this.progress = progress;
    }

    @Override
    public void run() {
        VLog.v("ShareUtils", "onProgressChanged progress = " + progress);
        if (listener.shareUtils.progressDlg != null) {
            listener.shareUtils.progressDlg.updateText(String.format(VApplication.getApplication().curActivity.getString(R.string.share_video_compressing), (progress > 100 ? 100 : progress) + "%"));
        }
    }
}

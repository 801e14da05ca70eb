/*
 * Downloads a camera file to the phone behind a percentage dialog. startDownload builds the URL,
 * shows the dialog and starts HttpDownloadHelper.download with a listener. The listener posts
 * every UI change to the main looper. Dismissing the dialog by any route sets stopped, which the
 * download polls through isInterrupt to stop early. On success the dialog closes and then hands
 * the local path to the OnFileDownloadedListener.
 */
package com.bririrex.app.ui.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.transport.exception.TransportException;
import com.bririrex.app.sdk.transport.listener.DownloadProgressListener;
import com.bririrex.app.sdk.utils.HttpDownloadHelper;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.util.VToast;

/**
 * Progress dialog of a live-view capture download: shows, downloads the camera file to the
 * phone with the percentage, then closes and tells the listener where the file is.
 */
public class CaptureProgressDialog extends FileOperateProgressDialog {
    private static final String TAG = "CaptureProgressDialog";
    private final Handler ui = new Handler(Looper.getMainLooper());
    private OnFileDownloadedListener listener;
    /**
     * Volatile because it is written from the dismiss listener and read by the download through
     * isInterrupt, which may run on another thread.
     */
    private volatile boolean stopped;

    public interface OnFileDownloadedListener {
        void onDownloaded(String filePath);
    }

    public CaptureProgressDialog(Context context) {
        super(context);
        // Back, finish and error all end in dismiss, so every way of closing the dialog asks the
        // download to stop.
        setOnDismissListener(d -> stopped = true);
    }

    public void setOnFileDownloadedListener(OnFileDownloadedListener listener) {
        this.listener = listener;
    }

    /** remote: a URL, or a path on the camera's HTTP server. */
    public void startDownload(String remote, String localPath, boolean unLimit, Device dev) {
        String url = remote.startsWith("http") ? remote
                : "http://" + dev.ipAddrStr + (remote.startsWith("/") ? "" : "/") + remote;
        // Reset before show, because a previous dismiss of this dialog left it true and the new
        // download would otherwise stop at once.
        stopped = false;
        show();
        HttpDownloadHelper.download(url, localPath, new DownloadProgressListener<Object>() {
            private long total;

            @Override
            public void onStart(long fileSize) {
                total = fileSize;
            }

            @Override
            public void onDownloadSize(long size) {
                if (total > 0) {
                    // Multiplying before dividing keeps integer precision; size 512 of total 2048
                    // gives 25. No progress is shown while the total is 0 or unknown.
                    final int p = (int) (size * 100 / total);
                    ui.post(() -> setProgress(p));
                }
            }

            @Override
            public boolean isInterrupt() {
                return stopped;
            }

            @Override
            public void onStopped(String localFilePath) {
                // A stopped download only closes the dialog; the listener is not told.
                ui.post(() -> dismiss());
            }

            @Override
            public void onFinish(final String localFilePath) {
                ui.post(() -> {
                    // The bar is set to 100 first, then the dialog closes, and only then does the
                    // listener get the path.
                    setProgress(100);
                    dismiss();
                    if (listener != null) {
                        listener.onDownloaded(localFilePath);
                    }
                });
            }

            @Override
            public void onDownError(TransportException error) {
                // Failures are logged, the dialog is closed and a snapshot-failed toast is shown;
                // the listener is not called.
                VLog.e(TAG, error);
                ui.post(() -> {
                    dismiss();
                    VToast.makeShort(R.string.snapshot_failed);
                });
            }
        }, unLimit);
    }
}

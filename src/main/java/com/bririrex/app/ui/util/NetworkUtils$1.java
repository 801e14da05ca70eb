package com.bririrex.app.ui.util;

import android.content.Context;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.phone.NetworkConnectListener;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VThreadPool;
import com.bririrex.app.ui.widget.dialog.DlgCallBack;
import com.bririrex.app.ui.widget.dialog.WaitingDialog;
import com.bririrex.app.ui.widget.dialog.WaittingCancelDlg;

/**
 * Listener for one connect attempt. A cancelable WaittingCancelDlg is created only when cancelable
 * is true; otherwise the shared general WaitingDialog is used.
 */
class NetworkUtils$1 extends NetworkConnectListener {
    WaittingCancelDlg cancelDlg;

    final Device device;
    final Context context;
    final boolean cancelable;
    final DlgCallBack callBack;

    NetworkUtils$1(Device dev, Context context, boolean cancelable, DlgCallBack callBack) {
        this.device = dev;
        this.context = context;
        this.cancelable = cancelable;
        this.callBack = callBack;
    }

    /**
     * Dismisses whichever waiting dialog onPreConn showed.
     */
    final void dismissDlg() {

        if (cancelDlg != null) {
            cancelDlg.dismiss();
        } else {
            WaitingDialog.dismissGeneralDialog();
        }
    }

    /**
     * Without a cancel dialog, the attempt is never treated as cancelled.
     */
    final boolean isCancel() {
        if (cancelDlg != null) {
            return cancelDlg.isCancel();
        } else {
            return false;
        }
    }

    @Override
    public boolean onPreConn(boolean netInternet, boolean connSuccess) {
        // The waiting dialog is shown only when there is no internet or the device is not yet
        // connected.
        if (!netInternet || !device.isConnected) {
            String strInfo = context.getString(R.string.comm_con_wait_camera_network_switch);
            if (cancelable) {
                cancelDlg = new WaittingCancelDlg(context, strInfo) {
                    @Override
                    public void onCancel() {

                        VLog.v("VDialog", "onCancel");

                        // Cancelling resets the thread pool and then notifies the callback.
                        super.onCancel();
                        VThreadPool.getInstance().reset();
                        if (callBack != null) {
                            callBack.cancel();
                        }
                    }
                };
                cancelDlg.show(60);
            } else {
                WaitingDialog.createGeneralDialog(context, strInfo).show(60);
            }
        }
        // With internet, the result is handled at once. The return value tells the caller whether
        // internet is available.
        if (netInternet) {
            onConnectResult(netInternet, connSuccess);
        }
        return netInternet;
    }

    @Override
    public void onConnectResult(boolean netInternet, boolean connSuccess) {
        // Finishes when there is no internet, the user cancelled, or the device is already
        // connected. The code is 0 only with internet and a connected device. The flag is true
        // unless cancelled.
        if (!netInternet || isCancel() || device.isConnected) {
            NetworkUtils.isConnecting = false;
            if (callBack != null) {
                callBack.numCallBack(!netInternet || !device.isConnected ? this.getUCode() : 0, !isCancel());
            }
            dismissDlg();
        } else {
            // Otherwise the device connection runs on a background VRunnable.
            new NetworkUtils$1$2(this, "devMgr_connectToDev").start();
        }
    }

    @Override
    public boolean onConnecting() {
        // Reports the dialog's cancel state, and false when no cancel dialog exists.
        if (cancelDlg != null) {
            return cancelDlg.isCancel();
        }
        return false;
    }

    @Override
    public void onException(int errorCode) {

    }
}

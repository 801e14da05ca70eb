package com.bririrex.app.ui.activity;

import android.os.Bundle;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.phone.NetworkConnectListener;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.widget.dialog.WaitingDialog;

/**
 * Screen that talks to the cloud: the phone may sit on the camera's Wi-Fi, so the screen asks
 * NetworkMgr for an internet route (requestInternet) and hears the outcome in onInternetResult.
 * Screens that need it at once leave isInternetRequired true; the others ask when they need it.
 */
public abstract class InternetNeedActivity extends AbsActionbarActivity {

    private static final String TAG = "InternetNeedActivity";
    private WaitingDialog waitingDialog;
    private boolean requested;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (isInternetRequired() && !requested) {
            requestInternet(false);
        }
    }

    /** Whether the screen asks for the internet route by itself once it is created. */
    protected boolean isInternetRequired() {
        return true;
    }

    /** The outcome of requestInternet, on the main thread. */
    protected void onInternetResult(boolean internetOK) {
    }

    /**
     * Asks for the internet route; showWaiting keeps a waiting dialog up until the answer.
     */
    protected void requestInternet(boolean showWaiting) {
        requested = true;
        if (showWaiting) {
            waitingDialog = new WaitingDialog(this, "");
            waitingDialog.show();
        }
        AppLib.getInstance().phoneMgr.netMgr.startInternetConnectTask(new NetworkConnectListener() {
            @Override
            public boolean onPreConn(boolean internetConnected, boolean internetWifi) {
                if (internetConnected) {
                    deliver(true);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onConnecting() {
                return isFinishing();
            }

            @Override
            public void onConnectResult(boolean result, boolean internetWifi) {
                deliver(result);
            }

            @Override
            public void onException(int errorType) {
                VLog.w(TAG, "internet connect exception " + errorType);
                deliver(false);
            }
        });
    }

    private void deliver(final boolean ok) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                if (waitingDialog != null) {
                    waitingDialog.dismiss();
                    waitingDialog = null;
                }
                if (!isFinishing()) {
                    onInternetResult(ok);
                }
            }
        });
    }
}

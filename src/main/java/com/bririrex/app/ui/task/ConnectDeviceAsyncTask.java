/*
 * Connects the phone to a device's Wi‑Fi access point in the background, then logs in to the
 * device, and reports progress through a cancellable waiting dialog. onPreExecute shows the
 * dialog. doInBackground calls tryConnectWifi, which polls discovery until a device answers or 10
 * s pass, then runs tryLogin on success or picks a failure code from the current Wi‑Fi state. The
 * integer result reaches onTaskResult, which opens a live view on 0 or shows a message for other
 * codes. The device field is rebuilt by each discovery attempt and read by login and result
 * handling, and the dialog's cancel flag is checked between steps.
 */
package com.bririrex.app.ui.task;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.NetworkInfo;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceRouterMgr;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceService;
import com.bririrex.app.sdk.bz.phone.PhoneMgr;
import com.bririrex.app.sdk.bz.phone.bs.NetworkMgr;
import com.bririrex.app.sdk.bz.phone.handler.WifiHandler;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.iovudp.IOVWifiUtils;
import com.bririrex.app.ui.activity.CameraLiveActivity;
import com.bririrex.app.ui.activity.LightLivePlayerActivity;
import com.bririrex.app.ui.util.NetworkUtils;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.util.widget.WAysnTask;
import com.bririrex.app.ui.widget.dialog.WaittingCancelDlg;

/**
 * Holds the target Context through WAysnTask, read back with getT(), which may return null;
 * onPreExecute and searchAndCheckDevice stop early in that case.
 */
public class ConnectDeviceAsyncTask extends WAysnTask<Context> {

    private static final String TAG = "ConnectDeviceAsyncTask";
    protected NetworkMgr netMgr;
    protected PhoneMgr   phoneMgr;

    /**
     * The access point chosen by the caller; its SSID, BSSID and password drive both the
     * connection request and every discovery attempt.
     */
    private final WifiHandler.VWifi wifi;

    /**
     * Created in onPreExecute; the background work polls its cancel flag, and it is dismissed when
     * a result arrives.
     */
    private WaittingCancelDlg       mWaitingDialog;

    /**
     * Overall limit in milliseconds for the polling loop in tryConnectWifi.
     */
    private static final int        CONNECT_TIME_OUT = 10000;
    /**
     * Replaced on every discovery attempt, so after tryConnectWifi it holds the last attempt's
     * device, which tryLogin and onTaskResult then use.
     */
    private Device                  device;

    public ConnectDeviceAsyncTask(Context t, WifiHandler.VWifi wifi) {
        super(t);
        this.wifi = wifi;
        phoneMgr = AppLib.getInstance().phoneMgr;
        netMgr = phoneMgr.netMgr;
    }

    /**
     * Builds a fresh Device from the chosen Wi‑Fi, with both macAddr and bssid taken from the
     * BSSID, and asks DeviceRouterMgr to discover it; returns false without touching device when
     * the context is gone.
     */
    private boolean searchAndCheckDevice() {
        Context context = super.getT();
        if (null == context) {
            return false;
        }
        device = new Device();

        device.macAddr = wifi.BSSID;
        device.bssid = wifi.BSSID;
        device.wifiPwd = wifi.wifiPwd;
        device.ssid = wifi.SSID;

        return DeviceRouterMgr.getInstance().deviceDiscovery(device, false);
    }

    /**
     * Records the target as the temporary device Wi‑Fi, requests the connection, then polls every
     * 50 ms, returning false on cancel or after 10 s. Discovery runs at roughly 3.5, 5.0, 6.5, 8.0
     * and 9.5 s, plus the time each attempt takes, until one succeeds.
     */
    private boolean tryConnectWifi(WifiHandler.VWifi wifi) {
        phoneMgr.setTempDeviceWifiInfo(wifi.BSSID, wifi.SSID);
        netMgr.wifiHandler.connectToWifi(wifi.SSID, wifi.wifiPwd);
        long start = System.currentTimeMillis();
        long startOpt = start;
        boolean randomDelay = true;
        while ((System.currentTimeMillis() - start) < CONNECT_TIME_OUT) {
            if (mWaitingDialog.isCancel()) {
                return false;
            }
            // 在3.5s无法连上时，才进行优化策略操作
            if (System.currentTimeMillis() - start < 3500) {
                TimeUtils.sleep(50);
                continue;
            }
            // 3.5s后，每隔1.5s执行一次设备查找
            if (System.currentTimeMillis() - startOpt < 1500) {
                TimeUtils.sleep(50);
                continue;
            }
            // Resetting the timer before discovery makes the 1.5 s gap count from the start of
            // each attempt; because startOpt began equal to start, the first attempt runs right at
            // 3.5 s.
            startOpt = System.currentTimeMillis();
            if (searchAndCheckDevice()) {
                VLog.v(TAG, "connect to ap " + wifi.SSID + " success.");
                return true;
            }
            // 弱连接wifi只尝试一次
            if (randomDelay) {
                if (!netMgr.wifiHandler.isSystemOptSsid(device.ssid)) {
                    netMgr.wifiHandler.weakConnToWifi(device.ssid);
                }
                randomDelay = false;
            }
        }
        return false;
    }

    /**
     * Initialises the router for the discovered device, marks the currently connected device as
     * disconnected, then connects to the new one. The result is device.uCode as read after
     * connectToDevWhenAdd returns, and onTaskResult treats 0 as success.
     */
    private int tryLogin() {
        DeviceRouterMgr.getInstance().initDeviceRouter(device);
        AppLib.getInstance().devMgr
                .deviceDisconnected(AppLib.getInstance().devMgr.getCurConnectDev());
        DeviceRouterMgr.getInstance().connectToDevWhenAdd(device);
        return device.uCode;
    }

    @Override
    protected void onTaskResult(Object result) {
        // A null result is ignored, and the dialog is left as it is.
        if (result == null)
            return;
        int rstCode = (Integer) result;
        Context context = super.getT();
        VLog.v(TAG, "rstCode: " + rstCode + "   isCancel: "
                + (mWaitingDialog != null && mWaitingDialog.isCancel()));
        // If the user cancelled, nothing is shown at all, not even an error.
        if (mWaitingDialog != null && mWaitingDialog.isCancel()) {
            return;
        }
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }

        if (rstCode == 0) {
            VToast.makeLong(R.string.device_add_success);
            VLog.v(TAG,
                    "intoPlayView ,device uuid : " + device.devUuid + "  bssid:" + device.bssid);
            Intent intent = new Intent();
            // The extras come from device.getCurConnectDev() rather than from device itself.
            intent.putExtra("extra_uuid", device.getCurConnectDev().devUuid);
            intent.putExtra("extra_bssid", device.getCurConnectDev().bssid);
            intent.putExtra("is_from_device_search", true);
            DeviceService service = AppLib.getInstance().devMgr;
            if (GlobalConfig.isYoumeraCustom()) {
                intent.setComponent(new ComponentName(context, LightLivePlayerActivity.class));
            } else {
                // 设备正处于AR导航状态时，只提示，不进入预览
                if(device.isOnArState){
                    VToast.makeLong(context.getString(R.string.ar_navigationing));
                    return;
                }
                intent.setComponent(new ComponentName(context, CameraLiveActivity.class));
            }
            // SINGLE_TOP lets an instance of the player activity that is already on top be reused
            // instead of stacking a second one.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);

        } else if (rstCode == 1996488790) {
            NetworkUtils.showRelievePairingDialog(getT(), device);
        } else if (rstCode == 131841) {
            VToast.makeShort(R.string.repair_illegal_device);
        } else if (rstCode == 65809) {
            VToast.makeShort(R.string.tips_not_support_device);
        } else {
            // Starts from the generic connect-failed text and swaps in a specific one for known
            // codes.
            String errormsg = context.getString(R.string.device_conncet_failed);
            if (rstCode == 131842) {
                errormsg = context.getString(R.string.device_add_unsupport);
            } else if (rstCode == 65794) {
                errormsg = context.getString(R.string.wifi_pwd_error);
            } else if (rstCode == 131332) {
                errormsg = context.getString(R.string.device_msg_login_rejectee);
            } else if (rstCode == 131841) {
                errormsg = context.getString(R.string.device_msg_login_illegal);
            }

            // In log mode the code is appended in hex, so 65794 shows the password error text
            // followed by (0x10102).
            if (GlobalConfig.IS_PRINTF_VLOG_MODE) {
                errormsg += "(0x";
                errormsg += Integer.toHexString(rstCode);
                errormsg += ")";
            }

            VToast.makeLong(errormsg);
        }
    }

    @Override
    protected Integer doInBackground(Object[] params) {
        try {
            Context context = super.getT();
            boolean isConnected = tryConnectWifi(wifi);// 尝试连接wifi
            // Cancellation is reported as 65801 both after the Wi‑Fi step and after the 300 ms
            // pause.
            if (mWaitingDialog.isCancel()) {
                return 65801;
            }
            if (isConnected) {
                TimeUtils.sleep(300);
                if (mWaitingDialog.isCancel()) {
                    return 65801;
                }
                mWaitingDialog.updateContentText(context.getString(R.string.device_con_connect_device));
                // Once login starts the cancel button is disabled, so a connected task runs on to
                // a login result.
                mWaitingDialog.setCancelButtonEnable(false);
                return tryLogin();     // 尝试登录
            } else {
                NetworkInfo.DetailedState detailedState = netMgr.getCurrentWifiState();
                if (IOVWifiUtils.isSsidStartsWithIOV(device)
                        && !IOVWifiUtils.getBroadcastIpAddress().equals("0.0.0.255")) {
                    return 1996488790;
                } else if(detailedState == NetworkInfo.DetailedState.AUTHENTICATING){
                    return 65793;
                } else if(detailedState == NetworkInfo.DetailedState.OBTAINING_IPADDR){
                    return 65795;
                } else if (netMgr.wifiHandler.getWifiLastConnDetailsBySsid(wifi.SSID) == 3){
                    return 65794;
                } else if (!netMgr.wifiHandler.isNearby(wifi.SSID,wifi.BSSID,wifi.BSSID,null)) {
                    return 65797;
                } else {
                    return 65796;
                }
            }
        } catch (Exception e) {
            // Any exception in either stage is logged and returned as 131585.
            VLog.e(TAG, e.toString());
            return 131585;
        }
    }

    @Override
    protected void onPreExecute() {
        Context context = super.getT();
        if (null == context) {
            return;
        }
        mWaitingDialog = new WaittingCancelDlg(context,
                context.getString(R.string.device_con_network_init));
        mWaitingDialog.show(60);
        mWaitingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

    }
}

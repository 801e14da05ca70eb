/*
 * Connects the phone to a device's network and then logs in to the device, shows a waiting dialog
 * meanwhile and reports the outcome through a DlgCallBack. doNetworkActivate gives a
 * ConnectListener to NetworkMgr. Its onPreConn shows the dialog, and after a successful network
 * step onConnectResult either finishes or starts a ConnectTask that calls
 * DeviceRouterMgr.connectDev. The task posts a ConnectResultRunnable to the global UI handler,
 * which reports the code, retries doNetworkActivate for result 8195 and dismisses the dialog. The
 * static isConnecting flag is raised at the start and cleared by onConnectResult or
 * ConnectResultRunnable.
 */
package com.bririrex.app.ui.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.fennera.youmera.R;
import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceRouterMgr;
import com.bririrex.app.sdk.bz.phone.NetworkConnectListener;
import com.bririrex.app.sdk.bz.phone.bs.NetworkMgr;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;
import com.bririrex.app.sdk.utils.VThreadPool;
import com.bririrex.app.sdk.utils.iovudp.IOVWifiUtils;
import com.bririrex.app.ui.activity.SearchDeviceActivity;
import com.bririrex.app.ui.widget.dialog.DialogUitls;
import com.bririrex.app.ui.widget.dialog.DlgCallBack;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;
import com.bririrex.app.ui.widget.dialog.WaitingDialog;
import com.bririrex.app.ui.widget.dialog.WaittingCancelDlg;

public class NetworkUtils {
    private static final String TAG = "NetworkUtils";
    /**
     * Read through isConnecting(); a retry for result 8195 raises it again after
     * ConnectResultRunnable has cleared it.
     */
    static boolean isConnecting = false;

    /**
     * 激活互联网连接
     */
    public static void doInternetActivate(NetworkConnectListener listener) {
        AppLib.getInstance().phoneMgr.netMgr.startInternetConnectTask(listener);
    }

    /**
     * 激活网络
     *
     * @param context
     * @param dev
     * @param slistener
     */
    public static void doNetworkActivate(Context context, Device dev, DlgCallBack slistener, boolean needAnonymous) {
            // An anonymous connect overwrites the device loginLevel with 0, without changing auth;
            // the waiting dialog of this path can be cancelled.
            if (needAnonymous) dev.loginLevel = 0;
            doNetworkActivate(context, dev, slistener, false, true);
    }

    public static boolean isConnecting() {
        return isConnecting;
    }

    public static boolean isInternetConnected() {
        return AppLib.getInstance().phoneMgr.netMgr.isInternetConnected();
    }

    /** The phone's mobile data connection (NetworkMgr), as RemoteLiveActivity asks it here. */
    public static boolean isMobileNetworkConnected() {
        return AppLib.getInstance().phoneMgr.netMgr.isMobileNetworkConnected();
    }

    /**
     * 弹出解除配对
     *
     * @param context
     * @param device
     */
    public static void showRelievePairingDialog(final Context context, final Device device) {
        // The dialog is 80% as wide as the shorter screen side, so it fits in either orientation,
        // e.g. 1080 x 2340 gives 864 px.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        int dialog_width;
        if (screenWidth > screenHeight) {
            dialog_width = (int) (screenHeight * 0.8);
        } else {
            dialog_width = (int) (screenWidth * 0.8);
        }
        SimpleDialog dlg = new SimpleDialog(context);
        dlg.setViewLayoutParams(dialog_width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dlg.setSimpleTitleBig(R.string.connect_device_fail);
        String device_type_name = null;
        // Only SSIDs that start with isSpourtHot entry 0 or entry 3 get a device type name; for
        // any other SSID device_type_name is still null when the text is formatted.
        if (device.ssid.startsWith(IOVWifiUtils.isSpourtHot[0])) {
            device_type_name = context.getString(R.string.banma_car_machine);
        } else if (device.ssid.startsWith(IOVWifiUtils.isSpourtHot[3])) {
            device_type_name = context.getString(R.string.amap_car_box);
        }
        String des_str = String.format(context.getString(R.string.connect_device_fail_info), device_type_name, device_type_name);
        dlg.setSimpleDes(des_str);
        dlg.getSimpleDes().setTextSize(14);
        dlg.setSimpleCancelTxt(R.string.comm_btn_cancel);
        dlg.setSimpleConfirmTxt(R.string.connect_device);
        // As a local class, the listener captures context and device. Confirm connects and opens
        // the player, except from SearchDeviceActivity, where only the adapter's own onConfirm
        // runs.
        class RelieveListener extends SimpleDialog.OnSimpleDialogClickListenerAdapter {
            @Override
            public void onConfirm(SimpleDialog dialog) {
                super.onConfirm(dialog);
                if(context instanceof SearchDeviceActivity){
                    return;
                }
                //连接设备并进入播放页
                DeviceConnectUtils.connAndIntoPlayer(device);
            }
        }
        dlg.setSimpleDialogClickListener(new RelieveListener());

        dlg.show();
    }

    public static void doNetworkActivate(Context context, Device dev, DlgCallBack slistener, boolean ifChangeAuth, boolean cancelable) {
        IOVWifiUtils.wifiIsNearby(dev);
        // The flag goes up before the task starts, so isConnecting() stays true for the whole
        // attempt until a result handler clears it.
        isConnecting = true;
        NetworkMgr netMgr = AppLib.getInstance().phoneMgr.netMgr;
        ConnectListener listener = new ConnectListener(dev, context, cancelable, slistener);
        // Passes 15000 when the device is offline and its devType is not 2, otherwise 30000; e.g.
        // an offline device of devType 1 gets 15000, and any online device gets 30000.
        netMgr.startNetworkConnectTask(dev, ifChangeAuth, !dev.isOnLine && dev.devType != 2 ? 15000L : 30000L, listener);
    }

    static class ConnectListener extends NetworkConnectListener {
        /**
         * Set only by onPreConn when cancelable is true; while it is null, dismissDlg closes the
         * shared general WaitingDialog and isCancel reports false.
         */
        WaittingCancelDlg cancelDlg;

        final Device device;
        final Context context;
        final boolean cancelable;
        final DlgCallBack callBack;

        ConnectListener(Device dev, Context context, boolean cancelable, DlgCallBack callBack) {
            this.device = dev;
            this.context = context;
            this.cancelable = cancelable;
            this.callBack = callBack;
        }

        final void dismissDlg() {

            if (cancelDlg != null) {
                cancelDlg.dismiss();
            } else {
                WaitingDialog.dismissGeneralDialog();
            }
        }

        final boolean isCancel() {
            if (cancelDlg != null) {
                return cancelDlg.isCancel();
            } else {
                return false;
            }
        }

        @Override
        public boolean onPreConn(boolean netInternet, boolean connSuccess) {
            // The dialog appears when either the network step failed or the device is not yet
            // connected; when both are done, no dialog is shown.
            if (!netInternet || !device.isConnected) {
                String strInfo = context.getString(R.string.comm_con_wait_camera_network_switch);
                if (cancelable) {
                    cancelDlg = new WaittingCancelDlg(context, strInfo) {
                        @Override
                        public void onCancel() {

                            VLog.v("VDialog", "onCancel");

                            // Besides the dialog's own cancel handling, this resets the shared
                            // VThreadPool and tells the caller through callBack.cancel.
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
            // A successful network step goes straight on to onConnectResult, and netInternet is
            // also the return value.
            if (netInternet) {
                onConnectResult(netInternet, connSuccess);
            }
            return netInternet;
        }

        @Override
        public void onConnectResult(boolean netInternet, boolean connSuccess) {
            // Finishes when the network step failed, the user cancelled, or the device is already
            // connected. The code is 0 only when the network is up and the device connected, and
            // getUCode() otherwise; e.g. network up, device connected and not cancelled gives
            // numCallBack(0, true). In any other case a ConnectTask performs the device login.
            if (!netInternet || isCancel() || device.isConnected) {
                NetworkUtils.isConnecting = false;
                if (callBack != null) {
                    callBack.numCallBack(!netInternet || !device.isConnected ? this.getUCode() : 0, !isCancel());
                }
                dismissDlg();
            } else {
                new ConnectTask(this, "devMgr_connectToDev").start();
            }
        }

        @Override
        public boolean onConnecting() {
            if (cancelDlg != null) {
                return cancelDlg.isCancel();
            }
            return false;
        }

        @Override
        public void onException(int errorCode) {

        }
    }

    static class ConnectTask extends VRunnable {
        /**
         * Stays -1 until vrun stores the connectDev result, and ConnectResultRunnable reads the
         * value after it is posted.
         */
        int connectResult = -1;

        final ConnectListener parent;

        ConnectTask(final ConnectListener parent, String name) {
            super(name);
            this.parent = parent;
        }

        /**
         * Posts ConnectResultRunnable to the global UI handler, which reads connectResult.
         */
        @Override
        protected void afterRun() {
            VApplication.getApplication().globalUiHanlder.post(new ConnectResultRunnable(this));
        }

        @Override
        public void vrun() {
            // Logs in at the device's own loginLevel, which the anonymous overload of
            // doNetworkActivate sets to 0.
            connectResult = DeviceRouterMgr.getInstance().connectDev(parent.device, parent.device.loginLevel, true, false, false);
            // 8194 sends a devMgr notification for this device and 0x77000055 shows a
            // login-rejected toast; both results still go on to ConnectResultRunnable.
            if (connectResult == 8194) {
                AppLib.getInstance().devMgr.notifyMessage(264451, parent.device);
            } else if (connectResult == 0x77000055) {
                VToast.makeShort(R.string.device_msg_login_rejectee);
            }
        }
    }

    static class ConnectResultRunnable implements Runnable {
        final ConnectTask task;

        ConnectResultRunnable(final ConnectTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            // Cleared first, so a retry through doNetworkActivate below can raise it again.
            NetworkUtils.isConnecting = false;
            final ConnectListener parent = task.parent;
            if (task.connectResult == 8195) {
                // Above API 28, the caller's callback is cancelled, the device is stored in
                // DeviceConnectUtils.connectDevice and a dialog asks the user to turn on Wi-Fi. In
                // the callback passed through ProcessUtil.toggleProcess, the retry runs only while
                // isTryOpenSystemWifiView is set; it clears the flag so the retry happens once,
                // and it uses ifChangeAuth false. On API 28 and below, the retry runs at once with
                // ifChangeAuth true.
                if(Build.VERSION.SDK_INT > 28){
                    //在10上
                    if(parent.callBack != null){
                        parent.callBack.cancel();
                    }
                    DeviceConnectUtils.connectDevice = parent.device;
                    //提示开启wlan
                    String msg = parent.context.getString(R.string.text_cannot_connect_device_network);
                    DialogUitls.showSettingWiFiDialog(parent.context, msg, () -> ProcessUtil.toggleProcess(() -> {
                        //开启了wlan
                        if (DeviceConnectUtils.isTryOpenSystemWifiView) {
                            DeviceConnectUtils.isTryOpenSystemWifiView = false;
                            NetworkUtils.doNetworkActivate(parent.context, parent.device, parent.callBack, false, parent.cancelable);
                        }
                    }));
                }else {
                    //android 9中的
                    NetworkUtils.doNetworkActivate(parent.context, parent.device, parent.callBack, true, parent.cancelable);
                }
            } else if (parent.callBack != null) {
                // Any other result reports device.uCode rather than connectResult, and the second
                // argument is false if the user cancelled.
                parent.callBack.numCallBack(parent.device.uCode, !parent.isCancel());
            }
            // The dialog is dismissed on every path, including after a retry has been started.
            parent.dismissDlg();
        }
    }
}

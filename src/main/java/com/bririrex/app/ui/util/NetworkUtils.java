package com.bririrex.app.ui.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.phone.NetworkConnectListener;
import com.bririrex.app.sdk.bz.phone.bs.NetworkMgr;
import com.bririrex.app.sdk.utils.iovudp.IOVWifiUtils;
import com.bririrex.app.ui.activity.SearchDeviceActivity;
import com.bririrex.app.ui.widget.dialog.DlgCallBack;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;

public class NetworkUtils {
    private static final String TAG = "NetworkUtils";
    /**
     * Set true when a connect task starts and cleared by the listener's finishing paths. It is
     * package-visible so those listener classes can reset it.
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
        // The dialog is 80% of the shorter screen side, e.g. 1080x2340 -> 864 px, in both
        // orientations.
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
        if (device.ssid.startsWith(IOVWifiUtils.isSpourtHot[0])) {
            device_type_name = context.getString(R.string.banma_car_machine);
        } else if (device.ssid.startsWith(IOVWifiUtils.isSpourtHot[3])) {
            device_type_name = context.getString(R.string.amap_car_box);
        }
        // The connect_device_fail_info format receives the same device type name twice.
        String des_str = String.format(context.getString(R.string.connect_device_fail_info), device_type_name, device_type_name);
        dlg.setSimpleDes(des_str);
        dlg.getSimpleDes().setTextSize(14);
        dlg.setSimpleCancelTxt(R.string.comm_btn_cancel);
        dlg.setSimpleConfirmTxt(R.string.connect_device);
        // A named local class (NetworkUtils$1RelieveListener): an anonymous one would take the
        // name NetworkUtils$1 of the connect listener in NetworkUtils$1.java.
        class RelieveListener extends SimpleDialog.OnSimpleDialogClickListenerAdapter {
            @Override
            public void onConfirm(SimpleDialog dialog) {
                super.onConfirm(dialog);
                // From SearchDeviceActivity, confirm only closes the dialog and does not connect.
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

    /**
     * isConnecting is set before the task starts. The timeout is 15000 ms for an offline device
     * whose devType is not 2, and 30000 ms otherwise.
     */
    public static void doNetworkActivate(Context context, Device dev, DlgCallBack slistener, boolean ifChangeAuth, boolean cancelable) {
        IOVWifiUtils.wifiIsNearby(dev);
        isConnecting = true;
        NetworkMgr netMgr = AppLib.getInstance().phoneMgr.netMgr;
        NetworkUtils$1 listener = new NetworkUtils$1(dev, context, cancelable, slistener);
        netMgr.startNetworkConnectTask(dev, ifChangeAuth, !dev.isOnLine && dev.devType != 2 ? 15000L : 30000L, listener);
    }
}

/*
 * Connects the phone to a camera device over Wi-Fi, using static state that every caller shares.
 * connAndCallback and finalConnectAndCallback choose a route: call back at once if already
 * connected, show a settings prompt or open the system Wi-Fi list for devices flagged for system
 * connection, send the user to a guide after repeated failures, or hand off to doConnect.
 * doConnect starts NetworkUtils.doNetworkActivate with a ConfirmCallback, which reads the result
 * code, clears or counts failures, may retry on a nearby slave device, and then resets the
 * in-progress state. lastSystemConnectDevice and lastCallback keep a pending request alive across
 * screens, so onResumeSystemConnect and searchDeviceCallback can finish it when the user comes
 * back.
 */
package com.bririrex.app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;

import com.fennera.youmera.R;
import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.bz.devmgr.IDeviceStateListener;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceRouterMgr;
import com.bririrex.app.sdk.bz.phone.handler.WifiHandler;
import com.bririrex.app.sdk.common.VCallBack;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.sharedata.VParams;
import com.bririrex.app.sdk.transport.constant.NetworkContast;
import com.bririrex.app.sdk.transport.exception.TransportUnInitiallizedException;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;
import com.bririrex.app.ui.UiMsgId;
import com.bririrex.app.ui.activity.CameraGuideActivity;
import com.bririrex.app.ui.activity.SearchDeviceActivity;
import com.bririrex.app.ui.activity.WebActivity;
import com.bririrex.app.ui.router.CommonIntents;
import com.bririrex.app.ui.service.ShakeHandsService;
import com.bririrex.app.ui.util.popup.XPopupCommonUtils;
import com.bririrex.app.ui.util.widget.ConnectWifiFailPopupView;
import com.bririrex.app.ui.widget.dialog.DlgCallBack;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * 连接设备业务类
 */
public class DeviceConnectUtils {

    /**
     * All fields below are static and shared by every caller. The public entry points lock on the
     * class, but ConfirmCallback and the dialog listeners change the same fields from their own
     * callbacks without that lock. errMap counts failed attempts per devUuid.
     */
    private static final String TAG = "DeviceConnectUtils";
    //记录设备对应连不上出现异常的次数
    private static final HashMap<String,Integer> errMap = new HashMap<>();
    //正在连接的标志，防止重复连接
    private static boolean isConnecting = false;
    //系统连接的设备选单
    private static Device lastSystemConnectDevice;
    //尝试过主动打开系统WiFi面板
    public static boolean isTryOpenSystemWifiView;
    /**
     * Holds the last popup from showSettingWiFiDialog(Context, String, Device) so that
     * dismissSettingWiFiDialog can close it; each new popup overwrites the reference.
     */
    private static ConnectWifiFailPopupView connectWifiFailPopupView;
    public static Device connectDevice;
    /**
     * Callback of a request left pending while the user is on another screen.
     * onResumeSystemConnect hands it to doConnect, and searchDeviceCallback posts the result to it
     * and then clears it.
     */
    private static VCallBack lastCallback;

    /**
     * Sends the unit setting to the device on a background VRunnable, but only when GlobalConfig
     * reports multi length unit support. It runs after a successful connection and after
     * searchDeviceCallback.
     */
    private static void checkSend(Device dev) {
        if(GlobalConfig.isSupportMulticLengthUnit()){
            new VRunnable("syn synUnit2Device") {
                @Override
                public void vrun() {
                    AppLib.getInstance().devMgr.synUnit2Device(dev);
                }
            }.start();
        }
    }

    /**
     * 检查wifi是否为可识别的设备wifi
     * @param wifi
     * @return
     */
    public static boolean checkWifiInfoValidate(WifiHandler.VWifi wifi) {
        // A Wi-Fi counts as a device Wi-Fi when VerConstant.getVyouWifi finds a match for its
        // SSID.
        return VerConstant.getVyouWifi(wifi.SSID, null) != null;
    }

    /**
     * @param device
     * @param back
     */
    public static synchronized void  connAndCallback(final Device device, final VCallBack back) {
        // Every check runs inside the lambda given to PermissionUtils.requestLocationPermission,
        // so the connection depends on that call invoking it. The lambda returns null on every
        // branch.
        PermissionUtils.requestLocationPermission(VApplication.getApplication().curActivity, () -> {
            // Guards against overlapping attempts. doConnect and finalConnectAndCallback set this
            // flag. ConfirmCallback clears it, in cancel or in the finally of numCallBack, and
            // onResumeSystemConnect clears it when the phone is not on the pending device's Wi-Fi.
            // Until then every new request is dropped.
            if (isConnecting) {
                VLog.v(TAG, "device isConnecting, can not reconn.");
                return null;
            }
            if (device == null) {
                VLog.v(TAG, "device == null");
                return null;
            }
            // An already connected device skips all later checks, and the callback receives the
            // device itself.
            if (device.isConnected) {
                back.callBack(device);
                return null;
            }
            // Once the password error limit for this bssid is reached, only the Wi-Fi failure
            // popup is shown and no connection is attempted.
            if (AppLib.getInstance().phoneMgr.netMgr.wifiHandler.isPasswordErrorNumberOfReach(device.bssid)) {
                showSettingWiFiDialog(VApplication.getApplication().curActivity, VApplication.getApplication().curActivity.getString(R.string.tips_go_setting_wifi_dialog_conent2),device);
                return null;
            }
            // The system-connect and failure-count routes apply only when the phone is not already
            // on this camera's Wi-Fi. Otherwise the flow goes straight to doConnect.
            if (!AppLib.getInstance().phoneMgr.netMgr.isCameraWifiConnected(device)) {
                // The device and callback are saved so that onResumeSystemConnect can pick the
                // request up when the user returns from the Wi-Fi settings.
                if (isSystemConnectDevice(device)) {
                    lastSystemConnectDevice = device;
                    lastCallback = back;
                    showSettingWiFiDialog(VApplication.getApplication().curActivity, VApplication.getApplication().curActivity.getString(R.string.tips_go_setting_wifi_dialog_conent2),device);
                    return null;
                }else if(errorCheck(device, back)){
                    return null;
                }
            }
            // Cleared so that a later onResumeSystemConnect or searchDeviceCallback cannot fire an
            // older request's callback for this direct connection.
            lastCallback = null;
            doConnect(device, back);
            return null;
        });
    }

    /**
     * 连接设备，转到转播页面。
     */
    public static synchronized void  connAndIntoPlayer(final Device device){
        connAndCallback(device, new VCallBack() {
            // The activity is captured when the callback is created, not when it runs. The message
            // therefore goes to the screen that started the connection, and only if that screen
            // implements UiMsgId.
            Activity activity = VApplication.getApplication().curActivity;

            @Override
            public Object callBack(Object obj) {
                if(activity instanceof UiMsgId){
                    ((UiMsgId)activity).onMsg(android.R.id.checkbox, device);
                }
                return null;
            }
        });
    }

    /**
     * 连接设备失败弹框关闭
     */
    public static void dismissSettingWiFiDialog() {
        if (null != connectWifiFailPopupView) {
            connectWifiFailPopupView.dismiss();
        }
    }

    /**
     * connect @device.
     * @param dev
     */
    private static void doConnect(Device dev, VCallBack back) {
        // The attempt starts only when isWifiEnabledOrAndroidQBefore holds; otherwise isConnecting
        // stays untouched and the user is asked to turn Wi-Fi on. Resetting
        // isTryOpenSystemWifiView means later isSystemConnectDevice checks depend on the stored
        // bssid flag alone.
        if(AppLib.getInstance().phoneMgr.netMgr.isWifiEnabledOrAndroidQBefore()) {
            isTryOpenSystemWifiView = false;
            VLog.v(TAG, "doConnect isTryOpenSystemWifiView:" + isTryOpenSystemWifiView);
            // Set before doNetworkActivate so that a second request arriving during activation is
            // refused.
            isConnecting = true;
            Activity activity = VApplication.getApplication().curActivity;
            ConfirmCallback dcallback = new ConfirmCallback(dev, back, activity);
            NetworkUtils.doNetworkActivate(activity, dev, dcallback, true);
        }else{
            VLog.v(TAG, "doConnect isTryOpenSystemWifiView:" + isTryOpenSystemWifiView);
            showSettingWiFiOpenWifDialog(dev,VApplication.getApplication().curActivity);
        }
    }

    /**
     * 设备连续多次连接不上的检查
     * @param device
     */
    private static boolean errorCheck(Device device, final VCallBack back) {
        // Takes over only once at least 2 failures are recorded for this devUuid. Example: after
        // the second failed attempt errMap holds 2, so the next call either opens the system Wi-Fi
        // list or starts CameraGuideActivity with the uuid and bssid, and returns true.
        Integer num = errMap.get(device.devUuid);
        if(num != null && num >= 2) {
            if (isSystemConnectDevice(device)) {
                lastSystemConnectDevice = device;
                lastCallback = back;
                // Passing true also sets isTryOpenSystemWifiView. isSystemConnectDevice(Device)
                // then answers true for any device until doConnect resets the flag.
                tryOpenSystemWifiView(true);
            }else {
                // The callback is kept so that a later searchDeviceCallback can report the outcome
                // to it.
                lastCallback = back;
                Intent intent = new Intent(VApplication.getApplication().curActivity, CameraGuideActivity.class);
                intent.putExtra("guide_easy_mode", true);
                int devSeriesType = VerConstant.getDeviceSeriesType(device.model);
                intent.putExtra("guide_device_series", devSeriesType);
                intent.putExtra("mode_from_conn_handle", true);
                intent.putExtra("extra_uuid", device.devUuid);
                intent.putExtra("extra_bssid", device.bssid);
                VApplication.getApplication().curActivity.startActivity(intent);
            }
            return true;
        }else{
            // Below the failure limit, a device whose uCode equals 1996488790 gets the relieve
            // pairing dialog. false is still returned, so the caller carries on connecting.
            if(device.uCode==1996488790){
                NetworkUtils.showRelievePairingDialog(VApplication.getApplication().curActivity, device);
            }
        }
        return false;
    }

    /**
     * 连接成功，连接错误次数清除
     * @param device
     */
    public static void errorClean(Device device) {
        errMap.remove(device.devUuid);
    }

    /**
     * 连接设备异常
     * @param device
     * @param redirectPwdError
     * @param back
     * @return true 在这里已经处理了，外面不需要再处理.
     */
    private static boolean errorStati(Device device, boolean redirectPwdError, final VCallBack back) {
        // A password error overrides everything else: the count is wiped and SearchDeviceActivity
        // opens with the uuid and bssid. false is returned, so onConnNetFailed still runs its
        // master/slave handling.
        if(redirectPwdError){
            errorClean(device);
            lastCallback = back;
            Intent intent = new Intent(VApplication.getApplication().curActivity,SearchDeviceActivity.class);
            intent.putExtra("mode_special_one_connect",true);
            intent.putExtra("mode_from_conn_handle",true);
            intent.putExtra("extra_uuid", device.devUuid);
            intent.putExtra("extra_bssid", device.bssid);
            VApplication.getApplication().curActivity.startActivity(intent);
            return false;
        }
        // For system-connect devices the count is never touched. A non-master device gets a short
        // toast and true, while a master returns false so the slave fallback can run.
        boolean isMaster = device.isMasterDev();
        if (isSystemConnectDevice(device)) {
            if (!isMaster) {
                VToast.makeShort(R.string.device_conncet_failed);
                return true;
            }
            return false;
        } else {
            // Other devices gain one failure per call: no entry becomes 1, and 1 becomes 2. At 2,
            // errorCheck takes over in this same call.
            Integer num = errMap.get(device.devUuid);
            if (num == null) {
                errMap.put(device.devUuid, 1);
            } else {
                num = num + 1;
                errMap.put(device.devUuid, num);
            }
            return errorCheck(device, back);
        }
    }

    /**
     * @param device
     */
    public static synchronized void finalConnectAndCallback(Device device, final VCallBack back) {
        // Routes like connAndCallback but without the permission request, the isConnecting guard,
        // the connected check or the password-error check. Its system-connect route opens the
        // Wi-Fi list directly instead of showing the popup.
        boolean isSystemConnect = false;
        if(!AppLib.getInstance().phoneMgr.netMgr.isCameraWifiConnected(device)){
            isSystemConnect = isSystemConnectDevice(device);
            if (null != device && isSystemConnect) {
                // This marks the connection as in progress before the settings page opens. The
                // mark stays until a ConfirmCallback finishes or onResumeSystemConnect finds no
                // matching Wi-Fi, so connAndCallback refuses new attempts meanwhile.
                isConnecting = true;
                lastSystemConnectDevice = device;
                lastCallback = back;
                tryOpenSystemWifiView();
                return;
            }else if(errorCheck(device, back)){
                return;
            }
        }
        lastCallback = null;
        doConnect(device, back);
    }

    /**
     * @param context
     */
    public static void intoConnectHelp(Context context){
        // Starts the internet connect task with no callback, then opens the help page in
        // WebActivity. FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
        // WebActivity in the task.
        AppLib.getInstance().phoneMgr.netMgr.startInternetConnectTask(null);
        Intent intent1 = new Intent(context,WebActivity.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent1.putExtra("web_url",context.getString(R.string.device_connect_url));
        intent1.putExtra("title",context.getString(R.string.device_search_connected_help_text));
        context.startActivity(intent1);
    }

    private static boolean isSystemConnectDevice(Device device){
        // True when the bssid is flagged for system connection, or for any non-null device while
        // isTryOpenSystemWifiView is set.
        return device != null && (isSystemConnectDevice(device.bssid) || isTryOpenSystemWifiView);
    }

    /**
     * 连接网络失败的处理，主机连不上时尝试连接附近的从机。
     * @param dev
     * @param errorCode
     * @param redirectPwdError
     * @param back
     * @param activity
     * @return true 需要提示连接失败.
     */
    private static boolean onConnNetFailed(Device dev, int errorCode, boolean redirectPwdError,
                                           final VCallBack back, Context activity) {
        // A true from errorStati means the failure has already been handled, so false is returned
        // and the caller shows no failure toast.
        if(errorStati(dev, redirectPwdError, back)){
            return false;
        }
        Device slaveDev;
        // Only a master device has a fallback. If its slave appears in the nearby scan by BSSID or
        // SSID, the slave is activated with a fresh ConfirmCallback. If not, a new scan starts and
        // true tells the caller to show the failure.
        if(dev.isMasterDev()){
            slaveDev = dev.getSlaveDev();
            boolean isExist = false;
            Iterator<WifiHandler.VWifi> it = AppLib.getInstance().phoneMgr.netMgr.wifiHandler.getNearbyWifis().iterator();
            while(it.hasNext()){
                WifiHandler.VWifi wifi = it.next();
                if (wifi.BSSID.equals(slaveDev.bssid) || wifi.SSID.equals(slaveDev.ssid)) {
                    isExist = true;
                    break;
                }
            }
            if(isExist){
                //从机使用默认ip重新初始化传输层
                slaveDev.setIpAddr(NetworkContast.VYOU_DFT_IPADDR);
                try {
                    slaveDev.reInitTransportLayout(Device.CMD_TP);
                } catch (TransportUnInitiallizedException e) {
                    e.printStackTrace();
                }
                //先设置当前操作设备为从机，再重新连接.
                dev.setCurOprDev(slaveDev);
                slaveDev.setCurOprDev(slaveDev);
                NetworkUtils.doNetworkActivate(activity, slaveDev, new ConfirmCallback(slaveDev, back, activity), true);
                return false;
            }else{
                //重新扫描可用wifi。
                AppLib.getInstance().phoneMgr.netMgr.wifiHandler.startScan();
                return true;
            }

        }
        return true;
    }


    /**
     * 设置系统WiFi回来后
     * 如果手机连接的wifi是要连接的WiFi，则自动链接。
     */
    public synchronized static void onResumeSystemConnect(){
        // Does nothing unless a pending device exists and still passes isSystemConnectDevice. The
        // phone's Wi-Fi matches when its unquoted SSID equals the device ssid or its BSSID is a
        // like-match of the device bssid. A match resumes with doConnect and the saved callback;
        // no match clears isConnecting so the user can try again.
        Device dev = lastSystemConnectDevice;
        if(isSystemConnectDevice(lastSystemConnectDevice)) {
            WifiInfo curWifiInfo = AppLib.getInstance().phoneMgr.netMgr.wifiHandler.wifiMgr.getConnectionInfo();
            // WifiInfo.getSSID wraps a UTF-8 SSID in double quotes, which must be removed before
            // comparing with the stored ssid.
            String curWifiSsid = WifiHandler.removeDoubleQue(curWifiInfo.getSSID());
            boolean needConnAndCallback = Objects.equals(curWifiSsid, lastSystemConnectDevice.ssid);
            needConnAndCallback = needConnAndCallback || WifiHandler.isBssidLikeMatch(curWifiInfo.getBSSID(), lastSystemConnectDevice.bssid);
            if (needConnAndCallback) {
                doConnect(dev, lastCallback);
            } else {
                isConnecting = false;
            }
        }
    }

    public static void resetFirstListener(){
        // Installs deviceStateListener as the device manager's firstListener, replacing any
        // previous one.
        AppLib.getInstance().devMgr.firstListener = deviceStateListener;
    }

    /**
     * 搜索设备页面连接结束后回调上一次的连接回调
     */
    public static synchronized void searchDeviceCallback(Device device, final int result) {
        // Clears the failure count, then posts the result code (not the device) to lastCallback 10
        // ms later on the UI handler and clears it there. checkSend runs straight away.
        errorClean(device);
        if (lastCallback != null) {
            VApplication.getApplication().globalUiHanlder.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lastCallback.callBack(result);
                    lastCallback = null;
                }
            }, 10L);
        }
        checkSend(device);
    }

    /**
     * 附近未找到设备的提示
     */
    public static void showConnectErrorDialog(Context context) {
        // Confirm opens the connect help page; the cancel action only returns null.
        XPopupCommonUtils.showConfirm(context, context.getString(R.string.device_title_nearby_nofound_device),
                context.getString(R.string.dialog_content_connect_help),
                context.getString(R.string.device_search_connected_help_text),
                context.getString(R.string.dialog_cancel_try_again), () -> {
                    intoConnectHelp(context);
                    return null;
                }, () -> null, true);
    }

    /**
     * Both events are posted to the UI handler. On connect, ShakeHandsService is enabled, stopped
     * and started again, as a foreground service from Android O on, which the platform requires
     * for such starts. On disconnect it is disabled and stopped.
     */
    private static final IDeviceStateListener deviceStateListener = new IDeviceStateListener() {
        @Override
        public void connected(final Device dev) {
            VLog.v(TAG, "connected");
            VApplication.getApplication().globalUiHanlder.post(new Runnable(){

                @Override
                public void run() {
                    ShakeHandsService.setEnable(true);
                    Intent intent = new Intent(VApplication.getContext(), ShakeHandsService.class);
                    VApplication.getContext().stopService(intent);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        VApplication.getContext().startForegroundService(intent);
                    } else {
                        VApplication.getContext().startService(intent);
                    }
                }

            });
        }

        @Override
        public void disconnected(Device dev) {
            VLog.v(TAG, "disconnected");
            VApplication.getApplication().globalUiHanlder.post(new Runnable(){
                @Override
                public void run() {
                    ShakeHandsService.setEnable(false);
                    Intent intent = new Intent(VApplication.getContext(), ShakeHandsService.class);
                    VApplication.getContext().stopService(intent);
                }
            });
        }
    };

    /**
     * 连接结果回调
     */
    private static final class ConfirmCallback implements DlgCallBack {

        /**
         * Holds the device, callback and context of one activation. Every activation, including a
         * slave retry, creates its own instance.
         */
        private Device device;
        private VCallBack callBack;
        private Context activity;

        ConfirmCallback(Device dev, VCallBack back, Context activity){
            this.device = dev;
            this.callBack = back;
            this.activity = activity;
        }
        @Override
        public void cancel() {
            // Cancelling only releases the in-progress guard.
            VLog.v(TAG, "CONNECT CANCEL");
            isConnecting = false;
        }
        @Override
        public boolean numCallBack(Object obj, boolean realNum) {
            try{
                // obj must be an Integer result code. Anything else throws, the catch logs it, and
                // the finally still resets state before true is returned.
                int errorCode = (Integer) obj;
                VLog.v(TAG, "DeviceFragment.ConfirmCallBack.numCallBack "
                        + Integer.toHexString(errorCode) + " " + realNum);
                // A result that is not real is no outcome: the router, if present, is asked about
                // cancellation, and only the finally reset follows.
                if(!realNum){
                    if(DeviceRouterMgr.getInstance().router!=null){
                        DeviceRouterMgr.getInstance().router.isCancel(device);
                    }
                    return true;
                }else if(errorCode == 0){
                    errorClean(device);
                    callBack.callBack(device);
                    checkSend(device);
                }else if(errorCode == 65809){
                    VToast.makeShort(R.string.tips_not_support_device);
                }else{
                    //从本地wifi中查找对应的wifi详情
                    boolean redirectPwdError = AppLib.getInstance().phoneMgr.netMgr.wifiHandler.getWifiLastConnDetailsBySsid(device.ssid) == 3;
                    boolean unActive = onConnNetFailed(device, errorCode, redirectPwdError, callBack, activity);
                    if(unActive) {
                        String errorMsg = VApplication.getContext().getString(R.string.device_network_conncet_failed);
                        // Codes above 65808 use the device failure text and lower codes the
                        // network failure text. In log mode the hex code is appended, so 65810
                        // shows as (0x10112).
                        if (errorCode > 65808) {
                            errorMsg = VApplication.getContext().getString(R.string.device_conncet_failed);
                        }
                        if (GlobalConfig.IS_PRINTF_VLOG_MODE) {
                            errorMsg += "("+"0x"+Integer.toHexString(errorCode)+")";
                        }
                        VToast.makeShort(errorMsg);
                    }
                }
                return true;
            }catch (Exception e){
                VLog.e(TAG,e);
            }finally {
                // Runs on every path (success, failure or exception), so a finished attempt always
                // frees the guard and drops the pending system-connect device.
                isConnecting = false;
                lastSystemConnectDevice = null;
            }
            return true;
        }

    }

    /**
     * 展示设置wifi的警告
     */
    public static void showSettingWiFiDialog(Context context, String msg, Device device) {
        connectWifiFailPopupView = XPopupCommonUtils.showConnectWifiFailOptions(context, device);
    }

    /**
     * 提示打开WiFi，确认后跳转到系统WiFi设置
     * @param device
     */
    public static void showSettingWiFiOpenWifDialog(Device device, Context context) {
        // Cancel notifies the device manager with message 143427 and no payload. Confirm stores
        // the device as pending and opens the Wi-Fi list, setting isTryOpenSystemWifiView only
        // when a device was given.
        SimpleDialog simpleDialog = new SimpleDialog(context);
        String msg = context.getString(R.string.camera_guide_rear_des)+ context.getString(R.string.camera_guide_suffix);
        simpleDialog.setSimpleDes(msg);
        simpleDialog.setSimpleConfirmTxt(R.string.common_go_setting);
        simpleDialog.setSimpleDialogClickListener(new SimpleDialog.OnSimpleDialogClickListenerAdapter() {

            @Override
            public void onCancel(SimpleDialog dialog) {
                super.onCancel(dialog);
                AppLib.getInstance().devMgr.notifyMessage(143427,null);
            }

            @Override
            public void onConfirm(SimpleDialog dialog) {
                super.onConfirm(dialog);
                lastSystemConnectDevice = device;
                tryOpenSystemWifiView(device != null);
            }
        });
        simpleDialog.show();
    }

    /**
     * 是否不支持直接处理WiFi的API
     * @return
     */
    public static boolean unsupportedHandlerWIFIApi() {
        return GlobalConfig.isGooglePublish;
    }

    /**
     * 该bssid的wifi是否需要跳转到系统wifi列表连接
     * @param bssid
     * @return
     */
    public static boolean isSystemConnectDevice(String bssid) {
        // Reads a Boolean stored in VParams under the bssid followed by _tagboolean, defaulting to
        // false, so an empty bssid is never flagged. Example: bssid aa:bb reads the key
        // aa:bb_tagboolean.
        return !StringUtils.isEmpty(bssid) && (Boolean)VParams.getParam(String.format("%s_tagboolean", bssid), Boolean.FALSE);
    }

    /**
     * 展示设置wifi的警告
     */
    public static void showSettingWiFiDialog(Context context, Device device) {
        SimpleDialog simpleDialog = new SimpleDialog(context);
        simpleDialog.setSimpleTitleBig(R.string.connect_android_10_wifi_help_title);
        // MessageFormat places the device ssid into the tip text, so device must not be null here.
        String msg = MessageFormat.format(context.getString(R.string.use_mobile_traffic_method_tip_dialog_content), device.ssid);
        simpleDialog.setSimpleDes(msg);
        simpleDialog.getSimpleDes().setTextSize(13);
        simpleDialog.getSimpleDes().setGravity(Gravity.START);
        simpleDialog.setSimpleCancelTxt(context.getString(R.string.camera_alarm_msg_show_detail_tip));
        simpleDialog.setSimpleConfirmTxt(context.getString(R.string.h265_warn_setting));
        simpleDialog.setSimpleCancelVisible(true);
        simpleDialog.setSimpleCloseVisible(true);
        simpleDialog.setSimpleDialogClickListener(new SimpleDialog.OnSimpleDialogClickListenerAdapter(){
            @Override
            public void onConfirm(SimpleDialog dialog) {
                super.onConfirm(dialog);
                tryOpenSystemWifiView(true);
            }
        });
        // The cancel button's own click listener is replaced here, so pressing it opens the mobile
        // traffic help page.
        simpleDialog.getSimpleCancelButton().setOnClickListener(v -> CommonIntents.toWeb(context, context.getString(R.string.use_mobile_traffic_method_url)));
        simpleDialog.show();
    }

    /**
     * 打开系统WIFI列表页面
     * @return
     */
    public static boolean tryOpenSystemWifiView() {
        try {
            // The flag is set before the lookup, so it stays set even when no settings screen
            // resolves or starting one throws. true is returned only after startActivity has been
            // called.
            isTryOpenSystemWifiView = true;
            Context context = VApplication.getApplication().curActivity;
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_WIFI_SETTINGS);
            PackageManager pm = context.getPackageManager();
            // Checking queryIntentActivities first avoids calling startActivity on an intent that
            // has no handler, which would otherwise throw ActivityNotFoundException.
            List<android.content.pm.ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
            if (activities != null && !activities.isEmpty()) {
                context.startActivity(intent);
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
            return false;
        }
    }

    /**
     * 请求网络后打开系统WIFI列表页面
     * @return
     */
    public static boolean tryOpenSystemWifiView(boolean isNetworkSpeciferTip) {
        // Unlike the no-argument version, the flag is set only when asked for.
        // WifiHandler.requestNetwork runs before the settings screen opens, even if opening it
        // then fails.
        if(isNetworkSpeciferTip){
            isTryOpenSystemWifiView = true;
            VLog.v(TAG, "isTryOpenSystemWifiView:" + isTryOpenSystemWifiView);
        }
        AppLib.getInstance().phoneMgr.netMgr.wifiHandler.requestNetwork();
        try {
            Context context = VApplication.getApplication().curActivity;
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_WIFI_SETTINGS);
            PackageManager pm = context.getPackageManager();
            List<android.content.pm.ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
            if (activities != null && !activities.isEmpty()) {
                context.startActivity(intent);
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
            return false;
        }
    }

}

/*
 * Manages phone networking for connecting to camera devices: it watches system Wi-Fi broadcasts,
 * connects to a device's Wi-Fi or waits for mobile data, restores the user's original Wi-Fi, and
 * probes both internet and device reachability. init() must run first, because it creates the
 * system services, the WifiHandler and ApnHandler that most methods delegate to, and registers the
 * broadcast receiver. Connection work runs on background threads (VRunnable or raw Thread), and
 * results come back to listeners through the global handler or a main-looper Handler. Registered
 * NetworkSwitchListener objects are notified under a lock on the listener list, and
 * lastNetworkAction records the last event sent.
 */
package com.bririrex.app.sdk.bz.phone.bs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.RouteInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.transport.constant.NetworkContast;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.router.npd.MStarUtil;
import com.bririrex.app.sdk.bz.phone.NetworkConnectListener;
import com.bririrex.app.sdk.bz.phone.NetworkSwitchListener;
import com.bririrex.app.sdk.bz.phone.PhoneMgr;
import com.bririrex.app.sdk.bz.phone.handler.ApnHandler;
import com.bririrex.app.sdk.bz.phone.handler.WifiHandler;
import com.bririrex.app.sdk.bz.phone.model.BgConnApCameraTask;
import com.bririrex.app.sdk.bz.phone.model.VNetworkConfig;
import com.bririrex.app.sdk.bz.phone.model.VNetworkInfo;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.utils.LogcatUtils;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 网络管理模块
 */
public class NetworkMgr extends AbsMgr {
    private static final String TAG = "NetworkMgr";
    /**
     * The context passed to the constructor; init() uses it for system services and receiver
     * registration, and destroy() uses it to unregister.
     */
    public Context context;
    public WifiHandler wifiHandler;
    public ApnHandler apnHandler;
    public VNetworkConfig networkConfig;
    /**
     * Set only in init(); any method that touches it before init() runs would fail on null.
     */
    WifiManager wifiMgr;
    private ConnectivityManager netConnMgr;
	private LocationManager locationManager;
    public PhoneMgr phoneMgr;
    private ArrayList<NetworkSwitchListener> networkListener;
    /**
     * Last detailed Wi-Fi state seen in a NETWORK_STATE_CHANGED broadcast; connectWifi reads it
     * after a timeout to choose a failure code, so it can lag behind the real state.
     */
    NetworkInfo.DetailedState curWifiState;
    /**
     * Wall-clock time of the last nearby-device notification, used by notifyDeviceNeary to
     * throttle updates.
     */
    private long lastTimeNearbyNotify;
    /**
     * Starts as disconnected so that the first notifyCameraNetworkOk(false, dev) is not
     * suppressed.
     */
    private int lastNetworkAction = ACTION_CAMERA_WIFI_DISCONNECTED;
    /**
     * Snapshot of Wi-Fi enablement and connection taken by recordOriginalNetwork;
     * restoreOriginalNetwork returns the phone to this state.
     */
    private VNetworkInfo originalNet;
    /** 用于连接ap热点设备的后台任务  */
    private BgConnApCameraTask apDevConnTask = new BgConnApCameraTask(null);
    /**
     * Taken from phoneMgr in the constructor; restoreOriginalNetwork uses isBgRunning() from it to
     * decide whether to act without force.
     */
    private StatusMgr statusMgr;
    /**
     * Set true in init() right after the receiver is registered; restoreOriginalNetwork and
     * notifyNetworkSwitchChange do nothing while it is false.
     */
    private boolean isInitOk = false;
    
    /**
     * 联接设备时，最长等待时间
     */
    public final static int CONNECT_TIME_OUT = 30*1000;
    
    /**
     * Timeout used by reconnectApCameraNetwork for background reconnection, twice the default
     * CONNECT_TIME_OUT.
     */
    public final static int BG_DEV_CONNECT_TIME_OUT = 60*1000;

    /** app wifi断开事件 */
    public static final int ACTION_CAMERA_WIFI_DISCONNECTED = 1;
    /** app wifi连接成功事件 */
    public static final int ACTION_CAMERA_WIFI_CONNECTED    = 2;
    /*** wifi连接互联网成功事件（路由器） */
    public static final int ACTION_INTERNET_CONNECTED       = 3;
    
    interface SyncTask {
        Integer doInBackground();
        
        void onPostExecute(Integer result);
    }

    /**
     * Only stores references; system services and handlers are created later in init(), so this
     * object is not usable until init() has run.
     */
    public NetworkMgr(PhoneMgr phoneMgr, Context context) {
        this.phoneMgr = phoneMgr;
        this.context = context;
        this.statusMgr = phoneMgr.statusMgr;
        // Guarded by synchronized blocks in register, unregister and notify, which keeps iteration
        // and changes from overlapping.
        networkListener = new ArrayList<NetworkSwitchListener>();
    }

    /** 监听wifi状态 **/
    private BroadcastReceiver wifiStateRecv = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Handles four broadcast actions, all registered in init(); each branch works
            // independently and any other action is ignored.
            VLog.d(TAG, "BroadcastReceiver intent.getAction():" + intent.getAction());
            if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
                VLog.v(TAG, "BroadcastReceiver wifiStateRecv action:SCAN_RESULTS_AVAILABLE_ACTION");
                // Scan results are not read here; notifyDeviceNeary refreshes the camera Wi-Fi
                // list itself, throttled to one refresh per two seconds.
                notifyDeviceNeary();
            }
            /**
             * wifi connecting or connected or sta disabling 
             */
            else if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                NetworkInfo wifinfo = intent
                        .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // A broadcast without network info is dropped before any state is updated, so
                // curWifiState keeps its previous value.
                if(wifinfo == null)
                    return;
                notifyDeviceNeary();
                curWifiState = wifinfo.getDetailedState();
                VLog.i(TAG, "BroadcastReceiver wifiStateRecv action:NETWORK_STATE_CHANGED_ACTION: "+ curWifiState + " isConnected():" + wifinfo.isConnected()+ " name:" + wifinfo.getExtraInfo());
				switch (curWifiState) {
				// On disconnect, the internet check runs first, then listeners get
				// onCameraWifiDisconnected(false) via a Boolean payload, then a phone message is
				// sent with false.
				case DISCONNECTED:
					wifiHandler.checkInteretNetwork();
					notifyNetworkSwitchChange(ACTION_CAMERA_WIFI_DISCONNECTED,
							false);
					phoneMgr.notifyMessage(
							131842, false);
					break;
				case CONNECTED:
					// When the current device matches the devApiType 1 or VerConstant check and is
					// already connected, the whole CONNECTED handling is skipped, so no internet
					// re-check and no SSID message are produced.
					if(AppLib.getInstance().devMgr != null){
						Device curDev = AppLib.getInstance().devMgr.getCurConnectDev();
						if(curDev != null
								&& (curDev.devApiType == 1
										|| VerConstant.isEpboly(curDev))
								&& curDev.isConnected){
							break;
						}
					}					
					wifiHandler.checkInteretNetwork();
					WifiInfo connectedWifiInfo = wifiMgr
							.getConnectionInfo();
					if (connectedWifiInfo != null) {
						// getSSID() may return the name wrapped in quotes, so they are removed
						// before the empty and "unknown" checks; the SSID is sent only if it is
						// non-empty and does not contain "unknown".
						String connectedWifiSsid = WifiHandler
								.removeDoubleQue((connectedWifiInfo.getSSID()));
						if (!StringUtils.isEmpty(connectedWifiSsid)
								&& !connectedWifiSsid.contains("unknown")) {
							phoneMgr.notifyMessage(
									132097,
									connectedWifiSsid);
						}
					}
					break;
				default:
					break;
				}
            } else if(intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // Both network infos are read from ConnectivityManager rather than from the
                // intent, so they show the state at the moment the broadcast is handled.
                NetworkInfo gprs = netConnMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifi = netConnMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                StringBuilder sb = new StringBuilder(); 
                sb.append("\n");
                sb.append("REASON:" + intent.getStringExtra(ConnectivityManager.EXTRA_REASON));
                sb.append(" INFO:" + intent.getStringExtra(ConnectivityManager.EXTRA_EXTRA_INFO));
                sb.append("\n");
                if(gprs != null)  {
                    sb.append("gprs-Network: isConnected:" + gprs.isConnected()+" isAvailable:" + gprs.isAvailable()+" getExtraInfo:"+gprs.getExtraInfo()+" getDetailedState:"+gprs.getDetailedState());
                    sb.append("\n");
                }
                if(wifi != null) {
                    sb.append("wifi-Network: isConnected:" + wifi.isConnected()+" isAvailable:" + wifi.isAvailable() + " getExtraInfo:"+wifi.getExtraInfo()+" getDetailedState:"+wifi.getDetailedState());
                    sb.append("\n");
                }
                VLog.v(TAG, "BroadcastReceiver wifiStateRecv action:CONNECTIVITY_ACTION " + sb);

                // The message is sent only when both infos exist, mobile is connected and Wi-Fi is
                // not, meaning traffic has fallen back to mobile data.
                if(wifi != null && gprs!=null&&gprs.isConnected()&&!wifi.isConnected()){
                    phoneMgr.notifyMessage(132098, false);
                }
            }else if(intent.getAction().equals(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)){
                // The supplicant error extra defaults to -1 when absent, so only an explicit
                // authentication error increments the password error count.
                SupplicantState supl_state =  intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
                int supl_error = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1);
                VLog.v(TAG, "Connection Broadcast state: " + supl_state + " suppl_error: " + supl_error);
                if(supl_error == WifiManager.ERROR_AUTHENTICATING){
                    VLog.v(TAG, "password error");
                    wifiHandler.wifiPasswordErrorCount++;
                    // Assumes devMgr is already set; this branch has no null check, unlike the
                    // CONNECTED branch.
                    AppLib.getInstance().devMgr.notifyMessage(132354, null);
                }
            }
        }
    };
    
    /**
     * Throttles to one refresh per 2000 ms: with broadcasts at T, T+1500 and T+2500, the first and
     * third trigger getCameraWifiList plus a message and the second is dropped, because 1500 is
     * not greater than 2000.
     */
    private void notifyDeviceNeary(){
        long now = System.currentTimeMillis();
        if ((now - lastTimeNearbyNotify) > 2000) {
            lastTimeNearbyNotify = now;
            wifiHandler.getCameraWifiList();
            phoneMgr.notifyMessage(131587, null);
        }
    }
    
    @Override
    public void init() {
        // Steps must stay in this order: services first, then the handlers that receive them, then
        // the receiver whose callbacks use wifiHandler and wifiMgr.
        wifiMgr = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        netConnMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        locationManager =  (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        originalNet = new VNetworkInfo();
        wifiHandler = new WifiHandler(this, wifiMgr, netConnMgr);
        apnHandler = new ApnHandler(context, netConnMgr);
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        context.registerReceiver(wifiStateRecv,filter);
        // The flag is set before the network config is built, so a failure in VNetworkConfig still
        // leaves the manager marked initialised.
        isInitOk = true;
        // Any Throwable from creating, initialising or requesting the network config is logged and
        // swallowed so init() always completes.
        try {
            networkConfig = new VNetworkConfig(netConnMgr);
            networkConfig.initNetwork();
            networkConfig.requestNetWork();
        }catch (Throwable e){
            VLog.e(TAG, "netConnMgr.initNetwork", e);
        }
    }

    @Override
    public void destroy() {
        // Listeners are cleared after unregistering, so no broadcast can reach a listener that has
        // already been dropped.
        context.unregisterReceiver(wifiStateRecv);
        networkListener.clear();
    }
    
    public void initOriginalNetwork(){
        // Snapshots the current Wi-Fi state first so a later restoreOriginalNetwork can return to
        // it, then runs an internet check with no listener.
        recordOriginalNetwork();
        startInternetConnectTask(null);
    }
    
    public boolean isMobileNetworkConnected(){
        // Returns false before init(), because wifiHandler is created there.
        if(wifiHandler == null) return false;
        return wifiHandler.isConnectedMobile();
    }

    /**
     * @Title: isInternetConnected
     * @Description: 是否已联网,包含手机网络和wifi连接外网
     */
    public boolean isInternetConnected() {
        // True when mobile data is connected, when Wi-Fi reaches the internet, or when
        // networkConfig marks an internet Wi-Fi; the checks short-circuit in that order.
        if(wifiHandler == null) return false;
        return wifiHandler.isConnectedMobile()
                || wifiHandler.isConnectedWifi2Intenet()
                || networkConfig.isInternetWifi;
    }

    /**
     * 
     * 描述：当前wifi是否连接到互联网
     * 
     */
    public boolean isInternetWifiConnected() {
        // Unlike isInternetConnected, this ignores both mobile data and networkConfig and asks
        // only whether the current Wi-Fi reaches the internet.
        if(wifiHandler == null) return false;
        return wifiHandler.isConnectedWifi2Intenet();
    }

    public boolean isWifiEnabled() {
        return wifiMgr.isWifiEnabled();
    }

    public NetworkInfo.DetailedState getCurrentWifiState() {
        // May be null until the first NETWORK_STATE_CHANGED broadcast with network info arrives.
        return curWifiState;
    }

    public boolean isCameraWifiConnected(Device dev) {
        if (wifiMgr == null && wifiHandler != null)  {
            return false;
        }
        // A null device counts as connected, so callers with no target device get true.
        if (dev == null) {
            return true;
        }
        String bssid = dev.bssid;
        String macAddr = dev.macAddr;
        // Checks the device's own BSSID and MAC first, then each associated device; the parent
        // device's network value is used for every check, and the first match returns true.
        if (wifiHandler.isConnectedWifi2Camera(bssid, macAddr, dev.network)) {
            return true;
        }

        List<Device> devList = dev.associationdevList;

        if (devList != null) {
            for (Device d : devList) {
                String body = d.bssid;
                String macAddress = d.macAddr;
                if (wifiHandler.isConnectedWifi2Camera(body, macAddress, dev.network)) {
                    return true;
                }
            }
        }
        return false;
    }
    
    public void registerNetworkSwitchListener(NetworkSwitchListener listener) {
        // Null is ignored and duplicates are rejected, so each listener is called at most once per
        // notification.
        if(listener == null) return;
        synchronized (networkListener) {
            if(!networkListener.contains(listener))
                networkListener.add(listener);
        }
    }
    
    public void unRegisterNetworkSwitchListener(NetworkSwitchListener listener){
        if(listener == null) return;
        synchronized (networkListener) {            
            networkListener.remove(listener);
        }
    }

    public void recordOriginalNetwork() {
        // Only Wi-Fi enablement and the current connection info are captured; mobile data state is
        // not recorded.
        originalNet.isWifiEnable = wifiMgr.isWifiEnabled();
        originalNet.wifiInfo = wifiMgr.getConnectionInfo();

        VLog.i(TAG, "recordOriginalNetwork " + originalNet.toString());
    }

    public void restoreOriginalNetwork() {
        restoreOriginalNetwork(false);
    }

    public void restoreOriginalNetwork(final boolean force) {
        // Guards, checked in order: not initialised, automatic Wi-Fi control turned off in config,
        // or (without force) app not running in the background; each returns without changing
        // anything.
        if (!isInitOk) {
            return;
        }
        if (AppLib.getInstance().configMgr != null && !AppLib.getInstance().configMgr.config.autoWifiCtrl) {
            return;
        }

        if (!force && !statusMgr.isBgRunning()) {
            return;
        }
        // Cancels any background AP reconnect task first so it cannot reconnect to the camera
        // while the original network is being restored.
        interruptConnTask();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Waits two seconds, then checks the background condition again because the app
                // may have come to the foreground meanwhile.
                TimeUtils.sleep(2000);
                
                if (!force && !statusMgr.isBgRunning()) {
                    return;
                }

                // Device Wi-Fi configurations are removed before anything else, so the phone does
                // not rejoin a camera when Wi-Fi is reconfigured.
                wifiHandler.removeDeviceWifis();
                
                // If Wi-Fi was off originally it is switched off again and nothing else is
                // restored.
                if (!originalNet.isWifiEnable) {
                    wifiHandler.closeWifi();
                    return;
                }
                if (originalNet.wifiInfo != null && originalNet.wifiInfo.getNetworkId() != -1) {
                    WifiInfo connectedWifiInfo = wifiMgr.getConnectionInfo();
                    boolean isDisableSuccess = false;
                    // The current network is disabled only when it is valid and differs from the
                    // original; if disabling fails, a plain disconnect is tried instead.
                    if(connectedWifiInfo != null && connectedWifiInfo.getNetworkId() != -1){
                        if(originalNet.wifiInfo.getNetworkId() != connectedWifiInfo.getNetworkId()){
                            isDisableSuccess = wifiMgr.disableNetwork(connectedWifiInfo.getNetworkId());
                            VLog.i(TAG, "[restoreOriginalNetwork] disconnect 1,  getNetworkId" + connectedWifiInfo.getNetworkId() + " result = " + isDisableSuccess);
                            if (!isDisableSuccess) {
                                boolean isDisconnectSuccess = wifiMgr.disconnect();
                                VLog.i(TAG, "[restoreOriginalNetwork] disconnect 2 result = " + isDisconnectSuccess);
                            }            
                        }
                    }
                    // Enables the original network with disableOthers set to true, which asks the
                    // system to prefer it; this call runs even when the phone is already on that
                    // network.
                    wifiMgr.enableNetwork(originalNet.wifiInfo.getNetworkId(), true);
                }
            }
            
        }).start();
    }

    public void startInternetConnectTask(final NetworkConnectListener listener) {
        // In verbose log mode the caller's stack is printed to help trace who started the internet
        // check.
        if(GlobalConfig.IS_PRINTF_VLOG_MODE)
            LogcatUtils.printStack(TAG, null);
        doInternetConnectTask(listener);
    }

    public void doInternetConnectTask(final NetworkConnectListener listener) {
        // When no internet Wi-Fi is marked, the current device is reported as disconnected and the
        // process is unbound from its network, so later traffic is not pinned to the camera's
        // Wi-Fi.
        if (!AppLib.getInstance().phoneMgr.netMgr.networkConfig.isInternetWifi) {
            AppLib.getInstance().devMgr.deviceDisconnected(AppLib.getInstance().devMgr.getCurConnectDev());
            AppLib.getInstance().phoneMgr.netMgr.wifiHandler.unbindProcessToNetwork();
        }
        // With no listener there is nobody to notify, so the async check is skipped once internet
        // is already available.
        if (listener == null && isInternetConnected()) {
            return;
        }
        if (listener != null) {
            VLog.i(TAG, "[startInternetConnectTask] onPreConn  ipv4:" + getLocalIp(false));
            // A listener can end the task early by returning true from onPreConn, for example when
            // it accepts the current connectivity.
            if (listener.onPreConn(isInternetConnected(), isInternetWifiConnected())) {
                VLog.v(TAG, "pre conn, internet ok, return.");
                return;
            }
        }
        // The Comparable is used only as a callback; compareTo receives the availability result on
        // the main thread and its return value is ignored.
        isNetWorkAvailable(new Comparable<Boolean>() {
            @Override
            public int compareTo(Boolean available) {
                VLog.i(TAG, "[startInternetConnectTask] isNetWorkAvailable  ipv4:" + getLocalIp(false)
                        + " available: " + available);
                if (available) {
                    // A successful check resets camNetid to -1, which clears the camera network id
                    // held by wifiHandler.
                    wifiHandler.camNetid = -1;
                    if (listener != null) {
                        listener.onConnectResult(available, isInternetWifiConnected());
                    }
                    return 0;
                }
                if (listener != null) {
                    listener.onConnectResult(false, false);
                }
                // On failure the listener gets false for both flags, and a phone message is
                // broadcast whether or not there is a listener.
                AppLib.getInstance().phoneMgr.notifyMessage(143425, null);
                return 0;
            }
        });
    }

    /**
     * 在后台线程访问外网，结果以 0（可用）或 -1 回调到主线程
     */
    public void isNetWorkAvailable(final Comparable<Boolean> callback) {
        // The Handler is bound to the main looper, so callback.compareTo always runs on the UI
        // thread; arg1 of 0 becomes true and any other value false.
        final Handler handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (callback != null) {
                    callback.compareTo(msg.arg1 == 0);
                }
            }
        };
        new VRunnable("ping thread") {
            @Override
            public void vrun() {
                // Without WifiNetworkSpecifier, device Wi-Fi configs are removed and the thread
                // waits two seconds so the system can move to another network before probing.
                if (!WifiHandler.isUseWifiNetworkSpecifier()) {
                    wifiHandler.removeDeviceWifis();
                    SystemClock.sleep(2000);
                }
                Message msg = new Message();
                try {
                    String urlStr = NetworkContast.INTERNET_CHECK_URL;
                    Connection connection = new Connection(urlStr);
                    Thread thread = new Thread(connection);
                    thread.start();
                    // The probe waits at most 2000 ms; if the request has not finished, get()
                    // still returns the default 0, which is not 200, so the result is -1.
                    thread.join(2000);
                    msg.arg1 = connection.get() == HttpURLConnection.HTTP_OK ? 0 : -1;
                } catch (Exception e) {
                    msg.arg1 = -1;
                    VLog.e(TAG, e.toString());
                } finally {
                    // Sending from finally guarantees the callback fires exactly once, even when
                    // the probe throws.
                    handler.sendMessage(msg);
                }
            }
        }.start();
    }

    /**
     * Blocking form of the internet check: the calling thread waits up to timeout ms, and any
     * request that has not finished or did not return HTTP 200 counts as unavailable.
     */
    public boolean isNetWorkAvailable(long timeout) {
        try {
            Connection connection = new Connection(NetworkContast.INTERNET_CHECK_URL);
            Thread thread = new Thread(connection);
            thread.start();
            thread.join(timeout);
            return connection.get() == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    
    private void interruptConnTask(){
        // Cancelling marks the task cancelled, which is what isDevConnTaskRunning reports.
        apDevConnTask.cancelTask();
    }
    
    public void startNetworkConnectTask(Device dev, NetworkConnectListener listener) {
        startNetworkConnectTask(dev, CONNECT_TIME_OUT, listener);
    }
    
    public void startNetworkConnectTask(Device dev, long timeout, NetworkConnectListener listener) {
        startNetworkConnectTask(dev, false, timeout, listener);
    }
    
    public void startNetworkConnectTask(final Device dev, final boolean ignoreCheck, final long timeout, final NetworkConnectListener listener) {
        LogcatUtils.printStack(TAG,dev);
        // A null listener makes the call a no-op, and a null device is reported through
        // onException(196865) without starting a task.
        if(listener == null)
            return;
        if(dev == null){
            listener.onException(196865);
            return;
        }

        boolean isPreConn = false;
        // Unless ignoreCheck is set, devType 2 counts as pre-connected when mobile data is up;
        // other devices count only if BSSID like-matching is enabled and the phone is already on
        // the camera's Wi-Fi.
        if(!ignoreCheck) {
            if(dev.devType == 2){
                isPreConn = wifiHandler.isConnectedMobile() || isMobileNetworkConnected();
            } else if (wifiHandler.isUseLikeMatch(dev.bssid)) {
                isPreConn = wifiHandler.isConnectedWifi2Camera(dev.bssid, dev.macAddr, dev.network);
            }
        }
        //直接回调了
        if(listener.onPreConn(isPreConn,wifiHandler.isConnectedWifi())){
            VLog.i(TAG, "[startNetworkConnectTask] onPreConn" + "  ipv4:" + getLocalIp(false));
        	if(isPreConn){
        		notifyCameraNetworkOk(false, dev);
        	}
            return;
        }
        new VRunnable("NetworkConnectTask") {
            int connectResult;
            
            @Override
            public void vrun() {
                // connectWifi runs on the VRunnable thread; afterRun then posts its result to the
                // global handler so handleConnectResult runs on that handler's thread.
                connectResult = connectWifi();
            }
            
            @Override
            protected void afterRun(){
                try {
                    AppLib.getInstance().globalHandler.post(new Runnable() {
                        
                        @Override
                        public void run() {
                            handleConnectResult(connectResult);
                        }
                    });
                }catch( Exception e) {
                    // If posting throws, it waits 100 ms and tries once more; a second failure is
                    // dropped, so the listener would never get a result.
                    TimeUtils.sleep(100);
                    //连接出差后，再触发一次
                    try{
                        AppLib.getInstance().globalHandler.post(new Runnable() {
                            
                            @Override
                            public void run() {
                                handleConnectResult(connectResult);
                            }
                        });
                    }catch( Exception e2) {}
                }
            }
            
            int connectWifi(){
                try {
                    // Turns Wi-Fi on and waits for it; the listener is polled right after and
                    // throughout, and a true from onConnecting stops the task with 65801.
                    wifiHandler.openWifi(10000);
                    if(listener.onConnecting())
                        return 65801;
                    if(!wifiMgr.isWifiEnabled()){
                        VLog.v(TAG, "wait wifi enable failed.");
                        return 65799;
                    }

                    boolean isAttemptWeakAuth = true;
                    // devType 2 devices do not use Wi-Fi: the task succeeds if mobile data is
                    // already up, otherwise it restores the original network by force and waits
                    // for mobile data.
                    if(dev.devType == 2){
                        if(wifiHandler.isConnectedMobile()) return 65792;
                        restoreOriginalNetwork(true);
                    } else {
                        if(wifiHandler.isConnected(dev))
                            return 65792;
                        // Other devices succeed at once if already connected; otherwise a connect
                        // request is issued with the device's SSID, password and BSSID before
                        // waiting.
                        wifiHandler.connectToWifi(dev.ssid,dev.wifiPwd,dev.bssid);
                    }
                    long start = System.currentTimeMillis();
                    long lastPrintTime = start;
                    while ((System.currentTimeMillis() - start) < timeout) {
                        if(listener.onConnecting()) return 65801;
                        // For the first 3500 ms it only polls the listener every 50 ms, giving the
                        // connect request time before any status check.
                        if (System.currentTimeMillis() - start < 3500){
                            TimeUtils.sleep(50);
                            continue;
                        }
                        
                        // After that, status is checked only once every 1500 ms, so within a 30000
                        // ms timeout the checks run at about 3500, 5000, 6500 ms and so on.
                        if(System.currentTimeMillis() - lastPrintTime < 1500){
                            TimeUtils.sleep(50);
                            continue;
                        }
                        lastPrintTime = System.currentTimeMillis();
                        VLog.v(TAG, "app wifi don't connected, wait " + (System.currentTimeMillis() - start));
                        if(dev.devType == 2){
                            if(wifiHandler.isConnectedMobile()) return 65792;
                        }else {
                            if(wifiHandler.isConnected(dev))
                                return 65792;
                           
                            //只尝试一次弱连接
                            if (isAttemptWeakAuth) {
                                isAttemptWeakAuth = false;
                                if (!wifiHandler.isSystemOptSsid(dev.ssid)) {
                                    wifiHandler.weakConnToWifi(dev.ssid);
                                }
                            }
                        }
                    }
                    
                    // After the timeout the failure is classified in order: device not nearby, 3
                    // from the last connection details for the SSID, curWifiState still obtaining
                    // an IP, still authenticating, and otherwise 65796.
                    if (!(wifiHandler.isNearby(dev.ssid, dev.bssid, dev.macAddr, dev.network))){
	                     return 65797;
	                 }
                    if(3 == wifiHandler.getWifiLastConnDetailsBySsid(dev.ssid))
                        return 65794;
                    if(NetworkInfo.DetailedState.OBTAINING_IPADDR == curWifiState)
                        return  65795;
                    if(NetworkInfo.DetailedState.AUTHENTICATING == curWifiState)
                        return  65793;
                                       
                    return 65796;
                } catch (Exception e) {
                    VLog.e(TAG, "connect wifi exception.", e);
                    // Any exception in the connect flow becomes 65808, so the listener still gets
                    // a result.
                    return 65808;
                }
            }
            
            void handleConnectResult(int status) {
                // Only 65792 counts as success; every other code is stored on the listener and
                // also passed to onException.
                boolean isConnected = (status == 65792);
                try {
                    listener.setUCode(status);
                    if(!isConnected){
                        listener.onException((listener.getUCode()));
                    }
                    // 判断有没有连接上
                    if(!isConnected && dev.devType == 2){
                        isConnected = wifiHandler.isConnectedMobile() || isMobileNetworkConnected();
                    }
                    VLog.i(TAG, dev.ssid + " is connected?" + isConnected + " errcode:" + status +" ipv4"+getLocalIp(false));
                    // The second flag reports Wi-Fi connectivity, and it is forced true whenever
                    // the device is connected.
                    listener.onConnectResult(isConnected, isConnected || wifiHandler.isConnectedWifi());
                } catch (Exception e) {
                    VLog.e(TAG, "");
                }finally{
                    // The camera-connected notification is sent from finally with isReal true, so
                    // it goes out even if a listener callback throws.
                    if(isConnected){
                    	notifyCameraNetworkOk(true, dev);
                	}
                }
            }
            
        }.start();
    }
    
    public void notifyCameraNetworkOk(boolean isReal,Device dev) {
        // Non-real notifications are skipped when the last event sent was already camera
        // connected, which prevents a duplicate onCameraWifiConnected.
        if(!isReal && lastNetworkAction == ACTION_CAMERA_WIFI_CONNECTED)
            return;
        notifyNetworkSwitchChange(ACTION_CAMERA_WIFI_CONNECTED,dev);
    }
    
    public void notifyNetworkSwitchChange(int action,Object obj){
        // Nothing is sent before init(); a null payload also returns early, leaving
        // lastNetworkAction unchanged.
        if(!isInitOk)
            return;
        synchronized (networkListener) {
            LogcatUtils.printStack(TAG, "notifyNetworkSwitchChange action:"+action+" obj:"+obj);
            if (obj == null) return;
            lastNetworkAction = action;
            // Listeners are called while the list lock is held, so a listener that registers or
            // unregisters from another thread during its callback blocks until the loop ends.
            for(NetworkSwitchListener l : networkListener){
                try {
                    VLog.v(TAG, "notifyNetworkSwitchChange listener:"+l.getClass().getName());
                	if (ACTION_CAMERA_WIFI_DISCONNECTED == action) {
                        l.onCameraWifiDisconnected((Boolean) obj);
                    } else if (ACTION_CAMERA_WIFI_CONNECTED == action) {
                        l.onCameraWifiConnected((Device) obj);
                        // The phone message is sent once per listener inside the loop, so with
                        // three listeners it is sent three times.
                        phoneMgr.notifyMessage(131842, false);
                    } else if (ACTION_INTERNET_CONNECTED == action) {
                        l.onInternetConnected(wifiHandler);
                        phoneMgr.notifyMessage(131841, null);
                    }
                }catch (Exception e){
                    VLog.e(TAG, l.getClass().getName() + " " + action + " " + obj, e);
                }
            }
        }
    }
    
    public boolean isDevConnTaskRunning(){
        // True from the time a BgConnApCameraTask is created until it is cancelled.
        return !apDevConnTask.isTaskCancel();
    }
    
    public void reconnectApCameraNetwork(){
    	
        Device dev = phoneMgr.curConnectDev;
        // Skips reconnection when there is no current device, when it is a devType 2 device, or
        // when the camera Wi-Fi is already connected.
        if(dev == null
                || dev.devType == 2
                || isCameraWifiConnected(dev))
            return;
        interruptConnTask();
        // The device is replaced by whatever getCurConnectDev() returns on it before the task is
        // built.
        dev = dev.getCurConnectDev();
        apDevConnTask = new BgConnApCameraTask(dev);
        // The new task serves as the connect listener and is given the 60-second background
        // timeout.
        startNetworkConnectTask(dev, BG_DEV_CONNECT_TIME_OUT,apDevConnTask);
    }

    public String getIPAddress() {
        try {
            // Walks every interface and logs each non-loopback address; the returned value is
            // always an empty string, and any exception is swallowed.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        VLog.i(TAG,"ip地址:"+inetAddress.getHostAddress());
                    }
                }
            }
        } catch (Exception ex) {}
        return "";
    }

    public String getLocalIp(boolean isIpv6) {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            // Returns the first non-loopback address of the requested family in interface
            // enumeration order, or null when none exists or enumeration fails.
            while (networkInterfaces.hasMoreElements()) {
                Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress address = inetAddresses.nextElement();
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    if (isIpv6 && address instanceof Inet6Address) {
                        return address.getHostAddress();
                    }
                    if (!isIpv6 && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Throwable e) {
            VLog.e(TAG, e);
        }
        return null;
    }
    
    public void showNetInfo() {
        //获取网关信息
        if (Build.VERSION.SDK_INT >= 23) {
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                VLog.i(TAG,"extraInfo: "+ info.getExtraInfo());
            }
            Network network = cm.getActiveNetwork();
            LinkProperties linkProperties = cm.getLinkProperties(network);
            if (linkProperties != null) {
                List<LinkAddress> addresses = linkProperties.getLinkAddresses();
                if(addresses != null && !addresses.isEmpty()) {
                    for (int i = 0; i < addresses.size(); i++) {
                        VLog.i(TAG,"ip地址"+addresses.get(i).getAddress().getHostAddress());
                    }
                }

                if (info != null && info.isConnected()) {
                    VLog.i(TAG,"NetworkInfo info  : " + linkProperties.toString());
                }

                List<RouteInfo> routeInfos = linkProperties.getRoutes();
                if (routeInfos != null && !routeInfos.isEmpty()) {
                    for (int i = 0; i < routeInfos.size(); i++) {
                        VLog.i(TAG,"网关信息"+routeInfos.get(i).getGateway().getHostAddress());
                    }

                    List<InetAddress> servers = linkProperties.getDnsServers();
                    // DNS servers are logged only when at least two exist, and only when routes
                    // were found.
                    if (servers != null && servers.size() >= 2) {
                        VLog.i(TAG,"dns1 "+servers.get(0).toString());
                        VLog.i(TAG,"dns2 "+servers.get(1).toString());
                    }
                }

                // The interface name from the link properties selects which interface's IPv4
                // prefix is turned into a dotted mask.
                VLog.i(TAG,"ipAddressMaskForInterfaces:"+getIpAddressMaskForInterfaces(linkProperties.getInterfaceName()));
            }

            getIPAddress();
        }
    }

    private String getIpAddressMaskForInterfaces(String interfaces) {
        try {
            Enumeration<NetworkInterface> networkInterfaceEnumeration = NetworkInterface.getNetworkInterfaces();

            while (networkInterfaceEnumeration != null
                    && networkInterfaceEnumeration.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaceEnumeration.nextElement();
                // Only an interface that is up and whose display name matches exactly is used; its
                // first IPv4 address gives the prefix length.
                if (networkInterface.isUp() && interfaces.equals(networkInterface.getDisplayName())) {
                    List<InterfaceAddress> interfaceAddresses = networkInterface.getInterfaceAddresses();
                    for (InterfaceAddress interfaceAddress : interfaceAddresses) {
                        InetAddress address = interfaceAddress.getAddress();
                        if (address instanceof Inet4Address) {
                            // 获得掩码
                            short networkPrefixLength = interfaceAddress.getNetworkPrefixLength();
                            return calcMaskByPrefixLength(networkPrefixLength);
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "0.0.0.0";
    }

    private String calcMaskByPrefixLength(short length) {
        // Shifts all-ones left by (32 - length); for length 24 that gives 0xffffff00.
        int mask = 0xffffffff << (32 - length);
        int partsNum = 4;
        int bitsOfPart = 8;
        int maskParts[] = new int[partsNum];
        int selector = 0x000000ff;

        // Fills the octets from the lowest byte upward: for 0xffffff00, i=0 puts 0 in slot 3 and
        // i=1..3 put 255 in slots 2, 1 and 0.
        for (int i = 0; i < maskParts.length; i++) {
            int pos = maskParts.length - 1 - i;
            maskParts[pos] = (mask >> (i * bitsOfPart)) & selector;
        }

        String result = "";
        result = result + maskParts[0];
        for (int i = 1; i < maskParts.length; i++) {
            result = result + "." + maskParts[i];
        }
        return result;
    }

    public static boolean isVpnUsed() {
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            if (nis != null) {
                // Only up interfaces with at least one address are considered, and a VPN is
                // reported when one is named tun0 or ppp0.
                for (NetworkInterface ni : Collections.list(nis)) {
                    if (ni.isUp()) {
                        if (ni.getInterfaceAddresses().size() == 0) {
                            continue;
                        }
                        VLog.d(TAG, "isVpnUsed() NetworkInterface Name: " + ni.getName());
                        if ("tun0".equals(ni.getName()) || "ppp0".equals(ni.getName())) {
                            return true; // The VPN is up
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
        return false;
    }
    
    /**
     * ping 地址
     */
    public static boolean pingHost(String address, int count) {

        // Runs the system ping binary quietly with count packets and a one-second deadline; exit
        // code 0 means at least one reply, and any exception or other code gives false.
        boolean result = false;
        Process process = null;
        try {
            StringBuilder sb = new StringBuilder(64);
            sb.append("/system/bin/ping");
            sb.append(" -q");
            sb.append(" -c ").append(count);
            sb.append(" -w ").append(1);
            sb.append(" ").append(address);
            String command = sb.toString();

            process = Runtime.getRuntime().exec(command);
            int exitValue = process.waitFor();
            result = exitValue == 0;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
    
    public boolean pingHostByNpdapi(String ip,String uuid,String sn){
        int responseCode = -888881;
        HttpURLConnection conn = null;
        try {
            // Asks the device's CGI for serial, UUID and MAC using a 3-second connect and
            // 1.5-second read timeout; any non-200 reply returns false.
            URL queryInfoUrl = new URL(String.format("http://%s/cgi-bin/Config.cgi?action=get&property=Camera.Menu.Sn&property=Camera.Menu.Uuid&property=Camera.Menu.MacAddr",ip));
            conn = (HttpURLConnection) queryInfoUrl.openConnection();
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(1500);
            responseCode = conn.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                VLog.i(TAG, "[pingHostByMStar]　request http failed: " + ip + " " + responseCode);
                return false;
            }
            String bodyStr = readBody(conn);

            Map<String, String> bodyMap = MStarUtil.parseResult(bodyStr);
            String sn_new = bodyMap.get("Camera.Menu.Sn");
            String uuid_new = bodyMap.get("Camera.Menu.Uuid");
            // The MAC address stands in for the UUID when the UUID is empty; if both are empty a
            // device message is sent and the probe fails.
            if(TextUtils.isEmpty(uuid_new)){
              uuid_new = bodyMap.get("Camera.Menu.MacAddr");
            }
            if((TextUtils.isEmpty(uuid_new))){
                AppLib.getInstance().devMgr.notifyMessage(264451,null);
                VLog.e(TAG, "[pingHostByMstar] response uuid or model is null: " + bodyStr);
                return false;
            }
            
            // With no expected UUID or serial, any device that answers with an identity is
            // accepted; otherwise either a UUID or a serial match is enough.
            if(TextUtils.isEmpty(uuid)&&TextUtils.isEmpty(sn)){
                return  true;
            }
            if((!TextUtils.isEmpty(uuid)&&uuid.equals(uuid_new))
                    ||(!TextUtils.isEmpty(sn)&&sn.equals(sn_new))){
                return  true;
            }
            VLog.i(TAG, "[pingHostByMstar] target camera error: uuid:"+uuid+" sn:"+sn+"  bodyStr:"+bodyStr);
        }catch(SocketTimeoutException e){
            //连接超时
            VLog.i(TAG, "[pingHostByNpdapi]　catch　Timeout: "+ip+" "+responseCode);
        }catch(Exception e){
            VLog.e(TAG, "[pingHostByNpdapi]　catch　Exception: "+ip+" "+responseCode, e);
        }finally {
            // Disconnects in every path, including the early returns and the timeout catch.
            if(conn != null)
                conn.disconnect();
        }
           
        return false;
    
    }
    
    public boolean pingHostByDdpapi(String ip,String uuid,String sn){
        int responseCode = -888881; 
        String bodyStr=null;  
        HttpURLConnection conn = null;
        try {
            String urlString = String.format("http://%s/vcam/cmd.cgi?cmd=API_GetBaseInfo",ip);
            URL queryInfoUrl = new URL(urlString);
            conn = (HttpURLConnection) queryInfoUrl.openConnection();
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(1500);
            conn.addRequestProperty("Connection", "Close");
            responseCode = conn.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                VLog.i(TAG, "[pingHostByQueryInfo]　request http failed: " + ip + " " + responseCode);
                return false;
            }
            bodyStr = readBody(conn);
            
            // The body's "data" field is read as a string, defaulting to "{}", and parsed again as
            // its own JSON object.
            JSONObject jbody = new JSONObject(bodyStr);
            String data = jbody.optString("data","{}");
            JSONObject jData = new JSONObject(data);
            
            // A data object with fewer than three keys is rejected before any field is read.
            if(jData.length()<3){
                return false;
            }
            String sn_new = jData.optString("sn");
            String uuid_new = jData.optString("uuid");
            if(TextUtils.isEmpty(uuid_new)){
                uuid_new = jData.optString("macaddr");
            }
            // A reply needs a UUID (or a MAC in its place) and a "model" key; otherwise a device
            // message is sent and the probe fails.
            if(TextUtils.isEmpty(uuid_new)||!jData.has("model")){
                AppLib.getInstance().devMgr.notifyMessage(264451,null);
                VLog.e(TAG, "[pingHostByQueryInfo] response uuid or model is null: " + bodyStr);
                return false;
            }
            if(TextUtils.isEmpty(uuid)&&TextUtils.isEmpty(sn)){
                return  true;
            }
            // Matching works as in pingHostByNpdapi: an empty expectation accepts any device,
            // otherwise a UUID or serial match passes.
            if((!TextUtils.isEmpty(uuid)&&uuid_new.equals(uuid))
                    ||(!TextUtils.isEmpty(sn)&&sn_new.equals(sn))){
                return  true;
            }
            VLog.i(TAG, "[pingHostByQueryInfo] target camera error: uuid:"+uuid+" sn:"+sn+"  bodyStr:"+bodyStr);
        }catch(SocketTimeoutException e){
            //连接超时
            VLog.i(TAG, "[pingHostByQueryInfo]　catch　Timeout: "+ip+" "+responseCode);
            return  false;
        }catch(Exception e){
            VLog.e(TAG, "[pingHostByQueryInfo]　catch　Exception: "+ip+" "+responseCode + "　" + bodyStr, e);
        }finally {
            if(conn != null)
                conn.disconnect();
        }
           
        return false;
    
    }
    
    public boolean pingHostByNvtapi(String ip) {
        int responseCode = -888881; 
        HttpURLConnection conn = null;
        try {
            // Unlike the other probes this one checks no identity; any HTTP 200 reply counts as
            // reachable and the body is only logged.
            String urlString = String.format("http://%s/?custom=1&cmd=3029 ", ip);
            URL queryInfoUrl = new URL(urlString);
            conn = (HttpURLConnection) queryInfoUrl.openConnection();
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(1500);
            responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                String bodyStr = readBody(conn);
                VLog.v(TAG, urlString+"\n"+bodyStr);
            } 
        }catch(SocketTimeoutException e){
            //连接超时
            VLog.i(TAG, "[pingHostByNvtapi]　catch　Timeout: "+ip+" "+responseCode);
        }catch(Exception e){
            VLog.e(TAG, "[pingHostByNvtapi]　catch　Exception: "+ip+" "+responseCode, e);
        }finally {
            if(conn != null)
                conn.disconnect();
        }
        // The result is decided after cleanup from responseCode, which stays -888881 if the
        // request failed before a status arrived.
        if(responseCode == HttpURLConnection.HTTP_OK){
            return true;
        }
        return false;
    }
    
    private static String readBody(HttpURLConnection conn) throws IOException {
        // Reads the whole stream into memory in 1024-byte chunks and decodes it with the platform
        // default charset; the stream is closed even if reading fails.
        InputStream in = conn.getInputStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray());
        } finally {
            in.close();
        }
    }
    
    public int getWifiNetworkIdByBssid(String bssid){
        // Only the currently connected network is considered; -1 is returned for an empty BSSID,
        // no connection info, or a BSSID that does not like-match.
        if (StringUtils.isEmpty(bssid))
            return  -1;
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        if (wifiInfo != null && WifiHandler.isBssidLikeMatch(bssid, wifiInfo.getBSSID())){
            return wifiInfo.getNetworkId();
        }
        return -1;
    }
    
    public void removeWifiConfigByNetworkId(int networkId){
        // Negative ids such as the -1 returned above are ignored, so the two methods can be
        // chained directly.
        if(networkId >=0 ){
            wifiMgr.removeNetwork(networkId);
        }
    }
    
    /**
     * Runnable that makes one GET request and stores the HTTP status; the status stays 0 until a
     * response arrives, which callers treat as failure.
     */
    private class Connection implements Runnable {
        private String urlStr;
        private int responseCode;
        
        public Connection(String url) {
            urlStr = url;
        }
        
        @Override
        public void run() {
            VLog.v(TAG, "Connection start");
            HttpURLConnection conn = null;
            try {
                URL url = new URL(urlStr);
                conn = (HttpURLConnection) url.openConnection();
                // Half-second connect and read timeouts keep the request well inside the
                // two-second join used by callers.
                conn.setConnectTimeout(500);
                conn.setReadTimeout(500);
                set(conn.getResponseCode());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (conn != null)
                    conn.disconnect();
            }
            VLog.v(TAG, "Connection end");
        }

        /**
         * set and get are synchronized so the prober thread's write is visible to the waiting
         * thread even after join times out.
         */
        public synchronized void set(int responseCode) {
            VLog.v(TAG, "responseCode = " + responseCode);
            this.responseCode = responseCode;
        }

        public synchronized int get() {
            return responseCode;
        }
    }
    
    public boolean isWifiEnabledOrAndroidQBefore() {
        // True if Wi-Fi is on, or the device runs below Android Q, or the app targets below
        // Android Q; only apps on Q and above that target Q see false when Wi-Fi is off.
        return wifiMgr.isWifiEnabled() || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                AppLib.getInstance().appContext.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.Q;
    }

    public void setMobileDataStatus(boolean network) {  
        Field iConnectivityManagerField = null;      
        try {  
            // Uses reflection to read ConnectivityManager's private mService field and call
            // setMobileDataEnabled on it; any failure, such as a missing field or method or a
            // denied call, is only printed.
            iConnectivityManagerField = Class.forName(netConnMgr.getClass().getName()).getDeclaredField("mService"); 
            iConnectivityManagerField.setAccessible(true);  
            Object iConnectivityManager = iConnectivityManagerField.get(netConnMgr);  
            
            Class<?> iConnectivityManagerClass = Class.forName(iConnectivityManager.getClass().getName());  
            Method setMobileDataEnabledMethod = iConnectivityManagerClass.getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);  
            setMobileDataEnabledMethod.setAccessible(true);    
            setMobileDataEnabledMethod.invoke(iConnectivityManager, network);   
        } catch (Exception e) {     
            e.printStackTrace();  
        }      
    } 
   
    public boolean getMobileDataStatus() {  
        Boolean state = false;
        try {  
            // Calls getMobileDataEnabled by reflection; any exception leaves the default, so the
            // method returns false whenever the call cannot be made.
            Method getMobileDataEnabledMethod = netConnMgr.getClass().getMethod("getMobileDataEnabled");
            state = (Boolean) getMobileDataEnabledMethod.invoke(netConnMgr);
        } catch (Exception e) {     
             
        }
          
        return state.booleanValue();  
    }
}

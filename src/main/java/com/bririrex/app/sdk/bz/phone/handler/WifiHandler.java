/*
 * Wraps WifiManager and ConnectivityManager for camera hotspots: it scans and filters camera
 * SSIDs, connects, connects weakly through saved configurations, and removes those configurations.
 * On Android 10 and later, connectToWifi issues a network request whose callback binds the whole
 * process to the camera network, and unbindProcessToNetwork undoes that. Earlier versions add and
 * enable a WifiConfiguration and keep its id in camNetid. Connection checks first match the
 * current Wi-Fi BSSID loosely, then fall back to the device manager's records or to a device
 * discovery. checkInteretNetwork remembers the last internet state, so NetworkMgr hears only the
 * change to connected.
 */
package com.bririrex.app.sdk.bz.phone.handler;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceRouterMgr;
import com.bririrex.app.sdk.bz.phone.bs.NetworkMgr;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wi-Fi操作：扫描摄像机热点、连接/断开、判断是否连在摄像机或互联网上。
 * 摄像机是否可达另以其地址（设置项）上的设备应答为准（见 DeviceRouterMgr.deviceDiscovery）。
 */
public class WifiHandler {
    private static final String TAG = "WifiHandler";
    /** 密码错误达到该次数后不再自动重试 */
    private static final int MAX_PASSWORD_ERROR = 3;

    public WifiManager wifiMgr;
    /**
     * Network id of the last added camera configuration; -1 means none, as after a failed
     * addNetwork or after removeDeviceWifis.
     */
    public int camNetid = -1;
    /**
     * Compared with MAX_PASSWORD_ERROR by isPasswordErrorNumberOfReach; this class only reads it.
     */
    public int wifiPasswordErrorCount;
    private final NetworkMgr netMgr;
    private final ConnectivityManager connMgr;
    /**
     * Last connect result per ssid, written only by the path used before Android 10: 3 when
     * addNetwork failed, otherwise 0.
     */
    private final Map<String, Integer> lastConnDetails = new HashMap<>();
    /**
     * camNetwork and camCallback hold the live camera network request and binding;
     * unbindProcessToNetwork clears both.
     */
    private Network camNetwork;
    private ConnectivityManager.NetworkCallback camCallback;
    /**
     * Internet state seen by the previous checkInteretNetwork call; it starts false, so the first
     * online check sends a notification.
     */
    private boolean lastInternet;

    /** 一个Wi-Fi热点 */
    public static class VWifi implements Serializable {
        public String SSID;
        public String BSSID;
        public String wifiPwd;
        public int level;

        public VWifi() {
        }

        public VWifi(String ssid, String bssid, int level) {
            SSID = ssid;
            BSSID = bssid;
            this.level = level;
        }

        @Override
        public String toString() {
            return SSID + "(" + BSSID + ")";
        }
    }

    public WifiHandler(NetworkMgr netMgr, WifiManager wifiMgr, ConnectivityManager connMgr) {
        this.netMgr = netMgr;
        this.wifiMgr = wifiMgr;
        this.connMgr = connMgr;
    }

    /**
     * Strips one pair of surrounding quotes, as WifiInfo and WifiConfiguration wrap SSIDs: "Cam"
     * becomes Cam, while an unquoted string or a lone quote character comes back unchanged.
     */
    public static String removeDoubleQue(String ssid) {
        if (ssid != null && ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /** bssid比较：忽略大小写，并允许末字节不同（同一设备的AP与STA地址） */
    public static boolean isBssidLikeMatch(String a, String b) {
        // A null or empty value on either side never matches.
        if (StringUtils.isEmpty(a) || StringUtils.isEmpty(b)) {
            return false;
        }
        a = a.toLowerCase();
        b = b.toLowerCase();
        if (a.equals(b)) {
            return true;
        }
        // Compares everything before the last colon; for example, aa:bb:cc:dd:ee:01 and
        // AA:BB:CC:DD:EE:02 both give aa:bb:cc:dd:ee after lowercasing and match, while strings
        // with no colon, or with a colon only at index 0, match only when equal.
        int ia = a.lastIndexOf(':'), ib = b.lastIndexOf(':');
        return ia > 0 && ia == ib && a.substring(0, ia).equals(b.substring(0, ib));
    }

    /**
     * API 29 (Android 10) and later connect through WifiNetworkSpecifier network requests instead
     * of saved configurations.
     */
    public static boolean isUseWifiNetworkSpecifier() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public boolean isUseLikeMatch(String bssid) {
        // True for a non-empty bssid that does not end in VerConstant.REAR_CAM_FLAG.
        return !StringUtils.isEmpty(bssid) && !bssid.endsWith(VerConstant.REAR_CAM_FLAG);
    }

    // region 状态
    public VWifi getCurrentConnectWifiInfo() {
        WifiInfo info = wifiMgr == null ? null : wifiMgr.getConnectionInfo();
        // Treats no info, or a network id of -1 together with a null BSSID, as not connected,
        // because && binds tighter than ||.
        if (info == null || info.getNetworkId() == -1 && info.getBSSID() == null) {
            return null;
        }
        // The SSID is unquoted and the rssi is stored as level.
        return new VWifi(removeDoubleQue(info.getSSID()), info.getBSSID(), info.getRssi());
    }

    public boolean isConnectedWifi() {
        NetworkInfo info = connMgr == null ? null : connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    public boolean isConnectedMobile() {
        NetworkInfo info = connMgr == null ? null : connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return info != null && info.isConnected();
    }

    /** 当前Wi-Fi能上互联网（不是摄像机热点） */
    public boolean isConnectedWifi2Intenet() {
        if (!isConnectedWifi()) {
            return false;
        }
        VWifi cur = getCurrentConnectWifiInfo();
        // With Wi-Fi up, an unknown current network counts as internet; only an SSID that
        // VerConstant.isCameraWifi accepts is excluded.
        return cur == null || !VerConstant.isCameraWifi(cur.SSID);
    }

    /**
     * 是否连在摄像机上：当前Wi-Fi的bssid与设备bssid/mac匹配，或设备已在其地址上被发现
     */
    public boolean isConnectedWifi2Camera(String bssid, String macAddr, int network) {
        VWifi cur = getCurrentConnectWifiInfo();
        // The current BSSID may match either the device bssid or its macAddr, using the loose
        // match.
        if (cur != null && (isBssidLikeMatch(cur.BSSID, bssid) || isBssidLikeMatch(cur.BSSID, macAddr))) {
            return true;
        }
        // Without a Wi-Fi match, falls back to the device manager's record, which needs both
        // isOnLine and isConnected.
        Device dev = AppLib.getInstance().devMgr.getDevByBSSID(bssid);
        return dev != null && dev.isOnLine && dev.isConnected;
    }

    /** 在连接任务线程中调用：Wi-Fi匹配或设备在其地址上应答 */
    public boolean isConnected(Device dev) {
        if (isConnectedWifi2Camera(dev.bssid, dev.macAddr, dev.network)) {
            return true;
        }
        // Discovery runs only when both the Wi-Fi check and the device-record check fail.
        return DeviceRouterMgr.getInstance().deviceDiscovery(dev, true);
    }

    public boolean isNearby(String ssid, String bssid, String mac, Integer network) {
        // Nearby when a scanned network matches the ssid exactly, or the bssid or mac loosely;
        // getNearbyWifis reads the last scan results, so fresh data depends on an earlier
        // startScan.
        for (VWifi w : getNearbyWifis()) {
            if ((ssid != null && ssid.equals(w.SSID)) || isBssidLikeMatch(w.BSSID, bssid) || isBssidLikeMatch(w.BSSID, mac)) {
                return true;
            }
        }
        // If no scan result matches, a device record marked isOnLine also counts as nearby.
        Device dev = AppLib.getInstance().devMgr.getDevByBSSID(bssid);
        return dev != null && dev.isOnLine;
    }

    /** 最近一次连接该ssid的结果：3 表示密码错误 */
    public int getWifiLastConnDetailsBySsid(String ssid) {
        Integer d = lastConnDetails.get(ssid);
        // An ssid never tried gives 0, the same value a successful add records.
        return d == null ? 0 : d;
    }

    public boolean isPasswordErrorNumberOfReach(String bssid) {
        // True once wifiPasswordErrorCount reaches MAX_PASSWORD_ERROR: a count of 2 gives false,
        // and 3 or more gives true.
        return wifiPasswordErrorCount >= MAX_PASSWORD_ERROR;
    }

    /** 系统已保存（由系统管理）的ssid，不做弱连接 */
    public boolean isSystemOptSsid(String ssid) {
        // From Android 10, or with no WifiManager, every ssid counts as system-managed.
        if (isUseWifiNetworkSpecifier() || wifiMgr == null) {
            return true;
        }
        try {
            List<WifiConfiguration> configs = wifiMgr.getConfiguredNetworks();
            // A null configuration list, or no permission to read it, means the ssid is not saved.
            if (configs == null) {
                return false;
            }
            for (WifiConfiguration c : configs) {
                if (ssid != null && ssid.equals(removeDoubleQue(c.SSID))) {
                    return true;
                }
            }
        } catch (SecurityException e) {
            VLog.w(TAG, "no permission to read configured networks");
        }
        return false;
    }

    /** 检查互联网连接，恢复上网时通知网络切换监听 */
    public void checkInteretNetwork() {
        // Mobile data, or Wi-Fi that is not a camera hotspot, counts as internet.
        boolean internet = isConnectedMobile() || isConnectedWifi2Intenet();
        // Notifies only on the change from false to true, so repeated calls while online send
        // nothing; losing internet only resets the state.
        if (internet && !lastInternet) {
            netMgr.notifyNetworkSwitchChange(NetworkMgr.ACTION_INTERNET_CONNECTED, Boolean.TRUE);
        }
        lastInternet = internet;
    }
    // endregion

    // region 扫描
    public void startScan() {
        if (wifiMgr != null) {
            // Only asks the system to scan; the results are read later through getScanResults.
            wifiMgr.startScan();
        }
    }

    public List<VWifi> getNearbyWifis() {
        List<VWifi> list = new ArrayList<>();
        try {
            // Without permission, the list stays empty instead of the exception reaching the
            // caller.
            List<ScanResult> results = wifiMgr == null ? null : wifiMgr.getScanResults();
            if (results != null) {
                for (ScanResult r : results) {
                    list.add(new VWifi(r.SSID, r.BSSID, r.level));
                }
            }
        } catch (SecurityException e) {
            VLog.w(TAG, "no permission to read scan results");
        }
        return list;
    }

    public List<VWifi> getCameraWifiList() {
        List<VWifi> list = new ArrayList<>();
        for (VWifi w : getNearbyWifis()) {
            // Keeps the scan results whose SSID VerConstant.isCameraWifi accepts, in scan order.
            if (VerConstant.isCameraWifi(w.SSID)) {
                list.add(w);
            }
        }
        return list;
    }
    // endregion

    // region 连接
    public boolean openWifi(int timeoutMs) {
        if (wifiMgr == null) {
            return false;
        }
        // Turns Wi-Fi on and polls every 100 ms, blocking the caller, until it is enabled or
        // timeoutMs has passed; for example, a timeoutMs of 3000 allows about 30 checks. The final
        // state is returned, so a timeout gives false unless Wi-Fi came up.
        if (!wifiMgr.isWifiEnabled()) {
            wifiMgr.setWifiEnabled(true);
            long start = System.currentTimeMillis();
            while (!wifiMgr.isWifiEnabled() && System.currentTimeMillis() - start < timeoutMs) {
                TimeUtils.sleep(100);
            }
        }
        return wifiMgr.isWifiEnabled();
    }

    public void closeWifi() {
        if (wifiMgr != null) {
            wifiMgr.setWifiEnabled(false);
        }
    }

    public void connectToWifi(String ssid, String pwd) {
        connectToWifi(ssid, pwd, null);
    }

    /** 连接摄像机热点：Android 10起用网络请求，之前用已保存网络 */
    public void connectToWifi(String ssid, String pwd, String bssid) {
        // An empty ssid, or no WifiManager, does nothing.
        if (StringUtils.isEmpty(ssid) || wifiMgr == null) {
            return;
        }
        VLog.v(TAG, "connect to " + ssid);
        if (isUseWifiNetworkSpecifier()) {
            // Path for Android 10 and later: a WPA2 passphrase is set only when a password is
            // given, otherwise the network is open, and removing the internet capability lets a
            // Wi-Fi network without internet satisfy the request.
            WifiNetworkSpecifier.Builder b = new WifiNetworkSpecifier.Builder().setSsid(ssid);
            if (!StringUtils.isEmpty(pwd)) {
                b.setWpa2Passphrase(pwd);
            }
            requestCameraNetwork(new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).setNetworkSpecifier(b.build()).build());
            return;
        }
        WifiConfiguration conf = new WifiConfiguration();
        // Path before Android 10: WifiConfiguration needs the SSID and passphrase wrapped in
        // quotes, and an empty password makes an open network with key management NONE.
        conf.SSID = "\"" + ssid + "\"";
        if (StringUtils.isEmpty(pwd)) {
            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            conf.preSharedKey = "\"" + pwd + "\"";
        }
        // addNetwork returns -1 on failure, which is recorded as 3 for
        // getWifiLastConnDetailsBySsid; enableNetwork with true then switches to the new network.
        camNetid = wifiMgr.addNetwork(conf);
        lastConnDetails.put(ssid, camNetid == -1 ? 3 : 0);
        if (camNetid != -1) {
            wifiMgr.enableNetwork(camNetid, true);
        }
    }

    /** 用已保存的配置连接（不带密码） */
    public void weakConnToWifi(String ssid) {
        // Works only before Android 10: it enables the first saved configuration whose unquoted
        // SSID equals ssid, and does nothing if none matches or reading is refused.
        if (wifiMgr == null || isUseWifiNetworkSpecifier()) {
            return;
        }
        try {
            List<WifiConfiguration> configs = wifiMgr.getConfiguredNetworks();
            for (WifiConfiguration c : configs == null ? new ArrayList<WifiConfiguration>() : configs) {
                if (ssid != null && ssid.equals(removeDoubleQue(c.SSID))) {
                    wifiMgr.enableNetwork(c.networkId, true);
                    return;
                }
            }
        } catch (SecurityException e) {
            VLog.w(TAG, "weak connect not allowed");
        }
    }

    /** 请求当前摄像机网络并绑定进程（Android 10起） */
    public void requestNetwork() {
        // Acts only on Android 10 and later with a current device, re-issuing the network request
        // with its ssid and wifiPwd.
        Device dev = AppLib.getInstance().devMgr.getCurConnectDev();
        if (dev != null && isUseWifiNetworkSpecifier()) {
            connectToWifi(dev.ssid, dev.wifiPwd, dev.bssid);
        }
    }

    private void requestCameraNetwork(NetworkRequest req) {
        // Drops any earlier request and binding first, so at most one camera callback is
        // registered at a time.
        unbindProcessToNetwork();
        camCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                camNetwork = network;
                // Binding the process routes the app's new sockets through this network until it
                // is unbound.
                connMgr.bindProcessToNetwork(network);
            }

            @Override
            public void onLost(Network network) {
                // Clears the binding only if it still points at the lost network, so a newer
                // binding stays in place.
                if (network.equals(connMgr.getBoundNetworkForProcess())) {
                    connMgr.bindProcessToNetwork(null);
                }
                camNetwork = null;
            }
        };
        // The callback stays registered until unbindProcessToNetwork unregisters it.
        connMgr.requestNetwork(req, camCallback);
    }

    public void unbindProcessToNetwork() {
        if (camCallback != null) {
            // A failure to unregister is logged, and the field is cleared either way.
            try {
                connMgr.unregisterNetworkCallback(camCallback);
            } catch (Exception e) {
                VLog.w(TAG, "unregister network callback: " + e);
            }
            camCallback = null;
        }
        // Unbinds only when the callback had bound a camera network.
        if (camNetwork != null) {
            connMgr.bindProcessToNetwork(null);
            camNetwork = null;
        }
    }

    /** 删除应用添加的摄像机Wi-Fi配置 */
    public void removeDeviceWifis() {
        // Always drops the network request and binding first; saved configurations are removed
        // only before Android 10.
        unbindProcessToNetwork();
        if (wifiMgr == null || isUseWifiNetworkSpecifier()) {
            return;
        }
        try {
            List<WifiConfiguration> configs = wifiMgr.getConfiguredNetworks();
            for (WifiConfiguration c : configs == null ? new ArrayList<WifiConfiguration>() : configs) {
                // Removes each saved configuration whose unquoted SSID is a camera SSID.
                if (VerConstant.isCameraWifi(removeDoubleQue(c.SSID))) {
                    wifiMgr.removeNetwork(c.networkId);
                }
            }
        } catch (SecurityException e) {
            VLog.w(TAG, "remove wifis not allowed");
        }
        // Reset after the loop, even when reading is refused, so camNetid no longer names a
        // removed configuration.
        camNetid = -1;
    }
    // endregion
}

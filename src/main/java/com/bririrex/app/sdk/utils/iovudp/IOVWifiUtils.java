package com.bririrex.app.sdk.utils.iovudp;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.RemoteOptor;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.utils.VLog;

import java.util.Locale;

/**
 * Cameras paired with a car head unit: the phone then reaches the camera through the head unit's
 * hotspot (an SSID with one of the isSpourtHot prefixes) and the camera's own Wi-Fi is its
 * "third" Wi-Fi.
 */
public class IOVWifiUtils {
    private static final String TAG = "IOVWifiUtils";
    /** Hotspot prefixes of head units: [0] Zebra (Banma) units, [3] AMap car boxes. */
    public static final String[] isSpourtHot = {"banma_", "zebra_", "iov_", "amap_"};

    public static boolean isSsidStartsWithIOV(Device dev) {
        if (dev == null || dev.ssid == null) return false;
        String ssid = dev.ssid.toLowerCase(Locale.US);
        for (String head : isSpourtHot) {
            if (ssid.startsWith(head)) return true;
        }
        return false;
    }

    /**
     * Through a head unit, asks the camera for its own Wi-Fi (name, password, bssid: stored on
     * the device by the handler). 0 on success or when not on a head unit, else the fault.
     */
    public static int getThirdPartyWifi(Device dev) {
        if (!isSsidStartsWithIOV(dev)) return 0;
        return RemoteOptor.synSendCtrlCmd(dev, AbsApi.Smart_Car_GetCameraAuthInfo).faultNo;
    }

    /** Makes the camera's own Wi-Fi the device's Wi-Fi and the hotspot its third one. */
    public static void swap(Device dev) {
        String ssid = dev.ssid, bssid = dev.bssid;
        dev.ssid = dev.thirdDeviceSsid;
        dev.bssid = dev.thirdDeviceBssid;
        dev.thirdDeviceSsid = ssid;
        dev.thirdDeviceBssid = bssid;
    }

    /**
     * Before connecting: when the device's Wi-Fi is not in range but its third Wi-Fi is, the two
     * are swapped so that the connection goes to the one in range. True when one is in range.
     */
    public static boolean wifiIsNearby(Device dev) {
        try {
            com.bririrex.app.sdk.bz.phone.handler.WifiHandler wifi = AppLib.getInstance().phoneMgr.netMgr.wifiHandler;
            if (wifi.isNearby(dev.ssid, dev.bssid, dev.macAddr, dev.network)) return true;
            if (dev.thirdDeviceSsid != null && wifi.isNearby(dev.thirdDeviceSsid, dev.thirdDeviceBssid, null, dev.network)) {
                swap(dev);
                return true;
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return false;
    }

    /** The broadcast address of the Wi-Fi the phone is on ("0.0.0.255" style when it has none). */
    public static String getBroadcastIpAddress() {
        Context ctx = AppLib.getInstance().appContext;
        WifiManager wm = ctx == null ? null : (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo d = wm == null ? null : wm.getDhcpInfo();
        int ip = d == null ? 0 : d.ipAddress, mask = d == null || d.netmask == 0 ? 0x00ffffff : d.netmask;
        int b = (ip & mask) | ~mask;
        return (b & 0xff) + "." + ((b >> 8) & 0xff) + "." + ((b >> 16) & 0xff) + "." + ((b >> 24) & 0xff);
    }
}

/*
 * Carries a camera's identity and network settings in the shape the server stores them, and
 * unknown JSON properties are ignored when one is read back. getRemoterTerminalDevice builds one
 * by copying a local Device field by field and adding the owner's login name.
 */
package com.bririrex.app.sdk.bz.usermgr.model.device;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;

/** A camera as it is reported to (and kept by) the server; the names are those the pull reads. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TerminalDevice {
    public String uuid;
    public String name;
    public int devType;
    public String macAddr;
    public String ipAddrStr;
    public String wifiPwd;
    public String bssid;
    public String ssid;
    public String cid;
    public String model;
    public String orderNum;
    public String capacity;
    public long testDate;
    public String username;

    /**
     * Renames fields as it copies: devUuid becomes uuid, deviceCID becomes cid and emmc becomes
     * capacity. A null user leaves username null, while a null device throws a
     * NullPointerException.
     */
    public static TerminalDevice getRemoterTerminalDevice(Device device, User user) {
        TerminalDevice td = new TerminalDevice();
        td.uuid = device.devUuid;
        td.name = device.deviceName;
        td.devType = device.devType;
        td.macAddr = device.macAddr;
        td.ipAddrStr = device.ipAddrStr;
        td.wifiPwd = device.wifiPwd;
        td.bssid = device.bssid;
        td.ssid = device.ssid;
        td.cid = device.deviceCID;
        td.model = device.model;
        td.orderNum = device.orderNum;
        td.capacity = device.emmc;
        td.testDate = device.testDate;
        td.username = user == null ? null : user.loginName;
        return td;
    }

    /**
     * Prints only uuid, name, model and ssid, so wifiPwd and the other network fields stay out of
     * the text.
     */
    @Override
    public String toString() {
        return "TerminalDevice{uuid=" + uuid + ", name=" + name + ", model=" + model + ", ssid=" + ssid + "}";
    }
}

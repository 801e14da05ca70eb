/*
 * Holds one camera's identity, Wi-Fi and address data, login, reported parameters and status
 * flags, and builds its command and file transport layers on demand from ipAddrStr. Front and rear
 * cameras are linked through parentDev on the child and associationdevList on the master, and the
 * master's curOprDev selects which of the two is being operated. Equality uses bssid first and
 * devUuid only when neither side has a bssid. The parent link, the current-operation device and
 * the transports are transient, so a deserialized device has none of them until they are set or
 * rebuilt.
 */
package com.bririrex.app.sdk.bz.devmgr.model;

import com.bririrex.app.sdk.bz.livemgr.mode.DevFileInfo;
import com.bririrex.app.sdk.bz.vod.model.SimCardParamInfo;
import com.bririrex.app.sdk.bz.vod.model.VodDevice;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.transport.ITransport;
import com.bririrex.app.sdk.transport.constant.NetworkContast;
import com.bririrex.app.sdk.transport.exception.TransportUnInitiallizedException;
import com.bririrex.app.sdk.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 摄像机设备
 */
public class Device implements Serializable {
    /**
     * Indexes into the transports array: CMD_TP for commands, FILE_TP for file downloads; the
     * array has length 2, so getTransportLayer accepts only these two.
     */
    public static final int CMD_TP = 0;
    public static final int FILE_TP = 1;
    /**
     * Values of associationType: NULL means no front/rear link; HARD and SOFT both count as
     * linked, but only HARD makes a child a rear camera in isPostCamDev.
     */
    public static final int ASSOCIATION_TYPE_NULL = 0;
    public static final int ASSOCIATION_TYPE_HARD = 1;
    public static final int ASSOCIATION_TYPE_SOFT = 2;

    public int id;
    public String deviceName;
    public String ssid;
    public String bssid;
    public String macAddr;
    public String wifiPwd;
    /**
     * Base of every command, play and download URL; setIpAddr swaps the transport array so new
     * transports use a changed address.
     */
    public String ipAddrStr = NetworkContast.VYOU_DFT_IPADDR;
    public int network;
    public String devUuid;
    public String sn;
    public String model;
    public String version;
    public String mfgr;
    public String p2pUuid;
    public String orderNum;
    public String deviceCID;
    public String emmc;
    public String parentDevMac;
    /**
     * Sent as the SessionID cookie by DeviceTransport when not empty.
     */
    public String session = "";
    public String userName = "admin";
    public String userPwd = "admin";
    public String bindedPhoneFlag;
    public String eDogModel;
    public String eDogVersion;
    public String filtedWifiHead;
    public String thirdDeviceSsid;
    public String thirdDevicePwd;
    public String thirdDeviceBssid;
    public int eDogStatus;
    public int btnVersion;
    public int devType;
    public int devApiType;
    public int loginLevel;
    public int uCode;
    public int sdcardState;
    public int updateStatus;
    public int runTime;
    public int adasType;
    public int previewMode = -1;
    public int supportSmallStream = -1;
    public int supportCloudAlbum;
    public int supportOneKeyReport;
    public int supportIpsShow;
    public int workingStatus;
    public int associationType = ASSOCIATION_TYPE_NULL;
    public int avDataPort = NetworkContast.avDataPort;
    public int gsensorRefreshTime;
    public int pageTotalCount;
    public int remoteFileNum;
    public int snStatus;
    public long lastAccessDate;
    public long testDate;
    public boolean isConnected;
    public boolean isOnLine;
    public boolean isLegal;
    public boolean isLastLogin;
    public boolean isFirstAdded;
    /**
     * Cleared by DeviceMsgHepler when the camera reports it is powering off.
     */
    public boolean isNeedAutoReConn = true;
    public boolean isConnectACC = true;
    public boolean isOnArState;
    public boolean isRouterAuthVaild;
    public boolean isSupportGps;
    public boolean isUploadToServer;
    public boolean isHasShowAdasValidateDialog;
    public boolean pageStatus;
    public boolean autoDownImage;
    public boolean autoDownVideo;
    /** 回放使用子码流（标清） */
    public boolean isStartSmallStream;

    public DeviceParamInfo params = new DeviceParamInfo();
    public DeviceCap capacity = new DeviceCap();
    public RecordInfo recordInfo = new RecordInfo();
    public RemoteResStatis resStatis = new RemoteResStatis();
    public LogonInfo logonInfo = new LogonInfo();
    public DeviceModuleState moduleState = new DeviceModuleState();
    public SimCardParamInfo simCardParamInfo = new SimCardParamInfo();
    public VodDevice vodRelativeDev = new VodDevice();
    /**
     * Devices linked to this one as master; null until the first addAssociatedDev, and getSlaveDev
     * takes element 0.
     */
    public List<Device> associationdevList;
    public List<DevFileInfo> devFileInfoList = new ArrayList<>();

    /**
     * These three are not serialized; getTransportLayer and reInitTransportLayout both cope with a
     * null array after restore.
     */
    private transient Device parentDev;
    private transient Device curOprDev;
    private transient ITransport[] transports = new ITransport[2];

    /** 录像状态 */
    public static class RecordInfo implements Serializable {
        public boolean isStarted;

        public void started() {
            isStarted = true;
        }

        public void stoped() {
            isStarted = false;
        }
    }

    /**
     * Null-safe form of getName: a null device gives an empty string.
     */
    public static String getName(Device dev) {
        return dev == null ? "" : dev.getName();
    }

    /** The shown name: the Wi-Fi name without its known head (kept in filtedWifiHead for saveWifiName). */
    public String getName() {
        // Falls back in order: shown Wi-Fi name, deviceName, ssid, then model, which may itself be
        // null.
        String shown = VerConstant.getShowWifiName(this);
        return !StringUtils.isEmpty(shown) ? shown : !StringUtils.isEmpty(deviceName) ? deviceName : (!StringUtils.isEmpty(ssid) ? ssid : model);
    }

    /**
     * Creates one DeviceTransport per type on first use and keeps it until setIpAddr or
     * reInitTransportLayout discards it; synchronized so concurrent callers share the same
     * instance. The array is recreated when null, as after deserialization.
     */
    public synchronized ITransport getTransportLayer(int type) {
        if (transports == null) {
            transports = new ITransport[2];
        }
        if (transports[type] == null) {
            transports[type] = new DeviceTransport(this, type);
        }
        return transports[type];
    }

    /** 丢弃该类型的传输层，下次使用时按当前地址重建；设备无地址时抛出未初始化异常 */
    public synchronized void reInitTransportLayout(int type) throws TransportUnInitiallizedException {
        if (StringUtils.isEmpty(ipAddrStr)) {
            throw new TransportUnInitiallizedException("device address not set");
        }
        // A restored device may still have a null array, so there is nothing to clear then.
        if (transports != null) {
            transports[type] = null;
        }
    }

    /**
     * Replaces the whole array instead of clearing entries, so the next getTransportLayer call
     * builds transports for the new address.
     */
    public void setIpAddr(String ip) {
        ipAddrStr = ip;
        transports = new ITransport[2];
    }

    public String getPlayBackFileUrl(String name) {
        return "http://" + ipAddrStr + ":" + NetworkContast.HTTP_PORT + "/" + name;
    }

    public String getPlayUrl() {
        // A device with a parent plays the rear stream; any other device plays the front stream.
        return "rtsp://" + ipAddrStr + "/" + (isSlaverDev() ? "rear" : "front");
    }

    /**
     * Removes every _S2 occurrence, e.g. clip_S2.mp4 becomes clip.mp4; null passes through.
     */
    public String delete_S2String(String name) {
        return name == null ? null : name.replace("_S2", "");
    }

    public boolean isValid() {
        // A device counts as a real record once it has either a devUuid or a bssid.
        return !StringUtils.isEmpty(devUuid) || !StringUtils.isEmpty(bssid);
    }

    public boolean isNativeConnected() {
        // devType 2 is excluded here and counted as 4G-capable in isSupport4G.
        return isConnected && devType != 2;
    }

    public boolean isSdcardStatsOK() {
        // Only state 0 counts as a usable card.
        return sdcardState == 0;
    }

    public boolean isHasExtStorage() {
        // Needs both the dual-storage flag and a non-zero second capacity.
        return params.isSupportDoubleStorage && params.ext_sdCapacity > 0;
    }

    public boolean isSupportEmmc() {
        return params.isSupportDoubleStorage;
    }

    public boolean isSupport4G() {
        // True from any of three sources: devType 2, the SIM info, or the model list; a null model
        // skips the model check.
        return devType == 2 || simCardParamInfo.simSupport == 1 || (model != null && VerConstant.isSuportDataNet(model));
    }

    public boolean isSuport1296P() {
        // Either the model list or a non-empty entry at index 1 of the reported P_1296 option
        // enables it; the 2K checks below follow the same pattern.
        return (model != null && VerConstant.isSuport1296P(model)) || !StringUtils.isEmpty(params.P_1296[1]);
    }

    public boolean isSuport2K() {
        return (model != null && VerConstant.isSuport2K(model)) || !StringUtils.isEmpty(params.P_1440[1]) || !StringUtils.isEmpty(params.P_1600[1]);
    }

    public boolean isSuport2KPlus() {
        return (model != null && VerConstant.isSuport2KPlus(model)) || !StringUtils.isEmpty(params.P_1620[1]) || !StringUtils.isEmpty(params.P_2160[1]);
    }

    public boolean isUnLimitBrandWidth() {
        return VerConstant.isSuportUnlimitBrandWidth(model);
    }

    public boolean isNedDownEquipLog() {
        // True when the card is fine, the device is connected, both run times are known and the
        // stored runTime is below params.devRunTime; e.g. 100 against 250 gives true, 300 against
        // 250 gives false.
        return sdcardState == 0 && isConnected && params.devRunTime > 0 && runTime > 0 && runTime < params.devRunTime;
    }

    public boolean isRepairIllegal() {
        return snStatus == 2;
    }

    // region 关联设备（前后摄像机）
    public boolean isSupportAssociated() {
        // Capable of linking either through a set link type or a positive relationShip reported in
        // params.
        return associationType != ASSOCIATION_TYPE_NULL || params.relationShip > 0;
    }

    public boolean isAssociated() {
        // Needs a link type and an actual partner: a parent for a child, or at least one list
        // entry for a master.
        return associationType != ASSOCIATION_TYPE_NULL
                && (parentDev != null || (associationdevList != null && !associationdevList.isEmpty()));
    }

    public boolean isAssociateByHard() {
        return associationType == ASSOCIATION_TYPE_HARD;
    }

    /**
     * Together with isAssociated, a null parent marks the master side and a set parent the child
     * side.
     */
    public boolean isAssociaParentSelf() {
        return isAssociated() && parentDev == null;
    }

    public boolean isAssociaChildSelf() {
        return isAssociated() && parentDev != null;
    }

    public boolean isMasterDev() {
        return isAssociaParentSelf();
    }

    public boolean isSlaverDev() {
        // Unlike isAssociaChildSelf, looks only at the parent link and ignores associationType.
        return parentDev != null;
    }

    public boolean isPostCamDev() {
        // Rear camera either by an SSID ending with REAR_CAM_FLAG or as a hard-linked child.
        return (ssid != null && ssid.endsWith(VerConstant.REAR_CAM_FLAG)) || (parentDev != null && isAssociateByHard());
    }

    public boolean isSupportSwitch() {
        return getSlaveDev() != null;
    }

    public Device getParentDev() {
        return parentDev;
    }

    public void setParentDevMac(String mac) {
        parentDevMac = mac;
    }

    public void setParentDev(Device parent) {
        parentDev = parent;
    }

    public Device getSlaveDev() {
        return associationdevList == null || associationdevList.isEmpty() ? null : associationdevList.get(0);
    }

    /**
     * Replaces an entry that equals dev (same bssid, or same devUuid when both lack a bssid) so
     * one object per camera is kept; otherwise appends.
     */
    public synchronized void addAssociatedDev(Device dev) {
        if (associationdevList == null) {
            associationdevList = new ArrayList<>();
        }
        for (int i = 0; i < associationdevList.size(); i++) {
            if (associationdevList.get(i).equals(dev)) {
                associationdevList.set(i, dev);
                return;
            }
        }
        associationdevList.add(dev);
    }

    public Device getCurOprDev() {
        // Falls back to the device itself when no partner has been chosen.
        return curOprDev != null ? curOprDev : this;
    }

    public void setCurOprDev(Device dev) {
        curOprDev = dev;
    }

    public Device getCurConnectDev() {
        return getCurOprDev();
    }

    /** 在主机和副机之间切换当前操作设备，返回切换后的设备 */
    public Device associatDevSwitchDev() {
        // The choice is stored on the master, so calls from either side toggle the same state.
        // Example: master M, slave S, no choice yet: M.getCurOprDev() is M, so S is stored and
        // returned; the next call returns M.
        Device master = parentDev != null ? parentDev : this;
        Device slave = master.getSlaveDev();
        if (slave == null) {
            // Without a slave there is nothing to switch to, and the caller's own device is
            // returned.
            return this;
        }
        Device next = master.getCurOprDev() == slave ? master : slave;
        master.setCurOprDev(next);
        return next;
    }

    public List<Device> getConnectDeviceList() {
        // Adds this device if connected, then each child that is connected or whose master is
        // connected, so a connected master lists all its children.
        List<Device> list = new ArrayList<>();
        if (isConnected) {
            list.add(this);
        }
        if (associationdevList != null) {
            for (Device d : associationdevList) {
                if (d.isConnected || isConnected) {
                    list.add(d);
                }
            }
        }
        return list;
    }
    // endregion

    // region 自动下载
    public void updateAutoDownloadFlag(boolean isImageAutoDown, boolean isVideoAutoDown) {
        autoDownImage = isImageAutoDown;
        autoDownVideo = isVideoAutoDown;
    }

    public boolean canAutoDownImage() {
        // Both auto-download checks need the user flag and a live connection.
        return autoDownImage && isConnected;
    }

    public boolean canAutoDownVideo() {
        return autoDownVideo && isConnected;
    }

    public boolean canAutoDown() {
        return canAutoDownImage() || canAutoDownVideo();
    }
    // endregion

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Device)) {
            return false;
        }
        Device d = (Device) o;
        // A device with a bssid matches on bssid ignoring case; devUuid is compared only when both
        // bssids are empty.
        if (!StringUtils.isEmpty(bssid) && bssid.equalsIgnoreCase(d.bssid)) {
            return true;
        }
        return StringUtils.isEmpty(bssid) && StringUtils.isEmpty(d.bssid)
                && !StringUtils.isEmpty(devUuid) && devUuid.equals(d.devUuid);
    }

    @Override
    public int hashCode() {
        // Lower-cases bssid so the case-insensitive bssid match in equals lands on the same hash.
        return bssid != null ? bssid.toLowerCase().hashCode() : (devUuid != null ? devUuid.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Device{" + deviceName + ", ssid=" + ssid + ", bssid=" + bssid + ", uuid=" + devUuid
                + ", model=" + model + ", ip=" + ipAddrStr + ", connected=" + isConnected + "}";
    }
}

/*
 * Keeps the camera list in memory and in DeviceDao, tracks which camera is connected, hands
 * connection changes to listeners, and wraps single device commands. preInit must run before
 * initData, which loads the stored rows and hangs each associated device under the top-level
 * device whose MAC equals its parentDevMac. Changes to the list are written through devDao and
 * announced with notifyMessage, and lookups walk top-level entries together with their associated
 * devices. Connection state is held both in curConnectDev, mirrored into phoneMgr, and in each
 * Device's isConnected; most command methods call RemoteOptor.synSendCtrlCmd on the caller's
 * thread and hand back its RspMsg or faultNo.
 */
package com.bririrex.app.sdk.bz.devmgr.service;

import android.content.Context;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalMsgID;
import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.RemoteOptor;
import com.bririrex.app.sdk.bz.devmgr.IDeviceStateListener;
import com.bririrex.app.sdk.bz.devmgr.db.DeviceDao;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.model.GeneralParam;
import com.bririrex.app.sdk.bz.devmgr.model.LogonInfo;
import com.bririrex.app.sdk.bz.devmgr.model.RemoteResStatis;
import com.bririrex.app.sdk.bz.devnet.model.SimBaseinfo;
import com.bririrex.app.sdk.bz.repairmgr.model.DeviceSnInfo;
import com.bririrex.app.sdk.contast.DeviceStorageType;
import com.bririrex.app.sdk.framework.AbsService;
import com.bririrex.app.sdk.transport.model.JsonRspMsg;
import com.bririrex.app.sdk.transport.model.RspMsg;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;
import com.bririrex.app.sdk.utils.VThreadPool;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 设备管理服务：设备列表与存储、当前连接设备、连接状态通知，以及各类设备查询命令
 */
public class DeviceService extends AbsService {
    private static final String TAG = "DeviceService";
    /**
     * Aliases of the GlobalMsgID values, so notifyMessage sends the same ids under either name.
     */
    public static final int MSG_DEV_CONNECTED = GlobalMsgID.DEV_CONNECTED;
    public static final int MSG_DEV_LIST_CHANGED = GlobalMsgID.DEV_LIST_CHANGED;
    public static final int MSG_DEV_INFO_UPDATED = GlobalMsgID.DEV_INFO_UPDATED;
    public static final int MSG_DEV_DISCONNECTED = GlobalMsgID.DEV_DISCONNECTED;
    public static final int MSG_DEV_DELETED = GlobalMsgID.DEV_DELETED;

    /**
     * Created in preInit rather than in the constructor; loadDevs and every list or device change
     * below write through it, so nothing here may run before preInit.
     */
    public DeviceDao devDao;
    public DeviceAssistMgr deviceAssistMgr = new DeviceAssistMgr();
    /** 最先收到连接状态的监听（连接后启动握手服务） */
    public IDeviceStateListener firstListener;
    public boolean isChangingDevName;
    /**
     * Read by checkDeviceIsReset and cleared by checkFrontandRelationship once its query of the
     * current device returns.
     */
    public boolean isResetCfgDev;
    public long lastLiveTime;

    /**
     * loadDevs puts only top-level devices here; associated devices are reached through each
     * entry's associationdevList, which is how find and initAutoDwonConfig reach them.
     * Copy-on-write lets loops over the list run while another thread adds or removes.
     */
    private final List<Device> devs = new CopyOnWriteArrayList<>();
    /**
     * Copy-on-write so notifyDevicStatusToOther loops over a snapshot while listeners register or
     * unregister, even from inside a callback.
     */
    private final List<IDeviceStateListener> stateListeners = new CopyOnWriteArrayList<>();
    /**
     * Volatile and read without a lock; forceUpdateDeviceConnected and checkFrontandRelationship
     * copy it into a local so one call works on a single value.
     */
    private volatile Device curConnectDev;
    /**
     * True while a background re-login is in flight; set under this object's lock in
     * reAuthOnSessionTimeOut and cleared in the worker's finally block.
     */
    private volatile boolean reAuthing;

    public DeviceService(Context context) {
        super(context);
    }

    @Override
    public void preInit() {
        devDao = new DeviceDao(mContext);
    }

    @Override
    public void initData() {
        loadDevs();
    }

    /**
     * Links the stored rows in two passes so row order does not matter: first collect devices with
     * no parentDevMac, then attach each child to every master whose macAddr matches, ignoring
     * case. A child with no matching master stays in the database but appears nowhere in the list.
     */
    private void loadDevs() {
        List<Device> stored = devDao.queryAll();
        List<Device> masters = new ArrayList<>();
        for (Device d : stored) {
            if (StringUtils.isEmpty(d.parentDevMac)) {
                masters.add(d);
            }
        }
        for (Device d : stored) {
            if (!StringUtils.isEmpty(d.parentDevMac)) {
                for (Device m : masters) {
                    if (d.parentDevMac.equalsIgnoreCase(m.macAddr)) {
                        d.setParentDev(m);
                        m.addAssociatedDev(d);
                    }
                }
            }
        }
        // Only masters enter devs, and a master equal to one already listed is skipped.
        for (Device d : masters) {
            if (!devs.contains(d)) {
                devs.add(d);
            }
        }
        // Sent with a null payload, as addDevsFromServer does, whereas addDevice passes the single
        // device.
        notifyMessage(MSG_DEV_LIST_CHANGED, null);
    }

    // region 设备列表
    public List<Device> getDevs() {
        return devs;
    }

    /**
     * Keys devices on bssid: an entry with the same bssid is replaced at its position, the same
     * object is kept, and an unknown bssid is appended. Since getDevByBSSID also matches
     * associated devices, a match that is a child is not in devs, indexOf returns -1 and the list
     * stays as it was. The row is inserted and the change announced whichever branch ran.
     */
    public void addDevice(Device dev) {
        Device old = getDevByBSSID(dev.bssid);
        if (old != null && old != dev) {
            int idx = devs.indexOf(old);
            if (idx >= 0) {
                devs.set(idx, dev);
            }
        } else if (old == null) {
            devs.add(dev);
        }
        // an added camera takes the App settings' auto-download switches, as cloud and rear cameras do
        dev.updateAutoDownloadFlag(AppLib.getInstance().configMgr.config.isAutoDownImageOnWifi,
                AppLib.getInstance().configMgr.config.isAutoDownVideoOnWifi);
        devDao.insert(dev);
        notifyMessage(MSG_DEV_LIST_CHANGED, dev);
    }

    /**
     * Adds only devices whose bssid is not yet known at top level or under a master; known ones
     * are neither replaced nor written. The change message goes out even when nothing was added.
     */
    public void addDevsFromServer(ArrayList<Device> list) {
        for (Device d : list) {
            if (getDevByBSSID(d.bssid) == null) {
                devs.add(d);
                devDao.insert(d);
            }
        }
        notifyMessage(MSG_DEV_LIST_CHANGED, null);
    }

    public void deleteDevice(Device dev) {
        if (dev == null) {
            return;
        }
        // Disconnecting first lets listeners and the disconnect message see the device before
        // MSG_DEV_DELETED, and deviceDisconnected also drops it as the current device.
        if (dev.isConnected) {
            deviceDisconnected(dev);
        }
        devs.remove(dev);
        devDao.deleteDeviceByBSSID(dev.bssid);
        // Child devices live under the master rather than in devs, so only their rows need
        // removing.
        if (dev.associationdevList != null) {
            for (Device slave : dev.associationdevList) {
                devDao.deleteDeviceByBSSID(slave.bssid);
            }
        }
        notifyMessage(MSG_DEV_DELETED, dev);
    }

    public void deleteDevices(ArrayList<Device> list) {
        for (Device d : list) {
            deleteDevice(d);
        }
    }

    /**
     * Checks each listed device and then its associated devices, returning the first whose chosen
     * field equals value ignoring case: 0 is bssid, 1 ssid, any other number devUuid. A null field
     * never matches, and a null value returns null at once.
     */
    private Device find(String value, int field) {
        if (value == null) {
            return null;
        }
        for (Device d : devs) {
            List<Device> all = new ArrayList<>();
            all.add(d);
            if (d.associationdevList != null) {
                all.addAll(d.associationdevList);
            }
            for (Device x : all) {
                String v = field == 0 ? x.bssid : field == 1 ? x.ssid : x.devUuid;
                if (value.equalsIgnoreCase(v)) {
                    return x;
                }
            }
        }
        return null;
    }

    public Device getDevByBSSID(String bssid) {
        return find(bssid, 0);
    }

    public Device getDevBySSID(String ssid) {
        return find(ssid, 1);
    }

    public Device getDevByUuid(String uuid) {
        return find(uuid, 2);
    }

    /**
     * Trusts the bssid match unless both uuids are present and differ: for a bssid hit with
     * devUuid "A", uuid "A" or empty returns it and uuid "B" returns null. Only when bssid is null
     * or empty does it fall back to a uuid lookup.
     */
    public Device getDevByUuidAndBssid(String uuid, String bssid) {
        Device dev = getDevByBSSID(bssid);
        if (dev != null && (StringUtils.isEmpty(uuid) || StringUtils.isEmpty(dev.devUuid) || uuid.equals(dev.devUuid))) {
            return dev;
        }
        return StringUtils.isEmpty(bssid) ? getDevByUuid(uuid) : null;
    }

    /** 过滤掉后视（副机）设备 */
    public List<Device> getFilterPostDeviceList() {
        return getFilterPostDeviceList(devs);
    }

    /**
     * Drops rear cameras, marked by isPostCamDev or an ssid ending in "_ddp_rear"; a null ssid
     * passes the suffix check. A null list yields an empty one, and the result is always a new
     * list.
     */
    public List<Device> getFilterPostDeviceList(List<Device> list) {
        List<Device> ret = new ArrayList<>();
        if (list != null) {
            for (Device d : list) {
                if (!d.isPostCamDev() && (d.ssid == null || !d.ssid.endsWith("_ddp_rear"))) {
                    ret.add(d);
                }
            }
        }
        return ret;
    }

    public String getCamerasInfo() {
        StringBuilder sb = new StringBuilder();
        for (Device d : devs) {
            sb.append(d.getName()).append(" model:").append(d.model).append(" version:").append(d.version)
                    .append(" sn:").append(d.sn).append(" uuid:").append(d.devUuid).append('\n');
        }
        return sb.toString();
    }

    /** 摄像机日志文件名加上设备型号前缀，非摄像机日志返回null */
    public String getDevLogName(String fileName) {
        // The first device whose devUuid occurs in the name sets the prefix: with uuid "abc" and
        // model "M1", "abc_cameralog.tar" becomes "M1_abc_cameralog.tar". fileName must not be
        // null.
        for (Device d : devs) {
            if (!StringUtils.isEmpty(d.devUuid) && fileName.contains(d.devUuid)) {
                return d.model + "_" + fileName;
            }
        }
        // Names matching no device are kept only if they end in .log or .tar; anything else gives
        // null.
        return fileName.endsWith(".log") || fileName.endsWith(".tar") ? fileName : null;
    }

    public void updateDeviceSnStatus(List<Device> list, List<DeviceSnInfo> infos) {
        if (list == null || infos == null) {
            return;
        }
        // Matches on sn; when several infos share a device's sn the last one in infos wins, and
        // devices with no match keep their old snStatus.
        for (Device d : list) {
            for (DeviceSnInfo info : infos) {
                if (info.getSn() != null && info.getSn().equals(d.sn)) {
                    d.snStatus = info.getStatus();
                }
            }
        }
    }

    /**
     * Copies dataRemainTraffic of the device holding this iccid into info, creating info when it
     * is null. With several matching devices the last one wins; with none, info comes back
     * unchanged, possibly null. Each device's simCardParamInfo is dereferenced, so it must be
     * non-null.
     */
    public SimBaseinfo updateSimStatusFromDevice(SimBaseinfo info, String iccid) {
        for (Device d : devs) {
            if (iccid != null && iccid.equals(d.simCardParamInfo.simCcid)) {
                if (info == null) {
                    info = new SimBaseinfo();
                    info.iccid = iccid;
                }
                info.remainFlow = d.simCardParamInfo.dataRemainTraffic;
            }
        }
        return info;
    }

    public void updateSimStatusFromServer(SimBaseinfo info) {
        if (info == null) {
            return;
        }
        for (Device d : devs) {
            if (info.iccid != null && info.iccid.equals(d.simCardParamInfo.simCcid)) {
                d.simCardParamInfo.expiryDate = info.expiryDate;
                // the cloud knows what is left; the total is what was used plus that
                d.simCardParamInfo.dataRemainTraffic = (long) info.remainFlow;
                // With 300 used and a remainFlow of 700, dataTotalTraffic becomes 1000; the row is
                // then saved.
                d.simCardParamInfo.dataTotalTraffic = d.simCardParamInfo.dataUsedTraffic + d.simCardParamInfo.dataRemainTraffic;
                devDao.update(d);
            }
        }
    }

    public void handleDevOnlineChange(Device dev, boolean online) {
        dev.isOnLine = online;
        // A device counts as connected only while it is online and has a parent that is itself
        // connected; one without a parent is never marked connected here, even when online.
        dev.isConnected = online && dev.getParentDev() != null && dev.getParentDev().isConnected;
        // Announces the parent in place of the device whenever it has one.
        notifyMessage(265218, dev.getParentDev() != null ? dev.getParentDev() : dev);
    }

    /**
     * Pushes the two app-wide auto-download switches into every listed device and each of its
     * associated devices, saving every row; notify decides whether MSG_DEV_INFO_UPDATED goes out
     * afterwards.
     */
    public void initAutoDwonConfig(boolean notify) {
        boolean img = AppLib.getInstance().configMgr.config.isAutoDownImageOnWifi;
        boolean video = AppLib.getInstance().configMgr.config.isAutoDownVideoOnWifi;
        for (Device d : devs) {
            d.updateAutoDownloadFlag(img, video);
            devDao.update(d);
            if (d.associationdevList != null) {
                for (Device s : d.associationdevList) {
                    s.updateAutoDownloadFlag(img, video);
                    devDao.update(s);
                }
            }
        }
        if (notify) {
            notifyMessage(MSG_DEV_INFO_UPDATED, null);
        }
    }
    // endregion

    // region 连接状态
    public Device getCurConnectDev() {
        return curConnectDev;
    }

    public void setCurConnectDev(Device dev) {
        curConnectDev = dev;
        // Keeps phoneMgr's copy pointing at the same device, so the current device should only
        // change through this method; null clears both.
        AppLib.getInstance().phoneMgr.curConnectDev = dev;
    }

    /**
     * Ignores null and a listener already registered, so one object is called at most once per
     * event.
     */
    public void registerDeviceStateListener(IDeviceStateListener listener) {
        if (listener != null && !stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public void unRegisterDeviceStateListener(IDeviceStateListener listener) {
        stateListeners.remove(listener);
    }

    /** 先通知首个监听并发出连接/断开消息 */
    public void notifyDevicStatusToHurry(Device dev, boolean connected) {
        // firstListener hears the change before the message and before the other listeners;
        // exceptions it throws are not caught here, unlike in notifyDevicStatusToOther.
        if (firstListener != null) {
            if (connected) {
                firstListener.connected(dev);
            } else {
                firstListener.disconnected(dev);
            }
        }
        notifyMessage(connected ? MSG_DEV_CONNECTED : MSG_DEV_DISCONNECTED, dev);
    }

    /** 通知其余的设备状态监听 */
    public void notifyDevicStatusToOther(Device dev, boolean connected) {
        // Each listener runs in its own try, so one failure is logged and the rest still hear the
        // event; MSG_DEV_INFO_UPDATED follows whether connected is true or false.
        for (IDeviceStateListener l : stateListeners) {
            try {
                if (connected) {
                    l.connected(dev);
                } else {
                    l.disconnected(dev);
                }
            } catch (Exception e) {
                VLog.e(TAG, e);
            }
        }
        notifyMessage(MSG_DEV_INFO_UPDATED, dev);
    }

    /** 断开当前连接的设备 */
    public void deviceDisconnected() {
        if (curConnectDev != null) {
            deviceDisconnected(curConnectDev);
        }
    }

    /**
     * Clears the connection whether or not it was set, but notifies only when the device had been
     * connected, so a repeated call stays silent.
     */
    public void deviceDisconnected(Device dev) {
        if (dev == null) {
            return;
        }
        boolean wasConnected = dev.isConnected;
        dev.isConnected = false;
        dev.session = "";
        // Matches handleDevOnlineChange, where a child is connected only while its parent is, so
        // children go down with the master.
        if (dev.associationdevList != null) {
            for (Device s : dev.associationdevList) {
                s.isConnected = false;
            }
        }
        if (DeviceRouterMgr.getInstance().router != null) {
            DeviceRouterMgr.getInstance().router.isCancel(dev);
        }
        // Uses equals, not identity, so a different object describing the current device still
        // clears it; this happens before the callbacks, which therefore already see no current
        // device.
        if (dev.equals(curConnectDev)) {
            setCurConnectDev(null);
        }
        if (wasConnected) {
            VLog.v(TAG, "device disconnected: " + dev.getName());
            notifyDevicStatusToHurry(dev, false);
            notifyDevicStatusToOther(dev, false);
        }
    }

    /** CameraLiveActivity 进入时若设备已连接但对象不同，以列表中的设备为准 */
    public void forceUpdateDeviceConnected(String uuid, String bssid) {
        Device dev = getDevByUuidAndBssid(uuid, bssid);
        Device cur = curConnectDev;
        // Acts only when the list holds a different object equal to the current one: that list
        // object takes over isConnected, session and params and becomes current in both this class
        // and phoneMgr.
        if (dev != null && cur != null && dev != cur && dev.equals(cur)) {
            dev.isConnected = cur.isConnected;
            dev.session = cur.session;
            dev.params = cur.params;
            setCurConnectDev(dev);
        }
    }

    /** session失效时在后台重新登录（只针对仍处于连接状态的设备，已断开的设备不在后台重连） */
    public void reAuthOnSessionTimeOut(Device dev, int level, boolean isSubDev) {
        // The check and the flag change share this object's lock, so two timeouts arriving
        // together start one re-login; a device already disconnected is skipped.
        synchronized (this) {
            if (reAuthing || !dev.isConnected) {
                return;
            }
            reAuthing = true;
        }
        VThreadPool.start(new VRunnable("reauth_session") {
            @Override
            public void vrun() {
                try {
                    DeviceRouterMgr.getInstance().connectDev(dev, level, true, false, isSubDev);
                } finally {
                    // Cleared in finally so a failing connectDev still lets the next timeout try
                    // again.
                    reAuthing = false;
                }
            }
        });
    }

    public boolean checkDeviceIsReset() {
        return isResetCfgDev;
    }

    public void checkFrontandRelationship() {
        Device cur = curConnectDev;
        if (cur != null) {
            // The reply is not used; the reset flag is cleared after the query returns, and also
            // when no device is connected.
            getAssociatedRelationShip(cur);
        }
        isResetCfgDev = false;
    }
    // endregion

    // region 设备命令
    private static RspMsg send(Device dev, AbsApi api) {
        // Sends api with no extra argument; every wrapper below that returns RspMsg passes this
        // reply straight through.
        return RemoteOptor.synSendCtrlCmd(dev, api, null);
    }

    public int getDevBaseInfo(Device dev) {
        return send(dev, AbsApi.Basic_Device_GetBaseinfo).faultNo;
    }

    /** 能力协商：查询音视频能力，再按当前码流与帧率设置 */
    public boolean deviceCapNegotiation(Device dev) {
        // faultNo 0 counts as success; SetCapacity is sent only after GetCapacity succeeds, and
        // true needs both.
        if (send(dev, AbsApi.Media_Video_GetCapacity).faultNo != 0) {
            return false;
        }
        return send(dev, AbsApi.Media_Video_SetCapacity).faultNo == 0;
    }

    public int getDevieAuthQuery(Device dev) {
        return send(dev, AbsApi.Smart_Car_GetCameraAuthInfo).faultNo;
    }

    public RspMsg getAssociatedRelationShip(Device dev) {
        return send(dev, AbsApi.Smart_Wifi_NetworkInfo);
    }

    public RspMsg getWifiNetWorkInfo(Device dev) {
        return send(dev, AbsApi.Smart_Wifi_NetworkInfo);
    }

    public RspMsg getWifiCapacity(Device dev) {
        return send(dev, AbsApi.Smart_Wifi_NetworkCapacity);
    }

    public RspMsg getNetDataInfo(Device dev) {
        return send(dev, AbsApi.Smart_Sim_GetNetdataInfo);
    }

    public RspMsg getSimCardState(Device dev) {
        return send(dev, AbsApi.Smart_Sim_GetSimcardState);
    }

    public RspMsg setSimCardState(Device dev) {
        return send(dev, AbsApi.Smart_Sim_SetSimcardState);
    }

    public RspMsg getSimCardFlow(Device dev) {
        return send(dev, AbsApi.Smart_Sim_GetSimcardFlowinfo);
    }

    public RspMsg get4gCameraWorkingStatus(Device dev) {
        return send(dev, AbsApi.Smart_4G_CameraStatus);
    }

    public RspMsg stopTopvdnLive(Device dev) {
        return send(dev, AbsApi.Smart_Zhibo_StopZhiboAction);
    }

    public RspMsg queryDeviceRunTime(Device dev) {
        return send(dev, AbsApi.DEV_QUERY_RUN_TIME);
    }

    public RspMsg queryDeviceTrackInfo(Device dev) {
        return send(dev, AbsApi.DEV_QUERY_TrackInfo);
    }

    public RspMsg getDevTestDate(Device dev) {
        return send(dev, AbsApi.DEV_GET_TEST_DATE);
    }

    public RspMsg queryGpsAndGsensorRefresh(Device dev) {
        return send(dev, AbsApi.Track_Gps_GetRefreshHz);
    }

    public RspMsg synGpsStarAlmanac(Device dev) {
        return send(dev, AbsApi.Track_Gps_GetStarAlmanac);
    }

    public RspMsg isConnectACC(Device dev) {
        return send(dev, AbsApi.DEV_GET_CONNECT_ACC_STATUS);
    }

    public RspMsg getDevParkingEventList(Device dev) {
        return send(dev, AbsApi.Smart_Parking_GetEventList);
    }

    public RspMsg clearDevParkingEventList(Device dev) {
        return send(dev, AbsApi.Smart_Parking_CleanEventList);
    }

    /** 下载停车事件图片到本地相册 */
    public void downParkingEventPic(Device dev, String picName) {
        // Returns at once; the download runs on the pool into CACHE_PATH_TEMP under the name
        // FileUtils.getFileName gives for picName, and failures are only logged, so the caller
        // learns nothing of the outcome.
        if (dev == null || StringUtils.isEmpty(picName)) {
            return;
        }
        VThreadPool.start(new VRunnable("down_parking_pic") {
            @Override
            public void vrun() {
                try {
                    java.io.File dir = new java.io.File(com.bririrex.app.sdk.bz.phone.bs.StorageMgr.CACHE_PATH_TEMP);
                    dir.mkdirs();
                    dev.getTransportLayer(Device.FILE_TP).download(picName, new java.io.File(dir,
                            com.bririrex.app.sdk.utils.FileUtils.getFileName(picName)), null, dev.isUnLimitBrandWidth());
                } catch (Exception e) {
                    VLog.e(TAG, e);
                }
            }
        });
    }

    public RspMsg synDateTime2Device(Device dev) {
        return send(dev, AbsApi.Basic_Device_SetDate);
    }

    /** 把速度单位（公/英制）同步到设备 */
    public RspMsg synUnit2Device(Device dev) {
        return send(dev, AbsApi.Basic_Device_SetDate);
    }

    public RspMsg sendPreViewStatus(Device dev, int status) {
        return DevapiSender.sendPreViewStatus(dev, status);
    }

    public boolean setSuperDownloadEnable(Device dev, boolean enable) {
        // Passes enable as the command argument; true only for faultNo 0.
        return RemoteOptor.synSendCtrlCmd(dev, AbsApi.DEV_SUPER_DOWNLOAD, enable).faultNo == 0;
    }

    public RspMsg generalSaveParams(Device dev, GeneralParam param) {
        return RemoteOptor.synSendCtrlCmd(dev, AbsApi.DEV_GENERAL_SAVE_PARAM, param);
    }

    public JsonRspMsg generalQueryParams(Device dev, String[] names) {
        // A reply that is not JSON is turned into one with an empty jsonRstData, so callers can
        // always read it as JSON.
        RspMsg rsp = RemoteOptor.synSendCtrlCmd(dev, AbsApi.DEV_GENERAL_QUERY_PARAM, names);
        if (rsp instanceof JsonRspMsg) {
            return (JsonRspMsg) rsp;
        }
        JsonRspMsg json = new JsonRspMsg();
        // A zero faultNo becomes -1 so a non-JSON reply never looks successful: 0 turns into -1, 7
        // stays 7.
        json.faultNo = rsp.faultNo == 0 ? -1 : rsp.faultNo;
        json.device = dev;
        json.jsonRstData = new org.json.JSONObject();
        return json;
    }

    public RspMsg formatDeviceSDCard(Device dev, DeviceStorageType type) {
        // The flag is raised before the command goes out, and only when resStatis exists; dev
        // itself must not be null.
        if (dev.resStatis != null) {
            dev.resStatis.isSDcardFormating = true;
        }
        // TF storage uses the second format command; every other type uses DEV_SDCARD_FORMAT.
        return send(dev, type == DeviceStorageType.TF ? AbsApi.DEV_SDCARD_FORMAT_SECOND : AbsApi.DEV_SDCARD_FORMAT);
    }

    @SuppressWarnings("unchecked")
    public List<LogonInfo> getLogonInfos(Device dev) {
        RspMsg rsp = send(dev, AbsApi.Basic_Auth_GetUserInof);
        // Never returns null: a reply whose cusObj is not a List gives a new empty list; the
        // element type is not checked.
        return rsp.cusObj instanceof List ? (List<LogonInfo>) rsp.cusObj : new ArrayList<>();
    }

    public RemoteResStatis getRemoteStorageStatis(Device dev) {
        // The reply, faultNo included, is dropped; what comes back is the device's resStatis field
        // as it stands after the call.
        send(dev, AbsApi.Album_Sdcard_StorageInfo);
        return dev.resStatis;
    }

    public RspMsg getDeviceEventNum(Device dev) {
        return send(dev, AbsApi.Album_Event_FileCount);
    }

    public RspMsg getDevieStorageFileSize(Device dev) {
        return send(dev, AbsApi.Album_Each_FileSizeAllocation);
    }
    // endregion

    /** 设备排序：最近登录的在前，其余按最近使用时间 */
    public static void doSortDevs(List<Device> list) {
        // Sorts a copy and refills list in place, so the caller's list object stays the same and
        // must allow clear and addAll.
        List<Device> copy = new ArrayList<>(list);
        // Last-login devices come first; the rest, and ties among last-login ones, go by
        // lastAccessDate newest first, so dates 200 and 100 give 200 then 100. The sort is stable,
        // so equal keys keep their order.
        java.util.Collections.sort(copy, (a, b) -> a.isLastLogin != b.isLastLogin ? (a.isLastLogin ? -1 : 1)
                : Long.compare(b.lastAccessDate, a.lastAccessDate));
        list.clear();
        list.addAll(copy);
    }

    /** "[1,2,3]" 解析为int数组，解析失败返回空数组 */
    public static int[] parseJSONArray2IntArray(String str) {
        // Any failure, whether the text is no array or an element is no int, gives an empty array
        // rather than a partial one: "[1,2,3]" gives {1,2,3}, "[1,\"x\"]" gives {}.
        try {
            JSONArray arr = new JSONArray(str);
            int[] ret = new int[arr.length()];
            for (int i = 0; i < ret.length; i++) {
                ret[i] = arr.getInt(i);
            }
            return ret;
        } catch (Exception e) {
            return new int[0];
        }
    }

    /**
     * 设备日志辅助：连接后把摄像机日志下载到本地日志缓存目录，供反馈上传
     */
    public static class DeviceAssistMgr {
        private static final String LOG_NAME = "cameralog.tar";

        /**
         * Runs on the pool and saves into CACHE_PATH_TEMP_CAMERAS_LOG as devUuid + "_" + name, so
         * uuid "abc" gives "abc_cameralog.tar"; because that name contains the uuid, getDevLogName
         * later finds the device and prefixes its model. Failures are only logged as warnings.
         */
        private void down(Device dev, String name) {
            VThreadPool.start(new VRunnable("down_cam_log") {
                @Override
                public void vrun() {
                    try {
                        java.io.File dir = new java.io.File(com.bririrex.app.sdk.bz.phone.bs.StorageMgr.CACHE_PATH_TEMP_CAMERAS_LOG);
                        dir.mkdirs();
                        dev.getTransportLayer(Device.FILE_TP).download(name,
                                new java.io.File(dir, dev.devUuid + "_" + name), null, dev.isUnLimitBrandWidth());
                    } catch (Exception e) {
                        VLog.w(TAG, "camera log not downloaded: " + e);
                    }
                }
            });
        }

        /**
         * Both entry points do nothing unless the device is connected; downLoadEquipLogs fetches
         * "equip_cameralog.tar" instead.
         */
        public void downloadCameraLogs(Device dev) {
            if (dev != null && dev.isConnected) {
                down(dev, LOG_NAME);
            }
        }

        public void downLoadEquipLogs(Device dev) {
            if (dev != null && dev.isConnected) {
                down(dev, "equip_" + LOG_NAME);
            }
        }
    }
}

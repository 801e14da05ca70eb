/*
 * Applies JSON status pushes from a device to its in-memory Device model, saves the changes
 * through devMgr.devDao, and tells listeners through DeviceService or VodService notifications.
 * Each public handler takes the device and one parsed payload and runs on its own; the handlers
 * share only the devMgr field. The rear-camera handler and the Wi-Fi network handler rebuild the
 * device's association list. They find each child Device by BSSID or create it, add new children
 * to devMgr's device list and re-sort it, set each child's online state, and detach old children
 * that are missing from the new set. The parking-event handler turns an event array into stored
 * UserMsg records, removes duplicates within the batch, and sends one notification for the whole
 * batch.
 */
package com.bririrex.app.sdk.bz.devmgr.router.ddp.helper;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceService;
import com.bririrex.app.sdk.bz.push2.model.BaseMsgDetail;
import com.bririrex.app.sdk.bz.push2.model.UserMsg;
import com.bririrex.app.sdk.bz.push2.service.UserMsgService;
import com.bririrex.app.sdk.bz.vod.model.VodDevShareInfo;
import com.bririrex.app.sdk.bz.vod.model.VodDevice;
import com.bririrex.app.sdk.bz.vod.service.VodService;
import com.bririrex.app.sdk.transport.model.JsonRspMsg;
import com.bririrex.app.sdk.utils.JsonUtils;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceSmartHelper {
    private static final String TAG = "DeviceSmartHelper";
    /**
     * Read from the AppLib singleton when the helper is constructed, so AppLib must already be
     * initialised by then; every handler uses it for saving and notifying.
     */
    private DeviceService      devMgr = AppLib.getInstance().devMgr;

    // 更新4G SIM卡信息并通知
    public void handle4GIccidState(Device device, JSONObject jsonRstData) {
        // optString returns an empty string when "simccid" is absent, so the update is skipped.
        // The SIM fields are copied only when a non-empty ccid differs from the stored one; if the
        // ccid is unchanged, other changed fields in the payload are ignored.
        String new4gCcid = jsonRstData.optString("simccid");
        if (!StringUtils.isEmpty(new4gCcid) && !new4gCcid.equals(device.simCardParamInfo.simCcid)) {
            device.simCardParamInfo.simCcid = new4gCcid;
            device.simCardParamInfo.simSupport = jsonRstData.optInt("supportsimcard");
            device.simCardParamInfo.plugstatus = jsonRstData.optInt("plugstatus");
            device.simCardParamInfo.imei = jsonRstData.optString("imei");
            device.simCardParamInfo.lifeState = jsonRstData.optString("state");
            device.simCardParamInfo.assistantflag = jsonRstData.optInt("assistantflag");
            device.simCardParamInfo.simNetworkState = jsonRstData.optInt("simnetwork");
            device.simCardParamInfo.assistantflag = jsonRstData.optInt("assistantflag");
            // A payload without "category" sets the card type to 1.
            device.simCardParamInfo.simCardType = jsonRstData.optInt("category", 1);
        }
        // The notification, log and save run on every call, whether or not the ccid changed.
        devMgr.notifyMessage(17825824, device);
        VLog.d(TAG, "handle4GIccidState change:" + device.simCardParamInfo.toString());
        devMgr.devDao.update(device);
    }

    /**
     * Describle: 车载设备camera状态改变通知
     *
     * @param device
     * @param jsonRstData
     */
    public void handle4gCameraStatusInfo(Device device, JSONObject jsonRstData) {
        // Chained assignment writes the "camstatues" value (0 when absent) to both workingStatus
        // and the VOD device status; "mqttstatus" defaults to 1.
        device.workingStatus = device.vodRelativeDev.status = jsonRstData.optInt("camstatues");
        device.vodRelativeDev.mqttStatus = jsonRstData.optInt("mqttstatus", 1);
        // The record is saved before VodService listeners are notified, as in the plug-status
        // handler below.
        devMgr.devDao.update(device);
        AppLib.getInstance().vodService.notifyMessage(VodService.MSG_VOD_DEV_STATUS, device);
    }

    /**
     * Describle: 4g模块插拔状态改变
     *
     * @param device
     * @param jsonRstData
     */
    public void handle4gMoudleStatusChange(Device device, JSONObject jsonRstData) {
        // A missing "plugstatus" key counts as 1.
        device.simCardParamInfo.plugstatus = jsonRstData.optInt("plugstatus", 1);
        devMgr.devDao.update(device);
        AppLib.getInstance().vodService.notifyMessage(VodService.MSG_VOD_DEV_STATUS, device);
    }

    /**
     * Describle: 处理设备发过来停车监控事件信息.存入数据库的同时，统一通知onDevMessage接口，刷新UI。
     *
     * @param device
     * @param jsonRstData
     */
    public void handleDevParkingEventList(Device device, JSONObject jsonRstData) {
        try {
            // getJSONArray throws when "event" is missing or not an array, and the catch below
            // only logs it. If jd.put throws partway through, the messages inserted earlier stay
            // in storage, but no notification is sent.
            JSONArray ja = jsonRstData.getJSONArray("event");
            List<UserMsg> results = new ArrayList<UserMsg>();
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jsonItem = ja.getJSONObject(i);
                // Only types 14 and 13 fill in the message. Any other type skips both branches,
                // leaves isExisted false, and is still inserted and added to the results.
                int msgType = jsonItem.optInt("type");
                boolean isExisted = false;
                UserMsg msg = new UserMsg();
                if (msgType == 14) {
                    msg.setUsername("default_name");
                    msg.setType(BaseMsgDetail.TYPE_DEVICE_EVENT_LOW_VOLTAGE);
                    // The device's time string is parsed with the yyyyMMddHHmmss pattern.
                    msg.setTime(TimeUtils.getComeTimeFromStr(jsonItem.optString("time"), "yyyyMMddHHmmss"));
                    msg.setDevicename(device.deviceName);
                    // 根据time去重
                    for (UserMsg userMsg : results) {
                        // Duplicates are checked only against messages already accepted in this
                        // batch, not against stored messages, so two type-14 entries with the same
                        // parsed time keep only the first.
                        if (userMsg.getTime() == msg.getTime()) {
                            isExisted = true;
                            break;
                        }
                    }
                } else if (msgType == 13) {
                    msg.setUsername("default_name");
                    msg.setType(BaseMsgDetail.TYPE_DEVICE_EVENT_COLLISION);
                    // The message time is the moment of receipt; the device-reported time goes
                    // into the detail as crashTime.
                    msg.setTime(System.currentTimeMillis());
                    msg.setPicName(jsonItem.optString("name"));
                    JSONObject jd = new JSONObject();
                    jd.put("deviceName", device.deviceName);
                    // optDouble yields NaN when latitude or longitude is missing, and
                    // JSONObject.put rejects NaN, so a missing coordinate is stored as 0, which
                    // readers of the detail take as no position.
                    jd.put("latitude", jsonItem.optDouble("latitude", 0));
                    jd.put("longitude", jsonItem.optDouble("longitude", 0));
                    jd.put("crashTime", TimeUtils.getComeTimeFromStr(jsonItem.optString("time"), "yyyyMMddHHmmss"));
                    jd.put("bssid", device.bssid);
                    jd.put("name", jsonItem.optString("name"));
                    msg.setDetail(jd.toString());
                    // 根据详情去重
                    for (UserMsg userMsg : results) {
                        // The whole serialized detail string is compared, so two collisions that
                        // differ in any field, such as the picture name or a coordinate, both
                        // count as new.
                        if (msg.getDetail().equals(userMsg.getDetail())) {
                            isExisted = true;
                            break;
                        }
                    }
                    if (!isExisted) {
                        // 如果相机WIFI连着，立即开始同步图片到本地
                        if (AppLib.getInstance().phoneMgr.netMgr.isCameraWifiConnected(device)) {
                            devMgr.downParkingEventPic(device, msg.getPicName());
                        }
                    }
                }
                if (!isExisted) {
                    UserMsgService.getInstance().userMsgDao.insert(msg);
                    results.add(msg);
                }
            }

            // One notification carries the list of new messages; nothing is sent when the array
            // was empty or every entry was a duplicate.
            if (results.size() > 0) {
                devMgr.notifyMessage(917511, results);
            }
        } catch (JSONException e) {
            VLog.e(TAG, e.getMessage());
        }
    }

    /**
     * Describle: 处理平台通知的SIM卡状态信息
     *
     * @param device
     * @param jsonRstData
     */
    public void handleSimStateInfo(Device device, JSONObject jsonRstData) {
        String simCcid = jsonRstData.optString("simccid");
        if (!StringUtils.isEmpty(simCcid) && !simCcid.equals(device.simCardParamInfo.simCcid)) {
            device.simCardParamInfo.simCcid = simCcid;
            // Unlike the 4G handler, support and plug status are forced to 1 here instead of being
            // read from the payload.
            device.simCardParamInfo.simSupport = 1;
            device.simCardParamInfo.plugstatus = 1;
            device.simCardParamInfo.imei = jsonRstData.optString("imei");
            device.simCardParamInfo.lifeState = jsonRstData.optString("state");
            device.simCardParamInfo.assistantflag = jsonRstData.optInt("assistantflag");
            device.simCardParamInfo.simNetworkState = jsonRstData.optInt("simnetwork");
            device.simCardParamInfo.assistantflag = jsonRstData.optInt("assistantflag");
            // sim卡类型
            device.simCardParamInfo.simCardType = jsonRstData.optInt("category", 1);
            // 重置修改时间
            device.simCardParamInfo.lastModifyDate = 0;
            // This is checked after the fields above are overwritten, so the tip depends on the
            // new SIM state and on the modification time just reset to 0.
            if (device.simCardParamInfo.isNeedSimEnableTip()) {
                devMgr.notifyMessage(17825809, device);
            }
        }
        VLog.d(TAG, "rspMsg.device.simCardParamInfo:" + device.simCardParamInfo.toString());
        // As in the 4G handler, the record is saved even when the ccid did not change.
        devMgr.devDao.update(device);
    }

    /**
     * Describle: 设置后视连接
     * state：后视连接状态，1表示已连接
     *
     * @param device
     * @param jsonRstData
     */
    public void handlerPostPositiveCamConnectInfo(Device device, JSONObject jsonRstData) {
        // 没有state字段，无操作
        if (jsonRstData.isNull("state"))
            return;
        boolean needUpdate = false;
        // isNull is true for a missing key or a JSON null, so optInt reads a present value here; a
        // non-numeric value gives 0, which counts as offline.
        int rearCamState = jsonRstData.optInt("state");
        VLog.v(TAG, "rearCamState=" + rearCamState);
        List<Device> newAssociateDevs = new ArrayList<>();
        if (device.associationdevList == null) {
            VLog.v(TAG, "rspMsg.device.associationdevList == null");
            device.associationdevList = new ArrayList<>();
        }
        // Starts true when there were no associations, so the first pairing always sends a
        // notification.
        needUpdate = device.associationdevList.size() == 0;
        // The rear device's identity comes from the host's; for example, host BSSID "ab" gives
        // "ab_ddp_rear". Later lookups find the same record by this key.
        String rearBssid = device.bssid + "_ddp_rear";
        String rearMac = device.macAddr + "_ddp_rear";

        boolean rearOnline = rearCamState == 1 ? true : false;
        Device associateedDev;
        // 已硬件组队时沿用缓存对象，否则按BSSID查找
        if (device.associationdevList.isEmpty() || !device.isAssociateByHard()) {
            associateedDev = devMgr.getDevByBSSID(rearBssid);
        } else {
            associateedDev = device.associationdevList.get(0);
        }
        boolean isExisted = true;
        // A new rear device gets a default Wi-Fi password, SSID, BSSID and MAC built from the
        // host's values plus the suffix, and auto-download flags from the app config.
        if (associateedDev == null) {
            // 默认的后视连接密码
            isExisted = false;
            associateedDev = new Device();
            associateedDev.wifiPwd = "1234567890";
            associateedDev.ssid = device.ssid + "_ddp_rear";
            associateedDev.bssid = rearBssid;
            associateedDev.macAddr = rearMac;
            // 根据自动下载照片、视频原则设置
            associateedDev.updateAutoDownloadFlag(AppLib.getInstance().configMgr.config.isAutoDownImageOnWifi,
                    AppLib.getInstance().configMgr.config.isAutoDownVideoOnWifi);
        }
        // 赋值默认音视频通信端口
        associateedDev.avDataPort = 6202;
        associateedDev.associationType = Device.ASSOCIATION_TYPE_HARD;
        associateedDev.setParentDevMac(device.macAddr);
        associateedDev.setParentDev(device);
        associateedDev.session = device.session;
        // 从机的IP，与主机一致
        associateedDev.ipAddrStr = device.ipAddrStr;
        // 继承支持快速获缩略图
        associateedDev.capacity.isSupportThumb = device.capacity.isSupportThumb;
        // 主机，组队方式也赋值
        device.associationType = Device.ASSOCIATION_TYPE_HARD;
        // The host is saved before the child so both records show the hardware association.
        devMgr.devDao.update(device);

        newAssociateDevs.add(associateedDev);
        // newAssociateDevs holds exactly one device, so any list size other than one after
        // addAssociatedDev triggers the detach step below, leaving the rear device as the only
        // association.
        device.addAssociatedDev(associateedDev);
        // 更新数据库
        if (isExisted) {
            devMgr.devDao.update(associateedDev);
        } else {
            devMgr.devDao.insert(associateedDev);
            // A new device joins devMgr's global list, and the list is re-sorted at once.
            devMgr.getDevs().add(associateedDev);
            DeviceService.doSortDevs(devMgr.getDevs());
        }

        // Online means state equals 1; any other value sets the rear device offline.
        devMgr.handleDevOnlineChange(associateedDev, rearOnline);

        if (device.associationdevList.size() != newAssociateDevs.size()) {
            needUpdate = true;
            // 解除已移除的关联
            for (Device eitemObj : device.associationdevList) {
                // Devices dropped from the list are set offline, unlinked from the host and saved;
                // contains relies on Device equality.
                if (!newAssociateDevs.contains(eitemObj)) {
                    devMgr.handleDevOnlineChange(eitemObj, false);
                    eitemObj.setParentDev(null);
                    devMgr.devDao.update(eitemObj);
                }
            }
            // 更新内存对象关联列表
            device.associationdevList.clear();
            device.associationdevList.addAll(newAssociateDevs);
        }
        // 有数据更新才发通知
        if (needUpdate) {
            devMgr.notifyMessage(265218, device);
        }
    }

    /**
     * Describle: 处理设备发过来的WIFI组网信息。
     *
     * @param device
     * @param jsonRstData
     */
    public void handlerWifiNetWorkInfo(Device device, JSONObject jsonRstData) {
        boolean isNeedRefresh = false;
        JSONObject ownNetworkObj = jsonRstData.optJSONObject("own");
        JSONArray asscociateArr = jsonRstData.optJSONArray("other");

        if (ownNetworkObj != null) {
            // Maps "master" to 1, "slave" to 2 and "na" to 0. When "own" is absent, the stored
            // relationship is kept.
            device.params.relationShip = JsonUtils.turnString2Int(ownNetworkObj, "relationship", new String[] { "master", "slave", "na" },
                    new int[] { 1, 2, 0 });
        }

        // The association list is rebuilt only when this device is the master and "other" lists at
        // least one peer; otherwise the else-branch may tear down soft associations.
        if (device.params.relationShip == 1 && asscociateArr != null
                && asscociateArr.length() != 0) {
            // 主机进行网络组队，新的关联设备集合
            List<Device> newAssociateDevs = new ArrayList<>();
            // A refresh is forced when there were no associations before.
            isNeedRefresh = device.associationdevList == null || device.associationdevList.size() == 0;
            if (device.associationdevList == null) {
                VLog.v(TAG, "rspMsg.device.associationdevList == null");
                device.associationdevList = new ArrayList<>();
            }
            for (int i = 0; i < asscociateArr.length(); i++) {
                JSONObject associateObj = asscociateArr.optJSONObject(i);
                String logicBssid = associateObj.optString("bssid");
                String ipAddr = associateObj.optString("ip");
                String mac = associateObj.optString("mac");
                String ssid = associateObj.optString("ssid");
                // "online" maps to true and "offline" to false.
                boolean isOnline = JsonUtils.turnString2Boolean(associateObj, "status", new String[] { "offline", "online" },
                        new boolean[] { false, true });
                int relationShip = JsonUtils.turnString2Int(associateObj, "relationship", new String[] { "master", "slave", "na" },
                        new int[] { 1, 2, 0 });
                boolean isExisted = true;
                // Peers are matched by their reported BSSID. An existing record has its IP, MAC
                // and SSID overwritten; a new one also gets the default password.
                Device device_ = devMgr.getDevByBSSID(logicBssid);
                if (device_ == null) {
                    // 默认的连接密码
                    isExisted = false;
                    device_ = new Device();
                    device_.wifiPwd = "1234567890";
                }
                device_.bssid = logicBssid;
                device_.ipAddrStr = ipAddr;
                device_.macAddr = mac;
                device_.ssid = ssid;

                device_.params.relationShip = relationShip;
                device_.setParentDevMac(device.macAddr);
                device_.setParentDev(device);
                newAssociateDevs.add(device_);
                // 重新关联
                device.addAssociatedDev(device_);
                if (isExisted) {
                    devMgr.devDao.update(device_);
                } else {
                    devMgr.devDao.insert(device_);
                    devMgr.getDevs().add(device_);
                    DeviceService.doSortDevs(devMgr.getDevs());
                }
                // The online state is applied after the record is saved or inserted.
                devMgr.handleDevOnlineChange(device_, isOnline);
            }
            if (device.associationdevList.size() != newAssociateDevs.size()) {
                isNeedRefresh = true;
                // Iterates a snapshot of the old list, then clears and refills the live list after
                // the loop.
                List<Device> oldAsscociateList = new ArrayList<>();
                oldAsscociateList.addAll(device.associationdevList);
                // 查出已经移除的组队关联，取消绑定关系，重置数据，更新数据库
                for (Device eitemObj : oldAsscociateList) {
                    if (!newAssociateDevs.contains(eitemObj)) {
                        devMgr.handleDevOnlineChange(eitemObj, false);
                        eitemObj.setParentDev(null);
                        devMgr.devDao.update(eitemObj);
                    }
                }
                // 更新内存对象关联列表
                device.associationdevList.clear();
                device.associationdevList.addAll(newAssociateDevs);
            }
            // 有数据更新才发通知
            if (isNeedRefresh) {
                devMgr.notifyMessage(265218, device);
            }
        }
        // 非主机组网时，解除非硬件组队的关联
        else if (device.associationdevList != null && device.associationdevList.size() > 0
                && device.associationType != Device.ASSOCIATION_TYPE_HARD) {
            // Reached when this device is not a master or reported no peers and its associations
            // are not hardware ones, so a rear-camera pairing survives here. All peers are set
            // offline, unlinked and saved, the list is emptied, a Wi-Fi scan starts, and listeners
            // are notified.
            List<Device> oldAsscociateList = new ArrayList<>();
            oldAsscociateList.addAll(device.associationdevList);
            for (Device eitemObj : oldAsscociateList) {
                // 更新这些设备为离线状态
                devMgr.handleDevOnlineChange(eitemObj, false);
                eitemObj.setParentDev(null);
                devMgr.devDao.update(eitemObj);
            }
            device.associationdevList.clear();
            // 开始扫描
            AppLib.getInstance().phoneMgr.netMgr.wifiHandler.startScan();
            devMgr.notifyMessage(265218, device);
        }
    }

    /**
     * Describle: 通知APP,远程AR状态变化。
     *
     * @param device
     * @param jsonRstData
     */
    public void mailARStateChange(Device device, JSONObject jsonRstData) {
        JsonRspMsg msg = new JsonRspMsg();
        msg.jsonRstData = jsonRstData;
        msg.device = device;
        // AR is on only when "AR_state" is exactly "on"; a missing key gives an empty string,
        // which means off.
        device.isOnArState = jsonRstData.optString("AR_state").equals("on") ? true : false;
        AppLib.getInstance().devMgr.notifyMessage(17825817, device);
    }

    /**
     * Describle:
     * 推送车辆共享流量使用状态
     * livetime：直播时间，livetraffic:本次直播消耗流量，usedfreetraffic:当月免费流量使用流量，useddirtraffic:当月付费流量使用流量，livestatus:直播状态
     *
     * @param device
     * @param jsonRstData
     */
    public void mailShareState(Device device, JSONObject jsonRstData) {
        // 车辆时长同步
        long livetime = jsonRstData.optLong("livetime");
        VodDevShareInfo shareInfo = device.vodRelativeDev.shareInfo;
        // The duration is taken only while it is still 0; later livetime values are ignored until
        // something resets it.
        if (shareInfo.shareTimeDuration == 0)
            shareInfo.shareTimeDuration = livetime;
        // 车辆流量大小状态同步
        long livetraffic = jsonRstData.optLong("livetraffic");
        // The usage fields and remaining data are recomputed only when the session traffic differs
        // from the stored value. For example, volumes 1000 and 500 minus used 200 and 100 give
        // 1200 remaining.
        if (livetraffic != shareInfo.currentUsed) {
            shareInfo.currentUsed = livetraffic;
            device.params.dataUnDirectUsed = jsonRstData.optLong("usedfreetraffic");
            device.params.dataDirectUsed = jsonRstData.optLong("useddirtraffic");
            // 计算当前剩余流量
            long spareDataFlow = device.params.dataDirectVolume + device.params.dataUnDirectVolume - device.params.dataDirectUsed
                    - device.params.dataUnDirectUsed;
            device.vodRelativeDev.shareInfo.currentSpareDataFlow = spareDataFlow;
            devMgr.notifyMessage(1114115, device);
        }
        // 車辆共享状态同步
        int livestatus = jsonRstData.optInt("livestatus");
        VodDevice vodDevice = device.vodRelativeDev;
        // On a status change, if the device is no longer sharing, remote status polling stops and
        // the last share state is cleared before listeners are notified.
        if (vodDevice.status != livestatus) {
            vodDevice.status = livestatus;
            if (!vodDevice.isSharing()) {
                AppLib.getInstance().vodService.stopQueryRemoteDevStatus(device.vodRelativeDev);
                device.vodRelativeDev.shareInfo.cleareLastState();
            }
            devMgr.notifyMessage(1114114, device);
        }
    }
}

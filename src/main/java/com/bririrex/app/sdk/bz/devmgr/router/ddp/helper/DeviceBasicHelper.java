/*
 * Turns DDP replies and device mail about a dash camera's identity, storage card, heartbeats and
 * logins into updates on the shared Device and DeviceParamInfo objects. It also raises the
 * matching alarm and device notifications through the AppLib singleton. handleBaseinfo is the main
 * entry: it checks that the reply belongs to the same camera, copies fields, derives a nominal
 * card size with getSdCapacity and saves the device. Parse failures are reported by setting
 * faultNo on the caller's JsonRspMsg instead of throwing. mailSDcardWarn maps numeric card status
 * codes to alarms, playback list refreshes and, after formatting, to doAfterFormat on the camera
 * and any hard-linked rear cameras.
 */
package com.bririrex.app.sdk.bz.devmgr.router.ddp.helper;

import android.text.TextUtils;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.api.ApsMail;
import com.bririrex.app.sdk.bz.alarmmgr.model.Alarm;
import com.bririrex.app.sdk.bz.alarmmgr.service.AlarmService;
import com.bririrex.app.sdk.bz.devmgr.handler.FeatureSupportChecker;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.model.DeviceParamInfo;
import com.bririrex.app.sdk.bz.devmgr.model.LogonInfo;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceService;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.transport.model.JsonRspMsg;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.VLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ddp协议设备基础信息处理类
 */
public class DeviceBasicHelper {
    private final static  String TAG = "DeviceBasicHepler";
    /**
     * The device manager is captured once, when the helper is built, so AppLib must already hold
     * it at that time.
     */
    private DeviceService devMgr = AppLib.getInstance().devMgr;
    //文件系统/Sd卡格式化完成之后的业务处理
    private void doAfterFormat(Device device) {
        // 更新缩略图
        AppLib.getInstance().liveMgr.cleanPlaybackList(device);
        // Thumbnails are cleared after the playback list, so no cached thumbnail outlives the card
        // contents it came from.
        AppLib.getInstance().liveMgr.getDevPlaybackMgr(device).clearThumb(true);
        //更新本地存储的图片信息位当前车机上返回的位置
        if (device.resStatis.isUseNewStatis) {
            // Only counters kept under the new statistics scheme are reset to zero; the old scheme
            // is left as is.
            device.resStatis.iamgeNum = 0;
        }
        device.eDogVersion = "";
        // Writes the reset fields back so the cleared state survives a restart.
        devMgr.devDao.update(device);
    }

    //按容量区间估算TF卡标称大小，不满足时返回-1
    public static int getSdCapacity(int totalCapacity) {
        int max_capacity = -1;
        // Integer division works in whole millions, so the buckets below compare against nominal
        // sizes such as 16 or 32.
        int realCapacity = totalCapacity / 1000 / 1000;
        if (realCapacity >= 8 && 16 >= realCapacity) {
            max_capacity = 16;
        }
        if (realCapacity > 16 && 32 >= realCapacity) {
            max_capacity = 32;
        }
        if (realCapacity > 32 && 64 >= realCapacity) {
            max_capacity = 64;
        }
        if (realCapacity > 64 && 128 >= realCapacity) {
            max_capacity = 128;
        }
        // Rejects a bucket whose raw total is not above 80% of the nominal size. Example:
        // 30,000,000 gives 30, bucket 32, and 30e6 > 25.6e6 returns 32; 10,000,000 gives 10,
        // bucket 16, and 10e6 is not above 12.8e6, so it returns -1. Values outside 8..128 keep
        // -1.
        if ((double) totalCapacity > (double) max_capacity * 1000 * 1000 * 0.8) {
            return max_capacity;
        } else {
            return -1;
        }
    }
    //处理基础信息
    public void handleBaseinfo(Device device, DeviceParamInfo paramInfo, JSONObject jsonRstData, JsonRspMsg msg) {
        // A missing uuid falls back to the MAC address, so a camera without a uuid can still be
        // identified.
        String uuid = jsonRstData.optString("uuid");
        String macaddr = jsonRstData.optString("macaddr");
        if (StringUtils.isEmpty(uuid)) {
            uuid = macaddr;
        }

        if (!jsonRstData.has("model") || StringUtils.isEmpty(uuid)) {
            VLog.e(TAG, "API_GetBaseInfo result empty: " + jsonRstData);
            // faultNo -2 tells the caller the reply was unusable; the device is left untouched.
            msg.faultNo = -2;
            return;
        }
        char[] sn_array = jsonRstData.optString("sn").toCharArray();
        StringBuilder sbString = new StringBuilder();
        for (char item:sn_array) {
            String deviceSn = String.valueOf(item);
            // Keeps only ASCII letters and digits, so an sn of "AB-12 c" becomes "AB12c" before it
            // is compared and stored.
            if (deviceSn.matches("^[a-z0-9A-Z]+$")){
                sbString.append(deviceSn);
            }
        }
        String deviceSn =sbString.toString();
        //设备uuid和序列号改变，视为非同一台设备，防止后续数据填充混乱
        if (
                (
                        !TextUtils.isEmpty(device.devUuid) && !device.devUuid.equals(uuid) && !device.devUuid.equals(macaddr)
                )
                        ||
                        (
                                !TextUtils.isEmpty(device.sn) && !device.sn.equals(deviceSn)
                        )
                ) {
            // A stored uuid that matches neither the new uuid nor the MAC, or a stored sn that
            // differs, stops the update with faultNo 8195. An empty stored value is accepted, so a
            // first connection can fill it.
            VLog.e(TAG, "parseBaseInfo DEV_NOT_CONNECT_NETWORK, device.devUuid:" + device.devUuid + ", uuid:" + uuid + ", device.sn:" + device.sn + ", sn:" + deviceSn);
            msg.faultNo = 8195;
            return;
        }
        device.macAddr = macaddr;
        device.devUuid = uuid;
        device.sn = deviceSn;
        VLog.v(TAG, "dev.sn:" + device.sn);
        device.deviceName = jsonRstData.optString("nickname");
        device.wifiPwd = jsonRstData.optString("password");
        device.model = jsonRstData.optString("model");
        device.version = jsonRstData.optString("version");
        // Defaults are used when a key is absent: button version 1, stream type and preview mode
        // -1, and fixed e-dog model and version strings.
        device.btnVersion = jsonRstData.optInt("btnver", 1);
        device.orderNum = jsonRstData.optString("ordernum");
        device.eDogModel = jsonRstData.optString("edog_model", "e-dog_vYou_e1");
        device.eDogVersion = jsonRstData.optString("edog_version", "v0.0.0.0");
        device.eDogStatus = jsonRstData.optInt("edog_status");
        if (!StringUtils.isEmpty(device.version)) {
            // Thumbnail support is only re-checked when a firmware version was reported; otherwise
            // the earlier flag stays.
            device.capacity.isSupportThumb = FeatureSupportChecker.isSupportThumb(device);
        }

        device.deviceCID = jsonRstData.optString("cid");
        // The VOD companion record is kept in step with the camera's cid and uuid.
        device.vodRelativeDev.deviceCId = device.deviceCID;
        device.vodRelativeDev.devUuid = device.devUuid;
        device.isLegal = true;
        device.bindedPhoneFlag = jsonRstData.optString("default_user");
        device.runTime = jsonRstData.optInt("totalruntime");
        device.supportSmallStream = jsonRstData.optInt("stream_type", -1);
        device.previewMode = jsonRstData.optInt("preview_mode", -1);
        //低于V3的固件不支持车机版本升级
        if (VerConstant.isLowerDdpCamV3(device)) {
            device.updateStatus = 0;
        } else {
            device.updateStatus = jsonRstData.optInt("is_neeed_update", -1);
        }
        paramInfo.btnBattery = jsonRstData.optInt("button_battery");
        paramInfo.sdCapacity = jsonRstData.optInt("sdcapacity");
        paramInfo.sdSpare = jsonRstData.optInt("sdspare");
        String sd_brand = jsonRstData.optString("sdbrand");

        paramInfo.ext_sdCapacity = jsonRstData.optInt("ext_sdcapacity");
        paramInfo.ext_sdSpare = jsonRstData.optInt("ext_sdspare");
        paramInfo.isSupportDoubleStorage = jsonRstData.optInt("is_support_double_storage") == 1;

        // The nominal card size is only shown when a real brand is reported; an empty brand, "na"
        // or "null" leaves emmc unchanged. If getSdCapacity returns -1, the text becomes "-1G".
        if (!StringUtils.isEmpty(sd_brand) && !"na".equalsIgnoreCase(sd_brand) && !"null".equalsIgnoreCase(sd_brand)) {
            device.emmc = getSdCapacity(paramInfo.sdCapacity) + "G";
        }
        paramInfo.hbBitrate = jsonRstData.optInt("hbbitrate");
        paramInfo.hsBitrate = jsonRstData.optInt("hsbitrate");
        paramInfo.mbBitrate = jsonRstData.optInt("mbbitrate");
        paramInfo.msBitrate = jsonRstData.optInt("msbitrate");
        paramInfo.lbBitrate = jsonRstData.optInt("lbbitrate");
        paramInfo.lsBitrate = jsonRstData.optInt("lsbitrate");

        // 标识5统一按1处理
        paramInfo.previewEncType = jsonRstData.optInt("preview_enc_type", 0) == 5 ? 1 : jsonRstData.optInt("preview_enc_type", 0);
        device.adasType = jsonRstData.optInt("adas_type");
        if (0 == paramInfo.sdCapacity) {
            // A capacity of 0 marks the card state as 2 and raises an alarm.
            device.sdcardState = 2;
            AppLib.getInstance().alarmMgr.notifyMessage(327937, new Alarm(1));
        } else if (-1 == paramInfo.sdCapacity) {
            device.sdcardState = 3;
            // A capacity of -1 marks state 3 and is reset to 0, so later readers never see a
            // negative size.
            paramInfo.sdCapacity = 0;
            AppLib.getInstance().alarmMgr.notifyMessage(327938, new Alarm(1));
        } else if (paramInfo.sdCapacity > 0 && !device.isSdcardStatsOK()) {
            device.sdcardState = 0;
            // The card's earlier warnings are cleared, and a recovery notice is sent, only when
            // the state was not already OK, so a healthy card does not trigger it again.
            AppLib.getInstance().alarmMgr.cleanWarnByModeKey(1281);
            AppLib.getInstance().alarmMgr.notifyMessage(327936, Boolean.TRUE);
        }
        // The device is saved through its BSSID-keyed Wi-Fi record.
        devMgr.devDao.updateDeviceWifiInfoByBssid(device);
    }
    //处理关联设备基础信息
    public void handleBaseinfoReardev(Device relDev, DeviceParamInfo paramInfo, JSONObject jsonRst, JsonRspMsg msg) {
        // Only rear cameras joined by hardware take part; other links are ignored.
        if (relDev.associationType != Device.ASSOCIATION_TYPE_HARD) {
            return;
        }
        // Both MAC and uuid are required; without them the rear camera record is left untouched
        // and msg is not marked.
        if (StringUtils.isEmpty(jsonRst.optString("macaddr")) || StringUtils.isEmpty(jsonRst.optString("uuid"))) {
            VLog.v(TAG, "macaddr = null");
            return;
        }
        relDev.deviceName = jsonRst.optString("nickname");
        relDev.model = jsonRst.optString("model");
        relDev.version = jsonRst.optString("version");
        relDev.orderNum = jsonRst.optString("ordernum");
        // For a rear camera the MAC also serves as its BSSID.
        relDev.bssid = relDev.macAddr = jsonRst.optString("macaddr");
        relDev.devUuid = jsonRst.optString("uuid");
        paramInfo.hbBitrate = jsonRst.optInt("hbbitrate");
        paramInfo.hsBitrate = jsonRst.optInt("hsbitrate");
        paramInfo.mbBitrate = jsonRst.optInt("mbbitrate");
        paramInfo.msBitrate = jsonRst.optInt("msbitrate");
        paramInfo.lbBitrate = jsonRst.optInt("lbbitrate");
        paramInfo.lsBitrate = jsonRst.optInt("lsbitrate");
    }

    //处理心跳 mail
    public void handleHeartbeat(Device device, DeviceParamInfo paramInfo, JSONObject jsonRstData, JsonRspMsg msg) {
        try {
            if (msg.faultNo != 0) {
                VLog.w(TAG, "faultNo:" + msg.faultNo);
                // These two fault codes turn off auto reconnect on the device attached to the
                // message, not on the device argument. Other faults are only logged.
                if (msg.faultNo == 1996488770 || msg.faultNo == 1996488765) {
                    Device eventDev = msg.device;
                    eventDev.isNeedAutoReConn = false;// 取消授权的车机，不进行自动登录
                }
                return;
            }
            JSONArray msgobjs = jsonRstData.optJSONArray("msg");
            if (msgobjs == null)
                return;
            // count不用解析，直接用实际数量就可以了，有应答消息就分发
            for (int i = 0; i < msgobjs.length(); i++) {
                JSONObject msgobj = msgobjs.getJSONObject(i);
                ApsMail.dispatchMail(msgobj, device);
            }
        } catch (Throwable t) {
            VLog.e(TAG, t);
        }
    }
    //处理登陆的基本信息请求
    public Object handleLogonInfoReq(Device device, DeviceParamInfo paramInfo, JSONObject jsonRstData, JsonRspMsg msg) {
        List<LogonInfo> infos = new ArrayList<LogonInfo>(6);
        try {
            // getJSONArray throws when "info" is missing. The catch then sets faultNo -2 and
            // returns the entries parsed so far, which may be none.
            JSONArray infoJa = jsonRstData.getJSONArray("info");
            int size = infoJa.length();
            JSONObject jsinfo;
            for (int i = 0; i < size; i++) {
                jsinfo = infoJa.getJSONObject(i);
                LogonInfo logon = new LogonInfo();
                logon.devName = jsinfo.optString("device_name");
                logon.imei = jsinfo.optString("imei");
                logon.logonTime = jsinfo.optString("logon_time");
                logon.logonPostion = jsinfo.optString("postion");
                infos.add(logon);
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
            msg.faultNo = -2;
        }
        // The result is never null; callers get a List of LogonInfo typed as Object.
        return infos;
    }
    //邮箱日志存储
    public void mailRecordStore(JSONObject jsonRstData) {
        int error = jsonRstData.optInt("error");
        // Error 0 sends Alarm(2) and error 1 sends Alarm(1) under the same code; other values send
        // nothing.
        if (error == 0) {
            AppLib.getInstance().alarmMgr.notifyMessage(327942, new Alarm(2));
        } else if (error == 1) {
            AppLib.getInstance().alarmMgr.notifyMessage(327942, new Alarm(1));
        }
    }
    // 投递给sd卡告警
    public void mailSDcardWarn(Device device, JSONObject jsonRstData) {
        int error = jsonRstData.optInt("error");
        VLog.v(TAG, "mailSDcardWarn" + error);
        AlarmService alarmMgr = AppLib.getInstance().alarmMgr;
        // Earlier card warnings are always cleared first, so each call leaves only the alarm for
        // the newest status.
        alarmMgr.cleanWarnByModeKey(1281);
        if (error != 7) {
            // The device's card state takes the raw code, except for 7, which keeps the earlier
            // state.
            device.sdcardState = error;
        }
        if (error == 1) {
            alarmMgr.notifyMessage(327939, new Alarm(1));
        } else if (error == 2) {
            // SD卡初始化（未格式化）
            device.resStatis.isSDcardFormating = false;
            // Code 2 means the card is not formatted: the format flag drops and playback lists are
            // cleared for the camera and its hard-linked rear cameras.
            alarmMgr.notifyMessage(327937, new Alarm(1));
            AppLib.getInstance().liveMgr.cleanPlaybackList(device);
            if (device.isAssociateByHard()) {
                List<Device> list = device.associationdevList;
                if (list != null) {
                    for (Device rearDev : list) {
                        AppLib.getInstance().liveMgr.cleanPlaybackList(rearDev);
                    }
                }
            }
        } else if (error == 3) {
            alarmMgr.notifyMessage(327940, new Alarm(1));
        } else if (error == 4) {
            alarmMgr.notifyMessage(327936, new Alarm(2));
            // Code 4 refreshes playback lists and download state for the camera and its
            // hard-linked rear cameras.
            AppLib.getInstance().liveMgr.queryPlaybackList(device);
            AppLib.getInstance().localResMgr.downMgr.update(device);
            if (device.isAssociateByHard()) {
                List<Device> list = device.associationdevList;
                if (list != null) {
                    for (Device rearDev : list) {
                        AppLib.getInstance().liveMgr.queryPlaybackList(rearDev);
                        AppLib.getInstance().localResMgr.downMgr.update(rearDev);
                    }
                }
            }
        } else if (error == 5) {
            device.resStatis.isSDcardFormating = false;
            alarmMgr.notifyMessage(327936, new Alarm(2));
            devMgr.notifyMessage(263171, device);
            // Code 5 runs the post-format reset on the camera and then on each hard-linked rear
            // camera.
            doAfterFormat(device);
            if (device.isAssociateByHard()) {
                List<Device> list = device.associationdevList;
                if (list != null) {
                    for (Device rearDev : list) {
                        doAfterFormat(rearDev);
                    }
                }
            }
        } else if (error == 6) {
            // 不支持的文件系统
            device.resStatis.isSDcardFormating = false;
            devMgr.notifyMessage(263170, device);
            alarmMgr.notifyMessage(327941, new Alarm(1));
            // Code 6 means an unsupported file system; only thumbnails are cleared, and playback
            // lists are kept.
            AppLib.getInstance().liveMgr.getDevPlaybackMgr(device).clearThumb(true);
            if (device.isAssociateByHard()) {
                List<Device> list = device.associationdevList;
                if (list != null) {
                    for (Device rearDev : list) {
                        AppLib.getInstance().liveMgr.getDevPlaybackMgr(rearDev).clearThumb(true);
                    }
                }
            }
        } else if (error == 7) {
            // 格式化成功
            device.resStatis.isSDcardFormating = false;
            devMgr.notifyMessage(263170, device);
        } else if (error == 8) {
            alarmMgr.notifyMessage(327941, new Alarm(1));
        } else if (error == 9) {
            alarmMgr.notifyMessage(327943, new Alarm(1));
        } else if (error == 10) {
            alarmMgr.notifyMessage(327944, new Alarm(1));
        }
    }

}

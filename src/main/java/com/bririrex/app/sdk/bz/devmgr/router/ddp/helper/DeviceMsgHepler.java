/*
 * Builds JSON request bodies for ddp general commands from each message's paramObj, and applies
 * their replies and mailbox notices to the Device, mostly followed by a notification through
 * DeviceService. Reply handlers read the device from rsp.device, which DeviceTransport sets, and
 * fall back to current values when a key is missing.
 */
package com.bririrex.app.sdk.bz.devmgr.router.ddp.helper;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.model.GeneralParam;
import com.bririrex.app.sdk.bz.devmgr.router.ddp.handler.DeviceConfigHandler;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceService;
import com.bririrex.app.sdk.transport.model.JsonRspMsg;
import com.bririrex.app.sdk.transport.model.RspMsg;
import com.bririrex.app.sdk.transport.model.SendMsg;
import com.bririrex.app.sdk.utils.JsonUtils;
import com.bririrex.app.sdk.utils.VLog;

import org.json.JSONObject;

/**
 * ddp设备通用命令（模块1）的请求体生成与应答、邮箱消息解析
 */
public class DeviceMsgHepler {
    private static final String TAG = "DeviceMsgHepler";
    /**
     * Taken from AppLib when the helper is created, so AppLib must be set up first.
     */
    private final DeviceService devMgr = AppLib.getInstance().devMgr;

    private static JSONObject json(RspMsg rsp) {
        // Non-JSON replies and missing results become an empty object, so handlers below keep
        // existing values.
        return rsp instanceof JsonRspMsg && ((JsonRspMsg) rsp).jsonRstData != null
                ? ((JsonRspMsg) rsp).jsonRstData : new JSONObject();
    }

    /** 通用查询应答 {"int_params":[{"key":..,"value":..}],"string_params":[...]} 展开为平铺对象 */
    private static JSONObject general(RspMsg rsp) {
        JSONObject flat = JsonUtils.unpackGeneralRes2Comm(json(rsp));
        // A null from the unpacking is replaced by an empty object.
        return flat == null ? new JSONObject() : flat;
    }

    // region 请求体
    public String handleSaveCameraParam(SendMsg msg) {
        // A paramObj of the wrong type yields an empty body; the query variants below behave the
        // same.
        return msg.paramObj instanceof GeneralParam ? DeviceConfigHandler.handdleSaveParams((GeneralParam) msg.paramObj) : "";
    }

    public String handleQueryCameraParam(SendMsg msg) {
        return msg.paramObj instanceof String[] ? DeviceConfigHandler.handdleGetParams((String[]) msg.paramObj) : "";
    }

    public String handleQueryRunTime(SendMsg msg) {
        // Always asks for the same two keys, read back by handleQueryRunTimeRes.
        return DeviceConfigHandler.handdleGetParams(new String[]{"totalruntime", "runtime"});
    }

    /** 查询配置项的可选值：paramObj 为配置项名数组 */
    public String handleQueryConfigOpParam(SendMsg msg) {
        return msg.paramObj instanceof String[] ? DeviceConfigHandler.handdleGetParams((String[]) msg.paramObj) : "";
    }

    /** 升级包MD5：paramObj 为md5字符串 */
    public String handleMD5Code(SendMsg msg) {
        JSONObject obj = new JSONObject();
        try {
            // String.valueOf turns a null paramObj into the text null.
            obj.put("md5", String.valueOf(msg.paramObj));
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return obj.toString();
    }

    /** 超级下载开关：paramObj 为 Boolean */
    public String handleSuperDownload(SendMsg msg) {
        JSONObject obj = new JSONObject();
        try {
            // Only Boolean.TRUE turns it on; null or any other value gives off.
            obj.put("switch", Boolean.TRUE.equals(msg.paramObj) ? "on" : "off");
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return obj.toString();
    }
    // endregion

    // region 同步应答
    public void handleQueryRunTimeRes(RspMsg rsp) {
        Device dev = rsp.device;
        JSONObject obj = general(rsp);
        dev.params.devRunTime = obj.optInt("runtime", dev.params.devRunTime);
        // runtime is in seconds, so boot time is now minus runtime*1000 ms, e.g. 3600 puts boot
        // one hour ago.
        dev.params.devBootTime = System.currentTimeMillis() - dev.params.devRunTime * 1000L;
        // totalruntime is stored in dev.runTime, which isNedDownEquipLog compares with
        // params.devRunTime.
        dev.runTime = obj.optInt("totalruntime", dev.runTime);
        devMgr.notifyMessage(DeviceService.MSG_DEV_INFO_UPDATED, dev);
    }

    public void handleQueryTrackInfo(RspMsg rsp) {
        Device dev = rsp.device;
        dev.gsensorRefreshTime = json(rsp).optInt("gsensor_refresh", dev.gsensorRefreshTime);
        devMgr.notifyMessage(DeviceService.MSG_DEV_INFO_UPDATED, dev);
    }

    public void handleDevModuleState(RspMsg rsp) {
        Device dev = rsp.device;
        // Gives the module state the device uuid and raw JSON that getSendString later wraps.
        dev.moduleState.uuid = dev.devUuid;
        dev.moduleState.setJsonStr(json(rsp).toString());
    }

    public void handleDevIsConnectAccStatus(RspMsg rsp) {
        Device dev = rsp.device;
        JSONObject obj = json(rsp);
        // Accepts either the text on or the number 1; anything else means off.
        dev.isConnectACC = "on".equals(obj.optString("acc_status")) || obj.optInt("acc_status", 0) == 1;
    }

    public void handlerDevTestDate(RspMsg rsp) {
        Device dev = rsp.device;
        dev.testDate = json(rsp).optLong("testdate", dev.testDate);
    }

    /** 第一/第二存储容量（单位KB，同基本信息的sdcapacity） */
    public void handlerRemoteStorageStatis(RspMsg rsp) {
        Device dev = rsp.device;
        JSONObject obj = json(rsp);
        dev.params.sdCapacity = obj.optInt("first_total", dev.params.sdCapacity);
        dev.params.sdSpare = obj.optInt("first_free", dev.params.sdSpare);
        dev.params.ext_sdCapacity = obj.optInt("second_total", dev.params.ext_sdCapacity);
        dev.params.ext_sdSpare = obj.optInt("second_free", dev.params.ext_sdSpare);
        // Once a reply has carried second_total the flag stays true.
        dev.params.isSupportDoubleStorage = obj.has("second_total") || dev.params.isSupportDoubleStorage;
        // the storage statistics (RemoteResStatis) count in bytes
        dev.resStatis.storeAllSize = dev.params.sdCapacity * 1024L;
        dev.resStatis.freeSize = dev.params.sdSpare * 1024L;
        dev.resStatis.ext_storeAllSize = dev.params.ext_sdCapacity * 1024L;
        dev.resStatis.ext_freeSize = dev.params.ext_sdSpare * 1024L;
    }
    // endregion

    // region 邮箱消息
    public void mailCameraPowerOff(Device dev, JSONObject data) {
        VLog.v(TAG, "camera power down: " + dev.getName());
        // Auto-reconnect is cleared before the disconnect is reported.
        dev.isNeedAutoReConn = false;
        devMgr.deviceDisconnected(dev);
    }

    public void mailCameraMatch(Device dev, JSONObject data) {
        // Only the text on maps to 1; any other status gives 0.
        dev.params.btnMatch = "on".equals(data.optString("status")) ? 1 : 0;
        devMgr.notifyMessage(DeviceService.MSG_DEV_INFO_UPDATED, dev);
    }

    public void mailCameraBtnBattery(Device dev, JSONObject data) {
        dev.params.btnBattery = data.optInt("battery", dev.params.btnBattery);
        devMgr.notifyMessage(DeviceService.MSG_DEV_INFO_UPDATED, dev);
    }

    public void mailUpdateStatusChange(Device dev, JSONObject data) {
        // A missing key counts as 1.
        dev.updateStatus = data.optInt("is_neeed_update", 1);
        devMgr.notifyMessage(262147, dev);
    }

    public void mailRecordStatusRsp(Device dev, JSONObject data) {
        if ("on".equals(data.optString("record_status"))) {
            dev.recordInfo.started();
        } else {
            dev.recordInfo.stoped();
        }
        // This message carries the boolean record state rather than the device.
        devMgr.notifyMessage(264449, dev.recordInfo.isStarted);
    }

    public void mailTrackInfoRsp(Device dev, JSONObject data) {
        dev.gsensorRefreshTime = data.optInt("gsensor_refresh", dev.gsensorRefreshTime);
        devMgr.notifyMessage(DeviceService.MSG_DEV_INFO_UPDATED, dev);
    }

    public void mailEDogStatusChanged(Device dev, JSONObject data) {
        dev.eDogStatus = data.optInt("edog_status", dev.eDogStatus);
        // Mirrors the status into params as well.
        dev.params.edogStatus = dev.eDogStatus;
        devMgr.notifyMessage(DeviceService.MSG_DEV_INFO_UPDATED, dev);
    }

    public void mailModuleState(Device dev, JSONObject data) {
        dev.moduleState.uuid = dev.devUuid;
        // Same effect as handleDevModuleState, but with the state taken from the mailbox data.
        dev.moduleState.setJsonStr(data.toString());
    }
    // endregion
}

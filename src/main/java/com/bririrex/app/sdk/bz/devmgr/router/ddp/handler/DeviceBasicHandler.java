/*
 * Builds request bodies for login, user-info, logon-record and clock-sync commands, and stores the
 * device's replies on the Device model. Sending and receiving both pass through the shared Device:
 * credentials and logonInfo are read from it when building, and session, identity and type fields
 * are written back when replies arrive. The more involved replies (user info, heartbeat, base
 * info) are handed to DeviceBasicHelper. Mail handling covers only the SD card and record size
 * warnings.
 */
package com.bririrex.app.sdk.bz.devmgr.router.ddp.handler;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.ApsMail;
import com.bririrex.app.sdk.api.IMsgHandler;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.model.DeviceParamInfo;
import com.bririrex.app.sdk.bz.devmgr.model.LogonInfo;
import com.bririrex.app.sdk.bz.devmgr.router.ddp.helper.DeviceBasicHelper;
import com.bririrex.app.sdk.contast.DateFormateConstant;
import com.bririrex.app.sdk.framework.language.LanguageMgr;
import com.bririrex.app.sdk.transport.model.JsonRspMsg;
import com.bririrex.app.sdk.transport.model.RspMsg;
import com.bririrex.app.sdk.transport.model.SendMsg;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * 设备基础命令处理类
 *
 */
public class DeviceBasicHandler implements IMsgHandler {
    private static final String TAG = "DeviceBasicHandler";

    private DeviceBasicHelper   helper = new DeviceBasicHelper();

    @Override
    public String getRealCmd(AbsApi api) {
        return api.ddpCmd;
    }

    @Override
    public String getSendCmdDetail(AbsApi api, SendMsg msg) {
        String detail = "";
        Device device = msg.device;
        DeviceParamInfo paramObj = device.params;
        JSONObject jsonObject = new JSONObject();
        try {
            switch (api) {
                // The phone's IMEI is sent as uid, so the device sees the same identifier in logon
                // and date-sync requests.
                case Basic_Auth_Logon:
                    jsonObject.put("user", device.userName);
                    jsonObject.put("password", device.userPwd);
                    jsonObject.put("level", device.loginLevel);
                    jsonObject.put("uid", AppLib.getInstance().phoneMgr.getImei());
                    break;
                case Basic_Auth_GetUserInof:
                    // A fixed count is requested; nothing in the message changes it.
                    jsonObject.put("num", 6);
                    break;
                case Basic_Auth_SetLogonInfo:
                    // The logon record is written into device.logonInfo before it is serialized,
                    // so the Device keeps exactly what was sent; any previous values are
                    // overwritten.
                    LogonInfo logonInfo = device.logonInfo;
                    logonInfo.devName = AppLib.getInstance().phoneMgr.getModelName();
                    logonInfo.imei = AppLib.getInstance().phoneMgr.getImei();
                    logonInfo.logonTime = TimeUtils.formatFull(System.currentTimeMillis(), true);
                    logonInfo.logonPostion = "";
                    jsonObject.put("device_name", logonInfo.devName);
                    jsonObject.put("imei", logonInfo.imei);
                    jsonObject.put("logon_time", logonInfo.logonTime);
                    jsonObject.put("postion", logonInfo.logonPostion);
                    break;
                case Basic_Device_SetDate:
                    long now = System.currentTimeMillis();
                    // The format uses the default time zone, matching the offset sent alongside
                    // it; e.g. 14:05:09 on a given day becomes yyyyMMdd followed by 140509.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                    String date_time = formatter.format(new Date());
                    jsonObject.put("date", date_time);
                    jsonObject.put("imei", AppLib.getInstance().phoneMgr.getImei());
                    // getOffset returns milliseconds and includes daylight saving at the current
                    // instant; dividing by 1000 gives seconds, e.g. UTC+8 yields 28800.
                    int timezone = TimeZone.getDefault().getOffset(now) / 1000;
                    jsonObject.put("time_zone", timezone);
                    jsonObject.put("format", DateFormateConstant.getFull());
                    jsonObject.put("lang", LanguageMgr.getAppLanStr());
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        	VLog.e(TAG, e);
        }

        // Returns the empty detail when nothing was added; an exception leaves the keys already
        // put in place.
        return jsonObject.length() == 0 ? detail : jsonObject.toString();
    }

    @Override
    public void handleMailMsg(Device device, Object cmd, JSONObject mailJsonObj) {
        ApsMail mailEnum = (ApsMail) cmd;
        switch (mailEnum) {
            case MSG_MMCWarning:
                helper.mailSDcardWarn(device, mailJsonObj);
                break;
            case MSG_RecordSizeWarning:
                helper.mailRecordStore(mailJsonObj);
                break;
            default:
                break;
        }

    }

  

    @Override
    public void handleSynMsg(AbsApi api, RspMsg synRsp) {
        if (!(synRsp instanceof JsonRspMsg)) {
            return;
        }
        JsonRspMsg rsp = (JsonRspMsg) synRsp;
        JSONObject jobj = rsp.jsonRstData;
        Device device = synRsp.device;
        DeviceParamInfo devParam = device.params;
        switch (api) {
            case Basic_Auth_GetSession:
                // optString yields an empty string if the key is absent, which then becomes the
                // stored session.
                device.session = jobj.optString("acSessionId");
                break;
            case Basic_Auth_GetUserInof:
                // The helper's result is attached to the reply as cusObj, so whoever waits on this
                // synchronous reply can read it from the message.
                synRsp.cusObj = helper.handleLogonInfoReq(device, devParam, jobj, rsp);
                break;
            case Basic_Alive_Heartbeat:
                helper.handleHeartbeat(device, devParam, jobj, rsp);
                break;
            case Basic_Device_GetBaseinfo:
                helper.handleBaseinfo(device, devParam, jobj, rsp);
                break;
            case Basic_Device_GetBaseinfoReardev:
                helper.handleBaseinfoReardev(device, devParam, jobj, rsp);
                break;
            case Basic_Device_GetDevinfo:
                // Identity fields are overwritten only on a fault-free reply, so a failed request
                // keeps the previous mfgr, type, model and p2pUuid.
                if (rsp.faultNo == 0) {
                    device.mfgr = jobj.optString("mfr");
                    device.devType = jobj.optInt("type");
                    device.model = jobj.optString("model");
                    device.p2pUuid = jobj.optString("p2p_uuid");
                }
                break;
            default:
                break;
        }
    }

}

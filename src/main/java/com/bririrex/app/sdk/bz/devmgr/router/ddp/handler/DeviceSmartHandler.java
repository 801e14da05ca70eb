/*
 * Turns device-manager API calls for "smart" features (SIM card, router and wifi, S3 bucket, rear
 * and 4G cameras, AR state, parking events) into outgoing JSON command bodies, and applies both
 * synchronous replies and pushed mail messages to the in-memory Device. getSendCmdDetail builds
 * each request from msg.device and msg.paramObj. handleSynMsg reads a JsonRspMsg result and either
 * writes Device fields, saving some through devMgr.devDao, or hands the JSON to DeviceSmartHelper.
 * handleMailMsg sends ApsMail events to the helper or to devMgr.notifyMessage. SIM pause needs
 * both steps in order: sending stores tempModifyDate, and the reply copies it into lastModifyDate.
 */
package com.bririrex.app.sdk.bz.devmgr.router.ddp.handler;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.ApsMail;
import com.bririrex.app.sdk.api.IMsgHandler;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.model.DeviceParamInfo;
import com.bririrex.app.sdk.bz.devmgr.model.S3AuthInfo;
import com.bririrex.app.sdk.bz.devmgr.router.ddp.helper.DeviceSmartHelper;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceService;
import com.bririrex.app.sdk.bz.phone.handler.WifiHandler;
import com.bririrex.app.sdk.bz.vod.model.SimCardParamInfo;
import com.bririrex.app.sdk.transport.model.JsonRspMsg;
import com.bririrex.app.sdk.transport.model.RspMsg;
import com.bririrex.app.sdk.transport.model.SendMsg;
import com.bririrex.app.sdk.utils.JsonUtils;
import com.bririrex.app.sdk.utils.VLog;

import org.json.JSONObject;

/**
 * Holds the device service and a private DeviceSmartHelper, both set once in the constructor and
 * shared by all three handling paths.
 */
public class DeviceSmartHandler implements IMsgHandler{
    private static final String TAG = "DeviceSmartHandler";
    private DeviceService devMgr;
    private DeviceSmartHelper helper;

    public DeviceSmartHandler(){
        // Reads the AppLib singleton at construction, so AppLib must already hold devMgr when this
        // handler is created.
        devMgr = AppLib.getInstance().devMgr;
        helper = new DeviceSmartHelper();
    }

    @Override
    public String getRealCmd(AbsApi api) {
        // The command string is the API's ddpCmd with no change.
        return api.ddpCmd;
    }
    
    @Override
    public String getSendCmdDetail(AbsApi api, SendMsg msg) {
        // Stays "" unless the switch returns early or puts at least one key.
        String detail = "";
        Device device = msg.device;
        DeviceParamInfo params = device.params;
        
        JSONObject json = new JSONObject();
        try{
            switch (api) {
            case Smart_Car_SetBanmaWifiAuthInfo:{
                // paramObj is sent as it stands, so the caller must set it to an object whose
                // toString() is the whole request body.
                return msg.paramObj.toString();
            }
            case Smart_Sim_SetSimcardState:{
                json.put("state", device.simCardParamInfo.lifeState);
                // Concatenating with "" sends the date as a JSON string, not a number.
                json.put("date", ""+device.simCardParamInfo.lastModifyDate);
                json.put("assistantflag", device.simCardParamInfo.assistantflag);
                break;
            }
            case Smart_Sim_SetSimcardPause:{
                // Epoch seconds, kept on the device until the reply arrives. For example,
                // 1,700,000,000,123 ms becomes 1,700,000,000. handleSynMsg copies it to
                // lastModifyDate only after the device answers.
                device.simCardParamInfo.tempModifyDate = System.currentTimeMillis()/1000;
                json.put("state", "DEACTIVATED_NAME");
                json.put("date", ""+device.simCardParamInfo.tempModifyDate);
                json.put("assistantflag", 4);
                break;
            }
            case Smart_Sim_GetSimcardState:{
                json.put("from", 0);
                break;
            }
            case Smart_Router_SetAuthInfo:{
                // paramObj must be a WifiHandler.VWifi. Any other type throws ClassCastException,
                // which the catch below logs, leaving json empty so "" is returned.
                WifiHandler.VWifi info =(WifiHandler.VWifi)msg.paramObj;
                json.put("name", info.SSID);
                json.put("passwd", info.wifiPwd);
                break;
            }

            case Smart_bucket_SetS3Authinfo: {
                // paramObj must be an S3AuthInfo. A wrong type ends the same way as the router
                // case: logged, and "" is returned.
                S3AuthInfo authInfo = (S3AuthInfo)msg.paramObj;
                json.put("bucket", authInfo.bucket);
                json.put("access_key", authInfo.accessKey);
                json.put("secret_access_key", authInfo.secretAccessKey);
                json.put("sync_time", authInfo.syncTime);
                json.put("time_zone", authInfo.syncTimeZone);
                json.put("time_zone_id", authInfo.syncTimeZoneId);
                break;
            }
            case Smart_Zhibo_ReplyUserViewsRequest:{
                return msg.paramObj.toString();
            }
            default:
                break;
            }
        }catch (Exception e) {
            // Anything already put before the exception is still sent, because json is checked
            // after the catch.
            VLog.e(TAG, e);
        }
        
        if(json.length() != 0){
            detail = json.toString();
        }
        return detail;
    }
    
    @Override
    @SuppressWarnings("incomplete-switch")
    public void handleMailMsg(Device device, Object key, JSONObject json) {
        // The cast throws if key is not an ApsMail, and that exception is not caught here. ApsMail
        // values without a case are ignored.
        switch ((ApsMail)key) {
        /**wifi相关**/
        case MSG_OtherWifiStateChanged:
            helper.handlerWifiNetWorkInfo(device, json);
            break;
        case MSG_BindWifiBegin: {
            String key1 = "relationship", values1[] = { "master", "slave" };
            boolean findValue1[] = { false, true };
            // The value arrays and the result arrays are given in matching order, "master" with
            // false and "slave" with true, and the result is posted through devMgr.
            boolean vals1 = JsonUtils.turnString2Boolean(json, key1, values1, findValue1);
            devMgr.notifyMessage(265473,vals1);
        } break;
        case MSG_BindWifiResult: {
            int result = json.optInt("ret");
            // org.json optInt returns 0 when "ret" is absent, so a missing result also triggers
            // the wifi info refresh.
            if (result == 0) {
                devMgr.getWifiNetWorkInfo(device);
            }
        } break;
            /**wifi相关**/

            /**直播相关**/
        case MSG_RearCamStateChanged: {
            helper.handlerPostPositiveCamConnectInfo(device, json);
        } break;
        case MSG_4GStatusChange: {
            helper.handle4gCameraStatusInfo(device, json);
        } break;
        case MSG_4GPlugStatus: {
            helper.handle4gMoudleStatusChange(device, json);
        } break;
        case MSG_SimState_Change: {
            helper.handle4GIccidState(device, json);
        } break;
        case MSG_TopvdnStatus: {
            helper.mailShareState(device, json);
        } break;
        case MSG_CallTopVdnMedia: {
            AppLib.getInstance().vodService.msgHandler.handleTopvdnMsg(json);
            break;
        }
            /**直播相关**/
        case MSG_AR_State_Change:{
            // optString returns "" for a missing key, so an absent AR_state counts as off.
            if (json.optString("AR_state").equals("on")){
                device.isOnArState = true;
            }else {
                device.isOnArState = false;
            }
            VLog.v(TAG , "receive amap state mail" + device.isOnArState);
            AppLib.getInstance().devMgr.notifyMessage(17825817, device);
        } break;
        case MSG_SetRouterAuth:
            // Default -1 makes a missing ret a failure, and any non-zero ret is reported as -1.
            int ret = json.optInt("ret",-1);
            devMgr.notifyMessage(262914,ret==0?0:-1);
            break;
        }
    }

    @Override
    public void handleSynMsg(AbsApi api, RspMsg rspMsg) {
        // Replies that are not JSON are dropped with no effect on the device.
        if (!(rspMsg instanceof JsonRspMsg)) {
            return;
        }
        JsonRspMsg msg = (JsonRspMsg) rspMsg;
        JSONObject json = msg.jsonRstData;
        
        Device device = rspMsg.device;
        DeviceParamInfo params = device.params;
        
        switch (api) {
        case Smart_Sim_GetSimcardState:{
            helper.handleSimStateInfo(device, json);
            break;
        }
        case Smart_Sim_SetSimcardPause:{
            SimCardParamInfo simInfo = device.simCardParamInfo ;
            simInfo.lifeState = "DEACTIVATED_NAME";
            simInfo.assistantflag  = 4;
            // Commits the timestamp stored by getSendCmdDetail for the pause command, then saves
            // the updated SIM state.
            simInfo.lastModifyDate =simInfo.tempModifyDate;
            devMgr.devDao.update(device);
            break;
        }
        case Smart_Car_GetCameraAuthInfo: {
            device.thirdDeviceSsid = json. optString("username");
            device.thirdDevicePwd = json.optString("password");
            // The three camera credentials are set on the Device object here but are not saved
            // through devDao in this branch.
            device.thirdDeviceBssid = json.optString("bssid").toLowerCase();
        } break;
        /**wifi相关**/
        case Smart_Wifi_NetworkCapacity:{
            // Maps "sta" to 1, "ap&sta" to 2 and "na" to 0, matched by position in the two arrays.
            device.capacity.wifiMode = JsonUtils.turnString2Int(json, "wifi",new String[]{"sta","ap&sta","na"}, new int[]{1,2,0});
            devMgr.devDao.update(device);
            break;
        }
        case Smart_Wifi_NetworkInfo:{
            helper.handlerWifiNetWorkInfo(device, json);
            break;
        }
            /**wifi相关**/

        case Smart_Sim_GetNetdataInfo:{
            device.capacity.networkType = json.optInt("nettype");
            device.params.dataUnDirectVolume = json.optInt("totalfreetraffic");
            device.params.dataUnDirectUsed = json.optInt("usedfreetraffic");
            device.params.dataDirectVolume = json.optInt("totaldirtraffic");
            device.params.dataDirectUsed = json.optInt("useddirtraffic");
            devMgr.devDao.update(device);
            break;
        }
            /**直播相关**/
        case Smart_Wire_RearCameraInfo: {
            helper.handlerPostPositiveCamConnectInfo(device, json);
        } break;
        case Smart_4G_CameraStatus: {
            // The chained assignment gives workingStatus and vodRelativeDev.status the same value,
            // 0 when camstatues is missing. mqttStatus defaults to 1.
            device.workingStatus = device.vodRelativeDev.status = json.optInt("camstatues");
            device.vodRelativeDev.mqttStatus = json.optInt("mqttstatus", 1);
            devMgr.devDao.update(device);
        } break;
        case Smart_Zhibo_GetZhiboStatusInfo:
            helper.mailShareState(device, json);
            break;
        case Smart_Sim_GetSimcardFlowinfo:{
            SimCardParamInfo simCardParamInfo = device.simCardParamInfo;
            simCardParamInfo.dataTotalTraffic = json.optLong("totalFlow");
            simCardParamInfo.dataUsedTraffic = json.optLong("usedFlow");
            simCardParamInfo.dataRemainTraffic  = json.optLong("remainFlow");
            // org.json optDouble yields NaN when usedMonth is absent, while the long fields fall
            // back to 0.
            simCardParamInfo.dataUsedThisMonth = json.optDouble("usedMonth");
            // planStatus falls back to 2 when the reply omits it.
            simCardParamInfo.planStatus = json.optInt("planStatus",2);
            devMgr.devDao.update(device);
            break;
        }
            /**直播相关**/
        case Smart_Car_GetArState: {
            VLog.v(TAG , "device.isOnArState :"+ json.toString());
            helper.mailARStateChange(device,json);
            break;
        }
        case Smart_Router_GetAuthStatus:{
            // Only the value 1 means valid, and a missing key reads as 0, so false. The flag is
            // not saved here.
            boolean  isVaild = json.optInt("isauth_valid")==1?true:false;
            device.isRouterAuthVaild = isVaild;
            break;
        }
        case Smart_bucket_GetS3Authinfo: {
            S3AuthInfo s3AuthInfo = new S3AuthInfo();
            // The new S3AuthInfo is placed on rspMsg.cusObj for the caller to read, and the Device
            // itself is not changed. optInt gives a time_zone of 0 when absent.
            rspMsg.cusObj = s3AuthInfo;
            s3AuthInfo.bucket = json.optString("bucket");
            s3AuthInfo.accessKey = json.optString("access_key");
            s3AuthInfo.secretAccessKey = json.optString("secret_access_key");
            s3AuthInfo.syncTime = json.optString("sync_time");
            s3AuthInfo.syncTimeZone = json.optInt("time_zone");
            s3AuthInfo.syncTimeZoneId = json.optString("time_zone_id");
            break;
        }
        case Smart_Parking_GetEventList: {
            // Parsing and storing of the parking event list is left entirely to the helper.
            helper.handleDevParkingEventList(device, json);
        } break;
        }
    }

}

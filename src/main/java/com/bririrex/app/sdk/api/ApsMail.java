/*
 * Maps each device push-message id to a family code (the model field) and routes an incoming JSON
 * message to the handler for that family. dispatchMail reads "msgid" and the string field "data",
 * parses the latter as its own JSON object, and resolves the enum constant. It then asks
 * DevapiTypeMgr for the handler that matches the family and the device's API type. Unknown ids are
 * logged by getMsgById and dropped without reaching any handler.
 */
package com.bririrex.app.sdk.api;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.framework.DevapiTypeMgr;
import com.bririrex.app.sdk.utils.VLog;

import org.json.JSONObject;

public enum ApsMail {
    MSG_PlaybackFileSwitched("MSG_PlaybackFileSwitched", 3),
    MSG_CameraCaptureDone("MSG_CameraCaptureDone", 3),
    MSG_PlaybackLiveSwitch("MSG_PlaybackLiveSwitch", 3),
    MSG_PbResolutionChanged("MSG_PbResolutionChanged", 3),
    MSG_CopyFileStatus("MSG_CopyFileStatus", 3),
    MSG_EventOccured("MSG_EventOccured", 2),
    MSG_DeleteEvent("MSG_DeleteEvent", 2),
    MSG_PlaybackListUpdate("MSG_PlaybackListUpdate", 2),
    MSG_MMCWarning("MSG_MMCWarning", 7),
    MSG_RecordSizeWarning("MSG_RecordSizeWarning", 7),
    MSG_AssociateStart("MSG_AssociateStart", 1),
    MSG_PowerDown("MSG_PowerDown", 1),
    MSG_ButtonMatch("MSG_ButtonMatch", 1),
    MSG_ButtonBattery("MSG_ButtonBattery", 1),
    MSG_CameraNeedUpdate("MSG_CameraNeedUpdate", 1),
    MSG_UpdateFailed("MSG_UpdateFailed", 1),
    MSG_RecordStatusChanged("MSG_RecordStatusChanged", 1),
    MSG_TrackInfoChanged("MSG_TrackInfoChanged", 1),
    MSG_EDogStatusChanged("MSG_EDogStatusChanged", 1),
    MSG_ModuleState("MSG_ModuleState", 1),
    MSG_OtherWifiStateChanged("MSG_OtherWifiStateChanged", 8),
    MSG_BindWifiBegin("MSG_BindWifiBegin", 8),
    MSG_BindWifiResult("MSG_BindWifiResult", 8),
    MSG_RearCamStateChanged("MSG_RearCamStateChanged", 8),
    MSG_4GStatusChange("MSG_4GStatusChange", 8),
    MSG_4GPlugStatus("MSG_4GPlugStatus", 8),
    MSG_SimState_Change("MSG_SimState_Change", 8),
    MSG_TopvdnStatus("MSG_TopvdnStatus", 1),
    MSG_CallTopVdnMedia("MSG_CallTopVdnMedia", 1),
    MSG_WiFi_To_Sta("MSG_WiFi_To_Sta", 8),
    MSG_AR_State_Change("MSG_AR_State_Change", 8),
    MSG_SetRouterAuth("MSG_SetRouterAuth", 1),
    MSG_GpsState("MSG_GpsState", 4),
    MSG_GpsData("MSG_GpsData", 4),
    MSG_GsensorData("MSG_GsensorData", 4),
    MSG_SportPointData("MSG_SportPointData", 4),
    MSG_GpsDataReady("MSG_GpsDataReady", 4),
    MSG_AddGpxFile("MSG_AddGpxFile", 4),
    MSG_AddGitFile("MSG_AddGitFile", 4),
    MSG_AddGsxFile("MSG_AddGsxFile", 4),
    MSG_AddGstFile("MSG_AddGstFile", 4),
    MSG_GyroData("MSG_GyroData", 4);

    public String msgId;
    /**
     * Family code passed to DevapiTypeMgr.getMsgHandler; constants in a group share it, e.g. every
     * GPS and sensor message uses 4 and so reaches the same handler.
     */
    public int model;

    ApsMail(String msgId, int model) {
        this.msgId = msgId;
        this.model = model;
    }

    /**
     * Throws when "msgid" or "data" is missing or "data" is not valid JSON text, because getString
     * and the JSONObject constructor run before the lookup; QuickMsgHandler catches this per
     * message.
     */
    public static void dispatchMail(final JSONObject jsonObject, Device device) throws Exception {
        String msgId = jsonObject.getString("msgid");
        String msgData = jsonObject.getString("data");
        JSONObject data = new JSONObject(msgData);
        ApsMail mail = getMsgById(msgId);
        // 未知處理
        if (mail == null) {
            return;
        }
        IMsgHandler handler = DevapiTypeMgr.getInstance().getMsgHandler(mail.model, device.devApiType);
        handler.handleMailMsg(device, mail, data);
    }

    /**
     * Looks up by enum constant name through valueOf, which works because each constant's name
     * equals its msgId; an unknown or null id is caught and logged, and null is returned.
     */
    public static ApsMail getMsgById(String msgId) {
        ApsMail mail = null;
        try {
            mail = ApsMail.valueOf(msgId);
        } catch (Exception e) {
            VLog.e("MailMsg", "unknow msg:" + msgId);
        }
        return mail;
    }
}

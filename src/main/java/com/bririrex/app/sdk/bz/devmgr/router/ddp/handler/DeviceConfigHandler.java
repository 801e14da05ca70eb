/*
 * Converts device settings between the Device and DeviceParamInfo fields and the JSON bodies of
 * config messages, in both directions. On the send side, getSendCmdDetail reads the field for one
 * AbsApi. It turns switch-like ints into keyword strings through paired value and key arrays, then
 * wraps the result as int_params/string_params through handdleSaveParams; for the all-parameters
 * request it instead packs the list of keys to read. On the receive side, handleSynMsg takes only
 * JsonRspMsg replies and routes each key of the all-parameters reply that matches a module-5
 * AbsApi to handleSingleConfig. That method writes the parsed value back into the same objects the
 * send side reads, so each send table and its receive table must pair the same words with the same
 * numbers.
 */
package com.bririrex.app.sdk.bz.devmgr.router.ddp.handler;

import android.text.TextUtils;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.IMsgHandler;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.model.DeviceParamInfo;
import com.bririrex.app.sdk.bz.devmgr.model.GeneralParam;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceService;
import com.bririrex.app.sdk.contast.SettingConst;
import com.bririrex.app.sdk.transport.model.JsonRspMsg;
import com.bririrex.app.sdk.transport.model.RspMsg;
import com.bririrex.app.sdk.transport.model.SendMsg;
import com.bririrex.app.sdk.utils.JsonUtils;
import com.bririrex.app.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance fields; every change it makes lands on the Device and DeviceParamInfo carried
 * by each message, plus one bound-user notification.
 */
public class DeviceConfigHandler implements IMsgHandler {

    /**
     * Keyword for a setting the device reports as unsupported; both shared tables below pair it
     * with -1.
     */
    public static final String KEY_NONSUPPORT = "na";

    /**
     * Parallel to SWITCH_VALUES by index ("na" with -1, "off" with 0, "on" with 1); the two arrays
     * travel together, values then keys when sending and keys then values when receiving.
     */
    public static final String[] SWITCH_KEYS = { KEY_NONSUPPORT, "off", "on" };
    public static final int[] SWITCH_VALUES = { -1, 0, 1 };

    /**
     * Parallel to LEVEL_VALUES: "na" with -1, "high" with 0, "middle" with 1, "low" with 2, so a
     * smaller int means a higher level.
     */
    public static final String[] LEVEL_KEYS = { KEY_NONSUPPORT, "high", "middle", "low" };
    public static final int[] LEVEL_VALUES = { -1, 0, 1, 2 };

    /**
     * Builds the read-request body from a list of parameter keys; JsonUtils.packGeneralKey decides
     * its layout.
     */
    public static String handdleGetParams(String[] names) {
        return JsonUtils.packGeneralKey(names);
    }

    /**
     * Serialises a GeneralParam as {"int_params":[...],"string_params":[...]}, with one
     * JsonUtils-built object per map entry; a map with no entries gives an empty array.
     */
    public static String handdleSaveParams(GeneralParam generalParam) {
        JSONObject jobj = new JSONObject();
        JSONArray intArry = new JSONArray();
        JSONArray stringArray = new JSONArray();
        try {
            // The arrays are attached before they are filled; org.json keeps the array reference,
            // so items put afterwards still appear in the output.
            jobj.put("int_params", intArry);
            jobj.put("string_params", stringArray);

            for (String name : generalParam.intParam.keySet()) {
                JSONObject item = JsonUtils.createIntGeneralObj(name, generalParam.intParam.get(name));
                intArry.put(item);
            }
            for (String name : generalParam.strParam.keySet()) {
                JSONObject item = JsonUtils.createStringGeneralObj(name, generalParam.strParam.get(name));
                stringArray.put(item);
            }
        } catch (JSONException e) {
        }
        // A JSONException stops the filling but is swallowed, so the caller still gets whatever
        // entries were added before it.
        return jobj.toString();
    }

    @Override
    public String getRealCmd(AbsApi api) {
        // The command name is the AbsApi's ddpCmd as is; the message body comes from
        // getSendCmdDetail.
        return api.ddpCmd;
    }

    @Override
    public String getSendCmdDetail(AbsApi api, SendMsg msg) {
        // Cases that break leave their string in detail for the shared wrap at the end; cases that
        // return build their own body, mostly for plain numeric settings.
        String detail = null;
        Device device = msg.device;
        DeviceParamInfo paramInfo = device.params;
        switch (api) {
        case Config_All_Parameters:
            ArrayList<String> params = new ArrayList<String>();
            // The key list is every AbsApi with module 5 and a non-empty ddpKey, the same module
            // filter handleSynMsg uses to route the reply keys back.
            for (AbsApi api2 : AbsApi.values()) {
                if (api2.module == 5 && !StringUtils.isEmpty(api2.ddpKey)) {
                    params.add(api2.ddpKey);
                }
            }
            return handdleGetParams(params.toArray(new String[params.size()]));

        case Config_Video_H254:
            // videoH265 uses its own words against SWITCH_VALUES: -1 gives "na", 0 gives "h264", 1
            // gives "h265".
            detail = JsonUtils.turnInt2String(paramInfo.videoH265, SWITCH_VALUES,
                                          new String[] { KEY_NONSUPPORT, "h264", "h265" });
            break;

        case Config_Video_CloudAlbum:
            detail = JsonUtils.turnInt2String(paramInfo.cloudAlbumMode, SWITCH_VALUES, SWITCH_KEYS);
            break;

        case Config_Video_UrgentEventPushCloud:
            detail = JsonUtils.turnInt2String(paramInfo.pushVideo, SWITCH_VALUES, SWITCH_KEYS);
            break;

        case Config_Video_ImageQuality:
            detail = JsonUtils.turnInt2String(paramInfo.videoGraphicQC, LEVEL_VALUES, LEVEL_KEYS);
            break;

        case Config_Video_FileDuration:
            // Plain numeric settings are passed as their stored number with no keyword table.
            return handdleSaveParams(new GeneralParam(api.ddpKey, paramInfo.recordFileDuration));

        case Config_Video_AntiFog:
            return handdleSaveParams(new GeneralParam(api.ddpKey, paramInfo.antiFog));

        case Config_Video_WideDynamic:
            detail = JsonUtils.turnInt2String(paramInfo.wdrSwitch, SWITCH_VALUES, SWITCH_KEYS);
            break;

        case Config_Video_DisplayMode:
            return handdleSaveParams(new GeneralParam(api.ddpKey, paramInfo.displayMode));

        case Config_Video_DistortedCorrection:
            detail = JsonUtils.turnInt2String(paramInfo.videoDistortedCorrection, SWITCH_VALUES, SWITCH_KEYS);
            break;

        case Config_Video_Watermark:
            detail = JsonUtils.turnInt2String(paramInfo.videoOsd, SWITCH_VALUES, SWITCH_KEYS);
            break;
            
        case Config_Video_WatermarkSpeed:
            detail = JsonUtils.turnInt2String(paramInfo.speedOsd, SWITCH_VALUES, SWITCH_KEYS);
            break;

        case Config_Video_MirrorVertical:
            detail = JsonUtils.turnInt2String(paramInfo.verticalMirrorMode, SWITCH_VALUES, SWITCH_KEYS);
            break;
        case Config_Video_MirrorHorizontal:
            detail = JsonUtils.turnInt2String(paramInfo.horizontalMirrorMode, SWITCH_VALUES, SWITCH_KEYS);
            break;
        case Config_Video_MirrorVerticalRear:
            detail = JsonUtils.turnInt2String(paramInfo.realVerticalMirrorMode, SWITCH_VALUES, SWITCH_KEYS);
            break;
        case Config_Video_MirrorHorizontalRear:
            detail = JsonUtils.turnInt2String(paramInfo.realHorizontalMirrorMode, SWITCH_VALUES, SWITCH_KEYS);
            break;

        case Config_Voice_SpeakerLevel:
            return handdleSaveParams(new GeneralParam(api.ddpKey, paramInfo.voiceSpeaker));

        case Config_Voice_Microphone:
            detail = JsonUtils.turnInt2String(paramInfo.voiceMicrophone, SWITCH_VALUES, SWITCH_KEYS);
            break;

        case Config_Voice_Edog:
            // Edog has a wider table: -1 "na", 0 "off", 1 "on", 2 "off_no_data", 3 "on_no_data";
            // the receive side uses the same pairs.
            detail = JsonUtils.turnInt2String(
                    paramInfo.edogStatus, new int[] { -1, 0, 1, 2, 3 }, new String[] {
                                                  KEY_NONSUPPORT, "off", "on",
                                                  "off_no_data", "on_no_data" });
            break;

        case Config_Voice_Startup:
            detail = JsonUtils.turnInt2String(paramInfo.voiceStartup, SWITCH_VALUES, SWITCH_KEYS);
            break;
            
        case Config_Snapshot_ButtonPair:
            detail = JsonUtils.turnInt2String(paramInfo.btnMatch, SWITCH_VALUES, SWITCH_KEYS);
            break;

        case Config_Snapshot_VideoDuration:
            return handdleSaveParams(new GeneralParam(api.ddpKey, paramInfo.snapshotWithVideoDuration));

        case Config_Snapshot_FetchVideo_Before:
        case Config_Snapshot_FetchVideo_After:
            // Either the before or the after API sends both durations together, so changing one
            // resends the other's current value too.
            GeneralParam general = new GeneralParam();
            general.intParam.put(AbsApi.Config_Snapshot_FetchVideo_Before.ddpKey, paramInfo.eventBefore);
            general.intParam.put(AbsApi.Config_Snapshot_FetchVideo_After.ddpKey, paramInfo.eventAfter);
            return handdleSaveParams(general);

        case Config_Snapshot_SensorLevel:
            return handdleSaveParams(new GeneralParam(api.ddpKey, paramInfo.gSensor));
        
        case Config_Snapshot_Sensor_100Level:
            return handdleSaveParams(new GeneralParam(api.ddpKey, paramInfo.gSensor100Level));

        case Config_Snapshot_Sensor_Parking_100Level:
            return handdleSaveParams(new GeneralParam(api.ddpKey, paramInfo.gSensorParking100Level));
            
        case Config_Res_Cur_Lvl:
            return handdleSaveParams(new GeneralParam(api.ddpKey, paramInfo.resCurLvl));
        case Config_Query_Ability:
            return handdleSaveParams(new GeneralParam(api.ddpKey, paramInfo.resCurLvl));
            
        case Config_Parking_ModeSwitch:
            detail = JsonUtils.turnInt2String(paramInfo.parkingMode, SWITCH_VALUES, SWITCH_KEYS);
            break;

        case Config_Parking_TimeLapseSwitch:
            detail = JsonUtils.turnInt2String(paramInfo.timelapseRecMode, SWITCH_VALUES, SWITCH_KEYS);
            break;
            
        case Config_Auto_Static_Shutdown:
            detail = JsonUtils.turnInt2String(paramInfo.autoStaticShutdown, SWITCH_VALUES, SWITCH_KEYS);
            break;

        case Config_Parking_PoweroffDelayOption:
        {
            // map option index to delay seconds
            int option = paramInfo.powerOffDelay;
            // The stored value is an option index and is sent as seconds. Example: option 2 gives
            // 60, and any index other than 0 to 3, including -1, gives 300.
            int optionInt = 10;
            if (option == 0) {
                optionInt = 10;
            } else if (option == 1) {
                optionInt = 30;
            } else if (option == 2) {
                optionInt = 60;
            } else if (option == 3) {
                optionInt = 180;
            } else
                optionInt = 300;
            return handdleSaveParams(new GeneralParam(api.ddpKey, optionInt));
        }

        case Config_Parking_CollisionAwake:
            detail = JsonUtils.turnInt2String(paramInfo.collisionAwaken, SWITCH_VALUES, SWITCH_KEYS);
            break;

        case Config_Parking_StrategyByAccoff:
            // Sent as the stored string unchanged; the receive side stores "" for both "na" and an
            // empty reply.
            detail = paramInfo.parkingModeStr;
            break;

        case Config_Parking_DurationLimit:
            return handdleSaveParams(new GeneralParam(api.ddpKey, paramInfo.parkingDuration));

        case Config_Parking_BatterySaving:
            detail = JsonUtils.turnInt2String(
                    paramInfo.powerGuardValue, new int[] { -1, 0, 1, 2 }, new String[] {
                                                  KEY_NONSUPPORT, "high", "mid", "low" });
            break;
        
        case Config_Device_BindedUser:
            // The bound-user flag is kept on Device, not on DeviceParamInfo.
            return handdleSaveParams(new GeneralParam(api.ddpKey, device.bindedPhoneFlag));

        case Config_Device_SdcardCycleRecordSize:
            return handdleSaveParams(new GeneralParam(api.ddpKey, paramInfo.cycleRecordSpace));

        case Config_Device_QuickReport:
            detail = JsonUtils.turnInt2String(paramInfo.onekeyTrafficReport, SWITCH_VALUES, SWITCH_KEYS);
            break;

        case Config_Device_Ai_Master_Switch:
            // The AI master switch and the four detection settings below are already stored as
            // strings, so they are sent without a table.
            detail = paramInfo.aiMasterSwitch;
            break;
        case Config_Device_Ai_Algorithm_Switch:
            // These AI tables differ from SWITCH_KEYS: "na" pairs with 0, "on" with 1, "off" with
            // 2, the same pairs the receive side uses.
            detail = JsonUtils.turnInt2String(
                    paramInfo.aiAlgorithmSwitch, new int[] { 0,	1, 2 }, new String[] {
                                                  KEY_NONSUPPORT, "on", "off" });
            break;

        case Config_Device_Ai_Algorithm_Level:
            detail = JsonUtils.turnInt2String(
                    paramInfo.aiAlgorithmSensitivity, new int[] { 2, 1, 0 }, new String[] {
                                                  "off", "low", "high" });
            break;
        case Config_Device_AI_SPEECH:
            detail = JsonUtils.turnInt2String(paramInfo.aispeechSupport, new int[] { 
                                        0,1,2},new String[] {"na", "on","off"});
            break;
        case Config_Device_Car_Warning_Detect: {
            detail = paramInfo.carWarningDetect;
            break;
        }
        case Config_Device_Lane_Departure_Detect: {
            detail = paramInfo.laneDepartureDetect;
            break;
        }
        case Config_Device_Human_Warning_Detect: {
            detail = paramInfo.humanWarningDetect;
            break;
        }
        case Config_Device_Fatigue_Driving_Remind_Switch: {
            detail = paramInfo.fatigueDrivingRemindSwitch;
            break;
        }
        case Config_Format_Periodically:
            return handdleSaveParams(new GeneralParam(api.ddpKey, paramInfo.format_periodically));

        default:
            break;
        }
        // Shared exit for cases that broke: detail is wrapped under api.ddpKey, and an API with no
        // case arrives here with detail still null.
        return handdleSaveParams(new GeneralParam(api.ddpKey, detail));
    }

    /**
     * Parses one setting from a flat reply object, mostly under the key api.ddpKey, and stores it
     * on params or device; cases not listed leave state untouched.
     */
    public void handleSingleConfig(AbsApi api, Device device, DeviceParamInfo params, JSONObject jsonObj, JsonRspMsg msgEntity) {
        String name = api.ddpKey;
        switch (api) {
        
        case Config_Video_RecordResolution:
            // Resolution is passed as the raw string, and setQueryQuality decides how it is
            // stored.
            params.setQueryQuality(jsonObj.optString(name));
            break;

        case Config_Video_H254:
            params.videoH265 = JsonUtils.turnString2Int(jsonObj, name, new String[] { KEY_NONSUPPORT, "h264", "h265" }, SWITCH_VALUES);
            break;
        case Config_Video_CloudAlbum:
            params.cloudAlbumMode = JsonUtils.turnString2Int(jsonObj, name, SWITCH_KEYS,
                    SWITCH_VALUES);
            // supportCloudAlbum comes from the same reply: 2 when the mode came back as -1, the
            // value paired with "na", otherwise 1.
            if (params.cloudAlbumMode == -1)
                device.supportCloudAlbum = 2;
            else {
                device.supportCloudAlbum = 1;
            }
            break;
        case Config_Video_UrgentEventPushCloud:
            params.pushVideo = JsonUtils.turnString2Int(jsonObj, name, SWITCH_KEYS,
                    SWITCH_VALUES);
            break;
        case Config_Video_ImageQuality:
            params.videoGraphicQC = JsonUtils.turnString2Int(jsonObj, name, LEVEL_KEYS, LEVEL_VALUES);
            break;
        case Config_Video_FileDuration:
            // optInt yields -1 when the key is missing or not a number, the same value the switch
            // tables use for "na".
            params.recordFileDuration = jsonObj.optInt(name, -1);
            break;

        case Config_Video_AntiFog:
            params.antiFog = jsonObj.optInt(name, -1);
            break;

        case Config_Video_WideDynamic:
            params.wdrSwitch = JsonUtils.turnString2Int(jsonObj, name, SWITCH_KEYS,
                    SWITCH_VALUES);
            break;

        case Config_Video_DisplayMode:
            params.displayMode = jsonObj.optInt(name, -1);
            break;
        case Config_Video_DistortedCorrection:
            params.videoDistortedCorrection = JsonUtils.turnString2Int(jsonObj, name, SWITCH_KEYS,
                                                          SWITCH_VALUES);
            break;

        case Config_Video_Watermark:
            params.videoOsd = JsonUtils.turnString2Int(jsonObj, name, SWITCH_KEYS, SWITCH_VALUES);
            break;
            
        case Config_Video_WatermarkSpeed:
            params.speedOsd = JsonUtils.turnString2Int(jsonObj, name, SWITCH_KEYS, SWITCH_VALUES);
            break;

        case Config_Video_MirrorVertical:
            params.verticalMirrorMode = JsonUtils.turnString2Int(jsonObj, name, SWITCH_KEYS, SWITCH_VALUES);
            break;

        case Config_Video_MirrorHorizontal:
            params.horizontalMirrorMode = JsonUtils.turnString2Int(jsonObj, name, SWITCH_KEYS, SWITCH_VALUES);
            break;
        case Config_Video_MirrorVerticalRear:
            params.realVerticalMirrorMode = JsonUtils.turnString2Int(jsonObj, name, SWITCH_KEYS, SWITCH_VALUES);
            break;
        case Config_Video_MirrorHorizontalRear:
            params.realHorizontalMirrorMode = JsonUtils.turnString2Int(jsonObj, name, SWITCH_KEYS, SWITCH_VALUES);
            break;

        case Config_Voice_SpeakerLevel:
            params.voiceSpeaker = jsonObj.optInt(name, -1);
            break;

        case Config_Voice_Microphone:
            params.voiceMicrophone = JsonUtils.turnString2Int(jsonObj, name, SWITCH_KEYS, SWITCH_VALUES);
            break;

        case Config_Voice_Edog:
            params.edogStatus = JsonUtils.turnString2Int(jsonObj, name, new String[] {
                                        KEY_NONSUPPORT, "off", "on", "off_no_data", "on_no_data" }, new int[] {
                                        -1, 0, 1, 2, 3 });
            break;

        case Config_Voice_Startup:
            params.voiceStartup= JsonUtils.turnString2Int(jsonObj, name, SWITCH_KEYS, SWITCH_VALUES);
            break;
            
        case Config_Snapshot_ButtonPair:
            params.btnMatch = JsonUtils.turnString2Int(jsonObj, name, SWITCH_KEYS, SWITCH_VALUES);
            break;

        case Config_Snapshot_VideoDuration:
            params.snapshotWithVideoDuration = jsonObj.optInt(name, -1);
            break;

        case Config_Snapshot_FetchVideo_Before:
            params.eventBefore = jsonObj.optInt(name, -1);
            break;

        case Config_Snapshot_FetchVideo_After:
            params.eventAfter = jsonObj.optInt(name, -1);
            break;

        case Config_Snapshot_SensorLevel:
            params.gSensor = jsonObj.optInt(name, -1);
            break;

        case Config_Snapshot_Sensor_100Level:
            params.gSensor100Level = jsonObj.optInt(name, -1);
            break;

        case Config_Snapshot_Sensor_Parking_100Level:
            params.gSensorParking100Level = jsonObj.optInt(name, -1);
            break;
            
        case Config_Res_Cur_Lvl:
            params.resCurLvl = jsonObj.optString(name);
            break;
            
        case Config_Query_Ability:
            // This reply is stored in rideResolution, a separate field from resCurLvl.
            params.rideResolution = jsonObj.optString(name);
            break;

        case Config_Parking_ModeSwitch:
            params.parkingMode = JsonUtils.turnString2Int(jsonObj, name, SWITCH_KEYS,
                    SWITCH_VALUES);
            break;
        case Config_Parking_TimeLapseSwitch:
            params.timelapseRecMode = JsonUtils.turnString2Int(jsonObj, name, SWITCH_KEYS,
                    SWITCH_VALUES);
            break;
            
        case Config_Auto_Static_Shutdown:
            params.autoStaticShutdown = JsonUtils.turnString2Int(jsonObj, name, SWITCH_KEYS,
                    SWITCH_VALUES);
            break;

        case Config_Parking_PoweroffDelayOption:
            // Reads the fixed key "delay_poweroff_time" and buckets seconds back into the option
            // index used on send: up to 10 gives 0, up to 30 gives 1, up to 60 gives 2, up to 180
            // gives 3, more gives 4. Example: 45 seconds becomes 2, which sends back as 60; a
            // missing key gives -1.
            int poweroffDelayTime = jsonObj.optInt("delay_poweroff_time", -1);
            if (poweroffDelayTime < 0) {
                params.powerOffDelay = -1;
            } else if (poweroffDelayTime <= 10) {
                params.powerOffDelay = 0;
            } else if (poweroffDelayTime <= 30) {
                params.powerOffDelay = 1;
            } else if (poweroffDelayTime <= 60) {
                params.powerOffDelay = 2;
            } else if (poweroffDelayTime <= 180) {
                params.powerOffDelay = 3;
            } else {
                params.powerOffDelay = 4;
            }
            break;

        case Config_Parking_CollisionAwake:
            params.collisionAwaken = JsonUtils.turnString2Int(jsonObj, name, SWITCH_KEYS,
                    SWITCH_VALUES);
            break;

        case Config_Parking_StrategyByAccoff:
            // optString gives "" for a missing key; both that and "na" are stored as "", so an
            // empty field means unsupported.
            String value = jsonObj.optString(name);
            if (TextUtils.equals(KEY_NONSUPPORT, value) || TextUtils.isEmpty(value)) {
                value = "";
            }

            params.parkingModeStr = value;
            break;

        case Config_Parking_DurationLimit:
            params.parkingDuration = jsonObj.optInt(name, -1);
            break;

        case Config_Parking_BatterySaving:
            // Reads the fixed key "power_guard_value"; a keyword goes through the table (-1 to 2),
            // and any other text is parsed as a decimal integer straight into powerGuardValue, so
            // the field can hold either an index or a raw number.
            String str = jsonObj.optString("power_guard_value");
            if (str.equals(KEY_NONSUPPORT) || str.equals("high") || str.equals("mid")
                    || str.equals("low")) {
                params.powerGuardValue = JsonUtils.turnString2Int(jsonObj, name, new String[] {
                                                  KEY_NONSUPPORT, "high", "mid", "low" }, new int[] {
                                                  -1, 0, 1, 2 });
            } else {
                params.powerGuardValue = Integer.valueOf(str);
            }

            break;

        case Config_Device_BindedUser:
            // A missing key reads as a single space, not as empty text. The notification fires
            // only when the new value differs from the stored flag, which includes the first reply
            // when the stored flag is null.
            String phone = jsonObj.optString(name, " ");
            boolean bnotify = !phone.equals(device.bindedPhoneFlag);
            device.bindedPhoneFlag = phone;
            if (bnotify) {
                // notify that the bound user changed
                AppLib.getInstance().devMgr.notifyMessage(262401, device);
            }
            break;

        case Config_Device_SdcardCycleRecordSize:
            params.cycleRecordSpace = jsonObj.optInt(name);
            break;

        case Config_Device_QuickReport:
            params.onekeyTrafficReport = JsonUtils.turnString2Int(jsonObj, name, SWITCH_KEYS, SWITCH_VALUES);
            break;
        case Config_Device_Ai_Master_Switch:
            // Reads the fixed key "aiMasterSwitch" with "na" as the default.
            params.aiMasterSwitch = jsonObj.optString("aiMasterSwitch", "na");
            break;
        case Config_Device_Ai_Algorithm_Switch:
            params.aiAlgorithmSwitch = JsonUtils.turnString2Int(jsonObj, "ai_algorithm_switch",
                    new String[] {  KEY_NONSUPPORT, "on", "off" }, new int[]{0,	1, 2});
            break;

        case Config_Device_Ai_Algorithm_Level:
            // Sensitivity maps "off" to 2, "low" to 1, "high" to 0 and "na" to -1.
            params.aiAlgorithmSensitivity = JsonUtils.turnString2Int(jsonObj, "ai_algorithm_sensitivity",
                    new String[] {  KEY_NONSUPPORT, "off", "low", "high" }, new int[]{-1, 2, 1, 0});
            break;
            
        case Config_Device_AI_SPEECH:
            params.aispeechSupport = JsonUtils.turnString2Int(jsonObj, "aispeech_support",
                    new String[] { KEY_NONSUPPORT, "on","off"}, new int[]{ 0,1,2});
            break;
        case Config_Device_Car_Warning_Detect:
            // A missing key falls back to the AdasState unsupported value; a present key is stored
            // as sent.
            params.carWarningDetect = jsonObj.optString(name, SettingConst.AdasState.UN_SUPPORT.getValue());
            break;
        case Config_Device_Lane_Departure_Detect:
            params.laneDepartureDetect = jsonObj.optString(name, SettingConst.AdasState.UN_SUPPORT.getValue());
            break;
        case Config_Device_Human_Warning_Detect:
            params.humanWarningDetect = jsonObj.optString(name, SettingConst.AdasState.UN_SUPPORT.getValue());
            break;
        case Config_Device_Fatigue_Driving_Remind_Switch: {
            params.fatigueDrivingRemindSwitch = jsonObj.optString(name, SettingConst.AdasState.UN_SUPPORT.getValue());
            break;
        }
        case Config_Format_Periodically: {
            params.format_periodically = jsonObj.optInt(name, -1);
        } break;
        case Config_Rest_Default: {
            params.restDefault = jsonObj.optInt(name, -1);
        } break;
        case Config_Parking_New_Mode: {
            // Only the exact string "on" gives 1; "off", any other word or a missing key give -1.
            params.parkingNew = "on".equals(jsonObj.optString(name, "")) ? 1 : -1;
            break;
        }
        case Config_Device_Car_Iov_Bind: {
            // 车机绑定相关的配置存放在行车记录仪上
            params.iovBind = jsonObj.optInt(name, -1);
            break;
        }
        case Config_Device_Car_Iov_Bind_Type: {
            // 车机绑定相关的配置存放在行车记录仪上
            params.carBindType = jsonObj.optInt(name, -1);
            break;
        }
        case Config_Device_Car_Pairinfo: {
            // iovBind falls back to the stored value when this reply lacks the key; it is then
            // combined with the pair info, so the device counts as bound if iovBind is 1 or the
            // parsed device_type is 1.
            int iovBind = jsonObj.optInt(AbsApi.Config_Device_Car_Iov_Bind.ddpKey, params.iovBind);
            try {
                // 车机绑定相关的配置存放在行车记录仪上
                String pair_info = jsonObj.optString("ctrlscreen_info");
                if(StringUtils.isEmpty(pair_info)) {
                    // This uses the Iov_Bind value from the same reply when present, so the order
                    // of keys does not matter. The break inside the try leaves the switch.
                    params.iovIsBind = iovBind == 1? true: false;
                    break;
                }
                JSONObject pairObj = new JSONObject(pair_info);
                params.pairInfo.deviceType = pairObj.optInt("device_type", -1);
                params.pairInfo.deviceSsid = pairObj.optString("device_ssid", "");
                params.iovIsBind = (iovBind == 1) || (params.pairInfo.deviceType == 1);
            } catch (Exception e) {
                // If ctrlscreen_info is not valid JSON, bind state comes from iovBind alone, and
                // deviceType and deviceSsid keep their earlier values.
                params.iovIsBind = (iovBind == 1) ? true : false;
            }
            break;
        }
        case Config_Device_Download_Mode: {
            // Download mode pairs "na" with 0, "single" with 1, "tgz" with 2 and "privateformat"
            // with 3.
            params.tar_download_mode = JsonUtils.turnString2Int(jsonObj, name,
                    new String[] { KEY_NONSUPPORT, "single", "tgz", "privateformat" }, new int[]{0, 1, 2, 3});
            break;
        }
        case Config_Parking_Opt: {
            // The list is created on first use; the clear and the refill run in a block locked on
            // the list itself, so other code that locks the same list sees it either before or
            // after the replacement.
            if(null == params.supportParkingMode) params.supportParkingMode = new ArrayList();
            synchronized(params.supportParkingMode){
                params.supportParkingMode.clear();
                String opts = jsonObj.optString(name);
                try {
                    // An empty or non-array value makes the JSONArray parse throw; the error is
                    // printed and the list stays empty after the clear.
                    JSONArray array = new JSONArray(opts);
                    for(int i=0; i<array.length(); i++){
                        params.supportParkingMode.add(array.getString(i));
                    }
                }catch (Throwable t){
                    t.printStackTrace();
                }
            }
            break;
        }
        case Config_Parking_Duration_Opt: {
            if(null == params.supportParkingDuration) params.supportParkingDuration = new ArrayList();
            synchronized(params.supportParkingDuration){
                // Same pattern as the parking modes: the list is replaced whole on each reply and
                // is left empty when the value does not parse.
                params.supportParkingDuration.clear();
                String opts = jsonObj.optString(name);
                try {
                    JSONArray array = new JSONArray(opts);
                    for(int i=0; i<array.length(); i++){
                        params.supportParkingDuration.add(array.getString(i));
                    }
                }catch (Throwable t){
                    t.printStackTrace();
                }
            }
            break;
        }
        case Config_Format_Periodically_Opt: {
            // The raw string is handed to DeviceService for conversion into an int array.
            params.format_periodically_opt = DeviceService.parseJSONArray2IntArray(jsonObj.optString(name));
            break;
        }
        default:
            break;
        }
    }

    @Override
    public void handleSynMsg(AbsApi api, RspMsg msg) {
        // Only JSON replies carry settings; a RspMsg of any other type is ignored.
        if (!(msg instanceof JsonRspMsg)) {
            return;
        }
        JsonRspMsg msgEntity = (JsonRspMsg)msg;
        JSONObject jsonObj = msgEntity.jsonRstData;
        Device device = msg.device;
        DeviceParamInfo params = device.params;

        switch (api) {
        case Config_All_Parameters:
            // The reply is first unpacked into one flat key/value object; the check and routing
            // below read from that, not from jsonRstData.
            jsonObj = JsonUtils.unpackGeneralRes2Comm(msgEntity.jsonRstData);

            // The reply counts as a failure, faultNo -1, when it is empty or has none of anti_fog,
            // ldc_switch and osd_switch; one of the three is enough to accept it, and on failure
            // no setting is applied.
            if(jsonObj.length()==0||(!jsonObj.has("anti_fog")&&!jsonObj.has("ldc_switch")&&!jsonObj.has("osd_switch")) ){
                msgEntity.faultNo = -1;
                break;
            }
            
            // Each reply key is matched against every module-5 AbsApi's ddpKey; the first match
            // handles it and keys with no match are skipped. The inner break leaves only the enum
            // loop, so iteration goes on with the next key.
            Iterator<String> iterator = jsonObj.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                for (AbsApi api2 : AbsApi.values()) {
                    if (api2.module == 5 && key.equals(api2.ddpKey)) {
                        handleSingleConfig(api2,device, params, jsonObj, msgEntity);
                        break;
                    }
                }
            }
            break;
        // Replies to any other API change nothing here.
        default:
            break;

        }
    }

    @Override
    public void handleMailMsg(Device device, Object cmdId, JSONObject jsonObj) {
    }

}

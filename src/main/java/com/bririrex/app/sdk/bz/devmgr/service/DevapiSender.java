/*
 * Static wrappers that send device commands through RemoteOptor.synSendCtrlCmd and return its
 * RspMsg. Basic, media and management calls pass their value directly as the send parameter: null,
 * a string such as "1", "0" or a number, or a JSONObject. Config setters go through save()
 * instead, which writes the new value into dev.params and then sends with a null parameter. It
 * holds the RemoteOptor class lock across both steps.
 */
package com.bririrex.app.sdk.bz.devmgr.service;

import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.RemoteOptor;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.model.DeviceParamInfo;
import com.bririrex.app.sdk.transport.model.RspMsg;
import com.bririrex.app.sdk.utils.VLog;

import org.json.JSONObject;

/**
 * 设备命令发送：设置类命令先把新值写入device.params，处理器从params生成请求体
 */
public class DevapiSender {
    private static final String TAG = "DevapiSender";

    /**
     * Every command passes through here, so each call blocks until the synchronous send returns.
     */
    private static RspMsg send(Device dev, AbsApi api, Object param) {
        return RemoteOptor.synSendCtrlCmd(dev, api, param);
    }

    /** 先把新值写入参数（处理器据此生成请求体）再发送；两步同在命令锁内，并发的参数查询不会在发送前覆盖新值 */
    private static RspMsg save(Device dev, AbsApi api, java.util.function.Consumer<DeviceParamInfo> setter) {
        // The lock is static and held for the whole send, so a slow device holds up every other
        // save(), for any device, until its send returns.
        synchronized (RemoteOptor.class) {
            // params changes before the reply is known and is not restored when the send fails, so
            // it holds the requested value, not necessarily the device's.
            setter.accept(dev.params);
            return send(dev, api, null);
        }
    }

    /**
     * Maps on to 1 and off to 0. Most boolean setters use it, but setAISpeech and the AI switch
     * use 1 and 2.
     */
    private static int sw(boolean on) {
        return on ? 1 : 0;
    }

    // region 基础
    public static RspMsg obtainSession(Device dev) {
        // The basic commands take no parameter.
        return send(dev, AbsApi.Basic_Auth_GetSession, null);
    }

    public static RspMsg logon(Device dev) {
        return send(dev, AbsApi.Basic_Auth_Logon, null);
    }

    public static RspMsg setLogonInfo(Device dev) {
        return send(dev, AbsApi.Basic_Auth_SetLogonInfo, null);
    }

    public static RspMsg getConfigAllParams(Device dev) {
        return send(dev, AbsApi.Config_All_Parameters, null);
    }
    // endregion

    // region 媒体
    public static RspMsg getMediaRecordStatus(Device dev) {
        return send(dev, AbsApi.Media_Video_GetRecordStatus, null);
    }

    public static RspMsg setMediaRecordStatus(Device dev, boolean start) {
        // The flag goes out as the string "1" or "0", not as a boolean.
        return send(dev, AbsApi.Media_Video_SetRecordStatus, start ? "1" : "0");
    }

    public static RspMsg setMediaPreviewStatus(Device dev, boolean start) {
        return send(dev, AbsApi.Media_Video_SetPreviewAction, start ? "1" : "0");
    }

    public static RspMsg setMediaWorkMode(Device dev, int mode) {
        // The mode is sent as a decimal string, e.g. 2 becomes "2".
        return send(dev, AbsApi.Media_Work_SetWorkMode, String.valueOf(mode));
    }

    /** 通知摄像机预览状态：1 进入预览，0 退出预览 */
    public static RspMsg sendPreViewStatus(Device dev, int status) {
        JSONObject obj = new JSONObject();
        try {
            // A failed put is only logged, and the object is sent as built.
            obj.put("status", status);
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return send(dev, AbsApi.Media_Notification_CamPreviewStatus, obj);
    }
    // endregion

    // region 管理
    public static RspMsg setDeviceAccount(Device dev, String ssid, String password, boolean isName) {
        JSONObject obj = new JSONObject();
        try {
            // Name and password go together; isName chooses whether the wifi-name or the
            // wifi-password command carries them.
            obj.put("username", ssid);
            obj.put("password", password);
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return send(dev, isName ? AbsApi.Manage_Wifi_Name : AbsApi.Manage_Wifi_Password, obj);
    }

    public static RspMsg setDeviceReboot(Device dev) {
        return send(dev, AbsApi.Manage_Reboot_System, null);
    }

    public static RspMsg setDeviceRebootWifi(Device dev) {
        return send(dev, AbsApi.Manage_Reboot_Wifi, null);
    }

    public static RspMsg setDeviceReset(Device dev) {
        return send(dev, AbsApi.Manage_Reset_Config, null);
    }

    public static RspMsg setDeviceSdcardFormat(Device dev) {
        return send(dev, AbsApi.Manage_Sdcard_Format, null);
    }
    // endregion

    // region 配置
    public static RspMsg setAISpeech(Device dev, boolean on) {
        // Here on maps to 1 and off to 2, not the 0 that sw() gives.
        return save(dev, AbsApi.Config_Device_AI_SPEECH, p -> p.aispeechSupport = on ? 1 : 2);
    }

    public static RspMsg setAiAlgorithm(Device dev, Integer level) {
        // Overloaded with the boolean switch below; the argument type picks the command.
        return save(dev, AbsApi.Config_Device_Ai_Algorithm_Level, p -> p.aiAlgorithmSensitivity = level);
    }

    public static RspMsg setAiAlgorithm(Device dev, boolean on) {
        return save(dev, AbsApi.Config_Device_Ai_Algorithm_Switch, p -> p.aiAlgorithmSwitch = on ? 1 : 2);
    }

    public static RspMsg setFormatPeriodically(Device dev, int days) {
        return save(dev, AbsApi.Config_Format_Periodically, p -> p.format_periodically = days);
    }

    public static RspMsg setParkingBatterySaving(Device dev, int value) {
        return save(dev, AbsApi.Config_Parking_BatterySaving, p -> p.powerGuardValue = value);
    }

    public static RspMsg setParkingCollisionAwake(Device dev, boolean on) {
        return save(dev, AbsApi.Config_Parking_CollisionAwake, p -> p.collisionAwaken = sw(on));
    }

    public static RspMsg setParkingDurationLimit(Device dev, int value) {
        return save(dev, AbsApi.Config_Parking_DurationLimit, p -> p.parkingDuration = value);
    }

    public static RspMsg setParkingModeSwitch(Device dev, int value) {
        return save(dev, AbsApi.Config_Parking_ModeSwitch, p -> p.parkingMode = value);
    }

    public static RspMsg setParkingSensorLevel(Device dev, int value) {
        return save(dev, AbsApi.Config_Parking_Sensor, p -> p.parkingSensor = value);
    }

    public static RspMsg setParkingStrategyByAccoff(Device dev, String mode) {
        return save(dev, AbsApi.Config_Parking_StrategyByAccoff, p -> p.parkingModeStr = mode);
    }

    public static RspMsg setParkingTimeLapseSwitch(Device dev, boolean on) {
        return save(dev, AbsApi.Config_Parking_TimeLapseSwitch, p -> p.timelapseRecMode = sw(on));
    }

    public static RspMsg setPoweroffDelayOption(Device dev, int option) {
        return save(dev, AbsApi.Config_Parking_PoweroffDelayOption, p -> p.powerOffDelay = option);
    }

    public static RspMsg setSnapshotFetchVideoOption(Device dev, int before, int after) {
        // Both offsets are written in the same locked step, so the request built from params
        // carries them as a pair.
        return save(dev, AbsApi.Config_Snapshot_FetchVideo_Before, p -> {
            p.eventBefore = before;
            p.eventAfter = after;
        });
    }

    public static RspMsg setSnapshotFetchVideoSwitch(Device dev, boolean on) {
        // The switch is stored in snapshotWithVideoDuration and sent with the VideoDuration
        // command.
        return save(dev, AbsApi.Config_Snapshot_VideoDuration, p -> p.snapshotWithVideoDuration = sw(on));
    }

    public static RspMsg setSnapshotImageSize(Device dev, int value) {
        return save(dev, AbsApi.Config_Snapshot_ImageSize, p -> p.captureSize = value);
    }

    public static RspMsg setSnapshotSensor(Device dev, int value) {
        return save(dev, AbsApi.Config_Snapshot_SensorLevel, p -> p.gSensor = value);
    }

    public static RspMsg setSnapshotSensor100Level(Device dev, int value) {
        return save(dev, AbsApi.Config_Snapshot_Sensor_100Level, p -> p.gSensor100Level = value);
    }

    public static RspMsg setSnapshotSensorParking100Level(Device dev, int value) {
        return save(dev, AbsApi.Config_Snapshot_Sensor_Parking_100Level, p -> p.gSensorParking100Level = value);
    }

    public static RspMsg setStaticAutoShutdown(Device dev, boolean on) {
        return save(dev, AbsApi.Config_Auto_Static_Shutdown, p -> p.autoStaticShutdown = sw(on));
    }

    public static RspMsg setVideoAutoRecord(Device dev, boolean on) {
        return save(dev, AbsApi.Config_Video_AutoRecord, p -> p.autoRecord = sw(on));
    }

    public static RspMsg setVideoCloudAlbum(Device dev, boolean on) {
        return save(dev, AbsApi.Config_Video_CloudAlbum, p -> p.cloudAlbumMode = sw(on));
    }

    public static RspMsg setVideoDisplayModel(Device dev, int value) {
        return save(dev, AbsApi.Config_Video_DisplayMode, p -> p.displayMode = value);
    }

    public static RspMsg setVideoDistortedCorrection(Device dev, boolean on) {
        return save(dev, AbsApi.Config_Video_DistortedCorrection, p -> p.videoDistortedCorrection = sw(on));
    }

    public static RspMsg setVideoH265(Device dev, boolean on) {
        return save(dev, AbsApi.Config_Video_H254, p -> p.videoH265 = sw(on));
    }

    public static RspMsg setVideoMirrorHorizontal(Device dev, boolean on) {
        return save(dev, AbsApi.Config_Video_MirrorHorizontal, p -> p.horizontalMirrorMode = sw(on));
    }

    public static RspMsg setVideoMirrorHorizontalByRear(Device dev, boolean on) {
        // Each ByRear setter writes its own params field and sends its own command, separate from
        // the front one.
        return save(dev, AbsApi.Config_Video_MirrorHorizontalRear, p -> p.realHorizontalMirrorMode = sw(on));
    }

    public static RspMsg setVideoMirrorVertical(Device dev, boolean on) {
        return save(dev, AbsApi.Config_Video_MirrorVertical, p -> p.verticalMirrorMode = sw(on));
    }

    public static RspMsg setVideoMirrorVerticalByRear(Device dev, boolean on) {
        return save(dev, AbsApi.Config_Video_MirrorVerticalRear, p -> p.realVerticalMirrorMode = sw(on));
    }

    public static RspMsg setVideoMotionCheck(Device dev, boolean on) {
        return save(dev, AbsApi.Config_Video_MotionCheck, p -> p.motionCheck = sw(on));
    }

    public static RspMsg setVideoQuality(Device dev, int value) {
        return save(dev, AbsApi.Config_Video_ImageQuality, p -> p.videoGraphicQC = value);
    }

    public static RspMsg setVideoRecordFileDuration(Device dev, int value) {
        return save(dev, AbsApi.Config_Video_FileDuration, p -> p.recordFileDuration = value);
    }

    public static RspMsg setVideoRecordRate(Device dev, int value) {
        return save(dev, AbsApi.Config_Video_FrameRate, p -> p.videoFrameRate = value);
    }

    public static RspMsg setVideoUrgentEventPushCloud(Device dev, boolean on) {
        return save(dev, AbsApi.Config_Video_UrgentEventPushCloud, p -> p.pushVideo = sw(on));
    }

    public static RspMsg setVideoWatermark(Device dev, boolean on) {
        return save(dev, AbsApi.Config_Video_Watermark, p -> p.videoOsd = sw(on));
    }

    public static RspMsg setVideoWatermarkSpeek(Device dev, boolean on) {
        return save(dev, AbsApi.Config_Video_WatermarkSpeed, p -> p.speedOsd = sw(on));
    }

    public static RspMsg setVideoWideDynamic(Device dev, boolean on) {
        return save(dev, AbsApi.Config_Video_WideDynamic, p -> p.wdrSwitch = sw(on));
    }

    public static RspMsg setVoiceMicrophone(Device dev, boolean on) {
        return save(dev, AbsApi.Config_Voice_Microphone, p -> p.voiceMicrophone = sw(on));
    }

    public static RspMsg setVoiceSpeakerLevel(Device dev, int level) {
        return save(dev, AbsApi.Config_Voice_SpeakerLevel, p -> p.voiceSpeaker = level);
    }

    /** 关闭时音量置0，打开时恢复为非0音量 */
    public static RspMsg setVoiceSpeakerSwitch(Device dev, boolean on) {
        // Uses the same speaker-level command as setVoiceSpeakerLevel, so the switch also shows up
        // in voiceSpeaker, not only in speakerSwitch.
        return save(dev, AbsApi.Config_Voice_SpeakerLevel, p -> {
            p.speakerSwitch = sw(on);
            // Turning on keeps a positive stored level and uses 50 otherwise: 30 stays 30, 0
            // becomes 50. Turning off stores 0, so the old level is lost and the next on gives 50.
            p.voiceSpeaker = on ? (p.voiceSpeaker > 0 ? p.voiceSpeaker : 50) : 0;
        });
    }

    public static RspMsg setVoiceStartup(Device dev, boolean on) {
        return save(dev, AbsApi.Config_Voice_Startup, p -> p.voiceStartup = sw(on));
    }
    // endregion
}

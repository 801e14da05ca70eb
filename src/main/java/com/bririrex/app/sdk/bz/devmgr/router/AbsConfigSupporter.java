/*
 * Answers, for one device, whether each setting is offered, mostly by reading its parameter model.
 * A value above -1, or in a few checks 0 or more, counts as supported, so -1 means the device did
 * not report that setting. Four flags (Wi-Fi name, Wi-Fi password, SD format, reset) come from
 * fields set through setters instead. Several answers are fixed to false or 0 for subclasses to
 * override. Some checks depend on others, so that frame rate and video quality, or fetch-video and
 * its option, are never both offered.
 */
package com.bririrex.app.sdk.bz.devmgr.router;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.model.DeviceParamInfo;

/**
 * 配置项支持查询实现类抽象基类
 *
 */
public abstract class AbsConfigSupporter implements IConfigSupporter{
    /**
     * Defaults until a setter runs: Wi-Fi name, Wi-Fi password and SD format start supported, and
     * reset starts unsupported.
     */
    private boolean isSupportWifiName = true;
    private boolean isSupportWifiPassword = true;
    private boolean isSupportFormatSdcard = true;
    private boolean isSupportResetDevice = false;
    protected Device      device;
    protected DeviceParamInfo deviceParams;

    /**
     * The device must not be null because its params field is read here. The params object is
     * captured once, so if device.params is later replaced, deviceParams keeps the old object.
     */
    public AbsConfigSupporter(Device device){
        this.device = device;
        this.deviceParams = device.params;
    }

    @Override
    public boolean isSupportAISpeech() {
        return deviceParams.aispeechSupport > 0;
    }

    @Override
    public boolean isSupportAIAlgorithm() {
        // Either condition is enough: a positive switch, or a sensitivity of 0 or more. For
        // example, switch -1 with sensitivity 0 gives true.
        return deviceParams.aiAlgorithmSwitch > 0 || deviceParams.aiAlgorithmSensitivity >= 0;
    }

    @Override
    public boolean isSupportCloudAlbum() {
        return deviceParams.cloudAlbumMode > -1;
    }

    @Override
    public boolean isSupportFrameRate() {
        // Frame rate is offered only when video quality is not. For example, videoGraphicQC 2
        // gives false whatever videoFrameRate holds.
        return !isSupportVideoQuality() && deviceParams.videoFrameRate > -1;
    }

    @Override
    public boolean isSupportParkingSensorLevel() {
        return deviceParams.parkingSensor > -1;
    }

    @Override
    public boolean isSupportReset() {
        return isSupportResetDevice;
    }

    @Override
    public boolean isSupportSDCardFormat() {
        return isSupportFormatSdcard;
    }

    @Override
    public boolean isSupportSnapshotButtonPair() {
        return deviceParams.btnMatch > -1;
    }

    @Override
    public boolean isSupportSnapshotFetchVideo() {
        // When the option form applies (snapshotWithVideoDuration 1), this gives false. Otherwise
        // one reported duration is enough: eventBefore 5 with eventAfter -1 gives true.
        return !isSupportSnapshotFetchVideoOption() && (deviceParams.eventBefore > -1 || deviceParams.eventAfter > -1);
    }

    @Override
    public boolean isSupportSnapshotFetchVideoOption() {
        return deviceParams.snapshotWithVideoDuration == 1;
    }

    @Override
    public boolean isSupportSnapshotQualityLevel() {
        return deviceParams.captureSize > -1;
    }

    @Override
    public boolean isSupportSnapshotSensor100Level() {
        return deviceParams.gSensor100Level >= 0;
    }

    @Override
    public boolean isSupportSnapshotSensorLevel() {
        return deviceParams.gSensor > -1;
    }

    @Override
    public boolean isSupportSnapshotSensorParking100Level() {
        // Both the event and the parking 100-level values must be 0 or more.
        return deviceParams.gSensor100Level >= 0 && deviceParams.gSensorParking100Level >= 0;
    }

    @Override
    public boolean isSupportVideoAutoRecord() {
        return deviceParams.autoRecord > -1;
    }

    @Override
    public boolean isSupportVideoDisplayMode() {
        return deviceParams.displayMode > -1;
    }

    @Override
    public boolean isSupportVideoDistortedCorrection() {
        return deviceParams.videoDistortedCorrection > -1;
    }

    @Override
    public boolean isSupportVideoFog() {
        return deviceParams.antiFog > -1;
    }

    @Override
    public boolean isSupportVideoH265() {
        return deviceParams.videoH265 > -1;
    }

    @Override
    public boolean isSupportVideoMirrorHorizontal() {
        return deviceParams.horizontalMirrorMode > -1;
    }

    @Override
    public boolean isSupportVideoMirrorHorizontalByRear() {
        return deviceParams.realHorizontalMirrorMode > -1;
    }

    @Override
    public boolean isSupportVideoMirrorVertical() {
        return deviceParams.verticalMirrorMode > -1;
    }

    @Override
    public boolean isSupportVideoMirrorVerticalByRear() {
        return deviceParams.realVerticalMirrorMode > -1;
    }

    @Override
    public boolean isSupportVideoMotionCheck() {
        return deviceParams.motionCheck > -1;
    }

    @Override
    public boolean isSupportVideoQuality() {
        return deviceParams.videoGraphicQC > -1;
    }

    @Override
    public boolean isSupportVideoRecordFileDuration() {
        return deviceParams.recordFileDuration > -1;
    }

    @Override
    public boolean isSupportVideoUrgentEventPushCloud() {
        return deviceParams.pushVideo > -1;
    }

    @Override
    public boolean isSupportVideoWatermark() {
        return deviceParams.videoOsd > -1;
    }

    @Override
    public boolean isSupportVideoWatermarkSpeek() {
        // The speed watermark needs the watermark to be exactly 1, so videoOsd 0 gives false even
        // when speedOsd is reported.
        return deviceParams.videoOsd == 1 && deviceParams.speedOsd > -1;
    }

    @Override
    public boolean isSupportVideoWideDynamic() {
        return deviceParams.wdrSwitch > -1;
    }

    @Override
    public boolean isSupportVoiceEdog() {
        return deviceParams.edogStatus > -1;
    }

    @Override
    public boolean isSupportVoiceMicrophone() {
        return deviceParams.voiceMicrophone > -1;
    }

    @Override
    public boolean isSupportVoiceStartup() {
        return deviceParams.voiceStartup > -1;
    }

    @Override
    public boolean isSupportWifiName() {
        return isSupportWifiName;
    }

    @Override
    public boolean isSupportWifiPassword() {
        return isSupportWifiPassword;
    }

    /**
     * These setters are the only way to change the four flag-backed answers after construction.
     */
    public void setSupportFormatSdcard(boolean isSupportFormatSdcard) {
        this.isSupportFormatSdcard = isSupportFormatSdcard;
    }

    public void setSupportPassword(boolean isSupportPassword) {
        this.isSupportWifiPassword = isSupportPassword;
    }

    public void setSupportResetDevice(boolean isSupportResetDevice) {
        this.isSupportResetDevice = isSupportResetDevice;
    }

    public void setSupportWifiName(boolean isSupportWifiName) {
        this.isSupportWifiName = isSupportWifiName;
    }

    /**
     * These fixed answers hold unless a subclass overrides them.
     */
    @Override
    public boolean isSupportDelete() {
        return false;
    }

    @Override
    public boolean isSupportScreenLight() {
        return false;
    }

    @Override
    public boolean isSupportStop2Shutdown() {
        return false;
    }

    @Override
    public boolean isSupportVersion() {
        return false;
    }

    @Override
    public boolean isSupportVoiceSwitch() {
        return false;
    }

    /**
     * This returns an int rather than a boolean, with 0 as the base answer.
     */
    @Override
    public int isSupportSDCardDetail() {
        return 0;
    }
}

/*
 * Holds one device's settings and status as mutable public fields; most start at -1, so an unset
 * or unsupported value stays distinct from a real 0. Helper methods derive display values from
 * these fields: record time and current bitrate from the storage and bitrate fields, remaining
 * data flow as text, parking-mode and parking-duration names through DeviceParkMode and
 * DeviceParkDuration, and the riding resolution by matching stateReport and resCurLvl against the
 * two resolution lists. setQueryQuality fills the index slot of the P_* label pairs from a device
 * string. clone is Object's shallow copy, so lists, arrays, pairInfo and stateReport stay shared
 * between the copy and the original.
 */
package com.bririrex.app.sdk.bz.devmgr.model;

import android.content.Context;

import com.bririrex.app.sdk.contast.SettingConst;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.VLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备参数信息
 */
public class DeviceParamInfo implements Cloneable {

    /**
     * Log tag for the VLog error calls in the parking helpers below.
     */
    private static final String TAG = "DeviceParamInfo";
    /**
     * 录音录像
     */
    public int voiceSpeaker = -1;
    public int voiceMicrophone = -1;
    public int videoGraphicQC = -1;
    public int videoGraphicRecord = -1;
    public int videoFrameRate = -1;
    public int motionCheck = -1;
    public int autoRecord = -1;
    public int captureSize = -1;
    public int recordFileDuration = -1;
    public int wdrSwitch = -1;
    /**
     * 车速自适应时间
     */
    public long updateRidingResolutionTimeMillis;
    /**
     * gSensor
     */
    public int gSensor = -1;
    public int gSensor100Level = -1;
    public int gSensorParking100Level = -1;
    /**
     * 设备当前方案等级
     */
    public String resCurLvl = "";
    /**
     * 行车录像支持分辨率 fps
     */
    public String rideResolution = "";
    /**
     * 如果GPS有权限，并且定位成功，需要通过GPS获取速度，选择行车录像宽屏或窄屏
     */
    public List<RidingResolution> ridingResolutionWidthList = new ArrayList<>();//宽屏
    public List<RidingResolution> ridingResolutionNarrowList = new ArrayList<>();//窄屏

    /**
     * AI算法灵敏度
     */
    public int aiAlgorithmSensitivity = -1;
    public int parkingSensor = -1;
    public int parkingDuration = -1;
    public int eventBefore = -1;
    public int eventAfter = -1;
    /**
     * 存储器容量
     */
    public int sdCapacity;
    /**
     * 存储器剩余
     */
    public int sdSpare;
    /**
     * 高清高码
     */
    public int hbBitrate;
    /**
     * 高清标码
     */
    public int hsBitrate;
    /**
     * 标清高码
     */
    public int mbBitrate;
    /**
     * 标清标码
     */
    public int msBitrate;
    /**
     * 流畅高码
     */
    public int lbBitrate;
    /**
     * 流畅标码
     */
    public int lsBitrate;
    /**
     * 循环录像剩余空间值
     */
    public int cycleRecordSpace;
    /**
     * 扩展卡容量
     */
    public int ext_sdCapacity;
    /**
     * 扩展卡剩余
     */
    public int ext_sdSpare;
    public long freeSize = 0;
    /**
     * 系统参数
     */
    public int devRunTime = 0;        //从上电到现在设备内部运行时间
    /**
     * Field initializers run in order and devRunTime is still 0 here, so this equals the
     * construction time; assigning devRunTime later does not change it.
     */
    public long devBootTime = System.currentTimeMillis() - devRunTime;    //系统开机时间
    public int videoDistortedCorrection = -1;
    public int videoOsd = -1;
    public int speedOsd = -1;
    public int voiceStartup = -1;
    public int pushVideo = -1;
    public int antiFog = -1;
    public int videoH265 = -1;
    public int video_download_mode;// 0高质量 1低质量
    public int tar_download_mode;// 0高质量 1低质量
    public int btnMatch = -1;
    public int btnBattery;
    public int displayMode = -1;
    public int powerOffDelay = -1;
    public int parkingMode = -1;
    /**
     * 停车模式原始数据
     */
    public String parkingModeStr = "";
    /**
     * 定时缩时录影模式
     */
    public int timelapseRecMode = -1;
    public int parkingNew = -1;
    /**
     * 自动关机时间
     */
    public int autoStaticShutdown = -1;
    /**
     * 镜像设置（对应设置项）
     */
    public int horizontalMirrorMode = -1;
    public int verticalMirrorMode = -1;
    /**
     * 镜像模式（对应预览页按钮）
     */
    public int realHorizontalMirrorMode = -1;
    public int realVerticalMirrorMode = -1;
    public int onekeyTrafficReport = -1;
    public int collisionAwaken = -1;
    public int edogStatus = -1;            //edog开关：-1:不支持   0：有数据关闭   1：有数据开启   2：无数据关闭   3：无数据开启
    public int layAside = 0;
    public int relationShip = 0;
    public boolean isSmallStreamPlaying = true;
    /**
     * These four values feed curSpareFlowStr, which adds both volumes and subtracts both used
     * amounts.
     */
    public long dataDirectVolume;//行车录像流量总体积
    public long dataDirectUsed;//行车流量已用
    public long dataUnDirectVolume;//其它流量总体积
    public long dataUnDirectUsed;//其它流量已用
    public int powerGuardValue = -1;
    public int snapshotWithVideoDuration = -1;
    public boolean iovIsBind = false;//是否绑定
    public int iovBind = -1;//是否绑定
    public int carBindType = -1; //车载绑定支持类型

    /**
     * A fresh PairInfo per instance, but clone copies only the reference, so a clone and its
     * source share it.
     */
    public PairInfo pairInfo = new PairInfo(); //配对信息

    /**
     * 自动息屏时间
     */
    public int automaticScreenTime = -1;
    /**
     * 扬声器开关，开：预览界面能听到声音，关：预录界面和回放界面才能听到声音
     */
    public int speakerSwitch = -1;

    public int parkingModeS601 = -1;

    public int cloudAlbumMode = -1;

    public int restDefault = -1;

    public int format_periodically = -1;//自定义周期性格式化机制

    public int[] format_periodically_opt;

    public int previewEncType;

    public String[] recordFileDurationOptions;//拍摄视频时长选项

    public String[] captureSizeOptions;//拍摄分辨率选项

    /**
     * Set true by setQueryQuality when at least one token matches a P_* label; only an empty or
     * "na" input sets it back to false.
     */
    public boolean support_query_quality = false;
    /**
     * In each pair, index 0 is the label matched against tokens and index 1 is that token's
     * position as a decimal string; it stays empty until a match is found and is not cleared by
     * later calls.
     */
    public String[] P_480 = {"480P", ""};
    public String[] P_720 = {"720P", ""};
    public String[] P_1080 = {"1080P", ""};
    public String[] P_1296 = {"1296P", ""};
    public String[] P_1440 = {"1440P", ""};
    public String[] P_1600 = {"1600P", ""};
    public String[] P_1620 = {"1620P", ""};
    public String[] P_2160 = {"2160P", ""};
    /**
     * ai算法开关
     */
    public int aiAlgorithmSwitch = 0;

    /**
     * 扩容的存储卡 是否 支持双存储流程
     */
    public boolean isSupportDoubleStorage;

    public int aispeechSupport;

    public String[] videoFrameRateOptions;

    /**
     * 安全驾驶-前车起步提醒功能
     */
    public String frontCarStartSwitch = SettingConst.AdasState.UN_SUPPORT.getValue();
    /**
     * 安全驾驶-疲劳驾驶提醒功能
     */
    public String fatigueDrivingRemindSwitch = SettingConst.AdasState.UN_SUPPORT.getValue();
    /**
     * Ai智能分析 所有预警功能的总开关
     */
    public String aiMasterSwitch = SettingConst.AdasState.UN_SUPPORT.getValue();
    /**
     * Ai 智能分析-车距预警功能
     */
    public String carWarningDetect = SettingConst.AdasState.UN_SUPPORT.getValue();
    /**
     * Ai 智能分析-前车起步提醒功能
     */
    public String frontCarStartDetect = SettingConst.AdasState.UN_SUPPORT.getValue();
    /**
     * Ai智能分析 车道偏离预警功能
     */
    public String laneDepartureDetect = SettingConst.AdasState.UN_SUPPORT.getValue();
    /**
     * Ai智能分析 行人预警功能开关
     */
    public String humanWarningDetect = SettingConst.AdasState.UN_SUPPORT.getValue();
    /**
     * 安全配置里 显示当前低电量选项，从0到5，0-4：显示对应选项，5：不显示选项
     */
    public String showLowPower5Level;

    /**
     * Converts the chosen storage value to bits (times 8) and divides by the high-rate bitrate of
     * the quality level; for example sdSpare 1000 with hbBitrate 4 and quality 0 gives 8000 / 4 =
     * 2000.
     */
    public int getRecordTime(int quality, boolean isStorage) {
        int storage = isStorage ? sdSpare : sdCapacity;
        int storageBit = storage * 8;

        int bitrate = 0;
        // Only qualities 0, 1 and 2 pick a bitrate (hb, mb, lb); any other value leaves bitrate at
        // 0.
        switch (quality) {
            case 0:        //高清
                bitrate = hbBitrate;
                break;
            case 1://标清
                bitrate = mbBitrate;
                break;
            case 2://流畅
                bitrate = lbBitrate;
                break;
        }
        // Swapping 0 for the largest int avoids an ArithmeticException; the result then becomes 0
        // unless storageBit itself equals that maximum.
        if (bitrate == 0) {
            bitrate = 0x7FFFFFFF;//最大值
        }

        return storageBit / bitrate;
    }

    /**
     * 当前码率值
     */
    public int getCurBiteRate() {
        // Adds the high and standard rates of the videoGraphicQC level, e.g. level 1 with
        // mbBitrate 3 and msBitrate 2 gives 5; -1 or any other level returns 0.
        int rate = 0;
        switch (videoGraphicQC) {
            case 0:
                rate = hbBitrate + hsBitrate;
                break;
            case 1:
                rate = mbBitrate + msBitrate;
                break;
            case 2:
                rate = lbBitrate + lsBitrate;
                break;
        }
        return rate;
    }

    public String curSpareFlowStr() {
        String flowStr = "";
        // Remaining flow is both volumes minus both used amounts; it can be negative, and a
        // negative value takes the first branch.
        long free = dataDirectVolume + dataUnDirectVolume - dataDirectUsed - dataUnDirectUsed;
        // The long is divided by 1024 with integer division before the float cast, so the fraction
        // is always .0; "000" pads the digits so the cut two places past the dot always works,
        // e.g. 512000 gives 500 then "500.0000", returned as "500.00MB".
        if (free < 1024 * 1024) {//1024*1024
            flowStr = String.valueOf((float) (free / 1024)) + "000";
            flowStr = flowStr.subSequence(0, flowStr.indexOf(".") + 3) + "MB";
        } else {
            // Here the division is in float; the cut keeps the integer digits plus the dot and two
            // decimals, e.g. 3145728 gives 3.0, then "3.0000", returned as "3.00G".
            float flowMB = free / 1024.0F / 1024.0F;
            flowStr = String.valueOf(flowMB) + "000";
            flowStr = flowStr.substring(0, String.valueOf((int) flowMB).length() + 3) + "G";
        }
        return flowStr;
    }

    /**
     * Object.clone copies fields shallowly; because the class implements Cloneable, the declared
     * exception is not thrown here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * 按下标取停车模式名称，下标越界时取边界值
     */
    public String getCurrentParkingName(int code, String[] parkingModes) {
        // Clamps code into 0..length-1, so with three names code 7 reads index 2 and -1 reads
        // index 0; a null or empty array throws, and the catch then yields "".
        try {
            return parkingModes[Math.min(Math.max(0, code), parkingModes.length - 1)];
        } catch (Throwable e) {
            VLog.e(TAG, "getCurrentParkingName", e);
        }
        return "";
    }

    /***
     *	 当前停车模式名称
     */
    public String getCurrentParkingName(Context context) {
        // Enum valueOf matches constant names case-sensitively; a string that names no mode throws
        // IllegalArgumentException and a null one throws NullPointerException, and both are caught
        // so the method returns "".
        try {
            DeviceParkMode mode = DeviceParkMode.valueOf(parkingModeStr);
            return context.getString(mode.getNameResId());
        } catch (Throwable e) {
            VLog.e(TAG, "getCurrentParkingName opt", e);
        }
        return "";
    }

    /* 停车时长 */
    public String[] getSupportParkingDuration(Context context) {
        // Locks on the list object itself, so a null supportParkingDuration throws
        // NullPointerException here, outside any catch; check isSupportParkingDurationOpt first.
        // The result keeps the list's positions, and an entry with no DeviceParkDuration match
        // becomes "".
        synchronized (supportParkingDuration) {
            String[] nameDuration = new String[supportParkingDuration.size()];
            for (int i = 0; i < supportParkingDuration.size(); i++) {
                DeviceParkDuration parkDuration = DeviceParkDuration.timeValueOf(supportParkingDuration.get(i));
                if (parkDuration != null) {
                    String nameI = context.getString(parkDuration.getNameResId());
                    nameDuration[i] = nameI;
                } else {
                    nameDuration[i] = "";
                }
            }
            return nameDuration;
        }
    }

    /**
     * 停车时长 是否有选项
     */
    public boolean isSupportParkingDurationOpt() {
        return supportParkingDuration != null && !supportParkingDuration.isEmpty();
    }

    /** =============== 停车模式 =============== **/

    public List<String> supportParkingDuration;
    /**
     * Both lists stay null until assigned; the isSupport...Opt checks treat null and empty alike
     * as having no options.
     */
    public List<String> supportParkingMode;

    public boolean isSupportParkingOpt() {
        return supportParkingMode != null && !supportParkingMode.isEmpty();
    }

    /**
     * 停车模式支持录影
     */
    public boolean isSupportParkingRecode() {
        // True only when parkingModeStr names a mode built with duration support (timelapse or
        // normal); hibernate, shutdown or an unparsable string give false.
        boolean ret = false;
        try {
            DeviceParkMode mode = DeviceParkMode.valueOf(parkingModeStr);
            ret = mode.isSupportDuration();
        } catch (Throwable e) {
            VLog.e(TAG, "isSupportParkingDuration", e);
        }
        return ret;
    }

    /**
     * The reported resolution comes from stateReport, or is empty when none is set; entries are
     * scanned wide-list first, and each entry is tested against the report and then against
     * resCurLvl. The first entry that matches either value wins, so an earlier entry that matches
     * only resCurLvl beats a later one that matches the report; null means no match.
     */
    public RidingResolution getRideResolution() {
        String res;
        if (stateReport == null) {
            res = "";
        } else {
            res = stateReport.getRes();
        }
        List<RidingResolution> ridingResolutions = new ArrayList<>();
        //找出要获取的参数
        ridingResolutions.addAll(ridingResolutionWidthList);
        ridingResolutions.addAll(ridingResolutionNarrowList);
        for (RidingResolution ridingResolution : ridingResolutions) {
            String count = ridingResolution.getSettingContent();
            if (StringUtils.isEqual(res, count)) {
                return ridingResolution;
            }
            if (StringUtils.isEqual(resCurLvl, count)) {
                return ridingResolution;
            }
        }
        return null;
    }

    /**
     * Returns null when no riding resolution matches, otherwise that entry's small title.
     */
    public String getRideResolutionString() {
        RidingResolution ridingResolution = getRideResolution();
        return ridingResolution == null ? null : ridingResolution.getSmallTitle();
    }

    /**
     * For example, "1080P_720P" stores "0" in P_1080[1] and "1" in P_720[1] and sets support true.
     * An empty value or "na" in any case clears support and returns without touching the P_*
     * pairs. A string where no token matches leaves the earlier support flag and indexes as they
     * were.
     */
    public void setQueryQuality(String resolution_Fps) {
        if (StringUtils.isEmpty(resolution_Fps) || resolution_Fps.toLowerCase().equals("na")) {
            support_query_quality = false;
            return;
        }

        String[] option_list = resolution_Fps.split("_");

        for (int i = 0; i < option_list.length; i++) {
            // The 2160 and 1600 tests are separate ifs, while 1620 starts an else-if chain; labels
            // are distinct, so each token still matches at most one label.
            if (P_2160[0].equals(option_list[i])) {
                P_2160[1] = i + "";
                support_query_quality = true;
            }
            if (P_1600[0].equals(option_list[i])) {
                P_1600[1] = i + "";
                support_query_quality = true;
            }
            if (P_1620[0].equals(option_list[i])) {
                P_1620[1] = i + "";
                support_query_quality = true;
            }
            else if (P_1440[0].equals(option_list[i])) {
                P_1440[1] = i + "";
                support_query_quality = true;
            } else if (P_1296[0].equals(option_list[i])) {
                P_1296[1] = i + "";
                support_query_quality = true;
            } else if (P_1080[0].equals(option_list[i])) {
                P_1080[1] = i + "";
                support_query_quality = true;
            } else if (P_720[0].equals(option_list[i])) {
                P_720[1] = i + "";
                support_query_quality = true;
            } else if (P_480[0].equals(option_list[i])) {
                P_480[1] = i + "";
                support_query_quality = true;
            }
        }
        VLog.v("tag", "16:" + P_1600[1] + " 14:" + P_1440[1] + " 12:" + P_1296[1] + " 10:" + P_1080[1] + " 7:" + P_720[1]
                + " 4:" + P_480[1]);
    }

    /**
     * Null until assigned; getRideResolution treats null as no reported resolution.
     */
    public StateReport stateReport;

    /**  =========== 左右三镜头 =========== **/

    public static final int NA = 0;
    /**
     * Values for layAside; NA (0) is also the field's initial value.
     */
    public static final int LAYASIDE_FORWARD = 1;
    public static final int LAYASIDE_BACKSIDE = 2;

    /**
     * Values for relationShip, which also starts at NA.
     */
    public static final int RELATINSHIP_MASTER = 1;
    public static final int RELATINSHIP_MINOR = 2;

    public static final int EDOG_NOT_SUPPORT = -1;
    public static final int EDOG_CLOSE_WITH_DATA = 0;
    public static final int EDOG_OPEN_WITH_DATA = 1;
    public static final int EDOG_CLOSE_NO_DATA = 2;
    public static final int EDOG_OPEN_NO_DATA = 3;

    public static final int GSENSOR_CLOSE = 3;

    /**
     * Prints only a subset of fields, several under other labels (recordFileDuration as
     * recordIntervalTime, parkingDuration as parkingPower, powerOffDelay as powerTime), so search
     * logs by these labels.
     */
    @Override
    public String toString() {
        return "DeviceParamInfo{" +
                "voiceSpeaker=" + voiceSpeaker +
                ", voiceMicrophone=" + voiceMicrophone +
                ", graphicQC=" + videoGraphicQC +
                ", motionCheck=" + motionCheck +
                ", autoRecord=" + autoRecord +
                ", captureSize=" + captureSize +
                ", recordIntervalTime=" + recordFileDuration +
                ", wdrSwitch=" + wdrSwitch +
                ", gSensor=" + gSensor +
                ", parkingPower=" + parkingDuration +
                ", eventBefore=" + eventBefore +
                ", eventAfter=" + eventAfter +
                ", sdCapacity=" + sdCapacity +
                ", sdSpare=" + sdSpare +
                ", hbBitrate=" + hbBitrate +
                ", hsBitrate=" + hsBitrate +
                ", mbBitrate=" + mbBitrate +
                ", msBitrate=" + msBitrate +
                ", lbBitrate=" + lbBitrate +
                ", lsBitrate=" + lsBitrate +
                ", cycleRecordSpace=" + cycleRecordSpace +
                ", devRunTime=" + devRunTime +
                ", devBootTime=" + devBootTime +
                ", ldcState=" + videoDistortedCorrection +
                ", videoOsd=" + videoOsd +
                ", speedOsd=" + speedOsd +
                ", bootSound=" + voiceStartup +
                ", ridFog=" + antiFog +
                ", video_codec=" + videoH265 +
                ", video_download_mode=" + video_download_mode +
                ", tar_download_mode=" + tar_download_mode +
                ", btnMatch=" + btnMatch +
                ", btnBattery=" + btnBattery +
                ", displayMode=" + displayMode +
                ", powerTime=" + powerOffDelay +
                ", parkingMode=" + parkingMode +
                ", parkingModeStr='" + parkingModeStr + '\'' +
                ", timelapseRecMode=" + timelapseRecMode +
                ", horizontalMirrorMode=" + horizontalMirrorMode +
                ", verticalMirrorMode=" + verticalMirrorMode +
                ", realHorizontalMirrorMode=" + realHorizontalMirrorMode +
                ", realVerticalMirrorMode=" + realVerticalMirrorMode +
                ", onekeyTrafficReport=" + onekeyTrafficReport +
                ", collisionAwaken=" + collisionAwaken +
                ", edogStatus=" + edogStatus +
                ", layAside=" + layAside +
                ", relationShip=" + relationShip +
                ", isSmallStreamPlaying=" + isSmallStreamPlaying +
                ", dataDirectVolume=" + dataDirectVolume +
                ", dataDirectUsed=" + dataDirectUsed +
                ", dataUnDirectVolume=" + dataUnDirectVolume +
                ", dataUnDirectUsed=" + dataUnDirectUsed +
                ", powerGuardValue=" + powerGuardValue +
                ", ifcan_set_eventTime=" + snapshotWithVideoDuration +
                ", iovIsBind=" + iovIsBind +
                '}';
    }
}

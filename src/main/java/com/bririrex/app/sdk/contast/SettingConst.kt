/*
 * Holds the setting keys and status codes that the SDK uses for device settings, as compile-time
 * constants grouped into nested objects, plus an enum for ADAS levels. Each integer group uses its
 * own scale, so the same number means different things in different groups. The AdasState
 * companion maps raw strings to enum entries and ranks them by priority, dropping any string it
 * does not recognise.
 */
package com.bririrex.app.sdk.contast

import androidx.annotation.StringRes
import com.bririrex.ddpai.app.sdk.R

object SettingConst {
    /**
     * 功能支持状态
     */
    object Status {
        /**
         * ON and SUPPORT share the value 1, but OFF is 2 while UN_SUPPORT is 0, so a 0 checked
         * against the on/off pair matches neither ON nor OFF.
         */
        const val ON = 1
        const val OFF = 2
        const val SUPPORT = 1
        const val UN_SUPPORT = 0
    }

    /**
     * These strings are also the values of AdasState.ON, OFF and UN_SUPPORT, so changing one
     * changes how those entries are matched.
     */
    object StrState {
        const val ON = "on"
        const val OFF = "off"
        const val UN_SUPPORT ="na"
    }

    /**
     * AI灵敏度状态
     */
    object AdasSensitiveStatus {
        /**
         * -1 means the feature is not supported. Among the other values, a larger number means
         * lower sensitivity, and 2 turns the feature off.
         */
        const val UN_SUPPORT = -1
        const val HIGH = 0
        const val LOW = 1
        const val CLOSE = 2
    }

    object TEST4G {
        const val SUCCESS = 0;
        const val ERROR = 1;
        /**
         * -1 means the test is still running, which keeps it apart from the finished results 0 and
         * 1.
         */
        const val TESTING = -1;
    }

    object TEST4GTip {
        const val DEFAULT = 0
        const val TIP = 1
        const val USED = 2
    }

    /**
     * 屏幕亮度等级
     */
    object BrightnessLevel {
        const val HIGH = 0 //高亮度
        const val MID = 1//中亮度
        const val LOW = 2//低亮度
        const val AUTO = 3//自动亮度
    }

    /**
     * Keys mix naming styles (snake_case, camelCase, some with an Op or _opt suffix), and several
     * strings differ from their constant names; for example, TONE_SOUND is "volume_switch". Look a
     * key up by its string, not its name.
     */
    const val LANGUAGE = "language"
    const val API_QUERY_ABILITY = "api_query_ability"
    const val SUPPORT_4GNET_TEST = "support_4gnet_test"
    const val TONE_SOUND = "volume_switch"
    const val SCREEN_BRIGHTNESS_LEVEL = "screen_brightness_level"

    const val WIFI_MODE = "wifi_mode"

    const val AI_ALGORITHM_SWITCH = "ai_algorithm_switch"
    const val AI_ALGORITHM_SENSITIVITY = "ai_algorithm_sensitivity"
    const val BUTTON_MATCH = "button_match" //匹配按钮状态

    const val HDR = "hdr_enable"//hdr
    const val RIDE_EVENT_SWITCH = "ride_event_switch" //事件开关
    const val EVENT_BEFORE_TIME = "event_before_time" //事件前
    const val EVENT_AFTER_TIME = "event_after_time" //事件后

    const val DISPLAY_MODE = "display_mode" //屏幕待机

    const val START_SOUND_SWITCH = "start_sound_switch" //开机音

    const val BLUE_TOOTH_BUTTON_STATE = "btbutton_state" //蓝牙按钮

    const val FRONT_CAR_START_SWITCH = "front_car_start_switch" //前车启动
    const val OSD_SWITCH = "osd_switch" //水印开关
    const val QUATERNION_ENABLE = "horizon_stable" //四元素

    const val ANTI_SHAKING = "gyrodis_enable"//抗抖动
    const val VERTICAL_MIRROR = "vertical_mirror" //上下颠倒
    const val ANGLE_SWITCH = "angle_switch" //双路视角转换

    const val ROTATE_BY_GRAVITY = "auto_flip_switch" //根据重力旋转

    const val SCREEN_DORMANT = "screen_dormant" //录像期间屏幕是否休眠

    const val PARK_AOV_TIME_LAPSE_DUR = "parkAovTimeLapseDur" //星夜录-延时间隔时间
    const val PARK_AOV_TIME_LAPSE_DUR_OP = "parkAovTimeLapseDurOp"
    const val PARK_MODE_OP = "parkModeOp"
    const val PARK_NORM_DUR = "parkNormDur"
    const val PARK_NORM_DUR_OP = "parkNormDurOp"
    const val PARK_TIME_LAPSE_DUR = "parkTimeLapseDur"
    const val PARK_TIME_LAPSE_DUR_OP = "parkTimeLapseDurOp"
    const val ANTI_FLICKER = "antiFlicker" //反闪烁
    const val ANTI_FLICKER_OP = "antiFlickerOp"
    const val AUTOS_TART_TRIPS = "autostarttrips" //自动开启行程

    const val RES_CUR_LVL = "res_cur_lvl" //分辨率录制设置
    const val HOTSPOT_SWITCH = "4g_hotspot_switch" //热点
    const val CAR_WARNING_DETECT = "carWarningDetect" //碰撞预警
    const val CAR_WARNING_DETECT_OP = "carWarningDetectOp"
    const val GSENSOR_MODE = "gsensor_mode" //重力感应
    const val GSENSOR_MODE_100LEVEL = "gsensor_mode_100level"
    const val GSENSOR_MODE_PARKING_100LEVEL = "gsensor_mode_parking_100level"
    const val GSENSOR_MODE_OP = "gsensorModeOp"
    const val HUMAN_WARNING_DETECT = "humanWarningDetect" //行人预警
    const val HUMAN_WARNING_DETECT_OP = "humanWarningDetectOp"
    const val LANE_DEPARTURE_DETECT = "laneDepartureDetect" //车道偏移检测
    const val LANE_DEPARTURE_DETECT_OP = "laneDepartureDetectOp"
    const val LOW_POWER_VOLTAGE = "lowPowerVoltage" //低电关
    const val LOW_POWER_VOLTAGE_OP = "lowPowerVoltageOp"
    const val FRONT_CAR_START_DETECT = "frontCarStartDetect" //前车启动检测
    const val FRONT_CAR_START_DETECT_OP = "frontCarStartDetectOp"
    const val FORMAT_PERIODICALLY = "format_periodically" //存储卡的格式化周期
    const val FORMAT_PERIODICALLY_OPT = "format_periodically_opt"
    const val REC_MODE = "rec_mode" //录像模式
    const val RECORD_RESOLUTION = "record_resolution" //录像清晰度
    const val HORIZONTAL_MIRROR = "horizontal_mirror" //镜头画面水平显示
    const val FATIGUE_DRIVING_REMIND_SWITCH = "fatigue_driving_remind_switch"//支持疲劳驾驶提醒

    const val SCAM_HORIZONTAL_MIRROR = "scam_horizontal_mirror"
    const val SCAM_VERTICAL_MIRROR = "scam_vertical_mirror"

    const val PARKING_OPT = "parking_opt"   //停车监控（开关+档位）
    const val PARKING_STATUS = "parking_status"   //停车监控状态
    const val PARKING_DURATION_OPT = "parking_duratin_opt"   //停车监控时长
    const val SUPPORT_NEW_PARKING = "support_new_parking"//判断是否支持停车监控新协议

    const val RIDE_MODE = "ride_mode" //驾骑模式
    const val RADAR_MODE = "radar_mode"   //实时雷达开关
    const val AI_MASTER_SWITCH = "aiMasterSwitch" //AI总开关
    const val AUTO_STATIC_SHUTDOWN = "autoStaticShutdown"
    const val HEAT_LENS_SWITCH = "heat_lens_switch" //热能镜头开关
    const val SHOW_LOW_POWER_5_LEVEL = "showLowPower5Level"; //低电量显示为5格
    const val SNAP_VIDEO_DURATION_OP = "snapVideoDurationOp"; //抓拍视频时长

    enum class AdasState(
        val value: String,
        val priority: Int,
        @StringRes val displayNameResId: Int,
        @StringRes val desResId: Int
    ) {
        /**
         * Priority sets the sort order: ON 10, HIGH 3, MIDDLE 2, LOW 1, OFF 0, UN_SUPPORT -1. A
         * resource id of 0 means the entry has no string of that kind.
         */
        UN_SUPPORT(StrState.UN_SUPPORT,-1, 0, 0),
        ON(StrState.ON,10, R.string.adas_on, 0),
        OFF(StrState.OFF,0, R.string.adas_off, 0),
        LOW("low", 1, R.string.adas_low, R.string.adas_low_des),
        MIDDLE("middle", 2, R.string.adas_middle, R.string.adas_middle_des),
        HIGH("high", 3, R.string.adas_high, R.string.adas_high_des);

        /**
         * Exact, case-sensitive comparison, so "ON" does not equal ON's value "on".
         */
        fun valueEquals(targetValue: String): Boolean = this.value == targetValue

        companion object {

            /**
             * 获取所有合法且按优先级降序排列的值
             */
            fun getLegalSortedValueList(originList : List<String>): List<String> {
                // mapNotNull drops unknown strings and keeps duplicates, and ties keep their input
                // order because the sort is stable. Example: ["low","x","high","on"] gives
                // ["on","high","low"]; an empty list gives an empty list.
                return originList.mapNotNull { value ->
                    getStrStatus(value)
                }.sortedByDescending { it.priority }.map { it.value }
            }

            /**
             * Scans every entry in declaration order and returns the first whose value matches
             * exactly, or null if none does.
             */
            fun getStrStatus(targetValue: String): AdasState? {
                for (strStatus in values()) {
                    if (strStatus.value == targetValue) return strStatus
                }
                return null
            }
        }
    }
}

/*
 * Defines the string names under which app events are counted and camera settings are recorded,
 * plus the integer values stored for those settings. Each constant carries one fixed string or
 * int, set through its constructor. Each string is the camel-case form of its constant's name; for
 * example, MAIN_FUNCTION_EDIT_QQ gives mainFunctionEditQq.
 */
package com.bririrex.app.sdk.bz.statistic.model;

/**
 * Names of the counted app events and of the recorded camera states.
 */
public class StatisticConstant {

    /** Counted events; statisticName is the name the count is kept and reported under. */
    public enum STATISTIC_COUNT_INFO {
        /**
         * Counts are kept under these strings, so changing one starts a fresh count under the new
         * string and leaves the old count behind.
         */
        CAMERA_CONNECT_COUNT("cameraConnectCount"),
        COMMUNITY_DOWNLOAD_PICTURE("communityDownloadPicture"),
        MAIN_FUNCTION_AXIS_FINISH_TOTAL_DOWNLOAD("mainFunctionAxisFinishTotalDownload"),
        MAIN_FUNCTION_CUT("mainFunctionCut"),
        MAIN_FUNCTION_EDIT_FRIEND("mainFunctionEditFriend"),
        MAIN_FUNCTION_EDIT_FRIEND_CIRCLE("mainFunctionEditFriendCircle"),
        MAIN_FUNCTION_EDIT_ONROAD("mainFunctionEditOnroad"),
        MAIN_FUNCTION_EDIT_OTHER("mainFunctionEditOther"),
        MAIN_FUNCTION_EDIT_QQ("mainFunctionEditQq"),
        MAIN_FUNCTION_EDIT_SHARE_NUM("mainFunctionEditShareNum"),
        MAIN_FUNCTION_EDIT_VIDEO("mainFunctionEditVideo"),
        MAIN_FUNCTION_EDIT_WEIBO("mainFunctionEditWeibo"),
        MAIN_FUNCTION_EVENT_DOWNLOAD("mainFunctionEventDownload"),
        MAIN_FUNCTION_PLAYBACK_CUT("mainFunctionPlaybackCut"),
        MAIN_FUNCTION_PLAYBACK_CUT_SUCCESS("mainFunctionPlaybackCutSuccess"),
        MAIN_FUNCTION_PREVIEW_PHONE("mainFunctionPreviewPhone"),
        MAIN_FUNCTION_PREVIEW_PHONE_SUCCESS("mainFunctionPreviewPhoneSuccess"),
        MAIN_FUNCTION_SHARE_ONROAD_BEFORE("mainFunctionShareOnroadBefore"),
        MAIN_FUNCTION_SHARE_OTHER_BEFORE("mainFunctionShareOtherBefore"),
        MAIN_FUNCTION_SHARE_PHOTO_CUT("mainFunctionSharePhotoCut"),
        MAIN_FUNCTION_SHARE_PHOTO_FILTER("mainFunctionSharePhotoFilter"),
        MAIN_FUNCTION_SHARE_PHOTO_GO_SHARE("mainFunctionSharePhotoGoShare"),
        MAIN_FUNCTION_SHARE_PHOTO_SHARE("mainFunctionSharePhotoShare"),
        MAIN_FUNCTION_SHARE_PHOTO_SHARE_SUCCESS("mainFunctionSharePhotoShareSuccess"),
        MAIN_FUNCTION_SHARE_PHOTO_SUBTITLE("mainFunctionSharePhotoSubtitle"),
        MAIN_FUNCTION_SHARE_PHOTO_USE_EDIT("mainFunctionSharePhotoUseEdit"),
        MAIN_FUNCTION_SHARE_QQ_BEFORE("mainFunctionShareQqBefore"),
        MAIN_FUNCTION_SHARE_VIDEO_DOWNLOAD("mainFunctionShareVideoDownload"),
        MAIN_FUNCTION_SHARE_VIDEO_GO_SHARE("mainFunctionShareVideoGoShare"),
        MAIN_FUNCTION_SHARE_VIDEO_SHARE("mainFunctionShareVideoShare"),
        MAIN_FUNCTION_SHARE_VIDEO_SUCCESS("mainFunctionShareVideoSuccess"),
        MAIN_FUNCTION_SHARE_VIDEO_TO_PHOTO_SUCCESS("mainFunctionShareVideoToPhotoSuccess"),
        MAIN_FUNCTION_SHARE_WECHAT_BEFORE("mainFunctionShareWechatBefore"),
        MAIN_FUNCTION_SHARE_WEIBO_BEFORE("mainFunctionShareWeiboBefore"),
        /**
         * The six duration ranges step by 30 from 0 to 180 but are listed in string order, not
         * numeric order. The bounds exist only in the names; nothing here maps a duration to a
         * range.
         */
        MAIN_FUNCTION_VIDEO_DURATION_RANGE_0_TO_30("mainFunctionVideoDurationRange0To30"),
        MAIN_FUNCTION_VIDEO_DURATION_RANGE_120_TO_150("mainFunctionVideoDurationRange120To150"),
        MAIN_FUNCTION_VIDEO_DURATION_RANGE_150_TO_180("mainFunctionVideoDurationRange150To180"),
        MAIN_FUNCTION_VIDEO_DURATION_RANGE_30_TO_60("mainFunctionVideoDurationRange30To60"),
        MAIN_FUNCTION_VIDEO_DURATION_RANGE_60_TO_90("mainFunctionVideoDurationRange60To90"),
        MAIN_FUNCTION_VIDEO_DURATION_RANGE_90_TO_120("mainFunctionVideoDurationRange90To120"),
        REMOTE_PREVIEW_SUCCESS("remotePreviewSuccess"),
        REMOTE_SPECIAL_MONITORING("remoteSpecialMonitoring"),
        REMOTE_SPECIAL_PHOTO("remoteSpecialPhoto");

        /**
         * The field is not final and has a public setter. Because each enum constant is a single
         * instance, a name set at run time holds for every user of that constant for the rest of
         * the process.
         */
        private String statisticName;

        STATISTIC_COUNT_INFO(String statisticName) {
            this.statisticName = statisticName;
        }

        public String getStatisticName() {
            return statisticName;
        }

        public void setStatisticName(String statisticName) {
            this.statisticName = statisticName;
        }
    }

    /** Camera states recorded per device. */
    public enum STATISTIC_STATUS_INFO {
        DEV_CAMERA_ADAS_SWITCH("devCameraAdasSwitch"),
        DEV_CAMERA_ADAS_SENSITIVITY("devCameraAdasSensitivity"),
        DEV_UPDATE_PASSWORD("devUpdatePassword");

        /**
         * Public and final, unlike the count enum, so these names cannot change at run time.
         */
        public final String statisticName;

        STATISTIC_STATUS_INFO(String statisticName) {
            this.statisticName = statisticName;
        }
    }

    public enum STATUS_ON_OFF {
        /**
         * OFF stores 0 and ON stores 1; for example, a switch turned on is saved with value 1.
         */
        OFF(0), ON(1);

        public final int value;

        STATUS_ON_OFF(int value) {
            this.value = value;
        }
    }

    public enum STATUS_CAMERA_PASSWORD {
        /**
         * A single value, 1; no other password state is defined here.
         */
        CHANGE(1);

        public final int value;

        STATUS_CAMERA_PASSWORD(int value) {
            this.value = value;
        }
    }
}

/*
 * Shared constants for the advertising module: ad source types, display-frequency modes, ad slot
 * codes, show and disable flags, and slot identifier strings.
 */
package com.bririrex.app.sdk.bz.advertising.service;

public class AdConstants {
    public static final String advertAppId = "YOUR_AD_APP_ID";
    public static final int AD_TYPE_DDPAI   = 0;//自有AD，优先显示，无内容时，-->腾讯/百度
    public static final int AD_TYPE_TENCENT = 1;
    public static final int AD_TYPE_BAIDU   = 2;
    /**
     * -1 marks no ad source and sits outside the 0 to 2 range of real source types.
     */
    public static final int AD_TYPE_NONE   = -1;

    public static final int DDP_SHOW_TOTALNUM 	= 0;//根据次数显示(由实际显示次数来)
    public static final int DDP_SHOW_CONTINUE 	= 1;//连续显示
    public static final int DDP_SHOW_INTERVAL 	= 2;//间隔多少天显示
    public static final int DDP_SHOW_TIMESNUM   = 3;//间隔多少次显示
    public static final int DDP_SHOW_NONE  	= -1;//不显示了

    public static final int AD_SPLASH = 1;   //自有闪屏广告
    public static final int AD_BANNER = 2;   //自有BannerAD 底部广告条
    public static final int AD_STORY_LIST = 3;   //自有 故事列表广告位
    public static final int AD_BACKGROUND_TO_FOREGROUND = 4;    //完全切到后台（home键盘就返回）然后到前台闪屏广告

    public static final int AD_SHOW = 1;
    public static final int AD_DISABLE = 0;

    /**
     * String slot identifiers, kept in a nested class apart from the numeric slot codes above.
     */
    public static class PositionId {
        public static final String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";
        public static final String BANNER_ID = "YOUR_BANNER_POS_ID";
    }
}

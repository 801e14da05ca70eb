/*
 * Holds process-wide static app configuration and answers feature questions from it. init(Context)
 * should run first. It guesses from the time zone whether the phone is domestic or abroad and
 * initializes VParams and other helpers. It then reads the custom_make_cfg asset to pick the
 * APP_MODE customer profile, the log flags, orientation and language list, and may load the
 * function config and the saved length unit. The APP_MODE constants carry per-customer update
 * model, language list, default locale and Wi-Fi name heads, and init changes the chosen constant
 * in place. The isSupport methods then combine appMode, subMode, IS_ABROAD_PHONE, curLocale and
 * FunctionUtils switches read under the "app" key.
 */
package com.bririrex.app.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.bririrex.app.sdk.bz.map.util.GoogleMapUtils;
import com.bririrex.app.sdk.bz.phone.model.VPhoneBrand;
import com.bririrex.app.sdk.bz.usermgr.ServerApiPre;
import com.bririrex.app.sdk.framework.language.LanguageMgr;
import com.bririrex.app.sdk.framework.language.VTimeFormat;
import com.bririrex.app.sdk.player.VPlayerConfig;
import com.bririrex.app.sdk.sharedata.VParams;
import com.bririrex.app.sdk.transport.constant.TransportConstants;
import com.bririrex.app.sdk.transport.impl.http.HttpRequest;
import com.bririrex.app.sdk.utils.IoUtils;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.function.FunctionUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;

public class GlobalConfig {
    private final static String TAG               = "GlobalConfig";
    private static final String COUSTOM_CFG       = "custom_make_cfg";
    private static final String COUSTOM_FUNCTION_PATH       = "function";   //配置文件名字
    /**
     * Defaults to true, but once init has read the config file it becomes true only when
     * app_platform is exactly "pad"; a missing property gives false.
     */
    public static boolean       IS_PAD_PLATFORM   = true;
    public static final String ORIENTION_LANDSPACE = "landspace";
    public static final String ORIENTION_PORTRAIT = "portrait";
    /**
     * Stays null until init reads the config file; after that it is ORIENTION_LANDSPACE,
     * ORIENTION_PORTRAIT or "" when app_oriention matches neither exactly.
     */
    public static String forceOriention;
    
    public static final boolean TEST              = false;
    /**
     * Set by init from the "developers" property, case-insensitively equal to "true"; drives the
     * player, decoder and transport log flags.
     */
    public static       boolean IS_DEV_MODE       = false;
    // relesae_type_match
    public static       boolean IS_DEBUG_MODE     = false;
    public static boolean isShowSaveDataToSer = false;
    public static final boolean isShowShareOnTab = false;
    public static final boolean isLowMemory = false;
    public static final boolean isShowMotorScore=false;
    /**
     * Both defaults are overwritten by init from the time zone check, and some mfg values override
     * them again afterwards.
     */
    public static       boolean IS_GOOGLE_MAP     = true;
    public static       boolean IS_ABROAD_PHONE   = true;
    public static boolean supportZebraAllWifi = false;
    
    public static final String DFT_VY_WIFI_PWD            = "1234567890";

    // vod_supportsdk_type
    public static final int    VOD_LY_SDK         = 0;
    public static final int    VOD_QINIU_SDK      = 1;
    public static int          vodSupportSdkType  = VOD_QINIU_SDK;
    
    public static final int    NATIVE_PLAY_UNKNOW = -1;
    public static final int    NATIVE_PLAY_UNSUPPORT = 0;
    public static final int    NATIVE_PLAY_SUPPORT = 1;
    public static boolean       isDDPaiAbroadVersion = false;
    public static       boolean IS_PRINTF_VLOG_MODE   = false;

    /**
     * 测试版
     */
    public static boolean IS_BETA_VER = false;
    public static boolean IS_SUPPORT_GPS = false;

    private static final String wifiRename            = "vyou_";
    // naming_wifi_defaut
    private static final String  wifiMark              = "vyou_";
    public static final String[] ALL_KNOW_WIFI_HEAD = new String[] { "vyou_", "vyou_", "philips_", "lifeng_", "ne_", "fpv_", "skyworth_", "fq01_",
            "roadeyes_", "volvo_", "dvr_", "wi-fi_", "wifi_", "kekejl_", "iov_", "ddpai_", "cloudrive_", "cloudrive-", "盯盯拍", "youmera_", "tm-","ali",
            "ddpai", "car-dv-", "cardv-"};
    public static final String[] YOUMERA_WIFI_HEAD = new String[] { "vyou_", "vyou_", "philips_", "lifeng_", "ne_", "fpv_", "skyworth_", "fq01_",
            "roadeyes_", "dvr_", "wi-fi_", "wifi_", "kekejl_", "iov_", "ddpai_", "cloudrive_", "cloudrive-", "盯盯拍", "youmera_", "tm-","ali",
            "ddpai", "car-dv-", "cardv-", "9eagles_"};
    public static final String[] CHANGCHI_WIFI_HEAD = new String[] { "wifi_changchi"};
    /**
     * When GlobalConfig is loaded first, reading APP_MODE.DDPai on the next line initializes the
     * enum, whose constructors read curLocale and the Wi-Fi head arrays, so those are assigned
     * above appMode.
     */
    public static Locale curLocale = LanguageMgr.getLocaleByLanStr(LanguageMgr.getSupportLanguages());
    /**
     * Replaced by init according to the mfg property; stays DDPai when init is not called or the
     * config file cannot be read.
     */
    public static APP_MODE appMode = APP_MODE.DDPai;
    public static boolean          isGooglePublish   = false;
    public static boolean          isSupportAD = false;
    public static boolean          isAutoDownload   = true;
    public static boolean          isPlaybackUseProxy = false;
    public static boolean          isBottomAutoLoad   = true;
    //检查是否支持本地播放s
    public static int isSupportNativePlay = NATIVE_PLAY_UNKNOW;
    public static boolean isShowSportGuide = true;
    //下面数组需要使用均使用此数组判断
    public static APP_MODE[] support_all_deviceinfo = { APP_MODE.DDPai, APP_MODE.Custom_roadeyes,APP_MODE.DDPai_Car };
    public static APP_MODE[] support_launch_no_progress = { APP_MODE.DDPai , APP_MODE.Custom_roadeyes,APP_MODE.Custom_volvo, APP_MODE.DDPai_Car};
    public static APP_MODE[] support_device_bg_img = { APP_MODE.DDPai , APP_MODE.Custom_roadeyes,APP_MODE.DDPai_Car};
    public static APP_MODE[] support_update_show_dlg = { APP_MODE.DDPai , APP_MODE.Custom_volvo, APP_MODE.DDPai_Car};
    public static APP_MODE[] support_share_ddpai_square = { APP_MODE.DDPai,APP_MODE.Custom_roadeyes };
    public static APP_MODE[] support_share_tencent_mm = { APP_MODE.DDPai,APP_MODE.Custom_roadeyes,APP_MODE.Custom_volvo};
    public static APP_MODE[] support_share_sina_weibo = { APP_MODE.DDPai,APP_MODE.Custom_roadeyes,APP_MODE.Custom_volvo };
    public static APP_MODE[] support_scan_mobile_img= {APP_MODE.DDPai,APP_MODE.Custom_roadeyes};
    public static APP_MODE[] support_new_guide = {APP_MODE.DDPai};
    public static APP_MODE[] support_scan_mobile_video= {APP_MODE.DDPai,APP_MODE.Custom_roadeyes};
    public static APP_MODE[] support_app_no_version = {APP_MODE.Custom_roadeyes};

    //长度单位
    public static final int INDEX_METRIC = 0; // 公制
    public static final int INDEX_ENGLISH = 1; // 英制
    /**
     * Static int default 0, so the unit is metric until setIndexUnit runs or init reads the saved
     * value back.
     */
    private static int indexUnit;  // 长度单位索引

    /**
     * Each constant is a shared singleton, so the updateModel, subMode, wifiHeads, languageList
     * and defaultLocale changes init makes stay for the rest of the process.
     */
    public static enum APP_MODE {
        DDPai("0x1002", "camera_app_android", new String[] { "zh_CN" }, null, ALL_KNOW_WIFI_HEAD),
        DDPai_Car("camera_app_android_car", new String[] { "zh_CN" }, null, ALL_KNOW_WIFI_HEAD),
        Youmera("0x1004", "camera_app_android_youmera", new String[] { "en_US" }, null, YOUMERA_WIFI_HEAD),
        ChangChi("0x1004", "camera_app_android_changchi", new String[] { "en_US" }, null, CHANGCHI_WIFI_HEAD),
        Autoculus("0x1004", "camera_app_android_autoculus", new String[] { "en_US" }, null, ALL_KNOW_WIFI_HEAD),
        Custom_DOD("camera_app_android_dod", new String[] { "en_US" }, null, new String[] { "*" }),
        Custom_eroad("camera_app_android_eroad", new String[] { "en_US" }, null, new String[] { "vyou_", "lifeng_" }),
        Custom_NE("camera_app_android_nine_eagles", new String[] { "zh_CN" }, null, new String[] { "ne_", "fpv_" }),
        Custom_kupai("camera_app_android_kupai", new String[] { "zh_CN" }, null, new String[] { "skyworth_" }),
        Custom_philips("camera_app_android_philips", new String[] { "zh_CN" }, null, new String[] { "philips_" }),
        Custom_roadeyes("camera_app_android_roadeyes", new String[] { "en_US" }, null, new String[] { "roadeyes_", "vyou_"}),
        Custom_volvo("camera_app_android_volvo", new String[] { "zh_CN" }, null, new String[] { "volvo_" }),
        Custom_gazer("camera_app_android_gazer", new String[] { "ru_RU" }, null, new String[] { "vyou_", "wi-fi_" }),
        Custom_trendvision("camera_app_android_trendvision", new String[] { "ru_RU" }, null,
                new String[] { "vyou_", "wi-fi_", "wifi_" }),
        Custom_advocam("camera_app_android_advocam", new String[] { "ru_RU" }, null, ALL_KNOW_WIFI_HEAD),
        Custom_koton("camera_app_android_koton", new String[] { "zh_CN" }, null, ALL_KNOW_WIFI_HEAD),
        Custom_mapgoo("camera_app_android_mapgoo", new String[] { "zh_CN" }, null, ALL_KNOW_WIFI_HEAD),
        Custom_papago("camera_app_android_papago", new String[] { "zh_CN" }, null, new String[] { "wifi_papago_" })
        ;

        public final String pcode;
        /**
         * Private and mutable only through setUpdateModel, which init uses to add customer
         * suffixes to the value already stored, not to the constructor value.
         */
        private String updateModel;
        /**
         * Null for every constant until init sets it for advocam, koton, papago or changchi;
         * account and policy checks read it.
         */
        public String subMode;  // 主要用于区分次级商
        public String[] languageList;
        public Locale defaultLocale;
        public String[] wifiHeads;

        private void setUpdateModel(String updateModel) {
        	this.updateModel = updateModel;
        }
        
        /**
		 * 获取升级参数
		 */
        public String getUpdateModel() {
        	// Example: after init with mfg "ddpai" the stored value is
        	// "camera_app_android_overseas", and with IS_BETA_VER true this returns
        	// "camera_app_android_overseas_beta".
        	return (IS_BETA_VER?updateModel+"_beta":updateModel);
        }
        
        /**
		 * 获取升级参数,即非测试版获取不是beta的升级参数
		 */
        public String getUpdateModelNoBeta() {
        	return updateModel;
        }
        
        /**
         * A null or empty languageList falls back to every language from LanguageMgr. Every
         * constant passes null for defaultLocale, so each starts with curLocale as it was when the
         * enum was initialized.
         */
        APP_MODE(String pcode, String updateModel, String[] languageList, Locale defaultLocale, String[] wifiHeads) {
            this.pcode = pcode;
            this.updateModel = updateModel;
            if (languageList == null || languageList.length == 0) {
                ArrayList<String> sortedLanguages = LanguageMgr.getSupportLanguages();
                this.languageList = sortedLanguages.toArray(new String[sortedLanguages.size()]);
            } else {
                this.languageList = languageList;
            }

            if (defaultLocale == null) {
                this.defaultLocale = curLocale;
            } else {
                this.defaultLocale = defaultLocale;
            }

            this.wifiHeads = wifiHeads;
        }

        /**
         * Constants built through this constructor get an empty pcode; only DDPai, Youmera,
         * ChangChi and Autoculus pass one explicitly.
         */
        APP_MODE(String updateModel, String[] languageList, Locale defaultLocale, String[] wifiHeads) {
            this("", updateModel, languageList, defaultLocale, wifiHeads);
        }
    }

    
    /**
	 * 是否设置长度单位为公制
	 */
	public static boolean isUseMetricUnit() {
		// Both unit checks compare against the stored index, so any value other than 0 or 1 makes
		// both false.
		return indexUnit == INDEX_METRIC;
	}

	/**
	 * 是否设置长度单位为英制
	 */
	public static boolean isUseEnglishUnit() {
		return indexUnit == INDEX_ENGLISH;
	}
	
	public static int getIndexMetric() {
        return indexUnit;
    }

    /**
     * Persists the index under length_unit_tagint in VParams, which is the key init reads back on
     * the next start.
     */
    public static void setIndexUnit(int index) {
        indexUnit = index;
        VParams.putParam("length_unit_tagint", indexUnit);
    }

    /**
	 * 调整语言数组位置，主要是中英文顺序问题
	 *
	 * @param sortedLanguages  指定语言数组
	 * @return void  
	 */
	private static void adjustLanArrayOrder(List<String> sortedLanguages) {
		// Works in place on the caller's list; null or empty input is left as it is.
		if(sortedLanguages == null || sortedLanguages.isEmpty()) {
			return;
		}
		if(isGooglePublish) {
			int en_US_index = sortedLanguages.indexOf("en_US");
			// An index of 0 is already first and -1 means absent, so only a positive index moves.
			// Example: [ru_RU, en_US, zh_CN] without Google publishing becomes [zh_CN, ru_RU,
			// en_US].
			if(en_US_index > 0) {
				sortedLanguages.add(0, sortedLanguages.remove(en_US_index));
			}
		}  else {
			int zh_CN_index = sortedLanguages.indexOf("zh_CN");
			if(zh_CN_index > 0) {
				sortedLanguages.add(0, sortedLanguages.remove(zh_CN_index));
			}
		}
	}
	
	/**
	 * 检查是否国内环境
	 */
	private static boolean checkInChinaByTimezone() {
	    // Uses both the display name of the default zone in Simplified Chinese and its ID, because
	    // either can identify a mainland zone; the pair is also logged.
	    String timezoneDisName = TimeZone.getDefault().getDisplayName(Locale.SIMPLIFIED_CHINESE);
	    String zoneId = TimeZone.getDefault().getID();
	    VLog.e(TAG, timezoneDisName+" "+zoneId);
	    //中华标准时间(+08:00)Asia/Chongqing Asia/Chungking Asia/Harbin Asia/Kashgar Asia/Shanghai Asia/Urumqi PRC CTT Asia/Harbin PRC Asia/Shanghai 
	    //中国标准时间(+08:00)Asia/Bei_Jing
	    //中国标准时间(+08:00)Hongkong Asia/Hong_Kong(香港)
	    //中国标准时间(+08:00)Asia/Macao(澳门)
	    //中国标准时间(+08:00)Asia/Taipei(台湾)
	    if("中国标准时间".equals(timezoneDisName)) {
	        // Zones that share the standard-time display name but have Hong Kong, Macau or Taipei
	        // IDs are counted as outside the mainland.
	        if("Hongkong".equals(zoneId) || "Asia/Hong_Kong".equals(zoneId) || "Asia/Macao".equals(zoneId) || "Asia/Macau".equals(zoneId) || "Asia/Taipei".equals(zoneId)) {
	            return false;
	        }
	        return true;
	    }
	    // Mainland zone IDs are accepted even when the display name did not match.
	    if("Asia/Chongqing".equals(zoneId) || "Asia/Chungking".equals(zoneId) || "Asia/Harbin".equals(zoneId) || "Asia/Kashgar".equals(zoneId) 
	            || "Asia/Shanghai".equals(zoneId) || "Asia/Urumqi".equals(zoneId)
	            || "PRC".equals(zoneId) || "CTT".equals(zoneId)) {
	        return true;
	    }
	    // Several spellings of a Beijing zone ID are accepted as well; anything else returns
	    // false.
	    if("Asia/BeiJing".equals(zoneId) || "Asia/Beijing".equals(zoneId) || "Asia/Bei_Jing".equals(zoneId) || "Asia/Bei_jing".equals(zoneId)
	            || "BeiJing".equals(zoneId)|| "Beijing".equals(zoneId)|| "Bei_Jing".equals(zoneId)|| "Bei_jing".equals(zoneId)
	            ) {
            return true;
        }
	    return false;
	}
	
	public static void init(Context ctx) {
	    // With a null context nothing is changed and all static defaults stay in place.
	    if(ctx==null)
	        return;
	    // A mainland zone turns off both the abroad flag and Google Maps. Elsewhere the phone is
	    // abroad, and Google Maps depends on GoogleMapUtils.isPlayServiceOk.
	    boolean isChina = checkInChinaByTimezone();
	    if(isChina){
	        IS_ABROAD_PHONE = IS_GOOGLE_MAP = false;
	    }else{
	        IS_ABROAD_PHONE = true;
	        IS_GOOGLE_MAP = GoogleMapUtils.isPlayServiceOk(ctx);
	    }
        
        // VParams is initialized here, before the getParam reads for the log mode and the length
        // unit later in this method.
        VParams.init(ctx);
        VTimeFormat.init(ctx);
        VPhoneBrand.init(ctx);
        HttpRequest.cleanOnHttpRequestCreateListener();

        // 如果有本地配置，则以本地配置为准
        boolean isFileExist = false;
        InputStream in = null;
        // An IOException from opening or loading the asset skips every property-based setting
        // below, and appMode keeps its previous value.
        try {
            in = ctx.getAssets().open(COUSTOM_CFG);
            Properties properties = new Properties();
            properties.load(in);
            String mfg = properties.getProperty("mfg");
            String lan = properties.getProperty("lan");
            String releaseType = properties.getProperty("release_type");
            String developers = properties.getProperty("developers");
            String appPlatform = properties.getProperty("app_platform");
            String appOriention = properties.getProperty("app_oriention");
            // Missing values are defaulted, so later code can call equals on mfg and lan without a
            // null check.
            if(StringUtils.isEmpty(mfg)) {
                mfg = "ddp";
            }
            if(StringUtils.isEmpty(lan)) {
                lan = "dft";
            }
       
            // Only the exact lowercase value "pad" selects the pad platform.
            IS_PAD_PLATFORM = StringUtils.isEmpty(appPlatform) ? false : "pad".equals(appPlatform);
            if (!StringUtils.isEmpty(mfg)) {
            	// mfg is never empty at this point because of the default above, so orientation
            	// comes only from app_oriention.
            	if (ORIENTION_LANDSPACE.equals(appOriention)) { 
            		forceOriention = ORIENTION_LANDSPACE;
				} else if (ORIENTION_PORTRAIT.equals(appOriention)) {
					forceOriention = ORIENTION_PORTRAIT;
				} else {
					forceOriention = "";
				}
			} else {
				forceOriention = "";
			}
           
            IS_DEV_MODE = StringUtils.isEmpty(developers)?false:(developers.equalsIgnoreCase("true")?true:false);
		    // Example: no release_type gives true, "Release" gives false and "DEBUG" gives true.
		    IS_DEBUG_MODE = StringUtils.isEmpty(releaseType)?true:(releaseType.equalsIgnoreCase("debug")?true:false);
		    // Reads a stored flag with true as its default, so logging is on until something saves
		    // false under app_debug_mode_tagboolean.
		    IS_PRINTF_VLOG_MODE = (boolean)VParams.getParam("app_debug_mode_tagboolean", true);  // 日志配置
		    VLog.updateLevel(IS_PRINTF_VLOG_MODE);
            // The player's dev flag follows the debug mode, while the decoder, VLC, IJK, video
            // library and transport log flags all follow the developer mode.
            VPlayerConfig.IS_DEV_MOD = IS_DEBUG_MODE;
            VPlayerConfig.IS_SHOW_DECODER_LOG = IS_DEV_MODE;
            VPlayerConfig.IS_SHOW_VLC_LOG = IS_DEV_MODE;
            VPlayerConfig.IS_SHOW_IJK_LOG = IS_DEV_MODE;
            VPlayerConfig.setVideoLibShowLog(IS_DEV_MODE);
		    TransportConstants.IS_SHOW_REC_LOG = IS_DEV_MODE;
            
            // "ddp" and "ddpai" both select DDPai; only "ddpai" marks the overseas version, forces
            // the abroad flag and adds the overseas update suffix.
            if (mfg.equals("ddp") || mfg.equals("ddpai")) {
                appMode = APP_MODE.DDPai;
                if (mfg.equals("ddpai")) {
                    isDDPaiAbroadVersion = IS_ABROAD_PHONE = true;
                    appMode.setUpdateModel(appMode.getUpdateModelNoBeta()+"_overseas"); // 国际版单独升级参数
                }
            } else if (mfg.equals("youmera") || mfg.equals("youmera_neutral") || mfg.equals("advocam") 
            	|| mfg.equals("koton")  || mfg.equals("papago") ) {
                // Five mfg values share the Youmera constant and are told apart by subMode and
                // update suffix. Plain "youmera" keeps a null subMode, and "youmera_neutral"
                // changes only the update model.
                appMode = APP_MODE.Youmera;
                IS_ABROAD_PHONE = true;
                String[] newWifiHeads = appMode.wifiHeads;
                if(mfg.equals("youmera_neutral")){
                	appMode.setUpdateModel(appMode.getUpdateModelNoBeta()+"_neutral");
                } else if(mfg.equals("advocam")){
                	appMode.subMode = mfg;
                	appMode.setUpdateModel(appMode.getUpdateModelNoBeta()+"_"+mfg);
                } else if(mfg.equals("koton")){
                	appMode.subMode = mfg;
                	appMode.setUpdateModel(appMode.getUpdateModelNoBeta()+"_"+mfg);
                }else if(mfg.equals("papago")) {
                	// For papago, the shared Youmera constant takes the Custom_papago Wi-Fi heads,
                	// so only "wifi_papago_" names are matched from then on.
                	newWifiHeads = APP_MODE.Custom_papago.wifiHeads;
                	appMode.wifiHeads = newWifiHeads;
                	appMode.subMode = mfg;
                	appMode.setUpdateModel(appMode.getUpdateModelNoBeta()+"_"+mfg);
                }
                // The Google suffix goes after any customer suffix. Example: papago with
                // isGooglePublish gives "camera_app_android_youmera_papago_google".
                // isGooglePublish must therefore be set before init.
                if(isGooglePublish){
                	appMode.setUpdateModel(appMode.getUpdateModelNoBeta()+"_google");
                }
            } else if (mfg.equals("changchi")) {
                appMode = APP_MODE.ChangChi;
                appMode.subMode = mfg;
            }  else if (mfg.equals("autoculus")) {
                appMode = APP_MODE.Autoculus;
            }else if (mfg.equals("jwd")) {
                appMode = APP_MODE.Custom_philips;
            } else if (mfg.equals("eroad")) {
                appMode = APP_MODE.Custom_eroad;
                // Several customer profiles turn off automatic download; the others leave
                // isAutoDownload at its current value.
                isAutoDownload = false;
            } else if (mfg.equals("dod")) {
                appMode = APP_MODE.Custom_DOD;
                isAutoDownload = false;
            } else if (mfg.equals("ne")) {
                appMode = APP_MODE.Custom_NE;
                isAutoDownload = false;
            } else if (mfg.equals("cameranow")) {
                appMode = APP_MODE.Custom_NE;
                // cameranow and fpvcam reuse the Custom_NE profile but replace its update model
                // outright instead of adding a suffix.
                appMode.setUpdateModel("camera_app_android_cameranow");
                isAutoDownload = false;
            } else if (mfg.equals("fpvcam")) {
                appMode = APP_MODE.Custom_NE;
                appMode.setUpdateModel("camera_app_android_fpvcam");
                isAutoDownload = false;
            } else if (mfg.equals("kupai")) {
                appMode = APP_MODE.Custom_kupai;
            } else if (mfg.equals("roadeyes")) {
                appMode = APP_MODE.Custom_roadeyes;
                // roadeyes forces both abroad mode and Google Maps, whatever the time zone and
                // Play Services check found.
                IS_ABROAD_PHONE = true;
                IS_GOOGLE_MAP = true;
            } else if (mfg.equals("volvo")) {
                appMode = APP_MODE.Custom_volvo;
            } else if(mfg.equals("gazer")){
                appMode = APP_MODE.Custom_gazer;
            } else if(mfg.equals("trendvision")){
                appMode = APP_MODE.Custom_trendvision;
            }else if (mfg.equals("ddp_car")) {
                appMode = APP_MODE.DDPai_Car;
                isAutoDownload = false;
            }else if(mfg.equals("mapgoo")){
                appMode = APP_MODE.Custom_mapgoo;
            }

            // A value other than "dft" is a slash-separated language list. Example: "en_US/zh_CN"
            // without Google publishing keeps the supported entries in order, then moves zh_CN to
            // the front.
            if (!lan.equals("dft")) {
                ArrayList<String> languages = new ArrayList<String>();
                ArrayList<String> sortedLanguages = LanguageMgr.getSupportLanguages();
                String arrys[] = lan.split("/");
                for(String store : arrys) {
                	if(sortedLanguages.contains(store)) {
                		languages.add(store);
                	}
                }
                adjustLanArrayOrder(languages);
                // When no listed language is supported, the mode keeps its built-in language list
                // and default locale.
                if(!languages.isEmpty()) {
                	appMode.languageList = languages.toArray(new String[languages.size()]);
                	appMode.defaultLocale = LanguageMgr.getLocaleByLanStr(languages);
                }
            } else {
                // isFileExist ends true only when the file loaded and lan was "dft"; in that case
                // the function config and the saved length unit are not loaded below.
                isFileExist = true;
            }

           

        } catch (IOException e) {
            // The flag is cleared on failure, so a missing or unreadable asset still leads to the
            // function config and saved unit being loaded.
            VLog.e(TAG, e);
            isFileExist = false;
        } finally {
            IoUtils.closeSilently(in);
        }
        if(!isFileExist){
        	FunctionUtils.initFunction(COUSTOM_FUNCTION_PATH,ctx);
        	// The current indexUnit is the fallback default, so an unsaved unit stays metric.
        	indexUnit = (int) VParams.getParam("length_unit_tagint", indexUnit);
        }
	}

	public static boolean isSupportUpdate() {
		// Like the other single-key checks, this uses the positive FunctionUtils query, so the
		// feature is on only when the function config reports it supported.
		return FunctionUtils.isSupprotFunction("app","function_update");
	}

	public static boolean isDdpaiCustom() {
	    // True only for DDPai itself; DDPai_Car and the customer profiles return false.
	    switch(appMode){
	        case DDPai:
	            return true;
	        default:
	            return false;
	    }
    }
	
	public static boolean isYoumeraCustom() {
	    switch(appMode){
	        case Youmera:
	            return true;
	        default:
	            return false;
	    }
	}
   
    /**
     * customer = advocam
     */
    public static boolean isAdvocamCustom() {
    	// Both the Youmera mode and the subMode that init set for mfg "advocam" are required.
    	return appMode == APP_MODE.Youmera && "advocam".equals(appMode.subMode);
	}
    
    /**
     * customer = papago
     */
    public static boolean isPapagoCustom() {
    	return appMode == APP_MODE.Youmera && "papago".equals(appMode.subMode);
	}
    
    /**
     * customer = mapgoo
     */
    public static boolean isMapGooCustom() {
    	return appMode == APP_MODE.Custom_mapgoo;
	}
	
	/**
	 * 车载仪商用选项
	 */
	public static boolean isCarVersion() {
	    return appMode == APP_MODE.DDPai_Car;
	}

    public static boolean isRoadEyesVersion() {
        return appMode == APP_MODE.Custom_roadeyes;
    }

    public static boolean isVolvoVersion() {
        return appMode == APP_MODE.Custom_volvo;
    }

    /** 客户定制版（Custom_ 模式） */
    public static boolean isCustomVersion() {
        // Goes by the constant's name, so only the Custom_ modes count, and renaming a constant
        // changes the result.
        return appMode.name().startsWith("Custom_");
    }

    public static boolean isSupportAccountService() {
        // True for plain youmera and youmera_neutral, whose subMode stays null; advocam, koton and
        // papago are excluded.
        return appMode == APP_MODE.Youmera && TextUtils.isEmpty(appMode.subMode);
    }

    /**
     * 是否使用中国自己的地图
     * 区分中国使用自己的地图,还是google地图,如果要判断是否国内版本不能使用此方法,而需使用@link{isChinese}方法,两者不能混淆
     * @return
     */
    public static boolean isUseChinaMadeMap() {
        // Follows only IS_GOOGLE_MAP from init. It does not tell whether this is a domestic build;
        // isChinese also needs the locale.
        return !IS_GOOGLE_MAP;
    }

    public static boolean isSupportInsuranceLink() {
        return FunctionUtils.isSupprotFunction("app","function_insurance_link");
    }
    public static boolean isSupportStore() {
        return FunctionUtils.isSupprotFunction("app","function_market");
    }
    public static boolean isSupportDdpaiCommunity() {
        return FunctionUtils.isSupprotFunction("app","function_support_onroad");
    }
    public static boolean isSupportUserBind() {
        // Uses the negative query, so the feature stays on unless the function config marks
        // function_user_bind unsupported.
        return !FunctionUtils.isNotSupprotFunction("app","function_user_bind");
    }

    public static boolean isSupportMsgPush() {
        return FunctionUtils.isSupprotFunction("app","function_msg_push");
    }

    public static boolean isSupportAppNoVersion() {
        // Listed modes always get true; every other mode is on unless the config marks the key
        // unsupported. The support_ checks below follow the same pattern.
        for(APP_MODE mode:support_app_no_version){
            if(appMode == mode){
                return true;
            }
        }
        return !FunctionUtils.isNotSupprotFunction("app","function_not_display_version");
    }

    public static boolean isSupportTraffic() {
        // Traffic, repair and bank card support all reduce to isChinese.
        return isChinese();
    }
    
    public static boolean isSupportLaunchNoProgress() {
        for(APP_MODE mode:support_launch_no_progress){
            if(appMode == mode){
                return true;
            }
        }
        return !FunctionUtils.isNotSupprotFunction("app","function_not_display_seekbar");
    }

    public static boolean isSupportDeviceBgImg() {
        for(APP_MODE mode:support_device_bg_img){
            if(appMode == mode){
                return true;
            }
        }
        return !FunctionUtils.isNotSupprotFunction("app","function_change_background");
    }
    /**
     * 版本更新显示对话框
     */
    public static boolean isSupportUpdateShowDlg() {
        for(APP_MODE mode:support_update_show_dlg){
            if(appMode == mode){
                return true;
            }
        }
        return !FunctionUtils.isNotSupprotFunction("app","function_display_update_dialog");
    }


    public static boolean isSupportShareDdpaiSquare() {
        for(APP_MODE mode:support_share_ddpai_square){
            if(appMode == mode){
                return true;
            }
        }
        return !FunctionUtils.isNotSupprotFunction("app","function_share_ddpai");
    }

    public static boolean isSupportShareTencentMm() {
        for(APP_MODE mode:support_share_tencent_mm){
            if(appMode == mode){
                return true;
            }
        }
        return !FunctionUtils.isNotSupprotFunction("app","function_share_wechat");
    }

    public static boolean isSupportShareSinaWeibo() {
        for(APP_MODE mode:support_share_sina_weibo){
            if(appMode == mode){
                return true;
            }
        }
        return !FunctionUtils.isNotSupprotFunction("app","function_share_weibo");
    }

    public static boolean isSupportScanMobileImg() {
        for(APP_MODE mode:support_scan_mobile_img){
            if(appMode == mode){
                return true;
            }
        }
        return !FunctionUtils.isNotSupprotFunction("app","function_scan_album");
    }
    
    public static boolean isSupportScanMobileVideo() {
    	 for(APP_MODE mode:support_scan_mobile_video){
             if(appMode == mode){
                 return true;
             }
         }
         // Uses the same function_scan_album key as isSupportScanMobileImg, so one config entry
         // governs both image and video scanning for unlisted modes.
         return !FunctionUtils.isNotSupprotFunction("app","function_scan_album");
    }

    public static boolean isSupportNewGuide() {
    	for(APP_MODE mode:support_new_guide){
            if(appMode == mode){
                return true;
            }
        }
    	return !FunctionUtils.isNotSupprotFunction("app","function_new_guide");
    }

    // 是否支持维修
    public static boolean isSupportRepair() {
        return isChinese();
    }

    /**
     * 是否支持积分
     */
    public static boolean isSupportMotorScore() {
        return  FunctionUtils.isSupprotFunction("app","function_integral");
    }

    public static boolean isSuportAutoResetNetwork(){
        // Every mode except DDPai_Car resets the network automatically.
        switch(appMode){
            case DDPai_Car:
                return false;
            default:
                return true;
        }
    }
    public static boolean isChangChi(){
        return appMode == APP_MODE.ChangChi;
    }

    public static boolean isSupportVideoRecord() {
         return !FunctionUtils.isNotSupprotFunction("app","function_video_record");
    }

    public static boolean isSupportDDActivity() {
        if(IS_ABROAD_PHONE){
            return false;
        }
        curLocale.equals(Locale.SIMPLIFIED_CHINESE);
        return false;
    }


    /**
     * 支持分享轨迹功能
     */
    public static boolean isSupportTrackShare() {
        return FunctionUtils.isSupprotFunction("app","function_track_share");
    }


    /**
     * 是否支持美化
     */
    public static boolean isSupportBeatuify() {
        return FunctionUtils.isSupprotFunction("app","function_beautify");
    }
    /**
     * 是否支持美化翻译
     */
    public static boolean isSupportBeatuifyTranslate() {
        return FunctionUtils.isSupprotFunction("app","function_beautify_translate");
    }

    /**
     * 是否需要显示用户协议
     */
    public static boolean isNeedShowPolicyDialog() {
        if(appMode == APP_MODE.Youmera){
            // A null subMode means plain youmera or youmera_neutral. Unlike
            // isSupportAccountService, koton also shows the policy dialog.
            if(appMode.subMode == null || "koton".equals(appMode.subMode)){
                return true;
            }
        }
        return false;
    }

    public static boolean isSupportExposure() {
        return FunctionUtils.isSupprotFunction("app","function_report");
    }

    public static boolean isSupportYouZan() {
        if(!IS_ABROAD_PHONE && appMode == APP_MODE.DDPai){
            FunctionUtils.isSupprotFunction("app","function_youzan");
        }
        return false;
    }
    public static boolean isSupportBankcard() {
        return isChinese();
    }

    public static boolean isSupportUBK() {
        // The config is consulted only for a domestic DDPai build; every other case returns false.
        if(!IS_ABROAD_PHONE && appMode == APP_MODE.DDPai){
            return FunctionUtils.isSupprotFunction("app","function_ubk");
        }
        return false;
    }


    public static boolean isSupportMulticLengthUnit() {
        // Multiple length units are offered abroad according to ServerApiPre, or for any mfg that
        // selects the Youmera mode.
        return ServerApiPre.isOnAbroad() || isYoumeraCustom();
    }

    public static boolean isSupportVideoCrop() {
        // DDPai_Car never crops video; other modes depend on function_video_crop.
        switch(appMode){
            case DDPai_Car:
                return false;
            default:
            	return FunctionUtils.isSupprotFunction("app","function_video_crop");
        }
    }

    public static boolean isChinese() {
        // Needs both a domestic phone and a current locale equal to Locale.SIMPLIFIED_CHINESE, so
        // an abroad flag set by ddpai, Youmera-family or roadeyes makes it false.
        return !IS_ABROAD_PHONE && curLocale.equals(Locale.SIMPLIFIED_CHINESE);
    }

	public static boolean isSupportHelp() {
		return FunctionUtils.isSupprotFunction("app","function_help");
	}

	public static boolean isSupportAllDeviceInfo() {
		// Listed modes always show all device info; other modes depend on function_dev_all_msg not
		// being marked unsupported.
		for(APP_MODE mode:support_all_deviceinfo){
            if(appMode == mode){
                return true;
            }
        }
		return !FunctionUtils.isNotSupprotFunction("app","function_dev_all_msg");
	}

    public static boolean isSupportThirdAuth() {
        return FunctionUtils.isSupprotFunction("app","function_third_login");
    }
    public static boolean isSupportUMeng() {
        return FunctionUtils.isSupprotFunction("app","function_collect_log");
    }

}

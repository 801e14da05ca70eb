/*
 * Maps raw camera model strings to canonical series names, then answers per-model feature
 * questions from those names. modeMatchMethod(String) does the mapping: it drops "_Overseas",
 * keeps exact ALL_CAM_special entries, and otherwise picks the exact or longest-prefix
 * ALL_CAM_series entry. Most checks compare that name with a fixed list, a prefix set, a firmware
 * threshold through UpdateMgr.isLower, or a FunctionUtils function table. Wi-Fi helpers strip a
 * known head from an SSID, keep the stripped head on Device.filtedWifiHead, and saveWifiName puts
 * it back. Two static timestamps, written only through their setters, throttle H265 and
 * image-quality switches on devices that isLiteOsPlatform accepts.
 */
package com.bririrex.app.sdk.contast;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.update.service.UpdateMgr;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.function.FunctionUtils;
import com.bririrex.app.sdk.utils.iovudp.IOVWifiUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class VerConstant {
	private static final String TAG = "VerConstant";

	/**
	 * Results of supportSportType: NONE when the model is in neither list, NORMAL for
	 * support_nomal, SR for support_sr; SPORT_TYPE_SRGPS is never returned by that method.
	 */
	public static final int SPORT_TYPE_NONE = -1;
	public static final int SPORT_TYPE_NORMAL = 0;
	public static final int SPORT_TYPE_SR = 1;
	public static final int SPORT_TYPE_SRGPS = 2;

	/**
	 * Evaluates to 5 × 1024 × 1024 = 5,242,880.
	 */
	public static final int FREE_DATA_LITEOS = 5 * 1024 * 1024;
	public static final String MODEL_APP_HEAD = "camera_app_android";
	public static final String MODEL_EDOG_HEAD = "e-dog";
	public static final String REAR_CAM_FLAG = "_ddp_rear";

	/**
	 * Firmware thresholds given to UpdateMgr.isLower: a device whose version is lower than one of
	 * these fails the matching check (MP4, V3 lowest, multi-thread download).
	 */
	public static final String CAM_DDP_MP4 = "v3.0.3.8";
	public static final String CAM_DDP_V3_LOWEST = "v2.2.0.3";

	public static final String CAM_MUTIL_DOWN = "v3.0.6.3";
	public static final String CAM_M6_FORCE_UPDATE_VERSION = "v3.1.5.1";
	public static final long CAM_M6_FORCE_UDPATE_EQUIP_TIME = 1459440000000L;

	/**
	 * Several constants below share a value with another name, such as CAM_MODEL_DDPAI_M6 and
	 * CAM_MODEL_DDPAI_M6_series, so a check written against either name behaves the same.
	 */
	public static final String CAM_MODEL_A2_V3 = "DDPai DVR_A2_V3";
	public static final String CAM_MODEL_Q2S = "DDPai Q2S";
	public static final String CAM_MODEL_MINIV4 = "DDPai MiniV4";
	public static final String CAM_MODEL_DDPAI_BAOJUN = "DDPai_BAOJUN";
	public static final String CAM_MODEL_DDPAI_DVR_D400_series = "DDPai DVR_D400";
	public static final String CAM_MODEL_DDPAI_DVR_D400_4G = "DDPai DVR_D400_4G";
	public static final String CMA_MODEL_DDPAI_DVR_D600 = "DDPai DVR_D600";
	public static final String CMA_MODEL_DDPAI_DVR_D600_DUAL = "DDPai DVR_D600_Dual";
	public static final String CAM_MODEL_DDPAI_DVR_D500 = "DDPai DVR_D500";
	public static final String CAM_MODEL_DDPAI_DVR_G400_series = "DDPai DVR_G400";
	public static final String CAM_MODEL_DDPAI_DVR_H400_series = "DDPai DVR_H400";
	public static final String CAM_MODEL_DDPAI_DVR_R9plus_series = "DDPai DVR_R9plus";
	public static final String CAM_MODEL_DDPAI_DVR_A1plus_series = "DDPai DVR_A1plus";
	public static final String CAM_MODEL_DDPAI_DVR_K6plus_series = "DDPai DVR_K6plus";
	public static final String CAM_MODEL_DDPAI_DVR_D240 = "DDPai DVR_D240";
	public static final String CAM_MODEL_DDPAI_DVR_D260 = "DDPai DVR_D260";
	public static final String CAM_MODEL_DDPAI_D260_TIANJI100 = "DDPai 9Eagles_D260_tianji100";
	public static final String CAM_MODEL_DDPAI_M5 = "DDPai M5";
	public static final String CAM_MODEL_DDPAI_M6 = "DDPai M6";
	public static final String CAM_MODEL_DDPAI_M6_series = "DDPai M6";
	public static final String CAM_MODEL_DDPAI_M5_series = "DDPai M5";
	public static final String CAM_MODEL_DDPAI_M6C = "DDPai M6C";
	public static final String CAM_MODEL_DDPAI_M6PLUS = "DDPai M6Plus";
	public static final String CAM_MODEL_DDPAI_M6PLUS_series = "DDPai M6Plus";
	public static final String CAM_MODEl_DDPAI_M6PLus_4G = "DDPai M6Plus_4G";
	public static final String CAM_MODEL_ROADEYES = "DDPai M6Plus_Overseas";
	public static final String CAM_MODEL_DDPAI_MINI = "DDPai Mini";
	public static final String CAM_MODEL_DDPAI_MINI_series = "DDPai Mini";
	public static final String CAM_MODEL_DDPAI_MINI2 = "DDPai Mini2";
	public static final String CAM_MODEL_DDPAI_MINI2_series = "DDPai Mini2";
	public static final String CAM_MODEL_DDPAI_MINI3 = "DDPai Mini3";
	public static final String CAM_MODEL_DDPAI_MINI3_series = "DDPai Mini3";

	public static final String CAM_MODEL_DDPAI_MINI5_series = "DDPai Mini5";
	public static final String CAM_MODEL_DDPAI_MINI5_V2_SERIES = "DDPai Mini5_V2";
	public static final String CAM_MODEL_DDPAI_X2 = "DDPai X2";
	public static final String CAM_MODEL_DDPAI_X2_series = "DDPai X2";
	public static final String CAM_MODEL_DDPAI_X5 = "DDPai X720";
	public static final String CAM_MODEL_DDPAI_X2S = "DDPai X2S";
	public static final String CAM_MODEL_DDPAI_X2S_V2 = "DDPai X2S_V2";
	public static final String CAM_MODEL_DDPAI_X2P = "DDPai X2Pro";
	public static final String CAM_MODEL_DDPAI_X2P_series = "DDPai X2Pro";
	public static final String CAM_MODEL_DDPAI_X2P_OVERSEAS = "DDPai X2Pro_Overseas";
	public static final String CAM_MODEL_DDPAI_X2P_V2 = "DDPai X2Pro_V2";
    public static final String CAM_MODEL_DDPAI_X2SP_V2__series = "DDPai X2SPro_V2";
	public static final String CAM_MODEL_DDPAI_S801_seriees = "DDPai S801";
	public static final String CAM_MODEL_DDPAI_X3P_series = "DDPai X3 Pro";
	public static final String CAM_MODEL_DDPAI_X5Pro_ECAM = "DDPai X5Pro_ECAM";
	public static final String CAM_MODEL_DDPAI_S1000_series = "DDPai S1000";
	public static final String CAM_MODEL_DDPAI_DX3_series = "DDPai mix3";
	public static final String CAM_MODEL_DDPAI_MINIONE_series = "DDPai miniONE";
	public static final String CAM_MODEL_DDPAI_MINIONE_CHERY = "DDPai Chery";
	public static final String CAM_MODEL_DDPAI_MINIONE_BAOJUN = "DDPai miniONE_BAOJUN";
	public static final String CAM_MODEL_EROAD = "Eroad M5";
	public static final String CAM_MODEL_VOLVO_M6 = "VOLVO M6Plus";
	public static final String CAM_MODEL_DDPAI_MINISE = "DDPai MiniSE";
	public static final String CAM_MODEL_DDPAI_MINISE2 = "DDPai MiniSE2";
	public static final String CAM_MODEL_DDPAI_MINISE_series = "DDPai MiniSE";
	public static final String CAM_MODEL_PHILIPS_CVR100 = "CVR-100";
	public static final String CAM_MODEL_SW_COOPAI = "Skyworth Coopai";
	public static final String CAM_MODEL_DDPAI_A2_series = "DDPai A2";
	public static final String CAM_MODEL_DDPAI_S601 = "DDPai S601";
	public static final String CAM_MODEL_DDPAI_S800_series = "DDPai S800";
	public static final String CAM_MODEL_DDPAI_T1 = "DDPai T1";
	public static final String CAM_MODEL_FQ01 = "FQ01";
	public static final String CAM_MODEL_DDPAI_X2P_LITE = "DDPai X2Pro_lite";
	public static final String CAM_MODEL_DDPAI_MINI3_PRO = "DDPai Mini3Pro";

	public static final String CAM_MODEL_9_EAGLES_A1P = "9Eagles_TIMO100Pro";

	public static final String CAM_MODEL_D610 = "DDPAI DVR_D610_IMX415";

	public static final String M6P_VERSION_UPDATE_THRESHOLD = "";

	/**
	 * Matched by exact, case-sensitive equality against the raw argument of
	 * isSuportOverlayPictrue, without normalization, so each variant string must be listed on its
	 * own.
	 */
	private static String[] SUPORT_OVERLAY_PICTRUE_LIST = new String[] { CAM_MODEL_DDPAI_X2P, CAM_MODEL_DDPAI_X2P_V2,
			CAM_MODEL_DDPAI_X2P_OVERSEAS, CAM_MODEL_DDPAI_T1, CAM_MODEL_DDPAI_S801_seriees, CAM_MODEL_DDPAI_X2SP_V2__series };;

	/**
	 * Prefix table for modeMatchMethod: a model equal to an entry maps to it, and any other model
	 * maps to the longest entry it starts with, so longer entries such as CAM_MODEL_DDPAI_MINI3
	 * take priority over shorter ones such as CAM_MODEL_DDPAI_MINI.
	 */
	private static String[] ALL_CAM_series = new String[] { CAM_MODEL_DDPAI_M5, CAM_MODEL_DDPAI_M6,
			CAM_MODEL_DDPAI_MINI, CAM_MODEL_DDPAI_MINI2, CAM_MODEL_DDPAI_MINI3, CAM_MODEL_DDPAI_M6PLUS,

			CAM_MODEL_DDPAI_X2, CAM_MODEL_DDPAI_X2P, CAM_MODEL_DDPAI_MINISE, CAM_MODEL_DDPAI_S801_seriees,
			CAM_MODEL_DDPAI_X3P_series, CAM_MODEL_DDPAI_S1000_series, CAM_MODEL_DDPAI_DX3_series,
			CAM_MODEL_DDPAI_MINIONE_series, CAM_MODEL_DDPAI_A2_series, CAM_MODEL_DDPAI_S601,
			CAM_MODEL_DDPAI_S800_series, CAM_MODEL_DDPAI_DVR_D400_series, CAM_MODEL_DDPAI_DVR_G400_series,
			CAM_MODEL_DDPAI_DVR_H400_series, CAM_MODEL_DDPAI_DVR_R9plus_series, CAM_MODEL_DDPAI_DVR_A1plus_series,
			CAM_MODEL_DDPAI_DVR_K6plus_series, CAM_MODEL_DDPAI_X2SP_V2__series, CAM_MODEL_DDPAI_DVR_D500,
			CAM_MODEL_DDPAI_DVR_D240, CAM_MODEL_DDPAI_DVR_D260, CAM_MODEL_DDPAI_D260_TIANJI100, CAM_MODEL_MINIV4,
			CAM_MODEL_A2_V3, CAM_MODEL_DDPAI_MINI5_V2_SERIES, CAM_MODEL_9_EAGLES_A1P,CAM_MODEL_Q2S,
			CMA_MODEL_DDPAI_DVR_D600, CMA_MODEL_DDPAI_DVR_D600_DUAL,CAM_MODEL_D610};

	/**
	 * Exact-match table checked first in modeMatchMethod; a model equal to one of these is
	 * returned unchanged and is never shortened to a series prefix.
	 */
	private static String[] ALL_CAM_special = new String[] { CAM_MODEL_ROADEYES, CAM_MODEL_SW_COOPAI,
			CAM_MODEL_DDPAI_X5,

			CAM_MODEL_PHILIPS_CVR100, CAM_MODEL_EROAD, CAM_MODEL_FQ01, CAM_MODEL_VOLVO_M6,

			CAM_MODEL_DDPAI_MINISE2, CAM_MODEL_DDPAI_X2S_V2, CAM_MODEl_DDPAI_M6PLus_4G };

	/**
	 * Substrings tested case-insensitively anywhere in a Wi-Fi name by isLowWifi; both sides are
	 * lowercased, so the mixed case here does not matter.
	 */
	private static String[] LOW_WIFI_SERIES = new String[] { "Mini3", "mix3", "miniONE", "DDPAI Z1", "DDPAI Chery",
			"DDPMN0400", "DDPAI A2" };

	private static String[] R_SERIES = new String[] { CAM_MODEL_DDPAI_S800_series };
	private static String[] S_SERIES = new String[] { CAM_MODEL_DDPAI_S801_seriees, CAM_MODEL_DDPAI_S1000_series };
	private static String[] MIX_SERIES = new String[] { CAM_MODEL_DDPAI_DX3_series };
	private static String[] MINI_SERIES = new String[] { CAM_MODEL_DDPAI_MINI_series, CAM_MODEL_DDPAI_MINI2_series,
			CAM_MODEL_DDPAI_MINI3_series, CAM_MODEL_DDPAI_MINISE_series, CAM_MODEL_DDPAI_MINISE2,
			CAM_MODEL_DDPAI_MINIONE_series };
	private static String[] X_SERIES = new String[] { CAM_MODEL_DDPAI_X2_series, CAM_MODEL_DDPAI_X2S,
			CAM_MODEL_DDPAI_X2S_V2, CAM_MODEL_DDPAI_X2P_series, CAM_MODEL_DDPAI_X2P_V2, CAM_MODEL_DDPAI_X2P_LITE,
			CAM_MODEL_DDPAI_X2P_OVERSEAS, CAM_MODEL_DDPAI_X3P_series, CAM_MODEL_DDPAI_X2SP_V2__series };
	private static String[] M_SERIES = new String[] { CAM_MODEL_DDPAI_M5_series, CAM_MODEL_DDPAI_M6_series,
			CAM_MODEL_DDPAI_M6C, CAM_MODEL_DDPAI_M6PLUS_series, CAM_MODEl_DDPAI_M6PLus_4G, CAM_MODEL_ROADEYES };

	private static String[] EAGLES_A_SERIES = new String[] { CAM_MODEL_DDPAI_A2_series };

	/**
	 * Parallel to SERIES_TYPE by index; the inner arrays share no entry, so the order of the outer
	 * array does not change which type is found.
	 */
	private static String[][] SERIES = new String[][] { R_SERIES, S_SERIES, MIX_SERIES, MINI_SERIES, X_SERIES,
			M_SERIES, EAGLES_A_SERIES };
	// 与SERIES一一对应的系列类型
	private static int[] SERIES_TYPE = new int[] { 2, 3, 4, 5, 6, 7, 8 };

	/**
	 * Compares the argument for exact equality with each series array and does not normalize it,
	 * so a model carrying a suffix falls to type 1. For example, a model equal to
	 * CAM_MODEL_DDPAI_M6C is found in M_SERIES at index 5, which gives type 7.
	 */
	public static int getDeviceSeriesType(String deviceModle) {
		// 未匹配到任何系列时的类型
		int seriesType = 1;
		for (int i = 0; i < SERIES.length; i++) {
			if (VerConstant.isModelMatch(SERIES[i], deviceModle)) {
				seriesType = SERIES_TYPE[i];
				break;
			}
		}
		VLog.v(TAG, "seriesType = " + seriesType);
		return seriesType;
	}

	/**
	 * 过滤wifi名称.
	 * 
	 * @param wifiName
	 *            wifi名
	 * @param ssid
	 *            ssid
	 */
	public static String filterWifiName(String wifiName, String ssid) {
		if (StringUtils.isEmpty(wifiName) || StringUtils.isEmpty(ssid))
			return wifiName;
		int length = ssid.length();
		int length2 = wifiName.length();
		// Both strings need at least five characters, because the flag reads positions down to
		// length-5 and the trim removes five characters.
		if (length >= 5 && length2 >= 5) {
			char[] tmp = new char[4];
			// The flag takes the ssid characters at length-5, -4, -2 and -1 and skips length-3.
			// For ssid "abc12x34" (length 8), positions 3, 4, 6 and 7 give "1234".
			tmp[0] = ssid.charAt(length - 5);
			tmp[1] = ssid.charAt(length - 4);
			tmp[2] = ssid.charAt(length - 2);
			tmp[3] = ssid.charAt(length - 1);
			String tmpFlag = new String(tmp);
			// Only the all-lowercase or all-uppercase form of the flag matches. The trim drops
			// five characters although the flag has four: "cam1234" with flag "1234" becomes
			// substring(0, 7-5) = "ca".
			if (wifiName.endsWith(tmpFlag.toLowerCase()) || wifiName.endsWith(tmpFlag.toUpperCase())) {
				wifiName = wifiName.substring(0, length2 - 5);
			}
		}
		return wifiName;
	}

	/**
	 * 显示的名称
	 */
	public static String getShowWifiName(Device device) {
		if (device == null) {
			return "";
		}
		// For SSIDs that IOVWifiUtils recognizes, the name shown comes from thirdDeviceSsid
		// instead of the device's own ssid.
		if (IOVWifiUtils.isSsidStartsWithIOV(device)) {
			return getShowWifiName(device.thirdDeviceSsid, device);
		}
		return getShowWifiName(device.ssid, device);
	}

	/**
	 * 获取过滤后的显示名字
	 */
	public static String getShowWifiName(String wifiName, Device device) {
		if (StringUtils.isEmpty(wifiName)) {
			return "";
		}
		// In Custom_DOD mode nothing is stripped and the method falls through to return null; any
		// other mode strips the first wifiHeads entry that matches.
		switch (GlobalConfig.appMode) {
		case Custom_DOD:
			break;
		default:
			for (String head : GlobalConfig.appMode.wifiHeads) {
				// A "*" head reached before any matching head returns the name whole and records
				// no head on the device, so the order of wifiHeads matters.
				if (head.equals("*")) {
					return wifiName;
				}
				// Only wifiName is lowercased, so a head containing uppercase letters can never
				// match.
				if (wifiName.toLowerCase().startsWith(head)) {
					if (device != null) {
						// The prefix is cut from the original, not lowercased, name, so
						// saveWifiName can restore the SSID exactly as received.
						device.filtedWifiHead = wifiName.substring(0, head.length());
					}
					wifiName = wifiName.substring(head.length());
					return wifiName;
				}
			}
			break;
		}
		// Reached in Custom_DOD mode or when no head matches; callers get null, whereas empty
		// input gets "".
		return null;
	}

	public static String getVyouWifi(String wifiName, Device device) {
		// Same stripping as getShowWifiName, but Custom_DOD returns wifiName untouched instead of
		// null. There is no empty check, so in other modes wifiName must be non-null once a head
		// other than "*" is tested.
		switch (GlobalConfig.appMode) {
		case Custom_DOD:
			break;
		default:
			boolean ret = false;
			for (String head : GlobalConfig.appMode.wifiHeads) {
				if (head.equals("*")) {
					ret = true;
					break;
				}
				if (wifiName.toLowerCase().startsWith(head)) {
					if (device != null)
						device.filtedWifiHead = wifiName.substring(0, head.length());
					wifiName = wifiName.substring(head.length());
					ret = true;
					break;
				}
			}
			// No head matched and there was no wildcard, so the name is not treated as a camera
			// SSID.
			if (!ret)
				wifiName = null;
			break;
		}
		return wifiName;
	}

	/**
	 * 是否camera wifi名称
	 * 
	 * @param wifiName
	 *            wifi 名称
	 */
	public static boolean isCameraWifi(String wifiName) {
		String ssid = StringUtils.removeDoubleQue(wifiName);
		// The "*" wildcard is skipped here; otherwise every SSID would count as a camera Wi-Fi
		// name.
		for (String head : GlobalConfig.ALL_KNOW_WIFI_HEAD) {
			if (!head.equals("*") && ssid.toLowerCase().startsWith(head)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isLowWifi(String wifiName) {
		if (StringUtils.isEmpty(wifiName)) {
			return false;
		}
		String name = wifiName.toLowerCase();
		for (String series : LOW_WIFI_SERIES) {
			if (name.contains(series.toLowerCase())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 保存的wifi名称
	 * 
	 * @param wifiName
	 *            wifi 名称
	 * @param device
	 *            device对象
	 */
	public static String saveWifiName(String wifiName, Device device) {
		// Reverses the stripping: prepends the head that getShowWifiName or getVyouWifi stored on
		// this device. The device must be non-null.
		return device.filtedWifiHead + wifiName;
	}

	public static boolean isVyApiDevApp() {
		switch (GlobalConfig.appMode) {
		case Custom_DOD:
			// Double negative: the app counts as a Vy API app unless the function table marks this
			// function unsupported.
			return !FunctionUtils.isNotSupprotFunction("app", "function_isVyApiDevApp");
		default:
			return true;
		}
	}

	public static boolean isSuporNewAlbum() {
		if (GlobalConfig.appMode == GlobalConfig.APP_MODE.DDPai) {
			return true;
		}
		return false;
	}

	/**
	 * 是否摄像头固件都支持mp4格式
	 */
	public static boolean isVyouAndSupportMP4(Device device) {
		// Gates are checked in order: API type 0, not one of four excluded models
		// (case-insensitive), explicit MP4 support in the function table, and firmware not lower
		// than CAM_DDP_MP4. Any failure returns false.
		if (device.devApiType != 0) {
			return false;
		}
		if (VerConstant.CAM_MODEL_SW_COOPAI.equalsIgnoreCase(device.model)
				|| VerConstant.CAM_MODEL_DDPAI_X5.equalsIgnoreCase(device.model)
				|| VerConstant.CAM_MODEL_PHILIPS_CVR100.equalsIgnoreCase(device.model)
				|| VerConstant.CAM_MODEL_EROAD.equalsIgnoreCase(device.model)) {
			return false;
		}
		if (!FunctionUtils.isSupprotFunction(VerConstant.modeMatchMethod(device.model),
				"function_support_mp4")) {
			return false;
		}
		if (UpdateMgr.isLower(device.version, CAM_DDP_MP4)) {
			return false;
		}

		return true;
	}

	public static boolean isSupportMultiTreadDownload(Device device) {
		if (device.devApiType != 0) {
			return false;
		}
		if (UpdateMgr.isLower(device.version, CAM_MUTIL_DOWN)) {
			return false;
		}
		// When the function table does not mark multi-download unsupported, the device qualifies
		// at once; the model blacklist below is only consulted when the table marks it
		// unsupported.
		if (!FunctionUtils.isNotSupprotFunction(VerConstant.modeMatchMethod(device.model),
				"function_support_multidownload")) {
			return true;
		}
		// device.model must be non-null here, because equalsIgnoreCase is called on it.
		if (device.model.equalsIgnoreCase(VerConstant.CAM_MODEL_SW_COOPAI)
				|| device.model.equalsIgnoreCase(VerConstant.CAM_MODEL_DDPAI_X5)
				|| device.model.equalsIgnoreCase(VerConstant.CAM_MODEL_PHILIPS_CVR100)
				|| device.model.equalsIgnoreCase(VerConstant.CAM_MODEL_EROAD)
				|| device.model.equalsIgnoreCase(VerConstant.CAM_MODEL_FQ01)) {
			return false;
		}
		return true;
	}

	public static boolean isSuportSR(Device device) {
		// A given device is judged alone. With null, the method returns true if any device known
		// to devMgr supports SR.
		if (device != null) {
			return supportSportType(device.model) == SPORT_TYPE_SR;
		}

		for (Device d : AppLib.getInstance().devMgr.getDevs()) {
			if (supportSportType(d.model) == SPORT_TYPE_SR) {
				return true;
			}
		}
		return false;
	}

	public static boolean isSupportPostCam(Device device) {
		// With no model known, the only evidence is an SSID ending in REAR_CAM_FLAG; a null device
		// or empty SSID gives false.
		if (device == null || StringUtils.isEmpty(device.model)) {
			if (device == null) {
				return false;
			}
			if (StringUtils.isEmpty(device.ssid)) {
				return false;
			}
			if (device.ssid.endsWith(REAR_CAM_FLAG)) {
				return true;
			}
			return false;
		}
		String mode = VerConstant.modeMatchMethod(device.model);
		VLog.v(TAG, "mode match = " + mode);
		// These are prefix tests on the normalized name, so CAM_MODEL_DDPAI_X2P also covers
		// variants beginning with it, such as X2P_V2. The T1 test reads the raw model instead, and
		// plain D600 is absent while D600_DUAL is present.
		if (mode.startsWith(VerConstant.CAM_MODEL_DDPAI_X2P) || mode.startsWith(VerConstant.CAM_MODEL_DDPAI_S1000_series)
				|| mode.startsWith(VerConstant.CAM_MODEL_DDPAI_X3P_series)
				|| mode.startsWith(VerConstant.CAM_MODEL_DDPAI_X5Pro_ECAM)
				|| mode.startsWith(VerConstant.CAM_MODEL_DDPAI_S801_seriees)
				|| mode.startsWith(VerConstant.CAM_MODEL_DDPAI_S601)
				|| mode.startsWith(VerConstant.CAM_MODEL_DDPAI_S800_series)
				|| device.model.startsWith(VerConstant.CAM_MODEL_DDPAI_T1)
				|| mode.startsWith(VerConstant.CAM_MODEL_DDPAI_DVR_D400_series)
				|| mode.startsWith(VerConstant.CAM_MODEL_DDPAI_DVR_G400_series)
				|| mode.startsWith(VerConstant.CAM_MODEL_DDPAI_DVR_H400_series)
				|| mode.startsWith(VerConstant.CAM_MODEL_DDPAI_DVR_K6plus_series)
				|| mode.startsWith(VerConstant.CAM_MODEL_DDPAI_DVR_R9plus_series)
				|| mode.startsWith(VerConstant.CAM_MODEL_DDPAI_DVR_A1plus_series)
				|| mode.startsWith(VerConstant.CAM_MODEL_DDPAI_X2SP_V2__series)
				|| mode.startsWith(CAM_MODEL_DDPAI_DVR_D500)
				|| mode.startsWith(CAM_MODEL_9_EAGLES_A1P)
				|| mode.startsWith(CMA_MODEL_DDPAI_DVR_D600_DUAL)
				|| mode.startsWith(CAM_MODEL_D610)
				) {
			return true;
		}
		return false;
	}

	public static boolean isSuportOverlayPictrue(String ssid) {
		if (StringUtils.isEmpty(ssid)) {
			return false;
		}
		for (String name : SUPORT_OVERLAY_PICTRUE_LIST) {
			if (name.equals(ssid)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isSuport1296P(String devModle) {
		// Returns true unless the function table marks 1296p unsupported. modeMatchMethod runs
		// again in each log line only to report the normalized name.
		if (!FunctionUtils.isNotSupprotFunction(VerConstant.modeMatchMethod(devModle),
				"function_support_1296p")) {
			VLog.i(TAG, "isSuport1296P devModle = "+devModle+", modeMatchMethod(devModle) = "+VerConstant.modeMatchMethod(devModle)+", true");
			return true;
		} else {
			VLog.i(TAG, "isSuport1296P devModle = "+devModle+", modeMatchMethod(devModle) = "+VerConstant.modeMatchMethod(devModle)+", false");
		}
		return false;
	}

	public static boolean isSuport2K(String devModle) {
		return !FunctionUtils.isNotSupprotFunction(VerConstant.modeMatchMethod(devModle),
				"function_support_2k");
	}

	public static boolean isSuport2KPlus(String devModle) {
		return !FunctionUtils.isNotSupprotFunction(VerConstant.modeMatchMethod(devModle),
				"function_support_2kplus");
	}

	public static boolean isSuportAwaken(Device device) {
		if (device == null || StringUtils.isEmpty(device.model)) {
			return false;
		}
		return !FunctionUtils.isNotSupprotFunction(VerConstant.modeMatchMethod(device.model),
				"function_support_4g_awaken");
	}

	public static boolean isSuportDataNet(String devModel) {
		if (StringUtils.isEmpty(devModel)) {
			return false;
		}
		// Data-network support is only possible in the two custom app modes tested here; other
		// modes return false before the table is read.
		if (!GlobalConfig.isDdpaiCustom() && !GlobalConfig.isYoumeraCustom()) {
			return false;
		}
		return !FunctionUtils.isNotSupprotFunction(VerConstant.modeMatchMethod(devModel),
				"function_support_sim_card");
	}

	public static boolean isSuportUnlimitBrandWidth(String devModle) {
		// Ignores its argument and always returns true.
		return true;
	}

	public static boolean isEpboly(Device device) {
		if (device == null) {
			return false;
		}
		for (String ssid : is_epboly) {
			if (ssid.equals(VerConstant.modeMatchMethod(device))) {
				return true;
			}
		}
		return false;
	}

	public static boolean supportLiveRtsp(Device device) {
		if (device == null) {
			return false;
		}
		// Preview modes 1 and 5 always allow RTSP. The list below is consulted only when
		// previewMode is -1, and any other mode gives false.
		if ((device.previewMode == 1) || (device.previewMode == 5)) {
			return true;
		}
		String mode = VerConstant.modeMatchMethod(device.model);
		for (String ssid : support_live_rtsp) {
			if (device.previewMode == -1 && ssid.equals(mode)) {
				return true;
			}
			if (device.previewMode == -1 && ssid.equals(device.model)) {
				return true;
			}
		}
		return false;
	}

	private static String[] support_live_rtsp = new String[] { "DDPai DVR_D240", "DDPai MiniV4", "DDPai DVR_A2_V3", "DDPai Mini5_V2",
			CAM_MODEL_9_EAGLES_A1P};

	private static String[] is_epboly = new String[] { "DDPai DVR_D240" };

	private static String[] unsupport_crop = new String[] { "DDPai DVR_D500", "DDPai Mini5", "DDPai DVR_D240",
			CAM_MODEL_9_EAGLES_A1P};

	public static boolean unSupportCrop(Device device) {
		if (device == null) {
			return false;
		}
		for (String ssid : unsupport_crop) {
			// Both the normalized and the raw model are compared. The raw comparison is what
			// catches CAM_MODEL_DDPAI_MINI5_series: it is not in ALL_CAM_series, and
			// CAM_MODEL_DDPAI_MINI is a prefix of it, so normalization maps it to the Mini name.
			if (ssid.equals(VerConstant.modeMatchMethod(device)) || ssid.equals(device.model)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isNeDev(Device device) {
		// device must be non-null. CAM_MODEL_DDPAI_X5 is in ALL_CAM_special, so its normalized
		// form is itself, and the comparison ignores case.
		String str = modeMatchMethod(device.model);
		return str.equalsIgnoreCase(VerConstant.CAM_MODEL_DDPAI_X5);
	}

	public static String[] support_git_tar_gz = new String[] { VerConstant.CAM_MODEL_DDPAI_MINI3,
			VerConstant.CAM_MODEL_DDPAI_S801_seriees };

	public static boolean supportGitTargz(String ssid) {
		for (String name : support_git_tar_gz) {
			// The argument is normalized before comparison, so a model that extends
			// CAM_MODEL_DDPAI_MINI3 or S801 still matches.
			if (name.equals(VerConstant.modeMatchMethod(ssid))) {
				return true;
			}
		}
		return false;
	}

	public static boolean isSupportPostCamDisplayModeChange(Device device) {
		if (device == null || StringUtils.isEmpty(device.model))
			return false;

		// Allowed unless the function table explicitly marks it unsupported; a missing model gives
		// false first.
		if (FunctionUtils.isNotSupprotFunction(VerConstant.modeMatchMethod(device.model),
				"function_support_postcam_diaplay_mode_change")) {
			return false;
		}

		return true;
	}

	public static boolean isSupportAutoDownloadVideo(Device device) {
		if (device == null) {
			return false;
		}
		String mode = VerConstant.modeMatchMethod(device);
		// Blacklist: any non-null device whose normalized model is not listed supports auto video
		// download.
		for (String ssid : nonsupport_auto_download_video) {
			if (ssid.equals(mode)) {
				return false;
			}
		}
		return true;
	}

	public static boolean isSupportAutoDownloadPhoto(Device device) {
		if (device == null) {
			return false;
		}
		String mode = VerConstant.modeMatchMethod(device);
		// Same blacklist rule as video, with a shorter list.
		for (String ssid : nonsupport_auto_download_photo) {
			if (ssid.equals(mode)) {
				return false;
			}
		}
		return true;
	}

	public static boolean isNotSupportPictureInPicture(Device device) {
		if (GlobalConfig.isYoumeraCustom()) { //优曼拉暂不支持画中画
			return true;
		}

		// The custom-mode check above runs before this null test, so in that mode even a null
		// device returns true.
		if (device == null || StringUtils.isEmpty(device.model)) {
			return false;
		}

		// The list is rebuilt on every call; the method returns true when the normalized model is
		// one of these entries.
		ArrayList<String> picturelist = new ArrayList<String>();
		picturelist.add(CAM_MODEL_DDPAI_X2P);
		picturelist.add(CAM_MODEL_DDPAI_X3P_series);
		picturelist.add(CAM_MODEL_DDPAI_X5Pro_ECAM);
		picturelist.add(CAM_MODEL_DDPAI_T1);
		picturelist.add(CAM_MODEL_DDPAI_S601);
		picturelist.add(CAM_MODEL_DDPAI_S801_seriees);
		picturelist.add(CAM_MODEL_DDPAI_DVR_D400_series);
		picturelist.add(CAM_MODEL_DDPAI_DVR_G400_series);
		picturelist.add(CAM_MODEL_DDPAI_DVR_H400_series);
		picturelist.add(CAM_MODEL_DDPAI_DVR_K6plus_series);
		picturelist.add(CAM_MODEL_DDPAI_DVR_R9plus_series);
		picturelist.add(CAM_MODEL_DDPAI_DVR_A1plus_series);
		picturelist.add(CAM_MODEL_DDPAI_X2SP_V2__series);
		picturelist.add(CAM_MODEL_DDPAI_DVR_D500);
		picturelist.add(CAM_MODEL_9_EAGLES_A1P);
		if (picturelist.contains(VerConstant.modeMatchMethod(device.model))) {
			return true;
		}

		return false;
	}

	/**
	 * Shared throttling state holding System.currentTimeMillis() values. The isAllow* methods only
	 * read these fields, so callers must call the setters after a switch for the throttle to work.
	 */
	private static long lastSwitchH265 = 0L;

	private static long lastSwitchImageQuality = 0L;

	/**
	 * 5 × 1000 = 5000 milliseconds between switches.
	 */
	private static final long SWITCH_PREIOD = 5 * 1000;

	public static long getLastSwitchH265() {
		return lastSwitchH265;
	}

	public static void setLastSwitchH265(long lastSwitchH265) {
		VerConstant.lastSwitchH265 = lastSwitchH265;
	}

	public static long getLastSwitchImageQuality() {
		return lastSwitchImageQuality;
	}

	public static void setLastSwitchImageQuality(long lastSwitchImageQuality) {
		VerConstant.lastSwitchImageQuality = lastSwitchImageQuality;
	}

	/**
	 * lite系统要间隔5秒切清晰度
	 */
	public static boolean isAllowSwitchH265Now(Device device) {
		// Blocks only devices on which isUnSupportSwitchH265 is true. With the last switch at
		// 10000 and now 13000, the 3000 ms gap is under 5000, so the method returns false.
		if (isUnSupportSwitchH265(device) && System.currentTimeMillis() - getLastSwitchH265() < SWITCH_PREIOD) {
			VLog.v(TAG, "isAllowSwitchH265Now System.currentTimeMillis() - getLastSwitchH265() = "
					+ (System.currentTimeMillis() - getLastSwitchH265()));
			return false;
		}
		return true;
	}

	/**
	 * lite系统要间隔5秒切清晰度
	 */
	public static boolean isAllowSwitchImageQualityNow(Device device) {
		// Same five-second rule as isAllowSwitchH265Now, driven by the separate image-quality
		// timestamp.
		if (isUnSupportSwitchImageQuality(device) && System.currentTimeMillis() - getLastSwitchImageQuality() < SWITCH_PREIOD) {
			VLog.v(TAG, "isAllowSwitchImageQualityNow System.currentTimeMillis() - getLastSwitchImageQuality() = "
					+ (System.currentTimeMillis() - getLastSwitchImageQuality()));
			return false;
		}
		return true;
	}

	public static boolean isMStarDevice(Device d) {
		// API type 2 identifies this platform; null gives false.
		return d != null && d.devApiType == 2;
	}

	/**
	 * 是否是liteOs系统的设备
	 */
	public static boolean isLiteOsPlatform(Device device) {
		String mode = VerConstant.modeMatchMethod(device);
		if (!StringUtils.isEmpty(mode)) {
			// A null device normalizes to "", which the empty check turns into false.
			if (VerConstant.CAM_MODEL_DDPAI_MINIONE_series.equals(mode)
					|| VerConstant.CAM_MODEL_DDPAI_DX3_series.equals(mode)
					|| VerConstant.CAM_MODEL_DDPAI_MINIONE_CHERY.equals(mode)
					|| VerConstant.CAM_MODEL_DDPAI_A2_series.equals(mode)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 固件版本是否低于CAM_DDP_V3_LOWEST
	 */
	public static boolean isLowerDdpCamV3(Device d) {
		// d must be non-null; true when its firmware is lower than CAM_DDP_V3_LOWEST.
		return UpdateMgr.isLower(d.version, CAM_DDP_V3_LOWEST);
	}

	public static String modeMatchMethod(Device modle) {
		// Null maps to "", which equals no model constant, so list checks on a null device come
		// out negative.
		if (modle == null) {
			return "";
		}
		return modeMatchMethod(modle.model);
	}

	public static boolean isModelMatch(String camModel, Device device) {
		return camModel.equals(VerConstant.modeMatchMethod(device));
	}

	public static boolean isModelMatch(String camModel, String model) {
		return camModel.equals(VerConstant.modeMatchMethod(model));
	}

	/**
	 * Exact, case-sensitive equality without normalization; used by getDeviceSeriesType.
	 */
	private static boolean isModelMatch(String[] camModels, String model) {
		for (String camModel : camModels) {
			if (camModel.equals(model)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isModelsMatch(Device device, String... camModels) {
		// Normalizes the device's model once and tests it against the given constants; a null
		// device never matches.
		return Arrays.asList(camModels).contains(VerConstant.modeMatchMethod(device));
	}

	// 截取匹配上的。。
	public static String modeMatchMethod(String modle) {
		if (modle == null) {
			return "";
		}
		// Every "_Overseas" occurrence is removed before any table lookup, so overseas variants
		// resolve like their base model.
		if (modle.contains("_Overseas")) {
			modle = modle.replace("_Overseas", "");
		}
		// Special models are returned unchanged and skip the prefix search.
		for (int i = 0; i < ALL_CAM_special.length; i++) {
			if (modle.equals(ALL_CAM_special[i])) {
				return modle;
			}
		}
		int maxLength = 0;
		String name = modle;
		// An exact entry wins and stops the loop; otherwise the longest prefix wins. For
		// CAM_MODEL_DDPAI_MINI3_PRO both CAM_MODEL_DDPAI_MINI (10 characters) and
		// CAM_MODEL_DDPAI_MINI3 (11) are prefixes, so the result is CAM_MODEL_DDPAI_MINI3.
		for (int i = 0; i < ALL_CAM_series.length; i++) {
			if (modle.equals(ALL_CAM_series[i])) {
				name = ALL_CAM_series[i];
				break;
			}
			if (modle.startsWith(ALL_CAM_series[i]) && ALL_CAM_series[i].length() > maxLength) {
				name = ALL_CAM_series[i];
				maxLength = name.length();
			}
		}

		// With no exact or prefix match, the input is returned after the overseas suffix is
		// removed.
		return name;
	}

	private static final String[] nonsupport_auto_download_video = new String[] { VerConstant.CAM_MODEL_DDPAI_DVR_D240 ,
			CAM_MODEL_9_EAGLES_A1P};

	private static final String[] nonsupport_auto_download_photo = new String[] { VerConstant.CAM_MODEL_DDPAI_DVR_D240 };

	public static boolean isUnSupportSwitchH265(Device device) {
		// Both unsupport checks below are the same isLiteOsPlatform test.
		if (VerConstant.isLiteOsPlatform(device)) {
			return true;
		}
		return false;
	}

	public static boolean isUnSupportSwitchImageQuality(Device device) {
		if (VerConstant.isLiteOsPlatform(device)) {
			return true;
		}
		return false;
	}

	public static boolean isNotSupportPasswordChange(Device device) {
		String mode = VerConstant.modeMatchMethod(device);
		// Only the normalized Chery model disallows password changes; the comparison ignores case.
		if (VerConstant.CAM_MODEL_DDPAI_MINIONE_CHERY.equalsIgnoreCase(mode)) {
			return true;
		}
		return false;
	}

	public static int supportSportType(String devModel) {
		// support_nomal is searched before support_sr, so a model in both lists would get NORMAL.
		for (String name : support_nomal) {
			if (name.equals(VerConstant.modeMatchMethod(devModel))) {
				return SPORT_TYPE_NORMAL;
			}
		}

		for (String name : support_sr) {
			if (name.equals(VerConstant.modeMatchMethod(devModel))) {
				return SPORT_TYPE_SR;
			}
		}

		return SPORT_TYPE_NONE;
	}

	private static final String[] network_play_need_show_buffer_tip = new String[] { CAM_MODEL_DDPAI_DVR_D240 };

	/**
	 * These two public arrays are compared with the raw model string by exact equality and are
	 * used only after the function table has not granted support.
	 */
	public static String[] un_support_thumb = new String[] { CAM_MODEL_SW_COOPAI, CAM_MODEL_DDPAI_X5,
			CAM_MODEL_PHILIPS_CVR100, CAM_MODEL_EROAD };

	public static String[] un_support_quickTransport = new String[] { CAM_MODEL_SW_COOPAI, CAM_MODEL_DDPAI_X5,
			CAM_MODEL_PHILIPS_CVR100, CAM_MODEL_EROAD, CAM_MODEL_DDPAI_M5, CAM_MODEL_FQ01 };

	public static boolean isSupportThumb(String modle) {
		if (modle == null) {
			return false;
		}
		// Explicit table support wins; otherwise the model is refused only if it is in the
		// blacklist, and every other non-null model is supported.
		if (FunctionUtils.isSupprotFunction(VerConstant.modeMatchMethod(modle), "function_thumb")) {
			return true;
		}
		for (String str : un_support_thumb) {
			if (str.equals(modle)) {
				return false;
			}
		}
		return true;
	}

	public static boolean isSupportQuickTransport(Device device) {
		if ((device == null) || (device.model == null)) {
			return false;
		}
		// API type 1 always supports quick transport, before the table or the blacklist is read.
		if (device.devApiType == 1) {
			return true;
		}
		if (FunctionUtils.isSupprotFunction(VerConstant.modeMatchMethod(device.model),
				"function_support_quicktransport")) {
			return true;
		}
		for (String str : un_support_quickTransport) {
			if (str.equals(device.model)) {
				return false;
			}
		}
		return true;
	}

	public static boolean isSupportThirdSdk() {
		switch (GlobalConfig.appMode) {
		// Third-party SDK use is off only for the mode in this case label.
		case DDPai_Car:
			return false;
		default:
			return true;
		}
	}

	public static boolean keepConnectionAfterFormatSDCard(Device device) {
		if (device == null) {
			return false;
		}
		String mode = VerConstant.modeMatchMethod(device);
		// Keep-connection, thumbnail-interval, urgent-event and buffer-tip checks below all test
		// the normalized model against a one-entry list; a null device gives false.
		for (String ssid : keep_connection_after_format_sd_card) {
			if (ssid.equals(mode)) {
				return true;
			}
		}
		return false;
	}

	private static String[] keep_connection_after_format_sd_card = new String[] { VerConstant.CAM_MODEL_DDPAI_DVR_D240 };

	public static boolean needDownloadThumbInterval(Device device) {
		if (device == null) {
			return false;
		}
		String mode = VerConstant.modeMatchMethod(device);
		for (String ssid : download_thumb_interval) {
			if (ssid.equals(mode)) {
				return true;
			}
		}
		return false;
	}

	private static String[] download_thumb_interval = new String[] { CAM_MODEL_DDPAI_DVR_D240 };

	private static String[] show_urgent_event_on_timeline = new String[] { CAM_MODEL_DDPAI_DVR_D240 };

	public static boolean showUrgentEventOnTimeline(Device device) {
		if (device == null) {
			return false;
		}
		String mode = VerConstant.modeMatchMethod(device);
		for (String ssid : show_urgent_event_on_timeline) {
			if (ssid.equals(mode)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 是否需要显示网络播放的缓冲提示
	 */
	public static boolean needShowNetworkPlayBufferTip(Device device) {
		if (device == null) {
			return false;
		}
		String mode = VerConstant.modeMatchMethod(device);
		for (String ssid : network_play_need_show_buffer_tip) {
			if (ssid.equals(mode)) {
				return true;
			}
		}
		return false;
	}

	public static String[] support_sr = new String[] { CAM_MODEL_DDPAI_MINI3, CAM_MODEL_DDPAI_X3P_series,
			CMA_MODEL_DDPAI_DVR_D600, CMA_MODEL_DDPAI_DVR_D600_DUAL
			 };

	public static String[] support_nomal = new String[] { CAM_MODEL_DDPAI_M6PLUS, CAM_MODEL_DDPAI_X2P,
			CAM_MODEL_DDPAI_X2P_V2, CAM_MODEL_DDPAI_S801_seriees, CAM_MODEL_DDPAI_X2SP_V2__series };

	private static final String[] delay_load_device_album = new String[] {CAM_MODEL_9_EAGLES_A1P};

	public static boolean needDelayLoadDeviceAlbum(Device device) {
		if (device == null) {
			return false;
		}
		String mode = VerConstant.modeMatchMethod(device);
		// Only the normalized model matching the single list entry delays album loading.
		for (String ssid : delay_load_device_album) {
			if (ssid.equals(mode)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isSupportPreview(Device device) {
		if (device == null) {
			// Unlike most checks here, a null device counts as supporting preview.
			return true;
		}
		if ("DDPai S800".equalsIgnoreCase(VerConstant.modeMatchMethod(device))) {
			return false;
		}
		return true;
	}

	/**
	 * 是否需要逐个下载文件
	 */
	public static boolean isDeviceNeedDownloadOneByOne(Device device) {
		// A null device gives false, because isLiteOsPlatform sees "" and isSupportPreview returns
		// true.
		return isLiteOsPlatform(device) || !isSupportPreview(device);
	}

	private static final String[] support_concat_video_composer = new String[] {CAM_MODEL_DDPAI_MINI5_V2_SERIES ,CMA_MODEL_DDPAI_DVR_D600_DUAL,CMA_MODEL_DDPAI_DVR_D600};

	/**
	 * 是否支持本地视频合并
	 */
	public static boolean supportConcatVideoComposer(Device device) {
		if (device == null) {
			return false;
		}
		String mode = VerConstant.modeMatchMethod(device);
		// The device qualifies for local video concatenation only when its normalized model is one
		// of the three listed entries.
		for (String ssid : support_concat_video_composer) {
			if (ssid.equals(mode)) {
				return true;
			}
		}
		return false;
	}

	private static final String[] support_ddpai_dev = new String[] { CAM_MODEL_Q2S , CAM_MODEL_D610,"ddpai"};

	/**
	 * 设备是否支持连接ddpai设备
	 */
	public static boolean supportConnectDdpaiDevice(Device device) {
		if (device == null) {
			return false;
		}
		String mode = VerConstant.modeMatchMethod(device);
		// Comparison is case-sensitive, so the lowercase literal entry matches only a model that
		// normalizes to exactly that string.
		for (String ssid : support_ddpai_dev) {
			if (ssid.equals(mode)) {
				return true;
			}
		}
		return false;
	}
}

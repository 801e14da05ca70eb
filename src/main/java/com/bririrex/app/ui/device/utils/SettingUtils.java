/*
 * Helpers that read on/off settings out of a JSON object as codes 0, 1 or 2, turn those codes into
 * display strings or switch states, and build the fixed list of G-sensor sensitivity levels. The
 * code from getCommonStatus is what getSettingStatusStr and fillChecked expect as input.
 */
package com.bririrex.app.ui.device.utils;

import android.content.Context;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.utils.JsonUtils;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.ui.device.DeviceIntParam;
import com.bririrex.app.ui.widget.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SettingUtils {
	/**
	 * 常用配置
	 */
	public static int getCommonStatus(JSONObject bean, String key){
		if (bean.has(key)) {
		    // The two arrays are parallel: "na", "on" and "off" line up with 0, 1 and 2.
		    return JsonUtils.turnString2Int(bean, key, new String[]{"na", "on", "off"}, new int[]{0, 1, 2});
		}
		// A missing key gives 0, the same code as "na", so absent settings read as unsupported.
		return 0;
	}
	
	/** 常用配置:0-不支持,1-on,2-off */
	public static String getSettingStatusStr(String strArray[], int status){
		// Any code outside the array, such as 3 or -1 with a three-item array, yields an empty
		// string instead of throwing.
		if (status < 0 || status >= strArray.length) {
			return "";
		}
		return strArray[status];
	}
	
	/** 常用配置:0-不支持,1-on,2-off */
	public static String getSettingStatusStr(Context ctx, int arrayId, int status){
		String strArray[] = ctx.getResources().getStringArray(arrayId);
		return getSettingStatusStr(strArray, status);
	}
	
	/**
	 * 指定的常用配置，是不是支持设置的
	 */
	public static boolean isSupport(String value) {
		// A value is supported only when it is non-empty and not "na"; "on" and "off" both count.
		return !StringUtils.isEmpty(value) && !"na".equals(value);
	}
	
	/**
	 * 根据状态值，设置UI状态
	 * */
	public static void fillChecked(int status, SwitchButton buttonView) {
		// Only code 1 checks the switch; both 0 and 2 leave it unchecked.
		buttonView.setChecked(status == 1);
	}

	public static List<DeviceIntParam> getNewGSensorLevelList(Context mContext, boolean isParking) {
		List<DeviceIntParam> commGsensorList = new ArrayList<>();
		// Both branches give seven entries in falling order 100, 75, 50, 25, 1, 0 and then custom;
		// only the secondary texts of the first five differ.
		if (isParking) {
			commGsensorList.add(new DeviceIntParam(100, mContext.getString(R.string.gsensor_level_high), mContext.getString(R.string.gsensor_parking_level_high_desc)));
			commGsensorList.add(new DeviceIntParam(75, mContext.getString(R.string.gsensor_level_middle_high), mContext.getString(R.string.gsensor_parking_level_middle_high_desc)));
			commGsensorList.add(new DeviceIntParam(50, mContext.getString(R.string.gsensor_level_middle), mContext.getString(R.string.gsensor_parking_level_middle_desc)));
			commGsensorList.add(new DeviceIntParam(25, mContext.getString(R.string.gsensor_level_middle_low), mContext.getString(R.string.gsensor_parking_level_middle_low_desc)));
			commGsensorList.add(new DeviceIntParam(1, mContext.getString(R.string.gsensor_level_low), mContext.getString(R.string.gsensor_parking_level_low_desc)));
			commGsensorList.add(new DeviceIntParam(0, mContext.getString(R.string.gsensor_level_close), mContext.getString(R.string.gsensor_level_close_desc)));
			// The custom entry also carries 50 and has no secondary text, so a search by value
			// that stops at the first match lands on the middle level instead.
			commGsensorList.add(new DeviceIntParam(50, mContext.getString(R.string.gsensor_level_custom)));
		} else {
			commGsensorList.add(new DeviceIntParam(100, mContext.getString(R.string.gsensor_level_high),mContext.getString(R.string.gsensor_level_high_desc)));
			commGsensorList.add(new DeviceIntParam(75, mContext.getString(R.string.gsensor_level_middle_high),mContext.getString(R.string.gsensor_level_middle_high_desc)));
			commGsensorList.add(new DeviceIntParam(50, mContext.getString(R.string.gsensor_level_middle),mContext.getString(R.string.gsensor_level_middle_desc)));
			commGsensorList.add(new DeviceIntParam(25, mContext.getString(R.string.gsensor_level_middle_low),mContext.getString(R.string.gsensor_level_middle_low_desc)));
			commGsensorList.add(new DeviceIntParam(1, mContext.getString(R.string.gsensor_level_low),mContext.getString(R.string.gsensor_level_low_desc)));
			commGsensorList.add(new DeviceIntParam(0, mContext.getString(R.string.gsensor_level_close), mContext.getString(R.string.gsensor_level_close_desc)));
			commGsensorList.add(new DeviceIntParam(50, mContext.getString(R.string.gsensor_level_custom)));
		}
		return commGsensorList;
	}
}

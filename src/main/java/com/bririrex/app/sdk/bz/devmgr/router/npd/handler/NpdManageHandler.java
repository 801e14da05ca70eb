/*
 * Fills npd command templates for management requests and stores the string in sm.sendCmdStr,
 * while the returned detail stays empty. Incoming sync and mail messages are ignored.
 */
package com.bririrex.app.sdk.bz.devmgr.router.npd.handler;

import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.IMsgHandler;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.model.DeviceParamInfo;
import com.bririrex.app.sdk.transport.model.RspMsg;
import com.bririrex.app.sdk.transport.model.SendMsg;

import org.json.JSONObject;

/**
 * npd 参数设置获取处理
 */
public class NpdManageHandler implements IMsgHandler {

	private final static String TAG = "NpdManageHandler";

	@Override
	public String getRealCmd(AbsApi api) {
		return api.npdCmd;
	}

	@Override
	public String getSendCmdDetail(AbsApi api, SendMsg sm) {
		// sm.device and its params are dereferenced before the switch, so every API needs a
		// non-null device here.
		Device dev = sm.device;
		DeviceParamInfo param = dev.params;

		String sendCmdDetail = "";
		String sendCmdStr;
		switch (api) {
		case Manage_Wifi_Name:
		case Manage_Wifi_Password:
			// Both Wi-Fi cases expect a JSONObject and pass its "username" and "password" values
			// as the template's two arguments; opt gives null for a missing key, which
			// String.format prints as "null".
			JSONObject jsonObject = (JSONObject) sm.paramObj;
			sendCmdStr = String.format(getRealCmd(api), jsonObject.opt("username"), jsonObject.opt("password"));
			break;
		default:
			// Any other API sends its template unchanged.
			sendCmdStr = getRealCmd(api);
			break;
		}

		sm.sendCmdStr = sendCmdStr;
		return sendCmdDetail;
	}

	@Override
	public void handleSynMsg(AbsApi api, RspMsg rspMsg) {
		switch (api) {
			default:
				break;
		}
	}

	@Override
	public void handleMailMsg(Device device, Object data, JSONObject ptlObj) {
	}

}

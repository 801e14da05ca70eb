/*
 * Handles npd traffic in both directions. Responses are dispatched by API to NpdMsgHelper parsers,
 * and list requests also pass a follow-up API, often the matching rear-camera request, or null.
 * Outgoing requests fill the API's npd template from paramObj into sm.sendCmdStr.
 */
package com.bririrex.app.sdk.bz.devmgr.router.npd.handler;

import android.text.TextUtils;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.IMsgHandler;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.router.npd.helper.NpdMsgHelper;
import com.bririrex.app.sdk.bz.livemgr.mode.DevFileInfo;
import com.bririrex.app.sdk.bz.livemgr.mode.PlaybackFileInfo;
import com.bririrex.app.sdk.transport.model.RspMsg;
import com.bririrex.app.sdk.transport.model.SendMsg;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * npd消息处理
 *
 */
public class NpdMsgHandler implements IMsgHandler {
	private final static String TAG = "NPDDeviceMsgHandler";

	private final NpdMsgHelper helper = new NpdMsgHelper();

	@Override
	public void handleSynMsg(AbsApi api, RspMsg rspMsg) {
		switch (api) {
		case DEV_AUTH_STATUS:
			helper.parseAuthStatus(rspMsg);
			break;
		case DEV_BASEINFO:
			helper.parseBaseInfo(rspMsg);
			break;
		case DEV_QUERY_STORAGE_STATUS:
			helper.parseStorageStatus(rspMsg);
			break;
		case DEV_ACC_STATUS:
			helper.parseAccStatus(rspMsg);
			break;
		case DEV_REAR_STATUS:
			helper.parseRearStatus(rspMsg);
			break;
		case DEV_PHOTO_LIST_REQ:
			// The front photo list names the rear list as its follow-up, and the rear call passes
			// null.
			helper.parsePhotoAndDownload(rspMsg, false, api, AbsApi.DEV_PHOTO_LIST_REQ_REAR, false);
			break;
		case DEV_PHOTO_LIST_REQ_REAR:
			helper.parsePhotoAndDownload(rspMsg, true, api, null, false);
			break;
		case DEV_EVENT_LIST_PARKING_REQ:
			helper.parseGesonerAndDownload(rspMsg, false, api, AbsApi.DEV_EVENT_LIST_PARKING_REQ_REAR);
			break;
		case DEV_EVENT_LIST_PARKING_REQ_REAR:
			helper.parseGesonerAndDownload(rspMsg, true, api, null);
			break;
		// Following the follow-up APIs gives the order normal front, normal rear, parking front,
		// then parking rear, which passes null.
		case DEV_PLAYBACK_LIST_NORMAL_REQ:
			helper.parsePlaybackList(rspMsg, false, api, AbsApi.DEV_PLAYBACK_LIST_NORMAL_REQ_REAR);
			break;
		case DEV_PLAYBACK_LIST_PARKING_REQ:
			helper.parsePlaybackList(rspMsg, false, api, AbsApi.DEV_PLAYBACK_LIST_PARKING_REQ_REAR);
			break;
		case DEV_PLAYBACK_LIST_NORMAL_REQ_REAR:
			helper.parsePlaybackList(rspMsg, true, api, AbsApi.DEV_PLAYBACK_LIST_PARKING_REQ);
			break;
		case DEV_PLAYBACK_LIST_PARKING_REQ_REAR:
			// After the last list is parsed, only each file's startTime is copied into
			// PlaybackFileInfo objects for the device's playback manager. The full devFileInfoList
			// is then handed to liveMgr and a notification is posted. The loop needs
			// devFileInfoList to be non-null.
			helper.parsePlaybackList(rspMsg, true, api, null);
			Device device = rspMsg.device;
			List<PlaybackFileInfo> fileInfos = new ArrayList<>();
			for(DevFileInfo devFileInfo: rspMsg.device.devFileInfoList){
				PlaybackFileInfo fileInfo = new PlaybackFileInfo();
				fileInfo.startTime = devFileInfo.startTime;
				fileInfos.add(fileInfo);
			}
			AppLib.getInstance().liveMgr.getDevPlaybackMgr(device).scanNativeThumbData(device, fileInfos);
			AppLib.getInstance().liveMgr.getDevPlaybackMgr(device).downOneThumbTaskS3(device);
			AppLib.getInstance().liveMgr.setDevVideoFiles(device, device.devFileInfoList);
			
			AppLib.getInstance().localResMgr.notifyMessage(197892, null);
			break;
		case DEV_PLAYBACK_HEARTBEAT_A1430:
			helper.parseHeartbeatA1430(rspMsg);
			break;
		default:
			break;
		}

	}

	@Override
	public void handleMailMsg(Device device, Object data, JSONObject ptlObj) {

	}

	@Override
	public String getRealCmd(AbsApi api) {
		return api.npdCmd;
	}

	@Override
	public String getSendCmdDetail(AbsApi api, SendMsg sm) {
		String sendCmdDetail = "";

		switch(api){
			case DEV_QUERY_SETTING:
				// Each non-empty property becomes an "&property=name" pair, so {"a", "", "b"}
				// yields "&property=a&property=b" as the single template argument. A paramObj that
				// is not a String[] leaves sendCmdStr untouched.
				if(sm.paramObj instanceof String[]){
					StringBuilder builder = new StringBuilder();
					for(String property: (String[])sm.paramObj){
						if(!TextUtils.isEmpty(property)){
							builder.append("&property=").append(property);
						}
					}
					sm.sendCmdStr = String.format(api.npdCmd, builder.toString());
				}
				break;
			case DEV_SET_SETTING:
				if(sm.paramObj instanceof String[]){
					String keyValues[] = (String[])sm.paramObj;
					// Only the first two entries are used, as key and value, and shorter arrays
					// leave the command unset.
					if(keyValues.length >= 2){
						sm.sendCmdStr = String.format(api.npdCmd, keyValues[0], keyValues[1]);
					}
				}
				break;
			case DEV_SET_PREVIEW_DIRECTION:
				if(sm.paramObj instanceof String){
					String direction = (String)sm.paramObj;
					sm.sendCmdStr = String.format(api.npdCmd, direction);
				}
				break;
			case DEV_TIME_SETTING:
				// Formats the phone's current local time as year$month$day$hour$minute$second,
				// using a 24-hour clock and two-digit fields after the year.
				String time = new SimpleDateFormat("yyyy$MM$dd$HH$mm$ss").format(new Date());
				sm.sendCmdStr = String.format(api.npdCmd, time);
				break;
			default:
				break;
		}

		// This is always empty; the command travels in sm.sendCmdStr, and APIs not listed leave it
		// unchanged.
		return sendCmdDetail;
	}
}

/*
 * Builds request bodies for live-capture commands (record on/off, stream capacity, play info,
 * copying files between storages) and applies the device's replies and pushes. Some commands build
 * their body through a JSONObject. Others return a ready string at once: a config query delegated
 * to DeviceConfigHandler, or the caller's own parameter object. Replies update device.recordInfo
 * and device.capacity, and first-storage file lists go to the live manager; copy status arrives
 * both as a push and as a reply, and both take the same helper path.
 */
package com.bririrex.app.sdk.bz.devmgr.router.ddp.handler;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.ApsMail;
import com.bririrex.app.sdk.api.IMsgHandler;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.model.DeviceCap;
import com.bririrex.app.sdk.bz.devmgr.model.DeviceParamInfo;
import com.bririrex.app.sdk.bz.devmgr.router.ddp.helper.DeviceLiveHelper;
import com.bririrex.app.sdk.transport.model.JsonRspMsg;
import com.bririrex.app.sdk.transport.model.RspMsg;
import com.bririrex.app.sdk.transport.model.SendMsg;
import com.bririrex.app.sdk.utils.JsonUtils;
import com.bririrex.app.sdk.utils.VLog;

import java.util.List;

import org.json.JSONObject;

/**
 * <p/>
 * 设备实时拍摄命令处理类</br>
 */
public class DeviceLiveHandler implements IMsgHandler {

    private static final String TAG = "DeviceLiveHandler";
    //region 变量
    
    DeviceLiveHelper liveHelper = new DeviceLiveHelper();


    //endregion
    
    //region  IMsgHandler
    @Override
    public String getRealCmd(AbsApi api) {
        return api.ddpCmd;
    }

    @Override
    public String getSendCmdDetail(AbsApi api, SendMsg msg) {
        Device device = msg.device;
        DeviceParamInfo devParam = device.params;
        JSONObject jsonObject = new JSONObject();
        try {
            switch (api) {
                case Media_Video_GetCapacity:
                    break;
                case Media_Video_SetRecordStatus:
                    // paramObj is compared as the string "0": exactly "0" means off and anything
                    // else means on. A null paramObj throws, which is caught below, so an empty
                    // detail is sent.
                    jsonObject.put("record_status", msg.paramObj.equals("0") ? "off" : "on");
                    break;
                case Media_Video_GetRecordStatus:
                    // Record status is fetched through the generic parameter query using this
                    // api's ddpKey, bypassing the JSONObject built here.
                    return DeviceConfigHandler.handdleGetParams(new String[]{api.ddpKey});
                case Media_Video_SetCapacity:
                    jsonObject.put("stream_type", device.capacity.curStreamType);
                    jsonObject.put("frmrate", device.capacity.curFrameRate);
                    break;
                case Media_Play_SetPlayinfo:
                    // The caller's object is sent as-is through its toString, so it must already
                    // be the full request body.
                    return msg.paramObj.toString();
                case COPYFILE_TO_SECOND_STORAGE:
                    // The helper's object replaces the empty one, so its keys decide whether a
                    // detail is sent.
                    jsonObject = liveHelper.getResEventDelDetail(msg);
                    break;
                case Media_Notification_CamPreviewStatus:
                    // paramObj must be a JSONObject here; any other type throws
                    // ClassCastException, which is caught and logged, and an empty string is
                    // returned.
                    return ((JSONObject)msg.paramObj).toString();
                default:
                    break;
            }
        } catch (Exception e) {
        	VLog.e(TAG, e);
        }
        return jsonObject.length() == 0 ? "" : jsonObject.toString();
    }

    @Override
    public void handleMailMsg(Device device, Object cmd, JSONObject mailJsonObj) {
        ApsMail mailEnum = (ApsMail) cmd;
        switch (mailEnum) {
            case MSG_CameraCaptureDone:
                liveHelper.mailHandleCaptureDone(device, mailJsonObj);
                break;
            case MSG_PlaybackFileSwitched:
            	liveHelper.mailHandlePlaybakFileSwitch(device,mailJsonObj);
            	break;
            case MSG_PlaybackLiveSwitch:
            	liveHelper.mailHandlePlaybackStatusUpdate(device,mailJsonObj);
            	break;
            case MSG_PbResolutionChanged:
            	liveHelper.mailHandlePbChange(device,mailJsonObj);
            	break;
            case MSG_CopyFileStatus:
            	// Pushed copy status uses the same helper as the GET_COPYFILE_STATUS reply, so
            	// both paths update state identically.
            	liveHelper.getCopyFileStatus(device, mailJsonObj);
            	break;
            default:
                break;
        }
    }

  
    @Override
    public void handleSynMsg(AbsApi api, RspMsg synRsp) {
        if (!(synRsp instanceof JsonRspMsg)) {
            return;
        }
        JSONObject jobj = ((JsonRspMsg) synRsp).jsonRstData;
        Device device = synRsp.device;
        DeviceParamInfo devParam = device.params;
        switch (api) {
        	case GET_COPYFILE_STATUS:
        		liveHelper.getCopyFileStatus(device, ((JsonRspMsg) synRsp).jsonRstData);
        		break;
            case Media_Video_GetRecordStatus:
                boolean isStarted = JsonUtils.turn2Boolean(JsonUtils.unpackGeneralRes2Comm(jobj),"record_status", "on");
                // recordInfo is updated before the notification below, so listeners reading it see
                // the new state.
                if (isStarted) {
                    device.recordInfo.started();
                } else {
                	device.recordInfo.stoped();
                }
                AppLib.getInstance().devMgr.notifyMessage(264449, device.recordInfo.isStarted);
                break;
        	case FIRSTSTORAGE_FILELIST_QUERY:
        		List firststorageList = liveHelper.firstStorageFileListQuery(synRsp);
        		// A null result leaves the previously stored first-storage list untouched.
        		if(null != firststorageList) {
        			AppLib.getInstance().liveMgr.setDevFirstStorageFileLists(device, firststorageList);
        			VLog.v(TAG, "firstStorageFileListQuery size:" + firststorageList.size());
        		}
        		break;
            case Media_Video_GetCapacity:
                DeviceCap cap = synRsp.device.capacity;
                // Every capacity field is overwritten on each reply; missing keys become 0 or an
                // empty string.
                cap.audioType = jobj.optString("aud_pt");
                cap.bitRate = jobj.optInt("bs_bitrat");
                cap.frameRate = jobj.optInt("bs_frmrate");
                cap.resolutionRatio = jobj.optString("bs_pixel");
                cap.audioSampleRate = jobj.optInt("aud_samplerate");
                break;
            default:
                break;
        }
    }
    //endregion IMsgHandler

}

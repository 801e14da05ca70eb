/*
 * Forwards general device commands and pushes to DeviceMsgHepler; it builds no JSON and reads no
 * fields itself. Each supported command gets its request body from a matching helper method, and
 * unsupported ones send an empty detail. Pushes about power, buttons, updates, recording, tracks,
 * EDog and module state each go to a helper method. Synchronous replies reach the helper only when
 * they carry no fault.
 */
package com.bririrex.app.sdk.bz.devmgr.router.ddp.handler;

import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.ApsMail;
import com.bririrex.app.sdk.api.IMsgHandler;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.router.ddp.helper.DeviceMsgHepler;
import com.bririrex.app.sdk.transport.model.RspMsg;
import com.bririrex.app.sdk.transport.model.SendMsg;
import com.bririrex.app.sdk.utils.VLog;

import org.json.JSONObject;

public class DeviceMsgHandler implements IMsgHandler {

    private static final String TAG = "DeviceMsgHandler";

    private DeviceMsgHepler helper  = new DeviceMsgHepler();

    @Override
    public String getRealCmd(AbsApi api) {
        return api.ddpCmd;
    }

    @Override
    public String getSendCmdDetail(AbsApi api, SendMsg msg) {
        String detailString = "";
        switch (api) {
	        case DEV_GENERAL_SAVE_PARAM:
	        	return helper.handleSaveCameraParam(msg);
	        case DEV_GENERAL_QUERY_PARAM:
	        	return helper.handleQueryCameraParam(msg);
	        case DEV_SEND_MD5_CODE:
	        	return helper.handleMD5Code(msg);
	        case DEV_QUERY_RUN_TIME:
	        	return helper.handleQueryRunTime(msg);
	        case DEV_SUPER_DOWNLOAD:
	        	return helper.handleSuperDownload(msg);
	        case API_GET_CONFIG_OP:
	        	return helper.handleQueryConfigOpParam(msg);
            default:
                break;
        }

        // Reached only by commands with no helper case, which therefore send an empty detail.
        return detailString;
    }

    @Override
   	public void handleMailMsg(Device device, Object cmd, JSONObject mailJsonObj) {
    	ApsMail mailEnum = (ApsMail) cmd;
    	 switch (mailEnum) {
         case MSG_PowerDown:
        	 helper.mailCameraPowerOff(device,mailJsonObj);
             break;
         case MSG_ButtonMatch:
         	helper.mailCameraMatch(device,mailJsonObj);
         	break;
         case MSG_ButtonBattery:
         	helper.mailCameraBtnBattery(device,mailJsonObj);
         	break;
         case MSG_CameraNeedUpdate:
         	helper.mailUpdateStatusChange(device,mailJsonObj);
         	break;
         case MSG_RecordStatusChanged:
         	helper.mailRecordStatusRsp(device,mailJsonObj);
         	break;
         case MSG_TrackInfoChanged:
         	helper.mailTrackInfoRsp(device,mailJsonObj);
         	break;
         case MSG_EDogStatusChanged:
        	 helper.mailEDogStatusChanged(device, mailJsonObj);
        	 break;
         case MSG_ModuleState:
        	 helper.mailModuleState(device,mailJsonObj);
        	 break;
         default:
             break;
     	}
   	}
  
    @Override
    public void handleSynMsg(AbsApi api, RspMsg synRsp) {
        // Any non-zero faultNo stops processing after a warning. Unlike the other handlers here,
        // there is no JsonRspMsg type check, so the helpers receive the raw RspMsg and must cope
        // with its type themselves.
        if (synRsp.faultNo != 0) {
        	VLog.w(TAG, "faultNo:" + synRsp.faultNo);
            return;
        }
        switch (api) {
            case DEV_QUERY_RUN_TIME:
            	helper.handleQueryRunTimeRes(synRsp);
                break;
            case DEV_QUERY_TrackInfo:
                helper.handleQueryTrackInfo(synRsp);
                break;
            case DEV_GET_MODULE_STATE:
            	helper.handleDevModuleState(synRsp);
            	break;
            case DEV_GET_CONNECT_ACC_STATUS:
                helper.handleDevIsConnectAccStatus(synRsp);
                break;
            case DEV_GET_TEST_DATE:
            	helper.handlerDevTestDate(synRsp);
                break;
            case API_GetStorageInfo:
            	helper.handlerRemoteStorageStatis(synRsp);
            	break;
            default:
                break;
        }
    }

}

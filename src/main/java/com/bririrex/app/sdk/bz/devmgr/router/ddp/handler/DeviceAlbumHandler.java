/*
 * Builds the JSON request bodies for album commands and routes device pushes and synchronous
 * replies about events, playback files and SD card storage. Most of the work goes to
 * DeviceAlbumHelper, and a few simple fields are written straight into the Device model.
 * getSendCmdDetail reads its parameters from SendMsg.paramObj. handleMailMsg dispatches on the
 * ApsMail kind. handleSynMsg acts only on JSON replies and fills device.resStatis, the paging
 * fields and the live manager's playback list.
 */
package com.bririrex.app.sdk.bz.devmgr.router.ddp.handler;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.ApsMail;
import com.bririrex.app.sdk.api.IMsgHandler;
import com.bririrex.app.sdk.bz.albummgr.mode.VBaseFile;
import com.bririrex.app.sdk.bz.albummgr.service.LocalResService;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.model.DeviceParamInfo;
import com.bririrex.app.sdk.bz.devmgr.router.ddp.helper.DeviceAlbumHelper;
import com.bririrex.app.sdk.bz.livemgr.mode.PlaybackFileInfo;
import com.bririrex.app.sdk.transport.model.JsonRspMsg;
import com.bririrex.app.sdk.transport.model.RspMsg;
import com.bririrex.app.sdk.transport.model.SendMsg;
import com.bririrex.app.sdk.utils.VLog;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceAlbumHandler implements IMsgHandler {

    private static final String TAG = "DeviceAlbumHandler";

    /**
     * Field initializers run in declaration order, so resMgr is set before the helper on the next
     * line is built with it; swapping the two lines would hand the helper null.
     */
    private LocalResService     resMgr  = AppLib.getInstance().localResMgr;
    private DeviceAlbumHelper   helper = new DeviceAlbumHelper(resMgr);
    @Override
    public String getRealCmd(AbsApi api) {
        return api.ddpCmd;
    }

    @Override
    public String getSendCmdDetail(AbsApi api, SendMsg msg) {
        DeviceParamInfo paramObj = msg.device.params;
        JSONObject jsonObject = new JSONObject();
        try {
            switch (api) {
                case Album_Playback_FilePagingQuery:
                    // Unchecked cast: for paging queries paramObj must be a HashMap holding
                    // startnum and endnum. If a key is absent, get returns null and org.json's put
                    // with a null value adds nothing, so a map missing both keys sends an empty
                    // detail.
                    HashMap<String, Object> param = (HashMap<String, Object>) msg.paramObj;
                    jsonObject.put("startnum", param.get("startnum"));
                    jsonObject.put("endnum", param.get("endnum"));
                    break;
                case Album_Event_DeleteFile:
                    // paramObj must be a list of VBaseFile here; only each file's name goes into
                    // the "file" array.
                    List<VBaseFile> files = (List<VBaseFile>) msg.paramObj;
                    JSONArray jarray = new JSONArray();
                    jsonObject.put("file", jarray);
                    for (VBaseFile f : files) {
                        jarray.put(f.name);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        	VLog.e(TAG, e);
        }
        // Commands that add no keys send an empty string rather than "{}". After an exception is
        // logged, whatever keys were already added are still returned.
        return jsonObject.length() == 0 ? "" : jsonObject.toString();
    }

    @Override
    public void handleMailMsg(Device device, Object cmd, JSONObject mailJsonObj) {
        ApsMail mailEnum = (ApsMail) cmd;
        switch (mailEnum) {
            case MSG_EventOccured:
                helper.mailHandleEventAdded(device,mailJsonObj);
                break;
            case MSG_DeleteEvent:
                helper.mailHandleEventDeleted(device,mailJsonObj);
                break;
            case MSG_PlaybackListUpdate:
                helper.mailHandlePlaybackUpdate(device, mailJsonObj);
                break;
            default:
                break;
        }
    }

  

    @Override
    public void handleSynMsg(AbsApi api, RspMsg synRsp) {
        // Non-JSON replies carry no jsonRstData, so they are ignored outright.
        if (!(synRsp instanceof JsonRspMsg)) {
            return;
        }
        JsonRspMsg rsp = (JsonRspMsg) synRsp;
        JSONObject jobj = rsp.jsonRstData;
        Device device = synRsp.device;
        DeviceParamInfo devParam = device.params;
        switch (api) {
            case Album_Event_FileList:
            case Album_Event_FileListReardev:
                helper.handleEventList(device, devParam, jobj, rsp);
                break;
            case Album_Sdcard_StorageInfo:
                helper.handleStorageStatis(device, devParam, jobj, rsp) ;
                break;
            case Album_Event_FileCount:
                device.resStatis.iamgeNum = jobj.optInt("num");
                break;
            case Album_Each_FileSizeAllocation:
            	// Both sizes are scaled by 1024, e.g. "video":512 becomes 524288; a missing key
            	// gives 0.
            	device.resStatis.singleVideoSize = jobj.optLong("video")*1024;
            	device.resStatis.singleImageSize = jobj.optLong("photo")*1024;
            	break;
            case Album_Playback_FileList:
            case Album_Playback_FileListReardev:
            case Album_Playback_FilePagingQuery:
                List<PlaybackFileInfo> list = helper.handlePlaybackList(device, devParam, jobj, rsp);
                if (list != null) {
                    AppLib.getInstance().liveMgr.setDevPlaybackList(device, list);
                    // The shared playback list is always stored, but listeners are notified only
                    // when the replying device is the one currently being operated.
                    if (device.getCurOprDev().equals(device)) {
                        AppLib.getInstance().liveMgr.notifyPlaybackListChanged(0, list);
                    }
                }
                break;
            case Album_Playback_FilePagingStatus:
                // Only the exact string "on" turns paging on; a missing or different value gives
                // false, and a missing filenum gives 0.
                device.pageStatus = jobj.optString("page_status").equals("on");
                device.pageTotalCount = jobj.optInt("filenum");

                break;
            default:
                break;
        }
    }
}

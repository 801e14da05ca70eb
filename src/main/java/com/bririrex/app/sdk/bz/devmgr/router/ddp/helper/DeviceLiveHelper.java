/*
 * Parses DDP replies and device mail about recorded and live video, and builds the matching
 * request bodies. firstStorageFileListQuery turns the camera's file list into contiguous playback
 * segments and hands the raw entries to the live manager. The mail handlers only notify the live
 * manager when the device is the one currently being operated. The class keeps no state of its
 * own; results reach the rest of the app through AppLib's managers or through return values.
 */
package com.bririrex.app.sdk.bz.devmgr.router.ddp.helper;

import android.util.DisplayMetrics;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.albummgr.mode.VBaseFile;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.livemgr.mode.DevFileInfo;
import com.bririrex.app.sdk.bz.livemgr.mode.PlaybackFileInfo;
import com.bririrex.app.sdk.bz.livemgr.service.ILiveStateListener;
import com.bririrex.app.sdk.transport.model.JsonRspMsg;
import com.bririrex.app.sdk.transport.model.RspMsg;
import com.bririrex.app.sdk.transport.model.SendMsg;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.VLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ddp协议直播实时视频请求统一回调处理类
 */
public class DeviceLiveHelper {
    private static final String TAG = "LiveMsgHandlerHelper";
    //首次录像文件的请求；
    public  List<PlaybackFileInfo> firstStorageFileListQuery(RspMsg msg){
        if (!(msg instanceof JsonRspMsg)) {
            // Returns null, not an empty list, for a non-JSON reply and for a missing or empty
            // file array.
            return null;
        }
        JSONObject jsonRstData = ((JsonRspMsg) msg).jsonRstData;
        Device dev = msg.device;
        List<PlaybackFileInfo> resList = new ArrayList<PlaybackFileInfo>();
        List<DevFileInfo> videoList = new ArrayList<>();
        JSONArray fileArr = jsonRstData.optJSONArray("file");
        if (fileArr == null || fileArr.length() <= 0) {
            return null;
        }
        // 取出JSON数组对象
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (int i = 0; i < fileArr.length(); i++) {
            items.add(fileArr.optJSONObject(i));
        }
        // 对文件按时间先后排序
        Collections.sort(items, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject value1, JSONObject value2) {
                String st1 = value1.optString("starttime");
                String st2 = value2.optString("starttime");
                if (st1.compareTo(st2) > 0)
                    return 1;
                else if (st1.compareTo(st2) < 0)
                    return -1;
                else
                    return 0;
            }

        });
        long startTime, endTime = 0;
        long groupBegin = 0, groupEnd = 0, groupSize = 0;
        int matchVal;
        String name;
        float compressRaito;
        float groupRaito = 1;
        long fileSize;
        List<Long> children = new ArrayList<Long>();
        boolean firstFlag = true;
        for (JSONObject item : items) {
            name = item.optString("name");
            // starttime and endtime must be numeric strings; otherwise parsing throws, and nothing
            // here catches it.
            startTime = Long.parseLong(item.optString("starttime"));
            endTime = Long.valueOf(item.optString("endtime"));
            // 相邻的背景视频（逻辑地址是相邻的）作为一个背景视频，
            // 获取相邻文件的缩略图，只需要获取第一个文件的缩略图
            compressRaito = PlaybackFileInfo.getCompressRaitoByName(name);
            matchVal = item.optInt("matchval");
            fileSize = item.optLong("size");
            DevFileInfo devFileInfo = new DevFileInfo();
            devFileInfo.startTime = startTime;
            devFileInfo.endTime = endTime;
            devFileInfo.name = name;
            devFileInfo.compressRaito = compressRaito;
            devFileInfo.matchval = matchVal;
            devFileInfo.fileSize = fileSize;
            videoList.add(devFileInfo);

            // The first file opens a group. A file that starts inside the group only adds its
            // size. A file that starts exactly at the group end with the same compression ratio
            // extends the group and is recorded as a child. Any other file closes the group.
            if (firstFlag) {
                firstFlag = false;
                groupSize = fileSize;
                groupEnd = endTime;
                groupRaito = compressRaito;
                groupBegin = startTime;
            } else if (startTime < groupEnd) {
                groupSize += fileSize;
            } else if (startTime == groupEnd && compressRaito == groupRaito) {
                //合并相邻的短视频
                children.add(startTime);
                groupSize += fileSize;
                groupEnd = endTime;
            } else {
                // Example: 100-160, 160-220 and 300-360, all at one ratio, give 100-220 with child
                // 160, and then a group starting at 300.
                resList.add(new PlaybackFileInfo(groupBegin, groupEnd, groupEnd - groupBegin, groupRaito, children, groupSize));
                groupSize = fileSize;
                children = new ArrayList<Long>();
                groupRaito = compressRaito;
                groupBegin = startTime;
                groupEnd = endTime;
            }
        }
        // The last open group is added after the loop, using the end time of the last sorted file.
        resList.add(new PlaybackFileInfo(groupBegin, endTime, endTime - groupBegin, groupRaito, children, groupSize));
        // Every file is passed on one by one, ungrouped, as well as the grouped segments that are
        // returned.
        AppLib.getInstance().liveMgr.setFirstDevVideoFiles(dev,videoList);
        return resList;
    }
    //获取拷贝录像的状态
    public  void getCopyFileStatus(Device dev,JSONObject  jsonRstData){
        dev.resStatis.status = jsonRstData.optInt("status");
        dev.resStatis.success_num = jsonRstData.optInt("success_num");
        dev.resStatis.total_num = jsonRstData.optInt("total_num");
        // Listeners are told about every progress update, and the finish notice is sent only when
        // status leaves 1.
        AppLib.getInstance().devMgr.notifyMessage(2293768, null);
        // 拷贝结束（状态不再为1）时通知等待拷贝的页面
        if (dev.resStatis.status != 1) AppLib.getInstance().alarmMgr.notifyMessage(2293769, dev);
    }
    //获取事件删除的录像文件
    public  JSONObject  getResEventDelDetail(SendMsg msg){
        JSONObject reqBody = new JSONObject();
        try {
            @SuppressWarnings("unchecked")
            List<VBaseFile> lfiles = (List<VBaseFile>) msg.paramObj;
            JSONArray files = new JSONArray();
            // The array is attached before it is filled; org.json keeps the reference, so the
            // names added below appear in the body.
            reqBody.put("file", files);
            for (VBaseFile f : lfiles) {
                files.put(f.name);
            }
        } catch (JSONException e) {
            VLog.e(TAG, "", e);
        }
        return reqBody;
    }
    //获取实时录像的模式
    public  void liveModeQuery(RspMsg msg){
        if (!(msg instanceof JsonRspMsg)) {
            return ;
        }
        JSONObject jsonRstData = ((JsonRspMsg) msg).jsonRstData;
        Device dev = msg.device;
        // Only "playback" maps to 2; any other value, including a missing key, maps to 1.
        dev.capacity.curLiveMode = jsonRstData.optString("playmode").equals("playback")?2:1;
        dev.capacity.curStreamType = jsonRstData.optInt("stream_type");
        dev.capacity.curFrameRate = jsonRstData.optInt("frmrate");
    }
    //视频和幻灯片的实现请求
    public  String liveVideoCapReqDetail(SendMsg msg){
        JSONObject reqBody = new JSONObject();
        try {
            // paramObj must be a DisplayMetrics; the width and height are sent as strings.
            DisplayMetrics dm = (DisplayMetrics) msg.paramObj;
            reqBody.put("width",String.valueOf(dm.widthPixels));
            reqBody.put("height",String.valueOf(dm.heightPixels));
        } catch (JSONException e) {
            VLog.e(TAG, "", e);
        }
        return reqBody.toString();
    }
    //处理截屏完成的邮箱消息
    public void mailHandleCaptureDone(Device device, JSONObject jsonRstData){
        String imgPath = jsonRstData.optString("imgname");
        if (StringUtils.isEmpty(imgPath)) {
            return;
        }
        // The image is fetched over plain HTTP from the camera's current IP address, using the
        // path the camera reported.
        String captureImgPath = "http://" + device.ipAddrStr + "/" + imgPath;
        RspMsg rspMsg = new RspMsg();
        rspMsg.dataStr = captureImgPath;
        rspMsg.device = device;
        AppLib.getInstance().liveMgr.notifyMessage(264450, rspMsg);
    }
    //处理视频列表改变的消息
    public void mailHandlePbChange(Device dev, JSONObject jsonRstData) {
        // Changes reported by a device the user is not operating are ignored.
        if (dev.getCurOprDev().equals(dev)) {
            AppLib.getInstance().liveMgr.notifyPlaybackListChanged(3, jsonRstData.optString("playtime"));
        }
    }
    //处理录像播放状态的更新
    public void mailHandlePlaybackStatusUpdate(Device dev, JSONObject jsonRstData) {
        String swch = jsonRstData.optString("switch");
        String playtime = jsonRstData.optString("playtime");
        if (dev.getCurOprDev().equals(dev)) {
            AppLib.getInstance().liveMgr.updatePlaybackStatus(ILiveStateListener.PLAYBACK_STATUS.getPlaybackStatus(swch, playtime, dev));
        }
    }
    //处理录像文件的切换
    public void mailHandlePlaybakFileSwitch(Device dev, JSONObject jsonRstData) {
        if (dev == null) {
            VLog.i(TAG, "mailHandlePlaybakFileSwitch dev=NULL");
            return;
        }
        String name = jsonRstData.optString("name");
        long start = Long.parseLong(jsonRstData.optString("starttime"));
        long end = Long.valueOf(jsonRstData.optString("endtime"));
        // A segment whose start is not before its end is dropped and logged.
        if (start >= end) {
            VLog.i(TAG, "mailHandlePlaybakFileSwitch date error :" + start + " " + end);
            return;
        }
        float compressRaito = PlaybackFileInfo.getCompressRaitoByName(name);
        PlaybackFileInfo info = new PlaybackFileInfo(name, start, end, end - start, compressRaito);
        info.name = name;
        if (dev.getCurOprDev().equals(dev)) {
            // Type 1 with a one-file PlaybackFileInfo reports a file switch, unlike type 3, which
            // carries the play time for a list change.
            AppLib.getInstance().liveMgr.notifyPlaybackListChanged(1, info);
        }
    }
}

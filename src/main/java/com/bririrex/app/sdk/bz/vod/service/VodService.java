/*
 * Tracks which devices are having their remote live status queried, and turns server pushes into
 * messages on the shared service bus. The querying devices are held as a thread-safe set of uuid
 * strings, which the start, stop and is-querying methods add to, remove from and test. A pushed
 * working-status change updates the matching Device's workingStatus and vodRelativeDev.status,
 * then posts MSG_VOD_DEV_STATUS with that Device. A media-call JSON given to VodMsgHandler is
 * posted unchanged as MSG_VOD_VIEW_REQUEST.
 */
package com.bririrex.app.sdk.bz.vod.service;

import android.content.Context;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.push2.model.UserMsg;
import com.bririrex.app.sdk.bz.vod.model.VodDevice;
import com.bririrex.app.sdk.framework.AbsService;
import com.bririrex.app.sdk.utils.VLog;

import org.json.JSONObject;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 远程直播（点播）服务：设备直播状态变化与观看请求
 */
public class VodService extends AbsService {
    private static final String TAG = "VodService";
    /** 设备直播状态变化 */
    public static final int MSG_VOD_DEV_STATUS = 17825812;
    /** 用户请求观看直播 */
    public static final int MSG_VOD_VIEW_REQUEST = 17825813;
    public final VodMsgHandler msgHandler = new VodMsgHandler();
    /**
     * CopyOnWriteArraySet lets threads start, stop and test queries without locking.
     * String.valueOf turns a null uuid into the key "null" rather than throwing.
     */
    private final Set<String> queryingDevs = new CopyOnWriteArraySet<>();

    public VodService(Context context) {
        super(context);
    }

    /** 摄像机邮箱里的直播消息 */
    public class VodMsgHandler {
        public void handleTopvdnMsg(JSONObject json) {
            VLog.v(TAG, "topvdn media call: " + json);
            notifyMessage(MSG_VOD_VIEW_REQUEST, json);
        }
    }

    public boolean isQueryingRemoteDevStatus(VodDevice dev) {
        return dev != null && queryingDevs.contains(String.valueOf(dev.devUuid));
    }

    public void startQueryRemoteDevStatus(VodDevice dev) {
        if (dev != null) {
            queryingDevs.add(String.valueOf(dev.devUuid));
        }
    }

    public void stopQueryRemoteDevStatus(VodDevice dev) {
        if (dev != null) {
            queryingDevs.remove(String.valueOf(dev.devUuid));
        }
    }

    /** 服务器推送的设备工作状态变化：content 为 {"camstatues":n} 或状态值 */
    public void handleDevWorkingStatusChange(UserMsg msg) {
        Device dev = AppLib.getInstance().devMgr.getDevByUuid(msg.getUuid());
        // A push for a uuid with no known device is dropped and no message is sent.
        if (dev == null) {
            return;
        }
        int status = msg.getStatus();
        // Example: content {"camstatues":1} replaces the pushed status with 1. Content without
        // that key, or not starting with "{", keeps msg.getStatus(). Malformed JSON is logged and
        // also keeps it.
        try {
            String content = msg.getContent();
            if (content != null && content.trim().startsWith("{")) {
                status = new JSONObject(content).optInt("camstatues", status);
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        dev.workingStatus = dev.vodRelativeDev.status = status;
        notifyMessage(MSG_VOD_DEV_STATUS, dev);
    }
}

/*
 * Handlers of the "live" command model, which the manager calls by name. switchMediaParams fills
 * in the request body before it is sent. switchMediaResult and statusResult turn the camera's
 * reply into rsp.myData.
 */
package com.bririrex.app.sdk.bz.devnet.handler;

import com.bririrex.app.sdk.bz.devnet.api.MqttCmd;
import com.bririrex.app.sdk.bz.devnet.mqttlib.MqttRequest;
import com.bririrex.app.sdk.bz.devnet.mqttlib.MqttResponse;
import com.bririrex.app.sdk.bz.devnet.model.DevnetInfo;
import com.bririrex.app.sdk.utils.VLog;

import org.json.JSONObject;

/** Live view commands of a 4G camera. */
public class HeplerLive {
    private static final String TAG = "HeplerLive";

    public void switchMediaParams(MqttCmd cmd, MqttRequest req) {
        // Starts from the default body, which carries msgid, action and time, so the reply can be
        // matched by its msgid.
        JSONObject jo = req.getBodyDefault().toJson();
        try {
            jo.put("from", "app");
            jo.put("remoteOptCam", req.param);
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        // Without this setBody, getPayload would send only the default body, without "from" and
        // "remoteOptCam".
        req.setBody(jo.toString());
    }

    /** myData: whether the camera switched (Boolean). */
    public void switchMediaResult(MqttCmd cmd, MqttResponse rsp) {
        // Any other value, including a missing "result", gives false.
        rsp.myData = "ok".equals(rsp.msg.optString("result"));
    }

    /** myData: the camera's live state (DevnetInfo). */
    public void statusResult(MqttCmd cmd, MqttResponse rsp) {
        DevnetInfo info = new DevnetInfo();
        // optInt and optLong give 0 for a missing key, so a reply without these fields reads as
        // camera 0, no rear camera and nothing pushed.
        info.remoteOptCam = rsp.msg.optInt("remoteOptCam");
        info.rearCamera = rsp.msg.optInt("rearCamera");
        info.pushFlow = rsp.msg.optLong("pushFlow");
        rsp.myData = info;
    }
}

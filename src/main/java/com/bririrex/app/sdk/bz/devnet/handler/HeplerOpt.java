/*
 * Supplies per-command hooks for device operations sent over MQTT. The Params methods take the
 * request's default JSON body, add "from":"app" and one command-specific field, and write it back
 * as the request body. The Result methods copy what the caller needs from a reply into myData, and
 * the Mail methods react to pushed messages by notifying DevnetMgr. DevnetMgr is taken from the
 * AppLib singleton when the object is built, so AppLib must be ready first.
 */
package com.bririrex.app.sdk.bz.devnet.handler;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devnet.api.MqttCmd;
import com.bririrex.app.sdk.bz.devnet.api.MqttMail;
import com.bririrex.app.sdk.bz.devnet.mqttlib.MqttRequest;
import com.bririrex.app.sdk.bz.devnet.mqttlib.MqttResponse;
import com.bririrex.app.sdk.bz.devnet.service.DevnetMgr;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.VLog;

import org.json.JSONObject;

public class HeplerOpt {

    private static final String TAG = "HeplerLive";
    private DevnetMgr devnetMgr = AppLib.getInstance().devnetMgr;

    public void captureMail(MqttMail mail, MqttResponse rst) {
        // optString gives an empty string when result is missing, so anything other than "ok"
        // takes the failure branch and sends code 2228225 with an empty string.
        if(rst.msg.optString("result").equals("ok")) {
            String filepath = rst.msg.optString("url");
            String coverurl = rst.msg.optString("covurl");
            if(!StringUtils.isEmpty(coverurl)) {
                devnetMgr.notifyMessage(2228228, coverurl);
            }
            // When the capture succeeds but carries no url, neither the download nor the 2228225
            // notification happens.
            if(!StringUtils.isEmpty(filepath)) {
                // The download is pulled from the device recorded as acceptor, and it starts
                // before listeners are told the path.
                devnetMgr.startCaptureDownload(rst.acceptor, filepath);
                devnetMgr.notifyMessage(2228225, filepath);
            }
        }else {
            devnetMgr.notifyMessage(2228225, "");
        }
    }

    public void captureParams(MqttCmd cmd, MqttRequest rst) {
        JSONObject jo = rst.getBodyDefault().toJson();
        try {
            // A failing put is only logged, and the body is still written with whatever fields
            // were added.
            jo.put("from", "app");
            jo.put("remoteOptCam", rst.param);
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        rst.setBody(jo.toString());
    }

    public void captureResult(MqttCmd cmd, MqttResponse rsp) {
        // On success myData holds the cover url, which may be empty; otherwise it is null.
        if(rsp.msg.optString("result").equals("ok")) {//CoverUrl
            rsp.myData = rsp.msg.optString("covurl");
        }else{
            rsp.myData = null;
        }
    }

    public void downFhdMail(MqttMail mail, MqttResponse rst) {
        
    }

    public void downFhdParams(MqttCmd cmd, MqttRequest rst) {
        JSONObject jo = rst.getBodyDefault().toJson();
        try {
            jo.put("from", "app");
            jo.put("downUrl", rst.param);
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        rst.setBody(jo.toString());
    }

    public void parkingParams(MqttCmd cmd, MqttRequest rst) {
        JSONObject jo = rst.getBodyDefault().toJson();
        try {
            jo.put("from", "app");
            // Parking and standby send a fixed 0 here, where capture sends the request's param.
            jo.put("remoteOptCam", 0);
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        rst.setBody(jo.toString());
    }
    
    public void parkingResult(MqttCmd cmd, MqttResponse rsp) {

    }

    public void standbyParams(MqttCmd cmd, MqttRequest rst) {
        JSONObject jo = rst.getBodyDefault().toJson();
        try {
            jo.put("from", "app");
            jo.put("remoteOptCam", 0);
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        rst.setBody(jo.toString());
    }

    public void standbyResult(MqttCmd cmd, MqttResponse rsp) {

    }
    
    public void micOpenParams(MqttCmd cmd, MqttRequest rst) {

    }
    
    public void micOpenResult(MqttCmd cmd, MqttResponse rsp) {

    }
    
    public void micCloseParams(MqttCmd cmd, MqttRequest rst) {

    }
    
    public void micCloseResult(MqttCmd cmd, MqttResponse rsp) {

    }
}

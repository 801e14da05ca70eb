/*
 * Holds the outcome of one MQTT command or push: its status code, the raw topic and payload, the
 * parsed message, the sending device, and the myCode and myData values that handlers set.
 */
package com.bririrex.app.sdk.bz.devnet.mqttlib;

import com.bririrex.app.sdk.bz.devnet.api.MqttMail;

import org.json.JSONObject;

/**
 * 指令应答
 */
public class MqttResponse {

    public static final int CODE_OK        = -188000;
    public static final int CODE_TIMEOUT   = -188001;
    public static final int CODE_UNKNOWN   = -188002;

    public MqttRequest      request;
    public MqttMail         mail;
    public String           topic;
    public String           payload;
    public JSONObject       msg;
    public String           acceptor;

    /**
     * Besides the three constants, code can hold an MqttException reason code set when publishing
     * fails; only CODE_OK counts as success.
     */
    public int              code;
    public int              myCode         = -1;     // 自定义结果码
    public Object           myData;

    public MqttResponse(MqttRequest req, int code) {
        request = req;
        this.code = code;
    }
    
    public boolean isSuccess() {
        return code == CODE_OK;
    }
    
    public boolean isTimeout() {
        return code == CODE_TIMEOUT;
    }

}

package com.bririrex.app.sdk.bz.devnet.mqttlib;

import com.bririrex.app.sdk.bz.devnet.api.MqttCmd;
import com.bririrex.app.sdk.utils.VLog;

import org.json.JSONObject;

import java.util.UUID;

/**
 * One command to a camera: published on "1/" + uuid as {"from", "to", "msg"}, msg being the body
 * (a JSON string with msgid and action). The camera answers on "0/" + from with the same msgid.
 */
public class MqttRequest {
    private static final String TAG = "MqttRequest";
    public final MqttCmd cmd;
    public final String acceptor;
    public final String topic;
    public final String msgid = UUID.randomUUID().toString().replace("-", "");
    public final Object param;
    public String from = "";
    private String body;

    public MqttRequest(String acceptor, MqttCmd cmd, Object param) {
        this.acceptor = acceptor;
        this.cmd = cmd;
        this.param = param;
        this.topic = "1/" + acceptor;
    }

    /** The body every command starts from. */
    public class Body {
        public JSONObject toJson() {
            JSONObject jo = new JSONObject();
            try {
                jo.put("msgid", msgid);
                jo.put("action", cmd.action);
                jo.put("time", System.currentTimeMillis());
            } catch (Exception e) {
                VLog.e(TAG, e);
            }
            return jo;
        }
    }

    public Body getBodyDefault() {
        return new Body();
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getPayload() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("from", from);
            jo.put("to", acceptor);
            jo.put("msg", body == null ? getBodyDefault().toJson().toString() : body);
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return jo.toString();
    }
}

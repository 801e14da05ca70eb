package com.bririrex.app.sdk.bz.devnet.handler;

import com.bririrex.app.sdk.bz.devnet.api.MqttCmd;
import com.bririrex.app.sdk.bz.devnet.api.MqttMail;
import com.bririrex.app.sdk.bz.devnet.mqttlib.MqttRequest;
import com.bririrex.app.sdk.bz.devnet.mqttlib.MqttResponse;
import com.bririrex.app.sdk.utils.VLog;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Finds the handler of a command model ("live" HeplerLive, "opt" HeplerOpt) and calls its
 * methods by name: name + "Params" before sending, name + "Result" on the reply, name + "Mail"
 * for a message the camera sends on its own. A handler without the method leaves things as they are.
 */
public class MqttApiHandlerMgr {
    private static final String TAG = "MqttApiHandlerMgr";
    private static final HashMap<String, MqttApiHandlerMgr> handlers = new HashMap<>();
    private final Object target;

    private MqttApiHandlerMgr(Object target) {
        this.target = target;
    }

    public static synchronized MqttApiHandlerMgr getHandler(String model) {
        MqttApiHandlerMgr h = handlers.get(model);
        if (h == null) {
            h = new MqttApiHandlerMgr("live".equals(model) ? new HeplerLive() : new HeplerOpt());
            handlers.put(model, h);
        }
        return h;
    }

    private void call(String method, Object a, Object b) {
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterTypes().length == 2) {
                try {
                    m.invoke(target, a, b);
                } catch (Exception e) {
                    VLog.e(TAG, e);
                }
                return;
            }
        }
    }

    public void handleParams(MqttCmd cmd, MqttRequest req) {
        call(cmd.name + "Params", cmd, req);
    }

    public void handleResult(MqttCmd cmd, MqttResponse rsp) {
        call(cmd.name + "Result", cmd, rsp);
    }

    public void handleMail(MqttMail mail, MqttResponse rsp) {
        call(mail.name + "Mail", mail, rsp);
    }
}

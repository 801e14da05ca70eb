/*
 * The shared service and dao are static and set once by init. init must run before sendCmd, or
 * every command comes back as CODE_UNKNOWN. Each command follows the same path: connect if needed,
 * let the handler fill in the request, send it and wait, then let the handler read a successful
 * reply.
 */
package com.bririrex.app.sdk.bz.devnet.service;

import com.bririrex.app.sdk.bz.devnet.api.MqttCmd;
import com.bririrex.app.sdk.bz.devnet.dao.MqttDao;
import com.bririrex.app.sdk.bz.devnet.handler.MqttApiHandlerMgr;
import com.bririrex.app.sdk.bz.devnet.mqttlib.MqttConfig;
import com.bririrex.app.sdk.bz.devnet.mqttlib.MqttRequest;
import com.bririrex.app.sdk.bz.devnet.mqttlib.MqttResponse;
import com.bririrex.app.sdk.bz.devnet.mqttlib.MqttService;
import com.bririrex.app.sdk.utils.VLog;

/**
 * Sends commands to 4G cameras: connects to the broker the server names (MqttDao) on first use,
 * builds the request through the command's handler and reads the reply through it.
 */
class MqttOptor {
    private static final String TAG = "MqttOptor";
    private static MqttService service;
    private static MqttDao mqttDao;

    static void init(MqttService mqttService, MqttDao dao) {
        service = mqttService;
        mqttDao = dao;
    }

    /**
     * Synchronized so that two callers cannot start the service at the same time. An exception
     * from the dao or from start is only logged, and isRunning then decides the result.
     */
    private static synchronized boolean connect() {
        if (service.isRunning()) {
            return true;
        }
        try {
            MqttConfig conf = mqttDao.getMqttConfig();
            // A config without an ip or tcpPort is not tried at all.
            if (!conf.isValid()) {
                return false;
            }
            service.start(conf);
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return service.isRunning();
    }

    static MqttResponse sendCmd(String uuid, MqttCmd cmd) {
        return sendCmd(uuid, cmd, null);
    }

    static MqttResponse sendCmd(String uuid, MqttCmd cmd, Object param) {
        MqttRequest req = new MqttRequest(uuid, cmd, param);
        // Without init, or when the broker can't be reached, no handler runs and the request is
        // never sent.
        if (service == null || !connect()) {
            return new MqttResponse(req, MqttResponse.CODE_UNKNOWN);
        }
        // The camera answers on "0/" + from, so this must be the client id of the running
        // connection.
        req.from = service.getClientId();
        MqttApiHandlerMgr handler = MqttApiHandlerMgr.getHandler(cmd.model);
        handler.handleParams(cmd, req);
        MqttResponse rsp = service.sendCmd(req);
        // The Result handler runs only for a successful reply that has a msg; for any other reply,
        // myData is left as the service set it.
        if (rsp.isSuccess() && rsp.msg != null) {
            handler.handleResult(cmd, rsp);
        }
        return rsp;
    }
}

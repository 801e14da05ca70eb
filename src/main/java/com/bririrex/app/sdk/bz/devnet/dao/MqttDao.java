/*
 * Requests a temporary MQTT account (broker address, ports and credentials) from the server and
 * caches it. getMqttConfig replaces the cached MqttConfig only when the server reports success.
 * Otherwise it returns the previous value, which starts as an empty MqttConfig.
 */
package com.bririrex.app.sdk.bz.devnet.dao;

import com.bririrex.app.sdk.bz.devnet.api.ServerApi;
import com.bririrex.app.sdk.bz.devnet.api.ServerRst;
import com.bririrex.app.sdk.bz.devnet.mqttlib.MqttConfig;
import com.bririrex.app.sdk.bz.usermgr.service.AbsSrvDao;
import com.bririrex.app.sdk.transport.impl.http.HttpRequest;
import com.bririrex.app.sdk.utils.VLog;

import org.json.JSONObject;

public class MqttDao extends AbsSrvDao {
    private static final String TAG = "MqttDao";

    /**
     * Last successfully fetched config; it stays a fresh MqttConfig until a request succeeds.
     */
    private MqttConfig mqttConfig = new MqttConfig();

    /**
     * 查询MQTT临时账号
     * <p>
     */
    public MqttConfig getMqttConfig() {
        try {
            String api = ServerApi.MQTT_TMP_ACCOUNT;
            HttpRequest request = HttpRequest.post(api);
            request.contentType("application/json");
            request.header("Cookie", getCookie());

            JSONObject param = new JSONObject();
            // 服务类型
            param.put("serverType", 1);
            request.send(param.toString());

            int code = request.code();
            String rbody = request.body();
            // 响应体含临时密码，不写入日志
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s", api, param, code));

            ServerRst rst = ServerRst.makeJson(code, rbody);
            if(rst.isSuccess()){
                // A new object is filled and then assigned in one step, so the cached config is
                // never left half updated.
                MqttConfig mc = new MqttConfig();
                // ip地址
                mc.ip = ((JSONObject) rst.result).optString("ip");
                // tcp端口号
                mc.tcpPort = ((JSONObject) rst.result).optString("tcpPort");
                // http端口
                mc.httpPort = ((JSONObject) rst.result).optString("httpPort");
                // https端口
                mc.httpsPort = ((JSONObject) rst.result).optString("httpsPort");
                // 临时账号
                mc.username = ((JSONObject) rst.result).optString("username");
                // 临时密码
                mc.password = ((JSONObject) rst.result).optString("password");

                this.mqttConfig = mc;
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        // On failure or exception this is the previously cached config, so callers cannot tell a
        // failed fetch from a fresh one.
        return mqttConfig;
    }

}

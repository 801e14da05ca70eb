/*
 * Keeps the device's module state as raw JSON text with its uuid, and getSendString wraps both
 * into one object for the server.
 */
package com.bririrex.app.sdk.bz.devmgr.model;

import org.json.JSONObject;

/**
 * 设备模块状态（MSG_ModuleState / API_GetModuleState），上报给服务器
 */
public class DeviceModuleState {
    public String uuid;
    private String jsonStr;

    public void setJsonStr(String json) {
        jsonStr = json;
    }

    public String getJsonStr() {
        return jsonStr;
    }

    /** 上报内容：{"uuid":..., "state":{...}} */
    public String getSendString() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("uuid", uuid);
            // A null state gives an empty object; if the text is not valid JSON the whole result
            // becomes {} rather than a partial object.
            obj.put("state", jsonStr == null ? new JSONObject() : new JSONObject(jsonStr));
        } catch (Exception e) {
            return "{}";
        }
        return obj.toString();
    }
}

/*
 * Builds outgoing voice-configuration commands by filling the API's npd template with ON or OFF.
 * The result goes into the SendMsg instead of being returned, and sync and mail messages are
 * ignored.
 */
package com.bririrex.app.sdk.bz.devmgr.router.npd.handler;

import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.IMsgHandler;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.transport.model.RspMsg;
import com.bririrex.app.sdk.transport.model.SendMsg;

import org.json.JSONObject;

/**
 * npd配置处理
 */
public class NpdConfigHandler implements IMsgHandler {

    @Override
    public void handleSynMsg(AbsApi api, RspMsg rspMsg) {
    }

    @Override
    public void handleMailMsg(Device device, Object data, JSONObject ptlObj) {

    }

    @Override
    public String getRealCmd(AbsApi api) {
        return api.npdCmd;
    }

    @Override
    public String getSendCmdDetail(AbsApi api, SendMsg sm) {
        String sendCmdDetail = "";
        switch (api){
            case Config_Voice_SpeakerLevel:
                // Speaker level reads its switch state from paramObj, which must be a non-null
                // Boolean or the cast and unboxing throw.
                boolean open = (Boolean)sm.paramObj;
                sm.sendCmdStr = String.format(getRealCmd(api), open?"ON":"OFF");
                break;
            case Config_Voice_Microphone:
                Device device = sm.device;
                // Microphone state comes from the device's stored params instead: only a value of
                // 1 gives ON, and any other value gives OFF.
                sm.sendCmdStr = String.format(getRealCmd(api), device.params.voiceMicrophone==1?"ON":"OFF");
                break;
            default:
                break;
        }
        return sendCmdDetail;
    }
}

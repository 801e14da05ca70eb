/*
 * Implementations turn an AbsApi into a device command and request body, and parse both the direct
 * reply to that command and mailbox messages from a device.
 */
package com.bririrex.app.sdk.api;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.transport.model.RspMsg;
import com.bririrex.app.sdk.transport.model.SendMsg;

import org.json.JSONObject;

/**
 * 设备命令处理接口：把AbsApi翻译成设备命令，生成请求体，并解析同步应答与邮箱消息。
 */
public interface IMsgHandler {
    /** 设备协议下的命令串，null或空表示该协议不支持 */
    String getRealCmd(AbsApi api);

    /** 请求体（ddp为JSON），npd处理器直接改写msg.sendCmdStr */
    String getSendCmdDetail(AbsApi api, SendMsg msg);

    void handleSynMsg(AbsApi api, RspMsg rsp);

    /** cmd为ApsMail */
    void handleMailMsg(Device device, Object cmd, JSONObject mailJsonObj);
}

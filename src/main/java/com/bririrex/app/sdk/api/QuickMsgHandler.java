/*
 * Decodes a raw UTF-8 buffer that can hold several JSON messages separated by NUL characters,
 * reorders them and dispatches each one through ApsMail.dispatchMail for this handler's device.
 * The async-response and exception callbacks do nothing.
 */
package com.bririrex.app.sdk.api;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.transport.IDataHandler;
import com.bririrex.app.sdk.transport.model.AsynRspMsg;
import com.bririrex.app.sdk.utils.VLog;

import java.util.LinkedList;

import org.json.JSONObject;

/**
 * 快速消息处理
 */
public class QuickMsgHandler implements IDataHandler {
    private static final String TAG     = "QuickMsgHandler";
    private static final String MSG_SPLIT     = new String(new byte[] { 0 });// 消息分隔符(\0)
    /**
     * Reused list, cleared at the start of every handleData call; the synchronized method keeps
     * concurrent calls from sharing it.
     */
    private LinkedList<JSONObject> msgList = new LinkedList<JSONObject>();
    private Device                 device;

    public QuickMsgHandler(Device device) {
        this.device = device;
    }

    @Override
    public void handleData(AsynRspMsg rsp) {

    }

    @Override
    public void handleDataException(int errorNo) {

    }

    @Override
    public synchronized void handleData(byte[] data, int size) {
        String message = null;
        try {
            message = new String(data, 0, size, "UTF-8");
        } catch (Exception e1) {
            VLog.e(TAG, e1);
            return;
        }

        // String.split drops trailing empty segments, so a buffer ending in NUL adds no entry; an
        // empty segment elsewhere fails JSON parsing and is logged.
        String[] msgDatas = message.split(MSG_SPLIT);
        // 解析多条msg message
        msgList.clear();
        for (int i = 0; i < msgDatas.length; i++) {
            try {
                JSONObject jsonObject = new JSONObject(msgDatas[i]);
                String msgId = jsonObject.getString("msgid");
                if (msgId.equals(ApsMail.MSG_EventOccured.msgId)) {
                    VLog.v(TAG, jsonObject.toString());
                    // Event and g-sensor messages go to the front, later ones ahead of earlier
                    // ones, while others keep arrival order: A, E, G, B (E an event, G g-sensor
                    // data) dispatch as G, E, A, B.
                    msgList.add(0, jsonObject);
                } else if (msgId.equals(ApsMail.MSG_GsensorData.msgId)) { // 运动的数据显示，数据快速添加
                    msgList.add(0, jsonObject);
                } else {
                    msgList.add(jsonObject);
                }
            } catch (Exception e) {
                VLog.e(TAG, "buff less than msgData!!!!!  " + msgDatas[i], e);
            }
        }
        for (JSONObject msgObject : msgList) {
            try {
                ApsMail.dispatchMail(msgObject, device);
            } catch (Exception e) {
                VLog.e(TAG, e);
            }
        }
    }
}

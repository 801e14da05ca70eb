/*
 * Chooses the command handler for a device command from its module number and the device's API
 * type, through one shared instance. The constructor fills two nine-slot tables indexed by module.
 * The DDP table sets modules 1 to 8, with 4 and 6 sharing one DdpCommonHandler; the NPD table sets
 * only 1, 5 and 6. getMsgHandler bounds-checks the module, then reads the table of the API type.
 * The HTTP method and URL prefix come out the same for every type.
 */
package com.bririrex.app.sdk.framework;

import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.IMsgHandler;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.router.ddp.handler.DeviceAlbumHandler;
import com.bririrex.app.sdk.bz.devmgr.router.ddp.handler.DeviceBasicHandler;
import com.bririrex.app.sdk.bz.devmgr.router.ddp.handler.DeviceConfigHandler;
import com.bririrex.app.sdk.bz.devmgr.router.ddp.handler.DeviceLiveHandler;
import com.bririrex.app.sdk.bz.devmgr.router.ddp.handler.DeviceMsgHandler;
import com.bririrex.app.sdk.bz.devmgr.router.ddp.handler.DeviceSmartHandler;
import com.bririrex.app.sdk.bz.devmgr.router.npd.handler.NpdConfigHandler;
import com.bririrex.app.sdk.bz.devmgr.router.npd.handler.NpdManageHandler;
import com.bririrex.app.sdk.bz.devmgr.router.npd.handler.NpdMsgHandler;
import com.bririrex.app.sdk.transport.model.RspMsg;
import com.bririrex.app.sdk.transport.model.SendMsg;

import org.json.JSONObject;

/**
 * 设备接口类型管理：按设备接口类型（0 ddp，1 nvt，2 npd）和命令模块（AbsApi.module / ApsMail.model）
 * 选择命令处理器。
 */
public class DevapiTypeMgr {
    public static final int API_TYPE_DDP = 0;
    public static final int API_TYPE_NVT = 1;
    public static final int API_TYPE_NPD = 2;

    private static final DevapiTypeMgr instance = new DevapiTypeMgr();
    /** 下标为模块号 1..8 */
    private final IMsgHandler[] ddpHandlers = new IMsgHandler[9];
    private final IMsgHandler[] npdHandlers = new IMsgHandler[9];

    public static DevapiTypeMgr getInstance() {
        return instance;
    }

    private DevapiTypeMgr() {
        IMsgHandler common = new DdpCommonHandler();
        ddpHandlers[1] = new DeviceMsgHandler();
        ddpHandlers[2] = new DeviceAlbumHandler();
        ddpHandlers[3] = new DeviceLiveHandler();
        ddpHandlers[4] = common;
        ddpHandlers[5] = new DeviceConfigHandler();
        ddpHandlers[6] = common;
        ddpHandlers[7] = new DeviceBasicHandler();
        ddpHandlers[8] = new DeviceSmartHandler();
        npdHandlers[1] = new NpdMsgHandler();
        npdHandlers[5] = new NpdConfigHandler();
        npdHandlers[6] = new NpdManageHandler();
    }

    public IMsgHandler getMsgHandler(int module, int devApiType) {
        // Both tables have length 9, so one check guards either read. Example: module 5 with type
        // 2 gives NpdConfigHandler, while module 2 with type 2 gives null.
        if (module < 0 || module >= ddpHandlers.length) {
            return null;
        }
        switch (devApiType) {
            case API_TYPE_DDP:
                return ddpHandlers[module];
            case API_TYPE_NPD:
                return npdHandlers[module];
            // API_TYPE_NVT and any unknown type get no handler.
            default:
                return null;
        }
    }

    /** 命令默认以GET发送；ddp命令带请求体时由传输层改用POST */
    public String getCmdHttpMethod(int devApiType) {
        return "GET";
    }

    /**
     * Like getCmdHttpMethod, this ignores devApiType.
     */
    public String getHttpUrlPre(int devApiType) {
        return "http";
    }

    /**
     * ddp轨迹、管理类命令：命令名即ddpCmd，参数对象（JSONObject或字符串）原样作为请求体。
     */
    private static class DdpCommonHandler implements IMsgHandler {
        @Override
        public String getRealCmd(AbsApi api) {
            return api.ddpCmd;
        }

        @Override
        public String getSendCmdDetail(AbsApi api, SendMsg msg) {
            // A null paramObj gives an empty string rather than "null".
            return msg.paramObj == null ? "" : msg.paramObj.toString();
        }

        /**
         * Both callbacks do nothing, so replies and mail messages routed to modules 4 and 6 cause
         * no further handling here.
         */
        @Override
        public void handleSynMsg(AbsApi api, RspMsg rsp) {
        }

        @Override
        public void handleMailMsg(Device device, Object cmd, JSONObject mailJsonObj) {
        }
    }
}

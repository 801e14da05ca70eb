/*
 * Sends a control command to a device synchronously and post-processes the reply. synSendCtrlCmd
 * picks a handler by the command's module and the device API type. sendCtrlCmd asks that handler
 * for the device-specific command string and payload and sends them over the device's command
 * transport. The reply can trigger re-authentication and is then passed back to the handler.
 */
package com.bririrex.app.sdk.api;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.framework.DevapiTypeMgr;
import com.bririrex.app.sdk.transport.ITransport;
import com.bririrex.app.sdk.transport.listener.DownloadProgressListener;
import com.bririrex.app.sdk.transport.listener.UploadProgressListener;
import com.bririrex.app.sdk.transport.model.HttpSendMsg;
import com.bririrex.app.sdk.transport.model.RspMsg;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;

import java.io.File;

/**
 * 远程调用
 */
public class RemoteOptor {
    private final static String TAG = "RemoteOptor";

    /**
     * Returns an empty RspMsg without sending when there is no handler or the handler maps the
     * command to an empty string.
     */
    private static RspMsg sendCtrlCmd(ITransport transport, IMsgHandler handler, HttpSendMsg httpSendMsg, Object paramObj) {
        if (handler == null)
            return new RspMsg();

        String realCmd = handler.getRealCmd((AbsApi) httpSendMsg.sendCmd);
        if (StringUtils.isEmpty(realCmd))
            return new RspMsg();

        httpSendMsg.sendCmdStr = realCmd;
        httpSendMsg.httpMethod = DevapiTypeMgr.getInstance().getCmdHttpMethod(httpSendMsg.device.devApiType);
        httpSendMsg.paramObj = paramObj;
        // The payload is built last, once the command string, HTTP method and parameter object are
        // already stored on the message the handler receives.
        httpSendMsg.payloadStr = handler.getSendCmdDetail((AbsApi) httpSendMsg.sendCmd, httpSendMsg);
        return transport.sendSynCmd(httpSendMsg);
    }


    public static void download(String savePath, File reqFile, DownloadProgressListener listener) {

    }

    public static void upload(String savePath, File reqFile, UploadProgressListener listener) {

    }

    public static RspMsg synSendCtrlCmd(Device device, AbsApi sendCmd) {
        return synSendCtrlCmd(device, sendCmd, null, null);
    }

    public static RspMsg synSendCtrlCmd(Device device, AbsApi httpOptParams, Object paramObj) {
        return synSendCtrlCmd(device, httpOptParams, paramObj, null);
    }

    public static synchronized RspMsg synSendCtrlCmd(Device device, AbsApi httpOptParam, Object paramObj,
            IMsgHandler handler) {
        // A null device yields fault number -1 without sending.
        if (device == null) {
            RspMsg newRsp = new RspMsg();
            newRsp.faultNo = -1;
            return newRsp;
        }

        RspMsg rsp = null;
        HttpSendMsg httpSendMsg = new HttpSendMsg(device);
        httpSendMsg.sendCmd = httpOptParam;
        if(handler == null) {
            handler = DevapiTypeMgr.getInstance().getMsgHandler(httpOptParam.module, device.devApiType);
        }

        try {
            if (device.devApiType == 1) {
                // The method already holds the RemoteOptor.class lock, so this block re-enters it;
                // the 100 ms sleep for API type 1 also runs under that lock, spacing successive
                // commands.
                synchronized (RemoteOptor.class) {
                    rsp = sendCtrlCmd(device.getTransportLayer(Device.CMD_TP), handler, httpSendMsg, paramObj);
                }
                TimeUtils.sleep(100);

            } else {
                rsp = sendCtrlCmd(device.getTransportLayer(Device.CMD_TP), handler, httpSendMsg, paramObj);
            }

        } catch (Throwable e) {
            VLog.e("RemoteOptor", e);
            RspMsg newRsp = new RspMsg();
            // A Throwable from sending becomes fault number 4117, and handleSynMsg is not called.
            newRsp.faultNo = 4117;
            return newRsp;
        }
    

        rsp.device = device;

        // session 失效时重新认证
        if (rsp.faultNo == 1996488773 && AppLib.getInstance().devMgr != null) {
            VLog.v("RemoteOptor", "session错误");
            AppLib.getInstance().devMgr.reAuthOnSessionTimeOut(device, 0, device.isSlaverDev());
        }

        if (handler != null) {
        	try {
        		// Exceptions from the handler's reply processing are logged and leave the returned
        		// response unchanged.
        		handler.handleSynMsg(httpOptParam, rsp);
        	} catch (Throwable e) {
        		VLog.e("RemoteOptor", e);
        	}
        }

        // A further 100 ms pause, skipped for devices that VerConstant says need one-by-one
        // download.
        if (!VerConstant.isDeviceNeedDownloadOneByOne(device)) {
            TimeUtils.sleep(100);
        }
        return rsp;
    }
}

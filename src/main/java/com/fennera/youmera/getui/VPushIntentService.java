/*
 * Receives callbacks from the GeTui push SDK and acts on two of them. A new client ID is saved
 * under app_push_id_tagstring. Once the application reports itself initialised, that ID is also
 * set on VPushService and an alias is bound. The payload of a transmitted message is decoded to
 * text and passed to VPushMsgHandler. The other callbacks only log.
 */
package com.fennera.youmera.getui;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.bz.push.service.VPushService;
import com.bririrex.app.sdk.sharedata.VParams;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.util.VPushMsgHandler;

/**
 * 个推
 */
public class VPushIntentService extends GTIntentService {

    private static final String TAG = "GTIntentPushClient";

    /*
     * (non-Javadoc)
     * @see com.igexin.sdk.GTIntentService#onNotificationMessageArrived(android.content.Context, com.igexin.sdk.message.GTNotificationMessage)
     */
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        VLog.v(TAG, "onNotificationMessageArrived:" + msg.getTitle() + ",cmdMessage.Action=" + msg.getContent());
    }

    /*
     * (non-Javadoc)
     * @see com.igexin.sdk.GTIntentService#onNotificationMessageClicked(android.content.Context, com.igexin.sdk.message.GTNotificationMessage)
     */
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        VLog.v(TAG, "onNotificationMessageClicked:" + msg.getTitle() + ",cmdMessage.Action=" + msg.getContent());
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        VLog.i(TAG, "onReceiveClientId -> clientid = " + clientid);
        // Builds with isGooglePublish set ignore the client ID entirely, so nothing is stored or
        // registered.
        if(GlobalConfig.isGooglePublish) {
        	return;
        }

		// Saving is wrapped so that a failure to store the ID is only printed and does not stop
		// the registration below.
		try {
			VLog.i(TAG, "clientid pushId=" + clientid);
			VParams.putParam("app_push_id_tagstring", clientid);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// Registration is skipped while the application is missing or not yet initialised. In that
		// case only the value saved above is kept. When it does run, the ID is set on the service
		// before bindAlias is called.
		if(VApplication.getApplication() != null && VApplication.getApplication().isInited){
			VPushService.getInstance().setPushId(clientid);
			VPushService.getInstance().bindAlias(context);
		}
    }

    /*
     * (non-Javadoc)
     * @see com.igexin.sdk.GTIntentService#onReceiveCommandResult(android.content.Context, com.igexin.sdk.message.GTCmdMessage)
     */
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        VLog.v(TAG, "cmdMessage:" + cmdMessage.toString() + ",cmdMessage.Action=" + cmdMessage.getAction());
    }

    /*
     * (non-Javadoc)
     * @see com.igexin.sdk.GTIntentService#onReceiveMessageData(android.content.Context, com.igexin.sdk.message.GTTransmitMessage)
     */
    public void onReceiveMessageData(Context context, GTTransmitMessage gttmsg) {
        if (gttmsg == null) {
        	VLog.i(TAG, "gttmsg == null");
        	return;
        	}
        byte[] payload = gttmsg.getPayload();
        VLog.v(TAG, "receiver taskid=" + gttmsg.getTaskId() + " ,messageid=" + gttmsg.getMessageId());
        // A message without a payload is logged by task and message ID only, then dropped.
        if (payload == null) {
        	return ;
        	}

        // Decodes the payload with the platform default charset, which is UTF-8 on Android. The
        // service itself, not the context argument, is passed to the handler.
        String result = new String(payload);
        VLog.v(TAG, "receiver payload : " + result);
		VPushMsgHandler.handlerPushMessage(this, result);
    }

    public void onReceiveOnlineState(Context context, boolean online) {
        VLog.i(TAG, "online=" + online);
    }

    public void onReceiveServicePid(Context context, int pid) {
        VLog.i(TAG, "pid=" + pid);
    }
}

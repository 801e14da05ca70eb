package com.bririrex.app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.bz.push2.model.BaseMsgDetail;
import com.bririrex.app.sdk.bz.push2.model.UserMsg;
import com.bririrex.app.sdk.bz.push2.service.UserMsgService;
import com.bririrex.app.sdk.framework.IMsgObserver;
import com.bririrex.app.sdk.utils.JsonUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.activity.BaseMainActivity;
import com.bririrex.app.ui.activity.CollisionAlarmActivity;
import com.bririrex.app.ui.usermsg.ui.UsermsgListActivity;
import com.bririrex.app.ui.widget.dialog.CameraAlarmDlg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Push messages on the UI side: a payload from the push service becomes a UserMsg handed to
 * UserMsgService; a tapped message opens its screen (collision alarms their review, the rest the
 * notice list), over the main screen when asked.
 */
public class VPushMsgHandler {
    private static final String TAG = "VPushMsgHandler";
    private static final String EXTRA_PUSH_MSG = "extra_push_msg";
    /**
     * The messages UserMsgService raises for camera alarms (917507), SIM activation (17825815), after-sale
     * (17825825), cloud failure (17825826), SIM delivery (17825827) and data used up (17825828).
     */
    private static final int[] SHOWN = {917507, 17825815, 17825825, 17825826, 17825827, 17825828};
    /** Those messages pop up over the screen in front. */
    private static final IMsgObserver ALARM_SHOWER = (what, obj) -> {
        Activity activity = VApplication.getApplication().curActivity;
        if (obj instanceof UserMsg && activity != null && !activity.isFinishing()) {
            List<UserMsg> msgs = new ArrayList<>();
            msgs.add((UserMsg) obj);
            new CameraAlarmDlg(activity, msgs).show();
        }
        return false;
    };

    /** Parses a push payload (a UserMsg in JSON), stores/announces it through UserMsgService and sends the unread count (143400). */
    public static UserMsg handlerPushMessage(Context context, String payload) {
        UserMsg msg = null;
        try {
            msg = JsonUtils.toObject(UserMsg.class, payload);
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        if (msg == null) {
            VLog.w(TAG, "unreadable push payload: " + payload);
            return null;
        }
        if (msg.getTime() == 0) {
            msg.setTime(System.currentTimeMillis());
        }
        for (int what : SHOWN) {
            UserMsgService.getInstance().register(what, ALARM_SHOWER);
        }
        UserMsgService.getInstance().onPushMsgArrive(msg, true);
        // the notice list and the unread dot follow the new count
        UserMsgService.getInstance().notifyMessage(143400, UserMsgService.getInstance().getNewPushMsgNum());
        return msg;
    }

    /** The screen a launch with push extras should open, null without a pushed message. */
    public static Intent getTargetIntent(Bundle extras) {
        if (extras == null) {
            return null;
        }
        Object msg = extras.get(EXTRA_PUSH_MSG);
        return msg instanceof UserMsg ? buildTarget(VApplication.getContext(), (UserMsg) msg) : null;
    }

    /**
     * Opens the message's screen.
     *
     * @param overMain open the main screen first, the message's screen on top of it
     * @param newTask  the context may not be an activity
     */
    public static void handleSwitchMsgShow(Context context, UserMsg msg, boolean overMain, boolean newTask) {
        if (msg == null) {
            return;
        }
        Intent target = buildTarget(context, msg);
        if (overMain) {
            HashMap<String, Object> extra = new HashMap<>();
            extra.put("push_extras", target);
            BaseMainActivity.restartActivity(context, extra);
            return;
        }
        if (newTask) {
            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(target);
    }

    private static Intent buildTarget(Context context, UserMsg msg) {
        Intent intent;
        if (msg.getType() == BaseMsgDetail.TYPE_DEVICE_EVENT_COLLISION) {
            intent = new Intent(context, CollisionAlarmActivity.class);
            intent.putExtra("extra_UserMsg", (java.io.Serializable) msg);
        } else {
            intent = new Intent(context, UsermsgListActivity.class);
        }
        return intent;
    }
}

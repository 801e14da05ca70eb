package com.bririrex.app.ui.usermsg;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.push2.db.UserMsgDao;
import com.bririrex.app.sdk.bz.push2.model.UserMsg;
import com.bririrex.app.sdk.bz.push2.service.UserMsgConstant;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.app.ui.usermsg.ui.UsermsgListActivity;
import com.bririrex.app.ui.widget.dialog.CameraAlarmDlg;
import com.bririrex.stub.server.CloudStandIn;
import com.fennera.youmera.R;
import com.igexin.sdk.PushManager;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notices list, mark all read, delete (UsermsgListActivity); a pushed message stored and shown. */
@RunWith(RobolectricTestRunner.class)
public class UsermsgTest {
    /**
     * Both the login name and the username of every pushed message, so each message is addressed
     * to the logged-in account.
     */
    private static final String NAME = "13300000000";

    @AfterClass
    public static void stop() {
        CloudStandIn.stop();
    }

    @Test
    public void noticesAreListedMarkedReadAndDeleted() throws Exception {
        Screens.login(NAME, "secret1", "Tom");
        push(new JSONObject().put("msgId", 987001).put("type", 20001).put("username", NAME)
                .put("title", "data plan").put("content", "the data plan has expired").put("uuid", "4G0000000001"));
        // The notice is stored before the screen opens, so it must come from the first load rather
        // than a later refresh.
        UsermsgListActivity a = Robolectric.buildActivity(UsermsgListActivity.class).setup().get();
        // The ListView sits somewhere under vp_push_msg, so Screens.find searches the tree for the
        // first one.
        ListView list = Screens.find(a.findViewById(R.id.vp_push_msg), ListView.class);
        Screens.until(() -> Screens.row(list, "the data plan has expired") != null);
        // a notice pushed while the list is open joins it
        push(new JSONObject().put("msgId", 987003).put("type", 20001).put("username", NAME).put("content", "the plan ends soon"));
        Screens.until(() -> Screens.row(list, "the plan ends soon") != null);

        // a shown notice counts as read, so "mark all read" finds nothing; a message kept off this list is marked
        UserMsgDao dao = AppLib.getInstance().userMsgMgr.userMsgDao;
        assertEquals(1, dao.queryUserMsg(987001, UserMsgConstant.UPDATE_BY_MSG_ID).getStatus());
        View clear = a.getSupportActionBar().getCustomView().findViewById(R.id.icon_msg_clear);
        // Every notice is already read because both have been shown, so the tap only gives this
        // toast.
        assertEquals("No unread notices", Screens.toastOf(() -> CameraTestSupport.tap(clear)));
        // Type 60001 stays off this list, so it is still unread when clear is tapped again.
        push(new JSONObject().put("msgId", 987002).put("type", 60001).put("username", NAME).put("content", "hello"));
        assertEquals(a.getString(R.string.user_msg_readed), Screens.toastOf(() -> CameraTestSupport.tap(clear)));
        assertEquals(1, dao.queryUserMsg(987002, UserMsgConstant.UPDATE_BY_MSG_ID).getStatus());

        // delete (once the list has followed that push): long press, the menu's delete, confirm
        Screens.until(() -> Screens.row(list, "the data plan has expired") != null);
        Screens.row(list, "the data plan has expired").performLongClick();
        // The long press opens a PopupWindow rather than a dialog, so it is read from the
        // application's shadow.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(Screens.text(menu.getContentView(), a.getString(R.string.menu_delete)));
        CameraTestSupport.tap(menu.getContentView());
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Deleting only happens after the confirm dialog's button is tapped.
        CameraTestSupport.tap(confirm.findViewById(R.id.confirm_btn));
        Screens.until(() -> Screens.row(list, "the data plan has expired") == null);
        // The notice must be gone from the database too, not only from the list.
        for (UserMsg m : dao.queryAll()) {
            assertTrue(!"the data plan has expired".equals(m.getContent()));
        }
    }

    @Test
    public void pushedCollisionIsStoredAndShown() throws Exception {
        Screens.login(NAME, "secret1", "Tom");
        // The list screen is opened before the push; ShadowDialog.reset then clears older dialogs,
        // so the wait below sees only the one the push raises.
        Robolectric.buildActivity(UsermsgListActivity.class).setup();
        ShadowDialog.reset();
        push(new JSONObject().put("msgId", 987654).put("type", 10101).put("username", NAME)
                .put("title", "collision").put("content", "the camera felt a knock").put("uuid", "4G0000000001"));
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof CameraAlarmDlg);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // "see more" leads to the notices
        CameraTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.scan_more));
        // getNextStartedActivity consumes the intent, so a later check starts from an empty queue.
        assertEquals(UsermsgListActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // a "data used up" push pops up too
        Dialog alarm = ShadowDialog.getLatestDialog();
        push(new JSONObject().put("msgId", 987655).put("type", 20002).put("username", NAME).put("title", "data used up").put("uuid", "4G0000000001"));
        // The collision alarm stays the latest dialog until the new one shows, so the identity
        // check is what proves a second dialog appeared.
        Screens.until(() -> ShadowDialog.getLatestDialog() != alarm && ShadowDialog.getLatestDialog() instanceof CameraAlarmDlg);
        assertNotNull(Screens.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "data used up"));
    }

    /** A message from the push cloud, through the push stand-in started as SplashActivity starts it; waits until it is stored. */
    public static void push(JSONObject msg) throws Exception {
        AppLib.getInstance().pushMgr.initSdk(RuntimeEnvironment.getApplication());
        // The message id is "m" plus msgId, e.g. "m987001" for 987001; the payload is the JSON
        // text in UTF-8.
        PushManager.getInstance().pushTransmitMessage("task", "m" + msg.getLong("msgId"), msg.toString().getBytes(StandardCharsets.UTF_8));
        UserMsgDao dao = AppLib.getInstance().userMsgMgr.userMsgDao;
        // Looks the row up by msgId; Screens.until fails after 10 s if it never arrives.
        Screens.until(() -> dao.queryUserMsg(msg.optLong("msgId"), UserMsgConstant.UPDATE_BY_MSG_ID) != null);
    }
}

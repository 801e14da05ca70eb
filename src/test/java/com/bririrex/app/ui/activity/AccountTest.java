/*
 * Drives two account screens under Robolectric, with each test signing in a different number
 * through Screens.login. The nickname test opens the nickname editor from LogoutActivity and
 * checks that it hides the account rows. It then has a blank name refused through the save menu
 * item, saves a new name, and reads it back from both the screen and the server. The logout test
 * scrolls AppSettingActivity to Log out and checks the confirm dialog's layout. It then taps OK
 * and expects the activity to finish and the server to refuse the old session. The CloudStandIn is
 * stopped after the class.
 */
package com.bririrex.app.ui.activity;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.usermgr.service.AccountService;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.app.ui.usermsg.Screens;
import com.bririrex.app.ui.widget.emojicon.EmojiconEditText;
import com.bririrex.stub.server.CloudStandIn;
import com.fennera.youmera.R;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Change the nickname (account page, UserNickNameFragment), log out (AppSettingActivity). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @AfterClass
    public static void stop() {
        CloudStandIn.stop();
    }

    @Test
    public void nicknameIsSavedOnTheServerAndShown() throws Exception {
        Screens.login("13600000000", "secret1", "Tom");
        LogoutActivity a = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        TextView nick = a.findViewById(R.id.user_nick_tv);
        assertEquals("Tom", nick.getText().toString());
        CameraTestSupport.tap(a.findViewById(R.id.setting_nick_layout));
        // The nickname page appears after the tap, not at once, so the test waits until its edit
        // field exists.
        Screens.until(() -> a.findViewById(R.id.nick_name_edit) != null);
        EmojiconEditText edit = a.findViewById(R.id.nick_name_edit);
        assertEquals("Tom", edit.getText().toString());
        // the page shows its field alone: the account's rows are not left under it
        for (int row : new int[]{R.id.points_caption, R.id.setting_nick_layout, R.id.user_login_tv, R.id.user_nick_tv}) {
            assertFalse(a.findViewById(row).isShown());
        }
        // inWindow requires the field to be inside the visible window, not just attached.
        assertTrue(CameraTestSupport.inWindow(edit));

        // a blank name is refused on the page
        edit.setText("  ");
        assertTrue(shadowOf(a).clickMenuItem(R.id.action_save_btn));
        assertEquals(a.getString(R.string.comm_msg_input_cannot_blank), String.valueOf(edit.getError()));

        edit.setText("Jerry");
        assertTrue(shadowOf(a).clickMenuItem(R.id.action_save_btn));
        // The account page's label changes only after the save completes, so the test waits for
        // it; queryUser then confirms the server holds the new name.
        Screens.until(() -> "Jerry".equals(nick.getText().toString()));
        assertTrue(nick.isShown());
        assertEquals("Jerry", AppLib.getInstance().userMgr.queryUser().nickName);
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        Screens.login("13500000000", "secret1", "Ann");
        AccountService userMgr = AppLib.getInstance().userMgr;
        AppSettingActivity a = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        ((ScrollView) a.findViewById(R.id.app_setting_scroll_view)).fullScroll(View.FOCUS_DOWN);  // the user scrolls down to Log out
        CameraTestSupport.tap(a.findViewById(R.id.btn_logout));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // the question first, then Cancel and OK side by side, 48 dp high; a tap at OK's centre
        View question = confirm.findViewById(R.id.tv_simple_dialog_des), cancel = confirm.findViewById(R.id.btn_simple_dialog_cancel),
                ok = confirm.findViewById(R.id.btn_simple_dialog_confirm);
        // Idling the main looper lets the dialog lay out before positions and sizes are read.
        shadowOf(Looper.getMainLooper()).idle();
        int[] q = new int[2], c = new int[2], o = new int[2];
        question.getLocationInWindow(q);
        cancel.getLocationInWindow(c);
        ok.getLocationInWindow(o);
        // The question must end at or above the top of the buttons; equal tops, with Cancel's
        // right edge at or left of OK's left edge, put the buttons on one row.
        assertTrue(q[1] + question.getHeight() <= c[1]);
        assertEquals(c[1], o[1]);
        assertTrue(c[0] + cancel.getWidth() <= o[0]);
        // 48 dp becomes pixels through the display density, rounded to match the view's integer
        // height.
        assertEquals(Math.round(48 * a.getResources().getDisplayMetrics().density), ok.getHeight());
        assertEquals(ok.getHeight(), cancel.getHeight());
        CameraTestSupport.tap(ok);
        Screens.until(a::isFinishing);
        // Both sides must be logged out: locally isLogon is false, and the server must refuse the
        // old cookie, so queryUser has to throw; fail's AssertionError is not caught by the
        // Exception handler.
        assertFalse(userMgr.isLogon());
        try {
            userMgr.queryUser();
            fail("the old session must be gone on the server");
        } catch (Exception expected) {
        }
    }
}

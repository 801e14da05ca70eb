package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.ui.usermsg.Screens;
import com.bririrex.stub.server.Accounts;
import com.bririrex.stub.server.CloudStandIn;
import com.fennera.youmera.R;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2 log in with phone and password, J3 Weibo/WeChat buttons, J4 reset the password by email: through the screens, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @AfterClass
    public static void stop() {
        CloudStandIn.stop();
    }

    @Test
    public void loginChecksInputThenShowsTheServersAnswer() throws Exception {
        CloudStandIn cloud = Screens.cloud();
        cloud.accounts.add("13800000000", "secret1", "Tom");
        cloud.accounts.add("13700000000", "secret1", "Ann");
        if (AppLib.getInstance().userMgr.isLogon()) {
            AppLib.getInstance().userMgr.logoutServer();
        }
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = a.findViewById(R.id.et_login_phone_number), password = a.findViewById(R.id.et_login_password);
        CheckBox privacy = a.findViewById(R.id.cb_privacy_policy_login);
        TextView error = a.findViewById(R.id.tv_input_error);
        TextView login = a.findViewById(R.id.btn_login);

        // input checks: short phone, short password, unticked privacy box
        phone.setText("1380000");
        password.setText("secret1");
        privacy.setChecked(true);
        login.performClick();
        assertEquals(a.getString(R.string.login_phone_number_error), error.getText().toString());
        phone.setText("13800000000");
        password.setText("123");
        login.performClick();
        assertEquals(a.getString(R.string.login_password_error), error.getText().toString());
        password.setText("secret1");
        privacy.setChecked(false);
        assertEquals(a.getString(R.string.please_read_and_agree_privacy_policy), Screens.toastOf(login::performClick));
        privacy.setChecked(true);

        // the server's codes: no account (4), wrong password (3), locked after five wrong ones (65538)
        phone.setText("13900000000");
        error.setText("");
        login.performClick();
        Screens.until(() -> error.getText().length() > 0);
        assertEquals(a.getString(R.string.login_account_non_exist), error.getText().toString());
        phone.setText("13700000000");
        password.setText("wrong12");
        for (int i = 0; i < 5; i++) {
            assertEquals(a.getString(R.string.login_phone_number_or_password_error), Screens.toastOf(login::performClick));
        }
        assertEquals(a.getString(R.string.account_logon_limt_error), Screens.toastOf(login::performClick));

        // the right password logs in and closes the screen
        phone.setText("13800000000");
        password.setText("secret1");
        assertEquals(a.getString(R.string.account_logon_ok), Screens.toastOf(login::performClick));
        assertTrue(a.isFinishing());
        assertTrue(AppLib.getInstance().userMgr.isLogon());
        assertEquals("13800000000", AppLib.getInstance().userMgr.getUser().loginName);
    }

    @Test
    public void thirdPartySignInNeedsItsApp() throws Exception {
        Screens.cloud();
        if (AppLib.getInstance().userMgr.isLogon()) {
            AppLib.getInstance().userMgr.logoutServer();
        }
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(a.getString(R.string.third_auth_wx_no_install), Screens.toastOf(a.findViewById(R.id.btn_login_wechat)::performClick));
        assertEquals("Weibo client is not installed", Screens.toastOf(a.findViewById(R.id.btn_login_weibo)::performClick));
    }

    @Test
    public void forgottenPasswordIsResetByEmail() throws Exception {
        CloudStandIn cloud = Screens.cloud();
        Accounts.Account ann = cloud.accounts.add("ann@example.com", "secret1", "Ann");
        if (AppLib.getInstance().userMgr.isLogon()) {
            AppLib.getInstance().userMgr.logoutServer();
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_forget_password).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());

        ResetPasswordActivity a = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
        EditText email = a.findViewById(R.id.et_login_phone_number), password = a.findViewById(R.id.et_login_password);
        email.setText("bob@example.com");
        password.setText("newpass1");
        assertEquals(a.getString(R.string.login_account_non_exist_by_email),
                Screens.toastOf(a.findViewById(R.id.btn_confirm)::performClick));
        email.setText("ann@example.com");
        assertEquals(a.getString(R.string.account_logon_email_pwd_to_active),
                Screens.toastOf(a.findViewById(R.id.btn_confirm)::performClick));
        assertTrue(a.isFinishing());
        assertEquals("newpass1", ann.password);
    }
}

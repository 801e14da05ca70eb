/*
 * Drives the log-in, sign-up, third-party sign-in and password-reset screens with taps and typed
 * text, and checks both what the screens show and the account state that AppLib's userMgr and the
 * CloudStandIn accounts end up holding. Each test gets its CloudStandIn from Screens.cloud(), adds
 * the accounts it needs, opens a screen with nobody logged in, and builds any screen that screen
 * starts from the captured Intent, because Robolectric starts no activity by itself. Results and
 * third-party answers are handed back by hand through receiveResult or the WeChat SDK's channel.
 * Waits go through Screens.until, so asynchronous server replies finish before anything is
 * asserted.
 */
package com.bririrex.app.ui.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.app.ui.usermsg.Screens;
import com.bririrex.stub.server.Accounts;
import com.bririrex.stub.server.CloudStandIn;
import com.fennera.youmera.R;
import com.fennera.youmera.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/** Log in with phone and password and sign up, Weibo/WeChat sign-in, reset the password by email: through the screens, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Runs once, after the last test in the class, so whatever CloudStandIn started keeps running
     * between tests and is stopped only at the end.
     */
    @AfterClass
    public static void stop() {
        CloudStandIn.stop();
    }

    @Test
    public void loginChecksInputThenShowsTheServersAnswer() throws Exception {
        CloudStandIn cloud = Screens.cloud();
        // Two accounts are needed: the five wrong passwords further down lock the second number,
        // and the final successful log-in uses the first, which that lock does not touch.
        cloud.accounts.add("13800000000", "secret1", "Tom");
        cloud.accounts.add("13700000000", "secret1", "Ann");
        LoginActivity a = loggedOutLoginScreen();
        EditText phone = a.findViewById(R.id.et_login_phone_number), password = a.findViewById(R.id.et_login_password);
        CheckBox privacy = a.findViewById(R.id.cb_privacy_policy_login);
        TextView error = a.findViewById(R.id.tv_input_error);
        TextView login = a.findViewById(R.id.btn_login);
        // This check types "secret1" into the password field; every later step replaces that text
        // before it matters.
        assertPasswordMaskedUntilToggled(a);
        // the fields in the order a user fills them, each clear button and toggle beside its field, the button, the links,
        // WeChat and Weibo in their block, and one terms line
        assertForm(a, R.id.btn_login, R.id.et_phone_code, R.id.et_login_password, R.id.cb_privacy_policy_login, R.id.btn_login,
                R.id.btn_forget_password, R.id.third_auth_layout, R.id.tv_login_terms);
        assertRow(a, R.id.et_phone_code, R.id.et_login_phone_number, R.id.btn_clear_phone_number);
        assertRow(a, R.id.btn_forget_password, R.id.btn_login_register);
        assertRow(a, R.id.btn_login_wechat, R.id.btn_login_weibo);
        // The Weibo button must sit directly inside the third-party block, not merely near it on
        // screen.
        assertEquals(a.findViewById(R.id.third_auth_layout), a.findViewById(R.id.btn_login_weibo).getParent());
        assertFalse(a.findViewById(R.id.tv_login_terms_abroad).isShown());
        phone.setText("1380000");
        // The clear button has to empty the phone field fully; the seven digits typed just before
        // give it something to clear.
        CameraTestSupport.tap(a.findViewById(R.id.btn_clear_phone_number));
        assertEquals("", phone.getText().toString());

        // input checks: short phone, short password, unticked privacy box
        phone.setText("1380000");
        // The privacy box is ticked and the password is valid, so the seven-digit phone number is
        // the only thing that can fail this first check.
        password.setText("secret1");
        privacy.setChecked(true);
        CameraTestSupport.tap(login);
        assertEquals(a.getString(R.string.login_phone_number_error), error.getText().toString());
        phone.setText("13800000000");
        // A three-character password is refused locally with the password message; "secret1",
        // seven characters, passes this check further down.
        password.setText("123");
        CameraTestSupport.tap(login);
        assertEquals(a.getString(R.string.login_password_error), error.getText().toString());
        password.setText("secret1");
        privacy.setChecked(false);
        // An unticked privacy box is reported as a toast, not in the error line the two checks
        // above use.
        assertEquals(a.getString(R.string.please_read_and_agree_privacy_policy), Screens.toastOf(() -> CameraTestSupport.tap(login)));
        privacy.setChecked(true);

        // the server's codes: no account (4), wrong password (3), locked after five wrong ones (65538)
        phone.setText("13900000000");
        // The error line is cleared first so the wait below ends only when the server's answer
        // writes new text, not on the password message still showing.
        error.setText("");
        CameraTestSupport.tap(login);
        Screens.until(() -> error.getText().length() > 0);
        assertEquals(a.getString(R.string.login_account_non_exist), error.getText().toString());
        phone.setText("13700000000");
        password.setText("wrong12");
        // All five wrong passwords get the same toast; the sixth tap, outside the loop, is the one
        // that must report the lock.
        for (int i = 0; i < 5; i++) {
            assertEquals(a.getString(R.string.login_phone_number_or_password_error), Screens.toastOf(() -> CameraTestSupport.tap(login)));
        }
        assertEquals(a.getString(R.string.account_logon_limt_error), Screens.toastOf(() -> CameraTestSupport.tap(login)));

        // the right password logs in and closes the screen
        phone.setText("13800000000");
        password.setText("secret1");
        assertEquals(a.getString(R.string.account_logon_ok), Screens.toastOf(() -> CameraTestSupport.tap(login)));
        // A successful log-in both closes the screen and leaves userMgr holding the phone number
        // as the login name.
        assertTrue(a.isFinishing());
        assertTrue(AppLib.getInstance().userMgr.isLogon());
        assertEquals("13800000000", AppLib.getInstance().userMgr.getUser().loginName);
    }

    @Test
    public void thirdPartySignInNeedsItsApp() throws Exception {
        Screens.cloud();
        LoginActivity a = loggedOutLoginScreen();
        // No WeChat or Weibo package is installed in this test, so each button has to stop at a
        // toast instead of starting the other app.
        assertEquals(a.getString(R.string.third_auth_wx_no_install), Screens.toastOf(() -> CameraTestSupport.tap(a.findViewById(R.id.btn_login_wechat))));
        // The Weibo message is compared with a literal string, not a string resource.
        assertEquals("Weibo client is not installed", Screens.toastOf(() -> CameraTestSupport.tap(a.findViewById(R.id.btn_login_weibo))));
    }

    @Test
    public void countryCodeIsPickedByTappingItsRow() throws Exception {
        Screens.cloud();
        LoginActivity login = loggedOutLoginScreen();
        TextView code = login.findViewById(R.id.et_phone_code);
        assertEquals(login.getString(R.string.login_phone_code_hint), code.getHint().toString());
        CameraTestSupport.tap(code);
        // Tapping the code field starts the picker; its Intent is captured here and reused both to
        // build the picker and to return its result.
        Intent pick = shadowOf(login).getNextStartedActivity();
        ChoosePhoneCodeActivity a = Robolectric.buildActivity(ChoosePhoneCodeActivity.class, pick).setup().get();
        // a finger on the centre of the first row picks its country
        CameraTestSupport.tap(((ListView) a.findViewById(R.id.lv_phone_code)).getChildAt(0));
        // Advances the main looper's clock by one second so work the picker posts with a delay,
        // such as finishing, runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.isFinishing());
        // Robolectric does not pass the picker's result back to the log-in screen, so the result
        // code and Intent the picker set are handed over by hand.
        shadowOf(login).receiveResult(pick, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        assertEquals("+86", code.getText().toString());
    }

    @Test
    public void signUpNeedsTheSmsCodeThenLogsInWithThePassword() throws Exception {
        CloudStandIn cloud = Screens.cloud();
        LoginActivity login = loggedOutLoginScreen();
        CameraTestSupport.tap(login.findViewById(R.id.btn_login_register));
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertPasswordMaskedUntilToggled(a);
        assertForm(a, R.id.btn_confirm, R.id.et_phone_code, R.id.et_verify_code, R.id.et_login_password, R.id.cb_privacy_policy_register,
                R.id.btn_confirm, R.id.tv_register_terms);
        assertRow(a, R.id.et_phone_code, R.id.et_login_phone_number, R.id.btn_clear_phone_number);
        assertRow(a, R.id.et_verify_code, R.id.btn_get_verify_code);
        EditText code = a.findViewById(R.id.et_verify_code);
        TextView error = a.findViewById(R.id.tv_input_error);
        ((EditText) a.findViewById(R.id.et_login_phone_number)).setText("13600000000");
        ((EditText) a.findViewById(R.id.et_login_password)).setText("secret9");
        ((CheckBox) a.findViewById(R.id.cb_privacy_policy_register)).setChecked(true);
        // The server makes the SMS code asynchronously; the wait ends once CloudStandIn holds a
        // code for this number.
        CameraTestSupport.tap(a.findViewById(R.id.btn_get_verify_code));
        Screens.until(() -> cloud.accounts.verifyCode("13600000000") != null);

        // a wrong SMS code makes no account
        code.setText("000000".equals(cloud.accounts.verifyCode("13600000000")) ? "111111" : "000000");
        // The code typed just above is whichever of "000000" and "111111" differs from the real
        // one, so it is wrong whatever the server picked.
        CameraTestSupport.tap(a.findViewById(R.id.btn_confirm));
        Screens.until(() -> error.getText().length() > 0);
        assertEquals(a.getString(R.string.register_vcode_error), error.getText().toString());
        // A refused code must leave nobody logged in, not just show the error.
        assertFalse(AppLib.getInstance().userMgr.isLogon());

        // the right one signs up and logs in with the password
        code.setText(cloud.accounts.verifyCode("13600000000"));
        assertEquals(a.getString(R.string.account_logon_ok), Screens.toastOf(() -> CameraTestSupport.tap(a.findViewById(R.id.btn_confirm))));
        assertTrue(a.isFinishing());
        assertTrue(AppLib.getInstance().userMgr.isLogon());
        assertEquals("13600000000", AppLib.getInstance().userMgr.getUser().loginName);

        // and after logging out, the log-in screen logs in again with it
        AppLib.getInstance().userMgr.logoutServer();
        // No phone number or password is typed into this new screen, so the log-in succeeds only
        // if the screen fills in the account that was just created.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) again.findViewById(R.id.cb_privacy_policy_login)).setChecked(true);
        assertEquals(again.getString(R.string.account_logon_ok), Screens.toastOf(() -> CameraTestSupport.tap(again.findViewById(R.id.btn_login))));
        assertTrue(AppLib.getInstance().userMgr.isLogon());
    }

    @Test
    public void weiboSignInLogsEachUserInWithItsOwnNickname() throws Exception {
        CloudStandIn cloud = Screens.cloud();
        cloud.accounts.thirdAuth.addWeiboUser("5001", "Lily", "f");
        cloud.accounts.thirdAuth.addWeiboUser("5002", "Mark", "m");
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        // Installing a package named com.sina.weibo makes the Weibo button hand off to that app
        // instead of showing the not-installed toast.
        shadowOf(getApplication().getPackageManager()).installPackage(weibo);
        for (String[] u : new String[][]{{"5001", "Lily"}, {"5002", "Mark"}}) {
            // Every pass opens a fresh screen through loggedOutLoginScreen, which first logs out
            // the user the pass before left logged in.
            LoginActivity a = loggedOutLoginScreen();
            CameraTestSupport.tap(a.findViewById(R.id.btn_login_weibo));
            ShadowActivity.IntentForResult sso = shadowOf(a).getNextStartedActivityForResult();
            assertEquals("com.sina.weibo", sso.intent.getComponent().getPackageName());
            // the Weibo app signs the user in and hands back the uid and the token it was given
            shadowOf(a).receiveResult(sso.intent, Activity.RESULT_OK, new Intent().putExtra("uid", u[0])
                    .putExtra("access_token", cloud.accounts.thirdAuth.weiboSignIn(u[0])).putExtra("expires_in", "3600"));
            Screens.until(a::isFinishing);
            User user = AppLib.getInstance().userMgr.getUser();
            assertTrue(user.isLogon);
            assertEquals("weibo-" + u[0], user.loginName);
            // the Weibo nickname is saved once the user is in
            Screens.until(() -> u[1].equals(AppLib.getInstance().userMgr.userDao.queryByLoginName("weibo-" + u[0]).nickName));
            assertEquals(u[1], user.nickName);
        }
        // Checked after Mark's pass: Lily's stored nickname must not be overwritten by the second
        // user's.
        assertEquals("Lily", AppLib.getInstance().userMgr.userDao.queryByLoginName("weibo-5001").nickName);
    }

    @Test
    public void wechatSignInLogsInOnlyWhenAllowed() throws Exception {
        CloudStandIn cloud = Screens.cloud();
        // The last argument, 2, is the sex value the logged-in user must end up with at the end of
        // this test.
        cloud.accounts.thirdAuth.addWechatUser("o-amy", "Amy", 2);
        if (AppLib.getInstance().userMgr.isLogon()) {
            AppLib.getInstance().userMgr.logoutServer();
        }
        // WeChat is installed with its signature, which the SDK checks
        Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) sig.get(null))};
        shadowOf(getApplication().getPackageManager()).installPackage(wechat);

        // WeChat can reach the app's entry
        assertTrue(getApplication().getPackageManager().getActivityInfo(new ComponentName(getApplication(), WXEntryActivity.class), 0).exported);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        CameraTestSupport.tap(a.findViewById(R.id.btn_login_wechat));
        Intent asked = shadowOf(getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", asked.getComponent().getPackageName());
        // The state sent in the request is read back so each answer below can echo it.
        String state = new SendAuth.Req(asked.getExtras()).state;

        // refused, then cancelled: nobody logs in and the log-in screen stays
        answerFromWechat(BaseResp.ErrCode.ERR_AUTH_DENIED, state, null);
        answerFromWechat(BaseResp.ErrCode.ERR_USER_CANCEL, state, null);
        // A refused or cancelled answer gives no finishing screen to wait for, so a fixed pause
        // and an idle main looper let any pending work run before asserting nothing changed.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(AppLib.getInstance().userMgr.isLogon());
        assertFalse(a.isFinishing());

        // allowed: WeChat hands over a code, and the user logs in with the WeChat profile
        answerFromWechat(BaseResp.ErrCode.ERR_OK, state, cloud.accounts.thirdAuth.wechatSignIn("o-amy"));
        Screens.until(a::isFinishing);
        User user = AppLib.getInstance().userMgr.getUser();
        assertTrue(user.isLogon);
        assertEquals("wechat-o-amy", user.loginName);
        Screens.until(() -> "Amy".equals(AppLib.getInstance().userMgr.userDao.queryByLoginName("wechat-o-amy").nickName));
        assertEquals("Amy", user.nickName);
        assertEquals(2, user.sex);
    }

    /** The log-in screen, opened with nobody logged in. */
    private static LoginActivity loggedOutLoginScreen() {
        // Logs out only when someone is logged in, so the screen always opens in its logged-out
        // state whatever the previous test left.
        if (AppLib.getInstance().userMgr.isLogon()) {
            AppLib.getInstance().userMgr.logoutServer();
        }
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** The password shows masked until the show/hide toggle beside it is tapped, and masked again after the next tap. */
    private static void assertPasswordMaskedUntilToggled(Activity a) {
        EditText password = a.findViewById(R.id.et_login_password);
        password.setText("secret1");
        assertRow(a, R.id.et_login_password, R.id.btn_clear_password, R.id.btn_password_visible);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Two taps on the same toggle: the first shows the text, the second masks it again.
        CameraTestSupport.tap(a.findViewById(R.id.btn_password_visible));
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        CameraTestSupport.tap(a.findViewById(R.id.btn_password_visible));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    /** The views show one below the other inside the window, and the screen's button is 48 dp high and spans the form. */
    private static void assertForm(Activity a, int button, int... ids) {
        // Runs pending main-looper work so layout has finished and positions and sizes are real.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = a.getWindow().getDecorView(), b = a.findViewById(button);
        // bottom holds the lower edge of the previous view; for example a view at y=100 that is 40
        // px high sets it to 140, and the next view must start at 140 or lower on screen.
        int bottom = 0;
        for (int id : ids) {
            View v = a.findViewById(id);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            // Each view must also be shown; a hidden view would pass the position test with
            // meaningless coordinates.
            assertTrue(a.getResources().getResourceEntryName(id) + " below the one before", v.isShown() && at[1] >= bottom);
            bottom = at[1] + v.getHeight();
        }
        assertTrue(bottom <= decor.getHeight());
        // 48 dp turned into pixels with the screen's density, so at density 2.0 the button must be
        // exactly 96 px high.
        assertEquals(Math.round(48 * a.getResources().getDisplayMetrics().density), b.getHeight());
        // At least 90% of the window's width; in a 1080 px window the button needs 972 px or more.
        assertTrue(b.getWidth() >= decor.getWidth() * 0.9);
    }

    /** The views show on one line, left to right. */
    private static void assertRow(Activity a, int... ids) {
        // Only neighbouring pairs are compared, so three ids give two checks: first left of
        // second, second left of third.
        for (int i = 1; i < ids.length; i++) {
            assertTrue(CameraTestSupport.leftOf(a.findViewById(ids[i - 1]), a.findViewById(ids[i])));
        }
    }

    /** WeChat's answer to the sign-in request, sent through the SDK's channel to the app's WXEntryActivity. */
    private static void answerFromWechat(int errCode, String state, String code) {
        // The response carries the state from the request and, when allowed, the one-time code the
        // app exchanges for the user.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.state = state;
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = getApplication().getPackageName();
        // The target names this app and its WXEntryActivity, so the SDK's send starts that
        // activity with the bundle.
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // send must report success, otherwise no activity would be started and the line below
        // would get no Intent.
        assertTrue(MMessageActV2.send(getApplication(), args));
        // Robolectric does not create the started activity, so WXEntryActivity is built from that
        // Intent here and its setup handles the answer.
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(getApplication()).getNextStartedActivity()).setup();
    }

    @Test
    public void forgottenPasswordIsResetByEmail() throws Exception {
        CloudStandIn cloud = Screens.cloud();
        // The account object is kept so its password can be read after the reset.
        Accounts.Account ann = cloud.accounts.add("ann@example.com", "secret1", "Ann");
        LoginActivity login = loggedOutLoginScreen();
        CameraTestSupport.tap(login.findViewById(R.id.btn_forget_password));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());

        ResetPasswordActivity a = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
        assertPasswordMaskedUntilToggled(a);
        assertForm(a, R.id.btn_confirm, R.id.et_login_phone_number, R.id.et_login_password, R.id.btn_confirm);
        EditText email = a.findViewById(R.id.et_login_phone_number), password = a.findViewById(R.id.et_login_password);
        // No account has this address, so the reset is refused with the unknown-email toast and
        // the screen stays open for the second try.
        email.setText("bob@example.com");
        password.setText("newpass1");
        assertEquals(a.getString(R.string.login_account_non_exist_by_email),
                Screens.toastOf(() -> CameraTestSupport.tap(a.findViewById(R.id.btn_confirm))));
        email.setText("ann@example.com");
        // A known address gets the toast telling the user to confirm by email, and the screen
        // closes.
        assertEquals(a.getString(R.string.account_logon_email_pwd_to_active),
                Screens.toastOf(() -> CameraTestSupport.tap(a.findViewById(R.id.btn_confirm))));
        assertTrue(a.isFinishing());
        // The account on the server already holds the new password once the request has been
        // accepted.
        assertEquals("newpass1", ann.password);
    }
}

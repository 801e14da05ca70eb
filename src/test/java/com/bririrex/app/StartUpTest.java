package com.bririrex.app;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.sharedata.VParams;
import com.bririrex.app.ui.activity.AppSettingActivity;
import com.bririrex.app.ui.activity.BaseMainActivity;
import com.bririrex.app.ui.activity.LoginActivity;
import com.bririrex.app.ui.activity.SlideAboutActivity;
import com.bririrex.app.ui.activity.SplashActivity;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.app.ui.fragment.YoumeraDeviceFragment;
import com.bririrex.app.ui.widget.dialog.PrivacyTipsDailog;
import com.bririrex.stub.server.CloudStandIn;
import com.fennera.youmera.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.ServerSocket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher (SplashActivity) asks for consent on the first run, then opens the main screen with the camera list. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    /**
     * The VParams key that the tests read after a consent tap; launch removes it so that every
     * test starts without consent.
     */
    private static final String AGREED = "app_privacy_policy_is_agree_tagboolean";

    @BeforeClass
    public static void startCloud() throws Exception {
        // A free port is found by binding port 0 and closing the socket, and it is published
        // before CloudStandIn.start. A value already set on the command line is kept.
        if (System.getProperty("app.server.url") == null) {
            try (ServerSocket s = new ServerSocket(0)) {
                System.setProperty("app.server.url", "http://127.0.0.1:" + s.getLocalPort());
            }
        }
        CloudStandIn.start();
    }

    @AfterClass
    public static void stopCloud() {
        CloudStandIn.stop();
    }

    private static ActivityController<SplashActivity> launch() throws Exception {
        // a first run of a new process: Robolectric keeps statics (AppLib and its camera list, settings) between tests
        Field f = AppLib.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        VParams.remove(AGREED);
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof VApplication);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        // Waits up to 10 s of real time for a showing PrivacyTipsDailog to be the latest dialog.
        assertTrue("no consent dialog", Waits.until(() -> ShadowDialog.getLatestDialog() instanceof PrivacyTipsDailog
                && ShadowDialog.getLatestDialog().isShowing(), 10000));
        return splash;
    }

    @Test
    public void consentThenTheMainScreenWithTheCameraList() throws Exception {
        ActivityController<SplashActivity> splash = launch();
        try {
            // the title and text first, then Disagree and Agree side by side, 48 dp high; a tap at Agree's centre
            Dialog consent = ShadowDialog.getLatestDialog();
            View text = consent.findViewById(R.id.tv_simple_dialog_des), no = consent.findViewById(R.id.btn_simple_dialog_cancel),
                    yes = consent.findViewById(R.id.btn_simple_dialog_confirm);
            assertTrue(CameraTestSupport.above(consent.findViewById(R.id.tv_simple_dialog_title_big), text)
                    && CameraTestSupport.above(text, no) && CameraTestSupport.leftOf(no, yes));
            // 48 dp in pixels: at density 1.0 this is 48, and at 2.0 it is 96.
            assertEquals(Math.round(48 * text.getResources().getDisplayMetrics().density), yes.getHeight());
            assertEquals(yes.getHeight(), no.getHeight());
            CameraTestSupport.tap(yes);
            // The default of false means that a key which was never written fails this check.
            assertEquals(true, VParams.getParam(AGREED, false));

            // the storage permission is asked for; the user grants it
            ShadowActivity shadow = shadowOf(splash.get());
            // The shadow records the request instead of showing a system dialog, and it queues an
            // ACTION_REQUEST_PERMISSIONS intent as a started activity.
            ShadowActivity.PermissionsRequest ask = shadow.getLastRequestedPermission();
            assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, ask.requestedPermissions);
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
            // Granting on the shadow application makes later permission checks pass. The result
            // callback is then called by hand, since no system dialog answers it.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
            splash.get().onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED});

            // Waits up to 30 s for the splash to queue its next activity. peek leaves the intent
            // in the queue for the get below.
            assertTrue("splash did not hand on", Waits.until(() -> shadow.peekNextStartedActivity() != null, 30000));
            Intent next = shadow.getNextStartedActivity();
            assertEquals(BaseMainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.get().isFinishing());
            assertTrue(VApplication.getApplication().isInited);

            // The main screen is built from the intent the splash sent, so its extras reach it as
            // sent.
            ActivityController<BaseMainActivity> main = Robolectric.buildActivity(BaseMainActivity.class, next).setup();
            // A condition that never holds turns Waits.until into a plain 300 ms run of the main
            // looper, so the fragments can settle.
            Waits.until(() -> false, 300);
            Fragment cams = main.get().getSupportFragmentManager().findFragmentByTag("tab_device");
            // The fragment's string form is the failure message, which shows what was found
            // instead.
            assertTrue(String.valueOf(cams), cams instanceof YoumeraDeviceFragment && cams.isVisible());
            // a fresh install has no camera: the list offers the way to add one
            assertTrue(cams.getView().findViewById(R.id.iv_whiteout_device_go_to_device_search).isShown());

            // The account, notices and About pages start at the Me tab: a tap at each row's centre opens its page (nobody logged in:
            // the account row and the notices ask for a log-in first)
            CameraTestSupport.tap(main.get().findViewById(R.id.tv_main_tab_mine));
            View mine = main.get().getSupportFragmentManager().findFragmentByTag("tab_mine").getView();
            // rows and pages are parallel arrays: a tap on rows[i] must start pages[i]. A tap that
            // starts nothing compares null with the expected name and fails.
            int[] rows = {R.id.table_row_personal, R.id.table_row_msg, R.id.table_row_app_setting, R.id.table_row_app_about};
            Class<?>[] pages = {LoginActivity.class, LoginActivity.class, AppSettingActivity.class, SlideAboutActivity.class};
            for (int i = 0; i < rows.length; i++) {
                CameraTestSupport.tap(mine.findViewById(rows[i]));
                Intent page = shadowOf(main.get()).getNextStartedActivity();
                assertEquals(pages[i].getName(), page == null ? null : page.getComponent().getClassName());
            }
            main.pause().stop().destroy();
        } finally {
            splash.pause().stop().destroy();
        }
    }

    @Test
    public void declinedConsentClosesTheApp() throws Exception {
        ActivityController<SplashActivity> splash = launch();
        try {
            // The checks below run without Waits.until, so each effect of this tap must already
            // have happened when it returns.
            CameraTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_simple_dialog_cancel));
            assertTrue(splash.get().isFinishing());
            assertEquals(false, VParams.getParam(AGREED, false));
            assertNull(shadowOf(splash.get()).getLastRequestedPermission());
            assertNull(shadowOf(splash.get()).getNextStartedActivity());
        } finally {
            splash.pause().stop().destroy();
        }
    }
}

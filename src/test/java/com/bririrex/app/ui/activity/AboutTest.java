/*
 * Exercises SlideAboutActivity and WeChatPublicActivity under Robolectric, with a CloudStandIn
 * running for the whole class. The about test reads the app version from the package and expects a
 * "latest version" toast while the server lists no updates. Once updates are listed, it expects
 * the newest app download to open with ACTION_VIEW, and it expects the terms to open in
 * WebActivity. The QR test saves the image into public DCIM and expects a second tap to report
 * that the file already exists. Both tests close their activity in finally, and the about test
 * also empties the update list there.
 */
package com.bririrex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.bririrex.app.Waits;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.update.model.UpdateInfo;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.stub.server.CloudStandIn;
import com.fennera.youmera.R;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.text.MessageFormat;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About (version, update check against the cloud stand-in, terms) and the WeChat QR code saved to the album. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @BeforeClass
    public static void startCloud() throws Exception {
        // The property is only set when absent; port 0 finds a free port, and that socket is
        // closed before the cloud starts.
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

    @Test
    public void aboutShowsTheVersionAndChecksForUpdates() throws Exception {
        AppLib.getInstance().firstInit();
        AppLib.getInstance().devMgr.deleteDevices(new ArrayList<>(AppLib.getInstance().devMgr.getDevs())); // a phone without cameras (earlier tests leave theirs)
        Context app = RuntimeEnvironment.getApplication();
        // as SplashActivity sets it from the package: the manifest's version name
        AppLib.getInstance().appVer = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        ActivityController<SlideAboutActivity> c = Robolectric.buildActivity(SlideAboutActivity.class).setup();
        try {
            SlideAboutActivity a = c.get();
            ShadowActivity shadow = shadowOf(a);
            // "1.0.0" has to match the manifest's versionName copied into appVer above.
            assertEquals(MessageFormat.format(a.getString(R.string.about_app_version), "1.0.0"),
                    ((TextView) a.findViewById(R.id.app_version_text)).getText().toString());
            assertEquals(a.getString(R.string.about_btn_treaty_text), ((TextView) a.findViewById(R.id.app_treaty_text)).getText().toString());
            assertFalse(a.findViewById(R.id.camera_version_see_mode).isShown()); // no camera: "About the camera" hides with its row

            // no newer app on the server; its row is on the small screen
            assertTrue(a.findViewById(R.id.version_check_layout).getHeight() > 0);
            // The toast history is cleared so the wait below can only end on a toast from this
            // tap.
            ShadowToast.reset();
            CameraTestSupport.tap(a.findViewById(R.id.version_check_layout));
            assertTrue(Waits.until(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
            assertEquals(a.getString(R.string.about_update_latest_version), ShadowToast.getTextOfLatestToast());

            // newer apps, listed newest first: the newest one's download address opens
            String apk = CloudStandIn.baseUrl() + "/files/app-1.2.0.apk";
            // 1.2.0 is put first; the test expects its url, not 1.1.0's, to be opened.
            CloudStandIn.get().content.updates.put(new JSONObject().put("type", UpdateInfo.TYPE_APP)
                    .put("version", "1.2.0").put("url", apk));
            CloudStandIn.get().content.updates.put(new JSONObject().put("type", UpdateInfo.TYPE_APP)
                    .put("version", "1.1.0").put("url", CloudStandIn.baseUrl() + "/files/app-1.1.0.apk"));
            CameraTestSupport.tap(a.findViewById(R.id.version_check_layout));
            // The check's answer arrives asynchronously, so the test waits for the started
            // activity instead of reading it at once.
            assertTrue(Waits.until(() -> shadow.peekNextStartedActivity() != null, 5000));
            Intent open = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(apk, open.getDataString());

            // terms and privacy open in the in-app browser
            CameraTestSupport.tap(a.findViewById(R.id.app_treaty_text));
            // No wait is needed here: the tap starts WebActivity directly.
            Intent web = shadow.getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(a.getString(R.string.privacy_policy_url), web.getStringExtra("web_url"));
        } finally {
            while (CloudStandIn.get().content.updates.length() > 0) CloudStandIn.get().content.updates.remove(0);
            c.pause().stop().destroy();
        }
    }

    @Test
    public void theWeChatQrCodeIsSavedOnce() throws Exception {
        AppLib.getInstance().firstInit();
        // Marks external storage as mounted and creates DCIM so the save has a place to write.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "brand_wechat_qrcode.jpg");
        saved.getParentFile().mkdirs();
        ActivityController<WeChatPublicActivity> c = Robolectric.buildActivity(WeChatPublicActivity.class).setup();
        try {
            WeChatPublicActivity a = c.get();
            CameraTestSupport.tap(a.findViewById(R.id.btn_save_qrcode));
            assertEquals(a.getString(R.string.comm_msg_save_success), ShadowToast.getTextOfLatestToast());
            // A non-empty file shows the image was written, not only that the toast appeared.
            assertTrue(saved.length() > 0);
            CameraTestSupport.tap(a.findViewById(R.id.btn_save_qrcode));
            // The second tap finds the file already there and shows the "exists" message,
            // formatted with the image label and trimmed.
            assertEquals(MessageFormat.format(a.getString(R.string.comm_param_exist), a.getString(R.string.image_lable_descr_text)).trim(),
                    ShadowToast.getTextOfLatestToast());
        } finally {
            // Deleting the file lets the first tap of a later run save it again.
            saved.delete();
            c.pause().stop().destroy();
        }
    }
}

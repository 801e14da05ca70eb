package com.bririrex.app.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.update.model.UpdateInfo;
import com.bririrex.app.ui.activity.AboutDeviceActivity;
import com.bririrex.app.ui.activity.DeviceSettingNewActivity;
import com.bririrex.stub.camera.CameraStandIn;
import com.bririrex.stub.server.CloudStandIn;
import com.fennera.youmera.R;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "about the camera" shows what the camera reports: serial, firmware version, running time; a 4G camera's page checks for updates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h470dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutDeviceFragmentTest {

    @AfterClass
    public static void stopCamera() {
        CameraTestSupport.stop();
        CloudStandIn.stop();
    }

    private static String text(DeviceSettingNewActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsTheCamerasIdentity() throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        CloudStandIn.start();
        Device dev = CameraTestSupport.connect(cam);
        DeviceSettingNewActivity screen = CameraTestSupport.openSettings(dev);
        // a Wi-Fi camera is no 4G one: its about row shows, in the list, with no sub-page open
        View about = screen.findViewById(R.id.device_about_layout);
        View list = screen.findViewById(R.id.device_setting_scroll_view);
        View page = screen.findViewById(R.id.fl_device_setting_fragment_container);
        assertTrue(about.isShown());
        assertEquals(View.GONE, page.getVisibility());
        CameraTestSupport.tap(about);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, list.getVisibility());

        assertEquals(cam.sn, text(screen, R.id.tv_device_sn_code));
        assertEquals(cam.version, text(screen, R.id.tv_device_version));
        String notConnected = screen.getString(R.string.comm_other_decice_not_connected1);
        String running = CameraTestSupport.await("the running time", 10000, () -> {
            String t = text(screen, R.id.tv_running_time);
            return t.isEmpty() ? null : t;
        });
        assertFalse(running.equals(notConnected));
        View runningCaption = ((ViewGroup) screen.findViewById(R.id.running_time_layout)).getChildAt(0);
        assertTrue(CameraTestSupport.leftOf(runningCaption, screen.findViewById(R.id.tv_running_time)));
        // each value on its caption's line
        assertTrue(CameraTestSupport.leftOf(screen.findViewById(R.id.tv_current_login_title), screen.findViewById(R.id.tv_current_login)));
        // the phone turned and back: the same screen stays on this camera's about page
        CameraTestSupport.turn(CameraTestSupport.settings, "+land");
        assertTrue(CameraTestSupport.settings.get() == screen && !screen.isFinishing() && CameraTestSupport.inWindow(screen.findViewById(R.id.tv_device_version)));
        CameraTestSupport.turn(CameraTestSupport.settings, "+port");

        // the first Back closes the about page and shows the list again, the next closes the screen
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(about.isShown());
        assertEquals(View.GONE, page.getVisibility());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());

        // a 4G camera of the kind without preview, away from the phone: no running time, so no caption either
        dev.model = "DDPai S800";
        dev.devType = 2;
        dev.isConnected = false;
        ActivityController<AboutDeviceActivity> page4g = Robolectric.buildActivity(AboutDeviceActivity.class, new Intent(screen, AboutDeviceActivity.class)
                .putExtra("extra_uuid", dev.devUuid).putExtra("extra_bssid", dev.bssid)).setup();
        AboutDeviceActivity about4g = page4g.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(about4g.findViewById(R.id.running_time_layout).isShown());
        // its update row: 48 dp or more with its word; a tap asks the cloud, which has a newer app, and its download address opens
        ViewGroup check = about4g.findViewById(R.id.version_check_layout);
        assertTrue(check.getHeight() >= 48 * about4g.getResources().getDisplayMetrics().density);
        TextView word = (TextView) check.getChildAt(0);
        assertEquals(about4g.getString(R.string.about_check_update), word.getText().toString());
        assertTrue(CameraTestSupport.inWindow(word));
        String apk = CloudStandIn.baseUrl() + "/files/app-9.0.0.apk";
        CloudStandIn.get().content.updates.put(new JSONObject().put("type", UpdateInfo.TYPE_APP).put("version", "9.0.0").put("url", apk));
        page4g.pause().resume();  // the user left the page and came back
        CameraTestSupport.tap(check);
        Intent open = CameraTestSupport.nextStarted(about4g, 5000);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(apk, open.getDataString());
        // the phone turned: the 4G page stays, with its camera's update row
        CameraTestSupport.turn(page4g, "+land");
        assertTrue(page4g.get() == about4g && !about4g.isFinishing() && CameraTestSupport.inWindow(word));
    }
}

package com.bririrex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.stub.camera.CameraStandIn;
import com.fennera.youmera.R;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowScanResult;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The connection guide's two pages lead to the device search, which lists the camera Wi-Fi the phone is on or in range. */
@RunWith(RobolectricTestRunner.class)
public class CameraGuideTest {

    @AfterClass
    public static void stopCamera() {
        CameraTestSupport.stop();
    }

    @Test
    public void guidePagesThenSearchListsTheCameraWifi() throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        // the guide's pictures animate in an endless loop: its frames wait for the clock, which the test moves for a bounded time
        ShadowChoreographer.setPaused(true);
        CameraGuideActivity guide = Robolectric.buildActivity(CameraGuideActivity.class).create().start().resume().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // its first frames drawn
        Button next = guide.findViewById(R.id.start_button);
        assertEquals(guide.getString(R.string.do_next), next.getText().toString());

        // the first press turns to the connect page, the second opens the search
        CameraTestSupport.tap(next);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertEquals(guide.getString(R.string.camera_guide_connect_wifi), next.getText().toString());
        CameraTestSupport.tap(next);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent search = shadowOf(guide).getNextStartedActivity();
        assertEquals(SearchDeviceActivity.class.getName(), search.getComponent().getClassName());
        assertTrue(guide.isFinishing());

        SearchDeviceActivity screen = Robolectric.buildActivity(SearchDeviceActivity.class, search).setup().get();
        ListView list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(cam.ssid, list.getAdapter().getItem(0));

        // a phone on an ordinary Wi-Fi finds no camera to offer
        CameraTestSupport.joinWifi("HomeNet", "10:20:30:40:50:60");
        screen = Robolectric.buildActivity(SearchDeviceActivity.class, search).setup().get();
        list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(0, list.getAdapter().getCount());

        // a camera's Wi-Fi in range (the scan's results stand for the air) is listed; picking it joins it and connects the camera
        shadowOf((WifiManager) screen.getSystemService(Context.WIFI_SERVICE)).setScanResults(List.of(
                ShadowScanResult.newInstance("HomeNet", "10:20:30:40:50:60", "[WPA2-PSK-CCMP][ESS]", -40, 2412),
                ShadowScanResult.newInstance(cam.ssid, cam.macAddr, "[WPA2-PSK-CCMP][ESS]", -50, 2412)));
        screen = Robolectric.buildActivity(SearchDeviceActivity.class, search).setup().get();
        list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(cam.ssid, list.getAdapter().getItem(0));
        shadowOf(list).performItemClick(0);
        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        CameraTestSupport.await("the request to join its Wi-Fi", 5000, () -> !shadowOf(cm).getNetworkCallbacks().isEmpty());
        CameraTestSupport.joinWifi(cam.ssid, cam.macAddr);  // the phone joins it as asked
        Intent live = CameraTestSupport.nextStarted(screen, 20000);
        assertEquals(LightLivePlayerActivity.class.getName(), live.getComponent().getClassName());
        assertNotNull(AppLib.getInstance().devMgr.getDevByBSSID(cam.macAddr));
    }

    /** The phone turns on the guide: the screen is made anew and its page still shows the camera picture. */
    @Test
    public void guidePageStaysWhenThePhoneTurns() throws Exception {
        CameraTestSupport.start();
        ShadowChoreographer.setPaused(true);
        ActivityController<CameraGuideActivity> shown = Robolectric.buildActivity(CameraGuideActivity.class).create().start().resume().visible();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RuntimeEnvironment.setQualifiers("+land");
        shown.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull("the camera picture on its page", shown.get().findViewById(R.id.iv_camera_guide_1_camera));
    }
}

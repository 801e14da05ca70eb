package com.bririrex.app.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.repairmgr.model.SnStatus;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.app.ui.widget.dialog.RepairCarDialog;

import com.bririrex.app.ui.usermsg.Screens;
import com.bririrex.stub.camera.CameraStandIn;
import com.bririrex.stub.server.CloudStandIn;
import com.fennera.youmera.R;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Warranty check by serial (WarrantyCheckActivity): the input checks, then the cloud's answer: not activated, then the warranty card;
 * a camera added where the phone knows its place is matched with the cloud by itself, and its card names its model.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WarrantyTest.PhonePlace.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // the card's texts measured as a phone draws them, so Save lies where a finger finds it
public class WarrantyTest {

    /** The phone's Geocoder: every position lies in Nanshan, Shenzhen, Guangdong. */
    @Implements(Geocoder.class)
    public static class PhonePlace {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address a = new Address(Locale.CHINA);
            a.setAdminArea("广东省");
            a.setLocality("深圳市");
            a.setSubLocality("南山区");
            return Collections.singletonList(a);
        }
    }

    @AfterClass
    public static void stop() {
        CloudStandIn.stop();
        CameraTestSupport.stop();
    }

    @Test
    public void serialIsCheckedThenAskedOfTheCloud() throws Exception {
        Screens.cloud();
        Screens.resetTapGuard();
        WarrantyCheckActivity a = Robolectric.buildActivity(WarrantyCheckActivity.class).setup().get();
        EditText sn = a.findViewById(R.id.et_device_sn);
        View confirm = a.findViewById(R.id.tv_confirm);
        assertEquals(a.getString(R.string.tips_electronic_warranty_sn_input), tap(confirm));
        sn.setText("12#");
        assertEquals(a.getString(R.string.tips_sn_code_less_than_14_length), tap(confirm));
        // a serial the cloud has never seen matched to a camera
        sn.setText("SN00000000000036");
        assertEquals(a.getString(R.string.tips_sn_code_inactivated), tap(confirm));

        // once the app has matched it to its camera, the warranty card shows, in warranty
        SnStatus match = new SnStatus();
        match.setUuid("uuid-36");
        match.setSn("SN00000000000036");
        match.setProCode("11");
        match.setUseDateMs(System.currentTimeMillis());
        assertNotNull(AppLib.getInstance().repairMgr.snMatches(Collections.singletonList(match)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        CameraTestSupport.tap(confirm);
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof RepairCarDialog);
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("SN:SN00000000000036", ((TextView) card.findViewById(R.id.tv_device_sn_code)).getText().toString());
        assertEquals(a.getString(R.string.repair_expire_time_inner), ((TextView) card.findViewById(R.id.tv_repair_status)).getText().toString());
        // the card's Save, tapped, writes its picture; its close, tapped, closes it
        TextView save = card.findViewById(R.id.tv_save_image);
        assertEquals(a.getString(R.string.menu_save), save.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String saved = Screens.toastOf(() -> CameraTestSupport.tap(save));
        assertTrue(saved, new File(saved.substring(saved.indexOf('/'))).length() > 0);
        CameraTestSupport.tap(card.findViewById(R.id.iv_close));
        assertFalse(card.isShowing());

        // asked again, the screen left (Up) before the answer: the answer opens no card on the closed screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        CameraTestSupport.tap(confirm);
        Dialog waiting = ShadowDialog.getLatestDialog();
        shadowOf(a).clickMenuItem(android.R.id.home);
        Screens.until(() -> !waiting.isShowing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof RepairCarDialog);
    }

    @Test
    public void addedCameraIsMatchedWhereThePhoneIs() throws Exception {
        Screens.cloud();  // before the camera's app start reads the server setting
        CameraStandIn cam = CameraTestSupport.start();
        Screens.login("13600000036", "secret1", "Ann");
        Device dev = CameraTestSupport.connect(cam);
        // the phone has a fix, and mobile data beside the camera's Wi-Fi; NetworkMgr tells of the network
        Context app = RuntimeEnvironment.getApplication();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.54);
        here.setLongitude(113.93);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        AppLib.getInstance().phoneMgr.notifyMessage(131841, null);
        CameraTestSupport.await("the serial matched", 15000, () -> {
            SnStatus s = AppLib.getInstance().repairMgr.queryByUuid(dev.devUuid);
            return s != null && s.getCheckStatus() == 2;
        });

        // the warranty check of its serial opens its card, with its model
        Screens.resetTapGuard();
        WarrantyCheckActivity a = Robolectric.buildActivity(WarrantyCheckActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_device_sn)).setText(dev.sn);
        CameraTestSupport.tap(a.findViewById(R.id.tv_confirm));
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof RepairCarDialog);
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("SN:" + cam.sn, ((TextView) card.findViewById(R.id.tv_device_sn_code)).getText().toString());
        assertEquals(cam.model, ((TextView) card.findViewById(R.id.tv_device_model)).getText().toString());
    }

    /** A tap after the screen's 1.5 s guard against double taps; returns the toast. */
    private static String tap(View button) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return Screens.toastOf(() -> CameraTestSupport.tap(button));
    }
}

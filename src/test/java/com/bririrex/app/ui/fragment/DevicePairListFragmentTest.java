package com.bririrex.app.ui.fragment;

import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.transport.constant.NetworkContast;
import com.bririrex.app.ui.activity.DeviceSettingNewActivity;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;
import com.bririrex.stub.camera.CameraStandIn;
import com.fennera.youmera.R;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A car head unit paired with the camera is unpaired from the pair list. */
@RunWith(RobolectricTestRunner.class)
public class DevicePairListFragmentTest {

    @AfterClass
    public static void stopCamera() {
        CameraTestSupport.stop();
    }

    @Test
    public void pairedHeadUnitIsUnpaired() throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        Map<String, Object> settings = CameraTestSupport.cameraSettings(cam);
        settings.put("iov_bind", 1);  // the camera holds a pairing with a head unit
        // The SSID in this JSON is what the unpair page must later show as the hotspot name.
        settings.put("ctrlscreen_info", "{\"device_type\":1,\"device_ssid\":\"CAR-7F01\"}");
        Device dev = CameraTestSupport.connect(cam);
        DeviceSettingNewActivity screen = CameraTestSupport.openSettings(dev);

        CameraTestSupport.tap(CameraTestSupport.scrolledTo(screen.findViewById(R.id.ll_connected_intelligence)));
        // Idling the main looper runs the work the tap posted, so the pair list exists before it
        // is queried.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.rv_device_pair);
        // Waits up to 5000 ms for adapter position 0 to have a view holder; the single head unit
        // is expected in that first row.
        View car = CameraTestSupport.await("the head unit row", 5000, () -> list.findViewHolderForAdapterPosition(0)).itemView;
        assertEquals(View.VISIBLE, car.findViewById(R.id.tv_device_pair_status).getVisibility());
        CameraTestSupport.tap(car);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) screen.findViewById(R.id.tv_hotspot_name)).getText().toString().contains("CAR-7F01"));
        // the unpair page hides the list under it
        assertEquals(PixelFormat.OPAQUE, screen.findViewById(R.id.ll_relieve_pairing).getBackground().getOpacity());

        // Done on the menu opens the confirmation dialog, and its confirm button is what starts
        // the unpairing.
        shadowOf(screen).clickMenuItem(R.id.action_done);
        shadowOf(Looper.getMainLooper()).idle();
        CameraTestSupport.tap(((SimpleDialog) ShadowDialog.getLatestDialog()).getSimpleConfirmButton());
        String done = screen.getString(R.string.unbind_banma_pair_success);
        // Waiting for this toast, up to 10000 ms, lets the round trip to the camera finish before
        // the state checks below.
        CameraTestSupport.await("the unpaired message", 10000, () -> ShadowToast.showedToast(done));
        assertEquals(0, settings.get("iov_bind"));
        assertFalse(dev.params.iovIsBind);
        assertFalse(dev.isConnected);  // after unpairing the app lets the camera go
        // the record keeps the camera's address, so that it is found again
        assertEquals(NetworkContast.VYOU_DFT_IPADDR,
                AppLib.getInstance().devMgr.devDao.queryDeviceByBSSID(dev.bssid).ipAddrStr);
    }
}

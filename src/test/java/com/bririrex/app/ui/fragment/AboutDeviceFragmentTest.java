package com.bririrex.app.ui.fragment;

import android.os.Looper;
import android.widget.TextView;

import com.bririrex.app.ui.activity.DeviceSettingNewActivity;
import com.bririrex.stub.camera.CameraStandIn;
import com.fennera.youmera.R;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J25: "about the camera" shows what the camera reports: serial, firmware version, running time. */
@RunWith(RobolectricTestRunner.class)
public class AboutDeviceFragmentTest {

    @AfterClass
    public static void stopCamera() {
        CameraStandIn.stop();
    }

    private static String text(DeviceSettingNewActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsTheCamerasIdentity() throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        DeviceSettingNewActivity screen = CameraTestSupport.openSettings(CameraTestSupport.connect(cam));
        screen.findViewById(R.id.device_about_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(cam.sn, text(screen, R.id.tv_device_sn_code));
        assertEquals(cam.version, text(screen, R.id.tv_device_version));
        String notConnected = screen.getString(R.string.comm_other_decice_not_connected1);
        String running = CameraTestSupport.await("the running time", 10000, () -> {
            String t = text(screen, R.id.tv_running_time);
            return t.isEmpty() ? null : t;
        });
        assertFalse(running.equals(notConnected));
    }
}

package com.bririrex.app.ui.activity;

import android.os.Looper;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.app.ui.widget.ConfigTableView;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;
import com.bririrex.stub.camera.CameraStandIn;
import com.fennera.youmera.R;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18 on/off settings, J24 reset and delete a camera, on DeviceSettingNewActivity. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingTest {

    @AfterClass
    public static void stopCamera() {
        CameraStandIn.stop();
    }

    private static void confirmLatestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        ((SimpleDialog) ShadowDialog.getLatestDialog()).getSimpleConfirmButton().performClick();
    }

    @Test
    public void switchIsSavedOnTheCameraAndAFailedSaveIsShown() throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        Map<String, Object> settings = CameraTestSupport.cameraSettings(cam);
        DeviceSettingNewActivity screen = CameraTestSupport.openSettings(CameraTestSupport.connect(cam));
        ConfigTableView watermark = screen.findViewById(R.id.date_watermark_layout);
        assertTrue(watermark.isChecked());

        watermark.performClick();
        CameraTestSupport.await("the watermark off on the camera", 5000, () -> !"on".equals(settings.get("osd_switch")));
        assertFalse(watermark.isChecked());

        // the camera is gone: the next change is not saved, and the screen says so
        CameraStandIn.stop();
        watermark.performClick();
        String failed = screen.getString(R.string.comm_msg_save_failed);
        CameraTestSupport.await("the save-failed toast", 15000, () -> failed.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void resetRestoresTheCameraAndDeleteRemovesIt() throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        Map<String, Object> settings = CameraTestSupport.cameraSettings(cam);
        Device dev = CameraTestSupport.connect(cam);
        settings.put("osd_switch", "off");
        Robolectric.buildActivity(BaseMainActivity.class).setup();
        DeviceSettingNewActivity screen = CameraTestSupport.openSettings(dev);

        screen.findViewById(R.id.device_reset_layout).performClick();
        confirmLatestDialog();
        String done = screen.getString(R.string.reset_system_cfg_success);
        CameraTestSupport.await("the reset toast", 10000, () -> done.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("on", settings.get("osd_switch"));

        // delete: after the confirmation the camera leaves the app's list
        screen.findViewById(R.id.btn_delete_device).performClick();
        confirmLatestDialog();
        assertTrue(screen.isFinishing());
        CameraTestSupport.await("the camera removed", 5000,
                () -> AppLib.getInstance().devMgr.getDevByUuidAndBssid(dev.devUuid, dev.bssid) == null);
    }
}

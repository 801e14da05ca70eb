package com.bririrex.app.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.ui.activity.AdasCameraValidateActivity;
import com.bririrex.app.ui.activity.CommonFragmentActivity;
import com.bririrex.app.ui.activity.DeviceSettingNewActivity;
import com.bririrex.app.ui.widget.dialog.AdasInstallTipsDialog;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20: the driver assistance switch is saved on the camera, and its calibration ends with the camera recalibrating. */
@RunWith(RobolectricTestRunner.class)
public class AdasCameraValidateFragmentTest {

    @AfterClass
    public static void stopCamera() {
        CameraStandIn.stop();
    }

    @Test
    public void adasSwitchAndCalibration() throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        Map<String, Object> settings = CameraTestSupport.cameraSettings(cam);
        Device dev = CameraTestSupport.connect(cam);
        DeviceSettingNewActivity screen = CameraTestSupport.openSettings(dev);

        screen.findViewById(R.id.adas_master_switch_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.adas_switch).performClick();
        CameraTestSupport.await("the switch on the camera", 10000, () -> "on".equals(settings.get("aiMasterSwitch")));

        // calibration: a tap on its entry asks to confirm, then "into preview" opens the camera picture; "finish" has the camera recalibrate
        CameraTestSupport.tap(screen.findViewById(R.id.scl_adas_adjustment));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue("the calibration entry asks to confirm", confirm != null && confirm.findViewById(R.id.tv_pos) != null);
        confirm.findViewById(R.id.tv_pos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog guide = ShadowDialog.getLatestDialog();
        guide.findViewById(R.id.tv_into_preview).performClick();
        Intent intent = CameraTestSupport.nextStarted(screen, 5000);
        CommonFragmentActivity preview = Robolectric.buildActivity(CommonFragmentActivity.class, intent).setup().get();
        // its screen switch turns the picture to landscape; with a rear camera, its camera switch shows that one
        CameraTestSupport.tap(preview.findViewById(R.id.iv_screen_switch));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, preview.getRequestedOrientation());
        Device rear = new Device();
        dev.addAssociatedDev(rear);
        CameraTestSupport.await("the rear camera shown", 10000, () -> {  // a tap before the picture plays is refused
            CameraTestSupport.tap(preview.findViewById(R.id.media_switch_btn));
            return dev.getCurOprDev() == rear;
        });
        CameraTestSupport.tap(preview.findViewById(R.id.tv_validate_finish));
        String done = preview.getString(R.string.title_reset_adas_success);
        CameraTestSupport.await("the recalibrated message", 10000, () -> ShadowToast.showedToast(done));
        assertEquals(1, cam.adasRecalibrations);

        // the older ADAS view and the live player open the calibration screen of their own; its tips closed, "finish" there too
        Intent own = new Intent(screen, AdasCameraValidateActivity.class).putExtra("extra_uuid", dev.devUuid).putExtra("extra_bssid", dev.bssid);
        AdasCameraValidateActivity validate = Robolectric.buildActivity(AdasCameraValidateActivity.class, own).setup().get();
        closeTips(ShadowDialog.getLatestDialog());
        // "Installation guidelines" opens the tips again; the screen switch turns the picture to landscape
        CameraTestSupport.tap(validate.findViewById(R.id.tv_installation_guidelines));
        assertTrue("the guidelines open the tips", ShadowDialog.getLatestDialog() instanceof AdasInstallTipsDialog && ShadowDialog.getLatestDialog().isShowing());
        closeTips(ShadowDialog.getLatestDialog());
        CameraTestSupport.tap(validate.findViewById(R.id.iv_screen_switch));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, validate.getRequestedOrientation());
        CameraTestSupport.tap(validate.findViewById(R.id.tv_validate_finish));
        CameraTestSupport.await("the camera recalibrated again", 10000, () -> cam.adasRecalibrations == 2);
    }

    /** Taps through the install tips' pages until they close, failing if they don't. */
    private static void closeTips(Dialog tips) throws Exception {
        CameraTestSupport.await("the install tips closed", 5000, () -> {
            CameraTestSupport.tap(tips.findViewById(R.id.bt_start));
            return !tips.isShowing();
        });
    }
}

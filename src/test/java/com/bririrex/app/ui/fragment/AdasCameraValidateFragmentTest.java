package com.bririrex.app.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.player.AbsMediaPlayerLib;
import com.bririrex.app.ui.activity.AbsLightPlayerActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The driver assistance switch is saved on the camera, and its calibration ends with the camera recalibrating. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h470dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdasCameraValidateFragmentTest {

    @AfterClass
    public static void stopCamera() {
        CameraTestSupport.stop();
    }

    @Test
    public void adasSwitchAndCalibration() throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        Map<String, Object> settings = CameraTestSupport.cameraSettings(cam);
        Device dev = CameraTestSupport.connect(cam);
        DeviceSettingNewActivity screen = CameraTestSupport.openSettings(dev);

        CameraTestSupport.tap(screen.findViewById(R.id.adas_master_switch_layout));
        shadowOf(Looper.getMainLooper()).idle();
        CameraTestSupport.tap(screen.findViewById(R.id.adas_switch));
        CameraTestSupport.await("the switch on the camera", 10000, () -> "on".equals(settings.get("aiMasterSwitch")));

        // calibration: a tap on its entry asks to confirm, then "into preview" opens the camera picture; "finish" has the camera recalibrate
        CameraTestSupport.tap(screen.findViewById(R.id.scl_adas_adjustment));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue("the calibration entry asks to confirm", confirm != null && confirm.findViewById(R.id.tv_pos) != null);
        CameraTestSupport.tap(confirm.findViewById(R.id.tv_pos));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog guide = ShadowDialog.getLatestDialog();
        CameraTestSupport.tap(guide.findViewById(R.id.tv_into_preview));
        Intent intent = CameraTestSupport.nextStarted(screen, 5000);
        ActivityController<CommonFragmentActivity> shown = Robolectric.buildActivity(CommonFragmentActivity.class, intent).setup();
        CommonFragmentActivity preview = shown.get();
        // the stand-in has no rear camera: no camera switch; the picture in its box, the controls below; once the
        // picture's size is known, coming back to the screen lays the picture out in its box
        assertEquals(View.GONE, preview.findViewById(R.id.media_switch_btn).getVisibility());
        knowVideoSize(((AbsCameraLiveFragment) preview.getSupportFragmentManager().getFragments().get(0)).mediaPlayerLib);
        shown.pause().resume();
        assertPictureInBox(preview, R.id.iv_screen_switch, R.id.tv_validate_finish);
        // its screen switch turns the picture to landscape; with a rear camera, its camera switch shows that one
        CameraTestSupport.tap(preview.findViewById(R.id.iv_screen_switch));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, preview.getRequestedOrientation());
        // the phone turns: the screen stays (landscape kept), the back image at the top left turns it back to portrait
        RuntimeEnvironment.setQualifiers("+land");
        shown.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        assertTrue(shown.get() == preview && preview.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        CameraTestSupport.tap(preview.findViewById(R.id.iv_back_action));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, preview.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+port");
        shown.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        Device rear = new Device();
        dev.addAssociatedDev(rear);
        AppLib.getInstance().devMgr.notifyMessage(265220, dev);  // as when the rear camera joins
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
        ActivityController<AdasCameraValidateActivity> ownShown = Robolectric.buildActivity(AdasCameraValidateActivity.class, own).setup();
        AdasCameraValidateActivity validate = ownShown.get();
        closeTips(ShadowDialog.getLatestDialog());
        // "Installation guidelines" opens the tips again; the screen switch turns the picture to landscape
        CameraTestSupport.tap(validate.findViewById(R.id.tv_installation_guidelines));
        assertTrue("the guidelines open the tips", ShadowDialog.getLatestDialog() instanceof AdasInstallTipsDialog && ShadowDialog.getLatestDialog().isShowing());
        closeTips(ShadowDialog.getLatestDialog());
        CameraTestSupport.tap(validate.findViewById(R.id.iv_screen_switch));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, validate.getRequestedOrientation());
        // in landscape the picture fills the screen, the back image over it at the top left; a tap there turns back to
        // portrait, where the picture (its size now known) lies in its box again with the controls below
        RuntimeEnvironment.setQualifiers("+land");
        ownShown.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        shadowOf(Looper.getMainLooper()).idle();
        View back = validate.findViewById(R.id.iv_back_action);
        int[] at = new int[2];
        back.getLocationInWindow(at);
        assertTrue("the back image at the top left", back.isShown() && at[0] == 0 && at[1] == 0 && back.getWidth() == Math.round(48 * validate.getResources().getDisplayMetrics().density));
        CameraTestSupport.tap(back);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, validate.getRequestedOrientation());
        Field player = AbsLightPlayerActivity.class.getDeclaredField("playerLib");
        player.setAccessible(true);
        knowVideoSize((AbsMediaPlayerLib) player.get(validate));
        RuntimeEnvironment.setQualifiers("+port");
        ownShown.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        assertPictureInBox(validate, R.id.iv_screen_switch, R.id.tv_install_desc, R.id.tv_installation_guidelines, R.id.tv_validate_finish);
        CameraTestSupport.tap(validate.findViewById(R.id.tv_validate_finish));
        CameraTestSupport.await("the camera recalibrated again", 10000, () -> cam.adasRecalibrations == 2);
    }

    /** The picture lies in its 16:9 box at the window's width, each control wholly below the box. */
    private static void assertPictureInBox(android.app.Activity screen, int... controls) {
        shadowOf(Looper.getMainLooper()).idle();
        View box = screen.findViewById(R.id.cl_media_layout), picture = screen.findViewById(R.id.surface_view);
        int[] b = new int[2], p = new int[2];
        box.getLocationInWindow(b);
        picture.getLocationInWindow(p);
        assertTrue("the picture in its box", box.getHeight() == box.getWidth() * 9 / 16 && picture.isShown() && p[0] >= b[0] && p[1] >= b[1]
                && p[0] + picture.getWidth() <= b[0] + box.getWidth() && p[1] + picture.getHeight() <= b[1] + box.getHeight());
        for (int id : controls) {
            assertTrue(screen.getResources().getResourceEntryName(id) + " below the picture", CameraTestSupport.above(box, screen.findViewById(id)));
        }
    }

    /** The player learns the picture's size (1280x720) as its decoder reports it. */
    private static void knowVideoSize(AbsMediaPlayerLib player) throws Exception {
        for (String field : new String[]{"videoWidth", "videoVisibleWidth", "videoHeight", "videoVisibleHeight"}) {
            Field f = AbsMediaPlayerLib.class.getDeclaredField(field);
            f.setAccessible(true);
            f.setInt(player, field.endsWith("Width") ? 1280 : 720);
        }
    }

    /** Taps through the install tips' pages until they close, failing if they don't. */
    private static void closeTips(Dialog tips) throws Exception {
        CameraTestSupport.await("the install tips closed", 5000, () -> {
            CameraTestSupport.tap(tips.findViewById(R.id.bt_start));
            return !tips.isShowing();
        });
    }
}

package com.bririrex.app.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.ui.activity.CommonFragmentActivity;
import com.bririrex.app.ui.activity.DeviceSettingNewActivity;
import com.bririrex.stub.camera.CameraStandIn;
import com.fennera.youmera.R;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recordings picked on the camera's built-in storage are copied to its TF card. */
@RunWith(RobolectricTestRunner.class)
public class DeviceStorageMoveFileFragmentTest {

    @AfterClass
    public static void stopCamera() {
        CameraTestSupport.stop();
    }

    @Test
    public void pickedRecordingsAreCopiedToTheCard() throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        Device dev = CameraTestSupport.connect(cam);
        CameraTestSupport.startHeartbeat();  // the camera reports the end of the copy in its mailbox
        DeviceSettingNewActivity settings = CameraTestSupport.openSettings(dev);
        View copy = settings.findViewById(R.id.device_storage_copy_to_tf_layout);
        settings.findViewById(R.id.device_setting_scroll_view).scrollTo(0, copy.getTop());  // the user scrolls down to the row
        CameraTestSupport.tap(copy);
        Intent intent = CameraTestSupport.nextStarted(settings, 5000);
        CommonFragmentActivity screen = Robolectric.buildActivity(CommonFragmentActivity.class, intent).setup().get();

        // the list opens in selection mode with the copy button below; "all" picks the recording
        View menu = CameraTestSupport.await("the copy menu", 10000, () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null
                ? null : shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // its tiles show no download ring: nothing is being fetched
        ViewGroup grid = screen.findViewById(R.id.gridview);
        assertTrue(grid.getChildCount() > 0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View ring = grid.getChildAt(i).findViewById(R.id.round_progress_bar);
            assertTrue(ring == null || !ring.isShown());
        }
        CameraTestSupport.tap(screen.findViewById(R.id.btn_album_select));
        // the card's free space reads above the menu, which the bottom dialog lays over the foot of the screen
        View space = screen.findViewById(R.id.tv_space_num_text);
        int[] shown = new int[2];
        space.getLocationInWindow(shown);
        assertTrue(shown[1] + space.getHeight() <= space.getRootView().getHeight() - menu.getHeight());
        CameraTestSupport.tap(menu.findViewById(R.id.ll_file_move));
        CameraTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));

        String copying = screen.getString(R.string.storage_file_space_tf_copying);
        CameraTestSupport.await("the copying message", 10000, () -> ShadowToast.showedToast(copying));
        assertTrue(screen.isFinishing());
        File[] copied = CameraTestSupport.await("the copy on the TF card", 10000, () -> {
            File[] f = new File(cam.folder, CameraStandIn.SECOND).listFiles();
            return f != null && f.length > 0 ? f : null;
        });
        assertEquals(new File(cam.folder, CameraStandIn.NORMAL).list()[0], copied[0].getName());
        // the settings page tells the user that the copy is done
        String ok = settings.getString(R.string.storage_file_space_tf_success);
        CameraTestSupport.await("the copy-done toast", 10000, () -> ShadowToast.showedToast(ok));
    }
}

package com.bririrex.app.ui.fragment;

import android.os.Looper;
import android.widget.TextView;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.ui.activity.DeviceSettingNewActivity;
import com.bririrex.stub.camera.CameraStandIn;
import com.fennera.youmera.R;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22: the camera's storage page shows the card's size, and its format button empties the card. */
@RunWith(RobolectricTestRunner.class)
public class DeviceStorageFragmentTest {

    @AfterClass
    public static void stopCamera() {
        CameraStandIn.stop();
    }

    private static int recordings(CameraStandIn cam) {
        File[] files = new File(cam.folder, CameraStandIn.NORMAL).listFiles();
        return files == null ? 0 : files.length;
    }

    @Test
    public void storageShowsTheCardAndFormatEmptiesIt() throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        assertTrue(recordings(cam) > 0);
        Device dev = CameraTestSupport.connect(cam);
        CameraTestSupport.startHeartbeat();  // the camera reports the end of the format in its mailbox
        DeviceSettingNewActivity screen = CameraTestSupport.openSettings(dev, DeviceSettingNewActivity.KEY_DEVICE_STORAGE);
        TextView total = CameraTestSupport.await("the card size", 10000, () -> {
            TextView t = screen.findViewById(R.id.tv_total_storage);
            return t != null && t.getText().length() > 0 ? t : null;
        });
        assertTrue(total.getText().toString(), total.getText().toString().matches(".*\\d.*"));

        screen.findViewById(R.id.btn_storage_format).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        CameraTestSupport.await("the card emptied", 10000, () -> recordings(cam) == 0);
        // the progress dialog turns into the success message; the camera restarts, so the app lets it go
        String done = screen.getString(R.string.storage_msg_dev_sdcard_format_and_reset_ok_emmc);
        CameraTestSupport.await("the format success message", 15000, () -> {
            TextView shown = ShadowDialog.getLatestDialog().findViewById(R.id.progress_desc);
            return shown != null && done.contentEquals(shown.getText());
        });
        CameraTestSupport.await("the camera let go after the message", 10000, () -> !dev.isConnected);
    }
}

package com.bririrex.app.ui.fragment;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bririrex.app.ui.activity.DeviceSettingNewActivity;
import com.bririrex.stub.camera.CameraStandIn;
import com.fennera.youmera.R;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19: a pick-list setting (loop recording length) chosen on DeviceSettingParamFragment is saved on the camera. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingParamFragmentTest {

    @AfterClass
    public static void stopCamera() {
        CameraStandIn.stop();
    }

    private static RecyclerView.ViewHolder row(DeviceSettingNewActivity screen, int position) throws Exception {
        RecyclerView rv = screen.findViewById(R.id.device_setting_recycler_view);
        rv.scrollToPosition(position);  // the user scrolls the list to the row
        return CameraTestSupport.await("row " + position, 5000, () -> rv.findViewHolderForAdapterPosition(position));
    }

    @Test
    public void pickedLoopLengthIsSavedOnTheCamera() throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        Map<String, Object> settings = CameraTestSupport.cameraSettings(cam);
        DeviceSettingNewActivity screen = CameraTestSupport.openSettings(CameraTestSupport.connect(cam));
        screen.findViewById(R.id.record_duration_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RecyclerView) screen.findViewById(R.id.device_setting_recycler_view)).getAdapter().getItemCount() > 2);

        row(screen, 2).itemView.performClick();
        CameraTestSupport.await("the loop length on the camera", 10000, () -> Integer.valueOf(2).equals(settings.get("record_split_time")));

        // the camera is gone: the pick is not saved and the page says so
        CameraStandIn.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // a quick second tap is dropped
        row(screen, 0).itemView.performClick();
        String failed = screen.getString(R.string.comm_msg_save_failed);
        CameraTestSupport.await("the save-failed toast", 15000, () -> ShadowToast.showedToast(failed));
        assertEquals(2, settings.get("record_split_time"));
    }
}

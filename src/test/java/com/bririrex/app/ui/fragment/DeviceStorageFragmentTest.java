package com.bririrex.app.ui.fragment;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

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
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The camera's storage pages show the card's size and wear, and the format button empties the card. */
@RunWith(RobolectricTestRunner.class)
public class DeviceStorageFragmentTest {

    @AfterClass
    public static void stopCamera() {
        CameraTestSupport.stop();
    }

    private static int files(CameraStandIn cam, String dir) {
        File[] files = new File(cam.folder, dir).listFiles();
        return files == null ? 0 : files.length;
    }

    /**
     * Opens settings straight on the storage page and returns once the size text is non-empty,
     * contains a digit and the wear tabs are visible. Callers therefore start from a loaded page.
     */
    private static DeviceSettingNewActivity openStorage(Device dev) throws Exception {
        DeviceSettingNewActivity screen = CameraTestSupport.openSettings(dev, DeviceSettingNewActivity.KEY_DEVICE_STORAGE);
        TextView total = CameraTestSupport.await("the card size", 10000, () -> {
            TextView t = screen.findViewById(R.id.tv_total_storage);
            // A null result means the size is not there yet; otherwise the filled view is what
            // await hands back.
            return t != null && t.getText().length() > 0 ? t : null;
        });
        // The displayed text is passed as the failure message, so a failing match shows what was
        // on screen.
        assertTrue(total.getText().toString(), total.getText().toString().matches(".*\\d.*"));
        // the camera reports its card's wear: the health and use-frequency tabs show
        CameraTestSupport.await("the wear tabs", 10000, () -> screen.findViewById(R.id.ll_tab_layout).getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void tfCardFormatEmptiesItAndSaysSo() throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        // Reuses the first file name found in NORMAL as a path under SECOND. This needs NORMAL to
        // hold at least one file.
        File onCard = new File(cam.folder, CameraStandIn.SECOND + "/" + new File(cam.folder, CameraStandIn.NORMAL).list()[0]);
        // The copy gives SECOND a file, so the later empty-folder check proves the format deleted
        // something.
        Files.copy(new File(cam.folder, CameraStandIn.NORMAL + "/" + onCard.getName()).toPath(), onCard.toPath());
        Device dev = CameraTestSupport.connect(cam);
        CameraTestSupport.startHeartbeat();  // the camera reports the end of the format in its mailbox
        DeviceSettingNewActivity screen = openStorage(dev);
        // with the card's wear known, the totals still show their sizes
        CameraTestSupport.await("the totals with the wear", 10000, () -> screen.findViewById(R.id.tv_format_tips).getVisibility() == View.GONE);
        // A leftover "{0}" would mean the size was never filled into its text.
        assertFalse(((TextView) screen.findViewById(R.id.tv_total_storage)).getText().toString().contains("{0}"));

        // the user swipes the storage header to the TF card and formats it
        ViewPager heads = screen.findViewById(R.id.vp_multi_device_storage);
        // Switching without animation lets a single idle() bring page 1 on screen.
        heads.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The format button is looked up inside the fragment the adapter holds for position 1, the
        // page just shown.
        CameraTestSupport.tap(((FragmentPagerAdapter) heads.getAdapter()).getItem(1).getView().findViewById(R.id.btn_storage_format));
        shadowOf(Looper.getMainLooper()).idle();
        TextView cancel = ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn);
        assertEquals(screen.getString(R.string.common_cancel), cancel.getText().toString());
        TextView ok = ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn);
        assertEquals(screen.getString(R.string.comm_ok), ok.getText().toString());
        CameraTestSupport.tap(ok);
        CameraTestSupport.await("the TF card emptied", 10000, () -> files(cam, CameraStandIn.SECOND) == 0);
        // NORMAL still holding files shows that only the formatted storage was emptied.
        assertTrue(files(cam, CameraStandIn.NORMAL) > 0);
        // the progress dialog turns into the success message; the camera restarts, so the app lets it go
        String done = screen.getString(R.string.storage_msg_dev_sdcard_format_and_reset_ok_emmc);
        CameraTestSupport.await("the format success message", 15000, () -> {
            TextView shown = ShadowDialog.getLatestDialog().findViewById(R.id.progress_desc);
            return shown != null && done.contentEquals(shown.getText());
        });
        // The disconnect is awaited after the message, so the success text is checked while the
        // dialog is still up.
        CameraTestSupport.await("the camera let go after the message", 10000, () -> !dev.isConnected);
    }

    @Test
    public void oneStorageCameraShowsTheSingleStoragePage() throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        // A zero size for the second card makes the app take the one-storage path.
        cam.secondCardKb = 0;  // a camera with its TF card alone
        DeviceSettingNewActivity screen = openStorage(CameraTestSupport.connect(cam));
        // Without a second storage there is no header pager, only the pie chart page.
        assertNull(screen.findViewById(R.id.vp_multi_device_storage));
        assertNotNull(screen.findViewById(R.id.storage_pie_char_vew));
        TextView hours = CameraTestSupport.await("the health page", 5000, () -> screen.findViewById(R.id.tv_time_hours));
        assertEquals(String.valueOf(cam.cardHours), hours.getText().toString());
        // each figure beside its title
        assertTrue(CameraTestSupport.leftOf(screen.findViewById(R.id.tv_use_time), hours));
        assertTrue(CameraTestSupport.leftOf(screen.findViewById(R.id.tv_remain_time_title), screen.findViewById(R.id.tv_remain_time_value)));
        assertTrue(CameraTestSupport.leftOf(screen.findViewById(R.id.tv_has_format_times), screen.findViewById(R.id.tv_format_times_value)));
    }
}

package com.bririrex.app.ui.fragment;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.ui.activity.AdasCameraValidateActivity;
import com.bririrex.app.ui.activity.DeviceSettingNewActivity;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;
import com.bririrex.stub.camera.CameraStandIn;
import com.fennera.youmera.R;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A pick-list setting (loop recording length...) chosen on DeviceSettingParamFragment is saved on the camera. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // the options' texts measured as a phone draws them, so the rows are as high as there
public class DeviceSettingParamFragmentTest {

    @AfterClass
    public static void stopCamera() {
        CameraTestSupport.stop();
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
        CameraTestSupport.tap(CameraTestSupport.scrolledTo(screen.findViewById(R.id.record_duration_layout)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RecyclerView) screen.findViewById(R.id.device_setting_recycler_view)).getAdapter().getItemCount() > 2);

        CameraTestSupport.tap(row(screen, 2).itemView.findViewById(R.id.cb_change_param));  // the row's box, as the user sees it
        CameraTestSupport.await("the loop length on the camera", 10000, () -> Integer.valueOf(2).equals(settings.get("record_split_time")));

        // the camera is gone: the pick is not saved and the page says so
        CameraStandIn.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // a quick second tap is dropped
        CameraTestSupport.tap(row(screen, 0).itemView);
        String failed = screen.getString(R.string.comm_msg_save_failed);
        CameraTestSupport.await("the save-failed toast", 15000, () -> ShadowToast.showedToast(failed));
        assertEquals(2, settings.get("record_split_time"));
    }

    /** A camera whose parking power record ends with a parking run of two samples: the battery protection page shows it as parking. */
    @Test
    public void batteryPageShowsARecordEndingInAShortParkingRun() throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        long t = 1796126400L;  // 2026-12-01 12:00 UTC, in seconds as the camera writes its record
        Files.write(new File(cam.folder, "IPSRecord.txt").toPath(),
                ("$IPSPARK," + t + ",12.0,12.6\n$IPSPARK," + (t + 600) + ",12.0,12.5\n").getBytes(StandardCharsets.US_ASCII));
        Device dev = CameraTestSupport.connect(cam);
        dev.supportIpsShow = 1;  // a camera that shows its record
        DeviceSettingNewActivity screen = CameraTestSupport.openSettings(dev);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CameraTestSupport.tap(CameraTestSupport.scrolledTo(screen.findViewById(R.id.parking_battery_saving_layout)));
        String parking = screen.getString(R.string.parking_monitor);
        CameraTestSupport.await("the record shown", 10000, () -> {
            TextView status = screen.findViewById(R.id.tv_car_status);
            return status != null && status.getText().toString().startsWith(parking);
        });
        // the run lasted 600 s
        assertTrue(((TextView) screen.findViewById(R.id.tv_car_status)).getText().toString().contains("00:10:00"));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void olderAdasPageAsksBeforeItsCalibration() throws Exception {
        // a camera without the ADAS master switch: its ADAS row opens the older page, whose install guide asks first
        CameraStandIn cam = CameraTestSupport.start();
        Map<String, Object> settings = CameraTestSupport.cameraSettings(cam);
        settings.put("aiMasterSwitch", "na");
        settings.put("ai_algorithm_sensitivity", "low");
        DeviceSettingNewActivity screen = CameraTestSupport.openSettings(CameraTestSupport.connect(cam));
        CameraTestSupport.tap(screen.findViewById(R.id.ai_algorithm_layout));
        // opening keeps the camera at low; both level rows in the window; a tap on the high box goes to its row, which sets high, one box ticked
        CheckBox high = CameraTestSupport.await("the ADAS page", 5000, () -> screen.findViewById(R.id.cb_adas_high));
        CheckBox low = screen.findViewById(R.id.cb_adas_low);
        Thread.sleep(1000);  // time for a level the page would send on opening
        assertTrue(low.isChecked() && "low".equals(settings.get("ai_algorithm_sensitivity")));
        assertTrue(CameraTestSupport.inWindow(screen.findViewById(R.id.cl_adas_high)) && CameraTestSupport.inWindow(screen.findViewById(R.id.cl_adas_low)));
        CameraTestSupport.tap(high);
        CameraTestSupport.await("the high level on the camera", 10000, () -> "high".equals(settings.get("ai_algorithm_sensitivity")));
        CameraTestSupport.await("one box ticked", 5000, () -> high.isChecked() && !low.isChecked());
        CameraTestSupport.tap(screen.findViewById(R.id.cl_guide_install));
        // in a window 0.25 of the screen high: the question in full, Cancel and Go to preview inside it; a tap opens the preview
        SimpleDialog ask = (SimpleDialog) ShadowDialog.getLatestDialog();
        assertTrue(CameraTestSupport.inWindow(ask.findViewById(R.id.tv_simple_dialog_hint)) && CameraTestSupport.inWindow(ask.getSimpleCancelButton())
                && CameraTestSupport.inWindow(ask.getSimpleConfirmButton()));
        CameraTestSupport.tap(ask.getSimpleConfirmButton());
        assertEquals(AdasCameraValidateActivity.class.getName(), CameraTestSupport.nextStarted(screen, 5000).getComponent().getClassName());
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The user waits for the save to end (its waiting dialog gone) and goes back to the settings list. */
    private static void back(DeviceSettingNewActivity screen) throws Exception {
        CameraTestSupport.await("the save done", 5000, () -> !ShadowDialog.getLatestDialog().isShowing());
        screen.onBackPressed();
    }

    /** Opens a settings row's pick list and picks the entry with this label (from the list's array). */
    private static void pick(DeviceSettingNewActivity screen, int rowId, int arrayId, String label) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // past the quick-tap guard
        CameraTestSupport.tap(CameraTestSupport.scrolledTo(screen.findViewById(rowId)));
        shadowOf(Looper.getMainLooper()).idle();
        CameraTestSupport.tap(row(screen, Arrays.asList(screen.getResources().getStringArray(arrayId)).indexOf(label)).itemView);
    }

    @Test
    public void pickListsSendWhatTheySayAndTheCameraOffersItsChoices() throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        Map<String, Object> settings = CameraTestSupport.cameraSettings(cam);
        settings.put("aiMasterSwitch", "on");
        DeviceSettingNewActivity screen = CameraTestSupport.openSettings(CameraTestSupport.connect(cam));
        // the factory parking time is one the list knows
        assertTrue(shows(screen.findViewById(R.id.parking_duration_layout), "12 hours"));

        pick(screen, R.id.poweroff_delay_shutdown_layout, R.array.power_time_mode, "30 seconds");
        CameraTestSupport.await("the power-off delay", 10000, () -> Integer.valueOf(30).equals(settings.get("delay_poweroff_time")));
        back(screen);
        pick(screen, R.id.parking_battery_saving_layout, R.array.power_guard_mode, "High");
        CameraTestSupport.await("the battery protection", 10000, () -> "high".equals(settings.get("power_guard_value")));
        back(screen);

        // "format regularly" lists the camera's intervals: off, 7, 15 and 30 days
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CameraTestSupport.tap(CameraTestSupport.scrolledTo(screen.findViewById(R.id.format_sd_card_regular_layout)));
        shadowOf(Looper.getMainLooper()).idle();
        CameraTestSupport.tap(row(screen, 1).itemView);
        CameraTestSupport.await("the format interval", 10000, () -> Integer.valueOf(7).equals(settings.get("format_periodically")));
        back(screen);

        // the frame list shows every option in the window, each with its frame box; a tap on the last picks it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CameraTestSupport.tap(CameraTestSupport.scrolledTo(screen.findViewById(R.id.record_frame_layout)));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView frames = screen.findViewById(R.id.device_setting_recycler_view);
        View last = null;
        for (int i = 0; i < frames.getAdapter().getItemCount(); i++) {
            last = frames.findViewHolderForAdapterPosition(i).itemView;
            int[] at = new int[2];
            last.getLocationInWindow(at);
            assertTrue("frame option " + i + " in the window", at[1] + last.getHeight() <= last.getRootView().getHeight());
            assertNotNull(last.findViewById(R.id.record_frame_view).getBackground());
        }
        CameraTestSupport.tap(last.findViewById(R.id.cb_change_param));
        CameraTestSupport.await("the frame on the camera", 10000, () -> Integer.valueOf(2).equals(settings.get("display_mode")));
        for (int i = 0; i < frames.getAdapter().getItemCount(); i++) {  // one box ticked, the picked one's
            assertEquals(i == 2, ((CheckBox) frames.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cb_change_param)).isChecked());
        }
        back(screen);

        // the camera's 100-level G-sensor opens its driving/parking list
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CameraTestSupport.tap(CameraTestSupport.scrolledTo(screen.findViewById(R.id.collision_sensitivity_adjust_layout)));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("DeviceGSensorListFragment"));
        // both modes lie in the window, each at least 48 dp tall
        RecyclerView modes = screen.findViewById(R.id.recycler_view);
        for (int i = 0; i < 2; i++) {
            View mode = modes.findViewHolderForAdapterPosition(i).itemView;
            int[] at = new int[2];
            mode.getLocationInWindow(at);
            assertTrue("mode " + i, mode.getHeight() >= 48 * screen.getResources().getDisplayMetrics().density
                    && at[1] + mode.getHeight() <= mode.getRootView().getHeight());
        }
        // "Parked" opens its level page over the list; a tap on that page's blank foot stays on it
        int pages = screen.getSupportFragmentManager().getBackStackEntryCount();
        CameraTestSupport.tap(modes.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(++pages, screen.getSupportFragmentManager().getBackStackEntryCount());
        View levels = screen.getSupportFragmentManager().getFragments().get(screen.getSupportFragmentManager().getFragments().size() - 1).getView();
        CameraTestSupport.tap(levels.findViewById(R.id.v_hor_line));
        assertEquals(pages, screen.getSupportFragmentManager().getBackStackEntryCount());
        screen.onBackPressed();  // back on the list, "Driving" opens its own
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CameraTestSupport.tap(modes.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(pages, screen.getSupportFragmentManager().getBackStackEntryCount());

        // with driver assistance on, its car warning item shows
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        screen.onBackPressed();  // back on the settings list
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CameraTestSupport.tap(CameraTestSupport.scrolledTo(screen.findViewById(R.id.adas_master_switch_layout)));
        shadowOf(Looper.getMainLooper()).idle();
        View carWarning = CameraTestSupport.await("the ADAS page", 5000, () -> screen.findViewById(R.id.aiv_car_warning_detect));
        assertEquals(View.VISIBLE, carWarning.getVisibility());
    }

    @Test
    public void theCameraParkingModeIsTickedBehindAModeTheAppDoesNotKnow() throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        Map<String, Object> settings = CameraTestSupport.cameraSettings(cam);
        // a newer camera lists a parking mode this app does not know before the one it is in
        settings.put("parking_opt", "[\"smart\",\"normal\",\"timelapse\"]");
        settings.put("parking_status", "normal");
        DeviceSettingNewActivity screen = CameraTestSupport.openSettings(CameraTestSupport.connect(cam));
        CameraTestSupport.tap(CameraTestSupport.scrolledTo(screen.findViewById(R.id.parking_video_model_layout)));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView modes = screen.findViewById(R.id.device_setting_recycler_view);
        assertEquals(2, modes.getAdapter().getItemCount());
        // the modes it knows, in the camera's order, and the camera's own one ticked
        assertTrue(shows(row(screen, 0).itemView, screen.getString(R.string.parking_mode_normal)));
        assertTrue(((CheckBox) row(screen, 0).itemView.findViewById(R.id.cb_change_param)).isChecked());
        assertFalse(((CheckBox) row(screen, 1).itemView.findViewById(R.id.cb_change_param)).isChecked());
    }
}

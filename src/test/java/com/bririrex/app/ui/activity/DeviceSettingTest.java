package com.bririrex.app.ui.activity;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.albummgr.mode.VImage;
import com.bririrex.app.sdk.bz.albummgr.mode.VVideo;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.app.ui.util.MediaTestSupport;
import com.bririrex.app.ui.widget.ConfigTableView;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;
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
import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** On/off settings, reset a camera, on DeviceSettingNewActivity; and delete it from the camera list. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingTest {

    @AfterClass
    public static void stopCamera() {
        CameraTestSupport.stop();
    }

    private static void confirmLatestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        CameraTestSupport.tap(((SimpleDialog) ShadowDialog.getLatestDialog()).getSimpleConfirmButton());
    }

    @Test
    public void switchIsSavedOnTheCameraAndAFailedSaveIsShown() throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        Map<String, Object> settings = CameraTestSupport.cameraSettings(cam);
        DeviceSettingNewActivity screen = CameraTestSupport.openSettings(CameraTestSupport.connect(cam));
        ConfigTableView watermark = screen.findViewById(R.id.date_watermark_layout);
        assertTrue(watermark.isChecked());

        CameraTestSupport.tap(watermark);
        CameraTestSupport.await("the watermark off on the camera", 5000, () -> !"on".equals(settings.get("osd_switch")));
        assertFalse(watermark.isChecked());

        // the camera is gone: the next change is not saved, and the screen says so
        CameraStandIn.stop();
        CameraTestSupport.tap(watermark);
        String failed = screen.getString(R.string.comm_msg_save_failed);
        CameraTestSupport.await("the save-failed toast", 15000, () -> failed.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void speakerControlsShowAndHideWithTheSpeakerRow() throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        Map<String, Object> settings = CameraTestSupport.cameraSettings(cam);
        // a camera without a speaker level: no title, bar or buttons
        settings.remove("speaker_turn");
        Device dev = CameraTestSupport.connect(cam);
        DeviceSettingNewActivity screen = CameraTestSupport.openSettings(dev);
        for (int id : new int[] {R.id.tv_setting_speaker_title, R.id.btn_speaker_mute, R.id.speaker_seek_bar, R.id.btn_speaker_max}) {
            assertFalse(screen.findViewById(id).isShown());
        }

        // with one (as read on the next visit): mute, the bar and max on one line under their title; max sets the level
        settings.put("speaker_turn", 50);
        screen = CameraTestSupport.openSettings(dev);
        View mute = CameraTestSupport.scrolledTo(screen.findViewById(R.id.speaker_layout)).findViewById(R.id.btn_speaker_mute);
        View bar = screen.findViewById(R.id.speaker_seek_bar), max = screen.findViewById(R.id.btn_speaker_max);
        assertTrue(CameraTestSupport.above(screen.findViewById(R.id.tv_setting_speaker_title), bar));
        assertTrue(CameraTestSupport.leftOf(mute, bar) && CameraTestSupport.leftOf(bar, max));
        CameraTestSupport.tap(max);
        CameraTestSupport.await("the level at 100 on the camera", 5000, () -> Integer.valueOf(100).equals(settings.get("speaker_turn")));
    }

    @Test
    public void copyRowHoldsItsCaptionArrowAndRunningCopy() throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        Device dev = CameraTestSupport.connect(cam);
        // a copy to the card running (as the camera's copy status tells it): its arc and count in the row
        dev.resStatis.status = 1;
        dev.resStatis.success_num = 3;
        dev.resStatis.total_num = 12;
        DeviceSettingNewActivity screen = CameraTestSupport.openSettings(dev);
        View row = CameraTestSupport.scrolledTo(screen.findViewById(R.id.device_storage_copy_to_tf_layout));
        View title = row.findViewById(R.id.tv_file_space_copy_title), arc = row.findViewById(R.id.capv_copy);
        TextView count = row.findViewById(R.id.tv_copy_progress);
        assertTrue(CameraTestSupport.leftOf(title, arc) && CameraTestSupport.leftOf(arc, row.findViewById(R.id.tv_file_copy_arrow)));
        assertTrue(CameraTestSupport.inWindow(count) && "3/12".contentEquals(count.getText()));
        assertFalse(row.findViewById(R.id.iv_copy_tf_tip).isShown());
        assertEquals(1, captions(screen));

        // none running: the row without its arc and count
        dev.resStatis.status = 0;
        screen = CameraTestSupport.openSettings(dev);
        assertTrue(screen.findViewById(R.id.tv_file_space_copy_title).isShown());
        assertFalse(screen.findViewById(R.id.capv_copy).isShown() || screen.findViewById(R.id.tv_copy_progress).isShown());

        // a camera without a second storage: no row, and its caption nowhere
        cam.secondCardKb = 0;
        screen = CameraTestSupport.openSettings(CameraTestSupport.connect(cam));
        assertEquals(0, captions(screen));
    }

    /** How many texts on the screen show the copy row's caption. */
    private static int captions(DeviceSettingNewActivity screen) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(R.string.label_tv_file_space_copy_title), View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !v.isShown());
        return found.size();
    }

    @Test
    public void resetRestoresTheCameraAndDeleteRemovesIt() throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        Map<String, Object> settings = CameraTestSupport.cameraSettings(cam);
        Device dev = CameraTestSupport.connect(cam);
        settings.put("osd_switch", "off");
        BaseMainActivity main = Robolectric.buildActivity(BaseMainActivity.class).setup().get();
        DeviceSettingNewActivity screen = CameraTestSupport.openSettings(dev);

        CameraTestSupport.tap(CameraTestSupport.scrolledTo(screen.findViewById(R.id.device_reset_layout)));
        confirmLatestDialog();
        String done = screen.getString(R.string.reset_system_cfg_success);
        CameraTestSupport.await("the reset toast", 10000, () -> done.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("on", settings.get("osd_switch"));

        // delete, from the camera card's more on the list (the settings page offers it to a 4G camera of a community
        // build only): after the confirmation the camera leaves the app's list
        View card = CameraTestSupport.await("the camera card", 5000, () -> ((RecyclerView) main.findViewById(R.id.rv_device_fragment_youmera)).getChildAt(0));
        CameraTestSupport.tap(card.findViewById(R.id.iv_youmera_device_list_item_more));
        CameraTestSupport.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_pop_delete_device));
        confirmLatestDialog();
        CameraTestSupport.await("the camera removed", 5000,
                () -> AppLib.getInstance().devMgr.getDevByUuidAndBssid(dev.devUuid, dev.bssid) == null);

        // added again over Wi-Fi (its files gone from the phone), the camera fetches its urgent photo and clip as a new one does
        MediaTestSupport.waitFor("its downloads stopped", () -> AppLib.getInstance().localResMgr.downMgr.getDeviceDownloadMgr(dev).isIdle());
        CameraAlbumTest.removeLocalCopies(cam);
        Device again = CameraTestSupport.connect(cam);
        File event = new File(cam.folder, CameraStandIn.EVENT);
        MediaTestSupport.waitFor("the urgent photo and clip fetched", () -> new VImage(event.list((d, n) -> n.endsWith(".jpg"))[0], again).isDownFinish
                && new VVideo(event.list((d, n) -> n.endsWith(".mp4"))[0], again).isDownFinish);
    }
}

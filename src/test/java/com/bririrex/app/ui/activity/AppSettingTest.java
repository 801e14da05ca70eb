/*
 * Exercises the settings screen under Robolectric. Flipping each auto-download switch must update
 * the saved config, send one CONFIG_CHANGED message to a registered observer, and reach both a
 * camera added afterwards and that camera's stored row. The test then opens the time-format page,
 * picks a pattern and checks that the hub row previews the time in that pattern. The static row
 * helper is shared with AppStorageTest for reaching RecyclerView rows. The finally block
 * unregisters the observer, resets the time format and ends the activity, so none of this state
 * leaks into later tests of the run.
 */
package com.bririrex.app.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.bririrex.app.Waits;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalMsgID;
import com.bririrex.app.sdk.bz.confmgr.db.VConfigDao;
import com.bririrex.app.sdk.bz.confmgr.model.VConfig;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.framework.IMsgObserver;
import com.bririrex.app.sdk.framework.language.VTimeFormat;
import com.bririrex.app.sdk.sharedata.VParams;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.app.ui.widget.ConfigTableView;
import com.fennera.youmera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app settings hub, its auto-download switches and the time format page. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingTest {

    /** The list's row at position, scrolled into view as the user would. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) throws InterruptedException {
        // RecyclerView binds holders only for laid-out positions, so an off-screen row has no
        // holder until it is scrolled to.
        list.scrollToPosition(position);
        // Polls for up to 3000 ms for the bind. The assertion guarantees that the value returned
        // next is non-null.
        assertTrue(Waits.until(() -> list.findViewHolderForAdapterPosition(position) != null, 3000));
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void switchesAreSavedAndTheTimeFormatIsChosen() throws Exception {
        AppLib.getInstance().firstInit();
        // A CopyOnWriteArrayList keeps the count readable even if the observer is called from a
        // thread other than the test's.
        List<Integer> changes = new CopyOnWriteArrayList<>();
        IMsgObserver camList = (what, obj) -> changes.add(what); // as the camera list listens
        AppLib.getInstance().configMgr.register(GlobalMsgID.CONFIG_CHANGED, camList);
        ActivityController<AppSettingActivity> c = Robolectric.buildActivity(AppSettingActivity.class).setup();
        try {
            AppSettingActivity a = c.get();
            ConfigTableView image = a.findViewById(R.id.switch_auto_down_image);
            ConfigTableView video = a.findViewById(R.id.switch_auto_down_video);
            // Both starting states are captured so every later check compares against a negation,
            // whatever defaults the stored config holds.
            boolean img = image.isChecked(), vid = video.isChecked();
            CameraTestSupport.tap(image);
            assertEquals(!img, image.isChecked());
            // A fresh DAO reads the stored row rather than the in-memory config, proving the tap
            // was persisted.
            VConfig saved = new VConfigDao(RuntimeEnvironment.getApplication()).query();
            assertEquals(!img, saved.isAutoDownImageOnWifi);
            assertEquals(vid, saved.isAutoDownVideoOnWifi);
            // One tap gives exactly one CONFIG_CHANGED message.
            assertEquals(1, changes.size());
            // a camera added now takes the switches as they stand (one turned, the other not)
            Device added = new Device();
            // The bssid is the key used later by queryDeviceByBSSID.
            added.bssid = "02:00:00:00:39:01";
            AppLib.getInstance().devMgr.addDevice(added);
            assertEquals(!img, added.autoDownImage);
            assertEquals(vid, added.autoDownVideo);
            CameraTestSupport.tap(video);
            saved = new VConfigDao(RuntimeEnvironment.getApplication()).query();
            assertEquals(!vid, saved.isAutoDownVideoOnWifi);
            assertEquals(!img, saved.isAutoDownImageOnWifi);
            // the camera, as the next start reads it back, follows the switches as they stand now
            Device stored = AppLib.getInstance().devMgr.devDao.queryDeviceByBSSID(added.bssid);
            assertEquals(!img, stored.autoDownImage);
            assertEquals(!vid, stored.autoDownVideo);
            // Removes the camera so it does not stay in the device store for later tests. The
            // count checked next comes from the video tap.
            AppLib.getInstance().devMgr.deleteDevice(added);
            assertEquals(2, changes.size());

            // time format: the page lists "auto" and the patterns; picking one stores it
            ConfigTableView timeRow = a.findViewById(R.id.time_format_layout);
            CameraTestSupport.tap(timeRow);
            // The condition is never true, so this is a plain 200 ms pause while the page appears.
            Waits.until(() -> false, 200);
            assertTrue(a.findViewById(R.id.fl_app_setting_fragment_container).isShown());
            RecyclerView list = a.findViewById(R.id.app_setting_recycler_view);
            // Position 0 is the "auto" row, so position i shows getFulls().get(i - 1). For
            // example, position 2 shows index 1, the pattern read next.
            assertEquals(VTimeFormat.getFulls().size() + 1, list.getAdapter().getItemCount());
            String pattern = VTimeFormat.getFulls().get(1);
            CameraTestSupport.tap(row(list, 2).itemView.findViewById(R.id.cb_change_param));  // the box itself picks the row
            Waits.until(() -> false, 200);
            assertEquals(pattern, VTimeFormat.getUserFull());
            assertEquals(pattern, VParams.getParam("user_time_format_tagstring", ""));
            assertTrue(((CheckBox) row(list, 2).itemView.findViewById(R.id.cb_change_param)).isChecked());
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                // Exactly one box, at position 2, may be checked after the pick.
                assertEquals(i == 2, ((CheckBox) row(list, i).itemView.findViewById(R.id.cb_change_param)).isChecked());
            }

            // back to the hub: the row previews the time in the chosen pattern
            a.onBackPressed();
            Waits.until(() -> false, 200);
            assertTrue(a.findViewById(R.id.app_setting_scroll_view).isShown());
            String shown = timeRow.tableText.getText().toString();
            // Matches a four-digit year with slashes and a 24-hour clock. Passing the text as the
            // message shows it if the match fails.
            assertTrue(shown, shown.matches("\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        } finally {
            AppLib.getInstance().configMgr.unRegister(camList);
            // Clears the user pattern chosen above.
            VTimeFormat.setDefault(null);
            c.pause().stop().destroy();
        }
    }
}

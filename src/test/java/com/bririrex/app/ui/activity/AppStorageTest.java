/*
 * Checks the storage page opened from the settings hub. The test fakes the phone's StatFs figures
 * and leaves a single 300 KB thumbnail in an emptied cache. Clearing the cache must delete that
 * file and drop the button label to 0 B. On the space-limit list, the row at position 2 must be
 * refused with the not-enough-storage toast. The row at position 1 must be accepted as 200, stored
 * in both the live config and the database, and shown on the hub row.
 */
package com.bririrex.app.ui.activity;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bririrex.app.Waits;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.confmgr.db.VConfigDao;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.app.ui.widget.ConfigTableView;
import com.fennera.youmera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App storage and cache (AppStorageFragment, opened from the settings hub). */
@RunWith(RobolectricTestRunner.class)
public class AppStorageTest {

    @Test
    public void cacheIsClearedAndTheSpaceLimitIsChosen() throws Exception {
        AppLib.getInstance().firstInit();
        // the phone's storage: 4096-byte blocks, 1 GB total, 300 MB available
        File root = new File(StorageMgr.ROOT);
        root.mkdirs();
        // Argument order is total, free and available blocks. 262144 × 4096 bytes is 1 GiB, and
        // 76800 × 4096 = 314,572,800 bytes is 300 MiB available.
        ShadowStatFs.registerStats(root, 262144, 76800, 76800);
        // earlier tests of the run leave files in the cache folder: start from an empty cache
        try (Stream<Path> left = Files.walk(new File(StorageMgr.CACHE_PATH).toPath())) {
            // Reverse order visits children before their folders, because File.delete fails on a
            // non-empty directory.
            left.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
            // no cache folder yet
        }
        File cached = new File(StorageMgr.CACHE_PATH_THUMB, "t1.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // Writes 307,200 bytes, which reads as 300 kB in 1024-byte units or 307 kB in
            // 1000-byte units. Either fits the 3\d\d pattern checked below.
            out.write(new byte[300 * 1024]);
        }
        ActivityController<AppSettingActivity> c = Robolectric.buildActivity(AppSettingActivity.class).setup();
        try {
            AppSettingActivity a = c.get();
            CameraTestSupport.tap(a.findViewById(R.id.app_storage_layout));
            Waits.until(() -> false, 200);
            TextView clear = a.findViewById(R.id.btn_clear_cache);
            assertTrue(clear.getText().toString(), clear.getText().toString().matches(".*\\b3\\d\\d ?kB.*"));
            CameraTestSupport.tap(clear);
            assertFalse(cached.exists());
            assertTrue(clear.getText().toString(), clear.getText().toString().contains("0 B"));

            // available space: 200 MB fits in the free 300 MB, 500 MB does not
            ConfigTableView space = a.findViewById(R.id.available_space_layout);
            CameraTestSupport.tap(space);
            Waits.until(() -> false, 200);
            RecyclerView list = a.findViewById(R.id.app_setting_recycler_view);
            // Moves the main-looper clock on before the first row tap, so it is not taken as a
            // quick repeat of the tap that opened the page.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // This row's limit must exceed the 300 MB available, so only a toast follows and
            // nothing is stored.
            CameraTestSupport.tap(AppSettingTest.row(list, 2).itemView.findViewById(R.id.cb_change_param));
            Waits.until(() -> false, 100);
            assertEquals(a.getString(R.string.strorage_not_enough_download_forbid), ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the page ignores quick repeats
            CameraTestSupport.tap(AppSettingTest.row(list, 1).itemView.findViewById(R.id.cb_change_param));
            Waits.until(() -> false, 100);
            // Only the accepted row is checked; the refused row stays unchecked.
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                assertEquals(i == 1, ((CheckBox) AppSettingTest.row(list, i).itemView.findViewById(R.id.cb_change_param)).isChecked());
            }
            // Both the in-memory config and the saved row must hold the new limit.
            assertEquals(200, AppLib.getInstance().configMgr.config.appStorageSize);
            assertEquals(200, new VConfigDao(RuntimeEnvironment.getApplication()).query().appStorageSize);
            assertTrue(space.tableText.getText().toString(), space.tableText.getText().toString().contains("200"));
        } finally {
            c.pause().stop().destroy();
        }
    }
}

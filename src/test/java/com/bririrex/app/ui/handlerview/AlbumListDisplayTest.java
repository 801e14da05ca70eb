package com.bririrex.app.ui.handlerview;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.albummgr.mode.VBaseFile;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.ui.activity.LocalAlbumActivity;
import com.bririrex.app.ui.activity.SubtitlesTest;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.app.ui.util.MediaTestSupport;
import com.fennera.youmera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The local album list (LocalAlbumActivity's AlbumListDisplay): multi-select and delete, with and without the media store. */
@RunWith(RobolectricTestRunner.class)
public class AlbumListDisplayTest {

    private static String albumVideo(String name) throws Exception {
        File f = new File(StorageMgr.TRUNK_PATH_VIDEO, name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[4096]);
        }
        AppLib.getInstance().localResMgr.saveDownFile(f, true, null);
        return f.getAbsolutePath();
    }

    /** The file rows the list shows now (each row view carries its Holder). */
    private static List<View> rows(GridView grid) {
        List<View> rows = new ArrayList<>();
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View v = adapter.getView(i, null, grid);
            if (v.getTag() instanceof AlbumListDisplay.Holder && ((AlbumListDisplay.Holder) v.getTag()).file != null) {
                rows.add(v);
            }
        }
        return rows;
    }

    @Test
    public void selectSeveralAndDelete() throws Exception {
        MediaTestSupport.startApp();
        String a = albumVideo("20261201101010_0060.mp4"), b = albumVideo("20261201102010_0060.mp4"), c = albumVideo("20261201103010_0060.mp4");
        String d = albumVideo("20261201104010_0060.mp4");
        // the phone's decoder reads a 5 s length from the first file (a clip saved with no length on record)
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(a), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        LocalAlbumActivity activity = Robolectric.buildActivity(LocalAlbumActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridview);
        MediaTestSupport.waitFor("the four videos", () -> rows(grid).size() == 4);
        // four to a row (the code sizes each a quarter of the screen wide): the four side by side on one row
        shadowOf(Looper.getMainLooper()).idle();
        List<View> cells = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i).getTag() instanceof AlbumListDisplay.Holder) {
                cells.add(grid.getChildAt(i));
            }
        }
        assertEquals(4, cells.size());
        for (int i = 1; i < 4; i++) {
            assertTrue(CameraTestSupport.leftOf(cells.get(i - 1), cells.get(i)));
        }
        // the phone's own files show no download mark or word over their picture
        for (View cell : cells) {
            assertFalse(cell.findViewById(R.id.iv_file_item_download).isShown() || cell.findViewById(R.id.tv_file_item_download).isShown());
        }
        TextView length = cells.get(3).findViewById(R.id.video_durationg_txt);
        assertEquals(a, ((AlbumListDisplay.Holder) cells.get(3).getTag()).file.localUrl);
        MediaTestSupport.waitFor("the first file's length", () -> "00:05".equals(length.getText().toString()));
        // readable on a white or a black picture: white on its dark band
        int band = length.getBackground() instanceof ColorDrawable ? ((ColorDrawable) length.getBackground()).getColor() : 0;
        for (int picture : new int[] {Color.WHITE, Color.BLACK}) {
            double l1 = Color.luminance(length.getCurrentTextColor()) + 0.05, l2 = Color.luminance(ColorUtils.compositeColors(band, picture)) + 0.05;
            assertTrue(Math.max(l1, l2) / Math.min(l1, l2) >= 4.5);
        }

        // select mode with nothing picked: delete asks for a selection
        View menu = selectMode(activity);
        // the local album offers delete, not download, move or edit; the select bar takes the tab bar's place
        assertEquals(View.VISIBLE, menu.findViewById(R.id.file_delete_btn_lay).getVisibility());
        for (int id : new int[]{R.id.file_down_btn_lay, R.id.ll_file_move, R.id.file_filter_btn_lay, R.id.video_filter_btn_lay}) {
            assertEquals(View.GONE, menu.findViewById(id).getVisibility());
        }
        View tabs = activity.findViewById(R.id.ll_tab_layout);
        assertEquals(View.GONE, tabs.getVisibility());
        assertEntry(menu, R.id.file_delete_btn_lay, R.string.menu_delete);
        assertEntry(menu, R.id.file_share_btn_lay, R.string.share_menu_title);
        CameraTestSupport.tap(menu.findViewById(R.id.file_delete_btn_lay));
        assertEquals(activity.getString(R.string.album_msg_select_zero), ShadowToast.getTextOfLatestToast());

        // a file the media store does not know (the app's own folder): deleted at once, record and row too;
        // picked, its tick shows on its picture
        View picked = pick(grid, d);
        Rect tick = new Rect(), picture = new Rect();
        assertTrue(picked.findViewById(R.id.select_tag_img_new).getGlobalVisibleRect(tick));
        picked.findViewById(R.id.item_image_layout).getGlobalVisibleRect(picture);
        assertTrue(picture.contains(tick));
        CameraTestSupport.tap(menu.findViewById(R.id.file_delete_btn_lay));
        MediaTestSupport.waitFor("the list without it", () -> rows(grid).size() == 3);
        assertFalse(new File(d).exists());
        assertNull(AppLib.getInstance().localResMgr.videoDao.queryByFilePath(d));
        assertEquals(View.VISIBLE, tabs.getVisibility());

        // pick two the media store knows (Android 11+: it asks, the user allows): their files and records go, the list keeps the third
        MediaTestSupport.MediaStoreStandIn media = MediaTestSupport.startMediaStore();
        menu = selectMode(activity);
        pick(grid, a, b);
        CameraTestSupport.tap(menu.findViewById(R.id.file_delete_btn_lay));
        media.answerDelete(activity, true);
        MediaTestSupport.waitFor("the list without them", () -> rows(grid).size() == 1);
        assertFalse(new File(a).exists());
        assertFalse(new File(b).exists());
        assertNull(AppLib.getInstance().localResMgr.videoDao.queryByFilePath(a));
        assertNull(AppLib.getInstance().localResMgr.videoDao.queryByFilePath(b));
        assertTrue(new File(c).exists());
        assertEquals(c, ((AlbumListDisplay.Holder) rows(grid).get(0).getTag()).file.localUrl);

        // share: the picked video goes to the share panel (ShareUtils started as the launcher starts it); its WeChat sends that file
        MediaTestSupport.installWechatAndInitShare();
        menu = selectMode(activity);
        pick(grid, c);
        ShadowDialog.reset();  // the delete's progress dialog
        CameraTestSupport.tap(menu.findViewById(R.id.file_share_btn_lay));
        CameraTestSupport.tap(SubtitlesTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "WeChat"));
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/" + new File(c).getName()));
    }

    /** The menu entry is a row 48 dp high with its word right of its icon. */
    public static void assertEntry(View menu, int row, int word) {
        ViewGroup entry = menu.findViewById(row);
        assertEquals(Math.round(48 * entry.getResources().getDisplayMetrics().density), entry.getHeight());
        assertEquals(entry.getContext().getString(word), ((TextView) entry.getChildAt(1)).getText().toString());
        assertTrue(CameraTestSupport.leftOf(entry.getChildAt(0), entry.getChildAt(1)));
    }

    /** Taps the select button; returns the bottom menu that comes up. */
    private static View selectMode(LocalAlbumActivity activity) throws InterruptedException {
        CameraTestSupport.tap(activity.findViewById(R.id.btn_album_select));
        MediaTestSupport.waitFor("the bottom menu", () -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing();
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Scrolls each file's row into the window, as a user does, and taps it; returns the last one tapped. */
    private static View pick(GridView grid, String... paths) {
        View tapped = null;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            VBaseFile file = (VBaseFile) grid.getAdapter().getItem(i);
            if (file != null && java.util.Arrays.asList(paths).contains(file.localUrl)) {
                grid.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                tapped = grid.getChildAt(i - grid.getFirstVisiblePosition());
                CameraTestSupport.tap(tapped);
            }
        }
        return tapped;
    }
}

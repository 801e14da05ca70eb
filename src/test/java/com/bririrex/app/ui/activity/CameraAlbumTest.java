package com.bririrex.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.albummgr.mode.VImage;
import com.bririrex.app.sdk.bz.albummgr.mode.VVideo;
import com.bririrex.app.sdk.bz.albummgr.service.DeviceDownloadMgr;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.app.ui.handlerview.AlbumListDisplay;
import com.bririrex.app.ui.handlerview.AlbumListDisplayTest;
import com.bririrex.app.ui.util.MediaTestSupport;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;
import com.bririrex.stub.camera.CameraStandIn;
import com.fennera.youmera.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The camera album (CameraLiveActivity): videos, photos and urgent events tabs, select and select-all; delete of a camera photo. */
@RunWith(RobolectricTestRunner.class)
public class CameraAlbumTest {
    private Device dev;
    private CameraLiveActivity a;

    /** Also after a failure: the screen closed, the camera's downloads stopped and the camera let go as the app lets it
     *  go (a thread of this test that re-logs on would take the next test's session). */
    @After
    public void letCameraGo() {
        if (a != null) {
            a.finish();  // its rows' cover tasks still at work drop their results, not post them into the next test
        }
        if (dev != null) {
            AppLib.getInstance().localResMgr.downMgr.stop(dev);
            AppLib.getInstance().devMgr.deviceDisconnected(dev);
        }
    }

    @AfterClass
    public static void stopCamera() {
        if (CameraStandIn.get() != null) {
            removeLocalCopies(CameraStandIn.get());
        }
        CameraTestSupport.stop();
    }

    /** One phone storage for the whole run: no file of the camera's names kept in its album folders. */
    static void removeLocalCopies(CameraStandIn cam) {
        for (String name : new File(cam.folder, CameraStandIn.EVENT).list()) {
            new File(StorageMgr.getTrunkPathBySsid(cam.macAddr, 0, false) + name).delete();
            new File(StorageMgr.getTrunkPathBySsid(cam.macAddr, 1, false) + name).delete();
        }
    }

    /** The file rows that the shown album list of the screen holds now. */
    static List<View> rows(CameraLiveActivity a) {
        List<View> rows = new ArrayList<>();
        AlbumListDisplay list = shown(a.findViewById(R.id.fl_camera_container));
        ListAdapter adapter = list == null ? null : ((GridView) list.findViewById(R.id.gridview)).getAdapter();
        try {
            Field file = AlbumListDisplay.Holder.class.getDeclaredField("file");
            file.setAccessible(true);
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                View v = adapter.getView(i, null, list);
                if (v.getTag() instanceof AlbumListDisplay.Holder && file.get(v.getTag()) != null) {
                    rows.add(v);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return rows;
    }

    private static int photos(File event) {
        return event.list((d, n) -> n.endsWith(".jpg")).length;
    }

    private static void confirmLatestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        // the confirm dialog, though a download's progress dialog may have shown after it
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof SimpleDialog && shown.get(i).isShowing()) {
                CameraTestSupport.tap(((SimpleDialog) shown.get(i)).getSimpleConfirmButton());
                return;
            }
        }
        fail("no confirm dialog");
    }

    private static boolean idle(DeviceDownloadMgr downloads) {
        return downloads != null && downloads.isIdle();
    }

    private static AlbumListDisplay shown(View v) {
        if (v instanceof AlbumListDisplay) {
            return v.isShown() ? (AlbumListDisplay) v : null;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            AlbumListDisplay found = shown(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void tabsSelectAndSelectAll() throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        MediaTestSupport.useStorageRoot();
        // two snapshots (photos without a clip) beside the urgent event (photo and clip) the camera holds
        File event = new File(cam.folder, CameraStandIn.EVENT);
        File photo = event.listFiles((d, n) -> n.endsWith(".jpg"))[0];
        for (String stamp : new String[]{"20261201101010", "20261201102010"}) {
            Files.copy(photo.toPath(), new File(event, stamp + "_0001.jpg").toPath());
        }
        removeLocalCopies(cam);
        String clip = event.list((d, n) -> n.endsWith(".mp4"))[0];
        dev = CameraTestSupport.connect(cam);
        ActivityController<CameraLiveActivity> live = Robolectric.buildActivity(CameraLiveActivity.class, new Intent()
                .putExtra("extra_uuid", dev.devUuid).putExtra("extra_bssid", dev.bssid)
                .putExtra(CameraLiveActivity.IS_ONLY_DEVICE_ALBUM, true)).setup();
        a = live.get();
        MediaTestSupport.waitFor("the recording", () -> rows(a).size() == 1);

        CameraTestSupport.tap(a.findViewById(R.id.btn_snapshot_event));
        MediaTestSupport.waitFor("the two snapshots", () -> rows(a).size() == 2);
        TextView back = a.findViewById(R.id.btn_back_connect_device), title = a.findViewById(R.id.tv_live_title);
        CameraTestSupport.tap(a.findViewById(R.id.btn_live_menu));
        assertEquals(a.getString(R.string.comm_btn_check_all), back.getText().toString());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.ll_tab_layout).getVisibility());
        CameraTestSupport.tap(DownloadCameraPhotoTest.firstRow(a.findViewById(R.id.fl_camera_container)));
        assertEquals(MessageFormat.format(a.getString(R.string.select_file_title), 1, a.getString(R.string.select_file_image_title)), title.getText().toString());
        CameraTestSupport.tap(back);
        assertEquals(MessageFormat.format(a.getString(R.string.select_file_title), 2, a.getString(R.string.select_file_image_title)), title.getText().toString());
        assertEquals(a.getString(R.string.album_fragment_select_file_un_select), back.getText().toString());
        CameraTestSupport.tap(a.findViewById(R.id.btn_live_menu));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_tab_layout).getVisibility());

        // Delete in the album: a snapshot picked and deleted goes from the camera too (else it is listed and fetched again)
        CameraTestSupport.tap(a.findViewById(R.id.btn_live_menu));
        CameraTestSupport.tap(DownloadCameraPhotoTest.firstRow(a.findViewById(R.id.fl_camera_container)));
        MediaTestSupport.waitFor("the bottom menu", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AlbumListDisplayTest.assertEntry(menu, R.id.file_delete_btn_lay, R.string.menu_delete);
        AlbumListDisplayTest.assertEntry(menu, R.id.file_down_btn_lay, R.string.dialog_operate_file_download);
        CameraTestSupport.tap(menu.findViewById(R.id.file_delete_btn_lay));
        confirmLatestDialog();
        MediaTestSupport.waitFor("the snapshot gone from the camera and the tab", () -> photos(event) == 2 && rows(a).size() == 1);
        // Delete on the photo page: the other, opened on the photo page and deleted there, goes from the camera too
        CameraTestSupport.tap(DownloadCameraPhotoTest.firstRow(a.findViewById(R.id.fl_camera_container)));
        ActivityController<DownloadImageActivity> opened = Robolectric.buildActivity(DownloadImageActivity.class,
                shadowOf(a).getNextStartedActivity()).setup();
        DownloadImageActivity page = opened.get();
        // the page holds the album's downloads while it shows (a slow run has some left): held before the tap
        MediaTestSupport.waitFor("the downloads held", () -> !dev.canAutoDown() && idle(AppLib.getInstance().localResMgr.downMgr.getDeviceDownloadMgr(dev)));
        CameraTestSupport.tap(page.findViewById(R.id.btn_delete));
        confirmLatestDialog();
        assertTrue(page.isFinishing());
        opened.pause().stop().destroy();  // as the system ends it: the downloads go on
        MediaTestSupport.waitFor("the other snapshot gone from the camera", () -> photos(event) == 1);

        // the urgent photo and clip fetched before the tab opens (a photo whose download ends while the tab is
        // open is shown twice: once as the listed photo, once as downloaded in that view)
        MediaTestSupport.waitFor("the urgent photo and clip fetched", () -> new VImage(photo.getName(), dev).isDownFinish
                && new VVideo(clip, dev).isDownFinish && idle(AppLib.getInstance().localResMgr.downMgr.getDeviceDownloadMgr(dev)));
        CameraTestSupport.tap(a.findViewById(R.id.btn_urgent_event));
        MediaTestSupport.waitFor("the urgent photo and clip", () -> rows(a).size() == 2);
        // The reminder: the icon at the end of the "View in the album" row shows its bubble left of it, in full; a
        // second tap closes it
        View remind = shown(a.findViewById(R.id.fl_camera_container)).findViewById(R.id.iv_remind_popup);
        CameraTestSupport.tap(remind);
        PopupWindow bubble = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView words = (TextView) ((ViewGroup) bubble.getContentView()).getChildAt(0);
        assertEquals(a.getString(R.string.urgent_popup_remind), words.getText().toString());
        int[] bubbleAt = new int[2], iconAt = new int[2];
        bubble.getContentView().getLocationOnScreen(bubbleAt);
        remind.getLocationOnScreen(iconAt);
        assertTrue(CameraTestSupport.inWindow(words) && bubbleAt[0] >= 0 && bubbleAt[0] + bubble.getContentView().getWidth() <= iconAt[0]);
        CameraTestSupport.tap(remind);
        assertFalse(bubble.isShowing());
        // the phone turned with the bubble open: the album stays on this tab and its list, and closes the bubble
        CameraTestSupport.tap(remind);
        CameraTestSupport.turn(live, "+land");
        assertTrue(live.get() == a && !a.isFinishing() && !shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(2, rows(a).size());
    }
}

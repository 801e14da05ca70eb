package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalMsgID;
import com.bririrex.app.sdk.bz.albummgr.mode.VVideo;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsRmcInfo;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.app.ui.handlerview.ddsport.SportHandHelper;
import com.bririrex.app.ui.util.MediaTestSupport;
import com.bririrex.app.ui.widget.VVideoView;
import com.bririrex.app.ui.widget.ddsport.AltitudeView;
import com.bririrex.app.ui.widget.ddsport.SRVTrackView;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Play local album videos with next/previous, their GPS track and sport data, and delete one (LocalPlayerActivity, LocalNewMediaController). */
@RunWith(RobolectricTestRunner.class)
public class LocalPlayerTest {

    private CameraLiveActivity live;

    @After
    public void reset() {
        ShadowMediaPlayer.resetStaticState();
        if (live != null) {
            live.finish();
        }
    }

    @AfterClass
    public static void stopCamera() {
        CameraTestSupport.stop();
    }

    /** A recording in the album folder, registered in the album database as the download manager does. */
    private static String albumVideo(String name) throws Exception {
        File f = new File(StorageMgr.TRUNK_PATH_VIDEO, name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[4096]);
        }
        AppLib.getInstance().localResMgr.saveDownFile(f, true, null);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("file://" + f.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        return f.getAbsolutePath();
    }

    @Test
    public void nextPreviousAndDelete() throws Exception {
        MediaTestSupport.startApp();
        // delete, a file the media store does not know (the app's own folder): it goes at once, its record too, the screen closes
        String own = albumVideo("20261201100010_0060.mp4");
        LocalPlayerActivity o = Robolectric.buildActivity(LocalPlayerActivity.class, new Intent()
                .putExtra("extra", new String[]{own}).putExtra("position", 0)
                .putExtra(LocalPlayerActivity.IS_FROM_LOCAL_ALBUM, true)).setup().get();
        MediaTestSupport.waitFor("its video", () -> ("file://" + own).equals(o.videoPath));
        Thread.sleep(300);
        MediaTestSupport.waitFor("the screen settled", () -> true);
        CameraTestSupport.tap(o.findViewById(R.id.btn_delete));
        MediaTestSupport.waitFor("the delete", o::isFinishing);
        assertFalse(new File(own).exists());
        assertNull(AppLib.getInstance().localResMgr.videoDao.queryByFilePath(own));
        assertEquals(o.getString(R.string.album_msg_all_file_deleted), ShadowToast.getTextOfLatestToast());

        MediaTestSupport.MediaStoreStandIn media = MediaTestSupport.startMediaStore();
        String first = albumVideo("20261201101010_0060.mp4"), second = albumVideo("20261201102010_0060.mp4");
        // the first is a one-minute camera recording (the camera's list gives its length) with a GPS track as the
        // track download leaves it; the second has none
        VVideo video = AppLib.getInstance().localResMgr.videoDao.queryByFilePath(first);
        video.duration = 60000;
        AppLib.getInstance().localResMgr.videoDao.update(video);
        long start = video.createTime;
        SimpleDateFormat hms = new SimpleDateFormat("HHmmss", Locale.US), dmy = new SimpleDateFormat("ddMMyy", Locale.US);
        hms.setTimeZone(TimeZone.getTimeZone("UTC"));
        dmy.setTimeZone(TimeZone.getTimeZone("UTC"));
        StringBuilder gpx = new StringBuilder();
        for (long t = start + 10000; t <= start + 40000; t += 10000) {
            gpx.append("$GPRMC,").append(hms.format(t)).append(",A,3113.5000,N,12128.").append(t / 10000 % 10)
                    .append("000,E,20.0,90.0,").append(dmy.format(t)).append(",,,A*00\n");
        }
        File track = new File(SportHandHelper.getSportPathByVideoPath(0, first, true));
        track.getParentFile().mkdirs();
        Files.write(track.toPath(), gpx.toString().getBytes(StandardCharsets.US_ASCII));
        ActivityController<LocalPlayerActivity> ac = Robolectric.buildActivity(LocalPlayerActivity.class, new Intent()
                .putExtra("extra", new String[]{first, second}).putExtra("position", 0)
                .putExtra(LocalPlayerActivity.IS_FROM_LOCAL_ALBUM, true)).setup();
        LocalPlayerActivity a = ac.get();
        MediaTestSupport.waitFor("the first video", () -> ("file://" + first).equals(a.videoPath));
        MediaTestSupport.waitFor("the track on the map", () -> a.mapView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.mapView.modeBtn.getVisibility());
        // the screen opens the file again 200 ms after it shows (onResume); a user's first tap comes later
        Thread.sleep(300);
        MediaTestSupport.waitFor("the screen settled", () -> true);

        // the controls hide by themselves while a file plays; a tap on the picture brings them back
        a.mediaController.hide(true);
        View next = a.findViewById(R.id.btn_player_next_file);
        assertFalse(next.isShown());
        long t = android.os.SystemClock.uptimeMillis();
        View strip = a.findViewById(R.id.control_surface_view);
        strip.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        strip.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(next.isShown());

        // next plays the second; next again stays on the last; previous goes back
        CameraTestSupport.tap(a.findViewById(R.id.btn_player_next_file));
        MediaTestSupport.waitFor("the second video", () -> ("file://" + second).equals(a.videoPath));
        assertEquals(second, a.getCurrentVideoPath());
        MediaTestSupport.waitFor("no map without a track", () -> a.mapView.getVisibility() == View.GONE);
        MediaTestSupport.waitFor("no sport data without a track", () -> a.sportHandlerView.getVisibility() == View.GONE);
        CameraTestSupport.tap(a.findViewById(R.id.btn_player_next_file));
        assertEquals(1, a.getCurPos());
        CameraTestSupport.tap(a.findViewById(R.id.btn_player_last_file));
        MediaTestSupport.waitFor("the first video again", () -> ("file://" + first).equals(a.videoPath));
        MediaTestSupport.waitFor("its track again", () -> a.mapView.getVisibility() == View.VISIBLE);
        MediaTestSupport.waitFor("its sport data again", () -> a.sportHandlerView.getVisibility() == View.VISIBLE);

        // delete (Android 11+: the media store asks): refused, all stays
        CameraTestSupport.tap(a.findViewById(R.id.btn_delete));
        media.answerDelete(a, false);
        assertTrue(new File(first).exists());
        assertFalse(a.isFinishing());

        // full screen (the player's switch turns the phone): the player's own snapshot, back and DELETE, tapped
        CameraTestSupport.tap(a.findViewById(R.id.btn_player_switch_landscape));
        RuntimeEnvironment.setQualifiers("+land");
        ac.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        a.mediaController.show();  // the switch hides the controls; a tap on the picture brings them back
        View osd = a.findViewById(R.id.control_surface_view);
        // the snapshot, paused half-way: the picture at that time (the stand-in player draws none, the file gives it), shown as a thumbnail
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        a.mediaPlayerLib.seekTo(30000);
        a.mediaPlayerLib.pause();
        ShadowMediaMetadataRetriever.addFrame(first, a.mediaPlayerLib.getCurTime() * 1000, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
        CameraTestSupport.tap(osd.findViewById(R.id.menu_snapshot));
        MediaTestSupport.waitFor("the snapshot", () -> a.findViewById(R.id.capture_img_id).getVisibility() == View.VISIBLE);
        // the more menu's Delete, tapped: it asks; Cancel keeps the file
        a.mediaController.show();
        CameraTestSupport.tap(osd.findViewById(R.id.btn_player_more));
        CameraTestSupport.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.more_menu_delete_layout));
        SimpleDialog ask = (SimpleDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.album_con_confirm_delete_file), ask.getSimpleDes().getText().toString());
        CameraTestSupport.tap(ask.getSimpleCancelButton());
        assertTrue(new File(first).exists());
        a.mediaController.show();  // the more button hides the controls
        // back, as the back key there: leaves full screen, the player stays
        CameraTestSupport.tap(osd.findViewById(R.id.title_back));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        assertFalse(a.isFinishing());
        // full screen again, its DELETE allowed: the file and its record go, the screen closes
        a.mediaController.show();
        CameraTestSupport.tap(a.findViewById(R.id.btn_player_switch_landscape));
        a.mediaController.show();
        CameraTestSupport.tap(osd.findViewById(R.id.btn_delete));
        media.answerDelete(a, true);
        MediaTestSupport.waitFor("the delete", a::isFinishing);
        assertFalse(new File(first).exists());
        assertNull(AppLib.getInstance().localResMgr.videoDao.queryByFilePath(first));
        assertNotNull(AppLib.getInstance().localResMgr.videoDao.queryByFilePath(second));
        assertEquals(a.getString(R.string.album_msg_all_file_deleted), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(second).exists());

        // the lower panel's Back (the phone upright again) closes the player
        RuntimeEnvironment.setQualifiers("+port");
        LocalPlayerActivity b = Robolectric.buildActivity(LocalPlayerActivity.class, new Intent()
                .putExtra("extra", new String[]{second}).putExtra("position", 0)
                .putExtra(LocalPlayerActivity.IS_FROM_LOCAL_ALBUM, true)).setup().get();
        CameraTestSupport.tap(b.findViewById(R.id.vertical_show_view).findViewById(R.id.title_back));
        assertTrue(b.isFinishing());
    }

    /** A camera recording not downloaded, opened from the camera's playback list: full screen shows no DELETE, as the title bar shows none. */
    @Test
    public void cameraRecordingNotDownloadedHasNoDelete() throws Exception {
        Device dev = CameraTestSupport.connect(CameraTestSupport.start());
        live = Robolectric.buildActivity(CameraLiveActivity.class, new Intent().putExtra("extra_uuid", dev.devUuid)
                .putExtra("extra_bssid", dev.bssid).putExtra(CameraLiveActivity.IS_ONLY_DEVICE_ALBUM, true)).setup().get();
        CameraTestSupport.tap(live.findViewById(R.id.btn_playlive_video_event));
        View row = CameraTestSupport.await("the recording", 10000, () -> DownloadCameraPhotoTest.firstRow(live.findViewById(R.id.fl_camera_container)));
        CameraTestSupport.tap(row);
        ActivityController<LocalPlayerActivity> ac = Robolectric.buildActivity(LocalPlayerActivity.class, CameraTestSupport.nextStarted(live, 5000)).setup();
        LocalPlayerActivity a = ac.get();
        CameraTestSupport.tap(a.findViewById(R.id.btn_player_switch_landscape));
        RuntimeEnvironment.setQualifiers("+land");
        ac.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        a.mediaController.show();
        View osd = a.findViewById(R.id.control_surface_view);
        assertTrue(osd.findViewById(R.id.menu_snapshot).isShown());
        assertFalse(osd.findViewById(R.id.btn_delete).isShown());
    }

    /** An edited copy of a camera recording, named as the player names a saved copy: the title gives the recording's time. */
    @Test
    public void editedCopyTitleGivesTheRecordingTime() throws Exception {
        MediaTestSupport.startApp();
        String copy = albumVideo("f_video_20261201103010_0060.mp4");
        LocalPlayerActivity a = Robolectric.buildActivity(LocalPlayerActivity.class, new Intent()
                .putExtra("extra", new String[]{copy}).putExtra("position", 0)
                .putExtra(LocalPlayerActivity.IS_FROM_LOCAL_ALBUM, true)).setup().get();
        MediaTestSupport.waitFor("its video", () -> ("file://" + copy).equals(a.videoPath));
        String title = ((TextView) a.findViewById(R.id.tv_title)).getText().toString();
        assertTrue(title, title.startsWith("2026/12/01 10:30:10"));
    }

    /** The report page as the player's report action opens it, while the player writes the three stills of the clip. */
    @Test
    public void reportPageShowsTheClipAndStillsAndHandsThemOn() throws Exception {
        MediaTestSupport.startApp();
        MediaTestSupport.installWechatAndInitShare();
        String clip = albumVideo("20261201101010_0015.mp4");
        String[] stills = {ReportEditActivity.TRAFFIC_IMAGE_PATH1, ReportEditActivity.TRAFFIC_IMAGE_PATH2, ReportEditActivity.TRAFFIC_IMAGE_PATH3};
        ReportEditActivity a = Robolectric.buildActivity(ReportEditActivity.class, new Intent()
                .putExtra("extra_src_video_path", clip).putExtra("extra_video_duration", 15000L)
                .putExtra("extra_video_resolution", "1920x1080").putExtra("extra_src_image_path1", stills[0])
                .putExtra("extra_src_image_path2", stills[1]).putExtra("extra_src_image_path3", stills[2])).setup().get();
        assertEquals(15000, ((VVideoView) a.findViewById(R.id.videoView)).getDuration());
        int[] msgs = {GlobalMsgID.VIDEO_FRAME1_EXTRACTED, GlobalMsgID.VIDEO_FRAME2_EXTRACTED, GlobalMsgID.VIDEO_FRAME3_EXTRACTED};
        int[] views = {R.id.image1, R.id.image2, R.id.image3};
        for (int i = 0; i < 3; i++) {
            assertNull(((ImageView) a.findViewById(views[i])).getDrawable());
            try (FileOutputStream out = new FileOutputStream(stills[i])) {
                Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            AppLib.getInstance().videoMgr.notifyMessage(msgs[i], null);
            assertNotNull(((ImageView) a.findViewById(views[i])).getDrawable());
        }

        // share: the clip and the three stills go to WeChat together, with the reason
        ((EditText) a.findViewById(R.id.report_reason_edit)).setText("ran a red light");
        shadowOf(a).clickMenuItem(ReportEditActivity.MENU_SHARE);
        MediaTestSupport.waitFor("the share panel", () -> ShadowDialog.getLatestDialog() != null);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "WeChat");
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        assertEquals("ran a red light", sent.getStringExtra(Intent.EXTRA_TEXT));
        ArrayList<Uri> streams = sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(Arrays.asList(clip, stills[0], stills[1], stills[2]),
                Arrays.asList(streams.get(0).getPath(), streams.get(1).getPath(), streams.get(2).getPath(), streams.get(3).getPath()));
    }

    /** The sport data's altitude gauge: a video with a shorter track, after one played far into a longer track, draws. */
    @Test
    public void altitudeGaugeDrawsAShorterTrackAfterALongerOne() {
        AltitudeView gauge = new AltitudeView(RuntimeEnvironment.getApplication());
        gauge.layout(0, 0, 118, 118);
        gauge.updateGpsData(elevations(100, 102, 104, 106, 108, 110));
        gauge.updateView(5);
        gauge.updateGpsData(elevations(100, 101, 102));
        gauge.draw(new Canvas(Bitmap.createBitmap(118, 118, Bitmap.Config.ARGB_8888)));
    }

    /** The sport data's track of a car standing still: all its points are one position, drawn in the middle. */
    @Test
    public void trackOfAStandingCarIsDrawnInTheMiddle() {
        SRVTrackView track = new SRVTrackView(RuntimeEnvironment.getApplication(), null);
        track.layout(0, 0, 200, 100);
        List<GpsRmcInfo> still = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            still.add(new GpsRmcInfo("$GPRMC,10101" + i + ",A,3113.5000,N,12128.5000,E,0.0,90.0,011226,,,A*00"));
        }
        track.updateTrack(still);
        assertEquals(new Point(100, 50), track.pointList.get(0));
    }

    private static List<GpsRmcInfo> elevations(double... metres) {
        List<GpsRmcInfo> points = new ArrayList<>();
        for (double m : metres) {
            GpsRmcInfo p = new GpsRmcInfo();
            p.elevation = m;
            points.add(p);
        }
        return points;
    }

    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            CameraTestSupport.tap(v);
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}

package com.bririrex.app.ui.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.map.IMapAdapter;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.app.ui.player.LightLivePlayerController;
import com.bririrex.app.ui.widget.VMapView;
import com.bririrex.stub.camera.CameraStandIn;
import com.fennera.youmera.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.stream.Stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dragging the live view's timeline ruler back to a recording and tapping its thumbnail plays it back. */
@RunWith(RobolectricTestRunner.class)
public class TimelinePlaybackTest {

    @After
    public void closeScreens() {
        LiveViewTest.closeLiveViews();
    }

    @AfterClass
    public static void stopCamera() {
        CameraTestSupport.stop();
    }

    @Test
    public void rulerSeekPlaysTheRecordingThenLiveAgain() throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        Device dev = CameraTestSupport.connect(cam);
        LightLivePlayerActivity player = LiveViewTest.openLiveView(dev);
        // the camera's loop recording runs from 180 s to 120 s before it began: 150 s back is 15 dp on the ruler, 30 s in
        LightLivePlayerController.PlaybackInfo info = LiveViewTest.startPlayback(player);
        LightLivePlayerController ctrl = LiveViewTest.controller(player);
        assertTrue(info.url, info.url.endsWith("_0060.mp4"));
        assertEquals(player.getString(R.string.player_into_playback), ShadowToast.getTextOfLatestToast());
        long offsetS = info.offset / 1000 - (System.currentTimeMillis() - cam.bootTime) / 1000;  // less the time since the camera began
        assertTrue("offset " + offsetS, offsetS >= 25 && offsetS <= 35);
        assertEquals(View.GONE, player.findViewById(R.id.playback_thumb_layout).getVisibility());

        // back to now on the ruler: no thumbnail to tap, live again 2 s after the drag
        View image = player.findViewById(R.id.playback_thumb_image);
        LiveViewTest.dragRuler(player, -20);
        CameraTestSupport.await("no time picked", 5000, () -> image.getVisibility() == View.INVISIBLE);
        LiveViewTest.awaitPlaying(player, dev.getPlayUrl());
        assertTrue(ctrl.isPreview());
        assertEquals(player.getString(R.string.player_into_real_time_preview), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingDuringPlaybackEndsTheFileDownload() throws Exception {
        // the recording is 2 MB and the camera sends 100 kB a second: 20 s to fetch
        CameraStandIn cam = CameraTestSupport.start();
        try (Stream<Path> files = Files.walk(cam.folder.toPath())) {
            File rec = files.filter(p -> p.toString().endsWith("_0060.mp4")).findFirst().get().toFile();
            long modified = rec.lastModified();
            try (RandomAccessFile out = new RandomAccessFile(rec, "rw")) {
                out.setLength(2_000_000);
            }
            rec.setLastModified(modified);
        }
        cam.fileKbps = 100;
        LightLivePlayerActivity player = LiveViewTest.openLiveView(CameraTestSupport.connect(cam));
        LiveViewTest.startPlayback(player);
        CameraTestSupport.await("the fetch", 5000, () -> fetching() ? true : null);
        LiveViewTest.closeLiveViews();
        Thread.sleep(1000);
        assertFalse("still fetching", fetching());
    }

    private static boolean fetching() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("player_fetch"));
    }

    @Test
    public void mapDraggedAwayFromTheCarStaysThere() throws Exception {
        // the camera has a GPS fix and its live track holds the car's position, 31°13.5'N 121°28.2'E
        CameraStandIn cam = CameraTestSupport.start();
        Files.write(new File(cam.folder, "current.gpx").toPath(),
                "$GPRMC,101010,A,3113.5000,N,12128.2000,E,30.0,90.0,171226,,,A*00\n".getBytes(StandardCharsets.US_ASCII));
        AppLib.getInstance().trackMgr.gpsStateInfo.state = 2;
        LightLivePlayerActivity player = LiveViewTest.openLiveView(CameraTestSupport.connect(cam));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // the one-time ruler hint, tapped away
        View hint = SubtitlesTest.find(player.getWindow().getDecorView(), player.getString(R.string.tips_playback_seekbar_guide));
        if (hint != null) {
            CameraTestSupport.tap(hint);
        }
        CameraTestSupport.tap(player.findViewById(R.id.iv_mapmode_btn));
        VMapView mapView = player.findViewById(R.id.track_data_mapview);
        IMapAdapter map = mapView.getAdapter();
        CameraTestSupport.await("the map on the car", 10000, () -> Math.abs(map.getMapStatus().getLatlng().latitude - 31.225) < 1e-6);

        // the user drags the map away: it stays there while the car's position keeps coming
        int[] at = new int[2];
        mapView.getLocationInWindow(at);
        float x = at[0] + mapView.getWidth() / 2f, y = at[1] + mapView.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = player.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + 40, y + 60, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + 40, y + 60, 0));
        double away = map.getMapStatus().getLatlng().latitude;
        assertTrue("dragged to " + away, Math.abs(away - 31.225) > 1e-4);
        Thread.sleep(1000);  // five position updates
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(away, map.getMapStatus().getLatlng().latitude, 1e-9);

        // the locate button brings it back to the car
        CameraTestSupport.tap(player.findViewById(R.id.location_mode_btn));
        assertEquals(31.225, map.getMapStatus().getLatlng().latitude, 1e-6);
    }
}

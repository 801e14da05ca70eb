package com.bririrex.app.ui.handlerview;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.albummgr.mode.VVideo;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsTrack;
import com.bririrex.app.sdk.bz.gpsmgr.service.TrackDownMgr;
import com.bririrex.app.sdk.bz.map.util.MapUtils;
import com.bririrex.app.sdk.bz.paiyouq.dao.TrackPointDao;
import com.bririrex.app.sdk.bz.paiyouq.service.LocalStoryService;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.ui.activity.LocalPlayerActivity;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.app.ui.util.MediaTestSupport;
import com.bririrex.stub.camera.CameraStandIn;
import com.fennera.youmera.R;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The camera's GPS files of a track merged into the track file (TrackDownMgr), and track folders found again; a recording in a track plays with its map and sport data. */
@RunWith(RobolectricTestRunner.class)
public class TrackFilesTest {
    private Device connected;

    /** Also after a failure: the camera let go as the app lets it go, which ends its track downloads (a thread of this
     *  test that re-logs on would take the next test's session). */
    @After
    public void letCameraGo() {
        if (connected != null) {
            AppLib.getInstance().devMgr.deviceDisconnected(connected);
        }
    }

    @AfterClass
    public static void stopCamera() {
        CameraTestSupport.stop();
    }

    private static String rmc(String hms, String knots) {
        return "$GPRMC," + hms + ",A,3113.5000,N,12128.2000,E," + knots + ",90.0,011226,,,A*00\n";
    }

    private static String gga(String hms, String metres) {
        return "$GPGGA," + hms + ",3113.5000,N,12128.2000,E,1,08,0.9," + metres + ",M,0,M,,*47\n";
    }

    @Test
    public void gpsFilesAreMergedIntoTheTrack() throws Exception {
        MediaTestSupport.startApp();
        TrackDownMgr mgr = AppLib.getInstance().trackMgr.trackDownMgr;
        Device dev = new Device();
        dev.bssid = "00:11:22:33:44:55";
        String root = StorageMgr.TRUNK_PATH_TRACK + "t4/";
        GpsTrack track = new GpsTrack(root, MapUtils.parseCameraTimeStr("20261201101000", true), 120000);
        // two one-minute files as the camera sends them: the second point of the first file has an
        // event; 10:11:30 lies outside the first file's minute and is dropped
        Files.write(new File(track.getTrackFolderPath(), "20261201101000_60.gpx").toPath(), (rmc("101010", "27.0")
                + gga("101010", "10.0") + "$GSENSOR,EVT,1\n" + rmc("101020", "10.0") + gga("101020", "15.0")
                + rmc("101130", "60.0") + gga("101130", "99.0")).getBytes(StandardCharsets.US_ASCII));
        Files.write(new File(track.getTrackFolderPath(), "20261201101100_60.gpx").toPath(), (rmc("101110", "10.0")
                + gga("101110", "12.0") + rmc("101150", "10.0") + gga("101150", "20.0")).getBytes(StandardCharsets.US_ASCII));
        new File(root, "notes").mkdirs();  // not a track folder

        ArrayList<com.bririrex.app.sdk.bz.paiyouq.model.TrackPointData> points = new ArrayList<>();
        com.bririrex.app.sdk.bz.paiyouq.model.MotionTrack motion = mgr.filterNewDownloadFiles(dev, track, points);
        assertEquals(120000, track.alreadyTime);
        assertEquals(50, track.peakSpeed);  // 27 knots
        assertEquals(1, track.alreadyEvt);
        assertEquals("57.0/4", motion.totalElevationStr);
        assertEquals(20.0, motion.topElevation, 1e-9);
        assertEquals(13.0, motion.addElevation, 1e-9);  // climbs 10->15 and 12->20
        assertEquals(3, points.size());  // the event, then the start and end points
        assertEquals(track.start + 10000, track.pointStart.time);  // the track starts on its first point, 10:10:10
        File merged = new File(track.getTrackFilePath());
        assertEquals("GPS_20261201101000_120000_5_1.txt", merged.getName());
        String text = new String(Files.readAllBytes(merged.toPath()), StandardCharsets.US_ASCII);
        assertTrue(text.contains("$GSENSOR,EVT,1"));
        assertFalse(text.contains("101130"));

        // nothing new: no second merge
        assertNull(mgr.filterNewDownloadFiles(dev, track, new ArrayList<>()));
        // the track folder is found again with its span
        List<GpsTrack> found = mgr.scanNativeTrack(dev, root);
        assertEquals(1, found.size());
        assertEquals(track.start, found.get(0).start);
        assertEquals(120000, found.get(0).duration);
    }

    /** Puts the tracks (folder name, then each file's name and first point's time) on the camera, of a model with sport data, and connects: the app lists, downloads and unpacks them. */
    private Device connectWithTracks(String[][] tracks) throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        Field f = LocalStoryService.class.getDeclaredField("instance");  // the phone's track store of this app start
        f.setAccessible(true);
        f.set(null, null);
        for (String[] t : tracks) {
            File dir = new File(cam.folder, CameraStandIn.GPS + "/" + t[0]);
            dir.mkdirs();
            for (int i = 1; i < t.length; i += 2) {
                Files.write(new File(dir, t[i]).toPath(), (rmc(t[i + 1], "20.0") + gga(t[i + 1], "10.0")
                        + rmc(String.valueOf(Integer.parseInt(t[i + 1]) + 5), "30.0") + gga(String.valueOf(Integer.parseInt(t[i + 1]) + 5), "12.0"))
                        .getBytes(StandardCharsets.US_ASCII));
            }
        }
        cam.model = VerConstant.support_nomal[0];
        Device dev = connected = CameraTestSupport.connect(cam);
        for (String[] t : tracks) {
            long start = MapUtils.parseCameraTimeStr(t[0].substring(0, 14), true);
            assertTrue(new File(CameraTestSupport.await("the track row of " + t[0], 15000,
                    () -> LocalStoryService.instance().traceMgr.findTrack(start + 1000, dev.bssid)).gpsDataPath).exists());
        }
        return dev;
    }

    @Test
    public void tracksOnTheCameraEndAsTrackRowsAndPoints() throws Exception {
        // two tracks in the camera's storage: two minutes in two files, and one minute
        Device dev = connectWithTracks(new String[][]{{"20261201101000_120", "20261201101000_60.gpx", "101010", "20261201101100_60.gpx", "101150"},
                {"20261201110000_60", "20261201110000_60.gpx", "110030"}});
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(TrackPointDao.CONTENT_URI,
                new String[]{"type"}, "devBssid=?", new String[]{dev.bssid}, null)) {
            assertNotNull(c);
            assertEquals(4, c.getCount());  // each track's start and end point
        }
    }

    @Test
    public void aRecordingInATrackPlaysWithItsMapAndSportData() throws Exception {
        Device dev = connectWithTracks(new String[][]{{"20261201101000_60", "20261201101000_60.gpx", "101010"}});
        // a recording of the camera inside the track shows its map and sport data on its first opening
        File video = new File(StorageMgr.TRUNK_PATH_VIDEO, "20261201101010_0060.mp4");
        AppLib.getInstance().phoneMgr.storeMgr.createDirs();  // as the app's start does
        Files.write(video.toPath(), new byte[4096]);
        VVideo v = (VVideo) AppLib.getInstance().localResMgr.saveDownFile(video, true, dev);
        v.duration = 60000;  // as the camera's list gives it
        AppLib.getInstance().localResMgr.videoDao.update(v);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("file://" + v.localUrl), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Activity a = Robolectric.buildActivity(LocalPlayerActivity.class, new Intent().putExtra("extra", new String[]{v.localUrl})
                .putExtra(LocalPlayerActivity.IS_FROM_LOCAL_ALBUM, true)).setup().get();
        MediaTestSupport.waitFor("the track on the map", () -> a.findViewById(R.id.map_view_lay).getVisibility() == View.VISIBLE);
        MediaTestSupport.waitFor("its sport data", () -> a.findViewById(R.id.sport_view_lay).getVisibility() == View.VISIBLE);
    }
}

package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsRmcInfo;
import com.bririrex.app.sdk.bz.map.modle.VMapStatus;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.app.ui.handlerview.ddsport.SportHandHelper;
import com.bririrex.app.ui.util.MediaTestSupport;
import com.bririrex.app.ui.widget.VMapView;
import com.fennera.youmera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The album on a map (AlbumMapModeActivity) opens on the car's last known position; it marks the album's photos
 * and videos that have a position, and a tap on a thumbnail or a marker opens the file.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumMapModeTest {

    private static VMapView findMap(View v) {
        return find(v, VMapView.class);
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T m = find(((ViewGroup) v).getChildAt(i), type);
                if (m != null) {
                    return m;
                }
            }
        }
        return null;
    }

    @Test
    public void mapFollowsTheLastPositionOnEveryResume() throws Exception {
        MediaTestSupport.startApp();
        // no position yet: the map opens on its own default, not on the car
        ActivityController<AlbumMapModeActivity> c = Robolectric.buildActivity(AlbumMapModeActivity.class).setup();
        AlbumMapModeActivity a = c.get();
        assertEquals(a.getString(R.string.album_btn_custom_map), a.getSupportActionBar().getTitle());
        VMapView map = findMap(a.getWindow().getDecorView());
        assertNotNull(map);
        VMapStatus status = map.getAdapter().getMapStatus();
        assertTrue(status == null || status.getLatlng() == null || Math.abs(status.getLatlng().latitude - 31.225) > 1e-3);

        // the camera reports a position (31°13.5'N 121°28.2'E); the next resume centres the map on it
        GpsRmcInfo last = new GpsRmcInfo("$GPRMC,101010,A,3113.5000,N,12128.2000,E,30.0,90.0,171226,,,A*00");
        AppLib.getInstance().trackMgr.getLiveCacheTrack().updateCache(new ArrayList<>(Collections.singletonList(last)), new ArrayList<>());
        c.pause().resume();
        status = map.getAdapter().getMapStatus();
        assertEquals(31.225, status.getLatlng().latitude, 1e-6);
        assertEquals(121.47, status.getLatlng().longitude, 1e-6);

        // home closes the screen
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** A car near the equator (1°17.5'N 103°51'E): the map opens on it. */
    @Test
    public void mapOpensOnACarNearTheEquator() throws Exception {
        MediaTestSupport.startApp();
        GpsRmcInfo last = new GpsRmcInfo("$GPRMC,101010,A,0117.5000,N,10351.0000,E,30.0,90.0,171226,,,A*00");
        AppLib.getInstance().trackMgr.getLiveCacheTrack().updateCache(new ArrayList<>(Collections.singletonList(last)), new ArrayList<>());
        AlbumMapModeActivity a = Robolectric.buildActivity(AlbumMapModeActivity.class).setup().get();
        VMapStatus status = findMap(a.getWindow().getDecorView()).getAdapter().getMapStatus();
        assertEquals(1 + 17.5 / 60, status.getLatlng().latitude, 1e-6);
        assertEquals(103.85, status.getLatlng().longitude, 1e-6);
    }

    private static File jpeg(String name) throws Exception {
        File f = new File(StorageMgr.TRUNK_PATH_IMAGE, name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    @Test
    public void albumFilesWithAPositionAreMarkedAndOpen() throws Exception {
        MediaTestSupport.startApp();
        // a photo taken at 31.23N 121.48E (its EXIF position), one without a position, and a video whose GPS track
        // starts at 30N 120E
        File photo = jpeg("20261201101010.jpg"), bare = jpeg("20261201103010.jpg");
        ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, "31/1,13/1,48000/1000");
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "N");
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, "121/1,28/1,48000/1000");
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "E");
        exif.saveAttributes();
        AppLib.getInstance().localResMgr.saveDownFile(photo, false, null);
        AppLib.getInstance().localResMgr.saveDownFile(bare, false, null);
        File video = new File(StorageMgr.TRUNK_PATH_VIDEO, "20261201120000_0060.mp4");
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), new byte[4096]);
        AppLib.getInstance().localResMgr.saveDownFile(video, true, null);
        File track = new File(SportHandHelper.getSportPathByVideoPath(0, video.getAbsolutePath(), true));
        track.getParentFile().mkdirs();
        Files.write(track.toPath(), "$GPRMC,120010,A,3000.0000,N,12000.0000,E,20.0,90.0,011226,,,A*00\n".getBytes(StandardCharsets.US_ASCII));

        // no car position: the two positioned files in the list, newest first, and the map on the newest
        AlbumMapModeActivity a = Robolectric.buildActivity(AlbumMapModeActivity.class).setup().get();
        LinearLayout list = (LinearLayout) find(a.getWindow().getDecorView(), HorizontalScrollView.class).getChildAt(0);
        MediaTestSupport.waitFor("the positioned files", () -> list.getChildCount() == 2);
        VMapView map = findMap(a.getWindow().getDecorView());
        assertEquals(30.0, map.getAdapter().getMapStatus().getLatlng().latitude, 1e-6);
        CameraTestSupport.tap(list.getChildAt(1));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DownloadImageActivity.class.getName(), next.getComponent().getClassName());
        assertArrayEquals(new String[]{photo.getAbsolutePath()}, next.getStringArrayExtra("key_download_images"));
        // the video's marker is in the middle of the map: a tap plays it
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            map.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, map.getWidth() / 2f, map.getHeight() / 2f, 0));
        }
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(LocalPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertArrayEquals(new String[]{video.getAbsolutePath()}, next.getStringArrayExtra("extra"));

        // from the location of the photo without a position (10:30): the map centres on the photo nearest in time
        NearByActivity near = Robolectric.buildActivity(NearByActivity.class, new Intent()
                .putExtra("search_local_img", true).putExtra("search_local_file_path", bare.getAbsolutePath())).setup().get();
        VMapView nearMap = findMap(near.getWindow().getDecorView());
        MediaTestSupport.waitFor("the photo in the middle", () -> Math.abs(nearMap.getAdapter().getMapStatus().getLatlng().latitude - 31.23) < 1e-4);
    }
}

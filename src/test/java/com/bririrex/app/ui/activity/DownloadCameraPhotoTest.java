package com.bririrex.app.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.albummgr.mode.VImage;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.app.ui.handlerview.AlbumListDisplay;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;
import com.bririrex.stub.camera.CameraStandIn;
import com.fennera.youmera.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A photo on the camera, opened from the camera album, is downloaded on DownloadImageActivity, then shows its place. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WarrantyTest.PhonePlace.class)  // the phone's Geocoder: every position lies in Shenzhen
public class DownloadCameraPhotoTest {
    private ActivityController<?> album, photo;

    @After
    public void closeScreens() {
        for (ActivityController<?> c : new ActivityController<?>[]{photo, album}) {
            if (c != null) {
                c.pause().stop().destroy();
            }
        }
    }

    @AfterClass
    public static void stopCamera() {
        CameraTestSupport.stop();
    }

    /** Opens the camera's album as its card does, on its snapshot tab. */
    private CameraLiveActivity openSnapshots(Device dev) {
        album = Robolectric.buildActivity(CameraLiveActivity.class, new Intent()
                .putExtra("extra_uuid", dev.devUuid).putExtra("extra_bssid", dev.bssid)
                .putExtra(CameraLiveActivity.IS_ONLY_DEVICE_ALBUM, true)).setup();
        CameraLiveActivity a = (CameraLiveActivity) album.get();
        CameraTestSupport.tap(a.findViewById(R.id.btn_snapshot_event));
        return a;
    }

    /** The first file row of the album list shown on the screen, or null. */
    static View firstRow(View v) throws ReflectiveOperationException {
        if (v instanceof AlbumListDisplay && v.isShown()) {
            GridView grid = v.findViewById(R.id.gridview);
            Field file = AlbumListDisplay.Holder.class.getDeclaredField("file");
            file.setAccessible(true);
            for (int i = 0; i < grid.getChildCount(); i++) {
                View row = grid.getChildAt(i);
                if (row.getTag() instanceof AlbumListDisplay.Holder && file.get(row.getTag()) != null) {
                    return row;
                }
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View row = firstRow(((ViewGroup) v).getChildAt(i));
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void cameraPhotoOpenedFromTheAlbumIsDownloaded() throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        File events = new File(cam.folder, CameraStandIn.EVENT);
        File newest = events.listFiles((d, n) -> n.endsWith(".jpg"))[0];
        SimpleDateFormat stamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        // a snapshot (a photo without a clip) that the camera takes a minute after its newest photo, with a GPS fix
        cam.fix = new double[]{22.54, 113.93};
        File shot = cam.takePhoto(stamp.parse(newest.getName()).getTime() + 60_000);
        // the user has turned photo auto-download off in App settings: the photo is fetched by hand
        AppLib.getInstance().configMgr.config.isAutoDownImageOnWifi = false;
        Device dev = CameraTestSupport.connect(cam);

        CameraLiveActivity a = openSnapshots(dev);
        View row = CameraTestSupport.await("the snapshot in the album", 10000, () -> firstRow(a.findViewById(R.id.fl_camera_container)));
        CameraTestSupport.tap(row);
        Intent show = CameraTestSupport.nextStarted(a, 5000);
        assertEquals(DownloadImageActivity.class.getName(), show.getComponent().getClassName());
        String localUrl = show.getStringArrayExtra(DownloadImageActivity.KEY_DOWNLOAD_IMAGES)[0];
        assertEquals(shot.getName(), new File(localUrl).getName());

        photo = Robolectric.buildActivity(DownloadImageActivity.class, show).setup();
        DownloadImageActivity screen = (DownloadImageActivity) photo.get();
        View download = screen.findViewById(R.id.btn_download_image);
        assertEquals(View.VISIBLE, download.getVisibility());
        CameraTestSupport.tap(download);
        VImage image = CameraTestSupport.await("the photo downloaded", 15000, () -> {
            VImage i = AppLib.getInstance().localResMgr.imageDao.queryByFilePath(localUrl);
            return i != null && i.isDownFinish && download.getVisibility() == View.GONE ? i : null;
        });
        assertArrayEquals(Files.readAllBytes(shot.toPath()), Files.readAllBytes(new File(image.localUrl).toPath()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_share_image).getVisibility());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.dialog_download_finish_des),
                ((TextView) progress.findViewById(R.id.progress_desc)).getText().toString());
        // opened again, the photo shows where it was taken; with the phone's fix of now in a city (its Geocoder's)
        // with no offline map yet, the page offers the city's map and a tap asks to download it
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.54);
        here.setLongitude(113.93);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        photo.pause().stop().destroy();
        photo = Robolectric.buildActivity(DownloadImageActivity.class, show).setup();
        View offer = photo.get().findViewById(R.id.btn_download_offline_map);
        CameraTestSupport.await("the map and its offline map offer", 5000, offer::isShown);
        CameraTestSupport.tap(offer);
        assertEquals(screen.getString(R.string.download_offline_map_dialog_content),
                ((SimpleDialog) ShadowDialog.getLatestDialog()).getSimpleDes().getText().toString());
        new File(image.localUrl).delete();  // the phone's storage folder outlives the test
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // the page decodes the photo as a phone does (and as the start runs)
    public void photoWhoseAutoDownloadThePageStoppedIsFetchedWholeAfterIt() throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        // a large snapshot (the camera's picture and 4 MB more) that the camera's Wi-Fi sends in about 4 s
        File shot = cam.takePhoto(System.currentTimeMillis() - 30_000);
        Files.write(shot.toPath(), new byte[4 << 20], StandardOpenOption.APPEND);
        cam.fileKbps = 1000;
        AppLib.getInstance().configMgr.config.isAutoDownImageOnWifi = true;  // App settings' photo switch on
        AppLib.getInstance().phoneMgr.storeMgr.createDirs();  // the app's folders, as its start (AppLib.initDelay) makes them
        Device dev = CameraTestSupport.connect(cam);
        File local = new File(new VImage(shot.getName(), dev).localUrl), thumb = new File(StorageMgr.CACHE_PATH_THUMB + shot.getName());
        CameraLiveActivity a = openSnapshots(dev);
        View row = CameraTestSupport.await("the snapshot", 10000, () -> firstRow(a.findViewById(R.id.fl_camera_container)));
        CameraTestSupport.await("the photo being fetched", 10000, () -> new File(local + ".part").exists());
        CameraTestSupport.tap(row);
        photo = Robolectric.buildActivity(DownloadImageActivity.class, CameraTestSupport.nextStarted(a, 5000)).setup();
        ImageView shown = photo.get().findViewById(R.id.iv_download_image);
        CameraTestSupport.await("the photo shown from the camera, its fetch stopped", 15000,
                () -> shown.getDrawable() != null && !new File(local + ".part").exists());
        assertFalse(local + " left", local.exists());
        assertFalse(thumb + " left", thumb.exists());
        photo.pause().stop().destroy();
        photo = null;
        CameraTestSupport.await("the photo fetched after the page", 30000, () -> local.length() == shot.length());
        assertArrayEquals(Files.readAllBytes(shot.toPath()), Files.readAllBytes(local.toPath()));
        local.delete();
    }
}

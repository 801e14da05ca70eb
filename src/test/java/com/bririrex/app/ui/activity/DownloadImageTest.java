package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.ui.fragment.CameraTestSupport;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Snapshot in playback, its thumbnail opens the photo on DownloadImageActivity; the photo is shown and deleted. */
@RunWith(RobolectricTestRunner.class)
public class DownloadImageTest {

    /**
     * Destroys every live view opened through LiveViewTest.open, so the next test starts without a
     * running player.
     */
    @After
    public void closeScreens() {
        LiveViewTest.closeLiveViews();
    }

    @AfterClass
    public static void stopCamera() {
        CameraTestSupport.stop();
    }

    @Test
    public void snapshotOpensThePhotoWhichCanBeDeleted() throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        Device dev = CameraTestSupport.connect(cam);
        LightLivePlayerActivity player = LiveViewTest.openLiveView(dev);
        // a second after the screen shows, the one-time hint that the ruler plays recordings back covers it until tapped
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View hint = SubtitlesTest.find(player.getWindow().getDecorView(), player.getString(R.string.tips_playback_seekbar_guide));
        // The hint is shown only once, so a screen that already showed it returns null and no tap
        // is needed.
        if (hint != null) {
            CameraTestSupport.tap(hint);
        }
        LiveViewTest.startPlayback(player);
        ImageView thumb = player.findViewById(R.id.iv_snapshot_thumb);
        CameraTestSupport.tap(player.findViewById(R.id.iv_snapshot));
        // The thumbnail's tag under its own id is awaited as the sign that the snapshot arrived,
        // for at most 15000 ms.
        CameraTestSupport.await("the snapshot thumbnail", 15000, () -> thumb.getTag(thumb.getId()));
        assertEquals(View.VISIBLE, thumb.getVisibility());

        CameraTestSupport.tap(thumb);
        Intent show = shadowOf(player).getNextStartedActivity();
        assertEquals(DownloadImageActivity.class.getName(), show.getComponent().getClassName());
        // Only the first path of the string array is checked, and a non-empty file shows the
        // picture was written to disk.
        File photo = new File(show.getStringArrayExtra(DownloadImageActivity.KEY_DOWNLOAD_IMAGES)[0]);
        assertTrue(photo + " saved", photo.length() > 0);

        // Robolectric does not launch the started intent, so the screen is built from it by hand.
        ActivityController<DownloadImageActivity> c = Robolectric.buildActivity(DownloadImageActivity.class, show).setup();
        DownloadImageActivity screen = c.get();
        ImageView shown = screen.findViewById(R.id.iv_download_image);
        CameraTestSupport.await("the photo shown", 5000, () -> shown.getDrawable() != null);
        assertFalse("a frame without a place shows no map", screen.findViewById(R.id.fl_map_layout).isShown());
        CameraTestSupport.tap(screen.findViewById(R.id.btn_delete));
        // Runs the main looper so the confirm dialog opened by the delete tap is showing before
        // its button is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        CameraTestSupport.tap(((SimpleDialog) ShadowDialog.getLatestDialog()).getSimpleConfirmButton());
        assertEquals(screen.getString(R.string.album_msg_all_file_deleted), ShadowToast.getTextOfLatestToast());
        assertFalse(photo.exists());
        assertTrue(screen.isFinishing());
        // Ends this screen's lifecycle, which closeScreens does not cover because it was not
        // opened through LiveViewTest.
        c.pause().stop().destroy();
    }
}

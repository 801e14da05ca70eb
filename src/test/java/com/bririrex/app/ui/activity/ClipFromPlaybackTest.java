package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.View;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.app.ui.player.LightLivePlayerController;
import com.bririrex.app.ui.util.TouchUtils;
import com.bririrex.stub.camera.CameraStandIn;
import com.ddplib.network.proxy.ProxyTask;
import com.fennera.youmera.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** In playback the crop button cuts a clip of the recording; done saves it and opens it in LocalPlayerActivity. */
@RunWith(RobolectricTestRunner.class)
public class ClipFromPlaybackTest {

    @After
    public void closeScreens() throws Exception {
        LiveViewTest.closeLiveViews();
        resetTaps();
    }

    /** Taps of other tests count against ours and ours against theirs (Robolectric's clock restarts per test). */
    private static void resetTaps() throws Exception {
        Field lastTap = TouchUtils.class.getDeclaredField("lastTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
    }

    /** Taps less than 1.5 s apart are dropped as repeats. */
    private static void pauseBetweenTaps() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    }

    @AfterClass
    public static void stopCamera() {
        CameraTestSupport.stop();
    }

    @Test
    public void cropInPlaybackSavesTheClipAndPlaysIt() throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        Device dev = CameraTestSupport.connect(cam);
        resetTaps();
        LightLivePlayerActivity player = LiveViewTest.openLiveView(dev);
        LightLivePlayerController.PlaybackInfo info = LiveViewTest.startPlayback(player);
        // the recording as Android's extractor reads it once the proxy holds it: one video track
        ProxyTask proxy = ProxyTask.obtain(info.url);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(proxy.proxyFilePath),
                MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080), new byte[4096]);

        CameraTestSupport.tap(player.findViewById(R.id.iv_crop_btn));
        CameraTestSupport.await("the crop bar", 5000, () -> player.findViewById(R.id.rl_ctrl_crop).getVisibility() == View.VISIBLE);
        assertTrue(LiveViewTest.controller(player).isCroping());
        // done before 5 s of the recording have played is refused: the clip is too short
        View done = player.findViewById(R.id.tv_crop_btn);
        pauseBetweenTaps();
        CameraTestSupport.tap(done);
        assertEquals(player.getString(R.string.share_video_crop_time_too_short), ShadowToast.getTextOfLatestToast());
        assertTrue(LiveViewTest.controller(player).isCroping());
        // the user lets 5 s play (the shortest clip), then taps done
        CameraTestSupport.await("5 s cut", 15000,
                () -> shadowOf(done.getBackground()).getCreatedFromResId() == R.drawable.player_icon_light_done_enable);
        assertTrue(new File(proxy.proxyFilePath).length() > 0);
        pauseBetweenTaps();
        CameraTestSupport.tap(done);

        Intent clip = CameraTestSupport.nextStarted(player, 10000);
        assertEquals(LocalPlayerActivity.class.getName(), clip.getComponent().getClassName());
        File saved = new File(clip.getStringArrayExtra("extra")[0]);
        assertTrue(saved + " saved", saved.length() > 0 && saved.getName().startsWith("L_"));
        assertEquals(dev.devUuid, clip.getStringExtra("extra_uuid"));
        assertEquals(dev.bssid, clip.getStringExtra("extra_bssid"));
    }

    /** A Mini5 camera cannot cut clips: its crop button opens the camera's playback list instead. */
    @Test
    public void cropOnAMini5OpensThePlaybackList() throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        cam.model = "DDPai Mini5";
        Device dev = CameraTestSupport.connect(cam);
        resetTaps();
        LightLivePlayerActivity player = LiveViewTest.openLiveView(dev);

        CameraTestSupport.tap(player.findViewById(R.id.iv_crop_btn));
        Intent album = CameraTestSupport.nextStarted(player, 5000);
        assertEquals(CameraLiveActivity.class.getName(), album.getComponent().getClassName());
        assertTrue(album.getBooleanExtra("is_only_device_playback", false));
    }
}

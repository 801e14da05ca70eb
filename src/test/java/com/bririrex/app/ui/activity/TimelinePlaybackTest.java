package com.bririrex.app.ui.activity;

import android.view.View;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.app.ui.player.LightLivePlayerController;
import com.bririrex.stub.camera.CameraStandIn;
import com.fennera.youmera.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
}

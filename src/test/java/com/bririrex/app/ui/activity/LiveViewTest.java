package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.player.AbsMediaPlayerLib;
import com.bririrex.app.sdk.player.TcpDirectMediaPlayer;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.app.ui.player.LightLivePlayerController;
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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Picking the camera Wi-Fi in the device search connects the camera and opens its live view. */
@RunWith(RobolectricTestRunner.class)
public class LiveViewTest {

    @After
    public void closeScreens() {
        closeLiveViews();
    }

    @AfterClass
    public static void stopCamera() {
        CameraTestSupport.stop();
    }

    @Test
    public void pickCameraWifiConnectsAndOpensLiveView() throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        SearchDeviceActivity search = Robolectric.buildActivity(SearchDeviceActivity.class).setup().get();
        ListView list = (ListView) ((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0);
        CameraTestSupport.tap(list.getChildAt(0));

        Intent live = CameraTestSupport.nextStarted(search, 20000);
        assertEquals(LightLivePlayerActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(cam.uuid, live.getStringExtra("extra_uuid"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.device_add_success),
                ShadowToast.getTextOfLatestToast());
        Device dev = AppLib.getInstance().devMgr.getDevByUuidAndBssid(cam.uuid, live.getStringExtra("extra_bssid"));
        assertNotNull(dev);
        assertTrue(dev.isConnected);

        // the live view plays the camera's live stream, its picture is out and the camera knows it is watched
        LightLivePlayerActivity player = open(live);
        awaitPlaying(player, dev.getPlayUrl());
        assertTrue(controller(player).isPreview());
        assertEquals(View.GONE, player.findViewById(R.id.playback_buffer_text).getVisibility());
        assertEquals(dev.getName(), ((TextView) player.findViewById(R.id.tv_device_name)).getText().toString());
        Field ddp = CameraStandIn.class.getDeclaredField("ddp");
        Field liveState = ddp.getType().getDeclaredField("liveState");
        ddp.setAccessible(true);
        liveState.setAccessible(true);
        assertEquals(1, liveState.getInt(ddp.get(cam)));

        // a live view asked for a camera the app does not know closes at once
        Intent unknown = new Intent(live).putExtra("extra_uuid", "nope").putExtra("extra_bssid", "00:00:00:00:00:01");
        assertTrue(open(unknown).isFinishing());
    }

    // region shared by the other live view tests (timeline, snapshot, clip)

    private static final List<ActivityController<LightLivePlayerActivity>> OPENED = new ArrayList<>();

    static LightLivePlayerActivity open(Intent live) {
        ActivityController<LightLivePlayerActivity> c = Robolectric.buildActivity(LightLivePlayerActivity.class, live).setup();
        OPENED.add(c);
        return c.get();
    }

    /** Leaves the live views a test opened (stops their player, timer and proxy). */
    static void closeLiveViews() {
        for (ActivityController<LightLivePlayerActivity> c : OPENED) {
            c.pause().stop().destroy();
        }
        OPENED.clear();
    }

    /** Opens the live view of a connected camera, as the camera card does, once its picture is out. */
    static LightLivePlayerActivity openLiveView(Device dev) throws Exception {
        Intent live = new Intent(RuntimeEnvironment.getApplication(), LightLivePlayerActivity.class)
                .putExtra("extra_uuid", dev.devUuid).putExtra("extra_bssid", dev.bssid);
        LightLivePlayerActivity player = open(live);
        awaitPlaying(player, dev.getPlayUrl());
        return player;
    }

    static LightLivePlayerController controller(LightLivePlayerActivity player) {
        return (LightLivePlayerController) player.playerController;
    }

    /** Waits until the screen's player plays this stream. */
    static void awaitPlaying(LightLivePlayerActivity player, String url) throws Exception {
        Field path = TcpDirectMediaPlayer.class.getDeclaredField("mediaPath");
        path.setAccessible(true);
        CameraTestSupport.await("the player on " + url, 10000, () -> {
            AbsMediaPlayerLib lib = player.playerLib;
            return lib.isPlaying() && url.equals(path.get(lib)) && !player.isFinishing();
        });
    }

    /** The user drags the ruler back 150 s into the camera's loop recording and taps the thumbnail: playback. */
    static LightLivePlayerController.PlaybackInfo startPlayback(LightLivePlayerActivity player) throws Exception {
        dragRuler(player, 15);
        View image = player.findViewById(R.id.playback_thumb_image);
        CameraTestSupport.await("the picked time", 5000, () -> image.getTag(image.getId()));
        CameraTestSupport.tap(image);
        LightLivePlayerController ctrl = controller(player);
        LightLivePlayerController.PlaybackInfo info = CameraTestSupport.await("playback", 10000,
                () -> ctrl.isPlayback() && !ctrl.isPreview() ? ctrl.getPlaybackInfo() : null);
        awaitPlaying(player, info.url);
        return info;
    }

    /** The user drags the timeline ruler to the right by dp (back in time: 10 s a dp) and lets go. */
    static void dragRuler(LightLivePlayerActivity player, float dp) {
        View ruler = player.findViewById(R.id.rl_playback_ruler);
        float px = dp * player.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 5, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10 + px, 5, 0));
    }
    // endregion
}

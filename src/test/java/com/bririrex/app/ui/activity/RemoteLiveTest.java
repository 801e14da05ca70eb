package com.bririrex.app.ui.activity;

import android.app.Activity;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.bz.devnet.dao.SimflowDao;
import com.bririrex.app.sdk.bz.devnet.handler.MqttApiHandlerMgr;
import com.bririrex.app.ui.adapter.Device4GAdapter;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.app.ui.fragment.YoumeraDeviceFragmentTest;
import com.bririrex.app.ui.usermsg.Screens;
import com.bririrex.stub.server.CloudStandIn;
import com.fennera.youmera.R;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import static com.bririrex.app.ui.fragment.CameraTestSupport.await;
import static com.bririrex.app.ui.fragment.CameraTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A 4G camera on the user's account, away from the phone (on mobile data), with GPS, cloud album and an
 * active card: its card's first tile finds the car, whose menu opens the remote live view over MQTT
 * (RemoteLiveActivity), which captures a picture and switches to the rear camera; with its data card halted
 * the menu refuses. The capture opens full size and is listed in the cloud album.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteLiveTest {
    private static final String NAME = "13700000027", UUID = "4G0000000027", ICCID = "89860000000000000027";

    @AfterClass
    public static void stop() {
        CloudStandIn.stop();
    }

    @Test
    public void remoteLiveCapturesAndSwitchesCamera() throws Exception {
        newProcess();
        JSONObject cam = CloudStandIn.start().camera.onAccount(NAME, UUID, ICCID);
        YoumeraDeviceFragmentTest.logIn(NAME, "Ben");

        // the camera list syncs the account's camera: online, and its first tile starts the live view
        BaseMainActivity main = Robolectric.buildActivity(BaseMainActivity.class).setup().get();
        View card = await("the online 4G card", 15000, () -> {
            RecyclerView r = main.findViewById(R.id.rv_device_fragment_youmera);
            View c = r != null && r.getChildCount() == 1 ? r.getChildAt(0) : null;
            return c != null && main.getString(R.string.g4_dev_status_online).equals(
                    ((TextView) c.findViewById(R.id.tv_device_connect_status)).getText().toString()) ? c : null;
        });
        GridView tiles = card.findViewById(R.id.gridview);
        // the camera reports its GPS and cloud album: find car, fence, SIM and cloud album tiles
        Device4GAdapter grid = (Device4GAdapter) tiles.getAdapter();
        assertEquals(4, grid.getCount());
        assertEquals(FenceMainActivity.class, grid.getItem(1).getActivityCls());
        assertEquals(CloudAlbumActivity.class, grid.getItem(3).getActivityCls());
        // the tiles lie side by side on the card: a tap at the cloud album's centre opens the camera's album
        CameraTestSupport.tap(tiles.getChildAt(3));
        Intent albumPage = nextStarted(main, 10000);
        assertEquals(CloudAlbumActivity.class.getName(), albumPage.getComponent().getClassName());
        // its card is active: the SIM page (a tap at its tile's centre) offers no "Enable SIM"
        CameraTestSupport.tap(tiles.getChildAt(2));
        Intent simPage = nextStarted(main, 10000);
        SimManage4UcpaasActivity simScreen = Robolectric.buildActivity(SimManage4UcpaasActivity.class, simPage).setup().get();
        assertEquals(View.GONE, simScreen.findViewById(R.id.sim_enable_btn).getVisibility());

        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        CameraTestSupport.tap(tiles.getChildAt(0));
        Intent find = nextStarted(main, 10000);
        assertEquals(SearchCarActivity.class.getName(), find.getComponent().getClassName());
        ShadowToast.reset();
        SearchCarActivity car = Robolectric.buildActivity(SearchCarActivity.class, find).setup().get();
        // the camera has sent no position yet: the page says so
        assertEquals(main.getString(R.string.title_no_loc_data), await("the no-position toast", 10000, () -> ShadowToast.getTextOfLatestToast()));
        // its data card halted (as the SIM page does it): the live view is refused and not opened
        SimflowDao sims = AppLib.getInstance().devnetMgr.simflowDao;
        sims.setStatusFlagHalt(ICCID);
        ShadowToast.reset();
        shadowOf(car).clickMenuItem(1);
        await("the refusal", 10000, () -> ShadowToast.getTextOfLatestToast());
        assertEquals(main.getString(R.string.vod_connect_SIMcard_disable), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(car).getNextStartedActivity());
        sims.setStatusFlagActivation(ICCID);
        shadowOf(car).clickMenuItem(1);
        Intent live = nextStarted(car, 20000);
        assertEquals(RemoteLiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(CloudStandIn.baseUrl() + "/live/" + UUID + ".flv", live.getStringExtra(RemoteLiveActivity.LIVE_URL));
        assertEquals(cam.getString("bssid"), live.getStringExtra("extra_bssid"));

        ActivityController<RemoteLiveActivity> c = Robolectric.buildActivity(RemoteLiveActivity.class, live).setup();
        RemoteLiveActivity a = c.get();
        // the stream plays; the camera's live state shows its rear camera, so the switch is offered
        await("the picture and the switch", 10000, () -> a.findViewById(R.id.video_loading).getVisibility() == View.GONE
                && a.findViewById(R.id.media_switch_btn).getVisibility() == View.VISIBLE);
        // the data used so far, in MB (the camera reports bytes): well under the first reminder
        String used = ((TextView) a.findViewById(R.id.tv_flow_portrait)).getText().toString();
        assertTrue(used, used.matches("Used \\d\\.\\d\\dMB of mobile data"));

        // a capture of the front camera: its thumbnail shows and opens the picture
        CameraTestSupport.tap(a.findViewById(R.id.media_capture_btn_1));
        await("the thumbnail", 10000, () -> a.findViewById(R.id.capture_img_id).getVisibility() == View.VISIBLE);
        CameraTestSupport.tap(a.findViewById(R.id.capture_img_id));
        Intent img = nextStarted(a, 1000);
        assertEquals(RemoteImageActivity.class.getName(), img.getComponent().getClassName());
        String thumb = img.getStringExtra("url_thumb");
        assertTrue(thumb, thumb.endsWith("_0.jpg"));
        // the camera's own message with the picture follows: the picture is saved to the phone
        File saved = new File(StorageMgr.getTrunkPath(AppLib.getInstance().devMgr.getDevByUuid(UUID), 0)
                + thumb.substring(thumb.lastIndexOf('/') + 1));
        await("the saved picture", 10000, () -> saved.length() > 0);
        // now the thumbnail opens the full picture, named by its cloud path, which shows
        CameraTestSupport.tap(a.findViewById(R.id.capture_img_id));
        RemoteImageActivity full = Robolectric.buildActivity(RemoteImageActivity.class, nextStarted(a, 1000)).setup().get();
        ImageView fullImg = full.findViewById(R.id.account_img);
        await("the full picture", 10000, () -> fullImg.getDrawable() != null);

        // the switch: the camera streams its rear camera, and the next capture is of it
        CameraTestSupport.tap(a.findViewById(R.id.media_switch_btn));
        assertEquals(View.VISIBLE, a.findViewById(R.id.video_loading).getVisibility());
        await("the switch", 10000, () -> a.findViewById(R.id.video_loading).getVisibility() == View.GONE);
        assertEquals(1, CloudStandIn.get().camera.liveCamera(UUID));
        CameraTestSupport.tap(a.findViewById(R.id.media_capture_btn_1));
        await("the rear picture", 10000, () -> {
            CameraTestSupport.tap(a.findViewById(R.id.capture_img_id));
            Intent i = shadowOf(a).getNextStartedActivity();
            return i != null && i.getStringExtra("url_thumb").endsWith("_1.jpg");
        });
        c.pause().stop().destroy();

        // the camera's remote events, as About the camera opens them: its captures, not the notices
        Intent about = new Intent(main, DevRemoteEventDetailShowActivity.class).putExtra("extra_uuid", UUID)
                .putExtra("extra_bssid", cam.getString("bssid"));
        Activity events = Robolectric.buildActivity(DevRemoteEventDetailShowActivity.class, about).setup().get();
        ListView list = Screens.find(events.getWindow().getDecorView(), ListView.class);
        await("the events", 10000, () -> list.getAdapter().getCount() == 2);
        assertEquals("Snapshot taken", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.event_description)).getText().toString());
        // both captures are in the cloud album (opened from the card's tile), their pictures shown
        CloudAlbumActivity album = Robolectric.buildActivity(CloudAlbumActivity.class, albumPage).setup().get();
        GridView pics = Screens.find(album.findViewById(R.id.album_container), GridView.class);
        await("the album", 10000, () -> pics.getAdapter().getCount() == 2 && pics.getChildCount() > 0);
        await("its picture", 10000, () -> ((ImageView) pics.getChildAt(0)).getDrawable() != null);
    }

    /** AppLib as a new process builds it (Robolectric keeps statics between tests), on mobile data. */
    private static void newProcess() throws Exception {
        VApplication app = (VApplication) RuntimeEnvironment.getApplication();
        Field f = AppLib.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        Field h = MqttApiHandlerMgr.class.getDeclaredField("handlers");
        h.setAccessible(true);
        ((Map<?, ?>) h.get(null)).clear();
        AppLib.getInstance().appContext = app;
        AppLib.getInstance().globalHandler = app.globalUiHanlder;
        AppLib.getInstance().firstInit();
        app.initMsgHandler();
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(cm).setActiveNetworkInfo(mobile);
    }
}

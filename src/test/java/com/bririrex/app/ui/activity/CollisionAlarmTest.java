/*
 * Checks collision notices and their review screen. The first test seeds a collision for a camera
 * bound to the logged-in account. It finds the collision's row in the notices list, follows the
 * started intent into CollisionAlarmActivity and checks the time, the location text and which
 * picture card shows. Then it opens the front picture in OnroadImagesPagerActivity and saves it.
 * The other two tests put a hand-built UserMsg straight into the intent: one carries only rear
 * URLs, the other an empty detail that must show the expired state.
 */
package com.bririrex.app.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.location.LocationManager;
import android.widget.ListView;
import android.widget.TextView;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.paiyouq.model.ResObj;
import com.bririrex.app.sdk.bz.push2.model.UserMsg;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.app.ui.usermsg.Screens;
import com.bririrex.app.ui.usermsg.ui.UsermsgListActivity;
import com.bririrex.app.ui.widget.VVideoView;
import com.bririrex.stub.server.CloudStandIn;
import com.fennera.youmera.R;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A collision of a 4G camera: fetched into the notices, reviewed (CollisionAlarmActivity), its picture opened and saved (OnroadImagesPagerActivity). */
@RunWith(RobolectricTestRunner.class)
public class CollisionAlarmTest {
    /**
     * NAME serves both as the login account and as the owner bound to UUID.
     */
    private static final String NAME = "13300000031", UUID = "4G0000000031";

    @AfterClass
    public static void stop() {
        CloudStandIn.stop();
    }

    @Test
    public void collisionIsFetchedReviewedAndItsPictureSaved() throws Exception {
        Screens.login(NAME, "secret1", "Tom");
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Location permissions are granted and GPS is on, but no fix is set; the review later
        // expects the no-location text.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        CloudStandIn cloud = CloudStandIn.get();
        cloud.devnet.bindOwner(UUID, NAME);
        // The returned JSON keeps eventTime, so the displayed time can be compared with it.
        JSONObject item = cloud.camera.collision(UUID);

        // the notices screen fetches the server's notices; the collision's row opens its review
        UsermsgListActivity msgs = Robolectric.buildActivity(UsermsgListActivity.class).setup().get();
        ListView list = Screens.find(msgs.findViewById(R.id.vp_push_msg), ListView.class);
        String desc = "collision";
        // Rows load asynchronously; the row is matched by its text.
        Screens.until(() -> Screens.row(list, desc) != null);
        CameraTestSupport.tap(Screens.row(list, desc));
        // The start happens after the tap returns, so the test waits with peek, which leaves the
        // intent queued for the getNextStartedActivity that follows.
        Screens.until(() -> shadowOf(msgs).peekNextStartedActivity() != null);
        Intent review = shadowOf(msgs).getNextStartedActivity();
        assertEquals(CollisionAlarmActivity.class.getName(), review.getComponent().getClassName());

        CollisionAlarmActivity a = Robolectric.buildActivity(CollisionAlarmActivity.class, review).setup().get();
        TextView time = a.findViewById(R.id.tv_time);
        // The time is filled in asynchronously, so it is read only once it is non-empty.
        Screens.until(() -> time.getText().length() > 0);
        assertEquals(TimeUtils.formatDateDesc(item.getLong("eventTime")), time.getText().toString());
        assertEquals(a.getString(R.string.title_no_loc_data), ((TextView) a.findViewById(R.id.tv_loc)).getText().toString());
        assertTrue(a.findViewById(R.id.front_layout).isShown());
        // This collision has only a front picture, so only the front card may show.
        assertTrue(!a.findViewById(R.id.rear_layout).isShown());

        // the front picture opens the pager, which saves it as a local photo
        CameraTestSupport.tap(a.findViewById(R.id.front_layout));
        Intent pager = shadowOf(a).getNextStartedActivity();
        ArrayList<ResObj> imgs = pager.getParcelableArrayListExtra("imgs_extr");
        assertEquals(1, imgs.size());
        // The single picture is a remote one under the cloud's base URL, not a local file.
        assertTrue(imgs.get(0).remotePath.startsWith(CloudStandIn.baseUrl()));
        OnroadImagesPagerActivity p = Robolectric.buildActivity(OnroadImagesPagerActivity.class, pager).setup().get();
        // The pager title reads position/count: here 1 of 1.
        assertEquals("1/1", String.valueOf(p.getSupportActionBar().getTitle()));
        // Saving is attempted only after the progress view hides, when the picture is loaded.
        Screens.until(() -> !p.findViewById(R.id.wait_progress).isShown());
        String saved = Screens.toastOf(() -> shadowOf(p).clickMenuItem(R.id.action_save_btn));
        // Formatting the save pattern with an empty argument yields its fixed prefix; cutting that
        // many characters leaves the path. This works only when the placeholder ends the text.
        String path = saved.substring(MessageFormat.format(p.getString(R.string.comm_param_save), "").length());
        // The toast text is the failure message, so a wrong path shows up in the report.
        assertTrue(saved, new File(path).length() > 0);
        // Besides the file, the image table must hold a row for that path flagged as associated.
        assertTrue(AppLib.getInstance().localResMgr.imageDao.queryByFilePath(path).isAssociateFile);
    }

    @Test
    public void rearOnlyCollisionPlaysAndOpensItsOwnRecording() throws Exception {
        Screens.login(NAME, "secret1", "Tom");
        String picture = CloudStandIn.baseUrl() + "/qiniu/other/rear.jpg", video = CloudStandIn.baseUrl() + "/qiniu/other/rear.mp4";
        UserMsg msg = new UserMsg();
        msg.setMsgId(31002);
        msg.setType(10101);
        // The detail has a crash time but only rear URLs, so the screen has no front picture to
        // show.
        msg.setDetail(new JSONObject().put("crashTime", System.currentTimeMillis()).put("rearHdUrl", picture)
                .put("rearVideoUrl", video).toString());
        // The Serializable cast selects the putExtra overload that accepts the UserMsg.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CollisionAlarmActivity.class).putExtra("extra_UserMsg", (java.io.Serializable) msg);
        CollisionAlarmActivity a = Robolectric.buildActivity(CollisionAlarmActivity.class, i).setup().get();
        Screens.until(() -> a.findViewById(R.id.rear_main_view).getVisibility() == View.VISIBLE);
        // the rear card plays the rear recording; the rear picture, the only one, opens as the first
        ViewGroup rearPlayer = a.findViewById(R.id.video_content_view2);
        // The player's last child is the VVideoView, which must hold the rear recording's URL.
        assertEquals(video, ((VVideoView) rearPlayer.getChildAt(rearPlayer.getChildCount() - 1)).getVideoUrl());
        CameraTestSupport.tap(a.findViewById(R.id.rear_layout));
        Intent pager = shadowOf(a).getNextStartedActivity();
        assertEquals(1, pager.getParcelableArrayListExtra("imgs_extr").size());
        // The default of -1 would reveal a missing position; 0 means the only picture opens first.
        assertEquals(0, pager.getIntExtra("img_pos", -1));
    }

    @Test
    public void noticeWithoutItsDetailShowsExpired() throws Exception {
        Screens.login(NAME, "secret1", "Tom");
        UserMsg msg = new UserMsg();
        msg.setMsgId(31001);
        msg.setType(10101);
        // An empty detail gives the screen nothing to parse.
        msg.setDetail("");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CollisionAlarmActivity.class).putExtra("extra_UserMsg", (java.io.Serializable) msg);
        CollisionAlarmActivity a = Robolectric.buildActivity(CollisionAlarmActivity.class, i).setup().get();
        Screens.until(() -> a.findViewById(R.id.tv_expired_state).getVisibility() == View.VISIBLE);
        // With the expired state shown, the main layout must be gone rather than merely empty.
        assertEquals(View.GONE, a.findViewById(R.id.main_layout).getVisibility());
    }
}

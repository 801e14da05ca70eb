package com.bririrex.app.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devnet.dao.FenceDao;
import com.bririrex.app.sdk.bz.devnet.model.Fence;
import com.bririrex.app.sdk.bz.map.IMapAdapter;
import com.bririrex.app.sdk.bz.map.modle.VLatLng;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.app.ui.usermsg.Screens;
import com.bririrex.app.ui.usermsg.ui.UsermsgListActivity;
import com.bririrex.app.ui.widget.VMapView;
import com.bririrex.stub.server.CloudStandIn;
import com.fennera.youmera.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Geofences: list and switch, add, edit, delete, a drive-out alarm (FenceMainActivity, FenceEditActivity, FenceDetailActivity). */
@RunWith(RobolectricTestRunner.class)
public class FenceTest {
    /**
     * Every fence is added, listed and looked up under this one device id, and openMain passes it
     * as extra_uuid.
     */
    private static final String UUID = "4G0000000030";
    /**
     * The app's own fence store, refetched in each setUp; both seeding and find go through it.
     */
    private FenceDao fences;

    @AfterClass
    public static void stop() {
        CloudStandIn.stop();
    }

    @Before
    public void setUp() throws Exception {
        Screens.login("13000000000", "secret1", "Tom");
        fences = AppLib.getInstance().devnetMgr.fenceDao;
        Screens.resetTapGuard();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void fenceIsListedSwitchedEditedAndDeleted() throws Exception {
        // add is expected to return 0 for the new fence. It has trigger mode 3 and a circle of
        // radius 3000 around the given point.
        assertEquals(0, fences.add(0, UUID, "home", 3, Fence.makerCricle("home street", new VLatLng(22.5, 113.9, 0), 3000)));
        FenceMainActivity main = openMain();
        // The list screen's content view has the ListView as its first child, so the list is
        // reached without an id.
        ListView list = (ListView) ((android.view.ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        Screens.until(() -> Screens.row(list, "home") != null);
        View row = Screens.row(list, "home");
        // For "home street" with radius 3000, the expected label is the address cut to 8
        // characters plus "...", then "3km", then the drive-in wording for mode 3.
        assertEquals("home str..., 3km, " + main.getString(R.string.fence_lable_notify_drive_in),
                ((TextView) row.findViewById(R.id.tv_fence_lable)).getText().toString());

        // the switch turns the fence off on the server (a negative trigger mode)
        CameraTestSupport.tap(row.findViewById(R.id.fence_switch));
        // Both sides of the check call find, so each poll reads the server again; mode 3 switched
        // off is expected as -3.
        Screens.until(() -> find("home") != null && find("home").triggerMode == -3);

        // the row opens the editor: renamed and saved, the list reloads
        CameraTestSupport.tap(row);
        // Must follow the row tap, because openEdit takes the intent that this tap started.
        FenceEditActivity edit = openEdit(main);
        EditText name = edit.findViewById(R.id.et_fence_name);
        Screens.until(() -> "home".equals(name.getText().toString()));
        name.setText("home2");
        save(edit, main);
        Screens.until(() -> Screens.row(list, "home2") != null);
        // Saving after the rename is expected to store mode 3 again, not the -3 the switch had
        // set.
        assertEquals(3, find("home2").triggerMode);

        // deleted from the editor's menu
        CameraTestSupport.tap(Screens.row(list, "home2"));
        FenceEditActivity del = openEdit(main);
        Screens.until(() -> "home2".equals(((EditText) del.findViewById(R.id.et_fence_name)).getText().toString()));
        // The editor's delete action is triggered as a menu item and asks for confirmation before
        // the fence goes.
        shadowOf(del).clickMenuItem(R.id.action_share_img_del);
        CameraTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_simple_dialog_confirm));
        // The editor finishes once the delete is done, and only then is the server checked, where
        // find must no longer see the fence.
        Screens.until(del::isFinishing);
        assertNull(find("home2"));
    }

    @Test
    public void smallestRadiusIsShownAndKeptOnSave() throws Exception {
        assertEquals(0, fences.add(0, UUID, "park", 3, Fence.makerCricle("park lane", new VLatLng(22.5, 113.9, 0), 2000)));
        FenceMainActivity main = openMain();
        ListView list = (ListView) ((android.view.ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        Screens.until(() -> Screens.row(list, "park") != null);
        CameraTestSupport.tap(Screens.row(list, "park"));
        FenceEditActivity edit = openEdit(main);
        Screens.until(() -> "park".equals(((EditText) edit.findViewById(R.id.et_fence_name)).getText().toString()));
        // A radius of 2000 is shown as "2km" in the editor's hint.
        assertEquals("2km", ((TextView) edit.findViewById(R.id.radius_hint)).getText().toString());
        // the zoom-in control brings the map closer: a higher level
        IMapAdapter map = ((VMapView) edit.findViewById(R.id.vmapview)).getAdapter();
        // Lets a second of main-looper time pass before the baseline zoom is read, so it is
        // compared against a settled value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        float zoom = map.getMapStatus().getZoom();
        edit.onZoomIn(null);
        assertTrue(map.getMapStatus().getZoom() > zoom);
        save(edit, main);
        // The radius is read back from the server after the save and must still be 2000.
        assertEquals(2000, find("park").getRadius());
    }

    @Test
    public void newFenceNeedsAName() throws Exception {
        FenceMainActivity main = openMain();
        CameraTestSupport.tap(main.findViewById(R.id.tv_add_fence));
        FenceEditActivity edit = openEdit(main);
        // For a new fence, the store's current edit fence is expected to be null.
        assertNull(fences.cuuentEditFence);
        View saveBtn = edit.findViewById(R.id.tv_edit_save);
        Screens.until(() -> edit.findViewById(R.id.et_fence_name) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // An empty name makes the save tap show the name-required toast, which toastOf captures
        // from the tap.
        assertEquals(edit.getString(R.string.fence_msg_name_unable_empty), Screens.toastOf(() -> CameraTestSupport.tap(saveBtn)));
        ((EditText) edit.findViewById(R.id.et_fence_name)).setText("office");
        save(edit, main);
        // With no mode picked, a new fence is expected to be saved with trigger mode 2.
        assertEquals(2, find("office").triggerMode);
    }

    @Test
    public void driveOutAlarmShowsAsDriveOut() throws Exception {
        assertEquals(0, fences.add(0, UUID, "school", 2, Fence.makerCricle("school road", new VLatLng(22.5, 113.9, 0), 1000)));
        // The alarm is sent for the fence's server id at a latitude 0.02 degrees north of its
        // centre, about 2.2 km, which is beyond the 1000 m radius.
        CloudStandIn.get().content.fenceAlarm(find("school").id, false, 22.52, 113.9);
        UsermsgListActivity msgs = Robolectric.buildActivity(UsermsgListActivity.class).setup().get();
        // The message list sits inside the pager, so the ListView is searched for by type.
        ListView list = Screens.find(msgs.findViewById(R.id.vp_push_msg), ListView.class);
        Screens.until(() -> Screens.row(list, "school") != null);
        CameraTestSupport.tap(Screens.row(list, "school"));
        Intent next = shadowOf(msgs).getNextStartedActivity();
        assertEquals(FenceDetailActivity.class.getName(), next.getComponent().getClassName());
        FenceDetailActivity detail = Robolectric.buildActivity(FenceDetailActivity.class, next).setup().get();
        TextView type = detail.findViewById(R.id.tv_lable_type);
        // Waits for the type label to be filled, because the detail loads after the screen is set
        // up.
        Screens.until(() -> type.getText().length() > 0);
        assertEquals(detail.getString(R.string.fence_lable_car_out), type.getText().toString());
        // the zoom-in control brings the map closer: a higher level
        IMapAdapter map = ((VMapView) detail.findViewById(R.id.vmapview)).getAdapter();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        float zoom = map.getMapStatus().getZoom();
        detail.onZoomIn(null);
        assertTrue(map.getMapStatus().getZoom() > zoom);
    }

    private FenceMainActivity openMain() {
        // The list screen reads the device from the extra_uuid extra.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FenceMainActivity.class).putExtra("extra_uuid", UUID);
        return Robolectric.buildActivity(FenceMainActivity.class, i).setup().get();
    }

    private static FenceEditActivity openEdit(FenceMainActivity main) {
        // Takes the next intent the list started, so a call made without a preceding tap would see
        // no editor intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FenceEditActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(FenceEditActivity.class, next).setup().get();
    }

    /** Taps save (after the screen's double-tap guard) and hands the editor's result back to the list. */
    private static void save(FenceEditActivity edit, FenceMainActivity main) throws InterruptedException {
        // Two seconds pass before the tap, so the tap falls after the double-tap guard's interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        CameraTestSupport.tap(edit.findViewById(R.id.tv_edit_save));
        Screens.until(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Robolectric does not deliver results between activities built separately. Passing the
        // editor's own intent lets the list match it to the request that started the editor and
        // run its result handling.
        shadowOf(main).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
    }

    /**
     * Returns the first fence on the server for this UUID whose name matches exactly, or null if
     * none does; each call queries again.
     */
    private Fence find(String name) {
        for (Fence f : fences.query(UUID)) {
            if (name.equals(f.name)) {
                return f;
            }
        }
        return null;
    }
}

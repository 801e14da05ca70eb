/*
 * Drives the cloud album screens under Robolectric against CloudStandIn. After logging in, the
 * test seeds four items for one camera: three captures, one of them a clip, and one urgent item.
 * It then opens CloudAlbumActivity for that camera and checks the count in each tab's grid. Next
 * it walks the capture grid through select mode, the clip page and the picture preview. Each page
 * is built from the intent the album just started, so every step depends on the state the previous
 * one left. The helpers find a cell by kind, tap it the way a finger would, and map an adapter
 * item id back to its seeded JSON.
 */
package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;
import android.widget.TextView;

import com.bririrex.app.sdk.bz.cloudalbum.db.CloudAlbumDao;
import com.bririrex.app.sdk.bz.cloudalbum.model.CloudAlbumData;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.ui.fragment.CameraTestSupport;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cloud album: both tabs, ticks in the select pages and "Select all", a clip's page, a picture's preview
 * and its deletion (CloudAlbumActivity, CloudAlbumImageSelectActivity, CloudAlbumVideoSelectActivity,
 * CloudAlbumImagePreviewActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class CloudAlbumTest {
    /**
     * Camera id shared by every seeded item, the album intent and the final database query.
     */
    private static final String UUID = "4G0000000029";

    /**
     * Runs once after every test in the class and shuts down the shared CloudStandIn.
     */
    @AfterClass
    public static void stop() {
        CloudStandIn.stop();
    }

    @Test
    public void albumShowsBothTabsAndDeletesFromThePreview() throws Exception {
        Screens.login("13100000000", "secret1", "Tom");
        CloudStandIn cloud = Screens.cloud();
        String pic = CloudStandIn.baseUrl() + "/qiniu/other/p1.jpg", clip = CloudStandIn.baseUrl() + "/qiniu/video/c1_0020.mp4";
        // Keeps only the three capture JSONs, so byId can recover the tapped picture's commitDate;
        // the urgent item never appears in the capture grid.
        List<JSONObject> added = new ArrayList<>();
        added.add(cloud.content.addAlbumItem(UUID, CloudAlbumActivity.CAPTURE_EVENT_TYPE, pic, pic, "", 22.5, 113.9));
        added.add(cloud.content.addAlbumItem(UUID, CloudAlbumActivity.CAPTURE_EVENT_TYPE, pic, pic, "", 22.5, 113.9));
        // The only capture carrying the clip URL, which the clip page is later expected to receive
        // as VIDEO_URL.
        added.add(cloud.content.addAlbumItem(UUID, CloudAlbumActivity.CAPTURE_EVENT_TYPE, clip, pic, clip, 22.5, 113.9));
        // Lands in the urgent tab; its JSON is not needed afterwards.
        cloud.content.addAlbumItem(UUID, CloudAlbumActivity.URGENT_EVENT_TYPE, pic, pic, "", 22.5, 113.9);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudAlbumActivity.class).putExtra("extra_uuid", UUID);
        CloudAlbumActivity a = Robolectric.buildActivity(CloudAlbumActivity.class, intent).setup().get();
        View container = a.findViewById(R.id.album_container);
        GridView captures = Screens.find(container, GridView.class);
        // Waits for the asynchronous fetch; a count of 3 also proves the urgent item stays out of
        // the capture tab.
        Screens.until(() -> captures.getAdapter().getCount() == 3);
        CameraTestSupport.tap(a.findViewById(R.id.tv_album_urgent));
        // Searched again because the grid shown in the container changes with the tab.
        GridView urgent = Screens.find(container, GridView.class);
        Screens.until(() -> urgent.getAdapter().getCount() == 1);
        CameraTestSupport.tap(a.findViewById(R.id.tv_album_capture));
        // Positions come from the adapter's order, not from the order of seeding, since the fetch
        // may reorder items.
        int picAt = position(captures, false), clipAt = position(captures, true);
        JSONObject picItem = byId(added, captures.getAdapter().getItemId(picAt));

        // select mode: a tick in a picture's page counts (the hidden tab keeps out), "Select all" takes the rest
        CameraTestSupport.tap(a.findViewById(R.id.btn_album_select));
        tap(captures, picAt);
        // getNextStartedActivity consumes the intent, so later calls only see activities started
        // afterwards.
        Intent tick = shadowOf(a).getNextStartedActivity();
        assertEquals(CloudAlbumImageSelectActivity.class.getName(), tick.getComponent().getClassName());
        CloudAlbumImageSelectActivity sel = Robolectric.buildActivity(CloudAlbumImageSelectActivity.class, tick).setup().get();
        assertEquals(String.format(a.getString(R.string.cloud_album_img_select_title), TimeUtils.formatDate(picItem.getLong("commitDate"), false), "前"),
                ((TextView) sel.findViewById(R.id.tv_img_title)).getText().toString());
        CameraTestSupport.tap(sel.findViewById(R.id.iv_img_select));
        CameraTestSupport.tap(sel.findViewById(R.id.tv_back));
        TextView title = a.findViewById(R.id.tv_album_title);
        // The tick made in the select page must come back to the album, whose title then reads one
        // selected item.
        Screens.until(() -> String.format(a.getString(R.string.title_select_item_count), 1).equals(title.getText().toString()));
        CameraTestSupport.tap(a.findViewById(R.id.btn_album_back));
        // In select mode this button does not close the album; the count of 3 is every capture,
        // with the urgent item still excluded.
        assertFalse(a.isFinishing());
        assertEquals(String.format(a.getString(R.string.title_select_item_count), 3), title.getText().toString());
        // a clip opens in the clip page
        tap(captures, clipAt);
        Intent clipPage = shadowOf(a).getNextStartedActivity();
        assertEquals(CloudAlbumVideoSelectActivity.class.getName(), clipPage.getComponent().getClassName());
        assertEquals(clip, clipPage.getStringExtra(CloudAlbumVideoSelectActivity.VIDEO_URL));
        // Leaves select mode, so the next tap on the picture opens the preview instead of the
        // select page.
        CameraTestSupport.tap(a.findViewById(R.id.btn_album_select));

        // a capture opened in the preview, dated, and deleted there
        tap(captures, picAt);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CloudAlbumImagePreviewActivity.class.getName(), next.getComponent().getClassName());
        CloudAlbumImagePreviewActivity preview = Robolectric.buildActivity(CloudAlbumImagePreviewActivity.class, next).setup().get();
        assertEquals(String.format(a.getString(R.string.title_cloud_album_front_res), TimeUtils.formatDateDesc(picItem.getLong("commitDate"))),
                ((TextView) preview.findViewById(R.id.tv_title)).getText().toString());
        CameraTestSupport.tap(preview.findViewById(R.id.btn_delete));
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.btn_simple_dialog_confirm);
        assertEquals(preview.getString(R.string.item_del_success_msg), Screens.toastOf(() -> CameraTestSupport.tap(confirm)));
        // The local database also loses the item: 3 captures minus the deleted one leaves 2.
        assertEquals(2, new CloudAlbumDao().queryCloudAlbum(CloudAlbumActivity.CAPTURE_EVENT_TYPE, 1, UUID).size());
        Screens.until(() -> captures.getAdapter().getCount() == 2);
    }

    /** The grid position of the first clip (or picture). */
    private static int position(GridView grid, boolean clip) {
        // Scans the adapter in display order and returns the first item whose isVideo equals the
        // flag; with the seeded list, clip=true finds the single clip. Throws if no item matches.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((CloudAlbumData) grid.getAdapter().getItem(i)).isVideo == clip) {
                return i;
            }
        }
        throw new AssertionError("no " + (clip ? "clip" : "picture"));
    }

    /** Taps the grid's cell at this position as shown on the screen; the grid clicks once its press shows. */
    private static void tap(GridView grid, int position) {
        // Lets pending layout run, so the grid's children exist before one is picked.
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt counts visible children only, so the position is shifted by the first visible
        // one; for example, position 2 with first visible 0 gives child 2.
        CameraTestSupport.tap(grid.getChildAt(position - grid.getFirstVisiblePosition()));
        // Advances the clock by the pressed-state duration, because the grid's click fires only
        // after the press has shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
    }

    private static JSONObject byId(List<JSONObject> items, long id) {
        for (JSONObject it : items) {
            // optLong gives 0 for a missing id; the loop returns the first match and throws when
            // nothing matches.
            if (it.optLong("id") == id) {
                return it;
            }
        }
        throw new AssertionError("no item " + id);
    }
}

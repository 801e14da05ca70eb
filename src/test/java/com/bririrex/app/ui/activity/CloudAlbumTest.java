package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.bririrex.app.sdk.bz.cloudalbum.db.CloudAlbumDao;
import com.bririrex.app.ui.usermsg.Screens;
import com.bririrex.stub.server.CloudStandIn;
import com.fennera.youmera.R;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J29 cloud album: both tabs, a picture's preview and its deletion (CloudAlbumActivity, CloudAlbumImagePreviewActivity). */
@RunWith(RobolectricTestRunner.class)
public class CloudAlbumTest {
    private static final String UUID = "4G0000000029";

    @AfterClass
    public static void stop() {
        CloudStandIn.stop();
    }

    @Test
    public void albumShowsBothTabsAndDeletesFromThePreview() throws Exception {
        Screens.login("13100000000", "secret1", "Tom");
        CloudStandIn cloud = Screens.cloud();
        String pic = CloudStandIn.baseUrl() + "/qiniu/other/p1.jpg";
        cloud.content.addAlbumItem(UUID, CloudAlbumActivity.CAPTURE_EVENT_TYPE, pic, pic, "", 22.5, 113.9);
        cloud.content.addAlbumItem(UUID, CloudAlbumActivity.CAPTURE_EVENT_TYPE, pic, pic, "", 22.5, 113.9);
        cloud.content.addAlbumItem(UUID, CloudAlbumActivity.URGENT_EVENT_TYPE, pic, pic, "", 22.5, 113.9);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudAlbumActivity.class).putExtra("extra_uuid", UUID);
        CloudAlbumActivity a = Robolectric.buildActivity(CloudAlbumActivity.class, intent).setup().get();
        View container = a.findViewById(R.id.album_container);
        GridView captures = Screens.find(container, GridView.class);
        Screens.until(() -> captures.getAdapter().getCount() == 2);
        a.findViewById(R.id.tv_album_urgent).performClick();
        GridView urgent = Screens.find(container, GridView.class);
        Screens.until(() -> urgent.getAdapter().getCount() == 1);

        // a capture opened in the preview and deleted there
        a.findViewById(R.id.tv_album_capture).performClick();
        captures.performItemClick(null, 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CloudAlbumImagePreviewActivity.class.getName(), next.getComponent().getClassName());
        CloudAlbumImagePreviewActivity preview = Robolectric.buildActivity(CloudAlbumImagePreviewActivity.class, next).setup().get();
        preview.findViewById(R.id.btn_delete).performClick();
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.btn_simple_dialog_confirm);
        assertEquals(preview.getString(R.string.item_del_success_msg), Screens.toastOf(confirm::performClick));
        assertEquals(1, new CloudAlbumDao().queryCloudAlbum(CloudAlbumActivity.CAPTURE_EVENT_TYPE, 1, UUID).size());
        Screens.until(() -> captures.getAdapter().getCount() == 1);
    }
}

package com.bririrex.app.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.ui.activity.BaseMainActivity;
import com.bririrex.app.ui.activity.CameraGuideActivity;
import com.bririrex.app.ui.activity.DeviceSettingNewActivity;
import com.bririrex.app.ui.usermsg.UsermsgTest;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.stub.camera.CameraStandIn;
import com.bririrex.stub.server.CloudStandIn;
import com.fennera.youmera.R;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The camera list on the main screen: empty state, a card with name, status and SD warning, the unread
 * dot.
 */
@RunWith(RobolectricTestRunner.class)
public class YoumeraDeviceFragmentTest {

    @AfterClass
    public static void stopCamera() {
        CameraTestSupport.stop();
        CloudStandIn.stop();
    }

    /** The cloud stand-in on the app's server setting and an account on it, logged in as the login screen does. */
    public static User logIn(String name, String nick) throws Exception {
        CloudStandIn.start().accounts.add(name, "secret1", nick);
        User u = new User();
        u.loginName = name;
        u.plainPassword = "secret1";
        assertEquals(0, AppLib.getInstance().userMgr.requestUpdateSessionAndLogin(u));
        return AppLib.getInstance().userMgr.getUser();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // the dialog's texts measured as a phone draws them
    public void cameraListShowsCardsWithStatusAndSdWarning() throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        logIn("13700000007", "Tom");
        // no camera yet: the empty screen's button starts the connection guide
        BaseMainActivity main = Robolectric.buildActivity(BaseMainActivity.class).setup().get();
        CameraTestSupport.await("the empty screen", 5000, () -> main.findViewById(R.id.iv_whiteout_device_go_to_device_search));
        // a notice pushed while the main screen is open lights its unread dot (then it is read)
        View dot = main.findViewById(R.id.iv_red_point);
        CameraTestSupport.await("no unread dot", 5000, () -> dot.getVisibility() == View.GONE);
        UsermsgTest.push(new JSONObject().put("msgId", 977001).put("type", 20001).put("username", "13700000007").put("content", "plan"));
        CameraTestSupport.await("the pushed unread dot", 5000, () -> dot.getVisibility() == View.VISIBLE);
        AppLib.getInstance().userMsgMgr.userMsgDao.updateAllReaded();
        CloudStandIn.get().content.notice("13700000007", 10101, "collision", "the camera felt a knock", null, null);
        assertEquals(main.getString(R.string.car_add_camera_txt), ((TextView) main.findViewById(R.id.tv_add_device_desc)).getText().toString());
        CameraTestSupport.tap(main.findViewById(R.id.iv_whiteout_device_go_to_device_search));
        Intent guide = shadowOf(main).getNextStartedActivity();
        assertEquals(CameraGuideActivity.class.getName(), guide.getComponent().getClassName());

        // a camera without a card: its card says connected and warns about the SD card
        cam.cardKb = 0;
        Device dev = CameraTestSupport.connect(cam);
        BaseMainActivity list = Robolectric.buildActivity(BaseMainActivity.class).setup().get();
        RecyclerView rv = CameraTestSupport.await("the camera card", 5000, () -> {
            RecyclerView r = list.findViewById(R.id.rv_device_fragment_youmera);
            return r != null && r.getChildCount() == 1 ? r : null;
        });
        View card = rv.getChildAt(0);
        assertEquals(dev.getName(), ((TextView) card.findViewById(R.id.tv_device_name)).getText().toString());
        TextView status = card.findViewById(R.id.tv_device_connect_status);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals(list.getString(R.string.device_connected), status.getText().toString());
        TextView sdWarning = card.findViewById(R.id.tv_device_list_sdcard_error);
        assertEquals(View.VISIBLE, sdWarning.getVisibility());
        assertEquals(list.getString(R.string.label_tv_sdcard_exception), sdWarning.getText().toString());
        assertEquals(list.getString(R.string.main_fragment_cameras), ((TextView) list.findViewById(R.id.tv_main_title)).getText().toString());
        // the server's unread notice lights the dot on the notices button
        CameraTestSupport.await("the unread dot", 5000, () -> list.findViewById(R.id.iv_red_point).getVisibility() == View.VISIBLE);

        // the warning leads, after its dialog, to the camera's storage settings
        CameraTestSupport.tap(sdWarning);
        shadowOf(Looper.getMainLooper()).idle();
        // its question shows in full, and Check inside the window (256x144 at 320 dp) takes a tap
        SimpleDialog problem = (SimpleDialog) ShadowDialog.getLatestDialog();
        assertTrue(CameraTestSupport.inWindow(problem.getSimpleDes()) && CameraTestSupport.inWindow(problem.getSimpleConfirmButton()));
        CameraTestSupport.tap(problem.getSimpleConfirmButton());
        Intent storage = CameraTestSupport.nextStarted(list, 5000);
        assertEquals(DeviceSettingNewActivity.class.getName(), storage.getComponent().getClassName());
        assertTrue(storage.getBooleanExtra("key_device_storage", false));
        assertEquals(dev.bssid, storage.getStringExtra("extra_bssid"));
    }

    @Test
    public void deletingTheLastOfThreeCamerasMarksTheNewLast() throws Exception {
        CameraTestSupport.start();
        for (int i = 1; i <= 3; i++) {  // three cameras added before
            Device d = new Device();
            d.bssid = "02:00:00:00:58:0" + i;
            d.ssid = "youmera_580" + i;
            AppLib.getInstance().devMgr.addDevice(d);
        }
        BaseMainActivity main = Robolectric.buildActivity(BaseMainActivity.class).setup().get();
        RecyclerView rv = CameraTestSupport.await("the cards", 5000, () -> main.<RecyclerView>findViewById(R.id.rv_device_fragment_youmera));
        LinearLayout tabs = main.findViewById(R.id.ll_device_fragment_youmera_tab);
        // the user goes to the third camera and deletes it
        rv.smoothScrollToPosition(2);
        CameraTestSupport.await("the third tab marked", 5000, () -> ((ColorDrawable) tabs.getChildAt(2).getBackground()).getColor() == Color.RED);
        CameraTestSupport.tap(rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_youmera_device_list_item_more));
        CameraTestSupport.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_pop_delete_device));
        CameraTestSupport.tap(((SimpleDialog) ShadowDialog.getLatestDialog()).getSimpleConfirmButton());
        // two cameras left, the list on the second, and so its tab
        CameraTestSupport.await("two tabs", 5000, () -> tabs.getChildCount() == 2);
        assertEquals(Color.RED, ((ColorDrawable) tabs.getChildAt(1).getBackground()).getColor());
    }
}

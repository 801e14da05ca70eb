package com.bririrex.app.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devnet.model.DevnetStatus;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.app.ui.fragment.YoumeraDeviceFragment;
import com.bririrex.app.ui.fragment.YoumeraDeviceFragmentTest;
import com.bririrex.app.ui.widget.ConfigTableView;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;
import com.bririrex.stub.camera.CameraStandIn;
import com.bririrex.stub.server.CloudStandIn;
import com.fennera.youmera.R;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The 4G sheet of a camera card: the user takes the camera's account authorisation, WeChat's notices follow
 * the account's WeChat bind, then the user turns push off; a refused save is undone.
 */
@RunWith(RobolectricTestRunner.class)
public class FourGSheetTest {
    private static final String NAME = "13700000028";

    @AfterClass
    public static void stop() {
        CameraTestSupport.stop();
        CloudStandIn.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // the question's texts measured as a phone draws them
    public void authorisationThenPushSwitch() throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        cam.model = "VCam 4G";  // a 4G camera (assets/function: SIM card), here reached on its Wi-Fi
        Device dev = CameraTestSupport.connect(cam);
        YoumeraDeviceFragmentTest.logIn(NAME, "Ann");
        BaseMainActivity main = Robolectric.buildActivity(BaseMainActivity.class).setup().get();
        YoumeraDeviceFragment list = (YoumeraDeviceFragment) main.getSupportFragmentManager().findFragmentByTag("tab_device");
        View card = CameraTestSupport.await("the camera card", 5000, () -> {
            RecyclerView r = main.findViewById(R.id.rv_device_fragment_youmera);
            return r != null && r.getChildCount() == 1 ? r.getChildAt(0) : null;
        });

        // nobody holds the authorisation: the sheet says so and offers no push switch
        CameraTestSupport.tap(card.findViewById(R.id.iv_youmera_device_list_item_more));
        View sheet = list.bottomDlg.getContentView();
        ConfigTableView auth = sheet.findViewById(R.id.layout_device_auth), push = sheet.findViewById(R.id.layout_bind_whact);
        assertTrue(shows(auth, main.getString(R.string.user_info_shared_no)));
        assertEquals(View.GONE, push.getVisibility());
        View wechat = sheet.findViewById(R.id.layout_whact_push);
        CameraTestSupport.await("the WeChat row", 5000, () -> shows(wechat, main.getString(R.string.status_changed_push_close)));

        // the user takes it: the question and its account line (empty here) in full, Authorise inside the window and tapped;
        // the server now names this account's nickname
        CameraTestSupport.tap(auth);
        ShadowToast.reset();
        SimpleDialog ask = (SimpleDialog) ShadowDialog.getLatestDialog();
        assertTrue(CameraTestSupport.inWindow(ask.findViewById(R.id.tv_simple_dialog_title_big)) && CameraTestSupport.inWindow(ask.getSimpleDes())
                && CameraTestSupport.inWindow(ask.getSimpleConfirmButton()));
        CameraTestSupport.tap(ask.getSimpleConfirmButton());
        CameraTestSupport.await("the toast", 5000, () -> ShadowToast.getTextOfLatestToast());
        assertEquals(main.getString(R.string.account_authorization_success), ShadowToast.getTextOfLatestToast());
        CameraTestSupport.await("the bind on the server", 10000, () -> {
            DevnetStatus s = AppLib.getInstance().devnetMgr.devnetDao.getLastStatus(dev.devUuid);
            return s != null && "Ann".equals(s.bindNickname);
        });

        // the account bound on WeChat's side; the sheet again: the holder's nickname, WeChat's notices on, and
        // the push switch on as the account has it; off it goes
        CloudStandIn.get().devnet.wechatBind(NAME);
        CameraTestSupport.tap(card.findViewById(R.id.iv_youmera_device_list_item_more));
        sheet = list.bottomDlg.getContentView();
        View wechatOn = sheet.findViewById(R.id.layout_whact_push);
        CameraTestSupport.await("WeChat's notices on", 5000, () -> shows(wechatOn, main.getString(R.string.status_changed_push_open)));
        auth = sheet.findViewById(R.id.layout_device_auth);
        push = sheet.findViewById(R.id.layout_bind_whact);
        assertTrue(shows(auth, "Ann"));
        assertEquals(View.VISIBLE, push.getVisibility());
        assertTrue(push.isChecked());
        CameraTestSupport.tap(push);
        CameraTestSupport.await("push off", 5000, () -> AppLib.getInstance().userMgr.getUser().pushSwitch == 0);
        assertEquals(false, push.isChecked());
        assertEquals(0, AppLib.getInstance().userMgr.queryPushSwitchState());

        // the server refuses (the session ran out): a message, and the switch goes back
        CloudStandIn.get().accounts.sessionTimeout = -1;
        ShadowToast.reset();
        CameraTestSupport.tap(push);
        CameraTestSupport.await("the refusal", 5000, () -> ShadowToast.getTextOfLatestToast());
        assertEquals(main.getString(R.string.comm_msg_save_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(false, push.isChecked());
        assertEquals(0, AppLib.getInstance().userMgr.getUser().pushSwitch);
    }

    /** Whether a text view under root shows text. */
    static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            return true;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (shows(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}

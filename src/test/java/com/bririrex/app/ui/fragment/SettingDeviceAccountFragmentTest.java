package com.bririrex.app.ui.fragment;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.ui.activity.DeviceSettingNewActivity;
import com.bririrex.stub.camera.CameraStandIn;
import com.fennera.youmera.R;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The camera Wi-Fi name and password pages check the new entry, then save it on the camera. */
@RunWith(RobolectricTestRunner.class)
public class SettingDeviceAccountFragmentTest {

    @AfterClass
    public static void stopCamera() {
        CameraTestSupport.stop();
    }

    @Test
    public void wifiPasswordIsCheckedThenSavedOnTheCamera() throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        String oldPwd = cam.wifiPwd;
        Device dev = CameraTestSupport.connect(cam);
        DeviceSettingNewActivity screen = CameraTestSupport.openSettings(dev, DeviceSettingNewActivity.KEY_MODIFY_PASSWORD);
        shadowOf(Looper.getMainLooper()).idle();
        EditText pwd = screen.findViewById(R.id.edit_new_password);
        EditText confirm = screen.findViewById(R.id.edit_confire_password);
        // the password page shows its two fields, not the name field
        assertTrue(pwd.isShown() && confirm.isShown());
        assertFalse(screen.findViewById(R.id.edit_name).isShown());

        // shorter than 8, then two different entries: refused on the page, the camera keeps its password
        pwd.setText("1234567");
        confirm.setText("1234567");
        shadowOf(screen).clickMenuItem(R.id.action_done);
        assertNotNull(pwd.getError());
        pwd.setText("newpass123");
        confirm.setText("newpass124");
        shadowOf(screen).clickMenuItem(R.id.action_done);
        assertNotNull(confirm.getError());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(oldPwd, cam.wifiPwd);

        confirm.setText("newpass123");
        shadowOf(screen).clickMenuItem(R.id.action_done);
        CameraTestSupport.await("the new password on the camera", 10000, () -> "newpass123".equals(cam.wifiPwd));
        CameraTestSupport.await("the app's record of it", 15000, () -> "newpass123".equals(dev.wifiPwd));
    }

    @Test
    public void oneCharacterNameIsRefusedThenANewNameSavedOnTheCamera() throws Exception {
        CameraStandIn cam = CameraTestSupport.start();
        Device dev = CameraTestSupport.connect(cam);
        DeviceSettingNewActivity screen = CameraTestSupport.openSettings(dev);
        CameraTestSupport.tap(CameraTestSupport.scrolledTo(screen.findViewById(R.id.device_wifi_name_layout)));
        shadowOf(Looper.getMainLooper()).idle();
        EditText name = screen.findViewById(R.id.edit_name);
        // the name page: the prefix before the name field on its line, no password field
        assertTrue(CameraTestSupport.leftOf(screen.findViewById(R.id.tv_device_name_prefix), name));
        assertFalse(screen.findViewById(R.id.edit_new_password).isShown());
        assertFalse(screen.findViewById(R.id.edit_confire_password).isShown());
        // the camera's Wi-Fi head before the field, the rest of its Wi-Fi name in it
        TextView prefix = screen.findViewById(R.id.tv_device_name_prefix);
        assertEquals("youmera_", prefix.getText().toString());
        assertEquals("youmera_" + name.getText(), cam.ssid);
        // the user types a character that a Wi-Fi name may not hold: it goes, the name stays
        String shown = name.getText().toString();
        name.getText().append("!");
        assertEquals(shown, name.getText().toString());
        name.setText("a");
        shadowOf(screen).clickMenuItem(R.id.action_done);
        assertEquals("The name needs at least 2 characters", name.getError().toString());
        // a new name, saved at Done's centre: the camera's Wi-Fi is that name behind the head
        name.setText("abcd");
        CameraTestSupport.tap(screen.findViewById(R.id.action_done));
        CameraTestSupport.await("the new name on the camera", 10000, () -> "youmera_abcd".equals(cam.ssid));
    }
}

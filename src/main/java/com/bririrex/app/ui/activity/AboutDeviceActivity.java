/*
 * Looks up the camera from the intent's uuid and bssid and closes at once when none matches.
 * Otherwise it puts a new AboutDeviceFragment for that camera into a FrameLayout built in code.
 */
package com.bririrex.app.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.ui.fragment.AboutDeviceFragment;
import com.fennera.youmera.R;

/**
 * "About the camera" from the camera card (extras "extra_uuid", "extra_bssid"): hosts
 * AboutDeviceFragment for that camera.
 */
public class AboutDeviceActivity extends AbsActionbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Device device = AppLib.getInstance().devMgr.getDevByUuidAndBssid(getIntent().getStringExtra("extra_uuid"),
                getIntent().getStringExtra("extra_bssid"));
        // With no matching device there is nothing to show, so the screen finishes before it sets
        // any content.
        if (device == null) {
            finish();
            return;
        }
        FrameLayout container = new FrameLayout(this);
        // The fragment transaction below places the fragment by this id.
        container.setId(R.id.fl_contain);
        setContentView(container);
        if (savedInstanceState == null) {
            AboutDeviceFragment fragment = new AboutDeviceFragment();
            fragment.setParameter(device);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_contain, fragment).commit();
        }
    }
}

/*
 * Builds a live tab in code: the camera's name and a button that opens its live view. The camera
 * is found from the "extra_uuid"/"extra_bssid" arguments. Each time the tab appears, the name is
 * refreshed. Orientation changes and the wish to rotate are passed on to the host activity when it
 * implements the matching interface or is an AbsActionbarActivity. Back from landscape turns
 * auto-rotation off instead of closing.
 */
package com.bririrex.app.ui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.ui.activity.AbsActionbarActivity;
import com.bririrex.app.ui.activity.LightLivePlayerActivity;
import com.bririrex.app.ui.util.DeviceConnectUtils;
import com.fennera.youmera.R;

/**
 * The live tab of the camera screen: the camera's name and the way into its live view
 * (LightLivePlayerActivity), connecting first when the phone is not on the camera.
 */
public class CameraLiveFragment extends LiveTabFragment {

    /** The host follows the tab's orientation (title bar and tabs only in portrait). */
    public interface OnOrientationChangedListener {
        void onOrientationChanged(int orientation);
    }

    private Device device;
    private TextView nameText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments device stays null; then the name is never set and the button does
            // nothing.
            device = AppLib.getInstance().devMgr.getDevByUuidAndBssid(args.getString("extra_uuid"), args.getString("extra_bssid"));
        }
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        nameText = new TextView(inflater.getContext());
        root.addView(nameText);
        Button live = new Button(inflater.getContext());
        live.setText(R.string.title_jump_previewview);
        live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLive();
            }
        });
        root.addView(live);
        return root;
    }

    private void openLive() {
        // A press before the camera is known is ignored.
        if (device == null) {
            return;
        }
        // The player opens directly only when the camera reports a connection and the phone is on
        // its Wi-Fi. Otherwise DeviceConnectUtils connects first and then enters the player.
        if (device.isConnected && networkMgr.isCameraWifiConnected(device)) {
            Intent intent = new Intent(getActivity(), LightLivePlayerActivity.class);
            intent.putExtra("extra_uuid", device.devUuid);
            intent.putExtra("extra_bssid", device.bssid);
            startActivity(intent);
        } else {
            DeviceConnectUtils.connAndIntoPlayer(device);
        }
    }

    @Override
    public void tabFragmentAppear(boolean appear) {
        // Called from AbsTabFragment's appear logic, so a renamed camera shows its new name when
        // the tab comes back into view.
        if (appear && nameText != null && device != null) {
            nameText.setText(device.getName());
        }
    }

    @Override
    public void enableGravity(boolean enable, boolean updateStatus) {
        // A host that is finishing is left alone, and so is one that is not an
        // AbsActionbarActivity.
        if (activity instanceof AbsActionbarActivity && !activity.isFinishing()) {
            ((AbsActionbarActivity) activity).enableAutoGrivate(enable, updateStatus);
        }
    }

    @Override
    public void updateRemindVisibility(int visibility) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The raw orientation value (portrait or landscape) is passed on for the host to lay out
        // its title bar and tabs.
        if (activity instanceof OnOrientationChangedListener) {
            ((OnOrientationChangedListener) activity).onOrientationChanged(newConfig.orientation);
        }
    }

    /** Back from landscape returns to portrait; otherwise the screen closes. */
    public void onBackPressed() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Turning auto-rotation off with updateStatus false is how this tab leaves landscape.
            enableGravity(false, false);
        } else if (activity != null) {
            activity.finish();
        }
    }
}

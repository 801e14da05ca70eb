/*
 * Builds the connected-car head unit pairing page for the Device given through setParameters. The
 * hotspot name is prefilled from the stored pairing info. Save sends name, password and code to
 * the camera in a background task. On fault 0 it records the pairing and the bound flag on the
 * device and closes the page; otherwise it shows a save failure.
 */
package com.bririrex.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.RemoteOptor;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.model.PairInfo;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.ui.util.VToast;
import com.fennera.youmera.R;
import com.fennera.youmera.databinding.SettingFragmentDeviceBindIovLayoutBinding;

/**
 * Pairs the camera with a connected-car head unit (setParameters(Device)): the unit's hotspot
 * name, password and the code it shows are sent to the camera; "save" closes the page on success.
 */
public class SettingDeviceBindIOVFragment extends AbsFragment {

    private Device device;
    private SettingFragmentDeviceBindIovLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu runs and the save item is shown.
        setHasOptionsMenu(true);
    }

    @Override
    public void setParameters(Object parameters) {
        super.setParameters(parameters);
        device = (Device) parameters;
    }

    @Override
    public String getTitle() {
        return getStrings(R.string.banma_car_machine);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SettingFragmentDeviceBindIovLayoutBinding.inflate(inflater, container, false);
        // Only the hotspot name comes back from the stored pairing; password and code must be
        // typed again.
        if (device != null && device.params.pairInfo != null) {
            binding.etBindBanmaSsid.setText(device.params.pairInfo.deviceSsid);
        }
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save_btn) {
            save();
            // True stops the selection from being passed on to the superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void save() {
        final String ssid = binding.etBindBanmaSsid.getText().toString().trim();
        final String pwd = binding.etBindBanmaPsd.getText().toString().trim();
        // The code is trimmed like the other fields but is not required; an empty code is sent as
        // "".
        final String code = binding.etBindBanmaVerificationCode.getText().toString().trim();
        // Only the hotspot name is required; with no device or an empty name, the page shows a
        // toast and sends nothing.
        if (device == null || ssid.isEmpty()) {
            VToast.makeShort(R.string.comm_msg_input_cannot_blank);
            return;
        }
        new VTask<Object, Integer>() {
            @Override
            protected Integer doBackground(Object param) {
                PairInfo info = new PairInfo();
                // Type 1 is kept only in the local PairInfo; the command sent here carries no type
                // field.
                info.deviceType = 1;
                info.deviceSsid = ssid;
                int fault = RemoteOptor.synSendCtrlCmd(device, AbsApi.Smart_Car_SetBanmaWifiAuthInfo,
                        json("ssid", ssid, "password", pwd, "code", code)).faultNo;
                // On fault 0 both the pairing info and the bound flag are set; on any other fault
                // neither changes.
                if (fault == 0) {
                    device.params.pairInfo = info;
                    device.params.iovIsBind = true;
                }
                return fault;
            }

            @Override
            protected void doPost(Integer fault) {
                // A null or non-zero fault keeps the page open with a failure toast, so the user
                // can edit and save again.
                if (fault != null && fault == 0) {
                    finish();
                } else {
                    VToast.makeShort(R.string.comm_msg_save_failed);
                }
            }
        };
    }

    /** The pairing values as the JSON text the camera takes. */
    private static String json(String... keyValues) {
        // Arguments are read in pairs, keys at even indexes and values after them:
        // ("ssid","x","password","y","code","z") gives the JSON fields in that order. A lone last
        // argument is ignored.
        java.util.Map<String, String> map = new java.util.LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return new org.json.JSONObject(map).toString();
    }
}

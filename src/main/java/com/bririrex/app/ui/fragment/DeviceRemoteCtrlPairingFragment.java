/*
 * Settings page that sends the button-match command to a camera handed in through setParameters.
 * While the command runs on a background task, the pair button is disabled. It is enabled again
 * when the result arrives, and a toast tells whether matching began. The binding is cleared in
 * onDestroyView, and the result handler checks for that, so a result that arrives after the view
 * is gone changes nothing.
 */
package com.bririrex.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.RemoteOptor;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.ui.util.VToast;
import com.fennera.youmera.R;
import com.fennera.youmera.databinding.FragmentDeviceRemoteCtrlPairingBinding;

/**
 * Pairs the camera's snapshot button (setParameters(Device)): the pair button puts the camera into
 * button-matching mode, then the user presses the remote button.
 */
public class DeviceRemoteCtrlPairingFragment extends AbsFragment {

    private Device device;
    private FragmentDeviceRemoteCtrlPairingBinding binding;

    @Override
    public void setParameters(Object parameters) {
        super.setParameters(parameters);
        // The parameter must be a Device; a null one leaves pair doing nothing.
        device = (Device) parameters;
    }

    @Override
    public String getTitle() {
        return getStrings(R.string.device_setting_remote_ctrl_pair);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDeviceRemoteCtrlPairingBinding.inflate(inflater, container, false);
        binding.btnRemoteCtrlPair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pair();
            }
        });
        return binding.getRoot();
    }

    private void pair() {
        if (device == null) {
            return;
        }
        // Disabling the button stops a second command from being sent while the first is pending.
        binding.btnRemoteCtrlPair.setEnabled(false);
        new VTask<Object, Integer>() {
            @Override
            protected Integer doBackground(Object param) {
                // Only the fault number of the camera's reply is kept; 0 means the camera accepted
                // the command.
                return RemoteOptor.synSendCtrlCmd(device, AbsApi.Manage_ButtonMatch).faultNo;
            }

            @Override
            protected void doPost(Integer faultNo) {
                // The view may have been destroyed while the command ran; onDestroyView has then
                // set binding to null.
                if (binding == null) {
                    return;
                }
                binding.btnRemoteCtrlPair.setEnabled(true);
                // A null or non-zero fault shows the generic failure message; 0 tells the user to
                // press the remote button now.
                VToast.makeShort(faultNo != null && faultNo == 0 ? R.string.device_remote_ctrl_pair_start
                        : R.string.setting_msg_switchover_wifi_fail);
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets a late task result see that the view is gone.
        binding = null;
    }
}

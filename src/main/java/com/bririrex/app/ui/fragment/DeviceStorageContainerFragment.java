/*
 * Builds the camera's storage page around one child page. setParameters must hand in the Device
 * before the view is built, because onCreateView reads it to pick the two-card page (when
 * isSupportEmmc) or the single-card page. The child gets the same Device, is placed in the
 * container through the child fragment manager, and receives every back press.
 */
package com.bririrex.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.fennera.youmera.R;
import com.fennera.youmera.databinding.FragmentDeviceStorageContainerBinding;

/**
 * The camera's storage page in its settings (setParameters(Device)): the single-card page
 * (DeviceStorageFragment) or, for a camera with two cards, the two-card page
 * (DeviceMultiStorageFragment), placed in this page's container.
 */
public class DeviceStorageContainerFragment extends AbsFragment {

    private Device device;
    private AbsFragment page;

    @Override
    public void setParameters(Object parameters) {
        super.setParameters(parameters);
        device = (Device) parameters;
    }

    @Override
    public String getTitle() {
        return getStrings(R.string.device_setting_storage_manage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDeviceStorageContainerBinding binding = FragmentDeviceStorageContainerBinding.inflate(inflater, container, false);
        // A child the child fragment manager already holds in the container, for example one
        // restored with this fragment's state, is reused, so a second page is never added on top.
        page = (AbsFragment) getChildFragmentManager().findFragmentById(R.id.cl_device_storage_container);
        if (page == null) {
            // A null device falls to the single-card page, which then gets null through
            // setParameters.
            page = device != null && device.isSupportEmmc() ? new DeviceMultiStorageFragment() : new DeviceStorageFragment();
            page.setParameters(device);
            getChildFragmentManager().beginTransaction().add(R.id.cl_device_storage_container, page).commit();
        }
        return binding.getRoot();
    }

    @Override
    public boolean onBack() {
        // Returns false when there is no child, so the host handles back itself; otherwise the
        // child's answer decides.
        return page != null && page.onBack();
    }
}

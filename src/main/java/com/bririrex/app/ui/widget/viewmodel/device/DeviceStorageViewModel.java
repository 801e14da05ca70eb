package com.bririrex.app.ui.widget.viewmodel.device;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bririrex.app.sdk.bz.devmgr.model.RemoteResStatis;

/**
 * Shared by the storage screen and its head pages (scoped to the activity): the latest storage
 * statistics of the camera.
 */
public class DeviceStorageViewModel extends ViewModel {
    public final MutableLiveData<RemoteResStatis> resStatisLiveData = new MutableLiveData<>();
}

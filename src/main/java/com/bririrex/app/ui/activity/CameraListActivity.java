/*
 * Lists the cameras known to the device manager by name and opens AboutDeviceActivity for the
 * tapped one.
 */
package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.fennera.youmera.databinding.MineCameraListLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's cameras (from About): picking one opens "about the camera" for it.
 */
public class CameraListActivity extends AbsActionbarActivity implements AdapterView.OnItemClickListener {

    /**
     * Filled in the same order as the adapter rows, so a list position maps straight to its
     * Device. The list is filled once in onCreate and not refreshed while the screen is open.
     */
    private final List<Device> devices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MineCameraListLayoutBinding binding = MineCameraListLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        for (Device dev : AppLib.getInstance().devMgr.getDevs()) {
            devices.add(dev);
            adapter.add(dev.getName());
        }
        binding.cameraList.setAdapter(adapter);
        binding.cameraList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, AboutDeviceActivity.class);
        // The uuid and bssid pair is what getDevByUuidAndBssid takes to find the camera again on
        // the next screen.
        intent.putExtra("extra_uuid", devices.get(position).devUuid);
        intent.putExtra("extra_bssid", devices.get(position).bssid);
        startActivity(intent);
    }
}

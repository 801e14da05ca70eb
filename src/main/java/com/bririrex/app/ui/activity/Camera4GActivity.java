/*
 * Shows a plain list of six feature names for one 4G camera and opens the matching screen for the
 * tapped row, passing the camera's uuid and bssid on to it.
 */
package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.fennera.youmera.R;

/**
 * A 4G camera's page (extras "extra_uuid", "extra_bssid"): remote live view, cloud album,
 * geofences, SIM data, finding the car and the camera's settings.
 */
public class Camera4GActivity extends AbsActionbarActivity implements AdapterView.OnItemClickListener {

    /**
     * TARGETS and LABELS are parallel arrays: row i shows LABELS[i] and opens TARGETS[i]. Adding
     * to one array without the other shifts every later row onto the wrong screen.
     */
    private static final Class<?>[] TARGETS = {RemoteLiveActivity.class, CloudAlbumActivity.class, FenceMainActivity.class,
            SimManage4UcpaasActivity.class, SearchCarActivity.class, DeviceSetting4gActivity.class};
    private static final int[] LABELS = {R.string.camera4g_remote_live, R.string.camera4g_cloud_album, R.string.fence_title_main,
            R.string.sim_manage, R.string.car_title_search_2, R.string.activity_title_setting_device};
    private Device device;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        device = AppLib.getInstance().devMgr.getDevByUuidAndBssid(getIntent().getStringExtra("extra_uuid"),
                getIntent().getStringExtra("extra_bssid"));
        // An unknown uuid/bssid pair closes the screen before any view is set. onItemClick relies
        // on device being non-null.
        if (device == null) {
            finish();
            return;
        }
        getSupportActionBar().setTitle(device.getName());
        ListView listView = new ListView(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        for (int label : LABELS) {
            adapter.add(getString(label));
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        setContentView(listView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes TARGETS directly, which holds because the adapter gets exactly one
        // row per label.
        Intent intent = new Intent(this, TARGETS[position]);
        intent.putExtra("extra_uuid", device.devUuid);
        intent.putExtra("extra_bssid", device.bssid);
        startActivity(intent);
    }
}

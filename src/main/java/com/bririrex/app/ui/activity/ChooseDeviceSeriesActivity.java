/*
 * Shows a one-time list of series names; a tap starts the connection guide with that series and
 * closes this list.
 */
package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fennera.youmera.R;

/**
 * Picks the camera's series before the connection guide: each entry of device_series_names opens
 * CameraGuideActivity with its series number (1-based, "guide_device_series").
 */
public class ChooseDeviceSeriesActivity extends AbsActionbarActivity implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.device_series_names)));
        listView.setOnItemClickListener(this);
        setContentView(listView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, CameraGuideActivity.class);
        // List positions start at 0 and series numbers at 1, so the first entry sends 1 and the
        // third sends 3.
        intent.putExtra(CameraGuideActivity.GUIDE_DEVICE_SERIES, position + 1);
        startActivity(intent);
        // Closing here means Back from the guide skips this list.
        finish();
    }
}

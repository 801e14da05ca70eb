package com.bririrex.app.ui.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.fennera.youmera.R;
import com.fennera.youmera.databinding.MapOfflineActivityBinding;

/**
 * Offline maps (from the app settings): the downloaded packages and the cities offered. The map
 * in this build has no offline packages, so both lists stay empty.
 */
public class MapOfflineActivity extends AbsActionbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MapOfflineActivityBinding binding = MapOfflineActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().setTitle(R.string.mine_setting_offmaps_all_city);
        binding.downloadedList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1));
        binding.cityList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1));
    }
}

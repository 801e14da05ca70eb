package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fennera.youmera.R;
import com.fennera.youmera.databinding.ViewH265WarnLayoutBinding;

/**
 * Explains what turning H.265 off costs (from the camera settings, for a result): confirming
 * returns KEY_H265 true and the settings screen applies the change; leaving returns nothing.
 */
public class H265PreviewActivity extends AbsActionbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewH265WarnLayoutBinding binding = ViewH265WarnLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().setTitle(R.string.h265_warn_setting);
        binding.tvH265Setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra(DeviceSettingNewActivity.KEY_H265, true);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}

package com.bririrex.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.bririrex.app.sdk.utils.RemoteUtils;
import com.bumptech.glide.Glide;
import com.fennera.youmera.databinding.ActivityRemoteImageBinding;

/**
 * A picture captured by the 4G camera during remote live view ("url_thumb", "url_fhd"): the full
 * picture, or the thumbnail while the full one is missing.
 */
public class RemoteImageActivity extends AbsActionbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRemoteImageBinding binding = ActivityRemoteImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String fhd = getIntent().getStringExtra("url_fhd");
        // the camera's message names the full picture by its cloud path
        String url = TextUtils.isEmpty(fhd) ? getIntent().getStringExtra("url_thumb") : RemoteUtils.getQiniuRemoteUrl(fhd);
        Glide.with(this).load(url).into(binding.accountImg);
    }
}

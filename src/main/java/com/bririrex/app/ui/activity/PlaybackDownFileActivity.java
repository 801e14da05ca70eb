package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;

/**
 * A recording on the camera picked in the playback list (extras "extra_uuid", "extra_bssid",
 * "key_playback_name"): played from the camera by the local player, which offers its download.
 */
public class PlaybackDownFileActivity extends AbsActionbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, LocalPlayerActivity.class);
        intent.putExtra("extra_uuid", getIntent().getStringExtra("extra_uuid"));
        intent.putExtra("extra_bssid", getIntent().getStringExtra("extra_bssid"));
        intent.putExtra("extra", new String[]{getIntent().getStringExtra("key_playback_name")});
        intent.putExtra("position", 0);
        intent.putExtra(LocalPlayerActivity.IS_PLAYBACK, true);
        startActivity(intent);
        finish();
    }
}

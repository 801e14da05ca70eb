package com.bririrex.app.ui.activity;

import android.os.Bundle;

import com.bririrex.app.ui.util.ShareUtils;

/**
 * Sharing clips picked in the album ("all_res_list" paths, "all_duration_list" lengths): the
 * first clip goes to the share panel.
 */
public class ShareVideoCropActivity extends AbsActionbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] paths = getIntent().getStringArrayExtra("all_res_list");
        long[] durations = getIntent().getLongArrayExtra("all_duration_list");
        if (paths != null && paths.length > 0) {
            ShareUtils.getInstance().shareNative(true, paths[0], durations != null && durations.length > 0 ? durations[0] : 0);
        }
        finish();
    }
}

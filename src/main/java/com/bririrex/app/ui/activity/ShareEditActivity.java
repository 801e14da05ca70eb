package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.bririrex.app.sdk.bz.albummgr.mode.VVideo;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.ui.util.ShareUtils;
import com.fennera.youmera.R;
import com.fennera.youmera.databinding.ShareEditImageActivityBinding;

/**
 * Writing the text of a share (from the share page; extras "select_result_list" with the files):
 * its caption button opens the captions page (SubtitlesActivity); back here the first file goes
 * to the share panel with the captions as its text, a clip when "key_src_video_path" names one.
 */
public class ShareEditActivity extends AbsActionbarActivity {

    private static final int REQUEST_CAPTION = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareEditImageActivityBinding binding = ShareEditImageActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().setTitle(R.string.share_menu_title);
        binding.btnSharePublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(ShareEditActivity.this, SubtitlesActivity.class), REQUEST_CAPTION);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String video = getIntent().getStringExtra("key_src_video_path");
        if (video == null) {
            video = getIntent().getStringExtra("extra_src_video_path");
        }
        String[] files = getIntent().getStringArrayExtra("select_result_list");
        // The captions handed back are the share's text; the full panel (flag 1) lists every app.
        String content = data == null ? "" : (StringUtils.removeNull(data.getStringExtra("cn")) + "\n" + StringUtils.removeNull(data.getStringExtra("en"))).trim();
        if (video != null) {
            ShareUtils.getInstance().showShareOther(this, true, content, Uri.parse(VVideo.makeFileUrl(video)),
                    getIntent().getLongExtra("key_video_duration", getIntent().getLongExtra("extra_video_duration", 0)), ShareUtils.SHARE_TYPE_VIDEO, 1);
        } else if (files != null && files.length > 0) {
            ShareUtils.getInstance().showShareOther(this, true, content, Uri.parse(files[0]), 0, ShareUtils.SHARE_TYPE_IMG, 1);
        }
        finish();
    }
}

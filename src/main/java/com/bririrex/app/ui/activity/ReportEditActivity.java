package com.bririrex.app.ui.activity;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalMsgID;
import com.bririrex.app.sdk.bz.albummgr.mode.VVideo;
import com.bririrex.app.ui.util.ShareUtils;
import com.fennera.youmera.R;
import com.fennera.youmera.databinding.OnroadActivityReportEditBinding;

import java.io.File;
import java.util.ArrayList;

/**
 * Reporting a traffic offence seen in a clip (from the player): while this page opens, the player
 * writes three stills of the clip to TRAFFIC_IMAGE_PATH1..3 and tells each one as it is written
 * (VIDEO_FRAME1..3_EXTRACTED). The page shows the clip and the stills; its share action hands the
 * clip on with the stills and the reason text.
 */
public class ReportEditActivity extends AbsActionbarActivity {

    public static final String TRAFFIC_IMAGE_PATH1 = VApplication.getContext().getCacheDir() + "/traffic_report_1.jpg";
    public static final String TRAFFIC_IMAGE_PATH2 = VApplication.getContext().getCacheDir() + "/traffic_report_2.jpg";
    public static final String TRAFFIC_IMAGE_PATH3 = VApplication.getContext().getCacheDir() + "/traffic_report_3.jpg";

    static final int MENU_SHARE = 1;
    private static final int[] STILL_MSGS = {GlobalMsgID.VIDEO_FRAME1_EXTRACTED,
            GlobalMsgID.VIDEO_FRAME2_EXTRACTED, GlobalMsgID.VIDEO_FRAME3_EXTRACTED};
    private OnroadActivityReportEditBinding binding;
    private String videoPath;
    private long videoDuration;
    private String[] stills;
    private ImageView[] stillViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OnroadActivityReportEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().setTitle(R.string.report_edit_title);
        videoPath = getIntent().getStringExtra("extra_src_video_path");
        videoDuration = getIntent().getLongExtra("extra_video_duration", 0);
        binding.videoView.setVideo(VVideo.makeFileUrl(videoPath), videoDuration, null);
        stills = new String[]{getIntent().getStringExtra("extra_src_image_path1"),
                getIntent().getStringExtra("extra_src_image_path2"), getIntent().getStringExtra("extra_src_image_path3")};
        stillViews = new ImageView[]{binding.image1, binding.image2, binding.image3};
        for (int i = 0; i < STILL_MSGS.length; i++) {
            AppLib.getInstance().videoMgr.register(STILL_MSGS[i], this);
            showStill(i);
        }
    }

    private void showStill(int i) {
        if (stills[i] != null && new File(stills[i]).exists()) {
            stillViews[i].setImageBitmap(BitmapFactory.decodeFile(stills[i]));
        }
    }

    @Override
    public boolean msgArrival(int what, Object obj) {
        for (int i = 0; i < STILL_MSGS.length; i++) {
            if (what == STILL_MSGS[i]) {
                showStill(i);
            }
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, MENU_SHARE, 0, R.string.share_menu_title).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != MENU_SHARE) {
            return super.onOptionsItemSelected(item);
        }
        ArrayList<Uri> uris = new ArrayList<Uri>();
        uris.add(Uri.parse(VVideo.makeFileUrl(videoPath)));
        for (String still : stills) {
            if (still != null && new File(still).exists()) {
                uris.add(Uri.parse(VVideo.makeFileUrl(still)));
            }
        }
        ShareUtils.getInstance().showShares(this, true, binding.reportReasonEdit.getText().toString(), uris,
                new long[]{videoDuration}, ShareUtils.SHARE_TYPE_VIDEO);
        return true;
    }

    @Override
    protected void onDestroy() {
        AppLib.getInstance().videoMgr.unRegister(this);
        super.onDestroy();
    }
}

/*
 * Shows a freshly made video or image and lets the user share it. onCreate reads the intent
 * extras, then builds the preview: a looping player sized to a 16:9 box for video, or an image
 * view for a decoded thumbnail. It then fills a grid of share targets. A tap on the grid first
 * records statistics for that target, then goes to one of four places: a general share sheet, a
 * direct share into one app, the community editor screen, or a confirm dialog that opens an
 * external app. The isVideo flag, set once from the intent, picks the branch in setup, sharing and
 * statistics.
 */
package com.bririrex.app.ui.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.bz.albummgr.mode.VVideo;
import com.bririrex.app.sdk.bz.statistic.model.StatisticConstant;
import com.bririrex.app.sdk.bz.statistic.model.StatisticCountInfo;
import com.bririrex.app.sdk.player.AbsMediaPlayerLib;
import com.bririrex.app.sdk.utils.ImgUtils;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.ui.logonshare.Platform;
import com.bririrex.app.ui.util.DisplayUtils;
import com.bririrex.app.ui.util.DrawableUtils;
import com.bririrex.app.ui.util.ShareUtils;
import com.bririrex.app.ui.util.VCacheUtil;
import com.bririrex.app.ui.util.VViewInflate;
import com.bririrex.app.ui.util.statusbar.StatusBarCompat;
import com.bririrex.app.ui.widget.PlaySurfaceView;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;
import com.bririrex.app.ui.widget.gridview.NoScrollGridView;

import java.util.ArrayList;

public class SaveAndShareActivity extends AbsActionbarActivity {
    private static final String TAG = "SaveAndShareActivity";
    /**
     * These keys are read by initIntent and also reused by startShareEditePager when forwarding to
     * ShareEditActivity, so a changed value affects both screens.
     */
    public static final String EXTRA_VIDEO_FLAG = "extra_video_flag";
    public static final String EXTRA_VIDEO_FILTERED = "extra_video_filtered";
    public static final String EXTRA_VIDEO_COVER = "extra_video_cover";
    public static final String EXTRA_SRC_VIDEO_PATH = "extra_src_video_path";
    public static final String EXTRA_ZIP_VIDEO_PATH = "extra_zip_video_path";
    public static final String EXTRA_VIDEO_RESOLUTION = "extra_video_resolution";
    public static final String EXTRA_VIDEO_DURATION = "extra_video_duration";
    public static final String EXTRA_IS_OPEN_SPORT = "extra_is_open_sport";
    public static final String EXTRA_IMAGE_PATH = "extra_image_path";

    /**
     * False (the extra's default) selects image mode, where imagePath must be set; true selects
     * video mode, where srcVideoPath must be set.
     */
    private boolean isVideo;//默认图片
    private long videoDuration;
    private String videoCoverPath;
    private String srcVideoPath;//视频原始路径
    private String zipVideoPath;//视频压缩路径
    private String videoResolution;
    private boolean isOpenSport;
    private String imagePath;

    private PlaySurfaceView videoView;
    private ImageView imageView;
    /**
     * Chosen once in initView. It is the path the player loops and the path passed to every video
     * share call.
     */
    private String currentVideoPath;
    /**
     * Set in onStop and cleared in onResume, so playback restarts only after the activity was
     * actually stopped and not just paused.
     */
    private boolean isQuitToAppBackground;//是否最小化应用

    private NoScrollGridView gridView;
    private MyGridAdapter adapter;
    /**
     * List order is grid cell order. The adapter reads this list directly, so entries must be
     * added before setAdapter is called.
     */
    private ArrayList<MyGridHolder> platforms = new ArrayList<MyGridHolder>();

    /**
     * width is the shorter screen side and height is 9/16 of it. Both size the preview and bound
     * the thumbnail decode in getBitmap.
     */
    private int width;
    private int height;
    private Platform platform;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_and_share);
        StatusBarCompat.setStatusBarColor(this, this.getResources().getColor(R.color.color_black_1a1c1e));
        networkMgr.startInternetConnectTask(null);
        updateActionBarMenu();
        // Order matters: initIntent sets isVideo and the paths that initView reads, and initView
        // sets gridView and the width and height that initData and loadImage use.
        initIntent();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(mHomeReceiver);
        } catch (IllegalArgumentException e) {
            // Never registered, as in image mode.
        }
        // Nulled after release so the home-key receiver's null check skips a player that is
        // already gone.
        if(videoView != null){
            videoView.destory();
            videoView = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses rather than stops, so a brief pause such as a dialog on top keeps the player
        // state. onStop does the full stop.
        AbsMediaPlayerLib mediaPlayer = videoView.getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isQuitToAppBackground) {
            isQuitToAppBackground = false;
            // Restarts from position 0 with the same arguments initView used, because onStop
            // stopped the player instead of pausing it.
            videoView.playVideo(currentVideoPath, 0, null);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stop is used here, unlike the pause in onPause, so nothing keeps playing while the
        // screen is hidden. The flag tells onResume to start playback again.
        isQuitToAppBackground = true;
        AbsMediaPlayerLib mediaPlayer = videoView.getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    //接受系统广播跳转到后台
    private final BroadcastReceiver mHomeReceiver = new BroadcastReceiver() {
        final String SYSTEM_REASON = "reason";
        final String SYSTEM_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The system broadcasts ACTION_CLOSE_SYSTEM_DIALOGS for several reasons. Only the
            // "homekey" reason extra stops the video, and a missing reason is ignored.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                if (reason != null) {
                    //Home键广播处理
                    if (reason.equals(SYSTEM_HOME_KEY) && videoView != null) {
                        videoView.stop();
                    }
                }
            }
        }
    };

    /**
     * 功能: 初始化Title.<br>
     */
    @Override
    public void updateActionBarMenu() {
        // Replaces the default bar with a custom view. Both the back icon and the right-hand text
        // button just finish the activity.
        super.updateActionBarMenu();
        View view = VViewInflate.inflate(R.layout.common_custom_action_bar, null);
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.black_full));
        TextView leftView = (TextView) view.findViewById(R.id.btn_common_left);
        TextView middleView = (TextView) view.findViewById(R.id.tv_common_title);
        TextView rightView = (TextView) view.findViewById(R.id.btn_common_right);
        DrawableUtils.updateLeftDrawable(this, leftView, R.drawable.ic_nav_back_pressed);
        middleView.setText(this.getString(R.string.share_menu_title));
        rightView.setText(this.getString(R.string.comm_back));
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        // The custom view's parent is the Toolbar only after setCustomView. Zeroing its padding
        // and content insets lets the black view span the full bar width.
        ViewParent parent = view.getParent();
        if (parent instanceof Toolbar) {
            Toolbar toolBar = (Toolbar) parent;
            toolBar.setPadding(0, 0, 0, 0);
            toolBar.setContentInsetsAbsolute(0, 0);
        }
    }

    private void initIntent() {
        isVideo = getIntent().getBooleanExtra(EXTRA_VIDEO_FLAG, false);
        videoCoverPath = getIntent().getStringExtra(EXTRA_VIDEO_COVER);
        srcVideoPath = getIntent().getStringExtra(EXTRA_SRC_VIDEO_PATH);
        zipVideoPath = getIntent().getStringExtra(EXTRA_ZIP_VIDEO_PATH);
        videoResolution = getIntent().getStringExtra(EXTRA_VIDEO_RESOLUTION);
        videoDuration = getIntent().getLongExtra(EXTRA_VIDEO_DURATION, 0);
        isOpenSport = getIntent().getBooleanExtra(EXTRA_IS_OPEN_SPORT, false);
        imagePath = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        // Only the path for the current mode is required. zipVideoPath, the cover, the resolution
        // and the duration may be absent, and a missing or empty required path closes the screen.
        if (isVideo) {
            if (srcVideoPath == null || StringUtils.isEmpty(srcVideoPath)) {
                VLog.v(TAG, "srcVideoPath is null or empty");
                this.finish();
                return;
            }
        } else {
            if (imagePath == null || StringUtils.isEmpty(imagePath)) {
                VLog.v(TAG, "imagePath is null or empty");
                this.finish();
                return;
            }
        }

        VLog.v(TAG, "srcVideoPath = " + srcVideoPath + ", zipVideoPath = " + zipVideoPath);
        VLog.v(TAG, "imagePath = " + imagePath);
    }

    private void initView() {
        videoView = (PlaySurfaceView) findViewById(R.id.sv_share_view);
        imageView = (ImageView)findViewById(R.id.iv_share_image);
        gridView = (NoScrollGridView)findViewById(R.id.gridview);
        DisplayUtils.keepScreenOn(this, true);
        DisplayMetrics dm = DisplayUtils.getDisplaySize(this);
        // The shorter side is used so the box is the same in either orientation. For example, a
        // 1080 x 2340 screen gives width 1080 and height 1080 * 9 / 16 = 607, since integer
        // division drops the .5.
        width = Math.min(dm.widthPixels, dm.heightPixels);
        height = width * 9 / 16;
        if(isVideo){
            try {
                videoView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);

                // Prefers the compressed file and falls back to the source file. A null or empty
                // zipVideoPath with srcVideoPath "/a.mp4" plays "/a.mp4".
                currentVideoPath = zipVideoPath != null && !StringUtils.isEmpty(zipVideoPath) ? zipVideoPath : srcVideoPath;

                ViewGroup.LayoutParams params = videoView.getLayoutParams();
                params.width = width;
                params.height = height;
                videoView.setLayoutParams(params);

                // Hardware decode, looping and no pause support make the preview play
                // continuously. setSupportPause(false) is what the Chinese comment calls fixed
                // playback.
                videoView.setCacheWaitLayout(false);
                videoView.setHwDecodeMode(true);
                videoView.setPlayLoop(true);
                videoView.setSupportPause(false);//固定播放，设置是否支持暂停
                videoView.playVideo(currentVideoPath, 0, null);
                // The receiver is registered only in video mode. onDestroy() unregisters it in
                // either mode, and ignores the error for a receiver that was never
                // registered.
                registerReceiver(mHomeReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            videoView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = width;
            params.height = height;
            imageView.setLayoutParams(params);

        }
    }
    
    private void initData() {
        // 判断是否需要显示推荐应用列表.
        if(GlobalConfig.isSupportDdpaiCommunity()){
            platforms.add(new MyGridHolder(Platform.OnRoad, R.string.share_community, R.drawable.ic_share_community, true));
        }
        //海外不需要显示
        if(!GlobalConfig.isGooglePublish){
            platforms.add(new MyGridHolder(Platform.WeChat, R.string.weixin_friends_circles, R.drawable.ic_share_wechat));
            platforms.add(new MyGridHolder(Platform.WeChat_Friend, R.string.weixin_friends, R.drawable.ic_share_wechat_friend));
            platforms.add(new MyGridHolder(Platform.QQ, R.string.share_qq, R.drawable.ic_share_qq));
            platforms.add(new MyGridHolder(Platform.WeiBo, R.string.weibo_friends, R.drawable.ic_share_weibo));
        }
        // Always added last. Its null platform is how both onItemClick and statistic recognize the
        // "more" entry, so this null must stay unique in the list.
        platforms.add(new MyGridHolder(null, R.string.comm_more, R.drawable.ic_share_more));
        adapter = new MyGridAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(gridListener);

        if(!isVideo){
            loadImage();
        }
    }

    private void loadImage(){
        //加载图片
        new VTask<Object, Bitmap>() {
            @Override
            protected Bitmap doBackground(Object param) {
                Bitmap bitmap = null;
                try{
                    bitmap = getBitmap(imagePath);
                }catch (OutOfMemoryError e){
                    System.gc();
                }
                return bitmap;
            }
            @Override
            protected void doPost(Bitmap result) {
                if(result != null){
                    imageView.setImageBitmap(result);
                }
            }
        };
    }

    private Bitmap getBitmap(String path) {
        Bitmap bitmap = null;
        try{
            // Decodes within width x height. On OutOfMemoryError it releases the shared image
            // cache, runs the collector and retries once. If the retry also fails the result is
            // null.
            bitmap = ImgUtils.getImageThumbnail(path, width, height);
        }catch (java.lang.OutOfMemoryError e){
            VCacheUtil.cacheBitmap.releaseImgCache();
            System.gc();
            try{
                bitmap = ImgUtils.getImageThumbnail(path, width, height);
            }catch (java.lang.OutOfMemoryError ex){
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    private AdapterView.OnItemClickListener gridListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Statistics are recorded before the share action runs, so a share that the target app
            // later cancels or rejects is still counted.
            MyGridHolder holder = adapter.getItem(position);
            statistic(holder.platform);
            Platform myPlatform = holder.platform;
            if (myPlatform == null){
                //更多
                shareMore(isVideo ? currentVideoPath : imagePath);
            } else if (myPlatform == Platform.OnRoad) {
                //社区分享
                startShareEditePager();
            } else if (myPlatform==Platform.WeChat) {
                //视频分享到微信朋友圈
                if (isVideo) {
                    // In video mode this entry never shares directly. It shows the confirm dialog
                    // only when the app supports a native single share, and otherwise the tap has
                    // no effect beyond the statistics already recorded.
                    ShareUtils.AppInfo appInfo = ShareUtils.getInstance().getPlatformAppInfo(Platform.WeChat);
                    boolean supportSingleShare = ShareUtils.getInstance().isSupportSingleShareForNative(appInfo);
                    if(supportSingleShare){
                        showGotoWechatDialog();
                    }
                } else {
                    // In image mode this entry behaves like any other platform entry.
                    doShare(holder.platform, isVideo ? currentVideoPath : imagePath);
                }
            } else {
                // Covers WeChat_Friend, QQ and WeiBo, each shared straight to its app with
                // currentVideoPath or imagePath depending on the mode.
                doShare(myPlatform, isVideo ? currentVideoPath : imagePath);
            }
        }
    };

    /**
     * 分享更多
     * @param path
     */
    private void shareMore(String path){
        // The video path is first wrapped by VVideo.makeFileUrl, while the image path is parsed as
        // is. Only the video call passes videoDuration; the image call passes 0.
        if(isVideo){
            ShareUtils.getInstance().showShareOther(this, true, "", Uri.parse(VVideo.makeFileUrl(path)), videoDuration, ShareUtils.SHARE_TYPE_VIDEO, 0);
        }else{
            ShareUtils.getInstance().showShareOther(this, true, "", Uri.parse(path), 0, ShareUtils.SHARE_TYPE_IMG, 0);
        }
    }

    private void doShare(Platform platform, String path){
        // The two branches differ only in the share type constant. Both build the Uri through
        // VVideo.makeFileUrl and also pass the raw path.
        if(isVideo){
            ShareUtils.AppInfo appInfo = ShareUtils.getInstance().getPlatformAppInfo(platform);
            ShareUtils.getInstance().doSingleShareForNative(appInfo, ShareUtils.SHARE_TYPE_VIDEO, Uri.parse(VVideo.makeFileUrl(path)), path, "");
        }else{
            ShareUtils.AppInfo appInfo = ShareUtils.getInstance().getPlatformAppInfo(platform);
            ShareUtils.getInstance().doSingleShareForNative(appInfo, ShareUtils.SHARE_TYPE_IMG, Uri.parse(VVideo.makeFileUrl(path)), path, "");
        }
    }

    private void startShareEditePager() {
        Intent intent = new Intent(this, ShareEditActivity.class);
        // In video mode every extra received by this screen is forwarded under the same key, plus
        // a flag marking it as a video share. The image is sent as a one-element array under
        // "select_result_list".
        if(isVideo){
            intent.putExtra(EXTRA_VIDEO_FLAG, true);
            intent.putExtra(EXTRA_VIDEO_COVER, videoCoverPath);
            intent.putExtra(EXTRA_SRC_VIDEO_PATH, srcVideoPath);
            intent.putExtra(EXTRA_ZIP_VIDEO_PATH, zipVideoPath);
            intent.putExtra(EXTRA_VIDEO_DURATION, videoDuration);
            intent.putExtra(EXTRA_VIDEO_RESOLUTION, videoResolution);
            intent.putExtra(EXTRA_IS_OPEN_SPORT, isOpenSport);
            intent.putExtra("extra_is_video_share", true);
        }else{
            String[] selectImgPath = new String[]{imagePath};
            intent.putExtra("select_result_list", selectImgPath);
        }
        startActivity(intent);
    }

    private void showGotoWechatDialog() {
        SimpleDialog dialog = new SimpleDialog(this);

        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        // The dialog is 80% of the screen width by 23% of the height, measured on portrait sides.
        // On a 1080 x 1920 screen that gives 864 x 441 (1920 * 0.23 = 441.6, truncated). In
        // landscape the sides are swapped, so a 1920 x 1080 screen gets the same 864 x 441.
        int LayoutParamsWidth = (int)(dm.widthPixels * 0.8);
        int LayoutParamsHeight = (int)(dm.heightPixels * 0.23);
        if(dm.widthPixels > dm.heightPixels){
            LayoutParamsWidth = (int)(dm.heightPixels * 0.8);
            LayoutParamsHeight = (int)(dm.widthPixels * 0.23);
        }
        dialog.setViewLayoutParams(LayoutParamsWidth, LayoutParamsHeight);

        dialog.setSimpleCloseVisible(true);
        dialog.setSimpleCancelVisible(false);
        dialog.setSimpleDes(R.string.dialog_content_share_wechat);
        dialog.getSimpleDes().getPaint().setFakeBoldText(true);
        dialog.getSimpleDes().setGravity(Gravity.START);
        dialog.getSimpleConfirmButton().setTextColor(ContextCompat.getColorStateList(this, R.color.textcolor_sel_simple_dialog_btn_read));
        dialog.setSimpleConfirmTxt(R.string.dialog_confirm_share_wechat);
        dialog.getSimpleConfirmButton().getPaint().setFakeBoldText(true);

        dialog.setSimpleDialogClickListener(new SimpleDialog.OnSimpleDialogClickListenerAdapter() {
            @Override
            public void onConfirm(SimpleDialog dialog) {
                super.onConfirm(dialog);
                statisticShareVideo();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.setComponent(cmp);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                SaveAndShareActivity.this.startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * 根据平台获取统计事件
     */
    private void statistic(Platform platform) {
        // Each entry records its own edit event plus the mode-specific success events. Calling
        // both statisticShareVideo and statisticShareImage is intentional, since each checks
        // isVideo and exactly one of them records anything.
        if (platform == null) {
            //图片更多分享
            AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_EDIT_OTHER));
        } else if (platform == Platform.OnRoad) {
            //视频or图片分享到社区
            AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_EDIT_ONROAD));
            // Records the video-to-photo success event in either mode, because no isVideo check
            // guards this call.
            AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_SHARE_VIDEO_TO_PHOTO_SUCCESS));
        } else if (platform == Platform.WeChat_Friend) {
            //图片or视频分享到微信好友
            AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_EDIT_FRIEND));
            statisticShareVideo();
            statisticShareImage();
        } else if (platform == Platform.WeiBo) {
            //图片or视频分享到新浪微博
            AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_EDIT_WEIBO));
            statisticShareVideo();
            statisticShareImage();
        } else if (platform == Platform.QQ) {
            //图片or视频分享到QQ
            AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_EDIT_QQ));
            statisticShareVideo();
            statisticShareImage();
        } else if (platform == Platform.WeChat) {
            //图片or视频分享到朋友圈
            AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_EDIT_FRIEND_CIRCLE));
            // Only the image counter is called here. For video, the success events come from the
            // dialog's onConfirm, so they are recorded only if the user confirms.
            statisticShareImage();
        }
    }

    private void statisticShareVideo() {
        // Adds two events per call, and only in video mode.
        if (isVideo) {
            AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_SHARE_VIDEO_TO_PHOTO_SUCCESS));
            AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_SHARE_VIDEO_SUCCESS));
        }
    }

    private void statisticShareImage() {
        if (!isVideo) {
            AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_SHARE_PHOTO_SHARE_SUCCESS));
        }
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * recommended defaults to false through the three-argument constructor. Only the community
     * entry passes true.
     */
    private static final class MyGridHolder{
        Platform platform;
        int titleRes;
        int iconRes;
        boolean recommended;
        public MyGridHolder(Platform platform, int titleRes, int iconRes){
            this(platform, titleRes, iconRes, false);
        }
        public MyGridHolder(Platform platform, int titleRes, int iconRes, boolean recommended){
            this.platform = platform;
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.recommended = recommended;
        }
    }

    private class MyGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return platforms.size();
        }

        @Override
        public MyGridHolder getItem(int position) {
            return platforms.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when given and rebinds every field each time, so a recycled cell
            // never keeps an old badge, title or icon. The holder is stored as the view tag. The
            // icon is drawn above the title as a compound drawable.
            View view = convertView;
            if(view == null){
                view = VViewInflate.inflate(R.layout.share_griditem_options, null);
            }
            MyGridHolder holder = getItem(position);
            view.setTag(holder);
            ImageView iconImg = (ImageView) view.findViewById(R.id.iv_recommend);
            TextView textTxt = (TextView) view.findViewById(R.id.tv_name);
            iconImg.setVisibility(holder.recommended ? View.VISIBLE : View.GONE);
            textTxt.setText(holder.titleRes);
            textTxt.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(holder.iconRes), null, null);
            return view;
        }
    }

}

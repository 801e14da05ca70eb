/*
 * Shows the live camera stream next to an installation guide picture and text, so the user can
 * line up an ADAS camera and then reset ADAS on the device. initArguments looks up the Device from
 * the intent, and nearly every later step reads it; if no device matches, initData closes the
 * screen. createMediaPlayer and createPlayerController build the player and its controller.
 * onResume does nothing until mediaCtrl exists; after that it starts live play and reports preview
 * on, and onStop reports it off. Orientation changes run updateLayoutByOrientation, which resizes
 * the video area and refreshes the guide and the switch button.
 */
package com.bririrex.app.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.RemoteOptor;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.service.DevapiSender;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceService;
import com.bririrex.app.sdk.bz.livemgr.service.LiveVideoService;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.player.AbsMediaPlayerLib;
import com.bririrex.app.sdk.player.MediaPlayerFactory;
import com.bririrex.app.sdk.sharedata.VParams;
import com.bririrex.app.sdk.utils.AsyncUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.ViewUtils;
import com.bririrex.app.ui.player.AbsLightPlayerController;
import com.bririrex.app.ui.player.LightLivePlayerController;
import com.bririrex.app.ui.util.DisplayUtils;
import com.bririrex.app.ui.util.TouchUtils;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.widget.dialog.AdasInstallTipsDialog;

/**
 * adas 摄像头校准界面
 */

public class AdasCameraValidateActivity extends AbsLightPlayerActivity implements View.OnClickListener {

    private DeviceService devMgr;
    private LiveVideoService liveMgr;

    private Device device;

    private SurfaceView surfaceView;
    private ImageView ivSwitchBtn;
    private ImageView ivScreenSwitch;
    private ImageView ivBackAction;
    private ImageView ivInstallGuide;
    private TextView tvInstallDesc;
    private TextView tvInstallTitle;
    private TextView tvInstallGuidelines;
    private TextView tvValidateFinish;
    private ConstraintLayout clMediaLayout;
    private FrameLayout flMediaOsdBar;
    private View lvPlaybackBuffer;

    private AbsMediaPlayerLib playerLib;
    private LightLivePlayerController mediaCtrl;

    /**
     * Starts true. The first onHardDecodeUnsupported sets it false and rebuilds the player for
     * software decoding. A second report finishes the screen.
     */
    private boolean isTryHardDecode = true;
    /**
     * Used both as the frame cache setting on the RTSP path and as the buffer percent the player
     * needs before it starts.
     */
    private static final int PLAYBACK_CACHE_DURATION = 2;
    /**
     * Set only by updateMediaSwitchView. onActionSwitchCamera checks it to show the not-connected
     * toast instead of switching.
     */
    private boolean isSwitchDevEnable = false;

    /**
     * Home finishes the activity but still passes the item to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (android.R.id.home == itemId) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adas_camera_validate);

        // Order matters: initArguments assigns devMgr and device before initListener registers
        // with devMgr. initView finds the views that initListener attaches to.
        initArguments();
        initView();
        initListener();
        initData();
    }

    /**
     * Picks one of four guide drawables, by orientation and by whether the device is a rear
     * camera.
     */
    private int getInstallGuideDrawableIds(Device device) {
        if (isPortrait()) {
            return device.isPostCamDev() ? R.drawable.bg_adas_rear_head_line : R.drawable.bg_adas_front_head_line;
        } else {
            return device.isPostCamDev() ? R.drawable.bg_adas_rear_head_line_land : R.drawable.bg_adas_front_head_line_land;
        }
    }

    /**
     * 初始化参数
     */
    private void initArguments() {
        String uuid = getIntent().getStringExtra("extra_uuid");
        String bssid = getIntent().getStringExtra("extra_bssid");

        // Can be null when no device matches both extras; initData checks for this.
        device = AppLib.getInstance().devMgr.getDevByUuidAndBssid(uuid, bssid);
        VLog.v(TAG, "uuid: " + uuid + "  ,bssid: " + bssid + " ,device isNull:" + (device == null));
        liveMgr = AppLib.getInstance().liveMgr;
        devMgr = AppLib.getInstance().devMgr;
    }

    /**
     * 初始化View
     */
    private void initView() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(true);
            supportActionBar.setTitle(R.string.title_picture_adjustment);
        }
        surfaceView = findViewById(R.id.surface_view);
        clMediaLayout = findViewById(R.id.cl_media_layout);
        flMediaOsdBar = findViewById(R.id.fl_media_osd_bar);
        ivBackAction = findViewById(R.id.iv_back_action);
        ivSwitchBtn = findViewById(R.id.media_switch_btn);
        ivScreenSwitch = findViewById(R.id.iv_screen_switch);
        lvPlaybackBuffer = findViewById(R.id.lv_playback_buffer);
        ivInstallGuide = findViewById(R.id.iv_install_guide);
        tvInstallGuidelines = findViewById(R.id.tv_installation_guidelines);
        tvValidateFinish = findViewById(R.id.tv_validate_finish);
        tvInstallTitle = findViewById(R.id.tv_installation_location);
        tvInstallDesc = findViewById(R.id.tv_install_desc);
        tvValidateFinish.setSelected(true);
    }

    /**
     * AsyncUtils.execute runs the first lambda, which sends DEV_RESET_ADAS synchronously and
     * yields its faultNo, and passes that value to the second. Only 0 counts as success: it shows
     * a toast, broadcasts message 143398 and finishes. Any other value keeps the screen open so
     * the user can try again.
     */
    private void resetAdas() {
        AsyncUtils.execute(() -> RemoteOptor.synSendCtrlCmd(this.device, AbsApi.DEV_RESET_ADAS, null).faultNo,
                result -> {
                    if (result == 0) {
                        VToast.makeLong(getString(R.string.title_reset_adas_success));
                        VLog.v(TAG, " reset adas succdess,dev:" + device.deviceName);
                        AppLib.getInstance().devMgr.notifyMessage(143398, null);
                        finish();
                    } else {
                        VToast.makeLong(getString(R.string.title_reset_adas_fail));
                        VLog.v(TAG, " reset adas fail,dev:" + device.deviceName);
                    }
                });
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // Leaving on a null device keeps updateInstallView and the key below from dereferencing
        // it.
        if (device == null) {
            finish();
            return;
        }
        updateInstallView(device);
        // The key holds the device uuid, so the tips dialog opens automatically once per device.
        // The flag is stored before the dialog is shown.
        String key = String.format("remind_modify_camera_adas_validate%s_tagboolean", device.devUuid);
        boolean adasValidatePrompt = (boolean) VParams.getParam(key, false);
        if (!adasValidatePrompt) {
            VParams.putParam(key, true);
            new AdasInstallTipsDialog(getContext()).show();
        }
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // These two message types arrive in msgArrival; onDestroy unregisters them.
        devMgr.register(265220, this);
        devMgr.register(263426, this);
        clMediaLayout.setOnClickListener(this);
        flMediaOsdBar.setOnClickListener(this);
        ivBackAction.setOnClickListener(this);
        ivSwitchBtn.setOnClickListener(this);
        ivScreenSwitch.setOnClickListener(this);
        tvValidateFinish.setOnClickListener(this);
        tvInstallGuidelines.setOnClickListener(this);
    }

    /**
     * Takes the device as a parameter so that onActionSwitchCamera can show the guide of the
     * device it switches to.
     */
    private void updateInstallView(Device device) {
        ivInstallGuide.setImageResource(getInstallGuideDrawableIds(device));
        tvInstallDesc.setText(String.format(getString(R.string.tips_validate_desc),
                device.isPostCamDev() ? "车尾" : "车头"));
    }

    /**
     * 更新Layout横竖屏
     */
    private void updateLayoutByOrientation() {
        DisplayMetrics metrics = DisplayUtils.getDisplaySize(this);
        int screenWidth = -1;
        ActionBar supportActionBar = getSupportActionBar();
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) clMediaLayout.getLayoutParams();
        // Without an action bar the method returns before it changes any view.
        if (supportActionBar == null) {
            return;
        }
        if (isPortrait()) {
            supportActionBar.show();
            ViewUtils.fillVisibleOrGone(false, ivBackAction);
            ViewUtils.fillVisibleOrGone(true, ivScreenSwitch, tvInstallGuidelines,
                    tvValidateFinish, tvInstallTitle, tvInstallDesc);
            setStatusBarVsibility(true);
            // The shorter side is used so the result does not depend on the reported rotation. For
            // a 1080x2340 display the width is 1080 and the height is 1080*9/16 = 607 after
            // integer division.
            screenWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
            layoutParams.width = screenWidth;
            layoutParams.height = screenWidth * 9 / 16;

        } else {
            supportActionBar.hide();
            ViewUtils.fillVisibleOrGone(true, ivBackAction);
            ViewUtils.fillVisibleOrGone(false, ivScreenSwitch, tvInstallGuidelines,
                    tvValidateFinish, tvInstallTitle, tvInstallDesc);
            setStatusBarVsibility(false);
            // -1 is MATCH_PARENT, so in landscape the video fills the screen. The back icon stands
            // in for the hidden action bar.
            layoutParams.width = -1;
            layoutParams.height = -1;
        }
        layoutParams.topMargin = 0;
        VLog.v(TAG, "width:" + layoutParams.width + "height:" + layoutParams.height);
        clMediaLayout.setLayoutParams(layoutParams);
        // The guide drawable depends on orientation, so it is refreshed here, and the player is
        // given the new parent size.
        updateInstallView(device);
        updateMediaSwitchView();
        updateSurfaceView(layoutParams.width, layoutParams.height);
    }

    /**
     * Three states: a switchable device shows the normal icon and enables switching. A device with
     * rear-camera support but no switch shows the cannot-switch icon and disables switching. Any
     * other device hides the button.
     */
    private void updateMediaSwitchView() {
        if (device.isSupportSwitch()) {
            ViewUtils.fillVisibleOrGone(true, ivSwitchBtn);
            ivSwitchBtn.setImageResource(R.drawable.ic_switch_camera_normal);
            isSwitchDevEnable = true;
        } else
        {
            if(VerConstant.isSupportPostCam(device)){
                ViewUtils.fillVisibleOrGone(true, ivSwitchBtn);
                ivSwitchBtn.setImageResource(R.drawable.ic_cannot_switch_camera_normal);
            }else {
                ViewUtils.fillVisibleOrGone(false, ivSwitchBtn);
            }
            isSwitchDevEnable = false;
        }
    }

    private void validateFinish() {
        VLog.v(TAG, "device.params.aiAlgorithmSensitivity:" + device.params.aiAlgorithmSensitivity  + "device.adasType" + device.adasType);
        // 复位ADAS
        if ((device.params.aiAlgorithmSensitivity < 0 || device.params.aiAlgorithmSensitivity == 2) || device.adasType < 2) {
            VToast.makeLong(getString(R.string.title_reset_adas_success));
            AppLib.getInstance().devMgr.notifyMessage(143398, null);
            finish();
        } else {
            resetAdas();
        }
    }

    @Override
    public boolean msgArrival(int msgType, Object obj) {
        // Both branches post to the UI thread. 263426 closes the screen only when the message
        // object equals this device. 265220 refreshes the switch button. The method returns false
        // for every type.
        switch (msgType) {
            case 263426:
                runOnUi(() -> {
                    if (device.equals(obj)) {
                        finish();
                    }
                });
                break;
            case 265220:
                runOnUi(this::updateMediaSwitchView);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    protected void onMediaError() {
        VLog.e(TAG, "onMediaError(): isPreview: " + mediaCtrl.isPreview());
        VToast.makeShort(R.string.player_playing_err);
        finish();
    }

    @Override
    protected void onMediaBufferingEnd() {
        lvPlaybackBuffer.setVisibility(View.GONE);
    }

    @Override
    public void onMediaBuffering(int percent) {
        lvPlaybackBuffer.setVisibility(View.VISIBLE);
    }

    @Override
    protected AbsLightPlayerController createPlayerController() {
        // Assigning mediaCtrl here is what lets onResume and the other player callbacks reach the
        // controller.
        return mediaCtrl = new LightLivePlayerController(this, playerLib, device);
    }

    @Override
    protected AbsMediaPlayerLib createMediaPlayer() {
        // devApiType 2 or RTSP support selects player type 18, which caches frames. Otherwise type
        // 17 is used, with the encoding type taken from the device preview parameters.
        boolean isSupportRtsp = device.devApiType == 2 || VerConstant.supportLiveRtsp(device);
        playerLib = MediaPlayerFactory.getMediaPlayerLib(surfaceView, this, isSupportRtsp ? 18
                : 17, isTryHardDecode);
        if (isSupportRtsp) {
            playerLib.setCachaBtimapFrame(3, PLAYBACK_CACHE_DURATION);
        } else {
            playerLib.setStreamEncType(device.params.previewEncType);
        }
        playerLib.init();
        playerLib.setShowSurfaceViewBottom(true);
        playerLib.setHwDecodeMode(isTryHardDecode);
        playerLib.setPlayBack(true);
        playerLib.setPercent2Start(PLAYBACK_CACHE_DURATION);
        return playerLib;
    }

    @Override
    protected void onPlayerMessage(String msg) {

    }

    @Override
    protected void onHardDecodeUnsupported() {
        // Ignored while the screen is not visible.
        if (!isVisible())
            return;
        VLog.v(TAG, "native is not support , switch to custom play.");
        if (GlobalConfig.IS_DEV_MODE) {
            VToast.makeLong("此机器不支持回放硬解（需定位）自动切软解预览");
        }
        VToast.makeShort(R.string.player_playing_err);
        // Hard decoding is tried only once: the second report closes the screen. The first
        // destroys the current player, builds a software-decoding one with the same setup as
        // createMediaPlayer, and restarts live play.
        if (!isTryHardDecode) {
            finish();
        } else {
            isTryHardDecode = false;
            playerLib.destory();
            boolean isSupportRtsp = device.devApiType == 2 || VerConstant.supportLiveRtsp(device);
            playerLib = MediaPlayerFactory.getMediaPlayerLib(surfaceView, this, isSupportRtsp ? 18
                    : 17, isTryHardDecode);
            if (isSupportRtsp)
                playerLib.setCachaBtimapFrame(3, PLAYBACK_CACHE_DURATION);
            else
                playerLib.setStreamEncType(device.params.previewEncType);
            playerLib.init(surfaceView);
            playerLib.setShowSurfaceViewBottom(true);
            playerLib.setHwDecodeMode(isTryHardDecode);
            playerLib.setPlayBack(true);
            playerLib.setPercent2Start(PLAYBACK_CACHE_DURATION);
            mediaCtrl.toPlaylive();
        }
    }

    public void onActionSwitchCamera() {
        if (!isSwitchDevEnable) {
            VToast.makeShort(getString(R.string.title_rear_device_not_connect));
            return;
        }

        // After the enable check, taps are dropped if the device does not support switching or
        // they fall inside the 1500 debounce window.
        if (!device.isSupportSwitch()) return;
        if (TouchUtils.debounce(1500)) return;
        VLog.v(TAG, "onActionSwitchCamera");
        Device switchDevice = device.getCurOprDev().associatDevSwitchDev();
        if (switchDevice == null) {
            VLog.v(TAG, "associatDevSwitchDev fail");
            VToast.makeShort(getString(R.string.remote_switch_cam_fail));
            return;
        }
        // The device field is not reassigned. Only the guide shows the switched device before the
        // player is torn down and live play restarts.
        updateInstallView(switchDevice);
        playerLib.setPreviewCodeStreamExToCallBack(true);
        playerLib.destory();
        mediaCtrl.toPlaylive();
    }

    public void onActionSwitchScreenOrientation() {
        enableAutoGrivate(false, isPortrait());
    }

    /**
     * super is not called, so back never closes the screen directly. It only calls
     * enableAutoGrivate with false, false, as onResume does.
     */
    @Override
    public void onBackPressed() {
        enableAutoGrivate(false, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_action:
                onBackPressed();
                break;
            case R.id.media_switch_btn:
                onActionSwitchCamera();
                break;
            case R.id.tv_validate_finish:
                validateFinish();
                break;
            case R.id.iv_screen_switch:
                onActionSwitchScreenOrientation();
                break;
            case R.id.tv_installation_guidelines:
                new AdasInstallTipsDialog(getContext()).show();
                break;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // isPaused and mediaCtrl come from the player setup. Until mediaCtrl exists, nothing here
        // runs, including the preview-on report.
        if (device == null || isPaused || mediaCtrl == null) {
            VLog.d(TAG, "parameter is null");
            return;
        }
        enableAutoGrivate(false, false);
        updateLayoutByOrientation();
        mediaCtrl.toPlaylive();
        DevapiSender.sendPreViewStatus(device, 1);
    }

    @Override
    public void onStop() {
        // Paired with onResume: resets the play mode and reports preview off to the device.
        liveMgr.setPlayMode(0);
        DevapiSender.sendPreViewStatus(device, 0);
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutByOrientation();
    }

    @Override
    public void onDestroy() {
        devMgr.unRegister(this);
        super.onDestroy();
    }

    /**
     * Does nothing before the player is built. Portrait passes an explicit parent size, clears
     * margins and updates zoom. Landscape keeps the full-screen size and only updates the
     * controller's full-screen adapter.
     */
    public void updateSurfaceView(int width, int height) {
        if (playerLib == null) return;
        if (isPortrait()) {
            playerLib.setSurfaceParentWidth(width);
            playerLib.setSurfaceParentHeight(height);
            playerLib.setCurAspectRatio(2);
            playerLib.setMargin(0, 0, 0, 0);
            playerLib.setShowSurfaceViewBottom(true);
            if (playerLib != null) {
                VLog.d(TAG, "Vout -> getVideoVisibleWidth" + playerLib.getVideoVisibleWidth());
                VLog.d(TAG, "Vout -> getVideoVisibleHeight" + playerLib.getVideoVisibleHeight());
                playerLib.updateZoomMode();
            }
        } else {
            playerLib.setCurAspectRatio(2);
            playerLib.setShowSurfaceViewBottom(true);
            mediaCtrl.setFullScreenAdapter(false);
        }
    }

}

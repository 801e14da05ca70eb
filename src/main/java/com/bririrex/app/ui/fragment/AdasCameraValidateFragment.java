/*
 * Shows a device's live video so the user can check camera placement, then confirms the check
 * before closing. onCreateView looks up the device by uuid and bssid from the arguments, binds the
 * views and registers this fragment for two device-manager message codes. onResume applies the
 * layout for the current orientation and starts playback through mediaCtrl, which wraps playerLib
 * and device. onClick sends taps to back, camera switch, orientation switch or finish; the finish
 * path either sends a reset command or reports success directly. If hardware decoding is reported
 * unsupported, onUnsupportedMedia rebuilds the player once with software decoding before giving
 * up.
 */
package com.bririrex.app.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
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
import com.bririrex.app.sdk.bz.devmgr.service.DeviceService;
import com.bririrex.app.sdk.bz.livemgr.service.LiveVideoService;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.framework.IMsgObserver;
import com.bririrex.app.sdk.player.AbsMediaPlayerLib;
import com.bririrex.app.sdk.player.MediaPlayerFactory;
import com.bririrex.app.sdk.utils.AsyncUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.ViewUtils;
import com.bririrex.app.ui.activity.AbsActionbarActivity;
import com.bririrex.app.ui.activity.AbsLightPlayerActivity;
import com.bririrex.app.ui.player.AbsLightPlayerController;
import com.bririrex.app.ui.player.LightLivePlayerController;
import com.bririrex.app.ui.util.DisplayUtils;
import com.bririrex.app.ui.util.TouchUtils;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.util.VideoPlayUtils;
import com.bririrex.app.ui.widget.YoumeraLoadingView;

public class AdasCameraValidateFragment extends AbsCameraLiveFragment implements View.OnClickListener, IMsgObserver {
    /**
     * Starts true and is passed to both the factory and setHwDecodeMode. onUnsupportedMedia sets
     * it to false once, so a second unsupported report finds it false and closes the page instead
     * of retrying.
     */
    private boolean isTryHardDecode = true;
    /**
     * The same value, 2, is used as the second argument of setCachaBtimapFrame and as the
     * setPercent2Start value, in both createMediaPlayer and onUnsupportedMedia.
     */
    private static final int PLAYBACK_CACHE_DURATION = 2;
    /**
     * 是否支持双目切换
     */
    private boolean isSwitchDevEnable = false;

    //Media
    private AbsMediaPlayerLib playerLib;
    private SurfaceView surfaceView;
    private ConstraintLayout clMediaLayout;
    private FrameLayout flMediaOsdBar;
    private ImageView ivBackAction;
    private ImageView ivSwitchBtn;
    private ImageView ivScreenSwitch;
    private YoumeraLoadingView lvPlaybackBuffer;
    private TextView tvValidateFinish;
    private TextView tvBottomTips;
    private TextView tvInstallTitle;
    private TextView tvInstallDesc;


    private View rootView;

    //Model
    private DeviceService devMgr;
    private LiveVideoService liveMgr;
    private Device device;
    /**
     * Assigned only in createLightPlayerController; onResume returns early while it is still null.
     */
    private LightLivePlayerController mediaCtrl;//支持双目页面控制器

    /**
     * The bundle should carry "devUuid" and "bssid" strings; without a matching device,
     * onCreateView finishes the page.
     */
    public static AdasCameraValidateFragment getInstance(Bundle data){
        AdasCameraValidateFragment fragment = new AdasCameraValidateFragment();
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * With no arguments bundle it returns before setting any field, leaving device null, which
     * onCreateView treats as a reason to finish.
     */
    private void initArguments() {
        Bundle data = getArguments();
        if(data == null){
            return;
        }
        String uuid = data.getString("devUuid");
        String bssId = data.getString("bssid");
        device = AppLib.getInstance().devMgr.getDevByUuidAndBssid(uuid, bssId);
        VLog.v(logTag, "uuid: " + uuid + "  ,bssid: " + bssId + " ,device isNull:" + (device == null));

        liveMgr = AppLib.getInstance().liveMgr;
        devMgr = AppLib.getInstance().devMgr;
    }

    /**
     * Called only after onCreateView has confirmed device is non-null; for a switch-capable device
     * it pairs the associated device ahead of time and discards the result.
     */
    private void initData(){
        if (device.isSupportSwitch()){//是否支持双目
            device.associatDevSwitchDev();
        }
    }

    private void initListener() {
        // These two codes are the ones handled in msgArrival; onDestroy unregisters this observer.
        devMgr.register(265220, this);
        devMgr.register(263426, this);

        // onClick has no branch for the media layout, OSD bar or buffer view ids, so taps on them
        // reach onClick but trigger nothing.
        clMediaLayout.setOnClickListener(this);
        flMediaOsdBar.setOnClickListener(this);
        ivBackAction.setOnClickListener(this);
        ivSwitchBtn.setOnClickListener(this);
        ivScreenSwitch.setOnClickListener(this);
        lvPlaybackBuffer.setOnClickListener(this);
        tvValidateFinish.setOnClickListener(this);
    }

    /**
     * Must run before initListener and updateLayoutByOrientation, which dereference these view
     * fields.
     */
    private void initView() {
        surfaceView = rootView.findViewById(R.id.surface_view);
        clMediaLayout = rootView.findViewById(R.id.cl_media_layout);
        flMediaOsdBar = rootView.findViewById(R.id.fl_media_osd_bar);
        ivBackAction = rootView.findViewById(R.id.iv_back_action);
        ivSwitchBtn = rootView.findViewById(R.id.media_switch_btn);
        ivScreenSwitch = rootView.findViewById(R.id.iv_screen_switch);
        lvPlaybackBuffer = rootView.findViewById(R.id.lv_playback_buffer);
        tvValidateFinish = rootView.findViewById(R.id.tv_validate_finish);
        tvBottomTips = rootView.findViewById(R.id.tv_bottom_tips);
        tvInstallTitle = rootView.findViewById(R.id.tv_installation_location);
        tvInstallDesc = rootView.findViewById(R.id.tv_install_desc);

        tvValidateFinish.setSelected(true);
    }


    @Override
    protected AbsLightPlayerController createLightPlayerController() {
        // The host activity must be an AbsLightPlayerActivity, and the controller receives
        // whatever playerLib holds at the moment this is called.
        mediaCtrl = new LightLivePlayerController((AbsLightPlayerActivity) activity, playerLib, device);
        return mediaCtrl;
    }

    /**
     * Sends the reset command off the UI thread through AsyncUtils and passes only its faultNo to
     * the callback. Zero counts as success: a toast, a log, message 143398 with a null payload,
     * then finish. Any other value shows the failure toast and keeps the page open so the user can
     * tap finish again.
     */
    private void resetAdas(){
        AsyncUtils.execute(
                () -> RemoteOptor.synSendCtrlCmd(device, AbsApi.DEV_RESET_ADAS, null).faultNo,
                (result) -> {
                    if (result == 0) {
                        VToast.makeLong(getString(R.string.title_reset_adas_success));
                        VLog.v(logTag, " reset adas succdess,dev:" + device.deviceName);
                        AppLib.getInstance().devMgr.notifyMessage(143398, null);
                        finish();
                    } else {
                        VToast.makeLong(getString(R.string.title_reset_adas_fail));
                        VLog.v(logTag, " reset adas fail,dev:" + device.deviceName);
                    }
                });
    }
    @Override
    public String getTitle() {
        return getStrings(R.string.title_picture_adjustment);
    }

    @Override
    protected AbsMediaPlayerLib createMediaPlayer() {
        // Chooses the player type: devApiType 2 or RTSP live support selects type 18 with a bitmap
        // frame cache; every other device gets type 17 with the preview encoding type from its
        // params. For example, devApiType 2 picks 18 without consulting the RTSP check.
        if(device.devApiType == 2 || VerConstant.supportLiveRtsp(device)){
            playerLib = MediaPlayerFactory.getMediaPlayerLib(surfaceView, activity, 18, isTryHardDecode);
            playerLib.setCachaBtimapFrame(3, PLAYBACK_CACHE_DURATION);
        }else{
            playerLib = MediaPlayerFactory.getMediaPlayerLib(surfaceView, activity, 17, isTryHardDecode);
            playerLib.setStreamEncType(device.params.previewEncType);
        }
        // init runs before the shared settings below. The hardware-decode mode mirrors
        // isTryHardDecode, so after a fallback the rebuilt player gets false.
        playerLib.init();
        playerLib.setShowSurfaceViewBottom(true);
        playerLib.setHwDecodeMode(isTryHardDecode);
        playerLib.setPlayBack(true);
        playerLib.setPercent2Start(PLAYBACK_CACHE_DURATION);
        adapterPreviewFrameRate(device);
        return playerLib;
    }

    private void adapterPreviewFrameRate(Device device) {
    }

    @Override
    protected void onBuffering(int progress) {
        // Shows the buffering view whatever the progress value; startPlayback hides it again.
        lvPlaybackBuffer.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPlayEnded(String msg) {

    }

    /**
     * A reset is sent only when sensitivity is non-negative, not 2, and adasType is at least 2.
     * For example, sensitivity 1 with adasType 2 sends the reset, while sensitivity 2 or adasType
     * 1 skips it. Both paths end with the same success toast, message 143398 and finish, but the
     * reset path reaches them only on faultNo 0.
     */
    private void validateFinish(){
        VLog.v(logTag, "device.params.aiAlgorithmSensitivity:" + device.params.aiAlgorithmSensitivity + "device.adasType" + device.adasType);
        if (device.params.aiAlgorithmSensitivity >= 0 && device.params.aiAlgorithmSensitivity != 2 && device.adasType >= 2) {
            resetAdas();
        } else {
            VToast.makeLong(getString(R.string.title_reset_adas_success));
            AppLib.getInstance().devMgr.notifyMessage(143398, null);
            finish();
        }
    }

    /**
     * 播放失败
     */
    @Override
    protected void onPlayError() {
        // Unlike onUnsupportedMedia, a playback error never retries; it logs, shows the error
        // toast and closes the page.
        VLog.e(logTag, "onMediaError(): isPreview: " + mediaCtrl.isPreview());
        VToast.makeShort(R.string.player_playing_err);
        finish();
    }

    @Override
    protected void startPlayback() {
        // Switching cameras stays disabled until the first playback start, so earlier taps on the
        // switch button only show the not-connected toast.
        lvPlaybackBuffer.setVisibility(View.GONE);
        isSwitchDevEnable = true;
    }

    @Override
    public boolean msgArrival(int what, Object obj) {
        // Both cases hop to the UI thread before touching views or closing. The second closes the
        // page only when the payload equals this device. The method returns false for every code.
        switch (what) {
            case 265220:
                runOnUi(() -> updateMediaSwitchView());
                break;
            case 263426:
                runOnUi(() -> {
                    // 消息对应当前设备时关闭页面
                    if(device.equals(obj)){
                        finish();
                    }
                });
                break;
        }
        return false;
    }

    /**
     * 切换双目设备
     */
    public void onActionSwitchCamera() {
        // The checks run in a fixed order: playback not started gives a toast, a device without
        // switch support returns silently, and a tap within the 1500 ms debounce window is
        // ignored.
        if (!isSwitchDevEnable){
            VToast.makeShort(getStrings(R.string.title_front_device_not_connect));
            return;
        }
        if (!device.isSupportSwitch()) {
            return;
        }
        if (TouchUtils.debounce(1500L)){
            return;
        }
        VLog.v(logTag, "onActionSwitchCamera");
        // Pairs from the currently operated device rather than from device itself. On success the
        // old player is destroyed after setting the callback flag, and mediaCtrl.toPlaylive takes
        // over.
        Device switchDev = device.getCurOprDev().associatDevSwitchDev();
        if (switchDev == null) {
            VLog.v(logTag, "associatDevSwitchDev fail");
            VToast.makeShort(getStrings(R.string.title_switch_device));
            return;
        }
        playerLib.setPreviewCodeStreamExToCallBack(true);
        playerLib.destory();
        mediaCtrl.toPlaylive();
    }



    /**
     * 切换屏幕显示方式
     */
    public void onActionSwitchScreenOrientation() {
        ((AbsActionbarActivity) activity).enableAutoGrivate(false, isPortrait());
    }

    /**
     * Passes false, false to enableAutoGrivate, the same call onResume makes; the orientation
     * button passes isPortrait() as the second argument instead.
     */
    public void onBackPressed(){
        ((AbsActionbarActivity) activity).enableAutoGrivate(false, false);
    }

    @Override
    public void onClick(View v) {
        // Only four ids are handled; any other view id falls through with no action.
        int id = v.getId();
        if (id == R.id.iv_back_action) {
            onBackPressed();
        } else if (id == R.id.media_switch_btn) {
            onActionSwitchCamera();
        } else if (id == R.id.iv_screen_switch) {
            onActionSwitchScreenOrientation();
        } else if (id == R.id.tv_validate_finish) {
            validateFinish();
        }
    }

    /**
     * 更新视频布局适配
     */
    private void updateLayoutByOrientation() {
        // Returns before any view change when the activity has no action bar. In portrait the
        // media area takes the shorter screen side as width and a 16:9 height, so a 1080x2340
        // screen gives 1080 wide and 1080*9/16 = 607 high after integer division. In landscape
        // width and height stay -1, the value of ViewGroup.LayoutParams.MATCH_PARENT, so the media
        // area fills its parent.
        DisplayMetrics dm = DisplayUtils.getDisplaySize(activity);
        ActionBar actionBar = ((AbsActionbarActivity) activity).getSupportActionBar();
        ConstraintLayout.LayoutParams clpMedia = (ConstraintLayout.LayoutParams) clMediaLayout.getLayoutParams();
        if (actionBar == null){
            return;
        }
        int width = -1;
        int height = -1;
        if (isPortrait()) {
            actionBar.show();
            ViewUtils.fillVisibleOrGone(false, ivBackAction);
            ViewUtils.fillVisibleOrGone(true, ivScreenSwitch, tvValidateFinish, tvBottomTips,tvInstallTitle,tvInstallDesc);
            ((AbsActionbarActivity) activity).setStatusBarVsibility(true);
            width = Math.min(dm.widthPixels, dm.heightPixels);
            height = width * 9 / 16;
        } else {
            actionBar.hide();
            ViewUtils.fillVisibleOrGone(true, ivBackAction);
            ViewUtils.fillVisibleOrGone(false, ivScreenSwitch, tvValidateFinish, tvBottomTips,tvInstallTitle,tvInstallDesc);
            ((AbsActionbarActivity) activity).setStatusBarVsibility(false);
        }
        clpMedia.topMargin = 0;
        clpMedia.width = width;
        clpMedia.height = height;
        VLog.v(logTag, "width:" + width + "height:" + height);
        clMediaLayout.setLayoutParams(clpMedia);
        // Switch button and surface are refreshed after the new layout params are applied, because
        // updateSurfaceView uses the sizes computed here.
        updateMediaSwitchView();
        updateSurfaceView(width, height);
    }

    private void updateMediaSwitchView() {
        // The button is visible when the device supports switching or post-camera support; the
        // icon depends on switching alone, so a post-camera device without switching shows the
        // cannot-switch icon.
        ViewUtils.fillVisibleOrGone(device.isSupportSwitch() || VerConstant.isSupportPostCam(device), ivSwitchBtn);
        ivSwitchBtn.setImageResource(device.isSupportSwitch() ? R.drawable.ic_switch_camera_normal : R.drawable.ic_cannot_switch_camera_normal);
    }

    /**
     * 更新surfaceview大小
     */
    public void updateSurfaceView(int width, int height) {
        // Does nothing until a player exists. Portrait hands the computed parent size to the
        // player and clears its margins; landscape leaves the parent sizes alone and defers to the
        // controller's full-screen adapter. Aspect ratio 2 is set in both branches.
        if (playerLib == null){
            return;
        }
        if (isPortrait()) {
            playerLib.setSurfaceParentWidth(width);
            playerLib.setSurfaceParentHeight(height);
            playerLib.setCurAspectRatio(2);
            playerLib.setMargin(0, 0, 0, 0);
            playerLib.setShowSurfaceViewBottom(true);
            updatePlayerZoomMode();
        } else {
            playerLib.setCurAspectRatio(2);
            playerLib.setShowSurfaceViewBottom(true);
            mediaCtrl.setFullScreenAdapter(false);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Each orientation change reruns the full layout, including the action bar, status bar and
        // surface sizing.
        updateLayoutByOrientation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The screen is kept on before inflating, so it stays set even when the page finishes
        // early for a missing device.
        DisplayUtils.keepScreenOn(activity, true);
        rootView = inflater.inflate(R.layout.fragment_adas_camera_validate, container, false);
        initArguments();
        // A missing device ends the page before views are bound or listeners registered, so the
        // view fields stay null.
        if (device == null) {
            finish();
            return rootView;
        }
        initView();
        initListener();
        initData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        devMgr.unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Skips playback when the device is missing, the page is finishing or the controller has
        // not been created yet.
        if (device == null || isFinishing || mediaCtrl == null) {
            VLog.d(logTag, "parameter is null");
            return;
        }
        ((AbsActionbarActivity) activity).enableAutoGrivate(false, false);
        updateLayoutByOrientation();
        mediaCtrl.toPlaylive();
        // Preview status 1 is sent on resume and 0 in onStop, so each visible period is bracketed
        // by the pair.
        devMgr.sendPreViewStatus(device, 1);
    }

    @Override
    public void onStop() {
        // Play mode is reset to 0 before the status is cleared and the base class stops.
        liveMgr.setPlayMode(0);
        devMgr.sendPreViewStatus(device, 0);
        super.onStop();
    }

    @Override
    protected void onUnsupportedMedia(){
        // Reports that arrive while the fragment is not resumed are ignored.
        if (!isResumed()){
            return;
        }
        VLog.v(logTag, "native is not support , switch to custom play.");
        if(GlobalConfig.IS_DEV_MODE){
            VToast.makeLong("此机器不支持回放硬解（需定位）自动切软解预览");
        }
        // Reached on the second report, after software decoding was already tried. With
        // isUnsupportedHandled set, the page closes only from the performance dialog's callback;
        // otherwise it shows the error toast and closes at once.
        if(!isTryHardDecode){
            // 解码失败处理
            if (isUnsupportedHandled) {
                VLog.i(logTag, "性能不足，弹出确认弹窗告知用户");
                VideoPlayUtils.handleInsufficientPerformance(getContext(), () -> {
                    finish();
                    return null;
                });
            } else {
                VToast.makeShort(R.string.player_playing_err);
                finish();
            }
            return;
        }
        // The flag is cleared before the rebuild so both the factory call and setHwDecodeMode
        // receive false. Player selection repeats createMediaPlayer, but init receives the surface
        // view, and playback restarts through mediaCtrl.toPlaylive.
        isTryHardDecode = false;
        playerLib.destory();
        if(device.devApiType == 2 || VerConstant.supportLiveRtsp(device)){
            playerLib = MediaPlayerFactory.getMediaPlayerLib(surfaceView, activity, 18, isTryHardDecode);
            playerLib.setCachaBtimapFrame(3, PLAYBACK_CACHE_DURATION);
        }else{
            playerLib = MediaPlayerFactory.getMediaPlayerLib(surfaceView, activity, 17, isTryHardDecode);
            playerLib.setStreamEncType(device.params.previewEncType);
        }
        playerLib.init(surfaceView);
        playerLib.setShowSurfaceViewBottom(true);
        playerLib.setHwDecodeMode(isTryHardDecode);
        playerLib.setPlayBack(true);
        playerLib.setPercent2Start(PLAYBACK_CACHE_DURATION);
        adapterPreviewFrameRate(device);
        mediaCtrl.toPlaylive();
    }
}

/*
 * Shows the portrait overlay for the player: a title bar, a top and a bottom row of buttons, a
 * guide image and two popups. The constructor inflates the layout, finds the child views, sizes
 * the guide image and hooks up clicks, and it also registers with the app library managers as a
 * message observer. Most button clicks go to the VMediaController given through setMediaCtrl, and
 * callbacks from that controller update the icons here. Messages from the managers are posted to
 * uiHandler to refresh the switch and microphone buttons. destroy() must be called to undo the
 * registrations made during construction.
 */
package com.bririrex.app.ui.player;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.albummgr.service.LocalResService;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsStateInfo;
import com.bririrex.app.sdk.bz.livemgr.service.ILiveStateListener;
import com.bririrex.app.sdk.common.VCallBack;
import com.bririrex.app.sdk.framework.IMsgObserver;
import com.bririrex.app.sdk.widget.WeakHandler;
import com.bririrex.app.ui.util.DisplayUtils;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.util.VViewInflate;
import com.bririrex.app.ui.widget.SRProgressView;

/**
 * Acts as the click listener for every button it wires up and as the observer for the message
 * codes registered in initListener, so both kinds of event come through this one instance.
 */
public class FrameVerticalShowView extends RelativeLayout implements View.OnClickListener, IMsgObserver {
    private final static String TAG = FrameVerticalShowView.class.getSimpleName();

    private Context             context;

    private View                titleBarLayout;

    protected TextView          videoTitle;

    /** 播放控制组件 */
    private VMediaController    mediaCtrl;

    private LocalResService     resMgr;

    private Device              device;

    private View                backButton;

    private View                buttonLine;

    private ImageView           btnDelete;

    private ImageView           btnMicro;

    private TextView            btnShare;

    private TextView            btnReport;

    private ImageView           snapshotMenu;

    private ImageView           downFilewIV;

    private ImageView           ivSnapshotBtn;

    private ImageView           mediaSwitch;

    private ImageView           ivGuideLiveImage;

    private LinearLayout        topButtonLayout;

    private RelativeLayout      bottomButtonLayout;

    /**
     * Runnables from msgArrival are posted here so that view changes run through this handler;
     * destroy() tears it down together with the observer registrations.
     */
    public WeakHandler<FrameVerticalShowView> uiHandler = new WeakHandler<FrameVerticalShowView>(this){};

    public SRProgressView ivSrBtn;
    public ImageView ivSRTip;
    public TextView tvSrTips;
    /**
     * Popups are kept in fields so that later clicks and dismissLiveAttentionPopup can check
     * isShowing on the last one created; each show call replaces the field with a new window.
     */
    private PopupWindow liveAttentionPopupWindow, remindPopupWindow;
    private ImageView ivLiveAttention;


    public FrameVerticalShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        VViewInflate.inflate(R.layout.frame_vertical_show_view_lay, this);
        // init runs after inflation because initViews relies on findViewById, which only finds
        // children once the layout has been inflated into this view.
        init(context);
    }

    /** 初始化 */
    private void init(Context context) {
        this.context = context;
        this.resMgr = AppLib.getInstance().localResMgr;
        // The connected device is read once here, and every later device check in this class uses
        // this snapshot; it may be null, which each use checks first.
        this.device = AppLib.getInstance().devMgr.getCurConnectDev();
        initViews();
        // 设置隐藏状态
        boolean bLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Visibility is set from the orientation at construction: the view starts hidden in
        // landscape and visible otherwise.
        setVisibility(bLandscape ? GONE : VISIBLE);
        mediaSwitch.setVisibility(mediaSwitchIsVisibility() ? VISIBLE : GONE);
        updateSwithcBtnBg();
        initListener();
        initGuideImage();
    }


    /**
     * Picks the guide drawable by whether the device supports switching, then sizes the image. Its
     * width is the shorter screen side, and its height is the larger of a 9:16 box on that side
     * and half the screen height left after the title and button dimens. Example: on a 1080x2340
     * screen with 1000 px of dimens, 1080*9/16 gives 607 and (2340-1000)/2 gives 670, so the size
     * is 1080x670. If the view has no layout params, it is not resized.
     */
    private void initGuideImage() {
        if (device != null && device.isSupportSwitch()){
            ivGuideLiveImage.setBackgroundResource(R.drawable.ic_guide_live_associate_default);
        }else{
            ivGuideLiveImage.setBackgroundResource(R.drawable.ic_guide_live_default);
        }

        ViewGroup.LayoutParams lp = ivGuideLiveImage.getLayoutParams();
        if (lp != null){
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int min = Math.min(dm.widthPixels, dm.heightPixels);
            // Integer math truncates, so 1080*9 = 9720 divided by 16 gives 607 rather than 607.5.
            int if916WidthMinHeight = min *9 / 16;

            // 16:9 + title + button 总高度
            int top = (int) (getResources().getDimension(R.dimen.live_title_top_height) + getResources().getDimension(R.dimen.live_title_bottom_height));
            int bottom = (int) (getResources().getDimension(R.dimen.live_top_button_height) + getResources().getDimension(R.dimen.live_bottom_button_height));
            int topImageViewHeight = (dm.heightPixels - top - bottom)/2;

            int height = topImageViewHeight > if916WidthMinHeight ? topImageViewHeight : if916WidthMinHeight;

            lp.width = min;
            lp.height = height;
            ivGuideLiveImage.setLayoutParams(lp);
        }
    }

    private boolean mediaSwitchIsVisibility() {
        return false;
    }

    /**
     * 初始化事件监听
     */
    private void initListener() {
        backButton.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        ivLiveAttention.setOnClickListener(this);
        ivSrBtn.setOnClickListener(this);
        ivSRTip.setOnClickListener(this);
        btnMicro.setOnClickListener(this);
        ivSnapshotBtn.setOnClickListener(this);
        snapshotMenu.setOnClickListener(this);
        downFilewIV.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnReport.setOnClickListener(this);
        mediaSwitch.setOnClickListener(this);
        // These registrations are paired with the unRegister calls in destroy(); if destroy() is
        // skipped, the managers keep a reference to this view.
        resMgr.register(196611, this);
        AppLib.getInstance().devMgr.register(265220, this);
        AppLib.getInstance().devMgr.register(265221, this);
        AppLib.getInstance().liveMgr.register(851970, this);
    }

    /**
     * 初始化view
     */
    private void initViews() {
        titleBarLayout = findViewById(R.id.title_bar);
        backButton = findViewById(R.id.title_back);
        videoTitle = (TextView) findViewById(R.id.player_video_title);
        btnDelete = (ImageView) findViewById(R.id.btn_player_delete);
        ivGuideLiveImage = (ImageView) findViewById(R.id.iv_guide_live_default_image);

        topButtonLayout = findViewById(R.id.ll_top_button_layout);

        ivLiveAttention = (ImageView)findViewById(R.id.btn_live_attention);
        ivSrBtn = findViewById(R.id.iv_sr_btn);
        ivSRTip = findViewById(R.id.iv_sr_tip);
        tvSrTips = findViewById(R.id.tv_sr_tips);
        btnMicro = (ImageView) findViewById(R.id.btn_setting_micro);
        ivSnapshotBtn = (ImageView)findViewById(R.id.iv_snapshot_btn);

        buttonLine = findViewById(R.id.button_line);

        bottomButtonLayout = findViewById(R.id.rl_bottom_button_layout);

        downFilewIV = (ImageView) findViewById(R.id.menu_down_new);
        snapshotMenu = (ImageView) findViewById(R.id.menu_snapshot);

        btnShare = (TextView) findViewById(R.id.tv_player_share_btn);
        btnReport = (TextView) findViewById(R.id.tv_player_report_btn);
        mediaSwitch = (ImageView) findViewById(R.id.media_switch_btn);
    }

    /**
     * Builds a new attention popup each time and anchors it below the attention button. With
     * isOnlyCamStrategy true, the title and the second content block are shown; with false, only
     * the first block is shown.
     */
    private void showLiveAttentionPopup(boolean isOnlyCamStrategy) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_live_attention_popup_layout, null);

        TextView tvTittle = contentView.findViewById(R.id.tv_urgent_event_tag);
        View contentOne = contentView.findViewById(R.id.attention_layout_1);
        View contentTwo = contentView.findViewById(R.id.attention_layout_2);

        tvTittle.setVisibility(isOnlyCamStrategy ? VISIBLE : GONE);
        contentOne.setVisibility(isOnlyCamStrategy ? GONE : VISIBLE);
        contentTwo.setVisibility(isOnlyCamStrategy ? VISIBLE : GONE);
        contentView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A spec of 0 means UNSPECIFIED, so the content measures at its natural size, and that
        // measured width then fixes the popup's width.
        contentView.measure(0, 0);
        liveAttentionPopupWindow = new PopupWindow(contentView, contentView.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        liveAttentionPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A background together with outside touch lets a tap outside the popup dismiss it, so the
        // next tap on the button can open it again.
        liveAttentionPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        liveAttentionPopupWindow.setOutsideTouchable(true);
        liveAttentionPopupWindow.setTouchable(true);
        liveAttentionPopupWindow.setFocusable(true);
        liveAttentionPopupWindow.update();
        liveAttentionPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        liveAttentionPopupWindow.showAsDropDown(ivLiveAttention);
    }


    private void updateSwithcBtnBg() {
        if (device != null && device.isSupportSwitch()) {
            mediaSwitch.setImageResource(R.drawable.player_sel_media_switch);
        } else {
            mediaSwitch.setImageResource(R.drawable.player_sel_media_not_switch);
        }
    }

    public void destroy() {
        uiHandler.destroy();
        resMgr.unRegister(this);
        AppLib.getInstance().devMgr.unRegister(this);
        AppLib.getInstance().liveMgr.unRegister(851970, this);
    }

    public void dismissLiveAttentionPopup(){
        if(null != liveAttentionPopupWindow && liveAttentionPopupWindow.isShowing())
            liveAttentionPopupWindow.dismiss();
    }

    /**
     * 调整底部按钮区域高度
     */
    public void frameVerViewParamsChange(boolean isFixedHeight) {
        if (isFixedHeight){
            ViewGroup.LayoutParams layoutParams = bottomButtonLayout.getLayoutParams();
            if (layoutParams != null){
                layoutParams.height = (int) getResources().getDimension(R.dimen.live_bottom_button_height);
                bottomButtonLayout.setLayoutParams(layoutParams);
            }

        }else{
            ViewGroup.LayoutParams layoutParams = bottomButtonLayout.getLayoutParams();
            if (layoutParams != null){
                layoutParams.height = LayoutParams.MATCH_PARENT;
                bottomButtonLayout.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Moves the top button row up by giving it a bottom margin and pulls the divider line up by
     * the same amount. For example, 40 gives bottomMargin 40 and topMargin -40. The casts assume
     * both views sit inside a RelativeLayout.
     */
    public void moveUpButtonView(int translationY){
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) topButtonLayout.getLayoutParams();
        if (layoutParams != null){
            layoutParams.bottomMargin = translationY;
            topButtonLayout.setLayoutParams(layoutParams);
        }

        RelativeLayout.LayoutParams layoutParams2 = (LayoutParams) buttonLine.getLayoutParams();
        if (layoutParams2 != null){
            layoutParams2.topMargin = -translationY;
            buttonLine.setLayoutParams(layoutParams2);
        }
    }

    /**
     * 消息监听处理
     */
    @Override
    public boolean msgArrival(int what, Object obj) {
        switch (what) {
            case 265220:
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mediaSwitch.setVisibility(mediaSwitchIsVisibility() ? VISIBLE : GONE);
                        updateSwithcBtnBg();
                    }
                });
                break;

            case 851970:
                ILiveStateListener.PLAYBACK_STATUS playback_status = (ILiveStateListener.PLAYBACK_STATUS)obj;
                btnMicro.setVisibility(playback_status == ILiveStateListener.PLAYBACK_STATUS.playback ? GONE : VISIBLE);
                break;

            case 265221:
                // With no device snapshot there are no params to read, so the microphone icon is
                // left unchanged.
                if (device == null) {
                    break;
                }
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the device itself when its current operating device is a post
                        // camera device, and the operating device otherwise. A voiceMicrophone
                        // value of 1 shows the open icon, and any other value shows the closed
                        // one.
                        Device targetDev = device.getCurOprDev().isPostCamDev() ? device : device.getCurOprDev();
                        updateMicroStatus(targetDev.params.voiceMicrophone == 1);
                    }
                });
                break;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                mediaCtrl.exitPlayer();
                break;
            case R.id.btn_player_delete:
                // Delete is only forwarded when the controller is a LocalNewMediaController; with
                // other controllers the click does nothing.
                if (mediaCtrl instanceof LocalNewMediaController) {
                    mediaCtrl.onPerformClick(view, null);
                }
                break;

            case R.id.btn_live_attention:
                if (null != liveAttentionPopupWindow && liveAttentionPopupWindow.isShowing()){
                    liveAttentionPopupWindow.dismiss();
                }else {
                    // Toggles the popup. The argument is true only when a device exists and its
                    // video_download_mode is not 1. For example, mode 0 gives the title and
                    // second-block variant, while a null device gives the first block.
                    showLiveAttentionPopup(device != null && device.params.video_download_mode != 1);
                }
                break;
            case R.id.iv_sr_btn:
                if (null != mediaCtrl) {
                    // The controller reports the new state through the callback: Boolean true
                    // shows the open icon and false the closed one, and any other result leaves
                    // the icon as it is.
                    mediaCtrl.onPerformClick(view, new VCallBack() {
                        @Override
                        public Object callBack(Object object) {
                            if (object instanceof Boolean){
                                boolean isEnable = (boolean)object;
                                ivSrBtn.setBackgroundResource(isEnable ? R.drawable.ic_sr_open : R.drawable.ic_sr_close);
                            }
                            return null;
                        }
                    });
                }
                break;

            case R.id.iv_sr_tip:
                showRemindPopupWindow();
                break;

            case R.id.btn_setting_micro:
                if (null != mediaCtrl) {
                    mediaCtrl.onPerformClick(view, new VCallBack() {
                        @Override
                        public Object callBack(Object params) {
                            if (null != params && params instanceof Boolean) {
                            updateMicroStatus(((boolean) params));
                        }
                            return null;
                        }
                    });
                }
                break;
            case R.id.iv_snapshot_btn:
                if (null != mediaCtrl) {
                    mediaCtrl.onPerformClick(view, null);
                }
                break;

            // These ids all go to the controller unchanged, with no callback.
            case R.id.menu_dev_res:
            case R.id.tv_player_share_btn:
            case R.id.tv_player_report_btn:
            case R.id.menu_down_new:
            case R.id.menu_snapshot:
                if (null != mediaCtrl) {
                    mediaCtrl.onPerformClick(view, null);
                }
                break;

            case R.id.media_switch_btn:
                // Switching is only forwarded when the device supports it; otherwise a toast is
                // shown and the controller is not called.
                if (device != null && device.isSupportSwitch()){
                    mediaCtrl.onPerformClick(view, null);
                }else{
                    // return not support camera switch
                    VToast.makeLong(R.string.double_camera_not_support_switch);
                }

                break;
            default:
                break;
        }
    }

    /** 更新GPS状态显示 */
    public void onGpsStatusChange(GpsStateInfo gpsStateInfo, boolean bRecording) {
        if (gpsStateInfo != null){
            switch (gpsStateInfo.state) {
                case 1:
                case 2:
                    Device targetDev = null;
                    if (device != null){
                        targetDev = device.getCurOprDev().isPostCamDev() ? device : device.getCurOprDev();
                    }
                    if (targetDev != null && targetDev.params != null){
                        updateMicroStatus(targetDev.params.voiceMicrophone == 1);
                    }
                    frameVerViewParamsChange(true);

                    break;

                case 0:
                case 3:
                    frameVerViewParamsChange(false);
                    break;
                default:
                    break;
            }
        }else {
            frameVerViewParamsChange(false);
        }
        setVisibility(bRecording ? GONE : VISIBLE);

    }

    /**
     * Both branches hide the attention button. When isAliIot is true, share and the snapshot
     * button are shown, the SR controls depend on isChangeStandBy, and report depends on isReport.
     * When isAliIot is false, download and the snapshot button are shown and the rest is hidden.
     * isChangeSwitch only selects the SR icon when isAliIot and isChangeStandBy are both true.
     */
    public void setButtonVisibility(boolean isChangeStandBy, boolean isChangeSwitch, boolean isAliIot, boolean isReport) {
        if (isAliIot){
            ivLiveAttention.setVisibility(GONE);

            btnMicro.setVisibility(GONE);
            downFilewIV.setVisibility(GONE);
            snapshotMenu.setVisibility(GONE);

            btnShare.setVisibility(VISIBLE);
            ivSnapshotBtn.setVisibility(VISIBLE);

            if (isChangeStandBy){
                ivSrBtn.setVisibility(VISIBLE);
                ivSrBtn.setBackgroundResource(isChangeSwitch ? R.drawable.ic_sr_open: R.drawable.ic_sr_close);
                ivSRTip.setVisibility(VISIBLE);
            }else{
                ivSrBtn.setVisibility(GONE);
                ivSRTip.setVisibility(GONE);
            }

            if(isReport){
                btnReport.setVisibility(VISIBLE);
            }else{
                btnReport.setVisibility(GONE);
            }
        }else{
            ivLiveAttention.setVisibility(GONE);

            btnShare.setVisibility(GONE);
            btnReport.setVisibility(GONE);
            btnMicro.setVisibility(GONE);
            ivSrBtn.setVisibility(GONE);
            ivSRTip.setVisibility(GONE);
            snapshotMenu.setVisibility(GONE);

            downFilewIV.setVisibility(VISIBLE);
            ivSnapshotBtn.setVisibility(VISIBLE);
        }
    }

    public void setMediaCtrl(VMediaController mediaCtrl) {
        this.mediaCtrl = mediaCtrl;
    }

    /**
     * Shows the progress ring on the SR button and sets its value. Only an exact value of 100
     * schedules the tips text to hide 2000 ms later, so progress that stops below 100 leaves the
     * text showing.
     */
    public void setParsingSRProgress(int progress) {
        ivSrBtn.setProgressVisibility(VISIBLE);
        ivSrBtn.setProgress(progress);
        if (progress == 100) {
            // 更新ui
            postDelayed(() -> tvSrTips.setVisibility(View.GONE), 2000);
        }
    }

    /**
     * Shows a popup 280 dp wide, placed in screen coordinates just under the SR tip icon with a 2
     * dp gap. For example, an icon at y=500 that is 60 px tall on a density-3 screen gives popupY
     * = 500 + 60 + 6 = 566. The icon switches to its clicked image here and goes back to normal
     * when the popup is dismissed.
     */
    public void showRemindPopupWindow() {
        View view_problem = View.inflate(context, R.layout.popupwindow_sr_tips, null);
        ivSRTip.setImageResource(R.drawable.sr_tip_click);
        remindPopupWindow = new PopupWindow(view_problem, DisplayUtils.dip2px(getContext(), 280), LayoutParams.WRAP_CONTENT);

        remindPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        remindPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置PopupWindow外部区域是否可触摸
        remindPopupWindow.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        // 设置PopupWindow焦点
        remindPopupWindow.setTouchable(true); // 设置PopupWindow可触摸
        remindPopupWindow.setFocusable(true); // 获取焦点

        remindPopupWindow.update();
        remindPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);

        int[] location = new int[2];
        ivSRTip.getLocationOnScreen(location);
        int popupX = location[0];
        int popupY = location[1] + ivSRTip.getHeight() + DisplayUtils.dip2px(getContext(), 2);
        remindPopupWindow.showAtLocation(ivSRTip, Gravity.NO_GRAVITY, popupX, popupY);
        // The listener is attached after the popup is shown and still runs on any later dismiss,
        // whether from a tap outside or a focus change.
        remindPopupWindow.setOnDismissListener(() -> ivSRTip.setImageResource(R.drawable.sr_tip_normal));
    }

    public void updateGuideLiveVisible(boolean isShowGuideView){
        ivGuideLiveImage.setVisibility(isShowGuideView ? VISIBLE : GONE);
    }

    public void updateSnapshotBtnShow(int visibility){
        snapshotMenu.setVisibility(visibility);
    }

    public void updateMicroBtnShow(int visibility) {
        btnMicro.setVisibility(visibility);
    }

    public void updateTitleBarShow(boolean isShow) {
        titleBarLayout.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Only the button background changes here; the actual microphone state is held by the device
     * params or the controller callback.
     */
    public void updateMicroStatus(boolean microOpen) {
        btnMicro.setBackgroundResource(microOpen ? R.drawable.open_micro_button_selector : R.drawable.close_micro_button_selector);
    }

    public void updateVideoTitle(String title) {
        videoTitle.setText(title);
    }
}

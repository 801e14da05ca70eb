/*
 * Plays a device's live video stream over mobile data in a PLVideoView and shows a loading overlay
 * that turns into a retry view if no frame arrives in time. A background loop sends a keep-alive
 * every 3 seconds while the screen is visible; its reply refreshes the shared devnetInfo, the
 * rear-camera switch button and the data-used label. The data used is checked against the
 * FLOW_HINT thresholds, each crossing opens a reminder dialog with a 10-second leave countdown,
 * and too many crossings close the screen. Capture requests, camera switches and stream restarts
 * go through devnetMgr on worker threads and return to the UI thread through runOnUi. Message IDs
 * registered in initP deliver capture results, a close request and a mobile-network alarm to
 * msgArrival.
 */
package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennera.youmera.R;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceService;
import com.bririrex.app.sdk.bz.devnet.OnDevnetConnectListener;
import com.bririrex.app.sdk.bz.devnet.model.DevnetInfo;
import com.bririrex.app.sdk.bz.devnet.mqttlib.MqttResponse;
import com.bririrex.app.sdk.bz.devnet.service.DevnetMgr;
import com.bririrex.app.sdk.bz.flowcontrol.FlowControlService;
import com.bririrex.app.sdk.bz.statistic.model.StatisticConstant;
import com.bririrex.app.sdk.bz.statistic.model.StatisticCountInfo;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.RemoteUtils;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.SystemUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;
import com.bririrex.app.sdk.utils.VTimer;
import com.bririrex.app.ui.util.DisplayUtils;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.widget.VNetworkImageView;
import com.bririrex.app.ui.widget.dialog.DialogUitls;
import com.bririrex.app.ui.widget.dialog.FlowRemindDialog;
import com.bririrex.app.ui.widget.dialog.VDialog;
import com.bririrex.app.ui.widget.dialog.WaitingDialog;

import java.text.MessageFormat;
import java.util.TimerTask;

/**
 * 4G远程直播
 */
public class RemoteLiveActivity extends AbsActionbarActivity implements View.OnClickListener, FlowControlService.OnFlowRemindListener {

    private static final String TAG = "RemoteLiveActivity";

    /** 直播url */
    public static final String LIVE_URL = "live_url";

    /**
     * Set only by finish(); the heartbeat loop exits and onRemind stops showing dialogs once it is
     * true.
     */
    protected boolean           activityClosed      = false;
    private PLVideoView         plVideoView;
    private View                loadingView;
    private TextView 			loadingWaitText;
    private RelativeLayout      retryView;
    /**
     * Stream address played by playCurrentUrl; it starts as the LIVE_URL intent extra and is
     * replaced by the URL that liveStart reports in restartDevicePushMedia.
     */
    private String              liveUrlRtmp;
    private WaitingDialog       waitingDialog;
    private VNetworkImageView   captureView;
    /**
     * Path of the latest full-size capture from message 2228225; the thumbnail click sends it on
     * only when it matches the current thumbnail.
     */
    private String              lastCaptureFhd;
    private String              lastCaptureThumb;
    /**
     * Single pending 20-second buffering watchdog; startWaitTimmer cancels any earlier one before
     * it makes a new one, so at most one is live at a time.
     */
    private VTimer 				waitTimer;
    /**
     * True while a capture request runs; set in startCapture and cleared in the worker's afterRun,
     * so repeated taps during one request are ignored.
     */
    private boolean             isSnapshot;
    private ImageView           ivSwitchCam;
    private Device              device;
    private DevnetMgr           devnetMgr;
    private DeviceService       devService;
    /**
     * Latest device state from a successful heartbeat; it stays null until the first reply, and
     * capture and camera switch read its remoteOptCam.
     */
    private DevnetInfo          devnetInfo;
    /**
     * Screen size with the two sides swapped in initP so widthPixels is always the short side and
     * heightPixels the long side, whatever the orientation at start.
     */
    private DisplayMetrics      dm;
    private boolean             isLandscape         = false;                        //是否横屏
    /**
     * Milliseconds the loading overlay may stay visible before the watchdog swaps it for the retry
     * view.
     */
    private static final int    BUFFER_WAIT_TIME    = 20 * 1000;
    /**
     * Data-used thresholds in MB that updateFlow compares against; each adjacent pair forms a
     * band, and moving out of the current band opens a reminder naming the next threshold.
     */
    private static final int[]  FLOW_HINT = { 0, 10, 50, 100, 200, 400, 600, 1000, 1400, 1800, 2200, 2600, 3000, 3400, 3800 };
    /**
     * Index of the lower bound of the current FLOW_HINT band; it only ever increases, by one per
     * updateFlow call.
     */
    private int                 lastFlowHintIndex   = 0;
    /**
     * Toggled by the reminder dialog's checkbox; once true, updateFlow only updates the labels and
     * onRemind shows nothing.
     */
    private boolean             ignoreFlowRemind;

    private FlowRemindDialog    flowRemindDialog;
    /**
     * Delay in ms between countdown ticks of runnableCount.
     */
    public final int            SHARE_TIME_PERIOD             = 1000;
    /**
     * Seconds the reminder countdown starts from and is reset to when the user keeps watching.
     */
    public static final int     TIME_SHUT_DOWN_DLE            = 10;
    /**
     * Remaining countdown seconds; it is shared across reminder dialogs, so a replaced dialog's
     * running countdown continues on the new one.
     */
    private int                 timeShutDownDlg               = TIME_SHUT_DOWN_DLE;
    private FlowRemindDialog    remindDialog;

    @Override
    public void onMsg(int what, Object object) {
    }

    /**
     * Handles the IDs registered in initP and always returns false after the base class has seen
     * the message.
     */
    @Override
    public boolean msgArrival(int what, Object object) {
        super.msgArrival(what, object);
        switch (what) {
            // Full-size capture result: an empty path means the capture failed, otherwise the path
            // is kept for the thumbnail click.
            case 2228225:
                VLog.v(TAG, "GlobalMsgID.DEVNET_LIVE_CAPTURE_FHD: 0x" + Integer.toHexString(what) + "  " + object);
                if (StringUtils.isEmpty((String) object)) {
                    VToast.makeLong(R.string.snapshot_failed_dev_network);
                } else {
                    runOnUi(()->{
                        dismissWaitingDialog();
                        lastCaptureFhd = (String) object;
                    });
                }
                break;
            // Thumbnail capture result delivered as a message; it goes through the same display
            // path as the direct reply in startCapture.
            case 2228228:
                runOnUi(() -> showCaptureThumb((String) object));
                break;
            case 2228226:
                finish();
                break;
            // Registered on phoneMgr rather than devnetMgr; it stops playback and asks before
            // using mobile data.
            case 132098:
                runOnUi(new Runnable() {

                    @Override
                    public void run() {
                        showMobileNetAlarmDlg();
                    }
                });
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onRemind(long surplusStream) {
        // Posted to the global handler so the dialog is built off the caller's thread; it is
        // skipped once the screen is finishing or closed, or when the user chose to ignore
        // reminders.
        AppLib.getInstance().globalHandler.post(new VRunnable("onRemind " + surplusStream) {
            @Override
            public void vrun() {
                if (!isFinishing() && !activityClosed && !ignoreFlowRemind) {
                    // Any earlier reminder is dismissed first so only one flow dialog is on
                    // screen.
                    if (flowRemindDialog != null) {
                        flowRemindDialog.dismiss();
                    }
                    flowRemindDialog = DialogUitls.createFlowRemindDialog(RemoteLiveActivity.this, true);
                    if (flowRemindDialog != null) {
                        flowRemindDialog.setConfirmListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                flowRemindDialog.dismiss();
                            }
                        });
                        flowRemindDialog.setOnCancelListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                flowRemindDialog.dismiss();
                                finish();
                            }
                        });
                        flowRemindDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Clears the field after dismissing so showWaitingDialog builds a fresh dialog next time.
     */
    private void dismissWaitingDialog() {
        if ((waitingDialog != null) && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
            waitingDialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back_landscape:
                enableAutoGrivate(false, false);
                break;
            case R.id.actionbar_back_portrait:
                finish();
                break;
            case R.id.media_full_btn:
                enableAutoGrivate(false, true);
                break;
            case R.id.retry_ly:
                startLiveVideo(true);
                break;
            case R.id.media_capture_btn:
            case R.id.media_capture_btn_1:
                startCapture();
                break;
            case R.id.capture_img_id:
                // url_fhd defaults to the thumbnail URL, so the image screen always receives two
                // addresses even when no matching full-size capture exists.
                String url_thumb = lastCaptureThumb;
                String url_fhd = lastCaptureThumb;
                if ((lastCaptureFhd != null)) {
                    // The two captures count as the same shot only if both file names are longer
                    // than 14 characters and their first 14 characters are equal; for example a
                    // thumbnail and a full image whose names differ only after character 14 pair
                    // up, while a name of 14 characters or fewer never does.
                    String urlName = FileUtils.getFileName(url_thumb);
                    String fhdName = FileUtils.getFileName(lastCaptureFhd);
                    // 缩略图与原图属于同一次拍照时，传入原图地址
                    if (urlName.length() > 14 && fhdName.length() > 14 && urlName.substring(0, 14).equals(fhdName.substring(0, 14))) {
                        url_fhd = lastCaptureFhd;
                    }
                }
                VLog.v(TAG, "jump 2 RemoteImageActivity, url_thumb = " + url_thumb + ", url_fhd = " + url_fhd);
                Intent intent = new Intent(this, RemoteImageActivity.class);
                intent.putExtra("url_thumb", url_thumb);
                intent.putExtra("url_fhd", url_fhd);
                startActivity(intent);
                break;
            case R.id.media_switch_btn: // 切换摄像头
                // The loading overlay also starts the 20-second watchdog; if the switch fails only
                // a toast is shown and the overlay stays until the watchdog replaces it with the
                // retry view.
                showLoadPage(true, getString(R.string.play_buffering));
                new VRunnable("media_switch_btn") {
                    @Override
                    public void vrun() {
                        // Toggles between camera 0 and 1 from the camera reported by the last
                        // heartbeat; remoteOptCam is updated locally only after the device
                        // confirms with a true payload.
                        int targetCam = devnetInfo.remoteOptCam == 0 ? 1 : 0;
                        MqttResponse resp = devnetMgr.liveSwitchCam(device, targetCam);
                        if (!resp.isSuccess() || !((boolean) resp.myData)) {
                            VToast.makeLong(R.string.remote_switch_cam_fail);
                        } else {
                            devnetInfo.remoteOptCam = targetCam;
                            runOnUi(new Runnable() {
                                @Override
                                public void run() {
                                    showLoadPage(false, "");
                                }
                            });
                        }
                    }
                }.start();
                break;
            default:
                break;
        }
    }

    /**
     * Asks the device to start pushing its stream through liveStart and, through the listener,
     * plays the returned URL or shows a toast that matches the failure.
     */
    private void restartDevicePushMedia() {
        OnDevnetConnectListener listener = new OnDevnetConnectListener() {

            @Override
            public void onCancel(int pos) {
                VLog.v(TAG, "onCancel remote preview: " + pos);
            }

            @Override
            public void onException(int exceptionType, int errorCode) {
                VLog.e(TAG, "onException remote preview: " + exceptionType + "  error: " + errorCode);
                int errResId = R.string.svr_network_err;
                // Error code -3 is reported as a general network error whatever the exception
                // type.
                if (errorCode == -3) {
                    VToast.makeLong(R.string.svr_network_err);
                    return;
                }
                // Type 1 maps SIM codes 101 to 103 to their own messages; type 2 defaults to a
                // link-permission message, except code 203 which means offline; type 3 means
                // offline; any other code keeps the network error text.
                switch (exceptionType) {
                    case 1:
                        if (errorCode == 101) {// 流量卡已停用
                            errResId = R.string.vod_connect_SIMcard_disable;
                        } else if (errorCode == 102) {// 流量卡未激活
                            errResId = R.string.sim_first_activate_no_flow_tip;
                        } else if (errorCode == 103) {// 用户禁用流量卡
                            errResId = R.string.sim_need_user_enable_tip;
                        }
                        break;
                    case 2:
                        errResId = R.string.g4_dev_remote_link_not_authority_tip;
                        if (errorCode == 203) {
                            errResId = R.string.vod_device_not_online_text;
                        }
                        break;
                    case 3:
                        errResId = R.string.vod_device_not_online_text;
                }
                VToast.makeLong(errResId);
            }

            @Override
            public void onResult(String liveUrl) {
                // Stored before playing so later calls to playCurrentUrl, such as in onResume,
                // reuse the new address.
                liveUrlRtmp = liveUrl;
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        playCurrentUrl();
                    }
                });
            }

            @Override
            public boolean onStep(int pos) {
                VLog.v(TAG, "onStep remote preview on doing: " + pos);
                // Returns true once the activity is no longer shown, so each step reports the
                // current visibility back to liveStart.
                return !isActivityShow();
            }
        };
        devnetMgr.liveStart(device, listener);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Updates the cached orientation before relayout, since updateOrientationChange reads only
        // isLandscape.
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        updateOrientationChange();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initP must fill device, dm and the listeners before the views are found,
        // and initView must run before initListener and initPlvideoView use the player view.
        enableAutoGrivate(false, false);
        setContentView(R.layout.activity_remote_player);
        getSupportActionBar().hide();
        initP();
        initView();
        initListener();
        initPlvideoView();
        DisplayUtils.keepScreenOn(this, true);
        // Starts the heartbeat thread, which runs until finish() sets activityClosed.
        startLiveKeepAndStatus();
        // The switch button stays hidden until a heartbeat says there is a rear camera.
        updateSwitchIv(false);
        // Fills the data-used labels with 0.00MB; 0 falls in the first band [0, 10), so no
        // reminder opens.
        updateFlow(0d);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissWaitingDialog();
        AppLib.getInstance().devMgr.unRegister(this);
        AppLib.getInstance().phoneMgr.unRegister(this);
        AppLib.getInstance().flowControlMgr.unRegisterRemindListener(this);
        devnetMgr.unRegister(this);
        // The player is nulled after stopping so any later playCurrentUrl returns false instead of
        // touching it.
        plVideoView.stopPlayback();
        plVideoView = null;
        // Tells the device to stop pushing on a worker thread, after playback has already ended.
        stopLiveVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        plVideoView.pause();
    }

    @Override
    public void onResume() {
        VLog.d(TAG, "----- onResume()------System.currentTimeMillis():" + System.currentTimeMillis());
        super.onResume();
        // Restarts the current URL on every resume, including the first one after onCreate, so the
        // intent's LIVE_URL plays without a separate start call.
        playCurrentUrl();
        // Registers for flow reminders each time the screen resumes, but only while on mobile
        // data; onDestroy unregisters.
        registerRemindListener();
    }


    private void initP() {
        String uuid = getIntent().getStringExtra("extra_uuid");
        String bssid = getIntent().getStringExtra("extra_bssid");
        liveUrlRtmp = getIntent().getStringExtra(LIVE_URL);
        VLog.v(TAG, "device uuid : " + uuid + ",bssid:" + bssid);
        isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        dm = DisplayUtils.getDisplaySize(this);
        // Example: a 2340x1080 window gives smallHeight 1080 and largeHeight 2340, stored as width
        // 1080 and height 2340.
        int smallHeight = Math.min(dm.heightPixels, dm.widthPixels);
        int largeHeight = Math.max(dm.heightPixels, dm.widthPixels);
        dm.heightPixels = largeHeight;
        dm.widthPixels = smallHeight;
        devService = AppLib.getInstance().devMgr;
        devnetMgr = AppLib.getInstance().devnetMgr;
        // The device is looked up by both uuid and bssid from the intent; it is used by every
        // devnetMgr call here.
        device = devService.getDevByUuidAndBssid(uuid, bssid);
        VLog.v(TAG, "device = " + device.toString());
        // The three devnet IDs deliver full-size capture, thumbnail and close messages to
        // msgArrival.
        devnetMgr.register(2228225, this);
        devnetMgr.register(2228228, this);
        devnetMgr.register(2228226, this);
        AppLib.getInstance().phoneMgr.register(132098, this);
    }

    private void initView() {
        plVideoView = findViewById(R.id.video_player_view);
        loadingView = findViewById(R.id.video_loading);
        loadingWaitText = findViewById(R.id.waitting_text);
        loadingView.setVisibility(View.VISIBLE);

        retryView = findViewById(R.id.retry_ly);
        captureView = findViewById(R.id.capture_img_id);
        ivSwitchCam = findViewById(R.id.media_switch_btn);

        // The loading view doubles as the player's buffering indicator, which the info listener
        // removes and restores around buffering.
        plVideoView.setBufferingIndicator(loadingView);
        plVideoView.setDisplayAspectRatio(PLVideoView.ASPECT_RATIO_PAVED_PARENT);
    }

    private void initListener() {
        findViewById(R.id.actionbar_back_portrait).setOnClickListener(this);
        findViewById(R.id.actionbar_back_landscape).setOnClickListener(this);
        findViewById(R.id.media_full_btn).setOnClickListener(this);
        findViewById(R.id.retry_ly).setOnClickListener(this);
        findViewById(R.id.media_capture_btn).setOnClickListener(this);
        findViewById(R.id.media_capture_btn_1).setOnClickListener(this);
        findViewById(R.id.capture_img_id).setOnClickListener(this);
        findViewById(R.id.media_switch_btn).setOnClickListener(this);
    }

    private void initPlvideoView() {
        plVideoView.setOnInfoListener(mOnInfoListener);
        plVideoView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        plVideoView.setOnCompletionListener(mOnCompletionListener);
        plVideoView.setOnErrorListener(mOnErrorListener);
        plVideoView.setOnPreparedListener(onPreparedListener);
        // 解码配置选项
        AVOptions options = new AVOptions();
        // the unit of timeout is ms
        options.setInteger(AVOptions.KEY_LOG_LEVEL, 5);
        // The player gives up preparing after 30 seconds, which is longer than the 20-second
        // overlay watchdog.
        options.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 30 * 1000);
        // Some optimization with buffering mechanism when be set to
        // 1
        options.setInteger(AVOptions.KEY_LIVE_STREAMING, 1);
        plVideoView.setAVOptions(options);
    }

    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            // The first rendered frame hides both overlays, stops the watchdog and records a
            // successful preview, once per rendering start.
            if (what == PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START) {
                // 检测到播放的第一帧视频数据
                showRetryPage(false);
                showLoadPage(false, "");
                // 统计
                AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.REMOTE_PREVIEW_SUCCESS));

            } else if (what == PLOnInfoListener.MEDIA_INFO_BUFFERING_START) {
                // While the player buffers it no longer drives the loading view, so the overlay is
                // left to showLoadPage and the watchdog.
                plVideoView.setBufferingIndicator(null);
            } else if (what == PLOnInfoListener.MEDIA_INFO_BUFFERING_END) {
                plVideoView.setBufferingIndicator(loadingView);
            }
        }
    };

    /**
     * The watchdog acts only if the overlay is still visible after BUFFER_WAIT_TIME; a first frame
     * or a successful camera switch hides it earlier and cancels the timer.
     */
    private void startWaitTimmer() {
        stopWaitViewTimer();
        waitTimer = new VTimer("wait_show_timer");
        waitTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUi(new Runnable() {

                    @Override
                    public void run() {
                        // Runs on the UI thread because it changes view visibility; the timer
                        // callback itself runs on the timer's thread.
                        if (loadingView.getVisibility() == View.VISIBLE) {
                            VToast.makeShort(R.string.device_update_network_busy);
                            showLoadPage(false, "");
                            showRetryPage(true);
                        }
                    }
                });
            }
        }, BUFFER_WAIT_TIME);
    }

    public void stopWaitViewTimer() {
        VLog.v(TAG, "stop wait Timer.");
        if (waitTimer != null) {
            waitTimer.cancel();
            waitTimer = null;
        }
    }

    /**
     * Text and visibility change together; showing restarts the watchdog from zero and hiding
     * cancels it.
     */
    private void showLoadPage(boolean show,String msg) {
        if (show) {
            //缓冲时开始等待计时
            startWaitTimmer();
            loadingWaitText.setText(msg);
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingWaitText.setText(msg);
            loadingView.setVisibility(View.GONE);
            stopWaitViewTimer();
        }
    }

    private void showRetryPage(boolean show) {
        retryView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            VLog.d(TAG, "mOnErrorListener errorCode:" + errorCode);
            // Returning true marks every error as handled; -9527 and -1 only show a toast, the
            // listed network and IO codes show the retry view, and any other code is only logged.
            switch (errorCode) {
                case -9527:
                case -1:
                    VToast.makeLong(R.string.g4_dev_qiniu_remote_livevideo_failed);
                    break;
                case -4410:
                case -2003:
                case -5:
                case -4:
                case -3:
                case -2:
                    showRetryPage(true);
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            VLog.v(TAG, "OnCompletionListener.onCompletion");
        }
    };

    /**
     * Layout is recomputed once the stream is prepared and again on each size change, so the
     * surface gets its computed size after the player sets it up.
     */
    private PLOnPreparedListener onPreparedListener = new PLOnPreparedListener() {
        @Override
        public void onPrepared(int preparedTime) {
            VLog.d(TAG, "----------onPrepared--------:" + System.currentTimeMillis());
            updateOrientationChange();
        }
    };


    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            VLog.v(TAG, "OnVideoSizeChangedListener.onVideoSizeChanged" + ",width:" + width + " height:" + height);
            updateOrientationChange();
        }
    };


    private void updateOrientationChange() {
        // Player callbacks may arrive off the main thread, so the method re-posts itself to the UI
        // thread and returns.
        if (!SystemUtils.isInMainThread()) {
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    updateOrientationChange();
                }
            });
            return;
        }
        VLog.v(TAG, "updateOrientationChange isLandscape = " + isLandscape);
        int width = dm.widthPixels;
        // Both sizes come from the short screen side: with a 1080 short side the portrait player
        // is 1080x607 (1080*9/16 rounded down), and the landscape width is 1920 (1080*16/9).
        int heightVideo = width * 9 / 16;
        //横屏时按高为全屏
        int widthAll = width * 16 / 9;
        ViewGroup.LayoutParams lp = findViewById(R.id.media_ctrl_parent).getLayoutParams();
        lp.height = heightVideo;
        findViewById(R.id.media_ctrl_parent).setLayoutParams(lp);
        if (isLandscape) {
            // Landscape hides the portrait action bar, flow label, content area, lower capture
            // button and full-screen button and shows the overlay capture button instead.
            findViewById(R.id.actionbar_landscape).setVisibility(View.VISIBLE);
            findViewById(R.id.actionbar_portrait).setVisibility(View.GONE);
            findViewById(R.id.tv_flow_portrait).setVisibility(View.GONE);
            findViewById(R.id.content_portrait).setVisibility(View.GONE);
            findViewById(R.id.media_capture_btn) .setVisibility(View.VISIBLE);
            findViewById(R.id.media_capture_btn_1) .setVisibility(View.GONE);
            findViewById(R.id.media_full_btn) .setVisibility(View.GONE);
            // The casts assume RelativeLayout parents; a failure here is logged and the layout
            // keeps its previous sizes.
            try {
                RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) findViewById(R.id.rl_player).getLayoutParams();
                // Landscape uses widthAll as the width and the short side kept in dm.widthPixels
                // as the height, centred horizontally.
                lp1.width = widthAll;
                lp1.height = dm.widthPixels;
                lp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                findViewById(R.id.rl_player).setLayoutParams(lp1);

                RelativeLayout.LayoutParams lp0 = (RelativeLayout.LayoutParams) plVideoView.getSurfaceView().getLayoutParams();
                lp0.width = widthAll;
                lp0.height = dm.widthPixels;
                plVideoView.getSurfaceView().setLayoutParams(lp0);
            }catch (Exception e) {
                VLog.e(TAG, e);
            }
        } else {
            // Portrait fills the width at the 16:9 height and swaps the controls back.
            findViewById(R.id.actionbar_landscape).setVisibility(View.GONE);
            findViewById(R.id.actionbar_portrait).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_flow_portrait).setVisibility(View.VISIBLE);
            findViewById(R.id.content_portrait).setVisibility(View.VISIBLE);
            findViewById(R.id.media_capture_btn) .setVisibility(View.GONE);
            findViewById(R.id.media_capture_btn_1) .setVisibility(View.VISIBLE);
            findViewById(R.id.media_full_btn) .setVisibility(View.VISIBLE);
            try {
                RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) findViewById(R.id.rl_player).getLayoutParams();
                lp1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp1.height = heightVideo;
                findViewById(R.id.rl_player).setLayoutParams(lp1);

                ViewGroup.LayoutParams lp0 = plVideoView.getSurfaceView().getLayoutParams();
                lp0.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp0.height = heightVideo;
                plVideoView.getSurfaceView().setLayoutParams(lp0);
            }catch (Exception e) {
                VLog.e(TAG, e);
            }
        }
    }

    /**
     *  直播心跳保活
     *  页面可见时每3秒发送一次心跳并刷新状态，页面关闭后停止
     */
    private void startLiveKeepAndStatus() {
        // Runs on its own thread; each successful reply replaces devnetInfo, and the UI reads that
        // field inside runOnUi.
        new VRunnable("send_live_keep_heartbeat") {

            @Override
            public void vrun() {
                while (true) {
                    if (activityClosed) {
                        break;
                    }
                    // While the screen is hidden no keep-alive is sent and the loop rechecks every
                    // 300 ms.
                    if (!isActivityShow()) {
                        TimeUtils.sleep(300);
                        continue;
                    }
                    MqttResponse resp = devnetMgr.liveKeep(device);
                    // Failed keep-alives change nothing; the loop still waits the full 3 seconds.
                    if (resp.isSuccess()) {
                        devnetInfo = (DevnetInfo) resp.myData;
                        runOnUi(new Runnable() {
                            @Override
                            public void run() {
                                updateSwitchIv(devnetInfo.hasRearCamera());
                                updateFlow(devnetInfo.getPushFlow());
                            }
                        });
                    }
                    TimeUtils.sleep(3000);
                }
            }
        }.start();
    }

    /**
     * 更新已用流量，并在超过提醒阈值时弹出提醒
     */
    private void updateFlow(double sizeMB) {
        // Both orientation labels get the same text, e.g. 12.345 becomes "12.35MB" inside the flow
        // string.
        String fmtFlow = String.format("%.2f", sizeMB) + "MB";
        String hint = MessageFormat.format(getString(R.string.devnet_exp_flow_use), fmtFlow);
        ((TextView) findViewById(R.id.tv_flow_portrait)).setText(hint);
        ((TextView) findViewById(R.id.tv_flow_landscape)).setText(hint);
        // Ignoring reminders also skips the close on the last threshold below.
        if (ignoreFlowRemind) {
            return;
        }
        // Trace: the index reaches 14 when the data used passes 3800 and that reminder opens; the
        // next call finds 14 + 1 >= 15 and closes the screen.
        if ((lastFlowHintIndex + 1) >= FLOW_HINT.length) {
            finish();
            return;
        }

        // Inside the current band nothing happens; outside it, in either direction, the index
        // moves up one step per call, so a jump from 12 to 120 MB with index 1 opens reminders for
        // 50 and then 100 MB on two successive heartbeats.
        if(FLOW_HINT[lastFlowHintIndex] <= sizeMB && sizeMB < FLOW_HINT[lastFlowHintIndex + 1]) {
            return;
        }
        lastFlowHintIndex++;
        // Whether a reminder is still showing decides below if a new countdown is started or the
        // running one carries on.
        boolean countdownRunning = remindDialog != null && remindDialog.isShowing();
        if (countdownRunning) {
            remindDialog.dismiss();
        }
        remindDialog = DialogUitls.createRemoteFlowRemindDialog(RemoteLiveActivity.this, MessageFormat.format(getString(R.string.sim_card_flow_used_dlg_tip), FLOW_HINT[lastFlowHintIndex] + "MB"), getString(R.string.remote_live_flow_remind_ignore));
        remindDialog.setConfirmBtnText(getString(R.string.sim_card_flow_dlg_keep_txt));
        // The leave button shows the seconds left, e.g. 10 at the start of a fresh countdown.
        remindDialog.setCancelBtnText(MessageFormat.format(getString(R.string.sim_card_flow_dlg_leave_txt), timeShutDownDlg));
        remindDialog.setConfirmListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //继续直播，重置倒计时
                timeShutDownDlg = TIME_SHUT_DOWN_DLE;
                VLog.v(TAG, "timeShutDownDlg = " + timeShutDownDlg + ", sizeMB = " + sizeMB);

                // Dismissing stops the ticks, because runnableCount reschedules itself only while
                // the dialog is showing; a tick already queued still counts down once before it
                // stops.
                remindDialog.dismiss();
            }
        });
        remindDialog.setOnCancelListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling leaves the live screen at once rather than waiting for the countdown.
                remindDialog.dismiss();
                finish();
            }
        });
        remindDialog.setRemindListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox is flipped by hand, and the ignore flag follows its new state.
                boolean isCheck = remindDialog.isCheck();
                remindDialog.check(!isCheck);
                ignoreFlowRemind = !isCheck;
            }
        });
        remindDialog.show();
        remindDialog.isBackCancel = false;//返回时是取消  - 如果是false -  只是隐藏当前，不是结束RemoteLiveActivity
        // Starts the once-per-second countdown for this dialog, unless the countdown of a replaced
        // dialog is still running and carries on with this one. The first tick comes
        // SHARE_TIME_PERIOD ms after showing, and the count starts from whatever timeShutDownDlg
        // holds at that moment.
        if (!countdownRunning) {
            runOnUiDelayed(runnableCount,SHARE_TIME_PERIOD);
        }
    }

    /**
     * Counts the capture as a statistic when a device is known, then asks the device on a worker
     * thread to capture from the camera picked by the last heartbeat.
     */
    private void startCapture() {
        if (isSnapshot) {
            VLog.v(TAG, "isSnapshotting...");
            return;
        }
        isSnapshot = true;
        if(device != null) {
            StatisticCountInfo countInfo = new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.REMOTE_SPECIAL_PHOTO);
            countInfo.uuid = device.devUuid;
            countInfo.model = device.model;
            AppLib.getInstance().statisticMgr.addStatisticEvent(countInfo);
        }
        showWaitingDialog();
        new VRunnable("start_capture") {

            @Override
            protected void afterRun() {
                super.afterRun();
                isSnapshot = false;
            }

            @Override
            public void vrun() {
                // Read once into a local so the heartbeat thread replacing devnetInfo cannot
                // change the value between the null check and its use.
                DevnetInfo info = devnetInfo;
                if (info == null) {
                    VLog.v(TAG, "startCapture: no device state yet....");
                    runOnUi(() -> dismissWaitingDialog());
                    VToast.makeLong(R.string.snapshot_failed_dev_network);
                    return;
                }
                MqttResponse resp = devnetMgr.liveCapture(device, info.remoteOptCam);
                // On failure the waiting dialog is left for its own timeout, which shows the
                // network failure toast.
                if (!resp.isSuccess() || resp.myData == null) {
                    VLog.v(TAG, "startCapture: devnetMgr.liveCapture failed....");
                    return;
                }
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        // A successful reply carries the thumbnail path, which is shown the same
                        // way as message 2228228.
                        showCaptureThumb((String) resp.myData);
                    }
                });
            }
        }.start();
    }

    private void showWaitingDialog() {
        // The dialog and its timeout listener are built once and reused until dismissWaitingDialog
        // clears the field.
        if (waitingDialog == null) {
            waitingDialog = WaitingDialog.createGeneralDialog(RemoteLiveActivity.this, getString(R.string.comm_con_waiting));
            waitingDialog.setDialogListener(new VDialog.AbsVDialogListener() {
                @Override
                public void showTimeOut() {
                    VToast.makeLong(R.string.snapshot_failed_dev_network);
                }
            });
        }
        if (!waitingDialog.isShowing()) {
            waitingDialog.show(20);
        }
    }

    /**
     * Converts the device path with RemoteUtils, keeps the URL for the thumbnail click and shows
     * it for 5 seconds.
     */
    public void showCaptureThumb(String thumbUrl) {
        dismissWaitingDialog();
        VLog.v(TAG, "showCaptureThumb thumb url = " + thumbUrl);
        final String url_thumb = RemoteUtils.getQiniuRemoteUrl(thumbUrl);
        VLog.v(TAG, "remote url = " + url_thumb);
        lastCaptureThumb = url_thumb;
        captureView.setVisibility(View.VISIBLE);
        final long showTime = 5000;
        // The tag stores the hide deadline; e.g. a thumb at t=0 sets 5000 and a new one at t=3000
        // sets 8000, so the check at 5000 keeps it and the one at 8000 hides it.
        captureView.setTag(System.currentTimeMillis() + showTime);
        //展示截图缩略图
        captureView.setImageUrl(url_thumb);
        //5秒后自动隐藏
        runOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                Long tag = (Long) captureView.getTag();
                //期间如果再次收到新截图，显示时间已被重新设置
                if (System.currentTimeMillis() >= tag.longValue()) {
                    captureView.setVisibility(View.GONE);
                }
            }
        }, showTime);
    }

    /**
     * 直播状态处理
     */
    private void startLiveVideo(boolean forceRestart) {
        // The overlay and watchdog start before any attempt, so a stalled restart still ends on
        // the retry view.
        showLoadPage(true, getString(R.string.play_buffering));
        // playCurrentUrl fails only when the player is gone, so without forceRestart an existing
        // player just replays the stored URL.
        boolean needRestart = forceRestart || !playCurrentUrl();
        if (!needRestart) {
            return;
        }

        VRunnable task = new VRunnable("startPlay_forceRestart") {
            @Override
            public void vrun() {
                // Run on a worker thread because liveStart is handed a listener that reports back
                // through the UI thread.
                restartDevicePushMedia();
            }
        };
        task.start();
    }

    /**
     * Sets the stored URL and starts playback; the result says only whether a player existed, not
     * whether the stream opened.
     */
    private boolean playCurrentUrl() {
        if (plVideoView != null) {
            plVideoView.setVideoPath(liveUrlRtmp);
            plVideoView.start();
            return true;
        } else {
            VLog.v(TAG, "playCurrentUrl plVideoView = null");
            return false;
        }
    }

    /*直播停止*/
    private void stopLiveVideo() {
        new VRunnable("stop_remote_video") {
            @Override
            public void vrun() {
                devnetMgr.liveStop(device);
            }
        }.start();
    }
    private void registerRemindListener() {
        //流控提示
        if (AppLib.getInstance().phoneMgr.netMgr.isMobileNetworkConnected()) {
            AppLib.getInstance().flowControlMgr.registerRemindListener(this);
        }
    }

    /** 移动网络流量提醒 */
    private void showMobileNetAlarmDlg() {
        // Playback stays stopped until the user confirms; confirming replays the stored URL and
        // cancelling leaves the screen.
        stopCurPalying();
        if (flowRemindDialog != null) {
            flowRemindDialog.dismiss();
        }
        flowRemindDialog = DialogUitls.createFlowRemindDialog(RemoteLiveActivity.this, false);
        if (flowRemindDialog != null) {
            flowRemindDialog.setConfirmListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    flowRemindDialog.dismiss();
                    playCurrentUrl();
                }
            });
            flowRemindDialog.setOnCancelListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    flowRemindDialog.dismiss();
                    finish();
                }
            });
            flowRemindDialog.show();
        }
    }
    private void stopCurPalying() {
        plVideoView.stopPlayback();
    }

    /**
     * Layout changes run only when the visibility actually changes, so repeated heartbeats with
     * the same camera state do not add rules again.
     */
    private void updateSwitchIv(boolean show) {
        if (show) {
            if(ivSwitchCam.getVisibility() != View.VISIBLE) {
                ivSwitchCam.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // With the switch button shown, the player is reset to fill its parent.
                plVideoView.setLayoutParams(lp1);
                ((RelativeLayout.LayoutParams)findViewById(R.id.media_capture_btn).getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
        } else {
            if(ivSwitchCam.getVisibility() != View.GONE) {
                ivSwitchCam.setVisibility(View.GONE);
                ((RelativeLayout.LayoutParams)findViewById(R.id.media_capture_btn).getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
            }
        }
    }



    /**
     * Shared countdown tick, scheduled by updateFlow and by itself: each run subtracts one, at
     * zero or below it closes the dialog and the screen, and otherwise it updates the button text
     * and schedules itself again only while the dialog is showing.
     */
    private Runnable runnableCount = new Runnable() {

        @Override
        public void run() {
            timeShutDownDlg--;
            VLog.v(TAG, "timeShutDownDlg = " + timeShutDownDlg);
            // Without a dialog the tick returns without rescheduling, which ends the countdown.
            if (remindDialog == null) {
                VLog.v(TAG, "remindDialog = null");
                return;
            }
            VLog.v(TAG, "remindDialog.isShowing() = " + remindDialog.isShowing());
            if (timeShutDownDlg <= 0) {
                if(remindDialog.isShowing()) remindDialog.dismiss();
                finish();
            } else {
                if (remindDialog.isShowing()) {
                    remindDialog.setCancelBtnText(MessageFormat.format(getString(R.string.sim_card_flow_dlg_leave_txt), timeShutDownDlg));
                    runOnUiDelayed(runnableCount, SHARE_TIME_PERIOD);
                }
            }
        }
    };


    @Override
    public void finish() {
        // Set before the base finish so the heartbeat loop and onRemind see it on their next
        // check.
        activityClosed = true;
        super.finish();
    }

    @Override
    protected boolean isActionBarEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // In landscape Back calls enableAutoGrivate(true, false) instead of leaving; in portrait
        // it behaves as usual.
        if (isLandscape) {
            enableAutoGrivate(true, false);
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Shows a connected camera's settings on one scrolling page and sends each change to the device.
 * onCreate looks the device up from the uuid and bssid extras and closes at once if it is missing
 * or disconnected; otherwise it draws the rows from the cached parameters, shows a waiting dialog,
 * asks the view model to query the device, and on that result runs QueryDeviceParamTask, which
 * reloads the configuration in the background and redraws. Toggle rows go through
 * mOnSwitchCheckChangedListener into modifyDeviceParam, which sends one value off the main thread
 * and then calls updateViews again, so the screen always ends up showing mDevice.params rather
 * than the switch the user touched. List rows open a fragment in a container that slides over the
 * scroll view, and doBack reverses this. Device-manager messages drive a delayed record restart
 * and the copy-to-card progress, and losing the camera Wi-Fi closes the page.
 */
package com.bririrex.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.RemoteOptor;
import com.bririrex.app.sdk.bz.albummgr.mode.VAlbum;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.model.DeviceParamInfo;
import com.bririrex.app.sdk.bz.devmgr.model.RemoteResStatis;
import com.bririrex.app.sdk.bz.devmgr.router.IConfigSupporter;
import com.bririrex.app.sdk.bz.devmgr.router.npd.NpdConfigSupporter;
import com.bririrex.app.sdk.bz.devmgr.router.npd.NpdDeviceRouter;
import com.bririrex.app.sdk.bz.devmgr.service.DevapiSender;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceRouterMgr;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceService;
import com.bririrex.app.sdk.bz.phone.NetworkSwitchListener;
import com.bririrex.app.sdk.bz.phone.PhoneMgr;
import com.bririrex.app.sdk.bz.phone.handler.WifiHandler;
import com.bririrex.app.sdk.contast.SettingConst;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.SystemUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;
import com.bririrex.app.sdk.utils.ViewModelUtils;
import com.bririrex.app.sdk.utils.ViewUtils;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.sdk.widget.WeakHandler;
import com.bririrex.app.ui.device.DeviceIntParam;
import com.bririrex.app.ui.device.utils.SettingUtils;
import com.bririrex.app.ui.fragment.AboutDeviceFragment;
import com.bririrex.app.ui.fragment.AbsFragment;
import com.bririrex.app.ui.fragment.AbsFragment.FragmentCloseExitAnimListener;
import com.bririrex.app.ui.fragment.DeviceGSensorListFragment;
import com.bririrex.app.ui.fragment.DevicePairListFragment;
import com.bririrex.app.ui.fragment.DeviceRemoteCtrlPairingFragment;
import com.bririrex.app.ui.fragment.DeviceSettingParamFragment;
import com.bririrex.app.ui.fragment.DeviceStorageContainerFragment;
import com.bririrex.app.ui.fragment.SettingDeviceAccountFragment;
import com.bririrex.app.ui.util.NumUtil;
import com.bririrex.app.ui.util.RideResolutionUtils;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.util.widget.WAysnTask;
import com.bririrex.app.ui.viewmodel.DeviceSettingViewModel;
import com.bririrex.app.ui.widget.CofingTableGroup;
import com.bririrex.app.ui.widget.CommonArcProgressView;
import com.bririrex.app.ui.widget.ConfigTableView;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;
import com.bririrex.app.ui.widget.dialog.SimpleDialog.OnSimpleDialogClickListenerAdapter;
import com.bririrex.app.ui.widget.dialog.WaitingDialog;
import com.bririrex.app.ui.widget.switchbutton.SwitchButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Works as the click listener for every row that opens a sub-page or dialog, and as the network
 * listener that closes the page when the camera Wi-Fi drops. It uses runOnUi, runOnUiDelayed,
 * getContext, msgArrival and the open and close animation ids from its parent activity.
 */
public class DeviceSettingNewActivity extends DeviceAssociationActivity
        implements View.OnClickListener, NetworkSwitchListener {
    /**
     * Log tag passed to VLog; QueryDeviceParamTask uses it as well.
     */
    private static final String TAG = "DeviceSettingNewActivity";
    /**
     * Request code passed to startActivityForResult when the H.265 preview page is opened;
     * onActivityResult acts only on this value. It is not one of the ACTION_ codes, even though
     * ACTION_URGENT_VIDEO_PUSH also equals 2.
     */
    public static final int REQUEST_H265 = 2;
    /**
     * Each ACTION_ constant is a distinct single-bit value used only as a case label in
     * modifyDeviceParam's switch, one per call, and never combined. A new setting therefore needs
     * an unused value plus a matching case there and in mOnSwitchCheckChangedListener.
     */
    private static final int ACTION_H265 = 0x04;
    /** 抓拍时是否同时录像 */
    private static final int ACTION_CAPTURE_RELATION_VIDEO = 0x10000;
    /** 泊车 */
    private static final int ACTION_PARKING = 0x20000;
    /** 抽帧录像 */
    private static final int ACTION_SHRINK_VIDEO = 0x40000;
    /** 碰撞唤醒 */
    private static final int ACTION_COLLISION_AWAKE = 0x80000;
    /**
     * 云相册开关
     */
    private static final int ACTION_CLOUD_ALBUM = 0x100000;

    /**
     * 智能拍摄
     */
    private static final int ACTION_AUTO_RECORD = 0x800000;

    /**
     * AI语音助手
     */
    private static final int ACTION_AI_SPEECH = 0x4000000;
    /** 扬声器开关 */
    private static final int ACTION_SPEAKER_SWITCH = 0x1000000;
    /**
     * 静止自动关机
     */
    private static final int ACTION_STATIC_AUTO_SHUTDOWN = 0x8000000;
    private static final int ACTION_DATE_WATERMARK = 0x10;
    private static final int ACTION_DISTORTION_CORRECTION = 0x8;
    private static final int ACTION_SHOW_SPEED = 0x20;
    private static final int ACTION_ROTATE_VERTICAL = 0x40;
    private static final int ACTION_ROTATE_HORIZONTAL = 0x80;
    private static final int ACTION_REAR_ROTATE_VERTICAL = 0x100;
    private static final int ACTION_REAR_ROTATE_HORIZONTAL = 0x200;
    /**
     * The three speaker actions all send setVoiceSpeakerLevel: mute sends 0, progress sends the
     * seek bar's current value and max sends 100.
     */
    private static final int ACTION_SPEAKER_MUTE = 0x400;
    private static final int ACTION_SPEAKER_PROGRESS = 0x800;
    private static final int ACTION_SPEAKER_MAX = 0x1000;
    private static final int ACTION_MICRO = 0x2000;
    /**
     * Electronic-dog changes are gated by mInfo.edogStatus in the switch listener before this
     * action is sent.
     */
    private static final int ACTION_ELECTRONIC_DOG = 0x4000;
    private static final int ACTION_BOOT = 0x8000;
    /**
     * 紧急视频推送云端
     */
    private static final int ACTION_URGENT_VIDEO_PUSH = 0x2;
    /**
     * 宽动态
     */
    private static final int ACTION_WIDE_DYNAMIC = 0x200000;
    /**
     * 运动感应
     */
    private static final int ACTION_SPORT_SENSE = 0x400000;

    /**
     * When this extra is true, handleIntent opens the storage page at launch, and doBack closes
     * the whole activity instead of going back to the settings list once that page is closed.
     */
    public static final String KEY_DEVICE_STORAGE = "key_device_storage";
    /**
     * Boolean result extra read from the H.265 preview page; true makes onActivityResult check the
     * H.265 switch and send the change through optH265.
     */
    public static final String KEY_H265 = "key_h265";
    public static final String KEY_IS_FROM_CAMERA = "key_is_from_camera";
    /**
     * When this extra is true, handleIntent opens the Wi-Fi password page at launch, and doBack
     * finishes the activity when that page is closed instead of showing the list.
     */
    public static final String KEY_MODIFY_PASSWORD = "key_modify_password";
    public static final String KEY_SETTING_H265 = "key_setting_h265";

    /**
     * The shared device manager from AppLib, used to look the device up, post notifications and
     * fetch the currently connected device.
     */
    private DeviceService mDevMgr;
    /**
     * The device being edited, found by uuid and bssid in initData. doBack may swap it for the
     * currently connected device, and nearly every method reads it without a null check, relying
     * on initData having finished the activity when it was null.
     */
    private Device mDevice;
    /**
     * Copy of mDevice.params, refreshed at the start of each updateViews call and in doBack. The
     * click handlers read fields such as edogStatus and the ride resolution from it, so they see
     * the values from the last redraw.
     */
    private DeviceParamInfo mInfo;
    private ActionBar mActionBar;
    /**
     * The fragment most recently opened by switchFragment. doBack first asks it to handle back
     * through onBack(), and sets it to null when the container is closed.
     */
    private AbsFragment mCurFragment;
    /**
     * Created in fetchDeviceSettingData and dismissed by QueryDeviceParamTask after each query,
     * whichever path started that query.
     */
    private WaitingDialog waitingDialog;
    private DeviceSettingViewModel deviceSettingViewModel;
    /**
     * Capability checks that decide which rows are visible and which sub-page a row opens. It is
     * read once from DeviceRouterMgr in initData, while QueryDeviceParamTask calls initConfig on
     * the current DeviceRouterMgr supporter directly.
     */
    private IConfigSupporter supporter;

    /**
     * Holds the sub-page fragments. After each transition either this container or mScrollView is
     * visible, never both.
     */
    private FrameLayout mFragmentContainer;
    private ScrollView mScrollView;
    /**
     * Rows for boolean settings are routed to mOnSwitchCheckChangedListener; rows that show a
     * value and open a list go to onClick. initListener sets which row goes where.
     */
    private ConfigTableView cloudAlbumSwitchBtn,mUrgentVideoPushLayout,
            mH265CodecLayout, mRecordResolutionLayout, mRecordResolutionLayoutNvt, mRecordFrameLayout,
            mDistortionCorrectionLayout, mDateWatermarkLayout, mShowSpeedLayout, mRotateVerticalLayout, mRotateHorizontalLayout,
            mRearRotateVerticalLayout, mRearRotateHorizontalLayout,  mSwitchVolume,mSwitchMicro,mEdogLayout,mBootLayout,mAISpeechLayout,
            mShrinkVideoLayout,mPowerOffDelayShutdownLayout,mParkingAutoShutdownLayout, mCollisionAwakeLayout, mRemoteCtrlPairLayout, mCaptureRelationVideo10sLayout, mCaptureRelationVideoLayout, mCollisionSensitivityAdjustLayout, mParkingLayout,
            mPhotoQulity, mParkingVideoModeLayout, mDeviceFormatPeriodicallyLayout, mParkingByFixedlyLayout, mParkingBatteryProtectLayout, mRecordDuration;
    private ImageView mBtnSpeakerMute, mBtnSpeakerMax;
    private SeekBar mSpeakerSeekBar;
    private TextView mTvCopyProgress, mBtnDeleteDevice;

    private TextView mTvSettingSpeakerTitle;
    private ViewGroup mSpeakerLayout, llCopyToTf;
    private ImageView mCopyTFTipIv;
    /**
     * 是否是用户操作 而不是程序设置
     */
    private boolean mIsFromUser;
    private int mLastProgress;
    /**
     * Group heading for the parking rows; updateViews switches its title between the
     * normal-voltage and attention titles based on the power-guard value.
     */
    private CofingTableGroup mParkingGroup;
    /**
     * Arc that shows copy-to-card progress. Its label comes from the listener set in initListener,
     * not from the percentage.
     */
    private CommonArcProgressView roundProgressBar;
    private ConfigTableView mDeviceResetLayout,mParkingDurationLayout, mDeviceWifiNameLayout, mDeviceWifiPasswordLayout,
            mDeviceStorageLayout, mDeviceAboutLayout, mConnectIntelligenceLayout, mDeviceScreen,mWideDynamic,mSportSense,mAutoRecord,mParkSafe;
    private ViewGroup mAIAlgorithmRL;
    private ConfigTableView mAIAlgorithmLayout;
    private SwitchButton mSwitchAIAlgorithm;
    private ConfigTableView mAdasMasterSwitchLayout;


    /**
     * True only when the device exists and its devType is 1; a null device counts as not remote.
     */
    @Override
    protected boolean isRemoteDeviceMode() {
        return mDevice != null && mDevice.devType == 1;
    }

    /**
     * Message code for uiHandler; in the shown code only msgArrival schedules it.
     */
    private int CMD_RECORD_START = 101;// 开启录像
    /**
     * Delay before the record start is sent after the trigger message: 10000 ms, which is 10
     * seconds.
     */
    private int CMD_RECORD_TIEM = 10000;// 开启录像时间 ms
    /**
     * Handler bound to this activity through a WeakHandler. Because msgArrival removes any pending
     * record-start message before posting a new one, repeated triggers push the start back:
     * triggers at 0 s and 4 s send a single record command at 14 s.
     */
    public WeakHandler<DeviceSettingNewActivity> uiHandler = new WeakHandler<DeviceSettingNewActivity>(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CMD_RECORD_START) {
                VLog.v("tag", "uiHandler startRecordCmd");
                startRecordCmd();
            }
        }
    };

    /**
     * The order matters: views must be bound before initData, whose updateViews writes to them;
     * listeners must be attached before handleIntent simulates a click. When initData calls
     * finish, onCreate still runs to the end, and the registrations made below are undone in
     * onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_setting_new);
        mDevMgr = AppLib.getInstance().devMgr;
        initViews();
        initData();
        initListener();
        handleIntent();
        // 延迟开启录像
        AppLib.getInstance().devMgr.register(2293767, this);
        // Registers for camera Wi-Fi events so onCameraWifiDisconnected can close the page; it is
        // removed in onDestroy.
        AppLib.getInstance().phoneMgr.netMgr.registerNetworkSwitchListener(this);
        // 拷贝文件进度
        AppLib.getInstance().devMgr.register(2293768, this);
    }

    /**
     * performClick runs the same onClick path as a tap, so a launch with one of these extras opens
     * that sub-page at once. If both extras are true, the storage page replaces the password page,
     * and both stay on the back stack.
     */
    private void handleIntent() {
        if (getIntent().getBooleanExtra(KEY_MODIFY_PASSWORD, false)) {
            mDeviceWifiPasswordLayout.performClick();
        }
        if (getIntent().getBooleanExtra(KEY_DEVICE_STORAGE, false)) {
            mDeviceStorageLayout.performClick();
        }
    }

    /**
     * The device is found by the uuid and bssid extras; navigation2StorageMoveFile passes on the
     * same two keys.
     */
    private void initData() {
        String bssid = getIntent().getStringExtra("extra_bssid");
        String uuId = getIntent().getStringExtra("extra_uuid");
        mDevice = mDevMgr.getDevByUuidAndBssid(uuId, bssid);

        // The view model gets the device before anything observes it, because
        // fetchDeviceSettingData depends on its query.
        deviceSettingViewModel = ViewModelUtils.getViewModel(this, DeviceSettingViewModel.class);
        deviceSettingViewModel.init(mDevice);
        supporter = DeviceRouterMgr.getInstance().supporter;

        //设备为空或者已经断开的时候，关闭当前页面
        if (mDevice != null && mDevice.isConnected) {
            // The rows are drawn from the cached parameters first, so the page has content while
            // the fresh query runs behind the waiting dialog.
            updateViews();
            fetchDeviceSettingData();
        } else {
            VLog.v(TAG, "device is null or device is disconnected");
            finish();
        }


    }

    /**
     * The waiting dialog is shown before the query and dismissed by QueryDeviceParamTask. The
     * observer is registered before the query starts and is tied to this activity's lifecycle.
     * Each value it receives starts a new QueryDeviceParamTask and the value itself is ignored, so
     * several emissions mean several reloads.
     */
    private void fetchDeviceSettingData() {
        waitingDialog = WaitingDialog.createGeneralDialog(this, getString(R.string.comm_waiting));
        waitingDialog.show();
        deviceSettingViewModel.getLdOp().observe(this, s -> {
            SystemUtils.asyncTaskExec(new QueryDeviceParamTask(this));
        });
        deviceSettingViewModel.queryDeviceConfigOp();
    }

    /**
     * 设备重置配置
     */
    private void gotoResetConfig() {
        // Runs a full reset. onPreExecute shows a dialog, the background step sends the reset, and
        // on success waits 4000 ms; for devApiType 1 it also queues a parameter query from that
        // background thread. On success onPostExecute waits another 2000 ms before dismissing the
        // dialog, posting notification 262145 and marking the device disconnected, so the whole
        // sequence takes at least 6 seconds plus the network time. Failure dismisses the dialog at
        // once. Both outcomes clear isResetCfgDev.
        SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, Integer>() {
            WaitingDialog progressDialog = null;

            @Override
            protected Integer doInBackground(Object... params) {
                int faultNo = DevapiSender.setDeviceReset(mDevice).faultNo;
                if (faultNo == 0) {
                    TimeUtils.sleep(4000);
                    if (mDevice != null && mDevice.devApiType == 1) {
                        SystemUtils.asyncTaskExec(new QueryDeviceParamTask(DeviceSettingNewActivity.this));
                    }
                }
                return faultNo;
            }

            // Without the annotation this still overrides AsyncTask.onPostExecute, because the
            // signature matches, so it runs on the main thread with the fault number from
            // doInBackground.
            protected void onPostExecute(Integer result) {
                if (result == 0) {
                    VToast.makeLong(R.string.reset_system_cfg_success);
                    runOnUiDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            AppLib.getInstance().devMgr.isResetCfgDev = false;
                            AppLib.getInstance().devMgr.notifyMessage(262145, mDevice);
                            AppLib.getInstance().devMgr.deviceDisconnected(mDevice);
                        }
                    }, 2000);
                } else {
                    progressDialog.dismiss();
                    AppLib.getInstance().devMgr.isResetCfgDev = false;
                    VToast.makeLong(R.string.reset_system_cfg_failed);
                }
            }

            @Override
            protected void onPreExecute() {
                progressDialog = WaitingDialog.createGeneralDialog(DeviceSettingNewActivity.this,
                        getString(R.string.comm_waiting));
                progressDialog.show();
            }
        });
    }

    /**
     * 格式化Sdcard
     */
    private void gotoFormatSdcard() {
        // Formats the device's card in the same three-step AsyncTask shape as the reset. The
        // router type picks the success path: for an Npd router the background step waits 4000 ms,
        // then the device is marked disconnected and notification 327945 is posted. Any other
        // router clears the playback list and shows the dialog again with show(10); the success
        // toast and finish() run only when that dialog is dismissed.
        SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, Integer>() {
            WaitingDialog progressDialog = null;

            @Override
            protected Integer doInBackground(Object... params) {
                int faultNo = DevapiSender.setDeviceSdcardFormat(mDevice).faultNo;
                if (faultNo == 0) {
                    if (DeviceRouterMgr.getInstance().router instanceof NpdDeviceRouter) {//Npd 设备延迟4s
                        TimeUtils.sleep(4000);
                    }
                }
                return faultNo;
            }

            protected void onPostExecute(Integer result) {
                if (result == 0) {
                    if (DeviceRouterMgr.getInstance().router instanceof NpdDeviceRouter) {
                        AppLib.getInstance().devMgr.deviceDisconnected(mDevice);
                        AppLib.getInstance().devMgr.notifyMessage(327945, mDevice);
                    } else {
                        AppLib.getInstance().liveMgr.cleanPlaybackList(mDevice);
                        progressDialog.show(10);
                        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                VToast.makeLong(R.string.storage_msg_dev_sdcard_format_success);
                                finish();
                            }
                        });
                    }
                } else {
                    progressDialog.dismiss();
                    VToast.makeLong(R.string.storage_msg_dev_sdcard_format_fail);
                }
            }

            @Override
            protected void onPreExecute() {
                progressDialog = WaitingDialog.createGeneralDialog(DeviceSettingNewActivity.this,
                        getString(R.string.comm_waiting));
                progressDialog.show();
            }
        });
    }

    /**
     * Confirmation before formatting. Only the confirm button starts gotoFormatSdcard; cancel just
     * closes the dialog. The button labels come from the switch-off and switch-on strings.
     */
    private void showSdcardFormatDlg() {
        SimpleDialog formatDlg = new SimpleDialog(this);
        formatDlg.setSimpleTitleBig(this.getString(R.string.storage_con_dev_sdcard_format_confirm));
        formatDlg.setSimpleCancelTxt(R.string.comm_btn_switch_off);
        formatDlg.setSimpleConfirmTxt(R.string.comm_btn_switch_on);
        formatDlg.setSimpleDialogClickListener(new OnSimpleDialogClickListenerAdapter() {
            @Override
            public void onCancel(SimpleDialog dialog) {
                super.onCancel(dialog);
            }

            @Override
            public void onConfirm(SimpleDialog dialog) {
                super.onConfirm(dialog);
                gotoFormatSdcard();
            }
        });
        formatDlg.show();
    }

    /**
     * Confirmation before a reset, with the same layout as the format dialog; only confirm calls
     * gotoResetConfig.
     */
    private void showResetDeviceDlg() {
        SimpleDialog resetDlg = new SimpleDialog(this);
        resetDlg.setSimpleTitleBig(this.getString(R.string.reset_system_cfg_confirm));
        resetDlg.setSimpleCancelTxt(R.string.comm_btn_switch_off);
        resetDlg.setSimpleConfirmTxt(R.string.comm_btn_switch_on);
        resetDlg.setSimpleDialogClickListener(new OnSimpleDialogClickListenerAdapter() {
            @Override
            public void onCancel(SimpleDialog dialog) {
                super.onCancel(dialog);
            }

            @Override
            public void onConfirm(SimpleDialog dialog) {
                super.onConfirm(dialog);
                gotoResetConfig();
            }
        });
        resetDlg.show();
    }

    /**
     * Binds every view field; it must run before initData and initListener. The action bar result
     * is used without a null check, so the activity's theme must provide a support action bar.
     */
    private void initViews() {
        mActionBar = getSupportActionBar();
        mActionBar.setTitle(getString(R.string.activity_title_setting_device));
        mFragmentContainer = (FrameLayout) findViewById(R.id.fl_device_setting_fragment_container);
        mScrollView = (ScrollView) findViewById(R.id.device_setting_scroll_view);
        cloudAlbumSwitchBtn= (ConfigTableView) findViewById(R.id.switch_cloud_album);
        mUrgentVideoPushLayout = (ConfigTableView) findViewById(R.id.urgent_video_push_layout);
        mH265CodecLayout = (ConfigTableView) findViewById(R.id.h265_codec_layout);
        mRecordResolutionLayout = (ConfigTableView) findViewById(R.id.record_resolution_layout);
        mRecordResolutionLayoutNvt = (ConfigTableView) findViewById(R.id.record_resolution_layout_nvt);
        mRecordFrameLayout = (ConfigTableView) findViewById(R.id.record_frame_layout);
        mDistortionCorrectionLayout = (ConfigTableView) findViewById(R.id.distortion_correction_layout);
        mDateWatermarkLayout = (ConfigTableView) findViewById(R.id.date_watermark_layout);
        mShowSpeedLayout = (ConfigTableView) findViewById(R.id.show_speed_layout);
        mRotateVerticalLayout = (ConfigTableView) findViewById(R.id.rotate_vertical_layout);
        mRotateHorizontalLayout = (ConfigTableView) findViewById(R.id.rotate_horizontal_layout);
        mRearRotateVerticalLayout = (ConfigTableView) findViewById(R.id.rear_rotate_vertical_layout);
        mRearRotateHorizontalLayout = (ConfigTableView) findViewById(R.id.rear_rotate_horizontal_layout);

        mTvSettingSpeakerTitle = (TextView) findViewById(R.id.tv_setting_speaker_title);
        mSpeakerLayout = (ViewGroup) findViewById(R.id.speaker_layout);
        mBtnSpeakerMute = (ImageView) findViewById(R.id.btn_speaker_mute);
        mSpeakerSeekBar = (SeekBar) findViewById(R.id.speaker_seek_bar);
        mBtnSpeakerMax = (ImageView) findViewById(R.id.btn_speaker_max);

        mSwitchVolume = (ConfigTableView) findViewById(R.id.switch_volume_layout);
        mSwitchMicro= (ConfigTableView) findViewById(R.id.switch_micro);
        mEdogLayout=(ConfigTableView) findViewById(R.id.electronic_dog_layout);
        mBootLayout=(ConfigTableView) findViewById(R.id.boot_layout);
        mAISpeechLayout = (ConfigTableView) findViewById(R.id.aispeech_layout);
        mAIAlgorithmLayout = (ConfigTableView) findViewById(R.id.ai_algorithm_layout);
        mRemoteCtrlPairLayout = (ConfigTableView) findViewById(R.id.remote_ctrl_pair_layout);
        mCaptureRelationVideoLayout = (ConfigTableView) findViewById(R.id.capture_relation_video_layout);
        mCaptureRelationVideo10sLayout = (ConfigTableView) findViewById(R.id.capture_relation_video_10s_layout);
        mCollisionSensitivityAdjustLayout = (ConfigTableView) findViewById(R.id.collision_sensitivity_adjust_layout);
        mParkingGroup = (CofingTableGroup) findViewById(R.id.parking_group);
        mParkingLayout = (ConfigTableView) findViewById(R.id.parking_layout);
        mShrinkVideoLayout = (ConfigTableView) findViewById(R.id.shrink_video_layout);
        mPowerOffDelayShutdownLayout = (ConfigTableView) findViewById(R.id.poweroff_delay_shutdown_layout);
        mParkingAutoShutdownLayout = (ConfigTableView) findViewById(R.id.parking_auto_static_shutdown_layout);

        mParkingByFixedlyLayout = (ConfigTableView) findViewById(R.id.parking_by_duration_fixedly_layout);
        mParkingDurationLayout = (ConfigTableView) findViewById(R.id.parking_duration_layout);
        mParkingVideoModeLayout = (ConfigTableView) findViewById(R.id.parking_video_model_layout);
        mParkingBatteryProtectLayout = (ConfigTableView) findViewById(R.id.parking_battery_saving_layout);

        mCollisionAwakeLayout = (ConfigTableView) findViewById(R.id.collision_awake_layout);
        mConnectIntelligenceLayout = (ConfigTableView) findViewById(R.id.ll_connected_intelligence);
        mDeviceScreen = (ConfigTableView) findViewById(R.id.ll_device_screen);
        mDeviceWifiNameLayout = (ConfigTableView) findViewById(R.id.device_wifi_name_layout);
        mDeviceWifiPasswordLayout = (ConfigTableView) findViewById(R.id.device_wifi_password_layout);
        mDeviceFormatPeriodicallyLayout = (ConfigTableView) findViewById(R.id.format_sd_card_regular_layout);
        mDeviceStorageLayout = (ConfigTableView) findViewById(R.id.device_storage_manage_layout);
        mDeviceAboutLayout = (ConfigTableView) findViewById(R.id.device_about_layout);
        mDeviceResetLayout = (ConfigTableView) findViewById(R.id.device_reset_layout);
        mBtnDeleteDevice = (TextView) findViewById(R.id.btn_delete_device);

        llCopyToTf = (ViewGroup) findViewById(R.id.device_storage_copy_to_tf_layout);
        mCopyTFTipIv = (ImageView) findViewById(R.id.iv_copy_tf_tip);
        roundProgressBar = (CommonArcProgressView) findViewById(R.id.capv_copy);
        mTvCopyProgress = (TextView) findViewById(R.id.tv_copy_progress);

        mWideDynamic= (ConfigTableView) findViewById(R.id.wide_state_layout);
        mSportSense = (ConfigTableView) findViewById(R.id.sport_sense_layout);

        mAutoRecord = (ConfigTableView) findViewById(R.id.auto_record_layout);
        mParkSafe = (ConfigTableView) findViewById(R.id.park_safe_layout);
        mPhotoQulity= (ConfigTableView) findViewById(R.id.photo_quality_layout);
        mRecordDuration = (ConfigTableView) findViewById(R.id.record_duration_layout);
        mVersion = (ConfigTableView) findViewById(R.id.device_version_layout);
        mAdasMasterSwitchLayout =  (ConfigTableView) findViewById(R.id.adas_master_switch_layout);
    }

    /**
     * Declared here but assigned in initViews; where a field is declared in the class does not
     * affect when it is set.
     */
    private ConfigTableView mVersion;

    /**
     * Splits the rows between two handlers: `this` opens a sub-page or dialog, and
     * mOnSwitchCheckChangedListener sends a boolean change straight away. The park-safe,
     * photo-quality and record-duration rows go to onClick because they open a list page.
     */
    private void initListener() {
        mRecordResolutionLayout.setOnClickListener(this);
        mRecordResolutionLayoutNvt.setOnClickListener(this);
        mRecordFrameLayout.setOnClickListener(this);
        mBtnSpeakerMute.setOnClickListener(this);
        mBtnSpeakerMax.setOnClickListener(this);
        mSpeakerSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        mAIAlgorithmLayout.setOnClickListener(this);
        mRemoteCtrlPairLayout.setOnClickListener(this);
        mCaptureRelationVideoLayout.setOnClickListener(this);
        mCollisionSensitivityAdjustLayout.setOnClickListener(this);
        mPowerOffDelayShutdownLayout.setOnClickListener(this);
        mParkingByFixedlyLayout.setOnClickListener(this);
        mParkingDurationLayout.setOnClickListener(this);
        mParkingVideoModeLayout.setOnClickListener(this);
        mParkingBatteryProtectLayout.setOnClickListener(this);
        mDeviceWifiNameLayout.setOnClickListener(this);
        mDeviceWifiPasswordLayout.setOnClickListener(this);
        mDeviceFormatPeriodicallyLayout.setOnClickListener(this);
        mDeviceStorageLayout.setOnClickListener(this);
        mDeviceAboutLayout.setOnClickListener(this);
        mBtnDeleteDevice.setOnClickListener(this);
        llCopyToTf.setOnClickListener(this);
        roundProgressBar.setTextView(mTvCopyProgress);
        // The arc's label ignores the progress arguments and reads mDevice.resStatis each time it
        // is drawn, so 3 files copied out of 12 shows "3/12" rather than a percentage.
        roundProgressBar.setOnProgressListener((progress, max, percent) -> (mDevice.resStatis.success_num + "/" + mDevice.resStatis.total_num));
        mConnectIntelligenceLayout.setOnClickListener(this);
        mDeviceScreen.setOnClickListener(this);
        cloudAlbumSwitchBtn.setOnClickListener(mOnSwitchCheckChangedListener);
        mUrgentVideoPushLayout.setOnClickListener(mOnSwitchCheckChangedListener);
        mH265CodecLayout.setOnClickListener(mOnSwitchCheckChangedListener);
        mDistortionCorrectionLayout.setOnClickListener(mOnSwitchCheckChangedListener);
        mDateWatermarkLayout.setOnClickListener(mOnSwitchCheckChangedListener);
        mShowSpeedLayout.setOnClickListener(mOnSwitchCheckChangedListener);
        mRotateVerticalLayout.setOnClickListener(mOnSwitchCheckChangedListener);
        mRotateHorizontalLayout.setOnClickListener(mOnSwitchCheckChangedListener);
        mRearRotateVerticalLayout.setOnClickListener(mOnSwitchCheckChangedListener);
        mRearRotateHorizontalLayout.setOnClickListener(mOnSwitchCheckChangedListener);
        mSwitchVolume.setOnClickListener(mOnSwitchCheckChangedListener);
        mSwitchMicro.setOnClickListener(mOnSwitchCheckChangedListener);
        mEdogLayout.setOnClickListener(mOnSwitchCheckChangedListener);
        mBootLayout.setOnClickListener(mOnSwitchCheckChangedListener);
        mAISpeechLayout.setOnClickListener(mOnSwitchCheckChangedListener);
        mCaptureRelationVideo10sLayout.setOnClickListener(mOnSwitchCheckChangedListener);
        mParkingLayout.setOnClickListener(mOnSwitchCheckChangedListener);
        mParkingAutoShutdownLayout.setOnClickListener(mOnSwitchCheckChangedListener);
        mShrinkVideoLayout.setOnClickListener(mOnSwitchCheckChangedListener);
        mCollisionAwakeLayout.setOnClickListener(mOnSwitchCheckChangedListener);
        mWideDynamic.setOnClickListener(mOnSwitchCheckChangedListener);
        mSportSense.setOnClickListener(mOnSwitchCheckChangedListener);
        mAutoRecord.setOnClickListener(mOnSwitchCheckChangedListener);
        mParkSafe.setOnClickListener(this);
        mPhotoQulity.setOnClickListener(this);
        mRecordDuration.setOnClickListener(this);
        mDeviceResetLayout.setOnClickListener(this);
        mAdasMasterSwitchLayout.setOnClickListener(this);
    }

    /**
     * Maps each toggle row's id to one ACTION_ code. Most rows send at once. H.265, microphone,
     * electronic dog, parking and static shutdown first apply a guard, a debounce or a
     * confirmation dialog, and any of these may put the switch back without sending anything.
     */
    private final OnClickListener mOnSwitchCheckChangedListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.switch_cloud_album:
                    modifyDeviceParam(ACTION_CLOUD_ALBUM);
                    break;
                case R.id.urgent_video_push_layout:
                    modifyDeviceParam(ACTION_URGENT_VIDEO_PUSH);
                    break;
                case R.id.h265_codec_layout:
                    // Phones that report hardware decoding switch the codec directly. On other
                    // phones, a switch that reads unchecked goes to optH265; a checked one is
                    // reset to unchecked and the preview page decides, with the result handled in
                    // onActivityResult.
                    if (PhoneMgr.supportHardDecode == PhoneMgr.HD_DECODE) {
                        optH265();
                    } else {
                        VLog.v(TAG, "mH265CodecLayout.isChecked() = " + mH265CodecLayout.isChecked()
                                + ", mInfo.video_codec = " + mInfo.videoH265);
                        boolean curIsH265 = mH265CodecLayout.isChecked();
                        if (!curIsH265) {
                            //从H264 切换到H265
                            optH265();
                        } else {
                            // The listener is removed around setChecked and put back afterwards,
                            // so the change made here cannot re-enter this handler; the same
                            // pattern is used wherever the code reverts a switch.
                            mH265CodecLayout.setOnClickListener(null);
                            mH265CodecLayout.setChecked(false);
                            mH265CodecLayout.setOnClickListener(mOnSwitchCheckChangedListener);
                            //从H265 切换到H264
                            Intent intent = new Intent(DeviceSettingNewActivity.this, H265PreviewActivity.class);
                            startActivityForResult(intent, REQUEST_H265);
                        }
                    }
                    break;
                case R.id.distortion_correction_layout:
                    modifyDeviceParam(ACTION_DISTORTION_CORRECTION);
                    break;
                case R.id.date_watermark_layout:
                    modifyDeviceParam(ACTION_DATE_WATERMARK);
                    break;
                case R.id.show_speed_layout:
                    modifyDeviceParam(ACTION_SHOW_SPEED);
                    break;
                case R.id.rotate_vertical_layout:
                    modifyDeviceParam(ACTION_ROTATE_VERTICAL);
                    break;
                case R.id.rotate_horizontal_layout:
                    modifyDeviceParam(ACTION_ROTATE_HORIZONTAL);
                    break;
                case R.id.rear_rotate_vertical_layout:
                    modifyDeviceParam(ACTION_REAR_ROTATE_VERTICAL);
                    break;
                case R.id.rear_rotate_horizontal_layout:
                    modifyDeviceParam(ACTION_REAR_ROTATE_HORIZONTAL);
                    break;
                case R.id.switch_volume_layout:
                    modifyDeviceParam(ACTION_SPEAKER_SWITCH);
                    break;
                case R.id.switch_micro:
                    // The variable holds milliseconds. A tap is accepted only if more than 500 ms
                    // have passed since the last accepted one: taps at 1000 ms and 1300 ms are 300
                    // ms apart, so the second shows a toast and flips the switch back without
                    // sending. The first tap always passes because lastSwichChangeTime starts at
                    // 0.
                    long curSecond = System.currentTimeMillis();
                    if (curSecond - lastSwichChangeTime > 500) {
                        lastSwichChangeTime = System.currentTimeMillis();
                        modifyDeviceParam(ACTION_MICRO);
                    } else {
                        VToast.makeShort(getString(R.string.not_switch_frequency));
                        mSwitchMicro.setChecked(!mSwitchMicro.isChecked());
                    }
                    break;
                case R.id.electronic_dog_layout:
                    // Status 0 or 1 sends the change directly. Status 2 or 3 shows the update
                    // dialog, but only when the switch now reads checked. Any other status sends
                    // nothing, and the switch keeps its new state until the next updateViews.
                    boolean isOn = false;
                    if (mInfo.edogStatus == 1 || mInfo.edogStatus == 0) {
                        isOn = true;
                    }
                    if (isOn) {
                        modifyDeviceParam(ACTION_ELECTRONIC_DOG);
                    } else if (mInfo.edogStatus == 2 || mInfo.edogStatus == 3) {
                        if (mEdogLayout.isChecked()) {
                            showElectronicDogDialog();
                        }
                    }
                    break;
                case R.id.boot_layout:
                    modifyDeviceParam(ACTION_BOOT);
                    break;
                case R.id.capture_relation_video_10s_layout:
                    modifyDeviceParam(ACTION_CAPTURE_RELATION_VIDEO);
                    break;
                case R.id.parking_layout:
                    // Turning parking mode on needs a confirmation: cancel flips the switch back,
                    // confirm sends it. Turning it off sends at once.
                    if (mParkingLayout.isChecked()) {
                        SimpleDialog dialog = new SimpleDialog(DeviceSettingNewActivity.this);
                        dialog.setSimpleDes(R.string.setting_lable_camera_parking_mode_tip);
                        dialog.setSimpleDialogClickListener(new OnSimpleDialogClickListenerAdapter() {
                            @Override
                            public void onCancel(SimpleDialog dialog) {
                                super.onCancel(dialog);
                                mParkingLayout.setOnClickListener(null);
                                mParkingLayout.setChecked(!mParkingLayout.isChecked());
                                mParkingLayout.setOnClickListener(mOnSwitchCheckChangedListener);
                            }

                            @Override
                            public void onConfirm(SimpleDialog dialog) {
                                super.onConfirm(dialog);
                                modifyDeviceParam(ACTION_PARKING);
                            }
                        });
                        dialog.show();
                    } else {
                        modifyDeviceParam(ACTION_PARKING);
                    }
                    break;
                case R.id.shrink_video_layout:
                    modifyDeviceParam(ACTION_SHRINK_VIDEO);
                    break;
                case R.id.parking_auto_static_shutdown_layout:
                    // Here the confirmation appears when the switch reads unchecked, the opposite
                    // condition to the parking row; cancel reverts the switch and confirm sends
                    // the change.
                    if (!mParkingAutoShutdownLayout.isChecked()) {
                        SimpleDialog dialog = new SimpleDialog(DeviceSettingNewActivity.this);
                        dialog.setSimpleDes(R.string.tparking_tips);
                        dialog.setSimpleDialogClickListener(new OnSimpleDialogClickListenerAdapter() {
                            @Override
                            public void onCancel(SimpleDialog dialog) {
                                super.onCancel(dialog);
                                mParkingAutoShutdownLayout.setOnClickListener(null);
                                mParkingAutoShutdownLayout.setChecked(!mParkingAutoShutdownLayout.isChecked());
                                mParkingAutoShutdownLayout.setOnClickListener(mOnSwitchCheckChangedListener);
                            }

                            @Override
                            public void onConfirm(SimpleDialog dialog) {
                                super.onConfirm(dialog);
                                modifyDeviceParam(ACTION_STATIC_AUTO_SHUTDOWN);
                            }
                        });
                        dialog.show();
                    } else {
                        modifyDeviceParam(ACTION_STATIC_AUTO_SHUTDOWN);
                    }
                    break;
                case R.id.collision_awake_layout:
                    modifyDeviceParam(ACTION_COLLISION_AWAKE);
                    break;
                case R.id.aispeech_layout:
                    modifyDeviceParam(ACTION_AI_SPEECH);
                    break;
                case R.id.wide_state_layout:
                    modifyDeviceParam(ACTION_WIDE_DYNAMIC);
                    break;
                case R.id.sport_sense_layout:
                    modifyDeviceParam(ACTION_SPORT_SENSE);
                    break;

                case R.id.auto_record_layout:
                    modifyDeviceParam(ACTION_AUTO_RECORD);
                    break;
            }

        }
    };

    /**
     * If VerConstant says the codec cannot be switched now, the change is dropped: on the UI
     * thread a toast is shown, the switch is flipped back and this listener is attached again. For
     * devices that isUnSupportSwitchH265 matches, the current time is stored with
     * setLastSwitchH265 before sending. The value sent is whatever the switch reads when the
     * background step runs.
     */
    private void optH265() {
        if (!VerConstant.isAllowSwitchH265Now(mDevice)) {
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    VToast.makeLong(R.string.not_switch_frequency);
                    mH265CodecLayout.setChecked(!mH265CodecLayout.isChecked());
                    mH265CodecLayout.setOnClickListener(mOnSwitchCheckChangedListener);
                }
            });
            return;
        }
        if(VerConstant.isUnSupportSwitchH265(mDevice)) {
            VerConstant.setLastSwitchH265(System.currentTimeMillis());
        }
        modifyDeviceParam(ACTION_H265);
    }

    /**
     * Both buttons send the electronic-dog change. Cancel first forces the switch off, so false is
     * sent. Confirm sends the current state, then restarts the main activity with
     * is_need_check_update set to true.
     */
    private void showElectronicDogDialog() {
        SimpleDialog simpleDialog = new SimpleDialog(this);
        simpleDialog.setSimpleDes(R.string.update_edog_dlg_content_text);
        simpleDialog.setSimpleConfirmTxt(R.string.about_goto_update);
        simpleDialog.setSimpleCancelTxt(R.string.comm_btn_confirm1);
        simpleDialog.setSimpleDialogClickListener(new OnSimpleDialogClickListenerAdapter() {
            @Override
            public void onCancel(SimpleDialog dialog) {
                super.onCancel(dialog);
                mEdogLayout.setOnClickListener(null);
                mEdogLayout.setChecked(false);
                mEdogLayout.setOnClickListener(mOnSwitchCheckChangedListener);
                modifyDeviceParam(ACTION_ELECTRONIC_DOG);
            }

            @Override
            public void onConfirm(SimpleDialog dialog) {
                super.onConfirm(dialog);
                modifyDeviceParam(ACTION_ELECTRONIC_DOG);
                Map<String, Object> param = new HashMap<>();
                param.put("is_need_check_update", true);
                BaseMainActivity.restartActivity(DeviceSettingNewActivity.this, param);
            }
        });
        simpleDialog.show();
    }

    /**
     * The background step reads the related view's isChecked() or seek-bar progress when it runs,
     * not when the tap happened. An action without a case keeps faultNo at -1 and counts as a
     * failure. Any nonzero result shows a save-failed toast; then, unless the activity is
     * finishing, updateViews redraws every row from mDevice.params.
     */
    @SuppressLint("StaticFieldLeak")
    private void modifyDeviceParam(final int action) {
        SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, Integer>() {
            @Override
            protected Integer doInBackground(Object... params) {
                int faultNo = -1;
                switch (action) {
                    case ACTION_URGENT_VIDEO_PUSH:
                        faultNo = DevapiSender.setVideoUrgentEventPushCloud(mDevice, mUrgentVideoPushLayout.isChecked()).faultNo;
                        break;
                    case ACTION_H265:
                        faultNo = DevapiSender.setVideoH265(mDevice, mH265CodecLayout.isChecked()).faultNo;
                        break;
                    case ACTION_DISTORTION_CORRECTION:
                        faultNo = DevapiSender.setVideoDistortedCorrection(mDevice, mDistortionCorrectionLayout.isChecked()).faultNo;
                        break;
                    case ACTION_DATE_WATERMARK:
                        faultNo = DevapiSender.setVideoWatermark(mDevice, mDateWatermarkLayout.isChecked()).faultNo;
                        break;
                    case ACTION_SHOW_SPEED:
                        faultNo = DevapiSender.setVideoWatermarkSpeek(mDevice, mShowSpeedLayout.isChecked()).faultNo;
                        break;
                    case ACTION_ROTATE_VERTICAL:
                        faultNo = DevapiSender.setVideoMirrorVertical(mDevice, mRotateVerticalLayout.isChecked()).faultNo;
                        break;
                    case ACTION_ROTATE_HORIZONTAL:
                        faultNo = DevapiSender.setVideoMirrorHorizontal(mDevice, mRotateHorizontalLayout.isChecked()).faultNo;
                        break;
                    case ACTION_REAR_ROTATE_VERTICAL:
                        faultNo = DevapiSender.setVideoMirrorVerticalByRear(mDevice, mRearRotateVerticalLayout.isChecked()).faultNo;
                        break;
                    case ACTION_REAR_ROTATE_HORIZONTAL:
                        faultNo = DevapiSender.setVideoMirrorHorizontalByRear(mDevice, mRearRotateHorizontalLayout.isChecked()).faultNo;
                        break;
                    case ACTION_SPEAKER_MUTE:
                        faultNo = DevapiSender.setVoiceSpeakerLevel(mDevice, 0).faultNo;
                        break;
                    case ACTION_SPEAKER_PROGRESS:
                        faultNo = DevapiSender.setVoiceSpeakerLevel(mDevice, mSpeakerSeekBar.getProgress()).faultNo;
                        break;
                    case ACTION_SPEAKER_MAX:
                        faultNo = DevapiSender.setVoiceSpeakerLevel(mDevice, 100).faultNo;
                        break;
                    case ACTION_SPEAKER_SWITCH:
                        faultNo = DevapiSender.setVoiceSpeakerSwitch(mDevice, mSwitchVolume.isChecked()).faultNo;
                        break;
                    case ACTION_MICRO:
                        faultNo = DevapiSender.setVoiceMicrophone(mDevice, mSwitchMicro.isChecked()).faultNo;
                        break;
                    case ACTION_BOOT:
                        faultNo = DevapiSender.setVoiceStartup(mDevice, mBootLayout.isChecked()).faultNo;
                        break;
                    case ACTION_CAPTURE_RELATION_VIDEO:
                        faultNo = DevapiSender.setSnapshotFetchVideoSwitch(mDevice, mCaptureRelationVideo10sLayout.isChecked()).faultNo;
                        break;
                    case ACTION_PARKING:
                        // Parking mode is the one switch sent as an int, 1 for on and 0 for off,
                        // rather than a boolean.
                        boolean isCurActionOn = mParkingLayout.isChecked();
                        faultNo = DevapiSender.setParkingModeSwitch(mDevice, isCurActionOn ? 1 : 0).faultNo;
                        break;
                    case ACTION_SHRINK_VIDEO:
                        faultNo = DevapiSender.setParkingTimeLapseSwitch(mDevice, mShrinkVideoLayout.isChecked()).faultNo;
                        break;

                    case ACTION_STATIC_AUTO_SHUTDOWN:
                        faultNo = DevapiSender.setStaticAutoShutdown(mDevice, mParkingAutoShutdownLayout.isChecked()).faultNo;
                        break;

                    case ACTION_AI_SPEECH:
                        faultNo = DevapiSender.setAISpeech(mDevice, mAISpeechLayout.isChecked()).faultNo;
                        break;
                    case ACTION_COLLISION_AWAKE:
                        faultNo = DevapiSender.setParkingCollisionAwake(mDevice, mCollisionAwakeLayout.isChecked()).faultNo;
                        break;
                    case ACTION_CLOUD_ALBUM:
                        faultNo = DevapiSender.setVideoCloudAlbum(mDevice, cloudAlbumSwitchBtn.isChecked()).faultNo;
                        break;

                    case ACTION_WIDE_DYNAMIC:
                        faultNo = DevapiSender.setVideoWideDynamic(mDevice, mWideDynamic.isChecked()).faultNo;
                        break;
                    case ACTION_SPORT_SENSE:
                        faultNo = DevapiSender.setVideoMotionCheck(mDevice, mSportSense.isChecked()).faultNo;
                        break;

                    case ACTION_AUTO_RECORD:
                        faultNo = DevapiSender.setVideoAutoRecord(mDevice, mAutoRecord.isChecked()).faultNo;
                        break;
                }
                return faultNo;
            }

            protected void onPostExecute(Integer result) {
                if (0 != result) {
                    VToast.makeShort(R.string.comm_msg_save_failed);
                }
                if (isFinishing()) {
                    return;
                }
                updateViews();
            }
        });
    }

    /**
     * Time in milliseconds of the last microphone toggle that was accepted, used by the 500 ms
     * debounce; it starts at 0.
     */
    private long lastSwichChangeTime = 0;

    /**
     * Redraws every row from mDevice.params. Most switches are checked when their field equals 1,
     * and their visibility follows a supporter capability. List rows turn a params index into text
     * by clamping it into the string array: negative values become 0, and too-large values become
     * the last item, so an index of 5 into 3 items shows item 2.
     */
    private void updateViews() {
        mInfo = mDevice.params;
        VLog.v(TAG, "updateViews mInfo = " + mInfo);
        cloudAlbumSwitchBtn.setChecked(mInfo.cloudAlbumMode == 1);
        cloudAlbumSwitchBtn.setVisibility(supporter.isSupportCloudAlbum() ? View.VISIBLE : View.GONE);
        mH265CodecLayout.setChecked(mInfo.videoH265 == 1);
        mH265CodecLayout.setVisibility(supporter.isSupportVideoH265() ? View.VISIBLE : View.GONE);
        mUrgentVideoPushLayout.setChecked(mInfo.pushVideo == 1);
        mUrgentVideoPushLayout.setVisibility(supporter.isSupportVideoUrgentEventPushCloud() ? View.VISIBLE : View.GONE);

        // Choice of resolution labels: if the device can be asked for its qualities, the list is
        // built from every P_ entry whose second element is non-empty, from 2160 down to 480.
        // Otherwise the 2K, 1296P or 2K-plus arrays are tried in that order, and the HD array is
        // the default.
        String[] recordResolutionItems = getResources().getStringArray(R.array.graphic_level_hd);
        Device device = mDevice;
        if(device.params.support_query_quality){
            List<String> items = new ArrayList<>();
            if(!StringUtils.isEmpty(mInfo.P_2160[1])){
                items.add(getString(R.string.video_record_quality_2160));
            }
            if(!StringUtils.isEmpty(mInfo.P_1620[1])){
                items.add(getString(R.string.video_record_quality_1620));
            }
            if(!StringUtils.isEmpty(mInfo.P_1600[1])){
                items.add(getString(R.string.video_record_quality_1600));
            }
            if(!StringUtils.isEmpty(mInfo.P_1440[1])){
                items.add(getString(R.string.video_record_quality_1440));
            }
            if(!StringUtils.isEmpty(mInfo.P_1296[1])){
                items.add(getString(R.string.video_record_quality_1296));
            }
            if(!StringUtils.isEmpty(mInfo.P_1080[1])){
                items.add(getString(R.string.video_record_quality_1080));
            }
            if(!StringUtils.isEmpty(mInfo.P_720[1])){
                items.add(getString(R.string.video_record_quality_720));
            }
            if(!StringUtils.isEmpty(mInfo.P_480[1])){
                items.add(getString(R.string.video_record_quality_480));
            }
            recordResolutionItems = items.toArray(new String[items.size()]);
        }else if (device.isSuport2K()) {
            recordResolutionItems = getResources().getStringArray(R.array.graphic_level_2k);
        } else if (mDevice.isSuport1296P()) {
            recordResolutionItems = getResources().getStringArray(R.array.graphic_level_1296p);
        } else if (mDevice.isSuport2KPlus()) {
            recordResolutionItems = getResources().getStringArray(R.array.graphic_level_2kplus);
        }
        // One specific model string replaces whichever list was chosen above with the 1080p60
        // array.
        if ("DDPai Mini3Pro".equals(mDevice.model)) {
            recordResolutionItems = getResources().getStringArray(R.array.graphic_level_1080p60);
        }
        int recordResolutionIndex = mInfo.videoGraphicQC;
        if (recordResolutionIndex < 0) {
            recordResolutionIndex = 0;
        }
        if (recordResolutionIndex >= recordResolutionItems.length) {
            recordResolutionIndex = recordResolutionItems.length - 1;
        }
        // When the device reports a ride resolution, the helper refreshes that list, and the row
        // shows getRideResolutionString instead of the indexed label whenever that string is
        // non-empty.
        if (!StringUtils.isEmpty(mInfo.rideResolution)) {
            RideResolutionUtils.updateRideResolutionList(mDevice);
        }
        mRecordResolutionLayout
                .setText(StringUtils.isEmpty(mInfo.getRideResolutionString()) ? recordResolutionItems[recordResolutionIndex] : mInfo.getRideResolutionString());
        mRecordResolutionLayout.setVisibility(supporter.isSupportVideoQuality() ? View.VISIBLE : View.GONE);

        String[] recordDisplayModeItems = getResources().getStringArray(R.array.display_modes);
        // The display-mode row is hidden when displayMode is 2, even if the supporter allows it.
        int recordDisplayModeIndex = Math.max(mInfo.displayMode, 0);
        if (recordDisplayModeIndex >= recordDisplayModeItems.length) {
            recordDisplayModeIndex = recordDisplayModeItems.length - 1;
        }
        mRecordFrameLayout.setText(recordDisplayModeItems[recordDisplayModeIndex]);
        mRecordFrameLayout.setVisibility(supporter.isSupportVideoDisplayMode() && (mInfo.displayMode != 2) ? View.VISIBLE
                : View.GONE);

        mDistortionCorrectionLayout.setChecked(mInfo.videoDistortedCorrection == 1);
        mDistortionCorrectionLayout.setVisibility(supporter.isSupportVideoDistortedCorrection() ? View.VISIBLE
                : View.GONE);

        mWideDynamic.setVisibility(supporter.isSupportVideoWideDynamic() ? View.VISIBLE : View.GONE);
        mWideDynamic.setChecked(mInfo.wdrSwitch == 1);

        mSportSense.setVisibility(supporter.isSupportVideoMotionCheck() ? View.VISIBLE : View.GONE);
        mSportSense.setChecked(mInfo.motionCheck == 1);

        // Auto record is first shown according to the supporter, then hidden again whenever motion
        // check is on; the motion-check state wins.
        mAutoRecord.setVisibility(supporter.isSupportVideoAutoRecord() ? View.VISIBLE : View.GONE);
        mAutoRecord.setChecked(mInfo.autoRecord == 1);
        if (mInfo.motionCheck == 1) {
            mAutoRecord.setVisibility(View.GONE);
        }

        // A capture-size list sent by the device replaces the resource array before clamping, so
        // the stored index refers to the device's own list.
        String[] nvt_capture_size = getResources().getStringArray(R.array.nvt_capture_size);
        int captureTypeIndex = mInfo.captureSize;
        if(mInfo.captureSizeOptions != null){
            nvt_capture_size = mInfo.captureSizeOptions;
        }
        if (captureTypeIndex < 0) {
            captureTypeIndex = 0;
        }
        if (captureTypeIndex >= nvt_capture_size.length) {
            captureTypeIndex = nvt_capture_size.length - 1;
        }
        mPhotoQulity.setVisibility(supporter.isSupportSnapshotQualityLevel() ? View.VISIBLE : View.GONE);
        mPhotoQulity.setText(nvt_capture_size[captureTypeIndex]);

        // When the device reports duration options, only the other resource array is used; the
        // device's options list itself is not shown.
        String[] record_split_time_mode = getResources().getStringArray(R.array.record_split_time_mode);
        if(mInfo.recordFileDurationOptions != null){
            record_split_time_mode = getResources().getStringArray(R.array.record_split_time_mode_nvt);
        }
        int recordDurationIndex = mInfo.recordFileDuration;
        if (recordDurationIndex < 0) {
            recordDurationIndex = 0;
        }
        if (recordDurationIndex >= record_split_time_mode.length) {
            recordDurationIndex = record_split_time_mode.length - 1;
        }

        mRecordDuration.setVisibility(supporter.isSupportVideoRecordFileDuration() ? View.VISIBLE : View.GONE);
        mRecordDuration.setText(record_split_time_mode[recordDurationIndex]);

        mDateWatermarkLayout.setVisibility(supporter.isSupportVideoWatermark() ? View.VISIBLE : View.GONE);
        mDateWatermarkLayout.setChecked(mInfo.videoOsd == 1);
        mShowSpeedLayout.setVisibility(supporter.isSupportVideoWatermarkSpeek() ? View.VISIBLE : View.GONE);
        mShowSpeedLayout.setChecked(mInfo.speedOsd == 1);
        mRotateVerticalLayout.setChecked(mInfo.verticalMirrorMode == 1);
        mRotateVerticalLayout.setVisibility(supporter.isSupportVideoMirrorVertical() ? View.VISIBLE : View.GONE);
        mRotateHorizontalLayout.setChecked(mInfo.horizontalMirrorMode == 1);
        mRotateHorizontalLayout.setVisibility(supporter.isSupportVideoMirrorHorizontal() ? View.VISIBLE
                : View.GONE);
        mRearRotateVerticalLayout.setChecked(mInfo.realVerticalMirrorMode == 1);
        mRearRotateVerticalLayout.setVisibility(supporter.isSupportVideoMirrorVerticalByRear() ? View.VISIBLE
                : View.GONE);
        mRearRotateHorizontalLayout.setChecked(mInfo.realHorizontalMirrorMode == 1);
        mRearRotateHorizontalLayout.setVisibility(supporter.isSupportVideoMirrorHorizontalByRear()
                ? View.VISIBLE : View.GONE);
        // This is a programmatic change, so onProgressChanged gets fromUser false, which keeps a
        // redraw from being sent back to the device when tracking stops.
        mSpeakerSeekBar.setProgress(mInfo.voiceSpeaker);
        mTvSettingSpeakerTitle.setVisibility(supporter.isSupportVoiceLevel() ? View.VISIBLE : View.GONE);
        mSpeakerLayout.setVisibility(supporter.isSupportVoiceLevel() ? View.VISIBLE : View.GONE);

        mSwitchVolume.setChecked(mInfo.speakerSwitch == 1);
        mSwitchVolume.setVisibility(supporter.isSupportVoiceSwitch() ? View.VISIBLE : View.GONE);
        mSwitchMicro.setChecked(mInfo.voiceMicrophone == 1);
        mSwitchMicro.setVisibility(supporter.isSupportVoiceMicrophone() ? View.VISIBLE : View.GONE);
        mEdogLayout.setChecked(mInfo.edogStatus == 1);
        mEdogLayout.setVisibility(supporter.isSupportVoiceEdog() ? View.VISIBLE : View.GONE);
        mBootLayout.setChecked(mInfo.voiceStartup == 1);
        mBootLayout.setVisibility(supporter.isSupportVoiceStartup() ? View.VISIBLE : View.GONE);
        mAISpeechLayout.setChecked(mInfo.aispeechSupport == 1);
        mAISpeechLayout.setVisibility(supporter.isSupportAISpeech() ? View.VISIBLE : View.GONE);
        mRemoteCtrlPairLayout.setVisibility(supporter.isSupportSnapshotButtonPair() ? View.VISIBLE : View.GONE);

        String[] fetchVideoModeArray = getResources().getStringArray(R.array.fetch_video_modes);
        int fetchVideoModeIndex = NumUtil.initFetchVideoModeNew(mInfo);
        if (fetchVideoModeIndex < 0) {
            fetchVideoModeIndex = 0;
        }
        if (fetchVideoModeIndex >= fetchVideoModeArray.length) {
            fetchVideoModeIndex = fetchVideoModeArray.length - 1;
        }
        mCaptureRelationVideoLayout.setText(fetchVideoModeArray[fetchVideoModeIndex]);
        mCaptureRelationVideoLayout.setVisibility(supporter.isSupportSnapshotFetchVideoOption() ? View.VISIBLE : View.GONE);
        // Checked only when both the before-event and after-event lengths are 5; any other pair
        // shows the switch as off.
        mCaptureRelationVideo10sLayout.setChecked(mInfo.eventBefore == 5 && mInfo.eventAfter == 5);
        mCaptureRelationVideo10sLayout.setVisibility(supporter.isSupportSnapshotFetchVideo() ? View.VISIBLE : View.GONE);

        // Three tiers of collision sensitivity, chosen by capability. The parking 100-level tier
        // shows no text. The 100-level tier shows the label of the first list entry whose origin
        // value equals gSensor100Level, or the raw value with a percent sign when none matches,
        // for example 37 shows "37%". The older tier indexes the gravity-sensor array.
        if (supporter.isSupportSnapshotSensorParking100Level()) {
            mCollisionSensitivityAdjustLayout.setVisibility(View.VISIBLE);
            mCollisionSensitivityAdjustLayout.setText("");
        } else if (supporter.isSupportSnapshotSensor100Level()) {
            mCollisionSensitivityAdjustLayout.setVisibility(View.VISIBLE);
            List<DeviceIntParam> mGSensorList = SettingUtils.getNewGSensorLevelList(getContext(), false);
            int gSensorIndex = mInfo.gSensor100Level;
            int efficientValueIndex = -1;
            for (int i = 0; i < mGSensorList.size(); i++) {
                // The guard stops the search from overwriting the first match, so if two entries
                // share a value, the earlier label is used.
                if (efficientValueIndex == -1) {
                    if (mGSensorList.get(i).getOriginValue() == gSensorIndex) {
                        efficientValueIndex = i;
                    }
                }
            }
            if (efficientValueIndex >= 0) {
                mCollisionSensitivityAdjustLayout.setText(mGSensorList.get(efficientValueIndex).getDes());
            } else {
                mCollisionSensitivityAdjustLayout.setText(gSensorIndex + "%");
            }
        } else if (supporter.isSupportSnapshotSensorLevel()) {
            mCollisionSensitivityAdjustLayout.setVisibility(View.VISIBLE);
            String[] gSensorArray = getResources().getStringArray(R.array.gravity_sensor_mode);
            int gSensorIndex = Math.max(mInfo.gSensor, 0);
            if (gSensorIndex >= gSensorArray.length) {
                gSensorIndex = gSensorArray.length - 1;
            }
            mCollisionSensitivityAdjustLayout.setText(gSensorArray[gSensorIndex]);
        } else {
            mCollisionSensitivityAdjustLayout.setVisibility(View.GONE);
        }
        // The park-safe row reuses the gravity-sensor labels, indexed by parkingSensor with the
        // same clamping.
        String[] gSensorArray = getResources().getStringArray(R.array.gravity_sensor_mode);
        int parkingSensorIndex = Math.max(mInfo.parkingSensor, 0);
        if (parkingSensorIndex >= gSensorArray.length) {
            parkingSensorIndex = gSensorArray.length - 1;
        }
        mParkSafe.setVisibility(supporter.isSupportParkingSensorLevel() ? View.VISIBLE : View.GONE);
        mParkSafe.setText(gSensorArray[parkingSensorIndex]);

        // The frame-rate row falls back to the HD resolution array unless the device sends its own
        // frame-rate options, which then replace it before clamping.
        String[] nvt_recordType = getResources().getStringArray(R.array.graphic_level_hd);
        int nvt_recordTypeIndex = mInfo.videoFrameRate;
        if(mInfo.videoFrameRateOptions != null){
            nvt_recordType = mInfo.videoFrameRateOptions;
        }
        if (nvt_recordTypeIndex < 0) {
            nvt_recordTypeIndex = 0;
        }
        if (nvt_recordTypeIndex >= nvt_recordType.length) {
            nvt_recordTypeIndex = nvt_recordType.length - 1;
        }
        mRecordResolutionLayoutNvt.setVisibility(supporter.isSupportFrameRate() ? View.VISIBLE : View.GONE);
        mRecordResolutionLayoutNvt.setText(nvt_recordType[nvt_recordTypeIndex]);

        mParkingLayout.setChecked(mInfo.parkingMode == 1);
        mParkingLayout.setVisibility(supporter.isSupportParkingModeSwitch() ? View.VISIBLE : View.GONE);
        mShrinkVideoLayout.setChecked(mInfo.timelapseRecMode == 1);
        mShrinkVideoLayout.setVisibility(supporter.isSupportTimeLapseSwitch() ? View.VISIBLE : View.GONE);

        String[] power_time_mode = getResources().getStringArray(R.array.power_time_mode);
        int powerTimeModeIndex = mInfo.powerOffDelay;
        if (powerTimeModeIndex < 0) {
            powerTimeModeIndex = 0;
        }
        if (powerTimeModeIndex >= power_time_mode.length) {
            powerTimeModeIndex = power_time_mode.length - 1;
        }
        mPowerOffDelayShutdownLayout.setText(power_time_mode[powerTimeModeIndex]);
        mPowerOffDelayShutdownLayout.setVisibility(supporter.isSupportPoweroffDelayOption() ? View.VISIBLE : View.GONE);

        // Order of precedence for the parking-mode name: a non-negative parkingModeS601 with the
        // ACC array, then the device's own parking options, then a non-empty parkingModeStr, and
        // last parkingMode indexed into the plain array. The result feeds both the fixed-duration
        // row and the ACC-off row, whichever the supporter enables.
        String configParkingMode = "";
        if (mInfo.parkingModeS601 >= 0) {
            configParkingMode = mInfo.getCurrentParkingName(mInfo.parkingModeS601,getResources().getStringArray(R.array.parking_video_mode_acc));
        } else if (mInfo.isSupportParkingOpt()) {
            configParkingMode = mInfo.getCurrentParkingName(DeviceSettingNewActivity.this);
        } else if (!TextUtils.isEmpty(mInfo.parkingModeStr)) {
            configParkingMode = mInfo.getCurrentParkingName(DeviceSettingNewActivity.this);
        } else {
            configParkingMode = mInfo.getCurrentParkingName(mInfo.parkingMode, getResources().getStringArray(R.array.parking_video_mode));
        }
        if (supporter.isSupportParkingStrategyByFixedly()) {
            mParkingByFixedlyLayout.setText(configParkingMode);
            mParkingByFixedlyLayout.setVisibility(View.VISIBLE);
        } else {
            mParkingByFixedlyLayout.setVisibility(View.GONE);
        }
        if (supporter.isSupportParkingStrategyByAccoff()) {
            mParkingVideoModeLayout.setText(configParkingMode);
            mParkingVideoModeLayout.setVisibility(View.VISIBLE);
        } else {
            mParkingVideoModeLayout.setVisibility(View.GONE);
        }

        if (supporter.isSupportStop2Shutdown()) {
            mParkingAutoShutdownLayout.setVisibility(View.VISIBLE);
            mParkingAutoShutdownLayout.setChecked(mInfo.autoStaticShutdown == 1);
        } else {
            mParkingAutoShutdownLayout.setVisibility(View.GONE);
        }


        // Defaults: hint des2 and the normal-voltage group title. With ACC connected, the list
        // comes from the device when it offers options, otherwise from the new or the connect
        // array depending on parkingNew. Without ACC, a non-empty parkingModeStr selects the ACC
        // array with hint des. Otherwise the power array is used, with hint des for a negative
        // powerGuardValue and the attention title for a non-negative one.
        int parkingDurationTipRes = R.string.record_duration_des2;
        int parkingModeTitleRes = R.string.parking_normal_voltage_title;
        String[] parkingDurationItems;
        if (mDevice.isConnectACC) {
            if (mDevice.params.isSupportParkingDurationOpt()) {
                parkingDurationItems = mDevice.params.getSupportParkingDuration(DeviceSettingNewActivity.this);
            } else {
                if (mInfo.parkingNew >= 0) {
                    parkingDurationItems = getResources().getStringArray(R.array.parking_power_mode_acc_new);
                } else {
                    parkingDurationItems = getResources().getStringArray(R.array.parking_power_mode_acc_connect);
                }
            }
        } else if (!TextUtils.isEmpty(mInfo.parkingModeStr)) {
            parkingDurationItems = getResources().getStringArray(R.array.parking_power_mode_acc);
            parkingDurationTipRes = R.string.record_duration_des;
        } else {
            parkingDurationItems = getResources().getStringArray(R.array.parking_power_mode);
            if (mInfo.powerGuardValue < 0) {
                parkingDurationTipRes = R.string.record_duration_des;
            }
            if (mInfo.powerGuardValue >= 0) {
                parkingModeTitleRes = R.string.attention_parking;
            }
        }
        // Clamps into the chosen list: a parkingDuration of -1 shows item 0, and 9 in a four-item
        // list shows item 3.
        int i = Math.min(Math.max(0, mInfo.parkingDuration), parkingDurationItems.length - 1);
        mParkingDurationLayout.setHint(getString(parkingDurationTipRes));
        mParkingDurationLayout.setText(parkingDurationItems[i]);
        mParkingDurationLayout.setVisibility(supporter.isSupportParkingDurationLimit()
                ? View.VISIBLE : View.GONE);

        mParkingGroup.setGroupName(getString(parkingModeTitleRes));
        // A powerGuardValue above 2 is shown as a raw voltage, for example 12 shows "12V" and
        // disables the row. Values up to 2 index the guard-mode labels, with negative values
        // clamped to 0.
        if (mInfo.powerGuardValue > 2) {
            mParkingBatteryProtectLayout.setText(mInfo.powerGuardValue + "V");
            mParkingBatteryProtectLayout.setEnabled(false);
        } else {
            String[] power_guard_mode = getResources().getStringArray(R.array.power_guard_mode);
            i = Math.min(Math.max(0, mInfo.powerGuardValue), power_guard_mode.length - 1);
            mParkingBatteryProtectLayout.setText(power_guard_mode[i]);
        }

        mParkingBatteryProtectLayout.setVisibility(supporter.isSupportParkingBatterySaving() ? View.VISIBLE
                : View.GONE);

        // When the AI master switch field is supported, the master row replaces the algorithm row.
        // It is checked when the field equals AdasState.ON, and the algorithm row's enabled state
        // follows it. Otherwise the algorithm row shows the sensitivity label (clamped only at the
        // top), or, when no sensitivity is reported, on for switch value 1 and off for other
        // positive values. Both rows open the same sub-page in onClick.
        if (SettingUtils.isSupport(mInfo.aiMasterSwitch)) {
            mAIAlgorithmLayout.setVisibility(View.GONE);
            mAdasMasterSwitchLayout.setVisibility(View.VISIBLE);
            boolean isChecked = SettingConst.AdasState.ON.getValue().equals(mInfo.aiMasterSwitch);
            mAdasMasterSwitchLayout.setChecked(isChecked);
            mAIAlgorithmLayout.setEnabled(isChecked);
        } else {
            mAdasMasterSwitchLayout.setVisibility(View.GONE);
            if (supporter.isSupportAIAlgorithm()) {
                mAIAlgorithmLayout.setVisibility(View.VISIBLE);
                if (mInfo.aiAlgorithmSensitivity >= 0) {
                    String[] ai_algorithm_sensitivity_mode = getResources().getStringArray(R.array.ai_algorithm_sensitivity_mode);
                    mAIAlgorithmLayout.setText(ai_algorithm_sensitivity_mode[mInfo.aiAlgorithmSensitivity >= ai_algorithm_sensitivity_mode.length ? ai_algorithm_sensitivity_mode.length - 1 : mInfo.aiAlgorithmSensitivity]);
                } else if (mInfo.aiAlgorithmSwitch > 0) {
                    mAIAlgorithmLayout.setText(getString(mInfo.aiAlgorithmSwitch == 1 ? R.string.common_on : R.string.common_off));
                }
            } else {
                mAIAlgorithmLayout.setVisibility(View.GONE);
            }
        }
        mCollisionAwakeLayout.setVisibility(supporter.isSupportCollisionAwake() ? View.VISIBLE : View.GONE);
        mCollisionAwakeLayout.setChecked(mInfo.collisionAwaken == 1);
        mConnectIntelligenceLayout.setVisibility(supporter.isSupportSmartInterconnect() ? View.VISIBLE : View.GONE);
        String[] automatic_screen_time = getResources().getStringArray(R.array.automatic_screen_time);
        int autoScreenTimeIndex = Math.min(Math.max(mInfo.automaticScreenTime, 0), automatic_screen_time.length - 1);
        mDeviceScreen.setText(automatic_screen_time[autoScreenTimeIndex]);
        mDeviceScreen.setVisibility(supporter.isSupportScreenLight() ? View.VISIBLE : View.GONE);

        mDeviceWifiNameLayout.setText(mDevice.getName());
        mDeviceWifiNameLayout.setVisibility(supporter.isSupportWifiName() ? View.VISIBLE : View.GONE);
        mDeviceWifiPasswordLayout.setVisibility(supporter.isSupportWifiPassword() ? View.VISIBLE : View.GONE);

        refreshExtStorageViews();
        // A negative value hides the row, 0 shows the closed label, and a positive value n shows
        // the day-count string filled with n, for example 7.
        if (mInfo.format_periodically >= 0) {
            mDeviceFormatPeriodicallyLayout.setVisibility(View.VISIBLE);
            if (mInfo.format_periodically == 0) {
                mDeviceFormatPeriodicallyLayout.setText(getString(R.string.comm_close));
            } else {
                mDeviceFormatPeriodicallyLayout.setText(getString(R.string.comm_day_p, mInfo.format_periodically));
            }
        } else {
            mDeviceFormatPeriodicallyLayout.setVisibility(View.GONE);
        }

        mDeviceStorageLayout.setVisibility(supporter.isSupportSDCardFormat() ? View.VISIBLE : View.GONE);

        // The capability returns an int. 1 gives the storage-manage title, and a tap opens the
        // storage fragment. Any other value gives the format title, and a tap shows the format
        // dialog. Free space is added only for 2 with a healthy card: DecimalFormat("#") rounds
        // freeSize to a whole number, for example 1536.6 becomes "1537", which is parsed into the
        // long that Formatter turns into a readable size.
        if (supporter.isSupportSDCardDetail() == 1) {
            mDeviceStorageLayout.setName(getString(R.string.device_setting_storage_manage));
        } else {
            mDeviceStorageLayout.setName(getString(R.string.sd_card_format));
            if (mDevice.isSdcardStatsOK() && supporter.isSupportSDCardDetail() == 2) {
                DecimalFormat df = new DecimalFormat("#");
                String string = getString(R.string.storage_lable_free_lable);
                mDeviceStorageLayout.setText(string + Formatter.formatFileSize(this,
                        Long.parseLong(df.format(mInfo.freeSize))));
            }

        }

        // The about row is hidden for 4G devices and shown for all others.
        mDeviceAboutLayout.setVisibility(mDevice.isSupport4G() ? View.GONE : View.VISIBLE);
        mDeviceResetLayout.setVisibility(supporter.isSupportReset() ? View.VISIBLE : View.GONE);
        mBtnDeleteDevice.setVisibility(supporter.isSupportDelete() ? View.VISIBLE : View.GONE);
        mVersion.setVisibility(supporter.isSupportVersion() ? View.VISIBLE : View.GONE);
        mVersion.setText(mDevice.version);
    }

    /**
     * A copy row appears only for a connected device. With external storage it shows the progress
     * area without the tip icon, and while copying (status 1) it animates to success divided by
     * total times 100, so 3 of 12 gives 25. A device that supports double storage but has no
     * external storage shows the row with the tip icon instead.
     */
    private void refreshExtStorageViews() {
        if (mDevice != null && mDevice.isConnected) {
            if (mDevice.isHasExtStorage()) {
                llCopyToTf.setVisibility(View.VISIBLE);
                updateRoundProgressBar();
                mCopyTFTipIv.setVisibility(View.GONE);
                RemoteResStatis resStatus = mDevice.resStatis;
                if (resStatus.status == 1) {
                    float s_num = resStatus.success_num;
                    float t_num = resStatus.total_num;
                    float progress = s_num / t_num * 100;
                    roundProgressBar.updateProgressNum(progress, 500);
                }
            } else if (mDevice.params.isSupportDoubleStorage) {
                llCopyToTf.setVisibility(View.VISIBLE);
                updateRoundProgressBar();
                mCopyTFTipIv.setVisibility(View.VISIBLE);
            } else {
                llCopyToTf.setVisibility(View.GONE);
            }
        } else {
            llCopyToTf.setVisibility(View.GONE);
        }
    }

    /**
     * The arc and its text are visible only while resStatis.status is 1, which the code uses to
     * mean copying.
     */
    private void updateRoundProgressBar() {
        if (mDevice.resStatis.status == 1) {
            ViewUtils.fillVisibleOrGone(true, roundProgressBar, mTvCopyProgress);
        } else {
            ViewUtils.fillVisibleOrGone(false, roundProgressBar, mTvCopyProgress);
        }
    }

    /**
     * onProgressChanged records whether the latest change came from a finger, and only a user drag
     * sends the level when tracking stops. The mute and max buttons move the bar in code, so they
     * send their own explicit value instead.
     */
    private final OnSeekBarChangeListener mOnSeekBarChangeListener = new OnSeekBarChangeListener() {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (mIsFromUser) {
                mLastProgress = mSpeakerSeekBar.getProgress();
                modifyDeviceParam(ACTION_SPEAKER_PROGRESS);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            mIsFromUser = fromUser;
        }
    };

    /**
     * Each list row builds its sub-page and passes it to switchFragment.
     * DeviceSettingParamFragment gets an integer that selects its content, and for several rows an
     * Npd supporter gets a different integer. mCurFragment is set each time, so doBack can ask
     * that page to handle back.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.record_resolution_layout: {
                DeviceSettingParamFragment fragment = new DeviceSettingParamFragment();
                // The integer passed depends on whether the device has a ride-resolution string,
                // matching the label updateViews chose for this row.
                if (StringUtils.isEmpty(mInfo.getRideResolutionString())) {
                    fragment.setParameters(mDevice, 1);
                } else {
                    fragment.setParameters(mDevice, 24);
                }
                mCurFragment = fragment;
                switchFragment(mCurFragment);
            }
            break;
            case R.id.record_frame_layout: {
                DeviceSettingParamFragment fragment1 = new DeviceSettingParamFragment();
                fragment1.setParameters(mDevice, 2);
                mCurFragment = fragment1;
                switchFragment(mCurFragment);
            }
            break;
            // The bar is moved to 0 first, so the slider matches before the level is sent; the
            // send uses the fixed value 0, not the bar.
            case R.id.btn_speaker_mute: {
                mLastProgress = mSpeakerSeekBar.getProgress();
                mSpeakerSeekBar.setProgress(0);
                modifyDeviceParam(ACTION_SPEAKER_MUTE);
            }
            break;

            case R.id.btn_speaker_max: {
                mLastProgress = mSpeakerSeekBar.getProgress();
                mSpeakerSeekBar.setProgress(100);
                modifyDeviceParam(ACTION_SPEAKER_MAX);
            }
            break;
            case R.id.ai_algorithm_layout:
            case R.id.adas_master_switch_layout: {
                DeviceSettingParamFragment styleFragmentText = new DeviceSettingParamFragment();
                styleFragmentText.setParameters(mDevice, 19);
                mCurFragment = styleFragmentText;
                switchFragment(mCurFragment);
            }

            break;
            case R.id.remote_ctrl_pair_layout: {
                AbsFragment styleFragmentText = new DeviceRemoteCtrlPairingFragment();
                styleFragmentText.setParameters(mDevice);
                mCurFragment = styleFragmentText;
                switchFragment(mCurFragment);
            }

            break;
            case R.id.capture_relation_video_layout: {
                DeviceSettingParamFragment styleFragmentText = new DeviceSettingParamFragment();
                styleFragmentText.setParameters(mDevice, 3);
                mCurFragment = styleFragmentText;
                switchFragment(mCurFragment);
            }

            break;
            case R.id.collision_sensitivity_adjust_layout: {
                AbsFragment fragment;
                // The sub-page is chosen with the same three capability tiers that updateViews
                // uses to label this row, so the list page always matches the text shown.
                if (supporter.isSupportSnapshotSensorParking100Level()) {
                    fragment = new DeviceGSensorListFragment();
                    fragment.setParameters(mDevice);
                    mCurFragment = fragment;
                    switchFragment(mCurFragment, "DeviceGSensorListFragment");
                } else if (supporter.isSupportSnapshotSensor100Level()) {
                    DeviceSettingParamFragment styleFragmentText = new DeviceSettingParamFragment();
                    styleFragmentText.setParameters(mDevice, 21);
                    mCurFragment = styleFragmentText;
                    switchFragment(mCurFragment);
                } else {
                    DeviceSettingParamFragment styleFragmentText = new DeviceSettingParamFragment();
                    styleFragmentText.setParameters(mDevice, supporter instanceof NpdConfigSupporter ? 14 : 4);
                    mCurFragment = styleFragmentText;
                    switchFragment(mCurFragment);
                }
            }

            break;
            case R.id.poweroff_delay_shutdown_layout: {
                DeviceSettingParamFragment styleFragmentText = new DeviceSettingParamFragment();
                styleFragmentText.setParameters(mDevice, 5);
                mCurFragment = styleFragmentText;
                switchFragment(mCurFragment);
            }

            break;
            case R.id.parking_by_duration_fixedly_layout: {
                DeviceSettingParamFragment styleFragmentText = new DeviceSettingParamFragment();
                styleFragmentText.setParameters(mDevice, 6);
                mCurFragment = styleFragmentText;
                switchFragment(mCurFragment);
            }

            break;
            case R.id.parking_duration_layout: {
                DeviceSettingParamFragment styleFragmentText = new DeviceSettingParamFragment();
                styleFragmentText.setParameters(mDevice, supporter instanceof NpdConfigSupporter ? 16 : 7);
                mCurFragment = styleFragmentText;
                switchFragment(mCurFragment);
            }

            break;
            case R.id.parking_video_model_layout: {
                DeviceSettingParamFragment styleFragmentText = new DeviceSettingParamFragment();
                styleFragmentText.setParameters(mDevice, supporter instanceof NpdConfigSupporter ? 15 : 8);
                mCurFragment = styleFragmentText;
                switchFragment(mCurFragment);
            }

            break;
            case R.id.parking_battery_saving_layout: {
                DeviceSettingParamFragment styleFragmentText = new DeviceSettingParamFragment();
                styleFragmentText.setParameters(mDevice, supporter instanceof NpdConfigSupporter ? 18 : 9);
                mCurFragment = styleFragmentText;
                switchFragment(mCurFragment);
            }

            break;
            case R.id.device_wifi_name_layout: {
                SettingDeviceAccountFragment styleFragment = new SettingDeviceAccountFragment();
                styleFragment.setParameters(mDevice, "setting_username");
                mCurFragment = styleFragment;
                switchFragment(mCurFragment);
            }
            break;
            case R.id.device_wifi_password_layout: {
                SettingDeviceAccountFragment styleFragment = new SettingDeviceAccountFragment();
                styleFragment.setParameters(mDevice, "setting_password");
                mCurFragment = styleFragment;
                switchFragment(mCurFragment);
            }
            break;
            case R.id.format_sd_card_regular_layout: {
                DeviceSettingParamFragment styleFragmentText = new DeviceSettingParamFragment();
                styleFragmentText.setParameters(mDevice, 20);
                mCurFragment = styleFragmentText;
                switchFragment(mCurFragment);
            }
            break;
            case R.id.ll_connected_intelligence: {
                AbsFragment connectedIntelligenceFragment = new DevicePairListFragment();
                connectedIntelligenceFragment.setParameters(mDevice);
                mCurFragment = connectedIntelligenceFragment;
                switchFragment(mCurFragment, "DevicePairListFragment");
            }
            break;
            case R.id.ll_device_screen: {
                DeviceSettingParamFragment fragment1 = new DeviceSettingParamFragment();
                fragment1.setParameters(mDevice, 17);
                mCurFragment = fragment1;
                switchFragment(mCurFragment);
            }
            break;
            // The same int capability as in updateViews: 1 opens the storage fragment, and any
            // other value asks to format the card.
            case R.id.device_storage_manage_layout:
                if (supporter.isSupportSDCardDetail() == 1) {
                    AbsFragment fragment = new DeviceStorageContainerFragment();
                    fragment.setParameters(mDevice);
                    mCurFragment = fragment;
                    switchFragment(mCurFragment);
                } else {
                    showSdcardFormatDlg();
                }
                break;
            case R.id.device_reset_layout:
                showResetDeviceDlg();
                break;
            case R.id.device_about_layout:
                AboutDeviceFragment aboutDeviceFragment = new AboutDeviceFragment();
                aboutDeviceFragment.setParameter(mDevice);
                mCurFragment = aboutDeviceFragment;
                switchFragment(mCurFragment);
                break;
            case R.id.btn_delete_device:
                deleteDevice();
                break;
            case R.id.device_storage_copy_to_tf_layout:
                intoFileCopy();
                break;
            case R.id.park_safe_layout: {
                DeviceSettingParamFragment fragment1 = new DeviceSettingParamFragment();
                fragment1.setParameters(mDevice, 10);
                mCurFragment = fragment1;
                switchFragment(mCurFragment);
            }
            break;
            case R.id.photo_quality_layout: {
                DeviceSettingParamFragment fragment1 = new DeviceSettingParamFragment();
                fragment1.setParameters(mDevice, 11);
                mCurFragment = fragment1;
                switchFragment(mCurFragment);
            }
            break;
            case R.id.record_duration_layout: {
                DeviceSettingParamFragment fragment1 = new DeviceSettingParamFragment();
                fragment1.setParameters(mDevice, 12);
                mCurFragment = fragment1;
                switchFragment(mCurFragment);
            }
            break;
            case R.id.record_resolution_layout_nvt: {
                DeviceSettingParamFragment fragment1 = new DeviceSettingParamFragment();
                fragment1.setParameters(mDevice, 13);
                mCurFragment = fragment1;
                switchFragment(mCurFragment);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Back dismisses the dialog as a cancel. Confirm only posts notification 265480 with the
     * device and closes the page; no delete request is sent from here.
     */
    private void deleteDevice() {
        SimpleDialog simpleDialog = new SimpleDialog(this);
        simpleDialog.isBackCancel = true;
        simpleDialog.setSimpleDes(R.string.setting_con_confirm_delete_device);
        simpleDialog.setSimpleDialogClickListener(new OnSimpleDialogClickListenerAdapter() {
            @Override
            public void onConfirm(SimpleDialog dialog) {
                super.onConfirm(dialog);
                mDevMgr.notifyMessage(265480, mDevice);
                finish();
            }
        });
        simpleDialog.show();
    }

    /**
     * Needs a connected device with external storage, otherwise a toast explains which is missing.
     * If no copy is running, the move-file page opens at once. If one is running, a control
     * command asks for the copy status in the background, and doPost reads
     * mDevice.resStatis.status again to decide between opening the page and a still-copying toast.
     */
    private void intoFileCopy() {
        if (mDevice != null && mDevice.isConnected) {
            if (mDevice.isHasExtStorage()) {
                // 文件拷贝
                if (mDevice.resStatis.status != 1) {
                    //status=1 表示拷贝中
                    navigation2StorageMoveFile();
                } else {
                    //拷贝中，先查询拷贝状态
                    new VTask<Void, Integer>() {
                        @Override
                        protected Integer doBackground(Void param) {
                            RemoteOptor.synSendCtrlCmd(mDevice, AbsApi.GET_COPYFILE_STATUS, null);
                            return null;
                        }

                        @Override
                        protected void doPost(Integer resultLabel) {
                            updateRoundProgressBar();
                            if (mDevice.resStatis.status != 1) {
                                navigation2StorageMoveFile();
                            } else {
                                VToast.makeLong(R.string.storage_file_space_tf_copying);
                            }
                        }
                    };
                }
            } else {
                VToast.makeShort(R.string.comm_msg_phone_sdcard_invail);
            }
        } else {
            VToast.makeShort(R.string.comm_msg_device_connect);
        }
    }

    /**
     * Passes on the same uuid and bssid keys that initData reads, plus the album id derived from
     * the device, and opens the page with launch type 2.
     */
    private void navigation2StorageMoveFile() {
        Bundle bundle = new Bundle();
        int book = VAlbum.getIdByDevice(mDevice);
        bundle.putString("extra_uuid", mDevice.devUuid);
        bundle.putString("extra_bssid", mDevice.bssid);
        bundle.putInt("file_list_key", book);
        CommonFragmentActivity.navigationByLaunchType(getContext(), bundle, 2);
    }

    @Override
    public Device getAssociationDevice() {
        return mDevice;
    }

    /**
     * The back key, the action-bar home button and this method all end in doBack(false), so the
     * current fragment always gets the first chance to handle back.
     */
    @Override
    public void backAction() {
        doBack(false);
    }

    @Override
    public void onBackPressed() {
        backAction();
    }

    /**
     * Only the H.265 request is handled. Without result data nothing changes, and the switch stays
     * unchecked as the click handler left it. A true result checks the switch without firing its
     * listener and sends the change through optH265.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_H265) {
            if (data == null) {
                return;
            }
            boolean boo = data.getBooleanExtra(KEY_H265, false);
            if (boo) {
                mH265CodecLayout.setOnClickListener(null);
                mH265CodecLayout.setChecked(true);
                mH265CodecLayout.setOnClickListener(mOnSwitchCheckChangedListener);
                optH265();
            }
        }
    }

    /**
     * With the container open, the rows are redrawn first so values changed in a sub-page show up.
     * If the fragment does not consume back, a deeper back stack is popped, and at the last entry
     * the container slides away and the title is restored. The page closes instead if it was
     * opened for the password or storage page. With the list showing, an associated parent device
     * that is connected makes the page reload for the current device instead of closing. Any
     * exception closes the page.
     */
    private void doBack(boolean ignoreFragment) {
        try {
            if (mFragmentContainer.getVisibility() == View.VISIBLE) {
                updateViews();
                FragmentManager manager = getSupportFragmentManager();
                int count = manager.getBackStackEntryCount();
                if (mCurFragment == null || ignoreFragment || !mCurFragment.onBack()) {
                    if (count > 1) {
                        manager.popBackStack();
                    } else {
                        mCurFragment = null;
                        Animation inAnim = AnimationUtils.loadAnimation(this, getCloseEnter());
                        mScrollView.setAnimation(inAnim);
                        mScrollView.setVisibility(View.VISIBLE);
                        Animation out = AnimationUtils.loadAnimation(this, getCloseExit());
                        out.setAnimationListener(new FragmentCloseExitAnimListener(manager, mFragmentContainer));
                        mFragmentContainer.setAnimation(out);
                        updateActionBarTitle(getString(R.string.activity_title_setting_device));
                        if (getIntent().getBooleanExtra(KEY_MODIFY_PASSWORD, false) || getIntent().getBooleanExtra(KEY_DEVICE_STORAGE, false))
                            finish();
                    }
                }
            } else {
                // 关联的父设备已连接时，重新获取当前连接的设备并查询参数
                if (mDevice.isAssociaParentSelf() && mDevice.getParentDev().isConnected) {
                    // The current device and its cached params are swapped together, and the query
                    // task redraws once the new configuration is loaded.
                    mDevice = mDevMgr.getCurConnectDev();
                    mInfo = mDevice.params;
                    SystemUtils.asyncTaskExec(new QueryDeviceParamTask(DeviceSettingNewActivity.this));
                    return;
                }
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

    }

    private void updateActionBarTitle(String title) {
        mActionBar.setTitle(title);
    }


    /**
     * Message 2293767 cancels any pending record start and schedules a new one 10 seconds later.
     * Message 2293768 moves to the UI thread, redraws the arc from resStatis, and shows a success
     * toast when status is 0. Every message is passed to the parent first, and this method always
     * returns false.
     */
    @Override
    public boolean msgArrival(int what, Object arg0) {
        super.msgArrival(what, arg0);

        switch (what) {
            case 2293767: {
                uiHandler.removeMessages(CMD_RECORD_START);
                uiHandler.sendEmptyMessageDelayed(CMD_RECORD_START, CMD_RECORD_TIEM);
            }
            break;
            case 2293768: {
                runOnUi(() -> {
                    updateRoundProgressBar();
                    RemoteResStatis resStatus = mDevice.resStatis;
                    float s_num = resStatus.success_num;
                    float t_num = resStatus.total_num;
                    float progress = s_num / t_num * 100;
                    roundProgressBar.updateProgressNum(progress, 500);
                    if (resStatus.status == 0) {
                        VToast.makeLong(R.string.storage_file_space_tf_success);
                    }
                });
            }
            break;
            default:
                break;
        }

        return false;
    }

    /**
     * Static so it holds the activity only through WAysnTask, whose getT() returns null once the
     * activity is gone. The background step turns media preview off and then returns the
     * supporter's initConfig result. Only an Integer result is acted on: 0 redraws, anything else
     * closes the page, and the waiting dialog is dismissed in both cases.
     */
    private static final class QueryDeviceParamTask extends WAysnTask<DeviceSettingNewActivity> {

        QueryDeviceParamTask(DeviceSettingNewActivity deviceSettingActivity) {
            super(deviceSettingActivity);
        }

        @Override
        protected void onTaskResult(Object resultLabel) {
            if (resultLabel instanceof Integer) {
                int result = (int) resultLabel;
                DeviceSettingNewActivity pr = getT();
                if (pr == null) {
                    return;
                }
                if (result == 0) {
                    pr.updateViews();
                } else {
                    VLog.v(TAG, "query device param failed");
                    pr.finish();
                }
                getT().waitingDialog.dismiss();
            }
        }

        @Override
        protected Integer doInBackground(Object... params) {
            DeviceSettingNewActivity pr = getT();
            if (pr == null) {
                return null;
            }
            // Preview is switched off before the configuration is loaded.
            DevapiSender.setMediaPreviewStatus(pr.mDevice, false);
            return DeviceRouterMgr.getInstance().supporter.initConfig();
        }
    }

    /**
     * For sub-pages that open a further page: add keeps the current fragment underneath, and the
     * back-stack entry makes doBack pop just this page because the count is then above one.
     */
    public void switchFragmentInFragment(AbsFragment newFragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(
                getOpenEnter(), getCloseExit(),
                getOpenEnter(), getCloseExit()
        );
        ft.add(R.id.fl_device_setting_fragment_container, newFragment);
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    private void switchFragment(AbsFragment newFragment) {
        switchFragment(newFragment, null);
    }

    /**
     * Replaces whatever the container holds and records a back-stack entry.
     * commitAllowingStateLoss lets this run even after state has been saved, at the cost of losing
     * the transaction if the activity is recreated. The slide animation runs only when the
     * container was hidden, so opening a second page does not animate the list again.
     */
    private void switchFragment(AbsFragment newFragment, String tag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fl_device_setting_fragment_container, newFragment, tag);
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();

        if (mFragmentContainer.getVisibility() != View.VISIBLE) {
            Animation inAnim = AnimationUtils.loadAnimation(this, getOpenEnter());
            mFragmentContainer.setAnimation(inAnim);
            mFragmentContainer.setVisibility(View.VISIBLE);

            Animation out = AnimationUtils.loadAnimation(this, getOpenExit());
            mScrollView.setAnimation(out);
            mScrollView.setVisibility(View.GONE);
        }
    }

    /**
     * Destroying the handler drops any pending record start. The reset flag is cleared so it
     * cannot outlive the page, and both registrations made in onCreate are removed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (uiHandler != null) {
            uiHandler.destroy();
        }
        AppLib.getInstance().devMgr.isResetCfgDev = false;
        AppLib.getInstance().devMgr.unRegister(DeviceSettingNewActivity.this);
        AppLib.getInstance().phoneMgr.netMgr.unRegisterNetworkSwitchListener(this);
    }

    /**
     * Sends the record-on command from its own thread. Being static, it keeps only the device, not
     * the activity.
     */
    static class RecordCmd extends VRunnable {
        Device device;

        public RecordCmd(Device device, String threadName) {
            super(threadName);
            this.device = device;
        }

        @Override
        public void vrun() {
            DevapiSender.setMediaRecordStatus(device, true);
        }

    }

    /**
     * Each call starts a new thread with an empty name, so record commands do not wait on one
     * another.
     */
    private void startRecordCmd() {
        new RecordCmd(mDevice, "").start();
    }

    /**
     * A real disconnect (not a pre-disconnect) closes the page unless it is already finishing.
     * While devMgr.isChangingDevName is set, the page only logs and stays open.
     */
    @Override
    public void onCameraWifiDisconnected(boolean isPreDisConn) {
        if (!isPreDisConn && !isFinishing()) {
            if (AppLib.getInstance().devMgr.isChangingDevName) {
                VLog.v(TAG, "AppLib.getInstance().devMgr.isChangingDevName = true");
            } else {
                VLog.v(TAG, "onCameraWifiDisconnected isPreDisConn = " + isPreDisConn
                        + ", camerawifi disconnect, finish activity.");
                finish();
            }
        }
    }

    @Override
    public void onCameraWifiConnected(Device dev) {

    }

    @Override
    public void onInternetConnected(WifiHandler wifiHandler) {

    }

    /**
     * The home arrow goes through the same back path as the back key, and the item is then passed
     * to the parent.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            backAction();
        }
        return super.onOptionsItemSelected(item);
    }
}

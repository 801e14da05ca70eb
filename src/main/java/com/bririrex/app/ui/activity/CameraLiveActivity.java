/*
 * Hosts one camera's screens as tabbed fragments in a single container: live view, playback
 * videos, snapshot events and urgent events. A tab click goes through onClick to
 * switchTabFragment. Intent extras pick the device and whether the page runs in playback-only or
 * album mode. onCreate resolves the device, registers listeners, opens the first tab, then asks
 * the camera for its file lists and, for devApiType 1, downloads thumbnails. The selected tab's
 * view id also serves as its fragment tag, so mCurrentFragmentTag ties the title-bar buttons, back
 * handling and select mode to the visible fragment.
 */
package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.RemoteOptor;
import com.bririrex.app.sdk.bz.albummgr.mode.VAlbum;
import com.bririrex.app.sdk.bz.albummgr.mode.VBaseFile;
import com.bririrex.app.sdk.bz.albummgr.mode.VVideo;
import com.bririrex.app.sdk.bz.albummgr.service.LocalResService;
import com.bririrex.app.sdk.bz.devmgr.IDeviceStateListener;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.router.IDeviceRouter;
import com.bririrex.app.sdk.bz.devmgr.router.npd.NpdDeviceRouter;
import com.bririrex.app.sdk.bz.devmgr.router.nvt.NvtUtils;
import com.bririrex.app.sdk.bz.devmgr.service.DevapiSender;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceRouterMgr;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceService;
import com.bririrex.app.sdk.bz.livemgr.mode.DevFileInfo;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.sharedata.VParams;
import com.bririrex.app.sdk.utils.LogcatUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;
import com.bririrex.app.sdk.utils.VThreadPool;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.ui.fragment.CameraLiveFragment;
import com.bririrex.app.ui.fragment.LiveTabFragment;
import com.bririrex.app.ui.fragment.PlaybackVideoFragment;
import com.bririrex.app.ui.fragment.SnapshotEventFragment;
import com.bririrex.app.ui.fragment.UrgentEventFragment;
import com.bririrex.app.ui.fragment.listener.OnMenuClickListener;
import com.bririrex.app.ui.util.DrawableUtils;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.widget.dialog.WaitingDialog;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 实时互动的碎片页面都放在里面，只起一个容器作用
 */
public class CameraLiveActivity extends AbsActionbarActivity implements View.OnClickListener,
        OnMenuClickListener, CameraLiveFragment.OnOrientationChangedListener, IDeviceStateListener {

    /**
     * Read in switchTabFragment from this activity's intent and copied into the live fragment's
     * arguments.
     */
    public static final String IS_FROM_DEVICE_SEARCH = "is_from_device_search";
    public static final String IS_ONLY_DEVICE_PLAYBACK = "is_only_device_playback";
    public static final String IS_ONLY_DEVICE_ALBUM = "is_only_device_album";
    /**
     * The string form of each id is also the tag of that tab's fragment, which lets
     * updateFragmentRemindVisibility reach every tab fragment already added.
     */
    private static final int[] sTabIds = new int[] { R.id.btn_live_playback,
            R.id.btn_playlive_video_event, R.id.btn_snapshot_event, R.id.btn_urgent_event };
    static final String TAG = CameraLiveActivity.class.getSimpleName();
    /**
     * Found in initData by uuid and bssid, with the connected device as fallback; stays null when
     * neither exists, in which case the page finishes.
     */
    Device mDevice;
    private RelativeLayout mTitleBarLayout;
    private TextView mBtnBackConnectDevice;
    private TextView mTvLiveTitle;
    private TextView mBtnLiveMenu;
    private TextView mbtnPlayliveVideoEvent;
    private LinearLayout mTabLayout;
    private TextView mBtnLivePlayback;
    private TextView mBtnSnapshotEvent;
    private View mBtnUrgentEventLayout;
    private TextView mBtnUrgentEvent;
    private ImageView mIvHasNewUrgent;
    /**
     * Set only through onMenuClickCallback; it changes what the back button and the back key do.
     */
    private boolean mIsInSelectMode;
    private boolean mIsInSelectAll;
    private boolean mIsOnlyPlayback;
    private boolean mIsOnlyAlbum;
    /**
     * View id of the tab last passed to switchTabFragment; getCurrentFragment turns it into a
     * fragment tag. Before any tab is chosen it holds the int default 0.
     */
    private int mCurrentFragmentTag;
    private DeviceService mDevMgr;
    private WaitingDialog waitDialog;
    private LocalResService mLocalResMgr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order below matters: views must exist before initData sets the title, and initData
        // must set mDevice and mIsOnlyPlayback before initListener picks the first tab.
        setContentView(R.layout.activity_camera_live);
        getSupportActionBar().hide();
        mDevMgr = AppLib.getInstance().devMgr;
        mLocalResMgr = AppLib.getInstance().localResMgr;

        initViews();
        initData();
        initListener();
        refreshRemoteEventList(); // 刷新下相机端文件
    }

    @Override
    protected void onDestroy() {
        IDeviceRouter router = DeviceRouterMgr.getInstance().router;
        // Leaves the device on the NPD router to pair with intoDevice in initData, except when the
        // page was opened in album or playback-only mode.
        if (!mIsOnlyAlbum && !mIsOnlyPlayback && router instanceof NpdDeviceRouter) {
            // 从相册进入不退出设备
            ((NpdDeviceRouter) router).exitDevice(mDevice);
        }
        // Queues the track cleanup for mDevice on the thread pool; it does not wait for it to
        // finish.
        clearTrackCache();
        // These three calls undo the three registrations made in initListener.
        mDevMgr.unRegisterDeviceStateListener(this);
        mLocalResMgr.unRegister(this);
        AppLib.getInstance().devMgr.unRegister(this);
        super.onDestroy();
    }

    private void initViews() {
        mTitleBarLayout = (RelativeLayout) findViewById(R.id.rl_title_layout);
        mBtnBackConnectDevice = (TextView) findViewById(R.id.btn_back_connect_device);
        mTvLiveTitle = (TextView) findViewById(R.id.tv_live_title);
        mBtnLiveMenu = (TextView) findViewById(R.id.btn_live_menu);

        mTabLayout = (LinearLayout) findViewById(R.id.ll_tab_layout);
        mBtnLivePlayback = (TextView) findViewById(R.id.btn_live_playback);
        mBtnSnapshotEvent = (TextView) findViewById(R.id.btn_snapshot_event);
        mbtnPlayliveVideoEvent = (TextView) findViewById(R.id.btn_playlive_video_event);
        mBtnUrgentEvent = (TextView) findViewById(R.id.btn_urgent_event);
        mBtnUrgentEventLayout = findViewById(R.id.btn_urgent_event_layout);
        mIvHasNewUrgent = (ImageView) findViewById(R.id.iv_has_new_urgent);
    }

    private void initData() {
        // 获取参数
        String uuid = getIntent().getStringExtra("extra_uuid");
        // Both extras may be absent; getStringExtra then returns null and the lookup below falls
        // back to the connected device.
        String bssid = getIntent().getStringExtra("extra_bssid");

        // 设置只有回放模式或者相册模式（从相册进入不退出设备）
        mIsOnlyPlayback = getIntent().getBooleanExtra(IS_ONLY_DEVICE_PLAYBACK, false);
        mIsOnlyAlbum = getIntent().getBooleanExtra(IS_ONLY_DEVICE_ALBUM, false);
        // 设置当前设备
        mDevice = mDevMgr.getDevByUuidAndBssid(uuid, bssid);
        VLog.v(TAG, "deviceList = " + mDevMgr.getDevs());
        VLog.v(TAG, "uuid = " + uuid + ", bssid = " + bssid);
        if (mDevice == null) {
            VLog.v(TAG, "device is null");
            mDevice = mDevMgr.getCurConnectDev();
            if (mDevice == null) {
                VLog.v(TAG, "device service curConnectDev is null");
                finish();
                return;
            } else {
                VLog.v(TAG, "device = " + mDevice);
            }
        }
        // Uses the intent's uuid and bssid even when mDevice came from the fallback.
        if (!mDevice.isConnected) {
            mDevMgr.forceUpdateDeviceConnected(uuid, bssid);
        }

        // 设置标题
        setTitleName(mDevice != null ? mDevice.getName() : "");
        // NPD 路由时进入设备
        IDeviceRouter router = DeviceRouterMgr.getInstance().router;
        // On the NPD router the device is entered here and exited again in onDestroy.
        if (router instanceof NpdDeviceRouter) {
            ((NpdDeviceRouter) router).intoDevice(mDevice);
        }
        // Playback-only mode hides the whole tab strip; setTabLayoutShow keeps it hidden on every
        // later call.
        if (mIsOnlyPlayback) {
            setTabLayoutShow(View.GONE);
        }
    }

    private void initListener() {
        mBtnBackConnectDevice.setOnClickListener(this);
        mBtnLiveMenu.setOnClickListener(this);

        mBtnLivePlayback.setOnClickListener(this);
        mBtnSnapshotEvent.setOnClickListener(this);
        mbtnPlayliveVideoEvent.setOnClickListener(this);
        mBtnUrgentEvent.setOnClickListener(this);
        // The two codes registered here are the message codes matched in msgArrival.
        mDevMgr.registerDeviceStateListener(this);
        mLocalResMgr.register(197896, this);
        AppLib.getInstance().devMgr.register(17825817, this);
        // performClick runs onClick and then switchTabFragment, so the click listeners above must
        // be set first. In playback-only mode only the playback-video tab is kept, even though the
        // strip itself is already hidden.
        if (mIsOnlyPlayback) {
            // 跳转到回放
            if (mDevice != null) {
                mbtnPlayliveVideoEvent.performClick();
            }
            mbtnPlayliveVideoEvent.setVisibility(View.VISIBLE);
            mBtnLivePlayback.setVisibility(View.GONE);
            mBtnSnapshotEvent.setVisibility(View.GONE);
            mBtnUrgentEventLayout.setVisibility(View.GONE);
        } else {
            if (mDevice != null) {
                // devApiType picks the first tab. For 0, the live tab opens when VerConstant
                // reports preview support and GlobalConfig's custom check is false; otherwise the
                // playback tab opens. For 1 and 2, the playback tab opens. Any other value clicks
                // no tab and leaves the container empty.
                switch (mDevice.devApiType) {
                    case 0:
                        if (VerConstant.isSupportPreview(mDevice) && !GlobalConfig.isYoumeraCustom()) {
                            mBtnLivePlayback.performClick();
                            mBtnLivePlayback.setVisibility(View.VISIBLE);
                            mbtnPlayliveVideoEvent.setVisibility(View.GONE);
                        } else {
                            // 跳转到回放
                            mbtnPlayliveVideoEvent.performClick();
                            mbtnPlayliveVideoEvent.setVisibility(View.VISIBLE);
                            mBtnLivePlayback.setVisibility(View.GONE);
                        }

                        break;
                    case 1:
                        mbtnPlayliveVideoEvent.performClick();
                        mbtnPlayliveVideoEvent.setVisibility(View.VISIBLE);
                        mBtnLivePlayback.setVisibility(View.GONE);
                        // Only devApiType 1 renames the snapshot tab to the album-snapshot title.
                        mBtnSnapshotEvent.setText(R.string.title_live_album_snapshot);
                        break;
                    case 2:
                        mbtnPlayliveVideoEvent.performClick();
                        mbtnPlayliveVideoEvent.setVisibility(View.VISIBLE);
                        mBtnLivePlayback.setVisibility(View.GONE);
                        break;

                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 更新标题
        setTitleName(mDevice != null ? mDevice.getName() : "");
    }

    @Override
    public void finish() {
        // Logs the caller's stack each time the page finishes, so the reason for a close shows up
        // in logcat.
        LogcatUtils.printStack(TAG, "finish trace : ");
        super.finish();
    }

    // 不监听连接事件

    @Override
    public void connected(Device device) {
    }

    @Override
    public void disconnected(Device device) {
        // 当此设备不可连接时（关机或者远离时）,关闭页面
        if (isFinishing())
            return;
        // Disconnects are ignored while a device rename is in progress. Otherwise only a device
        // whose uuid matches mDevice's, ignoring case, shows the disconnect toast and closes the
        // page.
        if (AppLib.getInstance().devMgr.isChangingDevName) // 正在修改设备名称
            return;
        if (mDevice != null && device.devUuid.equalsIgnoreCase(mDevice.devUuid)) {
            VToast.makeLong(MessageFormat.format(getString(R.string.device_msg_disconncet), device.getName()));
            finish();
        }
    }

    // 更新tab
    private void updateTab(ViewGroup viewGroup, int tabId) {
        // Recurses into nested groups because the urgent tab sits in its own layout next to the
        // red-dot image. Views that are neither a TextView nor a ViewGroup, such as that image,
        // are skipped.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View v = viewGroup.getChildAt(i);
            if (v instanceof TextView) {
                setTabDrawable((TextView) v, tabId);
            } else if (v instanceof ViewGroup) {
                updateTab((ViewGroup) v, tabId);
            }
        }
    }

    // 更新选中的tab
    private void setTabDrawable(TextView tab, int tabId) {
        // The selected tab gets bold black text and a bottom circle drawable set 5dp away. For
        // example, at a display density of 3.0, applyDimension gives 15.0, which casts to 15px.
        // Every other tab loses the drawable and the padding.
        if (tab.getId() == tabId) {
            tab.getPaint().setFakeBoldText(true);
            tab.setTextColor(ContextCompat.getColor(this, R.color.black_full));
            tab.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, getResources().getDisplayMetrics()));
            DrawableUtils.updateBottomDrawable(this, tab, R.drawable.live_tab_selected_circle);
        } else {
            tab.getPaint().setFakeBoldText(false);
            tab.setTextColor(ContextCompat.getColor(this, R.color.color_6d6d6d));
            tab.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, getResources().getDisplayMetrics()));
            DrawableUtils.updateNonDrawable(this, tab);
        }
    }

    // 根据选中的Tab切换Fragment
    private void switchTabFragment(int tabId) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // Every fragment is hidden in the same transaction that shows or adds the chosen one, so
        // after the commit only the chosen tab is visible.
        hideFragments(fm, ft);

        // Tab fragments are reused by tag, so a tab keeps its fragment and state across switches.
        Fragment f = fm.findFragmentByTag(String.valueOf(tabId));
        mCurrentFragmentTag = tabId;
        if (f != null) {
            ft.show(f);

            // Remind visibility is updated only when an existing fragment is shown again.
            updateFragmentRemindVisibility();
        } else {
            switch (tabId) {
                case R.id.btn_live_playback:
                    f = new CameraLiveFragment();

                    // Each new fragment gets the device's uuid and bssid, or empty strings when
                    // mDevice is null, plus flags for its tab type.
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("extra_uuid", mDevice != null ? mDevice.devUuid : "");
                    bundle1.putString("extra_bssid", mDevice != null ? mDevice.bssid : "");
                    bundle1.putBoolean(IS_FROM_DEVICE_SEARCH, getIntent().getBooleanExtra(IS_FROM_DEVICE_SEARCH, false));
                    f.setArguments(bundle1);
                    break;
                case R.id.btn_snapshot_event:
                    f = new SnapshotEventFragment();

                    // The album id that VAlbum derives from the device is passed as file_list_key,
                    // so the fragment lists that device's files.
                    int id2 = VAlbum.getIdByDevice(mDevice);
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("file_list_key", id2);
                    bundle2.putString("extra_uuid", mDevice != null ? mDevice.devUuid : "");
                    bundle2.putString("extra_bssid", mDevice != null ? mDevice.bssid : "");
                    bundle2.putBoolean("is_from_live", true);
                    bundle2.putBoolean("is_snapshot_event", true);
                    f.setArguments(bundle2);
                    break;
                case R.id.btn_playlive_video_event:
                    f = new PlaybackVideoFragment();

                    int id3 = VAlbum.getIdByDevice(mDevice);
                    Bundle bundle3 = new Bundle();
                    // The playback tab reads mDevice's uuid and bssid directly.
                    bundle3.putString("extra_uuid", mDevice.devUuid);
                    bundle3.putString("extra_bssid", mDevice.bssid);
                    bundle3.putInt("file_list_key", id3);
                    bundle3.putBoolean("play_back_list", true);
                    f.setArguments(bundle3);

                    break;
                case R.id.btn_urgent_event:
                    f = new UrgentEventFragment();
                    int id4 = VAlbum.getIdByDevice(mDevice);
                    Bundle bundle4 = new Bundle();
                    bundle4.putInt("file_list_key", id4);
                    bundle4.putString("extra_uuid", mDevice != null ? mDevice.devUuid : "");
                    bundle4.putString("extra_bssid", mDevice != null ? mDevice.bssid : "");
                    bundle4.putBoolean("is_from_live", true);
                    bundle4.putBoolean("is_urgent_event", true);
                    f.setArguments(bundle4);
                    break;
                default:
                    break;
            }
            // The tag is the decimal text of the tab id, which is the same form getCurrentFragment
            // and the other lookups use.
            ft.add(R.id.fl_camera_container, f, String.valueOf(tabId));
        }
        // Tab look, menu button and red dot are updated before the commit. commitAllowingStateLoss
        // lets the switch go ahead even after the state has been saved, at the cost of not
        // restoring it.
        updateTab(mTabLayout, tabId);
        updateMenu(tabId);
        updateNewUrgentVisibility();
        ft.commitAllowingStateLoss();
    }

    // 从相机获取文件列表，准备画面缩略图
    private void refreshRemoteEventList() {
        // doPre prepares the UI, doBackground sends the camera commands, and doPost dismisses the
        // dialog and chains into the thumbnail download.
        new VTask<Object, Object>() {
            @Override
            protected void doPre() {
                super.doPre();
                // For devApiType 1, record info is stopped first. The waiting dialog appears only
                // when no playback videos are known yet for this device.
                if (mDevice != null && mDevice.devApiType == 1) {
                    mDevice.recordInfo.stoped();
                    if (AppLib.getInstance().liveMgr.getPlaybackVideo(mDevice).isEmpty()) {
                        waitDialog = WaitingDialog.createGeneralDialog(CameraLiveActivity.this, "");
                        waitDialog.show(10);
                    }
                }
            }

            @Override
            protected Object doBackground(Object param) {
                if (mDevice != null) {
                    // Preview is turned off and work mode set to 2 before the file list is
                    // requested; nvtDownThumb later sets work mode 1 again.
                    DevapiSender.setMediaPreviewStatus(mDevice, false);
                    DevapiSender.setMediaWorkMode(mDevice, 2);
                    // Devices that report isPostCamDev ask for the rear-device file list instead
                    // of the normal one.
                    if (mDevice.isPostCamDev()) {
                        RemoteOptor.synSendCtrlCmd(mDevice, AbsApi.Album_Event_FileListReardev, null);
                    } else {
                        RemoteOptor.synSendCtrlCmd(mDevice, AbsApi.Album_Event_FileList, null);
                    }
                }
                return null;
            }

            @Override
            protected void doPost(Object result) {
                // The dialog exists only if doPre created it, so it is checked and then cleared
                // for the next run.
                if (waitDialog != null) {
                    waitDialog.dismiss();
                    waitDialog = null;
                }
                nvtDownThumb();
            }
        };
    }

    private void nvtDownThumb() {
        // Thumbnails are fetched only for devApiType 1; other types keep the work mode that
        // refreshRemoteEventList set.
        if (mDevice != null && mDevice.devApiType == 1) {
            new VTask<Object, Object>() {

                // Task state: files whose download failed, kept for the retry passes, and the
                // number of successful downloads.
                List<VBaseFile> downErrors = new ArrayList<VBaseFile>();
                int downloadCount = 0;

                @Override
                protected Object doBackground(Object param) {
                    List<VBaseFile> urgentList = AppLib.getInstance().liveMgr.getNeedDownUrgentList(mDevice);
                    List<VBaseFile> pictureList = AppLib.getInstance().liveMgr.getNeedDownPictureList(mDevice);
                    List<VBaseFile> playbackList = AppLib.getInstance().liveMgr.getPlaybackVideo(mDevice);
                    // Downloads run in this order: urgent files, then pictures, then playback
                    // videos.
                    List<VBaseFile> videoList = new ArrayList<VBaseFile>();
                    videoList.addAll(urgentList);
                    videoList.addAll(pictureList);
                    videoList.addAll(playbackList);
                    VLog.v(TAG, "nvtDownThumb urgent:" + urgentList.size() + " picture:" + pictureList.size() + " playback:"
                            + playbackList.size());
                    for (VBaseFile v : videoList) {
                        File f = new File(v.cacheImgUrl);
                        // A cached thumbnail larger than 1000 bytes counts as done; missing or
                        // smaller files are downloaded again.
                        if (f.exists() && f.length() > 1000)
                            continue;
                        // Stops downloading once the page is finishing, but execution still
                        // reaches the work-mode reset below.
                        if (isFinishing())
                            break;
                        int ret = NvtUtils.downloadThumb(mDevice, v);
                        // A return value of 200 counts as success; any other value sends the file
                        // to the retry list.
                        if (ret != 200) {
                            downErrors.add(v);
                        } else {
                            downloadCount++;
                        }
                        // Once the count passes 3, every later file in this loop posts a refresh,
                        // whether or not its own download worked. For example, the fourth success
                        // makes the count 4 and posts, and a failing fifth file posts again.
                        if (downloadCount > 3)
                            AppLib.getInstance().globalHandler.post(new Runnable() {

                                @Override
                                public void run() {
                                    notifyUpdateThumb();
                                }
                            });
                    }
                    VLog.v(TAG, "downErrors:" + downErrors.size());
                    // tryTimes starts at 1 and the loop runs while it is below 3, so there are at
                    // most two retry passes.
                    int tryTimes = 1;
                    while (!downErrors.isEmpty() && tryTimes < 3) {
                        if (isFinishing())
                            break;
                        // The pass walks a copy so that successful files can be removed from
                        // downErrors while iterating.
                        List<VBaseFile> tempList = new ArrayList<VBaseFile>();
                        tempList.addAll(downErrors);
                        for (VBaseFile v : tempList) {
                            File f = new File(v.cacheImgUrl);
                            if (f.exists() && f.length() > 1000)
                                continue;
                            int ret = NvtUtils.downloadThumb(mDevice, v);
                            if (ret == 200) {
                                downloadCount++;
                                downErrors.remove(v);
                                if (downloadCount > 3)
                                    AppLib.getInstance().globalHandler.post(new Runnable() {

                                        @Override
                                        public void run() {
                                            notifyUpdateThumb();
                                        }
                                    });
                            }
                        }
                        tryTimes++;
                    }
                    // Restores work mode 1, and restarts recording when autoRecord is 1. This runs
                    // even when a loop above stopped early.
                    DevapiSender.setMediaWorkMode(mDevice, 1);
                    if (mDevice.params.autoRecord == 1)
                        DevapiSender.setMediaRecordStatus(mDevice, true);
                    return null;
                }

                @Override
                protected void doPost(Object result) {
                    // One final refresh when at least one thumbnail was downloaded.
                    if (downloadCount > 0)
                        notifyUpdateThumb();
                }

            };
        }
    }

    final void notifyUpdateThumb() {
        // Casts the current tab fragment to LiveTabFragment and asks it to redraw, the same cast
        // updateFragmentRemindVisibility uses.
        Fragment f = getCurrentFragment();
        if (f != null) {
            ((LiveTabFragment) f).tabFragmentAppear(true);
        }
    }

    // 更新菜单
    private void updateMenu(int tabId) {
        switch (tabId) {
            case R.id.btn_live_playback:
            case R.id.btn_playlive_video_event:
                // On the live and playback tabs the menu button shows the settings icon, or is
                // hidden when GlobalConfig's custom check is true.
                if (GlobalConfig.isYoumeraCustom()) {
                    mBtnLiveMenu.setVisibility(View.INVISIBLE);
                } else {
                    mBtnLiveMenu.setVisibility(View.VISIBLE);
                    mBtnLiveMenu.setText("");
                    mBtnLiveMenu.setBackgroundResource(R.drawable.device_setting_button_selector);
                }
                break;
            case R.id.btn_snapshot_event:
            case R.id.btn_urgent_event:
                // The urgent tab on a devApiType 1 device has no menu. The other event tabs show
                // the select text, which onMenuClick uses to toggle select mode.
                if (tabId == R.id.btn_urgent_event && mDevice != null && mDevice.devApiType == 1) {
                    mBtnLiveMenu.setVisibility(View.INVISIBLE);
                } else {
                    mBtnLiveMenu.setVisibility(View.VISIBLE);
                    mBtnLiveMenu.setBackgroundDrawable(null);
                    mBtnLiveMenu.setText(getString(R.string.share_already_select));
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back_connect_device:
                // 在选择模式中
                if (mIsInSelectMode) {
                    Fragment f = getCurrentFragment();
                    if (f != null) {
                        if (f instanceof SnapshotEventFragment) {
                            ((SnapshotEventFragment) f).updateSelectAll();
                        } else if (f instanceof UrgentEventFragment) {
                            ((UrgentEventFragment) f).updateSelectAll();
                        }
                    }
                } else {
                    finish();
                }
                break;
            case R.id.btn_live_menu:
                onMenuClick();
                break;
            case R.id.btn_live_playback:
            case R.id.btn_snapshot_event:
            case R.id.btn_playlive_video_event:
            case R.id.btn_urgent_event:
                switchTabFragment(view.getId());
                break;
            default:
                break;
        }
    }

    private void onMenuClick() {
        // 当前fragment
        Fragment f = getCurrentFragment();
        if (f == null) {
            return;
        }
        // Dispatches on the tab id. The casts rely on switchTabFragment creating one fragment type
        // per tag.
        switch (mCurrentFragmentTag) {
            case R.id.btn_live_playback:
            case R.id.btn_playlive_video_event:
                // 跳转设备设置
                if (mDevice != null) {
                    Intent devIntent;
                    // 4G-capable devices open their own settings screen. Both screens get uuid and
                    // bssid so they can find the same device.
                    if (mDevice.isSupport4G()) {
                        devIntent = new Intent(CameraLiveActivity.this, DeviceSetting4gActivity.class);
                    } else {
                        devIntent = new Intent(CameraLiveActivity.this,
                                DeviceSettingNewActivity.class);
                    }
                    devIntent.putExtra("extra_uuid", mDevice.devUuid);
                    devIntent.putExtra("extra_bssid", mDevice.bssid);
                    startActivity(devIntent);
                }

                break;
            case R.id.btn_snapshot_event:
                ((SnapshotEventFragment) f).updateSelectMode();
                break;
            case R.id.btn_urgent_event:
                ((UrgentEventFragment) f).updateSelectMode();
                break;
        }
    }

    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentByTag(String.valueOf(mCurrentFragmentTag));
    }

    private void hideFragments(FragmentManager fm, FragmentTransaction ft) {
        // Hides every fragment the manager holds, not only the four tab fragments.
        List<Fragment> fragments = fm.getFragments();
        if (fragments != null) {
            for (Fragment f : fragments) {
                if (f != null) {
                    ft.hide(f);
                }
            }
        }
    }

    private void updateNewUrgentVisibility() {
        // 如果判断进入urgent界面,则界面上的小红点直接隐藏
        if (isUrgentTab() && mIvHasNewUrgent.getVisibility() == View.VISIBLE) {
            VParams.putParam("has_new_urgent_tagboolean", false);
            mIvHasNewUrgent.setVisibility(View.GONE);
        } else {
            // 如果判断页面上Tab不是urgent,才可能显示界面上的小红点
            Fragment f = getSupportFragmentManager().findFragmentByTag(
                    String.valueOf(R.id.btn_urgent_event));
            // The dot comes back only when the stored flag is set, the dot is hidden, and the
            // urgent fragment has never been created.
            if ((boolean) VParams.getParam("has_new_urgent_tagboolean", false)
                    && mIvHasNewUrgent.getVisibility() == View.GONE && f == null) {
                mIvHasNewUrgent.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateFragmentRemindVisibility() {
        // The current tab fragment gets VISIBLE; every other tab fragment already added gets
        // INVISIBLE. Tabs never opened are skipped.
        LiveTabFragment f = (LiveTabFragment) getSupportFragmentManager().findFragmentByTag(
                String.valueOf(mCurrentFragmentTag));
        for (int tabId : sTabIds) {
            if (f != null && tabId == mCurrentFragmentTag) {
                f.updateRemindVisibility(View.VISIBLE);
            } else {
                LiveTabFragment fragment = (LiveTabFragment) getSupportFragmentManager()
                        .findFragmentByTag(String.valueOf(tabId));
                if (fragment != null) {
                    fragment.updateRemindVisibility(View.INVISIBLE);
                }
            }
        }
    }

    private boolean isUrgentTab() {
        return mCurrentFragmentTag == R.id.btn_urgent_event;
    }

    private void setTabLayoutShow(int visibility) {
        // Playback-only mode forces the strip to GONE whatever visibility the caller asks for.
        if (mIsOnlyPlayback) {
            mTabLayout.setVisibility(View.GONE);
        } else {
            mTabLayout.setVisibility(visibility);
        }
    }

    // 进入或退出选择模式
    @Override
    public void onMenuClickCallback(boolean inSelectMode, boolean inSelectAll) {
        // Called by the event fragments when select mode or select-all changes; the stored flags
        // drive onClick and onBackPressed.
        mIsInSelectMode = inSelectMode;
        mIsInSelectAll = inSelectAll;
        if (inSelectMode) {
            // Entering select mode makes the tab strip INVISIBLE, so it keeps its space. The left
            // button turns into a check-all or unselect text, the right button becomes cancel, and
            // both lose their icons.
            setTabLayoutShow(View.INVISIBLE);
            mBtnBackConnectDevice.setText(getString(inSelectAll ? R.string.album_fragment_select_file_un_select
                    : R.string.comm_btn_check_all));
            mBtnLiveMenu.setText(getString(R.string.comm_btn_cancel));
            DrawableUtils.updateNonDrawable(this, mBtnBackConnectDevice);
            DrawableUtils.updateNonDrawable(this, mBtnLiveMenu);
        } else {
            // Leaving select mode restores the back icon, clears the left text, puts the select
            // text back on the menu button and resets the title.
            setTabLayoutShow(View.VISIBLE);
            mBtnBackConnectDevice.setText("");
            mBtnLiveMenu.setText(getString(R.string.share_already_select));
            // 恢复标题
            setTitleName(mDevice != null ? mDevice.getName() : "");
            DrawableUtils.updateLeftDrawable(this, mBtnBackConnectDevice,
                    R.drawable.common_nav_back);
            DrawableUtils.updateNonDrawable(this, mBtnLiveMenu);
        }
    }

    private void setTitleName(String deviceName) {
        // In playback-only mode the fixed playback title wins, including over the selection titles
        // from onItemClickCallback.
        if (mIsOnlyPlayback) {
            mTvLiveTitle.setText(R.string.attention_playback);
        } else {
            mTvLiveTitle.setText(deviceName);
        }
    }

    @Override
    public void onItemClickCallback(int selectAllCount, int picCount, int videoCount) {
        // Pictures and videos together give the project title, only pictures give the image title,
        // and only videos give the video title; with nothing selected the text stays empty. For
        // example, 3 selected with 1 picture and 2 videos formats the select title with 3 and the
        // project title.
        String projectTitle = "";
        if (picCount != 0 && videoCount != 0)
            projectTitle = getString(R.string.select_file_project_title);
        else if (picCount != 0 && videoCount == 0)
            projectTitle = getString(R.string.select_file_image_title);
        if (picCount == 0 && videoCount != 0)
            projectTitle = getString(R.string.select_file_video_title);
        setTitleName(MessageFormat.format(getString(R.string.select_file_title), selectAllCount, projectTitle));
    }

    @Override
    public void onBackPressed() {
        Fragment f = getCurrentFragment();
        // In select mode with all files selected, the back key clears select-all; otherwise it
        // leaves select mode. The title-bar back button instead always toggles select-all.
        if (mIsInSelectMode) {
            if (f != null) {
                if (mIsInSelectAll) {
                    if (f instanceof SnapshotEventFragment) {
                        ((SnapshotEventFragment) f).updateSelectAll();
                    } else if (f instanceof UrgentEventFragment) {
                        ((UrgentEventFragment) f).updateSelectAll();
                    }
                } else {
                    if (f instanceof SnapshotEventFragment) {
                        ((SnapshotEventFragment) f).updateSelectMode();
                    } else if (f instanceof UrgentEventFragment) {
                        ((UrgentEventFragment) f).updateSelectMode();
                    }
                }
            }
        } else {
            // 横屏时按后退，恢复成竖屏
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                    && f instanceof CameraLiveFragment) {
                ((CameraLiveFragment) f).onBackPressed();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Only acts while the live fragment is current: the title bar and the tab strip show in
        // portrait and are GONE otherwise.
        Fragment f = getCurrentFragment();
        if (f != null && f instanceof CameraLiveFragment) {
            mTitleBarLayout.setVisibility(orientation == Configuration.ORIENTATION_PORTRAIT ? View.VISIBLE : View.GONE);
            setTabLayoutShow(orientation == Configuration.ORIENTATION_PORTRAIT ? View.VISIBLE : View.GONE);
        }
    }

    private void clearTrackCache() {
        // The named runnable runs on VThreadPool, so the comparison of file lists stays off the
        // calling thread.
        VThreadPool.start(new clearTrackRunnable("playback_track_delete", mDevice));
    }

    /**
     * A static nested class holding only the device, so it keeps no reference to the activity
     * after onDestroy.
     */
    private static final class clearTrackRunnable extends VRunnable {
        private Device device;

        clearTrackRunnable(String name, Device device) {
            super(name);
            this.device = device;
        }

        @Override
        public void vrun() {
            if (this.device != null) {
                // The video files of the device's getCurOprDev are compared with every local video
                // that still exists, and both lists go to trackDeleteMgr together with that
                // device's bssid.
                List<DevFileInfo> devFiles = AppLib.getInstance().liveMgr.getDevVideoFiles(this.device.getCurOprDev());
                List<VVideo> dbFiles = AppLib.getInstance().localResMgr.videoDao.queryAllExist();
                AppLib.getInstance().trackDeleteMgr.handleDeleteTrack(devFiles, dbFiles, device.getCurOprDev().bssid);
            }
        }
    }

    /**
     * 从栈顶开始关闭页面，直到关闭本页面为止
     */
    public void killAll() {
        // The activity list is copied under its lock, so the finish calls below run without
        // holding it.
        List<AppCompatActivity> copy;
        synchronized (mActivities) {
            copy = new LinkedList<AppCompatActivity>(mActivities);
        }

        // Walks from the top of the stack down and stops after finishing the first
        // CameraLiveActivity it meets, which is included. For example, with Main, CameraLive and
        // Settings, it finishes Settings and CameraLive and keeps Main.
        for (int i = copy.size() - 1; i >= 0; i--) {
            AppCompatActivity activity = copy.get(i);
            activity.finish();
            if (activity instanceof CameraLiveActivity)
                break;
        }
    }

    @Override
    protected boolean isRemoteDeviceMode() {
        // devType 1 marks a remote device.
        return mDevice != null && mDevice.devType == 1;
    }

    /**
     * 处理紧急文件到达和设备切换的消息
     */
    @Override
    public boolean msgArrival(int what, final Object data) {
        // These codes match the registrations in initListener; each handler does its UI work
        // through runOnUi.
        switch (what) {
        // 仅监听urgent界面的事件是用于显示小红点,"回放"和"图片"界面下载到缩略图不用关心
        case 197896:

            runOnUi(new Runnable() {
                @Override
                public void run() {
                    // 如果在urgent界面,就不显示小红点.(还包括从selectmode返回)
                    if (!isUrgentTab()) {
                        // The dot is shown only when it is hidden and data is a VBaseFile of type
                        // 0. The flag is also stored in VParams, so updateNewUrgentVisibility can
                        // show the dot again after tab switches.
                        if (mIvHasNewUrgent.getVisibility() == View.GONE && data != null && data instanceof VBaseFile) {
                            VBaseFile newFile = (VBaseFile) data;
                            if (newFile.type == 0) {
                                VLog.v(TAG, "receive urgent msg");
                                VParams.putParam("has_new_urgent_tagboolean", true);
                                mIvHasNewUrgent.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // On the urgent tab the dot is just hidden; the stored flag is left as it
                        // is.
                        mIvHasNewUrgent.setVisibility(View.GONE);
                    }
                }
            });
            break;
        // This message closes this page and every activity above it.
        case 17825817:
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    killAll();
                }
            });

        }
        // Both messages are also passed on to the superclass, whose result is returned.
        return super.msgArrival(what, data);
    }
}

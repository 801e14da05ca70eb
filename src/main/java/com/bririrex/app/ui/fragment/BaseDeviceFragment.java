/*
 * Base for the device tab. It connects the fragment to the device, network, config and resource
 * services, and answers their numbered messages, mostly by posting a refresh of the device list
 * that the subclass draws. The setup order is fixed: onCreateView builds the subclass view,
 * initData fetches the services from AppLib and refreshes, and initListener registers for
 * messages; onDestroy removes those registrations and frees the offline map. Deleting a device
 * goes through doDelete, which clears local records for the device and the devices associated with
 * it, then unbinds them remotely off the main thread. The add-device guide shows only while a
 * stored flag is unset, and goes away through its button or a timer.
 */
package com.bririrex.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.baidu.mapapi.map.offline.MKOfflineMapListener;
import com.fennera.youmera.R;
import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.bz.albummgr.service.DownloadMgr;
import com.bririrex.app.sdk.bz.confmgr.model.VConfig;
import com.bririrex.app.sdk.bz.confmgr.service.ConfigMgr;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceService;
import com.bririrex.app.sdk.bz.devnet.dao.DevnetDao;
import com.bririrex.app.sdk.bz.devnet.dao.SimflowDao;
import com.bririrex.app.sdk.bz.devnet.service.DevnetMgr;
import com.bririrex.app.sdk.bz.gpsmgr.model.TrackDeleteInfo;
import com.bririrex.app.sdk.bz.phone.NetworkConnectListener;
import com.bririrex.app.sdk.bz.phone.NetworkSwitchListener;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.bz.phone.handler.WifiHandler;
import com.bririrex.app.sdk.bz.resmgr.service.ResourceService;
import com.bririrex.app.sdk.framework.IMsgObserver;
import com.bririrex.app.sdk.sharedata.VParams;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.SystemUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;
import com.bririrex.app.sdk.utils.VThreadPool;
import com.bririrex.app.sdk.utils.VTimer;
import com.bririrex.app.ui.activity.CameraGuideActivity;
import com.bririrex.app.ui.activity.ChooseDeviceSeriesActivity;
import com.bririrex.app.ui.service.ShakeHandsService;
import com.bririrex.app.ui.util.DeviceConnectUtils;
import com.bririrex.app.ui.util.NetworkUtils;
import com.bririrex.app.ui.util.PermissionUtils;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.util.WindowUtils;
import com.bririrex.app.ui.util.statusbar.StatusBarCompat;
import com.bririrex.app.ui.util.widget.WeakTimerTask;
import com.bririrex.app.ui.widget.ShowcaseCoordinator;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;
import com.bririrex.app.ui.widget.dialog.VDialog;
import com.bririrex.app.ui.widget.dialog.WaitingDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 设备页面
 */
public abstract class BaseDeviceFragment extends AbsTabFragment implements IMsgObserver, NetworkSwitchListener, View.OnClickListener {

    private static final String TAG                         = "BaseDeviceFragment";

    /**
     * Number of one-second timer ticks before the showcase guide is removed on its own.
     */
    private static final int    GUIDE_COUNT_DOWN_SECONDS    = 10;

    /**
     * Set in onCreateView and used as the context for dialogs, intents, toasts and runOnUiThread,
     * so it must not be used before the view is created.
     */
    protected Activity          activity;
    protected ImageView         guideHintIcon;
    protected ImageView         menuIcon;
    protected ImageView         menuAddIcon;
    protected ImageView         addDeviceIcon;
    protected View              adddevHintView;
    protected View              connectDeviceButton;
    /**
     * The service fields below are null until initData runs, and initListener and destroyResource
     * both depend on them.
     */
    protected DeviceService     deviceService;
    protected DevnetMgr         devnetMgr;
    protected ConfigMgr         configMgr;
    protected ResourceService   resourceService;
    protected DownloadMgr       downloadMgr;
    protected SimflowDao        simflowDao;
    protected DevnetDao         devnetDao;
    /**
     * Device the subclass treats as current. doDelete clears it when that device is deleted, and
     * the association-switch message reads it.
     */
    protected Device            curDevice;
    /**
     * Counts guide timer ticks and is compared with GUIDE_COUNT_DOWN_SECONDS on each tick.
     */
    private int                 mGuideCountDown;
    private VTimer              mGuideCountDownTimer;
    /**
     * True while the add-device guide is on screen. It stops showAddDeviceGuideCase from building
     * a second guide, and it makes onResume restart the countdown.
     */
    protected boolean           guideShowing;
    /**
     * Overlay built by ShowcaseCoordinator. It is null when the subclass supplies its own hint
     * view.
     */
    private ViewGroup           mShowcaseLayout;

    /**
     * Created lazily by downloadOfflineMap the first time a pending map id is found, and destroyed
     * in destroyResource.
     */
    private MKOfflineMap        mOfflineMap;

    private OfflineMapListener  mOfflineMapListener;

    /**
     * Read when update flags are recomputed and when the guide checks whether any device exists.
     * This class only clears it.
     */
    protected List<Device>      deviceList = new ArrayList<Device>();

    /**
     * Order matters here: the subclass view must exist before initData, because initData calls
     * refreshDeviceView, and initData must run before initListener, because registration uses the
     * service fields it assigns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        VLog.d(TAG, "---------------onCreateView-----------------");
        super.onCreateView(inflater, container, savedInstanceState);
        activity = getActivity();
        View view = createDeviceView(inflater, container);
        initData();
        initListener();
        return view;
    }

    /**
     * The refresh on resume is gated by the parent's needRefresh flag. A guide still showing gets
     * its countdown restarted, because it could have been stopped while the fragment was away. The
     * system connect hook is skipped when the activity is finishing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            refreshDeviceView();
        }
        if (guideShowing) {
            startGuideCountDownTimer(mShowcaseLayout);
        }
        if (activity != null && !activity.isFinishing()) {
            DeviceConnectUtils.onResumeSystemConnect();
        }
    }

    @Override
    protected boolean isRefreshable() {
        return false;
    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * Runs destroyResource after the parent's teardown, so no service keeps calling back into a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyResource();
    }

    /**
     * Resets every per-device local record when a device is deleted: the stored uuid- and
     * bssid-keyed parameters, connect errors, and the track-delete record, which is marked as
     * deleted on a worker thread.
     */
    private void clearCache(Device device) {
        clearReferenceTime(device);
        clearConnectError(device);
        clearSystemConnectDevice(device);

        updateDeleteTrack(device, true);
        DeviceConnectUtils.errorClean(device);
    }

    private void clearConnectError(Device device) {
        DeviceConnectUtils.errorClean(device);
    }

    /**
     * For a device with devUuid "abc", this writes 0 to "abc_tagint" and false to "abc_tagboolean"
     * in VParams.
     */
    private void clearReferenceTime(Device device) {
        VParams.putParam(String.format("%s_tagint", device.devUuid), 0);
        VParams.putParam(String.format("%s_tagboolean", device.devUuid), false);
    }

    /**
     * Uses the bssid, not the uuid, as the key prefix. For bssid "xy", the key "xy_tagboolean" is
     * set to false.
     */
    private void clearSystemConnectDevice(Device device) {
        VParams.putParam(String.format("%s_tagboolean", device.bssid), false);
    }

    /**
     * Undoes initListener. The bulk unRegister(this) calls cover the numbered registrations, and
     * config message 393473 is also removed by id. The offline map is destroyed and both
     * references are dropped, so a later download builds a fresh instance.
     */
    private void destroyResource() {
        stopGuideCountDownTimer();
        deviceList.clear();
        deviceService.unRegister(this);
        devnetMgr.unRegister(this);
        configMgr.unRegister(this);
        configMgr.unRegister(393473, this);
        networkMgr.unRegisterNetworkSwitchListener(this);
        resourceService.unRegister(this);

        if (mOfflineMap != null) {
            mOfflineMap.destroy();
            mOfflineMap = null;
            mOfflineMapListener = null;
        }
    }

    /**
     * Every branch returns false. Most branches only post refreshDeviceView to the UI thread,
     * because messages can arrive on other threads. Message ids are matched exactly as they were
     * registered in initListener.
     */
    @Override
    public boolean msgArrival(int msgId, Object obj) {
        switch (msgId) {
            // Runs on the calling thread. For each listed device, updateStatus becomes 1 if the
            // update manager reports it updateable, and 0 otherwise.
            case 262147: {
                for (Device dev : deviceList) {
                    dev.updateStatus = AppLib.getInstance().updateMgr.checkDeviceUpdateable(dev) ? 1 : 0;
                }
                break;
            }
            // Posts through the application-wide UI handler rather than the fragment's post. It
            // refreshes, offers the first-run guide, and marks a newly added device's track record
            // as not deleted (isDelete false).
            case 262149: {
                VLog.v(TAG, "DEVICE_ADD_SUCCESS");
                VApplication.getApplication().globalUiHanlder.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshDeviceView();
                        showAddDeviceGuideCase();
                        if (obj != null && obj instanceof Device) {
                            updateDeleteTrack((Device) obj, false);
                        }
                    }
                });
                break;
            }
            case 262657: {
                post(new Runnable() {
                    @Override
                    public void run() {
                        refreshDeviceView();
                    }
                });
                break;
            }
            case 263426: {
                post(new Runnable() {
                    @Override
                    public void run() {
                        refreshDeviceView();
                    }
                });
                break;
            }
            // On SDK level 28 and above, the platform Toast is shown with the activity as context;
            // below that, VToast is used. Both show the same string.
            case 264193: {
                if (Build.VERSION.SDK_INT >= 28) {
                    Toast.makeText(activity,R.string.other_user_login_this_exit,Toast.LENGTH_LONG).show();
                }else {
                    VToast.makeLong(R.string.other_user_login_this_exit);
                }
                VLog.v(TAG, "DEVICE_OTHER_USER_LOGIN");
                break;
            }
            // When a device is attached, the service is told it disconnected before the toast
            // appears.
            case 264451: {
                if (obj != null) {
                    deviceService.deviceDisconnected((Device) obj);
                }
                VToast.makeLong(R.string.device_msg_login_illegal);
                break;
            }
            case 264705: {
                post(new Runnable() {
                    @Override
                    public void run() {
                        refreshDeviceView();
                    }
                });
                break;
            }
            case 265218: {
                post(new Runnable() {
                    @Override
                    public void run() {
                        refreshDeviceView();
                    }
                });
                break;
            }
            // The payload is read as a Boolean. When it is true, the switch happens only if the
            // current device is associated, both it and its slave are connected, and the device
            // currently operated is not the current device itself.
            case 265473: {
                if ((Boolean)obj) {
                    if (curDevice != null && curDevice.isAssociated() && curDevice.associationdevList != null) {
                        //当前未连接 正在连接 不执行
                        Device device = curDevice.getSlaveDev();
                        if (device != null && device.isConnected && curDevice.isConnected && !curDevice.getCurOprDev().equals(curDevice)) {
                            curDevice.getCurOprDev().associatDevSwitchDev();
                        }
                    }
                }
                break;
            }
            case 265479:
            case 2228227: {
                post(new Runnable() {
                    @Override
                    public void run() {
                        refreshDeviceView();
                    }
                });
                break;
            }
            // Deletes the attached device without the confirmation dialog, then stops
            // ShakeHandsService and disables it before refreshing.
            case 265480: {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (obj != null && obj instanceof Device) {
                            Device device = (Device) obj;
                            doDelete(device);
                        }
                        Intent intent = new Intent(activity, ShakeHandsService.class);
                        activity.stopService(intent);
                        ShakeHandsService.setEnable(false);
                        refreshDeviceView();
                    }
                });
                break;
            }
            // Sets the application's current activity to this fragment's host before connecting,
            // so that connAndIntoPlayer works from this screen.
            case 327945:
            case 327952: {
                post(new Runnable() {
                    @Override
                    public void run() {

                        VApplication.getApplication().curActivity = getActivity();
                        DeviceConnectUtils.connAndIntoPlayer((Device) obj);
                        VLog.v(TAG, "auto S601 connect");
                    }
                });
                break;
            }
            // Re-applies the image and video auto-download settings to every known device,
            // starting or stopping its downloads to match. A device that is its own association
            // parent also applies them to the first entry of its association list.
            case 393473: {
                if (deviceService.getDevs() != null && deviceService.getDevs().size() > 0) {
                    VConfig config = AppLib.getInstance().configMgr.config;
                    for (Device dev : deviceService.getDevs()) {
                        dev.updateAutoDownloadFlag(config.isAutoDownImageOnWifi, config.isAutoDownVideoOnWifi);
                        if (dev.canAutoDown()) {
                            downloadMgr.start(dev);
                        } else {
                            downloadMgr.stop(dev);
                        }
                        // 关联伴侣
                        if (dev.isAssociaParentSelf()) {
                            Device slave = dev.associationdevList.get(0);
                            slave.updateAutoDownloadFlag(config.isAutoDownImageOnWifi, config.isAutoDownVideoOnWifi);
                            if (slave.canAutoDown()) {
                                downloadMgr.start(slave);
                            } else {
                                downloadMgr.stop(slave);
                            }
                        }
                    }
                }
                break;
            }
            case 17825817:
            case 17825824: {
                post(new Runnable() {
                    @Override
                    public void run() {
                        refreshDeviceView();
                    }
                });
                break;
            }
            default:
                break;
        }
        return false;
    }
    /**
     * Only tries the offline map download when the Wi-Fi handler reports that the Wi-Fi connection
     * reaches the internet.
     */
    @Override
    public void onInternetConnected(WifiHandler wifMgr) {
        if (networkMgr.wifiHandler.isConnectedWifi2Intenet()) {
            downloadOfflineMap();
        }
    }

    /**
     * Marks the service's current connected device as disconnected before the UI refresh, so the
     * redrawn list no longer shows it as connected.
     */
    @Override
    public void onCameraWifiDisconnected(boolean manual) {
        VLog.v(TAG, "onCameraWifiDisconnected");
        if(AppLib.getInstance().devMgr != null && AppLib.getInstance().devMgr.getCurConnectDev() != null) {
            AppLib.getInstance().devMgr.getCurConnectDev().isConnected = false;
        }
        runOnUi(new Runnable() {
            @Override
            public void run() {
                refreshDeviceView();
            }
        });
    }

    @Override
    public void onCameraWifiConnected(final Device connectedDev) {
        VLog.v(TAG, "onCameraWifiConnected");
    }

    /**
     * Fetches the shared service instances from the AppLib singleton, then runs the first refresh.
     */
    protected void initData() {
        deviceService = AppLib.getInstance().devMgr;
        devnetMgr = AppLib.getInstance().devnetMgr;
        configMgr = AppLib.getInstance().configMgr;
        resourceService = AppLib.getInstance().resMgr;
        downloadMgr = AppLib.getInstance().localResMgr.downMgr;
        simflowDao = AppLib.getInstance().devnetMgr.simflowDao;
        devnetDao = AppLib.getInstance().devnetMgr.devnetDao;
        refreshDeviceView();
        VLog.v(TAG, "initialize device list = " + deviceList);
    }

    /**
     * Each id registered here must have a matching case in msgArrival to have any effect. The bulk
     * unregister calls in destroyResource remove these registrations.
     */
    private void initListener() {
        DeviceConnectUtils.resetFirstListener();
        deviceService.register(262149, this);
        deviceService.register(262147, this);
        deviceService.register(264193, this);
        deviceService.register(264451, this);
        deviceService.register(265218, this);
        deviceService.register(265473, this);
        deviceService.register(262657, this);
        deviceService.register(265480, this);
        deviceService.register(264705, this);
        deviceService.register(17825817, this);
        devnetMgr.register(2228227, this);
        networkMgr.registerNetworkSwitchListener(this);
        configMgr.register(393473, this);
        resourceService.register(265479, this);
        deviceService.register(327945, this);
        deviceService.register(327952, this);
        deviceService.register(17825824, this);
        deviceService.register(263426, this);
    }

    protected abstract View createDeviceView(LayoutInflater inflater, ViewGroup container);

    /** Shows or hides the header's add and connect controls (hidden until the list is known). */
    protected void setVisibility(boolean visible) {
        for (View v : new View[]{guideHintIcon, addDeviceIcon, connectDeviceButton}) {
            if (v != null) {
                v.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    /** Picks up the views the base drives from a subclass's own layout. */
    protected void initBaseViews(View root) {
        adddevHintView = getAdddevHintView();
    }

    /**
     * Called from service callbacks through post or runOnUi, and directly from initData and
     * onResume.
     */
    protected abstract void refreshDeviceView();

    /**
     * Subclasses return their own hint view to replace the showcase overlay. The default null
     * makes showAddDeviceGuideCase build the overlay.
     */
    protected View getAdddevHintView() {
        return null;
    }

    /**
     * Each time the tab becomes visible, this offers the first-run guide and resets the status bar
     * color.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VLog.v(TAG, "setUserVisibleHint, isVisibleToUser = " + isVisibleToUser);
        if (isVisibleToUser) {
            showAddDeviceGuideCase();
            StatusBarCompat.setStatusBarColor(getActivity(),
                    getRes().getColor(R.color.white_full),
                    true,
                    0.5f);
        }
    }

    /**
     * Shows nothing while no device is listed. The stored flag is written before display, so the
     * guide appears at most once while that flag stays set. When the subclass gives a hint view,
     * only that view is shown and no overlay or timer-driven removal is set up. Otherwise an
     * overlay points at the add icon and the connect button, using the layout picked by the custom
     * flag.
     */
    private void showAddDeviceGuideCase() {
        if (guideShowing) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (deviceList.size() >= 1) {
                    boolean isShownAddDeviceGuide = (boolean) VParams.getParam("add_device_guide_tagboolean", false);
                    if (isShownAddDeviceGuide) return;
                    VParams.putParam("add_device_guide_tagboolean", true);
                    guideHintIcon.setVisibility(View.GONE);
                    guideShowing = true;
                    adddevHintView = getAdddevHintView();
                    if (adddevHintView != null) {
                        adddevHintView.setVisibility(View.VISIBLE);
                        return;
                    }
                    WindowUtils.setScreenOrientation(1);
                    WindowUtils.isShown = true;
                    ShowcaseCoordinator.Builder builder;
                    if (GlobalConfig.isDdpaiCustom()) {
                        builder = new ShowcaseCoordinator.Builder(activity, R.layout.guide_add_device);
                    } else {
                        builder = new ShowcaseCoordinator.Builder(activity, R.layout.guide_add_device_abroad);
                    }
                    ShowcaseCoordinator handler = builder.addShowcase(addDeviceIcon, R.id.iv_guide_add_device, R.id.iv_menu_add).addShowcase(connectDeviceButton, R.id.btn_guide_known, R.id.btn_connect_device).build();
                    mShowcaseLayout = handler.getShowcaseLayout();
                    if (mShowcaseLayout != null) {
                        // The overlay's own click listener is cleared, so only the known button
                        // removes it.
                        mShowcaseLayout.setOnClickListener(null);
                        View imgView = mShowcaseLayout.findViewById(R.id.btn_guide_known);
                        imgView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                removeGuide(mShowcaseLayout);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Detaches the overlay from its parent if it is attached, then shows the hint icon again and
     * clears both guide flags. A null layout still resets the flags.
     */
    private void removeGuide(ViewGroup showcaseLayout) {
        if (showcaseLayout != null) {
            ViewParent parent = showcaseLayout.getParent();
            if (parent instanceof ViewGroup)
                ((ViewGroup) parent).removeView(showcaseLayout);
        }
        guideHintIcon.setVisibility(View.VISIBLE);
        WindowUtils.isShown = false;
        guideShowing = false;
    }

    /**
     * Stops any running timer first, so only one countdown is ever active. With a delay of 0 and a
     * period of 1000 ms, starting from a count of 0, ticks at 0 s, 1 s … 9 s bring the count to
     * 10.
     */
    private void startGuideCountDownTimer(ViewGroup showcaseLayout) {
        VLog.v(TAG, "start fragment guide showing");
        stopGuideCountDownTimer();
        mGuideCountDownTimer = new VTimer("guide_count_down_timer");
        mGuideCountDownTimer.schedule(new GuideCountDownTimerTask(this, showcaseLayout), 0, 1000);
    }

    private void stopGuideCountDownTimer() {
        VLog.v(TAG, "stop fragment guide showing");
        if (mGuideCountDownTimer != null) {
            mGuideCountDownTimer.cancel();
            mGuideCountDownTimer = null;
        }
    }

    /**
     * Does nothing unless location services are enabled. The custom flag chooses between the
     * series picker and the camera guide, which gets a preset series extra.
     */
    protected void startDeviceGuide() {
        if (PermissionUtils.checkLocServiceEnable(getContext())) {
            if (GlobalConfig.isDdpaiCustom()) {
                startActivity(new Intent(activity, ChooseDeviceSeriesActivity.class));
            } else {
                Intent intent = new Intent(activity, CameraGuideActivity.class);
                intent.putExtra("guide_device_series", 7);
                startActivity(intent);
            }
        }
    }

    /**
     * Runs the record lookup and write on the shared thread pool.
     */
    private void updateDeleteTrack(Device device, boolean isDelete) {
        VThreadPool.start(new UpdateDeleteTrackRunnable("record_delete_track", device, isDelete));
    }

    private static class UpdateDeleteTrackRunnable extends VRunnable {

        private Device  device;

        private boolean isDelete;

        UpdateDeleteTrackRunnable(String name, Device device, boolean isDelete) {
            super(name);
            this.device = device;
            this.isDelete = isDelete;
        }

        /**
         * Looks up the track-delete record by bssid. If none exists, it creates one with the
         * sport, track and cache paths for that device; otherwise it only updates the flag and the
         * timestamp. Exceptions are printed and not rethrown, so a failed write leaves the record
         * unchanged.
         */
        @Override
        public void vrun() {
            try {
                TrackDeleteInfo deleteInfo = AppLib.getInstance().trackDeleteMgr.queryTrackDeleteByBsid(device.bssid);
                if (deleteInfo == null) {
                    deleteInfo = new TrackDeleteInfo();
                    deleteInfo.setBssid(device.bssid);
                    deleteInfo.setDelete(isDelete);
                    deleteInfo.setDeleteTime(System.currentTimeMillis());
                    deleteInfo.setLocalSportDirPath(StorageMgr.TRUNK_PATH_TRACK_SPORT);
                    deleteInfo.setLocalTrackDirPath(StorageMgr.getTrunkPath(device, 2));
                    deleteInfo.setCacheTrackDirPath(StorageMgr.CACHE_PATH_TRACK + FileUtils.forceTrimFileName(device.bssid));
                    AppLib.getInstance().trackDeleteMgr.saveTrackDelete(deleteInfo);
                } else {
                    deleteInfo.setDelete(isDelete);
                    deleteInfo.setDeleteTime(System.currentTimeMillis());
                    AppLib.getInstance().trackDeleteMgr.updateTrackDelete(deleteInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除设备前弹出确认对话框
     */
    protected void showDeleteDeviceDialog(final OnDeleteDeviceListener listener, final Device device) {
        if (device == null) {
            VLog.v(TAG, "delete device is null");
            return;
        }
        SimpleDialog dialog = new SimpleDialog(activity);
        dialog.setSimpleDes(getStrings(R.string.delete_device_dialog_title));
        dialog.setSimpleCancelTxt(R.string.delete_cancel_text);
        dialog.setSimpleConfirmTxt(R.string.delete_confirm_text);
        dialog.setSimpleDialogClickListener(new SimpleDialog.OnSimpleDialogClickListenerAdapter() {
            @Override
            public void onCancel(final SimpleDialog dialog) {
                super.onCancel(dialog);
                if (listener != null)
                    listener.onCancel();
            }

            @Override
            public void onConfirm(final SimpleDialog dialog) {
                super.onConfirm(dialog);
                doDelete(device);
                if (listener != null)
                    listener.onDelete();

            }
        });
        dialog.show();
    }


    /**
     * The Wi-Fi configuration is looked up by the device's bssid and removed first. Devices are
     * gathered into a HashSet, so one found by several routes (the bssid suffix, the ssid suffix
     * or the association list) is unbound remotely once, as judged by equals and hashCode. Each
     * device is still deleted locally and its records cleared every time it is found.
     */
    private void doDelete(Device dev) {
        // 移除wifi配置
        networkMgr.removeWifiConfigByNetworkId(networkMgr.getWifiNetworkIdByBssid(dev.bssid));
        deviceService.deleteDevice(dev);
        final Set<Device> devSet = new HashSet<>();
        devSet.add(dev);
        clearCache(dev);
        if (dev.isAssociated()) {
            if (dev.isAssociateByHard()) {
                //可能有建立关联但离线的分机 依旧删除
                Device slave = deviceService.getDevByBSSID(dev.bssid + "_ddp_rear");
                if (slave != null) {
                    deviceService.deleteDevice(slave);
                    devSet.add(slave);
                    clearCache(slave);
                }
                Device slaveBySSID = deviceService.getDevBySSID(dev.ssid + "_ddp_rear");
                if (slaveBySSID != null) {
                    deviceService.deleteDevice(slaveBySSID);
                    devSet.add(slaveBySSID);
                    clearCache(slaveBySSID);
                }
            }
            //删除所有关联设备
            if(dev != null && dev.associationdevList != null ){
                for (Device associateDev: dev.associationdevList) {
                    deviceService.deleteDevice(associateDev);
                    devSet.add(associateDev);
                    clearCache(associateDev);
                }
            }
        }
        // Update info is refreshed once, after all local deletions.
        AppLib.getInstance().updateMgr.forceRefreshUpdateInfo();
        // The remote unbind runs on a background thread with the collected set.
        VThreadPool.start(new VRunnable("unbind_camera_to_user") {
            @Override
            public void vrun() {
                deleteRemoteDev(devSet);
            }
        });
        if (curDevice != null && curDevice.equals(dev)) {
            curDevice = null;
        }
    }

    /**
     * With internet, or with the Youmera custom flag set, this unbinds directly. Otherwise, on SDK
     * above 28 it returns without a remote call. On lower SDKs it starts an internet connect task:
     * onPreConn unbinds at once when the network is already up, or else shows a waiting dialog.
     * onConnectResult updates the dialogs and then calls doDeleteRemoteDev whatever the result.
     */
    private void deleteRemoteDev(final Set<Device> devSet) {
        if (!NetworkUtils.isInternetConnected() && !GlobalConfig.isYoumeraCustom()) {
            if (Build.VERSION.SDK_INT > 28) {
                return;
            }
            networkMgr.startInternetConnectTask(new NetworkConnectListener() {
                @Override
                public boolean onPreConn(final boolean networkConnected, boolean wifiConnected) {
                    final String dialogTitle = getStrings(R.string.comm_con_wait_internet_switch);
                    if (networkConnected) {
                        doDeleteRemoteDev(devSet);
                    } else
                        post(new Runnable() {
                            @Override
                            public void run() {
                                VDialog.dismissAll();
                                // show receives 30 from the waiting dialog call.
                                WaitingDialog.createGeneralDialog(activity, dialogTitle).show(30);
                            }
                        });
                    return networkConnected;
                }

                @Override
                public boolean onConnecting() {
                    return false;
                }

                @Override
                public void onConnectResult(final boolean networkConnected, boolean wifiConnected) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (!networkConnected) {
                                WaitingDialog.dismissGeneralDialog();
                                VToast.makeShort(R.string.comm_msg_net_connected_fail);
                            } else
                                VDialog.dismissAll();
                        }
                    });
                    doDeleteRemoteDev(devSet);
                }

                @Override
                public void onException(int code) {

                }
            });
        } else {
            doDeleteRemoteDev(devSet);
        }
    }

    /**
     * When called on the main thread, this re-runs itself on a new VRunnable thread, so the cloud
     * deleteDevices call always runs off the UI thread.
     */
    private void doDeleteRemoteDev(final Set<Device> dev) {
        if (SystemUtils.isInMainThread()) {
            new VRunnable("doDeleteRemoteDev") {
                @Override
                public void vrun() {
                    doDeleteRemoteDev(dev);
                }
            }.start();
        } else {
            AppLib.getInstance().devnetMgr.clouddevDao.deleteDevices(true, dev);
        }
    }
    
    /**
     * Implemented by subclasses that call showDeleteDeviceDialog. onDelete fires after the local
     * deletion has started, and onCancel fires when the dialog is dismissed.
     */
    protected interface OnDeleteDeviceListener {

        void onDelete();

        void onCancel();
    }

    /**
     * A stored id of 0 means no download is pending. When one is pending, the map is created,
     * initialised and imported on first use, the download starts, and the id is reset to 0, so
     * each pending id triggers one download.
     */
    private void downloadOfflineMap() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                int updateID = (int)VParams.getParam("not_download_offline_map_tagint",0);
                if (updateID != 0) {
                    VLog.v(TAG, "check internet switch wifi, download offline map");
                    if (mOfflineMap == null) {
                        mOfflineMap = new MKOfflineMap();
                        mOfflineMapListener = new OfflineMapListener();
                        mOfflineMap.init(mOfflineMapListener);
                        mOfflineMap.importOfflineData();
                    }
                    mOfflineMap.start(updateID);
                    VParams.putParam("not_download_offline_map_tagint",0);
                }
            }
        });
    }

    /**
     * Holds the fragment through WeakTimerTask, so the timer does not keep a destroyed fragment in
     * memory. On the tick where the count equals the limit, the timer stops and the overlay is
     * removed on the UI thread.
     */
    private static final class GuideCountDownTimerTask extends WeakTimerTask<BaseDeviceFragment> {
        private ViewGroup showcaseLayout;

        GuideCountDownTimerTask(BaseDeviceFragment ref, ViewGroup layout) {
            super(ref);
            showcaseLayout = layout;
        }

        @Override
        protected void onTick(final BaseDeviceFragment ref) {
            ref.mGuideCountDown++;
            if (ref.mGuideCountDown == GUIDE_COUNT_DOWN_SECONDS) {
                ref.stopGuideCountDownTimer();
                ref.runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        ref.removeGuide(showcaseLayout);
                    }
                });
            }
        }
    }

    /**
     * The listener passed to MKOfflineMap.init ignores every state change, so download progress is
     * not tracked here.
     */
    private static class OfflineMapListener implements MKOfflineMapListener {

        @Override
        public void onGetOfflineMapState(int type, int state) {

        }
    }
}

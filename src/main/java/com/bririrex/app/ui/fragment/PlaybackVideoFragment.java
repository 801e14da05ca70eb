/*
 * Lists the playback videos stored on a camera device and keeps that list current. onCreateView
 * resolves the device from the uuid and bssid arguments, inserts an AlbumListDisplay into the
 * layout, registers listeners, and starts the list with the arguments copied into an Intent. The
 * listeners reload the list when the live manager reports a playback list change or the camera
 * Wi-Fi reconnects, and they redraw thumbnails when the playback manager reports new ones.
 * onDestroy unregisters the same listeners. Devices that need a delayed album load get a waiting
 * dialog while the playback list is fetched through the NpdDeviceRouter.
 */
package com.bririrex.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.IDeviceStateListener;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.router.IDeviceRouter;
import com.bririrex.app.sdk.bz.devmgr.router.npd.NpdDeviceRouter;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceRouterMgr;
import com.bririrex.app.sdk.bz.livemgr.service.ILiveStateListener;
import com.bririrex.app.sdk.bz.livemgr.service.PlaybackMgr;
import com.bririrex.app.sdk.bz.phone.NetworkSwitchListener;
import com.bririrex.app.sdk.bz.phone.handler.WifiHandler;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.sdk.utils.decoder.CacheBitmap;
import com.bririrex.app.ui.activity.AbsActionbarActivity;
import com.bririrex.app.ui.handlerview.AlbumListDisplay;
import com.bririrex.app.ui.util.VViewInflate;
import com.bririrex.app.ui.widget.dialog.WaitingDialog;

import java.util.List;

/**
 * 文件回放
 */
public class PlaybackVideoFragment extends LiveTabFragment implements PlaybackMgr.UpdateThumbListener, IDeviceStateListener {
    private final static String TAG = "PlaybackVideoFragment";

    public static final String FILE_LIST_KEY = "file_list_key";

    public static final String KEY_IS_SPECIAL_CONFIG_CAM = "is_special_config_cam";

    private TextView mTvBack;

    /**
     * Null when the arguments are missing or no device matches; listener setup and the delayed
     * load then skip their device-specific steps.
     */
    private Device mDevice;

    private AlbumListDisplay mPlaybackListView;
    /**
     * Obtained only when a device exists; otherwise it stays null and is not unregistered.
     */
    private PlaybackMgr playbackMgr;
    /**
     * Kept so that onDestroy and any repeated initListener call unregister the same instance that
     * was registered.
     */
    private NetworkSwitchListener swihListener;
    private WaitingDialog waitingDialog;

    //--------------------------------------------IDeviceStateListener begin-----------------------------------------------
    @Override public void connected(Device device) {

    }

    @Override public void disconnected(Device device) {
    }

    @Override public void updateRemindVisibility(int version) {

    }
    //--------------------------------------------IDeviceStateListener end-----------------------------------------------

    private void initListener() {
        AppLib.getInstance().devMgr.registerDeviceStateListener(this);

        if (mDevice != null) {
            // Registered under key 3, and onDestroy removes it by the same key, so the two must
            // change together.
            AppLib.getInstance().liveMgr.registeLiveListener(3, new ILiveStateListener() {

                @Override public void liveVideoStarted(int live_type, int error_code) {

                }

                @Override public void recFrameData(int live_type, CacheBitmap cacheBitmap) {

                }

                @Override public void liveVideoEnd(int live_type, int reason) {

                }

                @Override public void playbackListUpdate(int update_type, Object result) {

                    // Only update type 0 reloads the list; other types are ignored.
                    if (update_type == 0) {
                        VLog.v(TAG, "receive playback video list changed");
                        mPlaybackListView.initData(false);
                    }
                }
            });
            playbackMgr = AppLib.getInstance().liveMgr.getDevPlaybackMgr(mDevice);
            if (playbackMgr != null) {
                VLog.v(TAG, "playbackMgr.registerUpdateThumbListener(this, true);");
                // Registers this fragment for thumbnail updates, which arrive in updateThumb.
                playbackMgr.registerUpdateThumbListener(this, true);
            }
        }

        // Removes the listener from an earlier call so repeated setup never leaves two of them
        // registered.
        if (swihListener != null) {
            AppLib.getInstance().phoneMgr.netMgr.unRegisterNetworkSwitchListener(swihListener);
        }
        swihListener = new NetworkSwitchListener() {
            @Override public void onInternetConnected(WifiHandler wifi) {

            }

            @Override public void onCameraWifiConnected(Device dev) {
                // Skips the reload once the activity is finishing or before the list view exists.
                if(!getActivity().isFinishing() && mPlaybackListView != null) {
                    VLog.v(TAG, "onCameraWifiConnected initData");
                    mPlaybackListView.initData(false);
                }
            }

            @Override public void onCameraWifiDisconnected(boolean needSpeekVoice) {
                // Only while an NpdDeviceRouter is active is the current device marked
                // disconnected when the camera Wi-Fi drops.
                if (DeviceRouterMgr.getInstance().router != null
                        && (DeviceRouterMgr.getInstance().router instanceof NpdDeviceRouter)) {
                   AppLib.getInstance().devMgr.deviceDisconnected(AppLib.getInstance().devMgr.getCurConnectDev());
                }
            }
        };

        AppLib.getInstance().phoneMgr.netMgr.registerNetworkSwitchListener(swihListener);
    }

    private void initViews(View view) {
        mPlaybackListView = new AlbumListDisplay(getActivity());
        LinearLayout llVideoListContainer = (LinearLayout) view.findViewById(R.id.ll_playback_video_list);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mPlaybackListView.setLayoutParams(params);
        llVideoListContainer.addView(mPlaybackListView);
    }

    /**
     * Unregistration mirrors initListener: the live listener and the thumbnail listener are
     * removed only under the same conditions that added them.
     */
    @Override public void onDestroy() {
        mPlaybackListView.onDestroy();
        AppLib.getInstance().devMgr.unRegisterDeviceStateListener(this);
        if (mDevice != null) {
            AppLib.getInstance().liveMgr.unRegisteLiveListener(3);
        }
        AppLib.getInstance().phoneMgr.netMgr.unRegisterNetworkSwitchListener(swihListener);
        if (playbackMgr != null) {
            VLog.v(TAG, "playbackMgr.registerUpdateThumbListener(this, true);");
            playbackMgr.unRegisterUpdateThumbListener(this);
        }
        super.onDestroy();
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            // Switches auto gravity off again each time the fragment is shown, matching
            // onCreateView.
            enableGravity(false , false);
        }
    }

    @Override public void enableGravity(boolean enable, boolean enableAuto) {
        // activity is inherited; when it is missing or finishing the request is dropped, and only
        // an AbsActionbarActivity can act on it.
        if(null == activity || activity.isFinishing()){
            return;
        }
        if(activity instanceof AbsActionbarActivity) {
            ((AbsActionbarActivity)activity).enableAutoGrivate(enable, enableAuto);
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        VLog.v(TAG, "onCreateView");
        View mContentView = VViewInflate.inflate(R.layout.activity_playback_video_list,null);

        //获取设备实例
        Bundle bundle = getArguments();
        if (null != bundle) {
            String uuid = bundle.getString("extra_uuid");
            String bssid = bundle.getString("extra_bssid");
            mDevice = AppLib.getInstance().devMgr.getDevByUuidAndBssid(uuid, bssid);
        }
        // initViews must run before initListener, because the listener callbacks and the init call
        // below use mPlaybackListView.
        initViews(mContentView);
        initListener();
        //加载数据
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mPlaybackListView.init(intent);
        mPlaybackListView.setEmptyImage(R.drawable.youmera_video_empty);
        mPlaybackListView.setEmptyText(getRes().getString(R.string.no_video_file_yet));

        enableGravity(false, false);

        //需要延迟加载相册的设备，显示等待框并加载回放列表
        if (VerConstant.needDelayLoadDeviceAlbum(mDevice)) {
            // The dialog is closed only by doPost in loadDataForSerial, and only when that returns
            // true.
            waitingDialog = WaitingDialog.createGeneralDialog(getContext(), getString(R.string.comm_waiting));
            waitingDialog.show();
            loadDataForSerial();
        }

        return mContentView;
    }

    private void loadDataForSerial() {
        new VTask<Object,Boolean>(){
            // Fetches the device's playback list through the NpdDeviceRouter when that router is
            // active, then reloads the list view; without a device it returns false.
            @Override protected Boolean doBackground(Object param){
                if (mDevice != null) {
                    IDeviceRouter deviceRouter = DeviceRouterMgr.getInstance().router;
                    if (deviceRouter instanceof NpdDeviceRouter) {
                        ((NpdDeviceRouter) deviceRouter).getPlayBackList(mDevice);
                    }
                    mPlaybackListView.initData(false);
                    return true;
                }
                return false;
            }

            @Override protected void doPost(Boolean isFinished){
                // A false result leaves the waiting dialog showing.
                if (isFinished && waitingDialog != null && waitingDialog.isShowing()) {
                    waitingDialog.dismiss();
                    waitingDialog = null;
                }
            }
        };

    }

    @Override public void tabFragmentAppear(boolean firstTime) {
        //刷新列表项
        if (mPlaybackListView != null) {
            // Each appearance of the tab redraws the thumbnails, whether or not it is the first.
            mPlaybackListView.notifyUpdateThumb();
        }
    }

    @Override public void updateThumb(List<PlaybackMgr.ThumbInfo> updateThumbInfos) {
        VLog.v(TAG, "updateThumb notify");
        //刷新列表项
        if (mPlaybackListView != null) {
            // Posted to the UI thread so the list view is touched only there, whichever thread
            // delivered the update.
            getActivity().runOnUiThread(new Runnable() {
                @Override public void run() {
                    mPlaybackListView.notifyUpdateThumb();
                }
            });
        }
    }
}

package com.bririrex.app.ui.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.model.DeviceParamInfo;
import com.bririrex.app.sdk.bz.gpsmgr.service.TrackService;
import com.bririrex.app.sdk.bz.livemgr.service.PlaybackMgr;
import com.bririrex.app.sdk.bz.phone.NetworkSwitchListener;
import com.bririrex.app.sdk.bz.phone.handler.WifiHandler;
import com.bririrex.app.sdk.player.AbsMediaPlayerLib;
import com.bririrex.app.sdk.transport.model.RspMsg;
import com.bririrex.app.ui.activity.AbsActionbarActivity;

/**
 * Controls of a camera's live view: which stream is shown (refreshLiveMode, polled through
 * message 3 every refreshDelay ms), the time labels, playback resets and the download of a
 * captured file. The subclass supplies each step; messages other than 3 go to handleUiMessage.
 */
public abstract class LiveMediaCtrller {

    protected static final int MSG_REFRESH_LIVE_MODE = 3;
    protected final AbsActionbarActivity activity;
    protected AbsMediaPlayerLib player;
    protected final View rootView;
    protected Device mdev;
    protected DeviceParamInfo devParams;
    protected PlaybackMgr devPlaybackMgr;
    protected TrackService trackMgr;
    /** Re-reads the live mode when the phone is back on the camera, pauses polling when off it. */
    protected NetworkSwitchListener netSwitchListener = new NetworkSwitchListener() {
        @Override
        public void onCameraWifiConnected(Device dev) {
            isLoading = false;
            uiHandler.sendEmptyMessage(MSG_REFRESH_LIVE_MODE);
        }

        @Override
        public void onCameraWifiDisconnected(boolean isReal) {
            isLoading = true;
        }

        @Override
        public void onInternetConnected(WifiHandler wifiHandler) {
        }
    };
    /** The stream shown now; -1 until the camera tells it. */
    protected int curLiveMode = -1;
    protected boolean isLoading;
    protected long refreshDelay = 1000;
    protected final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (activity.isFinishing()) {
                return;
            }
            if (msg.what == MSG_REFRESH_LIVE_MODE) {
                refreshLiveMode(false);
            } else {
                handleUiMessage(msg);
            }
        }
    };

    public LiveMediaCtrller(AbsActionbarActivity activity, AbsMediaPlayerLib player, View rootView) {
        this.activity = activity;
        this.player = player;
        this.rootView = rootView;
    }

    /** Binds the controller to its camera and starts the live-mode polling. */
    public void init(Device device) {
        mdev = device;
        initControllerViewExt();
        refreshLiveMode(true);
    }

    public void updateMediaPlayerLib(AbsMediaPlayerLib player) {
        this.player = player;
        onPlaybackReset();
    }

    public void destroy() {
        uiHandler.removeCallbacksAndMessages(null);
        AppLib.getInstance().phoneMgr.netMgr.unRegisterNetworkSwitchListener(netSwitchListener);
    }

    protected abstract void updateTimeText(TextView text, long time, int textId);

    protected abstract void refreshLiveMode(boolean showUi);

    protected abstract void onPlaybackReset();

    protected abstract void handleUiMessage(Message msg);

    protected abstract void initControllerViewExt();

    protected abstract void startFileDownload(RspMsg msg);
}

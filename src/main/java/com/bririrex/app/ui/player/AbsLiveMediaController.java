/*
 * Base live-media controller built on LiveMediaCtrller. The constructor takes the track manager
 * from the app singleton. refreshLiveMode reposts message 3 every refreshDelay and copies the live
 * mode from the device capacity while curLiveMode is -1. handleUiMessage sends message 8194
 * carrying an RspMsg to startFileDownload, which opens a progress dialog and downloads the file
 * into the device's storage path.
 */
package com.bririrex.app.ui.player;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.player.AbsMediaPlayerLib;
import com.bririrex.app.sdk.transport.model.RspMsg;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.ui.activity.AbsActionbarActivity;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.widget.dialog.CaptureProgressDialog;

import java.text.MessageFormat;

/**
 * 实况媒体控制器基类
 * 
 */
public abstract class AbsLiveMediaController extends LiveMediaCtrller {
    
    public AbsLiveMediaController(AbsActionbarActivity activity, AbsMediaPlayerLib player, View rootView) {
        super(activity, player, rootView);
        trackMgr = AppLib.getInstance().trackMgr;
    }

    @Override
    protected void updateTimeText(TextView text, long time, int textId) {
        
    }
    
    @Override
    protected void refreshLiveMode(boolean showUi) {
        // While loading, it only reschedules the next refresh and reads nothing.
        if(isLoading){
            uiHandler.sendEmptyMessageDelayed(3, refreshDelay);
            return;
        }
        // For a post-cam device the top-level mdev is used; otherwise the current operating device
        // is used.
        Device curDev = mdev.getCurOprDev().isPostCamDev() ? mdev : mdev.getCurOprDev();
        // -1 marks the mode as unset, so it is copied only once and later capacity changes are not
        // picked up.
        if (null != curDev && -1 == curLiveMode) {
            curLiveMode = curDev.capacity.curLiveMode;
        }
        uiHandler.sendEmptyMessageDelayed(3, refreshDelay);
    }

    @Override
    protected void onPlaybackReset() {
        
    }

    @Override
    protected void handleUiMessage(Message msg) {
        switch (msg.what) {
        case 8194:
            // The message is dropped when the activity is hidden or finishing, or when obj is not
            // an RspMsg.
            if (activity.isActivityShow() && !activity.isFinishing()) {
                Object obj = msg.obj;
                if(obj instanceof RspMsg) {
                    startFileDownload((RspMsg)obj);
                }
            }
            break;

        default:
            break;
        }
    }
    
    @Override
    protected void initControllerViewExt() {
        // Chooses the device the same way as refreshLiveMode: mdev's params for a post-cam device,
        // otherwise the current operating device's.
        devParams = mdev.getCurOprDev().isPostCamDev() ? mdev.params : mdev.getCurOprDev().params;
        AppLib.getInstance().phoneMgr.netMgr.registerNetworkSwitchListener(netSwitchListener);
        devPlaybackMgr = AppLib.getInstance().liveMgr.getDevPlaybackMgr(mdev.getCurOprDev());
    }
    @Override
    protected void startFileDownload(RspMsg msg) {
        // The dialog is built before the activity check below, so if that check fails it is
        // discarded without starting.
        CaptureProgressDialog dialog = new CaptureProgressDialog(activity);
        dialog.setCloseVisible(false);
        dialog.setMax(100);
        dialog.setProgressDes(MessageFormat.format(activity.getString(R.string.dialog_operate_file_des), activity.getString(R.string.dialog_operate_file_download)));
        dialog.setOnFileDownloadedListener(new CaptureProgressDialog.OnFileDownloadedListener() {
            @Override
            public void onDownloaded(String filePath) {
                // The download ends later, so the activity state is checked again before showing a
                // toast or notifying.
                if (activity.isActivityShow() && !activity.isFinishing()) {
                    if(GlobalConfig.isDdpaiCustom()){
                        VToast.makeLong(R.string.player_snapshot_toast);
                    }
                    AppLib.getInstance().localResMgr.notifyMessage(198145, filePath);
                }
            }
        });
        if (!activity.isActivityShow() || activity.isFinishing()) {
            return;
        }
        Device dev = msg.device;
        // The target is the device's storage path at index 0 joined directly to the file name of
        // the remote path, with no separator added here.
        String downPath = StorageMgr.getTrunkPath(dev, 0) + FileUtils.getFileName(msg.dataStr);
        dialog.startDownload( msg.dataStr, downPath, false, dev);
    }
}

/*
 * Drives one player screen that switches a device between its live stream and playback of recorded
 * files, and also handles snapshots and clip cropping. toPlayback and toPlaylive set the switching
 * flag (2 for playback, 1 for live) at once. Each then sends device commands in a VTask background
 * step, configures playerLib in the post step and clears the flag. isPreview, isPlayback and
 * isCroping all derive the mode from switching and playbackInfo. Playback goes through a local
 * HTTP proxy (ProxyTask) when forced or while cropping, and proxyCallback then prefetches the next
 * recorded file once the current one has been fetched.
 */
package com.bririrex.app.ui.player;

import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.fennera.youmera.R;
import com.ddplib.network.proxy.HttpProxyServer;
import com.ddplib.network.proxy.ProxyCallback;
import com.ddplib.network.proxy.ProxyFile;
import com.ddplib.network.proxy.ProxyPart;
import com.ddplib.network.proxy.ProxyTask;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.RemoteOptor;
import com.bririrex.app.sdk.bz.albummgr.mode.VBaseFile;
import com.bririrex.app.sdk.bz.albummgr.mode.VImage;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.service.DevapiSender;
import com.bririrex.app.sdk.bz.livemgr.mode.DevFileInfo;
import com.bririrex.app.sdk.bz.livemgr.mode.PlaybackFileInfo;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.bz.statistic.model.StatisticConstant;
import com.bririrex.app.sdk.bz.statistic.model.StatisticCountInfo;
import com.bririrex.app.sdk.bz.video.VideoOperateService;
import com.bririrex.app.sdk.common.VCallBack;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.player.AbsMediaPlayerLib;
import com.bririrex.app.sdk.player.TcpDirectMediaPlayer;
import com.bririrex.app.sdk.transport.exception.TransportException;
import com.bririrex.app.sdk.transport.listener.DownloadProgressListener;
import com.bririrex.app.sdk.transport.model.RspMsg;
import com.bririrex.app.sdk.transport.utils.HttpDownloader;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;
import com.bririrex.app.sdk.utils.VThreadUtil;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.ui.activity.AbsLightPlayerActivity;
import com.bririrex.app.ui.handlerbean.PlaybackCropCallback;
import com.bririrex.app.ui.handlerbean.PlaybackCropHandler;
import com.bririrex.app.ui.service.ShakeHandsService;
import com.bririrex.app.ui.util.DisplayUtils;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.widget.dialog.WaitingDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class LightLivePlayerController extends AbsLightPlayerController {
    /**
     * Non-null while a crop is running. The handler's onHandlerEnd sets it back to null, and
     * isCroping also requires that the screen is not in live mode.
     */
    private PlaybackCropHandler cropHandler;
    /**
     * 0 means idle, 1 means a switch to live is pending and 2 means a switch to playback is
     * pending. Both switch methods return early while it is non-zero, so overlapping requests are
     * dropped rather than queued.
     */
    private int switching = 0;
    /**
     * playbackInfo is the file actually playing and is set only in toPlayback's post step.
     * swithInfo is the target of the latest switch and is set at once, so during a switch it runs
     * ahead of playbackInfo.
     */
    private PlaybackInfo playbackInfo, swithInfo;
    /**
     * Proxy task of the current proxied playback. It stays referenced after being disabled, and
     * the post step and crop code read its proxyUrl and proxyFilePath.
     */
    private ProxyTask proxyTask;
    /**
     * Optional picture-in-picture player supplied through setSmallPlayerLib. When it is null, no
     * second camera is started.
     */
    private TcpDirectMediaPlayer smallPlayerLib;
    /**
     * When true, playback always goes through the proxy. Nothing in this class sets it, so here
     * the proxy is used only while cropping.
     */
    private boolean isForceProxy = false;
    Device device;

    public LightLivePlayerController(AbsLightPlayerActivity activity, AbsMediaPlayerLib playerLib,
                                     Device device) {
        super(activity, playerLib);
        // The local proxy server is started once per controller so that playback files can be
        // cached under the temp playback directory. onDestroy stops it.
        this.device = device;
        //回放需要用
        HttpProxyServer.startProxy(StorageMgr.CACHE_PATH_TEMP_PLAYBACK, 7);
    }

    //跳回播放界面
    public synchronized void toPlayback(final PlaybackInfo info) {
        // A null target or a hidden screen ends the call before any state changes.
        if (info == null || !activity.isVisible()) {
            return;
        }
        if (switching != 0) {
            return;
        }
        switching = 2;
        swithInfo = info;
        // The toast is shown only when entering playback from live. It is delayed 100 ms and
        // suppressed while cropping, because startCrop re-enters this method.
        if (playbackInfo == null) {
            activity.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isCroping() && activity.isVisible()) {
                        VToast.makeShort(R.string.player_into_playback);
                    }
                }
            }, 100);
        }
        // Stamps the switch time that toPlaylive uses to keep RTSP live reconnects at least 3
        // seconds apart.
        AppLib.getInstance().devMgr.lastLiveTime = System.nanoTime();
        new VTask<Void, Integer>() {
            @Override
            protected Integer doBackground(Void param) {
                // Returning -1 makes doPost skip all player setup.
                if (!activity.isVisible()) {
                    return -1;
                }
                stopSmallPlaylive();
                // Play mode 2 marks playback. playLive sets 1, and the post step resets it to 0 if
                // the screen was hidden meanwhile.
                AppLib.getInstance().liveMgr.setPlayMode(2);
                //判断是否启动代理
                if (isForceProxy || isCroping()) {
                    proxyTask = ProxyTask.obtain(info.url);
                    proxyTask.setFixedThreadNum(0);
                    proxyTask.setPriorityThreshold(65536);//小于64k 乱序播放
                    proxyTask.setCallback(proxyCallback);
                } else if (proxyTask != null) {
                    //关闭代理
                    proxyTask.setEnable(false);
                }
                // Only the first entry from live tells the device to switch to playback at the
                // chosen start time. Moving between two recorded files skips this command.
                if (playbackInfo == null) {//第一次
                    boolean cmd = AppLib.getInstance().liveMgr.playbaclLiveSwitch(device.getCurOprDev(), 2, String.valueOf(info.start));
                    VLog.v(TAG, "[toPlayback] first switch: " + info.url + " " + info.offset + "  apicmd:" + cmd);
                    if (!activity.isVisible()) {
                        return -1;
                    }
                }
                return 0;
            }

            @Override
            protected void doPost(Integer result) {
                if (result == -1) {
                    return;
                }
                try {
                    // If anything here throws, such as a missing proxyTask, it is logged and the
                    // state updates below still run, so the switch always completes.
                    String url = isForceProxy || isCroping() ? proxyTask.proxyUrl : info.url;
                    VLog.v(TAG, "[toPlayback] back to back: " + url + " " + info.offset);
                    //tcp播放，会先立即返回
                    playerLib.setAvDataPort(device.getCurOprDev().avDataPort);
                    playerLib.setCurAspectRatio(2);
                    playerLib.updateZoomMode();
                    playerLib.setMediaPath(url, 1);
                    playerLib.seekTo(info.offset);
                    //正在裁剪
                    if (cropHandler != null) {
                        cropHandler.addFile(proxyTask.proxyFilePath);
                        cropHandler.setFileDuration(proxyTask.proxyFilePath, info.fileInfo.getPlayDurationMs());
                        //回放云端静音，直接丢弃
                        if (PlaybackFileInfo.isSFile(FileUtils.getFileName(proxyTask.url))) {
                            cropHandler.setMute(true);
                        }
                    }
                } catch (Exception e) {
                    VLog.e(TAG, e);
                }
                // Only now does playbackInfo change. On a first entry, isPreview stays true until
                // this line because playbackInfo was null.
                playbackInfo = info;
                switching = 0;
                if (!activity.isVisible()) {
                    AppLib.getInstance().liveMgr.setPlayMode(0);
                }
                activity.onPlayFile(playbackInfo);
            }
        };
    }

    //跳回直播
    public synchronized void toPlaylive() {
        // A pending switch in either direction drops this call.
        if (switching != 0) {
            return;
        }
        if (playbackInfo != null) {
            VToast.makeShort(R.string.player_into_real_time_preview);
        }
        // Setting switching to 1 makes isPreview true at once, so proxy callbacks and isCroping
        // treat the screen as live from here on.
        switching = 1;
        swithInfo = null;
        playbackInfo = null;
        // Live cannot be cropped, so a running crop is completed with what was captured.
        if (cropHandler != null) {
            //跳转到直播，其实已经完全裁剪完成了
            cropHandler.completeByAuto();
        }
        if (proxyTask != null) {
            proxyTask.setEnable(false);
        }
        if (playerLib.getStatus() == AbsMediaPlayerLib.PLAYER_STATUS.PLAYER_PLAYING) {
            //停止回放
            VLog.v(TAG, "toPlaylive stop");
            playerLib.stop();
        }
        // RTSP devices report buffering at 0 right away, because the background step may sleep for
        // up to 3 seconds.
        if (VerConstant.supportLiveRtsp(device)) {
            activity.onMediaBuffering(0);
        }
        new VTask<Void, Boolean>() {
            @Override
            protected Boolean doBackground(Void param) {
                VLog.v(TAG, "[toLive] start");
                if (VerConstant.supportLiveRtsp(device)) {
                    //距上次切换不足3秒则休眠补足
                    long curNano = System.nanoTime();
                    // Example: if toPlayback stamped lastLiveTime 1.2 s ago, diffToLastMs is 1200
                    // and the thread sleeps 1800 ms.
                    long diffToLastMs = (curNano - AppLib.getInstance().devMgr.lastLiveTime) / (1000 * 1000);
                    if (diffToLastMs < 3000) {
                        long frameMsLastTime = 3000 - diffToLastMs;
                        VLog.d(TAG, "sleep rtsp live " + frameMsLastTime);
                        TimeUtils.sleep(frameMsLastTime);
                    }
                }
                // The screen may have closed during the sleep. Returning false here skips both
                // small-player setup and the PiP start.
                if (!activity.isActivityShow()) {
                    return false;
                }
                Device sendDev = device.getCurOprDev();
                // For this device family, the camera is chosen through a preview-source query. A
                // reply containing "rear" counts as rear and anything else as front. A slave
                // device wants rear, and the direction command is sent only when the two differ.
                // This branch never starts the small player.
                if (VerConstant.isMStarDevice(device)) {//通知修改MStar摄像头方向
                    RspMsg msg = RemoteOptor.synSendCtrlCmd(device, AbsApi.DEV_PREVIEW_SOURCE, null);
                    if (msg.faultNo == 0) {
                        String currentDirection = msg.dataStr.contains("rear") ? "rear" : "front";
                        String destDirection = sendDev.isSlaverDev() ? "rear" : "front";
                        VLog.d(TAG, "MStar camera direction, currentDirection:" + currentDirection + ", " + "destDirection:" + destDirection);
                        if (!TextUtils.equals(currentDirection, destDirection)) {
                            RemoteOptor.synSendCtrlCmd(device, AbsApi.DEV_SET_PREVIEW_DIRECTION, destDirection);
                        }
                    }
                } else {
                    // Other devices get logon info and the full live switch sequence in
                    // playSwitchMode.
                    DevapiSender.setLogonInfo(sendDev);
                    //连接到直播
                    playSwitchMode(sendDev);

                    //画中画模式
                    boolean pip = device.isSupportSwitch() && !VerConstant.isNotSupportPictureInPicture(device);
                    // For picture-in-picture, the other camera (the slave when the current one is
                    // the master, otherwise the main device) is also switched to live. Returning
                    // true tells doPost to attach smallPlayerLib to it.
                    if (pip && smallPlayerLib != null) {
                        stopSmallPlaylive();
                        sendDev = sendDev.isMasterDev() ? device.getSlaveDev() : device;
                        playSwitchMode(sendDev);
                        return true;
                    }
                }
                return false;
            }

            @Override
            protected void doPost(Boolean isSmallStart) {
                // switching is cleared before the visibility check, so a closed screen still lets
                // later switches through.
                switching = 0;
                VLog.v(TAG, "[toLive] end");
                if (!activity.isActivityShow()) {
                    return;
                }
                Device sendDev = device.getCurOprDev();
                //连接播放器
                playLive(playerLib, sendDev, true);
                if (isSmallStart) {
                    playLive(smallPlayerLib, sendDev.isMasterDev() ? device.getSlaveDev() : device, false);
                }
                //此时是否已经切换了界面状态
                if (isPreview()) {
                    activity.onPlayFile(null);
                }
            }

        };
    }

    /**
     * Points a player at a device's live URL. Aspect mode 1 is for the full view and 2 for the
     * small view. Any failure is logged and the player is left as it was.
     */
    private void playLive(AbsMediaPlayerLib mediaPlayerLib, Device sendDev, boolean isFull) {
        if (!activity.isVisible()) {
            return;
        }
        try {
            AppLib.getInstance().liveMgr.setPlayMode(1);
            mediaPlayerLib.setAvDataPort(sendDev.avDataPort);
            mediaPlayerLib.setCurAspectRatio(isFull ? 1 : 2);
            mediaPlayerLib.updateZoomMode();
            mediaPlayerLib.setMediaPath(sendDev.getPlayUrl(), 0);
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
    }

    /**
     * Device-side live setup. It sets work mode 1, turns preview on, syncs time, optionally starts
     * recording and then switches the function mode to live. Recording starts on the outer device
     * only for API type 1 with autoRecord set to 1, recording not started, and motionCheck not
     * equal to 1.
     */
    private void playSwitchMode(Device sendDev) {
        if (!activity.isVisible()) {
            return;
        }
        DevapiSender.setMediaWorkMode(sendDev, 1);
        DevapiSender.setMediaPreviewStatus(sendDev, true);
        //同步时间
        AppLib.getInstance().devMgr.synDateTime2Device(sendDev);
        //自动录像
        if (device.devApiType == 1 && device.params.autoRecord == 1
                && !device.recordInfo.isStarted && device.params.motionCheck != 1) {
            DevapiSender.setMediaRecordStatus(device, true);
        }
        //切换功能模式
        boolean cmd = AppLib.getInstance().liveMgr.playbaclLiveSwitch(sendDev, 1, "");
        VLog.v(TAG, "[toLive] " + device.deviceName + "  playbaclLiveSwitch.api.cmd:" +
                cmd + " ip:" + device.ipAddrStr);
    }

    //播放直播流关闭
    public void stopSmallPlaylive() {
        // Safe to call when no small player is set. A player already idle is not destroyed again.
        if (smallPlayerLib != null && smallPlayerLib.getStatus() != AbsMediaPlayerLib.PLAYER_STATUS.PLAYER_IDLE) {
            smallPlayerLib.destory();
        }
    }

    /**
     * Returns the switch target rather than the playing file, so during a switch it reports the
     * pending file.
     */
    public PlaybackInfo getPlaybackInfo() {
        return swithInfo;
    }

    //当前播放的时间位置，如果是直播返回-1
    public long getPlaybackTimeMs() {
        // Live mode returns -1. Otherwise the result is absolute time in milliseconds.
        if (isPreview()) {
            return -1;
        }
        // The player position is used only when no switch is pending, and read errors fall back to
        // the offset. Example: offset 5000, player at 8000, compressRaito 1 and startTime 100 give
        // 8000 + 100000 = 108000.
        long progress = swithInfo.offset;
        if (switching == 0) {
            try {
                progress = Math.max(progress, playerLib.getCurTime());
            } catch (Exception e) {
            }
        }
        return (long) ((float) progress * swithInfo.fileInfo.compressRaito) +
                (swithInfo.fileInfo.startTime * 1000);
    }

    public boolean isCroping() {
        return !isPreview() && cropHandler != null;
    }

    public boolean isPlayback() {
        // Also true while a switch to playback is pending. At that moment on a first entry,
        // isPreview is true as well.
        return playbackInfo != null || switching == 2;
    }

    @Override
    public boolean isPreview() {
        // True when no file has finished switching in, or while a switch to live is pending.
        return playbackInfo == null || switching == 1;
    }

    //在后台线程中截图，完成后回调
    public void snapshoot(final VCallBack callback) {
        // The fields below are computed when the runnable is created, so the camera, file name and
        // path are fixed at call time.
        new VRunnable(TAG + "_snapshoot") {
            // A post-camera device stores under the main device with prefix B_, and any other
            // device stores under itself with prefix A_. The name ends in yyyyMMddHHmmss.jpg.
            Device snapshootDev = device.getCurOprDev().isPostCamDev() ? device : device.getCurOprDev();
            String prefix = device.getCurOprDev().isPostCamDev() ? "B_" : "A_";
            String photoName = prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
            String downPath = StorageMgr.getTrunkPath(snapshootDev, 0) + photoName;
            // A non-null waitingDialog tells afterRun to dismiss it and restore live. isByImg is
            // set only for API type 2 and takes priority over photoImage in the callback.
            WaitingDialog waitingDialog = null;
            VImage photoImage = null;
            Boolean isByImg = null;

            // The dialog is shown only in live mode for API types 1 and 2. Type 1 also stops the
            // player and turns preview off, and afterRun later undoes this through toPlaylive.
            void showWaitingIfPreview() {
                if (isPreview() && (device.devApiType == 2 || (device.devApiType == 1))) {
                    activity.post(new Runnable() {
                        @Override
                        public void run() {
                            waitingDialog = WaitingDialog.createGeneralDialog(activity, activity.getString(R.string.comm_waiting));
                            waitingDialog.show();
                        }
                    });
                    if (device.devApiType == 1) {
                        //设置预览状态为false
                        playerLib.stop();
                        DevapiSender.setMediaPreviewStatus(device, false);
                    }
                }
            }

            @Override
            public void vrun() {
                showWaitingIfPreview();
                // In playback, the method waits up to 10 × 200 ms = 2 s for a positive player
                // time, gives up if none appears, and otherwise grabs the current frame.
                if (!isPreview()) {//回放时直接从视频取图
                    AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_PLAYBACK_CUT));
                    //需要解析到视频时间
                    int count = 0;
                    while (playerLib.getCurTime() <= 0 && count < 10) {
                        count++;
                        VThreadUtil.sleep(200);
                    }
                    if (playerLib.getCurTime() <= 0) {
                        return;
                    }
                    if (LightLivePlayerController.this.getPlaybackFrame(downPath)) {
                        VImage image = (VImage) AppLib.getInstance().localResMgr.saveDownFile(new File(downPath), false, snapshootDev);
                        photoImage = image;
                        AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_PLAYBACK_CUT_SUCCESS));
                    }
                    return;
                }
                //预览，添加统计
                AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_PREVIEW_PHONE));
                // In live, the device takes the picture, and dataStr carries the URL to download
                // it from. An empty reply ends the run with no image.
                RspMsg respMsg = AppLib.getInstance().liveMgr.captureImg(device.getCurOprDev(), null);
                if (respMsg == null || StringUtils.isEmpty(respMsg.dataStr)) {
                    return;
                }
                String imgUrl = respMsg.dataStr;
                // For API type 1, the device's own file name is used. File.getName strips
                // directories, and empty, "." and ".." are rejected, so the download stays in the
                // trunk directory.
                if(device.getCurOprDev().devApiType == 1 && respMsg.cusObj != null){
                    //返回了文件名，用它拼接本地保存路径
                    String cusName = new File(String.valueOf(respMsg.cusObj)).getName();
                    if (!cusName.isEmpty() && !".".equals(cusName) && !"..".equals(cusName)) {
                        downPath = StorageMgr.getTrunkPath(device.getCurOprDev(),0) + cusName;
                    }
                }else if(device.getCurOprDev().devApiType == 2){
                    //不保存到本地
                    isByImg = respMsg.faultNo == 0;
                    return;
                }
                HttpDownloader downloader = new HttpDownloader(true, 25);
                downloader.bandwidthMode = 1;
                // Both errors and stops delete the partial file. isInterrupt aborts the download
                // once the activity is destroyed.
                DownloadProgressListener listener = new DownloadProgressListener() {
                    @Override
                    public void onDownError(TransportException err) {
                        VLog.e(TAG, "snapshoot onDownError:", err);
                        deleteDownloadFile();
                    }

                    @Override
                    public void onFinish(String fileUrl) {

                    }

                    @Override
                    public boolean isInterrupt() {
                        return activity.isDestroy();
                    }

                    @Override
                    public void onDownloadSize(long size) {

                    }

                    @Override
                    public void onStart(long fileSize) {

                    }

                    @Override
                    public void onStopped(String url) {
                        VLog.d(TAG, "snapshoot onStopped:" + url);
                        deleteDownloadFile();
                    }
                };
                try {
                    downloader.downloadFile(imgUrl, new File(downPath), listener, true);
                    File photoFile = new File(downPath);
                    // The photo is registered locally only if the file exists after the download.
                    if (photoFile.exists()) {
                        VImage image = (VImage) AppLib.getInstance().localResMgr.saveDownFile(photoFile, false, snapshootDev);
                        photoImage = image;
                        AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_PREVIEW_PHONE_SUCCESS));
                    }
                    // For API type 1, the device copy is deleted by a remote path built from
                    // cusObj, once the download returns without throwing.
                    if (device.devApiType == 1) {
                        //下载完成后删除设备上的源文件
                        VBaseFile img = new VImage();
                        img.remoteUrl = "A:\\CARDV\\PHOTO\\" + respMsg.cusObj;
                        RemoteOptor.synSendCtrlCmd(device.getCurOprDev(), AbsApi.Album_Event_DeleteFile, img);
                    }
                } catch (Exception e) {
                    VLog.e(TAG, e);
                    deleteDownloadFile();
                }
            }

            //删除下载的文件
            final void deleteDownloadFile() {
                try {
                    FileUtils.deleteFile(downPath);
                } catch (Throwable e) {
                    VLog.e(TAG, "snapshoot deleteDownloadFile", e);
                }

            }

            @Override
            protected void afterRun() {
                // The dialog is dismissed on the UI thread. Type 1 devices then go back to live,
                // because showWaitingIfPreview stopped the preview.
                if (waitingDialog != null) {
                    activity.post(new Runnable() {
                        @Override
                        public void run() {
                            waitingDialog.dismiss();
                        }
                    });
                    if (device.devApiType == 1) {//退出直播拍照模式
                        toPlaylive();
                    }
                    AppLib.getInstance().devnetMgr.notifyMessage(2228225, "");
                }
                // API type 2 callers receive a success string or null. All others receive the
                // saved VImage, or null when nothing was saved.
                if (isByImg != null) {
                    callback.callBack(isByImg ? activity.getString(R.string.text_take_photo_success) : null);
                } else {
                    callback.callBack(photoImage);
                }
            }
        }.start();
    }

    //开始裁剪
    public synchronized boolean startCrop(PlaybackCropCallback callback) {
        // A crop can start only during stable playback with no crop already running.
        if (!isPlayback() || isCroping() || switching != 0) {
            return false;
        }
        ProxyTask task = ProxyTask.obtain(swithInfo.url);
        if (task == null) {
            return false;
        }
        String filePath = task.proxyFilePath;
        long progress = swithInfo.offset;
        // The crop starts at the later of the seek offset and the player position. It is converted
        // to absolute milliseconds in the same way as getPlaybackTimeMs.
        progress = Math.max(playerLib.getCurTime(), progress);
        long start = (long) (progress * swithInfo.fileInfo.compressRaito) + (swithInfo.fileInfo.startTime * 1000);
        // The handler clears the field itself when it ends, and that re-enables startCrop.
        cropHandler = new PlaybackCropHandler(playerLib, callback, start, progress,
                filePath, swithInfo.fileInfo.getPlayDurationMs()) {
            @Override
            public void onHandlerEnd() {
                cropHandler = null;
            }
        };
        // Without a forced proxy, playback restarts from the current position. Because cropHandler
        // is now set, isCroping is true and toPlayback routes the stream through the proxy.
        if (!isForceProxy) {
            swithInfo.offset = progress;
            //重新启动代理
            toPlayback(swithInfo);
        }
        return true;
    }

    //检查裁剪时长
    public void checkCropTime() {
        // Skipped when no crop is running or a switch is pending.
        if (cropHandler == null || switching != 0) {
            return;
        }
        // The proxied file's duration is refreshed from the player when known, since 0 means
        // unknown. Then the handler checks the crop length.
        String filePath = ProxyTask.obtain(playbackInfo.url).proxyFilePath;
        long duration = playerLib.getTotalTime();
        if (duration != 0) {
            cropHandler.setFileDuration(filePath, duration);
        }
        cropHandler.checkDuration();
    }

    /**
     * Writes the current playback frame to out. The old file is deleted first, so the final exists
     * check reflects only this call.
     */
    public boolean getPlaybackFrame(String out) {
        if (playbackInfo == null) {
            return false;
        }
        FileUtils.deleteFile(out);
        // If the player snapshot fails, the frame is extracted from the proxied local file at the
        // current position.
        if (!super.snapshoot(out)) {
            long progress = Math.max(playbackInfo.offset, playerLib.getCurTime());
            VideoOperateService.extractImgFromVideo(ProxyTask.obtain(playbackInfo.url).proxyFilePath, out, progress);
        }
        return new File(out).exists();
    }

    public void setSmallPlayerLib(TcpDirectMediaPlayer smallPlayerLib) {
        this.smallPlayerLib = smallPlayerLib;
    }

    @Override
    public void onStop() {
        super.onStop();
        stopSmallPlaylive();
        if ("DDPai DVR_D240".equals(VerConstant.modeMatchMethod(device))) {
            ShakeHandsService.setEnable(true);
        }
    }

    public void setFullScreenAdapter(boolean isfull) {
        if (activity == null) {
            return;
        }
        // A zero or unknown height gives 0, infinity or NaN. The !(aspectRatio > 0) test catches
        // NaN too and falls back to 16:9.
        float aspectRatio = (float) playerLib.getVideoWidth() / playerLib.getVideoHeight();
        int mHeightPixels = 0;
        int mWidthPixels = 0;
        int statusBarHeight = DisplayUtils.getVirtualBarHeight(activity, true);
        final DisplayMetrics dm = DisplayUtils.getDisplaySize(activity);
        if (!(aspectRatio > 0))
            aspectRatio = 16.0f / 9.0f;
        VLog.v(TAG, "setFullScreenAdapter isFull:" + isfull + " " + aspectRatio + " " + playerLib.getVideoWidth() + " " + playerLib.getVideoHeight());
        // Not full screen: the height fills the screen and the width follows the aspect ratio. The
        // leftover width minus the bar height is split into equal side margins. Example: a 2000 ×
        // 1000 screen, a 100 bar and 16:9 give width 1777 and margins of 61.
        if (!isfull) {
            //非全屏状态要显示状态廊和缩放模式
            mHeightPixels = dm.heightPixels;
            float temp = dm.widthPixels - statusBarHeight - mHeightPixels
                    * aspectRatio;
            float result = temp / 2;

            int margin = (int) result;
            playerLib.setMargin(margin, 0, margin, 0);
            mWidthPixels = (int) (mHeightPixels * aspectRatio);
        } else {
            //设置margin为0
            playerLib.setMargin(0, 0, 0, 0);
            mWidthPixels = dm.widthPixels;
        }
        mHeightPixels = dm.heightPixels;
        playerLib.setSurfaceParentWidth(mWidthPixels);
        playerLib.setSurfaceParentHeight(mHeightPixels);
        playerLib.updateZoomMode();
    }

    /**
     * Maps a time, in the file list's startTime/endTime units, to a file and a millisecond offset.
     * The binary search relies on the list being ordered by start time. Example: a file from 100
     * to 160 with seekTime 130 and compressRaito 2 gives (30 × 1000) / 2 = 15000.
     */
    public PlaybackInfo getPlaybackInfo(long seekTime) {
        List<DevFileInfo> vPlayerFiles = AppLib.getInstance().liveMgr.getDevVideoFiles(device.getCurOprDev());
        long offset = 0;
        long startTime = seekTime;
        //根据时间点选择播放文件
        DevFileInfo playFile = null;
        //使用二分法快速查找
        int start = 0, end = vPlayerFiles.size() - 1;
        while (start <= end) {
            int mid = (start + end) / 2;
            DevFileInfo midFile = vPlayerFiles.get(mid);
            if (midFile.startTime <= seekTime && seekTime <= midFile.endTime) {
                playFile = midFile;
                offset =
                        (long) (((seekTime - playFile.startTime) * 1000) / playFile.compressRaito);
                break;
            } else if (seekTime < midFile.startTime) {
                end = mid - 1;
            } else {
                start = mid + 1;
            }
        }

        //未找到，选择最近的
        if (playFile == null) {
            long distance = Long.MAX_VALUE;
            for (int i = 0; i < vPlayerFiles.size(); i++) {
                DevFileInfo midFile = vPlayerFiles.get(i);
                if (distance > Math.abs(seekTime - midFile.startTime)) {
                    distance = Math.abs(seekTime - midFile.startTime);
                    offset = 0;
                    startTime = midFile.startTime;
                    playFile = midFile;
                }
            }
        }

        if (playFile == null) {
            return null;
        }

        PlaybackInfo info = new PlaybackInfo();
        info.fileInfo = playFile;
        info.start = startTime;
        info.url = device.getCurOprDev().getPlayBackFileUrl(playFile.name);
        info.offset = offset;
        return info;
    }

    /**
     * Finds the file after the named one. Proxy names are first mapped back to the original file
     * name, and matching is case-insensitive after device.delete_S2String.
     */
    public PlaybackInfo getNextPlaybackInfo(String filename) {
        ProxyTask task = ProxyTask.obtainByProxyname(filename);
        if (task != null) {
            filename = FileUtils.getFileName(task.url);
        }
        List<DevFileInfo> vPlayerFiles = AppLib.getInstance().liveMgr.getDevVideoFiles(device.getCurOprDev());

        DevFileInfo playFile = null;
        // The loop stops before the last entry, so the last file has no successor and the method
        // returns null.
        for (int i = 0; i < vPlayerFiles.size() - 1; i++) {
            DevFileInfo file = vPlayerFiles.get(i);
            if (file.name.equalsIgnoreCase(device.delete_S2String(filename))) {
                playFile = vPlayerFiles.get(i + 1);
                break;
            }
        }
        if (playFile != null) {
            PlaybackInfo info = new PlaybackInfo();
            info.fileInfo = playFile;
            info.start = playFile.startTime;
            info.url = device.getCurOprDev().getPlayBackFileUrl(playFile.name);
            info.offset = 0;
            return info;
        }
        return null;
    }

    //代理回调
    private ProxyCallback proxyCallback = new ProxyCallback() {
        @Override
        public void onNativeRequestStop(ProxyTask task, long index, long end, long size, int errno) {
            super.onNativeRequestStop(task, index, end, size, errno);
            //结束之后触发的信息
            if (errno != 0) {
                return;
            }
            //非快照状态预加载
            if (task != proxyTask || isPreview()) {
                return;
            }
            //播放结束了
            ProxyFile file = task.getProxyFile();
            // An end of -1, or end + 1 equal to the file total, means the last byte has been
            // requested. The next file is then prefetched on its own thread with a 2 MB priority
            // threshold. The prefetch task shares this callback, but it acts on it only once that
            // task becomes proxyTask.
            if (end == -1 || file.getFileinfo().getTotal() == end + 1) {
                new VRunnable("start_proxyTask_by_playfile_switch") {
                    @Override
                    public void vrun() {//直接启动预加载
                        PlaybackInfo next = getNextPlaybackInfo(task.proxyName);
                        if (next != null) {
                            ProxyTask policyTask = ProxyTask.obtain(next.url);
                            if (policyTask != null) {
                                policyTask.setPriorityThreshold(2 * 1024 * 1024);//优先2m
                                policyTask.setCallback(proxyCallback);
                                policyTask.startTask();
                            }
                        }
                    }
                }.start();
            }
        }

        @Override
        public void onTaskInvalid(ProxyTask task) {
        }

        @Override
        public void onTaskProgress(ProxyTask task, ArrayList<ProxyPart> canUseParts, ProxyPart cur) {
            // Any task, including prefetches, is disabled as soon as the screen is in live mode.
            super.onTaskProgress(task, canUseParts, cur);
            //预览时结束代理
            if (isPreview()) {
                task.setEnable(false);
            }
        }

        @Override
        public void onTaskStop(ProxyTask task, ArrayList<ProxyPart> canUseParts, boolean isComplete) {
            // When the current proxied task stops during playback, the next file is prefetched
            // just as in onNativeRequestStop.
            super.onTaskStop(task, canUseParts, isComplete);
            //代理播放时，回调此函数
            if (task != proxyTask || isPreview()) {
                return;
            }
            new VRunnable("start_proxyTask_by_pre_stop") {
                @Override
                public void vrun() {//直接启动预加载
                    PlaybackInfo next = getNextPlaybackInfo(task.proxyName);
                    if (next != null) {
                        ProxyTask policyTask = ProxyTask.obtain(next.url);
                        if (policyTask != null) {
                            policyTask.setPriorityThreshold(2 * 1024 * 1024);//优先2m
                            policyTask.setCallback(proxyCallback);
                            policyTask.startTask();
                        }
                    }
                }
            }.start();

        }
    };

    @Override
    public void onDestroy() {
        // Unlike onStop, this also stops the proxy server started in the constructor. The
        // handshake service is re-enabled for one model string, as in onStop.
        super.onDestroy();
        stopSmallPlaylive();
        HttpProxyServer.stopProxy();
        if ("DDPai DVR_D240".equals(VerConstant.modeMatchMethod(device))) {
            ShakeHandsService.setEnable(true);
        }
    }

    /**
     * Target of a playback switch. Equality and hashCode use only url, so two entries for the same
     * file with different offsets compare equal.
     */
    public static class PlaybackInfo {
        public DevFileInfo fileInfo;
        //选择的时间
        public long start;
        public long offset;
        //播放的url
        public String url;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;
            PlaybackInfo that = (PlaybackInfo) obj;
            return Objects.equals(url, that.url);
        }

        @Override
        public int hashCode() {
            return Objects.hash(url);
        }

        @Override
        public String toString() {
            return new StringBuilder().append("url:").append(url).append(",offset:").append(offset).toString();
        }
    }

}

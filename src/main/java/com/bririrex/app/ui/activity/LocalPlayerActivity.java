package com.bririrex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fennera.youmera.R;
import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.bz.albummgr.mode.VBaseFile;
import com.bririrex.app.sdk.bz.albummgr.mode.VVideo;
import com.bririrex.app.sdk.bz.ddsport.service.SportUtils;
import com.bririrex.app.sdk.bz.devmgr.IDeviceStateListener;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceRouterMgr;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsRmcInfo;
import com.bririrex.app.sdk.bz.map.modle.OptionLine;
import com.bririrex.app.sdk.bz.map.modle.OverlayFactory;
import com.bririrex.app.sdk.bz.paiyouq.model.TrackPointData;
import com.bririrex.app.sdk.bz.phone.PhoneMgr;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.framework.DevapiTypeMgr;
import com.bririrex.app.sdk.player.AbsMediaPlayerLib;
import com.bririrex.app.sdk.player.IjkMediaPlayerLib;
import com.bririrex.app.sdk.player.MediaPlayerFactory;
import com.bririrex.app.sdk.player.NativeMediaPlayerLib;
import com.bririrex.app.sdk.transport.constant.NetworkContast;
import com.bririrex.app.sdk.transport.model.HttpConnInfo;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.SystemUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VCallBack;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VThreadUtil;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.ui.handlerview.ddsport.SportHandHelper;
import com.bririrex.app.ui.handlerview.ddsport.SportHandlerMgr;
import com.bririrex.app.ui.handlerview.ddsport.SportHandlerViewV2;
import com.bririrex.app.ui.player.LocalNewMediaController;
import com.bririrex.app.ui.player.MediaCtrlLineLayouter;
import com.bririrex.app.ui.service.ShakeHandsService;
import com.bririrex.app.ui.util.DisplayUtils;
import com.bririrex.app.ui.util.ParsingSRCarAndRoadData;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.util.widget.WAysnTask;

import java.io.File;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class LocalPlayerActivity extends AbsPlayerActivity implements View.OnClickListener, IDeviceStateListener {
    private static final String TAG = "LocalPlayerActivity";
    /**
     * Intent extra keys read in initIntent. IS_FROM_LOCAL_ALBUM also decides whether a device
     * disconnect closes the screen and whether playback counts as live device playback.
     */
    public static final String IS_FROM_LOCAL_ALBUM = "is_from_local_album";
    public static final String IS_SPECIAL_CAM = "is_special_cam";
    public static final String IS_PLAYBACK = "is_playback";
    public static final String IS_URGENT = "is_urgent";
    //所有待播放的文件
    private String[] allVideoPaths;
    /**
     * Resolved in initIntent from the bssid/uuid extras or from the currently connected device. It
     * stays null when devMgr is absent or the lookup finds nothing, which is why most branches
     * test it first.
     */
    private Device device;
    private View titleBarLayout;
    /**
     * Filled only in urgent mode (devApiType 1) or special-cam mode. It is read at the same index
     * curPos as allVideoPaths, with a size check before each get.
     */
    public List<VBaseFile> playbackVideos = new ArrayList<>();
    /**
     * Built in initPlayer from the device's URL prefix, IP and HTTP port. The router uses it to
     * turn a playback record into a streaming URL.
     */
    private HttpConnInfo connInfo;
    private VVideo curVideoFile;
    /**
     * Playback time captured in onPause while playing, where -1 means nothing saved. The
     * post-resume reload and the download-finished switch seek back to it.
     */
    private long lastPos = -1L;
    private int curPos = -1;
    private boolean isSpecialCam;
    private boolean isPlayback;
    private boolean isUrgent;
    /**
     * SR support per file path, filled by the analysisSport callback. Readers treat a missing
     * entry as false.
     */
    private Map<String, Boolean> supportSrMap = new HashMap<>();
    private SportHandlerMgr sportHandlerMgr;
    /**
     * Handed to setPercent2Start for the playback player.
     */
    private static final int PLAYBACK_CACHE_DURATION = 2;

    /**
     * Reloads the current videoPath into the controller, with mode 1 for HTTP streams and 2 for
     * anything else. videoSizeCallback schedules it after a failed size report.
     */
    private Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaController != null) {
                mediaController.setMediaPath(videoPath, isStartWithHttp(videoPath) ? 1 : 2);
            }
        }
    };
    /**
     * Counts consecutive false reports from videoSizeCallback; a true report resets it to 0.
     */
    private int retryTime;
    /**
     * Receives a Boolean from the player. True clears the counter. False counts a failure and
     * retries after 300 ms, except on the third failure in a row, which finishes the activity. For
     * example, false, false gives two retries, and a third false closes the screen; a true in
     * between starts the count over.
     */
    private VCallBack videoSizeCallback = new VCallBack() {
        @Override
        public Object callBack(Object obj) {
            if ((Boolean) obj) {
                VLog.v(TAG, "videoSizeCallback obj = true");
                retryTime = 0;
            } else {
                retryTime++;
                VLog.v(TAG, "videoSizeCallback obj = false retryTime = " + retryTime);
                if (retryTime >= 3) {
                    retryTime = 0;
                    finish();
                    VLog.v(TAG, "retry more than 3 times, just finish the activity cause play error");
                    return null;
                }
                handler.postDelayed(retryRunnable, 300);
            }
            return null;
        }
    };

    /**
     * True only for devType 1 devices when the screen was not opened from the local album.
     */
    @Override
    protected boolean isLiveDevicePlayback() {
        return device != null && device.devType == 1 && !getIntent().getBooleanExtra(IS_FROM_LOCAL_ALBUM, false);
    }

    /**
     * Registered for id 2162692 in onCreate. The integer payload is shown on both the vertical
     * view and the controller, and a toast appears when it reaches 100. Messages are ignored once
     * the activity is destroyed.
     */
    @Override
    public boolean msgArrival(int msgId, Object msgData) {
        super.msgArrival(msgId, msgData);
        boolean ret = false;

        if (msgId == 2162692 && !isDestroy()) {
            Integer value = (Integer) msgData;
            if (value == 100) {
                VToast.makeShort(R.string.sr_load_and_car_data_ready_to_complete);
            }
            verticalShowView.setParsingSRProgress(value);
            if (mediaController != null) {
                ((LocalNewMediaController)mediaController).setParsingSRProgress(value);
            }
        }

        return ret;
    }

    @Override
    protected void handlePlayerMessage(Message msg) {
        // Bails out while finishing so no view is touched after finish; the base class handles the
        // message before the cases below.
        if (isFinishing()) return;
        super.handlePlayerMessage(msg);
        switch (msg.what) {
            // Hides the cover once this message arrives for a file that is neither downloaded nor
            // being downloaded by hand. It also keeps the handshake service off for the one model
            // string checked here.
            case 274:
                if (!isVideoDownloaded(allVideoPaths[curPos]) && !((LocalNewMediaController) mediaController).isManualDownloading()) {
                    showVideoCover(false, null, null, 0, 0);
                }
                if (isSpecialCam && "DDPai DVR_D240".equals(VerConstant.modeMatchMethod(device))) {
                    ShakeHandsService.setEnable(false);
                }
                break;
            // The bundle carries a buffering percentage in "cache_value". While a manual download
            // runs, the wait view is hidden. At 100% a delayed 515 is queued after 1500 ms to
            // clear the wait view. Below 100% the wait view is shown, but only for a non-empty
            // HTTP path that is not downloading.
            case 259:
                Bundle b = (Bundle) msg.obj;
                int bufferingPercent = b.getInt("cache_value");
                boolean downloading = mediaController != null && ((LocalNewMediaController) mediaController).isManualDownloading();
                if (downloading) {
                    if (playerWaitView.getVisibility() == View.VISIBLE) {
                        playerWaitView.setVisibility(View.GONE);
                    }
                }
                if (bufferingPercent >= 100) {
                    if (playerWaitView.getVisibility() == View.VISIBLE || surfaceView.videoCover.getVisibility() == View.VISIBLE) {
                        handler.sendEmptyMessageDelayed(515, 1500);
                    }
                } else {
                    if (playerWaitView.getVisibility() != View.VISIBLE) {
                        if (videoPath != null && !StringUtils.isEmpty(videoPath) && isStartWithHttp(videoPath) && !downloading) {
                            playerWaitView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            // Only the LocalNewMediaController variant hides the on-surface pause button here.
            case 260:
                if (mediaController instanceof LocalNewMediaController) {
                    if (surfacePauseBtn.getVisibility() != View.GONE) {
                        surfacePauseBtn.setVisibility(View.GONE);
                    }
                }
                break;
            // Queued from case 259 after buffering completes, so the wait view disappears 1.5 s
            // later rather than at once.
            case 515:
                if (playerWaitView.getVisibility() == View.VISIBLE) {
                    playerWaitView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    public int getCurPos() {
        return curPos;
    }

    public int getVideoNum() {
        // Throws if initIntent found no "extra" array, since the length is read directly.
        return allVideoPaths.length;
    }

    public String[] getVideoPaths() {
        return allVideoPaths;
    }

    @Override
    protected void initPlayer() {
        connInfo = new HttpConnInfo();
        if (device != null) {
            connInfo.protol = DevapiTypeMgr.getInstance().getHttpUrlPre(device.devApiType);
            connInfo.ipAddr = device.ipAddrStr;
            connInfo.port = NetworkContast.HTTP_PORT;
        }
        if (getIntent().getStringExtra("schema") != null) {
            videoPath = allVideoPaths[curPos];
        } else {
            if (isVideoDownloaded(allVideoPaths[curPos])) {
                videoPath = "file://" + allVideoPaths[curPos];
            } else {
                videoPath = getPlaybackFileUrl(curPos);
            }
        }
        curVideoFile = (VVideo) getDatabaseFile(allVideoPaths[curPos]);
        VLog.v(TAG, "initMpLib, will play video path = " + videoPath);
        // For auto-download devices, the local file is deleted when its record is missing or not
        // marked finished. This keeps a partial file from being treated as a playable local copy.
        if (device != null && device.canAutoDown()) {
            if (curVideoFile == null || !curVideoFile.isDownFinish) {
                VLog.v(TAG, "current is auto down, video non down finish, path = " + allVideoPaths[curPos] + ", delete result = " + FileUtils.deleteFile(allVideoPaths[curPos]));
            }
        }
        mediaPlayerLib = MediaPlayerFactory.getMediaPlayerLib(playerParent, this, 16, false);
        mediaPlayerLib.init();
        mediaPlayerLib.setHwDecodeMode(true);
        mediaPlayerLib.setPlayBack(true);
        mediaPlayerLib.setPercent2Start(PLAYBACK_CACHE_DURATION);
        if (VerConstant.needShowNetworkPlayBufferTip(device)) {
            mediaPlayerLib.setPlaybackShowCache(true);
        }
        if (device != null) {
            // Uses the AV data port of the device's current operating device, so device must be
            // non-null here.
            mediaPlayerLib.setAvDataPort(device.getCurOprDev().avDataPort);
        }
        // Both player implementations get the same size callback, so the retry-then-finish rule
        // applies whichever one the factory returned.
        if (mediaPlayerLib instanceof NativeMediaPlayerLib) {
            ((NativeMediaPlayerLib) mediaPlayerLib).setVideoSizeCallback(videoSizeCallback);
        }
        if (mediaPlayerLib instanceof IjkMediaPlayerLib) {
            ((IjkMediaPlayerLib) mediaPlayerLib).setVideoSizeCallback(videoSizeCallback);
        }
        mediaPlayerLib.setShowSurfaceViewBottom(true);
        mediaPlayerLib.setCurAspectRatio(2);
    }

    public String getCurrentVideoPath() {
        return allVideoPaths[curPos];
    }

    public String getNextVideoPath() {
        if (++curPos >= allVideoPaths.length) {
            curPos = allVideoPaths.length - 1;
        }
        if (isVideoDownloaded(allVideoPaths[curPos])) {
            return "file://" + allVideoPaths[curPos];
        } else {
            return getPlaybackFileUrl(curPos);
        }
    }

    /**
     * Mirror of getNextVideoPath: decrements curPos, clamps it at 0, and applies the same
     * local-or-URL choice.
     */
    public String getPreVideoPath() {
        if (--curPos < 0) {
            curPos = 0;
        }
        if (isVideoDownloaded(allVideoPaths[curPos])) {
            return "file://" + allVideoPaths[curPos];
        } else {
            return getPlaybackFileUrl(curPos);
        }
    }

    /**
     * True only when all of these hold: the path is not HTTP, the file exists on disk, and its
     * database record exists with isDownFinish set. Any http... URL therefore returns false, and
     * so does a file still on disk whose record was removed.
     */
    public boolean isVideoDownloaded(String videoPath) {
        boolean isHttp = isStartWithHttp(videoPath);
        VVideo tmpVideo = (VVideo) getDatabaseFile(videoPath);
        VLog.v(TAG, "tmpVideo = " + tmpVideo);
        boolean isDownFinish = new File(videoPath).exists() && null != tmpVideo && tmpVideo.isDownFinish;
        VLog.v(TAG, "isStartWithHttp = " + isHttp + ", isDownFinish = " + isDownFinish + ", path = " + videoPath);
        return !isHttp && isDownFinish;
    }

    private boolean isStartWithHttp(String videoPath) {
        return videoPath != null && !StringUtils.isEmpty(videoPath) && videoPath.startsWith("http");
    }

    /**
     * 获取单个文件 地址
     */
    private String getPlaybackFileUrl(int pos) {
        // In urgent mode on devApiType 1, the playback record at pos is used. If pos lies past the
        // list, control falls through to the normal lookup below. Special-cam mode reads the same
        // list; other modes read the database record for the path. The method returns null when no
        // record is found.
        if (isUrgent && device != null && device.devApiType == 1) {
            VBaseFile file = null;
            if (pos <= playbackVideos.size() - 1) {
                file = playbackVideos.get(pos);
            }
            if (file != null) {
                return DeviceRouterMgr.getInstance().router.getPlayBackFileUrl(connInfo, file);
            }
        }

        VBaseFile file = null;
        if (isSpecialCam) {
            if (pos <= playbackVideos.size() - 1) {
                file = playbackVideos.get(pos);
            }
        }else{
            file = getDatabaseFile(allVideoPaths[pos]);
        }
        if (file != null) {
            return DeviceRouterMgr.getInstance().router.getPlayBackFileUrl(connInfo, file);
        }
        return null;
    }

    private VBaseFile getDatabaseFile(String videoPath) {
        // Exact-path lookup in the local video table. Callers cast the result to VVideo.
        return AppLib.getInstance().localResMgr.videoDao.queryByFilePath(videoPath);
    }

    private String getPlaybackCoverPath() {
        // Returns null for an empty list or a curPos past its end. Otherwise the path comes from
        // the playback manager of the device's currently connected device, keyed by the record's
        // file name.
        if (null == playbackVideos || playbackVideos.isEmpty()) {
            return null;
        }
        VBaseFile file = null;
        if (curPos <= playbackVideos.size() - 1) {
            file = playbackVideos.get(curPos);
        }
        if (file != null) {
            return AppLib.getInstance().liveMgr.getDevPlaybackMgr(device.getCurConnectDev()).getNewFolderFilePath(device, file.name, true);
        }
        return null;
    }

    private String getLocalCoverPath() {
        // Regenerates the cached thumbnail path when it is empty or points to a missing file. The
        // path is returned only if a file exists after that attempt.
        VBaseFile video = getDatabaseFile(allVideoPaths[curPos]);
        if (null != video) {
            if (StringUtils.isEmpty(video.cacheImgUrl) || !(new File(video.cacheImgUrl).exists())) {
                video.updateCacheImgUrl();
            }
            if (new File(video.cacheImgUrl).exists()) {
                return video.cacheImgUrl;
            }
        }
        return null;
    }

    @Override
    protected void initMediaController() {
        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        controlSurfaceView = (LinearLayout) findViewById(R.id.control_surface_view);
        controlSurfaceView.removeAllViews();
        View mediaCtrlView = null;
        try {
            //弹出媒体控制框
            mediaCtrlView = inflater.inflate(R.layout.local_player_osd_layout, null);
        } catch (OutOfMemoryError e) {
            System.gc();
            mediaCtrlView = inflater.inflate(R.layout.local_player_osd_layout, null);
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        if (mediaCtrlView == null) {
            finish();
            return;
        }
        controlSurfaceView.addView(mediaCtrlView);

        // The controller is built around the player created in initPlayer, so mediaPlayerLib must
        // already exist here.
        mediaController = new LocalNewMediaController(this, mediaPlayerLib, controlSurfaceView);
        mediaController.init();
        ((LocalNewMediaController) mediaController).setOnPlayFileChangedListener(new LocalNewMediaController.OnPlayFileChangedListener() {
            @Override
            public void onPlayFileChanged(String videoPath) {
                // Reloads the record for curPos rather than using the callback argument. The
                // landscape timer restarts on the activity's videoPath, then the map and SR
                // analysis refresh for the new file.
                curVideoFile = (VVideo) getDatabaseFile(allVideoPaths[curPos]);
                ((LocalNewMediaController) mediaController).startCalculateTime(LocalPlayerActivity.this.videoPath);
                updateFrameMapView(getResources().getConfiguration().orientation);
                analysisSport();
            }
        });
        ((LocalNewMediaController) mediaController).setOnUpdateViewsListener(new LocalNewMediaController.OnUpdateViewsListener() {
            @Override
            public void onViewsUpdate(String videoPath) {
                // Runs when a download finishes. It switches videoPath to the local file in mode 2
                // and seeks to the saved position when there is one. It then drops the cover and
                // reruns the map and SR analysis so they read the now-local file.
                LocalPlayerActivity.this.videoPath = videoPath;
                VLog.v(TAG, "download finish, change play video path = " + LocalPlayerActivity.this.videoPath);
                mediaController.setMediaPath(LocalPlayerActivity.this.videoPath, 2);
                if (lastPos != -1) {
                    mediaPlayerLib.seekTo(lastPos);
                }

                showVideoCover(false, null, null, 0, 0);
                updateFrameMapView(getResources().getConfiguration().orientation);
                analysisSport();
            }
        });
        ((LocalNewMediaController) mediaController).setSurfacePauseBtn(surfacePauseBtn);
        ((LocalNewMediaController) mediaController).setDevice(device);
        ((LocalNewMediaController) mediaController).setPlayerWaitView(playerWaitView);
        ((MediaCtrlLineLayouter) controlSurfaceView).setMediaCtrl(mediaController);
        ((MediaCtrlLineLayouter) controlSurfaceView).setmFrameSurfaceView(surfaceView, verticalShowView, sideFrame);

        // Runs last because the SR manager needs both mediaPlayerLib and the controller that
        // analysisSport casts.
        initWaterMgr();
    }

    @Override
    protected void switchToCustomPlayer() {
        if (mediaPlayerLib != null) {
            mediaPlayerLib.destory();
            mediaPlayerLib = null;
        }
        VLog.v(TAG, "native is not support , switch to custom play.");
        if (mediaController != null) {
            if (GlobalConfig.IS_DEV_MODE) {
                VToast.makeLong("此机器不支持回放硬解，需定位！！！");
            }
            mediaPlayerLib = MediaPlayerFactory.getMediaPlayerLib(playerParent, this, 4,
                    false);
            mediaPlayerLib.init();
            mediaController.updateMediaPlayerLib(mediaPlayerLib);
            mediaController.setMediaPath(videoPath, isStartWithHttp(videoPath) ? 1 : 2);
        }

    }

    @Override
    public void connected(Device dev) {
    }

    @Override
    public void disconnected(Device dev) {
        // Reacts only when the disconnected device's UUID matches this one, ignoring case. A toast
        // names the device, and the screen closes unless it was opened from the local album.
        if (device != null) {
            if (dev.devUuid.equalsIgnoreCase(device.devUuid)) {
                VToast.makeLong(MessageFormat.format(getString(R.string.device_msg_disconncet), dev.getName()));
                boolean isFromAlbum = getIntent().getBooleanExtra(IS_FROM_LOCAL_ALBUM, false);
                if (!isFromAlbum) {
                    finish();
                }
            }
        }
    }

    private void initIntent() {
        // The bssid/uuid pair is used only when both are non-empty; otherwise the current
        // connected device is used.
        if (AppLib.getInstance().devMgr != null) {
            String bssid = getIntent().getStringExtra("extra_bssid");
            String uuid = getIntent().getStringExtra("extra_uuid");
            if (bssid == null || StringUtils.isEmpty(bssid) || uuid == null || StringUtils.isEmpty(uuid)) {
                device = AppLib.getInstance().devMgr.getCurConnectDev();
            } else {
                device = AppLib.getInstance().devMgr.getDevByUuidAndBssid(uuid, bssid);
            }
        }
        // Paths come from the "extra" array, and curPos defaults to 0 when "position" is absent.
        allVideoPaths = getIntent().getStringArrayExtra("extra");
        curPos = getIntent().getIntExtra("position", 0);
        isSpecialCam = getIntent().getBooleanExtra(IS_SPECIAL_CAM, false);
        isPlayback = getIntent().getBooleanExtra(IS_PLAYBACK, false);
        isUrgent = getIntent().getBooleanExtra(IS_URGENT, false);
        // Urgent mode takes the device's urgent download list, and only for devApiType 1.
        // Special-cam mode takes the device's playback list plus the slave device's list when
        // associated, then sorts the merged list by VBaseFile's natural order. Sorting decides
        // which record each curPos index reaches.
        if (isUrgent) {
            if (device != null && device.devApiType == 1) {
                List<VBaseFile> urgentList = filterInvalid(AppLib.getInstance().liveMgr.getNeedDownUrgentList(this.device), allVideoPaths);
                playbackVideos.addAll(urgentList);
            }
        } else if (isSpecialCam) {
            List<VBaseFile> playbackList = filterInvalid(AppLib.getInstance().liveMgr.getPlaybackVideo(this.device), allVideoPaths);
            playbackVideos.addAll(playbackList);
            //如果关联了从机,需要把从机的回放文件加进来
            if (device.isAssociated()) {
                List<VBaseFile> slavePlaybackList = filterInvalid(AppLib.getInstance().liveMgr.getPlaybackVideo(device.getSlaveDev()), allVideoPaths);
                playbackVideos.addAll(slavePlaybackList);
            }
            Collections.sort(playbackVideos);
        }
        //D240回放时暂停握手服务
        if (isSpecialCam && "DDPai DVR_D240".equals(VerConstant.modeMatchMethod(device))) {
            ShakeHandsService.setEnable(false);
        }
    }

    public List<VBaseFile> filterInvalid(List<? extends VBaseFile> all, String[] allVideoPaths) {
        // Keeps the records whose localUrl equals some path in allVideoPaths, in the order of the
        // input list. The break stops after the first match, so a record is added at most once
        // even if a path repeats. For example, records with localUrl [a, x, b] and paths [a, b]
        // give [a, b].
        List<VBaseFile> validList = new ArrayList<>();
        for (VBaseFile vBaseFile : all) {
            for (String videoPath : allVideoPaths) {
                //路径相等，说明回放跟paths对的上
                if (Objects.equals(vBaseFile.localUrl, videoPath)) {
                    validList.add(vBaseFile);
                    break;
                }
            }
        }

        return validList;
    }

    private void initViews() {
        getSupportActionBar().hide();
        titleBarLayout = findViewById(R.id.rl_title_bar_layout);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.btn_delete).setOnClickListener(this);
        surfacePauseBtn.setOnClickListener(this);
        // Starts with the cover shown when the first file has to stream, so something is visible
        // before frames arrive.
        if (!isVideoDownloaded(allVideoPaths[curPos])) {
            showVideoCover(true, null, null, 0, 0);
        }
    }

    private String getDDPLocalPlayerTitle() {
        // Falls back to videoPath when curPos is past the array end. The controller supplies the
        // time text, and a front/rear camera label is added for associated files, tag files or an
        // associated device.
        String videoPath = (curPos < allVideoPaths.length) ? allVideoPaths[curPos] : this.videoPath;
        String time = ((LocalNewMediaController) mediaController).getRecordTime(videoPath);
        String fileName = FileUtils.getFileName(videoPath);
        if ((this.curVideoFile != null && this.curVideoFile.isAssociateFile) || VBaseFile.isTagFile(videoPath) || (this.device != null && this.device.isAssociated())) {
            time += getFileTag(fileName);
        }
        return time;
    }

    private String getNPDLocalPlayerTitle() {
        // Replaces curVideoFile with a new VVideo that carries only the association flag, and
        // reads device, which must be non-null. For a path ending in the case-sensitive suffix
        // "MP4", the 13 characters before the last '-' are read in the YYMMDD-hhmmss shape. "20"
        // is prefixed to them to fit the 15-character pattern yyyyMMdd-HHmmss. A parse failure is
        // logged and the title stays empty.
        this.curVideoFile = new VVideo();
        this.curVideoFile.isAssociateFile = this.device.isAssociated();
        String time = "";
        if (this.videoPath.endsWith("MP4")) {
            int index = this.videoPath.lastIndexOf("-");
            String startStr = this.videoPath.substring(index - 13, this.videoPath.lastIndexOf("-"));
            String startTime = "20" + startStr;
            SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyyMMdd-HHmmss");
            try {
                long startTimeL = simpleFormat.parse(startTime).getTime();
                time = TimeUtils.getTimePlayBackSeekBar(startTimeL, true);
                time += getFileTag(this.videoPath);
            } catch (Exception e) {
                VLog.e(TAG, e.getMessage());
            }
        } else {
            time = getDDPLocalPlayerTitle();
        }
        return time;
    }

    private void updateTitle() {
        String time;
        // devApiType 2 uses the file-name title. With a record present, devApiType 1 or an
        // NVT-style name uses the record's createTime. Everything else uses the controller's
        // record time.
        if (this.device != null && this.device.devApiType == 2) {
            time = getNPDLocalPlayerTitle();
        } else if (this.device != null && this.device.devApiType == 1 && this.curVideoFile != null) {
            time = TimeUtils.format(curVideoFile.createTime, "yyyy-MM-dd HH:mm:ss", true);
        } else if (this.curVideoFile != null && VBaseFile.isNvtFile(FileUtils.getFileName(videoPath))) {
            time = TimeUtils.format(curVideoFile.createTime, "yyyy-MM-dd HH:mm:ss", true);
        } else {
            time = getDDPLocalPlayerTitle();
        }

        TextView timeTV = (TextView) findViewById(R.id.tv_title);
        timeTV.setText(time);
    }

    private String getFileTag(String fileName) {
        // Chooses between the rear and front camera label strings based on the file name.
        return getString(VBaseFile.isRearCamFile(fileName) ? R.string.record_camera_behind : R.string.record_camera_front);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must precede super.onCreate so the device, paths, curPos and playback lists exist before
        // the base setup and initViews read them.
        initIntent();
        layoutResId = R.layout.activity_custom_local_player_layout;
        super.onCreate(savedInstanceState);

        AppLib.getInstance().devMgr.registerDeviceStateListener(this);
        // Subscribes to the same id that msgArrival handles; onDestroy unregisters both listeners.
        AppLib.getInstance().videoMgr.register(2162692, this);
        initViews();
    }

    @Override
    public void onDestroy() {
        // The pending retry is dropped first so it cannot reload a player after teardown.
        handler.removeCallbacks(retryRunnable);
        surfaceView.closeH265WarnPopup();
        super.onDestroy();
        if (sportHandlerMgr != null) {
            sportHandlerMgr.onDestry();
        }
        AppLib.getInstance().videoMgr.unRegister(this);
        AppLib.getInstance().devMgr.unRegisterDeviceStateListener(this);
        if (isSpecialCam && "DDPai DVR_D240".equals(VerConstant.modeMatchMethod(device))) {
            ShakeHandsService.setEnable(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_delete:
                mediaController.onPerformClick(v, null);
                break;
            case R.id.play_pause:
                // The controller reports the play state back. Status 0 shows the overlay pause
                // button, any other status hides it, and a null status changes nothing.
                mediaController.onPerformClick(v, new com.bririrex.app.sdk.common.VCallBack() {
                    @Override
                    public Object callBack(Object object) {
                        if (object == null) return null;

                        int status = (Integer) object;
                        if (status == 0) {
                            surfacePauseBtn.setVisibility(View.VISIBLE);
                        } else {
                            surfacePauseBtn.setVisibility(View.GONE);
                        }
                        return null;
                    }
                });
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys return false so the system still adjusts volume. Back finishes in portrait;
        // in landscape it calls setLandspaceOrVertical(false) instead. Every other key, back
        // included, is consumed by returning true.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                return false;
            case KeyEvent.KEYCODE_BACK:
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    finish();
                } else {
                    mediaController.setLandspaceOrVertical(false);
                }
                break;
            default:
                break;
        }
        return true;
    }

    public void onNotifyVideoProgressChange(long videoPosition, long videoDuration) {
        try {
            // Maps the playback fraction onto the GPS fix list, and runs only while the map is
            // visible and fixes exist. For example, 100 fixes at 30 s of 120 s gives 0.25 and
            // index 25. At the very end the fraction is 1.0, which gives index 100, clamped to 99.
            // Any error is logged instead of thrown.
            if (mapView != null && mapView.getVisibility() == View.VISIBLE
                    && gpsRmcInfos != null && !gpsRmcInfos.isEmpty()) {
                long curPosSecond = videoPosition / 1000;
                long tmpVideoDuration = videoDuration / 1000;
                float tmpScale = 1.0f * curPosSecond / tmpVideoDuration;
                float curScale = Math.min(1.0f, Math.max(0.0f, tmpScale));
                int locateIndex = Math.min(gpsRmcInfos.size() - 1, (int) (gpsRmcInfos.size() * curScale));
                mapView.updateLocation(gpsRmcInfos.get(locateIndex));
            }
        } catch (Throwable e) {
            VLog.e(TAG, "notifyVideoProgressChange:" + e);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // For result code 0, a paused player resumes. Any other result deletes the current
            // file by path, notifies listeners with 197892, shows a toast and closes.
            case 121:
                if (resultCode == 0) {
                    if (mediaPlayerLib.getStatus() == AbsMediaPlayerLib.PLAYER_STATUS.PLAYER_PAUSE) {
                        mediaPlayerLib.play();
                    }
                } else {
                    AppLib.getInstance().localResMgr.delteVideoFileByPath(getCurrentVideoPath());
                    AppLib.getInstance().localResMgr.notifyMessage(197892, null);
                    VToast.makeShort(R.string.album_msg_all_file_deleted);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The position is saved only while playing, so a file paused by hand keeps its earlier
        // lastPos.
        if (mediaPlayerLib.getStatus() == AbsMediaPlayerLib.PLAYER_STATUS.PLAYER_PLAYING) {
            lastPos = mediaPlayerLib.getCurTime();
            mediaPlayerLib.pause();
        }
        if (isFinishing()) {
            // Thumbnail work, stopped in onStart, is redone only when the screen is actually
            // closing.
            AppLib.getInstance().localResMgr.redothumbUtil();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        ((LocalNewMediaController) mediaController).resume();
        if (mediaController != null) {
            // The background step sleeps 200 ms before the post step runs on the result. If the
            // controller flagged that a dialog was shown, the flag is cleared once and no reload
            // happens. Otherwise the current path reloads, in mode 2 when downloaded and 1
            // otherwise, and seeks to the saved position.
            new VTask<Object, Object>() {
                @Override
                protected Object doBackground(Object param) {
                    VThreadUtil.sleep(200);
                    return null;
                }

                @Override
                protected void doPost(Object result) {
                    if (mediaController.isShowMediaDlg) {
                        mediaController.isShowMediaDlg = false;
                        return;
                    }
                    mediaController.setMediaPath(videoPath, isVideoDownloaded(allVideoPaths[curPos]) ? 2 : 1);
                    if (-1 != lastPos) {
                        mediaPlayerLib.seekTo(lastPos);
                    }
                }
            };
        }
        if (mapView != null) {
            mapView.setmActivity(this);
        }
        // Status bar, map and H.265 state are reapplied because the orientation may have changed
        // while paused.
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        setStatusBarVsibility(isPortrait);
        updateFrameMapView(getResources().getConfiguration().orientation);
        updateH265Warn(getResources().getConfiguration().orientation);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Thumbnail generation is stopped while the player is in front.
        if (AppLib.getInstance().localResMgr.thumbUtil != null) {
            AppLib.getInstance().localResMgr.thumbUtil.stop();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // SR data parsing stops with the screen, and the controls hide where the controller allows
        // it before the controller stops.
        ParsingSRCarAndRoadData.getInstance().setStopParsingSRData();
        if (mediaController != null) {
            if (mediaController.isSupportHide()) {
                mediaController.hide(false);
            }
        }
        if (mediaController != null) {
            ((LocalNewMediaController) mediaController).stop();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait shows the title bar and stops the controller's time calculation. Landscape
        // hides the bar and restarts the calculation on videoPath. The sport view size, map,
        // locale, status bar, menu popup and H.265 state are then re-derived for the new
        // orientation.
        if (mediaPlayerLib != null) {
            mediaPlayerLib.updateZoomMode();
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            surfaceView.updateChildSurfaceShow(false, newConfig);
            titleBarLayout.setVisibility(View.VISIBLE);
            ((LocalNewMediaController)mediaController).stopCalculateTime();
        } else {
            surfaceView.updateChildSurfaceShow(true, newConfig);
            titleBarLayout.setVisibility(View.GONE);
            ((LocalNewMediaController)mediaController).startCalculateTime(videoPath);
        }
        this.playerFrameLayout.updateByFigurationChanged(newConfig);
        updateSportHandlerParams(newConfig.orientation);
        updateFrameMapView(newConfig.orientation);
        AppLib.getInstance().configMgr.setCurLocal(AppLib.getInstance().configMgr.getCurLocale());
        setStatusBarVsibility(Configuration.ORIENTATION_PORTRAIT == newConfig.orientation);
        if (playerFrameLayout != null && playerFrameLayout.frameSurface != null) {
            playerFrameLayout.frameSurface.dismissMenuPop();
        }
        updateFrameVerShowView();
        updateH265Warn(newConfig.orientation);
    }

    private void updateH265Warn(int orientation) {
        // Nothing changes for an empty path. Each warning case needs an H.265 file name and a
        // phone that decodes in software (SF_DECODE). A connected device whose videoH265 is not 1
        // gets only the small tag. A connected device with videoH265 set to 1 gets the warning. A
        // null or disconnected device also gets the warning, and every other case hides it.
        if (videoPath == null || StringUtils.isEmpty(videoPath)) {
            return;
        }
        boolean isSupport = SportUtils.isH265VideoFile(FileUtils.getFileName(videoPath));

        if (device != null && device.isConnected && device.params.videoH265 != 1 && isSupport && PhoneMgr.supportHardDecode == PhoneMgr.SF_DECODE) {
            VLog.v(TAG, "device connect, show h265 tag");
            updatePlaybackH265TagVisible(true);
            updateH265WarnVisible(orientation, false);
        } else if (device != null && device.isConnected && device.params.videoH265 == 1 && isSupport && PhoneMgr.supportHardDecode == PhoneMgr.SF_DECODE) {
            VLog.v(TAG, "device connect, show h265 pop");
            updatePlaybackH265TagVisible(false);
            updateH265WarnVisible(orientation, true);
        } else if (isSupport && PhoneMgr.supportHardDecode == PhoneMgr.SF_DECODE) {
            VLog.v(TAG, "device disconnect, show h265 pop");
            updateH265WarnVisible(orientation, true);
        } else {
            updateH265WarnVisible(orientation, false);
        }
    }

    private void updateH265WarnVisible(int orientation, boolean hasH265Warn) {
        // Portrait uses the inline warning and closes the landscape icon and popup. Landscape
        // hides the inline one and shows the icon. Its popup is posted to the handler so it opens
        // on a later pass rather than during this call.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            surfaceView.mIvH265Warn.setVisibility(View.GONE);
            surfaceView.closeH265WarnPopup();
            if (hasH265Warn) {
                surfaceView.showH265Warn();
            } else {
                surfaceView.hideH265Warn();
            }
        } else {
            surfaceView.hideH265Warn();
            if (hasH265Warn) {
                surfaceView.mIvH265Warn.setVisibility(View.VISIBLE);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        surfaceView.showH265WarnPopup();
                    }
                });
            } else {
                surfaceView.mIvH265Warn.setVisibility(View.GONE);
                surfaceView.closeH265WarnPopup();
            }
        }
    }

    private void updatePlaybackH265TagVisible(boolean visible) {
        // The tag view is looked up inside surfaceView, not the activity layout.
        surfaceView.findViewById(R.id.tv_playback_h265).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void updateFrameMapView(int orientation) {
        // Portrait starts a background GPS analysis for the current file. Landscape just hides the
        // map, its sport panel and the mode button.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            SystemUtils.asyncTaskExec(new AnalysisMapAsyncTask(this));
        } else {
            mapView.setVisibility(View.GONE);
            mapView.gpsSportLayout.setVisibility(View.GONE);
            mapView.modeBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Set by fillGpsInfos and read by onNotifyVideoProgressChange to pick the fix for the current
     * playback position.
     */
    private List<GpsRmcInfo> gpsRmcInfos;

    private void fillGpsInfos(List<GpsRmcInfo> gpsRmcInfos) {
        // The list is stored even when no track line can be built, but the map is updated only
        // when the factory returns a line. Event points from all fixes are collected into one
        // list, and the map starts at the first fix.
        this.gpsRmcInfos = gpsRmcInfos;
        OptionLine optionLine = OverlayFactory.getOptionLine(gpsRmcInfos);
        if (optionLine != null) {
            VLog.v(TAG, "has gps, optionLine = " + optionLine);
            ArrayList<TrackPointData> eventData = new ArrayList<>();
            for (GpsRmcInfo gpsRmcInfo : gpsRmcInfos) {
                ArrayList<TrackPointData> tmpDatas = gpsRmcInfo.eventDatas;
                if (tmpDatas != null && !tmpDatas.isEmpty()) {
                    eventData.addAll(tmpDatas);
                }
            }
            VLog.v(TAG, "has gps, eventData.size() = " + eventData.size());
            VLog.v(TAG, "has gps, eventData = " + eventData);

            mapView.setTrackByFile(optionLine, eventData, false);
            mapView.updateLocation(gpsRmcInfos.get(0));
        }
    }

    private void initWaterMgr() {
        // Inflates the sport overlay stub. Its first size is the screen's short side by that side
        // times 9/16 using integer division: 1080 gives 1080 by 607. The SR manager shares the
        // current mediaPlayerLib.
        ViewStub waterViewStub = (ViewStub) findViewById(R.id.sport_view_lay_stub);
        waterViewStub.inflate();
        sportHandlerView = (SportHandlerViewV2) findViewById(R.id.sport_view_lay);
        DisplayMetrics dm = DisplayUtils.getDisplaySize(getContext());
        int maxSize = Math.min(dm.widthPixels, dm.heightPixels);
        updateSportHandlerParams(maxSize, maxSize * 9 / 16);
        sportHandlerMgr = new SportHandlerMgr(sportHandlerView, null, mediaPlayerLib);
        analysisSport();
    }

    private void analysisSport() {
        // Special-cam files skip SR analysis and only refresh the menu, delete button, title and
        // SR buttons. Other files clear the analysis flag and start analysis on the current path.
        // The callback reads curPos when it fires, which may be after the file changed.
        if (isSpecialCam){
            updateFrameVerShowView();
        }else {
            if (curVideoFile != null && sportHandlerView != null) {
                sportHandlerView.setSRInfo(curVideoFile.srInfo);
            }
            sportHandlerMgr.setAnalysisOk(false);
            sportHandlerMgr.startAnlyData(allVideoPaths[curPos], null, 0, new VCallBack() {
                @Override
                public Object callBack(Object object) {
                    // A supported file attaches the SR manager to the controller. An unsupported
                    // one hides the preview and detaches it. The result is cached per path before
                    // the views refresh, and the callback returns true only for a downloaded file
                    // with SR support.
                    boolean supportSr = (Boolean) object;
                    if (supportSr) {
                        ((LocalNewMediaController) mediaController).setSportHandlerMgr(sportHandlerMgr);
                    } else {
                        sportHandlerMgr.setPreviewVisible(false);
                        ((LocalNewMediaController) mediaController).setSportHandlerMgr(null);
                    }
                    VLog.v(TAG, "change file play, file path = " + allVideoPaths[curPos] + ", is support sr = " + object);
                    sportHandlerMgr.videoParsingSR(new View[]{verticalShowView.tvSrTips, verticalShowView.ivSRTip, verticalShowView.ivSrBtn, ((LocalNewMediaController) mediaController).mBtnSr});
                    supportSrMap.put(allVideoPaths[curPos], supportSr);
                    updateFrameVerShowView();
                    updateFrameMapView(getResources().getConfiguration().orientation);
                    return isVideoDownloaded(allVideoPaths[curPos]) && supportSr;
                }
            });
        }
    }

    private void updateFrameVerShowView() {
        // Refresh order for the views that depend on the current file: menu, delete button, title,
        // then the vertical buttons.
        updateMediaCtrlMenu();
        updateDeleteBtnVisible();
        updateTitle();
        updateFrameVerBtn();
    }

    private void updateFrameVerBtn() {
        // A path not yet analysed counts as unsupported. The button row also depends on whether SR
        // is open, whether the file is downloaded and whether the controller supports reporting on
        // videoPath.
        boolean openSR = ((LocalNewMediaController) mediaController).mIsSROpen;
        Boolean support = supportSrMap.get(allVideoPaths[curPos]);
        //与当前播放文件有关的操作，在此处更新。
        boolean needRefresh = ((LocalNewMediaController)mediaController).isSupportReport(videoPath);
        verticalShowView.setButtonVisibility(support == null ? false : support, openSR, isVideoDownloaded(allVideoPaths[curPos]), needRefresh);
    }

    private void updateDeleteBtnVisible() {
        // The title-bar delete button is toggled only in urgent mode on devApiType 1 and in
        // special-cam mode, and shows only for downloaded files. In other modes it keeps its
        // current visibility, which the landscape copy then mirrors.
        if (isUrgent) {
            if (device != null && device.devApiType == 1) {
                boolean isDownloaded = isVideoDownloaded(allVideoPaths[curPos]);
                findViewById(R.id.btn_delete).setVisibility(isDownloaded ? View.VISIBLE : View.GONE);
            }
        } else if (isSpecialCam) {
            boolean isDownloaded = isVideoDownloaded(allVideoPaths[curPos]);
            findViewById(R.id.btn_delete).setVisibility(isDownloaded ? View.VISIBLE : View.GONE);
        }
        // the landscape controls' own DELETE shows only where the title bar's does
        controlSurfaceView.findViewById(R.id.btn_delete).setVisibility(findViewById(R.id.btn_delete).getVisibility());
    }

    private void updateMediaCtrlMenu() {
        // needRefresh is true for ordinary files. Special-cam files get it only when downloaded,
        // and urgent mode on devApiType 1 overrides it with the downloaded state. For example, an
        // urgent streamed file gets false even though it is not a special-cam file.
        Boolean support = supportSrMap.get(allVideoPaths[curPos]);
        boolean isDownloaded = isVideoDownloaded(allVideoPaths[curPos]);
        boolean needRefresh = !isSpecialCam || isDownloaded;
        if (isUrgent && (device != null && device.devApiType == 1)) {
            needRefresh = isDownloaded;
        }
        ((LocalNewMediaController)mediaController).updateMenu(isDownloaded, support == null ? false : support, needRefresh);
    }

    /**
     * Holds the activity through WAysnTask; getT() returning null makes both steps return without
     * work.
     */
    private static class AnalysisMapAsyncTask extends WAysnTask<LocalPlayerActivity> {

        AnalysisMapAsyncTask(LocalPlayerActivity t) {
            super(t);
        }

        @Override
        protected List<GpsRmcInfo> doInBackground(Object... params) {
            LocalPlayerActivity activity = getT();
            if (activity == null) {
                return null;
            }
            String videoPath = activity.allVideoPaths[activity.curPos].replace("file://", "");
            int hasGpsData = SportHandHelper.isHasLoclData(videoPath);
            String gpsPath = SportHandHelper.getSportPathByVideoPath(videoPath);
            boolean isHasData = hasGpsData == 0 || hasGpsData == 2 || hasGpsData == 4 || hasGpsData == 6;
            if (gpsPath != null && !StringUtils.isEmpty(gpsPath) && isHasData) {
                VLog.v(TAG, "gps path = " + gpsPath + ", isHasData = " + hasGpsData);
                String videoName = SportUtils.getVideoNameNoExByPath(activity.allVideoPaths[activity.curPos]);
                VLog.v(TAG, "has gps path, create time = " + SportUtils.getVideoCreateTimeByName(videoName, true));
                VVideo v = (VVideo) activity.getDatabaseFile(videoPath);
                if (v != null) {
                    return SportHandHelper.AnalysisNormalData(gpsPath, v);
                }
            }
            return null;
        }

        @Override
        protected void onTaskResult(Object result) {
            LocalPlayerActivity activity = getT();
            if (activity == null) {
                return;
            }
            List<GpsRmcInfo> gpsRmcInfos = (List<GpsRmcInfo>) result;
            // A null or empty result hides the map parts and collapses the vertical view. Fixes
            // show the map and load the track.
            if (gpsRmcInfos == null || gpsRmcInfos.isEmpty()) {
                VLog.v(TAG, "gps data is null or empty");
                activity.mapView.setVisibility(View.GONE);
                activity.mapView.gpsSportLayout.setVisibility(View.GONE);
                activity.mapView.modeBtn.setVisibility(View.GONE);
                activity.verticalShowView.frameVerViewParamsChange(false);
            } else {
                activity.mapView.setVisibility(View.VISIBLE);
                activity.mapView.gpsSportLayout.setVisibility(View.VISIBLE);
                activity.mapView.modeBtn.setVisibility(View.VISIBLE);
                activity.verticalShowView.frameVerViewParamsChange(true);
                activity.fillGpsInfos(gpsRmcInfos);
            }
        }
    }

    /**
     * 显示或隐藏视频封面
     */
    @Override
    public void showVideoCover(boolean verticalScreen, String text, String tips, int width, int height) {
        // Nothing happens unless both cover views exist. Showing takes the playback cover in
        // special-cam mode and the local cover otherwise, and devApiType 1 with a record overrides
        // that with a regenerated cached thumbnail. If no file exists yet, the playback record at
        // curPos asks the device for a thumbnail at startTime × 1000 ms. Rear-camera files of an
        // associated device ask the slave device instead.
        if (surfaceView != null && surfaceView.videoCover != null && surfaceView.defaultVideoCover != null) {
            if (verticalScreen) {
                String imgPath = null;
                if (isSpecialCam) {
                    imgPath = getPlaybackCoverPath();
                } else {
                    imgPath = getLocalCoverPath();
                }
                if (device != null && device.devApiType == 1 && curVideoFile != null) {
                    curVideoFile.updateCacheImgUrl();
                    imgPath = curVideoFile.cacheImgUrl;
                }
                if (StringUtils.isEmpty(imgPath) || !(new File(imgPath).exists())) {
                    VBaseFile tempVideo = null;
                    if (curPos <= playbackVideos.size() - 1) {
                        tempVideo = playbackVideos.get(curPos);
                    }
                    if (tempVideo != null) {
                        String imgUrl = null;
                        if (device.isAssociated() && VBaseFile.isRearCamFile(tempVideo.name)) {
                            imgUrl = AppLib.getInstance().liveMgr.getDevPlaybackMgr(device.getSlaveDev()).getThumbImgByTime(((VVideo) tempVideo).startTime * 1000L);
                        } else {
                            imgUrl = AppLib.getInstance().liveMgr.getDevPlaybackMgr(device).getThumbImgByTime(((VVideo) tempVideo).startTime * 1000L);
                        }
                        if (!StringUtils.isEmpty(imgUrl)) {
                            imgPath = imgUrl;
                        }
                    }
                }

                if (surfaceView.ideoCoverLayout != null) {
                    surfaceView.ideoCoverLayout.setVisibility(View.VISIBLE);
                }

                // Only an existing file is handed to Glide; otherwise the default cover is shown.
                if (StringUtils.isEmpty(imgPath) || !(new File(imgPath).exists())) {
                    surfaceView.defaultVideoCover.setVisibility(View.VISIBLE);
                    surfaceView.videoCover.setVisibility(View.GONE);
                } else {
                    surfaceView.defaultVideoCover.setVisibility(View.GONE);
                    surfaceView.videoCover.setVisibility(View.VISIBLE);
                    Glide.with(VApplication.getContext()).load(imgPath).into(surfaceView.videoCover);
                }
            } else {
                // Hiding clears the layout and both cover images, whatever the path lookup would
                // have given.
                if (surfaceView.ideoCoverLayout != null) {
                    surfaceView.ideoCoverLayout.setVisibility(View.GONE);
                }
                surfaceView.defaultVideoCover.setVisibility(View.GONE);
                surfaceView.videoCover.setVisibility(View.GONE);
            }
        }
    }

    private void updateSportHandlerParams(int orientation) {
        // Landscape uses long side by short side; portrait uses the short side by that side times
        // 9/16. On a 1080×2340 screen, landscape gives 2340×1080 and portrait gives 1080×607.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int maxSize = Math.max(dm.widthPixels, dm.heightPixels);
            int minSize = Math.min(dm.widthPixels, dm.heightPixels);
            updateSportHandlerParams(maxSize, minSize);
        } else {
            int maxSize = Math.min(dm.widthPixels, dm.heightPixels);
            updateSportHandlerParams(maxSize, maxSize * 9 / 16);
        }
    }

    private void updateSportHandlerParams(int maxSize, int minSize) {
        // Does nothing before initWaterMgr has set the view; otherwise it writes both dimensions
        // and reapplies the params so the change takes effect.
        if (sportHandlerView != null) {
            ViewGroup.LayoutParams layoutParams = sportHandlerView.getLayoutParams();
            {
                layoutParams.width = maxSize;
                layoutParams.height = minSize;
            }
            sportHandlerView.setLayoutParams(layoutParams);
        }
    }
}

/*
 * Turns a video's recorded sport data into on-screen overlays and video watermarks.
 * startPlaySportVideo or startAnlyData parse GPS points, SR feature data and car/road maps on a
 * background task, hand them to the preview and watermark views through initWaterData, and start a
 * uiHandler loop that redraws the preview against the player's current time. joinWaterBitmap
 * renders the watermark view at fixed time steps into a bounded map of bitmaps, which
 * updataWaterBimap drains into the VideoOperateService as the encoder advances. Static helpers and
 * the temp track writer rebuild or save track files for cropped and recorded videos, and
 * isAnalysisOk gates both the refresh loop and re-parsing.
 */
package com.bririrex.app.ui.handlerview.ddsport;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bririrex.app.sdk.bz.albummgr.mode.VVideo;
import com.bririrex.app.sdk.bz.ddsport.model.SRCarData;
import com.bririrex.app.sdk.bz.ddsport.model.SRLoadData;
import com.bririrex.app.sdk.bz.ddsport.service.SRCardDataUtils;
import com.bririrex.app.sdk.bz.ddsport.service.SportUtils;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsRmcInfo;
import com.bririrex.app.sdk.bz.gpsmgr.service.GprmcUtils;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.bz.video.VideoOperateListener;
import com.bririrex.app.sdk.bz.video.VideoOperateService;
import com.bririrex.app.sdk.jni.model.output.SR_S_FEATURE_INFO;
import com.bririrex.app.sdk.player.AbsMediaPlayerLib;
import com.bririrex.app.sdk.utils.CommonUtil;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.IoUtils;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.VCallBack;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.sdk.widget.WeakHandler;
import com.bririrex.app.ui.util.BitmapUtils;
import com.bririrex.app.ui.util.ParsingSRCarAndRoadData;
import com.bririrex.app.ui.widget.SRProgressView;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 类详述：运动处理助手，包含解析运动数据，生成运动图片，运动视频处理核心类
 */
public class SportHandlerMgr {
    private final static String TAG = "SportHandlerMgr";

    /**
     * Refresh count used for SR data: AnalysisSrData sets refreshCount to this before parsing, and
     * SR crop files are cut with it.
     */
    public static final int SR_RATE = 10;

    public static final int TYPE_SPORT_NORMAL = 0;
    public static final int TYPE_SPORT_SR = 1;
    public static final int TYPE_SPORT_SRGPS = 2;
    public static final int TYPE_SPORT_MEASURE_SPEED = 3;

    /**
     * File name of the temporary track written by updateCropVideoNormal. The constructor joins it
     * to the cache sport directory in the static tempSportFileUrl, so every instance shares the
     * path set by the latest construction.
     */
    private static final String tempSportFileUrlName = "tempSportFileUrl.gpx";
    /**
     * 临时运动轨迹文件地址
     */
    private static String tempSportFileUrl ;
    /**
     * 运动数据文件写入流
     */
    private FileWriter fileWriter;

    /**
     *  各个物理值数据存储
     */
    private List<GpsRmcInfo> gpsRmcInfos;
    /**
     * Road data. The code here treats the entry at key size()-1 as the last one and reads its end
     * flag to decide whether SR car/road parsing has finished; null means no SR parsing is
     * expected.
     */
    public Map<Integer, SRLoadData> loadDataMap;
    /**
     * Car data lists, loaded from a car_<name>.cw file or filled in place by
     * ParsingSRCarAndRoadData when videoParsingSR decodes the video.
     */
    public Map<Integer, List<SRCarData>> carDataMap;
    /**
     * Result of the latest SR analysis, set on the background task by AnalysisSrDataPreview or
     * startAnlyData and handed to both views by initWaterData.
     */
    private SR_S_FEATURE_INFO srSFeatureInfo;


    /**
     * 单个运动水印界面控件
     */
    private SportHandlerViewV2 previewView;
    /**
     * 水印加载控件
     */
    private SportHandlerViewV2 waterView;


    /**
     * 水印界面刷新周期,单位毫秒
     */
    private static final long REFRESH_TIME = 30;
    /**
     * 速率,即几个刷屏周期保存一个量化数据轨迹值
     */
    private int refreshCount = 1;
    /**
     * 时长
     */
    private long duration;
    /**
     * 是否运动数据解析完成
     */
    public boolean isAnalysisOk = false;
    /**
     * 是否有运动数据
     */
    private boolean isHasSprotData = true;


    /**
     * Message codes for uiHandler: MSG_UPDATE_PROGRESS drives the preview refresh loop, and
     * MSG_CREATE_BITMAP schedules the next watermark render.
     */
    private final static int MSG_UPDATE_PROGRESS = 2;
    private final static int MSG_CREATE_BITMAP = 3;
    /**
     * Each MSG_UPDATE_PROGRESS posts the next one REFRESH_TIME later, so only one is pending at a
     * time, and removing it stops the loop until startUpdateView posts again.
     */
    @SuppressLint("HandlerLeak")
    private final WeakHandler<SportHandlerMgr> uiHandler = new WeakHandler<SportHandlerMgr>(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPDATE_PROGRESS:
                    if (null == mediaPlayerLib) {
                        VLog.v(TAG, "mediaPlayerLib == null");
                        return;
                    }
                    // The loop keeps ticking while the player is paused or has ended; it only
                    // skips drawing, and updateWaterView adds further checks.
                    if (isAnalysisOk && mediaPlayerLib.getStatus() != AbsMediaPlayerLib.PLAYER_STATUS.PLAYER_END) {
                        updateWaterView(mediaPlayerLib.getCurTime());
                    }
                    // Checked after drawing, so a setStopPreview that ran during this tick still
                    // ends the loop here.
                    if (isStopPreview) {
                        return;
                    }
                    uiHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, REFRESH_TIME);
                    break;
                case MSG_CREATE_BITMAP:
                    // The callback fires once per startCreatBitmap, as soon as BITMAP_ABLE_SIZE
                    // bitmaps are buffered, or when creation ends first. isAchieveMinCount keeps
                    // later messages from firing it again.
                    if (!isAchieveMinCount && waterBitmapMap.size() >= BITMAP_ABLE_SIZE) {
                        isAchieveMinCount = true;
                        callBack.callBack(true);
                    }
                    createWaterBitmap();
                    break;
            }
        }
    };
    /**
     * 是否已暂停预览,主要用于阻断刷屏消息
     */
    private boolean isStopPreview;
    /**
     * 是否为分享预览
     */
    private boolean isSharePreview;

    private AbsMediaPlayerLib mediaPlayerLib;

    /**
     * Analysis, refresh and watermarking check previewView and waterView for null before use, but
     * previewSwitchShow and setPreviewVisible need a previewView. The only other work here is
     * setting the static temp track path.
     */
    public SportHandlerMgr(SportHandlerViewV2 previewView, SportHandlerViewV2 waterView, AbsMediaPlayerLib playerLib) {
        this.previewView = previewView;
        this.waterView = waterView;
        this.mediaPlayerLib = playerLib;
        tempSportFileUrl = StorageMgr.CACHE_PATH_SPORT + tempSportFileUrlName;
    }

    /**
     * Loads road and car maps from road_<name>.cw and car_<name>.cw in the track directory, where
     * <name> is the video file name without extension. The size log needs both loaders to return
     * non-null maps.
     */
    private void AnalysisCarRoadInfo(String video) {
        String name = SportUtils.getVideoNameNoExByPath(video);
        String srRoadFilePath = StorageMgr.TRUNK_PATH_TRACK_SPORT + "road_" + name + ".cw";
        String srCarFilePath = StorageMgr.TRUNK_PATH_TRACK_SPORT + "car_" + name + ".cw";
        loadDataMap = SRCardDataUtils.getSRLoadDataByFlie(srRoadFilePath);
        carDataMap = SRCardDataUtils.getSRCarDataByFlie(srCarFilePath);
        VLog.v(TAG, "CarRoadInfo loadDataMap size:" + loadDataMap.size() + " carDataMap size:" + carDataMap.size());
    }

    /**
     * 视频裁剪对应生成新文件的运动数据分析处理
     *
     * @param srcVideoPath  原始源视频
     * @param saveNamePath  新裁剪的视频地址
     */
    public static void AnalysisCropVideo(String srcVideoPath, String saveNamePath, VVideo video) {
        // Recovers the crop's createTime from video.localUrl. Its second-to-last
        // underscore-separated segment must be a yyyyMMddHHmmss stamp; if splitting or parsing
        // fails, the error is logged and createTime keeps its old value.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        try {
            String[] strings = video.localUrl.split("_");
            video.createTime = simpleDateFormat.parse(strings[strings.length - 2]).getTime();
        } catch (Exception e) {
            VLog.e(TAG, e.toString());
        }
        // Normal GPS data is handled first, so it sees the createTime just set. SR data follows on
        // its own and runs even when there is no normal track.
        AnalysisCropVideoNormalData(srcVideoPath, saveNamePath, video);
        AnalysisCropVideoSRData(srcVideoPath, saveNamePath);
    }

    /**
     * 裁剪分析常规物理数据
     */
    private static boolean AnalysisCropVideoNormalData(String srcVideoPath, String saveNamePath, VVideo video) {
        // A negative type means the source video has no sport data, so there is nothing to crop;
        // true reports that nothing was written.
        int analysisType = SportHandHelper.isHasLoclData(srcVideoPath);
        if (analysisType < 0) {
            return true;
        }
        // Index 0 selects the GPS track path, and the SR method passes 1; the flag is true for
        // types below 3.
        String sportPath = SportHandHelper.getSportPathByVideoPath(0, srcVideoPath, analysisType < 3);
        VLog.v(TAG, "AnalysisCropVideo srcVideoPath:" + srcVideoPath + " saveNamePath:" + saveNamePath + " sportPath:" + sportPath);
        if (StringUtils.isEmpty(sportPath)) {
            return true;
        }
        File sportFile = new File(sportPath);
        if (sportFile.exists()) {
            String sportFileName = FileUtils.getFileName(sportPath);
            // Only normal_ files are saved again: they are parsed against the cropped video, given
            // the source file's refresh count, and written under the name creatSportFileName
            // builds for the new clip. false is returned whenever the file exists, even when it is
            // not a normal_ file.
            if (sportFileName.contains("normal_")) {
                List<GpsRmcInfo> gpsRmcInfos = SportHandHelper.AnalysisNormalData(sportPath, video);
                int refreshCount = SportHandHelper.getFileRefreshCount(sportPath);
                String creatSportFileName = SportHandHelper.creatSportFileName(0, saveNamePath);
                String savePath = StorageMgr.TRUNK_PATH_TRACK_SPORT + creatSportFileName;
                SportHandHelper.saveSportDataSync(savePath, gpsRmcInfos, refreshCount);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * 裁剪分析SR数据
     */
    private static void AnalysisCropVideoSRData(String srcVideoPath, String saveNamePath) {
        int analysisType = SportHandHelper.isHasLoclData(srcVideoPath);
        if (analysisType < 0) {
            return;
        }
        // Follows the normal path with index 1. Only sr_ files are cut for the new clip, at
        // SR_RATE, through shareVideoCropSrData.
        String sportPath = SportHandHelper.getSportPathByVideoPath(1, srcVideoPath, analysisType < 3);
        VLog.v(TAG, "AnalysisCropVideo srcVideoPath:" + srcVideoPath + " saveNamePath:" + saveNamePath + " sportPath:" + sportPath);
        if (StringUtils.isEmpty(sportPath)) {
            return;
        }
        File sportFile = new File(sportPath);
        if (sportFile.exists()) {
            String sportFileName = FileUtils.getFileName(sportPath);
            if (sportFileName.contains("sr_")) {
                SportHandHelper.shareVideoCropSrData(saveNamePath, sportPath, SR_RATE, true);
            }
        }
    }

    /**
     * 获取运动轨迹物理数据信息：如视频有本地数据，则直接从视频本地读取，如果无，则读取轨迹文件
     */
    private List<GpsRmcInfo> AnalysisNormalData(String videoPath, String sportPath) {
        // The video's embedded track is used when there is no track file, or when the file sits in
        // the cache sport directory and the video reports type 8; saveNormalData then reads points
        // from the video itself.
        int analysisType = SportHandHelper.isHasLoclSportData(videoPath, isSharePreview);
        if (StringUtils.isEmpty(sportPath) || (sportPath.contains(StorageMgr.CACHE_PATH_SPORT) && analysisType == 8)) {
            return SportHandHelper.saveNormalData(videoPath);
        } else if (!StringUtils.isEmpty(sportPath)) {
            // Otherwise the file's own refresh count replaces the current one, which
            // startAnlyData's earlier SR analysis had set to SR_RATE. checkoutGpsInfo then filters
            // the parsed points against the start time from the file name, the duration and this
            // count.
            int refreshCount = SportHandHelper.getFileRefreshCount(sportPath);
            setRefreshCount(refreshCount);
            long videoNameTime = SportUtils.getVideoCreateTimeByName(SportUtils.getVideoNameNoExByPath(videoPath));
            List<GpsRmcInfo> gpsRmcInfos = SportHandHelper.AnalysisNormalData(sportPath, videoNameTime, duration);
            List<GpsRmcInfo> gpsRmcInfoList = GprmcUtils.checkoutGpsInfo(gpsRmcInfos, videoNameTime, duration, this.refreshCount);
            return gpsRmcInfoList;
        } else {
            return null;
        }
    }

    /**
     * Cuts SR car and road data for a cropped clip only after road parsing has reached its end
     * node, so partly decoded maps are never cut. Both helpers name files after video.localUrl for
     * the clip and after srcVideoPath for the source.
     */
    public void AnalysisCropVideoSR2Data(String srcVideoPath, long startTime, String saveNamePath, VVideo video, long duration) {
        if (!fileHasEndNodeAndHasData()) {
            return;
        }
        analysisCropVideoSR2CarData(srcVideoPath, startTime, saveNamePath, video, duration);
        analysisCropVideoSR2RoadData(srcVideoPath, startTime, saveNamePath, video, duration);
    }

    /**
     * SR路况数据是否已解析到结束节点
     */
    private boolean fileHasEndNodeAndHasData() {
        if (loadDataMap != null && !loadDataMap.isEmpty()) {
            // Assumes keys run from 0 to size-1; if the last key is missing, get returns null and
            // the answer is false. Unlike isParsingSRCarAndLoadEnd, a null map counts as not
            // finished here.
            SRLoadData srLoadData = loadDataMap.get(loadDataMap.size() - 1);
            if (srLoadData == null) {
                return false;
            }
            return srLoadData.isParsingSRCarAndLoadEnd();
        }
        return false;
    }


    /**
     * Builds car_<name>.cw paths in the track directory for the clip and for the source, and
     * passes them to SRCardDataUtils with the crop start and both durations.
     */
    private static void analysisCropVideoSR2CarData(String srcVideoPath, long startTime, String saveNamePath, VVideo video, long duration) {
        String nameById = SportUtils.getVideoNameNoExByPath(video.localUrl);
        String srcCarFilePath = StorageMgr.TRUNK_PATH_TRACK_SPORT + "car_" + nameById + ".cw";
        String srcNameById = SportUtils.getVideoNameNoExByPath(srcVideoPath);
        String srcFilePath = StorageMgr.TRUNK_PATH_TRACK_SPORT + "car_" + srcNameById + ".cw";
        SRCardDataUtils.writeSRCarDataToFile(srcFilePath, startTime, srcCarFilePath, video.duration, duration);
    }

    /**
     * Same as the car variant, but for road_<name>.cw files.
     */
    private static void analysisCropVideoSR2RoadData(String srcVideoPath, long startTime, String saveNamePath, VVideo video, long duration) {
        String nameById = SportUtils.getVideoNameNoExByPath(video.localUrl);
        String srcRoadFilePath = StorageMgr.TRUNK_PATH_TRACK_SPORT + "road_" + nameById + ".cw";
        String srcNameById = SportUtils.getVideoNameNoExByPath(srcVideoPath);
        String srcFilePath = StorageMgr.TRUNK_PATH_TRACK_SPORT + "road_" + srcNameById + ".cw";
        SRCardDataUtils.writeSRRoadDataToFile(srcFilePath, startTime, srcRoadFilePath, video.duration, duration);
    }

    /**
     * AIA数据处理对象
     */
    public SR_S_FEATURE_INFO AnalysisSrData(String video, String sportPath, boolean isNeedAnalysis) {
        // Setting refreshCount to SR_RATE overwrites any count read earlier from a GPS file.
        // startAnlyData calls this before AnalysisNormalData, so a GPS file's count is the one
        // left in force when such a file exists.
        setRefreshCount(SR_RATE);
        return SportHandHelper.AnalysisSrData(video, sportPath, refreshCount, isNeedAnalysis);
    }

    /**
     * 以视频预览界面方式进行运动轨迹和AIA数据分析绘制
     *
     * @param callback 视频运动数据解析成功，返回运动数据：true，表示有运动数据，false：没有运动数据
     */
    public void AnalysisSrDataPreview(Device device, final String videoPath, final long startTime, final boolean isNeedAnalysis, final VCallBack callback) {
        // An empty path reports false at once, without starting the background task.
        if (StringUtils.isEmpty(videoPath)) {
            VLog.e(TAG, "initData faile:" + videoPath);
            callback.callBack(false);
            return;
        }
        new VTask<Object, Object>() {

            @Override
            protected Object doBackground(Object input) {
                // The SR track is looked up in the track cache under the device's bssid after
                // forceTrimFileName. The result is kept in srSFeatureInfo for initWaterData.
                srSFeatureInfo = AnalysisSrData(videoPath, StorageMgr.CACHE_PATH_TRACK + FileUtils.forceTrimFileName(device.bssid), isNeedAnalysis);
                return srSFeatureInfo;
            }

            @Override
            protected void doPost(Object result) {
                VLog.v(TAG, "AnalysisSrDataPreview --> " + (result != null));
                // A null result or a missing previewView reports false and leaves isAnalysisOk
                // unchanged.
                if (result == null || previewView == null) {
                    callback.callBack(false);
                    return;
                }
                // Here the callback must return a non-null Boolean, since it is unboxed to decide
                // whether the preview is shown. startAnlyData, by contrast, treats null as show.
                boolean isShow = (boolean) callback.callBack(true);
                previewView.setVisibility(isShow ? View.VISIBLE : View.GONE);
                long startTimeTemp = startTime;
                // A non-positive startTime falls back to the creation time encoded in the video
                // file name.
                if (startTimeTemp <= 0) {
                    startTimeTemp = SportUtils.getVideoCreateTimeByName(SportUtils.getVideoNameNoExByPath(videoPath));
                }
                isHasSprotData = true;
                //已分析好SR数据标志
                isAnalysisOk = true;
                // 初始化水印数据
                initWaterData(videoPath, startTimeTemp);
            }
        };

    }

    /**
     * 将解析好的运动数据设置到预览和水印控件,并开始刷新
     */
    private void initWaterData(String videoPath, long startTime) {
        // gpsRmcInfos and the car/road maps are whatever was last assigned, so after
        // AnalysisSrDataPreview they can still be null.
        VLog.v(TAG, "initWaterData:" + videoPath);
        if (previewView != null) {
            previewView.setSportData(gpsRmcInfos, srSFeatureInfo, startTime, duration);
            previewView.setCarInfoData(loadDataMap, carDataMap);
        }
        if (waterView != null) {
            waterView.setSportData(gpsRmcInfos, srSFeatureInfo, startTime, duration);
            waterView.setCarInfoData(loadDataMap, carDataMap);
        }
        // The flag must be set before startUpdateView, which only posts the first refresh when
        // isAnalysisOk and isHasSprotData are both true.
        isAnalysisOk = true;
        startUpdateView();
    }

    public void setRefreshCount(int refreshCount) {
        this.refreshCount = refreshCount;
    }

    /**
     * 释放本过程的资源
     */
    public void onDestry() {
        // Setting the stop flag first makes sendCreateWaterMsg and createWaterBitmap ignore any
        // request still in flight while the rest is torn down.
        isStopWaterBitmap = true;
        if (waterBitmapMap != null) {
            waterBitmapMap.clear();
        }
        // Destroying uiHandler ends both the refresh loop and bitmap scheduling; then the capture
        // thread's looper is quit and its queue cleared.
        uiHandler.destroy();
        if (bitmapCreateThread != null) {
            bitmapCreateThread.quit();
        }
        if (bitmapCreateHandler != null) {
            bitmapCreateHandler.removeCallbacksAndMessages(null);
        }
        mediaPlayerLib.destory();
        // Resetting isAnalysisOk lets a later startAnlyData parse again instead of returning true
        // at once. The temp track is removed only while its writer is open.
        isAnalysisOk = false;
        deleteTempSportFile();
    }

    /**
     * Toggles the preview and returns true only when it has just been made visible.
     */
    public boolean previewSwitchShow() {
        boolean isShow = false;
        if (this.previewView.getVisibility() == View.VISIBLE) {
            this.previewView.setVisibility(View.GONE);
        } else {
            this.previewView.setVisibility(View.VISIBLE);
            isShow = true;
        }
        return isShow;
    }

    public void reSetPlayProgress() {
        startUpdateView();
    }

    /**
     * Clears isStopPreview and any pending tick before posting, so exactly one refresh loop runs.
     * Nothing is posted until analysis has succeeded and sport data is present.
     */
    private void startUpdateView() {
        isStopPreview = false;
        uiHandler.removeMessages(MSG_UPDATE_PROGRESS);
        if (isHasSprotData && isAnalysisOk) {
            Message msg = uiHandler.obtainMessage(MSG_UPDATE_PROGRESS);
            msg.obj = true;
            uiHandler.sendMessage(msg);
        }
    }

    private void updateWaterView(long currentTime) {
        // Drawing needs finished analysis, a preview view, a playing player and no stop request.
        // The second argument tells the view whether SR car/road parsing has ended.
        if (!isAnalysisOk || this.previewView == null || !mediaPlayerLib.isPlaying() || isStopPreview) {
            return;
        }
        if (this.previewView != null) {
            this.previewView.updateSportView(currentTime, mediaPlayerLib != null && isParsingSRCarAndLoadEnd());
        }
    }

    /**
     * 视频解析SR车和路数据的解析进程是否结束
     */
    public boolean isParsingSRCarAndLoadEnd() {
        // A null road map means no SR parsing is set up, as after startAnlyData's reset, and
        // counts as finished. An empty map means parsing is pending; otherwise the end flag on the
        // entry keyed size()-1 decides.
        if (loadDataMap == null) {
            return true;
        }
        if (loadDataMap.size() <= 0) {
            return false;
        } else {
            SRLoadData srLoadData = loadDataMap.get(loadDataMap.size() - 1);
            if (srLoadData == null) {
                return false;
            }
            return srLoadData.isParsingSRCarAndLoadEnd();
        }
    }

    /**
     * 视频解析SR车和路数据
     */
    public void videoParsingSR(View... views) {
        // While parsing is unfinished, each passed view is shown, with its progress bar for
        // SRProgressView. The video is then decoded on a new thread into the current maps, so
        // videoPath must already be set by startAnlyData.
        if (!isParsingSRCarAndLoadEnd()) {
            if (null != views) {
                for (View view : views) {
                    view.setVisibility(View.VISIBLE);
                    if (view instanceof SRProgressView) {
                        ((SRProgressView) view).setProgressVisibility(View.VISIBLE);
                    }
                }
            }
            new VRunnable("videoDecodeSR2.0") {
                @Override
                public void vrun() {
                    ParsingSRCarAndRoadData.getInstance().videoDecode(videoPath, carDataMap, loadDataMap);
                }
            }.start();
        } else {
            // Once parsing is finished, progress views are hidden, image views are shown only when
            // the road data has an end node, and all other views are hidden.
            for (View view : views) {
                if (view instanceof SRProgressView) {
                    ((SRProgressView) view).setProgressVisibility(View.GONE);
                } else if (view instanceof ImageView) {
                    boolean fileHasEndNodeAndHasData = fileHasEndNodeAndHasData();
                    if (!fileHasEndNodeAndHasData) {
                        continue;
                    }
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 设置预览界面是否可见
     */
    public void setPreviewVisible(boolean isVisible) {
        previewView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 停止刷屏,此接口可以放心调用,调用后如需恢复请手动调用 reSetPlayProgress()
     */
    public void setStopPreview() {
        // Only sets the flag and removes the pending tick; no view is hidden.
        isStopPreview = true;
        uiHandler.removeMessages(MSG_UPDATE_PROGRESS);
    }

    public void setPreviewView(boolean b) {
        isSharePreview = b;
    }

    /**
     * Shorthand for startAnlyData with isAiaParse false, so car/road data is loaded from .cw
     * files.
     */
    public void startAnlyData(String videoFile, String gpxFile, long duration, VCallBack call) {
        startAnlyData(videoFile, gpxFile, duration, false, call);
    }

    /**
     * 视频有本地运动数据则直接解析,否则先获取轨迹文件
     */
    public void startPlaySportVideo(String videoFile, @Nullable String gpxFile, long duration, boolean isAiaParse, VCallBack call) {
        // Duration is stored first so it survives downSportFile, whose later startAnlyData passes
        // 0. Videos with their own sport data are parsed directly; otherwise the gpx archive is
        // unpacked or fetched.
        if (StringUtils.isEmpty(videoFile)) {
            call.callBack(false);
            return;
        }
        this.duration = duration;
        if (SportHandHelper.isHasLoclData(videoFile) >= 0) {
            startAnlyData(videoFile, gpxFile, duration, isAiaParse, call);
        } else {
            downSportFile(videoFile, gpxFile, call);
        }
    }

    public void startAnlyData(String videoFile, String gpxFile, long duration, boolean isAiaParse, VCallBack call) {
        if (StringUtils.isEmpty(videoFile)) {
            VLog.e(TAG, "initData faile:" + this.duration + " " + videoFile + " " + gpxFile);
            call.callBack(false);
            return;
        }
        // Parsed data is reused: the callback gets true with no re-parse and videoPath is not
        // updated, so switching videos needs setAnalysisOk(false) or onDestry first.
        if (isAnalysisOk) {
            call.callBack(true);
            return;
        }
        videoPath = videoFile;
        // A zero duration keeps the current value, and the background step falls back to the
        // video's own duration if it is still 0.
        if (0 != duration) {
            this.duration = duration;
        }
        // Nulling the maps first makes isParsingSRCarAndLoadEnd report finished until the
        // background step installs new maps.
        resetCarInfoData();

        new VTask<Object, Integer>() {

            @Override
            protected Integer doBackground(Object input) {
                // 1.判断视频是否有自带运动轨迹
                int type = SportHandHelper.isHasLoclSportData(videoFile, isSharePreview);
                VLog.v(TAG, "startAnlyData = " + type + " videoPath:" + videoFile + " " + isSharePreview + " gpxPath:" + gpxFile);
                // A negative type means there is no sport data; the task returns -1 and doPost
                // reports false.
                if (type < 0) {
                    return -1;
                } else {
                    isHasSprotData = true;
                    if (SportHandlerMgr.this.duration == 0) {
                        SportHandlerMgr.this.duration = VideoOperateService.getVideoDuration(videoFile);
                    }
                    // Order matters for refreshCount: AnalysisSrData sets it to SR_RATE, then
                    // AnalysisNormalData replaces it with a GPS file's count when there is such a
                    // file.
                    String srSportPath = SportHandHelper.getSRSportPathByVideoPath(videoFile);
                    srSFeatureInfo = AnalysisSrData(videoFile, srSportPath, true);
                    String gpsSportPath = SportHandHelper.getGPSSportPathByVideoPath(videoFile);
                    gpsRmcInfos = AnalysisNormalData(videoFile, gpsSportPath);
                    // For an AIA parse, empty maps are installed, so isParsingSRCarAndLoadEnd
                    // reports unfinished and videoParsingSR will decode car/road data into them.
                    // Otherwise the maps come from the .cw files.
                    if (!isAiaParse) {
                        AnalysisCarRoadInfo(videoFile);
                    } else {
                        loadDataMap = new HashMap<>();
                        carDataMap = new HashMap<>();
                    }
                    return 0;
                }
            }

            @Override
            protected void doPost(Integer result) {
                VLog.v(TAG, "startAnlyData " + result);
                // With a previewView, success calls back true and shows the preview unless the
                // callback returns Boolean false. Without a previewView the else branch runs and
                // the callback gets false even on success, though the watermark view is still set
                // up below.
                if (result == 0 && previewView != null) {
                    Object showPreview = call.callBack(true);
                    boolean isHidePreview = showPreview != null && (!(Boolean) showPreview);
                    previewView.setVisibility(isHidePreview ? View.GONE : View.VISIBLE);
                    long startTime = SportUtils.getVideoCreateTimeByName(SportUtils.getVideoNameNoExByPath(videoFile));
                    initWaterData(videoFile, startTime);
                } else {
                    if (previewView != null) {
                        previewView.setVisibility(View.GONE);
                    }
                    call.callBack(false);
                }
                // With both views present this repeats initWaterData; startUpdateView removes the
                // pending tick first, so still only one loop runs.
                if (result == 0 && waterView != null) {
                    long startTime = SportUtils.getVideoCreateTimeByName(SportUtils.getVideoNameNoExByPath(videoFile));
                    initWaterData(videoFile, startTime);
                }
            }

        };
    }

    /**
     * Only the preview's car data is cleared here; waterView keeps its old maps until
     * initWaterData replaces them.
     */
    private void resetCarInfoData() {
        loadDataMap = null;
        carDataMap = null;
        if (previewView != null) {
            previewView.setCarInfoData(null, null);
        }
    }


    private void downSportFile(String videoPath, @Nullable String gpxPath, VCallBack call) {
        // The archive lives in the cache sport directory under the gpx path's file name.
        final String localSportPath = StorageMgr.CACHE_PATH_SPORT + FileUtils.getFileName(gpxPath);
        File localSportFile = new File(localSportPath);
        // An existing archive is unpacked in place; if that fails, it is deleted so a later call
        // downloads it again. On success the callback only reports whether the video now has local
        // data, without parsing it.
        if (localSportFile.exists()) {
            if (!CommonUtil.unZip(localSportPath, StorageMgr.CACHE_PATH_SPORT, true)) {
                FileUtils.deleteFile(localSportPath);
                VLog.e(TAG, localSportPath + " unTar fail. delete it.");
                call.callBack(false);
                return;
            } else {
                int analysisType = SportHandHelper.isHasLoclData(videoPath);
                call.callBack(analysisType < 0 ? false : true);
                return;
            }
        } else if (StringUtils.isEmpty(gpxPath)) {
            call.callBack(false);
            return;
        }

        // When the download callback runs, analysis starts whatever it reports, with duration 0,
        // which keeps the duration stored by startPlaySportVideo. The caller's callback receives
        // the outcome.
        SportHandHelper.downFile(gpxPath, localSportFile, new VCallBack() {
            @Override
            public Object callBack(Object o) {
                startAnlyData(videoPath, localSportPath, 0, call);
                return false;
            }
        });
    }


    private VideoOperateService videoMgr;

    /**
     * When false, watermark bitmaps are capped at 1920 by 1080 in initVideoWH.
     */
    private boolean isKeepQuality;

    /**
     * Pixel size of every watermark bitmap, set by initVideoWH on each startCreatBitmap.
     */
    private int dstWidth, dstHeight;


    private VideoOperateListener videoOperateListener;
    //所有实时OSD叠加bitmap
    private Map<Integer, Bitmap> waterBitmapMap;
    /**
     * Bitmap last handed to videoMgr; it goes back to the pool only when the next one replaces it.
     */
    private Bitmap currentWaterBitmap;
    //水印图片需创建总数
    private int totalCreateWaterCount;
    //当前水印图片创建序号
    private int curCreateWaterIndex;


    /**
     * Callback from joinWaterBitmap. It gets true once enough watermark bitmaps exist or creation
     * ends, and false when there is no sport data or no waterView.
     */
    private VCallBack callBack;

    public void setHasSprotData(boolean has) {
        this.isHasSprotData = has;
        // Turning sport data off also removes the pending tick, which stops the refresh loop;
        // turning it on does not restart it.
        if (!has) {
            uiHandler.removeMessages(MSG_UPDATE_PROGRESS);
        }
    }

    /**
     * 获取已分析水印的视频
     *
     * @param callback true:获取成功; false:获取失败;
     */
    public void joinWaterBitmap(VCallBack callback) {
        this.callBack = callback;
        if (callback == null) {
            VLog.v(TAG, "joinWaterBitmap callBack is null");
            return;
        }
        // Without sport data the callback gets false and no bitmaps are made.
        boolean needWaterMarker = isHasSprotData;
        if (!needWaterMarker) {
            callback.callBack(false);
            return;
        }
        startCreatBitmap();
    }

    public void setVideoMgr(VideoOperateService videoMgr) {
        this.videoMgr = videoMgr;
    }

    /**
     * 保存水印图片的间隔
     */
    private static final int WATERMARK_RATE = 100;

    /**
     * 水印图片的最小可用数量,当其数量超过此时即可视作已准备好
     */
    private static final int BITMAP_ABLE_SIZE = 5;

    /**
     * 水印图片的最大生成数量
     */
    private static final int BITMAP_MAX_SIZE = 10;

    private BitmapPool bitmapPool;

    private Handler bitmapCreateHandler;

    private HandlerThread bitmapCreateThread;

    private boolean isStopWaterBitmap;

    /**
     * 是否达到创建水印的最小量,达到此量时即认为可以开始分析了
     */
    private boolean isAchieveMinCount;

    /**
     * 是否有截取任务正在水印线程中执行
     */
    private volatile boolean isCapturingBitmap;

    private void startCreatBitmap() {
        if (null == waterView) {
            VLog.d(TAG, "null==waterView");
            callBack.callBack(false);
            return;
        }

        // The concurrent map lets the capture thread add entries while uiHandler's thread and
        // updataWaterBimap read and remove them.
        if (waterBitmapMap == null) {
            waterBitmapMap = new ConcurrentHashMap<>();
        } else {
            waterBitmapMap.clear();
        }
        // 初始化水印计数数据
        curCreateWaterIndex = 0;
        // One bitmap per WATERMARK_RATE of duration, e.g. duration 12345 gives 123 bitmaps with
        // keys 0 to 12200. It is computed again once the startAnlyData below reports success,
        // when duration is known.
        totalCreateWaterCount = (int) (duration / WATERMARK_RATE);
        isAchieveMinCount = false;
        isCapturingBitmap = false;
        // 初始化视频的宽高
        initVideoWH(videoPath);
        // The watermark view is measured and laid out at its current size, so it has a valid
        // layout to draw into a bitmap.
        int viewWidth = View.MeasureSpec.makeMeasureSpec(waterView.getWidth(), View.MeasureSpec.EXACTLY);
        int viewHeight = View.MeasureSpec.makeMeasureSpec(waterView.getHeight(), View.MeasureSpec.EXACTLY);
        waterView.measure(viewWidth, viewHeight);
        waterView.layout(0, 0, waterView.getMeasuredWidth(), waterView.getMeasuredHeight());
        isStopWaterBitmap = false;
        // With isAnalysisOk already set, the earlier data is reused and the callback fires at
        // once; otherwise the video is parsed before bitmap creation starts.
        startAnlyData(videoPath, null, 0, new VCallBack() {
            @Override
            public Object callBack(Object isSuccess) {
                // The result is unboxed, so it must be a Boolean; on false the code only logs.
                if ((boolean) isSuccess) {
                    VLog.v(TAG, "[watermark] start create water bitmap thread");
                    totalCreateWaterCount = (int) (duration / WATERMARK_RATE);
                    waterView.setDrawingCacheEnabled(true);
                    // 创建底图子线程
                    new VRunnable("create_water_bitmap_thread") {

                        @Override
                        public void vrun() {
                            // A dedicated HandlerThread does the captures, and any earlier one is
                            // quit first. The Glide bitmap pool supplies bitmap memory and takes
                            // it back.
                            bitmapPool = Glide.get(waterView.getContext()).getBitmapPool();
                            if (bitmapCreateThread != null) {
                                bitmapCreateThread.quit();
                            }
                            bitmapCreateThread = new HandlerThread("bitmap_create_thread");
                            bitmapCreateThread.start();
                            bitmapCreateHandler = new Handler(bitmapCreateThread.getLooper(), bitmapCreateHandlerCallback);
                            // The first request goes through uiHandler, so view updates stay on
                            // that handler's thread while captures run on bitmap_create_thread.
                            sendCreateWaterMsg();
                        }
                    }.start();
                } else {
                    VLog.v(TAG, "[watermark] nonsupport sr");
                }
                return null;
            }
        });
    }

    /**
     * Runs on bitmap_create_thread; msg.obj is the index boxed by createWaterBitmap. Clearing
     * isCapturingBitmap lets the next request proceed, and a new one is asked for only while fewer
     * than BITMAP_MAX_SIZE bitmaps wait, so production pauses until updataWaterBimap drains the
     * map. Returning false lets the Handler's own handleMessage run too.
     */
    private final Handler.Callback bitmapCreateHandlerCallback = new Handler.Callback() {

        @Override
        public boolean handleMessage(@NonNull Message msg) {
            int index = (int) msg.obj;
            makeBitmapFromView(index);
            isCapturingBitmap = false;
            if (waterBitmapMap.size() < BITMAP_MAX_SIZE) {
                sendCreateWaterMsg();
            }
            return false;
        }
    };

    /**
     * Removing a pending MSG_CREATE_BITMAP before sending keeps at most one queued when both the
     * capture thread and updataWaterBimap ask for more.
     */
    private void sendCreateWaterMsg() {
        if (isStopWaterBitmap) {
            return;
        }
        uiHandler.removeMessages(MSG_CREATE_BITMAP);
        uiHandler.sendEmptyMessage(MSG_CREATE_BITMAP);
    }

    /**
     * Advances the watermark view to the next time step on uiHandler's thread and hands the
     * capture to bitmap_create_thread.
     */
    private void createWaterBitmap() {
        if (isStopWaterBitmap) {
            VLog.i(TAG, "[watermark] createWaterBitmap is stop");
            return;
        }
        // With no view, the callback still gets true and creation stops.
        if (waterView == null) {
            VLog.i(TAG, "[watermark] createWaterBitmap fail, waterView == null");
            if (callBack != null) {
                callBack.callBack(true);
            }
            isStopWaterBitmap = true;
            return;
        }
        // Only one capture is in flight at a time; this request is dropped, and the capture thread
        // asks again when it finishes.
        if (isCapturingBitmap) {
            return;
        }
        // All steps are done, so creation stops. If the callback has not fired yet because
        // BITMAP_ABLE_SIZE bitmaps were never buffered at a MSG_CREATE_BITMAP, it fires now. With
        // duration 0 the total is 0, so this happens on the first call.
        if (curCreateWaterIndex >= totalCreateWaterCount) {
            VLog.i(TAG, "[watermark] createWaterBitmap is over");
            isStopWaterBitmap = true;
            if (!isAchieveMinCount) {
                isAchieveMinCount = true;
                if (callBack != null) {
                    callBack.callBack(true);
                }
            }
            return;
        }
        int index = curCreateWaterIndex;
        curCreateWaterIndex++;
        VLog.v(TAG, "[watermark] current index=" + index);
        // Step index maps to time index*WATERMARK_RATE; for example, index 7 draws time 700, the
        // same key makeBitmapFromView stores.
        waterView.updateSportView(index * WATERMARK_RATE, mediaPlayerLib != null && isParsingSRCarAndLoadEnd());
        // 下一帧绘制截取，在handler中处理
        Message msg = bitmapCreateHandler.obtainMessage(0, index);
        // The flag is set before sending, so a MSG_CREATE_BITMAP handled before the capture ends
        // returns early.
        isCapturingBitmap = true;
        bitmapCreateHandler.sendMessage(msg);
    }

    /**
     * 根据传入的时间生成与数据同步位图，之后交由videoMgr叠加进视频
     */
    private void makeBitmapFromView(int index) {
        VLog.v(TAG, "[watermark] makeBitmapFromView start");
        // A pooled dstWidth by dstHeight bitmap is used when the pool returns one; otherwise a new
        // ARGB_8888 bitmap is made.
        Bitmap bitmap = bitmapPool.get(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        if(null == bitmap){
            bitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        }
        Bitmap bitmap1 = BitmapUtils.makeBitmapFromView(waterView, bitmap);
        // A failed capture stores nothing, so that time step has no watermark bitmap; the caller
        // still clears isCapturingBitmap and moves on.
        if (bitmap1 == null) {
            VLog.v(TAG, "[watermark] makeBitmapFromView bitmap is null, index=" + index);
            return;
        }
        // 水印以key匹配时间,方便取出和视频时间区间匹配
        int key = index * WATERMARK_RATE;
        waterBitmapMap.put(key, bitmap1);
        VLog.v(TAG, "[watermark] makeBitmapFromView success waterBitmapSize:" + waterBitmapMap.size() + ", index:" + index + ", key:" + key);
    }

    /**
     * 根据视频原始宽高,初始化生成水印图片的宽高
     */
    private void initVideoWH(String videoPath) {
        // Source size comes from the video's metadata, or from the watermark view when no path is
        // known.
        int srcWidth, srcHeight;
        if (TextUtils.isEmpty(videoPath)) {
            srcWidth = waterView.getWidth();
            srcHeight = waterView.getHeight();
        } else {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoPath);
                srcWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                srcHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            } catch (Exception e) {
                VLog.e(TAG, "srcWidth Exception", e);
                if (videoOperateListener != null) {
                    videoOperateListener.onError(videoPath);
                }
                dstWidth = waterView.getWidth();
                dstHeight = waterView.getHeight();
                return;
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    VLog.e(TAG, "retriever release Exception", e);
                }
            }
        }
        // 不保持画质时,水印宽高不超过1920x1080
        if (!isKeepQuality) {
            // Each side is capped on its own: 3840x2160 becomes 1920x1080, while a 1080x1920
            // portrait video becomes 1080x1080.
            dstWidth = Math.min(srcWidth, 1920);
            dstHeight = Math.min(srcHeight, 1080);
        } else {
            dstWidth = srcWidth;
            dstHeight = srcHeight;
        }
        VLog.v(TAG, "[watermark] initVideoWH, srcWidth：" + dstWidth + ", srcHeight" + dstHeight);
    }

    public void setKeepQuality(boolean isKeepQuality) {
        this.isKeepQuality = isKeepQuality;
    }

    public void setVideoOperateListener(VideoOperateListener videoOperateListener) {
        this.videoOperateListener = videoOperateListener;
    }

    /**
     * 运动值不为空时存入临时轨迹文件
     */
    public void updateCropVideoNormal(GpsRmcInfo gpsInfos, boolean isWrite) {
        // Null points are ignored. Points are written when there is no previewView or the caller
        // passes isWrite. The writer is opened lazily in append mode on the shared temp path and
        // stays open across calls until saveNomalSportDate closes it; write errors are only
        // printed.
        if (gpsInfos == null) {
            return;
        }
        VLog.v(TAG, "updateCropVideoNormal:" + gpsInfos.toString());
        if (previewView == null || isWrite) {
            try {
                if (fileWriter == null) {
                    fileWriter = new FileWriter(tempSportFileUrl, true);
                }
                SportHandHelper.saveGpsRmcInfo(fileWriter, gpsInfos);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    private String videoPath;

    /**
     * The encoder's time is compared directly with the map keys. For time 1234, waterKey is 1200:
     * keys below 1200 are removed and pooled, key 1200 is removed and given to videoMgr, replacing
     * and pooling the previous current bitmap, and later keys stay. ConcurrentHashMap's iterator
     * tolerates removal during the loop.
     */
    public void updataWaterBimap(long presentationTimeUs, long duration) {
        VLog.v(TAG, "[watermark] presentationTime:" + presentationTimeUs + "  maxTime:" + duration);
        if (waterBitmapMap == null) {
            return;
        }
        for (Map.Entry<Integer, Bitmap> bitmapEntry : waterBitmapMap.entrySet()) {
            int key = bitmapEntry.getKey();
            long waterKey = (presentationTimeUs / WATERMARK_RATE) * WATERMARK_RATE;
            if (key != waterKey && (waterKey != 0 || presentationTimeUs < key)) {
                if (key < waterKey) {
                    VLog.v(TAG, "[watermark] bitmap is useless, key:" + key);
                    Bitmap delBitmap = waterBitmapMap.remove(key);
                    if (delBitmap != null) {
                        bitmapPool.put(delBitmap);
                    }
                }
                continue;
            } else {
                VLog.v(TAG, "[watermark] bitmap is used, key:" + key);
                Bitmap bitmap = waterBitmapMap.remove(key);
                if (videoMgr != null) {
                    videoMgr.setAddOverlayBitmap(bitmap);
                }
                if (currentWaterBitmap != null) {
                    bitmapPool.put(currentWaterBitmap);
                }
                currentWaterBitmap = bitmap;
            }
        }
        // Draining below BITMAP_MAX_SIZE restarts production that the capture thread paused at the
        // cap.
        if (waterBitmapMap.size() < BITMAP_MAX_SIZE) {
            sendCreateWaterMsg();
        }
    }

    /**
     * 保存对应的运动轨迹文件
     */
    public void saveNomalSportDate(String videoPathSource) {
        // Runs only if updateCropVideoNormal opened the writer and sport data is present. The end
        // marker records refreshCount, the writer is closed and cleared either way, and the temp
        // file is then saved by saveSportFile under the name creatSportFileName builds for the
        // source video.
        if (fileWriter != null && isHasSprotData) {
            try {
                SportHandHelper.saveGpsRmcInfoEndFlg(fileWriter, refreshCount);
            } catch (IOException e) {
                IoUtils.closeSilently(fileWriter);
                deleteTempSportFile();
            } finally {
                IoUtils.closeSilently(fileWriter);
                fileWriter = null;
            }
            // 重命名为视频文件路径
            String creatSportFileName = SportHandHelper.creatSportFileName(0, videoPathSource);
            String savePath = StorageMgr.TRUNK_PATH_TRACK_SPORT + creatSportFileName;
            VLog.v(TAG, "savePath=" + savePath);
            SportHandHelper.saveSportFile(tempSportFileUrl, savePath);
        }
    }

    /**
     * Acts only while the temp writer is open and sport data is present; it closes the writer and
     * deletes the temp file.
     */
    public void deleteTempSportFile() {
        if (fileWriter != null && isHasSprotData) {
            IoUtils.closeSilently(fileWriter);
            FileUtils.deleteFile(tempSportFileUrl);
        }
    }

    /**
     * 对应视频名称保存运动轨迹
     */
    public void saveSportFile(String sportFile, String video) {
        // Saves the cached track for the video into the track directory under the same name. It
        // prefers sr_<name>.gpx, falls back to normal_<name>.gpx, and does nothing when neither
        // exists.
        String nameById = SportUtils.getVideoNameNoExByPath(video);
        String srcDirPath = StorageMgr.TRUNK_PATH_TRACK_SPORT;
        String localSportDir = StorageMgr.CACHE_PATH_SPORT;
        File srGpxFile = new File(localSportDir + "sr_" + nameById + ".gpx");
        if (srGpxFile.exists()) {
            String destPath = srcDirPath + "sr_" + nameById + ".gpx";
            SportHandHelper.saveSportFile(localSportDir + "sr_" + nameById + ".gpx", destPath);
        } else {
            File gpsGpxFile = new File(localSportDir + "normal_" + nameById + ".gpx");
            if (gpsGpxFile.exists()) {
                String destPath = srcDirPath + "normal_" + nameById + ".gpx";
                SportHandHelper.saveSportFile(localSportDir + "normal_" + nameById + ".gpx", destPath);
            }
        }
    }

    /**
     * 视频预览是否处理完
     */
    public void setAnalysisOk(boolean isOk){
        // Clearing the flag makes the next startAnlyData parse again instead of reusing data, and
        // stops the refresh loop from drawing.
        isAnalysisOk = isOk;
    }
}

/*
 * Downloads GPS track files from a connected camera, unpacks the archived ones and merges new GPS
 * lines into one text file per track. startDownloadTrack splits TrackService's track list into one
 * live track and the rest. Each group is downloaded on its own runnable, and a flag allows only
 * one run of each kind at a time. downTrack fetches and retries each pending file, then cleanTrack
 * merges new data through filterNewDownloadFiles, thins points through filterCompres, updates the
 * story database and notifies TrackService. The shared isEnableDown flag lets the download loops
 * and their listeners stop early. A second path fetches per-video archives into a per-device cache
 * folder.
 */
package com.bririrex.app.sdk.bz.gpsmgr.service;

import android.content.Context;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.bz.albummgr.mode.VVideo;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsRmcInfo;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsTrack;
import com.bririrex.app.sdk.bz.gpsmgr.model.TrackFile;
import com.bririrex.app.sdk.bz.map.util.MapUtils;
import com.bririrex.app.sdk.bz.paiyouq.model.MotionTrack;
import com.bririrex.app.sdk.bz.paiyouq.model.TrackPointData;
import com.bririrex.app.sdk.bz.paiyouq.service.LocalStoryService;
import com.bririrex.app.sdk.bz.phone.NetworkSwitchListener;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.bz.phone.handler.WifiHandler;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.framework.IMsgObserver;
import com.bririrex.app.sdk.transport.exception.TransportException;
import com.bririrex.app.sdk.transport.exception.TransportUnInitiallizedException;
import com.bririrex.app.sdk.transport.listener.DownloadProgressListener;
import com.bririrex.app.sdk.utils.CommonUtil;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.IoUtils;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;
import com.bririrex.app.sdk.utils.VThreadPool;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * track gps等轨迹相关下载管理接口
 */
public class TrackDownMgr implements IMsgObserver, NetworkSwitchListener {

    /**
     * Context handed in at construction; it is stored but not read anywhere else in this class.
     */
    private Context mContext;
    /**
     * Owner of the track list and the live cache track; this class reads its tracks and sends it
     * finish and update notifications.
     */
    private TrackService trackMgr;

    public static final String TAG = "TrackDownMgr";
    public static final int MAX_TRACK_THREAD = 2;
    /**
     * Failure limit per file in downTrack: once a file's downNum reaches 3, the file is marked
     * downloaded so it is not requested again, and downTrack returns.
     */
    public static final int MAX_ALLOW_DOWN_ERRNUM = 3;
    /**行分隔符**/
    public static final String LINE_SPLIT = System.getProperty("line.seperator", "\n");
    /**
     * Guards downOldTrack so only one old-track run is active. It is set under the object lock and
     * cleared from the worker's afterRun, hence volatile.
     */
    private volatile boolean isDownloading; 
    /**
     * Same single-run guard as isDownloading, but for downLive.
     */
    private volatile boolean isDownLiveing; 
    /**
     * Master switch for track downloads. startDownloadTrack sets it; stopDownloadTrack,
     * onCameraWifiDisconnected and one device message clear it. The download loops poll it, and
     * DownListener.isInterrupt reports its inverse.
     */
    private boolean isEnableDown;
    private Object cleanLock = new Object();
    private int downThreadNum;
    /**
     * Name of the file requested from the device for the live cache; the copy is saved in
     * TrackService's route folder under the same name.
     */
    public static final String LIVE_CACHE_GPX_NAME = "current.gpx";
    /**
     * Single-run guard for downLiveCacheTrack; it is set before the runnable starts and cleared in
     * its afterRun.
     */
    private boolean isLiveCacheTrackDowning;


    /**
     * All flags start false, so nothing downloads until startDownloadTrack runs.
     */
    public TrackDownMgr(Context context, TrackService trackMgr){
        isDownloading=false;
        isDownLiveing=false;
        isEnableDown=false;
        downThreadNum=0;
        isLiveCacheTrackDowning = false;
        this.mContext=context;
        this.trackMgr=trackMgr;
        // Subscribes to three device message IDs so msgArrival receives them; the network listener
        // is added separately in init.
        AppLib.getInstance().devMgr.register(263169, this);
        AppLib.getInstance().devMgr.register(263170, this);
        AppLib.getInstance().devMgr.register(263171, this);
    }

    /**
     * Must be called once after construction so that onCameraWifiConnected and
     * onCameraWifiDisconnected are delivered.
     */
    public void init(){
        AppLib.getInstance().phoneMgr.netMgr.registerNetworkSwitchListener(this);
    }

    /**
     * 下载单个轨迹
     */
    abstract class DownListener implements DownloadProgressListener {
        /**
         * The file whose transfer is in progress. It is set through setCurTrackFile before each
         * download so the callbacks can update that file's flags and counters.
         */
        TrackFile curTrackFile;

        @Override
        public void onStart(long totalSize) {

        }

        @Override
        public boolean isInterrupt() {
            // Reports an interrupt whenever downloads are disabled, which ties every transfer
            // using this listener to isEnableDown.
            return !isEnableDown;
        }

        @Override
        public void onDownloadSize(long size) {

        }

        @Override
        public void onStopped(String filePath) {
            // Only logs; the file's flags are left untouched, so a stopped file counts as not
            // downloaded.
            VLog.d(TAG, "DownListener is stop, file is:" + curTrackFile);
        }

        public void setCurTrackFile(TrackFile curTrackFile) {
            // downTrack's callbacks dereference curTrackFile, so this must be called before each
            // download that uses the listener.
            this.curTrackFile = curTrackFile;
        }
    }

    /**
     * 下载单个轨迹文件
     * @param dev
     * @param fileName
     */
    public void doDownloadTrackOne(Device dev,String fileName) {

        // Listener for a single per-video file. onFinish turns a downloaded archive into extracted
        // files inside the file's own cache folder.
        DownListener downListener = new DownListener() {
            @Override
            public void onDownError(TransportException errInfo) {
                VLog.e(TAG, "onDownError:" + errInfo.toString());
            }
            @Override
            public void onFinish(String filePath) {
                VLog.v(TAG, "onFinish downedFile:" + filePath);
                // Finished .gpx files need no unpacking and are kept as they are.
                if(filePath.endsWith(".gpx")) {
                    return;
                }
                // The transport may have written the file somewhere other than filePath;
                // getgitDownPath finds the real location, or returns filePath unchanged.
                String gitFilePath = getgitDownPath(filePath);
                File gpxFile = new File(gitFilePath);
                // Anything under 100 bytes is treated as a broken download and deleted without
                // being unpacked.
                if(gpxFile.length() < 100) {
                    gpxFile.delete();
                    VLog.e(TAG, gitFilePath + " file length exception.");
                    return;
                }
                // Models that support tar.gz try gzip first and fall back to plain tar. Other
                // models try plain tar first and fall back to gzip. Each attempt first renames the
                // file to the extension that extractor expects.
                if (VerConstant.supportGitTargz(dev.model)) {
                    String targz = FileUtils.getFileNameNoEx(gitFilePath) + ".tar.gz";
                    File targzFile = new File(targz);
                    gpxFile.renameTo(targzFile);
                    // The extraction target is the per-file folder from getGesensor6Path, the same
                    // folder the archive was saved into.
                    if(!CommonUtil.doUnTarGz(targz, getGesensor6Path(dev, fileName), false)) {
                        VLog.e(TAG, gitFilePath + " doUnTarGz fail");
                        String tar = FileUtils.getFileNameNoEx(gitFilePath) + ".tar";
                        targzFile.renameTo(new File(tar));
                        if(!CommonUtil.unTar(tar, getGesensor6Path(dev, fileName), true)) {
                            VLog.e(TAG, gitFilePath + " unTar fail. delete it.");
                            return;
                        }
                    }
                } else {
                    String tar = FileUtils.getFileNameNoEx(gitFilePath) + ".tar";
                    File tarFile = new File(tar);
                    gpxFile.renameTo(tarFile);
                    if(!CommonUtil.unTar(tar, getGesensor6Path(dev, fileName), false)) {
                        VLog.e(TAG, gitFilePath + " unTar fail.");
                        String targz = FileUtils.getFileNameNoEx(gitFilePath) + ".tar.gz";
                        tarFile.renameTo(new File(targz));
                        if(!CommonUtil.doUnTarGz(targz, getGesensor6Path(dev, fileName), true)) {
                            VLog.e(TAG, gitFilePath + " doUnTarGz fail, delete it.");
                            return;
                        }
                    }
                }
            }
        };
        
        // For a bssid B and file name "abc.tar" the save path is CACHE_PATH_TRACK + trimmed B +
        // "/abc/abc.tar".
        File fileSave = new File(getGesensor6Path(dev, fileName) + "/" + fileName);
        String devFolder = StorageMgr.CACHE_PATH_TRACK + FileUtils.forceTrimFileName(dev.bssid);
        // Two checks: the per-file folder must lie inside the device folder, and the saved file
        // must lie inside the per-file folder. A name that resolves outside either is logged and
        // nothing is downloaded.
        if (!isInsideFolder(devFolder, new File(getGesensor6Path(dev, fileName)))
                || !isInsideFolder(getGesensor6Path(dev, fileName), fileSave)) {
            VLog.e(TAG, "track file out of folder: " + fileName);
            return;
        }

        try {
            // The outcome arrives through downListener. If the transport is uninitialised, only a
            // log line is written.
            dev.getTransportLayer(Device.FILE_TP).download(fileName, fileSave, downListener, dev.isUnLimitBrandWidth());
        } catch (TransportUnInitiallizedException exception) {
            VLog.v(TAG, "download file transport error:" + fileSave.getAbsolutePath());
        }
    }

    /**
     * 下载实时轨迹
     */
    private void downLive(final GpsTrack liveTrack, final Device dev){
        // Check and set happen under the object lock, so a second call while a live download runs
        // returns at once.
        synchronized (this) {
            if(isDownLiveing){
                return;
            }
            isDownLiveing=true;
        }
        new VRunnable("do_clean_and_download_live"){
            @Override
            protected void afterRun() {
                // Clearing the guard here lets the next startDownloadTrack launch a new live
                // download.
                isDownLiveing = false;
            }

            @Override
            public void vrun() {
                // liveTrack is null when startDownloadTrack found no live track. The runnable
                // still starts but does nothing.
                if(!dev.isConnected || liveTrack == null || liveTrack.isDownFinish() || !isEnableDown) {
                    return;
                }
                try {
                    // Unlike downOldTrack, doSometingOnTrackDownloadFinish is not called after the
                    // live track.
                    downTrack(liveTrack, dev);
                } catch (Exception e) {
                    VLog.e(TAG, e);
                }
            }
        }.start();
    }

    /**
     * 异步清理轨迹以及下载非实时轨迹
     * */
    private void downOldTrack(final ArrayList<GpsTrack> oldTracks, final Device dev) {
        // Same lock-guarded single-run check as downLive, using isDownloading.
        synchronized (this) {
            if(isDownloading){
                return;
            }
            isDownloading=true;
        }
        new VRunnable("do_clean_and_download_tracks") {
            @Override
            protected void afterRun() {
                isDownloading = false;
            }

            @Override
            public void vrun() {
                for(GpsTrack track : oldTracks) {
                    // A disconnect or disable ends the whole run. Finished tracks are skipped, and
                    // an exception in one track is logged before the loop moves to the next.
                    if(!dev.isConnected || !isEnableDown){
                        return;
                    }
                    if (track.isDownFinish()) {
                        continue;
                    }
                    try {
                        downTrack(track, dev);
                        // Called after every downTrack that returns normally, even if that track
                        // stopped early.
                        trackMgr.doSometingOnTrackDownloadFinish(track, dev);
                    } catch (Exception e) {
                        VLog.e(TAG, e);
                    }
                }
            }
        }.start();
    }

    private void downTrack(GpsTrack track, Device dev) {
        DownListener downListener = new DownListener() {
            @Override
            public void onDownError(TransportException errInfo) {
                // Counts failures per file; the loop below reads this counter right after download
                // returns.
                curTrackFile.downNum++;
                VLog.e(TAG, curTrackFile.name + " file download error num:" + curTrackFile.downNum, errInfo);
            }

            @Override
            public void onFinish(String filePath) {
                // A file is marked downloaded as soon as the transfer finishes, even if unpacking
                // below then fails and the archive is deleted.
                curTrackFile.isDownladOK = true;
                // Only types 0 and 2 are unpacked; files of any other type stay as downloaded.
                if (curTrackFile.type == 0 || curTrackFile.type == 2) {
                    String gitFilePath = getgitDownPath(filePath);
                    File gpxFile = new File(gitFilePath);
                    if(gpxFile.length() < 100) {
                        gpxFile.delete();
                        VLog.e(TAG, gitFilePath + " file length exception.");
                        return;
                    }
                    // gzip is used only when the model supports it and the file is type 0. Type 2
                    // files always go through plain tar.
                    if (VerConstant.supportGitTargz(dev.model) && curTrackFile.type == 0) {
                        String targz = FileUtils.getFileNameNoEx(gitFilePath) + ".tar.gz";
                        gpxFile.renameTo(new File(targz));
                        // Extracted into the track folder. On failure the archive is deleted and
                        // only a log line remains.
                        if(!CommonUtil.doUnTarGz(targz, track.getTrackFolderPath(), true)) {
                            //解压失败则删除
                            FileUtils.deleteFile(targz);
                            VLog.e(TAG, gitFilePath + " doUnTarGz fail. delete it.");
                            return;
                        }
                    } else {
                        String targz = FileUtils.getFileNameNoEx(gitFilePath) + ".tar";
                        gpxFile.renameTo(new File(targz));
                        if(!CommonUtil.unTar(targz, track.getTrackFolderPath(), true)) {
                            //解压失败则删除
                            FileUtils.deleteFile(targz);
                            VLog.e(TAG, gitFilePath + " unTar fail. delete it.");
                            return;
                        }
                    }
                }
            }
        };
        boolean isLowWifi = VerConstant.isLowWifi(dev.model);
        // Pulls files from the track until none remain, downloads are disabled or the device
        // disconnects.
        for (TrackFile file = track.getNextDownloadFile(); file != null && isEnableDown && dev.isConnected; file = track.getNextDownloadFile()) {
            // In playback mode a big file first waits 1 s, or 2 s for isYoumeraCustom. A low-WiFi
            // model then polls in 200 ms steps until 4 s have passed since the wait began, so the
            // total is about 4.2 s.
            if (AppLib.getInstance().liveMgr.isPlaybackMode() && file.isBigFile()) {//回放模式下下载大文件前先等待
                long startSleep = System.currentTimeMillis();
                TimeUtils.sleep(GlobalConfig.isYoumeraCustom() ? 2000L : 1000L);
                while (isLowWifi && System.currentTimeMillis() - startSleep <= 4000) {//低速WIFI最多等待4s
                    TimeUtils.sleep(200L);
                }
            }
            // The folder path is concatenated with no separator, so getTrackFolderPath's result is
            // used here as ending in one.
            File fileSave = new File(track.getTrackFolderPath() + file.name);
            if (!isInsideFolder(track.getTrackFolderPath(), fileSave)) {
                VLog.e(TAG, "track file out of folder: " + file.name);
                // A name resolving outside the track folder is marked downloaded and skipped
                // without any transfer.
                file.isDownladOK = true;
                continue;
            }
            try {
                // Must be set before download so the callbacks update this file.
                downListener.setCurTrackFile(file);
                // isDownladOK is checked right after this call, so the loop relies on the transfer
                // and its callbacks having completed when the call returns.
                dev.getTransportLayer(Device.FILE_TP).download(file.name, fileSave, downListener, dev.isUnLimitBrandWidth());
            } catch (TransportUnInitiallizedException exception) {
                VLog.v(TAG, "download file transport error:" + fileSave.getAbsolutePath());
                // An uninitialised transport ends downTrack at once, and cleanTrack is not run.
                return;
            }

            if (!file.isDownladOK) {
                // A failed transfer leaves a partial file, which is deleted. After a 2 s pause the
                // loop fetches the next file.
                fileSave.delete();
                VLog.v(TAG, file.downNum + " num downlown failed. " + fileSave.getName());
                if (file.downNum >= MAX_ALLOW_DOWN_ERRNUM) {
                    file.isDownladOK = true;//超过最大失败次数后标记为已下载，不再下载
                    // This return also skips cleanTrack for this track.
                    return;
                }
                TimeUtils.sleep(2000L);
            }
        }
        //分析和清理轨迹
        cleanTrack(track, dev);
    }

    /**
     * 1.清理数据操作
     * **/
    private void cleanTrack(GpsTrack track, Device dev){
        // Rescans the track folder before merging, so files extracted during this run are included
        // in the merge.
        track.scan();
        ArrayList<TrackPointData> pointDatas = new ArrayList<TrackPointData>();
        MotionTrack motionTrack = filterNewDownloadFiles(dev, track, pointDatas);
        // null means there was nothing new to merge, the merge failed, or no new file had route
        // data; in each case no database update happens.
        if (motionTrack == null) {
            return;
        }
        if (track.alreadyTime > 0) {
            //压缩轨迹并更新记录
            filterCompres(dev, track, null, 9999, 1);
            LocalStoryService.instance().traceMgr.updateTrack(motionTrack, track, dev, pointDatas);
            this.trackMgr.notifyMessage(721153, track);
            if (track.isLive()) {
                // For a live track, clears the live cache up to the stored end point and the
                // covered time of start + alreadyTime. It then refreshes the current track lookup
                // and notifies listeners of the live cache.
                trackMgr.getLiveCacheTrack().clearByTime(track.pointEnd, track.start + track.alreadyTime);
                this.trackMgr.findTrackByTime(2147483647000L);
                this.trackMgr.notifyMessage(721155, trackMgr.getLiveCacheTrack());
            }
        }
    }


    /**
     * 2.gps轨迹压缩清理
     * @param track
     */
    private void filterCompres(Device dev, GpsTrack track, List<GpsRmcInfo> gpsInfos,int sameMaxNum, int compresTime) {
        // Limits outside 2 to 9999 end the method with the file untouched.
        if(sameMaxNum < 2 || sameMaxNum > 9999) {//2-9999有效
            return;
        }
        FileWriter newBw = null;
        try {
            // Matches names like GPS_<14 digits>_600_3_15000.txt: group 1 is the 14 digits, group
            // 2 is 600, group 4 is 3 and group 5 is 15000. The last two fields are optional.
            Pattern pattern = Pattern.compile("GPS_([0-9]{14})_([0-9]{1,8})(_([0-9]{1,8})_([0-9]{1,8}))?.txt");
            Matcher matcher = pattern.matcher(track.trackFileName);
            if(!matcher.matches()) {
                VLog.v(TAG, "can not filter compres, because gps track file name no matches. " + track);
                return;
            }
            String lineTag = matcher.group(5);
            // Without the optional fields, or with a stored count below the limit, nothing is
            // rewritten. With a limit of 9999, a file tagged 5000 is left alone.
            if(StringUtils.isEmpty(lineTag) || Integer.parseInt(lineTag) < sameMaxNum) {
                VLog.v(TAG, "not need filter compres, gps line num tag condition down. " + track);
                return;
            }

            if(gpsInfos == null) {
                // Only the first level reads the file; deeper levels receive the already filtered
                // list.
                gpsInfos = MapUtils.getRoutesByFlie(dev, new File(track.getTrackFilePath()));
            }
            int originSize = gpsInfos.size();
            // The file is rewritten only at the level where the points fit. A new one is written
            // to a temp file whose name, once whole, it takes, and only then is the old file
            // deleted; its last name field is the new count, e.g. _3_15000 becomes _3_8000.
            // Groups 1, 2 and 4 are copied unchanged.
            if (originSize <= sameMaxNum) {
                // Records the final point count on the track.
                track.alreadyTake = originSize;
                String newFullPath = track.getTrackFolderPath() + "GPS_" + matcher.group(1) + "_" + matcher.group(2) + "_" + matcher.group(4) + "_" + originSize + ".txt";
                File newFile = new File(newFullPath);
                File tempFile = new File(track.getTrackFolderPath() + "GPS_" + matcher.group(1) + "_temp.txt");
                newBw = new FileWriter(tempFile);
                // Writes event lines, the RMC line, the optional GGA line and the sensor line, in
                // the same order filterNewDownloadFiles uses.
                for (GpsRmcInfo info : gpsInfos) {
                    if (info.eventDatas != null) {
                        for (TrackPointData pointData : info.eventDatas) {
                            newBw.append(pointData.originalFlag + LINE_SPLIT);
                        }
                    }
                    newBw.append(info.getRmc() + LINE_SPLIT);
                    if(info.getGpgga() != null) {
                        newBw.append(info.getGpgga() + LINE_SPLIT);
                    }
                    if (info.sensorDatas != null && info.sensorDatas.originalFlag != null) {
                        newBw.append(info.sensorDatas.originalFlag + LINE_SPLIT);
                    }
                }
                // Closing marker line written after the last point.
                newBw.append("$GPSENDTIME" + LINE_SPLIT);
                newBw.close();
                if (!tempFile.renameTo(newFile)) {
                    // Thrown into the catch below, which logs it; the original file is still in
                    // place at this point.
                    throw new IOException("rename to " + newFile + " failed");
                }
                // Under the same name the rename has already replaced the old file.
                if (!newFullPath.equals(track.getTrackFilePath())) {
                    new File(track.getTrackFilePath()).delete();
                }
                track.trackFileName = newFile.getName();
                VLog.i(TAG, "result ok end with compres level:" + compresTime + " size:" + gpsInfos.size() + " " + track);
                return;
            }

            // The first filtering pass runs at level 2 because cleanTrack starts at 1. The level
            // is passed to isPointValid, so each deeper pass can filter differently.
            compresTime++;
            List<GpsRmcInfo> gpsRmcInfos = new ArrayList<GpsRmcInfo>();
            GpsRmcInfo frontPoint = null;
            for (GpsRmcInfo info : gpsInfos) {
                if(frontPoint == null) {
                    gpsRmcInfos.add(info);
                    frontPoint = info;
                } else if(info.eventDatas != null || MapUtils.isPointValid(frontPoint, info, compresTime)) {
                    gpsRmcInfos.add(info);
                    frontPoint = info;
                }
            }
            GpsRmcInfo lastPoint = gpsInfos.get(gpsInfos.size() - 1);
            // Reference comparison: the final input point is appended if the filter dropped it, so
            // the thinned route keeps both its first and last points.
            if(frontPoint != lastPoint) {
                gpsRmcInfos.add(lastPoint);
            }
            VLog.i(TAG, "compres level:" + compresTime + " result:" + gpsRmcInfos.size() + " " + track);
            // Recurses until the list fits the limit, at which point the rewrite branch above
            // runs.
            filterCompres(dev, track, gpsRmcInfos, sameMaxNum, compresTime);
        } catch (Exception e) {
            // Failures at any level are logged here and end the compression.
            VLog.e(TAG, "compres level:" + compresTime + "\u3000" + track , e);
        } finally {
            IoUtils.closeSilently(newBw);
        }

    }

    public MotionTrack filterNewDownloadFiles(Device dev, GpsTrack track, ArrayList<TrackPointData> outPointDatas) {
        // The downloaded GPS files not yet merged into the track file; an empty list returns null
        // with nothing changed.
        ArrayList<TrackFile> newGpsDownloadInfos = track.getNeedFilterGpsFiles();
        VLog.v(TAG, "filterNewDownloadFiles() " + track.trackFolderName + " needFilterFiles " + newGpsDownloadInfos.size());
        if (newGpsDownloadInfos.isEmpty()) {
            return null;
        }

        float maxSpeed = 0;
        double totalDistance = 0;
        GpsRmcInfo lastRmcInfo = null, newRmcInfo = null;
        boolean isFind = false;
        GpsRmcInfo firstGpsTrackPoint = null;
        double totalElevationStrs = 0.0;
        int totalElevationStr = 0;
        // Point and event counters continue from the totals stored on the track.
        int totalTake = track.alreadyTake;
        int totalEvt = track.alreadyEvt;
        double addElevation = 0.0;
        double topElevation = 0.0;
        String oldPath = track.getTrackFilePath();
        String tempPath = track.getTrackFolderPath() + "GPS_" + MapUtils.formatCameraTimeStr(track.start, false) + "_temp.txt";

        // The existing merged file is copied to a temp file named after the track start, and new
        // points are appended to the copy. If no merged file exists, the temp file starts empty. A
        // failed copy aborts before anything changes.
        if(new File(oldPath).exists() && !FileUtils.copyFile(oldPath, tempPath)) {
            VLog.e(TAG, "filterNewDownloadFiles() cache old track failed.");
            return null;
        }

        File newFile = new File(tempPath);
        FileWriter newBw = null;

        try {
            // Opened in append mode so the copied old content stays in front of the new points.
            newBw = new FileWriter(newFile, true);
            for (TrackFile trackFile : newGpsDownloadInfos) {
                File trackDataFile = new File(track.getTrackFolderPath() + trackFile.name);
                // Files resolving outside the track folder are skipped.
                if (!isInsideFolder(track.getTrackFolderPath(), trackDataFile)) {
                    continue;
                }
                List<GpsRmcInfo> newGpsRmcInfos = MapUtils.getRoutesByFlie(dev, trackDataFile);
                if (newGpsRmcInfos.isEmpty()) {
                    continue;
                }
                // The very first point of the run is written unconditionally. It becomes the
                // reference for isPointValid and distance, and the start point of the result.
                if (newRmcInfo == null) {
                    lastRmcInfo = newGpsRmcInfos.get(0);
                    newRmcInfo = lastRmcInfo;
                    totalTake++;
                    newBw.append(newRmcInfo.getRmc() + LINE_SPLIT);
                    if(newRmcInfo.getGpgga() != null) {
                        newBw.append(newRmcInfo.getGpgga() + LINE_SPLIT);
                    }
                    if (newRmcInfo.sensorDatas != null && newRmcInfo.sensorDatas.originalFlag != null) {
                        newBw.append(newRmcInfo.sensorDatas.originalFlag + LINE_SPLIT);
                    }

                    firstGpsTrackPoint = lastRmcInfo;
                }
                for (GpsRmcInfo newGpsRmcInfo : newGpsRmcInfos) {
                    // Only points inside the file's own window count, bounds included. With start
                    // 1000 and duration 60000, times 1000 to 61000 pass.
                    if (newGpsRmcInfo.time < trackFile.start || newGpsRmcInfo.time > trackFile.start + trackFile.duration) {
                        continue;
                    }
                    // Points with events are always written, with their event lines before the RMC
                    // line. The events are also counted and handed to the caller through
                    // outPointDatas.
                    if (newGpsRmcInfo.eventDatas != null) {
                        outPointDatas.addAll(newGpsRmcInfo.eventDatas);
                        for (TrackPointData pointData : newGpsRmcInfo.eventDatas ) {
                            totalEvt++;
                            newBw.append(pointData.originalFlag + LINE_SPLIT);
                        }
                        totalTake++;
                        newBw.append(newGpsRmcInfo.getRmc() + LINE_SPLIT);
                        if(newGpsRmcInfo.getGpgga() != null) {
                            newBw.append(newGpsRmcInfo.getGpgga() + LINE_SPLIT);
                        }
                        if (newGpsRmcInfo.sensorDatas != null && newGpsRmcInfo.sensorDatas.originalFlag != null) {
                            newBw.append(newGpsRmcInfo.sensorDatas.originalFlag + LINE_SPLIT);
                        }
                        newRmcInfo = newGpsRmcInfo;
                    } else if (MapUtils.isPointValid(newRmcInfo, newGpsRmcInfo)) {
                        totalTake++;
                        newBw.append(newGpsRmcInfo.getRmc() + LINE_SPLIT);
                        if(newGpsRmcInfo.getGpgga() != null) {
                            newBw.append(newGpsRmcInfo.getGpgga() + LINE_SPLIT);
                        }
                        if (newGpsRmcInfo.sensorDatas != null && newGpsRmcInfo.sensorDatas.originalFlag != null) {
                            newBw.append(newGpsRmcInfo.sensorDatas.originalFlag + LINE_SPLIT);
                        }
                        newRmcInfo = newGpsRmcInfo;
                    }

                    // Speed, distance, sensor and elevation figures use every in-window point,
                    // written or not. Distance is measured between consecutive in-window points.
                    maxSpeed = Math.max(maxSpeed, newGpsRmcInfo.floorSpeed);
                    totalDistance += MapUtils.getDistance(lastRmcInfo, newGpsRmcInfo);
                    if (track.sensorStatus != 1 && newGpsRmcInfo.sensorDatas != null && newGpsRmcInfo.sensorDatas.isValid) {
                        // Once any point has valid sensor data the track's sensorStatus becomes 1
                        // and stays there.
                        track.sensorStatus = 1;
                    }
                    //记录海拔数据
                    if (newGpsRmcInfo.getGpgga() != null) {
                        track.isContainElevation = true;
                        topElevation = Math.max(topElevation,newGpsRmcInfo.elevation);
                        totalElevationStrs += newGpsRmcInfo.elevation;
                        totalElevationStr += 1;
                        // Only rises are summed. For elevations 100, 105, 103 and 110 the climb is
                        // 5 + 7 = 12. topElevation starts at 0, so it never goes below 0.
                        if (newGpsRmcInfo.getGpgga() != null && newGpsRmcInfo.elevation > lastRmcInfo.elevation) {
                            addElevation += (newGpsRmcInfo.elevation - lastRmcInfo.elevation);
                        }
                    }
                    lastRmcInfo = newGpsRmcInfo;
                }
                // Set for any file that had route data, even if none of its points fell inside the
                // window.
                isFind = true;
            }
            // If the final in-window point was filtered out, it is written anyway so the file ends
            // at the true last position.
            if(lastRmcInfo != null && !lastRmcInfo.equals(newRmcInfo)) {//最后一个点未写入时补写
                if (lastRmcInfo.eventDatas != null) {
                    for (TrackPointData pointData : lastRmcInfo.eventDatas ) {
                        totalEvt++;
                        newBw.append(pointData.originalFlag + LINE_SPLIT);
                    }
                }
                totalTake++;
                newBw.append(lastRmcInfo.getRmc() + LINE_SPLIT);
                if(lastRmcInfo.getGpgga() != null) {
                    newBw.append(lastRmcInfo.getGpgga() + LINE_SPLIT);
                }
                if (lastRmcInfo.sensorDatas != null && lastRmcInfo.sensorDatas.originalFlag != null) {
                    newBw.append(lastRmcInfo.sensorDatas.originalFlag + LINE_SPLIT);
                }
            }
        } catch (Exception e) {
            // On a write failure the temp file is removed and null returned. The track fields and
            // the old file stay as they were.
            VLog.e(TAG, "Write new track file falied.", e);
            IoUtils.closeSilently(newBw);
            newFile.delete();
            return null;
        } finally {
            IoUtils.closeSilently(newBw);
        }

        // maxSpeed holds floorSpeed values; GpsRmcInfo.speed converts the maximum before it is
        // compared with the stored peak.
        track.peakSpeed = Math.max(track.peakSpeed, GpsRmcInfo.speed(maxSpeed));
        TrackFile lastTrackFile = newGpsDownloadInfos.get(newGpsDownloadInfos.size()-1);
        long oldAlreadyTime = track.alreadyTime;
        int oleAlreadyTake = track.alreadyTake;
        int oldAlreadyEvt = track.alreadyEvt;
        // Covered time runs from the track start to the end of the last file in the list. For
        // start 1000, last file start 50000 and duration 10000, that is 59000.
        track.alreadyTime = lastTrackFile.start + lastTrackFile.duration - track.start;
        track.alreadyTake = totalTake;
        track.alreadyEvt = totalEvt;
        File newTrackFile = new File(track.getTrackFolderPath() + track.createTrackFileName());
        // The totals are set before createTrackFileName is called and restored if the rename
        // fails, so a failed rename leaves the track's totals as they were.
        if(!newFile.renameTo(newTrackFile)) {
            track.alreadyTime = oldAlreadyTime;
            track.alreadyTake = oleAlreadyTake;
            track.alreadyEvt = oldAlreadyEvt;
            VLog.e(TAG, "filterNewDownloadFiles rename failed. " + newTrackFile);
            return null;
        }
        track.trackFileName = newTrackFile.getName();
        // The previous merged file is deleted only after the new one is in place.
        new File(oldPath).delete();
        // The rewritten file is kept, but null tells cleanTrack to skip the database update.
        if(!isFind) {
            VLog.i(TAG, "filterNewDownloadFiles new download not find valid GPRMC data." + track);
            return null;
        }
        if (track.pointStart == null) {
            // Only the first merge sets the start point; every merge moves the end point.
            track.pointStart = firstGpsTrackPoint;
        }
        track.pointEnd = lastRmcInfo;
        MotionTrack motionTrack = new MotionTrack();
        motionTrack.createTime = track.start;
        motionTrack.startPos = firstGpsTrackPoint.getLocaticonFlag("////");
        motionTrack.endPos = lastRmcInfo.getLocaticonFlag("////");
        motionTrack.sensorStatus = track.sensorStatus;
        motionTrack.peakSpeed = track.peakSpeed;
        // track.duration is in milliseconds, so totalTime is in seconds; the mileage below is
        // truncated to an int.
        motionTrack.totalTime = track.duration / 1000;
        motionTrack.totalMileage = (int) totalDistance;
        // Stored as "sum/count", for example 450.0/3 for three GGA points.
        motionTrack.totalElevationStr = totalElevationStrs + "/" + totalElevationStr;
        motionTrack.topElevation = topElevation;
        motionTrack.addElevation = addElevation;
        // Two extra point records of types 7 and 8 carry the first and last positions of this
        // merge, with time, coordinates, speed and elevation.
        TrackPointData tp = new TrackPointData();
        tp.type = 7;
        tp.time = firstGpsTrackPoint.time;
        tp.devBssid = dev.bssid;
        tp.latitude = firstGpsTrackPoint.getLatitude();
        tp.longitude = firstGpsTrackPoint.getLongitude();
        tp.speed = firstGpsTrackPoint.getSpeed();
        tp.elevation = firstGpsTrackPoint.elevation;
        outPointDatas.add(tp);
        tp = new TrackPointData();
        tp.type = 8;
        tp.time = lastRmcInfo.time;
        tp.devBssid = dev.bssid;
        tp.latitude = lastRmcInfo.getLatitude();
        tp.longitude = lastRmcInfo.getLongitude();
        tp.speed = lastRmcInfo.getSpeed();
        tp.elevation = lastRmcInfo.elevation;
        outPointDatas.add(tp);
        return motionTrack;
    }

    /**
     * 获得需要下载轨迹相关文件列表
     * @param startTime
     * @param endTime
     * */
    public List<String> getDownloadTrackNameList(long startTime, long endTime) {
        List<String> fileNames = new ArrayList<>();
        List<GpsTrack> needDownLoadTracks = new ArrayList<>();
        for (GpsTrack track: trackMgr.tracks) {
            // A track is chosen only if startTime or endTime lies strictly inside it. A track
            // lying wholly within the range, or touching it only at a bound, is not chosen.
            if (track.start < startTime && startTime < track.start + track.duration) {
                needDownLoadTracks.add(track);
            }else if (track.start < endTime && endTime < track.start + track.duration){
                needDownLoadTracks.add(track);
            }
        }
        for (GpsTrack track: needDownLoadTracks) {
            for (TrackFile trackFile: track.gpsFileNames) {
                // Files are chosen if the range start or end lies strictly inside them, or if they
                // lie strictly within the range. For range 100 to 200, a file spanning 50 to 120
                // matches the first test and one spanning 150 to 170 the third.
                if (trackFile.start < startTime && startTime < trackFile.start + trackFile.duration){
                    fileNames.add(trackFile.name);
                } else if (trackFile.start < endTime && endTime < trackFile.start + trackFile.duration){
                    fileNames.add(trackFile.name);
                } else if (startTime < trackFile.start && trackFile.start + trackFile.duration < endTime){
                    fileNames.add(trackFile.name);
                }
            }
            // Tar files use the same tests. A name present in both lists is added twice.
            for (TrackFile trackFile: track.gpsTarNames) {
                if (trackFile.start < startTime && startTime < trackFile.start + trackFile.duration){
                    fileNames.add(trackFile.name);
                } else if (trackFile.start < endTime && endTime < trackFile.start + trackFile.duration){
                    fileNames.add(trackFile.name);
                } else if (startTime < trackFile.start && trackFile.start + trackFile.duration < endTime){
                    fileNames.add(trackFile.name);
                }
            }
        }
        return fileNames;
    }


    public void downloadTrackList(final Device dev, final List<VVideo> videos) {
        if (videos == null || videos.isEmpty()){
            return;
        }

        // Runs on the thread pool; each video's window runs from createTime to createTime +
        // duration, and the videos are handled one after another.
        VThreadPool.start(new VRunnable("Gsensor6gpx_downloadTrackList") {
            @Override
            public void vrun() {
                for (VVideo video : videos) {
                    syncDownloadTrack(dev, video.createTime, video.createTime + video.duration);
                }
            }
        });
    }

    private void syncDownloadTrack(Device dev, long startTimeStamp,long endTimeStamp){
        VLog.v(TAG,"startTimestamp:" + startTimeStamp + "   endTimestamp:" + endTimeStamp);
        List<String> list = getDownloadTrackNameList(startTimeStamp,endTimeStamp);
        VLog.v(TAG,"downloadTrackNameList:" + list.toString());
        for (String s : list){
            String path = getGesensor6Path(dev,s);
            File f = new File(path);
            // The check is on the per-file folder, not the file. An existing folder, for example
            // from an earlier extraction, blocks a new download.
            if (!f.exists()){
                VLog.v(TAG,"getGsensor6Path not exists:" + s);
                doDownloadTrackOne(dev,s);
            }
        }
    }

    public String getGesensor6Path(Device dev,String s){
        // Keeps the text before the first dot, so "abc.tar.gz" becomes "abc"; a name without a dot
        // is kept whole.
        String name = s.split("\\.")[0];
        return StorageMgr.CACHE_PATH_TRACK + FileUtils.forceTrimFileName(dev.bssid) + "/" + name;
    }


    /**
     * 查找下载文件实际所在路径，找不到时返回原路径
     */
    final String getgitDownPath(String gitUrl) {
        // An existing file is returned unchanged.
        if(FileUtils.isFileExist(gitUrl)) {
            return gitUrl;
        }
        String urlNoName = FileUtils.getFileUrlNoName(gitUrl);
        if(!new File(gitUrl).exists()) {
            // Splits the parent path into the path without its numeric time folder and that
            // folder's numeric prefix; null means no such folder was found.
            String result[] = findFileDevMacPath(urlNoName);
            if (result != null) {
                String newPath = "";
                boolean isFind = false;
                String fileName = "";
                VLog.v(TAG, result[0] + " ---- " + result[1]);
                File folder = new File(result[0]);
                if(!folder.exists() || !folder.isDirectory()) {
                    VLog.v(TAG, "find folde unexists");
                    return gitUrl;
                }
                File[] files = folder.listFiles();
                // The first entry whose name contains the prefix is taken. For a parent path
                // /a/b/cache/12345678901234_60 and an entry 12345678901234_65, the result is
                // /a/b/cache/12345678901234_65/ plus the original file name.
                for (int i = 0;i < files.length;i++){
                    fileName = files[i].getName();
                    if(fileName.contains(result[1])){
                        isFind = true;
                        break;
                    }
                }
                if(isFind){
                    newPath = result[0] + fileName + "/" + FileUtils.getFileName(gitUrl);
                }else{
                    return gitUrl;
                }
                VLog.v(TAG, "isFind:" +  gitUrl + " ---- " + newPath);
                return newPath;
            }
        }
        return gitUrl;
    }


    /**
     * 拆分路径：[0]为去掉时间目录后的路径，[1]为时间目录中的数字前缀
     * */
    private String[] findFileDevMacPath(String gitUrl) {
        String[] items = gitUrl.split("/");
        String[] ret = {"", ""};
        int findIndex = -1;
        for (int i = 0; i < items.length; i++) {
            // Segments shorter than 14 characters are always kept. Longer ones are dropped and
            // recorded if their text before the first underscore is numeric. The last such segment
            // wins.
            if (items[i].length() < 14) {
                ret[0] += items[i] + "/";
                continue;
            }
            String[] tmp = items[i].split("_");
            if (StringUtils.isNumeric(tmp[0])) {
                findIndex = i;
                ret[1] = tmp[0];
            } else {
                ret[0] += items[i] + "/";
            }
        }
        VLog.v(TAG, "findTimeIndex:" + findIndex);
        // null is returned when no numeric segment was found or the kept path is 10 characters or
        // fewer.
        if (findIndex == -1 || ret[0].length() <= 10) {
            return null;
        }
        return ret;
    }


    /**
     * 下载实时轨迹数据文件
     * */
    public void downLiveCacheTrack(final Device dev) {
        // Only a connected device is handled, and the flag skips the call while a previous fetch
        // is still running.
        if((dev!=null)&&(dev.isConnected)) {
            if(isLiveCacheTrackDowning) {
                return;
            }
            isLiveCacheTrackDowning = true;
            new VRunnable("do_download_live_cache" + LIVE_CACHE_GPX_NAME) {
                @Override
                protected void afterRun() {
                    super.afterRun();
                    isLiveCacheTrackDowning = false;
                }
                @Override
                public void vrun() {
                    File fileSave = new File(trackMgr.getRouteFileFolder()+ LIVE_CACHE_GPX_NAME);
                    // Any stale copy is removed first so the parse reads only the fresh download.
                    if(fileSave.exists()) {
                        fileSave.delete();
                    }
                    try {
                        dev.getTransportLayer(Device.FILE_TP).download(LIVE_CACHE_GPX_NAME, fileSave, null, dev.isUnLimitBrandWidth());
                        ArrayList<TrackPointData> pointDatas = new ArrayList<TrackPointData>();
                        // The parsed routes and point data replace the live cache. Then the
                        // current track lookup is refreshed and listeners are notified.
                        trackMgr.getLiveCacheTrack().updateCache(MapUtils.getRoutesByFlie(dev, fileSave, pointDatas), pointDatas);
                        trackMgr.findTrackByTime(2147483647000L);
                        trackMgr.notifyMessage(721155, trackMgr.getLiveCacheTrack());
                    } catch (TransportUnInitiallizedException exception) {
                        VLog.v(TAG, "download file transport error:" + fileSave.getAbsolutePath());
                    }
                }
            }.start();
        }
    }


    /**
     * 下载整合轨迹点
     *
     */
    public void downTotalTrackFile(GpsTrack track, Device dev) {
        try {
            // The combined points file is saved into the track folder under the name stored on the
            // track.
            File file = new File(track.getTrackFolderPath()+track.trackTotalName);
            if (!isInsideFolder(track.getTrackFolderPath(), file)) {
                VLog.e(TAG, "track file out of folder: " + track.trackTotalName);
                return;
            }
            dev.getTransportLayer(Device.FILE_TP).download(track.trackTotalName, file, null, dev.isUnLimitBrandWidth());
            List<TrackPointData> trackPointDatas = new ArrayList<TrackPointData>();
            // Only the point data is used; the returned route list is discarded.
            MapUtils.getRoutesByFlie(dev, file, trackPointDatas);
            for (TrackPointData data : trackPointDatas) {
                // Each point is inserted or updated together with the track's start and duration.
                LocalStoryService.instance().pointDao.insertAndUpdate(data, track.start, track.duration);
            }
        } catch (TransportUnInitiallizedException exception) {
        }
    }


    private static boolean isInsideFolder(String folder, File file) {
        try {
            // Canonical paths resolve ".." and symbolic links before comparing, so a name such as
            // "../x" is caught.
            String base = new File(folder).getCanonicalPath();
            String target = file.getCanonicalPath();
            // The separator is appended so that /data/track2 does not count as inside /data/track.
            // The folder itself counts as inside, and any IOException counts as outside.
            return target.equals(base) || target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }


    public ArrayList<GpsTrack> scanNativeTrack(Device dev, String trackRootPath) {
        // Starts the asynchronous live cache fetch before scanning.
        downLiveCacheTrack(dev);
        ArrayList<GpsTrack> tracks = new ArrayList<GpsTrack>();
        File[] files = new File(trackRootPath).listFiles();
        if(files!= null && files.length > 0) {
            // Only subfolders named <14 digits>_<1 to 8 digits> become tracks; files, other names
            // and a missing root are skipped, and a missing root gives an empty list.
            Pattern pattern = Pattern.compile("([0-9]{14})_([0-9]{1,8})");
            for (File file : files) {
                Matcher matcher = pattern.matcher(file.getName());
                if(!file.isDirectory() || !matcher.matches()) {
                    continue;
                }
                GpsTrack track = new GpsTrack(trackRootPath);
                track.trackFolderName = file.getName();
                track.start = MapUtils.parseCameraTimeStr(matcher.group(1), true);
                // The second group is in seconds, so a folder ending in _600 gives a duration of
                // 600000 ms.
                track.duration = Integer.parseInt(matcher.group(2)) * 1000;
                tracks.add(track);
            }
        }
        GpsTrack.sort(tracks, false);
        return tracks;
    }


    public void startDownloadTrack(Device dev) {
        ArrayList<GpsTrack> oldTracks = new ArrayList<GpsTrack>();
        GpsTrack liveTrack = null;
        synchronized (trackMgr.tracks) {
            // The first live track in the list is the live one. Every other track, including any
            // further live track, joins oldTracks. The list lock is held only while splitting.
            for (GpsTrack track : trackMgr.tracks) {
                if (liveTrack == null && track.isLive()) {
                    liveTrack = track;
                } else {
                    oldTracks.add(track);
                }
            }
        }
        // Set before both runnables start, because each checks the flag at once.
        isEnableDown = true;
        //下载实时gps轨迹文件
        downLive(liveTrack, dev);
        //过滤分析本地已下载轨迹和下载未下载轨迹
        downOldTrack(oldTracks, dev);
    }
    /**
     * 停止轨迹文件下载
     */
    public void stopDownloadTrack(){
        VLog.d(TAG,"stopDownloadTrack");
        // Only clears the flag. Running loops notice it at their next check, and active transfers
        // see it through isInterrupt.
        isEnableDown = false;
    }


    /**
     * 设备消息处理
     */
    @Override
    public boolean msgArrival(int msgId,Object obj){
        switch (msgId){
            // Disables downloads and asks TrackService to clear its pending download files.
            case 263169:
                isEnableDown = false;
                this.trackMgr.cleanTrackNeedDownFiles();
                break;
            case 263170:
            case 263171:
                // Both messages make TrackService query the tar list again.
                this.trackMgr.queryTrackTarList();
                break;
        }
        // false is returned for every message ID.
        return false;
    }

    @Override
    public void onInternetConnected(WifiHandler oldWifiHandler) {}

    @Override
    public void onCameraWifiConnected(Device dev) {
        // scanNativeTrack also triggers this fetch, but the guard flag prevents a second
        // concurrent fetch.
        downLiveCacheTrack(dev);
        startDownloadTrack(dev);
    }

    @Override
    public void onCameraWifiDisconnected(boolean networkChange) {
        // Only disables downloads; the running loops also check dev.isConnected.
        isEnableDown = false;

    }

}

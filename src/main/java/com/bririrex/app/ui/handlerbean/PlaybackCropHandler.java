/*
 * Tracks one crop session over consecutive playback recording files and turns it into a single
 * saved video. Files are added in playback order: the first is clipped from offsetStart and the
 * last up to endTime, which is the player time read when the session ends. Middle files are kept
 * whole. calcTotalDuration applies the same rules to report progress, and getDuration caches the
 * result in lastDuration. Each of the three complete methods acts only once, guarded by finished.
 * saveFile then runs concatVideo on a background thread and reports through the callback, with
 * saving and video blocking any second save.
 */
package com.bririrex.app.ui.handlerbean;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.albummgr.mode.VVideo;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.bz.statistic.model.StatisticConstant;
import com.bririrex.app.sdk.bz.statistic.model.StatisticCountInfo;
import com.bririrex.app.sdk.bz.video.VideoOperateService;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.player.AbsMediaPlayerLib;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class PlaybackCropHandler {
    /**
     * Used as the log tag and as the prefix of the save thread's name.
     */
    public String                        TAG        = getClass().getSimpleName();

    private final AbsMediaPlayerLib      playerLib;
    private final PlaybackCropCallback   callback;

    /***裁剪开始播放器时的时间（单位毫秒）*/
    public final long                    offsetStart;
    /***裁剪点在录像列表中时间*/
    public final long                 start;                       
    
    /***保存时间结束播放器时间*/
    long                                 endTime;
    /***first File*/
    String                               firstFile;
    /***last  File*/
    String                               lastFile;
    /***裁剪的文件的总时长（单位毫秒）*/
    long                                 lastDuration;
    /***裁剪过程是否结束标志*/
    boolean                              finished;
    /***是否静音*/
    boolean                              muted;
    /**成片视频*/
    private VVideo                            video;
    /**后台保存是否进行中*/
    private volatile boolean                  saving;

    /**
     * Insertion order equals add order, so iteration runs from the first file to the last. A value
     * stays null until a duration is set or computed.
     */
    private final LinkedHashMap<String, Long> files      = new LinkedHashMap<String, Long>();

    /**
     * The callbacks fire inside the constructor, after the starting file and its duration are
     * recorded.
     */
    public PlaybackCropHandler(AbsMediaPlayerLib playerLib, PlaybackCropCallback callback, long start, long offsetStart, String currFile, long currFileDuration) {
        this.playerLib = playerLib;
        this.start = start;
        this.offsetStart = offsetStart;
        this.callback = callback;
        addFile(currFile);
        setFileDuration(currFile, currFileDuration);
        this.callback.onCreated(this);
        reportCutStart();
        callback.onStart(true, this);
    }

    /**
     * 按首尾文件截取片段并拼接成一个视频
     */
    private VVideo concatVideo(Device curDev, boolean mute) throws Exception {
    	// The temp paths are fixed, so old outputs are deleted first to keep leftovers from an
    	// earlier run out of this one.
    	String finalPath = StorageMgr.CACHE_PATH_TEMP_PLAYBACK + "final_concat";
    	String concatPart1 = StorageMgr.CACHE_PATH_TEMP_PLAYBACK + "cutting_part_1";
    	String concatPart2 = StorageMgr.CACHE_PATH_TEMP_PLAYBACK + "cutting_part_2";
    	FileUtils.deleteFile(finalPath);
        FileUtils.deleteFile(concatPart1);
        FileUtils.deleteFile(concatPart2);
        
        long endDur = 0;
        ArrayList<String> mediaList = new ArrayList<String>();
		for(Map.Entry<String, Long> entry : files.entrySet()){
			String fpath = entry.getKey();
            Long fileDur = entry.getValue();
            int i = 0;
            // Files with unknown or zero duration, or missing on disk, are left out of the output.
            if(fileDur == null || fileDur == 0 || !(new File(fpath).exists())) continue;
            
            // With one file the clip offsetStart..endTime goes straight to finalPath with no
            // concat, so offsetStart 5000 and endTime 20000 give a 15 s clip.
            if(fpath.equals(firstFile) && fpath.equals(lastFile)) {
                i = VideoOperateService.splitVideo(offsetStart, endTime, fileDur, fpath, finalPath, true);
                if(i != 0){
                	return null;
                }
                return copyFileToSavePath(curDev, finalPath);
            } else if(fpath.equals(firstFile)){
                endDur = fileDur;
                i = VideoOperateService.splitVideo(offsetStart, endDur, fileDur, fpath, concatPart1, true);
                // A failed split drops that piece and the concat continues without it.
                if(i == 0){
                	mediaList.add(concatPart1);
                }
            } else if(fpath.equals(lastFile)){
                endDur = endTime;
                i = VideoOperateService.splitVideo(0, endDur, fileDur, fpath, concatPart2, true);
                if(i == 0){
                	mediaList.add(concatPart2);
                }
    		} else {
    			mediaList.add(fpath);
    		}
		}
		// The device decides which concat routine builds finalPath; a nonzero result aborts with
		// null.
		if(VerConstant.supportConcatVideoComposer(curDev)){
			if(VideoOperateService.concatVideoComposer(mediaList, finalPath, mute) != 0){
				return null;
			}
		}else {
			if(VideoOperateService.concatVideo(mediaList, finalPath, mute) != 0){
				return null;
			}
		}	
		
		return copyFileToSavePath(curDev, finalPath);
	}

    public void addFile(String file){
    	// Calls after finishing, null files and repeats are ignored; a repeated file keeps its
    	// first position.
    	if(finished || file == null || files.containsKey(file)){
    		return;
    	}
    	// firstFile is set once, by the first accepted file.
    	firstFile = (firstFile != null)?firstFile : file;
		
		lastFile = file;
        files.put(file, null);
        // Adding a file resets endTime because the old value referred to the previous last file;
        // it is read again when the session ends.
        endTime = 0;
    }	    
    
    /**
     * 编辑后的视频另存到相册
     */
    VVideo copyFileToSavePath(Device curDev, String tempFile) {
        VVideo video = null;
        try{
        	VLog.d(TAG, "copyFileToSavePath start");
        	// The temp file's duration is divided by 1000 for the name, so 15200 becomes 15.
        	video = buildOutputVideo(curDev, VideoOperateService.getVideoDuration(tempFile) / 1000);
            File destFile = new File(tempFile);
            // The temp file is moved into the album path by rename; if it is missing or the rename
            // fails, null is returned.
            if (destFile.exists() && destFile.renameTo(new File(video.localUrl))) {
            	VLog.d(TAG, "copyFileToSavePath:" + video);
                return video;
            }
            VLog.d(TAG, "copyFileToSavePath tempFile not exists or rename failed");
        } catch (Throwable e) {
        	VLog.e(TAG, "copyFileToSavePath", e);
        }
        return null;
    }

    public void checkDuration() {
        callback.onDurationCheck(this, start, getDuration());
    }

    /**
     * 自动完成裁剪
     */
    public void completeByAuto() {
        if (finished) {
            return;
        }
        // finished is set before the end-time read, so later getDuration calls keep this endTime
        // instead of reading the player again.
        finished = true;
        calcTotalDuration(true);
        callback.onFinish(this, false);
        onHandlerEnd();
    }

    /**
     * 取消保存
     */
    public void completeByCancle(boolean isExit) {
        if (finished) {
            return;
        }
        finished = true;
        // On exit the session only becomes finished, with no end-time read and no callbacks.
        if(isExit){
        	return;
        }
        calcTotalDuration(true);
        onHandlerEnd();
        // Unlike the finish paths, onHandlerEnd runs before the callback here.
        callback.onCancel(this);
    }

    /**
     * 用户点击完成，准备保存
     */
    public void completeByUser() {
        if (finished) {
            return;
        }
        finished = true;
        calcTotalDuration(true);
        // true marks a user-initiated finish, where completeByAuto passes false.
        callback.onFinish(this, true);
        onHandlerEnd();
    }

    VVideo buildOutputVideo(Device dev, long duration) {
        StringBuilder builder = new StringBuilder("L_");
        // The name is L_, the formatted start, _, the duration and .mp4, with _A added for a
        // post-camera device, so 15 s on a post camera ends in _15_A.mp4.
        builder.append(TimeUtils.format(start, "yyyyMMddHHmmss", false));
        builder.append("_");
        builder.append(duration);
        if (dev.getCurOprDev().isPostCamDev()) {
			builder.append("_");
			builder.append("A");
		}
        builder.append(".mp4");
        return new VVideo(builder.toString(), dev.getCurOprDev());
    }

    /**裁剪是否结束*/
    public boolean isStop() {
        return finished;
    }

    /**
     * 计算裁剪进度（当完成合成文件时，准确计算）
     */
    long calcTotalDuration(boolean isEnd) {
        // When ending, the player's current time becomes endTime, with negative values clamped to
        // 0.
        if (isEnd && (endTime = playerLib.getCurTime()) < 0) {
        	endTime = 0;
        }

        long duration = 0;
        long startDur = 0;
        long endDur = 0;
        for(Map.Entry<String, Long> entry : files.entrySet()){
        	String fpath = entry.getKey();
        	Long fileDur = entry.getValue();
        	// Missing or non-positive durations are read from the file and cached back into the
        	// map.
        	if(fileDur == null || fileDur <= 0){
        		fileDur = VideoOperateService.getVideoDuration(fpath);
        		files.put(fpath, fileDur);
        	}
        	endDur = fileDur;
        	if(fpath.equals(firstFile) && fpath.equals(lastFile)) {
            	// A single file adds nothing until endTime passes offsetStart.
            	if(endTime <= offsetStart){
                    continue;
                }
            	startDur = offsetStart;
                endDur = endTime;
            }else if(fpath.equals(firstFile)){
            	// The first file adds nothing when offsetStart is at or past its end.
            	if(endDur <= offsetStart){
                    continue;
                }
            	startDur = offsetStart;
            } else if(fpath.equals(lastFile)){
            	startDur = 0;
                endDur = endTime;
    		}else {
    			startDur = 0;
            	if(endDur <= 0)continue;
    		}
        	// Three 60000 ms files with offsetStart 10000 and endTime 25000 give 50000 + 60000 +
        	// 25000 = 135000.
        	duration += endDur - startDur;
        }
    	return duration;
    }

    /***视频裁剪时长相关统计分析*/
    void reportDurationStatistic(){
        //剪辑功能使用总次数
        AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_CUT));
        //时间轴剪辑下载完成次数
        AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_AXIS_FINISH_TOTAL_DOWNLOAD));
        //时间轴剪辑各时长范围分布
        long videoDuration = getDuration() / 1000;
        VLog.v(TAG, "video duration = " + videoDuration);
        // Range boundaries overlap and the first match wins, so 30 s falls in 0-30; durations
        // above 180 s add no range event.
        if(videoDuration >= 0 && videoDuration <= 30){   
            AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_VIDEO_DURATION_RANGE_0_TO_30));
        }else if(videoDuration >= 30 && videoDuration <= 60){
            AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_VIDEO_DURATION_RANGE_30_TO_60));
        }else if(videoDuration >= 60 && videoDuration <= 90){
            AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_VIDEO_DURATION_RANGE_60_TO_90));
        }else if(videoDuration >= 90 && videoDuration <= 120){
            AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_VIDEO_DURATION_RANGE_90_TO_120));
        }else if(videoDuration >= 120 && videoDuration <= 150){
            AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_VIDEO_DURATION_RANGE_120_TO_150));
        }else if(videoDuration >= 150 && videoDuration <= 180){
            AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_VIDEO_DURATION_RANGE_150_TO_180));
        }
    }
    /**
     * 视频剪切次数统计
     */
    void reportCutStart() {
        //剪辑功能使用总次数
        AppLib.getInstance().statisticMgr
                .addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_CUT));
    }

    /**裁剪进度*/
    public long getDuration() {
        try {
            // While running the player time is read; after finishing the stored endTime is used.
            // On an exception the previous lastDuration is returned.
            return lastDuration = calcTotalDuration(!finished);
        } catch (Exception e) {
        	VLog.e(TAG, e);
        }
        return lastDuration;
    }

    /**后台合成并保存裁剪视频，结果通过回调返回*/
    public void saveFile(final Device curDev) {
        // Nothing is started once video is set or while a save is running.
        if (saving || video != null) {
            return;
        }
        // saving is set before the thread starts, so a second call made meanwhile returns at once.
        saving = true;
        VRunnable runnable = new VRunnable(TAG+"_cutting_saving") {

            @Override
            public void vrun() {
                VVideo savedVideo = null;
                VVideo cutVideo = null;
                long startTime = System.currentTimeMillis();
                try {
                    cutVideo = concatVideo(curDev, muted);
                    // Statistics and the database insert happen only when the output file exists
                    // on disk.
                    if (cutVideo != null && new File(cutVideo.localUrl).exists()) {
                        reportDurationStatistic();
                        cutVideo.isAssociateFile = VerConstant.isSupportPostCam(curDev);
                        AppLib.getInstance().localResMgr.videoDao.insert(cutVideo);
                        savedVideo = (VVideo) AppLib.getInstance().localResMgr
                                .saveDownFile(new File(cutVideo.localUrl), true, curDev.getCurOprDev());
                    }
                } catch (Throwable e) {
                	VLog.e(TAG, e);
                	// On failure the callback receives the cut video if it was built, otherwise
                	// null.
                	savedVideo = cutVideo;
                }
                long useTime = System.currentTimeMillis() - startTime;
                VLog.v(TAG, "start="+ start+ ", lastDuration="+ lastDuration+ "saveUseTime:" + useTime);
                // 保证保存过程至少持续500毫秒
                if (useTime < 500) {
                    TimeUtils.sleep(500 - useTime);
                }
                // video is set before saving is cleared; a non-null video then blocks every later
                // save.
                video = savedVideo;
                saving = false;
                callback.onSaveResult(PlaybackCropHandler.this, savedVideo);
            }
        };
        runnable.start();
    }

    /**设置已添加文件的时长*/
    public void setFileDuration(String file, long duration) {
        // Durations for files not yet added are ignored.
        if(files.containsKey(file)){  
            files.put(file, duration);
        }
    }
    
    /**设置是否静音*/
    public void setMute(boolean mute){
    	muted = mute;
    }
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CropHandler{");
        builder.append("start=").append(start);
        builder.append(", lastDuration=").append(lastDuration);
        builder.append("}");
        return builder.toString();
    }

    /**
     * Empty hook run by the complete methods when a session ends.
     */
    public void onHandlerEnd() {
    }
}

/*
 * Holds storage statistics for a device's SD card and turns playback file lists into display
 * entries. Its public fields hold card totals, file counts and smart-card figures. The methods
 * combine those fields with the playback files of every device linked to the current connection,
 * sorted oldest first. The list builders walk files newest first, either one file per entry or
 * grouped by formatted day, and stop at seven entries. Each entry's size comes from reported file
 * sizes, a per-file estimate, or a duration-weighted share of getVideoSize(). isUseNewStatis
 * chooses between count-based sizes and the card totals storeAllSize, freeSize and nbSize.
 */
package com.bririrex.app.sdk.bz.devmgr.model;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.RemoteOptor;
import com.bririrex.app.sdk.bz.livemgr.mode.PlaybackFileInfo;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description 远程存储信息统计
 */
public class RemoteResStatis {
    private static final String TAG = "RemoteResStatis";
    public static final int COPYING = 1;
    public static final int FAIL = 2;
    public static final int SUCCESS = 0;
    public int total_num;
    public int success_num;
    public int status;
    public long storeAllSize = 0;//SD存储空间总大小（M）
    public long ext_storeAllSize = 0;//外置SD空间总大小
    public long ext_freeSize = 0;//外置SD剩余空间
    //SD卡正常录像紧急录像（非紧急） 录像文件总数
    public long nbNum = 0;
    //SD卡正常录像文件总大小
    public long nbSize = 0;
    //SD卡剩余空间大小
    public long freeSize = 0;
    //SD卡其他文件大小
    public long otherSize = 0;
    //SD卡上G sensor警告录像的文件总数
    public long gWarnNum = 0;
    //SD卡上G sensor警告录像的文件总大小
    public long gWarnSize = 0;
    //远程回放文件总大小
    public long playbackSize = 0;
    
    public long playbackRemainSize = 0;
    //最后一次更新时间
    public long lastUpdateTime = 0;
    //sd卡是否轮询检测成功
    public boolean isSdcardOk = true;
    //sd卡是否在格式化中
    public boolean isSDcardFormating = false;
    //sd卡是否刚刚格式化成功
    private boolean isJustFormat = false;
    /**
     * Sum of item durations from the last list given to getShowInfoList or
     * getNewShowInfoList(List); getEventSize divides by it, so those methods refill it before
     * computing any entry.
     */
    public long allTimeLong = 0;
    //智能卡
    public boolean isSmartCard;
    //智能卡版本
    public int smartVersion;
  //保留块已用大小
    public int backUpBlockUsedNum;
  //保留块剩余大小
    public int backUpBlockSpareNum;
    //生命周期
    public int lifeTime;
  //生命周期消耗量
    public int consumeLifeTime;
    
    //坏块个数/保留块待机消耗量
    public int spareLifeTime;
    //视频文件个数
    public int playbackFileNum;
    
    //图片个数
    public int iamgeNum;
    //单个视频大小
    public long singleVideoSize = DEFAULT_VIDEO_FILE_SIZE;
    
    //单个图片大小
    public long singleImageSize = DEFAULT_IMAGE_FILE_SIZE;
    
    //是否使用新统计
    public boolean isUseNewStatis = false;
    /**
     * Reserve kept out of usable free space: 200*1024*1024 = 209715200 is subtracted from freeSize
     * in getRealAvalibeSize.
     */
    private static final long SD_REMAIN_SIZE = 200 * 1024 * 1024L;

    public double degreeOfWear; // 损害程度
    public double remainlifeTimedegree; // 剩余使用时间

    public int totalweartime = 0;
    public static final int SAMRT_SDCARD_BACKUP_BLOCK_THRESHOLD = 2; //保留块坏块个数警报阈值
    public static final int SMART_SDCARD_LIFETIME_THRESHOLD = 24; //生命周期警报阈值
      public static final long DEFAULT_VIDEO_FILE_SIZE = 150 * 1024 * 1024;
     public static final long DEFAULT_IMAGE_FILE_SIZE = 1536 * 1024;
    /**
     * Caps every list builder at seven entries; in getShowInfoList that is six single files plus
     * one combined remainder entry.
     */
    private static final int MAX_SHOW_INFO_NUM = 7;
    
    public static final int MAX_REFRESH_TIME = 2 * 60 * 1000;
    /**
     * Upper bound on G-sensor warning files, used by getFreeGWarnNum to limit how many more are
     * counted.
     */
    public static final int MAX_GSENSOR_NUM = 5;
    
	/**
	 * One display entry: size holds the computed amount, isReamin marks the entry that lumps older
	 * files together, and isToday is set when dateStr equals today's formatted date.
	 */
	public static class ShowCameraInfo{
		public long size = 0;
		public String dateStr = "";
		public String dateShortStr = "";
		public boolean isReamin = false;
		public boolean isToday = false;
		
		@Override
		public String toString() {
			// Leaves out dateShortStr and isToday.
			return "ShowCameraInfo [size=" + size + ", dateStr=" + dateStr
					+ ", isReamin=" + isReamin + "]";
		}
	}
	
	/**
	 * Builds entries from durations: it recomputes allTimeLong over listTmp, then gives each file
	 * its duration share of getVideoSize(). With more than seven files, only the six newest get
	 * their own entries and the rest are summed into one isReamin entry; ten files give entries
	 * for indices 9 down to 4 and one for 0 to 3. Any exception is logged and the entries built so
	 * far are returned.
	 */
	public List<ShowCameraInfo> getShowInfoList(List<PlaybackFileInfo> listTmp){
      List<ShowCameraInfo> list = new ArrayList<RemoteResStatis.ShowCameraInfo>();
		try {
		    // Refilled first because getEventSize uses it as the divisor of every share.
		    allTimeLong = 0;
		    for(PlaybackFileInfo item : listTmp){
		        allTimeLong += item.duration;
		    }
		  if(listTmp.size() > MAX_SHOW_INFO_NUM) {
		        // Stops after i = size-6, giving six single entries; the remainder entry below
		        // makes the seventh.
		        for(int i = listTmp.size()-1; i > listTmp.size()-MAX_SHOW_INFO_NUM; i--) {
		            PlaybackFileInfo item = listTmp.get(i);
		            ShowCameraInfo info = new ShowCameraInfo();
	                info.size = getEventSize(item.duration);
		            list.add(info);
		        }
		        //剩下的相加
		        ShowCameraInfo info = new ShowCameraInfo();
		        long allReaminDuration = 0;
		        // Runs to index size-7 inclusive, covering exactly the files not listed singly
		        // above.
		        for(int i = 0;i<listTmp.size()-MAX_SHOW_INFO_NUM+1;i++) {
		          allReaminDuration += listTmp.get(i).duration;
                }
                info.size = getEventSize((allReaminDuration));
                info.isReamin = true;
                list.add(info);
		    }else{
		        for(int i = listTmp.size() - 1; i >= 0; i--) {
		            PlaybackFileInfo item = listTmp.get(i);
                    ShowCameraInfo info = new ShowCameraInfo();
                    info.size = getEventSize(item.duration);
                    list.add(info);
                }
		    }
		  // The free-space entry is added on top, so the list can reach eight entries.
		  if(getRealAvalibeSize() > 0) {
	          ShowCameraInfo info = new ShowCameraInfo();
	          info.size = getRealAvalibeSize();
	          list.add(info);
	      }
		} catch (Exception e) {
			VLog.e(TAG + ".getShowInfoList", e);
		}
		
		return list;
	}
	
	/**
	 * Scales getVideoSize() by duration/allTimeLong in floating point; a duration of 30 out of 120
	 * with a video size of 400 gives 100. When both are 0 the quotient is NaN and the cast yields
	 * 0.
	 */
	private long getEventSize(long duration) {
        return (long) (getVideoSize() * ((double)duration / (double)allTimeLong));
    }
	
	/**
	 * Groups the connected devices' files by formatted day, newest day first, up to seven groups.
	 * Whether reported fileSize values are used is decided by the first, oldest file only. An
	 * empty file list makes get(0) throw, which is logged, and an empty list is returned.
	 */
	public List<ShowCameraInfo> getNewShowInfoList(){
        List<PlaybackFileInfo> playbackFiles = getPlayBackFiles();
        List<ShowCameraInfo> list = new ArrayList<ShowCameraInfo>();
        try {
            boolean isCountFileSize = false;
            List<PlaybackFileInfo> countList = new ArrayList<PlaybackFileInfo>();
            //如果包含文件大小，直接用，否则用日期时间来归类统计
            VLog.v(TAG, " playbackFiles.get(0):" + playbackFiles.get(0));
            if (playbackFiles.get(0).fileSize > 0) {
                isCountFileSize = true;
            }
            for (int i = playbackFiles.size() - 1; i >= 0; i--) {
                countList.clear();
                ShowCameraInfo info = new ShowCameraInfo();
                PlaybackFileInfo item = playbackFiles.get(i);
                countList.add(item);
                String dateStr = TimeUtils.formatDate(item.startTime * 1000L, false);
                // Compares formatted day strings, so isToday follows whatever day boundary
                // TimeUtils.formatDate uses.
                if (dateStr.equalsIgnoreCase(TimeUtils.formatDate(System.currentTimeMillis(), false))) {                 
                    info.isToday = true;
                }
                info.dateStr = dateStr;
                //显示缩略日期时间
                info.dateShortStr = TimeUtils.formatDateTime(item.startTime * 1000L, false);
                //同一天的文件归为一组
                for (i--;i>=0; i--) {
                    item = playbackFiles.get(i);
                    dateStr = TimeUtils.formatDate(item.startTime * 1000L, false);
                    if (info.dateStr.equalsIgnoreCase(dateStr)) {
                        countList.add(item);
                        continue;
                    }
                    break;
                }
                
                if (isCountFileSize) {
                    for(PlaybackFileInfo item2 : countList) {
                        info.size += item2.fileSize * 1024L;
                    }
                } else {
                    if (singleVideoSize > 0) {
                        // With the default 150*1024*1024, three files give 471859200, which the
                        // division below turns into 460800.
                        info.size = countList.size() * singleVideoSize;
                    } else {
                        info.size = countList.size() * DEFAULT_VIDEO_FILE_SIZE;
                    }
                }
                // Applied on both paths; with reported sizes it turns the fileSize*1024 sum back
                // into the plain fileSize total.
                info.size = info.size / 1024;
                VLog.v(TAG, "isCountFileSize:" + isCountFileSize + ", singleVideoSize:" + singleVideoSize + ", date:" + info.dateStr + ", size:" + info.size);
                list.add(info);
                //只需要7个日期
                if (list.size() >= MAX_SHOW_INFO_NUM) {
                    break;
                }
                //下一组从日期不同的文件开始
                i++;
            }
        } catch (Exception e) {
            VLog.e(TAG + ".getShowInfoList", e);
        }
        return list;
    }
	
  /**
   * Same day grouping as the no-argument version, but when cur has external storage it first sends
   * FIRSTSTORAGE_FILELIST_QUERY synchronously; grouping still uses the list read at the start. It
   * leaves dateShortStr empty and falls back to DEFAULT_VIDEO_FILE_SIZE only when singleVideoSize
   * is exactly 0. A null cur or empty list ends in the catch with an empty result.
   */
  public List<ShowCameraInfo> getNewShowInfoList(Device cur) {
        List<PlaybackFileInfo> playbackFiles = getPlayBackFiles();
        List<ShowCameraInfo> list = new ArrayList<ShowCameraInfo>();
        try {
            boolean isCountFileSize = false;
            List<PlaybackFileInfo> countList = new ArrayList<PlaybackFileInfo>();
            //如果包含文件大小，直接用，否则用日期时间来归类统计
            VLog.v(TAG, " playbackFiles.get(0):" + playbackFiles.get(0));
            if (playbackFiles.get(0).fileSize > 0) {
                isCountFileSize = true;
            }
            //如果有外卡 查询外卡
            if(cur.isHasExtStorage()) {
                RemoteOptor.synSendCtrlCmd(cur, AbsApi.FIRSTSTORAGE_FILELIST_QUERY, null);
            }
            for(int i = playbackFiles.size() - 1; i >= 0; i--) {
                countList.clear();
                ShowCameraInfo info = new ShowCameraInfo();
                PlaybackFileInfo item = playbackFiles.get(i);
                countList.add(item);
                String dateStr = TimeUtils.formatDate(item.startTime * 1000L, false);
                if (dateStr.equalsIgnoreCase(TimeUtils.formatDate(System.currentTimeMillis(), false))) {                 
                    info.isToday = true;
                }
                info.dateStr = dateStr;
                //同一天的文件归为一组
                for (i--;i>=0; i--) {
                    item = playbackFiles.get(i);
                    dateStr = TimeUtils.formatDate(item.startTime * 1000L, false);
                    if (info.dateStr.equalsIgnoreCase(dateStr)) {
                        countList.add(item);
                        continue;
                    }
                    break;
                }
                if (isCountFileSize) {
                    for(PlaybackFileInfo item2 : countList) {
                        info.size += item2.fileSize * 1024L;
                    }
                } else {
                    if (singleVideoSize == 0) {
                        info.size = countList.size() * DEFAULT_VIDEO_FILE_SIZE;
                    } else {
                        info.size = countList.size() * singleVideoSize;
                    }
                }
                info.size = info.size / 1024;
                VLog.v(TAG, "isCountFileSize:" + isCountFileSize + ", singleVideoSize:" + singleVideoSize + ", date:" + info.dateStr + ", size:" + info.size);
                list.add(info);
                //只需要7个日期
                if (list.size() >= MAX_SHOW_INFO_NUM) {
                    break;
                }
                //下一组从日期不同的文件开始
                i++;
            }
            
        } catch (Exception e) {
            VLog.e(TAG + ".getShowInfoList", e);
        }
        return list;
    }

    /**
     * Groups listTmp by day but sums durations per day and converts each sum with getEventSize, so
     * a day's size is its share of the connected devices' getVideoSize(), not of listTmp's sizes.
     * Days with durations 60 and 40 get 60% and 40% of that total.
     */
    public List<ShowCameraInfo> getNewShowInfoList(List<PlaybackFileInfo> listTmp) {
        List<ShowCameraInfo> list = new ArrayList<ShowCameraInfo>();
        try {
            allTimeLong = 0;
            for (PlaybackFileInfo item : listTmp) {
                allTimeLong += item.duration;
            }
            for (int i = listTmp.size() - 1; i >= 0; i--) {
                ShowCameraInfo info = new ShowCameraInfo();
                PlaybackFileInfo item = listTmp.get(i);
                String dateStr = TimeUtils.formatDate(item.startTime * 1000L, false);
                if (dateStr.equalsIgnoreCase(TimeUtils.formatDate(System.currentTimeMillis(), false))) {
                    info.isToday = true;
                }
                info.dateStr = dateStr;
                info.dateShortStr = TimeUtils.formatDateTime(item.startTime * 1000L, false);
                long duration = item.duration;
                //同一天的文件时长相加
                for (i--; i >= 0; i--) {
                    item = listTmp.get(i);
                    dateStr = TimeUtils.formatDate(item.startTime * 1000L, false);
                    if (!info.dateStr.equalsIgnoreCase(dateStr)) {
                        break;
                    }
                    duration += item.duration;
                }
                info.size = getEventSize(duration);
                list.add(info);
                if (list.size() >= MAX_SHOW_INFO_NUM) {
                    break;
                }
                //下一组从日期不同的文件开始
                i++;
            }
        } catch (Exception e) {
            VLog.e(TAG + ".getShowInfoList", e);
        }
        return list;
    }

    /**
     * Groups listTmp by day and sizes each group as its file count times DEFAULT_VIDEO_FILE_SIZE
     * divided by 1024, ignoring fileSize and singleVideoSize; one file gives 153600. Stops after
     * seven days.
     */
    public List<ShowCameraInfo> getX2PNewShowInfoList(List<PlaybackFileInfo> listTmp) {
        List<ShowCameraInfo> list = new ArrayList<ShowCameraInfo>();
        try {
            List<PlaybackFileInfo> countList = new ArrayList<PlaybackFileInfo>();
            for (int i = listTmp.size() - 1; i >= 0; i--) {
                countList.clear();
                ShowCameraInfo info = new ShowCameraInfo();
                PlaybackFileInfo item = listTmp.get(i);
                countList.add(item);
                String dateStr = TimeUtils.formatDate(item.startTime * 1000L, false);
                if (dateStr.equalsIgnoreCase(TimeUtils.formatDate(System.currentTimeMillis(), false))) {
                    info.isToday = true;
                }
                info.dateStr = dateStr;
                info.dateShortStr = TimeUtils.formatDateTime(item.startTime * 1000L, false);
                //同一天的文件归为一组
                for (i--; i >= 0; i--) {
                    item = listTmp.get(i);
                    dateStr = TimeUtils.formatDate(item.startTime * 1000L, false);
                    if (!info.dateStr.equalsIgnoreCase(dateStr)) {
                        break;
                    }
                    countList.add(item);
                }
                info.size = countList.size() * DEFAULT_VIDEO_FILE_SIZE / 1024;
                list.add(info);
                if (list.size() >= MAX_SHOW_INFO_NUM) {
                    break;
                }
                //下一组从日期不同的文件开始
                i++;
            }
        } catch (Exception e) {
            VLog.e(TAG + ".getShowInfoList", e);
        }
        return list;
    }
	
    /**
     * 视频文件大小
     * @return
     */
    public long getVideoSize(){
        // Sets playbackFileNum as a side effect when files exist; an empty list returns 0 and
        // leaves the count unchanged.
        List<PlaybackFileInfo> list = getPlayBackFiles();
        if (list.size() == 0) {
            return 0;
        }
        playbackFileNum = list.size();
        if(isUseNewStatis) {
            // Only the first file decides whether reported sizes are summed.
            if (list.get(0).fileSize != 0) {
                return getPlayBackFilesSDSize(list);
            } else {
                if (singleVideoSize > 0) {
                    return playbackFileNum * singleVideoSize;
                }
                return playbackFileNum * DEFAULT_VIDEO_FILE_SIZE;
            }
        } else {
            // Old statistics: used card space minus nbSize.
            return storeAllSize - freeSize - nbSize;
        }
    }
    
    /**
     * 图片文件大小
     * @return
     */
    public long getImageSize(){
        // New statistics multiply the image count by singleImageSize, using
        // DEFAULT_IMAGE_FILE_SIZE only when it is 0; old statistics return nbSize, the amount
        // getVideoSize subtracts.
        if(isUseNewStatis) {
            if (singleImageSize == 0) {
                return iamgeNum * DEFAULT_IMAGE_FILE_SIZE ;
            }
            return iamgeNum * singleImageSize;
        } else {
            return nbSize;
        }
    }
    
    /**
     * 获取实际可用sd卡空间
     * @return
     */
    public long getRealAvalibeSize() {
        // freeSize of 300*1024*1024 leaves 100*1024*1024; anything at or below the reserve gives
        // 0.
        long cur = freeSize - SD_REMAIN_SIZE;
        return cur <= 0 ? 0 : cur;
    }
    
    /**
     * 可用的空间是否还存放得下一个視頻文件
     * @return
     */
    public boolean isArriveWarn(){
        // True whenever usable space is below the constant 9113600, including when it is 0.
        return getRealAvalibeSize() < 9113600L;
    }
	
	/**
	 * 剩余空间还能存放的文件个数
	 * @return
	 */
	public long getFreeNbNum(boolean isX2P){
	    // Integer division drops any partial fit; the flag picks the divisor 9113600 or 921600.
	    if (isX2P) {
            return (getRealAvalibeSize() / 9113600L);
        } else {
            return (getRealAvalibeSize() / 921600L);
        }
	}
	
	public long getFreeGWarnNum(){
		// With gWarnNum 3 and space for 10, the result is min(10, 2) = 2; gWarnNum 7 makes max2
		// negative, clamped to 0.
		long max1 = getRealAvalibeSize() / 9113600L;
		long max2 = MAX_GSENSOR_NUM - gWarnNum ;
		max2 = max2<=0?0:max2;
		return Math.min(max1, max2);
	}
	
	/**
	 * sd卡总空间是否有值
	 * @return
	 */
	public boolean isDataValid(){
	    return storeAllSize > 0;
	}

	
	//按单个视频时长计算全部回放时长
	public long getAllPlaybackTime(long perVideoTime){

		// Long division: a perVideoTime of 0 throws ArithmeticException.
		return playbackSize * 8 / perVideoTime;
	}
    
    //只显示当前连接设备回放文件列表
    private List<PlaybackFileInfo> getPlayBackFiles(){
        // Returns an empty list when no device is connected; otherwise the lists of all linked
        // devices are merged into this new list before sorting.
        List<PlaybackFileInfo> list = new ArrayList<PlaybackFileInfo>();
        Device cur = AppLib.getInstance().devMgr.getCurConnectDev();
        if(cur != null) {
            List<Device> curConnectDeviceList = cur.getConnectDeviceList();
            for (Device device : curConnectDeviceList) {
                list.addAll(AppLib.getInstance().liveMgr.getDevPlaybackList(device));
            }
            //按时间升序排列，新文件放在最后              
            Collections.sort(list);
        }
        return list;
    }

    /**
     * 获取已使用容量M
     * @return
     */
    public long getHasUsedSize() {
        return storeAllSize - freeSize;
    }
    
    private long getPlayBackFilesSDSize(List<PlaybackFileInfo> listTmp){
        long playBackSize = 0;
        for(PlaybackFileInfo item : listTmp){
            // Multiplied in long arithmetic so large KB values do not overflow int.
            playBackSize += item.fileSize*1024L;//文件大小单位是kb
        }
        return playBackSize;
    }
    
    /**
     * Resets version, block counts and life figures; spareLifeTime, degreeOfWear,
     * remainlifeTimedegree and totalweartime keep their values.
     */
    public void clearSmartInfo(){
        isSmartCard = false;
        smartVersion = 0;
        backUpBlockUsedNum = 0;
        backUpBlockSpareNum = 0;
        lifeTime = 0;
        consumeLifeTime = 0;
    }

    @Override
    public String toString() {
        // Leaves out the ext_ fields, degreeOfWear, remainlifeTimedegree, totalweartime,
        // total_num, success_num and status.
        return "RemoteResStatis{storeAllSize=" + storeAllSize + ", nbNum=" + nbNum + ", nbSize=" + nbSize
                + ", freeSize=" + freeSize + ", otherSize=" + otherSize + ", gWarnNum=" + gWarnNum + ", gWarnSize="
                + gWarnSize + ", playbackSize=" + playbackSize + ", playbackRemainSize=" + playbackRemainSize
                + ", lastUpdateTime=" + lastUpdateTime + ", isSdcardOk=" + isSdcardOk + ", isSDcardFormating="
                + isSDcardFormating + ", isJustFormat=" + isJustFormat + ", allTimeLong=" + allTimeLong
                + ", isSmartCard=" + isSmartCard + ", smartVersion=" + smartVersion + ", backUpBlockUsedNum="
                + backUpBlockUsedNum + ", backUpBlockSpareNum=" + backUpBlockSpareNum + ", lifeTime=" + lifeTime
                + ", consumeLifeTime=" + consumeLifeTime + ", spareLifeTime=" + spareLifeTime + ", playbackFileNum="
                + playbackFileNum + ", iamgeNum=" + iamgeNum + ", singleVideoSize=" + singleVideoSize
                + ", singleImageSize=" + singleImageSize + ", isUseNewStatis=" + isUseNewStatis + "}";
    }
}

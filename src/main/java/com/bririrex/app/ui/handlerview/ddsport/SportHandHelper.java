/*
 * Finds, builds, reads and writes the per-video track files (".gpx" names with a "normal_", "sr_"
 * or "srgps_" prefix) kept in a trunk folder and a cache folder. The lookup methods return small
 * integer states: 0–2 for trunk files, 4–6 for cache files, 7 when the analysis service reports SR
 * data for the video, and 8 when a recorded motion track has GPS data. The path getters turn those
 * states back into file paths through creatSportFileName. Normal tracks are gathered from the
 * device's track folders, filtered to the video's time span and written through saveSportDataSync,
 * which ends each file with a "$GPSENDTIME" line that getFileRefreshCount reads back. SR tracks go
 * through SRAnalysisService, which may save its result into the trunk "sr_" file.
 */
package com.bririrex.app.ui.handlerview.ddsport;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.albummgr.mode.VAlbum;
import com.bririrex.app.sdk.bz.albummgr.mode.VBaseFile;
import com.bririrex.app.sdk.bz.albummgr.mode.VVideo;
import com.bririrex.app.sdk.bz.ddsport.service.SportUtils;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsRmcInfo;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsTrack;
import com.bririrex.app.sdk.bz.gpsmgr.model.TrackFile;
import com.bririrex.app.sdk.bz.gpsmgr.service.GprmcUtils;
import com.bririrex.app.sdk.bz.map.util.MapUtils;
import com.bririrex.app.sdk.bz.paiyouq.model.MotionTrack;
import com.bririrex.app.sdk.bz.paiyouq.model.TrackPointData;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.jni.model.input.SR_S_INPUT_INFO;
import com.bririrex.app.sdk.jni.model.output.SR_S_FEATURE_INFO;
import com.bririrex.app.sdk.jni.sranalysis.SRAnalysisService;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.IoUtils;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.VCallBack;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SportHandHelper {
	
    /**
     * Falls back to "\n" when the named system property is unset; every line written by
     * saveGpsRmcInfo and saveGpsRmcInfoEndFlg ends with this value.
     */
    public static final String LINE_SPLIT = System.getProperty("line.seperator", "\n");

	/**
	 * Type 1 selects "sr_", type 2 "srgps_", and any other value "normal_"; for a video whose
	 * extension-less name is abc, type 1 gives "sr_abc.gpx".
	 */
	public static String creatSportFileName(int isSRData,String videoPath){
		String prefix = "normal_";
		if(isSRData==1){
			prefix = "sr_";
		}else if(isSRData==2){
			prefix = "srgps_";
		}
		String name = prefix+SportUtils.getVideoNameNoExByPath(videoPath)+".gpx";
		VLog.v("SportHandHelper", "creatSportFileName:"+name);
		return name;
	}
	
	/**
	 * Builds the full track path in the trunk folder when isTrunk is true, otherwise in the cache
	 * folder; it only builds the path and does not check that the file exists.
	 */
	public static String getSportPathByVideoPath(int isSRData,String videoPath,boolean isTrunk){
		String realPath = null;
		if (isTrunk) {
			realPath = StorageMgr.TRUNK_PATH_TRACK_SPORT
					+ SportHandHelper.creatSportFileName(isSRData, videoPath);
		} else {
			realPath = StorageMgr.CACHE_PATH_SPORT
					+ SportHandHelper.creatSportFileName(isSRData, videoPath);
		}
		VLog.v("SportHandHelper", "getLoclPath--->videoPath:"+videoPath+" sportPath:"+realPath);
		return realPath;
	}
	
	/**
	 * Returns null when isHasLoclData finds no file, so states 7 and 8 from picture data never
	 * reach this method.
	 */
	public static String getSportPathByVideoPath(String videoPath){
		int state = isHasLoclData(videoPath);
		if(state<0){
			return null;
		}
		int filesType = 0;
		if(state == 1||state == 5){
			filesType = 1;
		}else if(state == 2||state == 6){
			filesType = 2;
		}
		// States 1 and 5 select the "sr_" prefix, 2 and 6 "srgps_", and all other states "normal_"; a state below 3
		// means the file was found in the trunk folder.
		String realPath = getSportPathByVideoPath(filesType, videoPath, state<3);
		return realPath;
	}
	
	/**
	 * Only "normal_" files are looked up here; state 0 gives a trunk path and state 4 a cache
	 * path.
	 */
	public static String getGPSSportPathByVideoPath(String videoPath){
		int state = isHasLoclGPSData(videoPath);
		if(state<0){
			return null;
		}
		String realPath = getSportPathByVideoPath(0, videoPath, state<3);
		return realPath;
	}
	
	/**
	 * State 1 (trunk) and state 5 (cache) both map to the "sr_" prefix; any other non-negative
	 * state would fall back to "normal_".
	 */
	public static String getSRSportPathByVideoPath(String videoPath){
		int state = isHasLoclSRData(videoPath);
		if(state<0){
			return null;
		}
		int filesType = 0;
		if(state == 1||state == 5){
			filesType = 1;
		}
		String realPath = getSportPathByVideoPath(filesType, videoPath, state<3);
		return realPath;
	}
	
	/**
	 * Names carrying the share or shrink prefixes, and rear-camera files, are rejected with -1
	 * before any lookup; local track files are tried first and picture-video data (7 or 8) only
	 * afterwards.
	 */
	public static int isHasLoclSportData(VBaseFile videoFile){
		
		if(StringUtils.isEmpty(videoFile.localUrl)){
			return -1;
		}
		String name = FileUtils.getFileName(videoFile.localUrl);
		if(name.contains("f_sport_")||name.contains("f_video_")||name.contains("f_shrink_")||VBaseFile.isRearCamFile(name)){
			VLog.v("SportHandHelper", "name:"+name);
			return -1;
		}
		
		int loclData = isHasLoclData(videoFile.localUrl);
		if(loclData>=0){
			return loclData;
		}
		return isHasPictureVideoData(videoFile);
	}
	
	/**
	 * Applies the same name filter as the two-argument form with isRS false.
	 */
	public static int isHasLoclSportData(String videoPath){
		return isHasLoclSportData(videoPath,false);
	}
	
	/**
	 * 是否有本地运动数据（包含网文件）
	 * 0:普通轨迹
	 * 1:sr轨迹
	 * 2:运动轨迹
	 * 4：缓存路径下普通GPS轨迹
	 * 5：缓存路径下sr轨迹
	 * 6：缓存路径下运动轨迹
	 */
	public static int isHasLoclSportData(String videoPath, boolean isRS){
		
		// When isRS is true the prefix and rear-camera filter is skipped, so those files can still
		// be looked up.
		if(StringUtils.isEmpty(videoPath)){
			return -1;
		}
		String name = FileUtils.getFileName(videoPath);
		if(!isRS){
			if(name.contains("f_sport_")||name.contains("f_video_")||name.contains("f_shrink_")||VBaseFile.isRearCamFile(name)){
				VLog.v("SportHandHelper", "name:"+name);
				return -1;
			}
		}
		
		
		
		int loclData = isHasLoclData(videoPath);
		if(loclData>=0){
			return loclData;
		}
		return isHasPictureVideoData(videoPath);
	}
	
	/**
	 * 是否有本地运动数据（包含网文件）
	 * 0:普通轨迹
	 * 1:sr轨迹
	 * 2:运动轨迹
	 * 4：缓存路径下普通GPS轨迹
	 * 5：缓存路径下sr轨迹
	 * 6：缓存路径下运动轨迹
	 */
	public static int isHasLoclData(String videoPath){
		// Probes the trunk folder in the order normal, sr, srgps, then the cache folder in the
		// same order.
		if(StringUtils.isEmpty(videoPath)){
			return -1;
		}
		int index = -1;
		String fileName = SportUtils.getVideoNameNoExByPath(videoPath);
		File file = null;
		file= new File(StorageMgr.TRUNK_PATH_TRACK_SPORT+"normal_"+fileName+".gpx");
		if(file.exists()){
			index = 0;
		}else{
			file= new File(StorageMgr.TRUNK_PATH_TRACK_SPORT+"sr_"+fileName+".gpx");
			if(file.exists()){
				index = 1;
			}else{
				file= new File(StorageMgr.TRUNK_PATH_TRACK_SPORT+"srgps_"+fileName+".gpx");
				if(file.exists()){
					index = 2;
				}	
			}
		}
		
		// A cache hit overwrites any trunk result, so cache wins: with a trunk "sr_" file and a
		// cache "normal_" file the result is 4, not 1.
		file= new File(StorageMgr.CACHE_PATH_SPORT+"normal_"+fileName+".gpx");
		if(file.exists()){
			index = 4;
		}else{
			file= new File(StorageMgr.CACHE_PATH_SPORT+"sr_"+fileName+".gpx");
			if(file.exists()){
				index = 5;
			}else{
				file= new File(StorageMgr.CACHE_PATH_SPORT+"srgps_"+fileName+".gpx");
				if(file.exists()){
					index = 6;
				}	
			}
		}
		
		VLog.v("SportHandHelper", "isHasLoclData :"+index+" videoPath:"+videoPath);
		return index;
	}
	
	/**
	 * Only "normal_" files count; returns 4 for a cache file and 0 for a trunk file, or -1 when
	 * neither exists.
	 */
	public static int isHasLoclGPSData(String videoPath){
		if(StringUtils.isEmpty(videoPath)){
			return -1;
		}
		int index = -1;
		String fileName = SportUtils.getVideoNameNoExByPath(videoPath);
		File file = null;
		file= new File(StorageMgr.CACHE_PATH_SPORT+"normal_"+fileName+".gpx");
		if(file.exists()){
			index = 4;
		}
		
		// Checked after the cache, so when both files exist the trunk state 0 is returned.
		file= new File(StorageMgr.TRUNK_PATH_TRACK_SPORT+"normal_"+fileName+".gpx");
		if(file.exists()){
			index = 0;
		}
		VLog.v("SportHandHelper", "isHasLoclData :"+index+" videoPath:"+videoPath);
		return index;
	}
	
	
	/**
	 * Same ordering as isHasLoclGPSData for "sr_" files: trunk state 1 wins over cache state 5.
	 */
	public static int isHasLoclSRData(String videoPath){
		if(StringUtils.isEmpty(videoPath)){
			return -1;
		}
		int index = -1;
		String fileName = SportUtils.getVideoNameNoExByPath(videoPath);
		File file = null;
		file= new File(StorageMgr.CACHE_PATH_SPORT+"sr_"+fileName+".gpx");
		if(file.exists()){
			index = 5;
		}
		
		file= new File(StorageMgr.TRUNK_PATH_TRACK_SPORT+"sr_"+fileName+".gpx");
		if(file.exists()){
			index = 1;
		}
		VLog.v("SportHandHelper", "isHasLoclData :"+index+" videoPath:"+videoPath);
		return index;
	}
	
	/**
	 * The video must be in the local video table; without a record the result is -1.
	 */
	public static int isHasPictureVideoData(String videoPath){
		String name = FileUtils.getFileName(videoPath);
		if(name.contains("f_sport_")||name.contains("f_video_")){
			VLog.v("SportHandHelper", "name:"+name);
			return -1;
		}
		VVideo videoFile = AppLib.getInstance().localResMgr.videoDao.queryByFilePath(videoPath);
		if(videoFile == null){
			VLog.v("SportHandHelper", "isHasPictureVideoData videoFile == null");
			return -1;
		}
		return isHasPictureVideoData(videoFile);
	}
	
	/**
	 * The album's devName serves both as the folder name under the track cache path and as the
	 * BSSID used to look up the device.
	 */
	public static int isHasPictureVideoData(VBaseFile videoFile){
		if(videoFile == null){
			return -1;
		}
		VAlbum album = VAlbum.getAlbum(videoFile.albumsId);
		if(album == null){
			return -1;
		}
		String floder = album.devName;								//普通GPS数据存在以设备名命名的文件夹下
		floder = StorageMgr.CACHE_PATH_TRACK + FileUtils.forceTrimFileName(floder)+"/";  				//普通GPS数据存在以设备名命名的文件夹下
		
		Device deviceInfo = AppLib.getInstance().devMgr.devDao.queryDeviceByBSSID(album.devName);
		if(deviceInfo == null){
			VLog.v("SportHandHelper", "isHasPictureVideoData device == null");
			return -1;
		}
		// supportSportType selects the check: 1 asks the analysis service whether SR data for the
		// video's file name is in the device folder (state 7); 0 looks for a recorded motion track
		// whose GPS file exists (state 8). Any other type falls through to -1.
		if(deviceInfo!=null&&VerConstant.supportSportType(deviceInfo.model)==1){
			boolean isHasSR = SR_HasIntersectSRDataFile(FileUtils.getFileName(videoFile.localUrl), floder);
			if(isHasSR){
				return 7;
			}
		}else if(deviceInfo!=null&&VerConstant.supportSportType(deviceInfo.model)==0){
			
			MotionTrack track = AppLib.getInstance().sportsTrackMgr.findMotionTrackByTime(videoFile);
			if(track!=null&&(!StringUtils.isEmpty(track.gpsDataPath))&&new File(track.gpsDataPath).exists()){
				return 8;
			}
			
		}		
		
		VLog.v("SportHandHelper", "isHasPictureVideoData:"+-1+" path"+floder+" "+videoFile);
		return -1;
	
	}
	
	/**
	 * The folder here comes from the device's own BSSID rather than from the album.
	 */
	public static int isHasPictureVideoData(Device deviceInfo,String videoPath){
		String name = FileUtils.getFileName(videoPath);
		if(name.contains("f_sport_")||name.contains("f_video_")){
			VLog.v("SportHandHelper", "name:"+name);
			return -1;
		}
		
		if(deviceInfo!=null&&VerConstant.supportSportType(deviceInfo.model)==1){
			String floder = StorageMgr.CACHE_PATH_TRACK+FileUtils.forceTrimFileName(deviceInfo.bssid)+"/";
			boolean isHasSR = SR_HasIntersectSRDataFile(FileUtils.getFileName(videoPath), floder);
			if(isHasSR){
				return 7;
			}
		}else if(deviceInfo!=null&&VerConstant.supportSportType(deviceInfo.model)==0){
			// The creation time is read from the video file name, since only the path is available
			// in this overload.
			long createTime = SportUtils.getVideoCreateTimeByName(SportUtils.getVideoNameNoExByPath(videoPath));
			MotionTrack track = AppLib.getInstance().sportsTrackMgr.findMotionTrackByTime(createTime,deviceInfo.bssid);
			// Unlike the VBaseFile overload, a non-empty gpsDataPath is enough here; the file is
			// not checked on disk.
			if(track!=null&&(!(StringUtils.isEmpty(track.gpsDataPath)))){
				return 8;
			}
			
		}		
		
		VLog.v("SportHandHelper", "isHasPictureVideoData："+videoPath+" isHasData:"+-1);
		return -1;
	
	}
	
	public static List<GpsRmcInfo> AnalysisNormalData(String gpsPath,VVideo videoFile){
		VLog.v("SportHandHelper", "AnalysisNormalData "+videoFile+", sportPath = "+gpsPath);
		long createTime = videoFile.createTime;
		// A non-positive stored creation time is replaced by one derived from the file name, so
		// the time filter still has a start.
		if(createTime<=0){
			createTime = SportUtils.getVideoCreateTimeByName(SportUtils.getVideoNameNoExByPath(videoFile.localUrl));
		}
		return AnalysisNormalData(gpsPath,createTime,videoFile.duration);
	}
	
	/**
	 * Returns null only when the GPS file is missing; otherwise the routes parsed from the file
	 * are filtered by GprmcUtils to the window starting at startTime and lasting duration.
	 */
	public static List<GpsRmcInfo> AnalysisNormalData(String gpsPath,long startTime,long duration){
		File file = new File(gpsPath);
		if(!file.exists()){
			return null;
		}
		VLog.v("SportHandHelper", "AnalysisNormalData createTime = "+startTime+", duration = "+duration);
		
		List<GpsRmcInfo> gpsRmcInfos = null;
		
		
		gpsRmcInfos = GprmcUtils.checkoutGpsInfoByTime(MapUtils.getRoutesByFlie(null, file, null, true), startTime, duration);
		return gpsRmcInfos;
	}
	
	/**
	 * Saving is forced when trackPath is empty, and otherwise kept only when the caller asked for
	 * it and trackPath lies in the sport cache folder; a trunk trackPath never saves.
	 */
	public static SR_S_FEATURE_INFO AnalysisSrData(String videoPath,String trackPath,int trackFps,final boolean isNeedSaveData){
		boolean isNeedSaveData_f = isNeedSaveData;
		if(StringUtils.isEmpty(trackPath)||(trackPath.contains(StorageMgr.CACHE_PATH_SPORT)&&isNeedSaveData_f)){
			isNeedSaveData_f = true;
		}else{
			isNeedSaveData_f = false;
		}
		VLog.v("SportHandHelper", "AnalysisSrData videoPath:"+videoPath+" gpxPath:"+trackPath
				+" isNeedSaveData:"+isNeedSaveData_f+" refreshCount:"+trackFps);
		SR_S_INPUT_INFO srInfo = new SR_S_INPUT_INFO();
		srInfo.videoName = FileUtils.getFileName(videoPath);
		srInfo.srFilePath = trackPath;
		srInfo.dataRate = trackFps;
		
		// With no track path, the device folder of the video's album becomes the SR source so the
		// service can search it; the result is then always saved.
		if(StringUtils.isEmpty(trackPath)){
			VBaseFile baseFile = AppLib.getInstance().localResMgr.videoDao.queryByFilePath(videoPath);
			if(baseFile!=null){
				VAlbum album = VAlbum.getAlbum(baseFile.albumsId);
				if(album!=null){
					String floder = album.devName; 							//普通GPS数据存在以设备名命名的文件夹下
					srInfo.srFilePath = StorageMgr.CACHE_PATH_TRACK+FileUtils.forceTrimFileName(floder)+"/";
				}
			}
			
			isNeedSaveData_f = true;
		}
		
		// The trunk "sr_" file is deleted before analysis so the path passed as dataSavePath
		// starts empty.
		if(isNeedSaveData_f){
			String outSaveSportPath = StorageMgr.TRUNK_PATH_TRACK_SPORT+ SportHandHelper.creatSportFileName(1, videoPath);
			VLog.v("SportHandHelper", "AnalysisSrData outSaveSportPath:"+outSaveSportPath);
			FileUtils.deleteFile(outSaveSportPath);
			srInfo.dataSavePath = outSaveSportPath;
		}
		

		return SRAnalysisService.SRAnalysisAllFeature(srInfo);
	}
	
	//需要匹配数据
	public static SR_S_FEATURE_INFO shareVideoCropSrData(String videoPath,String trackPath,int trackFps,final boolean isNeedSaveData){
		String outSaveSportPath = StorageMgr.TRUNK_PATH_TRACK_SPORT+ SportHandHelper.creatSportFileName(1, videoPath);
		boolean isNeedSaveData_f = isNeedSaveData;
		if(!new File(outSaveSportPath).exists()&&isNeedSaveData_f){
			isNeedSaveData_f = true;
		}else{
			isNeedSaveData_f = false;
		}
		VLog.v("SportHandHelper", "AnalysisSrData videoPath:"+videoPath+" gpxPath:"+trackPath
				+" refreshCount:"+trackFps);
		SR_S_INPUT_INFO srInfo = new SR_S_INPUT_INFO();
		srInfo.videoName = FileUtils.getFileName(videoPath);
		srInfo.srFilePath = trackPath;
		srInfo.dataRate = trackFps;
		
		if(StringUtils.isEmpty(trackPath)){
			VBaseFile baseFile = AppLib.getInstance().localResMgr.videoDao.queryByFilePath(videoPath);
			if(baseFile!=null){
				VAlbum album = VAlbum.getAlbum(baseFile.albumsId);
				if(album!=null){
					String floder = album.devName; 							//普通GPS数据存在以设备名命名的文件夹下
					srInfo.srFilePath = StorageMgr.CACHE_PATH_TRACK+FileUtils.forceTrimFileName(floder)+"/";
				}
			}
			
			isNeedSaveData_f = true;
		}
		
		if(isNeedSaveData_f){
			
			VLog.v("SportHandHelper", "AnalysisSrData outSaveSportPath:"+outSaveSportPath);
			FileUtils.deleteFile(outSaveSportPath);
			srInfo.dataSavePath = outSaveSportPath;
		}
		

		return SRAnalysisService.SRAnalysisAllFeature(srInfo);
	}
	
	/**
	 * Any non-zero result from the service means true; an ExceptionInInitializerError from the
	 * service is logged and treated as false, so callers see "no SR data" rather than a crash.
	 */
	private static boolean SR_HasIntersectSRDataFile(String videoFileName,String gpxFilePath){
		VLog.v("SportHandHelper", "SR_HasIntersectSRDataFile:"+videoFileName+" : "+gpxFilePath);
		int aa = 0;
		try {
			
			aa = SRAnalysisService.SRHasIntersectSRDataFile(videoFileName, gpxFilePath);
		} catch (ExceptionInInitializerError e) {
			VLog.e("SportHandHelper", e.toString());
		}
		if(aa!=0){
			return true;
		}
		return false;
	}
	
	/**
	 * Reads the refresh count from the end line written by saveGpsRmcInfoEndFlg: a last line of
	 * "$GPSENDTIME,25" gives 25.
	 */
	public static int getFileRefreshCount(String trackPath){
		String endTimeStr = SportUtils.getFileLastLine(trackPath);
		if(StringUtils.isEmpty(endTimeStr)){
			return 1;
		}
		int count = 1;
		if(endTimeStr.startsWith("$GPSENDTIME")){
			String[] fields = endTimeStr.split(",");
			// Any other field count, a missing end line or a non-numeric value leaves the default
			// of 1.
			if(fields.length==2){
				try {
					count = Integer.valueOf(fields[1]);
				} catch (Exception e) {
					count = 1;
				}
			}
		}
		return count;
	}
	
	/**
	 * Used by saveNormalData when no recorded motion track has a usable GPS file; it scans the
	 * device's track folder directly.
	 */
	private static List<GpsRmcInfo> fetchNativeTrack(Device deviceInfo,VVideo videoFile){
		
		String videoPath = videoFile.localUrl;
		String floder = StorageMgr.CACHE_PATH_TRACK+FileUtils.forceTrimFileName(deviceInfo.bssid)+"/";
		ArrayList<GpsTrack> tracksList = AppLib.getInstance().trackMgr.trackDownMgr.scanNativeTrack(deviceInfo, floder);
		VLog.v("SportHandHelper", "fetchNativeTrack floder = "+floder+"tracksList = "+tracksList.size());
		
		if(tracksList.isEmpty()){
			VLog.e("SportHandHelper", "GpsTrack不存在！");
			return null;
		}
		List<String> tmpTrackFilePath = new ArrayList<String>();
		for (GpsTrack gpsTrack : tracksList) {
			// A track is skipped when it ends before the video starts or starts after it ends: for
			// a video created at 1000 lasting 500, a track starting at 200 lasting 700 ends at 900
			// and is skipped.
			if(gpsTrack.start+gpsTrack.duration<videoFile.createTime
				||gpsTrack.start>videoFile.createTime+videoFile.duration){
				continue;
			}
			// Scanning fills gpsFileNames, which the inner loop then filters with the same overlap
			// test.
			gpsTrack.scan(false);
			for (TrackFile trackFile : gpsTrack.gpsFileNames) {
				if(trackFile.start+trackFile.duration<videoFile.createTime
						||trackFile.start>videoFile.createTime+videoFile.duration){
					continue;
				}
				tmpTrackFilePath.add(gpsTrack.getTrackFolderPath()+trackFile.name);
			}
			// Stops after the first track that contributes any file, so later overlapping tracks
			// are ignored.
			if(!tmpTrackFilePath.isEmpty()){
				break;
			}
		}

		if(tmpTrackFilePath.isEmpty()){
			VLog.e("SportHandHelper", "gpx文件不存在！！");
			return null;
		}
		VLog.v("SportHandHelper", "tmpTrackFilePath = "+tmpTrackFilePath);
		List<GpsRmcInfo> allRmcs = new ArrayList<GpsRmcInfo>();
		for (String gpsSportPath : tmpTrackFilePath) {
			// Each file's points are already cut to the video's time span by AnalysisNormalData
			// before they are merged.
			List<GpsRmcInfo> tmpList = AnalysisNormalData(gpsSportPath, videoFile);
			VLog.v("SportHandHelper", "tmpList = "+(tmpList!=null&&!tmpList.isEmpty()?tmpList.get(0)+tmpList.get(tmpList.size()-1).toString():"null"));
			if(tmpList!=null&&tmpList.size()>0){
				allRmcs.addAll(tmpList);
			}
		}
		
		if(allRmcs.isEmpty()){
			VLog.e("SportHandHelper", "轨迹解析失败！！！");
			return null;
		}
		
		String trackPath = StorageMgr.TRUNK_PATH_TRACK_SPORT+ SportHandHelper.creatSportFileName(0, videoPath);
		VLog.v("SportHandHelper", "saveSportData:"+trackPath);

		// The combined points are saved to the trunk "normal_" file before this returns (the caller
		// runs on a background task), while the returned list is trimmed to the video by checkoutGpsInfo.
		SportHandHelper.saveSportDataSync(trackPath,allRmcs,deviceInfo.gsensorRefreshTime);
		List<GpsRmcInfo> rmcList = GprmcUtils.checkoutGpsInfo(allRmcs, videoFile, deviceInfo.gsensorRefreshTime);
		return rmcList;
		
		
		
	}
	
	/**
	 * 保存普通运动数据，通过视频文件
	 */
	public static List<GpsRmcInfo> saveNormalData(String videoPath){
		// Without the video record, its album or its device, nothing can be located and null is
		// returned.
		VVideo videoFile = AppLib.getInstance().localResMgr.videoDao.queryByFilePath(videoPath);
		if(videoFile==null){
			VLog.v("SportHandHelper","saveNormalData videoFile = null");
			return null;
		}
		VAlbum album = VAlbum.getAlbum(videoFile.albumsId);
		if(album==null){
			VLog.v("SportHandHelper","saveNormalData album = null");
			return null;
		}
		
		Device deviceInfo = AppLib.getInstance().devMgr.devDao.queryDeviceByBSSID(album.devName);
		if(deviceInfo==null){
			VLog.v("SportHandHelper","saveNormalData device = null");
			return null;
		}
		
		MotionTrack track = AppLib.getInstance().sportsTrackMgr.findMotionTrackByTime(videoFile);
		// A missing motion track, an empty GPS path or a missing GPS file all fall back to
		// scanning the device folder.
		if (track == null||StringUtils.isEmpty(track.gpsDataPath)||!new File(track.gpsDataPath).exists()) {
			VLog.v("SportHandHelper","saveNormalData null");
			return fetchNativeTrack(deviceInfo,videoFile);
		}
		
		String foldPath = StorageMgr.CACHE_PATH_TRACK+FileUtils.forceTrimFileName(track.devBssid)+"/";
		VLog.v("SportHandHelper","track floder = "+foldPath);
		// The motion track's totalTime is multiplied by 1000 before it becomes the GpsTrack
		// duration, and the folder name is refreshed before scanning so scan reads the right
		// folder.
		GpsTrack gpsTrack = new GpsTrack(foldPath, track.createTime, 1000L*track.totalTime);
		gpsTrack.updateTrackFolderName();
		gpsTrack.scan();
		List<String> tmpTrackFilePath = new ArrayList<String>();
		for (TrackFile trackFile : gpsTrack.gpsFileNames) {
			if(trackFile.start+trackFile.duration<videoFile.createTime
					||trackFile.start>videoFile.createTime+videoFile.duration){
				VLog.v("SportHandHelper","trackFile.start = "+trackFile.start+", trackFile.duration = "+trackFile.duration
						+", videoFile.startTime = "+videoFile.startTime+", videoFile.endTime = "+videoFile.endTime
						+", videoFile.createTime = "+videoFile.createTime+"< videoFile.duration = "+videoFile.duration);
				continue;
			}
			tmpTrackFilePath.add(gpsTrack.getTrackFolderPath()+trackFile.name);
		}
		VLog.v("SportHandHelper","tmpTrackFilePath = "+tmpTrackFilePath);
		List<GpsRmcInfo> allRmcs = new ArrayList<GpsRmcInfo>();
		// When no track file overlaps the video, the motion track's own GPS file is parsed
		// instead.
		if(!tmpTrackFilePath.isEmpty()){
			for (String gpsSportPath: tmpTrackFilePath) {
				List<GpsRmcInfo> tmpList = AnalysisNormalData(gpsSportPath, videoFile);
				VLog.v("SportHandHelper","tmpList = "+(tmpList!=null&&tmpList.size()>0?tmpList.get(0)+tmpList.get(tmpList.size()-1).toString():"null"));
				if(tmpList!=null&&tmpList.size()>0){
					allRmcs.addAll(tmpList);
				}
			}
		}else{
			allRmcs = SportHandHelper.AnalysisNormalData(track.gpsDataPath,videoFile);
		}
		
		if(allRmcs.isEmpty()){
			VLog.e("SportHandHelper", "轨迹解析失败！！！");
			return null;
		}
		String trackPath = StorageMgr.TRUNK_PATH_TRACK_SPORT+ SportHandHelper.creatSportFileName(0, videoPath);
		VLog.v("SportHandHelper", "saveSportData:"+trackPath);

		// The full merged list is written to the trunk "normal_" file, while the returned list is
		// what checkoutGpsInfo keeps for this video.
		SportHandHelper.saveSportDataSync(trackPath,allRmcs,deviceInfo.gsensorRefreshTime);
		List<GpsRmcInfo> rmcList = GprmcUtils.checkoutGpsInfo(allRmcs, videoFile, deviceInfo.gsensorRefreshTime);
		return rmcList;
		
		
		
	}
	
	
	/**
	 * Same as saveSportDataSync but run on a new VRunnable thread; a null list returns before any
	 * thread starts.
	 */
	public static void saveSportData(final String gpxPath,final List<GpsRmcInfo> aa,final int count){
		VLog.v("SportHandHelper", "saveSportData gpxPath:"+gpxPath+" hz:"+count);
		if(aa==null){
			return;
		}
		new VRunnable("saveSportData:") {
			
			@Override
			public void vrun() {
				saveSportDataSync(gpxPath, aa, count);
				
			}
		}.start();
	}
	
	public static void saveSportDataSync(String gpxPath,List<GpsRmcInfo> aa,int count){
		VLog.v("SportHandHelper", "saveSportDataSync gpxPath:"+gpxPath+" hz:"+count);
		if(aa==null){
			return;
		}
		// Any old file is removed first, so the append-mode writer below starts an empty file.
		FileUtils.deleteFile(gpxPath);
		File trackFile  = new File(gpxPath);
		boolean writeFailed = false;
		FileWriter trackWriter = null;
		try {
			trackWriter = new FileWriter(trackFile, true);
			for (GpsRmcInfo rmcInfo : aa) {
				VLog.v("SportHandHelper", "AnalysisNormalData size="+aa.size()+" "+rmcInfo.toString());
				SportHandHelper.saveGpsRmcInfo(trackWriter, rmcInfo);
			}
			SportHandHelper.saveGpsRmcInfoEndFlg(trackWriter,count);
		} catch (Exception e) {
			VLog.e("SportHandHelper", "Write new track file falied.", e);
			writeFailed = true;
		}finally{
			IoUtils.closeSilently(trackWriter);

			// A write that failed part-way leaves no partial file behind, so getFileRefreshCount
			// never reads a file missing its end line.
			if(writeFailed){
				trackFile.delete();
			}
		}
		
	}
	
	
    /**
     * Writes one point as lines in this order: its event lines, the RMC sentence, the GGA sentence
     * if present, then the G-sensor line if present.
     */
    public static void saveGpsRmcInfo(FileWriter trackWriter, GpsRmcInfo rmcInfo) throws IOException {
        
    	if(rmcInfo.eventDatas != null) {
    		for (TrackPointData eventPoint : rmcInfo.eventDatas) {
    			trackWriter.append(eventPoint.originalFlag + LINE_SPLIT);
			}
    	}
        trackWriter.append(rmcInfo.getRmc() + LINE_SPLIT);
        
        if(rmcInfo.getGpgga() != null) {
        	trackWriter.append(rmcInfo.getGpgga() + LINE_SPLIT);
        }
        
        //G-sensor数据
        if(rmcInfo.sensorDatas!=null && rmcInfo.sensorDatas.originalFlag != null) {
        	trackWriter.append(rmcInfo.sensorDatas.originalFlag + LINE_SPLIT);
        }
    }
    
    /**
     * This end line is what getFileRefreshCount parses; the count follows a single comma.
     */
    public static void saveGpsRmcInfoEndFlg(FileWriter trackWriter, int refreshCount) throws IOException {
        trackWriter.append("$GPSENDTIME," + refreshCount + LINE_SPLIT);
    }
    
    /**
     * Does nothing when a file already exists at newPath; otherwise renames oldPath to newPath,
     * but only when oldPath exists.
     */
    public static void saveSportFile(String oldPath,String newPath){
    	File oldFile = new File(newPath);
    	if(oldFile.exists()){
    		return;
    	}
    	File newFile = new File(oldPath);
    	if(newFile.exists()){
    		VLog.v("SportHandHelper", "source:"+oldPath+" target:"+newPath);
    		SportUtils.renameSportFile(oldPath, newPath);
    	}
    }
    
    /**
     * Names of 30 characters or more are returned unchanged; shorter ones get a prefix, for
     * example "abc.mp4" with an empty videoPath becomes "f_video_abc.mp4". These are the prefixes
     * that isHasLoclSportData rejects.
     */
    public static String getNetWorkVideoPath(String player,String videoPath){
    	String tempPath = SportUtils.getVideoNameNoExByPath(player)+"."+FileUtils.getFileExtension(player);
    	if(tempPath.length()<30){
    		String preString = "f_network_";
    		if(FileUtils.getFileName(player).contains("f_sport_")){
    			preString = "f_sport_";
    		}else if(!StringUtils.isEmpty(videoPath)){
    			preString = "f_network_";
    		}else{
    			preString = "f_video_";
    		}
    		tempPath = preString+tempPath;
    	}
    	VLog.v("SportHandHelper", "getNetWorkVideoPath:"+tempPath);
    	return tempPath;
    }
    
    /**
     * Checks the lower-cased file name for "normal_" (1), then "sr_" (2), then "srgps_" (3),
     * returning -1 when none match.
     */
    public static int getVideoShareType(String videoPath){
    	if(FileUtils.getFileName(videoPath).toLowerCase().contains("normal_")){
    		return 1;
    	}else if(FileUtils.getFileName(videoPath).toLowerCase().contains("sr_")){
    		return 2;
    	}else if(FileUtils.getFileName(videoPath).toLowerCase().contains("srgps_")){
    		return 3;
    	}
    	return -1;
    }
    
    /**
     * Hands the download, destination file and callback straight to SportUtils.downFile.
     */
    public static void downFile(String url,File file,VCallBack callBack){
    	SportUtils.downFile(url, file, callBack);
    }
}

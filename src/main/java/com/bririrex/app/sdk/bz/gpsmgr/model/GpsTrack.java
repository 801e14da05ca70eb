/*
 * Models one recorded track as a local folder named from its start time and its length in seconds.
 * The folder holds files downloaded from the device plus one merged file whose name records merge
 * progress. scan() rebuilds that state from disk, TrackService fills the file lists from the
 * device listing, and getNextDownloadFile and getNeedFilterGpsFiles drive downloading and merging.
 * alreadyTime, alreadyTake and alreadyEvt are read from, and written back into, the merged file's
 * name, so progress survives restarts.
 */
package com.bririrex.app.sdk.bz.gpsmgr.model;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.map.util.MapUtils;
import com.bririrex.app.sdk.bz.paiyouq.model.TrackPointData;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 一段行车轨迹：目录 yyyyMMddHHmmss_时长秒，内含从设备下载的轨迹文件与合并后的轨迹文件
 * GPS_开始时间_已合并毫秒_抓拍数_事件数.txt；start、duration 单位毫秒
 */
public class GpsTrack implements Serializable {
    /**
     * Device file names have a 14-digit start time, an underscore, a length of 1 to 8 digits in
     * seconds, then an extension.
     */
    private static final Pattern FILE = Pattern.compile("([0-9]{14})_([0-9]{1,8})\\.(\\w+)");
    /**
     * The merged file holds the start time, merged milliseconds, capture count and event count, in
     * the form written by createTrackFileName.
     */
    private static final Pattern MERGED = Pattern.compile("GPS_([0-9]{14})_([0-9]+)_([0-9]+)_([0-9]+)\\.txt");
    /** 结束时间在此范围内的轨迹视为正在录制 */
    private static final long LIVE_WINDOW = 2 * 60 * 1000L;
    private final String rootPath;
    public String trackFolderName;
    public String trackFileName;
    public String trackTotalName;
    public long start;
    public long duration;
    public long alreadyTime;
    public int alreadyTake;
    public int alreadyEvt;
    public int peakSpeed;
    public int totalMileage;
    public int sensorStatus;
    public boolean isContainElevation;
    public GpsRmcInfo pointStart;
    public GpsRmcInfo pointEnd;
    public ArrayList<TrackFile> gpsFileNames = new ArrayList<>();
    public ArrayList<TrackFile> gpsTarNames = new ArrayList<>();

    public GpsTrack(String rootPath) {
        // Normalizing the trailing slash lets the path builders simply append the folder name.
        this.rootPath = rootPath.endsWith("/") ? rootPath : rootPath + "/";
    }

    public GpsTrack(String rootPath, long start, long duration) {
        this(rootPath);
        this.start = start;
        this.duration = duration;
        updateTrackFolderName();
    }

    public void updateTrackFolderName() {
        // duration is in milliseconds, so 125500 becomes the suffix 125.
        trackFolderName = MapUtils.formatCameraTimeStr(start, true) + "_" + duration / 1000;
    }

    public String getTrackFolderPath() {
        String p = rootPath + trackFolderName + "/";
        // Every path lookup creates the folder if it is missing.
        new File(p).mkdirs();
        return p;
    }

    public String getTrackFilePath() {
        // Before a merged file exists, the name is built from current progress, so it changes as
        // the already fields change.
        return trackFileName == null ? getTrackFolderPath() + createTrackFileName() : getTrackFolderPath() + trackFileName;
    }

    public String createTrackFileName() {
        return "GPS_" + MapUtils.formatCameraTimeStr(start, false) + "_" + alreadyTime + "_" + alreadyTake + "_" + alreadyEvt + ".txt";
    }

    public boolean isLive() {
        // A track whose end lies in the future also counts as live, because the difference is
        // negative.
        return System.currentTimeMillis() - (start + duration) < LIVE_WINDOW;
    }

    public void scan() {
        scan(true);
    }

    /** 扫描目录：合并文件记录已合并进度；withTar 为true时也收集打包文件 */
    public void scan(boolean withTar) {
        File[] files = new File(getTrackFolderPath()).listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            String n = files[i].getName();
            Matcher m = MERGED.matcher(n);
            if (m.matches()) {
                // If several merged files match, the last one listed sets the progress.
                trackFileName = n;
                alreadyTime = Long.parseLong(m.group(2));
                alreadyTake = Integer.parseInt(m.group(3));
                alreadyEvt = Integer.parseInt(m.group(4));
                continue;
            }
            TrackFile f = parse(n);
            if (f == null) {
                continue;
            }
            f.isDownladOK = true;
            f.size = files[i].length();
            // gpx and gst files (types 1 and 3) go to gpsFileNames, and git and gsx archives go to
            // gpsTarNames; archives are skipped when withTar is false.
            List<TrackFile> list = f.type == 1 || f.type == 3 ? gpsFileNames : gpsTarNames;
            // The name check keeps an existing entry, with its download state, instead of adding a
            // second copy.
            if ((list == gpsFileNames || withTar) && !contains(list, n)) {
                list.add(f);
            }
        }
        Collections.sort(gpsFileNames);
        Collections.sort(gpsTarNames);
    }

    private static boolean contains(List<TrackFile> list, String name) {
        for (TrackFile f : list) {
            if (f.name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /** 按文件名解析轨迹文件，格式不符返回null */
    public static TrackFile parse(String name) {
        Matcher m = FILE.matcher(name);
        if (!m.matches() || TrackFile.typeOf(name) < 0) {
            return null;
        }
        // The length in seconds becomes milliseconds: a name ending in _300.gpx gives duration
        // 300000 and type 1.
        return new TrackFile(name, MapUtils.parseCameraTimeStr(m.group(1), true), Long.parseLong(m.group(2)) * 1000,
                TrackFile.typeOf(name));
    }

    /** 下一个待下载的文件（先打包文件） */
    public synchronized TrackFile getNextDownloadFile() {
        // Archives are offered before plain files; the method is synchronized on the track.
        for (List<TrackFile> list : new List[]{gpsTarNames, gpsFileNames}) {
            for (TrackFile f : list) {
                if (!f.isDownladOK) {
                    return f;
                }
            }
        }
        return null;
    }

    /** 已下载但还未合并进轨迹文件的gpx文件 */
    public ArrayList<TrackFile> getNeedFilterGpsFiles() {
        scan(false);
        ArrayList<TrackFile> ret = new ArrayList<>();
        for (TrackFile f : gpsFileNames) {
            // A file is still needed when its end passes the merged point. With alreadyTime 60000,
            // a file starting 30 s into the track and lasting 60 s ends at 90 s and is returned.
            if (f.isDownladOK && f.start + f.duration > start + alreadyTime && new File(getTrackFolderPath() + f.name).exists()) {
                ret.add(f);
            }
        }
        Collections.sort(ret);
        return ret;
    }

    public boolean isDownFinish() {
        // A track is finished only when nothing is pending, it is no longer live, and merge
        // progress covers the whole duration.
        return getNextDownloadFile() == null && !isLive() && alreadyTime >= duration;
    }

    /** 合并轨迹文件中的事件点 */
    public List<TrackPointData> getEventDatas(Device dev) {
        List<TrackPointData> out = new ArrayList<>();
        MapUtils.getRoutesByFlie(dev, new File(getTrackFilePath()), out);
        return out;
    }

    public static void sort(ArrayList<GpsTrack> tracks, boolean asc) {
        // With asc false the order is newest first.
        Collections.sort(tracks, (a, b) -> asc ? Long.compare(a.start, b.start) : Long.compare(b.start, a.start));
    }

    @Override
    public String toString() {
        return "GpsTrack{" + trackFolderName + ", already=" + alreadyTime + "}";
    }
}

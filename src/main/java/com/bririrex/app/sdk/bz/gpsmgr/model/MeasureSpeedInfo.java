/*
 * Turns one downloaded GPS track into a speed-measurement record and holds that record's stored
 * fields, with JSON conversion for its location, weather and detail rows. build reads the timing
 * and strategy from the track's last point and renames the local track file. It then walks the
 * points once to sum distance, keep the highest speed, acceleration and elevation, and sort points
 * into cumulative intervals through getIntervalDistance and insertInterval. buildDetailMeasureData
 * averages each interval into a MeasureDataBean, and fillFakeData pads gaps so each row's index
 * matches its interval key. buildUnDoneInfo makes a lighter record with finishType -1 and no track
 * statistics.
 */
package com.bririrex.app.sdk.bz.gpsmgr.model;

import android.text.TextUtils;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.gpsmgr.constant.MeasureFinishStatus;
import com.bririrex.app.sdk.bz.gpsmgr.constant.MeasureSpeedType;
import com.bririrex.app.sdk.bz.map.modle.VLatLng;
import com.bririrex.app.sdk.bz.map.util.MapUtils;
import com.bririrex.app.sdk.utils.JsonUtils;
import com.bririrex.app.sdk.utils.VLog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 测速信息
 */
public class MeasureSpeedInfo implements Serializable {
    private static final String TAG = "MeasureSpeedInfo";
    /**
     * When true, renameSlogFile does nothing, so build neither names nor renames the local track
     * file.
     */
    public static boolean         debug    = false;

    /**
     * Stays -1 until setDbId is called; nothing else in this class assigns it.
     */
    private long dbId = -1;
    /**
     * build stores 0 here and buildUnDoneInfo stores -1.
     */
    @MeasureFinishStatus
    private int  finishType;
    @MeasureSpeedType
    private int     measureType;//测速策略
    private long    measureStartTime; //测速开始时间
    private long    measureEndTime;   //测速结束时间
    private double  maxAcceleration;  //最大加速度
    private double  distance;         //测量距离
    private double  maxSpeed;         //最大速度
    private double  maxElevation;     //最大海拔
    private double  slope;            //坡度
    private String  devBSSID;
    private String  devModel;
    private String  remoteSlogName;   //远端文件名称
    private String  gpsFilePath;      //轨迹本地地址
    private boolean isDeleted;
    private String  baseFilePath;
    private String  carType;
    private VLocationInfo  locationInfo; //位置信息
    private WeatherInfo    weatherInfo;  //天气信息
    /**
     * Final list whose contents are swapped by the updateDataBeans overloads; getDataBeans returns
     * this same list, so a caller's edits change this record.
     */
    private final List<MeasureDataBean> dataBeans = new ArrayList<>(); //详情表
    private Extra extra;

    /**
     * One detail row per interval: sectionValue is the mean floorSpeed, acceleration the mean of
     * the valid sensor values, distance the summed point-to-point distance and duration the time
     * span divided by 1000.
     */
    public static class MeasureDataBean implements Serializable{
        public double sectionValue; //区间平均速度
        public double acceleration; //加速度
        public double distance; //距离
        public double duration; //耗时

        @Override
        public String toString() {
            return "MeasureDataBean{" +
                    "sectionValue=" + sectionValue +
                    ", acceleration=" + acceleration +
                    ", distance=" + distance +
                    ", duration=" + duration +
                    '}';
        }
        /**
         * All-zero row; fillFakeData uses it when it pads an empty list.
         */
        public MeasureDataBean(){}
        public MeasureDataBean(double sectionValue, double acceleration, double distance, double duration) {
            this.sectionValue = sectionValue;
            this.acceleration = acceleration;
            this.distance = distance;
            this.duration = duration;
        }
    }

    /**
     * Holds a single start offset fixed at construction; build never sets it, only setExtra does.
     */
    public static class Extra implements Serializable{
        private final double startOffset;

        public Extra(double startOffset) {
            this.startOffset = startOffset;
        }

        public double getStartOffset() {
            return startOffset;
        }
    }

    /**
     * 直接填写必要的属性
     */
    public static MeasureSpeedInfo buildUnDoneInfo(@MeasureSpeedType int measureType, long measureStart,long measureEnd,Device device) {
        // Only type, times and device fields are set, and finishType -1 sets this record apart
        // from the 0 that build stores; device must be non-null because its fields are read
        // directly.
        MeasureSpeedInfo measureSpeedInfo = new MeasureSpeedInfo();
        measureSpeedInfo.setMeasureType(measureType);
        measureSpeedInfo.setFinishType(-1);
        measureSpeedInfo.setMeasureStartTime(measureStart);
        measureSpeedInfo.setMeasureEndTime(measureEnd);
        measureSpeedInfo.setDevBSSID(device.bssid);
        measureSpeedInfo.setDevModel(device.model);
        return measureSpeedInfo;
    }

    /**
     * Returns null when the track has no points, when the last point's start is 0 or its end is
     * not after its start, or when any step in the try block throws; otherwise it returns a record
     * with finishType 0. Start, end and measureType all come from the last point in the list, not
     * from the track object.
     */
    public static MeasureSpeedInfo build(Device device, MeasureSpeedTrack measureSpeedTrack) {
        List<GpsRmcInfo> rmcInfoList = measureSpeedTrack.getGpsRmcInfoList();
        if(rmcInfoList.isEmpty()){
            VLog.e(TAG,"rmcInfoList.isEmpty();没有GPRMC定位点");
            return null;
        }
        long measureStart;
        long measureEnd;
        @MeasureSpeedType
        int measureType;
        //最大速度
        double maxSpeed = 0;
        //计算轨迹距离
        double trackDistance = 0;
        //计算最大海拔高
        double maxElevation = 0;
        //计算最后定位点
        VLatLng lastLatLng = null;
        //最大加速度
        double maxAcceleration = 0;
        List<MeasureDataBean> dataBeans;
        try {
            GpsRmcInfo lastRmcInfo = rmcInfoList.get(rmcInfoList.size()-1);
            measureStart = lastRmcInfo.measureStartTime; //measureStartTime 测速开始时间截
            measureEnd = lastRmcInfo.measureEndTime; //measureEndTime 测速结束时间截
            measureType = lastRmcInfo.measureType;
            // Example: start 5000 and end 5000 are rejected, because the end must be strictly
            // later.
            if(measureStart == 0 || measureEnd <= measureStart){
                VLog.e(TAG,"measureStartTime == 0 || measureEndTime <= measureStartTime");
                return null;
            }
            //计算间隔里程
            Map<Integer,List<GpsRmcInfo>> intervalMap = new LinkedHashMap<>();
            // lastPoint is null for the first kept point, so that point's distance comes from
            // MapUtils.getDistance with a null start.
            GpsRmcInfo lastPoint = null;
            // Runs before any point is read, so the file is renamed even when a later step throws
            // and build returns null; setGpsFilePath below stores the path this step names.
            renameSlogFile(measureSpeedTrack,measureStart,measureEnd);// 重命名文件
            for (GpsRmcInfo rmcInfo : rmcInfoList) {
                // Points before the track's own start time are left out of every statistic and
                // interval, but the rmcInfoList.size() passed to buildDetailMeasureData still
                // counts them.
                if(rmcInfo.getTime() < measureSpeedTrack.getStart()){
                    continue; //过滤当前测速开始时间之前的点
                }
                // Only valid fixes move the last position, so an invalid final point keeps the
                // previous valid coordinate; with no valid point lastLatLng stays null.
                if(rmcInfo.isValid){
                    lastLatLng = rmcInfo.getLatLng();
                }

                // trackDistance is cumulative, so getIntervalDistance receives the distance
                // covered so far, not the length of this step.
                trackDistance += MapUtils.getDistance(lastPoint, rmcInfo);
                maxSpeed = Math.max(maxSpeed, rmcInfo.floorSpeed);
                getIntervalDistance(measureType,trackDistance,rmcInfo.floorSpeed,rmcInfo,intervalMap);

                //加速度
                SensorDatas sensorDatas = rmcInfo.sensorDatas;
                if(sensorDatas != null && sensorDatas.isValid){
                    maxAcceleration = Math.max(maxAcceleration,sensorDatas.getDescValue());
                }
                // Every kept point with a GPGGA fix counts toward the elevation maximum.
                // maxElevation starts at 0, so it is never negative.
                if(rmcInfo.getGpgga() != null){
                    maxElevation = Math.max(maxElevation,rmcInfo.elevation);
                }
                lastPoint = rmcInfo;
            }
            // 构建 详情数据
            dataBeans = buildDetailMeasureData(measureType,rmcInfoList.size(),intervalMap);
        } catch (Exception e){
            // Any exception while reading, renaming or bucketing lands here and yields null,
            // always with this same log message.
            VLog.e(TAG,"Write new track file falied.", e);
            return null;
        }

        MeasureSpeedInfo measureSpeedInfo = new MeasureSpeedInfo();
        measureSpeedInfo.setFinishType(0);
        measureSpeedInfo.setMeasureType(measureType);
        measureSpeedInfo.setMaxElevation(maxElevation);
        measureSpeedInfo.setMaxSpeed(maxSpeed);
        measureSpeedInfo.setMaxAcceleration(maxAcceleration);
        measureSpeedInfo.setDistance(trackDistance);
        measureSpeedInfo.setMeasureStartTime(measureStart);
        measureSpeedInfo.setMeasureEndTime(measureEnd);
        // A VLocationInfo is built even when lastLatLng is still null.
        measureSpeedInfo.updateLatLng(new VLocationInfo(lastLatLng));
        measureSpeedInfo.updateDataBeans(dataBeans);
        // Reads the name set by renameSlogFile; with debug on, this call did not set that name.
        measureSpeedInfo.setGpsFilePath(measureSpeedTrack.getLocalTrackFilePath());
        measureSpeedInfo.setRemoteSlogName(measureSpeedTrack.getRemoteSlogName());
        measureSpeedInfo.setDevBSSID(device.bssid);
        measureSpeedInfo.setDevModel(device.model);
        VLog.v(TAG,"build MeasureSpeedInfo:" + measureSpeedInfo);
        return measureSpeedInfo;
    }

    /**
     * 构建详情数据
     * @param measureType
     * @param rmcInfoSize
     * @param intervalMap
     * @return
     */
    private static List<MeasureDataBean> buildDetailMeasureData(int measureType,int rmcInfoSize,Map<Integer,List<GpsRmcInfo>> intervalMap) {
        // Walks the intervals in map insertion order and turns each non-empty one into a row.
        final List<MeasureDataBean> dataBeans = new ArrayList<>();
        //采样个数
        int samplingCount = 3;
        if(measureType == 1){
            samplingCount = 4;
        } else if(measureType == 2){
            samplingCount = 8;
        } else if(measureType == 3){
            samplingCount = 5;
        }
        // intervalIndex counts map entries from 1, apart from the key; pointSize counts this
        // interval's points for the speed mean and is reset after each stored row.
        int intervalIndex = 0;
        int pointSize = 0;
        for (Map.Entry<Integer, List<GpsRmcInfo>> integerListEntry : intervalMap.entrySet()) {
            intervalIndex++;
            List<GpsRmcInfo> huanjinginfoList = integerListEntry.getValue();
            Integer intervalIndexTemp = integerListEntry.getKey();
            if(huanjinginfoList == null || huanjinginfoList.isEmpty() || intervalIndexTemp == null){
                continue;
            }
            MeasureDataBean measureDataBean;
            GpsRmcInfo lastRmcInfo = null;
            float maxAccelerationTemp = 0;
            double distanceTemp = 0;
            // startTime and endTime track the smallest and largest point time, so points out of
            // order still give a non-negative span.
            long startTime = huanjinginfoList.get(0).getTime();
            long endTime = huanjinginfoList.get(0).getTime();
            float sectionValue = 0;
            int sensorDatasSize = 0;
            for (GpsRmcInfo gpsRmcInfo : huanjinginfoList) {
                pointSize++;
                sectionValue += gpsRmcInfo.floorSpeed;
                SensorDatas sensorDatas = gpsRmcInfo.sensorDatas;
                if(sensorDatas != null && sensorDatas.isValid){
                    sensorDatasSize++;
                    maxAccelerationTemp += sensorDatas.getDescValue();
                }
                // lastRmcInfo is null for the first point of each interval, so every interval's
                // distance starts from that point.
                distanceTemp += MapUtils.getDistance(lastRmcInfo,gpsRmcInfo);
                startTime = Math.min(startTime,gpsRmcInfo.getTime());
                endTime = Math.max(endTime,gpsRmcInfo.getTime());
                lastRmcInfo = gpsRmcInfo;
            }
            // Both means guard against a zero count, so an interval without valid sensor data gets
            // acceleration 0. Example: speeds 10, 20 and 30 give sectionValue 20; times 1000 and
            // 4000 give duration 3.
            measureDataBean = new MeasureDataBean(pointSize == 0?0:sectionValue/pointSize,sensorDatasSize == 0?0:maxAccelerationTemp/sensorDatasSize,
                    distanceTemp,(double)(endTime - startTime)/1000);
            // Pads key minus current size rows before this one. Example: with two rows stored and
            // key 4, two filler rows are added, so this row lands at index 4.
            if(intervalIndexTemp > dataBeans.size()){
                int intervalTemp = dataBeans.size();
                for (int i = 0; i < intervalIndexTemp - intervalTemp; i++) {
                    fillFakeData(dataBeans,measureDataBean);
                }
            }
            // Stops early when this is not the last entry and the interval holds as many points as
            // the full list, which counts the points build skipped; it pads samplingCount - key -
            // 1 rows, then appends this row. Example: type 1, key 0, empty list: fillers are zero,
            // half this row, three quarters of this row, then the row itself, four rows in all.
            if(intervalIndex < intervalMap.size() && huanjinginfoList.size() == rmcInfoSize){
                int intervalTemp = samplingCount - intervalIndexTemp - 1;
                for (int i = 0; i < intervalTemp; i++) {
                    fillFakeData(dataBeans,measureDataBean);
                }
                dataBeans.add(measureDataBean);
                break;
            }
            dataBeans.add(measureDataBean);
            pointSize = 0;
        }
        return dataBeans;
    }

    /**
     * 根据前后值求平均进行填补缺省数据
     */
    private static void fillFakeData(List<MeasureDataBean> dataBeans, MeasureDataBean measureDataBean) {
        // Each field is the mean of the last stored row and the given row. Example: a last
        // sectionValue of 10 and a given 30 give 20; a second call then gives 25.
        MeasureDataBean temp;
        if(dataBeans.size() == 0){
            temp = new MeasureDataBean();
        } else {
            MeasureDataBean lastDataBean = dataBeans.get(dataBeans.size()-1);
            temp = new MeasureDataBean((measureDataBean.sectionValue + lastDataBean.sectionValue)/2,
                    (measureDataBean.acceleration + lastDataBean.acceleration)/2,
                    (measureDataBean.distance + lastDataBean.distance)/2,
                    (measureDataBean.duration + lastDataBean.duration)/2);
        }
        dataBeans.add(temp);
    }

    /**
     * Buckets are cumulative: a point joins every bucket whose upper bound it is below, plus the
     * last bucket, which has no upper bound. Types 1 and 2 use cumulative distance in steps of 25,
     * types 0 and 3 use floorSpeed in steps of 20. Example: type 0 at speed 30 goes into keys 1
     * and 2 but not 0. Negative values and unknown types go into no bucket.
     */
    private static void getIntervalDistance(@MeasureSpeedType int measureType,double trackDistance, double floorSpeed,GpsRmcInfo rmcInfo,Map<Integer,List<GpsRmcInfo>> intervalMap) {
        switch (measureType){
            case 1:
                if(trackDistance >= 0 && trackDistance < 25){//0-25
                    insertInterval(rmcInfo,intervalMap,0);
                }
                if(trackDistance >= 0 && trackDistance < 50){//0-50
                    insertInterval(rmcInfo,intervalMap,1);
                }
                if(trackDistance >= 0 && trackDistance < 75){//0-75
                    insertInterval(rmcInfo,intervalMap,2);
                }
                if(trackDistance >= 0){
                    insertInterval(rmcInfo,intervalMap,3);
                }
                break;
            case 2:
                if(trackDistance >= 0 && trackDistance < 25){//0-25
                    insertInterval(rmcInfo,intervalMap,0);
                }
                if(trackDistance >= 0 && trackDistance < 50){//0-50
                    insertInterval(rmcInfo,intervalMap,1);
                }
                if(trackDistance >= 0 && trackDistance < 75){//0-75
                    insertInterval(rmcInfo,intervalMap,2);
                }
                if(trackDistance >= 0 && trackDistance < 100){//0-100
                    insertInterval(rmcInfo,intervalMap,3);
                }
                if(trackDistance >= 0 && trackDistance < 125){//0-125
                    insertInterval(rmcInfo,intervalMap,4);
                }
                if(trackDistance >= 0 && trackDistance < 150){//0-150
                    insertInterval(rmcInfo,intervalMap,5);
                }
                if(trackDistance >= 0 && trackDistance < 175){//0-175
                    insertInterval(rmcInfo,intervalMap,6);
                }
                if(trackDistance >= 0){
                    insertInterval(rmcInfo,intervalMap,7);
                }
                break;
            // For the speed types a key is created when its first point arrives, so a slow point
            // after fast ones can add key 0 after keys 1 and 2 in the map.
            case 3:
                if(floorSpeed >= 0 && floorSpeed < 20){//0-20
                    insertInterval(rmcInfo,intervalMap,0);
                }
                if(floorSpeed >= 0 && floorSpeed < 40){//0-40
                    insertInterval(rmcInfo,intervalMap,1);
                }
                if(floorSpeed >= 0 && floorSpeed < 60){//0-60
                    insertInterval(rmcInfo,intervalMap,2);
                }
                if(floorSpeed >= 0 && floorSpeed < 80){//0-80
                    insertInterval(rmcInfo,intervalMap,3);
                }
                if(floorSpeed >= 0){
                    insertInterval(rmcInfo,intervalMap,4);
                }
                break;
            case 0:
                if(floorSpeed >= 0 && floorSpeed < 20){//0-20
                    insertInterval(rmcInfo,intervalMap,0);
                }
                if(floorSpeed >= 0 && floorSpeed < 40){//0-40
                    insertInterval(rmcInfo,intervalMap,1);
                }
                if(floorSpeed >= 0){
                    insertInterval(rmcInfo,intervalMap,2);
                }
                break;
        }
    }

    /**
     * Creates a key's list on first use, which fixes that key's position in the LinkedHashMap; a
     * point put under several keys is the same object in each list.
     */
    private static void insertInterval(GpsRmcInfo rmcInfo, Map<Integer, List<GpsRmcInfo>> intervalMap,Integer intervalIndex) {
        List<GpsRmcInfo> rmcInfos = intervalMap.get(intervalIndex);
        if(rmcInfos == null){
            rmcInfos = new ArrayList<>();
            intervalMap.put(intervalIndex,rmcInfos);
        }
        rmcInfos.add(rmcInfo);
    }

    /**
     * Names the track from its start time and duration, then renames the temp file onto that name;
     * if the rename fails it deletes any existing target and tries once more. The result is only
     * logged, so build goes on either way.
     */
    private static void renameSlogFile(MeasureSpeedTrack measureSpeedTrack, long measureStart,long measureEnd) {
        if(!debug){
            measureSpeedTrack.setLocalTrackFileName(measureStart,measureEnd - measureStart);
            File fileTemp = new File(measureSpeedTrack.getLocalTrackFilePathTemp());
            File fileCopy  = new File(measureSpeedTrack.getLocalTrackFilePath());

            boolean isCopyOk = fileTemp.renameTo(fileCopy);
            if(!isCopyOk){
                if(fileCopy.exists()){
                    fileCopy.delete();
                }
                isCopyOk = fileTemp.renameTo(fileCopy);
            }
            VLog.d(TAG, "isCopyOk " + isCopyOk);
        }
    }

    public String getBaseFilePath() {
        return baseFilePath;
    }

    public String getCarType() {
        return carType;
    }

    public List<MeasureDataBean> getDataBeans() {
        return dataBeans;
    }

    public String getDataBeansJsonStr() {
        return JsonUtils.toString(this.dataBeans);
    }

    public long getDbId() {
        return dbId;
    }

    public String getDevBSSID() {
        return devBSSID;
    }

    public String getDevModel() {
        return devModel;
    }

    public double getDistance() {
        return distance;
    }

    public Extra getExtra() {
        return extra;
    }

    public int getFinishType() {
        return finishType;
    }

    public String getGpsFilePath() {
        return gpsFilePath;
    }

    /**
     * Writes the same four keys that updateLatLng reads back; returns null when there is no
     * location or the JSON step throws.
     */
    public String getLatLngJsonStr() {
        if(this.locationInfo == null){
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("latitude", this.locationInfo.latitude);
            jsonObject.put("longitude", this.locationInfo.longitude);
            jsonObject.put("gpsType", this.locationInfo.gpsType);
            jsonObject.put("address", this.locationInfo.getAddress());
            return jsonObject.toString();
        }catch (Exception e){
            VLog.e(TAG,e);
        }
        return null;
    }

    public VLocationInfo getLocationInfo() {
        return locationInfo;
    }

    public double getMaxAcceleration() {
        return maxAcceleration;
    }

    public double getMaxElevation() {
        return maxElevation;
    }

    public double getMaxSpeed() {
        return maxSpeed;
    }

    /**
     * Returns 0 when the start is unset or the end is not after it, the same rule build uses to
     * reject a track.
     */
    public long getMeasureDuration() {
        if(measureStartTime == 0 || measureEndTime <= measureStartTime){
            return 0;
        }
        return measureEndTime - measureStartTime;
    }

    public long getMeasureEndTime() {
        return measureEndTime;
    }

    public long getMeasureStartTime() {
        return measureStartTime;
    }

    public int getMeasureType() {
        return measureType;
    }

    public String getRemoteSlogName() {
        return remoteSlogName;
    }

    public double getSlope() {
        return slope;
    }

    public WeatherInfo getWeatherInfo() {
        return weatherInfo;
    }

    public String getWeatherInfoJsonStr() {
        if(this.weatherInfo == null){
            return null;
        }
        return JsonUtils.toString(this.weatherInfo);
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setBaseFilePath(String baseFilePath) {
        this.baseFilePath = baseFilePath;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setDbId(long dbId) {
        this.dbId = dbId;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setDevBSSID(String devBSSID) {
        this.devBSSID = devBSSID;
    }

    public void setDevModel(String devModel) {
        this.devModel = devModel;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    public void setFinishType(int finishType) {
        this.finishType = finishType;
    }

    public void setGpsFilePath(String gpsFilePath) {
        this.gpsFilePath = gpsFilePath;
    }

    public void setMaxAcceleration(double maxAcceleration) {
        this.maxAcceleration = maxAcceleration;
    }

    public void setMaxElevation(double maxElevation) {
        this.maxElevation = maxElevation;
    }

    public void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setMeasureEndTime(long measureEndTime) {
        this.measureEndTime = measureEndTime;
    }

    public void setMeasureStartTime(long measureStartTime) {
        this.measureStartTime = measureStartTime;
    }

    public void setMeasureType(int measureType) {
        this.measureType = measureType;
    }

    public void setRemoteSlogName(String remoteSlogName) {
        this.remoteSlogName = remoteSlogName;
    }

    public void setSlope(double slope) {
        this.slope = slope;
    }

    @Override
    public String toString() {
        return "MeasureSpeedInfo{" +
                "dbId=" + dbId +
                ", finishType=" + finishType +
                ", measureType=" + measureType +
                ", measureStartTime=" + measureStartTime +
                ", measureEndTime=" + measureEndTime +
                ", maxAcceleration=" + maxAcceleration +
                ", distance=" + distance +
                ", maxElevation=" + maxElevation +
                ", slope=" + slope +
                ", devBSSID='" + devBSSID + '\'' +
                ", devModel='" + devModel + '\'' +
                ", remoteSlogName='" + remoteSlogName + '\'' +
                ", gpsFilePath='" + gpsFilePath + '\'' +
                ", isDeleted=" + isDeleted +
                ", baseFilePath='" + baseFilePath + '\'' +
                ", carType='" + carType + '\'' +
                ", locationInfo=" + locationInfo +
                ", weatherInfo=" + weatherInfo +
                ", dataBeans=" + dataBeans +
                '}';
    }

    /**
     * Replaces the rows only when parsing yields a list; a null result leaves the current rows in
     * place.
     */
    public void updateDataBeans(String dataBeansJson) {
        List<MeasureDataBean> dataBeans = JsonUtils.toObjectList(JsonUtils.getObjectMapper(), dataBeansJson, ArrayList.class, MeasureDataBean.class);
        if(dataBeans == null){
            return;
        }
        this.dataBeans.clear();
        this.dataBeans.addAll(dataBeans);
    }

    /**
     * Missing keys fall back to 0 or an empty address; a parse error is logged and the previous
     * location is kept.
     */
    public void updateLatLng(String latlngJson) {
        if(TextUtils.isEmpty(latlngJson)){
            return;
        }
        try {
            VLocationInfo locationInfo = new VLocationInfo();
            JSONObject jsonObject = new JSONObject(latlngJson);
            locationInfo.latitude  = jsonObject.optDouble("latitude", 0);
            locationInfo.longitude  = jsonObject.optDouble("longitude", 0);
            locationInfo.gpsType  = jsonObject.optInt("gpsType", 0);
            locationInfo.address  = jsonObject.optString("address", "");
            this.locationInfo = locationInfo;
        }catch (Exception e){
            VLog.e(TAG,e);
        }
    }

    public void updateWeatherInfo(String weatherJson) {
        // Empty input keeps the current weather; otherwise the parsed result replaces it as
        // returned.
        if(TextUtils.isEmpty(weatherJson)){
            return;
        }
        this.weatherInfo = JsonUtils.toObject(WeatherInfo.class,weatherJson);
    }

    public void updateWeatherInfo(WeatherInfo weatherInfo) {
        this.weatherInfo = weatherInfo;
    }

    public void updateDataBeans(List<MeasureDataBean> dataBeans) {
        // null is ignored; any other list, even an empty one, replaces all rows.
        if(dataBeans == null){
            return;
        }
        this.dataBeans.clear();
        this.dataBeans.addAll(dataBeans);
    }

    public void updateLatLng(VLocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }
}

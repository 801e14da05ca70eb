/*
 * Reads speed-test results from a JSON text file in the StorageMgr.CACHE_TEMP_X5P folder,
 * downloading and unzipping a remote archive first when that file is absent. It also maps a
 * measure type to its label, its node text and its image. getLocalOrRemoteData derives the local
 * .txt and .zip paths from the remote name. It then either parses the existing file at once or
 * parses it in the download's finish callback, and passes the MeasureSpeedInfo to the
 * ResultAction.
 */
package com.bririrex.app.ui.util;

import androidx.annotation.DrawableRes;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.gpsmgr.constant.MeasureSpeedType;
import com.bririrex.app.sdk.bz.gpsmgr.model.MeasureSpeedInfo;
import com.bririrex.app.sdk.bz.gpsmgr.model.WeatherInfo;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.transport.exception.TransportException;
import com.bririrex.app.sdk.transport.listener.DownloadProgressListener;
import com.bririrex.app.sdk.utils.CommonFileUtils;
import com.bririrex.app.sdk.utils.CommonUtil;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.HttpDownloadHelper;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.callback.ResultAction;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: 测速功能相关
 */
//CHECKSTYLE:OFF
public class MeasureSpeedUtils {

    /**
     * 是否支持测速功能
     */
    public static boolean isSupportMeasureSpeed = false;

    /**
     * 读取本地测速数据，本地不存在时下载远端压缩包并解压后读取
     */
    public static void getLocalOrRemoteData(String defaultSpeedTest, final ResultAction<MeasureSpeedInfo> action){
        // A null or empty address returns without calling action, so the caller gets no result at
        // all.
        if(defaultSpeedTest == null || defaultSpeedTest.isEmpty()) return;
        String defaultTest = getX5PTxtPathByRemote(defaultSpeedTest);
        // The zip name comes from the pure name of the local .txt path, so the archive lands in
        // the same cache folder as the text file expected inside it.
        String x5PZipPath = getX5PZipPath(defaultTest);
        List<String> urls = new ArrayList<>();
        // When the text file exists, action runs synchronously on the caller's thread. Otherwise
        // it runs later from the download callback, and only if the file is present after
        // unzipping.
        if(FileUtils.isFileExist(defaultTest)){
            MeasureSpeedInfo object = getMeasureSpeedInfoFromTxt(defaultTest);
            action.invoke(object);

        }else {
            HttpDownloadHelper.download(defaultSpeedTest, x5PZipPath, new DownloadProgressListener() {
                @Override
                public void onStart(long fileSize) {

                }

                @Override
                public boolean isInterrupt() {
                    return false;
                }

                // Download errors are ignored and isInterrupt never asks to stop, so a failed
                // download ends without action being invoked.
                @Override
                public void onDownError(TransportException error) {

                }

                @Override
                public void onStopped(String localFilePath) {

                }

                @Override
                public void onFinish(String localFilePath) {
                    // The archive is unpacked into the folder that holds the downloaded zip, which
                    // is the folder the text path points at.
                    String outPath = new File(localFilePath).getParentFile().getPath();
                    CommonUtil.unZip(localFilePath, outPath, true);
                    //找到对应文件
                    String tempPath = getX5PTxtPathByRemote(defaultSpeedTest);
                    // The archive must contain a .txt file named after the remote address's pure
                    // name; otherwise nothing is reported.
                    if(FileUtils.isFileExist(tempPath)){
                        MeasureSpeedInfo object = getMeasureSpeedInfoFromTxt(tempPath);
                        action.invoke(object);
                    }
                }
                @Override
                public void onDownloadSize(long size) {

                }
            }, false);
        }
    }

    /**
     *
     * @param measureData 测速数据
     * @param type 测速类型
     * @param index 索引
     * @return
     */
    public static String getMeasureNodeStr(List<MeasureSpeedInfo.MeasureDataBean> measureData, @MeasureSpeedType int type,
                                           int index){
        // 类型 1、2 按距离（米）测速，其余按速度测速
        boolean isMeter = type == 1
                || type == 2;
        // The node at index i covers (i + 1) steps, of 25 m for types 1 and 2 or of 20 km/h
        // otherwise. For example, type 3 with index 2 gives "0-60 km/h  " followed by that entry's
        // duration and " s". index must be a valid position in measureData.
        return "0-" + (index + 1) * (isMeter ?
                25 : 20)
                + " " + (isMeter ? "m" : "km/h") + "  " + measureData.get(index).duration + " s";
    }

    public static MeasureSpeedInfo getMeasureSpeedInfoFromTxt(String filePath){
        List<MeasureSpeedInfo.MeasureDataBean> dataBeans = new ArrayList<>();
        MeasureSpeedInfo measureSpeedInfo = new MeasureSpeedInfo();
        // A missing file yields an empty MeasureSpeedInfo with no extra, weather or data beans
        // set.
        if(!FileUtils.isFileExist(filePath)){
            return measureSpeedInfo;
        }
        StringBuilder data = new StringBuilder();
        try (FileInputStream fis = new FileInputStream(filePath);
             InputStreamReader isr = new InputStreamReader(fis);
             BufferedReader br = new BufferedReader(isr)) {
            String str;
            while((str = br.readLine()) != null){
                VLog.v("TAG", "line data"+ str);
                data.append(str);
            }
        } catch (IOException e) {
            // A read error is only logged and parsing goes on with whatever text was read; empty
            // text makes the JSONObject constructor throw, which is caught below.
            VLog.v("TAG", e.getMessage());
        }
        try {
            JSONObject jsonObject = new JSONObject(data.toString());
            // Missing numeric keys default to 0 and missing text keys to "", so an object with
            // only some fields still parses.
            double start_offset = jsonObject.optDouble("startOffset", 0);
            MeasureSpeedInfo.Extra extra = new MeasureSpeedInfo.Extra(start_offset);
            measureSpeedInfo.setExtra(extra);
            String weather = jsonObject.optString("weather", "");
            String temperature =  jsonObject.optString("temperature", "");
            WeatherInfo weatherInfo = new WeatherInfo();
            weatherInfo.setWeather(weather);
            weatherInfo.setTemperature(temperature);
            measureSpeedInfo.updateWeatherInfo(weatherInfo);

            JSONArray partArray = jsonObject.optJSONArray("part");
            for (int i = 0; partArray != null && i < partArray.length(); i++) {
                // A part entry that is not an object throws JSONException and ends the loop before
                // updateDataBeans. Extra and weather stay set, but no data beans are stored.
                JSONObject obj = partArray.getJSONObject(i);
                double section_value = obj.optDouble("sectionValue", 0);
                double acceleration = obj.optDouble("acceleration", 0);
                double distance = obj.optDouble("distance", 0);
                double duration = obj.optDouble("duration", 0);
                MeasureSpeedInfo.MeasureDataBean dataBean = new MeasureSpeedInfo.MeasureDataBean(section_value, acceleration, distance, duration);
                dataBeans.add(dataBean);
            }
            measureSpeedInfo.updateDataBeans(dataBeans);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return measureSpeedInfo;
    }

    public static String getX5PTxtPath(){
        long currentTimeMillis = System.currentTimeMillis();
        // The name carries the time only to the second (yyyyMMddHHmmss), so two calls within the
        // same second return the same path.
        String time = TimeUtils.format(currentTimeMillis, "yyyyMMddHHmmss", true);
        String name = "SpeedTest_" + time + ".txt";
        return StorageMgr.CACHE_TEMP_X5P + name;
    }

    public static String getX5PTxtPathByRemote(String defaultRemote){
        String pureName = CommonFileUtils.getPureName(defaultRemote) + ".txt";
        return StorageMgr.CACHE_TEMP_X5P + pureName;
    }

    public static String getX5PZipPath(String filePath){
        String pureName = CommonFileUtils.getPureName(filePath) + ".zip";
        return StorageMgr.CACHE_TEMP_X5P + pureName;
    }

    /**
     * 测速显示图片
     * @param type
     * @return
     */
    public static @DrawableRes int getMeasureSpeedResId(@MeasureSpeedType int type){
        // Types 1, 2 and 3 map to images 2, 3 and 4; any other value falls back to image 1.
        switch (type){
            case 1:
                return R.drawable.ic_measure_speed_2;
            case 2:
                return R.drawable.ic_measure_speed_3;
            case 3:
                return R.drawable.ic_measure_speed_4;
            default:
                return R.drawable.ic_measure_speed_1;
        }
    }

    /**
     * 测速类型对应的显示文字
     * @param type
     * @return
     */
    public static String getMeasureSpeedString(@MeasureSpeedType int type){
        // The totals match getMeasureNodeStr's steps: 100 m and 200 m are 4 and 8 steps of 25 m,
        // and 100 km/h and 60 km/h are 5 and 3 steps of 20 km/h.
        switch (type){
            case 1:
                return "0-" + 100 + "m";
            case 2:
                return "0-" + 200 + "m";
            case 3:
                return "0-" + 100 + "km/h";
            default:
                return "0-" + 60 + "km/h";
        }
    }

}

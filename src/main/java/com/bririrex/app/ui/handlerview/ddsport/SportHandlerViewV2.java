/*
 * Hosts the sport overlay shown over video playback. A road view, a data panel and a speed-up
 * polygon come from the inflated layout, while the trajectory view is created at runtime by
 * setSRInfo from the mode value and added to the root layout. setSportData and setCarInfoData
 * store GPS, feature and per-index data, and updateSportView is then driven with the playback time
 * to push the matching entries into each child. setSRInfo has to run before setSportData, because
 * the trajectory view only receives times, icons and track data if it already exists.
 */
package com.bririrex.app.ui.handlerview.ddsport;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.ddsport.model.SRCarData;
import com.bririrex.app.sdk.bz.ddsport.model.SRLoadData;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsRmcInfo;
import com.bririrex.app.sdk.jni.model.output.SR_S_FEATURE_INFO;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.widget.ddsport.view2.CarRoadView;
import com.bririrex.app.ui.widget.ddsport.view2.SRCarDataViewGroup;
import com.bririrex.app.ui.widget.ddsport.view2.SRSpeedUpView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 运动处理新版view
 *
 */
public class SportHandlerViewV2 extends FrameLayout {
    
    private static final String TAG = SportHandlerViewV2.class.getSimpleName();
    /** 根布局 */
    private ViewGroup rootView;
    /**
     * Mode value for setSRInfo; the initial -200 is neither 0 nor 1, the only values that create a
     * trajectory view.
     */
    private int srInfo = -200;
    /** 路线图（弯道） */
    private CarRoadView carRoadView;
    /** 数据面板 */
    private SRCarDataViewGroup carDataView;
    /** 绘制四边形的view */
    private SRSpeedUpView polygonSpeedUpView;
    /** 运动轨迹view */
    private AbsSportView sportView;
    /** 时间戳 */
    private long videoCreateTime;
    private long videoDuration;
    private List<GpsRmcInfo> gpsData;
    /** 数据面板数据 */
    private Map<Integer, SRLoadData> loadDataMap;
    private Map<Integer, List<SRCarData>> carDataMap;
    /** 加速度四边形数据 */
    private SR_S_FEATURE_INFO srData;
    private float scaleLevel = 1;

    public SportHandlerViewV2(Context context) {
        this(context,null);
    }

    public SportHandlerViewV2(Context context,AttributeSet attrs){
        this(context,attrs,0);
    }

    public SportHandlerViewV2(Context context,AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        inflate(context, R.layout.sr_sport_handler_view_layout, this);
        this.rootView = (ViewGroup) findViewById(R.id.sport_handler_view_root);
        this.carRoadView = (CarRoadView) findViewById(R.id.card_road_view);
        this.carDataView = (SRCarDataViewGroup) findViewById(R.id.card_data_view);
        this.polygonSpeedUpView = (SRSpeedUpView) findViewById(R.id.polygon_speed_up_view);
    }
    
    /***
     * 缩放所有运动view
     */
    private void scaleSportView(float targetScale){
        if(scaleLevel == targetScale){
            return;
        }
        // Children get a factor relative to the current level, not an absolute scale: going from
        // portrait 0.5 to landscape 1.0 sends 1.0 / 0.5 = 2, and going back sends 0.5.
        float tempScale = targetScale / scaleLevel;
        if(sportView != null){
            sportView.setScale(tempScale);
        }
        carDataView.setScale(tempScale);
        scaleLevel = targetScale;
    }
    
    public void setCarInfoData(Map<Integer, SRLoadData> loadDataMap,
            Map<Integer, List<SRCarData>> carDataMap) {
        this.loadDataMap = loadDataMap;
        this.carDataMap = carDataMap;
    }
    
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params){
        super.setLayoutParams(params);
        // Every layout-params change reapplies the orientation scale: full size in landscape, half
        // size otherwise.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            scaleSportView(1.0F);
        } else {
            scaleSportView(0.5F);
        }
    }
    
    public void setSRInfo(int info) {
        this.srInfo = info;
        carDataView.setSRInfo(info);
        carRoadView.setSRInfo(srInfo);
        if (sportView != null) {
            // Only one trajectory view sits in the root at a time, so the old one is detached
            // before a new mode replaces it.
            rootView.removeView(sportView);
        }
        switch (srInfo) {
            case 0:
                sportView = new SRSportView(getContext());
                break;
            case 1:
                sportView = new PictureSportView(getContext());
                break;
            default:
                sportView = null;
                break;
        }
        if(sportView != null){
            // -1 is MATCH_PARENT for width and height; unlike scaleSportView, the new view gets
            // the absolute current level rather than a ratio.
            rootView.addView(sportView, -1, -1);
            sportView.setScale(scaleLevel);
        }
    }
    
    /**
     * 设置运动gps和加速度数据
     * @param gpsData
     * @param srData
     * @param videoCreateTime
     * @param videoDuration
     */
    public void setSportData(List<GpsRmcInfo> gpsData, SR_S_FEATURE_INFO srData,
            long videoCreateTime,long videoDuration) {
        this.videoCreateTime = videoCreateTime;
        this.videoDuration = videoDuration;
        if (sportView != null) {
            sportView.setCreateTime(videoCreateTime);
            sportView.setDuration(videoDuration);
            // The data panel takes its type icons from the trajectory view, so this step is
            // skipped when no mode created one.
            carDataView.setCarDataTypeArrays(sportView
                    .getSRCarIconArray(5));
        }
        // GPS points are copied into a reused field list, so later changes to the caller's list do
        // not affect lookups in updateSportView; a null argument leaves the list empty.
        if (this.gpsData == null) {
            this.gpsData = new ArrayList<>();
        } else {
            this.gpsData.clear();
        }
        if(gpsData != null) {
            this.gpsData.addAll(gpsData);
            VLog.v(TAG,"setSportData gps size:" + gpsData.size());
        }
        // A null feature argument keeps the previously stored srData.
        if(srData != null) {
            this.srData = srData;
            VLog.v(TAG,"setSportData sr size:" + srData.length);
        }
        carDataView.setSpeedVisibility(this.gpsData != null && !this.gpsData.isEmpty());
        if (sportView instanceof SRSportView) {
            ((SRSportView) sportView).setSportData(gpsData,srData);
            sportView.setPolygonSpeedUpView(polygonSpeedUpView);
        }
    }
    
    /**
     * 更新运动轨迹
     * @param curTime
     * @param allUpdate 需要更新数据面板
     */
    public void updateSportView(long curTime,boolean allUpdate){
        if(sportView != null){
            sportView.updateFrame(curTime);
        }
        if(allUpdate){
            // Playback fraction: 30000 ms of 60000 ms gives 0.5. The division is in float, so a
            // zero videoDuration yields Infinity or NaN, which become Integer.MAX_VALUE or 0 when
            // cast to int.
            float playPCount = curTime * 1.0F / videoDuration;
            if(loadDataMap != null){
                // The key is proportional to map size: 120 entries at 0.5 gives key 60. Map.get
                // returns null for an absent key, and that null is passed on to the views.
                int loadIndex = (int) (loadDataMap.size()* playPCount);
                carRoadView.updateViewData(loadDataMap.get(loadIndex),0f);
                if(polygonSpeedUpView.getVisibility() == View.VISIBLE){
                    polygonSpeedUpView.refreshPolygonSpeedUpView(loadDataMap.get(loadIndex));
                }
            }
            if(carDataMap != null){
                // GPS entries are indexed by whole seconds, so 2500 ms reads entry 2; an index
                // past the end of the list leaves speed at 0.
                int lastTime = (int) (curTime / 1000);
                float speed = 0f;
                if(gpsData != null){
                    if (gpsData.size() > lastTime){
                        speed = gpsData.get(lastTime).floorSpeed;
                    }
                }
                int carIndex = (int) (carDataMap.size()* playPCount);
                carDataView.setFrameNumber(carDataMap.get(carIndex),speed);
            }
        }
    }
    
}

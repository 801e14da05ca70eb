/*
 * Shows a landscape sport dashboard: it inflates layout_ddsport_view, binds its dials and text
 * fields, and registers with the track manager for two message ids, which it handles on the UI
 * thread. Speed, compass heading, elevation and sensor tilt come from RMC records passed to
 * updateRmc. updateRmc also redraws mileage and the average and maximum speed circles from the
 * last track given to updateGpsTrack. isPreview, which reads the optional callback, decides
 * whether the elapsed time and the sensor dial follow the periodic device message or the RMC and
 * track data. setMaxWScale resizes the dials and header fields for a new scale, and onDestroy
 * drops the registration made in the constructor.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsRmcInfo;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsStateInfo;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsTrack;
import com.bririrex.app.sdk.bz.gpsmgr.model.SensorDatas;
import com.bririrex.app.sdk.framework.IMsgObserver;
import com.bririrex.app.sdk.utils.LengthUtils;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VCallBack;
import com.bririrex.app.ui.util.DisplayUtils;
import com.bririrex.app.ui.widget.ddsport.view2.SportGsensorView;
import com.bririrex.app.ui.widget.dial.LandscapeAverageSpeedCircleView;
import com.bririrex.app.ui.widget.dial.LandscapeCompassDialView;
import com.bririrex.app.ui.widget.dial.LandscapeDriveSpeedDialView;
import com.bririrex.app.ui.widget.dial.LandscapeMaxSpeedCircleView;

/**
 * DDSportView.java带gps运动
 * 
 */
public class DDSportView extends FrameLayout implements IMsgObserver {

    private LandscapeCompassDialView ddsportCompassdialView;
    private LandscapeDriveSpeedDialView ddsportDriveSpeedView;
    private SportGsensorView ddsportSensorDialView;
    private TextView tvElevation;
    private TextView tvElevationUnit;
    private LinearLayout llElevation;
    private ImageView ivElevation;
    private TextView tvDdsportTime;
    private ImageView ivDdpsortTime;
    private TextView tvMileage;
    private TextView tvMileageUnit;
    private LinearLayout llMileage;
    private ImageView ivMileage;
    private ImageView ddsportGpsStatus;
    private LandscapeAverageSpeedCircleView ddsportAverageSpeedCircleView;
    private LandscapeMaxSpeedCircleView ddsportAverageMaxSpeedCircleView;
    private float maxScale = 2.0f; // 当前最大显示比例
    /**
     * Holds the last non-null track. updateRmc passes it back into updateGpsTrack so mileage and
     * the speed circles are redrawn with each RMC record. While it is still null, that call does
     * nothing.
     */
    private GpsTrack gpsTrack;
    /**
     * Optional. While it is null, isPreview reports true.
     */
    private VCallBack callback; // 预览

    public DDSportView(Context context) {
        this(context, null);
    }

    public DDSportView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must be inflated before initView looks its children up by id. Registration comes
     * last, once the fields are bound.
     */
    public DDSportView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(getContext(), R.layout.layout_ddsport_view, this);
        initView();
        initData();
    }

    private void initData() {
        // These ids must match the cases handled in msgArrival. onDestroy undoes both
        // registrations.
        AppLib.getInstance().trackMgr.register(720897, this);
        AppLib.getInstance().trackMgr.register(721156, this);
    }

    private void initView() {
        ddsportDriveSpeedView = findViewById(R.id.ddsport_drive_speed_view);
        ddsportCompassdialView = findViewById(R.id.ddsport_compass_dial_view);
        ddsportSensorDialView = findViewById(R.id.ddsport_sensor_dial_view);
        tvElevation = findViewById(R.id.tv_elevation);
        tvElevationUnit = findViewById(R.id.tv_elevation_unit);
        llElevation = findViewById(R.id.ll_elevation);
        ivElevation = findViewById(R.id.iv_elevation);
        tvDdsportTime = findViewById(R.id.tv_time);
        ivDdpsortTime = findViewById(R.id.iv_ddsport_time);
        tvMileage = findViewById(R.id.ddsport_tv_mileage);
        tvMileageUnit = findViewById(R.id.ddsport_tv_mileage_unit);
        llMileage = findViewById(R.id.ll_ddsport_tv_mileage);
        ivMileage = findViewById(R.id.iv_ddsport_tv_mileage);
        ddsportGpsStatus = findViewById(R.id.ddsport_gps_status_iv);
        ddsportAverageSpeedCircleView = findViewById(R.id.ddsport_average_speed_circle_view);
        ddsportAverageMaxSpeedCircleView = findViewById(R.id.ddsport_average_max_speed_circle_view);
    }

    /**
     * Returns true when no callback is set, or when the callback returns true for a null argument.
     * When true, elapsed time and sensor tilt come from the periodic device message in msgArrival.
     * When false, they come from updateGpsTrack and updateRmc, so only one source writes them.
     */
    private boolean isPreview() {
        return callback == null || (boolean) callback.callBack(null);
    }

    private void setLayoutParamsDDSportViewHeader(TextView mileage, TextView unit,
                                                  LinearLayout linearLayout, ImageView imageView,
                                                  float scale) {
        DisplayUtils.setViewLinearLayoutLayoutParams(imageView, scale);
        // Text is full size only at a scale of exactly 2.0 and half size otherwise. For example,
        // scale 1.5 gives 8 for the value and 6 for the unit.
        float textScale = 0.5f;
        if (scale == 2.0f) {
            textScale = 1;
        } else {
            textScale = 0.5f;
        }
        mileage.setTextSize(16.0f * textScale);
        unit.setTextSize(12.0f * textScale);
        DisplayUtils.setViewLinearLayoutLayoutParams(linearLayout, scale);
    }

    /**
     * Null or invalid readings are ignored, so the dial keeps its last tilt.
     */
    private void updateSensor(SensorDatas sensorDatas) {
        if (sensorDatas != null && sensorDatas.isValid) {
            if (ddsportSensorDialView != null) {
                ddsportSensorDialView.setProgress(sensorDatas.x, sensorDatas.y);
            }
        }
    }

    @Override
    public boolean msgArrival(final int msgId, final Object data) {
        // Handling is posted to this view's queue so that the view updates run on the UI thread.
        // msgId and data are captured as finals for the runnable.
        post(new Runnable() {

            @Override
            public void run() {
                switch (msgId) {
                    case 721156: {
                        // Outside preview, time and sensor are driven by updateGpsTrack and
                        // updateRmc, so this message is dropped and the two sources do not
                        // overwrite each other.
                        if(!isPreview()){
                            return;
                        }
                        // Elapsed time is the current time minus the connected device's boot time.
                        // With no device manager or no connected device, the time text is left
                        // unchanged.
                        if (AppLib.getInstance().devMgr != null
                            && AppLib.getInstance().devMgr.getCurConnectDev() != null) {
                            tvDdsportTime.setText(TimeUtils.generateTime(System.currentTimeMillis() - AppLib.getInstance().devMgr.getCurConnectDev().params.devBootTime));
                        }
                        updateSensor((SensorDatas) data);
                        break;
                    }
                    case 720897: 
                        // A null payload hides the GPS indicator in updateGPSStateChange.
                        updateGPSStateChange(data == null ? null : (GpsStateInfo) data);
                        break;
                }
            }
        });
        // Returns false for every message id.
        return false;
    }

    /**
     * Undoes the two registrations made in initData. Without this call the view stays registered
     * with the track manager.
     */
    public void onDestroy() {
        AppLib.getInstance().trackMgr.unRegister(this);
    }

    /**
     * Zeroes the dials and texts. The GPS indicator, stored track and scale are left as they are.
     */
    public void resetView() {
        ddsportDriveSpeedView.setSpeed(0);
        ddsportCompassdialView.setRotate(0);
        ddsportSensorDialView.setProgress(0, 0);
        ddsportAverageSpeedCircleView.setAverageSpedTv(0d);
        ddsportAverageMaxSpeedCircleView.setMaxSpedTv(0d);
        tvElevation.setText("0");
        tvMileage.setText("0");
        tvDdsportTime.setText("00:00:00");
    }

    public void setCallback(VCallBack callback) {
        this.callback = callback;
    }

    /**
     * Passing the current scale returns early, so the layout work below runs only on a change.
     * Because the default is 2.0, a first call with 2.0 does nothing.
     */
    public void setMaxWScale(float maxWScale){
        if(maxWScale == maxScale){
            return;
        }
        maxScale = maxWScale;
        ddsportDriveSpeedView.setMaxWScale(maxWScale);
        ddsportCompassdialView.setMaxWScale(maxWScale);
        ddsportAverageSpeedCircleView.setMaxWScale(maxWScale);
        ddsportAverageMaxSpeedCircleView.setMaxWScale(maxWScale);
        // The four dials above also get setMaxWScale. The sensor dial and GPS icon get only these
        // layout params.
        DisplayUtils.setViewRelativeLayoutParams(ddsportDriveSpeedView, maxWScale);
        DisplayUtils.setViewRelativeLayoutParams(ddsportCompassdialView, maxWScale);
        DisplayUtils.setViewRelativeLayoutParams(ddsportSensorDialView, maxWScale);
        DisplayUtils.setViewRelativeLayoutParams(ddsportGpsStatus, maxWScale);
        DisplayUtils.setViewRelativeLayoutParams(ddsportAverageSpeedCircleView, maxWScale);
        DisplayUtils.setViewRelativeLayoutParams(ddsportAverageMaxSpeedCircleView, maxWScale);
        setLayoutParamsDDSportViewHeader(tvElevation, tvElevationUnit, llElevation,
            ivElevation, maxWScale);
        setLayoutParamsDDSportViewHeader(tvMileage, tvMileageUnit, llMileage,
            ivMileage, maxWScale);
        DisplayUtils.setViewLinearLayoutLayoutParams(ivDdpsortTime, maxWScale);
        // Same rule as the header fields: the time text is 16 at scale 2.0 and 8 at any other
        // scale.
        float textScale = 0.5f;
        if (maxWScale == 2.0f) {
            textScale = 1;
        } else {
            textScale = 0.5f;
        }
        tvDdsportTime.setTextSize(textScale * 16.0f);
        DisplayUtils.setViewLinearLayoutLayoutParams(tvDdsportTime, maxWScale);
    }

    @Override
    public void setVisibility(int visibility) {
        // The requested visibility is applied only when the dial option in config is on and either
        // no device is connected or the connected one supports GPS. Otherwise the view is forced
        // to GONE, whatever the caller asked for.
        if ((AppLib.getInstance().devMgr.getCurConnectDev() == null || AppLib.getInstance().devMgr.getCurConnectDev().isSupportGps)
            && AppLib.getInstance().configMgr.config.isShwoPlayerDial) {
            super.setVisibility(visibility);
        } else {
            super.setVisibility(View.GONE);
        }

    }

    /**
     * A null info or state 0 or 3 hides the icon. State 1 shows the disabled icon and state 2 the
     * normal one. Any other state leaves the icon as it was.
     */
    public void updateGPSStateChange(GpsStateInfo gpsStateInfo) {
        if (gpsStateInfo == null || gpsStateInfo.state == 0
                || gpsStateInfo.state == 3) {
            ddsportGpsStatus.setVisibility(GONE);
        } else if (gpsStateInfo.state == 1) {
            ddsportGpsStatus.setVisibility(VISIBLE);
            ddsportGpsStatus.setImageResource(R.drawable.gps_status_disable);
        } else if (gpsStateInfo.state == 2) {
            ddsportGpsStatus.setVisibility(VISIBLE);
            ddsportGpsStatus.setImageResource(R.drawable.gps_status_nor);
        }
    }

    /**
     * A null track is ignored, and the previously stored one is kept.
     */
    public void updateGpsTrack(GpsTrack gpsTrack) {
        if (gpsTrack != null) {
            this.gpsTrack = gpsTrack;
            // totalMileage is divided by 1000 before unit conversion, so 12345 becomes 12.345,
            // which is then formatted by getOnePointNum.
            tvMileage.setText(StringUtils
                .getOnePointNum(LengthUtils.getKmOrMile(this.gpsTrack.totalMileage / 1000.0)));
            ddsportAverageSpeedCircleView.updateGpsTrack(gpsTrack);
            ddsportAverageMaxSpeedCircleView.updateGpsTrack(gpsTrack);
            // Only outside preview: a live track shows the time since its start, and a finished
            // one shows its stored duration.
            if (!isPreview()) {
                if(gpsTrack.isLive()){
                    tvDdsportTime.setText(TimeUtils.generateTime(System.currentTimeMillis() - gpsTrack.start));
                }else{
                    tvDdsportTime.setText(TimeUtils.generateTime(gpsTrack.duration));
                }
            }
        }
    }

    public void updateRmc(GpsRmcInfo gpsRmcInfo) {
        if (gpsRmcInfo == null) {
            return;
        }
        // Speed and heading are applied only when their flags are valid, so an invalid field
        // leaves the dial where it was.
        if (gpsRmcInfo.isValidSpeed) {
            ddsportDriveSpeedView.setSpeed(gpsRmcInfo.floorSpeed);
        }
        if (gpsRmcInfo.isValidDirec) {
            ddsportCompassdialView.setRotate(gpsRmcInfo.floorDirec);
        }
        // 10000.0 marks an invalid elevation
        if (gpsRmcInfo.elevation != 10000.0) {
            tvElevation.setText(
                StringUtils.getOnePointNum(LengthUtils.getMeterOrFoot(gpsRmcInfo.elevation)));
        }
        // Outside preview, the sensor data carried in the RMC record drives the tilt dial,
        // mirroring the preview path in msgArrival.
        if(!isPreview()){
            updateSensor(gpsRmcInfo.sensorDatas);
        }
        // Redraws from the stored track, which does nothing until updateGpsTrack has received one.
        updateGpsTrack(gpsTrack);
    }

}

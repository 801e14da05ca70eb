/*
 * Wraps a VMapView whose adapter draws the clip's track line and moves the map to each GPS fix
 * passed to updateLocation. The last usable fix is remembered so the locate button can return to
 * it. pause, resume and destroy pass straight to the map adapter, so the host forwards its
 * lifecycle through them.
 */
package com.bririrex.app.ui.player;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.bririrex.app.sdk.bz.gpsmgr.model.GpsRmcInfo;
import com.bririrex.app.sdk.bz.map.AbsMapAdapter;
import com.bririrex.app.sdk.bz.map.modle.OptionLine;
import com.bririrex.app.sdk.bz.paiyouq.model.TrackPointData;
import com.bririrex.app.ui.widget.VMapView;
import com.fennera.youmera.R;

import java.util.List;

/**
 * The map frame of the file player (frame_map_view_lay): the clip's track and the car's place at
 * the played time; the locate button (modeBtn) brings the car back to the middle.
 */
public class FrameMapView extends AbsFrameView<VMapView> {

    /**
     * The zoom every move uses, together with the 250 passed alongside it.
     */
    private static final float ZOOM = 16f;
    public View modeBtn;
    public View gpsSportLayout;
    private Activity mActivity;
    /**
     * Null until the first usable fix; the locate button does nothing before then.
     */
    private GpsRmcInfo lastLocation;

    public FrameMapView(Context context) {
        super(context, R.layout.frame_map_view_lay);
        initViews();
    }

    public FrameMapView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.frame_map_view_lay);
        initViews();
    }

    private void initViews() {
        modeBtn = findViewById(R.id.location_mode_btn);
        gpsSportLayout = findViewById(R.id.gps_sport_layout);
        modeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-centres on the stored fix; with none stored, updateLocation returns at once.
                updateLocation(lastLocation);
            }
        });
    }

    private AbsMapAdapter adapter() {
        return getContentView().getAdapter();
    }

    public void setmActivity(Activity activity) {
        mActivity = activity;
    }

    public void setTrackByFile(OptionLine line, List<TrackPointData> events, boolean isLive) {
        // A null line adds nothing to the map.
        if (line != null) {
            adapter().addOption(line);
        }
    }

    public void updateLocation(GpsRmcInfo rmcInfo) {
        // Fixes without a position are dropped and do not replace lastLocation, so the button
        // keeps returning to the last good fix.
        if (rmcInfo == null || rmcInfo.getLatLng() == null) {
            return;
        }
        lastLocation = rmcInfo;
        // Each accepted fix re-centres the map, moving it away from wherever the user panned.
        adapter().animateMapStatus(rmcInfo.getLatLng(), ZOOM, 250);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void pause() {
        adapter().onPause();
    }

    @Override
    public void resume() {
        adapter().onResume();
    }

    @Override
    public void destroy() {
        // The map adapter is destroyed after the base frame.
        super.destroy();
        adapter().onDestroy();
        mActivity = null;
    }
}

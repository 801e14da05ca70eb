package com.bririrex.app.ui.handlerview;

import android.app.Activity;
import android.os.Bundle;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsRmcInfo;
import com.bririrex.app.sdk.bz.map.AbsMapAdapter;
import com.bririrex.app.ui.widget.VMapView;

/**
 * The album on a map (AlbumMapModeActivity): a map that the screen drives through its lifecycle,
 * centred on the last known position of the car.
 */
public class AlbumMapModeView extends AbsHandlerView {

    private static final float ZOOM = 14f;
    private final AbsMapAdapter mapAdapter;

    public AlbumMapModeView(Activity activity, Bundle savedInstanceState) {
        super(activity);
        VMapView mapView = new VMapView(activity);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mapAdapter = mapView.getAdapter();
    }

    @Override
    public void refreshUI() {
        GpsRmcInfo last = AppLib.getInstance().trackMgr.getCurrLastLocation();
        if (last != null && last.getLatLng() != null) {
            mapAdapter.animateMapStatus(last.getLatLng(), ZOOM, 300);
        }
    }

    @Override
    public void onResume() {
        mapAdapter.onResume();
    }

    @Override
    public void onPause() {
        mapAdapter.onPause();
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onDestroy() {
        mapAdapter.onDestroy();
    }
}

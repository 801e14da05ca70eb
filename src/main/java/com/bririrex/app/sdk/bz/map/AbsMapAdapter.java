/*
 * Base for map adapters: it stores the three listeners, the my-location switch and the location
 * mode in protected fields for subclasses to read. Every control and lifecycle method here does
 * nothing, so a subclass overrides only what its map library supports.
 */
package com.bririrex.app.sdk.bz.map;

import android.content.Context;

/**
 * Base of the map adapters: keeps the listeners and switches a subclass reads.
 */
public abstract class AbsMapAdapter implements IMapAdapter {
    protected final Context context;
    protected VMapStatusChangeListener statusChangeListener;
    protected VMapClickListener mapClickListener;
    protected VMarkerClickListener markerClickListener;
    protected boolean myLocationEnabled;
    /**
     * NORMAL until setMyLocationConfigeration is called.
     */
    protected MapConsts.VlocationMode locationMode = MapConsts.VlocationMode.NORMAL;

    protected AbsMapAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void setOnMapStatusChangeListener(VMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    @Override
    public void setOnMapClickListener(VMapClickListener listener) {
        mapClickListener = listener;
    }

    @Override
    public void setOnMarkerClickListener(VMarkerClickListener listener) {
        markerClickListener = listener;
    }

    @Override
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    @Override
    public void setMyLocationConfigeration(MapConsts.VlocationMode mode, boolean enableDirection, Object customMarker) {
        // Only the mode is kept; enableDirection and customMarker are not stored here.
        locationMode = mode;
    }

    @Override
    public void showScaleControl(boolean show) {
    }

    @Override
    public void showZoomControls(boolean show) {
    }

    @Override
    public void setCompassEnabled(boolean enabled) {
    }

    @Override
    public void setRotateGesturesEnabled(boolean enabled) {
    }

    @Override
    public void setOverlookingGesturesEnabled(boolean enabled) {
    }

    @Override
    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }
}

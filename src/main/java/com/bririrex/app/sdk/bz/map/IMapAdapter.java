/*
 * Contract a screen uses to drive a map without knowing which library draws it: lifecycle calls,
 * camera moves, overlays, an info window, control switches and three listener setters. initData
 * must report readiness through its callback before the map is used. The addOption overloads give
 * back different handles: a circle returns an OverlayCircle whose setters redraw it, a marker
 * returns a VMapMarker, and a line returns nothing.
 */
package com.bririrex.app.sdk.bz.map;

import android.view.View;

import com.bririrex.app.sdk.bz.map.modle.OptionCircle;
import com.bririrex.app.sdk.bz.map.modle.OptionLine;
import com.bririrex.app.sdk.bz.map.modle.OptionMarker;
import com.bririrex.app.sdk.bz.map.modle.OverlayCircle;
import com.bririrex.app.sdk.bz.map.modle.VLatLng;
import com.bririrex.app.sdk.bz.map.modle.VMapMarker;
import com.bririrex.app.sdk.bz.map.modle.VMapStatus;

/**
 * A map shown in a screen, whatever map library draws it.
 */
public interface IMapAdapter {

    interface OnVMapInitedCallback {
        void onMapInited();
    }

    interface VMapStatusChangeListener {
        /**
         * Called at the start of a camera move, during it and when it finishes, each time with the
         * map status at that point.
         */
        void onMapStatusChangeStart(VMapStatus mapStatus);

        void onMapStatusChange(VMapStatus mapStatus);

        void onMapStatusChangeFinish(VMapStatus mapStatus);
    }

    interface VMapClickListener {
        void onMapClick(VLatLng latLng);

        boolean onMapPoiClick(Object poi);
    }

    interface VMarkerClickListener {
        boolean onMarkerClick(VMapMarker marker);
    }

    View getMapView();

    /** Prepares the map; the callback runs on the UI thread once it can be used. */
    void initData(OnVMapInitedCallback callback);

    void onResume();

    void onPause();

    void onDestroy();

    VMapStatus getMapStatus();

    /**
     * Moves the camera to a centre and zoom over durationMs milliseconds.
     */
    void animateMapStatus(VLatLng center, float zoom, int durationMs);

    void animateMapStatus(VMapStatus status, int durationMs);

    /**
     * Changing the returned OverlayCircle's radius or centre redraws the map.
     */
    OverlayCircle addOption(OptionCircle option);

    VMapMarker addOption(OptionMarker option);

    /**
     * No handle is returned, so clearOverlay is the only way shown here to remove a line.
     */
    void addOption(OptionLine option);

    /** Adds a marker made with the map library's own marker options; returns that marker. */
    Object addOverlay(Object markerOptions);

    void clearOverlay();

    void showInfoWindow(View view, VLatLng position, int yOffset);

    void hideInfoWindow();

    void showScaleControl(boolean show);

    void showZoomControls(boolean show);

    void setCompassEnabled(boolean enabled);

    void setRotateGesturesEnabled(boolean enabled);

    void setOverlookingGesturesEnabled(boolean enabled);

    void setMyLocationEnabled(boolean enabled);

    void setMyLocationButtonEnabled(boolean enabled);

    /**
     * Mode chooses from MapConsts.VlocationMode: NORMAL, FOLLOWING or COMPASS.
     */
    void setMyLocationConfigeration(MapConsts.VlocationMode mode, boolean enableDirection, Object customMarker);

    void setOnMapStatusChangeListener(VMapStatusChangeListener listener);

    void setOnMapClickListener(VMapClickListener listener);

    void setOnMarkerClickListener(VMarkerClickListener listener);
}

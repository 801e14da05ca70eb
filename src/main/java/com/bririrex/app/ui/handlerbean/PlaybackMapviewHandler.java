package com.bririrex.app.ui.handlerbean;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bririrex.app.sdk.bz.map.AbsMapAdapter;
import com.bririrex.app.sdk.bz.map.IMapAdapter;
import com.bririrex.app.sdk.bz.map.modle.OptionLine;
import com.bririrex.app.sdk.bz.map.modle.VLatLng;
import com.bririrex.app.sdk.bz.map.modle.VMapStatus;
import com.bririrex.app.sdk.bz.paiyouq.model.TrackPointData;

import java.util.List;

/**
 * The map under the player: draws the file's track and follows the car's position. The locate
 * button turns following back on after the user moved the map away.
 */
public class PlaybackMapviewHandler implements View.OnClickListener {

    private static final float FOLLOW_ZOOM = 16f;
    private AbsMapAdapter mapAdapter;
    private final ImageView locateButton;
    private boolean following;
    private VLatLng lastLocation;

    public PlaybackMapviewHandler(Activity activity, AbsMapAdapter mapAdapter, ImageView locateButton,
                                  View offlineLayout, boolean following) {
        this.mapAdapter = mapAdapter;
        this.locateButton = locateButton;
        this.following = following;
        if (locateButton != null) {
            locateButton.setOnClickListener(this);
        }
        // A drag by the user stops following until the locate button is pressed.
        if (mapAdapter != null) {
            mapAdapter.setOnMapStatusChangeListener(new IMapAdapter.VMapStatusChangeListener() {
                @Override
                public void onMapStatusChangeStart(VMapStatus mapStatus) {
                    PlaybackMapviewHandler.this.following = false;
                }

                @Override
                public void onMapStatusChange(VMapStatus mapStatus) {
                }

                @Override
                public void onMapStatusChangeFinish(VMapStatus mapStatus) {
                }
            });
        }
        // Offline map packages are not offered, so their prompt stays hidden.
        if (offlineLayout != null) {
            offlineLayout.setVisibility(View.GONE);
        }
    }

    /** Moves the map to the car while following; bearing is kept for callers that rotate. */
    public void updateLocation(VLatLng latLng, float bearing) {
        if (latLng == null || mapAdapter == null) {
            return;
        }
        lastLocation = latLng;
        if (following) {
            mapAdapter.animateMapStatus(latLng, FOLLOW_ZOOM, 250);
        }
    }

    /** Draws a file's track; the event points are drawn by the track line itself. */
    public void setTrackByFile(OptionLine line, List<TrackPointData> events, boolean isLive) {
        if (line != null && mapAdapter != null) {
            mapAdapter.addOption(line);
        }
    }

    @Override
    public void onClick(View v) {
        following = true;
        updateLocation(lastLocation, 0f);
    }

    public void destroy() {
        mapAdapter = null;
        if (locateButton != null) {
            locateButton.setOnClickListener(null);
        }
    }
}

/*
 * Stacks a track view and a marker view in the same scaled rectangle, with the marker linked to
 * the track. Location updates go to the marker, and track point lists go to the track view.
 * setCustomStyle parses the style's frame string into four integers, scales them by screenScaleX
 * and screenScaleY, and gives both views identical layout params and the same style. The lifecycle
 * callbacks do nothing.
 */
package com.bririrex.app.ui.handlerview.ddsport;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.ddsport.model.WTrackInfo;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsRmcInfo;
import com.bririrex.app.sdk.bz.map.modle.VLatLng;
import com.bririrex.app.ui.handlerview.AbsHandlerView;
import com.bririrex.app.ui.widget.ddsport.DDVTrackMark;
import com.bririrex.app.ui.widget.ddsport.DDVTrackView;

import java.util.List;

/**
 * track + marker View
 */
public class DdTrackHandler extends AbsHandlerView {

    private View rootView;
    private DDVTrackView trackView;
    private DDVTrackMark markerView;
    private Context mContext;


    public DdTrackHandler(Context context) {
        super(context);
        mContext = context;
        intiView();
    }

    private void intiView() {
        View.inflate(mContext, R.layout.ddsport_track_line_layout, this);
        rootView = findViewById(R.id.root_view);
        trackView = (DDVTrackView) findViewById(R.id.track_view);
        markerView = (DDVTrackMark) findViewById(R.id.marker_view);
        // The marker is handed the track view right after inflation, before any location or style
        // is set.
        markerView.setTrackView(trackView);
    }

    public void updateLocation(GpsRmcInfo rmcInfo) {
        markerView.updateLocation(rmcInfo);
    }

    public void updateTrack(List<GpsRmcInfo> rmcInfoList, boolean need) {
        trackView.updateTrack(rmcInfoList, need);
    }

    public void updateLocation(VLatLng latLng) {
        markerView.updateLocation(latLng);
    }

    public void setCustomStyle(WTrackInfo trackInfo) {

        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) trackView.getLayoutParams();
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) markerView.getLayoutParams();

        // The frame must hold four integer strings. For example, width 200 with screenScaleX 0.5
        // gives 100px.
        String[] corner = trackInfo.getCommSplite(trackInfo.curveFrame);
        int left = Integer.valueOf(corner[0]);
        int top = Integer.valueOf(corner[1]);
        int width = Integer.valueOf(corner[2]);
        int height = Integer.valueOf(corner[3]);

        lp1.leftMargin = (int) (left * trackInfo.screenScaleX);
        lp1.topMargin = (int) (top * trackInfo.screenScaleY);
        lp1.width = (int) (width * trackInfo.screenScaleX);
        lp1.height = (int) (height * trackInfo.screenScaleY);

        lp2.leftMargin = (int) (left * trackInfo.screenScaleX);
        lp2.topMargin = (int) (top * trackInfo.screenScaleY);
        lp2.width = (int) (width * trackInfo.screenScaleX);
        lp2.height = (int) (height * trackInfo.screenScaleY);

        // Each view receives its layout params before its style.
        trackView.setLayoutParams(lp1);

        trackView.setCustomStyle(trackInfo);

        markerView.setLayoutParams(lp2);
        markerView.setCustomStyle(trackInfo);
    }

    @Override
    public void refreshUI() {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onDestroy() {

    }
}

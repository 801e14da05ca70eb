/*
 * Hosts a VTrackPanelView that draws a GPS track for the player. The track and media controller
 * come through the constructor, and onCreateView builds a new panel for the currently connected
 * device and draws that track. The public update methods forward GPS state, RMC data and playback
 * time to the panel. The shared callback answers the panel's preview-mode question from the
 * controller and passes close-button taps on to the CloseDetailCallback.
 */
package com.bririrex.app.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsRmcInfo;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsStateInfo;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsTrack;
import com.bririrex.app.ui.player.VMediaController;
import com.bririrex.app.ui.widget.VTrackPanelView;

public class PlayerSportDetailVerticalfragment extends AbsFragment{

    private final static String TAG = "PlayerSportDetailVerticalfragment";

    private VTrackPanelView panelView;

    private CloseDetailCallback closeDetailCallback;

    private VMediaController mediaCtrl;

    private GpsTrack gpsTrack;

    private VTrackPanelView.PanelCallback callback = new VTrackPanelView.PanelCallback() {
        @Override public boolean isPreview() {
            // With no controller, the panel is treated as being in preview.
            return mediaCtrl == null || mediaCtrl.isPreviewMode();
        }

        @Override public void onClickCloseBtn(View btn) {
            if(closeDetailCallback != null){
                closeDetailCallback.callBack();
            }
        }
    };

    public interface CloseDetailCallback{
        void callBack();
    }

    @SuppressLint("ValidFragment")
    public PlayerSportDetailVerticalfragment(GpsTrack gpsTrack, VMediaController mediaCtrl){
        this.gpsTrack = gpsTrack;
        setMediaCtrl(mediaCtrl);
    }

    public PlayerSportDetailVerticalfragment(){
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A rebuilt view replaces the old panel, which is destroyed first.
        if(panelView != null){
            panelView.destroy();
        }
        panelView = new VTrackPanelView(inflater.getContext());
        panelView.setBackgroundColor(getRes().getColor(R.color.color_black_1a1c1e));
        panelView.setDevice(AppLib.getInstance().devMgr.getCurConnectDev(), callback, true , true);
        panelView.refreshGpsTrack(gpsTrack);
        return panelView;
    }

    @Override public String getTitle() {
        return null;
    }

    @Override protected boolean isAutoGravityEnabled() {
        return false;
    }

    public void setMediaCtrl(VMediaController mediaCtrl) {
        this.mediaCtrl = mediaCtrl;
    }

    public void setCloseDetailCallback(CloseDetailCallback callback) {
        this.closeDetailCallback = callback;
    }

    public void updateGpsInfo(GpsStateInfo gpsStateInfo) {
        // Each forwarding method does nothing until onCreateView has built the panel.
        if(panelView != null){
            panelView.updateGpsInfo(gpsStateInfo);
        }
    }

    public void updateTime(long time) {
        if(panelView != null){
            panelView.updateTime(time);
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        if(panelView != null){
            panelView.destroy();
        }
    }

    public void refreshGpsRmcInfo(GpsRmcInfo gpsRmcInfo) {
        if(panelView != null){
            panelView.refreshGpsRmcInfo(gpsRmcInfo);
        }
    }

    /**
     * Only the controller is stored; the new track goes to the current panel alone, and
     * onCreateView still draws the track given to the constructor.
     */
    public void refreshGpsTrack(GpsTrack gpsTrack, VMediaController mediaCtrl) {
        this.mediaCtrl = mediaCtrl;
        if(panelView != null){
            panelView.refreshGpsTrack(gpsTrack);
        }
    }
}

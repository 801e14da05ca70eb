package com.bririrex.app.ui.handlerbean;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsRmcInfo;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsTrack;

/**
 * Keeps the map and the data panel on the car's position as the player's time moves: in live
 * view the latest GPS fix, in playback the time within the played file's track.
 */
public class PlaybackTrackHandler {

    /** What the player screen does with the position. */
    public interface TrackCallback {
        boolean isPreview();

        void onCurrGprmcinfo(GpsRmcInfo currGprmcInfo);

        void onUpdateTrack(GpsTrack vTrack);

        void updatePlaytime(GpsTrack vTrack, GpsRmcInfo rmcInfo, boolean isGevent, long timeMs);

        void onReinitPreviewTrack(GpsTrack vTrack);
    }

    private Device device;
    private PlaybackMapviewHandler mapviewHandler;
    private TrackCallback callback;
    private GpsTrack playTrack;
    private boolean lastPreview = true;
    private boolean destroyed;

    public PlaybackTrackHandler(Device device, PlaybackMapviewHandler mapviewHandler, TrackCallback callback) {
        this.device = device;
        this.mapviewHandler = mapviewHandler;
        this.callback = callback;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    /** The track of the file now played back; null in live view. */
    public void setPlayTrack(GpsTrack track) {
        playTrack = track;
        if (!destroyed && track != null) {
            callback.onUpdateTrack(track);
        }
    }

    /**
     * timeMs: position in the played file; Integer.MAX_VALUE in live view means "now".
     */
    public void updatePlaytime(long timeMs) {
        if (destroyed || device == null) {
            return;
        }
        boolean preview = callback.isPreview();
        if (preview != lastPreview && preview) {
            playTrack = null;
            callback.onReinitPreviewTrack(null);
        }
        lastPreview = preview;
        if (preview) {
            callback.onCurrGprmcinfo(AppLib.getInstance().trackMgr.getCurrLastLocation());
        } else {
            callback.updatePlaytime(playTrack, null, false, timeMs);
        }
    }

    public void destroy() {
        destroyed = true;
        callback = null;
        mapviewHandler = null;
        device = null;
    }
}

package com.bririrex.app.ui.widget.ddsport;

import android.content.Context;
import android.util.AttributeSet;

import com.bririrex.app.sdk.bz.ddsport.model.WTrackInfo;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsRmcInfo;

import java.util.List;

/**
 * The track of a sport watermark: the GPS points drawn as a path in the box the watermark style
 * gives; the location marker is a {@link DDVTrackMark} laid over it.
 */
public class DDVTrackView extends SRVTrackView {
    private WTrackInfo trackInfo;

    public DDVTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param need false keeps the track already drawn when one is there
     */
    public void updateTrack(List<GpsRmcInfo> points, boolean need) {
        if (need || pointList.isEmpty()) {
            updateTrack(points);
        }
    }

    public void setCustomStyle(WTrackInfo trackInfo) {
        this.trackInfo = trackInfo;
        requestLayout();
        invalidate();
    }

    public WTrackInfo getCustomStyle() {
        return trackInfo;
    }
}

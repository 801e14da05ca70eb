/*
 * Turns a GPS fix or a coordinate into a pixel point through the linked track view and draws a dot
 * there. setTrackView must come before any update; otherwise every update is treated as no
 * location.
 */
package com.bririrex.app.ui.widget.ddsport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.bririrex.app.sdk.bz.ddsport.model.WTrackInfo;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsRmcInfo;
import com.bririrex.app.sdk.bz.map.modle.VLatLng;

/**
 * The current location on a {@link DDVTrackView}: a dot placed where the track view draws that
 * position (both views share the same box).
 */
public class DDVTrackMark extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Point point = new Point();
    private DDVTrackView trackView;
    private boolean hasLocation;
    private WTrackInfo trackInfo;

    public DDVTrackMark(Context context) {
        this(context, null);
    }

    public DDVTrackMark(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF00F6FF);
    }

    public void setTrackView(DDVTrackView trackView) {
        this.trackView = trackView;
    }

    public void updateLocation(GpsRmcInfo info) {
        // A missing or invalid fix is passed on as no location; the cast picks the VLatLng
        // overload.
        updateLocation(info == null || !info.isValid ? (VLatLng) null : info.getLatLng());
    }

    public void updateLocation(VLatLng latLng) {
        hasLocation = latLng != null && trackView != null;
        if (hasLocation) {
            // The track view is asked to place latLng in its box, filling the reused point.
            trackView.computePoint(latLng, point);
        }
        // postInvalidate lets this be called off the UI thread.
        postInvalidate();
    }

    public void setCustomStyle(WTrackInfo trackInfo) {
        this.trackInfo = trackInfo;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasLocation) {
            return;
        }
        float r = 4 * getResources().getDisplayMetrics().density;
        // Alpha is set back on each draw because the halo below leaves the paint at 80. The result
        // is a solid 4 dp dot with a faint 8 dp ring drawn over it.
        paint.setAlpha(255);
        canvas.drawCircle(point.x, point.y, r, paint);
        paint.setAlpha(80);
        canvas.drawCircle(point.x, point.y, r * 2, paint);
    }
}

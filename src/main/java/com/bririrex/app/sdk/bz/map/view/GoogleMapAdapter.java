/*
 * Keeps the map state (centre and zoom in status) and three overlay lists, and draws them in its
 * own view. Each add or clear call changes a list and invalidates the view. onDraw then projects
 * every item through toScreen, which depends on status and on the view's current size. Finger
 * drags rewrite status through fromScreen and report start, change and finish to
 * statusChangeListener. A tap without a drag goes to the first listed marker within reach, or else
 * to the map click listener. Info windows are child views placed once at a projected point.
 */
package com.bririrex.app.sdk.bz.map.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bririrex.app.sdk.bz.map.AbsMapAdapter;
import com.bririrex.app.sdk.bz.map.modle.OptionCircle;
import com.bririrex.app.sdk.bz.map.modle.OptionLine;
import com.bririrex.app.sdk.bz.map.modle.OptionMarker;
import com.bririrex.app.sdk.bz.map.modle.OverlayCircle;
import com.bririrex.app.sdk.bz.map.modle.VLatLng;
import com.bririrex.app.sdk.bz.map.modle.VLatLngBounds;
import com.bririrex.app.sdk.bz.map.modle.VMapMarker;
import com.bririrex.app.sdk.bz.map.modle.VMapStatus;
import com.bririrex.app.sdk.bz.map.util.PositionUtil;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map adapter of the app. No map tiles are fetched: the map view draws the overlays (fence
 * circles, markers, tracks) on a plain background in the Web-Mercator projection, pans with a
 * finger and reports clicks, so the screens built on it work without a map service.
 */
public class GoogleMapAdapter extends AbsMapAdapter {
    /**
     * World width in pixels at zoom 0, doubled per zoom step, so at zoom 12 the world is 256 ×
     * 4096 = 1,048,576 px wide.
     */
    private static final int TILE = 256;
    private final PlainMapView mapView;
    /**
     * Replaced by animateMapStatus and by each drag step; every projection reads it.
     */
    private VMapStatus status = new VMapStatus(PositionUtil.getDefaultLatLng(), 12);
    private final List<OptionCircle> circles = new ArrayList<>();
    private final List<VMapMarker> markers = new ArrayList<>();
    private final List<OptionLine> lines = new ArrayList<>();
    private View infoWindow;

    public GoogleMapAdapter(Context context) {
        super(context);
        mapView = new PlainMapView(context);
    }

    @Override
    public View getMapView() {
        return mapView;
    }

    @Override
    public void initData(final OnVMapInitedCallback callback) {
        // post defers the callback until after initData returns and runs it on the view's UI
        // thread.
        if (callback != null) {
            mapView.post(callback::onMapInited);
        }
    }

    @Override
    public VMapStatus getMapStatus() {
        return status;
    }

    @Override
    public void animateMapStatus(VLatLng center, float zoom, int durationMs) {
        animateMapStatus(new VMapStatus(center, zoom), durationMs);
    }

    @Override
    public void animateMapStatus(VMapStatus newStatus, int durationMs) {
        // A null status or centre is ignored, since toScreen and onDraw read the centre without a
        // null check.
        if (newStatus == null || newStatus.getLatlng() == null) {
            return;
        }
        // The new status takes effect at once and only the finish callback fires, with no start or
        // change callbacks.
        status = newStatus;
        mapView.invalidate();
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeFinish(status);
        }
    }

    @Override
    public OverlayCircle addOption(OptionCircle option) {
        circles.add(option);
        mapView.invalidate();
        return new OverlayCircle(option, mapView::invalidate);
    }

    @Override
    public VMapMarker addOption(OptionMarker option) {
        VMapMarker marker = new VMapMarker(option);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    @Override
    public void addOption(OptionLine option) {
        lines.add(option);
        mapView.invalidate();
    }

    @Override
    public Object addOverlay(Object markerOptions) {
        // The raw object is wrapped as a marker; onDraw chooses how to draw it by the type
        // returned from getMarker.
        markers.add(new VMapMarker(markerOptions));
        mapView.invalidate();
        return markerOptions;
    }

    @Override
    public void clearOverlay() {
        circles.clear();
        markers.clear();
        lines.clear();
        // The info window is a child view, not part of the overlay lists, so it has to be removed
        // separately.
        hideInfoWindow();
        mapView.invalidate();
    }

    @Override
    public void showInfoWindow(View view, VLatLng position, int yOffset) {
        hideInfoWindow();
        infoWindow = view;
        // The window's top-left corner goes at the projected point plus yOffset. It is placed once
        // here, so later pans and status changes do not move it. Before layout the view's size is
        // 0, so the point is then measured from (0, 0).
        PointF p = toScreen(position);
        mapView.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        view.setX(p.x);
        view.setY(p.y + yOffset);
    }

    @Override
    public void hideInfoWindow() {
        if (infoWindow != null) {
            mapView.removeView(infoWindow);
            infoWindow = null;
        }
    }

    private double worldSize() {
        return TILE * Math.pow(2, status.zoom);
    }

    /**
     * dx is the longitude difference as a share of 360° times the world width. For example, at
     * zoom 12, 0.01° east is 0.01 / 360 × 1,048,576 ≈ 29 px right of the view's centre. dy is the
     * Mercator y difference scaled by the same world size, and it grows downwards.
     */
    private PointF toScreen(VLatLng p) {
        double ws = worldSize();
        VLatLng c = status.getLatlng();
        double dx = (p.longitude - c.longitude) / 360.0 * ws;
        double dy = (VLatLngBounds.mercY(p.latitude) - VLatLngBounds.mercY(c.latitude)) * ws;
        return new PointF((float) (mapView.getWidth() / 2.0 + dx), (float) (mapView.getHeight() / 2.0 + dy));
    }

    /**
     * Reverses toScreen. The offset from the view's centre becomes degrees of longitude and a
     * Mercator y as a fraction of the world, and the inverse Web-Mercator formula turns that y
     * back into latitude. The centre's gpsType is carried over.
     */
    private VLatLng fromScreen(float x, float y) {
        double ws = worldSize();
        VLatLng c = status.getLatlng();
        double lng = c.longitude + (x - mapView.getWidth() / 2.0) / ws * 360.0;
        double my = VLatLngBounds.mercY(c.latitude) + (y - mapView.getHeight() / 2.0) / ws;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
        return new VLatLng(lat, lng, c.gpsType);
    }

    private class PlainMapView extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float downX, downY, lastX, lastY;
        private boolean dragging;

        PlainMapView(Context context) {
            super(context);
            // FrameLayout skips onDraw by default; without this line no overlays would be drawn.
            setWillNotDraw(false);
            setBackgroundColor(Color.rgb(232, 236, 228));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Ground metres per pixel at the centre's latitude: 156543.03392 m at zoom 0 on the
            // equator, scaled by cos(latitude) and halved per zoom step. At latitude 22.54° and
            // zoom 12 this is about 35.3 m, so a 500 m circle gets a radius near 14 px. Every
            // circle uses this one scale taken at the centre.
            double metresPerPx = 156543.03392 * Math.cos(Math.toRadians(status.getLatlng().latitude)) / Math.pow(2, status.zoom);
            paint.setStyle(Paint.Style.FILL);
            // Drawing order is circles first, lines over them, then markers on top.
            for (OptionCircle c : circles) {
                if (c.center == null) continue;
                PointF p = toScreen(c.center);
                paint.setColor(c.color);
                canvas.drawCircle(p.x, p.y, (float) (c.radius / metresPerPx), paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            for (OptionLine l : lines) {
                Path path = new Path();
                // The first point starts the path and each later one joins it; a line with no
                // points draws an empty path.
                for (int i = 0; i < l.getPoints().size(); i++) {
                    PointF p = toScreen(l.getPoints().get(i));
                    if (i == 0) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
                }
                paint.setColor(l.color);
                paint.setStrokeWidth(l.width);
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            for (VMapMarker m : markers) {
                if (m.getPosition() == null) continue;
                PointF p = toScreen(m.getPosition());
                Object o = m.getMarker();
                if (o instanceof OptionMarker && ((OptionMarker) o).iconRes != 0) {
                    OptionMarker om = (OptionMarker) o;
                    Drawable d = getContext().getDrawable(om.iconRes);
                    if (d != null) {
                        // The icon is at least 24 × 24 px, and the anchor fractions choose which
                        // point of it sits on the position. For example, a 48 × 48 icon with
                        // anchor (0.5, 1) gives left = x − 24 and top = y − 48, so its bottom
                        // centre touches the point.
                        int w = Math.max(d.getIntrinsicWidth(), 24), h = Math.max(d.getIntrinsicHeight(), 24);
                        int left = (int) (p.x - w * om.anchorX), top = (int) (p.y - h * om.anchorY);
                        d.setBounds(left, top, left + w, top + h);
                        d.draw(canvas);
                        continue;
                    }
                }
                if (o instanceof MarkerOptions && ((MarkerOptions) o).getIcon() != null
                        && ((MarkerOptions) o).getIcon().getBitmap() != null) {
                    Bitmap b = ((MarkerOptions) o).getIcon().getBitmap();
                    // Bitmap icons are anchored at their bottom centre.
                    canvas.drawBitmap(b, p.x - b.getWidth() / 2f, p.y - b.getHeight(), paint);
                    continue;
                }
                // Fallback when no icon could be drawn: a 12 px orange-red dot.
                paint.setColor(Color.rgb(245, 90, 60));
                canvas.drawCircle(p.x, p.y, 12, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = ev.getX();
                    downY = lastY = ev.getY();
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Movement under 12 px from the down point still counts as a tap. The first
                    // move past that starts the drag and reports the start once.
                    if (!dragging && Math.hypot(ev.getX() - downX, ev.getY() - downY) > 12) {
                        dragging = true;
                        if (statusChangeListener != null) statusChangeListener.onMapStatusChangeStart(status);
                    }
                    if (dragging) {
                        // Moves the centre against the finger by the delta since the last event.
                        // For example, a 30 px move to the right makes the point 30 px left of the
                        // old centre the new centre, so the map follows the finger. lastX and
                        // lastY are updated so each step uses only its own delta.
                        VLatLng c = fromScreen(getWidth() / 2f - (ev.getX() - lastX), getHeight() / 2f - (ev.getY() - lastY));
                        status = new VMapStatus(c, status.zoom);
                        lastX = ev.getX();
                        lastY = ev.getY();
                        invalidate();
                        if (statusChangeListener != null) statusChangeListener.onMapStatusChange(status);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    // Only a gesture that never passed the 12 px slop is treated as a tap.
                    if (dragging) {
                        if (statusChangeListener != null) statusChangeListener.onMapStatusChangeFinish(status);
                    } else {
                        onTap(ev.getX(), ev.getY());
                    }
                    return true;
                default:
                    return super.onTouchEvent(ev);
            }
        }

        private void onTap(float x, float y) {
            // The first marker in list order within 48 px wins. With no marker listener the check
            // fails for every marker, so the tap reaches the map click listener.
            for (VMapMarker m : markers) {
                if (m.getPosition() == null) continue;
                PointF p = toScreen(m.getPosition());
                if (Math.hypot(p.x - x, p.y - y) < 48 && markerClickListener != null) {
                    markerClickListener.onMarkerClick(m);
                    return;
                }
            }
            if (mapClickListener != null) {
                mapClickListener.onMapClick(fromScreen(x, y));
            }
        }
    }
}

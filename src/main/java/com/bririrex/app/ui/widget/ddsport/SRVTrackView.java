/*
 * Draws a GPS track over a background image, with the travelled part highlighted and a rotated
 * marker at the current location. updateTrack replaces the TrackStatus. Once the view has a size,
 * the track is projected into pixels, kept both as a Path and as pointList, and the status is
 * marked ready. updateLocation places the marker and rebuilds the travelled path from pointList up
 * to the location's index in the track. Until the status is ready it only stores the location,
 * which drawTrackToPath applies later. onSizeChanged re-projects the current track, because the
 * scale depends on the view size.
 */
package com.bririrex.app.ui.widget.ddsport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsRmcInfo;
import com.bririrex.app.sdk.bz.map.modle.VLatLng;
import com.bririrex.app.sdk.bz.map.modle.VLatLngBounds;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * GPS运动轨迹View
 */
public class SRVTrackView extends View {
    private static final String TAG = "SRVTrackView";

    /**
     * Turns on bitmap filtering for every draw so the scaled and rotated marker is smoothed.
     */
    private final PaintFlagsDrawFilter pfdFilter = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG);

    /**
     * 60% of the view size; the track is scaled to fit within these bounds.
     */
    private float width;
    private float height;
    /**
     * False until updateLocation gets a non-null location, and false again after a null one.
     */
    private boolean isDrawLocation;
    //地图的中心点
    private final Point centerPoint = new Point(0, 0);
    //经纬度的中心点
    private VLatLng centerLg = new VLatLng();
    //每个像素对应的经纬度差
    private double pixelSpan;
    //轨迹状态
    private TrackStatus status = new TrackStatus();
    //定位轨迹当前位置的方向
    private float locationRotateDegree;
    //定位轨迹当前位置的点
    private final Point locationPoint = new Point();
    //坐标点列表
    public List<Point> pointList = new ArrayList<>();
    //经过的点的路径
    private final Path throughPath;

    private final Paint throughPaint, singlePaint;
    private final Drawable bgDrawable;
    private final Drawable drawable;

    /**
     * Last location given; resetTrackStatus sets it to the track's first point.
     */
    private GpsRmcInfo info;

    public SRVTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.sr_gps_bg, null);
        drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.sr_widget_location_marker, null);
        throughPaint = new Paint();
        throughPaint.setStrokeWidth(DisplayUtils.dip2px(getContext(), 1));
        throughPaint.setAntiAlias(true);
        throughPaint.setStyle(Paint.Style.STROKE);
        throughPaint.setColor(getResources().getColor(R.color.color_00f6ff));
        throughPath = new Path();
        singlePaint = new Paint();
        singlePaint.setColor(getResources().getColor(R.color.white));
        singlePaint.setStrokeWidth(DisplayUtils.dip2px(getContext(), 1));
        singlePaint.setAntiAlias(true);
        singlePaint.setStyle(Paint.Style.STROKE);
    }

    //解析轨迹
    private Path analyzeOnePath(List<GpsRmcInfo> points) {
        Path path = new Path();
        // One scratch Point is reused for projection, and a new copy is stored in pointList for
        // each fix.
        Point point = new Point();
        pointList.clear();
        int lastIndex = points.size();
        for (int i = 0; i < lastIndex; i++) {
            computePoint(points.get(i).getLatLng(), point);
            int x = point.x;
            int y = point.y;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            pointList.add(new Point(x, y));
        }
        return path;
    }

    //绘制轨迹
    private void drawTrackToPath(TrackStatus status) {
        List<GpsRmcInfo> points = status.points;
        // With fewer than two points the status never becomes ready, so only the background is
        // drawn.
        if (points == null || points.size() < 2) {
            return;
        }
        VLatLngBounds llb = new VLatLngBounds();
        for (GpsRmcInfo point : status.points) {
            llb.putLagLng(point.getLatLng());
        }
        centerLg = llb.getCenter();
        // Each axis has its own pixel budget, and the larger ratio wins. A 500x300 view gives
        // 300x180. A longitude span of 0.03 and a latitude span of 0.009 then yield max(0.00005,
        // 0.0001) = 0.0001 per pixel, so the track spans 300 by 90 px.
        pixelSpan = Math.max(llb.getLatitudeSpan() / height, llb.getLongitudeSpan() / width);
        // A track at a single position projects every point onto the centre.
        if (pixelSpan == 0) {
            pixelSpan = 1;
        }

        //解析所有的轨迹路过
        Path path = analyzeOnePath(status.points);
        // A status that was replaced while projecting is not published.
        if (status.cancelled)
            return;
        status.state = 2;
        status.path = path;
        // Applies the stored location now that the track is ready, so the marker and passed path
        // match the new projection.
        if (info != null) {
            updateLocation(info);
        }
    }

    // 重置轨迹状态
    private void resetTrackStatus(List<GpsRmcInfo> points) {
        // Flags the old status so a projection still working on it does not publish.
        status.cancelled = true;
        status = new TrackStatus();
        status.points = points;
        info = points.get(0);
    }

    public void computePoint(VLatLng latLng, Point point) {
        if (latLng == null || point == null) {
            return;
        }
        // Offsets from the track centre are divided by pixelSpan, with latitude inverted for
        // screen y and results truncated to int.
        point.x = (int) (centerPoint.x + (latLng.longitude - centerLg.longitude) / pixelSpan);
        point.y = (int) (centerPoint.y - (latLng.latitude - centerLg.latitude) / pixelSpan);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(pfdFilter);
        bgDrawable.draw(canvas);
        // Until a track is ready, only the background is shown.
        if (!status.isReady()) {
            return;
        }
        canvas.drawPath(status.path, singlePaint);
        // Locked because updateLocation rebuilds this path under the same lock and may run off the
        // UI thread, ending with postInvalidate.
        synchronized (throughPath) {
            canvas.drawPath(throughPath, throughPaint);
        }
        if (isDrawLocation) {
            canvas.save();
            // Moves to the location, turns by the heading, then shifts back by half the marker so
            // it rotates about its own centre.
            canvas.translate(locationPoint.x, locationPoint.y);
            canvas.rotate(locationRotateDegree);
            canvas.translate(-drawable.getBounds().width() / 2f, -drawable.getBounds().height() / 2f);
            drawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bgDrawable.setBounds(0, 0, w, h);
        //定位点按视图宽度等比缩放
        int size = w * 46 / DisplayUtils.dip2px(getContext(), 118);
        drawable.setBounds(0, 0, size, size);
        centerPoint.set(w / 2, h / 2);
        width = w * 0.6f;
        height = h * 0.6f;
        // Same monitor as the synchronized updateTrack, so resizing and replacing the track never
        // project at the same time.
        synchronized (this) {
            drawTrackToPath(status);
        }
    }

    public void updateLocation(GpsRmcInfo info) {
        this.info = info;
        //无轨迹或轨迹未生成完成时不绘制
        if (!status.isReady()) {
            return;
        }

        int index = 0;
        if (info == null) {
            //不绘制
            isDrawLocation = false;
        } else {
            isDrawLocation = true;
            // An invalid fix keeps the marker shown at its previous position and heading.
            if (info.isValid) {
                locationRotateDegree = info.floorDirec;
                Point p = new Point();
                computePoint(info.getLatLng(), p);
                locationPoint.set(p.x, p.y);
                //获取点在轨迹中的位置
                if (status.points != null && !status.points.isEmpty()) {
                    // indexOf returns -1 when the fix is not in the track, so the loop below never
                    // runs and the passed path stays empty. An index at or past pointList's size
                    // also gives an empty path.
                    index = status.points.indexOf(info);
                }
                //绘制经过的点
                synchronized (throughPath) {
                    throughPath.reset();
                    for (int i = 0; i <= index && index < pointList.size(); i++) {
                        Point point = pointList.get(i);
                        if (i == 0) {
                            throughPath.moveTo(point.x, point.y);
                        } else {
                            throughPath.lineTo(point.x, point.y);
                        }
                    }
                }
            }
        }
        postInvalidate();
    }

    //更新轨迹数据
    public synchronized void updateTrack(List<GpsRmcInfo> points) {
        // Empty input keeps the current track and status.
        if (points == null || points.isEmpty()) {
            VLog.v(TAG, "track is null or empty");
            return;
        }
        resetTrackStatus(points);
        // Before the first layout only the status is stored; onSizeChanged projects it later.
        if (width == 0 || height == 0) {
            return;
        }
        status.state = 1;
        try {
            drawTrackToPath(status);
        } catch (Exception e) {
            // A failure leaves the status cancelled and not ready, so onDraw shows only the
            // background.
            status.cancelled = true;
        }
        postInvalidate();
    }

    /**
     * 位置轨迹状态
     */
    private static class TrackStatus {
        // 轨迹点
        List<GpsRmcInfo> points;
        //是否取消
        boolean cancelled = false;
        //1正在绘制，2绘制完成
        int state = 0;
        // 轨迹坐标
        Path path = new Path();

        /**
         * Only state 2 counts as ready; state 1 means projection is still under way.
         */
        boolean isReady() {
            return state == 2;
        }
    }

}

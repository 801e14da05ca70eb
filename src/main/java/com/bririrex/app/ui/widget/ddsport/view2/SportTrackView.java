/*
 * Draws a recorded route as a stroked path fitted into the view, with a ringed marker and icons at
 * event points such as turns, lane shifts and speed changes. setTrackData copies the points.
 * drawTrackToPath builds their bounding box and one scale, then maps each point to pixels through
 * computePoint, which fits the box inside a markPadding margin and swaps the axes. After the swap
 * latitude runs horizontally and longitude vertically. adjustSize runs on every size change: it
 * recomputes stroke widths, margins and icon size, then rebuilds the path from the stored points,
 * so data set before layout appears once the view has a size. Event lists are stored by their
 * setters and mapped to pixels only while drawing.
 */
package com.bririrex.app.ui.widget.ddsport.view2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.fennera.youmera.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 * 轨迹相关
 */
public class SportTrackView extends View {
    private static final String TAG = "DDVTrackView";

    // 开始点
    private PointF curPoint;

    private Paint singlePaint;         // 第1遍画时的画笔-轨迹线
    private Paint singlePaint2;        // 第2遍画时的画笔-轨迹线

    private Paint inPaint;             // 标识
    private Paint outPaint;

    private float height;              // 画图区域高度，单位：像素
    private float inMarkCircleRadius;  // (内部)标识的半径，单位：像素
    private float outMarkCircleRadius; // (外部)标识的半径，单位：像素
    /**
     * The initializer runs while inMarkCircleRadius is still 0; adjustSize replaces it with twice
     * the outer marker radius, a margin kept on every side so the ring fits at the edges.
     */
    private float markPadding = inMarkCircleRadius * 2;

    /**
     * A value of 0 means there is no drawable track, and onDraw then draws nothing.
     */
    private float pointScale;          // 缩放比例-经纬度点需要除以该值才能使用
    private float width;               // 画图区域宽度，单位：像素
    /**
     * Both spans are in pixels after scaling; one of them equals the drawing area's size on its
     * axis.
     */
    private float yMaxValue;           // 轨迹数据y轴最大值
    private float xMaxValue;           // 轨迹数据x轴最大值

    private PointF northeast; // x轴和y轴最大值经纬度点的坐标 东北角
    private PointF southwest; // x轴和y轴最小值经纬度点的坐标 西南角

    private boolean isTotalTrack;// 是否代表的是总的运动轨迹
    /***
     * 轨迹数据-未处理
     */
    private final List<PointF> track = new ArrayList<>();
    /**
     * Rebuilt from track whenever the data or the size changes.
     */
    private final Path path = new Path();
    /***
     *是否显示运动轨迹
     */
    private boolean isNeedShowTrack = true;
    private List<PointF> turnLeftPoints;
    private List<PointF> turnRightPoints;
    private List<PointF> shiftLeftPoints;  //变道相关
    private List<PointF> shiftRightPoints; //变道相关

    private List<PointF> speedupPoints;   //加速
    private List<PointF> speedDownPoints;   //减速

    private List<PointF> turnAroundLeftPoints;   //回旋-左
    private List<PointF> turnAroundRightPoints;   //回旋-右

    /**
     * Filled lazily in drawEvent, one instance per tag; the instance is re-bounded for each point
     * it is drawn at.
     */
    private final HashMap<String, Drawable> eventBitmap = new HashMap<>();
    /**
     * Square icon size, 15% of the view width, with origin 0,0; only its width and height are
     * read.
     */
    private final Rect bitmapBound = new Rect();
    /**
     * Reused as the result of every computeEventIconLocation call.
     */
    private final Rect bitmapDestBound = new Rect();
    /**
     * 消除绘图时锯齿
     */
    private final PaintFlagsDrawFilter pfdFilter = new PaintFlagsDrawFilter(0,
            Paint.FILTER_BITMAP_FLAG);

    /**
     * init runs adjustSize here, before layout, when measured sizes are still 0.
     */
    public SportTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 调整大小
     */
    private void adjustSize() {
        float viewWidth = getMeasuredWidth();
        float viewHeight = getMeasuredHeight();

        // 标识相关
        inMarkCircleRadius = 3 * viewWidth / 100;
        // 运动轨迹
        if (isTotalTrack) {
            singlePaint.setStrokeWidth(viewWidth * 2 / 100);
            singlePaint2.setStrokeWidth(viewWidth * 2 * 0.8f / 100);
            outMarkCircleRadius = inMarkCircleRadius * 1.5f;
        } else {
            singlePaint.setStrokeWidth(viewWidth * 6 / 100);
            singlePaint2.setStrokeWidth(viewWidth * 6 * 0.8f / 100);
            outMarkCircleRadius = inMarkCircleRadius * 2;
        }
        markPadding = 2 * outMarkCircleRadius;
        outPaint.setStrokeWidth(viewWidth * 1 / 100);

        // 外框-背景圆环
        width = viewWidth - markPadding * 2;
        height = viewHeight - markPadding * 2;

        // 图-宽高
        bitmapBound.set(0, 0, (int) (viewWidth * 15 / 100), (int) (viewWidth * 15 / 100));

        // Scale and margins depend on the size, so the path is rebuilt; before layout the drawing
        // area is 0 and drawTrackToPath returns without building.
        drawTrackToPath(track);
    }

    /**
     * initPoint arrives holding the mapped first point and then serves as scratch for each later
     * point, so it ends holding the last one. A segment is added only when the position changed,
     * so consecutive points that map to the same spot add no zero-length lines.
     */
    private void analyzeOnePath(List<PointF> path, PointF initPoint,
            Path targetDrawPath) {

        float lastDrawX = initPoint.x;
        float lastDrawY = initPoint.y;
        targetDrawPath.moveTo(lastDrawX, lastDrawY);
        int pointNum = path.size();
        for (int i = 1; i < pointNum; i++) {
            PointF nextPoint = path.get(i);
            // If computePoint returns early, initPoint keeps the previous position and the point
            // adds nothing.
            computePoint(nextPoint, initPoint);
            float x = initPoint.x;
            float y = initPoint.y;
            if (lastDrawX != x || lastDrawY != y) {
                lastDrawX = x;
                lastDrawY = y;
                targetDrawPath.lineTo(lastDrawX, lastDrawY);
            }
        }
    }

    /**
     * 不同类型的图标,位置会有所偏差，所以计算得出不同的图标坐标
     *
     */
    private Rect computeEventIconLocation(PointF point, int type) {
        // Type 0 puts the icon's bottom-right corner on the point, 1 its bottom-left, 2 centers it
        // above; any other type leaves the previous rectangle. Example: point (100,200) with 60 px
        // icons gives (40,140,100,200) for type 0 and (70,140,130,200) for type 2.
        if (type == 0) {
            bitmapDestBound.set((int) (point.x - bitmapBound.width()), (int) (point.y - bitmapBound.height()),
                    (int) (point.x), (int) (point.y));
        } else if (type == 1) {
            bitmapDestBound.set((int) (point.x), (int) (point.y - bitmapBound.height()),
                    (int) (point.x + bitmapBound.width()), (int) (point.y));
        } else if (type == 2) {
            bitmapDestBound.set((int) (point.x - bitmapBound.width() / 2), (int) (point.y - bitmapBound.height()),
                    (int) (point.x + bitmapBound.width() / 2), (int) (point.y));
        }
        // The same Rect comes back each time, so the caller must use it before the next call.
        return bitmapDestBound;
    }

    /**
     * 计算坐标轴中的点
     */
    private void computePoint(PointF initPoint, PointF drawPoint) {
        // drawPoint is left unchanged when either point is null, the bounds are unknown or the
        // scale is not positive.
        if (initPoint == null || drawPoint == null) {
            return;
        }

        if (null == southwest || pointScale <= 0) {
            return;
        }

        PointF lastPoint = initPoint;
        // Pixel offsets from the southwest corner; y is flipped so a larger latitude gives a
        // smaller ly1.
        float lx1 = (lastPoint.x - southwest.x) / pointScale;
        float ly1 = height - (lastPoint.y - southwest.y) / pointScale;
        // Centers the shorter span: shifts ly1 when the data is relatively wider than the area,
        // otherwise lx1, by half the unused space.
        if (xMaxValue / yMaxValue > width / height) {
            ly1 -= (height - yMaxValue) / 2;
        } else if (xMaxValue / yMaxValue < width / height) {
            lx1 += (width - xMaxValue) / 2;
        }
        // Axes swap here: x grows with latitude, y shrinks as longitude grows. Example: a 304
        // square area, southwest (0,0) and northeast (10,5) give scale 10/304, spans 304 and 152,
        // and a ly1 shift of 76. Point (10,5) lands at (228,0) and (0,0) at (76,304), before
        // markPadding is added.
        float x1 = (height - ly1) * (width / height);
        float y1 = (width - lx1) / (width / height);
        drawPoint.x = x1 + markPadding;
        drawPoint.y = y1 + markPadding;
    }

    /**
     * 绘制事件-图标
     *
     */
    private void drawEvent(Canvas c, List<PointF> data, String tag, int resId, int type) {
        if (c == null || (data == null) || data.isEmpty()) {
            return;
        }
        // One scratch point for all entries; a point computePoint cannot map is drawn at the
        // previous position, or at 0,0.
        PointF tempPoint = new PointF();
        for (PointF point : data) {
            computePoint(point, tempPoint);
            Drawable bitmap = eventBitmap.get(tag);

            // Loaded on first use per tag; when getDrawable returns null nothing is stored, so the
            // load is tried again for the next point.
            if (bitmap == null) {
                bitmap = ResourcesCompat.getDrawable(getResources(), resId, null);
                eventBitmap.put(tag, bitmap);
            }
            if (bitmap != null) {
                // All points of a tag share one Drawable, so its bounds are set just before each
                // draw.
                bitmap.setBounds(computeEventIconLocation(tempPoint, type));
                bitmap.draw(c);
            }
        }
    }

    /**
     * 绘制标识
     *
     */
    private void drawMark(Canvas c) {
        if (curPoint == null) {
            return;
        }
        // A filled dot with a translucent stroked ring around it; curPoint already holds pixel
        // coordinates.
        c.drawCircle(curPoint.x, curPoint.y, inMarkCircleRadius, inPaint);
        c.drawCircle(curPoint.x, curPoint.y, outMarkCircleRadius, outPaint);
    }

    /**
     * 更新轨迹数据
     *
     */
    private void drawTrackToPath(List<PointF> points) {
        //清空路径
        path.reset();
        // Clearing the corners makes putPoint start a new bounding box from the first point.
        northeast = null;
        southwest = null;
        // On these early returns pointScale keeps its previous value.
        if (width == 0 || height == 0) {
            return;
        }
        // The scale is computed only from the second point on. If all points are equal, both spans
        // are 0, pointScale becomes 0 and onDraw draws nothing.
        if (points.size() < 2) {
            return;
        }
        for (PointF point : points) {
            putPoint(point);
        }
        PointF oldPoint = new PointF();
        computePoint(points.get(0), oldPoint);
        analyzeOnePath(points, oldPoint, path);

        // In total-track mode no marker is made here, so computePoint gets null and returns, and
        // curPoint stays null unless updateLocation created it.
        if (curPoint == null && !isTotalTrack) {
            curPoint = new PointF();
        }
        // Every rebuild moves the marker to the first track point, replacing any position from
        // updateLocation.
        computePoint(points.get(0), curPoint);
        postInvalidate();
    }

    private void getPointScale() {
        // The larger ratio makes the wider span fill its axis and the other fit inside; spans 10
        // by 5 in a 304 square give 10/304.
        pointScale = Math.max((northeast.x - southwest.x) / width,
                (northeast.y - southwest.y) / height);
    }

    private void init() {

        singlePaint = new Paint();
        singlePaint.setColor(Color.parseColor("#00f6ff"));
        singlePaint.setAntiAlias(true);
        singlePaint.setStyle(Paint.Style.STROKE);
        singlePaint.setDither(true);
        singlePaint.setStrokeJoin(Paint.Join.ROUND);
        singlePaint.setStrokeCap(Paint.Cap.BUTT);

        singlePaint2 = new Paint();
        // Partly transparent black drawn over the cyan line at 80% of its width, so a single track
        // shows a dark core with cyan edges.
        singlePaint2.setColor(Color.parseColor("#bb000000"));
        singlePaint2.setAntiAlias(true);
        singlePaint2.setStyle(Paint.Style.STROKE);
        singlePaint2.setDither(true);
        singlePaint2.setStrokeJoin(Paint.Join.ROUND);
        singlePaint2.setStrokeCap(Paint.Cap.BUTT);

        inPaint = new Paint();
        inPaint.setStyle(Paint.Style.FILL);
        inPaint.setAntiAlias(true);
        inPaint.setDither(true);
        inPaint.setColor(Color.parseColor("#ffffff"));

        outPaint = new Paint();
        outPaint.setStyle(Paint.Style.STROKE);
        outPaint.setAntiAlias(true);
        outPaint.setDither(true);
        outPaint.setColor(Color.parseColor("#66ffffff"));


        turnLeftPoints = new ArrayList<>();
        turnRightPoints = new ArrayList<>();
        shiftLeftPoints = new ArrayList<>();
        shiftRightPoints = new ArrayList<>();

        speedupPoints = new ArrayList<>();
        speedDownPoints = new ArrayList<>();
        turnAroundLeftPoints = new ArrayList<>();
        turnAroundRightPoints = new ArrayList<>();

        // Runs before layout, so it only sets zero sizes; onSizeChanged supplies the real ones.
        adjustSize();
    }

    private void putPoint(PointF point) {
        if (point == null) {
            return;
        }

        // The first point seeds both corners; each later point widens the box and recomputes scale
        // and spans, so after the loop they cover every point.
        if (northeast == null) {
            northeast = new PointF();
            southwest = new PointF();
            northeast.x = point.x;
            northeast.y = point.y;
            southwest.x = point.x;
            southwest.y = point.y;
        } else {
            northeast.x = Math.max(northeast.x, point.x);
            northeast.y = Math.max(northeast.y, point.y);
            southwest.x = Math.min(southwest.x, point.x);
            southwest.y = Math.min(southwest.y, point.y);
            getPointScale();
            xMaxValue = (northeast.x - southwest.x) / pointScale;
            yMaxValue = (northeast.y - southwest.y) / pointScale;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isNeedShowTrack) {
            return;
        }
        // pointScale is 0 after empty data or a track whose points all coincide.
        if (pointScale <= 0) {
            return;
        }
        canvas.setDrawFilter(pfdFilter);
        canvas.drawPath(path, singlePaint);
        if (!isTotalTrack) {
            canvas.drawPath(path, singlePaint2);
        }
        // Drawing order sets stacking: path, then marker, then icons. Left-side events anchor
        // up-left (type 0), right-side up-right (1), speed events centered (2).
        drawMark(canvas);
        drawEvent(canvas, turnLeftPoints, "turn_left", R.drawable.sport_event_turn_left, 0);
        drawEvent(canvas, turnRightPoints, "turn_right", R.drawable.sport_event_turn_right, 1);
        drawEvent(canvas, shiftLeftPoints, "shift_left", R.drawable.sport_event_shift_left, 0);
        drawEvent(canvas, shiftRightPoints, "shift_right", R.drawable.sport_event_shift_right, 1);
        drawEvent(canvas, speedupPoints, "speed_up", R.drawable.sport_event_speed_up, 2);
        drawEvent(canvas, speedDownPoints, "speed_down", R.drawable.sport_event_speed_down, 2);

        drawEvent(canvas, turnAroundLeftPoints, "turn_around_left", R.drawable.sport_event_turn_round_left, 0);
        drawEvent(canvas, turnAroundRightPoints, "turn_around_right", R.drawable.sport_event_turn_round_right, 1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        adjustSize();
    }

    public void setNeedShowTrack(boolean needShowTrack) {
        isNeedShowTrack = needShowTrack;
        postInvalidate();
    }

    /**
     * Copies the list, so data must not be null or addAll throws; no redraw is requested, so the
     * icons appear on the next draw.
     */
    public void setShiftLeftPoints(List<PointF> data) {
        shiftLeftPoints.clear();
        shiftLeftPoints.addAll(data);
    }

    public void setShiftRightPoints(List<PointF> data) {
        shiftRightPoints.clear();
        shiftRightPoints.addAll(data);
    }

    public void setSpeedDownPoints(List<PointF> data) {
        speedDownPoints.clear();
        speedDownPoints.addAll(data);
    }

    public void setSpeedUpPoints(List<PointF> data) {
        speedupPoints.clear();
        speedupPoints.addAll(data);
    }

    /**
     * Only stores the flag; strokes, ring size and marker creation follow it from the next
     * adjustSize or setTrackData, so set it before layout and before the data.
     */
    public void setTotalTrack(boolean totalTrack) {
        isTotalTrack = totalTrack;
    }

    /**
     * 输入轨迹数据，PointF.x：经度，PointF.y：纬度
     *
     */
    public void setTrackData(List<PointF> data) {
        // The old points are dropped first, so even empty input clears the stored track.
        track.clear();
        if (data == null || data.isEmpty()) {
            Log.v(TAG, "isInitData == null");
            path.reset();
            // A scale of 0 makes onDraw return early, hiding the path, marker and icons.
            pointScale = 0;
            postInvalidate();
            return;
        }
        // Kept so that adjustSize can rebuild the path after a size change.
        track.addAll(data);
        drawTrackToPath(track);
    }

    public void setTurnLeftPoints(List<PointF> data) {
        turnLeftPoints.clear();
        turnLeftPoints.addAll(data);
    }

    public void setTurnRightPoints(List<PointF> data) {
        turnRightPoints.clear();
        turnRightPoints.addAll(data);
    }

    public void setTurnRoundLeftPoints(List<PointF> data) {
        turnAroundLeftPoints.clear();
        turnAroundLeftPoints.addAll(data);
    }

    public void setTurnRoundRightPoints(List<PointF> data) {
        turnAroundRightPoints.clear();
        turnAroundRightPoints.addAll(data);
    }

    /**
     * Maps the point with the current track's bounds and scale; with no built track the marker
     * keeps its previous position, or 0,0 when just created. This creates the marker even in
     * total-track mode.
     */
    public void updateLocation(PointF point) {
        if (curPoint == null) {
            curPoint = new PointF();
        }
        computePoint(point, curPoint);
        postInvalidate();
    }

}

/*
 * Draws a flat horizontal bar for a recorded clip that runs from mStartTime to mEndTime. The
 * layers are painted in order: background, event spans, secondary progress, secondary overlays,
 * primary progress, primary overlays, and then a bitmap marker. setDataSource turns DevFileInfo
 * entries into EventProgress spans measured in timestamps. setProgress and setSecondaryProgress
 * clamp against the current mMax and request a redraw. onDraw places timestamps at (t -
 * mStartTime) / (mEndTime - mStartTime) * mWidth and progress values at value / mMax * mWidth.
 * Width and height come only from onSizeChanged, so nothing has extent until the view has been
 * laid out.
 */
package com.bririrex.app.ui.widget.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.livemgr.mode.DevFileInfo;
import com.bririrex.app.sdk.bz.livemgr.mode.PlaybackFileInfo;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class DownPlaybackSeekBar extends View {
    private static final String TAG = "DownPlaybackSeekBar";

    /**
     *  事件点信息
     */
    private final static class EventProgress {
        /**
         * 点开始时间戳
         */
        long startTime;
        /**
         * 点结束时间戳
         */
        long endTime;
        /**
         * 事件点类型（2：GSensor文件，4：S文件）
         */
        @EventType
        int eventType;

        /**
         * Empty annotation that only labels eventType; setDataSource assigns 2 to GSensor files
         * and 4 to S files, and onDraw branches on those two numbers.
         */
        private @interface EventType {}

        @Override
        public String toString() {
            // Used when setDataSource logs the rebuilt span list, so each span prints as its
            // start, end and type.
            return "EventProgress{" +
                    "startTime=" + startTime +
                    ", endTime=" + endTime +
                    ", eventType=" + eventType +
                    '}';
        }
    }

    /**
     * Label for mProgressMode; onDraw compares only against MODE_DOWNLOAD, so any other value,
     * MODE_NORMAL included, hides the secondary bar and its overlays.
     */
    private @interface ProgressMode {}

    /**
     * 下载模式
     */
    public static final int MODE_DOWNLOAD = 1;
    /**
     * 正常模式
     */
    public static final int MODE_NORMAL = 2;

    private OnSeekBarChangeListener mOnSeekBarChangeListener;

    @ProgressMode
    private int mProgressMode;
    /**
     * 当前进度
     */
    private int mProgress;
    /**
     * 第二进度
     */
    private int mSecondaryProgress;
    /**
     * 最大值
     */
    private int mMax;
    /**
     * 背景进度条颜色
     */
    private int mBackgroundProgressColor;
    /**
     * 当前进度条颜色
     */
    private int mProgressColor;
    /**
     * 第二进度条颜色
     */
    private int mSecondaryProgressColor;
    /**
     * S文件颜色
     */
    private int mSFileProgressColor;
    /**
     * GSensor文件颜色
     */
    private int mGFileProgressColor;
    /**
     * 当前进度处于S文件类型时与当前进度颜色重叠的颜色
     */
    private int mCoverSFileProgressColor;
    /**
     * 当前进度处于GSensor文件类型时与当前进度颜色重叠的颜色
     */
    private int mCoverGFileProgressColor;
    /**
     * 当前进度处于S文件类型时与第二进度颜色重叠的颜色
     */
    private int mCoverSFileSecondaryProgressColor;
    /**
     * 当前进度处于GSensor文件类型时与第二进度颜色重叠的颜色
     */
    private int mCoverGFileSecondaryProgressColor;
    /**
     * 进度条圆角半径
     */
    private float mProgressRoundCorner;

    /**
     * 进度条画笔
     */
    private Paint mProgressPaint;
    /**
     * 进度条矩形
     */
    private RectF mProgressRectF;

    /**
     * 第二进度条画笔
     */
    private Paint mSecondaryProgressPaint;
    /**
     * 第二进度条矩形
     */
    private RectF mSecondaryProgressRectF;

    /**
     * 事件进度条画笔
     */
    private Paint mEventProgressPaint;
    /**
     * 事件进度条矩形
     */
    private RectF mEventProgressRectF;

    /**
     * 背景进度条画笔
     */
    private Paint mBackgroundProgressPaint;
    /**
     * 背景进度条矩形
     */
    private RectF mBackgroundProgressRectF;

    /**
     * 当前进度与其他进度条前景色相交部分的画笔
     */
    private Paint mCoverProgressPaint;
    /**
     * 当前进度与其他进度条前景色相交部分的矩形
     */
    private RectF mCoverProgressRectF;

    /**
     * 视图的宽度
     */
    private float mWidth;
    /**
     * 视图的高度
     */
    private float mHeight;
    /**
     * 事件进度列表
     */
    private List<EventProgress> mEventProgressList;
    /**
     * 记录片段的开始时间戳
     */
    private long mStartTime;
    /**
     * 记录片段的结束时间戳
     */
    private long mEndTime;

    /**
     * Marker image decoded once in the constructor; onDraw skips the marker when the decode
     * returned null.
     */
    private Bitmap mBitmap;
    private Paint mBitmapPaint;
    /**
     * Fraction of the width, from 0 to 1, at which the marker's left edge sits; 0 means not set,
     * and onDraw then falls back to 5 / mMax.
     */
    private float m5SecondLocation;

    public DownPlaybackSeekBar(Context context) {
        this(context, null);
    }

    public DownPlaybackSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownPlaybackSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts as null so the finally block recycles the array only if obtainStyledAttributes
        // succeeded.
        TypedArray ta = null;
        try {
            // 按 R.styleable.DownPlaybackSeekBar 中的属性下标读取
            ta = context.obtainStyledAttributes(attrs, R.styleable.DownPlaybackSeekBar);
            // Defaults when an attribute is absent: download mode, progress and secondary progress
            // 0, max 100, and a 3dp corner radius converted to pixels.
            mProgressMode = ta.getInt(9, MODE_DOWNLOAD);
            mProgress = ta.getInteger(7, 0);
            mSecondaryProgress = ta.getInteger(12, 0);
            mMax = ta.getInteger(6, 100);
            mBackgroundProgressColor = ta.getColor(0, ContextCompat.getColor(context, R.color.color_323232));
            mProgressColor = ta.getColor(8, ContextCompat.getColor(context, R.color.color_4559D6));
            mSecondaryProgressColor = ta.getColor(13, ContextCompat.getColor(context, R.color.color_6E75CC));
            mSFileProgressColor = ta.getColor(11, ContextCompat.getColor(context, R.color.color_FBBD00));
            mGFileProgressColor = ta.getColor(5, ContextCompat.getColor(context, R.color.color_FF0712));
            mCoverSFileProgressColor = ta.getColor(3, ContextCompat.getColor(context, R.color.color_A09967));
            mCoverGFileProgressColor = ta.getColor(1, ContextCompat.getColor(context, R.color.color_913272));
            mCoverSFileSecondaryProgressColor = ta.getColor(4, ContextCompat.getColor(context, R.color.color_DAAE42));
            mCoverGFileSecondaryProgressColor = ta.getColor(2, ContextCompat.getColor(context, R.color.color_CB474D));
            mProgressRoundCorner = ta.getDimension(10, DisplayUtils.dip2px(context, 3.0f));
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }

        // Each layer has its own Paint and RectF built here; onDraw only resets their color and
        // bounds, so it creates no objects per frame.
        mProgressPaint = new Paint();
        mProgressPaint.setStyle(Paint.Style.FILL);
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStrokeWidth(4);

        mProgressRectF = new RectF();

        mSecondaryProgressPaint = new Paint();
        mSecondaryProgressPaint.setStyle(Paint.Style.FILL);
        mSecondaryProgressPaint.setAntiAlias(true);
        mSecondaryProgressPaint.setStrokeWidth(4);

        mSecondaryProgressRectF = new RectF();

        mEventProgressPaint = new Paint();
        mEventProgressPaint.setStyle(Paint.Style.FILL);
        mEventProgressPaint.setAntiAlias(true);
        mEventProgressPaint.setStrokeWidth(4);

        mEventProgressRectF = new RectF();

        mBackgroundProgressPaint = new Paint();
        mBackgroundProgressPaint.setStyle(Paint.Style.FILL);
        mBackgroundProgressPaint.setAntiAlias(true);
        mBackgroundProgressPaint.setStrokeWidth(4);

        mBackgroundProgressRectF = new RectF();

        mCoverProgressPaint = new Paint();
        mCoverProgressPaint.setStyle(Paint.Style.FILL);
        mCoverProgressPaint.setAntiAlias(true);
        mCoverProgressPaint.setStrokeWidth(4);

        mCoverProgressRectF = new RectF();

        mBitmapPaint = new Paint();
        mBitmapPaint.setStyle(Paint.Style.FILL);
        // Decoded once per view instance; the same bitmap is reused on every draw.
        mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_video_crop_5s) ;
    }

    /**
     * Snapshots the current progress as a fraction of mMax, so the marker stays put while progress
     * moves; for example, progress 30 of max 100 gives 0.3, which places the marker at 30% of the
     * width. A snapshot taken at progress 0 stores 0, which onDraw treats as unset.
     */
    public void adjust5SecondLocation() {
        m5SecondLocation = (mProgress * 1.0f) / mMax;
        invalidate();
    }


    public int getMax() {
        return mMax;
    }

    public int getProgress() {
        return mProgress;
    }

    public int getSecondaryProgress() {
        return mSecondaryProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Every event and overlay x-position divides by this span, so timestamps must share the
        // units of mStartTime and mEndTime.
        long totalDuration = mEndTime - mStartTime;

        // The background fills the whole view first; each later drawRect paints over it, so draw
        // order decides which color shows where layers overlap.
        mBackgroundProgressPaint.setColor(mBackgroundProgressColor);
        mBackgroundProgressRectF.set(0, 0, mWidth, mHeight);
        canvas.drawRect(mBackgroundProgressRectF, mBackgroundProgressPaint);

        // 绘制事件进度条
        if (mEventProgressList != null && !mEventProgressList.isEmpty()) {
            for (EventProgress eventProgress : mEventProgressList) {
                // A type other than 2 or 4 leaves the paint with whatever color it last had.
                switch (eventProgress.eventType) {
                    case 2:
                        mEventProgressPaint.setColor(mGFileProgressColor);
                        break;
                    case 4:
                        mEventProgressPaint.setColor(mSFileProgressColor);
                        break;
                }
                long start = eventProgress.startTime;
                // Worked case: mStartTime 1000, mEndTime 11000, width 500 and an event from 3000
                // to 5000 give l = 2000 / 10000 * 500 = 100 and r = 200.
                float l = (float) (start - mStartTime) * 1.f / totalDuration * mWidth;
                long end = eventProgress.endTime;
                float r = (float) (end - mStartTime) * 1.f / totalDuration * mWidth;
                mEventProgressRectF.set(l, 0, r, mHeight);
                canvas.drawRect(mEventProgressRectF, mEventProgressPaint);
            }
        }

        // 绘制第二进度条
        float secondWidth = 0f, secondRatio = 0f;
        // The secondary bar appears only in download mode; secondary progress 40 of max 100 on a
        // 500px view fills 0 to 200.
        if (mProgressMode == MODE_DOWNLOAD) {
            secondRatio = (float) mSecondaryProgress / mMax;
            secondWidth = mWidth * secondRatio;
            mSecondaryProgressPaint.setColor(mSecondaryProgressColor);
            mSecondaryProgressRectF.set(0, 0, secondWidth, mHeight);
            canvas.drawRect(mSecondaryProgressRectF, mSecondaryProgressPaint);
        }
        // 绘制第二进度与事件进度前景色相交的部分
        if (mEventProgressList != null && !mEventProgressList.isEmpty() && mProgressMode == MODE_DOWNLOAD) {
            // 第二进度对应时间戳
            long secondProgressTimestamp = mStartTime + (long) (secondRatio * totalDuration);
            // Converts the secondary ratio back to a timestamp so it can be compared with span
            // bounds; ratio 0.4 with start 1000 and duration 10000 gives 5000.
            for (EventProgress eventProgress : mEventProgressList) {
                // 第二进度对应时间戳包含在事件点开始与结束的时间戳之间
                if (secondProgressTimestamp >= eventProgress.startTime && secondProgressTimestamp <= eventProgress.endTime) {
                    // The timestamp lies inside this span (an exact end match also lands here).
                    // The code repaints 0 to eventStart in the plain secondary color, then
                    // eventStart to current in the span's cover color; current is raised to
                    // secondWidth so that truncation in the long timestamp cannot leave the
                    // overlay short of the bar's edge.
                    float eventStart = (float) (eventProgress.startTime - mStartTime) * 1.f / totalDuration * mWidth;
                    float current = (float) (secondProgressTimestamp - mStartTime) * 1.f / totalDuration * mWidth;
                    if (secondWidth > current) {
                        current = secondWidth;
                    }
                    mCoverProgressPaint.setColor(mSecondaryProgressColor);
                    mCoverProgressRectF.set(0, 0, eventStart, mHeight);
                    canvas.drawRect(mCoverProgressRectF, mCoverProgressPaint);
                    if (eventProgress.eventType == 4) {
                        mCoverProgressPaint.setColor(mCoverSFileSecondaryProgressColor);
                    } else {
                        mCoverProgressPaint.setColor(mCoverGFileSecondaryProgressColor);
                    }
                    mCoverProgressRectF.set(eventStart, 0, current, mHeight);
                    canvas.drawRect(mCoverProgressRectF, mCoverProgressPaint);
                } else if (secondProgressTimestamp >= eventProgress.endTime) {
                    // 第二进度大于事件点结束时间戳
                    long endTime = eventProgress.endTime;
                    // The span ends at or before the secondary timestamp, so the whole span is
                    // behind it; this overlay rectangle runs from the left edge to the span's end,
                    // not from the span's start.
                    float eventEnd = (float) (endTime - mStartTime) * 1.f / totalDuration * mWidth;
                    if (eventProgress.eventType == 4) {
                        mCoverProgressPaint.setColor(mCoverSFileSecondaryProgressColor);
                    } else {
                        mCoverProgressPaint.setColor(mCoverGFileSecondaryProgressColor);
                    }
                    mCoverProgressRectF.set(0, 0, eventEnd, mHeight);
                    canvas.drawRect(mCoverProgressRectF, mCoverProgressPaint);
                }
            }
        }

        // 绘制当前进度
        float progressRatio = (float) mProgress / mMax;
        // The primary bar is drawn in every mode and after the secondary layers, so it covers them
        // wherever both reach.
        float progressWidth = mWidth * progressRatio;
        mProgressPaint.setColor(mProgressColor);
        mProgressRectF.set(0, 0, progressWidth, mHeight);
        canvas.drawRect(mProgressRectF, mProgressPaint);
        // 绘制当前进度为事件进度前景色相交的部分
        if (mEventProgressList != null && !mEventProgressList.isEmpty()) {
            // 当前进度对应时间戳
            long progressTimestamp = mStartTime + (long) (progressRatio * totalDuration);
            // Same span test as the secondary pass, but it uses the primary progress timestamp and
            // the primary cover colors, and it runs regardless of mProgressMode.
            for (EventProgress eventProgress : mEventProgressList) {
                // 当前进度对应时间戳包含在事件点开始与结束的时间戳之间
                if (progressTimestamp >= eventProgress.startTime && progressTimestamp <= eventProgress.endTime) {
                    // Inside the span: 0 to eventStart is repainted in the progress color, then
                    // eventStart to current in the cover color. With a progress width of 200 and a
                    // span starting at 100, the cover spans 100 to 200.
                    float eventStart = (float) (eventProgress.startTime - mStartTime) * 1.f / totalDuration * mWidth;
                    float current = (float) (progressTimestamp - mStartTime) * 1.f / totalDuration * mWidth;
                    if (progressWidth > current) {
                        current = progressWidth;
                    }
                    mCoverProgressPaint.setColor(mProgressColor);
                    mCoverProgressRectF.set(0, 0, eventStart, mHeight);
                    canvas.drawRect(mCoverProgressRectF, mCoverProgressPaint);
                    if (eventProgress.eventType == 4) {
                        mCoverProgressPaint.setColor(mCoverSFileProgressColor);
                    } else {
                        mCoverProgressPaint.setColor(mCoverGFileProgressColor);
                    }
                    mCoverProgressRectF.set(eventStart, 0, current, mHeight);
                    canvas.drawRect(mCoverProgressRectF, mCoverProgressPaint);
                } else if (progressTimestamp >= eventProgress.endTime) {
                    // 当前进度大于事件点结束时间戳
                    long endTime = eventProgress.endTime;
                    // The span is fully passed by the primary progress; the cover color fills from
                    // 0 to the span's end.
                    float eventEnd = (float) (endTime - mStartTime) * 1.f / totalDuration * mWidth;
                    if (eventProgress.eventType == 4) {
                        mCoverProgressPaint.setColor(mCoverSFileProgressColor);
                    } else {
                        mCoverProgressPaint.setColor(mCoverGFileProgressColor);
                    }
                    mCoverProgressRectF.set(0, 0, eventEnd, mHeight);
                    canvas.drawRect(mCoverProgressRectF, mCoverProgressPaint);
                }
            }
        }


        // 绘制5秒位置标注
        if(null != mBitmap){
            // Marker x: a stored fraction wins; otherwise the x falls at 5 units of mMax. For
            // example, mMax 60 on a 600px view gives 600 * 5 / 60 = 50. The bitmap's top edge is
            // drawn at y 0.
            float locationX = 0;
            if(m5SecondLocation != 0){
                locationX = mWidth * m5SecondLocation;
            }else{
                locationX =  mWidth * (5f / mMax );
            }

            canvas.drawBitmap(mBitmap, locationX, 0, mBitmapPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed by the spec when EXACTLY, is the smaller of the limit and 4dp when
        // AT_MOST, and is 4dp otherwise; at density 3, 4dp is 12px.
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int recommendedHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());

        int height;
        switch (heightSpecMode) {
            case MeasureSpec.EXACTLY:
                height = heightSpecSize;
                break;
            case MeasureSpec.AT_MOST:
                height = Math.min(heightSpecSize, recommendedHeight);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                height = recommendedHeight;
                break;
        }

        setMeasuredDimension(widthMeasureSpec, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // These are the only writes to mWidth and mHeight; before the first size change both are
        // 0, so every layer draws with zero extent.
        mWidth = w;
        mHeight = h;
    }

    /**
     * Replaces the time range and rebuilds the span list in place, creating the list on first use.
     * An empty input leaves the list empty but still updates the range. Nothing here invalidates,
     * so the spans appear on the next redraw, for example after setProgress.
     */
    public void setDataSource(@NonNull List<DevFileInfo> devFileInfoList, long startTime, long endTime) {
        mStartTime = startTime;
        mEndTime = endTime;
        if (mEventProgressList == null) {
            mEventProgressList = new ArrayList<>();
        } else {
            mEventProgressList.clear();
        }
        if (devFileInfoList.isEmpty()) {
            VLog.v(TAG, "devFileInfoList is empty");
            return;
        }
        for (DevFileInfo info : devFileInfoList) {
            // 倍速后的结束时间戳
            long endTimestamp= info.startTime + (long) ((info.endTime - info.startTime) / info.compressRaito);
            // The end is shortened by compressRaito: start 1000, end 9000 and ratio 2 give 1000 +
            // 8000 / 2 = 5000. The S-file test runs first, so a name matching both tests becomes
            // type 4; names matching neither add no span.
            if (PlaybackFileInfo.isSFile(info.name)) {
                EventProgress eventProgress = new EventProgress();
                eventProgress.startTime = info.startTime;
                eventProgress.endTime = endTimestamp;
                eventProgress.eventType = 4;
                mEventProgressList.add(eventProgress);
            } else if (PlaybackFileInfo.isGsensorFile(info.name)) {
                EventProgress eventProgress = new EventProgress();
                eventProgress.startTime = info.startTime;
                eventProgress.endTime = endTimestamp;
                eventProgress.eventType = 2;
                mEventProgressList.add(eventProgress);
            }
        }
        // Verbose logs of the range, the raw input and the resulting spans; they run only when the
        // input was not empty.
        VLog.v(TAG, "duration = " + (mEndTime - mStartTime));
        VLog.v(TAG, "mDevFileInfoList = " + devFileInfoList);
        VLog.v(TAG, "EventProgressList = " + mEventProgressList);
    }

    /**
     * Neither re-clamps existing progress nor redraws; call it before setProgress or
     * setSecondaryProgress, because both clamp against the mMax in place at call time.
     */
    public void setMax(int max) {
        mMax = max;
    }

    /**
     * Stores a single listener and replaces any earlier one.
     */
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        mOnSeekBarChangeListener = listener;
    }

    /**
     * Clamps to the range 0 to mMax, so with max 100 an input of 150 becomes 100 and -5 becomes 0.
     * It then uses postInvalidate, which may be called from a non-UI thread.
     */
    public void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        }
        if (progress >= mMax) {
            progress = mMax;
        }
        mProgress = progress;
        postInvalidate();
    }

    /**
     * Takes effect only on the next draw, because nothing here invalidates the view.
     */
    public void setProgressMode(@ProgressMode int progressMode) {
        mProgressMode = progressMode;
    }

    /**
     * Same clamping and redraw as setProgress, applied to the secondary value, which onDraw shows
     * only in download mode.
     */
    public void setSecondaryProgress(int secondaryProgress) {
        if (secondaryProgress < 0) {
            secondaryProgress = 0;
        }
        if (secondaryProgress >= mMax) {
            secondaryProgress = mMax;
        }
        mSecondaryProgress= secondaryProgress;
        postInvalidate();
    }


    public interface OnSeekBarChangeListener {

        void onStartTrackingTouch(DownPlaybackSeekBar seekBar);

        void onProgressChanged(DownPlaybackSeekBar seekBar, int progress, boolean fromUser);

        void onStopTrackingTouch(DownPlaybackSeekBar seekBar);
    }
}

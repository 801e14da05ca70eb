/*
 * Draws a horizontal time ruler centred on the chosen time, or on the current clock when live. It
 * shows the device's recordings as coloured bars, an optional crop range and minute ticks.
 * updateScale loads the recordings, while updateCrop and updatePlaytime change what is drawn.
 * seekTo, driven by dragging, stores the chosen time and builds a SeekInfo for the listener from
 * the recording under it. Times are epoch milliseconds, and timeToX places the centre time at
 * mid-width and spaces them at MS_PER_DP per dp.
 */
package com.bririrex.app.ui.widget.seekbar.rulerseek;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.livemgr.mode.DevFileInfo;
import com.bririrex.app.sdk.bz.livemgr.mode.PlaybackFileInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The playback ruler of the live screen: a time scale that scrolls under a fixed centre line,
 * with the camera's recordings drawn on it (urgent ones in red, parking ones in yellow) and the
 * crop range over them. Dragging it chooses a time, told to the listener as a {@link SeekInfo};
 * the right end is "now", i.e. live (-1).
 */
public class TrackRulerSeekbar extends FrameLayout {

    public interface RulerBarListener {
        void onSeek(TrackRulerSeekbar rulerSeek, SeekInfo info);
    }

    /**
     * Ten seconds per dp: a ruler 360 dp wide covers 3 600 000 ms, one hour, centred on the chosen
     * time.
     */
    private static final long MS_PER_DP = 10_000L;
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_GEVENT = 1;
    private static final int TYPE_TLMS = 2;

    private final float density;
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private final SimpleDateFormat fullFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault());
    /** Recordings as {startMs, endMs, type}, oldest first. */
    private final List<long[]> segments = new ArrayList<>();
    private RulerBarListener listener;
    /**
     * -1 means live; the ruler then follows the clock.
     */
    private long seekTimeMs = -1;
    /**
     * -1 means no crop range is drawn.
     */
    private long cropStartMs = -1;
    private long cropDurationMs;
    /**
     * While set, replaces the formatted seek time above the line; cleared when going live.
     */
    private String playTimeText;
    private String hintText;
    private float downX;
    private long downTimeMs;
    private boolean dragging;

    public TrackRulerSeekbar(Context context) {
        this(context, null);
    }

    public TrackRulerSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        density = getResources().getDisplayMetrics().density;
        tickPaint.setColor(0x99FFFFFF);
        tickPaint.setStrokeWidth(density);
        textPaint.setColor(0xCCFFFFFF);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFF4559D6);
        linePaint.setStrokeWidth(2 * density);
    }

    public void setRulerBarListener(RulerBarListener listener) {
        this.listener = listener;
    }

    /** Reloads the recordings of the device from its file list. */
    public void updateScale(Device device) {
        segments.clear();
        List<DevFileInfo> files = device == null ? null : AppLib.getInstance().liveMgr.getDevVideoFiles(device);
        if (files != null) {
            for (DevFileInfo f : files) {
                int type = PlaybackFileInfo.isGsensorFile(f.name) ? TYPE_GEVENT : isParking(f.name) ? TYPE_TLMS : TYPE_NORMAL;
                // Seconds become ms, and an end before its start is raised to the start so no bar
                // has negative length. The G-sensor test runs first, so a name that passes both
                // tests counts as urgent.
                segments.add(new long[]{f.startTime * 1000L, Math.max(f.endTime, f.startTime) * 1000L, type});
            }
            // Sorted by start, so buildInfo and onDraw meet recordings oldest first.
            segments.sort((a, b) -> Long.compare(a[0], b[0]));
        }
        invalidate();
    }

    /** Parking (time-lapse) recordings carry "_P" in their name. */
    private static boolean isParking(String name) {
        return name != null && name.toUpperCase(Locale.ROOT).contains("_P");
    }

    /** Marks the crop range; a start of -1 clears it. */
    public void updateCrop(long startMs, long durationMs) {
        cropStartMs = startMs;
        cropDurationMs = durationMs;
        invalidate();
    }

    public long getCurrentSeekTime() {
        return seekTimeMs;
    }

    /** Shows a hint above the centre line until the ruler is next moved. */
    public void showOptHint(int stringRes, Device device) {
        // With no string resource the hint is "--" when there are no recordings, otherwise left
        // and right arrows.
        hintText = stringRes > 0 ? getResources().getString(stringRes)
                : segments.isEmpty() ? "--" : "\u2190 \u2192";
        invalidate();
    }

    public void updatePlaytime(String text) {
        playTimeText = text;
        invalidate();
    }

    /** Moves the ruler to the time (ms; -1 is live); the listener is told only when fromUser. */
    public void seekTo(long timeMs, boolean fromUser) {
        // Any time at or past now becomes live, so dragging beyond the right end snaps to live.
        seekTimeMs = timeMs >= System.currentTimeMillis() ? -1 : timeMs;
        if (seekTimeMs == -1) {
            playTimeText = null;
        }
        invalidate();
        if (fromUser && listener != null) {
            listener.onSeek(this, buildInfo(true));
        }
    }

    private SeekInfo buildInfo(boolean fromUser) {
        SeekInfo info = new SeekInfo();
        info.timeMs = seekTimeMs;
        info.isFromUser = fromUser;
        // Every segment is checked, so where recordings overlap the flags of the latest-starting
        // match win; with no match both stay false.
        for (long[] s : segments) {
            if (seekTimeMs >= s[0] && seekTimeMs <= s[1]) {
                info.isGevent = s[2] == TYPE_GEVENT;
                info.isTlms = s[2] == TYPE_TLMS;
            }
        }
        return info;
    }

    public void destroy() {
        listener = null;
        segments.clear();
    }

    private long centreTime() {
        // When live the centre stays on the current clock, so each redraw moves it.
        return seekTimeMs == -1 ? System.currentTimeMillis() : seekTimeMs;
    }

    private float timeToX(long t, long centre) {
        // At width 720 px and density 2, a time 60 000 ms after the centre lands at 360 + 6 × 2 =
        // 372 px.
        return getWidth() / 2f + (t - centre) / (float) MS_PER_DP * density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                // The drag is measured from the time under the centre when the finger went down;
                // live resolves to the clock at that moment.
                downTimeMs = centreTime();
                dragging = true;
                hintText = null;
                // Stops ancestors such as a pager from taking the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    return false;
                }
                // Moving the finger right goes back in time: 50 px at density 2 is 25 dp, so 250
                // 000 ms earlier.
                long t = downTimeMs - (long) ((ev.getX() - downX) / density * MS_PER_DP);
                seekTo(t, true);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    dragging = false;
                }
                return true;
            default:
                // Cancel and other actions end the drag without a seek.
                dragging = false;
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        long centre = centreTime();
        long now = System.currentTimeMillis();
        float barTop = h * 0.55f;
        float barBottom = h * 0.75f;
        for (long[] s : segments) {
            float l = Math.max(0, timeToX(s[0], centre));
            // Each bar is cut to the view and to now, and skipped when none of it is on screen.
            float r = Math.min(w, timeToX(Math.min(s[1], now), centre));
            if (r <= 0 || l >= w || r <= l) {
                continue;
            }
            barPaint.setColor(s[2] == TYPE_GEVENT ? 0xFFFF0712 : s[2] == TYPE_TLMS ? 0xFFF5C83D : 0xFF4559D6);
            canvas.drawRect(l, barTop, r, barBottom, barPaint);
        }
        // The crop overlay spans the full height, over the bars.
        if (cropStartMs >= 0 && cropDurationMs > 0) {
            barPaint.setColor(0x66FFFFFF);
            canvas.drawRect(timeToX(cropStartMs, centre), 0, timeToX(cropStartMs + cropDurationMs, centre), h, barPaint);
        }
        long minute = 60_000L;
        // Half the width in ms, the time from the centre to either edge. Ticks run from the minute
        // at or before the left edge to the right edge or now, whichever is earlier.
        long span = (long) (w / density * MS_PER_DP / 2);
        for (long t = (centre - span) / minute * minute; t <= Math.min(centre + span, now); t += minute) {
            float x = timeToX(t, centre);
            // Every tenth minute of epoch time gets a longer tick and an HH:mm label.
            boolean major = t % (10 * minute) == 0;
            canvas.drawLine(x, barBottom, x, barBottom + (major ? 8 : 4) * density, tickPaint);
            if (major) {
                canvas.drawText(hourFormat.format(t), x, h - 2 * density, textPaint);
            }
        }
        canvas.drawLine(w / 2f, 0, w / 2f, h, linePaint);
        // Above the line the hint wins, then the play time, then the chosen time; when live with
        // neither of the first two, nothing is written.
        String top = hintText != null ? hintText
                : playTimeText != null ? playTimeText : seekTimeMs == -1 ? null : fullFormat.format(seekTimeMs);
        if (top != null) {
            canvas.drawText(top, w / 2f, textPaint.getTextSize() + 2 * density, textPaint);
        }
    }
}

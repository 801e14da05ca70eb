/*
 * Keeps a start and end time inside a video's length and lets the user drag either end.
 * setDuration resets the range and setCrop clamps a range set by code; touches move the thumb
 * nearest the finger. Positions and times convert through xOf and timeOf, over the width inset by
 * one thumb radius at each side. Drags obey the minimum and maximum length and report every move
 * to the listener with fromUser true; setCrop and setDuration report nothing.
 */
package com.bririrex.app.ui.widget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

/**
 * Chooses the part of a video to cut: two thumbs on a bar as long as the video, kept at least
 * {@link #setMinDuration min} and at most {@link #setMaxDuration max} apart; the listener gets the
 * range in ms as it changes.
 */
public class TimeCropSeekBar extends View {

    public interface OnCropChangeListener {
        void onCropChanged(TimeCropSeekBar bar, long startMs, long endMs, boolean fromUser);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private long durationMs;
    private long startMs;
    private long endMs;
    private long minDurationMs = 1000;
    private long maxDurationMs = Long.MAX_VALUE;
    private int dragging; // 0 none, 1 start, 2 end
    private OnCropChangeListener listener;

    public TimeCropSeekBar(Context context) {
        this(context, null);
    }

    public TimeCropSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 8 * density;
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDuration(long durationMs) {
        this.durationMs = Math.max(0, durationMs);
        // Resets the range to start at 0 and last the whole video or the maximum, whichever is
        // shorter: 90 000 ms with a 30 000 ms maximum gives 0..30 000.
        setCrop(0, Math.min(this.durationMs, maxDurationMs));
    }

    public void setMinDuration(long ms) {
        minDurationMs = Math.max(0, ms);
    }

    public void setMaxDuration(long ms) {
        // Zero or a negative value means no maximum.
        maxDurationMs = ms > 0 ? ms : Long.MAX_VALUE;
    }

    public void setCrop(long start, long end) {
        startMs = Math.max(0, Math.min(start, durationMs));
        // Only clamps into 0..duration with the end not before the start; the minimum and maximum
        // lengths apply only to drags.
        endMs = Math.max(startMs, Math.min(end, durationMs));
        invalidate();
    }

    public long getStartTime() {
        return startMs;
    }

    public long getEndTime() {
        return endMs;
    }

    public void setOnCropChangeListener(OnCropChangeListener listener) {
        this.listener = listener;
    }

    private float xOf(long t) {
        float usable = getWidth() - 2 * thumbRadius;
        // Maps time into the track between the insets: width 216 and radius 8 leave 200 px, so 30
        // 000 of 60 000 ms lands at 108.
        return thumbRadius + (durationMs > 0 ? usable * t / durationMs : 0);
    }

    private long timeOf(float x) {
        float usable = getWidth() - 2 * thumbRadius;
        // Inverse of xOf; the result may fall outside 0..duration, so callers clamp it.
        return usable > 0 ? (long) ((x - thumbRadius) / usable * durationMs) : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (durationMs <= 0) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken, and the start thumb wins a tie, such as when both sit
                // at the same place.
                dragging = Math.abs(x - xOf(startMs)) <= Math.abs(x - xOf(endMs)) ? 1 : 2;
                return true;
            case MotionEvent.ACTION_MOVE:
                long t = Math.max(0, Math.min(timeOf(x), durationMs));
                if (dragging == 1) {
                    t = Math.min(t, endMs - minDurationMs);
                    // The start stays at least min and at most max before the end: end 40 000, min
                    // 1 000, max 30 000 and a finger at 5 000 give 10 000.
                    startMs = Math.max(0, Math.max(t, endMs - maxDurationMs));
                } else if (dragging == 2) {
                    t = Math.max(t, startMs + minDurationMs);
                    // The end stays at least min and at most max after the start, within the
                    // video: start 10 000, duration 60 000, max 30 000 and a finger at 55 000 give
                    // 40 000.
                    endMs = Math.min(durationMs, Math.min(t, startMs + Math.min(maxDurationMs, durationMs - startMs)));
                }
                invalidate();
                if (listener != null) {
                    listener.onCropChanged(this, startMs, endMs, true);
                }
                return true;
            default:
                // Up, cancel and any other action end the drag.
                dragging = 0;
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float h = thumbRadius / 3f;
        paint.setColor(0x66FFFFFF);
        canvas.drawRect(thumbRadius, cy - h, getWidth() - thumbRadius, cy + h, paint);
        paint.setColor(0xFF4559D6);
        canvas.drawRect(xOf(startMs), cy - h, xOf(endMs), cy + h, paint);
        canvas.drawCircle(xOf(startMs), cy, thumbRadius, paint);
        canvas.drawCircle(xOf(endMs), cy, thumbRadius, paint);
        // Length in whole seconds, shown as minutes:seconds without wrapping into hours: 95 500 ms
        // shows 01:35.
        long len = (endMs - startMs) / 1000;
        canvas.drawText(String.format(Locale.ROOT, "%02d:%02d", len / 60, len % 60),
                (xOf(startMs) + xOf(endMs)) / 2f, cy - thumbRadius - 2, textPaint);
    }
}

/*
 * Draws a thin track across the middle of the view and fills it up to the position, with a round
 * thumb at its end. The touch handler maps the finger's x to a time and redraws on every event,
 * but only tells the listener when the finger lifts. The position is clamped to the current
 * duration, so setDuration should come before setPosition.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A time bar of the live view: the played part up to the position, dragged to seek; the listener
 * gets the chosen time in ms when the finger lifts.
 */
public class TimeSeekbar extends View {

    public interface OnTimeSeekListener {
        void onSeek(TimeSeekbar bar, long timeMs);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long durationMs;
    private long positionMs;
    private OnTimeSeekListener listener;

    public TimeSeekbar(Context context) {
        this(context, null);
    }

    public TimeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long durationMs) {
        this.durationMs = Math.max(0, durationMs);
        invalidate();
    }

    public void setPosition(long positionMs) {
        // The clamp keeps the position in 0..duration; while the duration is still 0, every
        // position becomes 0.
        this.positionMs = Math.max(0, Math.min(positionMs, durationMs));
        invalidate();
    }

    public void setOnTimeSeekListener(OnTimeSeekListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no duration or no width, there is no time to map the finger to, so the touch is not
        // taken.
        if (durationMs <= 0 || getWidth() == 0) {
            return false;
        }
        // The finger's x is scaled by the width: x=150 on a 300 px bar with 60000 ms gives 30000
        // ms; x past either end is clamped by setPosition.
        setPosition((long) (event.getX() / getWidth() * durationMs));
        // Moves only redraw the bar; the chosen time is delivered once, on ACTION_UP.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            listener.onSeek(this, positionMs);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float h = 2 * getResources().getDisplayMetrics().density;
        paint.setColor(0x66FFFFFF);
        canvas.drawRect(0, cy - h, getWidth(), cy + h, paint);
        // The played fraction of the width; with duration 0 the fill and thumb sit at the left
        // edge.
        float x = durationMs > 0 ? getWidth() * positionMs / (float) durationMs : 0;
        paint.setColor(0xFF4559D6);
        canvas.drawRect(0, cy - h, x, cy + h, paint);
        // The thumb is three times the half-height of the bar.
        canvas.drawCircle(x, cy, 3 * h, paint);
    }
}

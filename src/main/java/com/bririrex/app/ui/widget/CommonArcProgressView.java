/*
 * Draws a 270-degree arc track and, over it, a filled arc proportional to progress / max, with a
 * shared paint recoloured between the two draws. Whenever progress, the TextView or the listener
 * changes, updateText rewrites the attached TextView, using the listener's label when one is set
 * and otherwise the rounded percentage.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * An arc (270 degrees, open at the bottom) filled with a progress in percent; the text of the
 * attached TextView is the listener's label, or the percent.
 */
public class CommonArcProgressView extends View {

    /**
     * Receives the stored progress, the maximum and the rounded percentage, and returns the text
     * to show.
     */
    public interface OnProgressListener {
        CharSequence onProgress(float progress, float max, int percent);
    }

    /**
     * Angles run clockwise from the three o'clock position, so 135 degrees is the lower left; a
     * 270-degree sweep ends at the lower right and leaves a 90-degree gap centred at the bottom.
     */
    private static final float START = 135f;
    private static final float SWEEP = 270f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Max is fixed at 100, so the stored progress equals the percentage.
     */
    private float max = 100f;
    private float progress;
    private TextView textView;
    private OnProgressListener onProgressListener;

    public CommonArcProgressView(Context context) {
        this(context, null);
    }

    public CommonArcProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
        updateText();
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        updateText();
    }

    /** Sets the progress (0-100); a value that is not a number counts 0. */
    public void updateProgressNum(float progress, long durationMs) {
        // Infinities are treated like NaN and become 0.
        if (Float.isNaN(progress) || Float.isInfinite(progress)) {
            progress = 0;
        }
        // Clamped to 0..max; for example -5 becomes 0 and 130 becomes 100.
        this.progress = Math.max(0, Math.min(progress, max));
        updateText();
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Does nothing until a TextView is attached; both setters call it, so the text catches up
     * whichever of the two is set last.
     */
    private void updateText() {
        if (textView == null) {
            return;
        }
        // A progress of 42.6 rounds to 43.
        int percent = Math.round(100f * progress / max);
        textView.setText(onProgressListener != null ? onProgressListener.onProgress(progress, max, percent) : percent + "%");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The square is the view's shorter side less one stroke width, centred, so the round caps
        // are not clipped.
        float half = paint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth(), getHeight()) - 2 * half;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        rect.set(left, top, left + size, top + size);
        paint.setColor(0x334559D6);
        // The faint track is drawn first so the filled arc covers it; a progress of 50 sweeps 135
        // of the 270 degrees.
        canvas.drawArc(rect, START, SWEEP, false, paint);
        paint.setColor(0xFF4559D6);
        canvas.drawArc(rect, START, SWEEP * progress / max, false, paint);
    }
}

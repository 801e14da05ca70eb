package com.bririrex.app.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * The download progress of an album thumbnail: a ring filled with the percentage, the number in
 * the middle. May be set from any thread.
 */
public class RoundProgressBar extends ProgressRingView {

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStrokeCap(Paint.Cap.BUTT);
        ringPaint.setStrokeWidth(3 * density);
        textPaint.setColor(0xFFFFFFFF);
        textSize = 11 * density;
        trackColor = 0x66FFFFFF;
    }

    public synchronized void setMax(int max) {
        super.setMax(max);
    }

    public synchronized int getMax() {
        return (int) max;
    }

    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
    }

    public synchronized int getProgress() {
        return (int) value;
    }

    @Override
    protected String getCentreText() {
        return 100 * (int) value / (int) max + "%";
    }
}

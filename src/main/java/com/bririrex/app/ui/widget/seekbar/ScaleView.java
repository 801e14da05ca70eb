package com.bririrex.app.ui.widget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A time scale: a tick every {@link #setTickCount tick count}-th of the width, every fifth one
 * taller. Base of the crop and ruler scales.
 */
public class ScaleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int tickCount = 30;

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x99FFFFFF);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setTickCount(int count) {
        tickCount = Math.max(1, count);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / (float) tickCount;
        int h = getHeight();
        for (int i = 0; i <= tickCount; i++) {
            float x = Math.min(i * step, getWidth() - paint.getStrokeWidth());
            canvas.drawLine(x, h, x, i % 5 == 0 ? 0 : h / 2f, paint);
        }
    }
}

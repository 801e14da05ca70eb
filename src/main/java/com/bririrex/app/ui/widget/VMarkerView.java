/*
 * Draws a dot centred in the view, inside a faint halo of the same colour that fills the smaller
 * side.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The current position marker laid over the sport frame's track: a dot with a halo.
 */
public class VMarkerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VMarkerView(Context context) {
        this(context, null);
    }

    public VMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF00F6FF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The halo fits the smaller side: on a 40 by 60 view the radius is 20 and the dot's radius
        // is 10.
        float r = Math.min(getWidth(), getHeight()) / 2f;
        // The halo is drawn at alpha 80 of 255 with the same paint.
        paint.setAlpha(80);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
        // Alpha is reset before the dot, because the paint is shared and would otherwise keep the
        // faint halo alpha.
        paint.setAlpha(255);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r / 2f, paint);
    }
}

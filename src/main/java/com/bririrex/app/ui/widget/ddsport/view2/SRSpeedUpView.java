/*
 * Fills a four-cornered region with a translucent highlight drawn from an SRLoadData.
 * refreshPolygonSpeedUpView stores the corners and asks for a redraw. onDraw then scales each
 * corner's fractions by the view's current width and height, so the shape follows the view when it
 * is resized.
 */
package com.bririrex.app.ui.widget.ddsport.view2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.bririrex.app.sdk.bz.ddsport.model.SRLoadData;

/**
 * Marks a speed-up on the sport report: the lane area ahead (the four corners of the load data,
 * given as fractions of the view) filled with a translucent highlight.
 */
public class SRSpeedUpView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private SRLoadData data;

    public SRSpeedUpView(Context context) {
        this(context, null);
    }

    public SRSpeedUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ARGB colour with alpha 0x66 (102 of 255), so whatever lies under the view shows through
        // the fill.
        paint.setColor(0x6600F6FF);
    }

    public void refreshPolygonSpeedUpView(SRLoadData data) {
        this.data = data;
        // postInvalidate rather than invalidate, so callers may pass new data from a thread other
        // than the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until data has been set.
        if (data == null) {
            return;
        }
        float w = getWidth();
        float h = getHeight();
        path.reset();
        // Each corner is a fraction times the view size; for example, 0.25 on a 400 px wide view
        // gives x = 100 px.
        path.moveTo(data.getLeftTopXDivideWidth() * w, data.getLeftTopYDivideHeight() * h);
        path.lineTo(data.getRightTopXDivideWidth() * w, data.getRightTopYDivideHeight() * h);
        path.lineTo(data.getRightBottomXDivideWidth() * w, data.getRightBottomYDivideHeight() * h);
        path.lineTo(data.getLeftBottomXDivideWidth() * w, data.getLeftBottomYDivideHeight() * h);
        path.close();
        canvas.drawPath(path, paint);
    }
}

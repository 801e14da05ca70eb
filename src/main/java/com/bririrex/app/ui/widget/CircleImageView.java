package com.bririrex.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view clipped to a circle.
 */
public class CircleImageView extends AppCompatImageView {
    private final Path clip = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawInCircle(this, canvas, clip, () -> super.onDraw(canvas));
    }

    /** Runs draw with the canvas clipped to the circle inside view (clip is the view's own path). */
    static void drawInCircle(View view, Canvas canvas, Path clip, Runnable draw) {
        clip.reset();
        clip.addCircle(view.getWidth() / 2f, view.getHeight() / 2f, Math.min(view.getWidth(), view.getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        draw.run();
        canvas.restore();
    }
}

/*
 * Clips a VNetworkImageView to the largest circle centred in the view, by wrapping its drawing in
 * CircleImageView.drawInCircle.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * A {@link VNetworkImageView} clipped to a circle as {@link CircleImageView} is, for avatars.
 */
public class CircleNetworkImageView extends VNetworkImageView {
    /**
     * Kept as a field and reset on each draw, so onDraw allocates no new path.
     */
    private final Path clip = new Path();

    public CircleNetworkImageView(Context context) {
        super(context);
    }

    public CircleNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleNetworkImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw runs inside the clip, so whatever the parent class draws is cut to the
        // circle.
        CircleImageView.drawInCircle(this, canvas, clip, () -> super.onDraw(canvas));
    }
}

package com.bririrex.app.ui.widget.coverflow;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal row of covers (playback thumbnails) in which the one nearest the centre is drawn
 * full size and the others smaller and fainter the farther they are.
 */
public class CoverFlow extends RecyclerView {
    private static final float MIN_SCALE = 0.8f;

    public CoverFlow(Context context) {
        this(context, null);
    }

    public CoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setChildrenDrawingOrderEnabled(true);
    }

    private float scaleOf(View child) {
        float centre = getWidth() / 2f;
        float childCentre = (child.getLeft() + child.getRight()) / 2f;
        float f = centre > 0 ? Math.min(1f, Math.abs(childCentre - centre) / centre) : 0f;
        return 1f - (1f - MIN_SCALE) * f;
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        float s = scaleOf(child);
        child.setScaleX(s);
        child.setScaleY(s);
        child.setAlpha(0.5f + 0.5f * (s - MIN_SCALE) / (1f - MIN_SCALE));
        return super.drawChild(canvas, child, drawingTime);
    }

    /** The covers nearest the centre are drawn last, on top. */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        int centre = 0;
        float best = Float.MAX_VALUE;
        for (int k = 0; k < childCount; k++) {
            View c = getChildAt(k);
            float d = Math.abs((c.getLeft() + c.getRight()) / 2f - getWidth() / 2f);
            if (d < best) {
                best = d;
                centre = k;
            }
        }
        if (i < centre) {
            return i;
        }
        return i == childCount - 1 ? centre : childCount - 1 - (i - centre);
    }
}

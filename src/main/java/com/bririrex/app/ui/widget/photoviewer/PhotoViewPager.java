/*
 * Lets a page keep a horizontal drag for panning its zoomed image. On each intercepted event the
 * pager asks the listener which directions the page wants. It compares that with the finger's
 * motion since the previous event. Only when the page does not want the move does the event reach
 * the normal ViewPager paging logic.
 */
package com.bririrex.app.ui.widget.photoviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of zoomable images: before it takes a horizontal drag it asks its listener whether
 * the current page wants the drag (to pan a zoomed image) in that direction.
 */
public class PhotoViewPager extends ViewPager {

    /**
     * NONE lets the pager page freely; LEFT and RIGHT leave drags in that direction to the page;
     * BOTH leaves every move to it.
     */
    public enum InterceptType { NONE, LEFT, RIGHT, BOTH }

    public interface OnInterceptTouchListener {
        InterceptType onTouchIntercept(float origX, float origY);
    }

    private OnInterceptTouchListener listener;
    private float lastX;

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnInterceptTouchListener(OnInterceptTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        InterceptType type = listener == null ? InterceptType.NONE : listener.onTouchIntercept(ev.getX(), ev.getY());
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Sign of the step since the last event: lastX 200 then 190 gives dx -10, a leftward
            // drag, which the page keeps when the type is LEFT or BOTH.
            float dx = ev.getX() - lastX;
            boolean pageWantsIt = type == InterceptType.BOTH
                    || dx < 0 && type == InterceptType.LEFT || dx > 0 && type == InterceptType.RIGHT;
            if (pageWantsIt) {
                lastX = ev.getX();
                return false;
            }
        }
        lastX = ev.getX();
        // An IllegalArgumentException from the ViewPager handling is swallowed and the event is
        // left to the child.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}

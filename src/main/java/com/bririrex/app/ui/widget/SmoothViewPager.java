/*
 * Both touch hooks return before reaching the base pager when noScroll is set, so swipes are
 * dropped while setCurrentItem still changes pages.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that can be kept from swiping (setNoScroll(true)); page changes it is asked for
 * scroll smoothly.
 */
public class SmoothViewPager extends ViewPager {
    private boolean noScroll;

    public SmoothViewPager(Context context) {
        super(context);
    }

    public SmoothViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void setCurrentItem(int item) {
        // Forces smoothScroll to true; callers of the two-argument form can still jump without
        // animation.
        super.setCurrentItem(item, true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }
}

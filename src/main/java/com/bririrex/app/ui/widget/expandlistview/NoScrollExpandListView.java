/*
 * Makes an ExpandableListView report the full height of all its visible rows, so a scrolling
 * parent can hold it without nested scrolling.
 */
package com.bririrex.app.ui.widget.expandlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * ExpandableListView that measures all its groups and children, for use inside a scrolling parent.
 */
public class NoScrollExpandListView extends ExpandableListView {
    public NoScrollExpandListView(Context context) {
        super(context);
    }

    public NoScrollExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollExpandListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size field of a MeasureSpec has 30 bits, so MAX_VALUE >> 2 is the largest size that
        // fits. AT_MOST then lets the list measure every row and take their total height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}

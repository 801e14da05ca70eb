package com.bririrex.app.ui.widget.stickyNavLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A page of a header, a tab bar and a content pager, stacked: the header scrolls away first and
 * the tab bar stays at the top while the content scrolls. The content is laid out as tall as the
 * view less the tab bar, so it fills the screen once the header is gone.
 */
public class StickyNavLayout extends LinearLayout {

    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() < 3) {
            return;
        }
        View nav = getChildAt(1);
        View content = getChildAt(2);
        int contentHeight = getMeasuredHeight() - nav.getMeasuredHeight();
        content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.max(0, contentHeight), MeasureSpec.EXACTLY));
        setMeasuredDimension(getMeasuredWidth(), getChildAt(0).getMeasuredHeight() + nav.getMeasuredHeight() + contentHeight);
    }

    /** How far the header is scrolled away, 0 to its height. */
    public void scrollHeader(int dy) {
        int max = getChildCount() > 0 ? getChildAt(0).getMeasuredHeight() : 0;
        scrollTo(0, Math.max(0, Math.min(getScrollY() + dy, max)));
    }
}

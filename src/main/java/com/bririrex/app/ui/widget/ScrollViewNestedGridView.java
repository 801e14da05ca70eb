package com.bririrex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.bririrex.app.ui.widget.gridview.NoScrollGridView;

/**
 * GridView that measures all its rows, for use inside a scrolling parent (a {@link NoScrollGridView}).
 */
public class ScrollViewNestedGridView extends NoScrollGridView {
    public ScrollViewNestedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

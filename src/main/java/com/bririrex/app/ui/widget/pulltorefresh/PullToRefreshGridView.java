/*
 * Supplies the two-column GridView wrapped by the pull-to-refresh base, which calls
 * createRefreshableView while it is being constructed.
 */
package com.bririrex.app.ui.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Pull to refresh around a two-column GridView.
 */
public class PullToRefreshGridView extends PullToRefreshAdapterViewBase<GridView> {

    public PullToRefreshGridView(Context context) {
        super(context);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        GridView gridView = new GridView(context);
        // The grid is built in code with two columns; the layout attributes passed in are not
        // applied to it.
        gridView.setNumColumns(2);
        return gridView;
    }
}

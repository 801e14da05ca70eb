package com.bririrex.app.ui.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh list of the detail pages; pulls from both ends.
 */
public class VPullToRefreshListView extends PullToRefreshListView {

    public VPullToRefreshListView(Context context) {
        this(context, null);
    }

    public VPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMode(Mode.BOTH);
    }
}

package com.bririrex.app.ui.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh message list; its rows carry their own operation menus.
 */
public class PullToRefreshAndSwipeMenu extends PullToRefreshListView {

    public PullToRefreshAndSwipeMenu(Context context) {
        super(context);
    }

    public PullToRefreshAndSwipeMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.bririrex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bririrex.app.sdk.bz.map.AbsMapAdapter;
import com.bririrex.app.sdk.bz.map.view.GoogleMapAdapter;

/**
 * Holds the map of a screen: {@link #getAdapter()} creates the map adapter on first use and puts
 * its map view inside this frame. While a finger is on the map, the scrolling parent set with
 * {@link #setParentView} is kept from taking the gesture.
 */
public class VMapView extends FrameLayout {
    private AbsMapAdapter adapter;
    private View parentView;

    public VMapView(Context context) {
        super(context);
    }

    public VMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AbsMapAdapter getAdapter() {
        if (adapter == null) {
            adapter = new GoogleMapAdapter(getContext());
            View map = adapter.getMapView();
            if (map != null && map.getParent() == null) {
                addView(map, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        return adapter;
    }

    public void setParentView(View parentView) {
        this.parentView = parentView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (parentView instanceof ViewGroup) {
            int action = ev.getActionMasked();
            boolean holding = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
            ((ViewGroup) parentView).requestDisallowInterceptTouchEvent(holding);
        }
        return super.dispatchTouchEvent(ev);
    }
}

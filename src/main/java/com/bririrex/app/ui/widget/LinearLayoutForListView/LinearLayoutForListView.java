/*
 * A LinearLayout that creates one child view per adapter item. It rebuilds every row whenever the
 * adapter, the click listener or the adapter's data change, through one shared DataSetObserver.
 * Rows are never recycled, so it suits only short lists.
 */
package com.bririrex.app.ui.widget.LinearLayoutForListView;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.LinearLayout;

/**
 * A LinearLayout that shows all the rows of an adapter (a short list inside a scrolling page),
 * rebuilt when the adapter's data change; a tap on a row goes to the item click listener.
 */
public class LinearLayoutForListView extends LinearLayout {
    private Adapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * Both change and invalidation rebuild everything, since no per-row update is attempted.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            bindViews();
        }

        @Override
        public void onInvalidated() {
            bindViews();
        }
    };

    public LinearLayoutForListView(Context context) {
        super(context);
    }

    public LinearLayoutForListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        // The old adapter is unregistered first so its later changes no longer rebuild this
        // layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        bindViews();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
        // A rebuild is needed so that rows created before the listener was set get it too.
        bindViews();
    }

    private void bindViews() {
        // Every row is discarded and recreated from scratch: getView always receives null as the
        // view to reuse.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View row = adapter.getView(i, null, this);
            if (onItemClickListener != null) {
                // The listener gets null for the parent AdapterView, along with the tapped row,
                // its position and the adapter's id for that position.
                row.setOnClickListener(v -> onItemClickListener.onItemClick(null, v, position, adapter.getItemId(position)));
            }
            addView(row);
        }
    }
}

package com.bririrex.app.ui.widget.adapter.base.recyclerAdapter;

import com.bririrex.app.ui.widget.listview.recyclerview.viewholder.BaseRecyclerViewHolder;

/**
 * One row of a {@link UniversalRecyclerViewAdapter}: its data, the layout it is shown with, and
 * how the data fills that layout.
 */
public interface IRecycleViewDisplayItem<T> {
    void setDisplayData(T data);

    T getDisplayData();

    /** The row layout; rows with the same layout share view holders. */
    int getLayoutId();

    void bindView(BaseRecyclerViewHolder holder, int position);
}

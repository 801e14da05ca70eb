/*
 * Holds a list of display items and lets each one decide its own row. The item's layout id doubles
 * as the view type, and RecyclerView hands that id back to onCreateViewHolder, which inflates it.
 * Binding is passed to the item at that position.
 */
package com.bririrex.app.ui.widget.adapter.base.recyclerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bririrex.app.ui.widget.listview.recyclerview.viewholder.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over display items of any kind: each item names its layout and fills it.
 */
public class UniversalRecyclerViewAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    private final LayoutInflater inflater;
    private final List<IRecycleViewDisplayItem> items = new ArrayList<>();

    public UniversalRecyclerViewAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Copies the given entries into the adapter's own list, or just clears it on null, and then
     * redraws every row.
     */
    public void setList(List<IRecycleViewDisplayItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list; edits made through it are shown only after a notify call.
     */
    public List<IRecycleViewDisplayItem> getList() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayoutId();
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is a layout resource id here, because getItemViewType returns getLayoutId.
        return new BaseRecyclerViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        items.get(position).bindView(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

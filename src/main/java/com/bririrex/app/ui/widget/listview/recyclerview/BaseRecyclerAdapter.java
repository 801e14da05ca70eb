/*
 * Base adapter that shows each entry of datas with one inflated layout. onCreateViewHolder
 * inflates layoutId into a caching holder; onBindViewHolder passes the holder, position and entry
 * to the subclass's convert and then sets the click listener. datas is never null after
 * construction or setData: null is replaced by a new empty list.
 */
package com.bririrex.app.ui.widget.listview.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bririrex.app.ui.widget.listview.recyclerview.viewholder.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list: one item layout, rows bound in {@link #convert} and an
 * optional item click listener. The list is shared with the caller, so changes it makes show
 * after notifyDataSetChanged.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(BaseRecyclerViewHolder holder, int position);
    }

    protected final Context context;
    protected final LayoutInflater inflater;
    protected final int layoutId;
    protected List<T> datas;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.datas = datas != null ? datas : new ArrayList<>();
    }

    public abstract void convert(BaseRecyclerViewHolder holder, int position, T item);

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseRecyclerViewHolder holder, int position) {
        convert(holder, position, getItem(position));
        if (onItemClickListener != null) {
            // The position is read when the click happens, so a row that has moved since it was
            // bound still reports its current index. NO_POSITION, reported for a row being
            // removed, is ignored.
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                // Checked again because the listener may be cleared after the row was bound.
                if (pos != RecyclerView.NO_POSITION && onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        // A position outside the list throws, as List.get does.
        return datas.get(position);
    }

    public List<T> getData() {
        return datas;
    }

    public void setData(List<T> data) {
        this.datas = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        // Rebinds every row so that rows already on screen get the listener.
        notifyDataSetChanged();
    }
}

/*
 * Looks up child views of the item by id once and caches them, so later binds of the same holder
 * skip findViewById. The setters return the holder, so calls can be chained.
 */
package com.bririrex.app.ui.widget.listview.recyclerview.viewholder;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder that caches the child views of its item by id.
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // An id that is not found caches null, so it is searched for again the next time.
            views.put(id, view);
        }
        return view;
    }

    public ImageView getImageView(int id) {
        // The cast is not checked: an id whose view is of another type throws ClassCastException.
        return (ImageView) getView(id);
    }

    public TextView getTextView(int id) {
        return (TextView) getView(id);
    }

    public BaseRecyclerViewHolder setText(int id, CharSequence text) {
        // An id that is not in the layout gives null here and throws NullPointerException.
        getTextView(id).setText(text);
        return this;
    }

    public BaseRecyclerViewHolder setImageResource(int id, int resId) {
        getImageView(id).setImageResource(resId);
        return this;
    }

    public BaseRecyclerViewHolder setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }
}

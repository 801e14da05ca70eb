/*
 * Lists the feedback types of one group as toggleable labels. A tap flips the item's checked flag,
 * rebinds that row through updateOne so the background follows, and then passes the item to the
 * category callback.
 */
package com.bririrex.app.ui.feedback.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.feedback.model.FeedbackTypeGroup;

import java.util.ArrayList;
import java.util.List;

public class OneFeedbackTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds references to the caller's type objects, so the flag flipped on a tap is also seen by
     * anyone else holding those objects.
     */
    private final List<FeedbackTypeGroup.FeedbackType> typeArrayList = new ArrayList<>();
    private FeedbackCategoryPageAdapter.FeedbackCategoryCallBack callback;

    public void setCallback(FeedbackCategoryPageAdapter.FeedbackCategoryCallBack callback) {
        this.callback = callback;
    }

    public void update(List<FeedbackTypeGroup.FeedbackType> typeArrayList) {
        this.typeArrayList.clear();
        if (typeArrayList != null) {
            this.typeArrayList.addAll(typeArrayList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return typeArrayList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_type_layout, parent, false);
        return new FeedbackTypeViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((FeedbackTypeViewHolder) holder).bind(position);
    }

    class FeedbackTypeViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTypeName;
        private FeedbackTypeGroup.FeedbackType type;

        public FeedbackTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTypeName = itemView.findViewById(R.id.tv_feedback_type);
            // Nothing happens on a tap, not even the toggle, until both an item is bound and a
            // callback is set.
            tvTypeName.setOnClickListener(v -> {
                if (type != null && callback != null) {
                    type.setCheck(!type.isCheck());
                    // getAdapterPosition returns -1 (NO_POSITION) when the holder has no current
                    // position; updateOne ignores that, but the flag is already flipped and the
                    // callback still runs.
                    updateOne(getAdapterPosition(), type);
                    callback.selectType(type);
                }
            });
        }

        void bind(int position) {
            type = typeArrayList.get(position);
            tvTypeName.setText(type.getDesc());
            updateBackground();
        }

        void updateBackground() {
            // Checked items use the selected drawable and the rest the normal one, so every rebind
            // fully resets a recycled label.
            tvTypeName.setBackgroundResource(type.isCheck() ? R.drawable.bg_feedback_select_pre : R.drawable.bg_feedback_type_nor);
        }
    }

    /**
     * Puts the object back at its position and rebinds that item. Out-of-range positions are
     * ignored.
     */
    public void updateOne(int adapterPosition, FeedbackTypeGroup.FeedbackType type) {
        if (type != null && adapterPosition >= 0 && adapterPosition < typeArrayList.size() && typeArrayList.size() > 0) {
            // The same object goes back in its slot; the effect comes from notifyItemChanged,
            // which makes bind run again with the flipped flag.
            typeArrayList.set(adapterPosition, type);
            notifyItemChanged(adapterPosition);
        }
    }
}

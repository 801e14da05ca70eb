// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library, not served by Maven Central): the row holder.
package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }
}

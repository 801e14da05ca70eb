package com.bririrex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list laid out in one horizontal row (thumbnails under a map).
 */
public class VHorizontalListView extends RecyclerView {

    public VHorizontalListView(Context context) {
        this(context, null);
    }

    public VHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
    }
}

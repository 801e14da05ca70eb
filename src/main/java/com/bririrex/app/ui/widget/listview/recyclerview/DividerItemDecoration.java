/*
 * Reserves space below each row except the last in getItemOffsets, and onDraw paints the divider
 * into that space across the list's inner width. Both use dividerHeight, so the painted strip
 * matches the gap. If the drawable fails to load, nothing is reserved or drawn.
 */
package com.bririrex.app.ui.widget.listview.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the given drawable as a horizontal divider below each row of a vertical list but the last.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public DividerItemDecoration(Context context, int drawableRes) {
        divider = ContextCompat.getDrawable(context, drawableRes);
    }

    private int dividerHeight() {
        // A drawable with no intrinsic height, such as a plain colour, which reports -1, still
        // gets 1 px.
        return divider == null ? 0 : Math.max(divider.getIntrinsicHeight(), 1);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            // The row whose adapter position is the last item gets no divider, which matches the
            // zero gap getItemOffsets gives it.
            if (adapter != null && parent.getChildAdapterPosition(child) == adapter.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the row's bottom margin, inside the gap reserved by getItemOffsets.
            int top = child.getBottom() + lp.bottomMargin;
            divider.setBounds(left, top, right, top + dividerHeight());
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        boolean last = adapter != null && pos == adapter.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : dividerHeight());
    }
}

/*
 * Spaces the rows of a RecyclerView grid in half-gaps: the first row gets one below, the last row
 * one above, and every other row gets both.
 */
package com.bririrex.app.ui.widget.listview

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * @Description:网格布局最中间一行item的分割线处理
 */
class MiddleRowDecoration @JvmOverloads constructor(private val spanCount: Int = 1, spacing: Int) : RecyclerView.ItemDecoration(){

    private var halfSpacing = spacing / 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childPos = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        val row = childPos / spanCount
        //最后一行的行号
        val middleRow = count / spanCount + (if (count % spanCount > 0) 1 else 0) - 1
        // The last-row index rounds partial rows up, so 7 items in 3 columns gives 2 + 1 - 1 = 2;
        // a single row matches row 0 first and gets only a bottom gap.
        if (row == 0) {
            outRect.bottom = halfSpacing
        } else if (row == middleRow) {
            outRect.top = halfSpacing
        } else {
            outRect.bottom = halfSpacing
            outRect.top = halfSpacing
        }
    }
}

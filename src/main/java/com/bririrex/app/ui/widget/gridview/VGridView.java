package com.bririrex.app.ui.widget.gridview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * GridView showing all its rows at full height inside a scrolling page (a {@link NoScrollGridView}).
 */
public class VGridView extends NoScrollGridView {
    public VGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.bririrex.app.ui.widget.listview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same GridView that measures all its rows, under the name the 4G camera card uses.
 */
public class NoScrollGridView extends com.bririrex.app.ui.widget.gridview.NoScrollGridView {
    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

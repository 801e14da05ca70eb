/*
 * Chart marker that shows the highlighted entry's Y value in the first TextView of its inflated
 * layout. The TextView is found once in the constructor by a depth-first search, and
 * refreshContent writes the text before handing over to the library.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.Locale;

/**
 * The marker of the voltage chart: the selected point's voltage in the layout's text view.
 */
public class ChartMarkView extends MarkerView {
    private final TextView textView;

    public ChartMarkView(Context context, int layoutResource) {
        super(context, layoutResource);
        textView = findText(this);
    }

    /**
     * Depth-first in child order, so the first TextView met wins; returns null when the layout has
     * none, and then refreshContent leaves the text alone.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView tv = findText(group.getChildAt(i));
                if (tv != null) {
                    return tv;
                }
            }
        }
        return null;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (textView != null && e != null) {
            // Locale.ROOT keeps the decimal point a dot whatever the device language; a value of
            // 12.46 shows as "12.5V".
            textView.setText(String.format(Locale.ROOT, "%.1fV", e.getY()));
        }
        // The text is set before super so the library works with the new content.
        super.refreshContent(e, highlight);
    }
}

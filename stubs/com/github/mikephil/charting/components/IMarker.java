// Stand-in for MPAndroidChart (com.github.mikephil.charting, the maker's fork; not served by Maven Central): the popup drawn at a selected value.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface IMarker {
    void refreshContent(Entry e, Highlight highlight);

    void draw(Canvas canvas, float posX, float posY);
}

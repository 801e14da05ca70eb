// Stand-in for MPAndroidChart (com.github.mikephil.charting, the maker's fork; not served by Maven Central): the lines of a chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    public void notifyDataChanged() {
        for (ILineDataSet set : dataSets) {
            if (set instanceof LineDataSet) {
                ((LineDataSet) set).notifyDataSetChanged();
            }
        }
    }
}

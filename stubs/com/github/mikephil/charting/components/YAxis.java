// Stand-in for MPAndroidChart (com.github.mikephil.charting, the maker's fork; not served by Maven Central): a y axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}

/**
 * Stand-in for MPAndroidChart 3.0.x's OnChartValueSelectedListener (the library is not served by
 * any registry): told when a value is tapped or highlighted, or the selection is cleared.
 */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}

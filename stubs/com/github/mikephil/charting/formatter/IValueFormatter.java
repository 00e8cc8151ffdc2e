/**
 * Stand-in for MPAndroidChart 3.0.x's IValueFormatter (the library is not served by any
 * registry): turns a drawn data value into its text.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public interface IValueFormatter {

    String getFormattedValue(float value, Entry entry, int dataSetIndex);
}

/**
 * Stand-in for MPAndroidChart 3.0.x's PieData (the library is not served by any registry): the
 * single slice set of a pie chart.
 */
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }

    public PieDataSet getDataSet() {
        return mDataSets.get(0);
    }
}

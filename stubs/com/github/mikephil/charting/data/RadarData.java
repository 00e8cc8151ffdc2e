/**
 * Stand-in for MPAndroidChart 3.0.x's RadarData (the library is not served by any registry): the
 * shapes of a radar chart.
 */
package com.github.mikephil.charting.data;

public class RadarData extends ChartData<RadarDataSet> {

    public RadarData(RadarDataSet... dataSets) {
        super(dataSets);
    }
}

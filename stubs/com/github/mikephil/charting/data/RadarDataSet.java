/**
 * Stand-in for MPAndroidChart 3.0.x's RadarDataSet (the library is not served by any registry):
 * one shape of a radar chart, one entry per spoke.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class RadarDataSet extends LineRadarDataSet<RadarEntry> {

    public RadarDataSet(List<RadarEntry> values, String label) {
        super(values, label);
    }
}

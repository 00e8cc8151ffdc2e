/**
 * Stand-in for MPAndroidChart 3.0.x's RadarEntry (the library is not served by any registry): a
 * value on one spoke; its spoke is its position in the data set.
 */
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {

    public RadarEntry(float value, Object data) {
        super(0f, value, data);
    }

    public float getValue() {
        return getY();
    }
}

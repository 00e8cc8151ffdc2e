/**
 * Stand-in for MPAndroidChart 3.0.x's Highlight (the library is not served by any registry): the
 * selected value, given by its x, y and data set index.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
    private float mX;
    private float mY;
    private int mDataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
        mY = y;
        mDataSetIndex = dataSetIndex;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }
}

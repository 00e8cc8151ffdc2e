/**
 * Stand-in for MPAndroidChart 3.0.x's YAxis (the library is not served by any registry): a
 * vertical axis of a line chart, or the value scale of a radar chart.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean mDrawZeroLine = false;
    private float mSpacePercentTop = 10f;

    public YAxis() {
        mXOffset = 0f;
    }

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    /**
     * Free space above the highest value, in percent of the value range.
     */
    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    public float getSpaceTop() {
        return mSpacePercentTop;
    }
}

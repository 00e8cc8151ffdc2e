/**
 * Stand-in for MPAndroidChart 3.0.x's ChartTouchListener (the library is not served by any
 * registry): only the gesture kinds reported to OnChartGestureListener.
 */
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {

    public enum ChartGesture {
        /**
         * The library has more kinds, such as DRAG, FLING and LONG_PRESS.
         */
        NONE, SINGLE_TAP
    }
}

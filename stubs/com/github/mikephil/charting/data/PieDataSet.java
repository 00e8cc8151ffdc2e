/**
 * Stand-in for MPAndroidChart 3.0.x's PieDataSet (the library is not served by any registry): the
 * slices of a pie, the gap between them and how far a selected slice moves out.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float mSliceSpace = 0f;
    private float mShift = 18f;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    /**
     * In dp, clamped to 0..20.
     */
    public void setSliceSpace(float spaceDp) {
        // Kept in dp; the library stores pixels.
        mSliceSpace = Math.max(0f, Math.min(20f, spaceDp));
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    /**
     * In dp.
     */
    public void setSelectionShift(float shift) {
        mShift = shift;
    }

    public float getSelectionShift() {
        return mShift;
    }
}

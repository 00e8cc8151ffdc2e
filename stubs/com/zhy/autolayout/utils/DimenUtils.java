/** Stand-in for AutoLayout's DimenUtils (com.zhy:autolayout, not served by any registry). */
package com.zhy.autolayout.utils;

import android.util.TypedValue;

public class DimenUtils {

    /** True when the value is a dimension given in px. */
    public static boolean isPxVal(TypedValue val) {
        return val != null && val.type == TypedValue.TYPE_DIMENSION
                && ((val.data >> TypedValue.COMPLEX_UNIT_SHIFT) & TypedValue.COMPLEX_UNIT_MASK) == TypedValue.COMPLEX_UNIT_PX;
    }
}

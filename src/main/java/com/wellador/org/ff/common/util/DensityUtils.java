/*
 * Converts dp and sp values to whole pixels using the display metrics.
 */
package com.wellador.org.ff.common.util;

import android.content.Context;

/**
 * dp/sp 与 px 的换算
 */
public class DensityUtils {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values: 3dp at
        // density 1.5 is 4.5, which gives 5.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}

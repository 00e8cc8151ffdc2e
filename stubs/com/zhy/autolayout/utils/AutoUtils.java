/** Stand-in for AutoLayout's AutoUtils (com.zhy:autolayout, not served by any registry): scales design px to the screen. */
package com.zhy.autolayout.utils;

import android.content.res.Resources;
import android.view.View;

/**
 * Sizes in px of the design drawing are scaled by screen size / design size. The app declares no
 * design size and scales no views itself, so no view counts as scaled already and sizes are
 * scaled against the screen's own size (unchanged).
 */
public class AutoUtils {

    private static int designWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    private static int designHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

    /** True when this view's sizes were already scaled (marked with the AutoLayout tag). */
    public static boolean autoed(View view) {
        // Always false here; AutoLayout checks the view's size tag.
        return false;
    }

    public static int getPercentWidthSize(int val) {
        return (int) ((long) val * Resources.getSystem().getDisplayMetrics().widthPixels / designWidth);
    }

    public static int getPercentHeightSize(int val) {
        return (int) ((long) val * Resources.getSystem().getDisplayMetrics().heightPixels / designHeight);
    }
}

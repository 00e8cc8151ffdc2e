/**
 * Stand-in for MPAndroidChart 3.0.x's Utils (the library is not served by any registry): only
 * the SDK level lookup our code calls.
 */
package com.github.mikephil.charting.utils;

import android.os.Build;

public abstract class Utils {

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}

/*
 * Reads the default display's metrics through the WindowManager system service and returns its
 * width or height in pixels, filling a new DisplayMetrics on each call.
 */
package com.wellador.org.ff.common.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {
    /**
     * 获取屏幕宽
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager)context.getSystemService(context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();

        // getMetrics fills outMetrics in place; the values follow the current orientation, so
        // width and height swap on rotation.
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }


    /**
     * 获取屏幕高
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager)context.getSystemService(context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();

        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }
}

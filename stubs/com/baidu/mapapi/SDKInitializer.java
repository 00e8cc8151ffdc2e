/** Stand-in for the Baidu Map SDK's SDKInitializer (not served by any registry): no native engine to start, so it only records the context. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public static boolean isInitialized() {
        return context != null;
    }
}

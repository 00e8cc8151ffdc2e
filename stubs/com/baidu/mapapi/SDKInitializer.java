/** Stand-in for the Baidu Map SDK's SDKInitializer (not served by any registry): there is no native engine to start, so initialising does nothing. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context appContext) {
    }
}

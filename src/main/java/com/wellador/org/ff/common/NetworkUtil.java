/*
 * Reports whether the device has a connected active network, read from ConnectivityManager through
 * the application context that App stores in onCreate.
 */
package com.wellador.org.ff.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil {

    /**
     * Returns null when no network is active. App.getAppContext must already be set.
     */
    private static NetworkInfo getActiveNetworkInfo() {
        Context context = App.getAppContext();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /**
     * 检测网络
     *
     * @return true 网络OK，false 网络错误
     */
    public static boolean isNetworkConnected() {
        NetworkInfo activeNetwork = getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

}

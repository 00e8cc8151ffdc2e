/*
 * Receives connectivity-change broadcasts and calls a ConnectionCallback in two cases: Wi-Fi is
 * connected to a network whose name differs from ssid, or mobile data is connected. Both checks
 * run on every broadcast, so one broadcast can fire the callback twice.
 */
package com.wellador.org.ff.toolbox.cardiagnose;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

public class ConnectionChangeReceiver extends BroadcastReceiver{
    private static final String TAG = ConnectionChangeReceiver.class.getSimpleName();
    /**
     * Implemented by whoever assigns listener; it receives no details, so it must query the
     * network state itself.
     */
    public interface ConnectionCallback
    {
        void onNetworkChanged();
    }

    /**
     * Compared with the current Wi-Fi name after its quotes are removed; while it is null, any
     * connected network counts as a change.
     */
    String ssid;
    ConnectionCallback listener;
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(TAG, "网络状态改变" );
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // getNetworkInfo returns null on devices without that network type, so the result is
        // checked before use.
        if (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED)
        {
            WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
            // getSSID reports a name such as "Office" wrapped in double quotes, and removing every
            // quote character leaves Office for the comparison with ssid.
            if (listener!=null && !TextUtils.equals(wifiInfo.getSSID().replace("\"",""),ssid))
            {
                listener.onNetworkChanged();
            }
        }

        NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // This branch ignores ssid and fires whenever mobile data reports CONNECTED.
        if (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED)
        {
            if (listener!=null)
            {
                listener.onNetworkChanged();
            }
        }
    }
}

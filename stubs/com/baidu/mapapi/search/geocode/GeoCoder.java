/**
 * Stand-in for the Baidu Map SDK's GeoCoder (not served by any registry): without the search
 * service every request is answered through the listener, on the main thread, with a "not
 * found" result (as the service answers for an unknown place).
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        if (destroyed || option == null) {
            return false;
        }
        final OnGetGeoCoderResultListener target = listener;
        final GeoCodeResult result = new GeoCodeResult(option.address);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (target != null && !destroyed) {
                    target.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null) {
            return false;
        }
        final OnGetGeoCoderResultListener target = listener;
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (target != null && !destroyed) {
                    target.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}

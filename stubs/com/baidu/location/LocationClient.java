/**
 * Stand-in for the Baidu Location SDK's LocationClient (not served by any registry): a plain
 * client that answers each start with the device's last known position (converted to BD-09 when
 * asked for "bd09ll") and the city and address of the nearest place of the stand-ins' place list,
 * or with a result without a fix when there is none.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = locate();
                for (BDLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation locate() {
        BDLocation result = new BDLocation();
        Location last = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                for (String provider : manager.getProviders(true)) {
                    Location l = manager.getLastKnownLocation(provider);
                    if (l != null && (last == null || l.getTime() > last.getTime())) {
                        last = l;
                    }
                }
            }
        } catch (SecurityException e) {
            last = null; // no location permission: answer without a fix
        }
        if (last != null) {
            LatLng point = new LatLng(last.getLatitude(), last.getLongitude());
            if ("bd09ll".equalsIgnoreCase(option.coorType)) {
                point = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(point).convert();
            }
            result.setLatitude(point.latitude);
            result.setLongitude(point.longitude);
            PoiInfo place = Places.nearest(point);
            // Only city and address are filled; province, district and street stay null, where the
            // Baidu SDK fills them when an address is asked for.
            result.city = Places.cityOf(place);
            result.addrStr = place.address;
        }
        return result;
    }
}

/*
 * Runs a started-only service (onBind returns null) that requests a device location each time it
 * is started. onStartCommand creates a LocationHelper, registers the inner listener and starts
 * locating. The listener receives the asynchronous result, builds an AddressEntity when a latitude
 * is present, then unregisters itself and stops the helper, so each start yields a single result.
 */
package com.wellador.org.ff.own.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.wellador.org.ff.common.bean.AddressEntity;
import com.wellador.org.ff.common.util.LocationHelper;

public class LocationServer extends Service {

    /**
     * Replaced on every onStartCommand, and the listener reads this field, so it stops whichever
     * helper was created last.
     */
    LocationHelper locationClient;
    LocationListener locationListener = new LocationListener();

    @Override
    public void onCreate() {
        Log.e("LocationServer", "onCreate: ");
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Log.e("LocationServer", "onDestroy: ");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("LocationServer", "onStartCommand: ");
        locationClient = new LocationHelper(this);
        locationClient.registerListener(locationListener);
        locationClient.startLocation();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    class LocationListener implements BDLocationListener {
        /**
         * 获取异步的定位结果
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            Log.e("LocationServer", "onReceiveLocation: " + bdLocation.getAddrStr());
            //只要有经纬度即可
            if (bdLocation.getLatitude() != 0 && bdLocation.getLatitude() != Double.MIN_VALUE) {
                AddressEntity addressEntity = new AddressEntity();
                addressEntity.setLongitude(bdLocation.getLongitude());
                addressEntity.setLatitude(bdLocation.getLatitude());
                addressEntity.setCity(bdLocation.getCity());
                addressEntity.setDistrict(bdLocation.getDistrict());
                addressEntity.setProvince(bdLocation.getProvince());
                addressEntity.setStreet(bdLocation.getStreet());
            }
            // This runs whether or not the result passed the check, so a result without
            // coordinates also ends the request.
            locationClient.unregisterListener(locationListener);
            locationClient.stopLocation();
        }
    }
}

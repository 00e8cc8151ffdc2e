/*
 * Wraps a Baidu LocationClient set up for a single high-accuracy fix in bd09ll coordinates, with
 * address, location description and POI list included. The constructor creates the client and
 * applies the options from getLocationOption. Callers then register a BDLocationListener and call
 * startLocation, and stopLocation ends the request. Start and stop check isStarted first, so
 * repeated calls do nothing. The lock serialises only the option, start and stop calls, not those
 * checks.
 */
package com.wellador.org.ff.common.util;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper {

    private LocationClient locationClient = null;

    private LocationClientOption locationOption;

    /**
     * Taken around setLocOption, start and stop on the shared client; listener registration does
     * not take it.
     */
    private Object lock = new Object();

    public LocationHelper(Context context) {
        if (locationClient == null) {
            locationClient = new LocationClient(context);
            synchronized (lock) {
                locationClient.setLocOption(getLocationOption());
            }
        }
    }

    /**
     * 注册定位回调监听器
     *
     * @param listener 监听对象
     * @return 是否注册成功
     */
    public boolean registerListener(BDLocationListener listener) {
        // A null listener is ignored and reported as false. Any other listener is handed to the
        // client and reported as true.
        boolean isSuccess = false;
        if (listener != null) {
            locationClient.registerLocationListener(listener);
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * 注销定位回调监听器
     */
    public void unregisterListener(BDLocationListener listener) {
        if (listener != null) {
            locationClient.unRegisterLocationListener(listener);
        }
    }

    /**
     * Builds the options on the first call and caches them, so later calls, including the one from
     * the constructor, return that same object.
     */
    public LocationClientOption getLocationOption() {

        if (locationOption == null) {

            locationOption = new LocationClientOption();
            locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            locationOption.setCoorType("bd09ll"); //可选，默认gcj02，设置返回的定位结果坐标系
            locationOption.setScanSpan(0); //只定位一次
            locationOption.setOpenGps(true);   //可选，设置是否使用gps，default is false
            locationOption.setIsNeedAddress(true);  //可选，设置是否需要地址信息，默认不需要
            locationOption.setIsNeedLocationDescribe(true);  //可选，设置是否需要地址描述
            locationOption.setNeedDeviceDirect(false);  // 可选，设置是否需要设备方向结果
            locationOption.setLocationNotify(false); //可选，default false，设置是否当GPS有效时按照1S1次频率输出GPS结果
            locationOption.setIgnoreKillProcess(false);   //可选，default true，定位SDK内部是一个Service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认杀死
            locationOption.setIsNeedLocationDescribe(true);   //可选，default false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
            locationOption.setIsNeedLocationPoiList(true);  //可选，default false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
            locationOption.SetIgnoreCacheException(false);  //可选，default false，设置是否收集CRASH信息，默认收集
        }

        return locationOption;
    }

    public void startLocation() {
        if (locationClient != null && !locationClient.isStarted()) {
            synchronized (lock) {
                locationClient.start();
            }
        }
    }

    public void stopLocation() {
        if (locationClient != null && locationClient.isStarted()) {
            synchronized (lock) {
                locationClient.stop();
            }
        }
    }

}

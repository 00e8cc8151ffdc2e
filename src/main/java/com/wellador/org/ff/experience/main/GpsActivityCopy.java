/*
 * Map screen that shows the device's live position and five fixed car markers on a Baidu map.
 * onCreate creates the LocationClient, registers LocationReceiver and sets options. It then runs
 * initMap before startLocation and addMarkers, because both the listener and the markers use
 * baiduMap and markerIcon. Fixes arrive about every 1000 ms in bd09ll coordinates. firstLocate
 * makes only the first accepted fix recenter the camera. onDestroy stops location updates, then
 * releases the map and nulls mapView and baiduMap.
 */
package com.wellador.org.ff.experience.main;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.wellador.org.ff.R;
import com.wellador.org.ff.common.CoordinateUtil;

import java.util.ArrayList;
import java.util.List;

public class GpsActivityCopy extends Activity {

    private MapView mapView;

    private BaiduMap baiduMap;

    private DisplayMetrics displayMetrics;


    /**
     * Starts true and is flipped by the first accepted fix. Later fixes only move the location
     * dot, so the user can pan freely after that.
     */
    private boolean firstLocate = true;

    //定位客户端
    private LocationClient locationClient = null;
    /**
     * Built at field initialisation so it already exists when onCreate registers it with the
     * client.
     */
    private BDLocationListener locationListener = new LocationReceiver();

    //坐标标志；
    private BitmapDescriptor markerIcon;
    //暂存标记
    private List<Overlay> overlays = new ArrayList<Overlay>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.copy_activity_gps_copy);
        mapView = findViewById(R.id.mv_car_distribution);
        displayMetrics = getResources().getDisplayMetrics();

        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationListener);
        // Needs locationClient to be set, because the options are applied through
        // locationClient.setLocOption.
        initLocationOption();
        // Must come before startLocation. Location callbacks write to baiduMap, which is null
        // until initMap assigns it.
        initMap();
        startLocation();
        // Runs after initMap because each marker uses baiduMap.addOverlay and the markerIcon
        // loaded there.
        addMarkers();
    }


    private void initMap() {
        baiduMap = mapView.getMap();

        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //显示地图实时路况
        baiduMap.setTrafficEnabled(true);
        //是否显示地图定位
        baiduMap.setMyLocationEnabled(true);

        // addMarkers reads this icon, so it would be null if markers were added before initMap.
        markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.car_manage_map_position);

        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Any tap on the map closes an open info window. Returning false from
                // onMapPoiClick leaves POI taps unhandled by this listener.
                baiduMap.hideInfoWindow();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
    }


    /*
     *定位参数设置
     */
    private void initLocationOption() {
        //声明LocationClientOption对象
        LocationClientOption option = new LocationClientOption();
        //设置定位模式为高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //返回百度经纬度坐标系的定位结果
        option.setCoorType("bd09ll");
        //设置发起定位请求的间隔时间为1000ms
        option.setScanSpan(1000);
        //返回定位标准地址
        option.setIsNeedAddress(true);
        //使用gps
        option.setOpenGps(true);
        //当GPS有效时输出GPS结果
        option.setLocationNotify(true);
        //需要位置描述
        option.setIsNeedLocationDescribe(true);
        //需要附近的POI列表
        option.setIsNeedLocationPoiList(true);
        //stop的时候杀死定位服务进程
        option.setIgnoreKillProcess(false);
        //不处理模拟GPS生成的结果
        option.setEnableSimulateGps(false);
        //设置定位参数
        locationClient.setLocOption(option);
    }


    /*
     *定位接口监听
     */
    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Server and network failures are dropped without touching the map, so the last good
            // position stays on screen.
            if (location.getLocType() == BDLocation.TypeServerError
                    || location.getLocType() == BDLocation.TypeNetWorkException) {
                return;
            }
            // Accuracy and position come from the fix, but direction is the constant 100 rather
            // than a value read from location.
            MyLocationData data = new MyLocationData.Builder()//
                    .accuracy(location.getRadius())//
                    .direction(100)//
                    .latitude(location.getLatitude())//
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(data);

            // The flag is cleared before animating, so even a slow animation cannot cause a second
            // recentre.
            if (firstLocate) {
                firstLocate = false;
                MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(new LatLng(location
                        .getLatitude(), location.getLongitude()));
                baiduMap.animateMapStatus(status);// 动画方式
            }

            // The result of this check is never used.
            if (location.getLocType() != BDLocation.TypeServerError
                    && location.getLocType() != BDLocation.TypeNetWorkException) {
                location.getLocType();
            }
        }
    }

    /*
    *定位服务启动
    */
    public void startLocation() {
        locationClient.start();
    }

    /**
     * Each point is replaced in place by its converted value and then given a marker at zIndex 10.
     * Overlays are appended in the same order, so with one call overlays.get(i) belongs to
     * gpsList.get(i).
     */
    private void addMarkers() {
        List<LatLng> gpsList = new ArrayList<LatLng>();
        // Points are given as LatLng(latitude, longitude), in the raw form that
        // CoordinateUtil.convertFromGps takes.
        gpsList.add(new LatLng(30.355102, 120.104882));
        gpsList.add(new LatLng(30.279367, 119.991568));
        gpsList.add(new LatLng(31.169452, 121.350008));
        gpsList.add(new LatLng(30.535583, 103.554842));
        gpsList.add(new LatLng(37.586672, 112.321482));
        for (int i = 0; i < gpsList.size(); i++) {
            // The converted point replaces the GPS one, so the marker sits on the map's coordinates.
            gpsList.set(i, CoordinateUtil.convertFromGps(gpsList.get(i)));
            // 添加覆盖物参数
            MarkerOptions oo = new MarkerOptions().position(gpsList.get(i)).icon(markerIcon)  // 大头针。
                    .zIndex(10);
            //树立覆盖
            Overlay overlay = baiduMap.addOverlay(oo);
            // Keeps each returned Overlay so the markers can be reached later without searching
            // the map.
            overlays.add(overlay);
        }
    }

    /*
    *定位服务停止
    */
    public void stopLocation() {

        // Also switches off the location layer through baiduMap, so it has to run while baiduMap
        // is still set, before releaseMap nulls it.
        if (locationClient != null) {
            locationClient.stop();

            //是否显示地图定位
            baiduMap.setMyLocationEnabled(false);
        }

    }

    /**
     * Stops the client and turns off the location layer. It then drops all child views and nulls
     * baiduMap and mapView, so no method here that uses them may run afterwards.
     */
    public void releaseMap() {
        if (locationClient != null) {
            locationClient.stop();
            //是否显示地图定位
            baiduMap.setMyLocationEnabled(false);
        }
        mapView.removeAllViews();
        baiduMap = null;
        mapView = null;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //千万记得退出的时候要清除，或者停止位置监听
        stopLocation();
        // Runs after stopLocation, because stopLocation still dereferences baiduMap, which
        // releaseMap sets to null.
        releaseMap();
    }
}

/*
 * Reads one coordinate pair and an optional address from the intent, then places a marker there
 * and animates the map to it. The address, or the raw coordinates when the address is empty, is
 * shown as text. The same three values are kept in fields for the navigation button. The map view
 * is told of each resume, pause and destroy of the screen.
 */
package com.wellador.org.ff.common.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.wellador.org.ff.R;
import com.wellador.org.ff.common.MapNavigator;
import com.wellador.org.ff.common.TitleActivity;

/**
 * Shows one place on the map: the intent carries "latitude" and "longitude" (doubles, map
 * coordinates) and "address" (may be empty). The right button hands the place to a map app for
 * navigation.
 */
public class MapShowActivity extends TitleActivity {

    private MapView mapView;
    private double latitude;
    private double longitude;
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_show);
        setTitle("位置信息");
        setRightText("导航");

        // A missing extra gives 0 for that coordinate, so the marker then sits at 0, 0.
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        address = getIntent().getStringExtra("address");

        TextView tvAddress = (TextView) findViewById(R.id.tv_address);
        // Example: with no address the text reads "39.9, 116.4" for latitude 39.9 and longitude
        // 116.4.
        tvAddress.setText(TextUtils.isEmpty(address) ? latitude + ", " + longitude : address);

        mapView = (MapView) findViewById(R.id.mapview);
        mapView.showZoomControls(false);
        BaiduMap baiduMap = mapView.getMap();
        LatLng point = new LatLng(latitude, longitude);
        baiduMap.addOverlay(new MarkerOptions()
                .position(point)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.car_manage_map_position)));
        // Zoom level 17 gives a close street view around the marker.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 17f));
    }

    @Override
    public void onRightClick() {
        // A null address is passed as an empty string.
        MapNavigator.openMapNavigation(this, latitude, longitude, address == null ? "" : address);
    }

    @Override
    protected void onResume() {
        // The map view receives each lifecycle step, which its SDK requires. Resume and pause are
        // forwarded before the superclass call, and destroy before the screen is torn down.
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}

/*
 * All ways of picking a place lead to choose, which moves the single marker and the camera and
 * sets the address. choosePoint adds a reverse geocode for a point that has no name. Reverse
 * geocode results fill the nearby list, and fill the address when none is known. Two counters drop
 * results that were asked for an earlier place. The first location fix stops location updates and
 * sets the city that search needs. The map view follows the activity lifecycle, and location and
 * the geocoder are released in onDestroy.
 */
package com.wellador.org.ff.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.wellador.org.ff.R;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.activity.adapter.PlaceAdapter;
import com.wellador.org.ff.common.util.LocationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a place to send in a chat: starts at the device location, and the place can be moved by a
 * tap on the map, a nearby place from the list or a search. "发送" returns "latitude",
 * "longitude" (doubles, map coordinates) and "address" to the caller.
 */
public class ChoosePlaceActivity extends TitleActivity implements BDLocationListener, OnGetGeoCoderResultListener {

    /**
     * Only an OK result from the search screen that carries data is used.
     */
    private static final int REQUEST_SEARCH = 100;

    private MapView mapView;
    private BaiduMap baiduMap;
    private TextView tvAddress;
    private LocationHelper locationHelper;
    private GeoCoder geoCoder;
    private BitmapDescriptor placeIcon;
    private Marker placeMarker;

    /**
     * Shared with the adapter, so clearing or refilling it and then calling notifyDataSetChanged
     * updates the list.
     */
    private List<PoiInfo> places = new ArrayList<>();
    private PlaceAdapter placeAdapter;

    /**
     * Null until a place is chosen; sending is refused while it is null.
     */
    private LatLng chosen;
    /**
     * Empty means no name is known yet, and a reverse geocode result may then fill it.
     */
    private String address = "";
    /**
     * Set only from the location fix; search is refused while it is empty.
     */
    private String city;
    // reverse geocode requests still waiting for a result, and how many of those belong to an older place
    private int pendingGeoCodes;
    private int staleGeoCodes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_place);
        setTitle("位置");
        setRightText("发送");

        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvAddress.setText("正在定位...");
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearch();
            }
        });

        ListView listView = (ListView) findViewById(R.id.lv_place_list);
        placeAdapter = new PlaceAdapter(getLayoutInflater(), places);
        listView.setAdapter(placeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PoiInfo info = places.get(position);
                placeAdapter.setSelectedPosition(position);
                // Uses the address, or the name when the address is empty. No geocode is asked, so
                // the list and its highlight stay as they are.
                choose(info.location, TextUtils.isEmpty(info.address) ? info.name : info.address);
            }
        });

        mapView = (MapView) findViewById(R.id.mapview);
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        // One descriptor is reused for every marker.
        placeIcon = BitmapDescriptorFactory.fromResource(R.drawable.car_manage_map_position);
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                choosePoint(latLng);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // A tapped map label already has a name, so no geocode is asked and the nearby
                // list is kept. Returning true marks the click as handled.
                choose(mapPoi.getPosition(), mapPoi.getName());
                return true;
            }
        });

        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);

        // The helper's option asks for map (bd09ll) coordinates and one fix per start.
        locationHelper = new LocationHelper(this);
        locationHelper.registerListener(this);
        locationHelper.startLocation();
    }

    /**
     * 定位结果：只取第一次
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        // Stops at once, so only the first fix is used.
        locationHelper.unregisterListener(this);
        locationHelper.stopLocation();
        // 只要有经纬度即可
        if (location.getLatitude() == 0 || location.getLatitude() == Double.MIN_VALUE) {
            // A latitude of 0 or Double.MIN_VALUE counts as no fix. Map taps still work, but
            // search stays off because city is unset.
            tvAddress.setText("定位失败，请在地图上点选位置");
            return;
        }
        city = location.getCity();
        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        // With an address from the fix, it is shown at once and the geocode only fetches nearby
        // places. Without one, the geocode also supplies the address.
        if (TextUtils.isEmpty(location.getAddrStr())) {
            choosePoint(point);
        } else {
            choose(point, location.getAddrStr());
            requestAddress(point);
        }
    }

    /**
     * A point without an address: the address is looked up.
     */
    private void choosePoint(LatLng point) {
        choose(point, "");
        requestAddress(point);
    }

    private void requestAddress(LatLng point) {
        // Counted only when reverseGeoCode returns true, so a request that returns false adds no
        // expected result.
        if (geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point))) {
            pendingGeoCodes++;
        }
    }

    private void choose(LatLng point, String placeAddress) {
        // Every request still out now belongs to an earlier place. With one out for A, choosing B
        // sets stale to 1 and B's request makes pending 2. A's result is then dropped and B's is
        // used. This relies on results arriving in the order they were asked.
        staleGeoCodes = pendingGeoCodes;
        chosen = point;
        // Null becomes "", so the emptiness checks here and in the geocode result treat it as
        // unknown.
        address = placeAddress == null ? "" : placeAddress;
        // Without an address the coordinates are shown instead, as "lat, lng".
        tvAddress.setText(TextUtils.isEmpty(address) ? point.latitude + ", " + point.longitude : address);
        if (placeMarker != null) {
            // Only one marker is kept: the previous one is removed before the new one is added.
            placeMarker.remove();
        }
        placeMarker = (Marker) baiduMap.addOverlay(new MarkerOptions().position(point).icon(placeIcon));
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 17f));
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    /**
     * Fills the address (when none is known yet) and the list of nearby places.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Kept from going below zero if a result arrives that was never counted.
        if (pendingGeoCodes > 0) {
            pendingGeoCodes--;
        }
        if (staleGeoCodes > 0) {
            // A result for an earlier place leaves the list and the address untouched.
            staleGeoCodes--;
            return;
        }
        // A null or failed result leaves an empty list with nothing selected.
        places.clear();
        placeAdapter.setSelectedPosition(-1);
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            // Fills the address only when the chosen place has none, so a name from the list, a
            // map label or the fix is not overwritten.
            if (TextUtils.isEmpty(address) && !TextUtils.isEmpty(result.getAddress())) {
                address = result.getAddress();
                tvAddress.setText(address);
            }
            if (result.getPoiList() != null) {
                places.addAll(result.getPoiList());
            }
        }
        placeAdapter.notifyDataSetChanged();
    }

    private void openSearch() {
        if (TextUtils.isEmpty(city)) {
            showToast("定位后才能搜索");
            return;
        }
        Intent intent = new Intent(this, SearchActivity.class);
        // Search is scoped to the city from the location fix.
        intent.putExtra("city", city);
        startActivityForResult(intent, REQUEST_SEARCH);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SEARCH && resultCode == RESULT_OK && data != null) {
            // getDoubleExtra gives 0 for a missing key. The point is then reverse geocoded for its
            // address and nearby places.
            choosePoint(new LatLng(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0)));
        }
    }

    /**
     * 发送
     */
    @Override
    public void onRightClick() {
        if (chosen == null) {
            showToast("请先选择位置");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("latitude", chosen.latitude);
        intent.putExtra("longitude", chosen.longitude);
        // without a known address the place is named by its coordinates, as shown on screen
        intent.putExtra("address", TextUtils.isEmpty(address) ? chosen.latitude + ", " + chosen.longitude : address);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onResume() {
        // The map view is resumed and paused along with the activity.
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
        // Done again here for a screen closed before the first fix arrived.
        locationHelper.unregisterListener(this);
        locationHelper.stopLocation();
        geoCoder.destroy();
        mapView.onDestroy();
        super.onDestroy();
    }
}

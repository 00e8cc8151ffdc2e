/*
 * Shows vehicle positions on a Baidu map, lets the user search vehicles and places, and opens a
 * bottom sheet with details for the tapped vehicle. Once the map has loaded, vehicles parsed from
 * a JSON string held by JsonToString (or passed to showVehicleList) become markers that carry
 * their bean in their extras. The camera then zooms to the one vehicle or fits all of them. Typing
 * filters the stored vehicle list and requests place suggestions, and the suggestion callback
 * rebuilds the shared searchResults list, vehicles first, before refreshing the adapter. Tapping a
 * marker or a vehicle result fills the sheet, labels the marker and starts a reverse geocode whose
 * callback writes the address.
 */
package com.wellador.org.ff.experience.mycar;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.util.DensityUtil;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.CoordinateUtil;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.adapter.CommonViewHolder;
import com.wellador.org.ff.common.util.StringUtils;
import com.wellador.org.ff.experience.base.GsonManager;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.image.ImageLoader;
import com.wellador.org.ff.toolbox.mycar.bean.MapSearchDataBean;
import com.wellador.org.ff.toolbox.mycar.bean.MyVehicleGpsListBean;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleOpratingStatus;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.util.CoordinateValidator;
import com.wellador.org.ff.toolbox.mycar.presenter.VehicleGpsPresenter;
import com.wellador.org.ff.toolbox.mycar.view.MyVehicleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 我的车辆-车辆定位（GPS）Activity
 */
public class MyVehiclesGpsActivityCopy extends MvpLecActivity implements BaiduMap.OnMarkerClickListener, OnGetGeoCoderResultListener, MyVehicleView {
    /**
     * Map widget whose lifecycle is forwarded from onResume, onPause and onDestroy below; baiduMap
     * is taken from it in initMap.
     */
    @BindView(R.id.mapview)
    MapView mapview;

    @BindView(R.id.img_vehicle)
    ImageView imgVehicle;

    @BindView(R.id.tv_pn)
    TextView tvPn;

    @BindView(R.id.tv_vehicle_status)
    TextView tvVehicleStatus;
    @BindView(R.id.tv_vehicle_type)
    TextView tvVehicleType;

    @BindView(R.id.tv_vehicle_org)
    TextView tvVehicleOrg;

    @BindView(R.id.tv_vehicle_driver)
    TextView tvVehicleDriver;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Bottom sheet content; its measured height becomes the sheet's peek height in
     * initBottomSheet.
     */
    @BindView(R.id.scroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorLayout;
    /**
     * Search input; every text change, including the programmatic setText("") calls, runs
     * onSearchTextChanged through the watcher added in setupSearchInput.
     */
    @BindView(R.id.et_search_content)
    EditText editSeach;//搜索

    /**
     * Assigned in initMap, so nothing that touches the map may run before handleArguments has
     * called initMap.
     */
    private BaiduMap baiduMap;

    private BottomSheetBehavior bottomSheetBehavior;//底部弹出布局动画类
    private SuggestionSearch suggestionSearch;//地址联想搜索
    private PoiSearch poiSearch;//POI城市内的云搜索添加回调
    /**
     * Last status built by moveCamera; it is only written here, never read back.
     */
    private MapStatus mapStatus = null;


    /**
     * Vehicle whose details are in the sheet; set by onMarkerClick and read by the navigation
     * buttons.
     */
    private MyVehicleGpsListBean selectedVehicle;//地图上的车
    /**
     * List filtered by collectMatchingVehicles; only showVehicleList assigns it, so
     * loadVehicleList's markers are not searchable through this field.
     */
    private List<MyVehicleGpsListBean> vehicleList;//车辆的数据
    /**
     * Static marker icons, created in initMap and recycled in onDestroy; getMarkerIcon chooses
     * among them.
     */
    private static BitmapDescriptor offlineIcon;
    private static BitmapDescriptor flameoutIcon;
    private static BitmapDescriptor onlineIcon;

    /**
     * 搜索结果相关变量
     */
    private GeoCoder geoCoder = GeoCoder.newInstance();

    /**
     * Shared result list: cleared and refilled by onSearchTextChanged, the suggestion callback and
     * row clicks, then handed to the adapter with setData.
     */
    private List<MapSearchDataBean> searchResults = new ArrayList<>();
    /**
     * Adapter for search rows; each row's data is either a SuggestionInfo (place) or a
     * MyVehicleGpsListBean (vehicle).
     */
    private CommonRecyclerAdapter resultAdapter;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Container for the result list; shown only while searchResults is non-empty.
     */
    @BindView(R.id.seach_content)
    FrameLayout frameLayout;//搜索布局

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * Builds a fresh VehicleGpsPresenter through retry on each call.
     */
    @Override
    public BasePresenter2 createPresenter() {
        return retry();
    }

    public VehicleGpsPresenter retry() {
        return new VehicleGpsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_vehicles_gps_v;
    }

    /**
     * Order matters: the adapter exists before the text watcher can use it, and initMap assigns
     * baiduMap before the map-loaded callback is registered on it.
     */
    @Override
    public void handleArguments(Bundle bundle) {
        setTitleText("GPS定位");
        initBottomSheet();
        setupRecyclerView();//设置recyclerview
        setupSearchInput();//设置搜索框
        initMap();
        initSuggestionSearch();
        initPoiSearch();
        // Vehicles are loaded only after the map reports that it has loaded, so markers and camera
        // moves are applied to a ready map.
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                loadVehicleList();
            }
        });
    }

    /**
     * 设置搜索结果recyclerview
     */
    private void setupRecyclerView() {

        // The adapter starts empty; rows only appear after setData is given searchResults.
        resultAdapter = new CommonRecyclerAdapter<MapSearchDataBean>(this, R.layout.layout_map_search_data_item_, Collections.emptyList()) {
            @Override
            public void convert(CommonViewHolder holder, MapSearchDataBean item, int postion) {
                holder.setText(R.id.tv_data, item.getValue());

                TextView textView = (TextView) holder.findView(R.id.tv_data);
                Drawable drawable = null;
                // Places get a pin icon only when the suggestion has a uid, the one case a click
                // can look up; vehicles get a car icon. Otherwise the drawable stays null, which
                // clears an icon left over from a recycled row.
                if (item.getData() instanceof SuggestionResult.SuggestionInfo) {
                    if (!TextUtils.isEmpty(((SuggestionResult.SuggestionInfo) item.getData()).uid)) {
                        drawable = getResources().getDrawable(R.drawable.icon_place);
                    }
                } else if (item.getData() instanceof MyVehicleGpsListBean) {
                    drawable = getResources().getDrawable(R.drawable.icon_car);
                }
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                textView.setCompoundDrawablePadding(4);

                // The click listener is re-attached on every bind, so it always acts on the item
                // now shown in that row.
                holder.findView(R.id.tv_data).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getData() instanceof SuggestionResult.SuggestionInfo) {
                            SuggestionResult.SuggestionInfo suggestionInfo = (SuggestionResult.SuggestionInfo) item.getData();
                            // The POI detail lookup is asynchronous; poiSearchListener moves the
                            // map when the result arrives.
                            poiSearch.searchPoiDetail(new PoiDetailSearchOption().poiUid(suggestionInfo.uid));
                        } else if (item.getData() instanceof MyVehicleGpsListBean) {
                            MyVehicleGpsListBean vehicle = (MyVehicleGpsListBean) item.getData();
                            // Vehicle rows recenter at zoom 15 on the converted map coordinate,
                            // then find the marker at that exact point by using a bounds holding
                            // only that point and reuse onMarkerClick to open the sheet and label.
                            if (!CoordinateValidator.isInvalid(vehicle.getLatitude(), vehicle.getLongitude())) {
                                LatLng latLng = CoordinateUtil.convertFromGps(new LatLng(vehicle.getLatitude(), vehicle.getLongitude()));
                                //给地图设置中心点和缩放
                                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 15);
                                baiduMap.animateMapStatus(mapStatusUpdate);
                                //设置一个地理位置范围
                                LatLngBounds bounds = new LatLngBounds.Builder().include(latLng).build();
                                List<Marker> markerList = baiduMap.getMarkersInBounds(bounds);//点坐标回去这车的marker
                                if (markerList != null) {
                                    Marker marker = markerList.get(0);
                                    onMarkerClick(marker);
                                }
                            }

                        }
                        // Every row click closes the search: the list is emptied and the input
                        // cleared, and setText("") also fires the watcher, which clears and hides
                        // the list again.
                        searchResults.clear();
                        editSeach.setText("");
                        resultAdapter.setData(searchResults);
                        updateSearchResultVisibility();
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.line_gery)));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(resultAdapter);
    }

    /**
     * 更新搜索结果可见性
     */
    private void updateSearchResultVisibility() {
        // For example, two vehicle matches plus three suggestions give a size of 5, so the
        // container shows; an empty list hides it with GONE so it takes no space.
        if (searchResults.size() > 0) {
            frameLayout.setVisibility(View.VISIBLE);
        } else {
            frameLayout.setVisibility(View.GONE);
        }
    }

    //实例化POI检索实例，供搜索到地址显示具体信息
    private void initPoiSearch() {
        // The listener set here is the poiSearchListener field, which is already built when this
        // runs because field initializers run before any method.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);
    }

    //Poi搜索后的数据回调:
    OnGetPoiSearchResultListener poiSearchListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {

        }

        // Only a result without error and with a location moves the map, to zoom 15 centered on
        // that location; list and indoor results are ignored.
        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            Log.e("poi检索", "检索" + poiDetailResult.getAddress());
            if (poiDetailResult != null && poiDetailResult.error == SearchResult.ERRORNO.NO_ERROR && poiDetailResult.getLocation() != null) {
                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(new LatLng(poiDetailResult.getLocation().latitude, poiDetailResult.getLocation().longitude), 15);
                baiduMap.animateMapStatus(msu);
            }
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    /**
     * 监听输入内容的变化，自动做地址联想
     */
    private void setupSearchInput() {
        // Only afterTextChanged is used, so the search runs once per edit with the full current
        // text.
        editSeach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                onSearchTextChanged(editable.toString());
            }
        });
    }

    /**
     * The 77 dp bottom padding keeps map content clear of the bottom strip of the layout.
     */
    private void initMap() {
        baiduMap = mapview.getMap();
        mapview.showZoomControls(false);
        // DensityUtil converts 77 dp to pixels for this device's screen density.
        baiduMap.setViewPadding(0, 0, 0, DensityUtil.dip2px(this, 77));
        offlineIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_offline);
        flameoutIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_flameout);
        onlineIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_online);
        // Reverse geocode results are delivered to this activity's onGetReverseGeoCodeResult.
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    /**
     * For non-empty text, vehicle matches are only collected here; the adapter is refreshed in the
     * suggestion callback, which rebuilds the list anyway. For empty text the empty list is pushed
     * at once so the results hide. Suggestions are limited to a fixed city.
     */
    public void onSearchTextChanged(String newText) {
        searchResults.clear();
        if (!TextUtils.isEmpty(newText)) {
            collectMatchingVehicles(newText);
            suggestionSearch.requestSuggestion((new SuggestionSearchOption()).keyword(newText).city("杭州"));
        } else {
            resultAdapter.setData(searchResults);
            updateSearchResultVisibility();
        }
    }

    /**
     * 初始化地址联想搜索实例
     */
    private void initSuggestionSearch() {
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(suggestionListener);
    }

    /**
     * 地址联想结果回调监听
     */
    OnGetSuggestionResultListener suggestionListener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            // Every callback rebuilds the shared list from the current input and then refreshes, so
            // the vehicle matches appear first, followed by the place suggestions.
            searchResults.clear();
            // It reads the field again instead of trusting the query, so results follow the latest
            // text; if the box was cleared before the reply arrives, the list stays empty and
            // hidden.
            String currentText = editSeach.getText().toString();
            if (!TextUtils.isEmpty(currentText)) {
                collectMatchingVehicles(currentText);
            }
            // Each suggestion row shows its key and keeps the whole SuggestionInfo so a click can
            // use its uid.
            if (!TextUtils.isEmpty(currentText) && suggestionResult != null && suggestionResult.getAllSuggestions() != null && suggestionResult.getAllSuggestions().size() > 0) {
                for (final SuggestionResult.SuggestionInfo suggestion : suggestionResult.getAllSuggestions()) {
                    MapSearchDataBean searchDataBean = new MapSearchDataBean();
                    searchDataBean.setValue(suggestion.key);
                    searchDataBean.setData(suggestion);

                    searchResults.add(searchDataBean);
                }
            }

            resultAdapter.setData(searchResults);
            updateSearchResultVisibility();
        }
    };

    /**
     * 筛选车辆
     */
    private void collectMatchingVehicles(String newText) {
        // Appends to searchResults without clearing it, so callers clear first. It does nothing
        // when no vehicle list is stored.
        if (vehicleList == null || vehicleList.size() == 0) {
            return;
        }
        for (MyVehicleGpsListBean vehicle : vehicleList) {
            // A vehicle matches on plate, main user name or serial number, and is listed only if
            // its coordinates pass CoordinateValidator, since a click recenters the map on them.
            if ((StringUtils.matches(newText, vehicle.getLicensePlate()) || StringUtils.matches(newText, vehicle.getMainUserName()) || StringUtils.matches(newText, vehicle.getSerialNum()))
                    && !CoordinateValidator.isInvalid(vehicle.getLatitude(), vehicle.getLongitude())) {
                MapSearchDataBean searchDataBean = new MapSearchDataBean();
                // The row shows the first field that matches, in the order plate, main user name,
                // serial number; text that matches only the driver's name shows that name.
                if (StringUtils.matches(newText, vehicle.getLicensePlate())) {
                    searchDataBean.setValue(vehicle.getLicensePlate());
                } else if (StringUtils.matches(newText, vehicle.getMainUserName())) {
                    searchDataBean.setValue(vehicle.getMainUserName());
                } else {
                    searchDataBean.setValue(vehicle.getSerialNum());
                }
                searchDataBean.setData(vehicle);

                searchResults.add(searchDataBean);
            }
        }
    }

    /**
     * 弹出动画
     */
    private void initBottomSheet() {
        //绑定底层的动画效果
        bottomSheetBehavior = BottomSheetBehavior.from(nestedScrollView);

        // The sheet height is known only after layout, so this listener measures it once, removes
        // itself so it does not run on every later layout pass, and then sets it up.
        coordinatorLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = nestedScrollView.getHeight();
                coordinatorLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Peek height equals the full content height, so the collapsed state set in
                // onMarkerClick shows the whole sheet; it starts hidden until a marker is tapped.
                bottomSheetBehavior.setPeekHeight(height);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Hiding the sheet also removes the plate label placed by showInfoWindow.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    baiduMap.hideInfoWindow();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
    }

    // 从本地JSON数据加载车辆列表并显示
    private void loadVehicleList() {
        // The string is parsed with Gson into BaseResult wrapping a vehicle list, and its data
        // goes straight to showVehicleMarkers without being stored in vehicleList.
        String str = JsonToString.getInstance().vehicleGps;
        BaseResult<List<MyVehicleGpsListBean>> result = GsonManager.getInstance().getGson().fromJson(str, new TypeToken<BaseResult<List<MyVehicleGpsListBean>>>() {
        }.getType());
        List<MyVehicleGpsListBean> vehicles = result.getData();
        showVehicleMarkers(vehicles);
    }

    @Override
    public void showVehicleList(List<MyVehicleGpsListBean> vehicleList) {
        // Storing the list here is what makes these vehicles searchable.
        this.vehicleList = vehicleList;
        hideEmpty();
        showVehicleMarkers(vehicleList);
    }

    @Override
    public void showError(String msg) {
        hideEmpty();
        showOneButtonDialog(msg);

    }

    /**
     * A null list draws nothing. With one vehicle the camera centers on it at zoom 18; with more,
     * each vehicle with valid coordinates gets a marker, its point joins the bounds, and the
     * camera is fitted to those bounds. Each marker's extras hold the bean under "vehicleInfo",
     * which onMarkerClick reads back.
     */
    private void showVehicleMarkers(List<MyVehicleGpsListBean> vehicleList) {
        if (vehicleList != null) {
            if (vehicleList.size() == 1) {
                MyVehicleGpsListBean info = vehicleList.get(0);
                if (TextUtils.isEmpty("" + info.getLatitude()) || TextUtils.isEmpty("" + info.getLongitude())) {
                    return;
                }
                // Vehicles failing CoordinateValidator get no marker and do not take part in the
                // camera move.
                if (CoordinateValidator.isInvalid(info.getLatitude(), info.getLongitude())) {
                    return;
                }
                BitmapDescriptor bitmapDescriptor = getMarkerIcon(info.getVehicleStatus());
                // Raw GPS coordinates are converted with CoordinateUtil before they are placed on
                // the map, the same conversion the search click and onMarkerClick use.
                LatLng point = CoordinateUtil.convertFromGps(new LatLng(info.getLatitude(), info.getLongitude()));
                Bundle bundle = new Bundle();
                bundle.putSerializable("vehicleInfo", info);
                // A flat marker with anchor (0.5, 0.5) has its icon centered on the point rather
                // than standing above it.
                MarkerOptions options = new MarkerOptions().flat(true).anchor(0.5f, 0.5f)
                        .icon(bitmapDescriptor).position(point).extraInfo(bundle);
                //在地图中添加Marker，并显示覆盖在百度地图上
                baiduMap.addOverlay(options);
                baiduMap.setOnMarkerClickListener(this);
                moveCamera(point, 18);
            } else {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (MyVehicleGpsListBean vehicle : vehicleList) {
                    BitmapDescriptor bitmapDescriptor = getMarkerIcon(vehicle.getVehicleStatus());
                    if (TextUtils.isEmpty("" + vehicle.getLatitude()) || TextUtils.isEmpty("" + vehicle.getLongitude())) {
                        continue;
                    }
                    if (CoordinateValidator.isInvalid(vehicle.getLatitude(), vehicle.getLongitude())) {
                        continue;
                    }

                    LatLng point = CoordinateUtil.convertFromGps(new LatLng(vehicle.getLatitude(), vehicle.getLongitude()));
                    // Only valid points enter the builder, so the fitted view covers just the
                    // vehicles that were drawn.
                    builder.include(point);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("vehicleInfo", vehicle);
                    MarkerOptions options = new MarkerOptions().flat(true).anchor(0.5f, 0.5f)
                            .icon(bitmapDescriptor).position(point).extraInfo(bundle);
                    //在地图中添加Marker，并显示覆盖在百度地图上
                    baiduMap.addOverlay(options);
                    baiduMap.setOnMarkerClickListener(this);
                }
                moveCameraToBounds(builder);
            }
        }
    }


    /**
     * Maps "ignition_on", "ignition_off" and "offline" to their icons; any other status gets the
     * online icon. The status must not be null, since a switch on a null String throws
     * NullPointerException.
     */
    private BitmapDescriptor getMarkerIcon(String vehicleStatus) {
        BitmapDescriptor bitmapDescriptor;
        switch (vehicleStatus) {
            case "ignition_on":
                bitmapDescriptor = onlineIcon;
                break;
            case "ignition_off":
                bitmapDescriptor = flameoutIcon;
                break;
            case "offline":
                bitmapDescriptor = offlineIcon;
                break;
            default:
                bitmapDescriptor = onlineIcon;
                break;
        }
        return bitmapDescriptor;
    }


    /**
     * 平移镜头到某经纬度边界值
     */
    public void moveCameraToBounds(LatLngBounds.Builder point) {
        //给地图设置显示范围
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(point.build());
        // newLatLngBounds builds an update that frames every point included in the builder, and
        // the change is animated.
        baiduMap.animateMapStatus(mapStatusUpdate);
    }

    /**
     * 平移镜头到中心点
     *
     * @param latLng 中心位置
     * @param level  地图显示大小级别
     */
    public void moveCamera(LatLng latLng, float level) {
        //给地图设置中心点和缩放
        mapStatus = new MapStatus.Builder().target(latLng).zoom(level).build();
        // Unlike moveCameraToBounds, this sets an explicit center and zoom level, for example zoom
        // 18 for a single vehicle.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The sheet is collapsed first; with peek height set to the full content height, that
        // shows it completely.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The bean comes from the extras stored when the marker was added, under the same
        // "vehicleInfo" key.
        selectedVehicle = (MyVehicleGpsListBean) marker.getExtraInfo().getSerializable("vehicleInfo");
        String licensePlate = selectedVehicle.getLicensePlate();
        if (!CoordinateValidator.isInvalid(selectedVehicle.getLatitude(), selectedVehicle.getLongitude())) {
            //转换经纬度
            LatLng loc = CoordinateUtil.convertFromGps(new LatLng(selectedVehicle.getLatitude(), selectedVehicle.getLongitude()));
            // Reverse geocoding is asynchronous; the address field is filled later by
            // onGetReverseGeoCodeResult. For invalid coordinates no lookup starts and the address
            // field keeps its previous text.
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(loc));
        }
        showVehicleDetail(selectedVehicle);
        showInfoWindow(marker.getPosition(), licensePlate);
        // Returning true consumes the tap.
        return true;
    }

    /**
     * With no vehicle selected, a dialog is shown instead of navigating; otherwise the vehicle id
     * is passed under "vehicle_id".
     */
    @OnClick(R.id.btn_next_trace)
    public void onNextTrace() {
        if (selectedVehicle != null) {
            Bundle bundle = new Bundle();
            bundle.putString("vehicle_id", selectedVehicle.getVehicleId());
            navigateWithBundle(TrajectoryTrackingActivityCopy.class, bundle);
        } else {
            showOneButtonDialog("该车数据有误!");
        }
    }

    @OnClick(R.id.btn_next_playback)
    public void onNextPlayBack() {
        Bundle bundle = new Bundle();
        // Passes the selected vehicle's id under "vehicle_id", the same key the trace screen
        // receives.
        bundle.putString("vehicle_id", selectedVehicle.getVehicleId());
        navigateWithBundle(TrackPlayBacActivityCopy.class, bundle);
    }

    @OnClick(R.id.btn_next_vehicle_details)
    public void onNextMyVheicleDetails() {
        Bundle bundle = new Bundle();
        // This screen takes the id under a different key, "vehicle_id_key".
        bundle.putString("vehicle_id_key", selectedVehicle.getVehicleId());
        navigateWithBundle(MyCarDetialActivityCopy.class, bundle);
    }

    @OnClick(R.id.ib_clear_keyword)
    public void clearSearchData() {
        // Clearing the text fires the watcher, which empties and hides the result list.
        editSeach.setText("");
    }

    @OnClick(R.id.btn_next_surroundcars)
    public void onNextSurroundVehicle() {
        Bundle bundle = new Bundle();
        // The whole serializable bean is passed under "TAG" rather than just its id.
        bundle.putSerializable("TAG", selectedVehicle);
        navigateWithBundle(SurroundingTheVehicleActivityCopy.class, bundle);
    }

    /**
     * 显示车辆详情
     *
     * @param vehicleInfo 车辆详情对象
     */
    private void showVehicleDetail(MyVehicleGpsListBean vehicleInfo) {
        // Loads the vehicle image, using R.drawable.img_vehicle as its placeholder.
        ImageLoader.getInstance().load(vehicleInfo.getImgUrl(), R.drawable.img_vehicle, imgVehicle, 4);

        // A vehicle without a plate shows placeholder text instead of an empty field.
        String pn = (TextUtils.isEmpty(vehicleInfo.getLicensePlate()) ? "未填写车牌号" : vehicleInfo.getLicensePlate());
        tvPn.setText(com.wellador.org.ff.common.StringUtils.displayText(pn));

        // 根据状态加载不同的信号图标并设置文字颜色
        Drawable signal;
        // Uses the same three status keys as getMarkerIcon: green for ignition on and for unknown
        // statuses, orange for ignition off, gray for offline.
        switch (vehicleInfo.getVehicleStatus()) {
            case "ignition_on":
                signal = getResources().getDrawable(R.drawable.icon_4_signal);
                tvVehicleStatus.setTextColor(ContextCompat.getColor(this, R.color.green));
                break;
            case "ignition_off":
                signal = getResources().getDrawable(R.drawable.icon_2_signal);
                tvVehicleStatus.setTextColor(ContextCompat.getColor(this, R.color.orange_reduction));
                break;
            case "offline":
                signal = getResources().getDrawable(R.drawable.icon_0_signal);
                tvVehicleStatus.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
                break;
            default:
                signal = getResources().getDrawable(R.drawable.icon_4_signal);
                tvVehicleStatus.setTextColor(ContextCompat.getColor(this, R.color.green));
                break;
        }

        // The status text comes from VehicleOpratingStatus, while the color above is chosen here
        // from the same status.
        tvVehicleStatus.setText(VehicleOpratingStatus.getVehicleStatus(vehicleInfo.getVehicleStatus()));

        tvVehicleType.setText("装备类型:" + com.wellador.org.ff.common.StringUtils.displayTypeName(vehicleInfo.getOrgVehicleTypeName()));
        tvVehicleOrg.setText("组织:" + com.wellador.org.ff.common.StringUtils.displayText(vehicleInfo.getOrgName()));
        tvVehicleDriver.setText("司机:" + com.wellador.org.ff.common.StringUtils.displayText(vehicleInfo.getMainUserName()));
    }

    /**
     * 在图标上方显示车牌号
     *
     * @param position 坐标
     * @param note     文本
     */
    private void showInfoWindow(LatLng position, String note) {
        // The label is a plain Button built in code; an empty plate shows placeholder text.
        Button button = new Button(this);
        if (TextUtils.isEmpty(note)) {
            button.setText("未填写车牌号");
        } else {
            button.setText(note);
        }
        // The -35 is the vertical offset from the marker position passed to InfoWindow, placing
        // the label relative to the marker icon.
        InfoWindow info = new InfoWindow(button, position, -35);
        baiduMap.showInfoWindow(info);
    }

    /**
     * Forward geocode results are not used; this activity only requests reverse lookups.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        if (geoCodeResult != null) {
            SearchResult.ERRORNO error = geoCodeResult.error;
            if (geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {

            }
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        Log.e("反地理编码:", "" + reverseGeoCodeResult.getAddress());
        // A successful lookup writes the address into the sheet; a null or failed result shows a
        // "no location" message instead.
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            tvAddress.setText(reverseGeoCodeResult.getAddress());
        } else {
            tvAddress.setText("暂无位置信息");
        }
    }

    @Override
    protected void onResume() {
        // MapView needs the host's lifecycle calls forwarded so it can resume and pause its
        // rendering.
        mapview.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mapview.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The static icons are released here and are created again by initMap the next time the
        // activity sets itself up.
        offlineIcon.recycle();
        onlineIcon.recycle();
        flameoutIcon.recycle();
        mapview.onDestroy();
        super.onDestroy();
    }

    /**
     * Left empty; vehicles are loaded from the map-loaded callback set up in handleArguments.
     */
    @Override
    protected void loadData() {

    }


}

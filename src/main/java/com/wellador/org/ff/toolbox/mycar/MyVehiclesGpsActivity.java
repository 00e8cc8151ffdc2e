/*
 * Shows the signed-in user's vehicles as markers on a Baidu map, with a search box that mixes
 * local vehicle matches and Baidu place suggestions, and a bottom sheet with details for the
 * tapped vehicle. handleArguments wires up the sheet, search list, text watcher, map and search
 * clients, then asks the presenter for the GPS list. Markers are drawn only once both the map has
 * loaded and the list has arrived, whichever comes last, using the mapLoaded and vehicleListLoaded
 * flags. Tapping a marker, or a vehicle row in the search list, fills the sheet and starts a
 * reverse geocode whose callback fills in the address. The sheet's buttons open other screens for
 * the selected vehicle.
 */
package com.wellador.org.ff.toolbox.mycar;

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
import com.baidu.mapapi.map.OverlayOptions;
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
import com.hyphenate.util.DensityUtil;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.adapter.CommonViewHolder;
import com.wellador.org.ff.common.util.StringUtils;
import com.wellador.org.ff.common.CoordinateUtil;
import com.wellador.org.ff.image.ImageLoader;
import com.wellador.org.ff.toolbox.mycar.presenter.VehicleGpsPresenter;
import com.wellador.org.ff.toolbox.mycar.bean.MapSearchDataBean;
import com.wellador.org.ff.toolbox.mycar.bean.MyVehicleGpsListBean;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleOpratingStatus;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.util.CoordinateValidator;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.SurroundingTheVehicleActivity;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.TrackPlayBacActivity;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.TrajectoryTrackingActivity;
import com.wellador.org.ff.toolbox.mycar.view.MyVehicleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as its own listener for marker taps and geocoder results, and as the MyVehicleView the
 * presenter reports back to.
 */
public class MyVehiclesGpsActivity extends MvpLecActivity implements
        BaiduMap.OnMarkerClickListener, OnGetGeoCoderResultListener,
        MyVehicleView {

    @BindView(R.id.mapview)
    MapView mapview;

    @BindView(R.id.scroll)
    NestedScrollView nestedScrollView;

    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.et_search_content)
    EditText editSeach;

    @BindView(R.id.seach_content)
    FrameLayout frameLayout;

    @BindView(R.id.img_vehicle)
    ImageView imgVehicle;

    @BindView(R.id.tv_pn)
    TextView tvPn;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_vehicle_status)
    TextView tvVehicleStatus;

    @BindView(R.id.tv_vehicle_type)
    TextView tvVehicleType;

    @BindView(R.id.tv_vehicle_org)
    TextView tvVehicleOrg;

    @BindView(R.id.tv_vehicle_driver)
    TextView tvVehicleDriver;


    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Taken from mapview in initMap; every overlay, camera move and info window goes through this
     * instance.
     */
    private BaiduMap baiduMap;
    /**
     * Holds the last status built by zoomToLocation; nothing else reads it.
     */
    private MapStatus mapStatus = null;
    /**
     * Created when the activity object is constructed, so it exists before initMap attaches this
     * activity as its listener; it is destroyed in onDestroy.
     */
    private GeoCoder geoCoder = GeoCoder.newInstance();

    /**
     * Controls the vehicle-details sheet: hidden until a marker is tapped, collapsed to show it,
     * and hiding it also closes the map's info window.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Static, so every instance shares one set of marker icons; initMap reloads them and onDestroy
     * recycles them.
     */
    private static BitmapDescriptor offlineIcon, flameoutIcon, onlineIcon;

    /**
     * Vehicle whose marker was tapped last; the sheet buttons read its id or pass it on, and it
     * stays null until the first tap.
     */
    private MyVehicleGpsListBean selectedVehicle;

    /**
     * Raw-typed adapter over MapSearchDataBean rows; setData is fed from searchResults each time
     * the list changes.
     */
    private CommonRecyclerAdapter searchAdapter;

    /**
     * Shared list of search rows: local vehicle matches first, then suggestions; it is cleared and
     * rebuilt on each keystroke and on each suggestion reply.
     */
    private List<MapSearchDataBean> searchResults = new ArrayList<>();

    /**
     * Set by showGpsList; null until the presenter answers, which filterVehiclesLocally treats as
     * no vehicles.
     */
    private List<MyVehicleGpsListBean> vehicleList;

    /**
     * Only the detail reply is used; a tapped suggestion row requests POI detail by uid and this
     * callback moves the map there.
     */
    OnGetPoiSearchResultListener poiResultListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            // The log runs only after the null check below.
            if (poiDetailResult != null && poiDetailResult.getLocation() != null) {
                Log.e("poi检索", "检索" + poiDetailResult.getAddress());
                // Zoom 15 is the same level used when jumping to a vehicle from the search list.
                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(
                        new LatLng(poiDetailResult.getLocation().latitude,
                                poiDetailResult.getLocation().longitude), 15.0f);
                baiduMap.animateMapStatus(msu);
            }
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    /**
     * Created in initPoiSearch and released in onDestroy; used only for detail lookups by uid.
     */
    private PoiSearch poiSearch;

    /**
     * Created in initSuggestionSearch, before any typing can call searchSuggestions, and released
     * in onDestroy.
     */
    private SuggestionSearch suggestionSearch;

    /**
     * These two flags let showGpsList and onMapLoaded each check whether the other has already
     * happened, so markers get drawn exactly when the second of the two events arrives.
     */
    boolean mapLoaded = false;
    boolean vehicleListLoaded = false;

    /**
     * Replies arrive after searchSuggestions has already built a local list, so the list is
     * rebuilt here rather than appended to.
     */
    OnGetSuggestionResultListener suggestionListener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            // Reads the current text rather than the keyword that was sent, so a late reply for
            // text that has since been cleared is dropped by the check below.
            String keyword = editSeach.getText().toString();
            if (TextUtils.isEmpty(keyword)) {
                return;
            }
            // Clearing and re-filtering stops the local vehicle rows added in searchSuggestions
            // from appearing twice; vehicles stay ahead of places in the list.
            searchResults.clear();
            // Local matches go first so vehicles appear above place suggestions.
            filterVehiclesLocally(keyword);
            if (suggestionResult != null && suggestionResult.getAllSuggestions() != null) {
                if (suggestionResult.getAllSuggestions().size() > 0) {
                    for (SuggestionResult.SuggestionInfo si : suggestionResult.getAllSuggestions()) {
                        MapSearchDataBean searchData = new MapSearchDataBean();
                        searchData.setValue(si.key);
                        searchData.setData(si);
                        searchResults.add(searchData);
                    }
                }


            }
            // The list is pushed to the adapter even when there are no suggestions, so local
            // matches still show and an empty result hides the panel.
            searchAdapter.setData(searchResults);
            updateSearchResultVisibility();
        }
    };


    @Override
    public BasePresenter2 createPresenter() {
        // The presenter comes from retry(), whose result loadVehicles casts back to
        // VehicleGpsPresenter.
        return retry();
    }

    public VehicleGpsPresenter retry() {
        return new VehicleGpsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_vehicles_gps_v;
    }

    @Override
    protected View getStatusTargetView() {
        // No view is handed back for the status-bar target.
        return null;
    }

    /**
     * Set-up order: the map and both search clients are created here before loadVehicles runs, so
     * showGpsList and the text watcher find them ready.
     */
    @Override
    public void handleArguments(Bundle args) {
        setTitleText("GPS定位");
        initBottomSheet();
        initRecyclerView();
        initSearchInput();
        initMap();
        initSuggestionSearch();
        initPoiSearch();
        loadVehicles();
    }

    private void initRecyclerView() {
        // Starts with an empty list; rows are filled later through setData from searchResults.
        searchAdapter = new CommonRecyclerAdapter<MapSearchDataBean>(this, R.layout.layout_map_search_data_item_, Collections.<MapSearchDataBean>emptyList()) {
            @Override
            public void convert(CommonViewHolder holder, MapSearchDataBean item, int position) {
                holder.setText2(R.id.tv_data, item.getValue());
                TextView textView = (TextView) holder.findView(R.id.tv_data);
                Drawable drawable = null;
                // A suggestion row gets a place icon only when it has a POI uid, and a vehicle row
                // gets a car icon; a suggestion with no uid shows no icon.
                if (item.getData() instanceof SuggestionResult.SuggestionInfo) {
                    if (!TextUtils.isEmpty(((SuggestionResult.SuggestionInfo) item.getData()).uid)) {
                        drawable = getResources().getDrawable(R.drawable.icon_place);
                    }
                } else if (item.getData() instanceof MyVehicleGpsListBean) {
                    drawable = getResources().getDrawable(R.drawable.icon_car);
                }
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                textView.setCompoundDrawablePadding(4);
                // The click branches on the row's payload type: a suggestion starts a POI detail
                // lookup, while a vehicle pans to its position and opens it as if its marker had
                // been tapped.
                holder.findView(R.id.tv_data).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the uid is sent; the map moves later in
                        // poiResultListener.onGetPoiDetailResult when the detail reply arrives.
                        if (item.getData() instanceof SuggestionResult.SuggestionInfo) {
                            final SuggestionResult.SuggestionInfo searchData = (SuggestionResult.SuggestionInfo) item.getData();
                            poiSearch.searchPoiDetail((new PoiDetailSearchOption())
                                    .poiUid(searchData.uid));


                        } else if (item.getData() instanceof MyVehicleGpsListBean) {
                            final MyVehicleGpsListBean searchData = (MyVehicleGpsListBean) item.getData();
                            // Rows only hold vehicles that passed this same check in
                            // filterVehiclesLocally.
                            if (!CoordinateValidator.isInvalid(searchData.getLatitude(),
                                    searchData.getLongitude())) {

                                // The position is converted the same way as in showVehicleMarkers,
                                // so it matches the marker's stored position.
                                LatLng ll = CoordinateUtil.convertFromGps(new LatLng(searchData.getLatitude(), searchData.getLongitude()));
                                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(
                                        ll, 15.0f);
                                baiduMap.animateMapStatus(msu);
                                // A bounds made of one point is used to ask the map for markers
                                // sitting on that exact spot; if several vehicles share it, the
                                // first one returned is opened.
                                LatLngBounds bounds = new LatLngBounds.Builder()
                                        .include(ll).build();
                                List<Marker> markers = baiduMap.getMarkersInBounds(bounds);
                                if (markers != null && !markers.isEmpty()) {
                                    Marker marker = markers.get(0);
                                    onMarkerClick(marker);
                                }
                            }
                        }
                        // Clearing the text also fires the watcher, which calls searchSuggestions
                        // with an empty keyword; the explicit clear and hide here make the panel
                        // close in any case.
                        searchResults.clear();
                        editSeach.setText("");
                        searchAdapter.setData(searchResults);
                        updateSearchResultVisibility();
                    }
                });


            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row holds only one line of text, so the list can declare fixed size.
        recyclerView.setHasFixedSize(true);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.line_gery)));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(searchAdapter);
    }

    /**
     * The frame holding the list is shown only when there is at least one row, and otherwise taken
     * out of the layout with GONE.
     */
    private void updateSearchResultVisibility() {
        if (searchResults.size() > 0) {
            frameLayout.setVisibility(View.VISIBLE);
        } else {
            frameLayout.setVisibility(View.GONE);
        }
    }

    private void initPoiSearch() {
        // 初始化poi检索模块
        poiSearch = PoiSearch.newInstance();
        // Detail replies go to poiResultListener, which pans the map.
        poiSearch.setOnGetPoiSearchResultListener(poiResultListener);
    }


    /**
     * Every edit, including programmatic setText calls, ends in searchSuggestions with the whole
     * current text.
     */
    private void initSearchInput() {
        editSeach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                searchSuggestions(editable.toString());
            }
        });
    }

    private void initMap() {
        baiduMap = mapview.getMap();
        mapview.showZoomControls(false);

        // 77dp of bottom padding keeps the map's centre and fitted bounds clear of the strip of UI
        // at the bottom of the layout.
        int offsetpx = DensityUtil.dip2px(this, 77);
        baiduMap.setViewPadding(0, 0, 0, offsetpx);

        // The icons load here, after the map exists; getMarkerIcon and the marker code depend on
        // them being set first.
        offlineIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_offline);
        flameoutIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_flameout);
        onlineIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_online);

        geoCoder.setOnGetGeoCodeResultListener(this);

        // Marker drawing waits for this callback; if the vehicle list came first, it is drawn
        // here.
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                mapLoaded = true;
                if (vehicleListLoaded) {
                    showVehicleMarkers(vehicleList);
                }
            }
        });
    }

    /**
     * An empty keyword clears and hides the list at once; otherwise local matches are added now,
     * but the adapter is only updated when the suggestion reply comes back.
     */
    public void searchSuggestions(String keyword) {
        searchResults.clear();
        if (!TextUtils.isEmpty(keyword)) {
            filterVehiclesLocally(keyword);
            // Suggestions are limited to one fixed city.
            suggestionSearch.requestSuggestion(new SuggestionSearchOption()
                    .keyword(keyword)
                    .city("杭州"));
        } else {
            searchAdapter.setData(searchResults);
            updateSearchResultVisibility();
        }

    }

    private void initSuggestionSearch() {
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(suggestionListener);
    }

    /**
     * Adds to searchResults without clearing it, so callers must clear first; vehicles with
     * invalid coordinates are skipped because selecting them could not move the map.
     */
    private void filterVehiclesLocally(String keyword) {
        if (vehicleList == null || vehicleList.size() == 0) {
            return;
        }
        for (MyVehicleGpsListBean item : vehicleList) {
            // A vehicle matches if the keyword matches its plate, its main user name or its serial
            // number, as decided by StringUtils.contains.
            if (StringUtils.contains(keyword, item.getLicensePlate()) ||
                    StringUtils.contains(keyword, item.getMainUserName()) ||
                    StringUtils.contains(keyword, item.getSerialNum())) {

                if (!CoordinateValidator.isInvalid(item.getLatitude(),
                        item.getLongitude())) {
                    MapSearchDataBean searchData = new MapSearchDataBean();
                    // The label shows the first field that matched, checked in the order plate,
                    // user name, serial; a vehicle matching on both plate and name is labelled
                    // with the plate.
                    if (StringUtils.contains(keyword, item.getLicensePlate())) {
                        searchData.setValue(item.getLicensePlate());
                    } else if (StringUtils.contains(keyword, item.getMainUserName())) {
                        searchData.setValue(item.getMainUserName());
                    } else {
                        searchData.setValue(item.getSerialNum());
                    }
                    searchData.setData(item);
                    searchResults.add(searchData);
                }
            }
        }
    }


    private void initBottomSheet() {


        // The sheet behavior is attached to the scroll view, which must be a direct child of
        // coordinatorLayout.
        bottomSheetBehavior = BottomSheetBehavior.from(nestedScrollView);
        coordinatorLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The height can only be read after layout; the listener removes itself so
                        // peek height is set once, from the sheet's first measured height.
                        int height = nestedScrollView.getHeight();
                        coordinatorLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // With peek height equal to the full height, the collapsed state used in
                        // onMarkerClick shows the whole sheet, and hiding it right after keeps it
                        // out of view until a marker is tapped.
                        bottomSheetBehavior.setPeekHeight(height);
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    }
                });

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Hiding the sheet by dragging or by code also closes the plate label above the
                // marker.
                if (newState == BottomSheetBehavior.STATE_HIDDEN)
                    baiduMap.hideInfoWindow();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * A placeholder stays up until the reply reaches showGpsList or showError, both of which call
     * hideEmpty.
     */
    private void loadVehicles() {
        showEmpty("加载车辆定位...");
        ((VehicleGpsPresenter) getPresenter()).loadGpsList();
    }


    /**
     * Stores the list and raises the flag before drawing, so a later onMapLoaded can draw from
     * vehicleList if the map is not ready yet.
     */
    @Override
    public void showGpsList(List<MyVehicleGpsListBean> vehicles) {
        hideEmpty();
        vehicleList = vehicles;
        vehicleListLoaded = true;
        if (mapLoaded) {
            showVehicleMarkers(vehicles);
        }

    }

    /**
     * Clears the loading placeholder and reports the message in a dialog; the map stays without
     * markers.
     */
    @Override
    public void showError(String errorMessage) {
        hideEmpty();
        showMessageDialog(errorMessage);
    }

    /**
     * Each marker carries its vehicle in a Bundle under "vehicleInfo", which onMarkerClick reads
     * back; the key must match in both places.
     */
    private void showVehicleMarkers(List<MyVehicleGpsListBean> vehicleGpsListBeanList) {
        if (vehicleGpsListBeanList != null) {
            // One vehicle is centred at street-level zoom 18; otherwise the camera is fitted to
            // the bounds of every vehicle drawn.
            if (vehicleGpsListBeanList.size() == 1) {
                MyVehicleGpsListBean vehicleGps = vehicleGpsListBeanList.get(0);
                if (!TextUtils.isEmpty(vehicleGps.getLatitude() + "")
                        && !TextUtils.isEmpty(vehicleGps.getLongitude() + "")) {
                    if (CoordinateValidator.isInvalid(vehicleGps.getLatitude(),
                            vehicleGps.getLongitude())) {
                        return;
                    }
                    BitmapDescriptor markerIcon = getMarkerIcon(vehicleGps.getVehicleStatus());
                    LatLng ll = CoordinateUtil.convertFromGps(new LatLng(vehicleGps.getLatitude(), vehicleGps.getLongitude()));
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("vehicleInfo", vehicleGps);
                    OverlayOptions option = new MarkerOptions()
                            .flat(true)
                            .anchor(0.5f, 0.5f)
                            .icon(markerIcon)
                            .position(ll)
                            .extraInfo(bundle);
                    baiduMap.addOverlay(option);
                    baiduMap.setOnMarkerClickListener(this);
                    // Zoom 18 is used because fitting bounds around a single point gives no useful
                    // zoom.
                    zoomToLocation(ll, 18);
                }
            } else {
                // Only vehicles with valid coordinates are added to the builder, so invalid ones
                // neither get a marker nor affect the fitted area.
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (MyVehicleGpsListBean vehicleGps : vehicleGpsListBeanList) {
                    BitmapDescriptor markerIcon = getMarkerIcon(vehicleGps.getVehicleStatus());

                    if (!TextUtils.isEmpty(vehicleGps.getLatitude() + "")
                            && !TextUtils.isEmpty(vehicleGps.getLongitude() + "")) {
                        LatLng ll;
                        if (!
                                CoordinateValidator.isInvalid(vehicleGps.getLatitude(),
                                        vehicleGps.getLongitude())) {
                            ll = CoordinateUtil.convertFromGps(new LatLng(vehicleGps.getLatitude(), vehicleGps.getLongitude()));
                            builder.include(ll);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("vehicleInfo", vehicleGps);
                            OverlayOptions option = new MarkerOptions()
                                    .flat(true)
                                    .anchor(0.5f, 0.5f)
                                    .icon(markerIcon)
                                    .position(ll)
                                    .extraInfo(bundle);
                            baiduMap.addOverlay(option);
                            baiduMap.setOnMarkerClickListener(this);
                        }
                    }
                }
                // Fits the camera to all markers drawn in the loop above.
                moveToBounds(builder);
            }
        }


    }

    /**
     * Maps the status string to an icon: "ignition_on" to online, "ignition_off" to flameout,
     * "offline" to offline; any other value gets the online icon.
     */
    private BitmapDescriptor getMarkerIcon(String status) {

        switch (status) {
            case "ignition_on":
                return onlineIcon;
            case "ignition_off":
                return flameoutIcon;
            case "offline":
                return offlineIcon;
            default:
                return onlineIcon;
        }
    }

    /**
     * 通过设置 MapStatus 设置地图级别，移动地图
     */
    public void moveToBounds(LatLngBounds.Builder builder) {
        // 设置地图中心点
        MapStatusUpdate mapstatus = MapStatusUpdateFactory.newLatLngBounds(builder.build());
        // newLatLngBounds picks both the centre and the zoom level, so all included points fit
        // inside the padded map area.
        baiduMap.animateMapStatus(mapstatus);

    }

    /**
     * Centres on the point and sets the given zoom in one animated step.
     */
    public void zoomToLocation(LatLng locationLatlng, float zoom) {
        // 设置地图中心点
        mapStatus = new MapStatus.Builder().target(locationLatlng).zoom(zoom).build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }


    /**
     * Fills the sheet from the marker's stored vehicle, starts a reverse geocode for the address,
     * and shows the plate above the marker.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Because the peek height equals the sheet height, collapsing opens the sheet fully.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Relies on the marker having been built in showVehicleMarkers, the only place extra info
        // is attached.
        selectedVehicle = (MyVehicleGpsListBean) marker.getExtraInfo().getSerializable("vehicleInfo");
        String address = selectedVehicle.getLicensePlate();
        if (!CoordinateValidator.isInvalid(selectedVehicle.getLatitude(),
                selectedVehicle.getLongitude())) {
            // The address is filled in asynchronously by onGetReverseGeoCodeResult; the other
            // sheet fields are set right away below.
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(CoordinateUtil.convertFromGps(new LatLng(selectedVehicle.getLatitude(),
                            selectedVehicle.getLongitude()))));
        }
        showVehicleInfo(selectedVehicle);
        showInfoWindow(marker.getPosition(), address);
        // Returning true tells the map the tap was handled.
        return true;
    }


    /**
     * Opens live tracking for the selected vehicle, passing its id under "vehicle_id"; with no
     * vehicle chosen it shows a message instead.
     */
    @OnClick(R.id.tv_next)
    public void onNextTrace() {

        if (selectedVehicle != null) {
            Bundle bundle = new Bundle();
            bundle.putString("vehicle_id", selectedVehicle.getVehicleId());
            navigateWithBundle(TrajectoryTrackingActivity.class, bundle);
        } else {
            showMessageDialog("该车数据有误!");
        }
    }

    /**
     * Opens track playback with the selected vehicle's id under the same "vehicle_id" key.
     */
    @OnClick(R.id.tv_next_play_back)
    public void onNextPlayBack() {
        Bundle bundle = new Bundle();
        bundle.putString("vehicle_id", selectedVehicle.getVehicleId());
        navigateWithBundle(TrackPlayBacActivity.class, bundle);
    }

    /**
     * The details screen receives the id under "vehicle_id_key", a different key from the tracking
     * screens.
     */
    @OnClick(R.id.tv_next_my_vheicle_details)
    public void onNextMyVheicleDetails() {
        Bundle bundle = new Bundle();
        bundle.putString("vehicle_id_key", selectedVehicle.getVehicleId());
        navigateWithBundle(MyCarDetialActivity.class, bundle);
    }


    /**
     * Clearing the text runs the watcher, which empties and hides the search list.
     */
    @OnClick(R.id.iv_delete)
    public void clearSearchData() {
        editSeach.setText("");
    }

    /**
     * Passes the whole vehicle object, not just its id, under the "TAG" key.
     */
    @OnClick(R.id.tv_next_surround_vehicle)
    public void onNextSurroundVehicle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("TAG", selectedVehicle);
        navigateWithBundle(SurroundingTheVehicleActivity.class, bundle);
    }


    /**
     * Fills every sheet field except the address, which the reverse geocode sets.
     */
    private void showVehicleInfo(MyVehicleGpsListBean vehicleGpsListBean) {

        ImageLoader.getInstance().loadImage(vehicleGpsListBean.getImgUrl(),
                R.drawable.img_vehicle,
                imgVehicle,
                4);
        // An empty plate is replaced by a placeholder label, the same one showInfoWindow uses.
        String plateStr = TextUtils.isEmpty(vehicleGpsListBean.getLicensePlate()) ? "未填写车牌号"
                : vehicleGpsListBean.getLicensePlate();
        tvPn.setText(com.wellador.org.ff.common.StringUtils.nullToEmpty(plateStr));

        // Status colour follows the same three values as the marker icons: grey when offline,
        // orange when the ignition is off, green when it is on or the value is unknown.
        switch (vehicleGpsListBean.getVehicleStatus()) {
            case "offline":
                tvVehicleStatus.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
                break;
            case "ignition_off":
                tvVehicleStatus.setTextColor(ContextCompat.getColor(this, R.color.orange_reduction));
                break;
            case "ignition_on":
                tvVehicleStatus.setTextColor(ContextCompat.getColor(this, R.color.green));
                break;
            default:
                tvVehicleStatus.setTextColor(ContextCompat.getColor(this, R.color.green));
                break;
        }
        // The shown text comes from VehicleOpratingStatus, while the colour above is chosen from
        // the raw value.
        tvVehicleStatus.setText(VehicleOpratingStatus.getVehicleStatus(vehicleGpsListBean.getVehicleStatus()));
        tvVehicleType.setText("装备类型:" + com.wellador.org.ff.common.StringUtils.nullToEmpty(vehicleGpsListBean.getOrgVehicleTypeName()));
        tvVehicleOrg.setText("组织:" + com.wellador.org.ff.common.StringUtils.nullToEmpty(vehicleGpsListBean.getOrgName()));
        tvVehicleDriver.setText("司机:" + com.wellador.org.ff.common.StringUtils.nullToEmpty(vehicleGpsListBean.getMainUserName()));
    }

    /**
     * 显示车牌号信息
     *
     * @param ll
     */
    private void showInfoWindow(LatLng ll, String plate) {
        // A plain Button is used as the info window's content, labelled with the plate or the
        // placeholder when it is empty.
        Button button = new Button(this);
        if (TextUtils.isEmpty(plate)) {
            button.setText("未填写车牌号");
        } else {
            button.setText(plate);
        }
        // The offset of -35 lifts the label above the marker's centre, where the marker is
        // anchored.
        InfoWindow infoWindow = new InfoWindow(button, ll, -35);
        baiduMap.showInfoWindow(infoWindow);
    }

    //地理编码检索，是指将社会通用的街道地址描述转换为空间坐标系统中的坐标，通过地址来查询坐标点。
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // Only address-to-coordinate replies arrive here, and this activity never starts such a
        // lookup.
        if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {

        }
    }

    //反地理编码检索，是指将空间坐标name系统中的坐标转换为社会通用的街道地址描述。
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // The log runs only after the null check below.
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            // The address is written straight into the sheet; any failure or empty reply shows a
            // no-location text instead.
            Log.e("反地理编码:", result.getAddress() + "");
            tvAddress.setText(result.getAddress());
        } else {
            tvAddress.setText("暂无位置信息");
        }
    }

    /**
     * The map view has to follow the activity's lifecycle, so each lifecycle method hands off to
     * it.
     */
    @Override
    protected void onResume() {
        //在activity执行onResume时执行mapview. onResume ()，重新绘制加载地图
        mapview.onResume();
        super.onResume();

    }

    @Override
    protected void onPause() {
        //在activity执行onPause时执行mapview. onPause ()，暂停地图的绘制
        mapview.onPause();
        super.onPause();
    }

    /**
     * The map view is destroyed first, then the three search clients, then the shared icons.
     */
    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时执行mapview. onDestroy ()，销毁地图
        mapview.onDestroy();
        geoCoder.destroy();
        poiSearch.destroy();
        suggestionSearch.destroy();
        // The icons are static, so recycling them here affects any other live instance of this
        // screen until initMap loads them again.
        offlineIcon.recycle();
        onlineIcon.recycle();
        flameoutIcon.recycle();
        super.onDestroy();
    }
}

/*
 * Shows a map centred on one vehicle passed in through the intent, puts a status-coloured marker
 * on every other vehicle with valid coordinates and lists the ones within 20 km in a bottom sheet,
 * nearest first. The vehicle list comes from a JSON string parsed in handleArguments and is fed to
 * showVehicles. The search box merges local vehicle matches with Baidu suggestions, and picking a
 * result moves the centre to that vehicle or place. Each recentre follows one order: set
 * currentLocation, rebuild the centre icon, refreshNearbyMarkers (which fills nearbyVehicles and
 * the overlays list), draw the centre marker and circle, then hand nearbyVehicles to the list
 * adapter and resize the bottom sheet. The marker icons are static fields, so they must be loaded
 * before any markers are drawn.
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
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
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
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.reflect.TypeToken;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.CoordinateUtil;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.adapter.CommonViewHolder;
import com.wellador.org.ff.common.util.StringUtils;
import com.wellador.org.ff.common.divider.DividerLinearLayout;
import com.wellador.org.ff.experience.base.GsonManager;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.adapter.SurroundingTheVehicleAdapter;
import com.wellador.org.ff.toolbox.mycar.bean.MapSearchDataBean;
import com.wellador.org.ff.toolbox.mycar.bean.MyVehicleGpsListBean;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.util.CoordinateValidator;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.view.GpsTrackView;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.presenter.GpsTrackPresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Class description:周边车辆
 */
public class SurroundingTheVehicleActivityCopy extends MvpLecActivity implements GpsTrackView {
    /**
     * Receives the POI detail that a tapped place suggestion asks for (see the search list click
     * handler) and recentres the map on that place.
     */
    OnGetPoiSearchResultListener poiSearchListener = new OnGetPoiSearchResultListener() {

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
            // The result location goes through the same convertFromGps call as vehicle coordinates
            // before it becomes the new centre.
            currentLocation = CoordinateUtil.convertFromGps(result.getLocation());


            // The centre marker is labelled with the place address, not a plate; the icon must be
            // rebuilt before showCenterMarker reads the static centerMarkerIcon.
            createCenterMarkerIcon(result.getAddress());

            // An empty id is passed, so the only vehicles left out are those whose own id is
            // empty; every other vehicle with valid coordinates gets a marker.
            refreshNearbyMarkers("", currentLocation, vehicleList);
            showCenterMarker(currentLocation);
            showRangeCircle(currentLocation);

            vehicleAdapter.setVehicles(nearbyVehicles);

            updateBottomSheet(nearbyVehicles.size());

        }

        @Override
        public void onGetPoiResult(PoiResult result) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult result) {

        }
    };
    /**
     * Called asynchronously after searchSuggestions has cleared suggestionList and added local
     * vehicle matches, so map suggestions are appended after those matches.
     */
    OnGetSuggestionResultListener suggestionListener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            // A null or empty result adds nothing, but the adapter and panel are still refreshed
            // below so the local matches are shown.
            if (suggestionResult != null && suggestionResult.getAllSuggestions() != null && suggestionResult.getAllSuggestions().size() > 0) {
                List<SuggestionResult.SuggestionInfo> list = suggestionResult.getAllSuggestions();

                for (SuggestionResult.SuggestionInfo info : list) {
                    final MapSearchDataBean<SuggestionResult.SuggestionInfo
                            > bean = new MapSearchDataBean<>();
                    bean.setValue(info.key);
                    bean.setData(info);
                    suggestionList.add(bean);
                }
            }
            searchAdapter.setData(suggestionList);
            updateSearchListVisibility();
        }
    };
    /**
     * Height cache for the bottom sheet: itemHeight is the whole vehicle list height, titleHeight
     * the header height and listItemHeight one row; while listItemHeight is 0 updateBottomSheet
     * measures again.
     */
    int itemHeight;
    int titleHeight;
    int listItemHeight;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.imgv_del)
    ImageView imgvDel;
    @BindView(R.id.llay_bottom_sheet)
    LinearLayout llayBottomSheet;
    @BindView(R.id.llay_title)
    DividerLinearLayout llayTitle;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorlayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.seach_content)
    FrameLayout seachContent;
    /**
     * 显示地图
     */
    private BaiduMap baiduMap;
    /**
     * 地图标记的点击监听器
     */
    private CircumVehicleMarkerListener markerClickListener;

    /**
     * 底部弹窗所要显示的周边车辆
     */
    private SurroundingTheVehicleAdapter vehicleAdapter;

    /**
     * 当前所在的位置   百度经纬度坐标
     */
    private LatLng currentLocation;

    /**
     * 车辆列表
     */
    private List<MyVehicleGpsListBean> vehicleList = new ArrayList<>();
    /**
     * Only handed to SurroundingTheVehicleAdapter; the activity makes no geocoding calls itself.
     */
    private GeoCoder geoCoder = GeoCoder.newInstance();
    /**
     * 每个车辆标识图片
     */
    private static BitmapDescriptor offlineIcon;
    /**
     * Static, so every instance shares these descriptors; loadMarkerIcons must run before
     * iconForStatus is used, or it returns null.
     */
    private static BitmapDescriptor flameoutIcon;
    private static BitmapDescriptor onlineIcon;
    /**
     * 中心点标识
     */
    private static BitmapDescriptor centerMarkerIcon;

    /**
     * Kept so the previous centre marker and circle can be removed before new ones are drawn,
     * leaving at most one of each on the map.
     */
    private Marker centerMarker;
    private Overlay rangeCircle;
    /**
     * 附近车辆
     */
    private List<MyVehicleGpsListBean> nearbyVehicles = new ArrayList<>();
    /**
     * Wraps the NestedScrollView scroll; only its peek height and state are changed, in
     * updateBottomSheet.
     */
    private BottomSheetBehavior<NestedScrollView> bottomSheetBehavior;
    /**
     * bottom sheet滚动view
     */
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    private SuggestionSearch suggestionSearch;
    private PoiSearch poiSearch;

    /**
     * Set once from the intent extra "TAG"; handleArguments and showVehicles dereference it, so
     * the screen needs that extra.
     */
    private MyVehicleGpsListBean currentVehicle;
    @BindView(R.id.show_map_back)
    ImageView showMapBack;
    @BindView(R.id.show_mv)
    MapView showMv;
    @BindView(R.id.recycleview_vehicle)
    RecyclerView recycleviewVehicle;

    /**
     * Shared by local vehicle matches and Baidu suggestions; each bean keeps its source object in
     * data, which decides its icon and click action.
     */
    private CommonRecyclerAdapter searchAdapter;
    private List<MapSearchDataBean> suggestionList = new ArrayList<>();

    @Override
    public BasePresenter2 createPresenter() {
        // The presenter is always a new GpsTrackPresenter from retry().
        return retry();
    }

    public GpsTrackPresenter retry() {

        return new GpsTrackPresenter();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void showMessage3(String msg) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public void handleArguments(Bundle savedInstanceState) {
        // The map must be obtained first, because initMap and every marker or circle call use
        // baiduMap.
        baiduMap = showMv.getMap();
        // Must precede createCenterMarkerIcon, which reads the plate of currentVehicle.
        readIntentExtras();
        createCenterMarkerIcon(getDisplayPlate(currentVehicle));
        initMap();
        loadMarkerIcons();
        initSuggestionSearch();// 初始化sug service
        initPoiSearch();
        initSearchList();//初始化搜索list
        initSearchInput();// 初始化搜索input
        initBottomSheet();
        // Creates vehicleAdapter, which showVehicles uses below, so this call has to come first.
        initVehicleList();
        // Parses the vehicleGps JSON string into a BaseResult whose data is the list of vehicles;
        // the cast relies on the TypeToken giving List<MyVehicleGpsListBean>.
        vehicleList= (List<MyVehicleGpsListBean>) ((BaseResult) GsonManager.getInstance().getGson()
                .fromJson(JsonToString.getInstance().vehicleGps, new TypeToken<BaseResult<List<MyVehicleGpsListBean>>>(){}.getType())).getData();
        showVehicles(vehicleList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_surrounding_the_vehicle2;
    }

    /**
     * Renders the layout with the given label to a bitmap and stores it in the static
     * centerMarkerIcon; it only takes effect on the next showCenterMarker call.
     */
    private void createCenterMarkerIcon(String plateNumber) {
        View view = View.inflate(SurroundingTheVehicleActivityCopy.this, R.layout.view_inwindows_centre_vehicle_marker, null);
        TextView tvInwindowPlateNumber = (TextView) view.findViewById(R.id.tv_inwindow_plateNumber);
        tvInwindowPlateNumber.setText(plateNumber);
        centerMarkerIcon = BitmapDescriptorFactory.fromView(view);
    }


    /**
     * Falls back from plate to VIN to a fixed placeholder: a vehicle with an empty plate and VIN
     * "ABC123" shows "ABC123", one with neither shows "暂无车牌".
     */
    private String getDisplayPlate(MyVehicleGpsListBean currentVehicle) {
        String licensePlate = currentVehicle.getLicensePlate();
        licensePlate = TextUtils.isEmpty(licensePlate) ? currentVehicle.getVin() : licensePlate;
        licensePlate = TextUtils.isEmpty(licensePlate) ? "暂无车牌" : licensePlate;
        return licensePlate;
    }

    @OnClick(R.id.imgv_del)
    public void onImgDelete() {
        // Setting empty text fires afterTextChanged, which clears the suggestion list and hides
        // the results panel.
        etSearchContent.setText("");
    }

    /**
     * 显示中心点标记
     *
     * @param latLng 位置
     */
    private void showCenterMarker(LatLng latLng) {
        // Removes the old centre marker so recentring never leaves two on the map.
        if (null != centerMarker) {
            centerMarker.remove();
        }

        // A zIndex is set only on this marker, so it is drawn above overlays with a lower zIndex.
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .icon(centerMarkerIcon)
                .zIndex(10);
        centerMarker = (Marker) baiduMap.addOverlay(markerOptions);

        // Animates the camera to the new centre at zoom level 14.
        MapStatusUpdate u2 = MapStatusUpdateFactory.newLatLngZoom(latLng, 14.0f);
        baiduMap.animateMapStatus(u2);

        // Every centre change also redraws the range circle here, so callers do not need their own
        // circle call for it.
        showRangeCircle(latLng);
    }

    /**
     * 显示以当前定位为中心的周边车辆范围
     *
     * @param latLng 中心点
     */
    private void showRangeCircle(LatLng latLng) {
        // Keeps a single range circle on the map by removing the previous overlay first.
        if (null != rangeCircle) {
            rangeCircle.remove();
        }

        // Radius is 2500 m around the centre; the bottom sheet list uses its own 20000 m cut-off
        // in refreshNearbyMarkers, not this circle.
        CircleOptions ooCircle = new CircleOptions()
                .fillColor(0x384d73b3)
                .center(latLng)
                .stroke(new Stroke(3, 0x784d73b3))
                .radius(2500);
        rangeCircle = baiduMap.addOverlay(ooCircle);
    }


    /**
     * 读取上一个界面传递过来的数据
     */
    private void readIntentExtras() {
        // Without extras nothing is set, and currentVehicle stays null.
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            currentVehicle = (MyVehicleGpsListBean) extras.getSerializable("TAG");
            // The intent vehicle's GPS point is converted before use; moveToOwnVehicle may later
            // replace it with the same vehicle's position from the parsed list.
            currentLocation = CoordinateUtil.convertFromGps(
                    new LatLng(currentVehicle.getLatitude(), currentVehicle.getLongitude()));
        }
    }


    private void initPoiSearch() {
        // 初始化poi检索
        poiSearch = PoiSearch.newInstance();
        // Detail lookups started from the search list deliver their result to poiSearchListener.
        poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);
    }

    /**
     * 初始化周边车辆列表
     */
    private void initVehicleList() {
        // 比如设置RecyclerView的第一条Item在当前已经可见的情况下，也会回调onLayout方法。
        // 所以如果你知道Adapter的内容不会改变导致RecyclerView的宽高发生变化的时候，可以加上这一行代码
        recycleviewVehicle.setHasFixedSize(true);
        recycleviewVehicle.setLayoutManager(new LinearLayoutManager(this));
        int dividerDrawable = R.color.line_gery;
        final Drawable divider = new ColorDrawable(ContextCompat.getColor(this, dividerDrawable));
        new DividerItemDecoration(this, LinearLayoutManager.VERTICAL).setDrawable(divider);
        recycleviewVehicle.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // Starts with an immutable empty list; rows appear only when setVehicles passes in
        // nearbyVehicles.
        recycleviewVehicle.setAdapter(vehicleAdapter = new SurroundingTheVehicleAdapter(Collections.<MyVehicleGpsListBean>emptyList(), geoCoder));
    }

    /**
     * 初始化搜索结果列表
     */
    private void initSearchList() {

        // Rows show the bean value with a left icon that depends on the type of its data object.
        searchAdapter = new CommonRecyclerAdapter<MapSearchDataBean>(this, R.layout.layout_map_search_data_item_, Collections.emptyList()) {
            @Override
            public void convert(CommonViewHolder h, final MapSearchDataBean item, int position) {
                h.setText2(R.id.tv_data, item.getValue());
                TextView tv = (TextView) h.findView(R.id.tv_data);
                Drawable drawable = null;
                // Place icon only for suggestions with a non-empty uid; suggestions without a uid
                // and objects of other types get no icon.
                if (item.getData() instanceof SuggestionResult.SuggestionInfo) {
                    final SuggestionResult.SuggestionInfo bean = (SuggestionResult.SuggestionInfo) item.getData();
                    if (!TextUtils.isEmpty(bean.uid)) {
                        drawable = getResources().getDrawable(R.drawable.icon_place);
                    }
                } else if (item.getData() instanceof MyVehicleGpsListBean) {
                    drawable = getResources().getDrawable(R.drawable.icon_car);
                }

                // Passing a null drawable clears any icon left from a previous use of a recycled
                // row.
                tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);//显示在左边
                tv.setCompoundDrawablePadding(4);
                // Click behaviour also depends on the data type; suggestions start a detail
                // search, vehicles recentre right away.
                h.findView(R.id.tv_data).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getData() instanceof SuggestionResult.SuggestionInfo) {
                            final SuggestionResult.SuggestionInfo bean = (SuggestionResult.SuggestionInfo) item.getData();
                            // Asynchronous; the map is updated later in onGetPoiDetailResult,
                            // using the uid of the suggestion.
                            poiSearch.searchPoiDetail(new PoiDetailSearchOption()
                                    .poiUid(bean.uid));
                        } else if (item.getData() instanceof MyVehicleGpsListBean) {
                            MyVehicleGpsListBean currentVehicle = (MyVehicleGpsListBean) item.getData();
                            // Reads the tapped vehicle, not the field currentVehicle, and converts
                            // its GPS point into the new centre.
                            currentLocation = CoordinateUtil.convertFromGps(
                                    new LatLng(currentVehicle.getLatitude(), currentVehicle.getLongitude()));

                            createCenterMarkerIcon(getDisplayPlate(currentVehicle));
                            // Passes the tapped vehicle's id so it is left out of the markers and
                            // nearby list, since it is shown as the centre marker.
                            refreshNearbyMarkers(currentVehicle.getVehicleId(), currentLocation, vehicleList);
                            showCenterMarker(currentLocation);
                            showRangeCircle(currentLocation);

                            vehicleAdapter.setVehicles(nearbyVehicles);

                            updateBottomSheet(nearbyVehicles.size());
                        }
                        // Whatever was tapped, the result list is emptied and the panel hidden.
                        suggestionList.clear();
                        searchAdapter.setData(suggestionList);
                        updateSearchListVisibility();
                    }
                });
            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setHasFixedSize(true);
        int dividerDrawable = R.color.line_gery;
        final Drawable divider = new ColorDrawable(ContextCompat.getColor(this, dividerDrawable));
        new DividerItemDecoration(this, LinearLayoutManager.VERTICAL).setDrawable(divider);
        recyclerview.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerview.setAdapter(searchAdapter);
    }

    private void updateSearchListVisibility() {
        // The results panel is visible only when suggestionList holds at least one entry.
        if (suggestionList.size() > 0) {
            seachContent.setVisibility(View.VISIBLE);
        } else {
            seachContent.setVisibility(View.GONE);
        }
    }

    private void initSuggestionSearch() {
        // 初始化建议搜索模块，注册建议搜索事件监听
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(suggestionListener);
    }

    /**
     * 搜索车辆
     *
     * @param value 要搜索的内容
     */
    public void searchSuggestions(String value) {
        // Cleared on every text change so results from the previous input are not kept.
        suggestionList.clear();
        if (!TextUtils.isEmpty(value)) {
            addLocalMatches(value);
            // The city is fixed to 杭州; results arrive in suggestionListener, which refreshes the
            // adapter, so local matches are not shown until that callback runs.
            suggestionSearch.requestSuggestion((new SuggestionSearchOption())
                    .keyword(value).city("杭州")
            );
        } else {
            // Empty input clears and hides the list at once, with no remote request.
            searchAdapter.setData(suggestionList);
            updateSearchListVisibility();
        }
    }

    private void initSearchInput() {
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the programmatic clear from the delete button.
                searchSuggestions(s.toString());
            }
        });
    }

    /**
     * 底部弹出窗口
     */
    private void initBottomSheet() {
        // scroll must be the child that carries a BottomSheetBehavior in the CoordinatorLayout, or
        // BottomSheetBehavior.from throws.
        bottomSheetBehavior = BottomSheetBehavior.from(scroll);
    }

    /**
     * 返回按钮点击
     */
    @Override
    @OnClick(R.id.show_map_back)
    public void onBack() {
        finish();
    }

    /**
     * 将本地车辆与输入进行匹配，把车牌号、用户名或序列号匹配上的车辆加入搜索结果
     *
     * @param value 输入
     */
    private void addLocalMatches(String value) {
        // A null or empty vehicle list adds no local matches.
        if (vehicleList == null || vehicleList.size() == 0) {
            return;
        }
        for (MyVehicleGpsListBean vehicle : vehicleList) {
            // A vehicle matches when StringUtils.contains matches on its plate, main user name or
            // serial number.
            if (StringUtils.contains(value, vehicle.getLicensePlate())
                    || StringUtils.contains(value, vehicle.getMainUserName())
                    || StringUtils.contains(value, vehicle.getSerialNum())) {
                // Matching vehicles with invalid coordinates are skipped, because tapping them
                // would recentre on a bad point.
                if (CoordinateValidator.isInvalid(vehicle.getLatitude(), vehicle.getLongitude())) {
                    continue;
                }
                final MapSearchDataBean<MyVehicleGpsListBean
                        > bean = new MapSearchDataBean<>();
                // The shown text is the first field that matched, checked in the order plate, user
                // name, serial number.
                if (StringUtils.contains(value, vehicle.getLicensePlate())) {
                    bean.setValue(vehicle.getLicensePlate());
                } else if (StringUtils.contains(value, vehicle.getMainUserName())) {
                    bean.setValue(vehicle.getMainUserName());
                } else {
                    bean.setValue(vehicle.getSerialNum());
                }
                bean.setData(vehicle);
                suggestionList.add(bean);
            }
        }
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // Normal map with the traffic layer on; marker taps go to CircumVehicleMarkerListener.
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        baiduMap.setTrafficEnabled(true);
        markerClickListener = new CircumVehicleMarkerListener();
        baiduMap.setOnMarkerClickListener(markerClickListener);

    }

    /**
     * 加载状态图标
     */
    private void loadMarkerIcons() {
        // Overwrites the shared static descriptors each time an instance starts.
        offlineIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_offline);
        flameoutIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_flameout);
        onlineIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_online);


    }

    @Override
    public void showVehicles(List<MyVehicleGpsListBean> vehicles) {
        // Replaces the list that local search and later recentres read.
        vehicleList = vehicles;
        // Recentres on the current vehicle if it is in the list with valid coordinates; otherwise
        // currentLocation stays as read from the intent.
        moveToOwnVehicle(vehicles);
        // Leaves out the current vehicle, which is shown by the centre marker instead.
        refreshNearbyMarkers(currentVehicle.getVehicleId(), currentLocation, vehicles);

        vehicleAdapter.setVehicles(nearbyVehicles);
        updateBottomSheet(nearbyVehicles.size());
    }

    /**
     * bottoms sheet高度设置
     */
    private void updateBottomSheet(final int vehicleCount) {
        // listItemHeight is 0 until a row height has been measured; after that the cached heights
        // are reused.
        if (listItemHeight == 0) {
            // itemHeight is the height of the whole vehicle list, later divided by the vehicle
            // count to get one row.
            itemHeight = recycleviewVehicle.getHeight();
            titleHeight = llayTitle.getHeight();
            // With vehicles to show but a height still 0, the views have not been laid out yet, so
            // measuring waits for the next global layout.
            if ((itemHeight == 0 && vehicleCount > 0) || (titleHeight == 0 && vehicleCount > 0)) {
                // 等布局完成后再取高度
                coordinatorlayout.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Removes itself first so the measurement runs once per
                                // registration.
                                coordinatorlayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                itemHeight = recycleviewVehicle.getHeight();
                                titleHeight = llayTitle.getHeight();
                                // Safe to divide: this branch is only registered when vehicleCount
                                // > 0. Example: list height 600 px over 4 vehicles gives a 150 px
                                // row; with an 80 px title the peek is 230 px, showing one row
                                // under the title.
                                listItemHeight = itemHeight / vehicleCount;
                                bottomSheetBehavior.setPeekHeight(listItemHeight + titleHeight);
                                // State 4 is BottomSheetBehavior's collapsed state, so the sheet
                                // rests at the peek height just set.
                                if (bottomSheetBehavior.getState() != 4) {
                                    bottomSheetBehavior.setState(4);
                                }
                            }
                        });
            } else {
                // With heights already known, the row height is measured now when there are
                // vehicles. With no vehicles, the sheet is collapsed with nothing peeking.
                if (vehicleCount > 0) {
                    // Reached with vehicles only when both heights are non-zero; integer division
                    // can still give 0, for example 3 px over 4 vehicles, and then the next call
                    // measures again.
                    listItemHeight = itemHeight / vehicleCount;
                    bottomSheetBehavior.setPeekHeight(listItemHeight + titleHeight);
                } else {
                    bottomSheetBehavior.setPeekHeight(0);
                }
                bottomSheetBehavior.setState(4);
            }
        } else {
            // Later calls reuse the cached row height; an empty list hides the sheet by peeking 0.
            if (vehicleCount == 0) {
                bottomSheetBehavior.setPeekHeight(0);
            } else {
                bottomSheetBehavior.setPeekHeight(listItemHeight + titleHeight);
            }
            bottomSheetBehavior.setState(4);
        }
    }

    /**
     * 地图显示当前车辆位置作为中心点
     *
     * @param vehicles 所有车辆
     */
    private void moveToOwnVehicle(List<MyVehicleGpsListBean> vehicles) {
        // Looks up the current vehicle by id in the fresh list; if it is not found, the map is not
        // moved.
        for (MyVehicleGpsListBean o : vehicles) {
            if (TextUtils.equals(currentVehicle.getVehicleId(), o.getVehicleId())) {
                // Invalid coordinates leave currentLocation unchanged and draw no centre marker.
                if (CoordinateValidator.isInvalid(o.getLatitude(), o.getLongitude())) {
                    // 经纬度异常, 不进行显示
                    return;
                }
                currentLocation = CoordinateUtil.convertFromGps(new LatLng(o.getLatitude(), o.getLongitude()));
                LatLng latLng = CoordinateUtil.convertFromGps(new LatLng(o.getLatitude(), o.getLongitude()));
                showCenterMarker(currentLocation);
                showRangeCircle(currentLocation);
                return;
            }
        }
    }

    /**
     * 计算车辆距离，更新车辆标记位置。
     *
     * @param currentVehicleId 当前所选中的车辆
     * @param currentLocation  中心点位置
     * @param vehicles         所有的车辆
     */
    private void refreshNearbyMarkers(String currentVehicleId, LatLng currentLocation, List<MyVehicleGpsListBean> vehicles) {
        // Rebuilt on every call; the adapter is handed this list afterwards.
        nearbyVehicles.clear();
        // Removes every overlay recorded in overlays from the map before new vehicle markers are
        // added.
        if (overlays.size() > 0) {
            for (Overlay overlay : overlays) {
                overlay.remove();
            }
        }

        // Markers are added for every valid vehicle except the selected one, whatever its
        // distance.
        for (MyVehicleGpsListBean vehicle : vehicles) {
            if (CoordinateValidator.isInvalid(vehicle.getLatitude(), vehicle.getLongitude())
                    || TextUtils.equals(currentVehicleId, vehicle.getVehicleId())) {
                continue;
            }

            LatLng vehicleLocation = CoordinateUtil.convertFromGps(new LatLng(vehicle.getLatitude(), vehicle.getLongitude()));
            BitmapDescriptor bitmap = iconForStatus(vehicle.getVehicleStatus());
            // Straight-line distance in metres from the centre; stored on the bean for sorting and
            // for the marker info window.
            Double distance = DistanceUtil.getDistance(currentLocation, vehicleLocation);
            vehicle.setDistance(distance);

            Bundle bundle = new Bundle();
            // The marker carries the vehicle under "circumVehicle" so the click listener can read
            // it back.
            bundle.putSerializable("circumVehicle", vehicle);

            // Flat marker anchored at its centre, so the icon sits on the vehicle's point.
            MarkerOptions markerOptions = new MarkerOptions()
                    .flat(true)
                    .anchor(0.5f, 0.5f)
                    .icon(bitmap)
                    .position(vehicleLocation)
                    .extraInfo(bundle);
            overlays.add(baiduMap.addOverlay(markerOptions));

            // Only vehicles under 20000 m go to the bottom sheet list.
            if (distance < 20000) {
                nearbyVehicles.add(vehicle);
            }
        }

        // Sorted ascending by distance: distances 1200 and 300 end up as 300, 1200.
        if (nearbyVehicles.size() > 1) {
            Collections.sort(nearbyVehicles, new Comparator<MyVehicleGpsListBean>() {
                @Override
                public int compare(MyVehicleGpsListBean lhs, MyVehicleGpsListBean rhs) {
                    return compareByDistance(lhs, rhs);
                }

                public int compareByDistance(MyVehicleGpsListBean lhs, MyVehicleGpsListBean rhs) {
                    // Returns 1 when lhs is farther, 0 when the compared distance values are
                    // equal, otherwise -1.
                    if ((lhs.getDistance() - rhs.getDistance()) > 0) {
                        return 1;
                    }
                    if (lhs.getDistance() == rhs.getDistance()) {
                        return 0;
                    }
                    return -1;
                }
            });
        }
    }

    private BitmapDescriptor iconForStatus(String status) {
        // Switching on a String throws NullPointerException if status is null.
        switch (status) {
            case "offline":
                return offlineIcon;
            case "ignition_off":
                return flameoutIcon;
            case "ignition_on":
                return onlineIcon;
            // Unknown statuses fall back to the online icon.
            default:
                return onlineIcon;
        }
    }

    private static String formatDistance(double distance) {
        boolean inKilometers = false;
        // Example: 1500 m becomes 1.5 and is shown as "1.5km"; 850 stays in metres as "850.0m".
        if (distance >= 1000) { // 不小于1km时用km显示
            distance = distance / 1000;
            inKilometers = true;
        }
        // "#.0" always prints one decimal and drops a zero integer part, so 0.5 m prints as ".5m".
        final DecimalFormat df = new DecimalFormat("#.0");
        return df.format(distance) + (inKilometers ? "km" : "m");
    }




    /**
     * 显示周边车辆小图标上面的infoWindow
     */
    private class CircumVehicleMarkerListener implements BaiduMap.OnMarkerClickListener {

        @Override
        public boolean onMarkerClick(Marker marker) {
            // The centre marker carries no extra info, so tapping it shows no window.
            Bundle bundle = marker.getExtraInfo();
            if (bundle != null) {
                MyVehicleGpsListBean vehicle = (MyVehicleGpsListBean) bundle.getSerializable("circumVehicle");
                if (vehicle != null) {
                    LatLng postion = marker.getPosition();
                    View view = LayoutInflater.from(SurroundingTheVehicleActivityCopy.this).inflate(R.layout.view_inwindows_circum_vehicle_pn, null);

                    // The window is placed at the marker position with a y offset of -20.
                    InfoWindow infoWindow = new InfoWindow(view, postion, -20);

                    TextView tvInwindowPlateNumber = (TextView) view.findViewById(R.id.tv_inwindow_plateNumber);
                    TextView tvInwindowDistance = (TextView) view.findViewById(R.id.tv_inwindow_distance);
                    tvInwindowPlateNumber.setText(getDisplayPlate(vehicle));
                    String distance = "距离" + formatDistance(vehicle.getDistance());
                    Spannable spannable = new Spannable.Factory().newSpannable(distance);
                    ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(SurroundingTheVehicleActivityCopy.this, R.color.text_light_kumquat_color));
                    // The span starts at index 2, after the two-character prefix "距离", so only the
                    // formatted distance is coloured.
                    spannable.setSpan(span, 2, distance.length(), 0);
                    tvInwindowDistance.setText(spannable);
                    baiduMap.showInfoWindow(infoWindow);
                }
            }
            return false;
        }
    }

    /**
     * Holds every vehicle marker added by refreshNearbyMarkers so the next refresh can remove
     * them; the centre marker and circle are tracked separately.
     */
    private List<Overlay> overlays = new ArrayList<>();

}

/*
 * Shows one vehicle's position on a Baidu map with a 2500-radius circle, marks the other vehicles
 * from a GPS list, and fills a bottom-sheet list with those under 20000 from the centre, sorted by
 * distance. handleArguments reads the starting vehicle from the intent, sets up the map, searches
 * and lists, then asks the presenter for the GPS list; showGpsList stores it and rebuilds
 * everything through refreshCircumVehicles. The search box merges local vehicle matches with Baidu
 * suggestions. Tapping a place runs a POI detail search whose callback recentres the map, while
 * tapping a vehicle recentres on it directly. The shared state is centerLatLng, vehicles,
 * circumVehicles and the overlay lists, and every recentring path updates them in the same order.
 */
package com.wellador.org.ff.toolbox.mycar.myvehicledetail;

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
import com.baidu.mapapi.map.OverlayOptions;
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
import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.baidu.mapapi.utils.DistanceUtil;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.adapter.CommonViewHolder;
import com.wellador.org.ff.common.util.StringUtils;
import com.wellador.org.ff.common.divider.DividerLinearLayout;
import com.wellador.org.ff.common.CoordinateUtil;
import com.wellador.org.ff.toolbox.mycar.adapter.SurroundingTheVehicleAdapter;
import com.wellador.org.ff.toolbox.mycar.bean.MapSearchDataBean;
import com.wellador.org.ff.toolbox.mycar.bean.MyVehicleGpsListBean;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.presenter.GpsTrackPresenter;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.view.GpsTrackView;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.util.CoordinateValidator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 我的车辆/车辆详情/周边车辆。
 */
public class SurroundingTheVehicleActivity
        extends MvpLecActivity<GpsTrackPresenter>
        implements GpsTrackView {

    /**
     * Obtained from showMv at the start of handleArguments; every map call below depends on that
     * having happened first.
     */
    private BaiduMap baiduMap;

    /**
     * Created with the activity, handed to the vehicle list adapter, and destroyed in onDestroy.
     */
    private GeoCoder geoCoder = GeoCoder.newInstance();
    @BindView(R.id.show_map_back)
    ImageView showMapBack;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.recycleview_vehicle)
    RecyclerView recycleviewVehicle;
    @BindView(R.id.imgv_del)
    ImageView imgvDel;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorlayout;
    @BindView(R.id.show_mv)
    MapView showMv;

    /**
     * Container for the suggestion list; updateSearchVisibility shows it only while searchResults
     * is non-empty.
     */
    @BindView(R.id.seach_content)
    FrameLayout seachContent;
    @BindView(R.id.llay_title)
    DividerLinearLayout llayTitle;
    /**
     * Zero means the bottom-sheet row height has not been measured yet, and updateBottomSheet
     * measures on the next call; once non-zero it is reused for all later calls.
     */
    int itemHeight;
    int vehicleListHeight;
    int titleHeight;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.llay_bottom_sheet)
    LinearLayout llayBottomSheet;

    private MyVehicleGpsListBean myVehicle;
    /**
     * Rendered by updateCenterMarker from the current plate or address, and read by the next
     * moveCenterMarker; it is static, so it is shared by every instance of this activity.
     */
    private static BitmapDescriptor plateMarkerIcon;
    /**
     * Current map centre after CoordinateUtil.convertFromGps; distances to other vehicles are
     * measured from it, and the intent, vehicle-list, vehicle-pick and POI paths each overwrite
     * it.
     */
    private LatLng centerLatLng;


    /**
     * Kept so moveCenterMarker and drawRadiusCircle can remove the old overlay first, which leaves
     * at most one centre marker and one circle on the map.
     */
    private Marker centerMarker;
    private Overlay radiusCircle;
    /**
     * Rows of the suggestion list, filled by addMatchingVehicles and the suggestion callback and
     * cleared before every rebuild.
     */
    private List<MapSearchDataBean> searchResults = new ArrayList<>();
    /**
     * Every vehicle marker added by refreshCircumVehicles, so the next refresh can remove them
     * all.
     */
    private List<Overlay> vehicleOverlays = new ArrayList<>();

    private CommonRecyclerAdapter suggestionAdapter;
    private SuggestionSearch suggestionSearch;
    private PoiSearch poiSearch;
    private SurroundingTheVehicleAdapter vehicleAdapter;
    /**
     * Full list from the presenter; it stays empty until showGpsList runs, so searches and
     * refreshes before then find no vehicles.
     */
    private List<MyVehicleGpsListBean> vehicles = new ArrayList<>();

    /**
     * Vehicles under 20000 from the centre, in ascending distance; the same list object is passed
     * to vehicleAdapter after each refresh.
     */
    private List<MyVehicleGpsListBean> circumVehicles = new ArrayList<>();
    private CircumVehicleMarkerListener markerClickListener;

    private BottomSheetBehavior<NestedScrollView> bottomSheetBehavior;
    /**
     * Loaded in loadMarkerIcons and chosen per vehicle by markerIconForStatus.
     */
    private static BitmapDescriptor flameoutIcon;
    private static BitmapDescriptor onlineIcon;
    private static BitmapDescriptor offlineIcon;

    @Override
    public int getLayoutId() {
        return R.layout.activity_surrounding_the_vehicle2;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    /**
     * 获取基类泛型所需类型。<br>此方法不被框架外调用。
     *
     * @return 基类泛型所需类型
     */
    @Override
    public GpsTrackPresenter createPresenter() {
        return createGpsTrackPresenter();
    }

    public GpsTrackPresenter createGpsTrackPresenter() {
        return new GpsTrackPresenter();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void handleArguments(Bundle savedInstanceState) {


        // Must come first: initMap, moveCenterMarker and every overlay call use baiduMap.
        baiduMap = showMv.getMap();

        // readIntentVehicle sets myVehicle and the starting centerLatLng, which getDisplayPlate
        // and later showGpsList read.
        readIntentVehicle();
        // This only prepares the icon; the centre marker is drawn later, when showGpsList finds
        // the vehicle in the list with valid coordinates.
        updateCenterMarker(getDisplayPlate(myVehicle));

        initMap();
        loadMarkerIcons();

        initSuggestionSearch();
        initPoiSearch();

        initSearchList();

        initSearchInput();

        initBottomSheet();

        initVehicleList();
        // The result arrives through showGpsList, which sets vehicles and redraws the markers.
        getPresenter().loadGpsList();

    }

    /**
     * Inflates the centre-marker layout, puts the label into it and renders the view into
     * plateMarkerIcon; nothing on the map changes until moveCenterMarker is called.
     */
    private void updateCenterMarker(String plateNumber) {
        View view = View.inflate(this, R.layout.view_inwindows_centre_vehicle_marker, null);

        TextView tvPlateNumber = (TextView) view.findViewById(R.id.tv_inwindow_plateNumber);
        tvPlateNumber.setText(plateNumber);

        plateMarkerIcon = BitmapDescriptorFactory.fromView(view);
    }

    /**
     * Falls back from the plate to the VIN to a fixed placeholder; for example, an empty plate
     * with VIN "ABC" gives "ABC".
     */
    private String getDisplayPlate(MyVehicleGpsListBean myVehicle) {
        String str = myVehicle.getLicensePlate();
        if (TextUtils.isEmpty(str)) {
            str = myVehicle.getVin();
            if (TextUtils.isEmpty(str)) {
                str = "暂无车牌";
            }
        }
        return str;
    }

    @OnClick(R.id.imgv_del)
    public void onImgDelete() {
        // The TextWatcher sees the empty text and calls searchSuggestions(""), which clears and
        // hides the suggestion list.
        etSearchContent.setText("");
    }

    /**
     * 更新地图标注物位置，同时更新范围圆形位置。
     *
     * @param ll 当前中心经纬度
     */
    private void moveCenterMarker(LatLng ll) {
        if (centerMarker != null)
            centerMarker.remove();

        OverlayOptions options = new MarkerOptions()
                .position(ll)
                .icon(plateMarkerIcon)
                .zIndex(10); // 地图上Marker覆盖物的Z轴，值越大，Z轴越高
        centerMarker = (Marker) baiduMap.addOverlay(options);

        // 移动到当前位置
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                .newLatLngZoom(ll, 14);
        baiduMap.animateMapStatus(mapStatusUpdate);

        drawRadiusCircle(ll);
    }

    /**
     * 更新周边车辆范围的圆形。
     *
     * @param ll 当前中心经纬度
     */
    private void drawRadiusCircle(LatLng ll) {
        // Removing the previous circle first leaves only one circle on the map.
        if (radiusCircle != null) {
            radiusCircle.remove();
        }
        // Fill and stroke share the same colour with different alpha (0x38 for the fill, 0x78 for
        // the stroke), so the edge is more opaque. The radius is 2500, while refreshCircumVehicles
        // lists vehicles up to 20000, so the circle does not mark the list boundary.
        CircleOptions ooCircle = new CircleOptions()
                .fillColor(0x384D73B3)
                .center(ll)
                .stroke(new Stroke(3, 0x784D73B3))
                .radius(2500);
        radiusCircle = baiduMap.addOverlay(ooCircle);
    }

    private void readIntentVehicle() {
        Bundle intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            // The vehicle is passed under the extras key "TAG".
            myVehicle = (MyVehicleGpsListBean) intentExtras.getSerializable("TAG");
            centerLatLng = new LatLng(myVehicle.getLatitude(), myVehicle.getLongitude());
            // Every position shown on the map goes through the same convertFromGps step, so the
            // centre and the vehicle markers share one coordinate system when distances are
            // measured.
            centerLatLng = CoordinateUtil.convertFromGps(centerLatLng);
        }
    }

    private void initPoiSearch() {
        poiSearch = PoiSearch.newInstance();
        // poiResultListener is a field initialiser, so it already exists when handleArguments
        // reaches this line.
        poiSearch.setOnGetPoiSearchResultListener(poiResultListener);
    }

    private void initVehicleList() {
        recycleviewVehicle.setHasFixedSize(true);
        recycleviewVehicle.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.line_gery)));
        recycleviewVehicle.addItemDecoration(divider);
        // Starts empty; rows arrive through setVehicles after each refreshCircumVehicles.
        vehicleAdapter = new SurroundingTheVehicleAdapter(Collections.emptyList(), geoCoder);
        recycleviewVehicle.setAdapter(vehicleAdapter);
    }

    private void initSearchList() {

        // Each row shows the item's value, an icon for its kind, and a click action that recentres
        // the map.
        suggestionAdapter = new CommonRecyclerAdapter<MapSearchDataBean>(this, R.layout.layout_map_search_data_item_, Collections.emptyList()) {
            @Override
            public void convert(CommonViewHolder holder, final MapSearchDataBean item, int position) {

                holder.setText2(R.id.tv_data, item.getValue());

                TextView tvData = (TextView) holder.findView(R.id.tv_data);

                Drawable left = null;
                // A place suggestion gets the place icon only when it has a uid, since the click
                // path needs the uid for the detail search; a vehicle always gets the car icon.
                if (item.getData() instanceof SuggestionInfo) {
                    // 地理位置
                    if (!TextUtils.isEmpty(((SuggestionInfo) item.getData()).uid)) {
                        left = getResources().getDrawable(R.drawable.icon_place);
                    }
                } else if (item.getData() instanceof MyVehicleGpsListBean) {
                    // 车辆
                    left = getResources().getDrawable(R.drawable.icon_car);
                }
                // left is set on every bind, so a null value also clears an icon left from an
                // earlier use of the same row view.
                tvData.setCompoundDrawablesWithIntrinsicBounds(left,
                        null,
                        null,
                        null);
                tvData.setCompoundDrawablePadding(4);

                holder.findView(R.id.tv_data).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A place only starts an asynchronous POI detail search here; the map
                        // moves later in poiResultListener.onGetPoiDetailResult.
                        if (item.getData() instanceof SuggestionInfo) {
                            final SuggestionInfo suggestionInfo = (SuggestionInfo) item.getData();
                            PoiDetailSearchOption option = new PoiDetailSearchOption();
                            option.poiUid(suggestionInfo.uid);
                            poiSearch.searchPoiDetail(option);

                        } else if (item.getData() instanceof MyVehicleGpsListBean) {
                            MyVehicleGpsListBean data = (MyVehicleGpsListBean) item.getData();

                            // The centre must be updated before refreshCircumVehicles, which
                            // measures distances from it, and the icon must be rebuilt before
                            // moveCenterMarker, which draws it.
                            centerLatLng = new LatLng(data.getLatitude(), data.getLongitude());
                            centerLatLng = CoordinateUtil.convertFromGps(centerLatLng);

                            updateCenterMarker(getDisplayPlate(data));

                            // Passing the chosen vehicle's id leaves that vehicle out of the
                            // surrounding markers and list.
                            refreshCircumVehicles(data.getVehicleId(), centerLatLng, vehicles);

                            moveCenterMarker(centerLatLng);
                            drawRadiusCircle(centerLatLng);

                            vehicleAdapter.setVehicles(circumVehicles);
                            updateBottomSheet(circumVehicles.size());

                        }

                        // Whichever kind of row was tapped, the suggestion list is emptied and
                        // hidden; the search text stays, so the next edit searches again.
                        searchResults.clear();
                        suggestionAdapter.setData(searchResults);
                        updateSearchVisibility();
                    }
                });
            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setHasFixedSize(true);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.line_gery)));
        recyclerview.addItemDecoration(divider);
        recyclerview.setAdapter(suggestionAdapter);
    }

    private void updateSearchVisibility() {
        if (searchResults.size() > 0) {
            seachContent.setVisibility(View.VISIBLE);
        } else {
            seachContent.setVisibility(View.GONE);
        }
    }

    private void initSuggestionSearch() {
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(suggestionResultListener);
    }

    /**
     * 不仅用BAIDU搜索栏查，更查当前页面中，其它车的车牌。
     *
     * @param cs 要查询的词
     */
    public void searchSuggestions(String cs) {
        searchResults.clear();

        // 如果未输入，则隐藏列表，并不进行其它搜索操作。
        if (TextUtils.isEmpty(cs)) {
            suggestionAdapter.setData(searchResults);

            updateSearchVisibility();

            return;
        }
        // 通过车牌、车主名、设备号模糊查询，将结果添加至建议框
        addMatchingVehicles(cs);

        // Baidu suggestions are always requested with this fixed city.
        String city = "杭州";
        suggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(cs).city(city));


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
                // Runs on every edit, including the programmatic clear in onImgDelete.
                searchSuggestions(s.toString());
            }
        });
    }

    private void initBottomSheet() {
        // BottomSheetBehavior.from needs scroll to be a direct child of a CoordinatorLayout with a
        // bottom-sheet behavior, otherwise it throws.
        bottomSheetBehavior = BottomSheetBehavior.from(scroll);
    }

    @Override
    protected void onDestroy() {
        // The search objects are null-checked because they are created in handleArguments;
        // geoCoder always exists from field initialisation.
        if (poiSearch != null) poiSearch.destroy();
        if (suggestionSearch != null) suggestionSearch.destroy();
        geoCoder.destroy();
        super.onDestroy();
    }

    @Override
    @OnClick(R.id.show_map_back)
    public void onBack() {
        finish();
    }

    /**
     * 进：要查询的词；已经记录了车辆的集合。<br>
     * 出：将坐标有效的匹配车辆添加到searchResults。<br>
     * 说：不需要返回。<br>
     *
     * @param cs 要查询的词
     */
    private void addMatchingVehicles(String cs) {

        // Null or empty input ends here, as happens before showGpsList has delivered a list.
        if (vehicles == null || vehicles.size() == 0) return;

        // 保存查询到的数据。
        for (MyVehicleGpsListBean vehicle :
                vehicles) {
            if (StringUtils.contains(cs, vehicle.getLicensePlate())
                    || StringUtils.contains(cs, vehicle.getMainUserName())
                    || StringUtils.contains(cs, vehicle.getSerialNum())) {
                // 符合条件的车辆

                if (CoordinateValidator.isInvalid(vehicle.getLatitude(), vehicle.getLongitude()))
                    continue;

                MapSearchDataBean mSearchData = new MapSearchDataBean();
                if (StringUtils.contains(cs, vehicle.getLicensePlate())) {
                    mSearchData.setValue(vehicle.getLicensePlate());
                } else if (StringUtils.contains(cs, vehicle.getMainUserName())) {
                    mSearchData.setValue(vehicle.getMainUserName());
                } else {
                    mSearchData.setValue(vehicle.getSerialNum());
                }
                mSearchData.setData(vehicle);
                searchResults.add(mSearchData);
            }
        }
    }


    private void initMap() {
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 开启路况
        baiduMap.setTrafficEnabled(true);


        // The listener is kept in a field and set once; it reacts only to markers that carry
        // vehicle data.
        markerClickListener = new CircumVehicleMarkerListener();
        baiduMap.setOnMarkerClickListener(markerClickListener);
    }

    /**
     * 加载车辆标注图标，使用静态变量。
     */
    private void loadMarkerIcons() {
        offlineIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_offline);
        flameoutIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_flameout);
        onlineIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_online);
    }

    /**
     * 点击周边车辆标注时，弹出显示车牌与距离的InfoWindow。
     */
    private class CircumVehicleMarkerListener implements BaiduMap.OnMarkerClickListener {
        @Override
        public boolean onMarkerClick(Marker marker) {
            Bundle bundle = marker.getExtraInfo();
            // The centre marker has no extra info and vehicle markers do, so only vehicle markers
            // get past these two checks.
            if (bundle == null) return false;

            MyVehicleGpsListBean vehicle = (MyVehicleGpsListBean) bundle.getSerializable("circumVehicle");
            if (vehicle == null) return false;

            LatLng ll = marker.getPosition();

            //创建InfoWindow展示的view
            View view = LayoutInflater.from(SurroundingTheVehicleActivity.this).inflate(R.layout.view_inwindows_circum_vehicle_pn, null);

            // The third argument shifts the window vertically relative to the marker's position.
            final InfoWindow mInfoWindow = new InfoWindow(view, ll, -20);

            TextView tvPlateNumber = (TextView) view.findViewById(R.id.tv_inwindow_plateNumber);
            TextView tvDistance = (TextView) view.findViewById(R.id.tv_inwindow_distance);

            tvPlateNumber.setText(getDisplayPlate(vehicle));

            // The distance was stored on the bean by refreshCircumVehicles when the marker was
            // built, so it is measured from the centre that was current then.
            String strDistance = "距离" + formatDistance(vehicle.getDistance());
            Spannable spannable = new Spannable.Factory().newSpannable(strDistance);
            // 跳过开头的“距离”两个字，只给数值着色
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(
                    SurroundingTheVehicleActivity.this,
                    R.color.text_light_kumquat_color)), 2, strDistance.length(), 0);
            tvDistance.setText(spannable);


            //使InfoWindow生效
            baiduMap.showInfoWindow(mInfoWindow);

            return false;
        }
    }

    /**
     * Saves the list, recentres on this screen's own vehicle if it appears with valid coordinates,
     * and then rebuilds the surrounding vehicles with that vehicle left out. If it is missing, the
     * intent position stays the centre.
     */
    @Override
    public void showGpsList(List<MyVehicleGpsListBean> vehicles) {
        this.vehicles = vehicles;

        locateOwnVehicle(vehicles);

        refreshCircumVehicles(myVehicle.getVehicleId(), centerLatLng, vehicles);

        vehicleAdapter.setVehicles(circumVehicles);

        updateBottomSheet(circumVehicles.size());
    }

    /**
     * 重新设置列表所占高度。
     *
     * @param size 周边车辆数量，用于计算控件所占高度
     */
    private void updateBottomSheet(final int size) {

        // 下面代码，就是用来设置列表所占高度的。
        // 如果第一次，则实现列表回调，并进行设置；
        // 否则只设置列表高度。

        if (itemHeight != 0) {
            // 如果已经赋值，说明已经初始化完毕，可以进行操作。
            if (size == 0) {
                // 列表没有子项，设置列表高度为0.
                bottomSheetBehavior.setPeekHeight(0);
            } else {
                bottomSheetBehavior.setPeekHeight(itemHeight + titleHeight);
            }
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {

            // 获取当前高度。
            vehicleListHeight = recycleviewVehicle.getHeight();
            titleHeight = llayTitle.getHeight();

            // 有子项但控件尚未完成布局时，等布局完成后再计算高度。
            if ((vehicleListHeight == 0 && size > 0)
                    || (titleHeight == 0 && size > 0)) {
                // The views have no size yet, so measuring waits for the next layout pass; the
                // listener removes itself on its first call, so it runs once.
                coordinatorlayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        coordinatorlayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // 均分行高。
                        vehicleListHeight = recycleviewVehicle.getHeight();
                        titleHeight = llayTitle.getHeight();
                        // size is the captured final parameter and is greater than 0 on this path,
                        // so the division cannot be by zero.
                        itemHeight = vehicleListHeight / size;

                        bottomSheetBehavior.setPeekHeight(itemHeight + titleHeight);
                        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED)
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                });
            } else if (size > 0) {
                itemHeight = vehicleListHeight / size;
                bottomSheetBehavior.setPeekHeight(itemHeight + titleHeight);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                bottomSheetBehavior.setPeekHeight(0);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }

        }
    }

    /**
     * 进：车辆位置集。<br>
     * 出：将地图中心移至当前车辆的位置。<br>
     * 说：不需要返回。<br>
     *
     * @param vehicles 车辆位置集
     */
    private void locateOwnVehicle(List<MyVehicleGpsListBean> vehicles) {
        for (MyVehicleGpsListBean vehicle : vehicles) {
            if (!TextUtils.equals(myVehicle.getVehicleId(), vehicle.getVehicleId()))
                continue;

            if (!CoordinateValidator.isInvalid(vehicle.getLatitude(), vehicle.getLongitude())) {
                centerLatLng = new LatLng(vehicle.getLatitude(), vehicle.getLongitude());
                centerLatLng = CoordinateUtil.convertFromGps(centerLatLng);
                LatLng baiduLatLng = new LatLng(vehicle.getLatitude(), vehicle.getLongitude());
                baiduLatLng = CoordinateUtil.convertFromGps(baiduLatLng);
                moveCenterMarker(baiduLatLng);
                drawRadiusCircle(baiduLatLng);
            }
            break;
        }
    }

    /**
     * 进：当前中心经纬度；车辆位置合集。<br>
     * 出：更新周边车辆集合及地图标注。<br>
     * 说：不需要返回。<br>
     */
    private void refreshCircumVehicles(String mainVehicleId, LatLng centreLatLng, List<MyVehicleGpsListBean> vehicles) {
        // 先把之前的车辆删除。
        circumVehicles.clear();
        if (vehicleOverlays.size() > 0) {
            for (Overlay next : vehicleOverlays) {
                next.remove();
            }
        }
        vehicleOverlays.clear();

        for (MyVehicleGpsListBean nearbyVehicle : vehicles) {
            if (CoordinateValidator.isInvalid(nearbyVehicle.getLatitude(), nearbyVehicle.getLongitude()))
                continue;
            // 如果跟当前车的Id不同，则标注至地图上。
            if (!TextUtils.equals(mainVehicleId, nearbyVehicle.getVehicleId())) {
                LatLng nearbyVehicleLatLng = new LatLng(nearbyVehicle.getLatitude(), nearbyVehicle.getLongitude());
                nearbyVehicleLatLng = CoordinateUtil.convertFromGps(nearbyVehicleLatLng);

                // 根据车辆状态，变更标注图标
                BitmapDescriptor bitmap = markerIconForStatus(nearbyVehicle.getVehicleStatus());


                // 计算距离
                Double nearbyVehicleDistance = DistanceUtil.getDistance(centreLatLng, nearbyVehicleLatLng);
                nearbyVehicle.setDistance(nearbyVehicleDistance);

                //构建Bundle
                Bundle bundle = new Bundle();
                // The same key is read back in CircumVehicleMarkerListener.onMarkerClick.
                bundle.putSerializable("circumVehicle", nearbyVehicle);

                // 在第一步中已经计算出了距离，此处将其添加在marker的参数中。
                //构建MarkerOption用于在地图上添加Marker
                OverlayOptions option = new MarkerOptions()
                        .flat(true) // 平贴地图与否。贴地显示，true前者false后者
                        .anchor(0.5f, 0.5f)
                        .icon(bitmap)
                        .position(nearbyVehicleLatLng)
                        .extraInfo(bundle); // 向marker传值

                //在地图上添加Marker，并显示
                vehicleOverlays.add(baiduMap.addOverlay(option));

                // 20公里以内
                if (nearbyVehicleDistance < 20000.0) {
                    circumVehicles.add(nearbyVehicle);
                }

            }
        }

        // 如果归集中，数量大于1，则进行排序。
        if (circumVehicles.size() > 1) {
            Collections.sort(circumVehicles, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareByDistance((MyVehicleGpsListBean) o1, (MyVehicleGpsListBean) o2);
                }

                public int compareByDistance(MyVehicleGpsListBean myVehicleGpsListBean1, MyVehicleGpsListBean myVehicleGpsListBean2) {
                    if (myVehicleGpsListBean1.getDistance() - myVehicleGpsListBean2.getDistance() > 0)
                        return 1;
                    else if (myVehicleGpsListBean1.getDistance() == myVehicleGpsListBean2.getDistance())
                        return 0;
                    else
                        return -1;
                }
            });
        }
    }

    /**
     * 根据车辆状态，提供相应的标注图片。<br>
     * 点火（ignition_on）及其它：{@link SurroundingTheVehicleActivity#onlineIcon}<br>
     * 熄火（ignition_off）：{@link SurroundingTheVehicleActivity#flameoutIcon}<br>
     * 离线（offline）：{@link SurroundingTheVehicleActivity#offlineIcon}<br>
     *
     * @param status 车辆状态
     * @return 标注物图片
     */
    private BitmapDescriptor markerIconForStatus(String status) {
        // status must be non-null, because a switch on a null String throws NullPointerException.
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

    // 格式化距离
    private static String formatDistance(double distance) {
        boolean isMeter2m = true;
        if (distance >= 1000) {
            isMeter2m = false;
            distance /= 1000;
        }
        String formatDistance = new StringBuilder()
                .append(new DecimalFormat("#.0").format(distance))
                .append(isMeter2m ? "m" : "km")
                .toString();
        return formatDistance;
    }


    /**
     * Only the detail callback acts; it answers searchPoiDetail from a tapped place suggestion.
     */
    OnGetPoiSearchResultListener poiResultListener = new OnGetPoiSearchResultListener() {
        public void onGetPoiResult(PoiResult poiResult) {

        }

        public void onGetPoiDetailResult(PoiDetailResult result) {
            // A missing result or location leaves the map and the lists unchanged.
            if (result == null || result.getLocation() == null) return;
            centerLatLng = new LatLng(result.getLocation().latitude, result.getLocation().longitude);
            centerLatLng = CoordinateUtil.convertFromGps(centerLatLng);
            // The place's address becomes the label of the centre marker.
            updateCenterMarker(result.getAddress());

            // Recentring on a place keeps the same order as the vehicle path: the centre is set
            // first, then distances are recomputed, then the marker, the circle, the adapter and
            // the sheet height are updated.
            refreshCircumVehicles("", centerLatLng, vehicles);

            moveCenterMarker(centerLatLng);
            drawRadiusCircle(centerLatLng);

            vehicleAdapter.setVehicles(circumVehicles);

            updateBottomSheet(circumVehicles.size());

        }

        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    /**
     * Rebuilds the suggestion list from the text in the box at the time the result arrives, not
     * from the query that produced it. If the box is empty, the list ends up cleared and hidden.
     */
    OnGetSuggestionResultListener suggestionResultListener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            // 保存查询到的数据。
            String current = etSearchContent.getText().toString();
            searchResults.clear();
            if (!TextUtils.isEmpty(current)) {
                addMatchingVehicles(current);
            }
            // Suggestions are added only when the text is non-empty and Baidu returned at least
            // one; otherwise the list holds only the vehicle matches.
            if (!TextUtils.isEmpty(current) && suggestionResult != null && suggestionResult.getAllSuggestions() != null && suggestionResult.getAllSuggestions().size() > 0) {

                for (SuggestionResult.SuggestionInfo suggestionInfo : suggestionResult.getAllSuggestions()) {
                    MapSearchDataBean mSearchData = new MapSearchDataBean();
                    // The list is rebuilt from the current text with vehicle matches first, so
                    // they stay at the top.
                    mSearchData.setValue(suggestionInfo.key);
                    mSearchData.setData(suggestionInfo);
                    searchResults.add(mSearchData);
                }

            }

            suggestionAdapter.setData(searchResults);

            updateSearchVisibility();
        }
    };

}

/*
 * Shows a vehicle's live position on a Baidu map and animates its recent track, with a bottom
 * sheet of vehicle details. Once the map reports it has loaded, loadTrajectory parses a JSON
 * string into a TrajectoryTrackingBean and hands it to showTrajectory. showTrajectory fills the
 * details, splits the points into already drawn and still pending lists, and starts a Timer. Each
 * timer tick posts a message to stepHandler, which moves one pending point into passedPoints,
 * recenters the map if needed and redraws the polyline and heading marker. When the pending points
 * are used up, the timer stops and the data is loaded again, so the cycle repeats.
 */
package com.wellador.org.ff.experience.mycar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.util.DensityUtil;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.activity.MapShowActivity;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.common.util.PermissionHelper;
import com.wellador.org.ff.experience.base.GsonManager;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.image.ImageLoader;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.bean.PointsBean;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.bean.TrajectoryTrackingBean;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.presenter.TrajectoryPresenter;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.view.TrajectoryTrackingView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.joda.time.DateTime;

/**
 * <p>
 * 车辆轨迹追踪
 */

public class TrajectoryTrackingActivityCopy extends MvpLecActivity implements TrajectoryTrackingView {

    private String vehicleId;
    /**
     * 查询起始时间，单位为秒
     */
    private long previousTick = new DateTime().withTimeAtStartOfDay().getMillis() / 1000L;
    /**
     * End of the query window in epoch seconds, while previousTick starts at midnight today.
     * updateTimestamps copies this into previousTick and takes the new current time, so the window
     * slides forward each cycle.
     */
    private long currentTick = DateTime.now().getMillis() / 1000L;
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.img_vehicle)
    ImageView imgVehicle;
    @BindView(R.id.tv_pn)
    TextView tvPn;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_vehicle_status)
    TextView tvVehicleStatus;
    @BindView(R.id.tv_mileage)
    TextView tvMileage;
    @BindView(R.id.tv_average_fuel_consumption)
    TextView tvAverageFuelConsumption;
    @BindView(R.id.tv_voltage)
    TextView tvVoltage;
    @BindView(R.id.tv_CurON)
    TextView tvCurON;
    @BindView(R.id.scroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_speed_per_hour)
    TextView tvSpeedPerHour;
    /**
     * Map controller taken from mapview in initMap; it is null before that, which
     * updateVehiclePosition checks.
     */
    private BaiduMap baiduMap;

    private BottomSheetBehavior bottomSheetBehavior;
    private int screenWidth = 0;
    private int screenHeight = 0;
    /**
     * Pixels from the top of the bottom sheet to the screen bottom, plus 20 dp, measured once
     * after layout. updateVehiclePosition treats anything below screenHeight minus this as out of
     * view.
     */
    private int bottomInset = 0;
    /**
     * Sheet height from the first layout pass, used as the peek height when the sheet later
     * reports a height of 0.
     */
    private int sheetHeight = 0;
    /**
     * Points already drawn as the polyline; the last one is where the vehicle marker sits. Whether
     * this list is empty decides if showTrajectory does the first-load split or only refreshes
     * pendingPoints.
     */
    private List<LatLng> passedPoints = new ArrayList<>();
    /**
     * Points still to be animated. They are read by stepIndex, not removed, until the handler
     * clears the list at the end of a cycle.
     */
    private List<LatLng> pendingPoints = new ArrayList<>();
    private Overlay trackOverlay = null;
    private MapStatus mapStatus = null;
    /**
     * Message what value for timer ticks; stepHandler ignores any other value.
     */
    private final int stepMessage = 102;
    private Timer timer;
    private TimerTask timerTask;

    /**
     * 轨迹步长
     */
    private int stepIndex = 0;
    /**
     * Static, so the icon from the most recent initMap is shared by every instance of this
     * activity.
     */
    private static BitmapDescriptor markerIcon;
    /**
     * 每次追踪的时间长度，单位为秒
     */
    private int durationSeconds = 15;

    /**
     * Size of pendingPoints when the timer was started. The handler counts stepIndex up to this,
     * so a later replacement of the list does not change the cycle length.
     */
    private int totalPoints;
    /**
     * Heading marker added by redrawTrack. Because redrawTrack clears the map first, each redraw
     * with two or more points replaces it with a new marker.
     */
    private Marker vehicleMarker;
    private DisplayMetrics displayMetrics;
    TrajectoryTrackingBean trackingBean;//当前车的位置信息
    @Override
    public BasePresenter createPresenter() {
        return retry();
    }

    /**
     * Stops future ticks and drops the Timer, so the next startTimer creates a fresh one; with no
     * timer it does nothing.
     */
    private void cancelTimer() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Keeps the vehicle in view by projecting target to screen pixels. If it lands within 500 px
     * of the top, 400 px of the left or 300 px of the right, or below screenHeight minus
     * bottomInset, the map recenters on it over 500 ms.
     */
    private void updateVehiclePosition(LatLng target) {
        if (baiduMap == null) {
            return;
        }

        Point point = baiduMap.getProjection().toScreenLocation(target);

        if (point.y < 500 || point.y > screenHeight - bottomInset || point.x < 400 || point.x > screenWidth - 300) {
            MapStatus.Builder builder = new MapStatus.Builder();
            MapStatus status = baiduMap.getMapStatus();
            // Reuses the map's current zoom, so recentering does not change the zoom level.
            float zoom = status.zoom;

            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                    builder.target(target).zoom(zoom).build()), 500);
        }

        // vehicleMarker is only set by redrawTrack with two or more passed points. Before that it
        // is null here, so only the map is moved.
        if (vehicleMarker != null) {
            vehicleMarker.setPosition(target);
        }
    }

    /**
     * Builds the presenter that createPresenter returns, a new instance on each call.
     */
    public TrajectoryPresenter retry() {
        return new TrajectoryPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trajectory_tracking;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * 从Intent 中读取 Vehicle ID
     */
    private void readVehicleId() {
        // With no extras, vehicleId stays null and unbindViews passes it on as null.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            vehicleId = bundle.getString("vehicle_id");
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void handleArguments(Bundle args) {
        // initBottomSheet sets bottomSheetBehavior, which the layout listener registered here uses
        // when it fires. initMap registers the callback that starts the first load.
        initDisplayMetrics();
        initBottomSheet();
        setTitleText("车辆追踪");
        setRightTitle("回放");
        readVehicleId();
        initMap();
        showEmpty("加载定位数据...");
        PermissionHelper.create(this).requestLocationPermission(null);
    }

    /**
     * 初始化 BottomSheet
     */
    private void initBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(nestedScrollView);
    }

    /**
     * Opens TrackPlayBacActivityCopy with the current vehicleId under the key vehicle_id; nothing
     * is unbound here.
     */
    @Override
    public void unbindViews() {
        Bundle bundle = new Bundle();
        bundle.putString("vehicle_id", vehicleId);
        navigateWithBundle(TrackPlayBacActivityCopy.class, bundle);
    }

    private void initDisplayMetrics() {
        displayMetrics = this.getResources().getDisplayMetrics();

        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        ViewTreeObserver observer = nestedScrollView.getViewTreeObserver();
        // Runs after layout, when the sheet's top and height are known, then removes itself so the
        // measuring and hiding happen only once.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: on a 1920 px tall screen with the sheet top at 1400 px and 20 dp equal
                // to 60 px, bottomInset is 1920 - 1400 + 60 = 580.
                bottomInset = screenHeight - nestedScrollView.getTop() + DensityUtils.dp2px(TrajectoryTrackingActivityCopy.this, 20.0F);

                sheetHeight = nestedScrollView.getHeight();

                // The sheet stays hidden until data arrives; showTrajectory then makes it
                // non-hideable and collapses it at its full height.
                bottomSheetBehavior.setPeekHeight(0);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                nestedScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }
        });


    }

    private void initMap() {
        baiduMap = mapview.getMap();
        mapview.showZoomControls(false);
        baiduMap.setViewPadding(DensityUtil.dip2px(this, 15), 0, DensityUtil.dip2px(this, 15), DensityUtil.dip2px(this, 77));

        markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.direction);

        // Trajectory loading waits for the map to finish loading, so the overlays and projections
        // used later have a ready map.
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                loadTrajectory();
            }
        });
    }

    private void loadTrajectory() {
        // Reads the JSON from the JsonToString singleton's TrajectoryTracking field rather than
        // from the presenter. The TypeToken keeps the generic BaseResult<TrajectoryTrackingBean>
        // type for Gson.
        String result=JsonToString.getInstance().TrajectoryTracking;
        Type type = new TypeToken<BaseResult<TrajectoryTrackingBean>>() {
        }.getType();
        BaseResult<TrajectoryTrackingBean> resultse=GsonManager.getInstance().getGson().fromJson(result,type);
         TrajectoryTrackingBean bean=resultse.getData();
          showTrajectory(bean);
    }

    /**
     * Runs on every load. On the first load (passedPoints empty) it shows the sheet and splits the
     * points; later loads keep passedPoints and make all new usable points pending. The timer then
     * spreads the pending points over durationSeconds: 15 points give 1000 * 15 / 15 = 1000 ms per
     * tick, and none gives 15000 ms.
     */
    @Override
    public void showTrajectory(TrajectoryTrackingBean dataList) {
        hideEmpty();
        if (null != dataList) {
            bindVehicleInfo(dataList);
            trackingBean=dataList;
            if (passedPoints.size() == 0) {
                if(null==nestedScrollView){//nestedScrollView 不显示的时候 已eixt界面
                    return;
                }
                int completeHeight = nestedScrollView.getHeight();
                // getHeight can be 0 if the sheet is not laid out yet, so the height saved by the
                // layout listener is used instead.
                int viewHeight = (completeHeight == 0) ? sheetHeight : completeHeight;
                bottomSheetBehavior.setHideable(false);
                bottomSheetBehavior.setPeekHeight(viewHeight);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                //分割点
                splitTrackPoints(dataList);
                //重新绘制追踪
                if (passedPoints.size() > 0) {
                    redrawTrack();
                    // Centers at zoom 16 on the newest drawn point.
                    animateMapTo(passedPoints.get(passedPoints.size() - 1), 16);
                }
            } else {
                List<PointsBean> points = dataList.getPoints();
                if (null != points) {
                    // Replaces the whole list, so stepIndex, reset below, indexes into the new
                    // points.
                    pendingPoints = toLatLngList(points);
                }
            }


            if (null != tvSpeedPerHour)
                tvSpeedPerHour.setText(dataList.getSpeed());
        }
        // These steps run even when dataList is null. With no pending points totalPoints is 0, so
        // the first tick, 15 s later, starts the next load.
        stepIndex = 0;

        totalPoints = pendingPoints.size();
        int period = (pendingPoints.size() > 0) ? (1000 * durationSeconds / pendingPoints.size()) : (1000 * durationSeconds);

        startTimer(period);
    }

    @Override
    public void showError(String error) {
        showOneButtonDialog(error);
    }

    private void updateTimestamps() {
        previousTick = currentTick;
        currentTick = DateTime.now().getMillis() / 1000L;
    }

    /**
     * Fills the details panel. It returns early when imgVehicle is null, which happens after the
     * view binding's unbind.
     */
    private void bindVehicleInfo(TrajectoryTrackingBean dataList) {
        if (null == imgVehicle) {
            return;
        }
        ImageLoader.getInstance().load(dataList.getImgUrl(), R.drawable.img_vehicle, imgVehicle, 4);
        tvPn.setText(TextUtils.isEmpty(dataList.getLicensePlate()) ? "未填写车牌号" : dataList.getLicensePlate());
        tvAddress.setText(StringUtils.nullToEmpty(dataList.getLocation()));
        // Only offline turns the status gray; every other status, known or not, is green.
        // Switching on a null status string throws NullPointerException.
        switch (dataList.getVehicleStatus()){
            case "ignition_off"://熄火
                tvVehicleStatus.setTextColor(ContextCompat.getColor(this,R.color.green));
              break;
            case "ignition_on"://点火
                tvVehicleStatus.setTextColor(ContextCompat.getColor(this,R.color.green));
                break;
            case "offline"://离线
                tvVehicleStatus.setTextColor(ContextCompat.getColor(this,R.color.text_gray));
                break;
            default:
                tvVehicleStatus.setTextColor(ContextCompat.getColor(this,R.color.green));
              break;
        }
        // A status text of 熄火 (engine off) is shown as 在线 (online); any other text is shown as
        // given.
        if(!TextUtils.equals("熄火",dataList.getVehicleStatusStr())){
            tvVehicleStatus.setText(dataList.getVehicleStatusStr());
        }else {
            tvVehicleStatus.setText("在线");
        }

        //设置TextView中不同部分的颜色
        String mileageStr = "今日里程:" +(TextUtils.isEmpty(dataList.getTodayMileage()) ? "--" : dataList.getTodayMileage());
        Spannable mileageSp = new Spannable.Factory().newSpannable(mileageStr);
        // Grays the first five characters, the label and its colon, and leaves the value in the
        // default color. The other three rows use the same five-character span.
        mileageSp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_gray)), 0, 5, 0);
        tvMileage.setText(mileageSp);

        String avgFuel = "平均油耗:" +(TextUtils.isEmpty(dataList.getAvgFuelConsumption()) ? "--" : dataList.getAvgFuelConsumption());
        Spannable avgFuelSp = new Spannable.Factory().newSpannable(avgFuel);
        avgFuelSp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_gray)), 0, 5, 0);
        tvAverageFuelConsumption.setText(avgFuelSp);

        String voltage = "电瓶电压:" +(TextUtils.isEmpty(dataList.getBatteryVoltage()) ? "--" : dataList.getBatteryVoltage());
        Spannable voltageSp = new Spannable.Factory().newSpannable(voltage);
        voltageSp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_gray)), 0, 5, 0);
        tvVoltage.setText(voltageSp);

        String fuel = "瞬时油耗:" +(TextUtils.isEmpty(dataList.getInstFuelConsumption()) ? "--" : dataList.getInstFuelConsumption());
        Spannable fuelSp = new Spannable.Factory().newSpannable(fuel);
        fuelSp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_gray)), 0, 5, 0);
        tvCurON.setText(fuelSp);

    }

    @OnClick(R.id.img_nav)
    public void onImgNavClick() {
        // Prefers the last pending point, the newest position from the latest data, and falls back
        // to the bean's last track point. With neither, a dialog says no location was obtained.
        LatLng target = null;
        if (pendingPoints != null && pendingPoints.size() > 0) {
            target = this.pendingPoints.get(this.pendingPoints.size() - 1);
        } else if (trackingBean != null && trackingBean.getLastTrackPoint() != null) {
            PointsBean bean = trackingBean.getLastTrackPoint();
            target = new LatLng(bean.getLatitude(), bean.getLongitude());
        }

        if (target != null) {
            Intent intent = new Intent(this, MapShowActivity.class);

            intent.putExtra("latitude", target.latitude);
            intent.putExtra("longitude", target.longitude);
            intent.putExtra("address", "");

            this.startActivity(intent);
        } else {
            this.showOneButtonDialog("没有获取到位置");
        }
    }

    /**
     * 分开已经经过点和待经过的点
     */
    private void splitTrackPoints(TrajectoryTrackingBean dataList) {
        // Decides how much of the track is drawn at once and how much is animated. With 3 to 16
        // usable points the first 2 are drawn and the rest animated; with more than 17 the last 15
        // are animated; with 1, 2 or exactly 17 all are drawn at once. Example: 20 points give 5
        // drawn and 15 pending.
        List<PointsBean> points = dataList.getPoints();
        if (points != null && points.size() > 0) {
            List<LatLng> latLngs = toLatLngList(points);
            int count = latLngs.size();
            if (count > 2 && count < 17) {
                for (int i = 0; i < count; i++) {
                    if (i < 2) {
                        this.passedPoints.add(latLngs.get(i));
                    } else {
                        this.pendingPoints.add(latLngs.get(i));
                    }

                }
            } else if (count > 17) {
                for (int i = 0; i < count; i++) {
                    if (i < count - 15) {
                        this.passedPoints.add(latLngs.get(i));
                    } else {
                        this.pendingPoints.add(latLngs.get(i));
                    }
                }
            } else if (count > 0) {
                for (int i = 0; i < count; i++) {
                    this.passedPoints.add(latLngs.get(i));
                }
            }
        } else {
            // With no points, only the last track point is drawn, and only if it is not a zero
            // location.
            PointsBean pointsBean = dataList.getLastTrackPoint();
            if (pointsBean != null) {

                if (TextUtils.isEmpty("" + pointsBean.getLatitude()) || TextUtils.isEmpty("" + pointsBean.getLongitude())) {
                    this.showOneButtonDialog("该车暂无定位数据");
                } else {
                    if (!isZeroLocation(pointsBean.getLatitude(), pointsBean.getLongitude())) {
                        this.passedPoints.add(new LatLng(pointsBean.getLatitude(), pointsBean.getLongitude()));
                    }
                }
            }
        }
    }
    /**
     * Converts points to LatLng, dropping any point whose latitude and longitude are both within
     * 0.01 of zero. The counts used by splitTrackPoints and the timer period therefore include
     * only usable points.
     */
    private List<LatLng> toLatLngList(List<PointsBean> points) {
        List<LatLng> ls = new ArrayList<>();
        for (PointsBean p : points) {
            if (TextUtils.isEmpty("" + p.getLatitude()) || TextUtils.isEmpty("" + p.getLongitude()) || isZeroLocation(p.getLatitude(), p.getLongitude())) {
                continue;
            }
            ls.add(new LatLng(p.getLatitude(), p.getLongitude()));
        }
        return ls;
    }

    private void redrawTrack() {

        // Clears every overlay, including the previous polyline and marker, so each call draws the
        // whole track from scratch.
        baiduMap.clear();

        if (passedPoints == null || passedPoints.size() == 0) {
            if (this.trackOverlay != null) {
                this.trackOverlay.remove();
                this.trackOverlay = null;
            }

            return;
        } else if (passedPoints.size() == 1) {
            // A single point has no heading, so a plain marker is placed and the map zooms to 18
            // on it; trackOverlay and vehicleMarker are left unchanged.
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(passedPoints.get(0))
                    .icon(markerIcon)
                    .zIndex(9)
                    .draggable(true);
            baiduMap.addOverlay(markerOptions);
            animateMapTo(passedPoints.get(0), 18);
            return;
        }

        PolylineOptions polylineOptions = new PolylineOptions()
                .width(10)
                .color(ContextCompat.getColor(this, R.color.green))
                .points(passedPoints);

        this.trackOverlay = baiduMap.addOverlay(polylineOptions);

        // The marker sits centered on the newest point, lies flat on the map, and is rotated by
        // the bearing from the second-to-last point to the last.
        MarkerOptions markerOptions = new MarkerOptions()
                .flat(true)
                .anchor(0.5f, 0.5f)
                .icon(markerIcon)
                .position(passedPoints.get(passedPoints.size() - 1))
                .rotate((float) bearingBetween(passedPoints.get(passedPoints.size() - 2), passedPoints.get(passedPoints.size() - 1)));

        this.vehicleMarker = (Marker) baiduMap.addOverlay(markerOptions);
    }

    /**
     * Created on the thread that constructs the activity, so messages from the Timer thread are
     * handled there and the lists and map change on that thread.
     */
    @SuppressLint("HandlerLeak")
    Handler stepHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != stepMessage)
                return;

            // End of cycle, reached on the tick after the last point. The timer is cancelled
            // before reloading because showTrajectory starts a new one, which would otherwise run
            // alongside the old one.
            if (stepIndex == totalPoints) {
                pendingPoints.clear();


                cancelTimer();

                updateTimestamps();

                loadTrajectory();
                return;
            }

            // Each tick appends one pending point, moves the view to it, then redraws so the
            // polyline grows by one segment.
            if (stepIndex < totalPoints) {
                passedPoints.add(pendingPoints.get(stepIndex));

                updateVehiclePosition(pendingPoints.get(stepIndex));

                redrawTrack();
            }
            stepIndex++;

        }
    };


    /**
     * Both the first delay and the period are duration milliseconds. Ticks run on the Timer's own
     * thread, so they only post a message.
     */
    private void startTimer(int duration) {
        this.timer = new Timer();
        this.timerTask = new TimerTask() {

            @Override
            public void run() {
                Message message = new Message();
                message.what = stepMessage;
                stepHandler.sendMessage(message);
            }
        };
        this.timer.schedule(timerTask, duration, duration);
    }
    /**
     * 移动到指定位置
     */
    public void animateMapTo(LatLng point, float zoom) {

        mapStatus = new MapStatus.Builder()
                .target(point)
                .zoom(zoom)
                .build();

        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    /**
     * Computes a marker rotation in degrees from the slope of latitude over longitude. Equal
     * longitudes return 0 when latitude rises, else 180. Otherwise the result is atan(slope) in
     * degrees, plus 180 when the latitude change times the slope is negative, minus 90. Example:
     * (0,0) to (1,1) gives slope 1, angle 45, nothing added, result -45.
     */
    public double bearingBetween(LatLng latLng1, LatLng latLng2) {
        double slope = slopeBetween(latLng1, latLng2);

        if (slope == Double.MAX_VALUE) {
            return latLng2.latitude > latLng1.latitude ? 0 : 180;
        }

        float bearing = ((latLng2.latitude - latLng1.latitude) * slope) < 0 ? 180 : 0;

        double angle = 180 * (Math.atan(slope) / Math.PI);

        return angle + bearing - 90;
    }

    /**
     * Returns Double.MAX_VALUE for equal longitudes, which bearingBetween checks before using the
     * slope.
     */
    public static double slopeBetween(LatLng latLng1, LatLng latLng2) {
        if (latLng2.longitude == latLng1.longitude) {
            return Double.MAX_VALUE;
        }

        return (latLng2.latitude - latLng1.latitude) / (latLng2.longitude - latLng1.longitude);
    }

    /**
     * Both coordinates must be near zero; (0.005, 30.0) is not a zero location.
     */
    public boolean isZeroLocation(double latitude, double longitude) {
        return isZeroValue(latitude) && isZeroValue(longitude);
    }

    /**
     * True when the value is within 0.01 of zero, such as 0.005 or -0.009, but not 0.02.
     */
    public boolean isZeroValue(double num) {
        return Math.abs(num - 0.0) < 0.01;
    }

    @Override
    protected void onPause() {
        // The Baidu MapView must be told of pause, resume and destroy; these methods forward each
        // one.
        this.mapview.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        this.mapview.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mapview.onDestroy();
        clearPolyline();
        // Cancelling the timer stops new ticks from being posted to the handler after the map is
        // destroyed.
        cancelTimer();
        super.onDestroy();
    }

    /**
     * Only drops the reference; the overlay is not removed from the map here.
     */
    private void clearPolyline() {
        if (null != this.trackOverlay) {
            this.trackOverlay = null;
        }
    }
}

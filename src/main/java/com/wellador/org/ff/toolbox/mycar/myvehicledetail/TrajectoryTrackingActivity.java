/*
 * Shows one vehicle's live position and today's track on a Baidu map, with a bottom sheet of
 * vehicle details. handleArguments reads the vehicle id and asks the presenter for points between
 * startSec and endSec, and replies come back through showTrajectory. The first reply draws the
 * whole track at once. Each later reply's points go into pendingPoints, and a Timer posts messages
 * to the main-thread handler, which appends one point per tick to trackPoints and redraws. After
 * the last point the time window moves forward and the next request goes out, so polling runs as a
 * cycle of request, reply and timed playback.
 */
package com.wellador.org.ff.toolbox.mycar.myvehicledetail;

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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.hyphenate.util.DensityUtil;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.activity.MapShowActivity;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.image.ImageLoader;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.bean.PointsBean;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.bean.TrajectoryTrackingBean;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.presenter.TrajectoryPresenter;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.view.TrajectoryTrackingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.joda.time.DateTime;

public class TrajectoryTrackingActivity extends MvpLecActivity implements TrajectoryTrackingView {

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
    TextView tvVolTAGBe;
    @BindView(R.id.tv_CurON)
    TextView tvCurON;
    @BindView(R.id.scroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_speed_per_hour)
    TextView tvSpeedPerHour;
    @BindView(R.id.img_nav)
    ImageView imgNav;
    private BaiduMap mBaiduMap;
    private String vehicleId;
    private BottomSheetBehavior mbottomSheet;

    /**
     * Static, so it is shared by every instance; initBaiduMap sets it, and drawTrack uses it both
     * for a lone point and for the rotated vehicle marker.
     */
    private static BitmapDescriptor CIRCLE_ICON_YELLOW_22px;

    private Marker vehicleMarker;

    /**
     * True until the first non-null reply. It picks the full-draw branch in showTrajectory, and
     * while it is true the first layout pass hides the sheet.
     */
    private boolean firstLoad;
    // 获取屏幕宽高和密度
    private DisplayMetrics dm;
    private int pointCount;

    /**
     * Epoch seconds bounding the next request; advanceTimeWindow slides both forward after each
     * batch.
     */
    private long startSec;
    private long endSec;
    private TimerTask refreshTask;

    /**
     * Pixel geometry filled by initScreenMetrics and read by updateVehiclePosition to decide when
     * to pan.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;
    private int mapBottomOffset = 0;
    private int sheetHeight = 0;

    private List<LatLng> trackPoints = new ArrayList<>();
    private Overlay polyline = null;

    //轨迹刷新的定时器
    private Timer timer;


    private MapStatus mapStatus = null;
    private boolean destroyed;

    /**
     * Tag that handleMessage checks to tell playback ticks from other messages.
     */
    private final int playMessageWhat = 102;

    public TrajectoryTrackingActivity() {
        // The first window runs from local midnight today to 15 seconds before construction, so
        // the first reply carries the day's track so far.
        startSec = new DateTime().withTimeAtStartOfDay().getMillis() / 1000l;
        endSec = DateTime.now().getMillis() / 1000l - 15;
    }

    @Override
    public BasePresenter2 createPresenter() {
        // The presenter is always a TrajectoryPresenter, which is why requestTrack can cast
        // getPresenter() to it.
        return retry();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trajectory_tracking;
    }

    public TrajectoryPresenter retry() {
        return new TrajectoryPresenter();
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * 读出intent里的车辆Id
     */
    private void readVehicleId() {
        Bundle bundle = getIntent().getExtras();
        // Without extras vehicleId stays null, and requestTrack still sends it as the vehicleId
        // parameter.
        if (bundle != null) vehicleId = bundle.getString("vehicle_id");
    }

    @Override
    public void handleArguments(Bundle bundle) {
        // 获取屏幕宽高和密度
        initScreenMetrics();
        // 车辆详情的下拉列表
        initBottomSheet();
        // 标题栏
        setTitleText((CharSequence) "车辆追踪");
        setRightText("回放");

        // 读取车辆的ID号
        readVehicleId();

        // 初始化地图主体
        initBaiduMap();

        firstLoad = true;
        // 请求数据 - 关键代码
        showEmpty("加载定位数据...");
        // firstLoad is set first, so the first reply takes the full-draw branch in showTrajectory.
        requestTrack();
    }

    /**
     * 下拉车辆详情列表的初始化
     */
    private void initBottomSheet() {

        // The behavior belongs to the scroll view that holds the detail rows, and it starts hidden
        // until a reply arrives.
        mbottomSheet = BottomSheetBehavior.from(nestedScrollView);

    }

    @Override
    public void onRightClick() {
        //跳转到回放页面
        Bundle bundle = new Bundle();
        bundle.putString("vehicle_id", vehicleId);
        // The playback screen gets the same id under the same key that readVehicleId reads.
        navigateWithBundle(TrackPlayBacActivity.class, bundle);
    }

    private void initScreenMetrics() {

        dm = getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        nestedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Distance from the sheet's top to the screen bottom plus 20dp. For example, with
                // a 1920 px screen, the sheet top at 1400 and density 3, it is 520 + 60 = 580, and
                // updateVehiclePosition then pans once a point falls below y = 1340.
                mapBottomOffset = screenHeight - nestedScrollView.getTop() + DensityUtils.dp2px(TrajectoryTrackingActivity.this, 20);
                sheetHeight = nestedScrollView.getHeight();
                // Hidden only while no reply has opened the sheet yet: once it is made
                // non-hideable, hiding it would throw.
                if (firstLoad) {
                    mbottomSheet.setPeekHeight(0);
                    mbottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
                nestedScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void initBaiduMap() {
        // 地图初始化
        mBaiduMap = mapview.getMap();
        // 不显示缩放控件
        mapview.showZoomControls(false);

        // Horizontal padding of 15dp and bottom padding of 77dp keep map centering and controls
        // clear of the screen edges and the lower UI.
        mBaiduMap.setViewPadding(DensityUtil.dip2px(this, 15), 0, DensityUtil.dip2px(this, 15), DensityUtil.dip2px(this, 77));

        // 生成Marker覆盖物的图标
        CIRCLE_ICON_YELLOW_22px = BitmapDescriptorFactory.fromResource(R.drawable.direction);
    }

    /**
     * 根据参数里的Id号,发到服务器请求定位数据
     */
    private void requestTrack() {

        // Key names are what loadTrajectory receives. Both times are epoch seconds, not
        // milliseconds.
        Map<String, Object> params = new HashMap<>();
        params.put("vehicleId", vehicleId);
        params.put("startEpochSec", startSec);
        params.put("endEpochSec", endSec);

        ((TrajectoryPresenter) getPresenter()).loadTrajectory(params);
    }

    @Override
    public void showTrajectory(TrajectoryTrackingBean trackingBean) {
        hideEmpty();
        // A null reply before the first real one schedules nothing further. Later, it replays the
        // current pendingPoints; when the batch was already cleared that means 0 points, so after
        // a 15 s wait the tick at index 0 ends the batch and sends the next request.
        if (trackingBean == null) {
            if (!firstLoad) {
                playIndex = 0;
                pointCount = pendingPoints.size();
                startTimer(pointCount > 0 ? intervalSec * 1000 / pointCount : intervalSec * 1000);
            }
            return;
        }

        bindVehicleInfo(trackingBean);
        trackingBeanLocal = trackingBean;

        // 第一次加载车辆定位及轨迹
        if (firstLoad) {
            firstLoad = false;

            //将车辆定位详情撑开. 看定位
            if (nestedScrollView != null) {
                // Posted, so that a hide still pending from the first layout runs before it.
                nestedScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        int height = nestedScrollView.getHeight();
                        // Falls back to the height measured in the first layout pass when the view
                        // reports 0 at this moment.
                        if (height == 0) height = sheetHeight;
                        mbottomSheet.setHideable(false);
                        mbottomSheet.setPeekHeight(height);
                        mbottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                });
            }

            // Fills trackPoints from the reply, or from its last track point when the list is
            // empty.
            initTrackPoints(trackingBean);
            if (trackPoints.size() > 0) {
                drawTrack();
                moveMapTo(trackPoints.get(trackPoints.size() - 1), 16f);
            }

            // The window now runs from the old end to now, so the follow-up request only fetches
            // points newer than those just drawn.
            advanceTimeWindow();
            requestTrack();
        } else {
            List<PointsBean> pbs = trackingBean.getPoints();
            if (pbs != null) {
                // A null point list keeps the previous pendingPoints rather than emptying it.
                pendingPoints = toLatLngList(pbs);
            }
        }
        if (tvSpeedPerHour != null) {
            tvSpeedPerHour.setText(trackingBean.getSpeed());
        }

        // This also runs on the first reply, because firstLoad was cleared above. With
        // pendingPoints still empty, the timer then waits a full 15 s before its first tick.
        if (!firstLoad) {
            //刷新车辆的位置
            playIndex = 0;
            pointCount = pendingPoints.size();
            // Spreads one interval over the batch: 30 points give 15 * 1000 / 30 = 500 ms per
            // tick, and an empty batch waits 15000 ms.
            startTimer(pointCount > 0 ? intervalSec * 1000 / pointCount : intervalSec * 1000);
        }

    }

    @Override
    public void showError(String errorDesc) {
        // Only the loading view is hidden and a dialog shown; no new request is sent from here.
        hideEmpty();
        showMessageDialog(errorDesc);
    }

    /**
     * 将请求的时间段后移到当前时间
     */
    private void advanceTimeWindow() {
        // Keeps consecutive windows adjacent: the new start equals the old end, so no seconds are
        // skipped between requests.
        startSec = endSec;
        endSec = DateTime.now().getMillis() / 1000l;
    }


    /**
     * 绑定详情
     */
    private void bindVehicleInfo(TrajectoryTrackingBean trackingBean) {
        // A null bound view means the layout is not bound, so every field update is skipped
        // together.
        if (imgVehicle == null) return;

        ImageLoader.getInstance().loadImage(trackingBean.getImgUrl(), R.drawable.img_vehicle, imgVehicle, 4);

        tvPn.setText(TextUtils.isEmpty(trackingBean.getLicensePlate()) ? "未填写车牌号" : trackingBean.getLicensePlate());

        String location = trackingBean.getLocation();
        tvAddress.setText(TextUtils.isEmpty(location) ? "没有位置信息" : location);

        // Only "offline" gets the gray color; every other status, including unknown ones, is
        // green.
        switch (trackingBean.getVehicleStatus()) {
            case "offline"://离线
                tvVehicleStatus.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
                break;
            case "ignition_off"://未启动
                tvVehicleStatus.setTextColor(ContextCompat.getColor(this, R.color.green));
                break;
            case "ignition_on"://启动中
            default:
                tvVehicleStatus.setTextColor(ContextCompat.getColor(this, R.color.green));
                break;
        }

        // The raw status text is shown unless it is "熄火", which is shown as "在线".
        if (!TextUtils.equals("熄火", trackingBean.getVehicleStatusStr())) {
            tvVehicleStatus.setText(trackingBean.getVehicleStatusStr());
        } else {
            tvVehicleStatus.setText("在线");
        }

        //绑定今日里程数
        String txt = "今日里程:" + (TextUtils.isEmpty(trackingBean.getTodayMileage()) ? "--" : trackingBean.getTodayMileage());
        Spannable spanMileage = new Spannable.Factory().newSpannable(txt);
        // Grays only the label through its colon: in "今日里程:12" the colon is at index 4, so the
        // span covers 0 to 5 and the value keeps the view's own color.
        spanMileage.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_gray)), 0, txt.indexOf(":") + 1, 0);
        tvMileage.setText(spanMileage);

        //绑定平均油耗
        txt = "平均油耗:" + (TextUtils.isEmpty(trackingBean.getAvgFuelConsumption()) ? "--" : trackingBean.getAvgFuelConsumption());
        Spannable spanFuel = new Spannable.Factory().newSpannable(txt);
        spanFuel.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_gray)), 0, txt.indexOf(":") + 1, 0);
        tvAverageFuelConsumption.setText(spanFuel);

        //绑定电瓶电压
        txt = "电瓶电压:" + (TextUtils.isEmpty(trackingBean.getBatteryVoltage()) ? "--" : trackingBean.getBatteryVoltage());
        Spannable spanVol = new Spannable.Factory().newSpannable(txt);
        spanVol.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_gray)), 0, txt.indexOf(":") + 1, 0);
        tvVolTAGBe.setText(spanVol);

        //绑定瞬时油耗
        txt = "瞬时油耗:" + (TextUtils.isEmpty(trackingBean.getInstFuelConsumption()) ? "--" : trackingBean.getInstFuelConsumption());
        Spannable spanOil = new Spannable.Factory().newSpannable(txt);
        spanOil.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_gray)), 0, txt.indexOf(":") + 1, 0);
        tvCurON.setText(spanOil);
    }


    /**
     * Last non-null reply, kept so navigation can fall back to its last track point.
     */
    private TrajectoryTrackingBean trackingBeanLocal;

    /**
     * 去导航
     */
    @OnClick(R.id.img_nav)
    public void onImgNavClick() {

        // Prefers the newest queued point and falls back to the last reply's last track point. A
        // target near (0, 0) counts as no position.
        LatLng target = null;
        if (pendingPoints != null && pendingPoints.size() > 0) {
            target = pendingPoints.get(pendingPoints.size() - 1);
        } else {
            if (trackingBeanLocal != null && trackingBeanLocal.getLastTrackPoint() != null) {
                PointsBean pointsBean = trackingBeanLocal.getLastTrackPoint();
                target = new LatLng(pointsBean.getLatitude(), pointsBean.getLongitude());
            }
        }

        if (target == null || isInvalidLocation(target.latitude, target.longitude)) {
            showMessageDialog("没有获取到位置");
            return;
        }

        Intent intent = new Intent(this, MapShowActivity.class);
        intent.putExtra("latitude", target.latitude);
        intent.putExtra("longitude", target.longitude);
        intent.putExtra("address", "");
        startActivity(intent);

    }


    /**
     * Replaces trackPoints when the reply has points; otherwise it appends the single last point
     * to the existing list, and it adds nothing when that point is near (0, 0).
     */
    private void initTrackPoints(TrajectoryTrackingBean trackingBean) {
        List<PointsBean> points = trackingBean.getPoints();
        if (null != points && points.size() > 0) {
            trackPoints = toLatLngList(points);
        } else {
            PointsBean lastPoint = trackingBean.getLastTrackPoint();
            if (lastPoint != null) {
                if (!TextUtils.isEmpty(lastPoint.getLatitude() + "") &&
                        !TextUtils.isEmpty(lastPoint.getLongitude() + "")) {

                    if (isInvalidLocation(lastPoint.getLatitude(), lastPoint.getLongitude())) return;

                    LatLng llB = new LatLng(lastPoint.getLatitude(), lastPoint.getLongitude());
                    trackPoints.add(llB);
                } else {
                    showMessageDialog("该车暂无定位数据");
                }
            }

        }
    }

    /**
     * Builds a fresh list and drops points that isInvalidLocation rejects, so the result can be
     * shorter than the input or empty.
     */
    private List<LatLng> toLatLngList(List<PointsBean> points) {
        List<LatLng> list = new ArrayList<>();
        for (PointsBean point : points) {

            if (TextUtils.isEmpty(point.getLatitude() + "") || TextUtils.isEmpty(point.getLongitude() + "") || isInvalidLocation(point.getLatitude(), point.getLongitude()))
                continue;

            LatLng llB = new LatLng(point.getLatitude(), point.getLongitude());
            list.add(llB);
        }
        return list;
    }

    /**
     * 绘制轨迹和车辆Marker
     */
    private void drawTrack() {

        // Every call wipes all overlays and rebuilds them from trackPoints, so the whole track and
        // marker are redrawn on each playback tick.
        mBaiduMap.clear();

        if (null == trackPoints || trackPoints.size() == 0) {
            if (polyline != null) {
                polyline.remove();
                polyline = null;
            }
            return;
        }

        // A lone point gets a plain marker and a zoom of 18, and vehicleMarker is not assigned in
        // this case.
        if (trackPoints.size() == 1) {
            OverlayOptions option = new MarkerOptions().position(trackPoints.get(0))
                    .icon(CIRCLE_ICON_YELLOW_22px).zIndex(9).draggable(true);
            mBaiduMap.addOverlay(option);
            moveMapTo(trackPoints.get(0), 18f);
            return;
        }

        //添加路线轨迹
        OverlayOptions overlayOptions = new PolylineOptions().width(10).color(
                ContextCompat.getColor(this, R.color.green)).points(trackPoints);
        polyline = mBaiduMap.addOverlay(overlayOptions);

        double rotate;
        // Heading always comes from the last two points; with exactly two points these are the
        // same pair.
        if (trackPoints.size() == 2) {
            rotate = calcBearing(trackPoints.get(0), trackPoints.get(1));
        } else {
            rotate = calcBearing(trackPoints.get(trackPoints.size() - 2), trackPoints.get(trackPoints.size() - 1));
        }

        overlayOptions = new MarkerOptions().flat(true).anchor(0.5f, 0.5f).icon(CIRCLE_ICON_YELLOW_22px)
                .position(trackPoints.get(trackPoints.size() - 1)).rotate((float) rotate);
        // Replaced on each redraw, so updateVehiclePosition always works on the marker from the
        // latest draw.
        vehicleMarker = (Marker) mBaiduMap.addOverlay(overlayOptions);

    }


    /**
     * Created on the main thread, so timer ticks from the Timer's background thread reach the map
     * and views on the UI thread through this handler.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //更新轨迹信息
            if (msg.what == playMessageWhat) {
                // Runs once more after the last point (playIndex == pointCount). It ends the
                // batch, stops the timer and asks for the next window, which restarts the cycle in
                // showTrajectory.
                if (playIndex == pointCount) {
                    pendingPoints.clear();
                    stopTimers();
                    advanceTimeWindow();
                    requestTrack();
                    return;
                } else if (playIndex < pointCount) {
                    // The point joins the track before the pan check and redraw, so the new line
                    // segment and marker appear on the same tick.
                    trackPoints.add(pendingPoints.get(playIndex));
                    updateVehiclePosition(pendingPoints.get(playIndex));
                    drawTrack();
                }
                playIndex++;

            }

        }
    };

    /**
     * Reuses a live Timer but always schedules a new task, with the first tick one interval after
     * the call rather than immediately.
     */
    private void startTimer(int interval) {
        if (timer == null) {
            timer = new Timer();
        }
        //每隔interval毫秒发送一次刷新消息
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = playMessageWhat;
                handler.sendMessage(message);
            }
        };
        timer.schedule(refreshTask, interval, interval);
    }


    /**
     * intervalSec is the playback span per batch; pendingPoints holds the batch; playIndex is the
     * next point to play, and it reaches pointCount on the final ending tick.
     */
    private int intervalSec = 15;
    private List<LatLng> pendingPoints = new ArrayList<>();
    private int playIndex = 0;

    /**
     * A cancelled Timer cannot schedule again, so the field is nulled and startTimer builds a new
     * one for the next batch.
     */
    private void stopTimers() {
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    private void updateVehiclePosition(LatLng vehicleCenter) {
        if (mBaiduMap == null || vehicleMarker == null) return;

        // Pans with a 500 ms animation, keeping the current zoom (or 16 when there is no map
        // status), when the point's screen position is above 500 px, within 400 px of the left,
        // within 300 px of the right, or below the sheet line from mapBottomOffset. Returns early
        // before any multi-point draw has made a marker.
        Point vehicleCenterOnScreen = mBaiduMap.getProjection().toScreenLocation(vehicleCenter);
        // 车辆靠近屏幕边缘时移动地图
        if (vehicleCenterOnScreen.y < 500 || vehicleCenterOnScreen.y > screenHeight - mapBottomOffset
                || vehicleCenterOnScreen.x < 400 || vehicleCenterOnScreen.x > screenWidth - 300) {

            MapStatus.Builder builder = new MapStatus.Builder();
            float zoom = 16;
            if (mBaiduMap.getMapStatus() != null) {
                zoom = mBaiduMap.getMapStatus().zoom;
            }
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.target(vehicleCenter).zoom(zoom).build()), 500);
        }
        vehicleMarker.setPosition(vehicleCenter);

    }

    /**
     * Stores the status it animates to, and the zoom it is given replaces the current one.
     */
    public void moveMapTo(LatLng latlng, float zoom) {

        mapStatus = new MapStatus.Builder().target(latlng).zoom(zoom).build();
        //以动画将地图中心移到指定坐标
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    /**
     * Vertical moves return 0 going north and 180 otherwise. Otherwise the result is atan(slope)
     * in degrees, minus 90, plus 180 when moving west with some latitude change. For example,
     * north-east with a slope of 1 gives 45 - 90 = -45, and south-west with a slope of 1 gives 45
     * + 180 - 90 = 135.
     */
    public double calcBearing(LatLng start, LatLng end) {
        //如果竖直
        double slope = calcSlope(start, end);
        if (slope == Double.MAX_VALUE) {
            if (end.latitude > start.latitude)
                return 0;
            else
                return 180;
        }
        double add = (end.latitude - start.latitude) * slope < 0 ? 180 : 0;
        return Math.atan(slope) / Math.PI * 180 + add - 90;
    }

    /**
     * Latitude change over longitude change; Double.MAX_VALUE flags equal longitudes so
     * calcBearing avoids dividing by zero.
     */
    public static double calcSlope(LatLng start, LatLng end) {
        if (end.longitude == start.longitude) return Double.MAX_VALUE;
        else return (end.latitude - start.latitude) / (end.longitude - start.longitude);
    }

    /**
     * Both coordinates must be within 0.01 of zero: (0.005, -0.003) is invalid, while (0.005,
     * 120.0) is accepted.
     */
    public boolean isInvalidLocation(double latitude, double longitude) {
        //坐标为0或者接近0则视为无效
        return isNearZero(latitude) && isNearZero(longitude);
    }

    public boolean isNearZero(double x) {
        return Math.abs(x - 0) < 0.01;
    }

    @Override
    protected void onPause() {
        mapview.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapview.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Timers stop first so no new ticks are scheduled once the map view is destroyed.
        stopTimers();
        destroyed = true;
        mapview.onDestroy();
        clearPolyline();
        super.onDestroy();
    }

    private void clearPolyline() {
        // Only drops the reference; the overlays go with the destroyed map view.
        polyline = null;
    }


}

/*
 * Shows a vehicle's recorded track on a Baidu map and animates a direction marker along it. Parsed
 * track data becomes a LatLng list and a matching per-point colour list, drawn as a colour-graded
 * polyline with start and end markers, plus a two-column stats grid and a time and speed readout
 * in a bottom sheet. Playback runs on a single-thread executor that walks the point indexes,
 * sleeps frameDelay per step, moves the marker through drawMoveMarker and posts MSG_MOVE_UI and
 * MSG_END to PlaybackHandler for the text and play-button updates. The seek bar, speed buttons and
 * date selectors change fields the worker reads, and trackPoints is locked on itself whenever it
 * is cleared, filled or read for a segment.
 */
package com.wellador.org.ff.experience.mycar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.util.DensityUtil;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpActivity;
import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.common.util.MathUtil;
import com.wellador.org.ff.common.util.PermissionHelper;
import com.wellador.org.ff.common.view.GridSpacingDecoration;
import com.wellador.org.ff.common.view.dialog.SpeedTipDialog;
import com.wellador.org.ff.experience.base.GsonManager;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.CustomSeltrajectoryTimeActivity;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.adapter.DrivingItemBinder;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.bean.PointsBean;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.bean.TrackBackBottomBean;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.bean.TrackPlaybackBean;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.presenter.PlaybackPresenter;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.view.TrackPlaybackView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.MultiTypeAdapter;

import org.joda.time.DateTime;

public class TrackPlayBacActivityCopy extends MvpActivity implements SeekBar.OnSeekBarChangeListener,TrackPlaybackView {

    @BindView(R.id.coordinatorlayout) CoordinatorLayout coordinatorlayout;
    @BindView(R.id.scroll) NestedScrollView nestedScrollView;
    @BindView(R.id.show_map_back) ImageButton showMapBack;
    @BindView(R.id.tv_day_before) TextView tvDayBefore;
    @BindView(R.id.tv_first_three_days) TextView tvFirstThreeDays;
    @BindView(R.id.tv_custom_days) TextView tvCustomDays;
    @BindView(R.id.llay_sel_time) LinearLayout llaySelTime;
    @BindView(R.id.imgbtn_hint) ImageButton ImgBtnHint;
    @BindView(R.id.imgbtn_back) ImageButton imgbtnBack;
    @BindView(R.id.imgbtn_play) ImageButton imgbtnPlay;
    @BindView(R.id.imgbtn_forward) ImageButton imgbtnForward;
    @BindView(R.id.llay_play) LinearLayout llayPlay;
    @BindView(R.id.tv_speed) TextView tvSpeed;
    @BindView(R.id.seekbar) SeekBar seekbar;
    @BindView(R.id.recyclerview) RecyclerView recyclerview;
    @BindView(R.id.llay_sel_content) LinearLayout llaySelContent;
    @BindView(R.id.mapview) MapView mMapView;
    @BindView(R.id.tv_pn) TextView tvPn;
    @BindView(R.id.tv_multiple) TextView tvMultiple;
    @BindView(R.id.tv_speed_per_hour) TextView tvSpeedPerHour;
    @BindView(R.id.tv_time) TextView tvTime;
    // BottomSheetBehavior 控制nestedscrollview
    private BottomSheetBehavior<NestedScrollView> bottomSheetBehavior;
    /**
     * Point beans from the last result, kept so PlaybackHandler can look up time and speed by the
     * same index used for trackPoints.
     */
    private List<PointsBean> points;
    //是否正在播放
    private volatile boolean playing;
    /**
     * Created in handleArguments; the playback worker sends its UI messages through it.
     */
    private PlaybackHandler handler = null;
    //地图object
    private BaiduMap baiduMap = null;
    /**
     * Kept so drawTrack can drop it when a new result has no points.
     */
    private Overlay polyline = null;
    /**
     * The moving marker; it stays null until a track of two or more points is drawn, and
     * drawMoveMarker does nothing while it is null.
     */
    private Marker directionMarker = null;
    private MapStatus mapStatus = null;
    //自定义起始/结束图
    private static BitmapDescriptor startIcon, endIcon;
    private static BitmapDescriptor directionIcon;
    //数据
    private List<LatLng> trackPoints = new ArrayList<>();
    /**
     * One ARGB colour per track point, in the same order as trackPoints, handed to the polyline's
     * colorsValues.
     */
    private List<Integer> colors = new ArrayList<>();
    /**
     * Index of the segment the marker is on; set by the seek bar and the worker loop, and reset to
     * 0 by resetPlayback and when playback reaches the last point.
     */
    private int currentIndex = 0;
    //常量
    private static final int MSG_END = 16;
    private static final int MSG_MOVE_UI = 0x67;
    /**
     * Loop counter of the playback worker; the seek bar also sets it.
     */
    private int playIndex = 0;
    /**
     * A single thread, so each queued playback run starts only after the previous run returns.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Zoom when a map gesture starts, compared when it finishes to decide whether the scale
     * control must be moved.
     */
    private float lastZoom = 0;
    private int screenWidth, screenHeight;
    private int mapPadding ;
    //日期
    private  String startDate = new DateTime().minusDays(1).toString("yyyy-MM-dd");
    private  String endDate = startDate;
    private String vehicleId;
    private static final int REQ_TIME_SELECT = 0x66;
    //动画相关
    private static double stepSize = 0.0001;
    private static int frameDelay = 35;

    /**
     * Parallel tables indexed by speedLevel: level 0 uses step 0.0001 and 35 ms, level 7 uses step
     * 0.15 and 1 ms; the label shows speedLevel + 1, so "x 1.0" to "x 8.0".
     */
    double[] speedMultipliers = {0.0001, 0.0005, 0.001, 0.005, 0.01, 0.05, 0.1, 0.15};
    int[] frameDelays = {35, 30, 25, 20, 15, 10, 5, 1};
    int speedLevel = 0;

    /**
     * Delegates to newPresenter, which builds a PlaybackPresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Runs only when the drag ends, so the marker jumps once instead of on every progress change.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
        try {
            // Maps percent to a segment start: (size - 2) * progress/100, truncated, so index + 1
            // stays inside the list; with 102 points and progress 50 this is 100 * 0.5 = 50. The
            // catch exists because a MathUtil call declares IllegalAccessException.
            currentIndex = Double.valueOf(MathUtil.multiply(trackPoints.size() - 2, MathUtil.divide(seekbar.getProgress(), 100, 3))).intValue();
            // Keeps the worker's counter in step with the sought index before the marker is
            // redrawn.
            playIndex = currentIndex;
            drawMoveMarker();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    @OnClick(R.id.show_map_back) public void onBack() {
        close();
    }

    public PlaybackPresenter newPresenter() {
        return new PlaybackPresenter();
    }

    /**
     * Screen size and padding are stored first because the map status listener uses them to place
     * the scale control; setupMap then registers the load callback that fetches the first track.
     */
    @Override
    public void handleArguments(Bundle savedInstanceState) {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        //手机分辨率
        screenHeight = metric.heightPixels;
        screenWidth = metric.widthPixels;
        mapPadding = DensityUtils.dp2px(this, 15);
        readVehicleId();
        setupBottomSheet();
        setupMap();
        handler = new PlaybackHandler(this);//处理播放线程发来的界面更新消息
        seekbar.setOnSeekBarChangeListener(this);
        // The request is passed a null callback, so nothing here reacts to its result.
        PermissionHelper.create(this).requestLocationPermission(null);
    }

    /**
     * Leaves vehicleId null when the intent carries no extras.
     */
    private void readVehicleId() {
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            vehicleId = extras.getString("vehicle_id");
        }
    }

    private void setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(nestedScrollView);
        coordinatorlayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                // Peek height is the play row, seek bar, date row and hint button plus 10dp, so
                // only those show when collapsed; it is measured in a global layout pass because
                // heights are zero before layout, and the listener removes itself so this runs
                // once.
                int height = llayPlay.getHeight() + seekbar.getHeight() + llaySelTime.getHeight() + ImgBtnHint.getHeight()+ DensityUtils.dp2px(TrackPlayBacActivityCopy.this, 10);
                coordinatorlayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                bottomSheetBehavior.setPeekHeight(height);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            // Only the collapsed and expanded states change the hint button; dragging and settling
            // leave it as it is.
            @Override public void onStateChanged(View bottomSheet, int newState) {

                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        ImgBtnHint.setVisibility(View.VISIBLE);
                        ImgBtnHint.setImageResource(R.drawable.icon_upward_slide);
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        ImgBtnHint.setVisibility(View.GONE);
                        break;
                }
            }

            @Override public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
    }

    /**
     * Expands the sheet only from the collapsed state; hiding the button here matches what the
     * expanded callback does.
     */
    @OnClick(R.id.imgbtn_hint) public void onImgBtnHint() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            ImgBtnHint.setVisibility(View.GONE);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Hides the zoom buttons, reserves 77dp at the bottom of the map view and loads the marker
     * icons before any track can be drawn.
     */
    private void setupMap() {
        baiduMap = mMapView.getMap();
        mMapView.showZoomControls(false);
        baiduMap.setViewPadding(0, 0, 0, DensityUtil.dip2px(this, 77));
        startIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_start);
        endIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_end);
        directionIcon = BitmapDescriptorFactory.fromResource(R.drawable.direction);
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override public void onMapStatusChangeStart(MapStatus mapStatus) {
                lastZoom = mapStatus.zoom;
            }

            @Override public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // The scale control is moved only when the zoom changed during the gesture, not on
                // a pure pan.
                if (mapStatus.zoom != lastZoom) {
                    Point point = new Point();
                    // Puts the control's right edge mapPadding in from the screen's right edge and
                    // its top mapPadding from the top.
                    point.x = screenWidth - mapPadding - mMapView.getScaleControlViewWidth();
                    point.y = mapPadding;
                    mMapView.setScaleControlPosition(point);
                }
            }

            @Override public void onMapStatusChange(MapStatus mapStatus) {

            }
        });
        // The first load waits until the map has finished loading, so overlays and camera moves
        // act on a ready map.
        baiduMap.setOnMapLoadedCallback(() -> requestTrackPlayback());
    }

    /**
     * Turning on swaps the icon and queues a playback run; turning off only clears the flag, which
     * the running loop sees on its next check.
     */
    @OnClick(R.id.imgbtn_play) public void onImgBtnPlay() {
        playing = !playing;
        if (playing) {
            imgbtnPlay.setImageResource(R.drawable.btn_suspended);
            startPlayback();
        } else {
            imgbtnPlay.setImageResource(R.drawable.btn_play);
        }
    }

    /**
     * Slows down one level, stopping at level 0; going from level 3 to 2 gives 25 ms, step 0.001
     * and the label "x 3.0".
     */
    @OnClick(R.id.imgbtn_back) public void onImgBtnBack() {
        if (speedLevel > 0) {
            speedLevel--;
            frameDelay = frameDelays[speedLevel];
            stepSize = speedMultipliers[speedLevel];
            tvMultiple.setText("x " + (speedLevel + 1) + ".0");
        }
    }

    /**
     * Speeds up one level, capped at the last entry (level 7, "x 8.0").
     */
    @OnClick(R.id.imgbtn_forward) public void onImgBtnForward() {
        if (speedLevel < speedMultipliers.length - 1) {
            speedLevel++;
            stepSize = speedMultipliers[speedLevel];
            frameDelay = frameDelays[speedLevel];
            tvMultiple.setText("x " + (speedLevel + 1) + ".0");
        }
    }

    @OnClick(R.id.tv_speed) public void showMapSpeed() {
        SpeedTipDialog dialog = new SpeedTipDialog(this);
        // The OK button dismisses the dialog.
        dialog.setOkClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * All three labels are reset to grey before the chosen one is highlighted, so exactly one
     * shows as selected.
     */
    @OnClick({R.id.tv_day_before, R.id.tv_first_three_days, R.id.tv_custom_days}) public void onSelTime(View view) {
        tvDayBefore.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
        tvFirstThreeDays.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
        tvCustomDays.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
        switch (view.getId()) {
            case R.id.tv_day_before:
                tvDayBefore.setTextColor(ContextCompat.getColor(this, R.color.text_light_kumquat_color));
                //开始结束时间均表示前一天时间
                startDate = new DateTime().minusDays(1).toString("yyyy-MM-dd");
                endDate =  new DateTime().minusDays(1).toString("yyyy-MM-dd");
                //加载轨迹回放数据
                requestTrackPlayback();
                break;
            case R.id.tv_first_three_days:
                tvFirstThreeDays.setTextColor(ContextCompat.getColor(this, R.color.text_light_kumquat_color));
                //开始时间为前两天，结束时间为前一天
                startDate = new DateTime().minusDays(2).toString("yyyy-MM-dd");
                endDate = new DateTime().minusDays(1).toString("yyyy-MM-dd");
                //加载轨迹回放数据
                requestTrackPlayback();
                break;
            case R.id.tv_custom_days:
                tvCustomDays.setTextColor(ContextCompat.getColor(this, R.color.text_light_kumquat_color));
                //启动自定义时间选择
                navigateForResult(CustomSeltrajectoryTimeActivity.class, REQ_TIME_SELECT);
                break;
        }
    }

    /**
     * 请求数据方法
     */
    private void requestTrackPlayback() {
        // TypeToken keeps the generic type BaseResult<TrackPlaybackBean> so Gson can build the
        // nested bean; the JSON string comes from JsonToString.getInstance().replaying.
        Type type=new TypeToken<BaseResult<TrackPlaybackBean>>(){}.getType();
        BaseResult<TrackPlaybackBean> baseResult = GsonManager.getInstance().getGson().fromJson(JsonToString.getInstance().replaying,type);
        TrackPlaybackBean bean=baseResult.getData();
        // The data bean goes straight to the same display path a presenter result would use, on
        // the calling thread.
        showTrackPlayback(bean);
    }

    /**
     * Resets playback before the empty check, so old points, colours and progress are cleared even
     * when the new result has nothing to show.
     */
    @Override public void showTrackPlayback(TrackPlaybackBean bean) {
        hideEmpty();
        resetPlayback();
        // A null bean or an empty result shows the dialog and stops here.
        if (null == bean || bean.getTotalSize() == 0) {
            showOneButtonDialog("暂无历史轨迹");
            return;
        }
        // Points are added and drawn first, then the stats grid, then bindTrackInfo assigns
        // points, which PlaybackHandler reads later.
        addTrackPoints(bean);
        setupBottomStats(bean);
        bindTrackInfo(bean);
        Log.e("TAG", "getTrackBackSucced:" + "pointsInfo:" + points.size() + "  <<" + "trackPoints:" + trackPoints.size());
    }

    @Override public void showErrorMessage(String msg) {
        hideEmpty();
        showOneButtonDialog(msg);
    }

    /**
     * Clearing playing makes any running worker loop stop; the null checks cover calls made before
     * views are bound.
     */
    private void resetPlayback() {
        synchronized (trackPoints) {
            trackPoints.clear();
        }
        colors.clear();
        if (seekbar != null) seekbar.setProgress(0);
        playing = false;
        if (imgbtnPlay != null) imgbtnPlay.setImageResource(R.drawable.btn_play);
        currentIndex = 0;
    }

    /**
     * Shows the first point: loc_time is multiplied by 1000 to turn seconds into milliseconds, and
     * a speed of 42.5 shows as "42.50Km/h".
     */
    private void bindTrackInfo(TrackPlaybackBean bean) {
        points = bean.getPoints();
        if (null != points && points.size() > 0) {
            tvTime.setText(new DateTime(points.get(0).getLoc_time() * 1000L).toString("MM-dd HH:mm:ss"));
            tvSpeedPerHour.setText(String.format("%.2f", points.get(0).getSpeed()) + "Km/h");
        }
        //车牌号
        tvPn.setText(StringUtils.nullToEmpty(bean.getLicensePlate()));
    }

    /**
     * Two columns with every item one span wide, so the four stats form a 2 x 2 grid.
     */
    private void setupBottomStats(TrackPlaybackBean bean) {
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(TrackBackBottomBean.class, new DrivingItemBinder());


        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override public int getSpanSize(int i) {
                return 1;
            }
        });
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.addItemDecoration(new GridSpacingDecoration(this));
        recyclerview.setHasFixedSize(true);

        List<TrackBackBottomBean> data = new ArrayList<>();
        data.add(new TrackBackBottomBean("行驶里程", bean.getTotalMileage(), R.drawable.icon_mileage));
        data.add(new TrackBackBottomBean("平均车速", bean.getAvgSpeed(), R.drawable.icon_average_speed));
        data.add(new TrackBackBottomBean("燃油消耗", bean.getTotalFuelConsumption(), R.drawable.icon_fuel_consumption));
        data.add(new TrackBackBottomBean("平均油耗", bean.getAvgFuelConsumption(), R.drawable.icon_average_fuel_consumption));
        adapter.setItems(data);
        recyclerview.setAdapter(adapter);
    }

    /**
     * Only a non-null bean with a positive total size and a non-null point list adds anything and
     * draws.
     */
    private void addTrackPoints(TrackPlaybackBean bean) {
        if (null != bean && bean.getTotalSize() > 0) {
            List<PointsBean> pointsBeanList = bean.getPoints();
            if (null != pointsBeanList) {

                for (PointsBean point : pointsBeanList) {

                    // Bands are tested in rising order and the first match wins; a speed of 60
                    // fails every test up to "< 62" and takes that colour, and 100 or more gets
                    // the same colour as the 95 to 100 band.
                    if (point.getSpeed() < 10) {
                        colors.add(0xFFBB0000);
                    } else if (point.getSpeed() < 17) {
                        colors.add(0xFFE7041E);
                    } else if (point.getSpeed() < 25) {
                        colors.add(0xFFE80620);
                    } else if (point.getSpeed() < 33) {
                        colors.add(0xFFEE0D1F);
                    } else if (point.getSpeed() < 41) {
                        colors.add(0xFFF21E1C);
                    } else if (point.getSpeed() < 45) {
                        colors.add(0xFFF52D1A);
                    } else if (point.getSpeed() < 50) {
                        colors.add(0xFFF73D17);
                    } else if (point.getSpeed() < 56) {
                        colors.add(0xFFFB5A12);
                    } else if (point.getSpeed() < 62) {
                        colors.add(0xFFFF750D);
                    } else if (point.getSpeed() < 68) {
                        colors.add(0xFFFF9407);
                    } else if (point.getSpeed() < 75) {
                        colors.add(0xFFFFAF01);
                    } else if (point.getSpeed() < 76) {
                        colors.add(0xFFFDBF00);
                    } else if (point.getSpeed() < 78) {
                        colors.add(0xFFE9CD0A);
                    } else if (point.getSpeed() < 79) {
                        colors.add(0xFFD0CD11);
                    } else if (point.getSpeed() < 80) {
                        colors.add(0xFFB5CD16);
                    } else if (point.getSpeed() < 85) {
                        colors.add(0xFF95CB15);
                    } else if (point.getSpeed() < 90) {
                        colors.add(0xFF73CB1D);
                    } else if (point.getSpeed() < 95) {
                        colors.add(0xFF47CB31);
                    } else if (point.getSpeed() < 100) {
                        colors.add(0xFF1DC732);
                    } else {
                        colors.add(0xFF1DC732);
                    }
                    // One LatLng is added per bean, so trackPoints, colors and points keep the
                    // same length and order.
                    synchronized (trackPoints) {
                        trackPoints.add(new LatLng(point.getLatitude(), point.getLongitude()));
                    }
                }
                // Drawn once after every point is added.
                drawTrack();
            }
        }
    }

    /**
     * Clearing the map removes every overlay, including the old markers, so each load redraws from
     * scratch.
     */
    private void drawTrack() {
        baiduMap.clear();
        if (trackPoints == null || trackPoints.size() == 0) {
            if (polyline != null) {
                polyline.remove();
                polyline = null;
            }
            return;
        }
        // A single point gets only the start marker and a fixed zoom of 18, since there is no
        // segment for a line, end marker or direction.
        if (trackPoints.size() == 1) {
            if (startIcon == null) return;
            //构造起点标记
            OverlayOptions startMarker = new MarkerOptions().position(trackPoints.get(0)).icon(startIcon).zIndex(9).draggable(true);
            //在地图上添加起点覆盖物
            baiduMap.addOverlay(startMarker);
            //地图缩放比例
            moveCamera(trackPoints.get(0), 18f);
        } else {
            //获取第一个点
            LatLng startPoint = trackPoints.get(0);
            //获取最后一点
            LatLng endPoint = trackPoints.get(trackPoints.size() - 1);
            if (startIcon == null) return;
            OverlayOptions startMarker = new MarkerOptions().position(startPoint).icon(startIcon).zIndex(9).draggable(true);
            OverlayOptions endMarker = new MarkerOptions().position(endPoint).icon(endIcon).zIndex(9).draggable(true);
            OverlayOptions polylineOptions = new PolylineOptions().width(10).colorsValues(colors).points(trackPoints);
            baiduMap.addOverlay(startMarker);
            baiduMap.addOverlay(endMarker);
            polyline = baiduMap.addOverlay(polylineOptions);
            if (directionIcon == null) return;
            // The direction marker starts at the first point, flat and centred, turned toward the
            // second point.
            OverlayOptions directionMarkerOverlay = new MarkerOptions().flat(true).anchor(0.5f, 0.5f).icon(directionIcon).position(trackPoints.get(0)).rotate((float) calculateBearing(trackPoints.get(0), trackPoints.get(1)));
            directionMarker = (Marker) baiduMap.addOverlay(directionMarkerOverlay);
            // The camera fits every point of the track.
            fitBounds(trackPoints);
        }
    }

    /**
     * Builds bounds that include every point and animates the camera to them; an empty or null
     * list leaves the camera alone.
     */
    public void fitBounds(List<LatLng> loadPoints) {
        if (loadPoints == null || loadPoints.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : loadPoints) {
            builder.include(point);
        }
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngBounds(builder.build());
        baiduMap.animateMapStatus(update);
    }

    /**
     * Stores the built status in mapStatus before animating to it.
     */
    public void moveCamera(LatLng location, float zoom) {
        mapStatus = new MapStatus.Builder().target(location).zoom(zoom).build();
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap.animateMapStatus(update);
    }

    /**
     * Treats longitude as x and latitude as y. An equal-longitude segment gives 0 going north and
     * 180 otherwise. Else atan(k) in degrees is taken, plus 180 when latitude change and slope
     * differ in sign (a westward move), minus 90. From (0,0) to (1,1): k = 1, 45 - 90 = -45; from
     * (0,0) to (1,-1): k = -1, 180 - 45 - 90 = 45. Equal latitudes give k = 0 and so -90 in either
     * direction.
     */
    public double calculateBearing(LatLng latLng1, LatLng latLng2) {
        double k = calculateSlope(latLng1, latLng2);
        if (k == Double.MAX_VALUE) {
            return latLng2.latitude > latLng1.latitude ? 0 : 180;
        }
        float quadrantDegree = 0;// 根据纬度差与斜率的符号确定象限
        if ((latLng2.latitude - latLng1.latitude) * k < 0) quadrantDegree = 180;
        double degree = Math.atan(k) / Math.PI * 180;
        return quadrantDegree + degree - 90;// 地理正北与平面坐标系的偏转量为90°
    }

    /**
     * Double.MAX_VALUE marks equal longitudes, where the slope is undefined; callers compare
     * against it instead of dividing by zero.
     */
    public static double calculateSlope(LatLng latLng1, LatLng latLng2) {
        return latLng2.longitude == latLng1.longitude ? Double.MAX_VALUE : (latLng2.latitude - latLng1.latitude) / (latLng2.longitude - latLng1.longitude);
    }

    /**
     * Intercept b of lat = k * lon + b through the given point.
     */
    public static double calculateIntercept(double k, LatLng latLng) {
        return latLng.latitude - k * latLng.longitude;
    }

    /**
     * For a step of length stepSize along a line of slope k, returns its latitude part: stepSize *
     * |k| / sqrt(k^2 + 1). With k = 1 and stepSize 0.0001 this is about 0.0000707; an
     * equal-longitude line uses the full stepSize.
     */
    public static double computeStep(double k) {
        if (k == Double.MAX_VALUE) return stepSize;
        return Math.abs(stepSize * k / Math.sqrt(k * k + 1));
    }

    @SuppressLint("NewApi") public void startPlayback() {
        executor.execute(new Runnable() {
            @Override public void run() {
                int endIndex = trackPoints.size() - 1;
                // Resumes from currentIndex past the first two points, but backs up one when it
                // sits on the second-to-last point; with 10 points (endIndex 9) and currentIndex 8
                // play starts at 7, otherwise it starts at 0.
                if (currentIndex > 1) {
                    playIndex = currentIndex + 1 == endIndex ? currentIndex - 1 : currentIndex;
                } else {
                    playIndex = 0;
                }
                // A one-point track (endIndex 0, playIndex 0) ends at once and shows that point;
                // an empty list gives endIndex -1, so the loop below never runs.
                if (endIndex == playIndex) {
                    Message msg = new Message();
                    msg.what = MSG_END;
                    handler.sendMessage(msg);
                    Message moveMsg = new Message();
                    moveMsg.what = MSG_MOVE_UI;
                    moveMsg.obj = playIndex;
                    handler.sendMessage(moveMsg);
                    return;
                }
                seekbar.setProgress(0);
                int lastPercent = 0;
                while (playIndex < endIndex && playing) {
                    currentIndex = playIndex;
                    Message moveMsg = new Message();
                    moveMsg.what = MSG_MOVE_UI;
                    moveMsg.obj = currentIndex;
                    handler.sendMessage(moveMsg);
                    // Integer percent of the run; with endIndex 200, index 3 gives 1, and the bar
                    // is updated only when this value changes.
                    int percent = (currentIndex * 100) / endIndex;
                    if (lastPercent != percent) {
                        lastPercent = percent;
                        seekbar.setProgress(lastPercent);
                    }
                    drawMoveMarker();
                    try {
                        // frameDelay is read on every step, so speed changes take effect mid-run.
                        Thread.sleep(frameDelay);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    playIndex++;
                    // At the last point the end message is sent and currentIndex returns to 0, so
                    // the next play starts from the beginning.
                    if (endIndex == playIndex) {
                        Message msg = new Message();
                        msg.what = MSG_END;
                        handler.sendMessage(msg);
                        currentIndex = 0;
                    }
                }
            }
        });
    }

    /**
     * Reads the segment under the trackPoints lock and gives up when the index has no following
     * point, which covers negative indexes and the last point.
     */
    private void drawMoveMarker() {
        if (trackPoints == null || trackPoints.size() == 0) return;
        LatLng latLng1;
        LatLng latLng2;
        synchronized (trackPoints) {
            int index = currentIndex;
            if (index < 0 || index + 1 >= trackPoints.size()) return;
            latLng1 = trackPoints.get(index);
            latLng2 = trackPoints.get(index + 1);
        }
        if (mMapView == null) return;
        if (directionMarker == null) return;
        directionMarker.setRotate((float) calculateBearing(latLng1, latLng2));//更新方向
        double k = calculateSlope(latLng1, latLng2);// 获取两点连成的直线斜率k
        boolean isDownSlide = latLng1.latitude > latLng2.latitude;
        double b = calculateIntercept(k, latLng1);// 两点式获取直线解析式：y=kx+b，此处已知两点，求截距b
        // The step is positive when heading south and negative otherwise, so xx -= step always
        // moves latitude toward the end point.
        double step = isDownSlide ? computeStep(k) : -1 * computeStep(k);// 获得并保存移动步幅
        // Walks latitude from the first point toward the second and stops on reaching or passing
        // it; equal latitudes mean no positions. Longitude comes from (lat - b) / k, or stays
        // fixed for an equal-longitude segment. With a latitude change of 0.001, k = 1 and step
        // 0.0000707, about 14 positions are set back to back; the pause between segments is the
        // caller's sleep.
        for (double xx = latLng1.latitude; xx != latLng2.latitude && (xx > latLng2.latitude) == isDownSlide; xx -= step) {
            LatLng latLng;
            if (k != Double.MAX_VALUE) {
                latLng = new LatLng(xx, (xx - b) / k);
            } else {
                latLng = new LatLng(xx, latLng1.longitude);
            }
            if (mMapView == null) return;
            directionMarker.setPosition(latLng);//更新位置
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; the picker returns its range in the startTime and endTime
        // extras before the reload.
        if (requestCode == REQ_TIME_SELECT && resultCode == -1) {
            startDate = data.getStringExtra("startTime");
            endDate = data.getStringExtra("endTime");
            requestTrackPlayback();
        }
    }

    //static 内部类避免上下文影响
    static class PlaybackHandler extends Handler {

        /**
         * Holds the activity weakly so queued messages do not keep a strong reference to it.
         */
        private final WeakReference<TrackPlayBacActivityCopy> activityRef;

        public PlaybackHandler(TrackPlayBacActivityCopy activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * Runs on the thread whose Looper the handler was built with, so updates from the worker's
         * messages happen there. msg.obj is a boxed Integer index into points for MSG_MOVE_UI.
         */
        @SuppressLint("NewApi") @Override public void handleMessage(Message msg) {
            TrackPlayBacActivityCopy activity = this.activityRef.get();
            switch (msg.what) {
                case MSG_END:
                    if (null != activity.imgbtnPlay) {
                        activity.imgbtnPlay.setImageResource(R.drawable.btn_play);
                        activity.playing = false;
                    }
                    break;
                case MSG_MOVE_UI:
                    if (null != activity.tvTime) {
                        activity.tvTime.setText(new DateTime(activity.points.get((Integer) msg.obj).getLoc_time() * 1000L).toString("MM-dd HH:mm:ss"));
                        activity.tvSpeedPerHour.setText(String.format("%.2f", activity.points.get((Integer) msg.obj).getSpeed()) + "Km/h");
                    }
                    break;
            }
        }
    }

    /**
     * Forwards the pause to the map view before the activity's own handling.
     */
    @Override protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    /**
     * Forwards the resume to the map view before the activity's own handling.
     */
    @Override protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override protected void onDestroy() {
        // Cleared first so the worker loop exits; shutdownNow then interrupts a sleeping worker,
        // whose catch only prints and lets the loop re-check the flag.
        playing = false;
        try {
            if (!executor.awaitTermination(1, TimeUnit.MILLISECONDS)) {
                executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mMapView.onDestroy();
        clearMapOverlay();
        clearDates();
        // Only the start and end icons are nulled here; directionIcon stays assigned.
        startIcon = null;
        endIcon = null;
        super.onDestroy();
    }

    private void clearMapOverlay() {
        polyline = null;
    }

    private void clearDates() {
        startDate = null;
        endDate = null;
    }

    @Override public int getLayoutId() {
        return R.layout.activity_track_play_bac;
    }

    @Override protected void initViews() {

    }

    /**
     * Progress changes during a drag are ignored; only onStopTrackingTouch moves the marker.
     */
    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {

    }
}

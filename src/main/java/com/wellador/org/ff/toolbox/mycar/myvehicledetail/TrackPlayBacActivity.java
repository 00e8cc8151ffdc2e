/*
 * Shows a vehicle's recorded track on a Baidu map for a chosen date range and animates a direction
 * marker along it. loadTrack sends vehicleId and the date range to the presenter, whose callbacks
 * showTrackPlayback or showError refresh the map, the summary grid and the first point's time and
 * speed. drawTrack fills the parallel trackPoints and segmentColors lists, and redrawOverlays
 * turns them into markers and a colored polyline. Playing runs a loop on a single-thread executor
 * that advances currentIndex, posts UI updates through PlaybackHandler, slides directionMarker
 * with moveMarker and sleeps playIntervalMs between points; the speed buttons change that interval
 * and the static epsilon step together.
 */
package com.wellador.org.ff.toolbox.mycar.myvehicledetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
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
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.hyphenate.util.DensityUtil;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpActivity;
import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.common.util.MathUtil;
import com.wellador.org.ff.common.view.GridSpacingDecoration;
import com.wellador.org.ff.common.view.dialog.SpeedTipDialog;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.adapter.DrivingItemBinder;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.bean.PointsBean;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.bean.TrackBackBottomBean;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.bean.TrackPlaybackBean;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.presenter.PlaybackPresenter;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.view.TrackPlaybackView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.MultiTypeAdapter;

import org.joda.time.DateTime;

/** 轨迹回放页 */
public class TrackPlayBacActivity extends MvpActivity implements SeekBar.OnSeekBarChangeListener, TrackPlaybackView {

  /**
   * Applies playback updates on the looper of the thread that constructs it, so the worker loop in
   * startPlayback can post this UI work. Message 16 resets the play button to its idle state;
   * message 103 carries a point index in obj and shows that point's time and speed.
   */
  static class PlaybackHandler extends Handler {

    /**
     * Held weakly so queued messages do not keep a finished activity reachable through the
     * handler.
     */
    private final WeakReference<TrackPlayBacActivity> activityRef;

    public PlaybackHandler(TrackPlayBacActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    @SuppressLint("NewApi")
    @Override
    public void handleMessage(Message msg) {
      TrackPlayBacActivity activity = activityRef.get();
      switch (msg.what) {
        case 16:
          if (null != activity.imgbtnPlay) {
            activity.imgbtnPlay.setImageResource(R.drawable.btn_play);
            // Clearing playing here also ends the worker loop's condition on its next check.
            activity.playing = false;
          }
          break;
        case 103:
          if (null != activity.tvTime) {
            // Loc_time is multiplied by 1000, so it is read as seconds and converted to the
            // milliseconds DateTime expects.
            activity.tvTime.setText(new DateTime(activity.points.get(((int) msg.obj)).getLoc_time() * 1000L)
                .toString("MM-dd HH:mm:ss"));
            String source = String.format("%.2f", activity.points.get((int) msg.obj).getSpeed()) + "Km/h";
            Spannable wordtoSpan = Spannable.Factory.getInstance().newSpannable(source);
            // The bold span runs up to the last three characters, and the 0.6 size span covers
            // only those three, so the tail of the unit text is drawn smaller than the number.
            wordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, source.length() - 3,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            wordtoSpan.setSpan(new RelativeSizeSpan(0.6f), source.length() - 3, source.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            activity.tvSpeedPerHour.setText(wordtoSpan);
          }
          break;
        default:
          break;
      }

    }
  }

  /**
   * Read from the "vehicle_id" extra; stays null when the intent has no extras and is still sent
   * to the presenter as it is.
   */
  private String vehicleId;

  private BottomSheetBehavior<NestedScrollView> bottomSheet;

  /**
   * Latitude step that moveMarker takes per position update; static because the static stepLength
   * reads it, and rewritten from the zoom table by the speed buttons.
   */
  private static double epsilon = 0.0001d;
  private int screenHeight;
  private int screenWidth;
  private int mapPadding;
  /**
   * Sleep in milliseconds between points during playback; always set from zoomSpeed at the same
   * time epsilon is set from zoom.
   */
  private static int playIntervalMs = 35;

  /**
   * Points from the last response, set in showFirstPointInfo; PlaybackHandler reads it by the
   * index carried in message 103, which counts positions in trackPoints, built from the same
   * response.
   */
  private List<PointsBean> points;
  /**
   * Written on the UI side (play button, handler, resetPlayback, onDestroy) and read by the
   * playback worker, hence volatile; setting it false stops the loop at its next iteration.
   */
  private volatile boolean playing;

  /**
   * Created in setupMap; redrawOverlays returns early without drawing anything while startIcon is
   * null.
   */
  private static BitmapDescriptor startIcon;
  private static BitmapDescriptor endIcon;
  private static BitmapDescriptor directionIcon;

  /**
   * Default range is yesterday only, in yyyy-MM-dd form, the same range the "day before" option in
   * onSelTime sets.
   */
  private String startDate = new DateTime().minusDays(1).toString("yyyy-MM-dd");
  private String endDate = startDate;

  private PlaybackHandler handler = null;
  private BaiduMap baiduMap = null;
  private Overlay trackOverlay = null;
  private Marker directionMarker = null;
  private MapStatus mapStatus = null;

  /**
   * drawTrack adds one color and one LatLng per point, so segmentColors has exactly as many
   * entries as trackPoints; resetPlayback replaces both lists before each redraw.
   */
  private List<LatLng> trackPoints = new ArrayList<>();
  private List<Integer> segmentColors = new ArrayList<>();
  /**
   * currentIndex is the segment start the marker is on and nextIndex is the worker's loop cursor;
   * both are shared between the worker thread and the seek bar callback.
   */
  private int currentIndex = 0;
  private int nextIndex = 0;

  /**
   * One thread, so at most one playback run executes at a time; a new play tap queues behind a run
   * that has not yet exited.
   */
  private ExecutorService playbackExecutor = Executors.newSingleThreadExecutor();
  private float lastZoom = 0f;
  /**
   * Parallel speed tables indexed by multiply: level i uses zoom[i] as epsilon and zoomSpeed[i] as
   * the sleep. Level 0 steps 0.0001 every 35 ms, and the top level 7 steps 0.15 every 1 ms, so
   * higher levels move the marker in bigger steps with shorter pauses.
   */
  double zoom[] = {0.0001, 0.0005, 0.001, 0.005, 0.01, 0.05, 0.1, 0.15};
  int zoomSpeed[] = {35, 30, 25, 20, 15, 10, 5, 1};
  // 播放速度
  int multiply = 0;

  @Override protected void initViews() {

  }

  @Override public BasePresenter createPresenter() {
    return newPresenter();
  }

  public PlaybackPresenter newPresenter() {
    return new PlaybackPresenter();
  }

  @BindView(R.id.mapview)
  MapView mMapView;
  @BindView(R.id.imgbtn_back)
  ImageButton imgbtnBack;
  @BindView(R.id.seekbar)
  SeekBar seekbar;
  @BindView(R.id.tv_multiple)
  TextView tvMultiple;
  @BindView(R.id.imgbtn_play)
  ImageButton imgbtnPlay;
  @BindView(R.id.tv_speed_per_hour)
  TextView tvSpeedPerHour;
  @BindView(R.id.tv_speed)
  TextView tvSpeed;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.llay_play)
  LinearLayout llayPlay;
  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;
  @BindView(R.id.tv_pn)
  TextView tvPn;
  @BindView(R.id.scroll)
  NestedScrollView nestedScrollView;
  @BindView(R.id.imgbtn_hint)
  ImageButton ImgBtnHint;
  @BindView(R.id.llay_sel_time)
  LinearLayout llaySelTime;
  @BindView(R.id.tv_day_before)
  TextView tvDayBefore;
  @BindView(R.id.tv_first_three_days)
  TextView tvFirstThreeDays;
  @BindView(R.id.tv_custom_days)
  TextView tvCustomDays;
  @BindView(R.id.llay_sel_content)
  LinearLayout llaySelContent;
  @BindView(R.id.show_map_back)
  ImageButton showMapBack;
  @BindView(R.id.coordinatorlayout)
  CoordinatorLayout coordinatorlayout;
  @BindView(R.id.imgbtn_forward)
  ImageButton imgbtnForward;

  @OnClick(R.id.show_map_back)
  @Override public void onBack() {
    close();
  }

  /**
   * Records the screen size and a 15 dp padding for the scale control, then prepares the view.
   * readVehicleId must run before loadTrack, since loadTrack sends vehicleId.
   */
  @Override public void handleArguments(Bundle arguments) {

    DisplayMetrics metric = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metric);
    screenHeight = metric.heightPixels;
    screenWidth = metric.widthPixels;
    mapPadding = DensityUtils.dp2px(this, 15);

    readVehicleId();
    setupBottomSheet();

    loadTrack();
    // setupMap assigns baiduMap and the marker icons that redrawOverlays reads when the track
    // arrives.
    setupMap();

    handler = new PlaybackHandler(TrackPlayBacActivity.this);
    seekbar.setOnSeekBarChangeListener(this);
  }

  private void readVehicleId() {
    Bundle bundle = getIntent().getExtras();
    if (null != bundle) {
      vehicleId = bundle.getString("vehicle_id");
    }
  }

  private void setupBottomSheet() {
    bottomSheet = BottomSheetBehavior.from(nestedScrollView);

    ViewTreeObserver vto = coordinatorlayout.getViewTreeObserver();
    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override public void onGlobalLayout() {

        // Peek height is the sum of the play row, seek bar, date row and hint button heights plus
        // 10 dp; it is computed in a layout listener because the heights are zero before the first
        // layout pass.
        int rels = llayPlay.getHeight() + seekbar.getHeight() + llaySelTime.getHeight() + ImgBtnHint.getHeight()
            + (DensityUtils.dp2px(TrackPlayBacActivity.this, 10));
        // Removed on the first callback, so the peek height is set once and later layouts do not
        // force the sheet back to collapsed.
        coordinatorlayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        bottomSheet.setPeekHeight(rels);
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
      }
    });

    // Keeps the hint button in step with the sheet: hidden when expanded, shown with the upward
    // icon when collapsed; other states leave it unchanged.
    bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

      @Override public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
          ImgBtnHint.setVisibility(View.GONE);
        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
          ImgBtnHint.setVisibility(View.VISIBLE);
          ImgBtnHint.setImageResource(R.drawable.icon_upward_slide);
        }
      }

      @Override public void onSlide(View bottomSheet, float slideOffset) {

      }
    });
  }

  @OnClick(R.id.imgbtn_hint)
  public void onImgBtnHint() {
    // Expands only from the collapsed state; the sheet callback shows the button again once the
    // sheet collapses.
    if (bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
      ImgBtnHint.setVisibility(View.GONE);
      bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
  }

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

      @Override public void onMapStatusChange(MapStatus mapStatus) {

      }

      // When the zoom changed, moves the scale control to the top-right: x is the screen width
      // minus the padding minus the control's current width, y is the padding. For a 1080 px
      // screen, 45 px padding and a 200 px control, x is 835.
      @Override public void onMapStatusChangeFinish(MapStatus mapStatus) {
        if (mapStatus.zoom != lastZoom) {
          Point p = new Point();
          p.x = screenWidth - mapPadding - mMapView.getScaleControlViewWidth();
          p.y = mapPadding;
          mMapView.setScaleControlPosition(p);
        }
      }
    });
  }

  /**
   * Toggles playing; turning it on queues a worker run, turning it off only changes the icon and
   * lets the running loop see playing false and exit.
   */
  @OnClick(R.id.imgbtn_play)
  public void onImgBtnPlay() {
    playing = !playing;
    if (playing) {
      imgbtnPlay.setImageResource(R.drawable.btn_suspended);
      startPlayback();
    } else {
      imgbtnPlay.setImageResource(R.drawable.btn_play);
    }
  }

  /**
   * Steps the speed level down by one, stopping at level 0; the label shows level plus one, so
   * level 2 reads "x 3.0".
   */
  @OnClick(R.id.imgbtn_back)
  public void onImgBtnBack() {
    if (multiply > 0) {
      multiply--;
      playIntervalMs = zoomSpeed[multiply];
      epsilon = zoom[multiply];
      tvMultiple.setText("x " + (multiply + 1) + ".0");
    }
  }

  /**
   * Steps the speed level up, stopping at the last table index; from level 0 it sets epsilon
   * 0.0005, a 30 ms interval and the label "x 2.0".
   */
  @OnClick(R.id.imgbtn_forward)
  public void onImgBtnForward() {
    if (multiply < zoom.length - 1) {
      multiply++;
      epsilon = zoom[multiply];
      playIntervalMs = zoomSpeed[multiply];
      tvMultiple.setText("x " + (multiply + 1) + ".0");
    }
  }

  @OnClick(R.id.tv_speed_per_hour)
  public void showMapSpeed() {
    SpeedTipDialog dialog = new SpeedTipDialog(this);
    dialog.setOkClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
      }
    });
  }

  /**
   * Greys all three range options, then highlights the tapped one; the two fixed ranges reload at
   * once, while the custom option waits for onActivityResult.
   */
  @OnClick({ R.id.tv_custom_days, R.id.tv_day_before, R.id.tv_first_three_days })
  public void onSelTime(View view) {
    tvDayBefore.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
    tvFirstThreeDays.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
    tvCustomDays.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
    switch (view.getId()) {
      // 昨天
      case R.id.tv_day_before:
        tvDayBefore.setTextColor(ContextCompat.getColor(this, R.color.text_light_kumquat_color));
        startDate = new DateTime().minusDays(1).toString("yyyy-MM-dd");
        endDate = new DateTime().minusDays(1).toString("yyyy-MM-dd");
        loadTrack();
        break;
      // 近三天
      case R.id.tv_first_three_days:
        tvFirstThreeDays.setTextColor(ContextCompat.getColor(this, R.color.text_light_kumquat_color));
        // Start is two days back and end is yesterday, both as yyyy-MM-dd dates.
        startDate = new DateTime().minusDays(2).toString("yyyy-MM-dd");
        endDate = new DateTime().minusDays(1).toString("yyyy-MM-dd");
        loadTrack();
        break;
      // 自定义日期
      case R.id.tv_custom_days:
        tvCustomDays.setTextColor(ContextCompat.getColor(this, R.color.text_light_kumquat_color));
        // Request code 102 is matched in onActivityResult, which reads the chosen range from the
        // "startTime" and "endTime" extras.
        navigateWithBundleForResult(CustomSeltrajectoryTimeActivity.class, null, 102);
        break;
      default:
        break;
    }
  }

  /**
   * Shows a loading state and asks the presenter for the track; the answer comes back through
   * showTrackPlayback or showError.
   */
  private void loadTrack() {
    showEmpty("加载轨迹...");

    Map<String, Object> param = new HashMap<>();
    param.put("vehicleId", vehicleId);
    param.put("startDate", startDate);
    param.put("endDate", endDate);

    ((PlaybackPresenter) getPresenter()).loadPlayback(param);
  }

  @Override public void showTrackPlayback(TrackPlaybackBean trackPlaybackBean) {
    hideEmpty();
    // Reset runs before the empty check, so an empty result also stops playback and drops the
    // previous point lists.
    resetPlayback();
    // A null bean falls through to the calls below, and drawTrack, showSummary and
    // showFirstPointInfo each return on null.
    if (null != trackPlaybackBean && trackPlaybackBean.getTotalSize() == 0) {
      showMessageDialog("暂无历史轨迹");
      return;
    }

    drawTrack(trackPlaybackBean);
    showSummary(trackPlaybackBean);
    showFirstPointInfo(trackPlaybackBean);
  }

  @Override public void showError(String error) {
    hideEmpty();
    showMessageDialog(error);
  }

  /**
   * Stops playback and replaces the point lists with new empty ones; currentIndex returns to 0, so
   * the next play starts from the first point.
   */
  private void resetPlayback() {
    playing = false;
    trackPoints = new ArrayList<>();
    segmentColors = new ArrayList<>();
    if (null != seekbar) {
      seekbar.setProgress(0);
    }
    playing = false;
    if (null != imgbtnPlay) {
      imgbtnPlay.setImageResource(R.drawable.btn_play);
    }
    currentIndex = 0;
  }

  /**
   * Stores the response's points for PlaybackHandler and shows the first point's time and speed;
   * the plate is set even when the point list is null or empty.
   */
  private void showFirstPointInfo(TrackPlaybackBean trackPlaybackBean) {
    if (null == trackPlaybackBean) {
      return;
    }
    points = trackPlaybackBean.getPoints();
    if (points != null && points.size() > 0) {
      tvTime.setText(new DateTime(points.get(0).getLoc_time() * 1000L).toString("MM-dd HH:mm:ss"));
      tvSpeedPerHour.setText(String.format("%.2f", points.get(0).getSpeed()) + "Km/h");
    }
    tvPn.setText(StringUtils.nullToEmpty(trackPlaybackBean.getLicensePlate()));
  }

  /**
   * Builds a two-column grid of four summary tiles (mileage, average speed, fuel used and average
   * consumption), each with its icon.
   */
  private void showSummary(TrackPlaybackBean traces) {

    if (null == traces) {
      return;
    }

    MultiTypeAdapter adapter = new MultiTypeAdapter();
    adapter.register(TrackBackBottomBean.class, new DrivingItemBinder());

    GridLayoutManager manager = new GridLayoutManager(TrackPlayBacActivity.this, 2);
    // Every item spans one column, so the four tiles fill two rows of two.
    manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override public int getSpanSize(int position) {
        return 1;
      }
    });
    recyclerview.setLayoutManager(manager);
    recyclerview.addItemDecoration(new GridSpacingDecoration(TrackPlayBacActivity.this));
    recyclerview.setHasFixedSize(true);

    List<TrackBackBottomBean> modelList = new ArrayList<>();
    modelList.add(new TrackBackBottomBean("行驶里程", traces.getTotalMileage(), R.drawable.icon_mileage));
    modelList.add(new TrackBackBottomBean("平均车速", traces.getAvgSpeed(), R.drawable.icon_average_speed));
    modelList.add(new TrackBackBottomBean("燃油消耗", traces.getTotalFuelConsumption(), R.drawable.icon_fuel_consumption));
    modelList.add(new TrackBackBottomBean("平均油耗", traces.getAvgFuelConsumption(), R.drawable.icon_average_fuel_consumption));
    adapter.setItems(modelList);
    recyclerview.setAdapter(adapter);

  }

  /**
   * Picks a color for each point by speed and appends it with its LatLng, then redraws. Buckets
   * are tested in order with a strict less-than, so a speed of 60 falls in the under-62 bucket and
   * 17 in the under-25 one; speeds of 100 or more get the same color as the under-100 bucket.
   */
  private void drawTrack(TrackPlaybackBean playback) {
    if (null == playback || playback.getTotalSize() <= 0) {
      return;
    }
    List<PointsBean> points = playback.getPoints();
    if (points != null) {
      for (PointsBean point : points) {

        if (point.getSpeed() < 10) {
          segmentColors.add(0xffbb0000);
        } else if (point.getSpeed() < 17) {
          segmentColors.add(0xffe7041e);
        } else if (point.getSpeed() < 25) {
          segmentColors.add(0xffe80620);
        } else if (point.getSpeed() < 33) {
          segmentColors.add(0xffee0d1f);
        } else if (point.getSpeed() < 41) {
          segmentColors.add(0xfff21e1c);
        } else if (point.getSpeed() < 45) {
          segmentColors.add(0xfff52d1a);
        } else if (point.getSpeed() < 50) {
          segmentColors.add(0xfff73d17);
        } else if (point.getSpeed() < 56) {
          segmentColors.add(0xfffb5a12);
        } else if (point.getSpeed() < 62) {
          segmentColors.add(0xffff750d);
        } else if (point.getSpeed() < 68) {
          segmentColors.add(0xffff9407);
        } else if (point.getSpeed() < 75) {
          segmentColors.add(0xffffaf01);
        } else if (point.getSpeed() < 76) {
          segmentColors.add(0xfffdbf00);
        } else if (point.getSpeed() < 78) {
          segmentColors.add(0xffe9cd0a);
        } else if (point.getSpeed() < 79) {
          segmentColors.add(0xffd0cd11);
        } else if (point.getSpeed() < 80) {
          segmentColors.add(0xffb5cd16);
        } else if (point.getSpeed() < 85) {
          segmentColors.add(0xff95cb15);
        } else if (point.getSpeed() < 90) {
          segmentColors.add(0xff73cb1d);
        } else if (point.getSpeed() < 95) {
          segmentColors.add(0xff47cb31);
        } else if (point.getSpeed() < 100) {
          segmentColors.add(0xff1dc732);
        } else {
          segmentColors.add(0xff1dc732);
        }

        // Added right after its color, keeping color i paired with point i for the polyline.
        trackPoints.add(new LatLng(point.getLatitude(), point.getLongitude()));
      }
      redrawOverlays();
    }
  }

  private void redrawOverlays() {
    // Removes every overlay from earlier loads, so only the current range's track is drawn.
    baiduMap.clear();

    if (null == trackPoints || trackPoints.size() == 0) {
      if (null != trackOverlay) {
        trackOverlay.remove();
        trackOverlay = null;
      }
      return;
    }

    // A single point has no segment, so only the start marker is placed and the camera centers on
    // it at zoom 18.
    if (trackPoints.size() == 1) {
      if (null == startIcon) {
        return;
      }
      MarkerOptions option = new MarkerOptions().position(trackPoints.get(0))
          .icon(startIcon)
          .zIndex(9)
          .draggable(true);
      baiduMap.addOverlay(option);

      moveCamera(trackPoints.get(0), 18f);
      return;
    }

    LatLng s = trackPoints.get(0);
    LatLng e = trackPoints.get(trackPoints.size() - 1);
    if (null == startIcon) {
      return;
    }
    MarkerOptions s_marker = new MarkerOptions().position(s).icon(startIcon).zIndex(9).draggable(true);
    MarkerOptions e_marker = new MarkerOptions().position(e).icon(endIcon).zIndex(9).draggable(true);

    // colorsValues takes one color per point from segmentColors, in the same order as trackPoints.
    PolylineOptions options = new PolylineOptions().width(10).colorsValues(segmentColors).points(trackPoints);

    baiduMap.addOverlay(s_marker);
    baiduMap.addOverlay(e_marker);
    trackOverlay = baiduMap.addOverlay(options);
    if (null == directionIcon) {
      return;
    }
    // The direction marker starts on the first point, turned toward the second, with its center
    // anchored on the point; moveMarker later moves and rotates this same marker.
    MarkerOptions dOptions = new MarkerOptions().flat(true)
        .anchor(0.5f, 0.5f)
        .icon(directionIcon)
        .position(trackPoints.get(0))
        .rotate((float) bearing(trackPoints.get(0), trackPoints.get(1)));
    directionMarker = (Marker) baiduMap.addOverlay(dOptions);

    fitBounds(trackPoints);
  }

  /**
   * Builds the smallest bounds holding every point and animates the camera to it; an empty or null
   * list leaves the camera unchanged.
   */
  public void fitBounds(List<LatLng> points) {
    if (null != points && !points.isEmpty()) {
      LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
      for (LatLng ll : points) {
        boundsBuilder.include(ll);
      }
      LatLngBounds bounds = boundsBuilder.build();
      MapStatusUpdate update = MapStatusUpdateFactory.newLatLngBounds(bounds);
      baiduMap.animateMapStatus(update);
    }
  }

  public void moveCamera(LatLng latLng, float zoom) {
    mapStatus = new MapStatus.Builder().target(latLng).zoom(zoom).build();
    baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
  }

  /**
   * Returns a rotation in degrees from the slope of latitude over longitude. A same-longitude
   * segment gives 0 toward higher latitude and 180 otherwise. Else atan of the slope in degrees
   * gets 180 added when latitude change times slope is negative, which happens exactly when
   * longitude decreases, and 90 is subtracted. From (0,0) to latitude 1, longitude 1: slope 1,
   * offset 0, atan 45, result -45.
   */
  public double bearing(LatLng point1, LatLng point2) {
    double slope = slope(point1, point2);
    if (slope == Double.MAX_VALUE) {
      return point2.latitude > point1.latitude ? 0 : 180;
    }
    float bearing = (point2.latitude - point1.latitude) * slope < 0 ? 180 : 0;
    double radian = Math.atan(slope);
    return radian / Math.PI * 180 + bearing - 90;
  }

  /**
   * 计算直线的方向
   */
  public static double slope(LatLng point1, LatLng point2) {
    // Equal longitudes return Double.MAX_VALUE instead of dividing by zero; bearing, stepLength
    // and moveMarker test for that exact value.
    if (point2.longitude == point1.longitude) {
      return Double.MAX_VALUE;
    }
    return (point2.latitude - point1.latitude) / (point2.longitude - point1.longitude);
  }

  /**
   * 计算直线的截距
   */
  public static double intercept(double slope, LatLng point) {
    // Solves latitude = slope * longitude + intercept for the intercept at the given point;
    // moveMarker uses it to turn a latitude back into a longitude.
    return point.latitude - slope * point.longitude;
  }

  /**
   * 据斜率计算每次移动的距离
   */
  public static double stepLength(double slope) {
    // On a same-longitude line the whole epsilon is the latitude step.
    if (slope == Double.MAX_VALUE) {
      return epsilon;
    }
    // Otherwise the step is epsilon * |slope| / sqrt(slope² + 1), the latitude part of a move of
    // length epsilon along the line; with epsilon 0.0001 and slope 1 it is about 0.0000707.
    return Math.abs(epsilon * slope / Math.sqrt(slope * slope + 1));
  }

  @SuppressLint("NewApi")
  public void startPlayback() {

    playbackExecutor.execute(new Runnable() {

      @Override public void run() {
        // length is the index of the last point: 0 for one point, and -1 for none, in which case
        // the loop body never runs.
        int length = trackPoints.size() - 1;

        // After a pause or seek past index 1, playback resumes at currentIndex, stepping back one
        // when that is the second-to-last point so one segment remains; indexes 0 and 1 restart
        // from the first point.
        if (currentIndex > 1) {
          nextIndex = (currentIndex + 1 == length) ? currentIndex - 1 : currentIndex;
        } else {
          nextIndex = 0;
        }

        // When the cursor already sits on the last point, only the button reset and that point's
        // info are posted and nothing moves; a one-point track gives length 0 and nextIndex 0.
        if (length == nextIndex) {
          Message msg = new Message();
          msg.what = 16;
          handler.sendMessage(msg);

          Message m = new Message();
          m.what = 103;
          m.obj = nextIndex;
          handler.sendMessage(m);
          return;
        }

        seekbar.setProgress(0);
        int tmp = 0;
        // Each pass posts the point's time and speed, updates the seek bar, slides the marker over
        // one segment on this worker thread, then sleeps; the speed level thus sets both the slide
        // step and the pause.
        while (nextIndex < length && playing) {
          currentIndex = nextIndex;
          // 通知更新界面其他信息
          Message m = new Message();
          m.what = 103;
          m.obj = currentIndex;
          handler.sendMessage(m);

          // Integer percent of the last index: length 200 and currentIndex 99 give 49. tmp skips
          // setProgress while the percent is unchanged.
          int progress = currentIndex * 100 / length;
          if (tmp != progress) {
            seekbar.setProgress(progress);
            tmp = progress;
          }

          moveMarker();
          try {
            Thread.sleep(playIntervalMs);
          } catch (InterruptedException e) {
            e.printStackTrace();
          }

          nextIndex++;

          // The loop ends because nextIndex now equals length; message 16 resets the button and
          // playing, and currentIndex returns to 0 so the next play starts over.
          if (length == nextIndex) {
            // 通知更新暂停状态
            Message msg = new Message();
            msg.what = 16;
            handler.sendMessage(msg);
            currentIndex = 0;
          }
        }
      }
    });
  }

  /**
   * Slides the direction marker along the segment from currentIndex to currentIndex + 1. The
   * call does nothing when currentIndex + 1 is outside trackPoints.
   */
  private void moveMarker() {
    List<LatLng> pts = trackPoints;
    int index = currentIndex;
    if (null == pts || index < 0 || index + 1 >= pts.size()) {
      return;
    }

    LatLng p1 = pts.get(index);
    LatLng p2 = pts.get(index + 1);
    if (null == mMapView) {
      return;
    }

    if (null == directionMarker) {
      return;
    }
    float bearing = (float) bearing(p1, p2);
    directionMarker.setRotate(bearing);
    // Equal latitudes would give slope 0 and a step of 0, so the loop below could not advance; the
    // marker jumps straight to the segment end instead.
    if (p1.latitude == p2.latitude) {
      directionMarker.setPosition(p2);
      return;
    }

    double slope = slope(p1, p2);
    //在曲线上取点
    boolean move = false;
    // move is true when heading toward lower latitude; it sets the step's sign and is the loop's
    // continue test.
    if (p1.latitude > p2.latitude) {
      move = true;
    }
    double intercept = intercept(slope, p1);
    double xMoveDistance = (move ? stepLength(slope) : -1 * stepLength(slope));

    // Walks latitude j from p1 toward p2 one step per pass, deriving longitude from the line (or
    // keeping p1's longitude on a same-longitude line), and stops once j crosses p2's latitude.
    // From 30.0010 to 30.0000 on a same-longitude line with epsilon 0.0001, the marker takes about
    // ten positions.
    for (double j = p1.latitude; (j > p2.latitude) == move; j = j - xMoveDistance) {
      LatLng latlng = null;
      if (slope != Double.MAX_VALUE) {
        latlng = new LatLng(j, (j - intercept) / slope);
      } else {
        latlng = new LatLng(j, p1.longitude);
      }
      if (null == mMapView) {
        return;
      }
      directionMarker.setPosition(latlng);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Reads the custom range only when the picker returns RESULT_OK for request 102; a cancel
    // keeps the previous dates.
    if (requestCode == 102 && resultCode == RESULT_OK) {
      startDate = data.getStringExtra("startTime");
      endDate = data.getStringExtra("endTime");
      loadTrack();
    }
  }

  @Override public void onStartTrackingTouch(SeekBar seekBar) {

  }

  @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

  }

  /**
   * On release, maps the seek bar percent onto indexes 0 to size minus 2 and moves the marker
   * there; setting nextIndex too lets a running loop continue from the new spot. For 102 points at
   * 50 percent, 100 times 0.5 gives index 50.
   */
  @Override public void onStopTrackingTouch(SeekBar seekBar) {
    try {
      currentIndex = (int) (MathUtil.multiply(trackPoints.size() - 2,
          MathUtil.divide(seekBar.getProgress(), 100.0, 3)));
      nextIndex = currentIndex;
      moveMarker();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
  }

  @Override protected void onPause() {
    mMapView.onPause();
    super.onPause();
  }

  @Override protected void onResume() {
    mMapView.onResume();
    super.onResume();
  }

  @Override protected void onDestroy() {
    // Stops playback first so the worker loop can exit, then waits up to 1 ms for the executor and
    // otherwise calls shutdownNow, which interrupts a sleeping worker.
    playing = false;
    try {
      if (!playbackExecutor.awaitTermination(1, TimeUnit.MILLISECONDS)) {
        playbackExecutor.shutdownNow();
      }
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    mMapView.onDestroy();
    clearOverlay();
    clearDates();
    // The icons are static and outlive this instance, so the start and end icons are dropped here.
    startIcon = null;
    endIcon = null;
    super.onDestroy();
  }

  private void clearOverlay() {
    trackOverlay = null;
  }

  private void clearDates() {
    startDate = null;
    endDate = null;
  }

  @Override public int getLayoutId() {
    return R.layout.activity_track_play_bac;
  }
}

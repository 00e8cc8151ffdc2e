/*
 * Wires a TrackPlayBacActivity to its layout. The constructor finds each required view by id in
 * source, assigns it to the activity's field, and gives nine of those views debounced click
 * listeners that forward to the activity's handlers. Three time-choice text views share onSelTime
 * and pass along the tapped view. unbind clears every field, then removes every listener, and
 * throws if it is called a second time on the same binding.
 */
package com.wellador.org.ff.toolbox.mycar.myvehicledetail;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.wellador.org.ff.R;

public class TrackPlayBacActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null check in unbind relies on this field being
   * cleared there.
   */
  private TrackPlayBacActivity target;

  /**
   * Each view* field keeps a clickable view so unbind can remove its listener after the matching
   * activity field has already been nulled.
   */
  private View viewImgBtnHint;

  private View viewImgbtnBack;

  private View viewImgbtnPlay;

  private View viewImgbtnForward;

  private View viewTvDayBefore;

  private View viewTvFirstThreeDays;

  private View viewTvCustomDays;

  private View viewShowMapBack;

  private View viewTvSpeed;

  public TrackPlayBacActivity_ViewBinding(final TrackPlayBacActivity target, View source) {
    this.target = target;

    View view;
    // castView throws if the view under show_map_back is not an ImageButton, so the layout's
    // element type has to match the field's type.
    view = Utils.findRequiredView(source, R.id.show_map_back, "field 'showMapBack' and method 'onBack'");
    target.showMapBack = Utils.castView(view, R.id.show_map_back, "field 'showMapBack'", ImageButton.class);
    viewShowMapBack = view;
    // Debouncing means a second tap that arrives before the main thread re-enables clicks is
    // ignored rather than calling onBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.tvPn = Utils.findRequiredViewAsType(source, R.id.tv_pn, "field 'tvPn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_hint, "field 'ImgBtnHint' and method 'onImgBtnHint'");
    target.ImgBtnHint = Utils.castView(view, R.id.imgbtn_hint, "field 'ImgBtnHint'", ImageButton.class);
    viewImgBtnHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBtnHint();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onImgBtnBack'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    viewImgbtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBtnBack();
      }
    });
    // The play, step-back and step-forward buttons each have their own handler and their own
    // stored view for later cleanup.
    view = Utils.findRequiredView(source, R.id.imgbtn_play, "field 'imgbtnPlay' and method 'onImgBtnPlay'");
    target.imgbtnPlay = Utils.castView(view, R.id.imgbtn_play, "field 'imgbtnPlay'", ImageButton.class);
    viewImgbtnPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBtnPlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_forward, "field 'imgbtnForward' and method 'onImgBtnForward'");
    target.imgbtnForward = Utils.castView(view, R.id.imgbtn_forward, "field 'imgbtnForward'", ImageButton.class);
    viewImgbtnForward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBtnForward();
      }
    });
    target.llayPlay = Utils.findRequiredViewAsType(source, R.id.llay_play, "field 'llayPlay'", LinearLayout.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // tvDayBefore, tvFirstThreeDays and tvCustomDays all call onSelTime with p0, the tapped view,
    // instead of each having a separate method. So onSelTime gets whichever of the three was
    // clicked.
    view = Utils.findRequiredView(source, R.id.tv_day_before, "field 'tvDayBefore' and method 'onSelTime'");
    target.tvDayBefore = Utils.castView(view, R.id.tv_day_before, "field 'tvDayBefore'", TextView.class);
    viewTvDayBefore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_first_three_days, "field 'tvFirstThreeDays' and method 'onSelTime'");
    target.tvFirstThreeDays = Utils.castView(view, R.id.tv_first_three_days, "field 'tvFirstThreeDays'", TextView.class);
    viewTvFirstThreeDays = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_days, "field 'tvCustomDays' and method 'onSelTime'");
    target.tvCustomDays = Utils.castView(view, R.id.tv_custom_days, "field 'tvCustomDays'", TextView.class);
    viewTvCustomDays = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelTime(p0);
      }
    });
    // Views from here on need no click handling, so only the activity field is set and nothing is
    // stored for unbind.
    target.llaySelTime = Utils.findRequiredViewAsType(source, R.id.llay_sel_time, "field 'llaySelTime'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llaySelContent = Utils.findRequiredViewAsType(source, R.id.llay_sel_content, "field 'llaySelContent'", LinearLayout.class);
    // The id here is scroll while the field is nestedScrollView. The description string names the
    // field, so a missing id reports 'nestedScrollView'.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.coordinatorlayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorlayout'", CoordinatorLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    // The speed label is both bound to a field and clickable; a tap calls showMapSpeed with no
    // arguments.
    view = Utils.findRequiredView(source, R.id.tv_speed, "field 'tvSpeed' and method 'showMapSpeed'");
    target.tvSpeed = Utils.castView(view, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    viewTvSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMapSpeed();
      }
    });
    target.tvMultiple = Utils.findRequiredViewAsType(source, R.id.tv_multiple, "field 'tvMultiple'", TextView.class);
    target.tvSpeedPerHour = Utils.findRequiredViewAsType(source, R.id.tv_speed_per_hour, "field 'tvSpeedPerHour'", TextView.class);
  }

  @Override
  public void unbind() {
    TrackPlayBacActivity target = this.target;
    // Prevents a second unbind from hitting the already-nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the layout's views once the binding
    // is released.
    target.showMapBack = null;
    target.tvPn = null;
    target.ImgBtnHint = null;
    target.imgbtnBack = null;
    target.imgbtnPlay = null;
    target.imgbtnForward = null;
    target.llayPlay = null;
    target.seekbar = null;
    target.tvTime = null;
    target.tvDayBefore = null;
    target.tvFirstThreeDays = null;
    target.tvCustomDays = null;
    target.llaySelTime = null;
    target.recyclerview = null;
    target.llaySelContent = null;
    target.nestedScrollView = null;
    target.coordinatorlayout = null;
    target.mMapView = null;
    target.tvSpeed = null;
    target.tvMultiple = null;
    target.tvSpeedPerHour = null;

    // Nine listeners are removed, one for each stored view. This must come after target is
    // captured locally, because the anonymous listeners themselves hold the activity.
    viewShowMapBack.setOnClickListener(null);
    viewShowMapBack = null;
    viewImgBtnHint.setOnClickListener(null);
    viewImgBtnHint = null;
    viewImgbtnBack.setOnClickListener(null);
    viewImgbtnBack = null;
    viewImgbtnPlay.setOnClickListener(null);
    viewImgbtnPlay = null;
    viewImgbtnForward.setOnClickListener(null);
    viewImgbtnForward = null;
    viewTvDayBefore.setOnClickListener(null);
    viewTvDayBefore = null;
    viewTvFirstThreeDays.setOnClickListener(null);
    viewTvFirstThreeDays = null;
    viewTvCustomDays.setOnClickListener(null);
    viewTvCustomDays = null;
    viewTvSpeed.setOnClickListener(null);
    viewTvSpeed = null;
  }
}

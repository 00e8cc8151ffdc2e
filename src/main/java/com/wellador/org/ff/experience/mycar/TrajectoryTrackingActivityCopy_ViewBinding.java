/*
 * Connects TrajectoryTrackingActivityCopy's view fields to views found by id in a source view and
 * routes clicks on img_nav to onImgNavClick. unbind may run only once: it nulls the fields and the
 * click listener, and a second call throws IllegalStateException.
 */
package com.wellador.org.ff.experience.mycar;

import android.support.annotation.CallSuper;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.wellador.org.ff.R;

public class TrajectoryTrackingActivityCopy_ViewBinding implements Unbinder {
  private TrajectoryTrackingActivityCopy target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View viewImgNav;

  public TrajectoryTrackingActivityCopy_ViewBinding(final TrajectoryTrackingActivityCopy target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the view is missing or of another type,
    // so the layout must contain every one of these ids.
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.imgVehicle = Utils.findRequiredViewAsType(source, R.id.img_vehicle, "field 'imgVehicle'", ImageView.class);
    target.tvPn = Utils.findRequiredViewAsType(source, R.id.tv_pn, "field 'tvPn'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvVehicleStatus = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_status, "field 'tvVehicleStatus'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
    target.tvAverageFuelConsumption = Utils.findRequiredViewAsType(source, R.id.tv_average_fuel_consumption, "field 'tvAverageFuelConsumption'", TextView.class);
    target.tvVoltage = Utils.findRequiredViewAsType(source, R.id.tv_voltage, "field 'tvVoltage'", TextView.class);
    target.tvCurON = Utils.findRequiredViewAsType(source, R.id.tv_CurON, "field 'tvCurON'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvSpeedPerHour = Utils.findRequiredViewAsType(source, R.id.tv_speed_per_hour, "field 'tvSpeedPerHour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_nav, "method 'onImgNavClick'");
    viewImgNav = view;
    // The debouncing listener drops rapid repeat clicks, so quick taps do not open the map screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgNavClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrajectoryTrackingActivityCopy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's null checks, such as those in bindVehicleInfo and
    // showTrajectory, tell that the views are gone.
    target.mapview = null;
    target.imgVehicle = null;
    target.tvPn = null;
    target.tvAddress = null;
    target.tvVehicleStatus = null;
    target.tvMileage = null;
    target.tvAverageFuelConsumption = null;
    target.tvVoltage = null;
    target.tvCurON = null;
    target.nestedScrollView = null;
    target.tvSpeedPerHour = null;

    viewImgNav.setOnClickListener(null);
    viewImgNav = null;
  }
}

/*
 * Connects a detail screen's layout to its activity using ButterKnife. The constructor looks up
 * each view by id under the given root view and stores it in the matching field on the activity.
 * It also attaches debounced click listeners that forward taps to the activity's handler methods.
 * Any view that has a listener is also kept in a field on this object, so that unbind can later
 * detach every listener and drop every reference it set.
 */
package com.wellador.org.ff.experience.mycar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.CommonTextRow;

public class MyCarDetialActivityCopy_ViewBinding implements Unbinder {
  /**
   * This stays non-null from construction until the first unbind call. A null value is how unbind
   * detects that the bindings were already cleared.
   */
  private MyCarDetialActivityCopy target;

  /**
   * Each view field here holds one clickable view, 16 in all, and exists only so unbind can remove
   * its listener. Only the first three of these views are also stored on the activity.
   */
  private View viewImgVehicleHead;

  private View viewRowDriver;

  private View viewLlayBasic;

  private View viewVehicleCheck;

  private View viewCurrentFaultCode;

  private View viewHistoricalFaultCode;

  private View viewMaintenanceToRemind;

  private View viewDrivingData;

  private View viewUreaOverhaul;

  private View viewFaultFeedback;

  private View viewTirePressureMonitoring;

  private View viewEventBehavior;

  private View viewStatisticAnalysis;

  private View viewTrajectoryTracking;

  private View viewReplaying;

  private View viewWaring;

  /**
   * The source is the root view that every id is searched under. Each required lookup throws if
   * its id is missing or the view has the wrong type, and the message quotes the description
   * string. So the layout must contain every id used below, or construction fails part-way.
   */
  public MyCarDetialActivityCopy_ViewBinding(final MyCarDetialActivityCopy target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps here because the same view both fills an activity
    // field and receives a listener. The description names both so a failure points at either use.
    view = Utils.findRequiredView(source, R.id.imgv_vehice_image, "field 'imgVehicleHead' and method 'onImgHeadClick'");
    target.imgVehicleHead = Utils.castView(view, R.id.imgv_vehice_image, "field 'imgVehicleHead'", ImageView.class);
    viewImgVehicleHead = view;
    // The anonymous listener captures the final constructor parameter target, not the field. It
    // keeps calling into the activity until unbind removes it. DebouncingOnClickListener
    // suppresses rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgHeadClick(v);
      }
    });
    // These views have no click handler, so the lookup and the cast are done in one call and no
    // copy is kept here. unbind clears them only on the activity side.
    target.tvVehiclePn = Utils.findRequiredViewAsType(source, R.id.tv_car_platenum, "field 'tvVehiclePn'", TextView.class);
    target.tvVehiceType = Utils.findRequiredViewAsType(source, R.id.tv_vehice_type, "field 'tvVehiceType'", TextView.class);
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'tvSerialNumber'", TextView.class);
    target.imgSignal = Utils.findRequiredViewAsType(source, R.id.imgv_item_signal, "field 'imgSignal'", ImageView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvFaultCodesNum = Utils.findRequiredViewAsType(source, R.id.tv_fault_codes_num, "field 'tvFaultCodesNum'", TextView.class);
    // The driver row follows the same pattern as the vehicle image: stored on the activity, kept
    // here, and wired to a handler that takes no arguments.
    view = Utils.findRequiredView(source, R.id.row_driver, "field 'rowDriver' and method 'goPersonalBusinessCard'");
    target.rowDriver = Utils.castView(view, R.id.row_driver, "field 'rowDriver'", CommonTextRow.class);
    viewRowDriver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goPersonalBusinessCard();
      }
    });
    target.rowVin = Utils.findRequiredViewAsType(source, R.id.row_vin, "field 'rowVin'", CommonTextRow.class);
    target.rowEngineNumber = Utils.findRequiredViewAsType(source, R.id.row_engine_number, "field 'rowEngineNumber'", CommonTextRow.class);
    view = Utils.findRequiredView(source, R.id.llay_basic, "field 'llayBasic' and method 'goEditVehicle'");
    target.llayBasic = Utils.castView(view, R.id.llay_basic, "field 'llayBasic'", LinearLayout.class);
    viewLlayBasic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goEditVehicle();
      }
    });
    target.imgRemark0 = Utils.findRequiredViewAsType(source, R.id.img_remark_0, "field 'imgRemark0'", ImageView.class);
    target.imgRemark1 = Utils.findRequiredViewAsType(source, R.id.img_remark_1, "field 'imgRemark1'", ImageView.class);
    target.imgRemark2 = Utils.findRequiredViewAsType(source, R.id.img_remark_2, "field 'imgRemark2'", ImageView.class);
    target.llayImgs = Utils.findRequiredViewAsType(source, R.id.llay_imgs, "field 'llayImgs'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    target.imgToConfigure = Utils.findRequiredViewAsType(source, R.id.img_to_configure, "field 'imgToConfigure'", ImageView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvWaringNUm = Utils.findRequiredViewAsType(source, R.id.tv_waring_num, "field 'tvWaringNUm'", TextView.class);
    // From here on, each panel is only a click target. It is never assigned to the activity, so
    // its only reference outside the view tree is the field on this object.
    view = Utils.findRequiredView(source, R.id.llay_vehicle_check, "method 'onVehicleCheckClick'");
    viewVehicleCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVehicleCheckClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_current_fault_code, "method 'goCurrentFaultCode'");
    viewCurrentFaultCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goCurrentFaultCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_historical_fault_code, "method 'goHistoricalFaultCode'");
    viewHistoricalFaultCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goHistoricalFaultCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_maintenance_to_remind, "method 'goMaintenanceToRemind'");
    viewMaintenanceToRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goMaintenanceToRemind();
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_driving_data, "method 'goDrivinngData'");
    viewDrivingData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goDrivinngData();
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_urea_overhaul, "method 'goUreaOverhaul'");
    viewUreaOverhaul = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goUreaOverhaul();
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_fault_feedback, "method 'goFaultFeedback'");
    viewFaultFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goFaultFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_tire_pressure_monitoring, "method 'goTirePressureMonitoring'");
    viewTirePressureMonitoring = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goTirePressureMonitoring();
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_event_behavior, "method 'goEventBehavior'");
    viewEventBehavior = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goEventBehavior();
      }
    });
    // The handler name must match the activity's method exactly as spelled. Renaming it on one
    // side without the other breaks compilation of this call.
    view = Utils.findRequiredView(source, R.id.llay_statistic_analysis, "method 'geStatisticAnalysis'");
    viewStatisticAnalysis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.geStatisticAnalysis();
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_trajectory_tracking, "method 'onNextTrajectoryTracking'");
    viewTrajectoryTracking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextTrajectoryTracking();
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_replaying, "method 'onNextRepaying'");
    viewReplaying = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextRepaying();
      }
    });
    // This is the last binding. If an earlier lookup threw, this and the later fields stay null,
    // so unbind is only meaningful after a constructor that completed.
    view = Utils.findRequiredView(source, R.id.llay_waring, "method 'onNextWaring'");
    viewWaring = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextWaring();
      }
    });
  }

  @Override
  public void unbind() {
    MyCarDetialActivityCopy target = this.target;
    // A second call, or a call on an already-cleared binding, fails loudly instead of
    // dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so a nested or repeated call sees null and
    // throws. The local copy is still used for the assignments below.
    this.target = null;

    // After this, activity code that reads any of these fields gets null. Callers must not touch
    // the views once unbind has run.
    target.imgVehicleHead = null;
    target.tvVehiclePn = null;
    target.tvVehiceType = null;
    target.tvSerialNumber = null;
    target.imgSignal = null;
    target.tvOrgName = null;
    target.tvBrand = null;
    target.tvFaultCodesNum = null;
    target.rowDriver = null;
    target.rowVin = null;
    target.rowEngineNumber = null;
    target.llayBasic = null;
    target.imgRemark0 = null;
    target.imgRemark1 = null;
    target.imgRemark2 = null;
    target.llayImgs = null;
    target.scrollView = null;
    target.imgToConfigure = null;
    target.tvRemark = null;
    target.tvWaringNUm = null;

    // Removing each listener drops the anonymous instance that captured the activity, so the view
    // tree no longer keeps the activity reachable through clicks. These fields are non-null here
    // because a completed constructor assigned all sixteen.
    viewImgVehicleHead.setOnClickListener(null);
    viewImgVehicleHead = null;
    viewRowDriver.setOnClickListener(null);
    viewRowDriver = null;
    viewLlayBasic.setOnClickListener(null);
    viewLlayBasic = null;
    viewVehicleCheck.setOnClickListener(null);
    viewVehicleCheck = null;
    viewCurrentFaultCode.setOnClickListener(null);
    viewCurrentFaultCode = null;
    viewHistoricalFaultCode.setOnClickListener(null);
    viewHistoricalFaultCode = null;
    viewMaintenanceToRemind.setOnClickListener(null);
    viewMaintenanceToRemind = null;
    viewDrivingData.setOnClickListener(null);
    viewDrivingData = null;
    viewUreaOverhaul.setOnClickListener(null);
    viewUreaOverhaul = null;
    viewFaultFeedback.setOnClickListener(null);
    viewFaultFeedback = null;
    viewTirePressureMonitoring.setOnClickListener(null);
    viewTirePressureMonitoring = null;
    viewEventBehavior.setOnClickListener(null);
    viewEventBehavior = null;
    viewStatisticAnalysis.setOnClickListener(null);
    viewStatisticAnalysis = null;
    viewTrajectoryTracking.setOnClickListener(null);
    viewTrajectoryTracking = null;
    viewReplaying.setOnClickListener(null);
    viewReplaying = null;
    viewWaring.setOnClickListener(null);
    viewWaring = null;
  }
}

/*
 * Each required lookup throws at construction if the layout lacks the id or the view has a
 * different type, and the message names the field or method involved. Twenty views are copied into
 * fields, and sixteen views get debounced click listeners that call methods on the activity. The
 * listeners call the constructor's final target parameter, not the field, so they keep pointing at
 * the activity until unbind removes them.
 */
package com.wellador.org.ff.toolbox.mycar;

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

/**
 * Binds the views of a MyCarDetialActivity to its fields and click handlers, and undoes that in
 * unbind(). The click views are kept so unbind() can detach their listeners.
 */
public class MyCarDetialActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind call, which is how a second call is
   * detected.
   */
  private MyCarDetialActivity target;

  /**
   * Kept only so unbind can detach every listener; the slot indexes carry no other meaning.
   */
  private View[] clickViews;

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public MyCarDetialActivity_ViewBinding(final MyCarDetialActivity target, View source) {
    this.target = target;
    // The field assignments can run in any order; they depend only on source holding every id.
    target.imgRemark0 = Utils.findRequiredViewAsType(source, R.id.img_remark_0, "field 'imgRemark0'", ImageView.class);
    target.imgRemark1 = Utils.findRequiredViewAsType(source, R.id.img_remark_1, "field 'imgRemark1'", ImageView.class);
    target.imgRemark2 = Utils.findRequiredViewAsType(source, R.id.img_remark_2, "field 'imgRemark2'", ImageView.class);
    target.llayBasic = Utils.findRequiredViewAsType(source, R.id.llay_basic, "field 'llayBasic'", LinearLayout.class);
    target.llayImgs = Utils.findRequiredViewAsType(source, R.id.llay_imgs, "field 'llayImgs'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvVehiclePn = Utils.findRequiredViewAsType(source, R.id.tv_car_platenum, "field 'tvVehiclePn'", TextView.class);
    target.tvVehiceType = Utils.findRequiredViewAsType(source, R.id.tv_vehice_type, "field 'tvVehiceType'", TextView.class);
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'tvSerialNumber'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvFaultCodesNum = Utils.findRequiredViewAsType(source, R.id.tv_fault_codes_num, "field 'tvFaultCodesNum'", TextView.class);
    target.tvWaringNum = Utils.findRequiredViewAsType(source, R.id.tv_waring_num, "field 'tvWaringNum'", TextView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.imgSignal = Utils.findRequiredViewAsType(source, R.id.imgv_item_signal, "field 'imgSignal'", ImageView.class);
    target.imgToConfigure = Utils.findRequiredViewAsType(source, R.id.img_to_configure, "field 'imgToConfigure'", ImageView.class);
    target.rowDriver = Utils.findRequiredViewAsType(source, R.id.row_driver, "field 'rowDriver'", CommonTextRow.class);
    target.rowVin = Utils.findRequiredViewAsType(source, R.id.row_vin, "field 'rowVin'", CommonTextRow.class);
    target.rowEngineNumber = Utils.findRequiredViewAsType(source, R.id.row_engine_number, "field 'rowEngineNumber'", CommonTextRow.class);
    // The vehicle image is bound twice, as a field here and again as click slot 0 below; both
    // lookups return the same view.
    target.imgVehicleHead = Utils.findRequiredViewAsType(source, R.id.imgv_vehice_image, "field 'imgVehicleHead'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    // The size has to equal the number of filled slots, 0 to 15, because unbind calls every
    // element and an empty slot would be null there.
    clickViews = new View[16];
    clickViews[0] = Utils.findRequiredView(source, R.id.imgv_vehice_image, "method 'onImgHeadClick'");
    // Butterknife's debouncing listeners share one static gate: after a click, further taps on any
    // debounced view are dropped until the first view's posted re-enable runs.
    clickViews[0].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The only handler that receives the tapped view; the other fifteen take no argument.
        target.onImgHeadClick(v);
      }
    });
    // Each slot repeats the same steps: a required lookup, whose message names the handler method,
    // then a debounced listener that calls that method.
    clickViews[1] = Utils.findRequiredView(source, R.id.vehice_check, "method 'onVehicleCheckClick'");
    clickViews[1].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVehicleCheckClick();
      }
    });
    clickViews[2] = Utils.findRequiredView(source, R.id.tv_look_more, "method 'goEditVehicle'");
    clickViews[2].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goEditVehicle();
      }
    });
    clickViews[3] = Utils.findRequiredView(source, R.id.tv_look_current_vehicle_faultcode, "method 'goCurrentFaultCode'");
    clickViews[3].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goCurrentFaultCode();
      }
    });
    clickViews[4] = Utils.findRequiredView(source, R.id.tv_look_histroy_vehicle_faultcode, "method 'goHistoricalFaultCode'");
    clickViews[4].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goHistoricalFaultCode();
      }
    });
    // Handler names are used exactly as the activity declares them, for example goDrivinngData and
    // geStatisticAnalysis below.
    clickViews[5] = Utils.findRequiredView(source, R.id.tv_maintena_remainder_look_more, "method 'goMaintenanceToRemind'");
    clickViews[5].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goMaintenanceToRemind();
      }
    });
    clickViews[6] = Utils.findRequiredView(source, R.id.tv_look_more_driver_info, "method 'goPersonalBusinessCard'");
    clickViews[6].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goPersonalBusinessCard();
      }
    });
    clickViews[7] = Utils.findRequiredView(source, R.id.tv_drive_record_look_more, "method 'goDrivinngData'");
    clickViews[7].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goDrivinngData();
      }
    });
    // Lookups for click views use the generic findRequiredView, since only setOnClickListener is
    // needed from them.
    clickViews[8] = Utils.findRequiredView(source, R.id.cyrl_urea_text, "method 'goUreaOverhaul'");
    clickViews[8].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goUreaOverhaul();
      }
    });
    clickViews[9] = Utils.findRequiredView(source, R.id.tv_failure_feedback_look_more, "method 'goFaultFeedback'");
    clickViews[9].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goFaultFeedback();
      }
    });
    clickViews[10] = Utils.findRequiredView(source, R.id.img_tyre_pressure_monitoring, "method 'goTirePressureMonitoring'");
    clickViews[10].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goTirePressureMonitoring();
      }
    });
    clickViews[11] = Utils.findRequiredView(source, R.id.tv_event_behavior_look_more, "method 'goEventBehavior'");
    clickViews[11].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goEventBehavior();
      }
    });
    clickViews[12] = Utils.findRequiredView(source, R.id.tv_statistical_analysis_look_more, "method 'geStatisticAnalysis'");
    clickViews[12].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.geStatisticAnalysis();
      }
    });
    // Slots 13 to 15 are image views, like slots 0 and 10; click binding does not depend on the
    // view type.
    clickViews[13] = Utils.findRequiredView(source, R.id.img_gps, "method 'onNextTrajectoryTracking'");
    clickViews[13].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextTrajectoryTracking();
      }
    });
    clickViews[14] = Utils.findRequiredView(source, R.id.img_repaying, "method 'onNextRepaying'");
    clickViews[14].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextRepaying();
      }
    });
    clickViews[15] = Utils.findRequiredView(source, R.id.img_retaial, "method 'onNextWaring'");
    clickViews[15].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextWaring();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local so the fields can still be cleared after this.target is set to null.
    MyCarDetialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding the inflated views past unbind.
    target.imgRemark0 = null;
    target.imgRemark1 = null;
    target.imgRemark2 = null;
    target.llayBasic = null;
    target.llayImgs = null;
    target.tvRemark = null;
    target.tvVehiclePn = null;
    target.tvVehiceType = null;
    target.tvSerialNumber = null;
    target.tvBrand = null;
    target.tvFaultCodesNum = null;
    target.tvWaringNum = null;
    target.tvOrgName = null;
    target.imgSignal = null;
    target.imgToConfigure = null;
    target.rowDriver = null;
    target.rowVin = null;
    target.rowEngineNumber = null;
    target.imgVehicleHead = null;
    target.scrollView = null;

    // Removing the listeners breaks the link from each view back to the activity that the captured
    // target creates.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Cleared after the loop.
    clickViews = null;
  }
}

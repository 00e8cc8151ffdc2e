/*
 * Connects MaintenanceReportDetailActivity to its layout. The constructor looks up the 24
 * annotated views in the given source view and writes each one into the matching activity field.
 * unbind later clears the same 24 fields and the stored target, and it may be called only once per
 * binding.
 */
package com.wellador.org.ff.toolbox.repair;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.ThreeImagesLinerLayout;

public class MaintenanceReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, or null once unbind has run; unbind uses it to detect a repeated call.
   */
  private MaintenanceReportDetailActivity target;

  /**
   * The source view must contain every listed id with a view of the right type, or the lookup
   * throws and the activity is not bound.
   */
  public MaintenanceReportDetailActivity_ViewBinding(MaintenanceReportDetailActivity target,
      View source) {
    this.target = target;

    // The quoted field description is only used in the exception message when an id is missing or
    // has the wrong type.
    target.tvSeq = Utils.findRequiredViewAsType(source, R.id.tv_seq, "field 'tvSeq'", TextView.class);
    target.tvFaultAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_fault_analysis, "field 'tvFaultAnalysis'", TextView.class);
    target.tvAddAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_add_analysis, "field 'tvAddAnalysis'", TextView.class);
    target.tvMaintenancePlan = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_plan, "field 'tvMaintenancePlan'", TextView.class);
    target.tvAddPlan = Utils.findRequiredViewAsType(source, R.id.tv_add_plan, "field 'tvAddPlan'", TextView.class);
    target.llayImgs = Utils.findRequiredViewAsType(source, R.id.llay_imgs, "field 'llayImgs'", ThreeImagesLinerLayout.class);
    target.tvJobContent = Utils.findRequiredViewAsType(source, R.id.tv_job_content, "field 'tvJobContent'", TextView.class);
    target.tvWorkingHours = Utils.findRequiredViewAsType(source, R.id.tv_working_hours, "field 'tvWorkingHours'", TextView.class);
    target.tvHourCost = Utils.findRequiredViewAsType(source, R.id.tv_hour_cost, "field 'tvHourCost'", TextView.class);
    target.tvWarrantyPeriod = Utils.findRequiredViewAsType(source, R.id.tv_warranty_period, "field 'tvWarrantyPeriod'", TextView.class);
    target.llayParts = Utils.findRequiredViewAsType(source, R.id.llay_parts, "field 'llayParts'", LinearLayout.class);
    target.llayScenePicture = Utils.findRequiredViewAsType(source, R.id.llay_scene_picture, "field 'llayScenePicture'", ThreeImagesLinerLayout.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvPn = Utils.findRequiredViewAsType(source, R.id.tv_pn, "field 'tvPn'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.tvEngineNum = Utils.findRequiredViewAsType(source, R.id.tv_engine_num, "field 'tvEngineNum'", TextView.class);
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'tvSerialNumber'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvModelContent = Utils.findRequiredViewAsType(source, R.id.tv_model_content, "field 'tvModelContent'", TextView.class);
    target.tvVinContent = Utils.findRequiredViewAsType(source, R.id.tv_vin_content, "field 'tvVinContent'", TextView.class);
    target.tvEngineNumContent = Utils.findRequiredViewAsType(source, R.id.tv_engine_num_content, "field 'tvEngineNumContent'", TextView.class);
    target.tvSerialNumberContent = Utils.findRequiredViewAsType(source, R.id.tv_serial_number_content, "field 'tvSerialNumberContent'", TextView.class);
  }

  /**
   * Releases the views so the activity no longer holds them after its layout is gone.
   */
  @Override
  public void unbind() {
    MaintenanceReportDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even a failure partway through counts the
    // binding as released.
    this.target = null;

    // Each field assigned in the constructor is reset here; a field added to one list must also be
    // added to the other.
    target.tvSeq = null;
    target.tvFaultAnalysis = null;
    target.tvAddAnalysis = null;
    target.tvMaintenancePlan = null;
    target.tvAddPlan = null;
    target.llayImgs = null;
    target.tvJobContent = null;
    target.tvWorkingHours = null;
    target.tvHourCost = null;
    target.tvWarrantyPeriod = null;
    target.llayParts = null;
    target.llayScenePicture = null;
    target.constraintlayout = null;
    target.imgHead = null;
    target.tvPn = null;
    target.tvModel = null;
    target.tvVin = null;
    target.tvEngineNum = null;
    target.tvSerialNumber = null;
    target.tvBrand = null;
    target.tvModelContent = null;
    target.tvVinContent = null;
    target.tvEngineNumContent = null;
    target.tvSerialNumberContent = null;
  }
}

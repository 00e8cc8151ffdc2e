/*
 * Butter Knife binding for the maintenance record details screen. The constructor looks up 31
 * views in source by id and writes each into the matching activity field. unbind clears the same
 * 31 fields in the same order. The views are one ImageView, 23 TextViews, three LinearLayouts,
 * three ThreeImagesLinerLayouts and one ConstraintLayout. Each binding is meant for a single use:
 * after unbind, any further call only throws.
 */
package com.wellador.org.ff.toolbox.maintainrecord;

import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.ThreeImagesLinerLayout;

public class MaintainceRecordDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind, which makes it the only record of whether
   * the bindings are still live.
   */
  private MaintainceRecordDetailsActivity target;

  /**
   * Every lookup is required. If an id is missing from source, or the view there is not of the
   * stated class, Butter Knife throws and names the field using the description string. A layout
   * change must therefore keep these ids and types.
   */
  public MaintainceRecordDetailsActivity_ViewBinding(MaintainceRecordDetailsActivity target, View source) {
    this.target = target;

    // source must already hold the inflated layout when this constructor runs.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvPn = Utils.findRequiredViewAsType(source, R.id.tv_pn, "field 'tvPn'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvModelContent = Utils.findRequiredViewAsType(source, R.id.tv_model_content, "field 'tvModelContent'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.tvVinContent = Utils.findRequiredViewAsType(source, R.id.tv_vin_content, "field 'tvVinContent'", TextView.class);
    target.tvEngineNum = Utils.findRequiredViewAsType(source, R.id.tv_engine_num, "field 'tvEngineNum'", TextView.class);
    target.tvEngineNumContent = Utils.findRequiredViewAsType(source, R.id.tv_engine_num_content, "field 'tvEngineNumContent'", TextView.class);
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'tvSerialNumber'", TextView.class);
    target.tvSerialNumberContent = Utils.findRequiredViewAsType(source, R.id.tv_serial_number_content, "field 'tvSerialNumberContent'", TextView.class);
    target.tvSeq = Utils.findRequiredViewAsType(source, R.id.tv_seq, "field 'tvSeq'", TextView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
    // llayImgs, llayMaintainImgs and llayScenePicture are cast to the custom
    // ThreeImagesLinerLayout, so the layout must declare that class at these ids, not a plain
    // LinearLayout.
    target.llayImgs = Utils.findRequiredViewAsType(source, R.id.llay_imgs, "field 'llayImgs'", ThreeImagesLinerLayout.class);
    // llayFaultCodes, llayBasisInfo and llayPars are bound as plain LinearLayouts, so a subclass
    // declared in the layout also passes the type check.
    target.llayFaultCodes = Utils.findRequiredViewAsType(source, R.id.llay_fault_codes, "field 'llayFaultCodes'", LinearLayout.class);
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
    target.llayMaintainImgs = Utils.findRequiredViewAsType(source, R.id.llay_maintain_imgs, "field 'llayMaintainImgs'", ThreeImagesLinerLayout.class);
    target.llayBasisInfo = Utils.findRequiredViewAsType(source, R.id.llay_basis_info, "field 'llayBasisInfo'", LinearLayout.class);
    target.tvFaultAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_fault_analysis, "field 'tvFaultAnalysis'", TextView.class);
    target.tvMaintenancePlan = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_plan, "field 'tvMaintenancePlan'", TextView.class);
    target.tvPhenomenon = Utils.findRequiredViewAsType(source, R.id.tv_phenomenon, "field 'tvPhenomenon'", TextView.class);
    target.tvJobContent = Utils.findRequiredViewAsType(source, R.id.tv_job_content, "field 'tvJobContent'", TextView.class);
    target.llayPars = Utils.findRequiredViewAsType(source, R.id.llay_pars, "field 'llayPars'", LinearLayout.class);
    target.tvWorkingHours = Utils.findRequiredViewAsType(source, R.id.tv_working_hours, "field 'tvWorkingHours'", TextView.class);
    target.tvHourCost = Utils.findRequiredViewAsType(source, R.id.tv_hour_cost, "field 'tvHourCost'", TextView.class);
    target.tvWarrantyPeriod = Utils.findRequiredViewAsType(source, R.id.tv_warranty_period, "field 'tvWarrantyPeriod'", TextView.class);
    target.llayScenePicture = Utils.findRequiredViewAsType(source, R.id.llay_scene_picture, "field 'llayScenePicture'", ThreeImagesLinerLayout.class);
    target.tvReportName = Utils.findRequiredViewAsType(source, R.id.tv_report_name, "field 'tvReportName'", TextView.class);
    target.tvAddAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_add_analysis, "field 'tvAddAnalysis'", TextView.class);
    target.tvAddPlan = Utils.findRequiredViewAsType(source, R.id.tv_add_plan, "field 'tvAddPlan'", TextView.class);
    // Needs the view at this id to be a ConstraintLayout or a subclass of it.
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
  }

  /**
   * target is copied into a local before the field is cleared, so the 31 fields below can still be
   * nulled through it.
   */
  @Override
  public void unbind() {
    MaintainceRecordDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field stops the activity from holding its views after unbind. Any field
    // added to the constructor must also be cleared here.
    target.imgHead = null;
    target.tvBrand = null;
    target.tvPn = null;
    target.tvModel = null;
    target.tvModelContent = null;
    target.tvVin = null;
    target.tvVinContent = null;
    target.tvEngineNum = null;
    target.tvEngineNumContent = null;
    target.tvSerialNumber = null;
    target.tvSerialNumberContent = null;
    target.tvSeq = null;
    target.tvSendName = null;
    target.llayImgs = null;
    target.llayFaultCodes = null;
    target.tvPlanName = null;
    target.llayMaintainImgs = null;
    target.llayBasisInfo = null;
    target.tvFaultAnalysis = null;
    target.tvMaintenancePlan = null;
    target.tvPhenomenon = null;
    target.tvJobContent = null;
    target.llayPars = null;
    target.tvWorkingHours = null;
    target.tvHourCost = null;
    target.tvWarrantyPeriod = null;
    target.llayScenePicture = null;
    target.tvReportName = null;
    target.tvAddAnalysis = null;
    target.tvAddPlan = null;
    target.constraintlayout = null;
  }
}

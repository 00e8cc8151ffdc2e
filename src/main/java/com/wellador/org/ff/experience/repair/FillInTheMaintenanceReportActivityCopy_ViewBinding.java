/*
 * Connects the maintenance report form's layout to its activity. The constructor finds each
 * required view in the source tree, checks it against the type of the activity field, and stores
 * it in that field. It also attaches debounced click listeners that pass taps to five of the
 * activity's handlers. The clickable views are also kept in private fields so that unbind can
 * detach their listeners. Because a missing or wrongly typed view throws during construction, the
 * layout holding all these ids must already be inflated, and unbind may succeed only once per
 * binding.
 */
package com.wellador.org.ff.experience.repair;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.CommonInputRow3;
import com.wellador.org.ff.common.view.CommonNextTextRow;
import com.wellador.org.ff.common.view.ThreeImagesLinerLayout;

public class FillInTheMaintenanceReportActivityCopy_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which checks it to detect a second call.
   */
  private FillInTheMaintenanceReportActivityCopy target;

  /**
   * Kept only so unbind can remove this view's click listener; selTimeView, confirmView,
   * addPlanView and addPartView exist for the same reason.
   */
  private View addAnalysisView;

  private View selTimeView;

  private View confirmView;

  private View addPlanView;

  private View addPartView;

  public FillInTheMaintenanceReportActivityCopy_ViewBinding(
      final FillInTheMaintenanceReportActivityCopy target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent from source, so a layout lacking any of these ids fails here instead of leaving a
    // null field.
    target.tvSeq = Utils.findRequiredViewAsType(source, R.id.tv_seq, "field 'tvSeq'", TextView.class);
    // The view is fetched once as a plain View so the same lookup serves both the field and the
    // listener; castView then checks the type, and its error message names the field.
    view = Utils.findRequiredView(source, R.id.tv_add_analysis, "field 'tvAddAnalysis' and method 'onAddFaultAnalysis'");
    target.tvAddAnalysis = Utils.castView(view, R.id.tv_add_analysis, "field 'tvAddAnalysis'", TextView.class);
    addAnalysisView = view;
    // ButterKnife's debouncing listener ignores further clicks on bound views until its posted
    // re-enable runs on the main thread, so a quick double tap calls onAddFaultAnalysis once; the
    // anonymous class captures the final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFaultAnalysis();
      }
    });
    target.tvFaultAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_fault_analysis, "field 'tvFaultAnalysis'", TextView.class);
    target.editAddMaintenancePlan = Utils.findRequiredViewAsType(source, R.id.edit_add_maintenance_plan, "field 'editAddMaintenancePlan'", EditText.class);
    target.tvMaintenancePlan = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_plan, "field 'tvMaintenancePlan'", TextView.class);
    target.llayImgs = Utils.findRequiredViewAsType(source, R.id.llay_imgs, "field 'llayImgs'", ThreeImagesLinerLayout.class);
    target.editJobContent = Utils.findRequiredViewAsType(source, R.id.edit_job_content, "field 'editJobContent'", EditText.class);
    target.rowInputTime = Utils.findRequiredViewAsType(source, R.id.row_input_time, "field 'rowInputTime'", CommonInputRow3.class);
    target.rowInputCost = Utils.findRequiredViewAsType(source, R.id.row_input_cost, "field 'rowInputCost'", CommonInputRow3.class);
    view = Utils.findRequiredView(source, R.id.row_sel_time, "field 'rowSelTime' and method 'onSelTime'");
    target.rowSelTime = Utils.castView(view, R.id.row_sel_time, "field 'rowSelTime'", CommonNextTextRow.class);
    selTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the only handler that receives the tapped view; the other four are called with
        // no argument.
        target.onSelTime(p0);
      }
    });
    target.llayParts = Utils.findRequiredViewAsType(source, R.id.llay_parts, "field 'llayParts'", LinearLayout.class);
    target.llayScenePicture = Utils.findRequiredViewAsType(source, R.id.llay_scene_picture, "field 'llayScenePicture'", ThreeImagesLinerLayout.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onBtnConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnConfirm();
      }
    });
    target.editAddFaultAnalysis = Utils.findRequiredViewAsType(source, R.id.edit_add_fault_analysis, "field 'editAddFaultAnalysis'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_plan, "field 'tvAddPlan' and method 'onAddMaintenancePlan'");
    target.tvAddPlan = Utils.castView(view, R.id.tv_add_plan, "field 'tvAddPlan'", TextView.class);
    addPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddMaintenancePlan();
      }
    });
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
    // No field receives this view, only the onAddPart handler, so addPartView is the binding's
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.tv_add_part, "method 'onAddPart'");
    addPartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPart();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling this.target before anything else makes a second unbind
    // throw instead of clearing fields again.
    FillInTheMaintenanceReportActivityCopy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the inflated views even if the
    // activity object outlives its layout.
    target.tvSeq = null;
    target.tvAddAnalysis = null;
    target.tvFaultAnalysis = null;
    target.editAddMaintenancePlan = null;
    target.tvMaintenancePlan = null;
    target.llayImgs = null;
    target.editJobContent = null;
    target.rowInputTime = null;
    target.rowInputCost = null;
    target.rowSelTime = null;
    target.llayParts = null;
    target.llayScenePicture = null;
    target.constraintlayout = null;
    target.btnConfirm = null;
    target.editAddFaultAnalysis = null;
    target.tvAddPlan = null;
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

    // Each listener holds the target captured in the constructor, so removing it cuts the
    // reference from these views back to the activity.
    addAnalysisView.setOnClickListener(null);
    addAnalysisView = null;
    selTimeView.setOnClickListener(null);
    selTimeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    addPlanView.setOnClickListener(null);
    addPlanView = null;
    addPartView.setOnClickListener(null);
    addPartView = null;
  }
}

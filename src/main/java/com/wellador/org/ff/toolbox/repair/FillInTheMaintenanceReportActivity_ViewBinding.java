/*
 * Connects the maintenance-report screen's views to the activity's fields and wires five debounced
 * click handlers, then undoes all of it in unbind. The constructor looks up each id in the source
 * view and casts it to the type the field expects. For clickable views it also keeps the view in a
 * private field and attaches a listener that forwards to the activity's handler. unbind is meant
 * to run once after construction: it drops the target, nulls every bound field and detaches the
 * five listeners. A second call throws.
 */
package com.wellador.org.ff.toolbox.repair;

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

public class FillInTheMaintenanceReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind tests it to detect a repeated call.
   */
  private FillInTheMaintenanceReportActivity target;

  /**
   * Each retained view field is kept only so unbind can detach its click listener, even when the
   * activity's field has already been nulled.
   */
  private View viewAddAnalysis;

  private View viewSelTime;

  private View viewConfirm;

  private View viewAddPlan;

  /**
   * This is the only reference to tv_add_part, because the activity binds a handler for it but no
   * field.
   */
  private View viewAddPart;

  public FillInTheMaintenanceReportActivity_ViewBinding(FillInTheMaintenanceReportActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvSeq = Utils.findRequiredViewAsType(source, R.id.tv_seq, "field 'tvSeq'", TextView.class);
    // The view is looked up untyped first because the same instance serves both as the typed field
    // and as the click source. The description string names both, so a missing id reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.tv_add_analysis, "field 'tvAddAnalysis' and method 'onAddFaultAnalysis'");
    target.tvAddAnalysis = Utils.castView(view, R.id.tv_add_analysis, "field 'tvAddAnalysis'", TextView.class);
    viewAddAnalysis = view;
    // The listener ignores clicks that repeat in quick succession, so one tap cannot start
    // fault-analysis entry twice. It captures the constructor's target parameter, so it holds the
    // activity until unbind removes it.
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
    // Unlike the other handlers, onSelTime receives the clicked view p0.
    view = Utils.findRequiredView(source, R.id.row_sel_time, "field 'rowSelTime' and method 'onSelTime'");
    target.rowSelTime = Utils.castView(view, R.id.row_sel_time, "field 'rowSelTime'", CommonNextTextRow.class);
    viewSelTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelTime(p0);
      }
    });
    target.llayParts = Utils.findRequiredViewAsType(source, R.id.llay_parts, "field 'llayParts'", LinearLayout.class);
    target.llayScenePicture = Utils.findRequiredViewAsType(source, R.id.llay_scene_picture, "field 'llayScenePicture'", ThreeImagesLinerLayout.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    // The confirm button is debounced like the others, which guards against double submission from
    // rapid taps.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onBtnConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnConfirm();
      }
    });
    target.editAddFaultAnalysis = Utils.findRequiredViewAsType(source, R.id.edit_add_fault_analysis, "field 'editAddFaultAnalysis'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_plan, "field 'tvAddPlan' and method 'onAddMaintenancePlan'");
    target.tvAddPlan = Utils.castView(view, R.id.tv_add_plan, "field 'tvAddPlan'", TextView.class);
    viewAddPlan = view;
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
    // No field is assigned here; only the onAddPart click is wired.
    view = Utils.findRequiredView(source, R.id.tv_add_part, "method 'onAddPart'");
    viewAddPart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPart();
      }
    });
  }

  @Override
  public void unbind() {
    FillInTheMaintenanceReportActivity target = this.target;
    // A second unbind fails at once instead of nulling fields on an activity whose bindings are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before any field is touched, so even if a later step throws, a
    // repeated call still hits the guard above.
    this.target = null;

    // After this block, any activity code that touches these fields will get null, so such code
    // must not run past unbind.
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

    // Each anonymous listener holds the activity, so removing it from the retained views stops
    // those views from keeping the activity reachable.
    viewAddAnalysis.setOnClickListener(null);
    viewAddAnalysis = null;
    viewSelTime.setOnClickListener(null);
    viewSelTime = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewAddPlan.setOnClickListener(null);
    viewAddPlan = null;
    viewAddPart.setOnClickListener(null);
    viewAddPart = null;
  }
}

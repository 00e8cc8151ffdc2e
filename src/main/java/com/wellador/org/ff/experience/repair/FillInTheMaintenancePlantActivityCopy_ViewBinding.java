/*
 * Attaches the views of an inflated layout to the fields of a
 * FillInTheMaintenancePlantActivityCopy and detaches them again. The constructor looks up each
 * view by id in source, casts it to the field's type and stores it on the target. It also wires
 * the confirm button to target.onSubmitClick. unbind reverses this: it clears every field it set,
 * removes the button's listener and drops its own reference, so it may be called only once per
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
import com.wellador.org.ff.common.view.ThreeImagesLinerLayout;

public class FillInTheMaintenancePlantActivityCopy_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private FillInTheMaintenancePlantActivityCopy target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor, since the target's
   * btnConfirm field is nulled before that.
   */
  private View btnConfirmView;

  public FillInTheMaintenancePlantActivityCopy_ViewBinding(
      final FillInTheMaintenancePlantActivityCopy target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent from source or
    // the view has another type, so the layout must contain every one of these ids.
    target.tvSeq = Utils.findRequiredViewAsType(source, R.id.tv_seq, "field 'tvSeq'", TextView.class);
    target.tvFaultPhenomenon = Utils.findRequiredViewAsType(source, R.id.tv_fault_phenomenon, "field 'tvFaultPhenomenon'", TextView.class);
    target.llayImgs = Utils.findRequiredViewAsType(source, R.id.llay_imgs, "field 'llayImgs'", ThreeImagesLinerLayout.class);
    target.llayFaultCodes = Utils.findRequiredViewAsType(source, R.id.llay_fault_codes, "field 'llayFaultCodes'", LinearLayout.class);
    target.editFaultAnalysis = Utils.findRequiredViewAsType(source, R.id.edit_fault_analysis, "field 'editFaultAnalysis'", EditText.class);
    target.editMaintenancePlan = Utils.findRequiredViewAsType(source, R.id.edit_maintenance_plan, "field 'editMaintenancePlan'", EditText.class);
    target.llayAddImgs = Utils.findRequiredViewAsType(source, R.id.llay_add_imgs, "field 'llayAddImgs'", ThreeImagesLinerLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The button is fetched as a plain View first because the same instance both fills the field
    // and receives the click listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onSubmitClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // The debouncing listener drops a repeat click that arrives before the first is handled, so a
    // double tap does not run onSubmitClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintLayout'", ConstraintLayout.class);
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

  @Override
  public void unbind() {
    // Reads and clears target before nulling the fields, so a repeated call hits the exception
    // instead of touching views that were already released.
    FillInTheMaintenancePlantActivityCopy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSeq = null;
    target.tvFaultPhenomenon = null;
    target.llayImgs = null;
    target.llayFaultCodes = null;
    target.editFaultAnalysis = null;
    target.editMaintenancePlan = null;
    target.llayAddImgs = null;
    target.tvName = null;
    target.btnConfirm = null;
    target.constraintLayout = null;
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

    // Removing the listener stops a late click from calling onSubmitClick on a target whose views
    // are already cleared.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}

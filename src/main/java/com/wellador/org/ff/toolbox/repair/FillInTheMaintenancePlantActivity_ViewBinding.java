/*
 * Assigns the activity's annotated view fields from the inflated layout and sends confirm-button
 * taps to onSubmitClick; unbind undoes every assignment. Each lookup fails at bind time if the id
 * is missing or the view has a different type. A layout change therefore shows up as an error when
 * the screen opens, not as a null later.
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
import com.wellador.org.ff.common.view.ThreeImagesLinerLayout;

public class FillInTheMaintenancePlantActivity_ViewBinding implements Unbinder {
  private FillInTheMaintenancePlantActivity target;

  /**
   * Held apart from target.btnConfirm so unbind can still remove the click listener after the
   * target's fields are cleared.
   */
  private View btnConfirmView;

  public FillInTheMaintenancePlantActivity_ViewBinding(final FillInTheMaintenancePlantActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvSeq = Utils.findRequiredViewAsType(source, R.id.tv_seq, "field 'tvSeq'", TextView.class);
    target.tvFaultPhenomenon = Utils.findRequiredViewAsType(source, R.id.tv_fault_phenomenon, "field 'tvFaultPhenomenon'", TextView.class);
    target.llayImgs = Utils.findRequiredViewAsType(source, R.id.llay_imgs, "field 'llayImgs'", ThreeImagesLinerLayout.class);
    target.llayFaultCodes = Utils.findRequiredViewAsType(source, R.id.llay_fault_codes, "field 'llayFaultCodes'", LinearLayout.class);
    target.editFaultAnalysis = Utils.findRequiredViewAsType(source, R.id.edit_fault_analysis, "field 'editFaultAnalysis'", EditText.class);
    target.editMaintenancePlan = Utils.findRequiredViewAsType(source, R.id.edit_maintenance_plan, "field 'editMaintenancePlan'", EditText.class);
    target.llayAddImgs = Utils.findRequiredViewAsType(source, R.id.llay_add_imgs, "field 'llayAddImgs'", ThreeImagesLinerLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Looked up once as a plain View so the same instance serves both the typed field and the
    // click listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onSubmitClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // The debouncing listener drops a second tap that arrives before it re-enables itself, so a
    // quick double tap calls onSubmitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    FillInTheMaintenancePlantActivity target = this.target;
    // A second unbind call throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at once. The nulls that follow release the
    // activity's references to views that no longer exist.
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

    // Removing the listener drops the anonymous class's reference to the activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}

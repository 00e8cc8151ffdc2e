/*
 * Looks up each view the detail fragment needs under the given root by its id and stores it in the
 * matching field, then sets every one of those fields back to null on unbind. llay_install1_imgs
 * fills llayInstallImgs, and the three tv_single_fault_code_list ids fill the header fields.
 */
package com.wellador.org.ff.toolbox.faultcar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.FaultCodeImagesLinerLayout;

public class SingleFaultCodeDetailFragment_ViewBinding implements Unbinder {
  private SingleFaultCodeDetailFragment target;

  public SingleFaultCodeDetailFragment_ViewBinding(SingleFaultCodeDetailFragment target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids fails when binding instead of
    // leaving a null field.
    target.tvExMust = Utils.findRequiredViewAsType(source, R.id.tv_ex_must, "field 'tvExMust'", TextView.class);
    target.tvPart = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'tvPart'", TextView.class);
    target.tvProblem = Utils.findRequiredViewAsType(source, R.id.tv_problem, "field 'tvProblem'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tvMethod'", TextView.class);
    target.llayElectricalImgs = Utils.findRequiredViewAsType(source, R.id.llay_electrical_imgs, "field 'llayElectricalImgs'", FaultCodeImagesLinerLayout.class);
    target.llayInstallImgs = Utils.findRequiredViewAsType(source, R.id.llay_install1_imgs, "field 'llayInstallImgs'", FaultCodeImagesLinerLayout.class);
    target.tvSingleFaultCodeListDescribe = Utils.findRequiredViewAsType(source, R.id.tv_single_fault_code_list_describe, "field 'tvSingleFaultCodeListDescribe'", TextView.class);
    target.tvSingleFaultCodeListSystem = Utils.findRequiredViewAsType(source, R.id.tv_single_fault_code_list_system, "field 'tvSingleFaultCodeListSystem'", TextView.class);
    target.tvSingleFaultCodeListModle = Utils.findRequiredViewAsType(source, R.id.tv_single_fault_code_list_modle, "field 'tvSingleFaultCodeListModle'", TextView.class);
    target.llayFaultCodeItem = Utils.findRequiredViewAsType(source, R.id.llay_fault_code_item, "field 'llayFaultCodeItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SingleFaultCodeDetailFragment target = this.target;
    // Unbinding twice throws, since the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the fragment holds no views after
    // unbind.
    target.tvExMust = null;
    target.tvPart = null;
    target.tvProblem = null;
    target.tvReason = null;
    target.tvMethod = null;
    target.llayElectricalImgs = null;
    target.llayInstallImgs = null;
    target.tvSingleFaultCodeListDescribe = null;
    target.tvSingleFaultCodeListSystem = null;
    target.tvSingleFaultCodeListModle = null;
    target.llayFaultCodeItem = null;
  }
}

/*
 * Binds the four child views of a fault code row holder by id, and unbind nulls them again. The
 * holder's constructor uses it through ButterKnife.bind.
 */
package com.wellador.org.ff.toolbox.faultcar.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class SingleCarFaultListPrivider$SingleCarFaultListHolder_ViewBinding implements Unbinder {
  private SingleCarFaultListPrivider.SingleCarFaultListHolder target;

  public SingleCarFaultListPrivider$SingleCarFaultListHolder_ViewBinding(SingleCarFaultListPrivider.SingleCarFaultListHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or has another type.
    target.tvSingleFaultCodeListDescribe = Utils.findRequiredViewAsType(source, R.id.tv_single_fault_code_list_describe, "field 'tvSingleFaultCodeListDescribe'", TextView.class);
    target.tvSingleFaultCodeListSystem = Utils.findRequiredViewAsType(source, R.id.tv_single_fault_code_list_system, "field 'tvSingleFaultCodeListSystem'", TextView.class);
    target.tvSingleFaultCodeListModle = Utils.findRequiredViewAsType(source, R.id.tv_single_fault_code_list_modle, "field 'tvSingleFaultCodeListModle'", TextView.class);
    target.llayFaultCodeItem = Utils.findRequiredViewAsType(source, R.id.llay_fault_code_item, "field 'llayFaultCodeItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SingleCarFaultListPrivider.SingleCarFaultListHolder target = this.target;
    // Only one unbind is allowed; the second finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSingleFaultCodeListDescribe = null;
    target.tvSingleFaultCodeListSystem = null;
    target.tvSingleFaultCodeListModle = null;
    target.llayFaultCodeItem = null;
  }
}

/*
 * Wires the five views of a FaultCodeItemProvider.FaultViewHolder row to its fields, then releases
 * them later. The constructor finds each view by id inside the given row view and casts it to the
 * field's type. unbind sets the fields back to null and may run only once per binding object.
 */
package com.wellador.org.ff.toolbox.repair.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class FaultCodeItemProvider$FaultViewHolder_ViewBinding implements Unbinder {
  private FaultCodeItemProvider.FaultViewHolder target;

  /**
   * Every lookup is required, so a missing id or a view of another class makes ButterKnife throw
   * here, naming the field in the quoted text; the layout and the field types must match.
   */
  public FaultCodeItemProvider$FaultViewHolder_ViewBinding(FaultCodeItemProvider.FaultViewHolder target,
      View source) {
    this.target = target;

    target.tvFaultCode = Utils.findRequiredViewAsType(source, R.id.tv_fault_code, "field 'tvFaultCode'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llay = Utils.findRequiredViewAsType(source, R.id.llay_fault_code, "field 'llay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FaultCodeItemProvider.FaultViewHolder target = this.target;
    // The target reference is nulled before the fields are cleared, so a second call finds null
    // here and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFaultCode = null;
    target.tvExplain = null;
    target.tvType = null;
    target.tvTime = null;
    target.llay = null;
  }
}

/*
 * Binds the past fault code screen's four text views and its list into the activity's fields by
 * id, in the form ButterKnife bindings take. Every lookup is required, so a layout lacking one of
 * these ids fails at bind time. unbind clears the same five fields and drops the activity
 * reference, so a second call finds no target and throws IllegalStateException.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class OldFaultCodeDetailsActivity_ViewBinding implements Unbinder {
  private OldFaultCodeDetailsActivity target;

  public OldFaultCodeDetailsActivity_ViewBinding(OldFaultCodeDetailsActivity target,
      View source) {
    this.target = target;

    target.tvFaultCode = Utils.findRequiredViewAsType(source, R.id.tv_fault_code, "field 'tvFaultCode'", TextView.class);
    target.tvFaultDescribe = Utils.findRequiredViewAsType(source, R.id.tv_fault_describe, "field 'tvFaultDescribe'", TextView.class);
    target.tvFaultReason = Utils.findRequiredViewAsType(source, R.id.tv_fault_reason, "field 'tvFaultReason'", TextView.class);
    target.tvFaultCount = Utils.findRequiredViewAsType(source, R.id.tv_fault_count, "field 'tvFaultCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OldFaultCodeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is nulled before the fields are cleared, which makes any later unbind call
    // fail the check above.
    this.target = null;

    target.tvFaultCode = null;
    target.tvFaultDescribe = null;
    target.tvFaultReason = null;
    target.tvFaultCount = null;
    target.recyclerView = null;
  }
}

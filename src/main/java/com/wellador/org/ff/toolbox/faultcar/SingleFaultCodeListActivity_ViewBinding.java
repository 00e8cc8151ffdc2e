/*
 * Connects SingleFaultCodeListActivity's flSingleFaultCode field to the fl_single_fault_code
 * container under the given root, the container both fragments go into, and clears it on unbind.
 */
package com.wellador.org.ff.toolbox.faultcar;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class SingleFaultCodeListActivity_ViewBinding implements Unbinder {
  private SingleFaultCodeListActivity target;

  public SingleFaultCodeListActivity_ViewBinding(SingleFaultCodeListActivity target, View source) {
    this.target = target;

    target.flSingleFaultCode = Utils.findRequiredViewAsType(source, R.id.fl_single_fault_code, "field 'flSingleFaultCode'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SingleFaultCodeListActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flSingleFaultCode = null;
  }
}

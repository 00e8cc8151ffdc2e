/*
 * Connects FaultCodeListAsyncActivity's faultCodeListview field to the lv_fault_code view inside
 * the given root view, and clears that field again on unbind.
 */
package com.wellador.org.ff.toolbox.faultcar;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class FaultCodeListAsyncActivity_ViewBinding implements Unbinder {
  private FaultCodeListAsyncActivity target;

  public FaultCodeListAsyncActivity_ViewBinding(FaultCodeListAsyncActivity target, View source) {
    this.target = target;

    target.faultCodeListview = Utils.findRequiredViewAsType(source, R.id.lv_fault_code, "field 'faultCodeListview'", ListView.class);
  }

  @Override
  public void unbind() {
    FaultCodeListAsyncActivity target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faultCodeListview = null;
  }
}

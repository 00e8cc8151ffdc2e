/*
 * Binds the fragment's RecyclerView field to its view by id. unbind nulls that field again.
 */
package com.wellador.org.ff.toolbox.faultcar;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class SingleFaultCodeListFragment_ViewBinding implements Unbinder {
  private SingleFaultCodeListFragment target;

  public SingleFaultCodeListFragment_ViewBinding(SingleFaultCodeListFragment target, View source) {
    this.target = target;

    // Throws if the view is missing from the inflated layout or has another type.
    target.flSingleFaultCodeRv = Utils.findRequiredViewAsType(source, R.id.fl_single_fault_code_rv, "field 'flSingleFaultCodeRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SingleFaultCodeListFragment target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flSingleFaultCodeRv = null;
  }
}

/*
 * Generated ButterKnife binder that looks up the fault code ListView in the given source view,
 * assigns it to the activity field, and clears that field again on unbind.
 */
package com.wellador.org.ff.experience.faultvehicles;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class FaultCodeListAsyncActivityCopy_ViewBinding implements Unbinder {
  private FaultCodeListAsyncActivityCopy target;

  public FaultCodeListAsyncActivityCopy_ViewBinding(FaultCodeListAsyncActivityCopy target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not a ListView, so the
    // layout must keep lv_fault_code.
    target.faultCodeListview = Utils.findRequiredViewAsType(source, R.id.lv_fault_code, "field 'faultCodeListview'", ListView.class);
  }

  @Override
  public void unbind() {
    FaultCodeListAsyncActivityCopy target = this.target;
    // A second unbind is rejected because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faultCodeListview = null;
  }
}

/*
 * Wires the views of a plan-choice row holder. The constructor finds the selection icon, the name
 * label and the detail link by id and assigns them to the holder. Unbind releases all three and
 * records that the binding is cleared.
 */
package com.wellador.org.ff.toolbox.maintainreminder.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class SelMaintenancePlanPrivider$SelMaintenanceHolder_ViewBinding implements Unbinder {
  private SelMaintenancePlanPrivider.SelMaintenanceHolder target;

  public SelMaintenancePlanPrivider$SelMaintenanceHolder_ViewBinding(SelMaintenancePlanPrivider.SelMaintenanceHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field when the id is missing from
    // the layout or has another view type.
    target.imgSel = Utils.findRequiredViewAsType(source, R.id.img_sel, "field 'imgSel'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLookDetail = Utils.findRequiredViewAsType(source, R.id.tv_look_detail, "field 'tvLookDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    SelMaintenancePlanPrivider.SelMaintenanceHolder target = this.target;
    // Calling unbind twice throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSel = null;
    target.tvName = null;
    target.tvLookDetail = null;
  }
}

/*
 * Looks up the three text views of a check item row inside the inflated item view and stores them
 * in the ContentItemViewHolder fields, then drops those references when unbind is called.
 */
package com.wellador.org.ff.toolbox.mycar.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class VehicleCheckReportDetailsAdapter$ContentItemViewHolder_ViewBinding implements Unbinder {
  private VehicleCheckReportDetailsAdapter.ContentItemViewHolder target;

  /**
   * Each lookup is required, so the item layout must contain tv_item_name, tv_content and tv_value
   * as TextViews, or building the holder throws.
   */
  public VehicleCheckReportDetailsAdapter$ContentItemViewHolder_ViewBinding(VehicleCheckReportDetailsAdapter.ContentItemViewHolder target, View source) {
    this.target = target;

    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    VehicleCheckReportDetailsAdapter.ContentItemViewHolder target = this.target;
    // Because target is cleared first, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemName = null;
    target.tvContent = null;
    target.tvValue = null;
  }
}

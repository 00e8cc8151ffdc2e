/*
 * Fills the six view fields of a ContentItemViewHolder by looking up each id inside the given item
 * view, and clears them again on unbind. The constructor does all the lookups. unbind may then run
 * once: it nulls the stored holder, so a second call throws IllegalStateException.
 */
package com.wellador.org.ff.toolbox.mycar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class VehicleCheckReportEditAdapter$ContentItemViewHolder_ViewBinding implements Unbinder {
  private VehicleCheckReportEditAdapter.ContentItemViewHolder target;

  public VehicleCheckReportEditAdapter$ContentItemViewHolder_ViewBinding(VehicleCheckReportEditAdapter.ContentItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another class, makes the lookup throw
    // with the quoted field name in its message, so the layout must hold all six ids.
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.imageEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imageEdit'", ImageView.class);
    target.relativeContent = Utils.findRequiredViewAsType(source, R.id.relay_content, "field 'relativeContent'", RelativeLayout.class);
    target.llayContent = Utils.findRequiredViewAsType(source, R.id.llay_content, "field 'llayContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VehicleCheckReportEditAdapter.ContentItemViewHolder target = this.target;
    // target is read and nulled before any field is cleared, so a repeated unbind fails at once
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemName = null;
    target.tvContent = null;
    target.tvValue = null;
    target.imageEdit = null;
    target.relativeContent = null;
    target.llayContent = null;
  }
}

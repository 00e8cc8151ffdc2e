/*
 * Binds the title TextView and the divider view of a TitleItemViewHolder from the item view, and
 * clears both on unbind, which may run only once.
 */
package com.wellador.org.ff.toolbox.mycar.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class VehicleCheckReportEditAdapter$TitleItemViewHolder_ViewBinding implements Unbinder {
  private VehicleCheckReportEditAdapter.TitleItemViewHolder target;

  public VehicleCheckReportEditAdapter$TitleItemViewHolder_ViewBinding(VehicleCheckReportEditAdapter.TitleItemViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The divider is looked up without a type, so any View class in the layout is accepted; only a
    // missing id makes this lookup throw.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    VehicleCheckReportEditAdapter.TitleItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewLine = null;
  }
}

/*
 * Binds the title text and the divider view of a category title row into a TitleItemViewHolder and
 * clears both on unbind.
 */
package com.wellador.org.ff.toolbox.mycar.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class VehicleCheckReportDetailsAdapter$TitleItemViewHolder_ViewBinding implements Unbinder {
  private VehicleCheckReportDetailsAdapter.TitleItemViewHolder target;

  public VehicleCheckReportDetailsAdapter$TitleItemViewHolder_ViewBinding(VehicleCheckReportDetailsAdapter.TitleItemViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The divider is looked up as a plain View because the adapter only changes its visibility.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    VehicleCheckReportDetailsAdapter.TitleItemViewHolder target = this.target;
    // As in the other bindings, a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewLine = null;
  }
}

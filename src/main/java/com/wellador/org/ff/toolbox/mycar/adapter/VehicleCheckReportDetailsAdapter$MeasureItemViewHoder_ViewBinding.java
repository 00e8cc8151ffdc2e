/*
 * Puts the two text views of the note row, tv_content and tv_principal, into a
 * MeasureItemViewHoder and sets them back to null on unbind.
 */
package com.wellador.org.ff.toolbox.mycar.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class VehicleCheckReportDetailsAdapter$MeasureItemViewHoder_ViewBinding implements Unbinder {
  private VehicleCheckReportDetailsAdapter.MeasureItemViewHoder target;

  /**
   * Both views are required TextViews, so a layout missing either one makes the lookup throw while
   * the holder is being created.
   */
  public VehicleCheckReportDetailsAdapter$MeasureItemViewHoder_ViewBinding(VehicleCheckReportDetailsAdapter.MeasureItemViewHoder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_principal, "field 'tvPrincipal'", TextView.class);
  }

  @Override
  public void unbind() {
    VehicleCheckReportDetailsAdapter.MeasureItemViewHoder target = this.target;
    // unbind works once per binding, and any later call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvPrincipal = null;
  }
}

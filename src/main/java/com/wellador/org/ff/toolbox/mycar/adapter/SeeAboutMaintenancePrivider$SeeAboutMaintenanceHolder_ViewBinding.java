/*
 * Connects a SeeAboutMaintenanceHolder to its views. The constructor looks up the required title
 * TextView and nested RecyclerView by id and stores them in the holder. unbind sets both fields
 * and the holder reference back to null.
 */
package com.wellador.org.ff.toolbox.mycar.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class SeeAboutMaintenancePrivider$SeeAboutMaintenanceHolder_ViewBinding implements Unbinder {
  private SeeAboutMaintenancePrivider.SeeAboutMaintenanceHolder target;

  public SeeAboutMaintenancePrivider$SeeAboutMaintenanceHolder_ViewBinding(
      SeeAboutMaintenancePrivider.SeeAboutMaintenanceHolder target, View source) {
    this.target = target;

    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SeeAboutMaintenancePrivider.SeeAboutMaintenanceHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;
    target.recyclerview = null;
  }
}

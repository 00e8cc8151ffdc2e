/*
 * Wires the views of a maintenance-module row holder. The constructor finds the title label and
 * the nested list by id in the row view and stores them in the holder's fields, and unbind sets
 * them back to null so the holder no longer keeps those views.
 */
package com.wellador.org.ff.toolbox.maintainreminder.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class MaintenanceDetailPrivider$InitMaintenanceHolder_ViewBinding implements Unbinder {
  private MaintenanceDetailPrivider.InitMaintenanceHolder target;

  public MaintenanceDetailPrivider$InitMaintenanceHolder_ViewBinding(MaintenanceDetailPrivider.InitMaintenanceHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the row layout lacks that id or the
    // view there has another type.
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MaintenanceDetailPrivider.InitMaintenanceHolder target = this.target;
    // A second unbind throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;
    target.recyclerview = null;
  }
}

/*
 * Connects the report screen's recycler view field to the view with the recyclerview id, and
 * clears it on unbind. unbind nulls the stored target first, so a second call throws
 * IllegalStateException.
 */
package com.wellador.org.ff.toolbox.maintainrecord;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class RepairReportDetailsActivity_ViewBinding implements Unbinder {
  private RepairReportDetailsActivity target;

  public RepairReportDetailsActivity_ViewBinding(RepairReportDetailsActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RepairReportDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

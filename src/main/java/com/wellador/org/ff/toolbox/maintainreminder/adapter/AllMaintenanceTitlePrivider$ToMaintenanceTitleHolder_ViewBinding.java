/*
 * Binds the holder used by AllMaintenanceTitlePrivider to its single child view. The constructor
 * finds the CollapseMaintainReminderView by id in the source view, throwing through
 * Utils.findRequiredViewAsType if it is missing or of another type. unbind clears the reference
 * once and throws on any repeated call.
 */
package com.wellador.org.ff.toolbox.maintainreminder.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.toolbox.maintainreminder.view.CollapseMaintainReminderView;

public class AllMaintenanceTitlePrivider$ToMaintenanceTitleHolder_ViewBinding implements Unbinder {
  private AllMaintenanceTitlePrivider.ToMaintenanceTitleHolder holder;

  public AllMaintenanceTitlePrivider$ToMaintenanceTitleHolder_ViewBinding(
      AllMaintenanceTitlePrivider.ToMaintenanceTitleHolder holder, View source) {
    this.holder = holder;

    holder.llayCollapsMaintainReninder = Utils.findRequiredViewAsType(source, R.id.llay_collaps_maintain_reninder, "field 'llayCollapsMaintainReninder'", CollapseMaintainReminderView.class);
  }

  @Override
  public void unbind() {
    AllMaintenanceTitlePrivider.ToMaintenanceTitleHolder holder = this.holder;
    // A repeated unbind reaches this check with the reference already nulled and throws
    // IllegalStateException.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the holder's field so that the null check above catches every later call.
    this.holder = null;

    holder.llayCollapsMaintainReninder = null;
  }
}

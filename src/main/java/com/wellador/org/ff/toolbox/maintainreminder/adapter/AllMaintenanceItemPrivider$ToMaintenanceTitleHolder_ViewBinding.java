/*
 * Binds the holder used by AllMaintenanceItemPrivider to its row views. The constructor looks up
 * the item-name TextView and the state LinearLayout by id in the source view, and ButterKnife's
 * Utils.findRequiredViewAsType throws if either is absent or of another type. unbind drops both
 * references.
 */
package com.wellador.org.ff.toolbox.maintainreminder.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class AllMaintenanceItemPrivider$ToMaintenanceTitleHolder_ViewBinding implements Unbinder {
  private AllMaintenanceItemPrivider.ToMaintenanceTitleHolder holder;

  public AllMaintenanceItemPrivider$ToMaintenanceTitleHolder_ViewBinding(AllMaintenanceItemPrivider.ToMaintenanceTitleHolder holder,
      View source) {
    this.holder = holder;

    holder.tvModelItemName = Utils.findRequiredViewAsType(source, R.id.tv_model_item_name, "field 'tvModelItemName'", TextView.class);
    holder.llStateLayout = Utils.findRequiredViewAsType(source, R.id.ll_state_layout, "field 'llStateLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllMaintenanceItemPrivider.ToMaintenanceTitleHolder holder = this.holder;
    // A second unbind call finds the reference already cleared and throws instead of silently
    // doing nothing.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the holder's fields, so any later unbind call
    // fails at the null check above.
    this.holder = null;

    holder.tvModelItemName = null;
    holder.llStateLayout = null;
  }
}

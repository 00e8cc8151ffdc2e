/*
 * Binds the holder used by InitMaintenancePrivider to its views. The constructor finds the
 * module-name TextView and the nested RecyclerView by id in the source view, and
 * Utils.findRequiredViewAsType throws if either is missing or of another type. unbind clears both
 * fields, and a second call throws.
 */
package com.wellador.org.ff.toolbox.maintainreminder.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class InitMaintenancePrivider$InitMaintenanceHolder_ViewBinding implements Unbinder {
  private InitMaintenancePrivider.InitMaintenanceHolder holder;

  public InitMaintenancePrivider$InitMaintenanceHolder_ViewBinding(
      InitMaintenancePrivider.InitMaintenanceHolder holder, View source) {
    this.holder = holder;

    holder.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    holder.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InitMaintenancePrivider.InitMaintenanceHolder holder = this.holder;
    // Throws when unbind is called a second time, since the reference is then already null.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the holder's fields so that every later unbind hits the check above.
    this.holder = null;

    holder.tvItem = null;
    holder.recyclerview = null;
  }
}

/*
 * Wires a ToMaintenanceTitleHolder's title text and nested RecyclerView to the ids in its row
 * layout, and clears both fields on unbind. Construction fails if either view is missing or has
 * another type. unbind can run only once and throws on any later call.
 */
package com.wellador.org.ff.toolbox.maintainreminder.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class ToMaintenanceTitlePrivider$ToMaintenanceTitleHolder_ViewBinding implements Unbinder {
  private ToMaintenanceTitlePrivider.ToMaintenanceTitleHolder target;

  public ToMaintenanceTitlePrivider$ToMaintenanceTitleHolder_ViewBinding(
      ToMaintenanceTitlePrivider.ToMaintenanceTitleHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ToMaintenanceTitlePrivider.ToMaintenanceTitleHolder target = this.target;
    // A null target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerview = null;
  }
}

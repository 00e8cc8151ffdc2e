/*
 * Binds the holder used by InitEditMaintenceItemPrivider to its views. The constructor finds the
 * name TextView and the content LinearLayout by id in the source view, and
 * Utils.findRequiredViewAsType throws if either is missing or of another type. unbind clears both
 * fields, and a second call throws.
 */
package com.wellador.org.ff.toolbox.maintainreminder.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class InitEditMaintenceItemPrivider$SeeAbotMaintenceItemHolder_ViewBinding implements Unbinder {
  private InitEditMaintenceItemPrivider.SeeAbotMaintenceItemHolder holder;

  public InitEditMaintenceItemPrivider$SeeAbotMaintenceItemHolder_ViewBinding(
      InitEditMaintenceItemPrivider.SeeAbotMaintenceItemHolder holder, View source) {
    this.holder = holder;

    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.llayContent = Utils.findRequiredViewAsType(source, R.id.llay_content, "field 'llayContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InitEditMaintenceItemPrivider.SeeAbotMaintenceItemHolder holder = this.holder;
    // Throws when unbind is called again after the reference has already been cleared.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this reference first is what makes any repeated unbind fail at the check above.
    this.holder = null;

    holder.tvName = null;
    holder.llayContent = null;
  }
}

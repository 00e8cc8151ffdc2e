/*
 * Connects a SeeAbotMaintenceItemPrivider2 holder to its views. The constructor finds the required
 * name TextView and tag LinearLayout by id and assigns them to the holder. unbind nulls those
 * fields and drops the holder reference.
 */
package com.wellador.org.ff.toolbox.mycar.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class SeeAbotMaintenceItemPrivider2$SeeAbotMaintenceItemHolder_ViewBinding implements Unbinder {
  private SeeAbotMaintenceItemPrivider2.SeeAbotMaintenceItemHolder target;

  public SeeAbotMaintenceItemPrivider2$SeeAbotMaintenceItemHolder_ViewBinding(SeeAbotMaintenceItemPrivider2.SeeAbotMaintenceItemHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llayContent = Utils.findRequiredViewAsType(source, R.id.llay_content, "field 'llayContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SeeAbotMaintenceItemPrivider2.SeeAbotMaintenceItemHolder target = this.target;
    // Calling unbind twice is rejected, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.llayContent = null;
  }
}

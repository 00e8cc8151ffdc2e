/*
 * Connects a SeeAbotMaintenceItemHolder to its row views. The constructor looks up the name text
 * and the tag container by id and stores them in the holder's fields. unbind clears both fields
 * and its own reference to the holder.
 */
package com.wellador.org.ff.toolbox.mycar.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class SeeAbotMaintenceItemPrivider$SeeAbotMaintenceItemHolder_ViewBinding implements Unbinder {
  private SeeAbotMaintenceItemPrivider.SeeAbotMaintenceItemHolder target;

  public SeeAbotMaintenceItemPrivider$SeeAbotMaintenceItemHolder_ViewBinding(SeeAbotMaintenceItemPrivider.SeeAbotMaintenceItemHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llayContent = Utils.findRequiredViewAsType(source, R.id.llay_content, "field 'llayContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SeeAbotMaintenceItemPrivider.SeeAbotMaintenceItemHolder target = this.target;
    // The first unbind sets target to null, so a second call on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.llayContent = null;
  }
}

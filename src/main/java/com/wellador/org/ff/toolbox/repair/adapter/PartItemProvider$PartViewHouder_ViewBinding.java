/*
 * Binds the name TextView and the DividerLinearLayout row container of a
 * PartItemProvider.PartViewHouder to its fields, and clears both on unbind. Each lookup is
 * required and type-checked, so a missing id throws during construction, and a second unbind
 * throws IllegalStateException.
 */
package com.wellador.org.ff.toolbox.repair.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.divider.DividerLinearLayout;

public class PartItemProvider$PartViewHouder_ViewBinding implements Unbinder {
  private PartItemProvider.PartViewHouder target;

  public PartItemProvider$PartViewHouder_ViewBinding(PartItemProvider.PartViewHouder target,
      View source) {
    this.target = target;

    target.tvNme = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvNme'", TextView.class);
    target.dividerLinearLayout = Utils.findRequiredViewAsType(source, R.id.llay_item, "field 'dividerLinearLayout'", DividerLinearLayout.class);
  }

  @Override
  public void unbind() {
    PartItemProvider.PartViewHouder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNme = null;
    target.dividerLinearLayout = null;
  }
}

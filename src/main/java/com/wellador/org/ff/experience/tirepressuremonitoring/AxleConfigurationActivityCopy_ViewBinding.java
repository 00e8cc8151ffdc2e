/*
 * Connects the four view fields of AxleConfigurationActivityCopy to views found in the inflated
 * layout and clears them again on unbind. findRequiredViewAsType throws if an id is missing or its
 * view has another type, so the layout must contain all four. A second unbind throws because
 * target is already null.
 */
package com.wellador.org.ff.experience.tirepressuremonitoring;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class AxleConfigurationActivityCopy_ViewBinding implements Unbinder {
  private AxleConfigurationActivityCopy target;

  public AxleConfigurationActivityCopy_ViewBinding(AxleConfigurationActivityCopy target,
      View source) {
    this.target = target;

    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llayContent = Utils.findRequiredViewAsType(source, R.id.llay_content, "field 'llayContent'", LinearLayout.class);
    target.llayTitle = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llayTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AxleConfigurationActivityCopy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call stops at the null check above.
    this.target = null;

    target.tvHint = null;
    target.recyclerview = null;
    target.llayContent = null;
    target.llayTitle = null;
  }
}

/*
 * Connects AxleConfigurationActivity's four view fields to the inflated layout and releases them
 * again. The constructor looks up each view by id in source and assigns it; it fails if a view is
 * missing or has a different type. unbind clears the target reference and then the fields, so a
 * second call throws IllegalStateException.
 */
package com.wellador.org.ff.toolbox.tirepressuremonitoring;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class AxleConfigurationActivity_ViewBinding implements Unbinder {
  private AxleConfigurationActivity target;

  public AxleConfigurationActivity_ViewBinding(AxleConfigurationActivity target, View source) {
    this.target = target;

    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llayContent = Utils.findRequiredViewAsType(source, R.id.llay_content, "field 'llayContent'", LinearLayout.class);
    target.llayTitle = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llayTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AxleConfigurationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.recyclerview = null;
    target.llayContent = null;
    target.llayTitle = null;
  }
}

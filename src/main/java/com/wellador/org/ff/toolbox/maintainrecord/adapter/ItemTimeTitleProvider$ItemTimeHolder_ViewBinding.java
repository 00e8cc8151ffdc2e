/*
 * Binds ItemTimeHolder's single TextView to the tv_time view of an inflated row and clears that
 * reference again on unbind; ButterKnife.bind in ItemTimeHolder's constructor reaches this class.
 */
package com.wellador.org.ff.toolbox.maintainrecord.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class ItemTimeTitleProvider$ItemTimeHolder_ViewBinding implements Unbinder {
  private ItemTimeTitleProvider.ItemTimeHolder target;

  @UiThread
  public ItemTimeTitleProvider$ItemTimeHolder_ViewBinding(ItemTimeTitleProvider.ItemTimeHolder target, View source) {
    this.target = target;

    // Throws if tv_time is absent or is not a TextView, and the quoted text names the field in
    // that error.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemTimeTitleProvider.ItemTimeHolder target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
  }
}

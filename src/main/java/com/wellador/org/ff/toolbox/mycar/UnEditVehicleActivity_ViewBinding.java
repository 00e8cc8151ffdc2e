/*
 * Binds the three views UnEditVehicleActivity needs from its layout, and clears those fields again
 * on unbind.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.recyclerviewfoot.RecyclerViewWithFooter;

public class UnEditVehicleActivity_ViewBinding implements Unbinder {
  private UnEditVehicleActivity target;

  public UnEditVehicleActivity_ViewBinding(UnEditVehicleActivity target, View source) {
    this.target = target;

    // ButterKnife throws if the id is missing or has another type, and the quoted field name
    // appears in that message.
    target.rvLoadMore = Utils.findRequiredViewAsType(source, R.id.rv_load_more, "field 'rvLoadMore'", RecyclerViewWithFooter.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.relayLoadMore = Utils.findRequiredViewAsType(source, R.id.relay_load_more, "field 'relayLoadMore'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UnEditVehicleActivity target = this.target;
    // A second unbind is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLoadMore = null;
    target.swipe = null;
    target.relayLoadMore = null;
  }
}

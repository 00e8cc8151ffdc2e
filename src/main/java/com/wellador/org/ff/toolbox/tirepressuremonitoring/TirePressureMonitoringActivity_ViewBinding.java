/*
 * Connects TirePressureMonitoringActivity's four view fields to the inflated layout and releases
 * them again. The constructor finds each view by id in source, fails when one is missing or has a
 * different type, and assigns it to the target. unbind drops the target first and then clears the
 * fields, so a second call throws IllegalStateException.
 */
package com.wellador.org.ff.toolbox.tirepressuremonitoring;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class TirePressureMonitoringActivity_ViewBinding implements Unbinder {
  private TirePressureMonitoringActivity target;

  public TirePressureMonitoringActivity_ViewBinding(TirePressureMonitoringActivity target,
      View source) {
    this.target = target;

    target.tvSignalHint = Utils.findRequiredViewAsType(source, R.id.tv_signal_hint, "field 'tvSignalHint'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The swipe layout has to be present, because setupRefresh registers its refresh listener on
    // it.
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_view, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
    target.relayContent = Utils.findRequiredViewAsType(source, R.id.relay_content, "field 'relayContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TirePressureMonitoringActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignalHint = null;
    target.recyclerview = null;
    target.swipeRefreshView = null;
    target.relayContent = null;
  }
}

/*
 * Fills the signal hint, recyclerview, refresh layout and content container of
 * TirePressureMonitoringActivityCopy from the inflated layout and nulls them on unbind. Each
 * lookup is required, so a missing id or a view of the wrong type throws during binding. unbind
 * may run once, after which the activity's view fields are null.
 */
package com.wellador.org.ff.experience.tirepressuremonitoring;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class TirePressureMonitoringActivityCopy_ViewBinding implements Unbinder {
  private TirePressureMonitoringActivityCopy target;

  public TirePressureMonitoringActivityCopy_ViewBinding(TirePressureMonitoringActivityCopy target,
      View source) {
    this.target = target;

    target.tvSignalHint = Utils.findRequiredViewAsType(source, R.id.tv_signal_hint, "field 'tvSignalHint'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_view, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
    target.relayContent = Utils.findRequiredViewAsType(source, R.id.relay_content, "field 'relayContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TirePressureMonitoringActivityCopy target = this.target;
    // A second unbind finds target already cleared and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignalHint = null;
    target.recyclerview = null;
    target.swipeRefreshView = null;
    target.relayContent = null;
  }
}

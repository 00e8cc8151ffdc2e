/*
 * Attaches the collapsible chart view from the trend-row layout to its holder and releases it on
 * unbind. The adapter reads the inner chart through this field on every bind, so binding must
 * happen in the holder's constructor.
 */
package com.wellador.org.ff.toolbox.mycar.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.toolbox.mycar.view.CollapseTendencyChartView;

public class DrivingRecordRecylerViewAdapter$TrendItemViewHoder_ViewBinding implements Unbinder {
  private DrivingRecordRecylerViewAdapter.TrendItemViewHoder target;

  public DrivingRecordRecylerViewAdapter$TrendItemViewHoder_ViewBinding(DrivingRecordRecylerViewAdapter.TrendItemViewHoder target,
      View source) {
    this.target = target;

    target.collapseTendencyChartView = Utils.findRequiredViewAsType(source, R.id.collapsetendencychartview, "field 'collapseTendencyChartView'", CollapseTendencyChartView.class);
  }

  @Override
  public void unbind() {
    DrivingRecordRecylerViewAdapter.TrendItemViewHoder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of silently clearing the field
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collapseTendencyChartView = null;
  }
}

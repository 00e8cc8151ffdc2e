/*
 * Wires the one collapsible chart view of a trend-row holder from its row view, and keeps the
 * holder so unbind can clear that field later.
 */
package com.wellador.org.ff.experience.mycar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.toolbox.mycar.view.CollapseTendencyChartView;

public class DrivingRecordRecylerViewAdapterCopy$TrendItemViewHoder_ViewBinding implements Unbinder {
  private DrivingRecordRecylerViewAdapterCopy.TrendItemViewHoder target;

  public DrivingRecordRecylerViewAdapterCopy$TrendItemViewHoder_ViewBinding(DrivingRecordRecylerViewAdapterCopy.TrendItemViewHoder target,
      View source) {
    this.target = target;

    target.collapseTendencyChartView = Utils.findRequiredViewAsType(source, R.id.collapsetendencychartview, "field 'collapseTendencyChartView'", CollapseTendencyChartView.class);
  }

  @Override
  public void unbind() {
    DrivingRecordRecylerViewAdapterCopy.TrendItemViewHoder target = this.target;
    // A null target means unbind already ran, so calling it again throws IllegalStateException
    // rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collapseTendencyChartView = null;
  }
}

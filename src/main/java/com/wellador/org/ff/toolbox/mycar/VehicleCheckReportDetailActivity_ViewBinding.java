/*
 * Copies three views of the report detail layout into the activity's fields by resource id, and
 * clears them again on unbind. The constructor looks up each view as a required view of the given
 * type. unbind nulls the same fields and also drops its own target, so it can succeed only once.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.RadarChart;
import com.wellador.org.ff.R;

public class VehicleCheckReportDetailActivity_ViewBinding implements Unbinder {
  private VehicleCheckReportDetailActivity target;

  public VehicleCheckReportDetailActivity_ViewBinding(VehicleCheckReportDetailActivity target,
      View source) {
    this.target = target;

    target.radarchart = Utils.findRequiredViewAsType(source, R.id.redarchart, "field 'radarchart'", RadarChart.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llayContent = Utils.findRequiredViewAsType(source, R.id.llay_content, "field 'llayContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VehicleCheckReportDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radarchart = null;
    target.recyclerview = null;
    target.llayContent = null;
  }
}

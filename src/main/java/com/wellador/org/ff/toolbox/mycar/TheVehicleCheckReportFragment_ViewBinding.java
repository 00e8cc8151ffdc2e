/*
 * Binds the report fragment's chart, record list, month label, content layout and two month
 * buttons to its fields. Clicks on those buttons go to subtractOneMonthClick and addOneMonth, and
 * unbind reverses all of this.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.wellador.org.ff.R;

public class TheVehicleCheckReportFragment_ViewBinding implements Unbinder {
  private TheVehicleCheckReportFragment target;

  private View viewSubtractOneMonth;

  private View viewAddOneMonth;

  public TheVehicleCheckReportFragment_ViewBinding(final TheVehicleCheckReportFragment target,
      View source) {
    this.target = target;

    View view;
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Each month button is looked up once and used both as a field and as a click target, which is
    // why its description names both a field and a method.
    view = Utils.findRequiredView(source, R.id.subtract_one_month, "field 'subtractOneMonth' and method 'subtractOneMonthClick'");
    target.subtractOneMonth = Utils.castView(view, R.id.subtract_one_month, "field 'subtractOneMonth'", TextView.class);
    viewSubtractOneMonth = view;
    // Debouncing drops taps that land before the main thread runs its re-enable step, so a fast
    // double tap steps only one month.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subtractOneMonthClick();
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_one_month, "field 'addOneMonth' and method 'addOneMonth'");
    target.addOneMonth = Utils.castView(view, R.id.add_one_month, "field 'addOneMonth'", TextView.class);
    viewAddOneMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOneMonth();
      }
    });
    target.llayContent = Utils.findRequiredViewAsType(source, R.id.llay_content, "field 'llayContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TheVehicleCheckReportFragment target = this.target;
    // A second call to unbind throws because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart = null;
    target.recyclerview = null;
    target.subtractOneMonth = null;
    target.tvTime = null;
    target.addOneMonth = null;
    target.llayContent = null;

    // The listeners are detached from the kept views so that clicks no longer reach the fragment
    // once it is unbound.
    viewSubtractOneMonth.setOnClickListener(null);
    viewSubtractOneMonth = null;
    viewAddOneMonth.setOnClickListener(null);
    viewAddOneMonth = null;
  }
}

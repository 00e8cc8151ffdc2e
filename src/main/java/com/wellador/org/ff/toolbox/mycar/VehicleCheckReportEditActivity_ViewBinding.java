/*
 * Copies the edit screen's five views into the activity's fields and routes clicks on the confirm
 * view to onConfirmClick. The constructor finds each view as a required view; the confirm view is
 * found once, cast for the field and kept for its click listener. unbind nulls every field,
 * detaches that listener and works only once.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.RadarChart;
import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.CommonTitleView;

public class VehicleCheckReportEditActivity_ViewBinding implements Unbinder {
  private VehicleCheckReportEditActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View confirmView;

  public VehicleCheckReportEditActivity_ViewBinding(final VehicleCheckReportEditActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", CommonTitleView.class);
    target.radarchart = Utils.findRequiredViewAsType(source, R.id.redarchart, "field 'radarchart'", RadarChart.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The same view serves both the tvConfirm field and the click handler, so it is found once and
    // cast separately.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirmClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    // The debouncing listener passes clicks through to onConfirmClick, filtering out rapid repeats
    // of the same click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
    target.relyContent = Utils.findRequiredViewAsType(source, R.id.rely_content, "field 'relyContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VehicleCheckReportEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeaderTitle = null;
    target.radarchart = null;
    target.recyclerview = null;
    target.tvConfirm = null;
    target.relyContent = null;

    // Removing the listener drops its reference to the activity captured in the click callback.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

/*
 * Binds the report-edit activity's views by ID onto its fields and casts each one to its declared
 * type. It also sends confirm-button clicks to onConfirmClick. unbind nulls those fields and
 * detaches the click listener, and may run only once.
 */
package com.wellador.org.ff.experience.mycar;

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

public class VehicleCheckReportEditActivityCopy_ViewBinding implements Unbinder {
  private VehicleCheckReportEditActivityCopy target;

  private View confirmView;

  public VehicleCheckReportEditActivityCopy_ViewBinding(final VehicleCheckReportEditActivityCopy target,
      View source) {
    this.target = target;

    View view;
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", CommonTitleView.class);
    target.radarchart = Utils.findRequiredViewAsType(source, R.id.redarchart, "field 'radarchart'", RadarChart.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The confirm view is first looked up untyped, so the same instance can be cast into the field
    // and also kept for removing the listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirmClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still being handled, so rapid taps trigger one submit.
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
    VehicleCheckReportEditActivityCopy target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeaderTitle = null;
    target.radarchart = null;
    target.recyclerview = null;
    target.tvConfirm = null;
    target.relyContent = null;

    // Detaching the listener stops the confirm view from holding a reference to the finished
    // activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

/*
 * Butter Knife binding for CustomSeltrajectoryTimeActivity. The constructor looks up the two
 * labels and two clickable rows in the source view and attaches debounced click listeners that
 * call onSelStartTime and onSelEndTime. unbind clears those fields and listeners.
 */
package com.wellador.org.ff.toolbox.mycar.myvehicledetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class CustomSeltrajectoryTimeActivity_ViewBinding implements Unbinder {
  private CustomSeltrajectoryTimeActivity target;

  /**
   * The clicked rows are kept so unbind can detach their listeners.
   */
  private View startTimeView;
  private View endTimeView;

  public CustomSeltrajectoryTimeActivity_ViewBinding(final CustomSeltrajectoryTimeActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has the wrong type, so a layout
    // mismatch shows up at bind time.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llay_start_time, "field 'llayStartTime' and method 'onSelStartTime'");
    target.llayStartTime = Utils.castView(view, R.id.llay_start_time, "field 'llayStartTime'", LinearLayout.class);
    startTimeView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelStartTime();
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llay_end_time, "field 'llayEndTime' and method 'onSelEndTime'");
    target.llayEndTime = Utils.castView(view, R.id.llay_end_time, "field 'llayEndTime'", LinearLayout.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelEndTime();
      }
    });
  }

  @Override
  public void unbind() {
    CustomSeltrajectoryTimeActivity target = this.target;
    // The target is nulled first, so a second unbind throws instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.llayStartTime = null;
    target.tvEndTime = null;
    target.llayEndTime = null;

    // Detaching the listeners stops the views from keeping the Activity reachable through target.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
  }
}

/*
 * Binds the fragment's text, image and container views from a source view. It routes clicks on the
 * check-state image to onRoutineCheck and clicks on the checklist row to openCheckListActivity.
 * unbind clears the fields once and throws on a repeat call, then detaches both click listeners
 * through the views kept for that purpose.
 */
package com.wellador.org.ff.experience.mycar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class TheVehicleCheckFragmentCopy_ViewBinding implements Unbinder {
  private TheVehicleCheckFragmentCopy target;

  private View checkStateView;

  private View checkListView;

  public TheVehicleCheckFragmentCopy_ViewBinding(TheVehicleCheckFragmentCopy target,
                                                 View source) {
    this.target = target;

    View view;
    target.tvCheckTheTable = Utils.findRequiredViewAsType(source, R.id.tv_check_the_table, "field 'tvCheckTheTable'", TextView.class);
    target.tvPn = Utils.findRequiredViewAsType(source, R.id.tv_pn, "field 'tvPn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_check_the_state, "field 'imgCheckTheState' and method 'onRoutineCheck'");
    target.imgCheckTheState = Utils.castView(view, R.id.img_check_the_state, "field 'imgCheckTheState'", ImageView.class);
    checkStateView = view;
    // Repeat taps arriving before the previous click is dispatched are dropped, so one tap runs
    // onRoutineCheck once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoutineCheck();
      }
    });
    target.llayContent = Utils.findRequiredViewAsType(source, R.id.llay_content, "field 'llayContent'", LinearLayout.class);
    // The checklist row is bound only for its click, so no target field receives it; checkListView
    // is the only reference used to release its listener.
    view = Utils.findRequiredView(source, R.id.llay_check_list, "method 'openCheckListActivity'");
    checkListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCheckListActivity();
      }
    });
  }

  @Override
  public void unbind() {
    TheVehicleCheckFragmentCopy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckTheTable = null;
    target.tvPn = null;
    target.imgCheckTheState = null;
    target.llayContent = null;

    // The views still hold listeners that capture target, so the listeners are cleared as well as
    // the fields.
    checkStateView.setOnClickListener(null);
    checkStateView = null;
    checkListView.setOnClickListener(null);
    checkListView = null;
  }
}

/*
 * Binds the check fragment's labels, state image and content layout to its fields. It also routes
 * clicks on the state image to onRoutineCheck and clicks on the check list row to
 * openCheckListActivity.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class TheVehicleCheckFragment_ViewBinding implements Unbinder {
  private TheVehicleCheckFragment target;

  private View viewCheckTheState;

  private View viewCheckList;

  public TheVehicleCheckFragment_ViewBinding(final TheVehicleCheckFragment target, View source) {
    this.target = target;

    View view;
    target.tvCheckTheTable = Utils.findRequiredViewAsType(source, R.id.tv_check_the_table, "field 'tvCheckTheTable'", TextView.class);
    target.tvPn = Utils.findRequiredViewAsType(source, R.id.tv_pn, "field 'tvPn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_check_the_state, "field 'imgCheckTheState' and method 'onRoutineCheck'");
    target.imgCheckTheState = Utils.castView(view, R.id.img_check_the_state, "field 'imgCheckTheState'", ImageView.class);
    // The clicked views are kept in fields so that unbind can detach their listeners.
    viewCheckTheState = view;
    // The debouncing listener drops clicks that arrive before the main thread runs its re-enable
    // step, so a fast double tap does not submit two checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoutineCheck();
      }
    });
    target.llayContent = Utils.findRequiredViewAsType(source, R.id.llay_content, "field 'llayContent'", LinearLayout.class);
    // llay_check_list has no field; the view is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.llay_check_list, "method 'openCheckListActivity'");
    viewCheckList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCheckListActivity();
      }
    });
  }

  @Override
  public void unbind() {
    TheVehicleCheckFragment target = this.target;
    // Calling unbind a second time throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckTheTable = null;
    target.tvPn = null;
    target.imgCheckTheState = null;
    target.llayContent = null;

    viewCheckTheState.setOnClickListener(null);
    viewCheckTheState = null;
    viewCheckList.setOnClickListener(null);
    viewCheckList = null;
  }
}

/*
 * Sets the activity's three view fields from the inflated layout and clears them again in unbind.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

/**
 * Binds three required views of DrivingRecordsActivity; a missing id or wrong view type fails
 * in the constructor, not later on first use.
 */
public class DrivingRecordsActivity_ViewBinding implements Unbinder {
  private DrivingRecordsActivity target;

  public DrivingRecordsActivity_ViewBinding(DrivingRecordsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named class; the quoted
    // text names the field in that message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvVehcileVIN = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_vin, "field 'tvVehcileVIN'", TextView.class);
    target.llayContent = Utils.findRequiredViewAsType(source, R.id.llay_Content, "field 'llayContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DrivingRecordsActivity target = this.target;
    // unbind may run only once per binding; a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even a call that fails partway cannot clear them
    // twice.
    this.target = null;

    target.recyclerview = null;
    target.tvVehcileVIN = null;
    target.llayContent = null;
  }
}

/*
 * Copies the warning screen's list and frame views into the activity's fields, requiring each to
 * exist with the expected type. unbind nulls both fields, and only its first call succeeds because
 * it also clears its own target.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class WarningVehicleActivity_ViewBinding implements Unbinder {
  private WarningVehicleActivity target;

  public WarningVehicleActivity_ViewBinding(WarningVehicleActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WarningVehicleActivity target = this.target;
    // A second unbind throws here, since the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.frameLayout = null;
  }
}

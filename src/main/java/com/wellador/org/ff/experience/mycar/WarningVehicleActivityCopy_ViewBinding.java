/*
 * Binds the warning activity's recycler view and frame layout by ID onto its fields, casting each
 * to its declared type. unbind clears both fields and may run only once.
 */
package com.wellador.org.ff.experience.mycar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class WarningVehicleActivityCopy_ViewBinding implements Unbinder {
  private WarningVehicleActivityCopy target;

  public WarningVehicleActivityCopy_ViewBinding(WarningVehicleActivityCopy target, View source) {
    this.target = target;

    // findRequiredViewAsType fails immediately if the layout lacks the ID or the view has the
    // wrong type, naming the field in its message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WarningVehicleActivityCopy target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.frameLayout = null;
  }
}

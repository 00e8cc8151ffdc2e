/*
 * Looks up the key and value TextViews of a WaringVehicleItemInfoHolder in the item view and
 * stores them in the holder, then nulls both on unbind.
 */
package com.wellador.org.ff.toolbox.mycar.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class WaringVehicleItemInfoPrivider$WaringVehicleItemInfoHolder_ViewBinding implements Unbinder {
  private WaringVehicleItemInfoPrivider.WaringVehicleItemInfoHolder target;

  public WaringVehicleItemInfoPrivider$WaringVehicleItemInfoHolder_ViewBinding(WaringVehicleItemInfoPrivider.WaringVehicleItemInfoHolder target,
      View source) {
    this.target = target;

    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    WaringVehicleItemInfoPrivider.WaringVehicleItemInfoHolder target = this.target;
    // Once unbind has run, target is null, so a second call throws and each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
    target.tvValue = null;
  }
}

/*
 * Connects a WaringVehicleItemHolder to its row views and releases them again. The constructor
 * finds each of the seven views by id and assigns it to the matching holder field; unbind sets
 * those fields back to null and drops the holder, so calling unbind a second time throws.
 */
package com.wellador.org.ff.toolbox.mycar.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class WaringVehicleItemPrivider$WaringVehicleItemHolder_ViewBinding implements Unbinder {
  private WaringVehicleItemPrivider.WaringVehicleItemHolder target;

  public WaringVehicleItemPrivider$WaringVehicleItemHolder_ViewBinding(
      WaringVehicleItemPrivider.WaringVehicleItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field when the id is absent
    // or the view has another type, so the layout must contain all seven ids.
    target.tvPn = Utils.findRequiredViewAsType(source, R.id.tv_pn, "field 'tvPn'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tvOrg'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.imgVehicle = Utils.findRequiredViewAsType(source, R.id.img_vehicle, "field 'imgVehicle'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WaringVehicleItemPrivider.WaringVehicleItemHolder target = this.target;
    // A null target means unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the check above catches any later
    // call.
    this.target = null;

    target.tvPn = null;
    target.tvContacts = null;
    target.tvPhone = null;
    target.tvOrg = null;
    target.tvBrand = null;
    target.imgVehicle = null;
    target.recyclerview = null;
  }
}

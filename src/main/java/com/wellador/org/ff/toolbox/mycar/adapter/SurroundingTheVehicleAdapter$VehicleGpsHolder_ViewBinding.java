/*
 * Connects a VehicleGpsHolder to its row views. The constructor finds seven TextViews and one
 * ConstraintLayout by id, each one required, and stores them in the holder's fields. unbind nulls
 * all eight fields and the holder reference. A missing id makes the constructor throw with a
 * message naming the field.
 */
package com.wellador.org.ff.toolbox.mycar.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class SurroundingTheVehicleAdapter$VehicleGpsHolder_ViewBinding implements Unbinder {
  private SurroundingTheVehicleAdapter.VehicleGpsHolder target;

  public SurroundingTheVehicleAdapter$VehicleGpsHolder_ViewBinding(SurroundingTheVehicleAdapter.VehicleGpsHolder target, View source) {
    this.target = target;

    target.tvPn = Utils.findRequiredViewAsType(source, R.id.tv_pn, "field 'tvPn'", TextView.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tvOrg'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The container is looked up with the same required check as the text views.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SurroundingTheVehicleAdapter.VehicleGpsHolder target = this.target;
    // The first unbind clears target, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPn = null;
    target.tvOrg = null;
    target.tvType = null;
    target.tvDistance = null;
    target.tvDriver = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.constraintLayout = null;
  }
}

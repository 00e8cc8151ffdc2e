/*
 * Binds the row views of a vehicle list item onto a VehicleHouder holder and releases them again.
 * The constructor looks up each view by id in the inflated row and stores it in the matching
 * holder field. unbind clears the same fields so the holder no longer references the row's views.
 */
package com.wellador.org.ff.toolbox.repair.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class VehicleItemProvider$VehicleHouder_ViewBinding implements Unbinder {
  private VehicleItemProvider.VehicleHouder target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from source or the view
   * has another type, so the row layout must contain all eight ids.
   */
  public VehicleItemProvider$VehicleHouder_ViewBinding(VehicleItemProvider.VehicleHouder target,
                                                       View source) {
    this.target = target;

    target.imgvHead = Utils.findRequiredViewAsType(source, R.id.imgv_head, "field 'imgvHead'", ImageView.class);
    target.tvPn = Utils.findRequiredViewAsType(source, R.id.tv_pn, "field 'tvPn'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tvOrg'", TextView.class);
    target.tvFaultCount = Utils.findRequiredViewAsType(source, R.id.tv_fault_count, "field 'tvFaultCount'", TextView.class);
    target.vehicleItem = Utils.findRequiredViewAsType(source, R.id.vehicle_item, "field 'vehicleItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    VehicleItemProvider.VehicleHouder target = this.target;
    // Clearing target right after this check means unbind works only once; a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvHead = null;
    target.tvPn = null;
    target.tvBrand = null;
    target.tvContacts = null;
    target.tvPhone = null;
    target.tvOrg = null;
    target.tvFaultCount = null;
    target.vehicleItem = null;
  }
}

/*
 * ButterKnife binding for one maintenance list row. The constructor fills the holder's nine view
 * fields by id from the row, throwing if an id is missing or has the wrong type, and unbind clears
 * them once. No listeners are attached here; the row click is set for each item in the provider's
 * bindViewHolder.
 */
package com.wellador.org.ff.experience.repair;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class MaintenanceManagementItemProviderCopy$MaintenanceManagementItemViewHouder_ViewBinding implements Unbinder {
  private MaintenanceManagementItemProviderCopy.MaintenanceManagementItemViewHouder target;

  public MaintenanceManagementItemProviderCopy$MaintenanceManagementItemViewHouder_ViewBinding(
      MaintenanceManagementItemProviderCopy.MaintenanceManagementItemViewHouder target, View source) {
    this.target = target;

    // Lookups run against the row view passed in, so each id is resolved within that single row
    // rather than across the whole list.
    target.tvSeq = Utils.findRequiredViewAsType(source, R.id.tv_seq, "field 'tvSeq'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.imgvHead = Utils.findRequiredViewAsType(source, R.id.imgv_head, "field 'imgvHead'", ImageView.class);
    target.tvPn = Utils.findRequiredViewAsType(source, R.id.tv_pn, "field 'tvPn'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvTimeContent = Utils.findRequiredViewAsType(source, R.id.tv_time_content, "field 'tvTimeContent'", TextView.class);
    target.tvDriverContent = Utils.findRequiredViewAsType(source, R.id.tv_driver_content, "field 'tvDriverContent'", TextView.class);
    target.tvSymptomVehicleFailureContent = Utils.findRequiredViewAsType(source, R.id.tv_Symptom_vehicle_failure_content, "field 'tvSymptomVehicleFailureContent'", TextView.class);
    target.vehicleItem = Utils.findRequiredViewAsType(source, R.id.vehicle_item, "field 'vehicleItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MaintenanceManagementItemProviderCopy.MaintenanceManagementItemViewHouder target = this.target;
    // Because this.target is nulled before the fields are cleared, any second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSeq = null;
    target.tvState = null;
    target.imgvHead = null;
    target.tvPn = null;
    target.tvBrand = null;
    target.tvTimeContent = null;
    target.tvDriverContent = null;
    target.tvSymptomVehicleFailureContent = null;
    target.vehicleItem = null;
  }
}

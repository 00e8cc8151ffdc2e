/*
 * Connects the nine views of a maintenance order row to the fields of
 * MaintenanceManagementItemProvider.MaintenanceManagementItemViewHouder, and clears them again.
 * The constructor looks up each id inside the row view and casts it to the declared type, with
 * imgvHead as an ImageView and vehicleItem as a ConstraintLayout. unbind empties the same nine
 * fields, and only one unbind per binding object is allowed.
 */
package com.wellador.org.ff.toolbox.repair.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class MaintenanceManagementItemProvider$MaintenanceManagementItemViewHouder_ViewBinding implements Unbinder {
  private MaintenanceManagementItemProvider.MaintenanceManagementItemViewHouder target;

  public MaintenanceManagementItemProvider$MaintenanceManagementItemViewHouder_ViewBinding(MaintenanceManagementItemProvider.MaintenanceManagementItemViewHouder target,
      View source) {
    this.target = target;

    // Every lookup is required, so an id absent from the row layout, or an id on a view of another
    // class, makes ButterKnife throw during construction with the quoted field name in the
    // message.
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
    MaintenanceManagementItemProvider.MaintenanceManagementItemViewHouder target = this.target;
    // The target reference is cleared before the fields, so a repeated unbind finds null here and
    // throws IllegalStateException rather than clearing again.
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

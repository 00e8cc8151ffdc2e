/*
 * Butter Knife binding for MalfunctionRepairActivityCopy: the constructor looks up each annotated
 * view in the source view, assigns it to the matching field on the activity, and wires the four
 * clickable views to their handler methods. unbind reverses this by clearing the fields and
 * detaching the listeners, and it may run only once. The clickable views are kept in their own
 * fields because unbind still needs them after the activity's fields have been set to null.
 */
package com.wellador.org.ff.experience.repair;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.CommonInputRow3;
import com.wellador.org.ff.common.view.CommonNextTextRow;
import com.wellador.org.ff.common.view.ThreeImagesLinerLayout;

public class MalfunctionRepairActivityCopy_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MalfunctionRepairActivityCopy target;

  /**
   * References to the clickable views, held so unbind can remove their listeners.
   */
  private View rowSelVehicleView;
  private View rowFaultCodeView;
  private View rowSelNameView;
  private View btnConfirmView;

  public MalfunctionRepairActivityCopy_ViewBinding(final MalfunctionRepairActivityCopy target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.row_sel_vehicle, "field 'rowSelVehicle' and method 'onSelVeicleClick'");
    // castView checks that the found view is a CommonNextTextRow, so a layout using another widget
    // type fails here at bind time.
    target.rowSelVehicle = Utils.castView(view, R.id.row_sel_vehicle, "field 'rowSelVehicle'", CommonNextTextRow.class);
    rowSelVehicleView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelVeicleClick();
      }
    });
    // Input rows have no click handlers, so they are found and cast in one step and not stored
    // separately.
    target.rowVehicleModel = Utils.findRequiredViewAsType(source, R.id.row_vehicle_model, "field 'rowVehicleModel'", CommonInputRow3.class);
    target.rowVehicleVin = Utils.findRequiredViewAsType(source, R.id.row_vehicle_vin, "field 'rowVehicleVin'", CommonInputRow3.class);
    target.rowVehicleEngineNumber = Utils.findRequiredViewAsType(source, R.id.row_vehicle_engine_number, "field 'rowVehicleEngineNumber'", CommonInputRow3.class);
    target.rowVehicleDeviceSerialNumber = Utils.findRequiredViewAsType(source, R.id.row_vehicle_device_serial_number, "field 'rowVehicleDeviceSerialNumber'", CommonInputRow3.class);
    view = Utils.findRequiredView(source, R.id.row_vehicle_fault_code, "field 'rowVehicleFaultCode' and method 'onNextLookFaultCodes'");
    target.rowVehicleFaultCode = Utils.castView(view, R.id.row_vehicle_fault_code, "field 'rowVehicleFaultCode'", CommonNextTextRow.class);
    rowFaultCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextLookFaultCodes();
      }
    });
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    target.llayImgs = Utils.findRequiredViewAsType(source, R.id.llay_imgs, "field 'llayImgs'", ThreeImagesLinerLayout.class);
    view = Utils.findRequiredView(source, R.id.row_sel_name, "field 'rowSelName' and method 'onSelContactsClick'");
    target.rowSelName = Utils.castView(view, R.id.row_sel_name, "field 'rowSelName'", CommonNextTextRow.class);
    rowSelNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelContactsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onConfirmClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    MalfunctionRepairActivityCopy target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.rowSelVehicle = null;
    target.rowVehicleModel = null;
    target.rowVehicleVin = null;
    target.rowVehicleEngineNumber = null;
    target.rowVehicleDeviceSerialNumber = null;
    target.rowVehicleFaultCode = null;
    target.editRemark = null;
    target.llayImgs = null;
    target.rowSelName = null;
    target.btnConfirm = null;

    // Detaching the listeners breaks the link from each view back to the activity, since every
    // listener holds the target.
    rowSelVehicleView.setOnClickListener(null);
    rowSelVehicleView = null;
    rowFaultCodeView.setOnClickListener(null);
    rowFaultCodeView = null;
    rowSelNameView.setOnClickListener(null);
    rowSelNameView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}

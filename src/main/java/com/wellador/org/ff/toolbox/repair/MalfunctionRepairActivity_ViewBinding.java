/*
 * Connects MalfunctionRepairActivity to its layout. The constructor looks up each required view in
 * source by id and stores it in the activity's field. For the vehicle, fault code, contact and
 * confirm rows it also installs a debouncing click listener that calls the matching activity
 * method. The clickable views are kept here as well, so unbind can detach their listeners after
 * the activity's fields are cleared; unbind may run once, and a second call throws because target
 * is already null.
 */
package com.wellador.org.ff.toolbox.repair;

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

public class MalfunctionRepairActivity_ViewBinding implements Unbinder {
    private MalfunctionRepairActivity target;

    private View rowSelVehicleView;
    private View rowVehicleFaultCodeView;
    private View rowSelNameView;
    private View btnConfirmView;

    public MalfunctionRepairActivity_ViewBinding(final MalfunctionRepairActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error that quotes this description of the field and
        // method when the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.row_sel_vehicle, "field 'rowSelVehicle' and method 'onSelVeicleClick'");
        // castView checks the found view against the expected type and names the field if the
        // check fails.
        target.rowSelVehicle = Utils.castView(view, R.id.row_sel_vehicle, "field 'rowSelVehicle'", CommonNextTextRow.class);
        rowSelVehicleView = view;
        // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession
        // before it calls doClick, which forwards to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelVeicleClick();
            }
        });
        // Rows without click handlers are found and cast in a single step.
        target.rowVehicleModel = Utils.findRequiredViewAsType(source, R.id.row_vehicle_model, "field 'rowVehicleModel'", CommonInputRow3.class);
        target.rowVehicleVin = Utils.findRequiredViewAsType(source, R.id.row_vehicle_vin, "field 'rowVehicleVin'", CommonInputRow3.class);
        target.rowVehicleEngineNumber = Utils.findRequiredViewAsType(source, R.id.row_vehicle_engine_number, "field 'rowVehicleEngineNumber'", CommonInputRow3.class);
        target.rowVehicleDeviceSerialNumber = Utils.findRequiredViewAsType(source, R.id.row_vehicle_device_serial_number, "field 'rowVehicleDeviceSerialNumber'", CommonInputRow3.class);
        view = Utils.findRequiredView(source, R.id.row_vehicle_fault_code, "field 'rowVehicleFaultCode' and method 'onNextLookFaultCodes'");
        target.rowVehicleFaultCode = Utils.castView(view, R.id.row_vehicle_fault_code, "field 'rowVehicleFaultCode'", CommonNextTextRow.class);
        rowVehicleFaultCodeView = view;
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
        MalfunctionRepairActivity target = this.target;
        // Clearing target first means a repeated unbind call is detected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer holds the views.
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

        // Listeners are removed through the view references kept here, since the activity's fields
        // were already cleared above.
        rowSelVehicleView.setOnClickListener(null);
        rowSelVehicleView = null;
        rowVehicleFaultCodeView.setOnClickListener(null);
        rowVehicleFaultCodeView = null;
        rowSelNameView.setOnClickListener(null);
        rowSelNameView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}

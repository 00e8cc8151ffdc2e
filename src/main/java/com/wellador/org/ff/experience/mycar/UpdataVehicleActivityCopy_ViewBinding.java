/*
 * Connects one screen's views to the fields and click handlers of an UpdataVehicleActivityCopy
 * instance. The constructor looks up each view in the given root by ID, stores it in the target's
 * field with the expected type, and gives each clickable view a debouncing listener that forwards
 * to a method on the target. The binder keeps its own reference to every view that has a listener,
 * so unbind() can later detach those listeners without looking the views up again. unbind() clears
 * the target's fields and those listeners, and it may run only once per binder.
 */
package com.wellador.org.ff.experience.mycar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.CommonInputRow2;

public class UpdataVehicleActivityCopy_ViewBinding implements Unbinder {
    /**
     * The bound screen. It is non-null from construction until unbind() clears it, and unbind()
     * uses a null value to detect a second call.
     */
    private UpdataVehicleActivityCopy target;

    /**
     * Private copies of each clickable view. They exist only so unbind() can remove the listeners,
     * including the one on tv_right, which has no field on the target.
     */
    private View llaySelVehicleHeadView;
    private View rowCdtSerialNumberView;
    private View rowCarPlantNumView;
    private View rowCarVinView;
    private View rowVehicleEngineNumberView;
    private View rowVehicleDeviceSerialNumberView;
    private View rowVehicleTypeView;
    private View rowBrandSeriesView;
    private View rowVehicleSheathView;
    private View rowVehicleModificationManufacturerView;
    private View rowVehicelAffiliationOrgView;
    private View rowVehicleDriverView;
    private View rowRemarkView;
    private View tvRightView;

    /**
     * Required lookups fail at once if an ID is missing from the layout or a view has an
     * unexpected type. Every target field is therefore non-null once this returns.
     */
    public UpdataVehicleActivityCopy_ViewBinding(UpdataVehicleActivityCopy target, View source) {
        this.target = target;

        // Views that only need a field use the one-step typed lookup. No listener is attached, so
        // no copy is kept here.
        target.tvExMust = Utils.findRequiredViewAsType(source, R.id.tv_ex_must, "field 'tvExMust'", TextView.class);
        target.imgvVehiceImage = Utils.findRequiredViewAsType(source, R.id.imgv_vehice_image, "field 'imgvVehiceImage'", ImageView.class);
        View view;
        // Views with both a field and a handler are found once as a plain View. The same object is
        // then cast for the field, kept for unbind(), and given the listener.
        view = Utils.findRequiredView(source, R.id.llay_sel_vehicle_head, "field 'llaySelVehicleHead' and method 'onTakeVehicleHead'");
        target.llaySelVehicleHead = Utils.castView(view, R.id.llay_sel_vehicle_head, "field 'llaySelVehicleHead'", LinearLayout.class);
        llaySelVehicleHeadView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. The
        // anonymous class captures the constructor parameter target, not the field, so unbind()
        // nulling the field does not stop a click that is already queued.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onTakeVehicleHead and goCdtSerialNumber take no arguments, so the clicked view
                // p0 is not passed to them.
                target.onTakeVehicleHead();
            }
        });
        view = Utils.findRequiredView(source, R.id.row_cdt_serial_number, "field 'rowCdtSerialNumber' and method 'goCdtSerialNumber'");
        target.rowCdtSerialNumber = Utils.castView(view, R.id.row_cdt_serial_number, "field 'rowCdtSerialNumber'", CommonInputRow2.class);
        rowCdtSerialNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goCdtSerialNumber();
            }
        });
        // The plate-number row and the tv_right view further down both route to
        // goInputVehiclePlantNum.
        view = Utils.findRequiredView(source, R.id.row_car_plantNum, "field 'rowCarPlantNum' and method 'goInputVehiclePlantNum'");
        target.rowCarPlantNum = Utils.castView(view, R.id.row_car_plantNum, "field 'rowCarPlantNum'", CommonInputRow2.class);
        rowCarPlantNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This handler and the other row handlers below receive the clicked view p0. A
                // handler shared by two views can use it to tell which one fired.
                target.goInputVehiclePlantNum(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.row_car_vin, "field 'rowCarVin' and method 'goInputVehicleVin'");
        target.rowCarVin = Utils.castView(view, R.id.row_car_vin, "field 'rowCarVin'", CommonInputRow2.class);
        rowCarVinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goInputVehicleVin(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.row_vehicle_engine_number, "field 'rowVehicleEngineNumber' and method 'goInputVehicleEngineNumber'");
        target.rowVehicleEngineNumber = Utils.castView(view, R.id.row_vehicle_engine_number, "field 'rowVehicleEngineNumber'", CommonInputRow2.class);
        rowVehicleEngineNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goInputVehicleEngineNumber(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.row_vehicle_device_serial_number, "field 'rowVehicleDeviceSerialNumber' and method 'goInputVehicleDeviceSerialNumber'");
        target.rowVehicleDeviceSerialNumber = Utils.castView(view, R.id.row_vehicle_device_serial_number, "field 'rowVehicleDeviceSerialNumber'", CommonInputRow2.class);
        rowVehicleDeviceSerialNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goInputVehicleDeviceSerialNumber(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.row_vehicle_type, "field 'rowVehicleType' and method 'selVehicleType'");
        target.rowVehicleType = Utils.castView(view, R.id.row_vehicle_type, "field 'rowVehicleType'", CommonInputRow2.class);
        rowVehicleTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selVehicleType(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.row_brand_series, "field 'rowBrandSeries' and method 'selBrandSeries'");
        target.rowBrandSeries = Utils.castView(view, R.id.row_brand_series, "field 'rowBrandSeries'", CommonInputRow2.class);
        rowBrandSeriesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selBrandSeries(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.row_vehicle_sheath, "field 'rowVehicleSheath' and method 'selVehicleSheath'");
        target.rowVehicleSheath = Utils.castView(view, R.id.row_vehicle_sheath, "field 'rowVehicleSheath'", CommonInputRow2.class);
        rowVehicleSheathView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selVehicleSheath(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.row_vehicle_modification_manufacturer, "field 'rowVehicleModificationManufacturer' and method 'goInputVehicleModificationManufacturer'");
        target.rowVehicleModificationManufacturer = Utils.castView(view, R.id.row_vehicle_modification_manufacturer, "field 'rowVehicleModificationManufacturer'", CommonInputRow2.class);
        rowVehicleModificationManufacturerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goInputVehicleModificationManufacturer(p0);
            }
        });
        // The field and method names here are used exactly as declared on the target. A rename on
        // either side breaks the binding.
        view = Utils.findRequiredView(source, R.id.row_vehicel_affiliation_org, "field 'rowVehicelAffiliationOrg' and method 'selOffiliationOrg'");
        target.rowVehicelAffiliationOrg = Utils.castView(view, R.id.row_vehicel_affiliation_org, "field 'rowVehicelAffiliationOrg'", CommonInputRow2.class);
        rowVehicelAffiliationOrgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selOffiliationOrg(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.row_vehicle_driver, "field 'rowVehicleDriver' and method 'selVehicleDriver'");
        target.rowVehicleDriver = Utils.castView(view, R.id.row_vehicle_driver, "field 'rowVehicleDriver'", CommonInputRow2.class);
        rowVehicleDriverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selVehicleDriver(p0);
            }
        });
        // The remark row is the last CommonInputRow2 bound. Each row follows the same find, cast,
        // keep and listen steps.
        view = Utils.findRequiredView(source, R.id.row_remark, "field 'rowRemark' and method 'goInputRemark'");
        target.rowRemark = Utils.castView(view, R.id.row_remark, "field 'rowRemark'", CommonInputRow2.class);
        rowRemarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goInputRemark(p0);
            }
        });
        // The scroll view needs only a field, so no copy of it is kept and unbind() only clears
        // the target field.
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
        // tv_right gets no field on the target. The description passed here names only the method,
        // which is what a lookup failure would report.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'goInputVehiclePlantNum'");
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goInputVehiclePlantNum(p0);
            }
        });
    }

    /**
     * Must run at most once. Views must stay alive until it runs, because it calls
     * setOnClickListener on each kept copy.
     */
    @Override
    public void unbind() {
        UpdataVehicleActivityCopy target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before anything else, so any later call fails at the check above.
        this.target = null;

        // Clears every target field the constructor set, so the screen holds no stale view
        // references after unbinding.
        target.tvExMust = null;
        target.imgvVehiceImage = null;
        target.llaySelVehicleHead = null;
        target.rowCdtSerialNumber = null;
        target.rowCarPlantNum = null;
        target.rowCarVin = null;
        target.rowVehicleEngineNumber = null;
        target.rowVehicleDeviceSerialNumber = null;
        target.rowVehicleType = null;
        target.rowBrandSeries = null;
        target.rowVehicleSheath = null;
        target.rowVehicleModificationManufacturer = null;
        target.rowVehicelAffiliationOrg = null;
        target.rowVehicleDriver = null;
        target.rowRemark = null;
        target.scrollview = null;

        // Each listener is removed before its kept reference is dropped. Dropping the reference
        // first would leave no way to reach the view.
        llaySelVehicleHeadView.setOnClickListener(null);
        llaySelVehicleHeadView = null;
        rowCdtSerialNumberView.setOnClickListener(null);
        rowCdtSerialNumberView = null;
        rowCarPlantNumView.setOnClickListener(null);
        rowCarPlantNumView = null;
        rowCarVinView.setOnClickListener(null);
        rowCarVinView = null;
        rowVehicleEngineNumberView.setOnClickListener(null);
        rowVehicleEngineNumberView = null;
        rowVehicleDeviceSerialNumberView.setOnClickListener(null);
        rowVehicleDeviceSerialNumberView = null;
        rowVehicleTypeView.setOnClickListener(null);
        rowVehicleTypeView = null;
        rowBrandSeriesView.setOnClickListener(null);
        rowBrandSeriesView = null;
        rowVehicleSheathView.setOnClickListener(null);
        rowVehicleSheathView = null;
        rowVehicleModificationManufacturerView.setOnClickListener(null);
        rowVehicleModificationManufacturerView = null;
        rowVehicelAffiliationOrgView.setOnClickListener(null);
        rowVehicelAffiliationOrgView = null;
        rowVehicleDriverView.setOnClickListener(null);
        rowVehicleDriverView = null;
        rowRemarkView.setOnClickListener(null);
        rowRemarkView = null;
        // tv_right is only reachable through this kept copy, since the target has no field for it.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}

/*
 * Binds UpdataVehicleActivity's views and click handlers. For most rows it looks the view up once,
 * casts it to the field's type, keeps the raw View in a field of its own and attaches a debouncing
 * listener that forwards the click to an activity method. Two ids are treated differently: the
 * scroll view is bound without a listener, and tv_right gets a listener but no field. unbind first
 * clears the activity's fields and then detaches every listener it attached, which is why those
 * raw Views are kept here.
 */
package com.wellador.org.ff.toolbox.mycar;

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

public class UpdataVehicleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; the null value marks the bindings as already
   * released.
   */
  private UpdataVehicleActivity target;

  /**
   * These fields are kept only so that unbind can remove the click listeners it attached.
   */
  private View vehicleHeadView;
  private View serialNumberRowView;
  private View plantNumRowView;
  private View vinRowView;
  private View engineNumberRowView;
  private View deviceSerialRowView;
  private View vehicleTypeRowView;
  private View brandSeriesRowView;
  private View sheathRowView;
  private View modificationManufacturerRowView;
  private View affiliationOrgRowView;
  private View driverRowView;
  private View remarkRowView;
  private View tvRightView;

  public UpdataVehicleActivity_ViewBinding(UpdataVehicleActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, and then stored in the matching field above.
    View view;
    target.tvExMust = Utils.findRequiredViewAsType(source, R.id.tv_ex_must, "field 'tvExMust'", TextView.class);
    target.imgvVehiceImage = Utils.findRequiredViewAsType(source, R.id.imgv_vehice_image, "field 'imgvVehiceImage'", ImageView.class);
    // The message names both the field and the method, so a missing view can be traced to either
    // binding.
    view = Utils.findRequiredView(source, R.id.llay_sel_vehicle_head, "field 'llaySelVehicleHead' and method 'onTakeVehicleHead'");
    target.llaySelVehicleHead = Utils.castView(view, R.id.llay_sel_vehicle_head, "field 'llaySelVehicleHead'", LinearLayout.class);
    vehicleHeadView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // re-enable has run, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler takes no arguments, so the clicked view is not passed on.
        target.onTakeVehicleHead();
      }
    });
    view = Utils.findRequiredView(source, R.id.row_cdt_serial_number, "field 'rowCdtSerialNumber' and method 'goCdtSerialNumber'");
    target.rowCdtSerialNumber = Utils.castView(view, R.id.row_cdt_serial_number, "field 'rowCdtSerialNumber'", CommonInputRow2.class);
    serialNumberRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Like the head handler, goCdtSerialNumber takes no view.
        target.goCdtSerialNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.row_car_plantNum, "field 'rowCarPlantNum' and method 'goInputVehiclePlantNum'");
    target.rowCarPlantNum = Utils.castView(view, R.id.row_car_plantNum, "field 'rowCarPlantNum'", CommonInputRow2.class);
    plantNumRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // From here on, each handler receives the clicked view.
        target.goInputVehiclePlantNum(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.row_car_vin, "field 'rowCarVin' and method 'goInputVehicleVin'");
    target.rowCarVin = Utils.castView(view, R.id.row_car_vin, "field 'rowCarVin'", CommonInputRow2.class);
    vinRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goInputVehicleVin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.row_vehicle_engine_number, "field 'rowVehicleEngineNumber' and method 'goInputVehicleEngineNumber'");
    target.rowVehicleEngineNumber = Utils.castView(view, R.id.row_vehicle_engine_number, "field 'rowVehicleEngineNumber'", CommonInputRow2.class);
    engineNumberRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goInputVehicleEngineNumber(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.row_vehicle_device_serial_number, "field 'rowVehicleDeviceSerialNumber' and method 'goInputVehicleDeviceSerialNumber'");
    target.rowVehicleDeviceSerialNumber = Utils.castView(view, R.id.row_vehicle_device_serial_number, "field 'rowVehicleDeviceSerialNumber'", CommonInputRow2.class);
    deviceSerialRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goInputVehicleDeviceSerialNumber(p0);
      }
    });
    // Rows from here on forward to the sel* methods, which differ from the goInput* handlers above
    // only in name.
    view = Utils.findRequiredView(source, R.id.row_vehicle_type, "field 'rowVehicleType' and method 'selVehicleType'");
    target.rowVehicleType = Utils.castView(view, R.id.row_vehicle_type, "field 'rowVehicleType'", CommonInputRow2.class);
    vehicleTypeRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selVehicleType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.row_brand_series, "field 'rowBrandSeries' and method 'selBrandSeries'");
    target.rowBrandSeries = Utils.castView(view, R.id.row_brand_series, "field 'rowBrandSeries'", CommonInputRow2.class);
    brandSeriesRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selBrandSeries(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.row_vehicle_sheath, "field 'rowVehicleSheath' and method 'selVehicleSheath'");
    target.rowVehicleSheath = Utils.castView(view, R.id.row_vehicle_sheath, "field 'rowVehicleSheath'", CommonInputRow2.class);
    sheathRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selVehicleSheath(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.row_vehicle_modification_manufacturer, "field 'rowVehicleModificationManufacturer' and method 'goInputVehicleModificationManufacturer'");
    target.rowVehicleModificationManufacturer = Utils.castView(view, R.id.row_vehicle_modification_manufacturer, "field 'rowVehicleModificationManufacturer'", CommonInputRow2.class);
    modificationManufacturerRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goInputVehicleModificationManufacturer(p0);
      }
    });
    // The id, field and method names are kept exactly as the activity declares them, misspellings
    // included; renaming either side breaks the lookup.
    view = Utils.findRequiredView(source, R.id.row_vehicel_affiliation_org, "field 'rowVehicelAffiliationOrg' and method 'selOffiliationOrg'");
    target.rowVehicelAffiliationOrg = Utils.castView(view, R.id.row_vehicel_affiliation_org, "field 'rowVehicelAffiliationOrg'", CommonInputRow2.class);
    affiliationOrgRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selOffiliationOrg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.row_vehicle_driver, "field 'rowVehicleDriver' and method 'selVehicleDriver'");
    target.rowVehicleDriver = Utils.castView(view, R.id.row_vehicle_driver, "field 'rowVehicleDriver'", CommonInputRow2.class);
    driverRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selVehicleDriver(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.row_remark, "field 'rowRemark' and method 'goInputRemark'");
    target.rowRemark = Utils.castView(view, R.id.row_remark, "field 'rowRemark'", CommonInputRow2.class);
    remarkRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goInputRemark(p0);
      }
    });
    // The scroll view is only looked up; no click handler is bound to it.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    // tv_right has no field in the activity, so the message names only the method.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'goInputVehiclePlantNum'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Shares its handler with the plate-number row, so both views run goInputVehiclePlantNum.
        target.goInputVehiclePlantNum(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdataVehicleActivity target = this.target;
    // Calling unbind twice throws, as in the other binding class.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    vehicleHeadView.setOnClickListener(null);
    vehicleHeadView = null;
    serialNumberRowView.setOnClickListener(null);
    serialNumberRowView = null;
    plantNumRowView.setOnClickListener(null);
    plantNumRowView = null;
    vinRowView.setOnClickListener(null);
    vinRowView = null;
    engineNumberRowView.setOnClickListener(null);
    engineNumberRowView = null;
    deviceSerialRowView.setOnClickListener(null);
    deviceSerialRowView = null;
    vehicleTypeRowView.setOnClickListener(null);
    vehicleTypeRowView = null;
    brandSeriesRowView.setOnClickListener(null);
    brandSeriesRowView = null;
    sheathRowView.setOnClickListener(null);
    sheathRowView = null;
    modificationManufacturerRowView.setOnClickListener(null);
    modificationManufacturerRowView = null;
    affiliationOrgRowView.setOnClickListener(null);
    affiliationOrgRowView = null;
    driverRowView.setOnClickListener(null);
    driverRowView = null;
    remarkRowView.setOnClickListener(null);
    remarkRowView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
